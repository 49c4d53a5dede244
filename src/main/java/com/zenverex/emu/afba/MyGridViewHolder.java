package com.zenverex.emu.afba;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one cell of the states / IPS grid.
 */
public class MyGridViewHolder {
	public ImageView image;
	public TextView title;
	public TextView check;
}
