/*
 * Checks one category's grid screen. The "name" extra becomes the title and the grid holds 6
 * games. D-pad moves give the selected cell the focus background and turn the others back to
 * no_background, and clicking a cell records its game and opens details.
 */
package com.tordarel.games.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.GameParameter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassifyItemDetailActivityTest {

	@Before
	public void setUp() {
		Host.setUp();
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	@Test
	public void gridOfTheCategoryMarksTheChosenCellAndOpensDetails() {
		// The "name" extra names the category whose games fill the grid.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyItemDetailActivity.class).putExtra("name", "激情竞速");
		ClassifyItemDetailActivity a = Robolectric.buildActivity(ClassifyItemDetailActivity.class, intent).setup().get();
		assertEquals("激情竞速", ((TextView) a.findViewById(R.id.detail_item_title)).getText().toString());
		GridView grid = (GridView) a.findViewById(R.id.gridview_classify);
		assertEquals(6, grid.getCount());

		// Activity.dispatchKeyEvent reaches the focused view, so the grid must hold focus first.
		grid.requestFocus();
		// Two down/up pairs of right presses are sent, and the expected selection afterwards is 1.
		for (int i = 0; i < 2; i++) {
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
		}
		// Runs what the selection posted, such as the background changes.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, grid.getSelectedItemPosition());
		assertEquals(R.drawable.titlebar_item_focus, shadowOf(grid.getChildAt(1).getBackground()).getCreatedFromResId());
		// Cell 0 loses its mark, so only one cell shows the focus background.
		assertEquals(R.drawable.no_background, shadowOf(grid.getChildAt(0).getBackground()).getCreatedFromResId());

		// Clicking cell 1 stores that cell's game name in GameParameter before DetailsActivity
		// starts.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals(DetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1000英里大师赛车2", GameParameter.getGameName());
	}
}
