/*
 * Checks the shell's recommended-tiles gallery: it starts on position 1501, and clicks far into
 * the gallery act as tiles of a 15-tile list, opening the details screen for a game tile and an
 * album screen for an album tile.
 */
package com.tordarel.games.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.special.Special1;
import com.tordarel.games.special.Special3;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.ui.FragmentMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommentFragmentTest {

	/**
	 * Points the store host at a local port nothing serves and gives the media player silent
	 * sounds.
	 */
	@Before
	public void setUp() {
		Host.setUp();
	}

	/**
	 * Destroys the shell that Host.shell built, clears the store setting and drains the main
	 * looper.
	 */
	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	@Test
	public void galleryOfFifteenTilesOpensDetailsOrAlbums() {
		FragmentMainActivity a = Host.shell();
		// Runs the tasks posted during setup so the gallery is filled and has its starting
		// selection.
		shadowOf(Looper.getMainLooper()).idle();
		Gallery gallery = (Gallery) a.findViewById(R.id.recommend_cf);
		assertEquals(1501, gallery.getSelectedItemPosition());

		// 1500 + 15 + 3 = 1518 is one lap past 1503, and 1518 mod 15 = 3, so the expected game is
		// that of tile 3.
		gallery.performItemClick(null, 1500 + 15 + 3, 0);
		assertEquals(DetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("洛克人2力量对决", GameParameter.getGameName());
		// 1508 mod 15 = 8, the tile that JsonToolTest reads as an album, so an album screen starts
		// instead of details.
		gallery.performItemClick(null, 1508, 0);
		assertEquals(Special3.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// 1510 mod 15 = 10, another album tile, which leads to a different album screen.
		gallery.performItemClick(null, 1510, 0);
		assertEquals(Special1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
