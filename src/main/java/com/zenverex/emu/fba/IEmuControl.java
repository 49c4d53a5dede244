package com.zenverex.emu.fba;

import com.zenverex.emu.afba.ILoadSaveState;

/**
 * What FbaActivity drives on its game view, whichever renderer (FbaView on the CPU, FbaGLSurface
 * on the GPU) is in use.
 */
public interface IEmuControl extends ILoadSaveState {

	public void Initialise();

	public int emuInit();

	public int emuExit();

	public int emuLoadRom(String romPath);

	public int emuUnload();

	public boolean emuRomLoaded();

	public int emuResumeLast();

	public void emuSetPause(boolean pause);

	public void emuSetStatus(int status);

	public boolean emuGetPause();

	public void emuUpdateConfig();

	public void emuSpecialCtrl(int ctrl);

	public int emuSaveState(String path);

	public int emuLoadState(String path);

	public void emuScreenShot();

	public void onClose();

	public void onSaveState();

	public void onLoadState();

	public void onRestart();

	public boolean onPausePlay();
}
