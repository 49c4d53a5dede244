/*
 * Keeps one game name in a static field behind instance accessors, so every instance shares the
 * same name.
 */
package com.tordarel.games.tools;

public class GameData {
	private static String gamename = " ";
	
	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		GameData.gamename = gamename;
	}
	
}
