package com.veltavo.emu;

import android.view.View;

import com.veltavo.input.SipEmulator;

import java.io.File;

/**
 * Stand-in for the second emulator's core binding (a native library that is not built here). It
 * emulates nothing: it keeps what the front end hands it (the disc image, whether it runs, the
 * controllers, microphone and VMU, the screen mode, the on-screen stick and the last input), so a
 * run can read what reached the core. Frames are counted while it runs.
 */
public final class JNIdc {

	public static String disc;
	public static boolean running;
	public static boolean osdHidden;
	public static int widescreen;
	public static int frames;
	public static boolean[] controllers;
	public static SipEmulator mic;
	public static View vmu;
	public static int[] kcode = { 0xFFFF, 0xFFFF, 0xFFFF, 0xFFFF };
	public static int[] lt = new int[4], rt = new int[4], jx = new int[4], jy = new int[4];
	public static float[][] vjoy = new float[13][4];

	/** Loads the disc image: a file that exists, else none. */
	public static void init(String file) {
		disc = file != null && new File(file).isFile() ? file : null;
		running = false;
	}

	/** Runs (or resumes) the loaded disc. */
	public static void run(GL2JNIView view) {
		running = disc != null;
	}

	public static void pause() {
		running = false;
	}

	public static void stop() {
		running = false;
		disc = null;
	}

	public static void rendframe() {
		if (running)
			frames++;
	}

	public static void kcode(int[] kcode, int[] lt, int[] rt, int[] jx, int[] jy) {
		JNIdc.kcode = kcode.clone();
		JNIdc.lt = lt.clone();
		JNIdc.rt = rt.clone();
		JNIdc.jx = jx.clone();
		JNIdc.jy = jy.clone();
	}

	public static void vjoy(int id, float x, float y, float w, float h) {
		vjoy[id] = new float[] { x, y, w, h };
	}

	public static void initControllers(boolean[] devices) {
		controllers = devices.clone();
	}

	public static void setupMic(SipEmulator sip) {
		mic = sip;
	}

	public static void setupVmu(View view) {
		vmu = view;
	}

	public static void widescreen(int on) {
		widescreen = on;
	}

	public static void hide_osd() {
		osdHidden = true;
	}
}
