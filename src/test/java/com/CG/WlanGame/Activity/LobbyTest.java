/*
 * Drives the lobby with Robolectric: a lobby server process, started once per class on a pair of
 * free ports, talks to the app through its activities and BusinessCenter, while a second player is
 * played by Peer over raw sockets. Tests share static state (the server process, the port,
 * WlanGameActivity.sdk and the process-wide BusinessCenter), so @After unloads every SDK and
 * closes every Peer before the next test. Flows build on each other in a fixed order: enterHall
 * logs in, roomWithPeer seats both players in one room, startGame readies both and joins the
 * relay. Every wait goes through await, which keeps the main looper running while network threads
 * progress.
 */
package com.CG.WlanGame.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Const.ConstNetMsg;
import com.CG.WlanGame.R;
import com.CG.WlanGame.WlanGameSDK;
import com.CG.WlanGame.business.BusinessCenter;
import com.CG.WlanGame.common.Common;
import com.zenverex.emu.common.WlanGameActivity;
import com.zenverex.emu.common.WlanGameStream;
import com.zenverex.emu.fba.FbaActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The lobby's jobs through its own activities and BusinessCenter, against the stand-in lobby
 * server (stubs/servers/LobbyServer.java) run on a free port. The second player is a Peer: a
 * plain socket client of the same protocol, since the SDK holds one BusinessCenter per process.
 * The game enters through WlanGameActivity; quick start loads the SDK from an Activity the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
	/**
	 * Game id sent as the "gameid" extra and by the peer's 107 message; the server names it "Game
	 * 97".
	 */
	static final int GAME = 97;
	/**
	 * Passed in as "romPath" and expected back unchanged on the intent that starts FbaActivity.
	 */
	static final String ROM = "/sdcard/fba/kof97.zip";
	static Process server;
	/**
	 * HTTP port of the server; the login and gate sockets use port + 1.
	 */
	static int port;

	/**
	 * Set only by the quick-start test, which loads the SDK itself instead of through
	 * WlanGameActivity.
	 */
	WlanGameSDK sdk;
	final List<Peer> peers = new ArrayList<Peer>();

	@BeforeClass
	public static void startServer() throws Exception {
		// The first pair depends on the process id, so runs in parallel JVMs likely start apart:
		// pid 12345 gives 12345 % 5000 = 2345, then 20000 + 4690 = 24690. The step of 2 keeps
		// pairs from overlapping.
		for (port = 20000 + (int) (ProcessHandle.current().pid() % 5000) * 2;; port += 2) {
			// Binding both ports proves the pair free; try-with-resources closes them before the
			// server needs them, and an IOException moves on to the next pair.
			try (ServerSocket a = new ServerSocket(port); ServerSocket b = new ServerSocket(port + 1)) {
				break;
			} catch (IOException taken) {
			}
		}
		// Runs the server source file through the java launcher, with the app's compiled classes
		// on the classpath; its stderr shows in the test output.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
				"stubs/servers/LobbyServer.java", "" + port).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Blocks until the server prints its first line, so no test connects before it listens.
		String ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		assertTrue("" + ready, ready != null && ready.startsWith("LobbyServer ready"));
		// Points the SDK's client API at the HTTP port of this server.
		System.setProperty("wlangame.url", "http://127.0.0.1:" + port + "/clientapi/");
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@After
	public void unload() throws IOException {
		// Both the test's own SDK and the one WlanGameActivity loaded are unloaded, and the static
		// one cleared, so the next enterHall starts without a login.
		if (sdk != null)
			sdk.UnloadWlanGameSDK();
		if (WlanGameActivity.sdk != null)
			WlanGameActivity.sdk.UnloadWlanGameSDK();
		WlanGameActivity.sdk = null;
		for (Peer p : peers)
			p.close();
	}

	/**
	 * Each pass advances the Robolectric main looper by 10 ms, so posted UI work runs, then sleeps
	 * 10 ms for socket threads; after 30 s the assert fails the test.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	static Intent nextStarted() throws InterruptedException {
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the intent it returns; the one-slot array carries it out
		// of the lambda.
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	static <T extends Activity> T start(Class<T> cls) throws InterruptedException {
		Intent next = nextStarted();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		// setup runs create, start and resume on the activity the intent names, after checking it
		// is cls.
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static BusinessCenter center() {
		return Common.getBusinessCenter();
	}

	/** The game's entry: WlanGameActivity loads the SDK with the player and opens the hall. */
	static GameHallActivity enterHall(String uid) throws Exception {
		ArrayList<String> lists = new ArrayList<String>();
		// Fifteen list entries, "0" to "14".
		for (int i = 0; i < 15; i++)
			lists.add("" + i);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WlanGameActivity.class).putExtra("gameid", GAME)
				.putExtra("romPath", ROM).putExtra("avatar", "").putStringArrayListExtra("lists", lists)
				.putExtra("p1_addr", "ff00").putExtra("p1_val", "1").putExtra("p2_addr", "ff01").putExtra("p2_val", "2")
				.putExtra("spare", "ff02").putExtra("UID", uid).putExtra("Ticket", "ticket1").putExtra("BusinessCenter", "1.0.0.1");
		// WlanGameActivity only hands off: it has finished by the end of setup, and the hall it
		// starts is picked up next.
		assertTrue(Robolectric.buildActivity(WlanGameActivity.class, intent).setup().get().isFinishing());
		return start(GameHallActivity.class);
	}

	static GameHallActivity enterHall() throws Exception {
		GameHallActivity hall = enterHall("player1");
		// The connect dialog closing marks the login as done.
		await(() -> !hall.connectdialog.isShowing());
		return hall;
	}

	Peer peer(String name, int delay) throws IOException {
		Peer p = new Peer(name, delay);
		peers.add(p);
		return p;
	}

	/** The peer creates a room, the app enters it by id: both sides see both seats filled. */
	RoomActivity roomWithPeer(Peer peer) throws Exception {
		GameHallActivity hall = enterHall();
		// Waits until the app's own delay is known before the peer makes the room.
		await(() -> center().getMyDelay() >= 0);
		// Type 113 with just the 8-byte header creates the room; the answer 119 carries the room
		// id as an int at offset 12.
		int roomId = ConstDef.byteArray2int(peer.call(peer.msg(113, 8), 119), 12);
		((EditText) hall.findViewById(R.id.EditEnterRoom)).setText("" + roomId);
		hall.findViewById(R.id.room_add).performClick();
		RoomActivity room = start(RoomActivity.class);
		assertEquals(hall.getString(R.string.roomid) + roomId, text(room, R.id.roomID));
		// The peer created the room, so its name shows in the first seat.
		await(() -> text(room, R.id.RoomNamePlay1).equals(peer.name));
		// A 120 message tells the peer who entered: byte 16 is 1 for entering, the short at 17 is
		// 1, and bytes 26 to 42 hold the app's 17-byte name.
		byte[] entered = peer.expect(120);
		assertEquals(1, entered[16]);
		assertEquals(1, ConstDef.byteArray2short(entered, 17));
		assertEquals("player1", ConstDef.byteArray2String(Arrays.copyOfRange(entered, 26, 43)));
		return room;
	}

	/** Both ready: the server starts the game and each side enters the proxy. */
	void startGame(RoomActivity room, Peer peer) throws Exception {
		// Cleared first so the await below sees only this game's start.
		WlanGameActivity.gameStart = false;
		room.findViewById(R.id.readyButton2).performClick();
		// The app's ready reaches the peer as 123, carrying the app's player id at 16 and 1 at 18.
		byte[] ready = peer.expect(123);
		assertEquals(center().getPlayerID(), ConstDef.byteArray2short(ready, 16));
		assertEquals(1, ready[18]);
		// The peer answers ready (122 with byte 1) and gets 124, then 129 carries what it needs to
		// join the relay.
		peer.call(122, 1, 124);
		peer.enterProxy(peer.expect(129));
		await(() -> WlanGameActivity.gameStart);
	}

	@Test
	public void theGameEntersTheHallLoggedInOnlyWithAUid() throws Exception {
		// Refused twice, to show a refused entry leaves no game id and no open socket behind for
		// the next try.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			GameHallActivity refused = enterHall("");
			assertEquals(0, center().getGameID());
			await(refused::isFinishing);
			assertEquals(refused.getString(R.string.wg_string_gamenotopen), ShadowToast.getTextOfLatestToast());
			assertNull(center().myLoginSocket);
			assertNull(center().myGateSocket);
		}

		GameHallActivity hall = enterHall("player1");
		await(() -> !hall.connectdialog.isShowing());
		assertTrue(WlanGameActivity.isWlanGame());
		assertEquals("Game " + GAME, center().getGameName());
		assertEquals("player1", center().getLoginName());
		assertNotNull(center().myGateSocket);
		assertFalse(hall.isFinishing());
	}

	@Test
	public void aChineseOrLongUidLogsInWithItsBytes() throws Exception {
		// Seventeen bytes, the size of the account field.
		byte[] name = new byte[17];
		GameHallActivity hall = enterHall("玩家一");
		await(() -> !hall.connectdialog.isShowing());
		center().getPlayerAccount(name);
		assertEquals("玩家一", ConstDef.byteArray2String(name));
		// longer than the 17-byte field: cut to it
		GameHallActivity longer = enterHall("player1@example.com");
		await(() -> !longer.connectdialog.isShowing());
		center().getPlayerAccount(name);
		assertTrue(ConstDef.byteArray2String(name).startsWith("player1@example"));
	}

	@Test
	public void hallEntersARoomByIdAndShowsBothSeats() throws Exception {
		RoomActivity room = roomWithPeer(peer("peer", 42));
		assertEquals("Game " + GAME, text(room, R.id.gamename));
		assertEquals("player1", text(room, R.id.RoomNamePlay2));
		assertEquals(center().getMyDelay() + room.getString(R.string.millisecond), text(room, R.id.yanshi2));
		// The peer's reported delay of 42 shows in the first seat's delay field.
		assertEquals("42" + room.getString(R.string.millisecond), text(room, R.id.yanshi1));
		// Only the app's own seat, the second, has a ready button.
		assertEquals(View.INVISIBLE, room.findViewById(R.id.readyButton1).getVisibility());
		assertEquals(View.VISIBLE, room.findViewById(R.id.readyButton2).getVisibility());
	}

	@Test
	public void aWrongRoomIdShowsTheErrorAndTheHallStaysUsable() throws Exception {
		GameHallActivity hall = enterHall();
		EditText id = (EditText) hall.findViewById(R.id.EditEnterRoom);
		id.setText("999999");
		hall.findViewById(R.id.room_add).performClick();
		await(() -> hall.getString(R.string.wg_string_enterroomfail_1).equals(ShadowToast.getTextOfLatestToast()));
		// A non-numeric id is refused locally, so its toast is there without waiting.
		id.setText("abc");
		hall.findViewById(R.id.room_add).performClick();
		assertEquals(hall.getString(R.string.wg_string_roomidillegal), ShadowToast.getTextOfLatestToast());
		assertFalse(hall.isFinishing());
		hall.findViewById(R.id.room_create).performClick();
		RoomActivity room = start(RoomActivity.class);
		assertEquals(hall.getString(R.string.roomid) + center().getRoomID(), text(room, R.id.roomID));
		assertEquals("player1", text(room, R.id.RoomNamePlay1));
	}

	@Test
	public void quickMatchPairsTwoPlayersAndCancelStopsTheSearch() throws Exception {
		GameHallActivity hall = enterHall();
		Peer peer = peer("peer", 0);
		hall.findViewById(R.id.appinfo_status).performClick();
		assertTrue(hall.mWaitPopup.isShowing());
		// Cancelling closes the wait popup and stops the app's search.
		hall.mWaitPopup.getContentView().findViewById(R.id.CancelLoginbutton).performClick();
		assertFalse(hall.mWaitPopup.isShowing());
		// Gives the cancel time to reach the server; the peer's search (111) must then find no
		// partner within one second.
		Thread.sleep(300);
		peer.send(peer.msg(111, 8));
		assertNull(peer.poll(119, 1000));
		hall.findViewById(R.id.appinfo_status).performClick();
		RoomActivity room = start(RoomActivity.class);
		// The 119 reply puts the peer in seat 0, so the app takes seat 1.
		assertEquals(0, ConstDef.byteArray2short(peer.expect(119), 16));
		assertEquals(1, center().getSeatIndex());
		await(() -> text(room, R.id.RoomNamePlay1).equals("peer"));
	}

	@Test
	public void bothReadyStartsTheGameAndLeavingTellsTheOtherSeat() throws Exception {
		Peer peer = peer("peer", 0);
		RoomActivity room = roomWithPeer(peer);
		startGame(room, peer);
		Intent game = nextStarted();
		assertEquals(FbaActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(ROM, game.getStringExtra("romPath"));
		assertEquals("3", game.getStringExtra("flag"));
		assertFalse(game.getBooleanExtra("WlanGame", true));
		assertTrue(WlanGameActivity.isConnected());
		// Leaving the room sends the peer a 120 with byte 16 at 0 and the app's player id at 19.
		room.onReturnRoomButton(null);
		byte[] left = peer.expect(120);
		assertEquals(0, left[16]);
		assertEquals(center().getPlayerID(), ConstDef.byteArray2short(left, 19));
	}

	@Test
	public void quickStartLogsInAndOpensTheHallThatSearches() throws Exception {
		Peer peer = peer("peer", 0);
		// The peer searches before the app even logs in, so the app's search finds it waiting.
		peer.send(peer.msg(111, 8));
		sdk = WlanGameSDK.getInstance(Robolectric.setupActivity(Activity.class));
		assertTrue(sdk.GameInit("player1", "ticket1", GAME, "1.0.0.1", null));
		sdk.quickStart();
		MainActivity main = start(MainActivity.class);
		// A key press while quick start logs in does not close the screen; it finishes on its own
		// once logged in.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		assertFalse(main.isFinishing());
		await(main::isFinishing);
		assertEquals("Game " + GAME, center().getGameName());
		Intent next = nextStarted();
		assertEquals(GameHallActivity.class.getName(), next.getComponent().getClassName());
		GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class, next).setup().get();
		await(() -> !hall.connectdialog.isShowing());
		// The hall gaining window focus starts its search, which pairs with the waiting peer.
		hall.onWindowFocusChanged(true);
		start(RoomActivity.class);
		assertEquals(0, ConstDef.byteArray2short(peer.expect(119), 16));
	}

	@Test
	public void gameDataGoesBothWaysThroughTheRelay() throws Exception {
		Peer peer = peer("peer", 0);
		startGame(roomWithPeer(peer), peer);
		WlanGameStream.WlanGameOutputStream out = new WlanGameStream.WlanGameOutputStream(WlanGameActivity.sdk);
		out.flush();
		byte[] data = new byte[500];
		for (int i = 0; i < data.length; i++)
			out.write(data[i] = (byte) i);
		// The 500 bytes reach the peer as one relayed frame without a flush; the single byte below
		// needs the flush.
		assertArrayEquals(data, peer.readGameData());
		out.write(5);
		out.flush();
		assertArrayEquals(new byte[] { 5 }, peer.readGameData());
		peer.sendGameData(new byte[] { 7, 8, 9 });
		byte[] in = new byte[3];
		// Data the peer relays comes out whole from the input stream in one read.
		assertEquals(3, new WlanGameStream.WlanGameInputStream(WlanGameActivity.sdk).read(in, 0, 3));
		assertArrayEquals(new byte[] { 7, 8, 9 }, in);
	}

	/** A second player speaking the lobby protocol over plain sockets. */
	static class Peer {
		final String name;
		/**
		 * Given by the gate on login and stamped into every message this peer sends.
		 */
		short id;
		/**
		 * Session key from the login answer, sent back to the gate to log in there.
		 */
		long key;
		Socket gate, proxy;

		Peer(String name, int delay) throws IOException {
			this.name = name;
			// Login is a short socket on port + 1: a 307-byte message 101 with the name from
			// offset 8.
			Socket login = new Socket("127.0.0.1", port + 1);
			byte[] m = msg(101, 307);
			System.arraycopy(name.getBytes(), 0, m, 8, name.length());
			write(login, m);
			byte[] ack = read(login);
			key = ConstDef.byteArray2long(ack, 15);
			login.close();
			// The gate socket takes the int at offset 10 and the key at offset 15 of the login
			// answer in a 105 message.
			gate = new Socket("127.0.0.1", port + 1);
			gate.setSoTimeout(30000);
			m = msg(105, 20);
			ConstDef.int2byteArray(ConstDef.byteArray2int(ack, 10), m, 8);
			ConstDef.long2byteArray(key, m, 12);
			id = ConstDef.byteArray2short(call(m, 106), 6);
			// Selects the game (107) and waits for 108.
			call(107, GAME, 108);
			m = msg(110, 12);
			ConstDef.int2byteArray(delay, m, 8);
			// Reports the delay (110); no answer is awaited.
			send(m);
		}

		/**
		 * Header of every message: total length as an int at 0, type as a short at 4, sender id at
		 * 6, which is 0 until the gate assigns one.
		 */
		byte[] msg(int type, int length) {
			byte[] b = new byte[length];
			ConstDef.int2byteArray(length, b, 0);
			ConstDef.short2byteArray((short) type, b, 4);
			ConstDef.short2byteArray(id, b, 6);
			return b;
		}

		static void write(Socket s, byte[] m) throws IOException {
			// DataEncrypt works in place, so the caller's array is cloned to stay readable.
			m = m.clone();
			ConstNetMsg.DataEncrypt(m, 0, m.length);
			s.getOutputStream().write(m);
		}

		static byte[] read(Socket s) throws IOException {
			DataInputStream in = new DataInputStream(s.getInputStream());
			byte[] head = new byte[4];
			in.readFully(head);
			// The length field is decoded alone first to learn the message size; the rest is then
			// read and decoded from offset 4.
			ConstNetMsg.DataEncrypt(head, 0, 4);
			byte[] m = new byte[ConstDef.byteArray2int(head, 0)];
			System.arraycopy(head, 0, m, 0, 4);
			in.readFully(m, 4, m.length - 4);
			ConstNetMsg.DataEncrypt(m, 4, m.length - 4);
			return m;
		}

		void send(byte[] m) throws IOException {
			write(gate, m);
		}

		/** The next gate message of this type, skipping others; null after timeout ms. */
		byte[] poll(int type, int timeout) throws IOException {
			// Messages of other types are read and dropped; the timeout also applies to later
			// reads on the gate until changed.
			gate.setSoTimeout(timeout);
			try {
				for (byte[] m;;)
					if (ConstDef.byteArray2short(m = read(gate), 4) == type)
						return m;
			} catch (SocketTimeoutException e) {
				return null;
			}
		}

		byte[] expect(int type) throws IOException {
			byte[] m = poll(type, 30000);
			assertNotNull("no message " + type, m);
			return m;
		}

		byte[] call(byte[] m, int answer) throws IOException {
			send(m);
			return expect(answer);
		}

		/** Sends a message of one int (a byte when type is 122), returns the answer. */
		byte[] call(int type, int value, int answer) throws IOException {
			// Type 122 carries its value as one byte in a 9-byte message; other types carry an int
			// in 12 bytes.
			byte[] m = msg(type, type == 122 ? 9 : 12);
			if (type == 122)
				m[8] = (byte) value;
			else
				ConstDef.int2byteArray(value, m, 8);
			return call(m, answer);
		}

		void enterProxy(byte[] connect) throws IOException {
			// The relay port is the short at 48 of the 129 message; the 16 bytes from offset 8 and
			// the peer's id at 24 go back in a 130 message.
			proxy = new Socket("127.0.0.1", ConstDef.byteArray2short(connect, 48));
			proxy.setSoTimeout(30000);
			byte[] m = msg(130, 26);
			System.arraycopy(connect, 8, m, 8, 16);
			ConstDef.short2byteArray(id, m, 24);
			write(proxy, m);
			// The relay answers with a zero result at offset 8, then messages 135 and 137, before
			// game data flows.
			assertEquals(0, ConstDef.byteArray2short(read(proxy), 8));
			assertEquals(135, ConstDef.byteArray2short(read(proxy), 4));
			assertEquals(137, ConstDef.byteArray2short(read(proxy), 4));
		}

		/** Relayed game data: a 4-byte length, then that many bytes. */
		byte[] readGameData() throws IOException {
			DataInputStream in = new DataInputStream(proxy.getInputStream());
			byte[] len = new byte[4];
			in.readFully(len);
			// The relay length field is decoded on its own before the data is read, as in read.
			ConstNetMsg.DataEncrypt(len, 0, 4);
			byte[] data = new byte[ConstDef.byteArray2int(len, 0)];
			in.readFully(data);
			ConstNetMsg.DataEncrypt(data, 0, data.length);
			return data;
		}

		void sendGameData(byte[] data) throws IOException {
			// A length prefix, then the data, sent as one message through write.
			byte[] frame = new byte[data.length + 4];
			ConstDef.int2byteArray(data.length, frame, 0);
			System.arraycopy(data, 0, frame, 4, data.length);
			write(proxy, frame);
		}

		void close() throws IOException {
			gate.close();
			if (proxy != null)
				proxy.close();
		}
	}
}
