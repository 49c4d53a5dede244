/*
 * Holds a game's id and name, with the name defaulting to a single space rather than null.
 */
package com.tordarel.games.db;

public class GameDatadb {

	private int id;
	private String gamename = " ";
	
	public String getGamename() {
		return gamename;
	}
	public int getId() {
		return id;
	}
	public void setGamename(String gamename) {
		this.gamename = gamename;
	}
	public void setId(int id) {
		this.id = id;
	}

}
