/*
 * Holds an item's ImageView in its view tag so ImageAdapter finds it without findViewById on
 * reuse.
 */
package com.tordarel.games.specialcolumn;

import android.widget.ImageView;

public final class ViewHolder {
	
	final ImageAdapter imageAdapter ;
	public ImageView image_iv;

	public ViewHolder(ImageAdapter imageAdapter) {
		super();
		this.imageAdapter = imageAdapter;
	}
	

}
