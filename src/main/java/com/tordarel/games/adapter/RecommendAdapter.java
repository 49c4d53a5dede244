/*
 * Feeds a Gallery with image tiles loaded through ImageLoader from an array of paths, and makes
 * the range effectively endless once there are three or more images. Each position picks its path
 * by position % imagePaths.length. getNum gives a far-off position that maps to the first image,
 * which leaves room to scroll both ways.
 */
package com.tordarel.games.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.tordarel.games.R;
import com.tordarel.games.tools.LayoutSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendAdapter extends BaseAdapter {
	private LayoutSize ls = new LayoutSize();
	private int num = 7;
	private Context mContext;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private String[] imagePaths;

	/**
	 * Sets only the count; no paths, loader or display options are stored.
	 */
	public RecommendAdapter(Context context, int num) {
		mContext = context;
		this.num = num;
	}

	public RecommendAdapter(Context context, ImageLoader imageLoader,
			String[] imagePaths, DisplayImageOptions options) {
		mContext = context;
		this.imagePaths = imagePaths;
		this.imageLoader = imageLoader;
		this.options = options;
		this.num = this.imagePaths.length;
	}

	// With three or more images the gallery scrolls endlessly.
	public int getCount() {
		if (this.num >= 3) {
			return Integer.MAX_VALUE;
		}
		return this.num;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * num * 100 is a multiple of num, so that position maps to imagePaths[0]; for 4 images, 400 %
	 * 4 = 0. Returns 0 when the count is finite.
	 */
	public int getNum() {
		if (this.num >= 3) {
			return (this.num) * 100;
		}
		return 0;

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.recommend_item_layout, null);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView.findViewById(R.id.game_imgbg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The modulo wraps huge positions back into the array: with 4 paths, position 401 shows
		// imagePaths[1].
		imageLoader.displayImage(
				this.imagePaths[position % this.imagePaths.length], holder.iv,
				this.options);
		convertView.setLayoutParams(new Gallery.LayoutParams(LayoutSize
				.getRecommendcfFrameWidth(), LayoutSize.getRecommendcfFrameHeight()));
		return convertView;
	}

	public final class ViewHolder {
		public ImageView iv;
	}

}
