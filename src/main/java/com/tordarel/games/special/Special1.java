/*
 * Screen variant that runs the inherited setup with init(1), then gives the layout_special
 * container the hot-recommend background.
 */
package com.tordarel.games.special;

import com.tordarel.games.R;
import android.os.Bundle;
import android.widget.LinearLayout;

public class Special1 extends Special{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(1);
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout_special);
		layout.setBackgroundResource(R.drawable.background_hot_recommend);
	}
}
