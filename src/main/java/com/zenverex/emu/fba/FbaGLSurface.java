/*
 * Hosts the emulator core (FbaEmu) on a SurfaceView and shows its OpenGL ES output. When the
 * surface exists, a draw thread creates and owns the EGL context. If AppConfig.multiThread is set,
 * a separate game thread steps the core through nexFrame while the draw thread only renders;
 * otherwise the draw thread both steps and draws through nexFrameAndDraw. UI-side calls for state
 * load, state save and screenshots only set cmdToExecute and statePath, and the worker threads act
 * on them. Size and mode changes raise viewChanged, so the projection is rebuilt on the GL thread;
 * both loops run while isLive is true.
 */
package com.zenverex.emu.fba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES11;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.util.Log;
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class FbaGLSurface extends SurfaceView implements SurfaceHolder.Callback,
		IEmuControl, Runnable {
	FbaActivity fbaAct;
	private int gameW = 320;
	private int gameH = 240;
	/**
	 * Starts true; the core is stepped and drawn only while this is false, a ROM is loaded and
	 * actStatus is 2.
	 */
	private boolean emuPause = true;
	private boolean romLoaded = false;
	/**
	 * True only while the user has paused through onPausePlay; during that time emuSetPause does
	 * nothing, so other pause or resume calls can't override the user's choice.
	 */
	private boolean pausePlay = false;

	FrameControl frameCtrl = new FrameControl();
	private long turbo = 0;	// turbo frame counter

	private static final String TAG = "FbaView";

	private int configChanged = 0;

	String statePath;
	int screenW, screenH;
	boolean isLive;
	/**
	 * Raised by the UI-side size and config callbacks, and cleared in emuDraw once updateView has
	 * run with the GL context current.
	 */
	private boolean viewChanged;
	/**
	 * Both threads are created in surfaceCreated and joined in surfaceDestroyed and onClose.
	 */
	private Thread gameThread, drawThread;

	EGL10 egl;
	GL10 myGL;
	EGLContext glc;
	EGLSurface surface;
	EGLDisplay display;

	/**
	 * Load and save (1, 2) are consumed by the frame-stepping code only while the game runs; a
	 * screenshot (3) is consumed by the draw loop after each pass.
	 */
	int cmdToExecute = 0; // 1:loadstate 2:savestate 3:screenshot

	private Rect gameDstRect;

	private ByteBuffer GLPixels;
	private Bitmap GLBits;

	private int actStatus = 0; // 2:game
	/**
	 * One-frame input override: processTurboKey sends it in place of the player's input for a
	 * single frame, then zeroes both it and the player's input slot.
	 */
	int specialCtrl = 0;

	public FbaGLSurface(Context context) {
		super(context);
		fbaAct = (FbaActivity) context;
		Initialise();
	}

	public FbaGLSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		fbaAct = (FbaActivity) context;
	}

	/**
	 * Unbinds the context before destroying the surface and context, then terminates the display;
	 * it runs at the end of the draw thread, the thread that bound them.
	 */
	private void ExitEGL() {
		egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
				EGL10.EGL_NO_CONTEXT);
		egl.eglDestroySurface(display, surface);
		egl.eglDestroyContext(display, glc);
		egl.eglTerminate(display);
	}

	/**
	 * Asks EGL for an RGB 565 config with no depth buffer, takes the first match and binds it to
	 * this view's holder; EGL errors are only logged.
	 */
	private void InitEGL()  {
		egl = (EGL10)EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		int ver[] = new int[2];
		egl.eglInitialize(display, ver);
		
		int confs[] = new int[] { EGL10.EGL_RED_SIZE, 5, 
				EGL10.EGL_GREEN_SIZE, 6, 
				EGL10.EGL_BLUE_SIZE, 5, 
				EGL10.EGL_DEPTH_SIZE, 0, 
				EGL10.EGL_NONE };

		EGLConfig eglconfs[] = new EGLConfig[1];
		int configs[]=new int[1];
		egl.eglChooseConfig(display, confs, eglconfs, 1, configs);
		EGLConfig config = eglconfs[0];
		glc = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null);
		surface = egl.eglCreateWindowSurface(display, config, this.getHolder(), null);

		// Binds the context to the calling thread, so every later GL call must come from the draw
		// thread.
		egl.eglMakeCurrent(display, surface, surface, glc);
		myGL = (GL10) glc.getGL(); // get the GL interface
		int err = egl.eglGetError();
		if(err!=EGL10.EGL_SUCCESS){
			AppConfig.log("egl error:"+err);
		}
	}

	/**
	 * Computes a centred destination rectangle for the game image from the screen mode and
	 * orientation. For example, landscape ratio mode on a 1280x720 screen with a 320x240 game
	 * gives H=720, W=960, X=160, Y=0, so the rectangle is (160,0)-(1120,720).
	 */
	private void UpdateGamePadRect() {

		if (AppConfig.landscape) {// landscape

			if (GameConfig.screenMode == AppConfig.SCREEN_MODE_FULL) {// fullscreen
				gameDstRect = new Rect(0, 0, screenW, screenH);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_ORIGIN) {
				// 1:1 pixels; with a 1280x720 screen and a 320x240 game, X=480 and Y=240, and the
				// offsets turn negative if the game is larger than the screen.
				int H = gameH;
				int W = gameW;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO3TO4) {
				int H = screenH;
				// Full height, with width three quarters of it; on a 720-pixel-high screen W=540.
				int W = screenH * 3 / 4;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO4TO3) {
				int H = screenH;
				int W = screenH * 4 / 3;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			} else {// ratio
				// Keeps the game's own aspect at full screen height: W = gameW*H/gameH.
				int H = screenH;
				int W = gameW * H / gameH;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			}
		} else {// portrait

			if (GameConfig.screenMode == AppConfig.SCREEN_MODE_FULL) {// fullscreen
				gameDstRect = new Rect(0, 0, screenW, screenH);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_ORIGIN) {
				int H = gameH;
				int W = gameW;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO3TO4) {
				int W = screenW;
				// Portrait modes fill the width instead: 3:4 gives H=screenW*4/3, so a 720-wide
				// screen gets H=960 and Y=(1280-960)/2=160 on a 1280-high screen.
				int H = screenW * 4 / 3;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO4TO3) {
				int W = screenW;
				int H = screenW * 3 / 4;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			} else {// ratio
				// With a 720x1280 screen and a 320x240 game, H=540 and Y=370.
				int W = screenW;
				int H = gameH * W / gameW;
				int X = (screenW - W) / 2;
				int Y = (screenH - H) / 2;
				gameDstRect = new Rect(X, Y, X + W, Y + H);
			}
		}
	}

	// thread function
	private void emuDraw(GL10 gl, boolean forThread) {
		// The projection rebuild issues GL calls, so it happens here on the GL thread rather than
		// in the UI callbacks that raise the flag.
		if (viewChanged) {
			this.updateView(gl);
			
			if (AppConfig.enablePad) {
				fbaAct.updateGamePad();
			}
			
			viewChanged = false;
		}
		
				
		// FrameControl can drop a frame's draw; when idle or when a frame is skipped, nothing is
		// cleared or drawn, so the caller's swap presents whatever the buffers hold.
		if (romLoaded && actStatus == 2 && !emuPause && !frameCtrl.skipThisFrame()) {
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			FbaEmu.drawGL();
		} 
	}

	/**
	 * Sets fixed 2D textured state with no depth, blending or dithering; the labels passed to
	 * checkGLError only tell the log which step failed. The square projection set here is replaced
	 * by updateView when viewChanged is first handled.
	 */
	private void initGL(GL10 gl) {
		AppConfig.log(gl.glGetString(GL10.GL_VENDOR));
		AppConfig.log(gl.glGetString(GL10.GL_VERSION));
		AppConfig.log(gl.glGetString(GL10.GL_EXTENSIONS));

		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		checkGLError(gl, "1");
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glShadeModel(GL10.GL_FLAT);
		checkGLError(gl, "12");
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		checkGLError(gl, "13");
		gl.glDisable(GL10.GL_BLEND);
		checkGLError(gl, "2");

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		GLU.gluOrtho2D(gl, -0.5f, 0.5f, -0.5f, 0.5f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity(); // Reset The Current Modelview Matrix
		checkGLError(gl, "3");

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

	}

	/**
	 * Builds this frame's input word for the current player and sends it. The turbo counter cycles
	 * from 0 to turboSpeed-1, and each enabled turbo key is held on nonzero counts and released on
	 * zero: with turboSpeed 3 the counts go 1,2,0, so the key is pressed, pressed, released. With
	 * turboSpeed 1 or less, the counter resets to 0 every frame, so those keys stay released.
	 */
	private void processTurboKey() {

		++this.turbo;
		if (turbo >= GameConfig.turboSpeed)
			turbo = 0;

		int left = 0;

		if (AppConfig.enablePad
				|| AppConfig.	enablePhysicalKey)
			left = AppConfig.mInputData[AppConfig.curPlayer];
		// Replaces the player's input rather than merging with it, although the turbo bits below
		// still apply on top.
		if (specialCtrl > 0)
			left = specialCtrl;

		if (GameConfig.ekeyTurbo
				&& GameConfig.eTurboClicked) {
			if (turbo != 0)
				left |= GameConfig.ekey;
			else
				left &= ~GameConfig.ekey;
		}

		if (GameConfig.fkeyTurbo
				&& GameConfig.fTurboClicked) {
			if (turbo != 0)
				left |= GameConfig.fkey;
			else
				left &= ~GameConfig.fkey;
		}

		// The A to D turbo keys are tested through GameConfig's helper with their own argument
		// values, while E and F read their flag pairs directly.
		if (GameConfig
				.isTurboKeyEnableAndClicked(64)) {
			if (turbo != 0)
				left |= GameConfig.akey;
			else
				left &= ~GameConfig.akey;
		}

		if (GameConfig
				.isTurboKeyEnableAndClicked(128)) {
			if (turbo != 0)
				left |= GameConfig.bkey;
			else
				left &= ~GameConfig.bkey;
		}

		if (GameConfig
				.isTurboKeyEnableAndClicked(256)) {
			if (turbo != 0)
				left |= GameConfig.ckey;
			else
				left &= ~GameConfig.ckey;
		}

		if (GameConfig
				.isTurboKeyEnableAndClicked(512)) {
			if (turbo != 0)
				left |= GameConfig.dkey;
			else
				left &= ~GameConfig.dkey;
		}

		// Written back before onFrameUpdate, which sends it this frame and may consume it.
		if (AppConfig.enablePad
				|| AppConfig.	enablePhysicalKey) {
			AppConfig.	mInputData[AppConfig.curPlayer] = left;
			fbaAct.onFrameUpdate(left);
		}

		// Runs even when neither input source is enabled, so the override lasts at most one frame
		// whether or not it was sent.
		if (specialCtrl > 0) {
			AppConfig.	mInputData[AppConfig.curPlayer] = 0;
			specialCtrl = 0;
		}

	}

	/**
	 * Only records the request; the load happens on the next running frame in the stepping code,
	 * and true is returned without checking the path. pausePlay is cleared so a later
	 * emuSetPause(false) can resume.
	 */
	@Override
	public boolean GameLoadState(String path) {
		AppConfig.log("GameLoadState:" + path);
		pausePlay = false;
		cmdToExecute = 1;
		statePath = path;
		return true;
	}

	/**
	 * Like GameLoadState: the save, together with its 320x180 thumbnail, happens on the next
	 * running frame.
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
	 * Called only by the one-argument constructor. Forcing multiThread before emuInit makes the
	 * core start in multi-thread mode and makes surfaceCreated start a separate game thread.
	 */
	@Override
	public void Initialise() {
		getHolder().addCallback(this);
		getHolder().setType(android.view.SurfaceHolder.SURFACE_TYPE_GPU);
		AppConfig.multiThread = true;

		// set can get focus
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();
		emuInit();
		frameCtrl.init();

		turbo = 0;
		configChanged = 0;
		AppConfig.log("surface Initialise");
	}

	boolean checkGLError(GL10 gl, String s) {
		boolean err = false;
		int error = gl.glGetError();
		if (error != GL10.GL_NO_ERROR) {
			AppConfig.log("glerror:" + error + " at " + s);
			err = true;
		}
		return err;
	}

	/**
	 * Stops both loops through isLive but does not join the threads; onClose joins them before
	 * calling this.
	 */
	@Override
	public int emuExit() {
		isLive = false;
		emuPause = true;
		int n = FbaEmu.deinit();
		AppConfig.log("emu_exit()" + n);

		return n;
	}

	@Override
	public boolean emuGetPause() {
		return emuPause;
	}

	/**
	 * The core is told 1 or 0 depending on multiThread; render quality is passed the same way. The
	 * view starts paused.
	 */
	@Override
	public int emuInit() {

		int n = AppConfig.multiThread ? FbaEmu.init(1) : FbaEmu.init(0);

		if (AppConfig.renderQuality) {
			FbaEmu.setGLQuality(1);
		} else {
			FbaEmu.setGLQuality(0);
		}

		isLive = true;
		emuPause = true;

		AppConfig.log("emu_init():" + n);
		return n;
	}

	/**
	 * Any loaded ROM is unloaded first. Only a return of 0 counts as success: the core's video
	 * size is read, the path is recorded, the per-game ini named after the ROM without its
	 * extension is loaded, and the frame-skip mode is applied. On any other return, romLoaded
	 * stays false.
	 */
	@Override
	public int emuLoadRom(String path) {

		emuUnload();
		int n = FbaEmu.loadRom(path, this.getContext());
		if (n == 0) {
			
			if (AppConfig.enableAudio) {
				FbaEmu.setSoundEnable(1);
			} else {
				FbaEmu.setSoundEnable(0);
			}

			gameW = FbaEmu.getVideoWidth();
			gameH = FbaEmu.getVideoHeight();
			Log.d("debug", "video size:" + gameW + " " + gameH);

			romLoaded = true;
			isLive = true;
			AppConfig.lastRomPath = path;
			
			GameConfig.romOrient = FbaEmu.getRomInfo("", 0);
	        GameConfig.loadGameConfig(fbaAct, AppConfig.CONFIG_PATH+AppConfig.getNameNoExt(AppConfig.lastRomPath)+".ini", 1);
	        frameCtrl.setControlMode(GameConfig.frameSkip);
	        
			
			//view will be updated in drawthread
			
			viewChanged=true;
			AppConfig.log("emuLoadrom:" + path + n);
		}

		return n;
	}

	@Override
	public int emuLoadState(String path) {
		int n = FbaEmu.loadState(path);
		AppConfig.log("emu_loadstate:" + n);
		return n;
	}

	/**
	 * Assumes the core still holds a running game: it refreshes the video size and marks the ROM
	 * loaded without calling loadRom.
	 */
	@Override
	public int emuResumeLast() {

		gameW = FbaEmu.getVideoWidth();
		gameH = FbaEmu.getVideoHeight();
		AppConfig.log("video size:" + gameW + " " + gameH);

		romLoaded = true;
		isLive = true;
		AppConfig.log("emuResumeLast");
		return 0;
	}

	@Override
	public boolean emuRomLoaded() {
		return romLoaded;
	}

	@Override
	public int emuSaveState(String path) {
		int n = FbaEmu.saveState(path);
		AppConfig.log("emu_savestate:" + n);
		return n;
	}

	@Override
	public void emuScreenShot() {
		// taken by the draw thread
		cmdToExecute = 3;
	}

	/**
	 * Ignored with no ROM or while the user pause is active; callers that must pause clear
	 * pausePlay first.
	 */
	@Override
	public void emuSetPause(boolean pause) {
		if (!romLoaded || pausePlay)
			return;
		emuPause = pause;

		AppConfig.log("emuSetPause:" + pause);
	}

	/**
	 * Status 2 is the only value that lets frames advance, and it also sends the core a resume
	 * command.
	 */
	@Override
	public void emuSetStatus(int status) {
		actStatus = status;
		if (status == 2) {
			FbaEmu.setControl(FbaEmu.CONTROL_TYPE_STATUS, FbaEmu.CONTROL_CMD_RESUME);
		}
	}

	@Override
	public void emuSpecialCtrl(int mode) {

		specialCtrl = mode;
	}

	/**
	 * lastRomPath is cleared even when nothing was loaded.
	 */
	@Override
	public int emuUnload() {
		int n = 0;
		if (romLoaded) {
			romLoaded = false;
			emuPause = true;
			n = FbaEmu.unloadRom();
			AppConfig.log("emu_unload" + n);
		}
		AppConfig.lastRomPath = "";
		return n;
	}

	/**
	 * Reapplies sound, frame skip and the destination rectangle; the projection itself is rebuilt
	 * later on the GL thread through viewChanged.
	 */
	@Override
	public void emuUpdateConfig() {
		if (romLoaded) {
			if (AppConfig.enableAudio) {
				FbaEmu.setSoundEnable(1);
			} else {
				FbaEmu.setSoundEnable(0);
			}
		}

		frameCtrl.setControlMode(GameConfig.frameSkip);
		UpdateGamePadRect();

		configChanged = 4;
		viewChanged=true;
	}

	/**
	 * Returns the first free name_N.png with N from 0 to 31 (if _0 and _1 exist, _2 is chosen), or
	 * null when all 32 exist, in which case the caller skips the shot.
	 */
	String getScreenShotPath() {
		String path = null;
		String saveName = AppConfig.getNameNoExt(AppConfig.lastRomPath);

		int cnt = 0;
		for (cnt = 0; cnt < 32; ++cnt) {
			String picpath = AppConfig.SNAP_PATH + saveName + "_" + cnt
					+ ".png";
			if (!new File(picpath).exists()) {
				break;
			}
		}

		if (cnt < 32) {
			path = AppConfig.SNAP_PATH + saveName + "_" + cnt + ".png";

			AppConfig.log("picpath:" + path);
		}

		return path;
	}

	/**
	 * One pass of the game thread. When idle, it sleeps 20 ms and notifies signal. When running,
	 * it applies input and any pending load or save, then runs one core loop. A save also writes a
	 * thumbnail beside the state, so "x.sta" gets "x.sta.png" scaled to 320x180.
	 */
	void nexFrame() {
		if (!romLoaded || actStatus != 2 || emuPause) {
			try {
				Thread.sleep(20);

				synchronized (signal) {
					signal.notify();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return;
		}

		processTurboKey();

		if (cmdToExecute == 1) {
			FbaEmu.loadState(statePath);
			cmdToExecute = 0;
		} else if (cmdToExecute == 2) {
			FbaEmu.saveState(statePath);

			Bitmap bmp = Bitmap.createBitmap(gameW, gameH, Bitmap.Config.RGB_565);
			FbaEmu.drawBmp(bmp);
			saveBitmapToFile(bmp, statePath + ".png", 320, 180);

			bmp.recycle();

			cmdToExecute = 0;
		}

		frameCtrl.frameSkipControl();
		FbaEmu.coreLoop(1);

	}

	// if single thread
	void nexFrameAndDraw(GL10 gl) {
		// Single-thread variant run by the draw thread: it draws only when coreLoop returns 1, but
		// swaps on every pass, so the view change also reaches the screen while idle.
		if (!romLoaded || actStatus != 2 || emuPause) {
			emuDraw(gl, false);
			egl.eglSwapBuffers(display, surface);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return;
		}

		processTurboKey();

		if (cmdToExecute == 1) {
			FbaEmu.loadState(statePath);
			cmdToExecute = 0;
		} else if (cmdToExecute == 2) {
			FbaEmu.saveState(statePath);

			Bitmap bmp = Bitmap.createBitmap(gameW, gameH, Bitmap.Config.RGB_565);
			FbaEmu.drawBmp(bmp);
			saveBitmapToFile(bmp, statePath + ".png", 320, 180);

			bmp.recycle();

			cmdToExecute = 0;
		}

		frameCtrl.frameSkipControl();
		if (1 == FbaEmu.coreLoop(1)) {
			emuDraw(gl, false);
		}
		egl.eglSwapBuffers(display, surface);
	}

	/**
	 * Order matters: the loops are stopped and both threads joined before the core is unloaded and
	 * deinitialised, so no thread is inside FbaEmu when it is torn down; then the activity
	 * finishes.
	 */
	@Override
	public void onClose() {
		AppConfig.log("onClose");
		synchronized (signal) {
			signal.notifyAll();
		}
		pausePlay = false;
		emuSetPause(true);
		isLive = false;

		try {
			if (drawThread != null)
				drawThread.join();

			if (gameThread != null)
				gameThread.join();
			gameThread = null;
			drawThread = null;
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		emuUnload();
		emuExit();
		((Activity) getContext()).finish();
	}

	/**
	 * Pauses the core before the load dialog opens, with pausePlay cleared so the pause is not
	 * ignored.
	 */
	@Override
	public void onLoadState() {
		AppConfig.log("onLoadState");
		pausePlay = false;
		emuSetPause(true);

		StateManager sm = new StateManager(fbaAct,
				AppConfig.lastRomPath);
		sm.setHandler(this);
		sm.showLoadStateDlg();
	}

	/**
	 * Toggles the pause and mirrors it in pausePlay: from running it returns true with both flags
	 * set, and the next call clears both and returns false.
	 */
	@Override
	public boolean onPausePlay() {
		AppConfig.log("onPausePlay");
		boolean p = !emuPause;
		emuPause = p;
		pausePlay = p;
		return p;
	}

	/**
	 * lastRomPath is read as the argument before emuLoadRom's unload clears it, so the same ROM is
	 * reloaded, and the game is then unpaused.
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
	public void onSaveState() {
		AppConfig.log("onSaveState");
		pausePlay = false;
		emuSetPause(true);

		StateManager sm = new StateManager(fbaAct,
				AppConfig.lastRomPath);
		sm.setHandler(this);
		sm.showSaveStateDlg();
	}

	/**
	 * The landscape flag follows the view's aspect only when screenOrientation is 0; otherwise the
	 * configured orientation is kept. Either way the destination rectangle is recomputed.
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
	 * Draw thread body: EGL is created here so that the context is current on this thread. In
	 * multi-thread mode it draws and swaps about every 10 ms while the game thread steps the core;
	 * otherwise it steps and draws each pass. Screenshots are saved at the game's native size,
	 * unscaled. EGL is released once isLive turns false.
	 */
	@Override
	public void run() {

		InitEGL();
		GL10 gl = myGL;
		initGL(gl);
		FbaEmu.init(1);

		AppConfig.log("drawThread start");
		while (isLive) {
			if (AppConfig.multiThread) {
				emuDraw(gl, true);
				egl.eglSwapBuffers(display, surface);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				nexFrameAndDraw(gl);
			}
			
			if (cmdToExecute == 3) {
				String picpath = getScreenShotPath();
				if (null != picpath) {
					Bitmap bmp = Bitmap.createBitmap(gameW, gameH, Bitmap.Config.RGB_565);
					FbaEmu.drawBmp(bmp);
					saveBitmapToFile(bmp, picpath, 0, 0);

					bmp.recycle();
				}
				cmdToExecute = 0;
			}

		}
		AppConfig.log("drawThread end");
		ExitEGL();
	}

	/**
	 * Returns 0 only when the stream closes successfully, and -1 if the file can't be created or
	 * opened or the close fails; a failed flush is only logged. Positive W and H rescale the image
	 * with filtering before PNG encoding.
	 */
	public int saveBitmapToFile(Bitmap bmp, String filename, int W, int H) {
		int ret = -1;
		File file = new File(filename);

		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
			return ret;
		}
		FileOutputStream outStream;
		try {
			outStream = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return ret;
		}

		if (W > 0 && H > 0) {
			Bitmap bmp0 = Bitmap.createScaledBitmap(bmp, W, H, true);
			bmp0.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		} else {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		}

		// 写入数据
		try {
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 关闭文件流
		try {
			outStream.close();
			ret = 0;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Only records the new size; the viewport and projection follow on the draw thread's next
	 * pass.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder surface, int arg1, int w, int h) {

		screenW = w;
		screenH = h;
		viewChanged = true;
	}

	/**
	 * isLive is set here only when a ROM is loaded. The game thread is started first, in
	 * multi-thread mode only, then the draw thread, which sets up EGL.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		if (romLoaded) {
			isLive = true;
		}
		
		if (AppConfig.multiThread) {
			gameThread = new Thread() {
				@Override
				public void run() {
					AppConfig.log("gameThread start");
					while (isLive) {
						nexFrame();
					}
					AppConfig.log("gameThread end");
				}
			};
			gameThread.start();
		}
		drawThread = new Thread(this);
		drawThread.start();

		AppConfig.log("surfaceCreated()...");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Both thread loops exit on their next check and are joined here, so the draw thread has
		// released EGL at its end before the surface goes, and none runs beside the next pair.
		isLive = false;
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
	 * Reads the current framebuffer back at screen size as RGBA, 4 bytes per pixel (3,686,400
	 * bytes at 1280x720), into GLBits; it needs the GL context current on the calling thread.
	 */
	void takeScreenShot(GL10 gl) {// save screenshot

		// .Screenshot - allocate our buffers and bitmap
		GLPixels = ByteBuffer.allocateDirect(screenW * screenH * 4).order(
				ByteOrder.nativeOrder());
		GLBits = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.ARGB_8888);

		GLES11.glReadPixels(0, 0, GLBits.getWidth(), GLBits.getHeight(),
				GLES11.GL_RGBA, GLES11.GL_UNSIGNED_BYTE, GLPixels);
		GLBits.copyPixelsFromBuffer(GLPixels);

	}

	/**
	 * Sets the viewport and an orthographic range so that the core's unit quad, spanning -0.5 to
	 * 0.5, lands on the mode's rectangle; a wider range gives a smaller image. In 1:1 mode, a
	 * 1280x720 screen and a 320x240 game give x ±2.0 and y ±1.5, so the quad covers 320x240
	 * pixels.
	 */
	public void updateView(GL10 gl) {
		// Sets the current view port to the new size.
		myGL.glViewport(0, 0, screenW, screenH);// Reset The Current Viewport

		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		if (GameConfig.screenMode == AppConfig.SCREEN_MODE_FULL) {// fullscreen
			GLU.gluOrtho2D(gl, -0.5f, 0.5f, -0.5f, 0.5f);
		} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_ORIGIN) {// 1:1
			GLU.gluOrtho2D(gl, screenW * -0.5f / gameW, screenW * 0.5f / gameW,
					screenH * -0.5f / gameH, screenH * 0.5f / gameH);
		} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO4TO3) {// 4:3
			// With a 1280x720 screen the x range is ±1280*1.5/2880 ≈ ±0.667, so the quad spans 960
			// of 1280 pixels at full height, which is 4:3.
			if (AppConfig.landscape) {
				GLU.gluOrtho2D(gl,
						screenW * -1.5f / (screenH * 4),
						screenW * 1.5f / (screenH * 4), -0.5f, 0.5f);
			} else {
				GLU.gluOrtho2D(gl,
						-0.5f, 0.5f, screenH * -2.0f / (screenW * 3),
						screenH * 2.0f / (screenW * 3));
			}
		} else if (GameConfig.screenMode == AppConfig.SCREEN_MODE_RATIO3TO4) {// 3:4
			if (AppConfig.landscape) {
				GLU.gluOrtho2D(gl,
						screenW * -2.0f / (screenH * 3),
						screenW * 2.0f / (screenH * 3), -0.5f, 0.5f);
			} else {
				GLU.gluOrtho2D(gl,
						-0.5f, 0.5f, screenH * -1.5f / (screenW * 4),
						screenH * 1.5f / (screenW * 4));
			}
		} else if (AppConfig.landscape) {// ratio
			// Compares the game and screen aspects by cross-multiplying: a wider game widens the y
			// range (bars above and below), otherwise the x range widens. A 320x240 game on
			// 1280x720 takes the second branch, with x ±0.667, so it is drawn 960 pixels wide,
			// matching UpdateGamePadRect.
			if (gameW * screenH > gameH * screenW) {
				GLU.gluOrtho2D(gl,
						-0.5f, 0.5f, gameW * -0.5f * screenH
								/ (gameH * screenW), gameW * 0.5f * screenH
								/ (gameH * screenW));
			} else {
				GLU.gluOrtho2D(gl,
						gameH * -0.5f * screenW / (gameW * screenH), gameH
								* 0.5f * screenW / (gameW * screenH), -0.5f,
						0.5f);
			}
		} else {// portrait ratio
			// Portrait keeps full width and stretches the y range: a 320x240 game on 720x1280
			// gives about ±1.185, or 540 pixels of height.
			GLU.gluOrtho2D(
					gl,
					-0.5f,
					0.5f,
					gameW * -0.5f * screenH / (gameH * screenW),
					gameW * 0.5f * screenH / (gameH * screenW));
		}

		// Select The Modelview Matrix
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		// Reset The Modelview Matrix
		gl.glLoadIdentity();
	}
	
	/**
	 * Monitor notified by the game thread's idle pass and by onClose.
	 */
	final Object signal = new Object();

}
