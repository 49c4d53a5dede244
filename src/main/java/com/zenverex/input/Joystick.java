package com.zenverex.input;

/**
 * Turns an analog position into four direction presses. Each axis runs from -128 to 127; past
 * THRESHOLD either way its direction is pressed and the opposite one released, inside it both are
 * released. Up is negative y. Only keys this stick pressed for that player are released, so a key
 * held elsewhere stays held.
 */
public abstract class Joystick {

	public static final int THRESHOLD = 64;

	final int keyUp, keyDown, keyLeft, keyRight;
	final int[] held = new int[4];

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
		int key = value <= -THRESHOLD ? keyMinus : value >= THRESHOLD ? keyPlus : 0;
		int off = held[player] & (keyMinus | keyPlus) & ~key;
		if (off != 0)
			release(player, off);
		if (key != 0)
			press(player, key);
		held[player] = held[player] & ~off | key;
	}

	public abstract void press(int player, int keys);

	public abstract void release(int player, int keys);
}
