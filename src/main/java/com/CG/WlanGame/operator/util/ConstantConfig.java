/*
 * Collects the endpoint addresses and the form parameter names and values used by the HTTP
 * requests. It also holds an MD5 hex helper for request signing and a blank-string check.
 */
package com.CG.WlanGame.operator.util;

import java.security.MessageDigest;

public class ConstantConfig {

	public static final String BASEURL1="http://client.vendor.example/ucenter/avatar.php";
	public static final String BASEURL="http://client.vendor.example/clientapi/";
	public static final String LINE="line";
	public static final String LINENO="10";
	public static final String ACTION="action";
	public static final String PAGE="page";
	public static final String PAGESIZE="pagesize";
	public static final String CATEGORYID="categoryid";
	public static final String CLIENTPARAMS="clientparams";
	public static final String GAMEID="gameid";
	public static final String EMULATORID="emulatorid";
	public static final String KEYWORD="keyword";
	public static final String TIME="time";
	public static final String SIGN="sign";
	public static final String MODEL="model";
	public static final String GAMELIST="getgameinfo";
	public static final String NETGAME="netgame";
	public static final String PWD="YOUR_SIGN_SECRET";
	public static final String uploadUrl="http://upload1.vendor.example/upload";
	public static final String mihangUrl="http://client.vendor.example/app/";
	public static final String channelverifyUrl="http://client.vendor.example/clientapi/channelverify.json";

	/**
	 * MD5
	 * @param str 需加密的字符串
	 * @return String 加密成的字符串
	 */
	public static String getMd5(String str) {
		// Returns 32 lowercase hex characters for the 16-byte digest, or null if hashing throws.
		String md5Str = null;
		char[] hexChars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes uses the platform default charset, so non-ASCII input hashes according to
			// that encoding.
			byte[] bt = str.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(bt);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char[] buf = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is widened to int with sign extension, and the mask keeps only the
				// wanted nibble. For -1 (0xff) the shift yields 0x0fffffff, which masks to 15,
				// giving "ff".
				buf[k++] = hexChars[byte0 >>> 4 & 0xf];
				buf[k++] = hexChars[byte0 & 0xf];
			}
			md5Str = new String(buf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5Str;
	}
	public static boolean isNullOrEmpty(String str){
		// A string made only of whitespace counts as empty.
		return str==null||str.trim().length()==0;
	}
	
}//end class
