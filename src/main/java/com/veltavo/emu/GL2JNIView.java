package com.veltavo.emu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.veltavo.config.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game screen: loads the disc image into the core and runs it; the renderer draws the core's
 * frames. The static arrays hold each player's input, which pushInput hands to the core.
 */
public class GL2JNIView extends GLSurfaceView
{
	/** Buttons per player, active-low: all ones when nothing is pressed. */
	public static int[] kcode_raw = { 0xFFFF, 0xFFFF, 0xFFFF, 0xFFFF };
	/** Left stick per player, -126..126. */
	public static int[] jx = new int[4];
	public static int[] jy = new int[4];
	/** Analog triggers per player, 0..255. */
	public static int[] lt = new int[4];
	public static int[] rt = new int[4];
	/** On-screen controls as x, y, width, height; 12 is the analog stick, resting at vjoyInitPosX/Y. */
	public static float vjoyInitPosX = 24;
	public static float vjoyInitPosY = 280;
	public static float[][] vjoy = new float[13][4];
	static {
		vjoy[12] = new float[] { vjoyInitPosX, vjoyInitPosY, 64, 64 };
	}

	FpsPopup fpsPop;
	volatile boolean takeScreenshot;

	/**
	 * In editVjoyMode only the on-screen controls are laid out, and the core is not started.
	 */
	public GL2JNIView(Context context, Config config, String newFileName, boolean translucent,
			int depth, int stencil, boolean editVjoyMode)
	{
		super(context);
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, translucent ? 8 : 0, depth, stencil);
		if (translucent)
			getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setRenderer(new Renderer());
		JNIdc.init(newFileName);
		if (!editVjoyMode)
			JNIdc.run(this);
	}

	public static void pushInput() {
		JNIdc.kcode(kcode_raw, lt, rt, jx, jy);
	}

	public void setFpsDisplay(FpsPopup fpsPop) {
		this.fpsPop = fpsPop;
	}

	@Override
	public void onPause() {
		super.onPause();
		JNIdc.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		JNIdc.run(this);
	}

	/**
	 * The core has stopped: drawing ends.
	 */
	public void onStop() {
		super.onPause();
	}

	/**
	 * The next frame drawn is saved as a PNG in the home directory.
	 */
	public void screenGrab() {
		takeScreenshot = true;
	}

	class Renderer implements GLSurfaceView.Renderer
	{
		int width, height;
		int fpsFrames;
		long fpsStart;

		public void onDrawFrame(GL10 gl) {
			JNIdc.rendframe();
			if (takeScreenshot) {
				takeScreenshot = false;
				saveScreenshot(width, height);
			}
			fpsFrames++;
			long now = System.currentTimeMillis();
			if (now - fpsStart >= 1000) {
				final int fps = (int) (fpsFrames * 1000 / (now - fpsStart));
				fpsFrames = 0;
				fpsStart = now;
				if (fpsPop != null)
					post(new Runnable() { public void run() { fpsPop.setText(fps); }});
			}
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
			this.width = width;
			this.height = height;
			GLES20.glViewport(0, 0, width, height);
		}

		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			fpsStart = System.currentTimeMillis();
		}
	}

	void saveScreenshot(int width, int height) {
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.copyPixelsFromBuffer(pixels);
		// GL rows run bottom to top.
		Matrix flip = new Matrix();
		flip.preScale(1, -1);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
		File file = new File(Config.home_directory, "screenshot_" + System.currentTimeMillis() + ".png");
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			Log.e("GL2JNIView", "screenshot: " + e);
		}
	}
}
