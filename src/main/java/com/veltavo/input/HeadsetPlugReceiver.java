/*
 * Turns a plugged-in headset's microphone into controller input for the current player. On a plug
 * broadcast that reports a microphone, it broadcasts an intent, waits a second and starts capture
 * into an AudioProcess; on unplug it stops capture and hides the controller window. AudioProcess
 * calls back with key and motion events, which write the shared key bits, trigger values and stick
 * positions in GL2JNIView before each pushInput. The handlers use activity, which only the
 * Activity constructor sets.
 */
package com.veltavo.input;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.veltavo.emu.GL2JNIView;
import com.veltavo.emu.JNIdc;
import com.veltavo.emulator.GL2JNIActivity;
import com.zenverex.input.AudioProcess;
import com.zenverex.input.AudioProcess.OnSendKeyListener;
import com.zenverex.input.Joystick;

// redirect headset things into key events
public class HeadsetPlugReceiver extends BroadcastReceiver implements
		OnSendKeyListener {
	public static final boolean DEBUG = true;
	private AudioProcess audioProcess;
	private AudioRecord audioRecord;
	private static final int FREQUENCY = 44100;
	private static final int CHANNEL = 2;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	private GL2JNIActivity activity;

	/**
	 * press and release below write kcode_raw at the index that update passes, here player.
	 */
	private Joystick joystick = new HeadsetJoystick(this, 512, 4, 1024, 2);
	private int player = 0;
	private boolean leftAnalogMoved = false;
	private boolean rightAnalogMoved = false;
	private int[] leftDirs = new int[2];
	private int[] rightDirs = new int[2];

	public HeadsetPlugReceiver() {

	}

	public HeadsetPlugReceiver(Activity activity) {

		this.activity = (GL2JNIActivity) activity;

	}

	void handleKey(int keyAndroidCode, boolean isDown) {
		JNIdc.hide_osd();
		// The key map is restored on the first input, as for a pad's first key.
		activity.checkRestoreKeymap();
		// Each map row holds pairs: even index is the Android key code, odd index the bit mask;
		// the first match wins.
		for (int i = 0; i < Gamepad.map[player].length; i = i + 2) {
			if (Gamepad.map[player][i + 0] == keyAndroidCode) {
				if (isDown) {
					// The AXIS_LT and AXIS_RT bits also drive the analog triggers, set to the full
					// 255 on press.
					if (Gamepad.map[player][i + 1] == Gamepad.AXIS_LT) {
						GL2JNIView.lt[player] = 255;
					} else if (Gamepad.map[player][i + 1] == Gamepad.AXIS_RT) {
						GL2JNIView.rt[player] = 255;
					}
					// Key bits are active-low: clearing a bit marks it pressed, setting it
					// releases.
					GL2JNIView.kcode_raw[player] &= ~Gamepad.map[player][i + 1];
				} else {
					if ((Gamepad.map[player][i + 1] == Gamepad.AXIS_LT)
							|| (Gamepad.map[player][i + 1] == Gamepad.AXIS_RT)) {
						// Releasing either trigger key zeroes both analog triggers.
						GL2JNIView.lt[player] = GL2JNIView.rt[player] = 0;

					}
					GL2JNIView.kcode_raw[player] |= Gamepad.map[player][i + 1];
				}
				break;
			}
		}
		GL2JNIView.pushInput();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// State 0 is unplug and 1 is plug; audioProcess being null means capture is off, which
		// keeps a repeated plug broadcast from starting a second capture.
		if (intent.hasExtra("state")) {
			if (intent.getIntExtra("state", 0) == 0) {
				if (audioProcess != null) {
					stopCapture();
					onDisconnected();
					activity.updateControllerWindow(false);
				}
			} else if (intent.getIntExtra("state", 0) == 1) {
				if (intent.getIntExtra("microphone", 0) == 1
						&& audioProcess == null) {
					Intent xijitentent = new Intent();
					xijitentent.setAction("zenverex_open_ation");
					xijitentent.putExtra("open", true);
					activity.sendBroadcast(xijitentent);
					try {
						// This pause blocks the receiver's thread for one second after the
						// broadcast and before capture starts.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					startCapture();
					onConnected();
					
				}
			}
		}
	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onDisconnected() {


	}

	@Override
	public void onSendKeyDown(int keyCode) {
		activity.updateControllerWindow(true);
		handleKey(keyCode, true);
		Log.d("debug","keydown:"+keyCode);

	}

	@Override
	public void onSendKeyUp(int keyCode) {

		handleKey(keyCode, false);
	}

	

	@Override
	public void onSendMotion(int[] datas) {
		// Values are centred on 128: a reading of 200 gives jx 72, and vjoy slot 12 moves half
		// that, 36, from its initial X.
		GL2JNIView.jx[player] = datas[0] - 128;
		GL2JNIView.jy[player] = datas[1] - 128;
		GL2JNIView.vjoy[12][0] = GL2JNIView.vjoyInitPosX
				+ GL2JNIView.jx[player] / 2;
		GL2JNIView.vjoy[12][1] = GL2JNIView.vjoyInitPosY
				+ GL2JNIView.jy[player] / 2;
		JNIdc.vjoy(12, GL2JNIView.vjoy[12][0], GL2JNIView.vjoy[12][1],
				GL2JNIView.vjoy[12][2], GL2JNIView.vjoy[12][3]);

		// The second pair goes to joystick.update for the same player.
		int jx = datas[2] - 128;
		int jy = datas[3] - 128;
		 joystick.update(player, jx, jy);
		GL2JNIView.pushInput();
	}

	@Override
	public void onProductId(long data, int type) {

	}

	public void startCapture() {
		// Stopping first clears both fields, so a new AudioRecord and AudioProcess are normally
		// built here.
		stopCapture();
		int bufSize = AudioRecord.getMinBufferSize(FREQUENCY, CHANNEL, ENCODING);
			if (audioRecord == null)
				audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
						FREQUENCY, CHANNEL, ENCODING, bufSize);

			if (audioProcess == null) {
				audioProcess = new AudioProcess(this);
				audioProcess.frequence = FREQUENCY;
			}
			audioProcess.start(audioRecord, bufSize);
		

	}

	public void stopCapture() {
		if (audioProcess != null) {
			audioProcess.stop();
			// Nulling both fields lets onReceive and startCapture treat capture as off.
			audioProcess = null;
			audioRecord = null;
		}
	}


}
