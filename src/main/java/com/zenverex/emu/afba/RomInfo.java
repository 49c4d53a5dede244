package com.zenverex.emu.afba;

/**
 * One driver of the engine: its index, ROM name, board and category as the engine names them,
 * and the board and list category they map to (AppConfig.getGameBoard, getGameCatagory).
 */
public class RomInfo {
	public String ID;
	public String name;
	public String sBoard;
	public String sCatogary;
	public int board;
	public int catogary;
}
