package com.tordarel.games.detailsLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one picture of a DetailsAdapter at a time and moves on by itself every time span. The
 * pictures within mSideBuffer of the shown one are kept ready; the indicator's dot follows.
 */
public class DetailsViewFlow extends FrameLayout {
	private DetailsAdapter adapter;
	private CircleFlowIndicator indicator;
	private int mSideBuffer = 2;
	private long timeSpan = 3000;
	private int position;
	private final SparseArray<View> views = new SparseArray<View>();

	private final Runnable autoFlow = new Runnable() {
		public void run() {
			setSelection(position + 1);
			postDelayed(this, timeSpan);
		}
	};

	public DetailsViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(DetailsAdapter adapter) {
		this.adapter = adapter;
	}

	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setCount(adapter.getImageCount());
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setSelection(int position) {
		this.position = position;
		for (int i = views.size() - 1; i >= 0; i--) {
			if (Math.abs(views.keyAt(i) - position) > mSideBuffer) {
				removeView(views.valueAt(i));
				views.removeAt(i);
			}
		}
		for (int p = Math.max(0, position - mSideBuffer); p <= position + mSideBuffer; p++) {
			if (views.get(p) == null) {
				views.put(p, adapter.getView(p, null, this));
				addView(views.get(p));
			}
			views.get(p).setVisibility(p == position ? VISIBLE : INVISIBLE);
		}
		if (indicator != null) {
			indicator.setCurrent(position % adapter.getImageCount());
		}
	}

	public void startAutoFlowTimer() {
		removeCallbacks(autoFlow);
		postDelayed(autoFlow, timeSpan);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(autoFlow);
		super.onDetachedFromWindow();
	}
}
