package com.tordarel.games.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tordarel.games.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Grid adapter of one category's games: one picture per cell, the chosen cell marked.
 */
public class ClassifyItemDetailAdapter extends BaseAdapter {
	private Context mContext;
	private String category;
	private String[] imagePaths;
	private int selected = -1;

	public ClassifyItemDetailAdapter(Context context, String category, String[] imagePaths) {
		mContext = context;
		this.category = category;
		this.imagePaths = imagePaths;
	}

	/** 标记选中的格子 */
	public void setNotifyDataChange(int selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}

	public int getCount() {
		return imagePaths.length;
	}

	public Object getItem(int position) {
		return imagePaths[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		iv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 180));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setPadding(6, 6, 6, 6);
		iv.setBackgroundResource(position == selected ? R.drawable.titlebar_item_focus : R.drawable.no_background);
		iv.setContentDescription(category);
		ImageLoader.getInstance().displayImage(imagePaths[position], iv);
		return iv;
	}
}
