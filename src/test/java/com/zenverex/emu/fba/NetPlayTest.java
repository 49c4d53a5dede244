package com.zenverex.emu.fba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.zenverex.emu.afba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Netplay between two game screens over TCP on 127.0.0.1. Both share the one core of this
 * process, so the test runs their frames in turn and reads the keys the core was given after each.
 */
@RunWith(RobolectricTestRunner.class)
public class NetPlayTest {

	static ActivityController<FbaActivity> game(File dir) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File rom = FbaActivityTest.makeRom(dir, "kof97.zip");
		Intent intent = new Intent(app, FbaActivity.class).putExtra("romPath", rom.getPath());
		ActivityController<FbaActivity> controller = Robolectric.buildActivity(FbaActivity.class, intent).setup();
		final FbaActivity act = controller.get();
		FbaActivityTest.waitFor(() -> act.fbaView.emuRomLoaded());
		return controller;
	}

	static int keysOf(int player) {
		return FbaEmu.readByte(4 + 4 * player) | (FbaEmu.readByte(5 + 4 * player) << 8);
	}

	/** One frame of this side with these keys; the keys the core then holds for players 0 and 1. */
	static List<Integer> frame(FbaActivity act, int keys) {
		act.onFrameUpdate(keys);
		List<Integer> given = new ArrayList<Integer>();
		given.add(keysOf(0));
		given.add(keysOf(1));
		return given;
	}

	@Test
	public void wifiServerAndClientPlayTheSameInputsFromTheServersState() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ActivityController<FbaActivity> serverGame = game(new File(app.getCacheDir(), "server"));
		ActivityController<FbaActivity> clientGame = game(new File(app.getCacheDir(), "client"));
		final FbaActivity server = serverGame.get();
		final FbaActivity client = clientGame.get();

		// the server hosts on its Wi-Fi address
		WifiManager wifi = (WifiManager) server.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(wifi).setConnectionInfo(info);
		server.onOptionsItemSelected(new RoboMenuItem(R.id.gameNetplay));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		String waiting = shadowOf((AlertDialog) server.waitDialog).getMessage().toString();
		String port = waiting.substring(waiting.lastIndexOf(':') + 1);
		assertEquals(server.getString(R.string.wifi_server_listening, "127.0.0.1", Integer.parseInt(port)), waiting);

		// the client connects to the address typed in its connect dialog (Robolectric prepares a
		// managed dialog before creating its views, so the dialog's OK is called directly)
		FbaEmu.setKeyState(3, 0x77);
		client.onWifiConnect("127.0.0.1", port);

		// the server saves its state when the client connects; the client loads that state
		long end = System.currentTimeMillis() + 10000;
		while (!server.isConnected) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (shadowOf(Looper.getMainLooper()).isIdle())
				Thread.sleep(10);
			else
				shadowOf(Looper.getMainLooper()).runOneTask();
		}
		FbaEmu.setKeyState(3, 0);
		FbaActivityTest.waitFor(() -> client.isConnected && keysOf(3) == 0x77);
		assertTrue(server.waitDialog == null && client.waitDialog == null);

		// each side's frames: both give the core the same keys, the server's as player 0, five
		// frames late
		for (int i = 0; i < 12; i++) {
			List<Integer> onServer = frame(server, 0x10 + i);
			List<Integer> onClient = frame(client, 0x40 + i);
			assertEquals(onServer, onClient);
			assertEquals(i < 5 ? 0 : 0x10 + i - 5, (int) onServer.get(0));
			assertEquals(i < 5 ? 0 : 0x40 + i - 5, (int) onServer.get(1));
		}

		// the client leaves: the server is told the link closed
		client.onOptionsItemSelected(new RoboMenuItem(R.id.gameNetplay));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		FbaActivityTest.waitFor(() -> server.netPlayService == null);
		assertTrue(!server.isConnected && client.netPlayService == null);
		serverGame.pause().stop().destroy();
		clientGame.pause().stop().destroy();
	}
}
