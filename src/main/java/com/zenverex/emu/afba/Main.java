package com.zenverex.emu.afba;

/**
 * Entry of the arcade emulator for other apps: ACTION_VIEW with the ROM zip's path as data.
 * GameListAct sets the emulator up and starts that ROM at once.
 */
public class Main extends GameListAct {
}
