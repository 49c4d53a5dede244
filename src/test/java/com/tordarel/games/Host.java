package com.tordarel.games;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the store's tests ask of the host: the media player takes the app's (silent) raw sounds, and
 * the store's host (setting "store.host") is this machine: a port nothing serves, or the stand-in
 * ROM server (stubs/servers/RomServer.java) on a free port.
 */
public class Host {

	private static Process server;
	private static org.robolectric.android.controller.ActivityController<com.tordarel.games.ui.FragmentMainActivity> shell;
	private static java.net.ServerSocket stalling;

	public static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		System.setProperty("store.host", "127.0.0.1:1");
	}

	/** The main shell, up and shown; tearDown destroys it (which stops its timers). */
	public static com.tordarel.games.ui.FragmentMainActivity shell() {
		shell = org.robolectric.Robolectric.buildActivity(com.tordarel.games.ui.FragmentMainActivity.class).setup();
		return shell.get();
	}

	/** Serves dir at http://127.0.0.1:PORT/files/ and points the store there. */
	public static void serve(File dir) throws IOException {
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/servers/RomServer.java", dir.getPath(), "0").redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		System.setProperty("store.host", "127.0.0.1:" + line.substring("port ".length()));
	}

	/**
	 * Points the store at a server on a free port that answers every request with the first 100 KB
	 * of a 10 MB file and then sends nothing more: a download that stays running.
	 */
	public static void stall() throws IOException {
		stalling = new java.net.ServerSocket(0, 8, java.net.InetAddress.getByName("127.0.0.1"));
		final java.net.ServerSocket socket = stalling;
		final java.util.List<java.net.Socket> open = new java.util.ArrayList<java.net.Socket>();
		new Thread(() -> {
			try {
				while (true) {
					java.net.Socket s = socket.accept();
					open.add(s);
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10000000\r\n\r\n".getBytes());
					s.getOutputStream().write(new byte[100000]);
					s.getOutputStream().flush();
				}
			} catch (IOException e) {
				// closed by tearDown
			}
		}).start();
		System.setProperty("store.host", "127.0.0.1:" + stalling.getLocalPort());
	}

	/** Writes a zip holding one entry of size random bytes. */
	public static File zip(File zip, String entry, int size) throws IOException {
		byte[] data = new byte[size];
		new java.util.Random(size).nextBytes(data);
		try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
			out.putNextEntry(new java.util.zip.ZipEntry(entry));
			out.write(data);
		}
		return zip;
	}

	/** Runs the main looper until the condition holds (at most 20 s), one task at a time or all due ones. */
	public static void until(java.util.function.BooleanSupplier condition, boolean oneByOne) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			if (oneByOne) {
				org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
			} else {
				org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			}
			Thread.sleep(5);
		}
	}

	public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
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
		}
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}
}
