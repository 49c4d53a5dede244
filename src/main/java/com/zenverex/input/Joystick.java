package com.zenverex.input;

/**
 * Turns an analog position into four direction presses. Each axis runs from -128 to 127; past
 * THRESHOLD either way its direction is pressed and the opposite one released, inside it both are
 * released. Up is negative y.
 */
public abstract class Joystick {

	public static final int THRESHOLD = 64;

	final int keyUp, keyDown, keyLeft, keyRight;

	public Joystick(int keyUp, int keyDown, int keyLeft, int keyRight) {
		this.keyUp = keyUp;
		this.keyDown = keyDown;
		this.keyLeft = keyLeft;
		this.keyRight = keyRight;
	}

	public void update(int player, int x, int y) {
		axis(player, x, keyLeft, keyRight);
		axis(player, y, keyUp, keyDown);
	}

	private void axis(int player, int value, int keyMinus, int keyPlus) {
		if (value <= -THRESHOLD) {
			release(player, keyPlus);
			press(player, keyMinus);
		} else if (value >= THRESHOLD) {
			release(player, keyMinus);
			press(player, keyPlus);
		} else {
			release(player, keyMinus | keyPlus);
		}
	}

	public abstract void press(int player, int keys);

	public abstract void release(int player, int keys);
}
