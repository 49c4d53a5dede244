package com.CG.WlanGame.Const;

import java.io.UnsupportedEncodingException;

/**
 * Byte conversions for the wire format: every number is little-endian, strings are fixed-width
 * and end at the first zero byte.
 */
public class ConstDef
{
	public static int byteArray2int(byte[] b, int off)
	{
		return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
	}

	public static short byteArray2short(byte[] b, int off)
	{
		return (short) ((b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8);
	}

	public static long byteArray2long(byte[] b, int off)
	{
		return (byteArray2int(b, off) & 0xFFFFFFFFL) | (long) byteArray2int(b, off + 4) << 32;
	}

	public static void int2byteArray(int v, byte[] b, int off)
	{
		for (int i = 0; i < 4; i++)
			b[off + i] = (byte) (v >> (i * 8));
	}

	public static void short2byteArray(short v, byte[] b, int off)
	{
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >> 8);
	}

	public static void long2byteArray(long v, byte[] b, int off)
	{
		for (int i = 0; i < 8; i++)
			b[off + i] = (byte) (v >> (i * 8));
	}

	public static String byteArray2String(byte[] b)
	{
		return new String(b, 0, strlen(b));
	}

	/**
	 * An unknown charset falls back to the platform default.
	 */
	public static String byteArray2String(byte[] b, String charset)
	{
		try {
			return new String(b, 0, strlen(b), charset);
		} catch (UnsupportedEncodingException e) {
			return byteArray2String(b);
		}
	}

	private static int strlen(byte[] b)
	{
		int n = 0;
		while (n < b.length && b[n] != 0)
			n++;
		return n;
	}

	public static boolean byte2boolean(byte b)
	{
		return b != 0;
	}

	public static byte boolean2byte(boolean v)
	{
		return (byte) (v ? 1 : 0);
	}

	/**
	 * Moves len bytes from index from to index to of the same array; the ranges may overlap.
	 */
	public static void ArrayMove(byte[] b, int from, int to, int len)
	{
		System.arraycopy(b, from, b, to, len);
	}
}
