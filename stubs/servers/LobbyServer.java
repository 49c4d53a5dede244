/*
 * Stand-in for the LAN-play lobby's servers (com.CG.WlanGame): the HTTP lookup (getgameinfo,
 * getavatar), the login server, the gate (hall and rooms) and the proxy that relays game data.
 * A plain stand-in, not a rebuild: it keeps players, rooms and searches in memory and speaks the
 * messages of com.CG.WlanGame.business, framed and encrypted with the app's own Const classes.
 *
 * Run (after mvn compile): java -cp target/classes stubs/servers/LobbyServer.java PORT
 * HTTP listens on 127.0.0.1:PORT, login, gate and proxy share 127.0.0.1:PORT+1 (a connection's
 * first message tells which). PORT+1 must be below 32768: the client reads ports as shorts.
 */
import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Const.ConstNetMsg;
import com.CG.WlanGame.operator.util.ConstantConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LobbyServer {
	static final String HOST = "127.0.0.1";
	static int tcpPort;
	static int nextId = 1, nextRoom = 1001, nextPlay = 1;
	static final SecureRandom random = new SecureRandom();
	static final Map<Long, Player> sessions = new HashMap<>();
	static final Map<Integer, Room> rooms = new HashMap<>();
	static final List<Player> searching = new ArrayList<>();

	static class Player {
		Socket socket;
		String name;
		int account, gameId, delay;
		short id;
		long key;
		Room room;
		int seat;
		boolean ready;

		synchronized void send(byte[] msg) throws IOException {
			ConstNetMsg.DataEncrypt(msg, 0, msg.length);
			socket.getOutputStream().write(msg);
		}

		void sendQuietly(byte[] msg) {
			try {
				send(msg);
			} catch (IOException e) {
				// its own thread sees the closed socket and cleans up
			}
		}
	}

	static class Room {
		int id, gameId, playNo;
		Player[] seats = new Player[2];
		Socket[] proxies = new Socket[2];

		Player other(Player p) {
			return seats[1 - p.seat];
		}
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		tcpPort = port + 1;
		HttpServer http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
		http.createContext("/", ex -> {
			Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = answer(form).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		http.start();
		ServerSocket server = new ServerSocket();
		server.bind(new InetSocketAddress(HOST, tcpPort));
		System.out.println("LobbyServer ready: http " + port + ", tcp " + tcpPort);
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s)).start();
		}
	}

	static Map<String, String> form(String body) {
		Map<String, String> m = new HashMap<>();
		for (String kv : body.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0)
				m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	/** getgameinfo needs a game id above 0 and the right sign; players have no avatar pictures. */
	static String answer(Map<String, String> f) {
		if ("getavatar".equals(f.get("action")))
			return "{\"avatar\":\"\"}";
		if (!"getgameinfo".equals(f.get("action")))
			return "{\"error\":\"unknown action\"}";
		String gameId = f.getOrDefault("gameid", "");
		String sign = ConstantConfig.getMd5(gameId + f.get("time") + ConstantConfig.PWD);
		if (!sign.equals(f.get("sign")) || !gameId.matches("0*[1-9][0-9]*"))
			return "{\"error\":\"game not open\"}";
		return "{\"SIP\":\"" + HOST + "\",\"SPort\":" + tcpPort + "}";
	}

	static byte[] msg(int type, int length, short id) {
		byte[] b = new byte[length];
		ConstDef.int2byteArray(length, b, 0);
		ConstDef.short2byteArray((short) type, b, 4);
		ConstDef.short2byteArray(id, b, 6);
		return b;
	}

	static void text(String s, byte[] b, int off, int width) {
		byte[] t = s.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(t, 0, b, off, Math.min(t.length, width - 1));
	}

	/** Reads one frame: the 4-byte length counts the whole message. */
	static byte[] read(DataInputStream in) throws IOException {
		byte[] head = new byte[4];
		in.readFully(head);
		ConstNetMsg.DataEncrypt(head, 0, 4);
		int len = ConstDef.byteArray2int(head, 0);
		if (len < 8 || len > 4096)
			throw new IOException("bad frame length " + len);
		byte[] b = new byte[len];
		System.arraycopy(head, 0, b, 0, 4);
		in.readFully(b, 4, len - 4);
		ConstNetMsg.DataEncrypt(b, 4, len - 4);
		return b;
	}

	static void serve(Socket s) {
		Player p = null;
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			byte[] m = read(in);
			switch (ConstDef.byteArray2short(m, 4)) {
			case 101:
				login(s, m);
				break;
			case 105:
				p = enterWorld(s, m);
				while (p != null)
					gate(p, read(in));
				break;
			case 130:
				proxy(s, m);
				break;
			}
		} catch (IOException e) {
			// the client left
		} finally {
			if (p != null)
				synchronized (LobbyServer.class) {
					searching.remove(p);
					sessions.remove(p.key);
					leave(p);
				}
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	/** 101 -> 102: any named player gets an account and a session key for the gate. */
	static void login(Socket s, byte[] m) throws IOException {
		Player p = new Player();
		p.socket = s;
		p.name = ConstDef.byteArray2String(java.util.Arrays.copyOfRange(m, 8, 25));
		byte[] r = msg(102, 49, (short) 0);
		synchronized (LobbyServer.class) {
			if (p.name.isEmpty()) {
				ConstDef.short2byteArray((short) 1, r, 8);
			} else {
				p.account = 10000 + nextId++;
				p.key = random.nextLong();
				sessions.put(p.key, p);
				ConstDef.int2byteArray(p.account, r, 10);
				ConstDef.long2byteArray(p.key, r, 15);
				text(HOST, r, 23, 24);
				ConstDef.short2byteArray((short) tcpPort, r, 47);
			}
		}
		p.send(r);
	}

	/** 105 -> 106: the session key from login admits the player; an unknown one gets id -1. */
	static Player enterWorld(Socket s, byte[] m) throws IOException {
		Player p;
		synchronized (LobbyServer.class) {
			p = sessions.get(ConstDef.byteArray2long(m, 12));
			if (p != null && p.account == ConstDef.byteArray2int(m, 8)) {
				p.socket = s;
				p.id = (short) nextId++;
			} else {
				p = null;
			}
		}
		byte[] r = msg(106, 27, p == null ? (short) -1 : p.id);
		if (p != null) {
			text(p.name, r, 8, 17);
			ConstDef.short2byteArray(p.id, r, 25);
		}
		s.getOutputStream().write(encrypt(r));
		return p;
	}

	static byte[] encrypt(byte[] b) {
		ConstNetMsg.DataEncrypt(b, 0, b.length);
		return b;
	}

	static synchronized void gate(Player p, byte[] m) throws IOException {
		switch (ConstDef.byteArray2short(m, 4)) {
		case 107: {
			p.gameId = ConstDef.byteArray2int(m, 8);
			byte[] r = msg(108, 70, p.id);
			ConstDef.int2byteArray(p.gameId, r, 10);
			short online = 0;
			for (Player o : sessions.values())
				if (o.gameId == p.gameId)
					online++;
			ConstDef.short2byteArray(online, r, 14);
			ConstDef.short2byteArray((short) 2, r, 16);
			text("Game " + p.gameId, r, 18, 50);
			p.send(r);
			break;
		}
		case 109:
			p.send(m);
			break;
		case 110:
			p.delay = ConstDef.byteArray2int(m, 8);
			break;
		case 113: {
			Room room = new Room();
			room.id = nextRoom++;
			room.gameId = p.gameId;
			rooms.put(room.id, room);
			sit(p, room, 0);
			break;
		}
		case 117: {
			Room room = rooms.get(ConstDef.byteArray2int(m, 8));
			if (room == null || room.gameId != p.gameId || room.seats[1] != null) {
				byte[] r = msg(118, 10, p.id);
				ConstDef.short2byteArray((short) (room == null || room.gameId != p.gameId ? 1 : 2), r, 8);
				p.send(r);
			} else {
				sit(p, room, 1);
			}
			break;
		}
		case 111:
			for (Player o : searching)
				if (o.gameId == p.gameId && o != p) {
					searching.remove(o);
					Room room = new Room();
					room.id = nextRoom++;
					room.gameId = p.gameId;
					rooms.put(room.id, room);
					sit(o, room, 0);
					sit(p, room, 1);
					return;
				}
			if (!searching.contains(p))
				searching.add(p);
			break;
		case 112:
			searching.remove(p);
			break;
		case 121:
			leave(p);
			break;
		case 122: {
			Room room = p.room;
			if (room == null)
				break;
			p.ready = m[8] != 0;
			for (Player o : room.seats)
				if (o != null) {
					byte[] r = msg(123, 19, o.id);
					ConstDef.int2byteArray(room.gameId, r, 8);
					ConstDef.int2byteArray(room.id, r, 12);
					ConstDef.short2byteArray(p.id, r, 16);
					r[18] = m[8];
					o.sendQuietly(r);
				}
			if (room.seats[0] != null && room.seats[1] != null && room.seats[0].ready && room.seats[1].ready)
				start(room);
			break;
		}
		}
	}

	/** 119 to the player, then 120 about each seated player to the other. */
	static void sit(Player p, Room room, int seat) throws IOException {
		searching.remove(p);
		leave(p);
		p.room = room;
		p.seat = seat;
		p.ready = false;
		room.seats[seat] = p;
		byte[] r = msg(119, 19, p.id);
		ConstDef.int2byteArray(room.gameId, r, 8);
		ConstDef.int2byteArray(room.id, r, 12);
		ConstDef.short2byteArray((short) seat, r, 16);
		p.send(r);
		Player o = room.other(p);
		if (o != null) {
			o.sendQuietly(change(room, p, true));
			p.send(change(room, o, true));
		}
	}

	static byte[] change(Room room, Player who, boolean enter) {
		byte[] r = msg(120, 49, who.id);
		ConstDef.int2byteArray(room.gameId, r, 8);
		ConstDef.int2byteArray(room.id, r, 12);
		r[16] = (byte) (enter ? 1 : 0);
		ConstDef.short2byteArray((short) who.seat, r, 17);
		ConstDef.short2byteArray(who.id, r, 19);
		r[21] = (byte) (who.ready ? 1 : 0);
		ConstDef.int2byteArray(who.delay, r, 22);
		text(who.name, r, 26, 17);
		ConstDef.int2byteArray(who.account, r, 43);
		return r;
	}

	static void leave(Player p) {
		Room room = p.room;
		if (room == null)
			return;
		p.room = null;
		room.seats[p.seat] = null;
		Player o = room.other(p);
		if (o != null)
			o.sendQuietly(change(room, p, false));
		else
			rooms.remove(room.id);
	}

	/** Both ready: 124, then 129 with the proxy address and each player's session key. */
	static void start(Room room) {
		room.playNo = nextPlay++;
		room.proxies = new Socket[2];
		for (Player o : room.seats) {
			o.ready = false;
			byte[] r = msg(124, 16, o.id);
			ConstDef.int2byteArray(room.gameId, r, 8);
			ConstDef.int2byteArray(room.id, r, 12);
			o.sendQuietly(r);
			r = msg(129, 50, o.id);
			ConstDef.int2byteArray(room.gameId, r, 8);
			ConstDef.int2byteArray(room.id, r, 12);
			ConstDef.long2byteArray(o.key, r, 16);
			text(HOST, r, 24, 24);
			ConstDef.short2byteArray((short) tcpPort, r, 48);
			o.sendQuietly(r);
		}
	}

	/** 130 -> 131, 135, 137; then the bytes of each side go to the other unchanged. */
	static void proxy(Socket s, byte[] m) throws IOException {
		Room room;
		Player p = null;
		synchronized (LobbyServer.class) {
			room = rooms.get(ConstDef.byteArray2int(m, 12));
			if (room != null)
				for (Player o : room.seats)
					if (o != null && o.key == ConstDef.byteArray2long(m, 16) && o.id == ConstDef.byteArray2short(m, 24))
						p = o;
		}
		OutputStream out = s.getOutputStream();
		byte[] r = msg(131, 12, (short) 0);
		if (p == null) {
			ConstDef.short2byteArray((short) 1, r, 8);
			out.write(encrypt(r));
			return;
		}
		ConstDef.short2byteArray(p.id, r, 10);
		out.write(encrypt(r));
		out.write(encrypt(msg(135, 8, p.id)));
		r = msg(137, 29, p.id);
		ConstDef.int2byteArray(room.gameId, r, 8);
		ConstDef.int2byteArray(room.id, r, 12);
		ConstDef.int2byteArray(room.playNo, r, 16);
		text(String.format("%08d", random.nextInt(100000000)), r, 20, 9);
		out.write(encrypt(r));
		int seat = p.seat;
		synchronized (room) {
			room.proxies[seat] = s;
			room.notifyAll();
		}
		InputStream in = s.getInputStream();
		byte[] buf = new byte[4096];
		Socket peer = null;
		try {
			for (int n; (n = in.read(buf)) > 0;) {
				synchronized (room) {
					while (room.proxies[1 - seat] == null)
						room.wait();
					peer = room.proxies[1 - seat];
				}
				peer.getOutputStream().write(buf, 0, n);
			}
		} catch (InterruptedException e) {
		} finally {
			if (peer != null)
				peer.close();
		}
	}
}
