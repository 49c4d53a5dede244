/*
 * Screen variant that gives the layout_special container a gray background drawable before running
 * the inherited setup with init(3).
 */
package com.tordarel.games.special;

import com.tordarel.games.R;
import android.os.Bundle;
import android.widget.LinearLayout;

public class Special3 extends Special{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout_special);
		layout.setBackgroundResource(R.drawable.background_gray);
		init(3);
	}
}
