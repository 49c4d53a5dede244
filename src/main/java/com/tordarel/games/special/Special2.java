/*
 * Screen variant that sets the layout_special container's background to the no_background drawable
 * before running the inherited setup with init(2).
 */
package com.tordarel.games.special;

import com.tordarel.games.R;
import android.os.Bundle;
import android.widget.LinearLayout;

public class Special2 extends Special {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout_special);
		layout.setBackgroundResource(R.drawable.no_background);
		init(2);
	}
}
