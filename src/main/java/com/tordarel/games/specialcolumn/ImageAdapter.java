/*
 * Turns an array of drawable resource IDs into Gallery items, each an inflated ImageView layout
 * that is reused through a ViewHolder stored in its tag.
 */
package com.tordarel.games.specialcolumn;

import com.tordarel.games.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	private LayoutInflater inflate = null;
	/**
	 * getCount and getView both read this array, so its length sets how many items exist.
	 */
	private int[] drawables = new int[0];
	Context mContext;

	public ImageAdapter(Context context) {
		this.inflate = LayoutInflater.from(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		return drawables.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the resource ID.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflate.inflate(R.layout.layout_item, null);

			viewHolder = new ViewHolder(this);
			viewHolder.image_iv = (ImageView) convertView
					.findViewById(R.id.image_iv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.image_iv.setImageResource(drawables[position]);
		// GalleryFlow reads this 120x106 size from the layout params to centre its transform.
		convertView.setLayoutParams(new Gallery.LayoutParams(120, 106));
		return convertView;
	}

}
