/*
 * Feeds GameDetail's Gallery with images from the activity's screenPaths, decoded at half
 * resolution and sized from its picHeight. When there are no screenshots it reports one item and
 * shows a placeholder drawable instead.
 */
package com.zenverex.emu.afba;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

class ImageAdapter extends BaseAdapter {
	int mGalleryItemBackground;
	int count = 0;
	final GameDetail gameDetail;

	public ImageAdapter(GameDetail gameDetail, Context c) {
		this.gameDetail = gameDetail;
		int identifier = c.getResources().getIdentifier(
				"gallery_background", "drawable",
				"com.zenverex.emu.afba");
		mGalleryItemBackground = identifier;
	}

	public void setDynamicCount(int cnt) {

	}

	public int getCount() {
		// Never zero, so the placeholder item still appears when no screenshots exist.
		return gameDetail.screenPaths.size() > 0 ? gameDetail.screenPaths.size() : 1;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new ImageView on each call and ignores convertView. inSampleSize 2 halves each
	 * dimension, and the width is 4/3 of picHeight, so a height of 120 gives a width of 160.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(gameDetail);
		
		if (gameDetail.hasScreenShot) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			i.setImageBitmap(BitmapFactory.decodeFile(
					(String) gameDetail.screenPaths.get(position), options));
		} else {
			i.setImageResource(R.drawable.no_screenshot);
		}
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		i.setLayoutParams(new Gallery.LayoutParams((4 * gameDetail.picHeight / 3),
				gameDetail.picHeight));
		i.setBackgroundResource(mGalleryItemBackground);

		return i;
	}

}
