package com.tordarel.games.special;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> data;

	private boolean isLoop = true;
	private int pageCount;
	// The position each page's view was last added for.
	private int[] owners;

	public ViewPagerAdapter(List<View> data) {
		this.data = data;
		this.pageCount = data.size();
		this.owners = new int[pageCount];
		// Looping shows a page with a neighbour on each side, three views at once, so up to two
		// pages turn it off; this also keeps the modulo below from dividing by zero.
		if (this.pageCount <= 2) {
			isLoop = false;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int owner = position;
		position = isLoop ? position % pageCount : position;
		// The view stays when it has already been added again for another position.
		if (owners[position] == owner) {
			container.removeView(data.get(position));
		}
	}

	@Override
	public int getCount() {
		// A looping adapter reports an effectively endless count. With 4 pages, position 9 shows
		// page 9 % 4 = 1.
		return isLoop ? Integer.MAX_VALUE : data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int owner = position;
		position = isLoop ? position % pageCount : position;
		// The pager may add a position before removing an older one of the same page, whose view
		// moves here then.
		container.removeView(data.get(position));
		owners[position] = owner;
		container.addView(data.get(position));
		return data.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
