package com.veltavo.input;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The emulated microphone: records from the device microphone for the core, which reads it after
 * JNIdc.setupMic.
 */
public class SipEmulator {

	static final int SAMPLE_RATE = 11025;

	AudioRecord record;

	public void startRecording() {
		int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		record.startRecording();
	}
}
