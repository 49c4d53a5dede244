/*
 * Checks the album screens and their pagers. Clicking an album's gallery item opens the details
 * screen and records that game's name in GameParameter. Both ViewPagerAdapter classes are tested
 * by swiping from a large position in both directions, and after each swipe the page for position
 * p is expected to be pages.get(p % n) and attached to the pager.
 */
package com.tordarel.games.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.GameParameter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

	@Before
	public void setUp() {
		Host.setUp();
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	/**
	 * Builds the album through create, start and resume, clicks one gallery position, and expects
	 * a DetailsActivity start with the game's name stored in GameParameter.
	 */
	private static void opens(Class<? extends Activity> album, int position, String game) {
		Activity a = Robolectric.setupActivity(album);
		Gallery gallery = (Gallery) a.findViewById(R.id.gallery_flow);
		gallery.performItemClick(null, position, 0);
		assertEquals(DetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(game, GameParameter.getGameName());
	}

	@Test
	public void eachAlbumListsItsGamesAndOpensTheirDetails() {
		// Special1 and Special3 are clicked at 400 plus an index. Special2, whose gallery holds
		// exactly 2 items, is clicked at plain position 1.
		opens(Special1.class, 400 + 2, "打击者1945");
		opens(Special2.class, 1, "真侍魂");
		opens(Special3.class, 400 + 3, "合金弹头X");
		assertEquals(2, ((Gallery) Robolectric.setupActivity(Special2.class).findViewById(R.id.gallery_flow)).getCount());
	}

	@Test
	public void pagersOfTwoAndThreePagesSwipeBothWays() {
		// Special2 only supplies a context for building pagers. Each round replaces its content
		// view with a new pager.
		Activity a = Robolectric.setupActivity(Special2.class);
		for (int n = 2; n <= 3; n++) {
			// Kind 0 uses this package's ViewPagerAdapter and kind 1 uses the one in
			// specialcolumn, and both get the same checks.
			for (int kind = 0; kind < 2; kind++) {
				List<View> pages = new ArrayList<View>();
				for (int i = 0; i < n; i++) {
					pages.add(new TextView(a));
				}
				ViewPager pager = new ViewPager(a);
				a.setContentView(pager);
				PagerAdapter adapter = kind == 0 ? new ViewPagerAdapter(pages)
						: new com.tordarel.games.specialcolumn.ViewPagerAdapter(pages);
				pager.setAdapter(adapter);
				// n * 100 (200 or 300) is a multiple of n, so it maps to page 0. The steps +1, +1,
				// -1, -1, -1 end at n * 100 - 1, one position below the start.
				pager.setCurrentItem(n * 100, false);
				for (int step : new int[] { 1, 1, -1, -1, -1 }) {
					pager.setCurrentItem(pager.getCurrentItem() + step, false);
					shadowOf(Looper.getMainLooper()).idle();
					// For n = 2, position 202 needs page 0 attached again after pages 0 and 1 have
					// been shown.
					assertSame(pager, pages.get(pager.getCurrentItem() % n).getParent());
				}
			}
		}
	}
}
