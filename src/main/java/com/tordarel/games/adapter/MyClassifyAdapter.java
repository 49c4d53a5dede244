package com.tordarel.games.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Gallery adapter of the category cards: each card is its picture with its title below.
 */
public class MyClassifyAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ImageView> mViewList;
	private int[] imageRes;
	private String[] titles;

	public MyClassifyAdapter(Context context, ArrayList<ImageView> viewList, int[] imageRes, String[] titles) {
		mContext = context;
		mViewList = viewList;
		this.imageRes = imageRes;
		this.titles = titles;
	}

	public int getCount() {
		return mViewList.size();
	}

	public Object getItem(int position) {
		return titles[position];
	}

	public long getItemId(int position) {
		return imageRes[position];
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = mViewList.get(position);
		if (image.getParent() != null) {
			return (View) image.getParent();
		}
		LinearLayout card = new LinearLayout(mContext);
		card.setOrientation(LinearLayout.VERTICAL);
		card.setGravity(Gravity.CENTER_HORIZONTAL);
		card.addView(image, new LinearLayout.LayoutParams(300, 360));
		TextView title = new TextView(mContext);
		title.setText(titles[position]);
		title.setTextColor(0xffffffff);
		title.setTextSize(22);
		card.addView(title);
		card.setLayoutParams(new Gallery.LayoutParams(320, 420));
		return card;
	}
}
