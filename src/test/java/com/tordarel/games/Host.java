package com.tordarel.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;

import com.tordarel.games.ui.FragmentMainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.util.DataSource;

/**
 * What the store's tests ask of the host: the media player takes the app's (silent) raw sounds, and
 * the store's host (setting "store.host") is this machine: a port nothing serves, the stand-in ROM
 * server (stubs/servers/RomServer.java) or a server that trickles, each on a free port.
 */
public class Host {

	private static Process server;
	private static ServerSocket stalling;
	private static final List<Socket> stalled = Collections.synchronizedList(new ArrayList<Socket>());
	private static ActivityController<FragmentMainActivity> shell;

	public static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		System.setProperty("store.host", "127.0.0.1:1");
	}

	/** The main shell, up and shown; tearDown destroys it (which stops its timers). */
	public static FragmentMainActivity shell() {
		shell = Robolectric.buildActivity(FragmentMainActivity.class).setup();
		return shell.get();
	}

	/** The shell as the system makes it again after a configuration change, from its saved state. */
	public static FragmentMainActivity recreate() {
		return shell.recreate().get();
	}

	/** Serves dir at http://127.0.0.1:PORT/files/ and points the store there. */
	public static void serve(File dir) throws IOException {
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/servers/RomServer.java", dir.getPath(), "0").redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		String line = out.readLine();
		while (!line.startsWith("port ")) {
			line = out.readLine();
		}
		System.setProperty("store.host", "127.0.0.1:" + line.substring("port ".length()));
	}

	/**
	 * Points the store at a server that answers every request with a 10 MB file at 1 KB every 20 ms:
	 * a download that stays running.
	 */
	public static void stall() throws IOException {
		final ServerSocket socket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
		stalling = socket;
		new Thread(() -> {
			try {
				while (true) {
					Socket s = socket.accept();
					stalled.add(s);
					new Thread(() -> {
						try {
							s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10000000\r\n\r\n".getBytes());
							while (true) {
								s.getOutputStream().write(new byte[1000]);
								Thread.sleep(20);
							}
						} catch (IOException | InterruptedException e) {
							// closed by the client or by tearDown
						}
					}).start();
				}
			} catch (IOException e) {
				// closed by tearDown
			}
		}).start();
		System.setProperty("store.host", "127.0.0.1:" + socket.getLocalPort());
	}

	/**
	 * Presses and releases a key as a TV remote sends it: touch mode off, the window focused, through
	 * the window's input dispatch, so the framework's own focus moves follow; then half a second passes.
	 */
	public static void key(Activity a, int code) {
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(false);
		ViewRootImpl root = a.getWindow().getDecorView().getViewRootImpl();
		((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
		root.touchModeChanged(false);
		root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Writes a zip holding one entry of size random bytes. */
	public static File zip(File zip, String entry, int size) throws IOException {
		byte[] data = new byte[size];
		new Random(size).nextBytes(data);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry(entry));
			out.write(data);
		}
		return zip;
	}

	/** Runs the main looper until the condition holds (at most 20 s), one task at a time or all due ones. */
	public static void until(BooleanSupplier condition, boolean oneByOne) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			if (oneByOne) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			} else {
				shadowOf(Looper.getMainLooper()).idle();
			}
			Thread.sleep(5);
		}
	}

	public static void until(BooleanSupplier condition) throws InterruptedException {
		until(condition, false);
	}

	public static void tearDown() throws InterruptedException, IOException {
		System.clearProperty("store.host");
		if (shell != null) {
			shell.pause().stop().destroy();
			shell = null;
		}
		if (stalling != null) {
			stalling.close();
			stalling = null;
			synchronized (stalled) {
				for (Socket s : stalled) {
					s.close();
				}
				stalled.clear();
			}
		}
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
		// A download still running ends now that its server is gone; its callbacks run in this
		// test, not in the next one (where they would drop that test's rows and files).
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("FinalHttp ")) {
				t.join(10000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
