/*
 * A SurfaceView that runs the native FbaEmu core and paints its frames, scaled into a rectangle
 * chosen from the screen mode and orientation. When AppConfig.multiThread is set, a game thread
 * advances frames in nexFrame while the draw thread paints them in emuDraw, and the two take turns
 * through the signal monitor with waits bounded at 100 ms. Otherwise the draw thread does both in
 * nexFrameAndDraw. Menu callbacks do not touch the core directly: they store a command in
 * cmdToExecute, and the loop threads run it between frames. surfaceCreated starts the loops,
 * surfaceDestroyed and onClose clear isLive and join them, and onClose then unloads and
 * deinitialises the core.
 */
package com.zenverex.emu.fba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.GameConfig;
import com.zenverex.emu.afba.StateManager;
import com.zenverex.emu.common.FrameControl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The hosting Context must be an FbaActivity, because both constructors cast it and the draw path
 * calls back into it for the gamepad and per-frame input.
 */
public class FbaView extends SurfaceView implements SurfaceHolder.Callback,
		IEmuControl, Runnable {

	private static final String TAG = "FbaView"; //$NON-NLS-1$

	/**
	 * Stays null until Initialise runs, and emuDraw locks its canvas without checking for null.
	 */
	SurfaceHolder surfaceHolder;
	private Thread drawThread;
	/**
	 * Created only in multi-thread mode, so it stays null in single-thread mode and the join calls
	 * skip it.
	 */
	private Thread gameThread;
	/**
	 * Holds one RGB_565 frame at the core's video size. FbaEmu.drawBmp fills it, and state
	 * thumbnails and screenshots are saved from it.
	 */
	private Bitmap bmpGame;
	private Paint gamePaint;

	// all emulator flags
	private int gameW = 320;
	/**
	 * These defaults last only until a ROM load or emuResumeLast reads the real size from the
	 * core.
	 */
	private int gameH = 240;
	/**
	 * Stays null until UpdateGamePadRect runs, which first happens in onSizeChanged.
	 */
	private Rect gameDstRect;
	/**
	 * Starts paused. Frames advance only while this is false, romLoaded is true and actStatus is
	 * 2.
	 */
	private boolean emuPause = true;
	private boolean romLoaded = false;
	/**
	 * Set when a ROM loads, so the next drawn frame recomputes the destination rectangle and
	 * gamepad on the draw thread.
	 */
	private boolean viewChanged;
	/**
	 * True while the user has paused through onPausePlay. It makes emuSetPause a no-op, so other
	 * code cannot unpause the game behind the user's back.
	 */
	private boolean pausePlay = false;
	FbaActivity fbaAct;
	FrameControl frameCtrl = new FrameControl();
	/**
	 * Counts frames from 0 to turboSpeed - 1 and drives the on/off pattern of turbo keys.
	 */
	private long turbo = 0;
	/**
	 * The number of drawn frames that still begin with a black clear, so borders left by an older
	 * rectangle are wiped.
	 */
	private int configChanged = 0;
	int screenW, screenH;
	// 1: load state, 2: save state, 3: screenshot
	int cmdToExecute = 0;
	/**
	 * The state file for a pending load (cmd 1) or save (cmd 2). It is read by the loop thread
	 * that runs the command.
	 */
	String statePath;
	/**
	 * The loop condition for both threads. Clearing it lets both loops end at their next check.
	 */
	boolean isLive;
	/**
	 * The value 2 means the activity is running; any other value keeps the core idle.
	 */
	private int actStatus = 0;
	// for SpecialCtrl
	int specialCtrl = 0;

	/**
	 * The monitor that the draw and game threads use to alternate frame and draw.
	 */
	final Object signal = new Object();

	/**
	 * Unlike the other constructor, this one does not call Initialise, so it must be called before
	 * the surface is used.
	 */
	public FbaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceHolder = null;
		fbaAct = (FbaActivity) context;
	}

	public FbaView(Context context) {
		super(context);
		surfaceHolder = null;
		fbaAct = (FbaActivity) context;
		Initialise();
	}

	/**
	 * Returns 0 on success and -1 if the file cannot be created, opened or closed. An existing
	 * file is overwritten.
	 */
	public int saveBitmapToFile(Bitmap bitmap, String strPath, int w, int h) {
		File fileDir = null;
		FileOutputStream fos = null;

		fileDir = new File(strPath);
		try {
			fileDir.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}

		try {
			fos = new FileOutputStream(fileDir);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return -1;
		}

		Bitmap bmp = bitmap;
		// A size of 0,0, as every caller here passes, writes the bitmap at its own size. Any
		// positive pair scales it first.
		if (w > 0 && h > 0)
			bmp = Bitmap.createScaledBitmap(bitmap, w, h, true);

		// PNG is lossless, so the quality argument does not change the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}

		return 0;
	}

	/**
	 * Chooses gameDstRect for the current screenMode and centres it using integer halving. For
	 * example, auto mode in landscape on a 1920x1080 screen with a 320x240 game gives the
	 * rectangle (240,0,1680,1080).
	 */
	private void UpdateGamePadRect() {
		if (AppConfig.landscape) {
			if (GameConfig.screenMode == AppConfig.SCREEN_MODE_FULL) // full
			{
				gameDstRect = new Rect(0, 0, screenW, screenH);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_ORIGIN) // original
			{
				int imageH = gameH ;
				int imageW = gameW ;
				// If the game is larger than the screen, the offsets go negative and the edges
				// fall off-screen.
				int offsetX = (screenW - imageW) / 2;
				int offsetY = (screenH - imageH) / 2;
				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO3TO4) // 3:4
			{
				int imageH = screenH ;
				// The width comes from the height. For example, a screen height of 1080 gives a
				// width of 810, and on a 1920-wide screen offsetX is 555.
				int imageW = screenH * 3 / 4;
				int offsetX = (screenW - imageW) / 2;
				int offsetY = (screenH - imageH) / 2;
				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO4TO3) // 4:3
			{
				int imageH = screenH ;
				int imageW = screenH * 4 / 3;
				int offsetX = (screenW - imageW) / 2;
				int offsetY = (screenH - imageH) / 2;
				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			} else // auto
			{
				int imageH, imageW, offsetX, offsetY;
				// Compares aspect ratios by cross-multiplying, which avoids fractions. A game
				// wider than the screen fits to the width, and otherwise it fits to the height.
				if (gameW * screenH > gameH * screenW) {
					imageW = screenW ;
					imageH = imageW * gameH / gameW ;
				} else {
					imageH = screenH ;
					imageW = imageH * gameW / gameH ;
				}

				offsetX = (screenW - imageW) / 2;
				offsetY = (screenH - imageH) / 2;

				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX,
						imageH + offsetY);
			}
		} else {
			if (GameConfig.screenMode == AppConfig.SCREEN_MODE_FULL) // full
			{
				gameDstRect = new Rect(0, 0, screenW, screenH);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_ORIGIN) // original
			{
				int imageH = gameH ;
				int imageW = gameW;
				int offsetX = (screenW - imageW) / 2;
				int offsetY = (screenH - imageH) / 2;
				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO3TO4) // 3:4
			{
				int imageW = screenW ;
				// The height comes from the full width and can exceed screenH, which makes offsetY
				// negative. For example, a width of 1080 gives a height of 1440.
				int imageH = imageW * 4 / 3;
				int offsetX = (screenW - imageW) / 2;
				int offsetY = (screenH - imageH) / 2;
				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO4TO3) // 4:3
			{
				int imageW = screenW ;
				int imageH = imageW * 3 / 4;
				int offsetX = (screenW - imageW) / 2;
				int offsetY = (screenH - imageH) / 2;
				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			} else // auto
			{
				int imageW, imageH, offsetX, offsetY;
				// Portrait auto always fits to the width, with no height check. For example, a
				// 1080-wide screen and a 320x240 game give an 810-tall image.
				imageW = screenW ;
				imageH = imageW * gameH / gameW ;
				offsetX = (screenW - imageW) / 2;
				offsetY = (screenH - imageH) / 2;

				gameDstRect = new Rect(offsetX, offsetY, imageW + offsetX, imageH + offsetY);
			}
		}
	}

	/**
	 * Must run before the surface callbacks, since it registers this view as the holder callback
	 * and initialises the core and frame control.
	 */
	@Override
	public void Initialise() {
		surfaceHolder = this.getHolder();// 获得SurfaceHolder对象
		surfaceHolder.setFormat(PixelFormat.RGB_565);
		surfaceHolder.addCallback(this);// 添加状态监听

		// The thread mode follows the core count, and emuInit passes it to FbaEmu.init as 1 or 0.
		if (AppConfig.cpuCores > 1)
			AppConfig.multiThread = true;
		else
			AppConfig.multiThread = false;

		// 获得鼠标和键盘焦点
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();

		gamePaint = new Paint();
		// With filtering on, the scaled frame is smoothed; with it off, pixels stay sharp.
		if (AppConfig.renderQuality)
			gamePaint.setFilterBitmap(true);
		else
			gamePaint.setFilterBitmap(false);

		emuInit();
		frameCtrl.init();
		turbo = 0;
		configChanged = 0;
	}

	/**
	 * Draws when a ROM is loaded and either the game is not running (so the held frame is
	 * repainted) or frame skip keeps this frame.
	 */
	private void emuDraw(boolean doit) {
		// A frame that frame skip leaves out is not drawn.
		if (romLoaded && (actStatus != 2 || emuPause || !frameCtrl.skipThisFrame())) {
			Canvas canvas = this.surfaceHolder.lockCanvas();
			if (canvas != null) {
				if (viewChanged) {
					UpdateGamePadRect();
					if (AppConfig.enablePad)
						fbaAct.updateGamePad();
					viewChanged = false;
				}

				if (configChanged > 0) {
					canvas.drawColor(Color.BLACK);
					configChanged--;

				}

				// A new frame is pulled from the core only while running. When paused or inactive,
				// the last bitmap is shown over a black clear.
				if (actStatus == 2 && !emuPause) {
					FbaEmu.drawBmp(bmpGame);
					canvas.drawBitmap(bmpGame, null, gameDstRect, gamePaint);
				} else {
					canvas.drawColor(Color.BLACK);
					canvas.drawBitmap(bmpGame, null, gameDstRect, gamePaint);
				}
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	/**
	 * Sets isLive, so loops started later can run, and leaves the emulator paused until a game is
	 * started.
	 */
	public int emuInit() {
		int retval;
		if (AppConfig.multiThread)
			retval = FbaEmu.init(1);
		else
			retval = FbaEmu.init(0);

		isLive = true;
		emuPause = true;
		AppConfig.log("emu_init():" + retval);
		return retval;
	}

	public int emuExit() {
		int retval = 0;
		isLive = false;
		emuPause = true;
		retval = FbaEmu.deinit();
		AppConfig.log("emu_exit()" + retval);
		return retval;
	}

	@Override
	public int emuLoadRom(String RomName) {
		int retval = 0;
		emuUnload();

		retval = FbaEmu.loadRom(RomName, getContext());

		if (retval == 0) {
			if (AppConfig.enableAudio)
				FbaEmu.setSoundEnable(1);
			else
				FbaEmu.setSoundEnable(0);

			gameW = FbaEmu.getVideoWidth();
			gameH = FbaEmu.getVideoHeight();

			AppConfig.log("video size:" + gameW + " " + gameH);
			// The bitmap is created on the first load and again for a game of another size;
			// otherwise it is reused.
			if (bmpGame == null || bmpGame.getWidth() != gameW || bmpGame.getHeight() != gameH)
				bmpGame = Bitmap.createBitmap(gameW, gameH,
						Bitmap.Config.RGB_565);
			bmpGame.eraseColor(Color.BLACK);

			romLoaded = true;
			isLive = true;
			AppConfig.lastRomPath = RomName;
			GameConfig.romOrient = FbaEmu.getRomInfo("", 0);

			// The per-game settings file is CONFIG_PATH plus the ROM name without its extension
			// plus ".ini".
			String cfgName = AppConfig.CONFIG_PATH
					+ AppConfig.getNameNoExt(AppConfig.lastRomPath) + ".ini";
			GameConfig.loadGameConfig(fbaAct, cfgName, 1);
			frameCtrl.setControlMode(GameConfig.frameSkip);

			viewChanged = true;

			AppConfig.log("emuLoadrom:" + RomName + retval);
		}

		return retval;
	}

	/**
	 * Clears lastRomPath even when no ROM was loaded.
	 */
	public int emuUnload() {
		int retval = 0;

		if (romLoaded) {
			romLoaded = false;
			emuPause = true;
			retval = FbaEmu.unloadRom();
			AppConfig.log("emu_unload" + retval);
		}
		AppConfig.lastRomPath = "";
		return retval;
	}

	public boolean emuRomLoaded() {
		return romLoaded;
	}

	/**
	 * Reattaches the view to a game the core already holds, without loading anything, and always
	 * returns 0.
	 */
	public int emuResumeLast() {
		int retval = 0;

		gameW = FbaEmu.getVideoWidth();
		gameH = FbaEmu.getVideoHeight();

		AppConfig.log("video size:" + gameW + " " + gameH);
		if (bmpGame == null || bmpGame.getWidth() != gameW || bmpGame.getHeight() != gameH)
			bmpGame = Bitmap.createBitmap(gameW, gameH, Bitmap.Config.RGB_565);
		bmpGame.eraseColor(Color.BLACK);

		romLoaded = true;
		isLive = true;

		AppConfig.log("emuResumeLast");

		return retval;
	}

	/**
	 * Does nothing when no ROM is loaded or while a user pause from onPausePlay holds.
	 */
	public void emuSetPause(boolean doPause) {
		if (romLoaded && !pausePlay) {
			emuPause = doPause;
			AppConfig.log("emuSetPause:" + doPause);
		}
	}

	/**
	 * Entering status 2 also tells the core to resume.
	 */
	public void emuSetStatus(int status) {
		actStatus = status;
		if (actStatus == 2)
			FbaEmu.setControl(FbaEmu.CONTROL_TYPE_STATUS,
					FbaEmu.CONTROL_CMD_RESUME);
	}

	public boolean emuGetPause() {
		return emuPause;
	}

	/**
	 * Four cleared frames are used so that the old picture is wiped from each buffer the surface
	 * may cycle through.
	 */
	public void emuUpdateConfig() {
		if (romLoaded) {
			if (AppConfig.enableAudio)
				FbaEmu.setSoundEnable(1);
			else
				FbaEmu.setSoundEnable(0);
		}

		frameCtrl.setControlMode(GameConfig.frameSkip);
		UpdateGamePadRect();
		configChanged = 4;
	}

	/**
	 * The value replaces the player's input for one frame in processTurboKey and is then reset to
	 * 0.
	 */
	@Override
	public void emuSpecialCtrl(int ctrl) {
		specialCtrl = ctrl;
	}

	public int emuSaveState(String fileName) {
		int retval = 0;
		retval = FbaEmu.saveState(fileName);
		AppConfig.log("emu_savestate:" + retval);
		return retval;
	}

	public int emuLoadState(String fileName) {
		int retval = 0;

		retval = FbaEmu.loadState(fileName);
		AppConfig.log("emu_loadstate:" + retval);
		return retval;
	}

	/**
	 * Deferred: the draw loop saves the screenshot after its next pass.
	 */
	@Override
	public void emuScreenShot() {
		cmdToExecute = 3;
	}

	/**
	 * Tries name_0.png through name_31.png in SNAP_PATH and returns the first that does not exist,
	 * or null when all 32 exist.
	 */
	String getScreenShotPath() {
		String ret = null;

		String baseName = AppConfig.getNameNoExt(AppConfig.lastRomPath);
		int i = 0;
		for (i = 0; i < 32; i++) {
			String filename = AppConfig.SNAP_PATH + baseName + "_" + i + ".png";

			File f = new File(filename);
			if (!f.exists()) {
				ret = filename;
				break;
			}
		}

		if (i < 32) {
			AppConfig.log("picpath:" + ret);
		}

		return ret;
	}

	/**
	 * Builds this frame's input with turbo applied. With turboSpeed 3, turbo runs 1, 2, 0, so a
	 * turbo key is held for two frames and released on the third.
	 */
	private void processTurboKey() {
		turbo++;
		if (turbo >= GameConfig.turboSpeed)
			turbo = 0;

		int padData = 0;

		if (AppConfig.enablePad || AppConfig.enablePhysicalKey)
			padData = AppConfig.mInputData[AppConfig.curPlayer];

		// A pending special control replaces the pad input entirely rather than adding to it.
		if (specialCtrl > 0)
			padData = specialCtrl;

		if (GameConfig.ekeyTurbo) {
			if (GameConfig.eTurboClicked) {
				if (turbo != 0)
					padData |= GameConfig.ekey;
				else
					padData &= ~GameConfig.ekey;
			}
		}

		if (GameConfig.fkeyTurbo) {
			if (GameConfig.fTurboClicked) {
				if (turbo != 0)
					padData |= GameConfig.fkey;
				else
					padData &= ~GameConfig.fkey;
			}
		}

		if (GameConfig.isTurboKeyEnableAndClicked(64)) {
			if (turbo != 0)
				padData |= GameConfig.akey;
			else
				padData &= ~GameConfig.akey;
		}

		if (GameConfig.isTurboKeyEnableAndClicked(128)) {
			if (turbo != 0)
				padData |= GameConfig.bkey;
			else
				padData &= ~GameConfig.bkey;
		}

		if (GameConfig.isTurboKeyEnableAndClicked(256)) {
			if (turbo != 0)
				padData |= GameConfig.ckey;
			else
				padData &= ~GameConfig.ckey;
		}

		if (GameConfig.isTurboKeyEnableAndClicked(512)) {
			if (turbo != 0)
				padData |= GameConfig.dkey;
			else
				padData &= ~GameConfig.dkey;
		}

		// The turbo-modified state is written back, so the next frame starts from it, not from the
		// raw key state. It is written before onFrameUpdate, which sends it to the core this frame
		// and may consume it (the exit combination clears it).
		if (AppConfig.enablePad || AppConfig.enablePhysicalKey) {
			AppConfig.mInputData[AppConfig.curPlayer] = padData;
			fbaAct.onFrameUpdate(padData);
		}

		// A special control is one-shot: both it and the player's stored input are cleared after a
		// single frame.
		if (specialCtrl > 0) {
			AppConfig.mInputData[AppConfig.curPlayer] = 0;
			specialCtrl = 0;
		}
	}

	/**
	 * The game-thread step. A queued state load or save runs before the frame so that it applies
	 * to the frame's input and output. A save also writes a PNG of the current bitmap next to the
	 * state file.
	 */
	void nexFrame() {
		if (romLoaded && actStatus == 2 && !emuPause) {
			processTurboKey();

			if (cmdToExecute == 1) {
				FbaEmu.loadState(statePath);
				cmdToExecute = 0;
			} else if (cmdToExecute == 2) {
				FbaEmu.saveState(statePath);
				getScreenShotPath();
				saveBitmapToFile(bmpGame, statePath + ".png", 0, 0);
				cmdToExecute = 0;
			}

			frameCtrl.frameSkipControl();
			FbaEmu.coreLoop(1);

		} else {
			// When idle, it sleeps 20 ms and then wakes the draw thread, so the paused frame is
			// still repainted.
			try {
				Thread.sleep(20);

				synchronized (signal) {
					signal.notify();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The single-thread step. A frame is drawn only when coreLoop returns 1, so skipped frames
	 * cost no drawing.
	 */
	void nexFrameAndDraw() {
		if (romLoaded && actStatus == 2 && !emuPause) {
			processTurboKey();

			if (cmdToExecute == 1) {
				FbaEmu.loadState(statePath);
				cmdToExecute = 0;
			} else if (cmdToExecute == 2) {
				FbaEmu.saveState(statePath);
				saveBitmapToFile(bmpGame, statePath + ".png", 0, 0);
				cmdToExecute = 0;
			}

			frameCtrl.frameSkipControl();
			int retval = FbaEmu.coreLoop(1);
			if (retval == 1) {
				emuDraw(false);
			}
		} else {
			// When not running, it repaints the held frame about every 20 ms.
			emuDraw(false);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The draw-thread loop. Screenshots are handled here after each pass in both thread modes.
	 */
	@Override
	public void run() {
		while (isLive) {
			if (AppConfig.multiThread) {
				emuDraw(true);
				// Frames and draws take turns: the game thread runs its next frame once this one
				// is drawn, and the next draw waits for that frame.
				synchronized (signal) {
					signal.notifyAll();
					try {
						signal.wait(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else
				nexFrameAndDraw();

			if (cmdToExecute == 3) {

				String strPicPath = getScreenShotPath();
				if (strPicPath != null) {
					saveBitmapToFile(bmpGame, strPicPath, 0, 0);
				}

				cmdToExecute = 0;
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * isLive is forced true only when a ROM is loaded. Otherwise it keeps the value emuInit or
	 * emuExit left.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (romLoaded)
			isLive = true;

		if (AppConfig.multiThread) {
			gameThread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (isLive) {
						try {
							nexFrame();
							// Wakes the draw thread for this frame, then waits for its draw.
							// Bounded, so a close that stops the draw thread first still ends
							// this loop.
							synchronized (signal) {
								signal.notifyAll();
								signal.wait(100);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});

			gameThread.start();
		}

		drawThread = new Thread(this);
		drawThread.start();

		AppConfig.log("surfaceCreated()...");
	}

	/**
	 * Blocks until both loops finish, since each loop ends only after it sees isLive cleared.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isLive = false;
		// Both loops are woken and joined, so neither draws on the going surface nor runs beside
		// the pair the next surfaceCreated starts.
		synchronized (signal) {
			signal.notifyAll();
		}
		try {
			if (drawThread != null)
				drawThread.join();
			if (gameThread != null)
				gameThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		AppConfig.log("surfaceDestroyed()...");
	}

	/**
	 * The landscape flag follows the view shape only when screenOrientation is 0; otherwise it is
	 * left unchanged. The rectangle is recomputed in both branches.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		screenW = w;
		screenH = h;

		if (screenW > screenH) {
			if (AppConfig.screenOrientation == 0)
				AppConfig.landscape = true;

			UpdateGamePadRect();
		} else {
			if (AppConfig.screenOrientation == 0)
				AppConfig.landscape = false;

			UpdateGamePadRect();
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * The order matters: the loops stop first, then the core is unloaded and deinitialised, then
	 * the activity finishes.
	 */
	@Override
	public void onClose() {
		AppConfig.log("onClose");

		// This wakes the game thread blocked in signal.wait(), after isLive is cleared, so the join
		// below can return. The native core is unloaded and deinitialised only after both loops
		// have stopped.
		isLive = false;
		synchronized (signal) {
			signal.notifyAll();
		}

		pausePlay = false;
		emuSetPause(true);

		try {
			if (drawThread != null)
				drawThread.join();
			if (gameThread != null)
				gameThread.join();

			gameThread = null;
			drawThread = null;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		emuUnload();
		emuExit();
		((Activity) getContext()).finish();
	}

	/**
	 * Pauses the game and opens the save-state dialog with this view as its handler.
	 */
	@Override
	public void onSaveState() {
		AppConfig.log("onSaveState");

		pausePlay = false;
		emuSetPause(true);
		StateManager sm = new StateManager(fbaAct, AppConfig.lastRomPath);
		sm.setHandler(this);
		sm.showSaveStateDlg();

	}

	/**
	 * Only queues the save and returns true at once. The save runs on the next frame the game is
	 * running, so while paused it waits.
	 */
	@Override
	public boolean GameSaveState(String path) {
		AppConfig.log("GameSaveState:" + path);
		pausePlay = false;
		cmdToExecute = 2;
		statePath = path;
		return true;
	}

	/**
	 * Queued like GameSaveState, and it also waits until the game is running.
	 */
	@Override
	public boolean GameLoadState(String path) {
		AppConfig.log("GameLoadState:" + path);
		pausePlay = false;
		cmdToExecute = 1;
		statePath = path;
		return true;
	}

	@Override
	public void onLoadState() {
		AppConfig.log("onLoadState");

		pausePlay = false;
		emuSetPause(true);
		StateManager sm = new StateManager(fbaAct, AppConfig.lastRomPath);
		sm.setHandler(this);
		sm.showLoadStateDlg();
	}

	/**
	 * Reloads the last ROM. If the load fails, romLoaded stays false, so the final
	 * emuSetPause(false) has no effect.
	 */
	@Override
	public void onRestart() {
		AppConfig.log("onRestart");

		pausePlay = false;
		emuSetPause(true);
		emuLoadRom(AppConfig.lastRomPath);
		emuSetPause(false);
	}

	@Override
	public boolean onPausePlay() {
		AppConfig.log("onPausePlay");
		emuPause = !emuPause;
		pausePlay = emuPause;
		return emuPause;
	}
}
