package com.CG.WlanGame.Net;

/**
 * Base of every message: the 8-byte header, then the body that each message reads in set.
 */
public class ProtcBase {
	public ProtcHeader Head;

	public ProtcBase() {
		Head = new ProtcHeader();
	}

	public void set(byte[] buf, int off) {
		Head.set(buf, off);
	}
}
