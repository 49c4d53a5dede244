/*
 * Process-wide static slots for a game name, a receiver flag and a View, read and written through
 * static accessors; a set by any caller replaces the value for all readers.
 */
package com.tordarel.games.tools;

import android.view.View;

/**
 * 开启游戏的时候，传值用
 */
public class GameParameter {

	private static View view;

	public static String gameName = " "; // 游戏名字

	/**
	 * Stays null until set, and since the field is public it can also be written without going
	 * through the setter.
	 */
	public static String receiverFlag;
	
	
	public static String getGameName() {
		return gameName;
	}

	public static String getReceiverFlag() {
		return receiverFlag;
	}

	public static View getView() {
		return view;
	}

	public static void setGameName(String gameName) {
		GameParameter.gameName = gameName;
	}

	public static void setReceiverFlag(String receiverFlag) {
		GameParameter.receiverFlag = receiverFlag;
	}

	public static void setView(View view) {
		GameParameter.view = view;
	}

}
