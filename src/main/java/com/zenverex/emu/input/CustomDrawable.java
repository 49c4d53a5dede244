package com.zenverex.emu.input;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One control of the on-screen pad: the drawable resId drawn into a bitmap, its place and scale on
 * the screen, and id, the key bits it stands for. The finger holding it is pointer (-1 none).
 * Places are kept per button count ("profile") and orientation (0 landscape, 1 portrait) in the
 * preferences as "x,y,scale,alpha".
 */
public class CustomDrawable {

	public int id;
	public boolean visible = true;
	public int pointer = -1;

	private final Context context;
	private final String name;
	private final Bitmap bitmap;
	private final Rect bounds = new Rect();
	private float scale = 1.0f;
	private int alpha = 100;

	public CustomDrawable(Context context, int resId, int id) {
		this.context = context;
		this.id = id;
		this.name = context.getResources().getResourceEntryName(resId);
		Drawable d = context.getResources().getDrawable(resId);
		bitmap = Bitmap.createBitmap(Math.max(d.getIntrinsicWidth(), 1),
				Math.max(d.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		d.draw(new Canvas(bitmap));
		setPosition(0, 0);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Rect getBounds() {
		return bounds;
	}

	public int getWidth() {
		return (int) (bitmap.getWidth() * scale);
	}

	public int getHeight() {
		return (int) (bitmap.getHeight() * scale);
	}

	public void setPosition(int x, int y) {
		bounds.set(x, y, x + getWidth(), y + getHeight());
	}

	public void setCenter(int x, int y) {
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
	}

	public Point getCenter() {
		return new Point(bounds.centerX(), bounds.centerY());
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float value) {
		scale = value;
		setPosition(bounds.left, bounds.top);
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int value) {
		alpha = value;
	}

	public void setVisibility(boolean value) {
		visible = value;
	}

	SharedPreferences prefs() {
		return context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
	}

	String key(int profile, int orient) {
		return "pad_" + name + "_" + profile + "_" + orient;
	}

	/**
	 * False when nothing is kept for this profile and orientation.
	 */
	public boolean load(int profile, int orient) {
		String value = prefs().getString(key(profile, orient), null);
		if (value == null)
			return false;
		String[] v = value.split(",");
		scale = Float.parseFloat(v[2]);
		alpha = Integer.parseInt(v[3]);
		setPosition(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
		return true;
	}

	public void save(int profile, int orient) {
		prefs().edit().putString(key(profile, orient),
				bounds.left + "," + bounds.top + "," + scale + "," + alpha).commit();
	}

	/**
	 * Forgets the places kept for the profile.
	 */
	public void reset(int profile) {
		prefs().edit().remove(key(profile, 0)).remove(key(profile, 1)).commit();
	}
}
