package com.tordarel.games.specialcolumn;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> data;

	private boolean isLoop = true;
	private int pageCount;

	public ViewPagerAdapter(List<View> data) {
		this.data = data;
		this.pageCount = data.size();
		// Zero or one page turns looping off, which also keeps the modulo below from dividing by
		// zero.
		if (this.pageCount <= 1) {
			isLoop = false;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		position = isLoop ? position % pageCount : position;
		container.removeView(data.get(position));
	}

	@Override
	public int getCount() {
		// A looping adapter reports an effectively endless count. With 3 pages, position 7 shows
		// page 7 % 3 = 1.
		return isLoop ? Integer.MAX_VALUE : data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		position = isLoop ? position % pageCount : position;
		container.addView(data.get(position));
		return data.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
