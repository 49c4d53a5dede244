package com.zenverex.emu.afba;

/**
 * Receiver of a chosen state slot: the path is the state file, e.g. STATE_PATH + "kof97.0".
 * Returns whether the request was taken.
 */
public interface ILoadSaveState {

	public boolean GameLoadState(String statePath);

	public boolean GameSaveState(String statePath);
}
