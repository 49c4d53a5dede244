package com.CG.WlanGame.business;

/**
 * Message numbers posted to the public handler.
 */
public class ProtocolHandler {
	/** A lookup or a connection failed: arg1 is the error, arg2 the server type. */
	public static final int OnDisconnect = 1000;
}
