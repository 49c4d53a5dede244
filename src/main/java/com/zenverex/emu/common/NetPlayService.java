package com.zenverex.emu.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

/**
 * Two-player netplay link over TCP, Bluetooth or the lobby's relay. Posts to the handler 1
 * connected, 2 disconnected (arg1 1 failed, 2 protocol mismatch), 5 saved state (obj byte[]).
 * Each side's frame keys meet in frameBuffer: key1 this side's, key2 the other's.
 *
 * On the wire both sides first send PROTOCOL_VERSION, then packets: 'K' and a frame's keys, 'S'
 * and a saved state (length, bytes). The server sends its state first; the client counts as
 * connected once it has that state, so both sides pair their frames from the same point.
 */
public class NetPlayService {
	static final int PROTOCOL_VERSION = 1;
	static final int FRAME_DELAY = 5;
	static final UUID BLUETOOTH_UUID = UUID.fromString("e6b1d295-805b-4766-bbb2-72dfb05a8058");

	public NetPlayFrameBuffer frameBuffer = new NetPlayFrameBuffer(FRAME_DELAY);
	final Handler handler;
	boolean server;
	/** What disconnect closes: the listening or connecting socket, then the link's input. */
	Closeable link;
	DataOutputStream out;
	volatile boolean closed;

	public NetPlayService(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Listens on port, or on a free port when that one is taken; returns the port bound.
	 */
	public int tcpListen(InetAddress addr, int port) throws IOException {
		server = true;
		ServerSocket socket;
		try {
			socket = new ServerSocket(port, 1, addr);
		} catch (BindException e) {
			socket = new ServerSocket(0, 1, addr);
		}
		final ServerSocket listening = socket;
		link = listening;
		new Thread("netplay") {
			public void run() {
				try {
					Socket s = listening.accept();
					listening.close();
					play(s.getInputStream(), s.getOutputStream());
				} catch (IOException e) {
					lost(1);
				}
			}
		}.start();
		return listening.getLocalPort();
	}

	public void tcpConnect(final InetAddress addr, final int port) {
		server = false;
		final Socket s = new Socket();
		link = s;
		new Thread("netplay") {
			public void run() {
				try {
					s.connect(new InetSocketAddress(addr, port));
					play(s.getInputStream(), s.getOutputStream());
				} catch (IOException e) {
					lost(1);
				}
			}
		}.start();
	}

	public void bluetoothListen() throws IOException {
		server = true;
		final BluetoothServerSocket listening = BluetoothAdapter.getDefaultAdapter()
				.listenUsingRfcommWithServiceRecord("netplay", BLUETOOTH_UUID);
		link = listening;
		new Thread("netplay") {
			public void run() {
				try {
					BluetoothSocket s = listening.accept();
					listening.close();
					play(s.getInputStream(), s.getOutputStream());
				} catch (IOException e) {
					lost(1);
				}
			}
		}.start();
	}

	public void bluetoothConnect(String address) throws IOException {
		server = false;
		final BluetoothSocket s = BluetoothAdapter.getDefaultAdapter()
				.getRemoteDevice(address).createRfcommSocketToServiceRecord(BLUETOOTH_UUID);
		link = s;
		new Thread("netplay") {
			public void run() {
				try {
					s.connect();
					play(s.getInputStream(), s.getOutputStream());
				} catch (IOException e) {
					lost(1);
				}
			}
		}.start();
	}

	/**
	 * Runs the link over streams already connected, such as the lobby's relay.
	 */
	public void connect(boolean server, final InputStream in, final OutputStream out) {
		this.server = server;
		new Thread("netplay") {
			public void run() {
				play(in, out);
			}
		}.start();
	}

	void play(InputStream input, OutputStream output) {
		link = input;
		int reason = 0;
		try {
			DataInputStream in = new DataInputStream(input);
			synchronized (this) {
				out = new DataOutputStream(new BufferedOutputStream(output));
				out.writeInt(PROTOCOL_VERSION);
				out.flush();
			}
			if (in.readInt() != PROTOCOL_VERSION) {
				reason = 2;
				throw new IOException();
			}
			boolean connected = server;
			if (connected) {
				handler.sendEmptyMessage(1);
			}
			while (!closed) {
				if (in.readByte() == 'S') {
					byte[] state = new byte[in.readInt()];
					in.readFully(state);
					handler.obtainMessage(5, state).sendToTarget();
					if (!connected) {
						connected = true;
						handler.sendEmptyMessage(1);
					}
				} else {
					frameBuffer.feedKeys(-1, in.readInt(), (int) System.currentTimeMillis());
				}
			}
		} catch (IOException e) {
		}
		lost(reason);
	}

	/**
	 * Tells the handler the link is gone, unless this side closed it.
	 */
	void lost(int reason) {
		if (!closed) {
			handler.obtainMessage(2, reason, 0).sendToTarget();
		}
		disconnect();
	}

	public void disconnect() {
		closed = true;
		// wakes a frame waiting for the other side's keys
		frameBuffer.clear();
		try {
			if (link != null) {
				link.close();
			}
		} catch (IOException e) {
		}
	}

	public boolean isServer() {
		return server;
	}

	public void sendFrameUpdate(int keys) throws IOException {
		frameBuffer.feedKeys(keys, -1, (int) System.currentTimeMillis());
		synchronized (this) {
			out.writeByte('K');
			out.writeInt(keys);
			out.flush();
		}
	}

	public synchronized void sendSavedState(byte[] data) throws IOException {
		out.writeByte('S');
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	/**
	 * The handler's answer to a message; the link goes on without waiting for it.
	 */
	public void sendMessageReply() {
	}
}
