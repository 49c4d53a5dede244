package com.veltavo.input;

import com.veltavo.emu.GL2JNIView;
import com.zenverex.input.Joystick;

class  HeadsetJoystick extends Joystick
{
final HeadsetPlugReceiver receiver  ;
	HeadsetJoystick(HeadsetPlugReceiver receiver,
            int deadZone,
            int middle,
            int threshold,
            int frequence) {
		super(deadZone, middle, threshold, frequence);
		this.receiver =  receiver; 
		
		

	}

	/**
	 * Like handleKey, a press clears the key bit and a release sets it.
	 */
	@Override
	public void press(int index, int key) {
		GL2JNIView.kcode_raw[index] &= ~key;
		
	}

	@Override
	public void release(int index, int key) {
		GL2JNIView.kcode_raw[index] |= key;
	}
	
}
