package com.zenverex.emu.utils;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

/**
 * string xss 보안 util. <br>
 * 
 */
public class XssStringUtil {

	/**
	 * xss 보안 문자열을 변환한다.
	 * 
	 * @param value
	 * @return
	 */
	public static String encodeString(String value) {
		if (value == null || value.length() == 0) {
			return value;
		}

		// Extra capacity is reserved because replacements such as "&quot;" are longer than the
		// character they replace.
		StringBuilder result = new StringBuilder(value.length() * 2);
		CharacterIterator iterator = new StringCharacterIterator(value);
		char character = iterator.first();

		while (character != CharacterIterator.DONE) {
			if (character == XssStr.LT.getXssStr()
					|| character == XssStr.GT.getXssStr()
					|| character == XssStr.QUOT.getXssStr()
					|| character == XssStr.ACUTE.getXssStr()
					|| character == XssStr.SPACE.getXssStr()) {
				// Spaces map to "" and are dropped entirely.
				result.append(XssStr.getReplaceStr(character));
			} else {
				result.append(character);
			}
			character = iterator.next();
		}

		String retVal = result.toString();
		// Strips percent-encoded codes %00 to %1F after escaping. The entities added above contain
		// no "%", so they are left intact.
		retVal = retVal.replaceAll("%0[0-9a-fA-F]", "");
		retVal = retVal.replaceAll("%1[0-9a-fA-F]", "");
		retVal = retVal.replaceAll("\n", "");
		retVal = retVal.replaceAll("\r", "");
		return retVal;
	}

}
