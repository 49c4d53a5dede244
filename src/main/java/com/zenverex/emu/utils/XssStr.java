/*
 * Pairs each character to be escaped with its replacement text; XssStringUtil.encodeString looks
 * these up while copying a string.
 */
package com.zenverex.emu.utils;

/**
 * xss 원본 변환 문자열 상수.
 * 
 */
enum XssStr {
		
	/** <code>&lt;</code> */
	LT('<', "&lt;"),
	
	/** <code>&gt;</code> */
	GT('>', "&gt;"),
	/**
	 * Maps to an empty string, so spaces are removed, not escaped.
	 */
	SPACE(' ', ""),
	
	/** <code>&quot;</code> (따옴표)*/
	QUOT('\"', "&quot;"),
	
	/** <code>&acute;</code> (어포스트로파) */
	ACUTE('\'', "&acute;")
	;
	
	private char xssStr;
	private String replaceStr;

	private XssStr(char xssStr, String replace){
		this.xssStr = xssStr;
		this.replaceStr = replace;
	}
	
	public char getXssStr() {
		return xssStr;
	}

	public String getReplaceStr() {
		return replaceStr;
	}

	/**
	 * A character with no entry also yields "", so callers check membership first.
	 */
	public static String getReplaceStr(char str) {
		for (XssStr _enum : XssStr.values()) {
			if( _enum.getXssStr() == str) {
				return _enum.getReplaceStr();
			}
		}
		return "";
	}
	
}
