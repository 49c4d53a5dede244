/*
 * Opens the main shell, moves to the category page with one DPAD_DOWN, and checks that its card
 * gallery has five cards. Clicking a card must start ClassifyItemDetailActivity with that card's
 * category name.
 */
package com.tordarel.games.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Gallery;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.ui.ClassifyItemDetailActivity;
import com.tordarel.games.ui.FragmentMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {

	@Before
	public void setUp() {
		Host.setUp();
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	@Test
	public void aCardOpensItsCategory() {
		FragmentMainActivity a = Host.shell();
		Host.key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		Gallery cards = (Gallery) a.findViewById(R.id.classify_cf);
		assertEquals(5, cards.getAdapter().getCount());
		// 打开时选中中间一张
		assertEquals(2, cards.getSelectedItemPosition());
		// The click is reported at position 1, so the intent carries the second card's name,
		// whichever child view is passed.
		cards.performItemClick(cards.getChildAt(0), 1, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ClassifyItemDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("飞行射击", next.getStringExtra("name"));
	}
}
