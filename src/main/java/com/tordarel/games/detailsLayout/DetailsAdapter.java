package com.tordarel.games.detailsLayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The game's pictures for DetailsViewFlow, endless: position p shows picture p % count.
 */
public class DetailsAdapter extends BaseAdapter {
	private Context mContext;
	private ImageLoader imageLoader;
	private String[] imagePaths;
	private DisplayImageOptions options;

	public DetailsAdapter(Context context, ImageLoader imageLoader, String[] imagePaths, DisplayImageOptions options) {
		mContext = context;
		this.imageLoader = imageLoader;
		this.imagePaths = imagePaths;
		this.options = options;
	}

	public int getCount() {
		return Integer.MAX_VALUE;
	}

	/** 图片的真实数量 */
	public int getImageCount() {
		return imagePaths.length;
	}

	public Object getItem(int position) {
		return imagePaths[position % imagePaths.length];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageLoader.displayImage(imagePaths[position % imagePaths.length], iv, options);
		return iv;
	}
}
