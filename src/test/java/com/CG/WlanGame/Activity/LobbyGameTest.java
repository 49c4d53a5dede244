package com.CG.WlanGame.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.fba.FbaActivity;
import com.zenverex.emu.fba.FbaEmu;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The lobby's hand-off into the game screen: the game it starts plays through the lobby's relay,
 * with the peer (seat 0) hosting over the netplay link.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyGameTest {
	final LobbyTest lobby = new LobbyTest();

	@BeforeClass
	public static void startServer() throws Exception {
		LobbyTest.startServer();
	}

	@AfterClass
	public static void stopServer() {
		LobbyTest.stopServer();
	}

	@After
	public void unload() throws Exception {
		lobby.unload();
	}

	static int keysOf(int player) {
		return FbaEmu.readByte(4 + 4 * player) | (FbaEmu.readByte(5 + 4 * player) << 8);
	}

	@Test
	public void theLobbysGamePlaysThroughTheRelayFromTheHostsState() throws Exception {
		LobbyTest.Peer peer = lobby.peer("peer", 0);
		lobby.startGame(lobby.roomWithPeer(peer), peer);
		Intent game = LobbyTest.nextStarted();
		assertEquals(FbaActivity.class.getName(), game.getComponent().getClassName());
		File rom = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kof97.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(rom));
		zip.putNextEntry(new ZipEntry("prog.bin"));
		zip.close();
		// the same game, from where this machine keeps it
		game.putExtra("romPath", rom.getPath());
		ActivityController<FbaActivity> controller = Robolectric.buildActivity(FbaActivity.class, game).setup();
		FbaActivity act = controller.get();

		// the app (seat 1) is the client: it says its protocol and waits for the host's state
		assertArrayEquals(new byte[] { 0, 0, 0, 1 }, peer.readGameData());
		File saved = new File(rom.getParent(), "host.state");
		FbaEmu.setKeyState(3, 0x55);
		FbaEmu.saveState(saved.getPath());
		FbaEmu.setKeyState(3, 0);
		byte[] state = Files.readAllBytes(saved.toPath());
		ByteArrayOutputStream host = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(host);
		out.writeInt(1);
		out.writeByte('S');
		out.writeInt(state.length);
		out.write(state);
		for (int i = 0; i < 6; i++) {
			out.writeByte('K');
			out.writeInt(0x11 + i);
		}
		peer.sendGameData(host.toByteArray());
		LobbyTest.await(() -> keysOf(3) == 0x55);

		// until the link counts as connected a frame gives the core the local keys (player 0 holds
		// 7 here); then five neutral frames, then the host's keys as player 0 and this side's as 1
		AppConfig.mInputData[0] = 7;
		LobbyTest.await(() -> {
			act.onFrameUpdate(0x21);
			return keysOf(0) == 0;
		});
		for (int i = 1; i < 6; i++)
			act.onFrameUpdate(0x21 + i);
		assertEquals(0x11, keysOf(0));
		assertEquals(0x21, keysOf(1));
		assertArrayEquals(new byte[] { 'K', 0, 0, 0, 0x21 }, peer.readGameData());
		assertFalse(act.isFinishing());
		controller.pause().stop().destroy();
	}
}
