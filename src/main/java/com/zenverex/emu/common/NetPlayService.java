package com.zenverex.emu.common;

import android.os.Handler;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Two-player netplay link over TCP or Bluetooth. Posts to the handler 1 connected, 2 disconnected
 * (arg1 1 failed, 2 protocol mismatch), 3 reply needed, 4 reset, 5 saved state (obj byte[]).
 * Each side's frame keys meet in frameBuffer.
 *
 * The members FbaActivity calls; the link itself belongs to the netplay work.
 */
public class NetPlayService {

	public NetPlayFrameBuffer frameBuffer;
	final Handler handler;
	boolean server;

	public NetPlayService(Handler handler) {
		this.handler = handler;
	}

	public int tcpListen(InetAddress addr, int port) throws IOException {
		server = true;
		return port;
	}

	public void tcpConnect(InetAddress addr, int port) {
		server = false;
	}

	public void bluetoothListen() throws IOException {
		server = true;
	}

	public void bluetoothConnect(String address) throws IOException {
		server = false;
	}

	public void disconnect() {
	}

	public boolean isServer() {
		return server;
	}

	public void sendFrameUpdate(int keys) throws IOException {
	}

	public void sendSavedState(byte[] data) throws IOException {
	}

	public void sendMessageReply() {
	}
}
