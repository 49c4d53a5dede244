package com.zenverex.input;

/**
 * Receives raw PCM samples as they are read from the microphone: the buffer and the count read.
 */
public interface OnRawDataListener {

	public void update(short[] data, int length);
}
