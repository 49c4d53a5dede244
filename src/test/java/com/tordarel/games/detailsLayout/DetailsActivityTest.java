/*
 * Opens DetailsActivity for a game chosen through GameParameter, with or without a saved MyGamesdb
 * row, and checks which buttons and texts the row's download state leads to. It also checks that
 * praising a game saves a flag on its row and shows a counter that hides again.
 */
package com.tordarel.games.detailsLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.tools.GameParameter;

import java.time.Duration;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

	private FinalDb db;

	@Before
	public void setUp() {
		Host.setUp();
		// Rows saved through this handle are the ones the details screen reads when it opens, as
		// the assertions below rely on.
		db = FinalDb.create(RuntimeEnvironment.getApplication(), "mygame.db");
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	private DetailsActivity open(String name) {
		// The screen takes the game name from GameParameter, so it has to be set before the
		// activity is built.
		GameParameter.setGameName(name);
		return Robolectric.setupActivity(DetailsActivity.class);
	}

	private void row(String name, String state) {
		MyGamesdb g = new MyGamesdb();
		g.setName(name);
		g.setDownParameter(state);
		db.save(g);
	}

	private static int shown(DetailsActivity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void showsPicturesSizeAndTheButtonTheRowImplies() {
		// With no row for the game, the screen offers download and hides play; the size and
		// picture count come from the game's own data.
		DetailsActivity a = open("美少女战士");
		assertEquals("13.50MB", ((TextView) a.findViewById(R.id.game_size)).getText().toString());
		DetailsViewFlow flow = (DetailsViewFlow) a.findViewById(R.id.viewflow);
		assertEquals(9, flow.getChildCount());
		assertEquals(View.VISIBLE, shown(a, R.id.down_ib));
		assertEquals(View.GONE, shown(a, R.id.play_ib));

		// State "1" is a queued game: the download button is replaced by the hide button and the
		// waiting text.
		row("美少女战士", "1");
		a = open("美少女战士");
		assertEquals(View.GONE, shown(a, R.id.down_ib));
		assertEquals(View.VISIBLE, shown(a, R.id.details_hide_btn));
		assertEquals("等待下载...", ((TextView) a.findViewById(R.id.percent_tv)).getText().toString());

		// State "0" counts as installed, so the screen offers play instead of download.
		row("打击者1945", "0");
		a = open("打击者1945");
		assertEquals(View.VISIBLE, shown(a, R.id.play_ib));
		assertEquals(View.GONE, shown(a, R.id.down_ib));
		// A game with no row and no assertion: this only checks that its screen opens without
		// throwing.
		open("拳皇97");
	}

	@Test
	public void praiseIsKeptOnce() {
		row("恐龙快打", "0");
		DetailsActivity a = open("恐龙快打");
		a.findViewById(R.id.praise_ib).performClick();
		assertEquals(View.VISIBLE, shown(a, R.id.praisenumber_tv));
		// The praise counter is still shown right after the click and hidden after 3.5 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertEquals(View.GONE, shown(a, R.id.praisenumber_tv));
		// get(0) needs the row saved at the start of the test; the click updates that row rather
		// than adding one.
		assertTrue(((MyGamesdb) db.findAllByWhere(MyGamesdb.class, "name=\"恐龙快打\"").get(0)).getIspraiseflag());
		// Once praised, the button can no longer take focus, so a remote cannot press it again.
		assertTrue(!a.findViewById(R.id.praise_ib).isFocusable());
	}
}
