package com.zenverex.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;

import com.veltavo.emu.GL2JNIView;
import com.veltavo.emulator.GL2JNIActivity;
import com.veltavo.input.Gamepad;
import com.zenverex.emu.utils.GameSirEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The headset pad: PCM from the microphone (Robolectric's AudioRecord, fed by the test) decoded
 * into keys and axes.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetPadTest {
	/** The microphone: the samples the test queues, then silence. */
	final ConcurrentLinkedQueue<Short> mic = new ConcurrentLinkedQueue<Short>();
	final List<String> events = new ArrayList<String>();
	short level = 1000;

	final AudioProcess.OnSendKeyListener listener = new AudioProcess.OnSendKeyListener() {
		public void onSendKeyDown(int key) { add("down " + key); }
		public void onSendKeyUp(int key) { add("up " + key); }
		public void onSendMotion(int[] axes) { add("motion " + axes[0] + " " + axes[1] + " " + axes[2] + " " + axes[3]); }
		public void onProductId(long id, int crc) { }
		public void onConnected() { add("connected"); }
		public void onDisconnected() { add("disconnected"); }
	};

	@Before
	public void microphone() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i < size; i++) {
					Short s = mic.poll();
					data[offset + i] = s == null ? 0 : s;
				}
				return size;
			}
		});
	}

	@After
	public void silence() {
		ShadowAudioRecord.clearSource();
	}

	void add(String event) {
		synchronized (events) {
			events.add(event);
		}
	}

	/** A half-wave of n samples, the other sign than the last. */
	void half(int n) {
		level = (short) -level;
		for (int i = 0; i < n; i++)
			mic.add(level);
	}

	/**
	 * A frame as the decoder reads it: a gap, long half-waves (a 1 each) for the preamble, one 0
	 * (two short half-waves), then the 62 bits from bit 61 down, and a gap that closes the last.
	 */
	void send(int preamble, long bits) {
		half(20);
		for (int i = 0; i < preamble; i++)
			half(7);
		half(3);
		half(3);
		for (int b = 61; b >= 0; b--) {
			if ((bits >> b & 1) != 0) {
				half(7);
			} else {
				half(3);
				half(3);
			}
		}
		half(20);
	}

	/** The frame of the pressed keys (bits of the key word) and the four axes. */
	static long frame(int pressed, int... axes) {
		long keys = ~pressed & 0xffff;
		return ((keys & 0xff) << 9) | ((keys >> 8) << 18) | ((long) axes[2] << 27) | ((long) axes[3] << 36)
				| ((long) axes[1] << 45) | ((long) axes[0] << 54);
	}

	void expect(String... expected) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			synchronized (events) {
				if (events.size() >= expected.length || System.currentTimeMillis() > end) {
					assertEquals(List.of(expected), events);
					events.clear();
					return;
				}
			}
			Thread.sleep(10);
		}
	}

	@Test
	public void aPluggedHeadsetsPcmGivesTheKeyItEncodes() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BaseHeadsetPlugReceiver receiver = new BaseHeadsetPlugReceiver(activity) {
			public void onSendKeyDown(int key) { listener.onSendKeyDown(key); }
			public void onSendKeyUp(int key) { listener.onSendKeyUp(key); }
			public void onSendMotion(int axis, int value) { add("axis " + axis + " " + value); }
			public void onProductId(long id, int crc) { }
			public void onConnected() { listener.onConnected(); }
			public void onDisconnected() { listener.onDisconnected(); }
		};
		// a listener for the raw samples, set before the headset is plugged in
		final AtomicInteger samples = new AtomicInteger();
		receiver.setDataListener((data, length) -> samples.addAndGet(length));
		BaseHeadsetPlugReceiver.register(activity, receiver);
		activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
		shadowOf(Looper.getMainLooper()).idle();
		expect("connected");

		send(12, frame(1 << AudioProcess.SP_A_IN, 128, 128, 128, 200));
		expect("axis 0 128", "axis 1 128", "axis 2 128", "axis 3 200", "down " + GameSirEvent.KEYCODE_BUTTON_A);
		assertTrue(samples.get() > 0);
		send(12, frame(0, 128, 128, 128, 200));
		expect("up " + GameSirEvent.KEYCODE_BUTTON_A);

		activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
		shadowOf(Looper.getMainLooper()).idle();
		expect("disconnected");
		BaseHeadsetPlugReceiver.unregister(activity, receiver);
	}

	/** Waits until player 1's buttons are the given active-low bits. */
	static void expectButtons(int bits) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (GL2JNIView.kcode_raw[0] != bits && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertEquals(Integer.toHexString(bits), Integer.toHexString(GL2JNIView.kcode_raw[0]));
	}

	@Test
	public void theSecondFrontEndTakesTheHeadsetAsItsFirstPad() throws Exception {
		// a fresh start: no pad key has restored the key map yet
		Gamepad.map = new int[4][];
		GL2JNIView.kcode_raw[0] = 0xFFFF;
		ActivityController<GL2JNIActivity> game = Robolectric.buildActivity(GL2JNIActivity.class,
				new Intent("com.reciast.LAUNCH_ROM", Uri.parse("/none.cdi"))).setup();
		try {
			game.get().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
			shadowOf(Looper.getMainLooper()).idle();

			// the headset's A (the console pad's B, 0x2, in the standard map) stays held while the
			// sticks rest and START goes down
			int a = 1 << AudioProcess.SP_A_IN;
			send(12, frame(a, 128, 128, 128, 128));
			send(12, frame(a | 1 << AudioProcess.SP_START_IN, 128, 128, 128, 128));
			expectButtons(0xFFFF & ~0x2 & ~Gamepad.BTN_START);
			// the second stick up presses Y, back at rest it lets go of Y alone
			send(12, frame(a, 128, 128, 128, 0));
			expectButtons(0xFFFF & ~0x2 & ~Gamepad.BTN_Y);
			send(12, frame(a | 1 << AudioProcess.SP_START_IN, 128, 128, 128, 128));
			expectButtons(0xFFFF & ~0x2 & ~Gamepad.BTN_START);
			send(12, frame(0, 128, 128, 128, 128));
			expectButtons(0xFFFF);
		} finally {
			game.pause();
		}
	}

	@Test
	public void theDecoderTakesOnlyWholeFramesAndReportsChanges() throws Exception {
		AudioProcess process = new AudioProcess(listener);
		int size = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		process.start(new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, size), size);
		int start = 1 << AudioProcess.SP_START_IN;
		// a 1 where a separator must be 0 (bit 53), or a preamble of no more than eight ones: no frame
		send(12, frame(start, 1, 2, 3, 4) | 1L << 53);
		send(8, frame(start, 1, 2, 3, 4));
		// a whole frame: its axes, and the key that went down
		send(12, frame(start, 1, 2, 3, 4));
		expect("motion 1 2 3 4", "down " + GameSirEvent.KEYCODE_BUTTON_START);
		// a key held gives no new event; a second key and a release do
		send(12, frame(start | 1, 1, 2, 3, 4));
		send(12, frame(1, 1, 2, 3, 4));
		send(12, frame(0, 1, 2, 3, 4));
		expect("motion 1 2 3 4", "down " + GameSirEvent.KEYCODE_DPAD_UP, "motion 1 2 3 4",
				"up " + GameSirEvent.KEYCODE_BUTTON_START, "motion 1 2 3 4", "up " + GameSirEvent.KEYCODE_DPAD_UP);
		process.stop();
		assertTrue(!process.isRecording());
	}
}
