package com.CG.WlanGame.Const;

/**
 * Network message constants.
 */
public class ConstNetMsg
{
	private static final byte DATA_KEY = (byte) 0x6B;

	/**
	 * Applied in place to every chunk written and read. Chunks may split anywhere and the relay
	 * forwards bytes unchanged, so it works byte by byte with no state, and applying it twice gives
	 * the bytes back.
	 */
	public static void DataEncrypt(byte[] b, int off, int len)
	{
		for (int i = off; i < off + len; i++)
			b[i] ^= DATA_KEY;
	}
}
