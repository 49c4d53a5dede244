/*
 * Drives the main shell as a TV remote would, through Host.key. Down and up cycle four pages, each
 * with its title highlighted and its content focused, center opens the page's item, and back shows
 * an exit dialog that finishes the shell. Further tests cover the clock and the wifi and pad
 * icons, music following the "openMusic" preference, loading and timers across a busy main thread
 * and across destroy, and fragments restored after recreation.
 */
package com.tordarel.games.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.fragment.ClassifyFragment;
import com.tordarel.games.fragment.MyGameFragment;
import com.tordarel.games.fragment.RecommentFragment;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FragmentMainActivityTest {

	@Before
	public void setUp() {
		Host.setUp();
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	/**
	 * Reads the drawable resource a view's background was created from, to compare with R.drawable
	 * ids.
	 */
	private static int bg(FragmentMainActivity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void dpadShowsEachPageWithTheFocusOkOpensItsItemAndBackOpensTheExitDialog() throws Exception {
		// Saves one game to mygame.db before the shell starts, so My Games has an item for center
		// to open.
		MyGamesdb game = new MyGamesdb();
		game.setName("三国志");
		game.setDownParameter("0");
		FinalDb.create(RuntimeEnvironment.getApplication(), "mygame.db").save(game);
		FragmentMainActivity a = Host.shell();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.titlebar_item_focus, bg(a, R.id.rm_titlebar_recomment));

		// 向下: 分类, 我的游戏, 设置, 推荐; 再向上: 设置, 我的游戏, 分类, 推荐
		int[] pages = { R.id.classify_cf, R.id.mygame_cf, R.id.set_rl, R.id.recommend_cf };
		// pages, titles and opens line up by page index.
		int[] titles = { R.id.rm_titlebar_classify, R.id.rm_titlebar_mygame, R.id.rm_titlebar_setting, R.id.rm_titlebar_recomment };
		Class<?>[] opens = { ClassifyItemDetailActivity.class, DetailsActivity.class, SetActivity.class, DetailsActivity.class };
		// Four downs visit pages 0 to 3, wrapping from settings to recommend, then four ups visit
		// 2, 1, 0, 3. step < 4 chooses down.
		int[] order = { 0, 1, 2, 3, 2, 1, 0, 3 };
		for (int step = 0; step < order.length; step++) {
			int page = order[step];
			Host.key(a, step < 4 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
			assertEquals(R.drawable.titlebar_item_focus, bg(a, titles[page]));
			assertTrue(a.findViewById(pages[page]).isShown());
			assertTrue(a.findViewById(pages[page]).hasFocus());
			Host.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
			// getNextStartedActivity takes the start it returns, so each step checks only its own
			// launch.
			assertEquals(opens[page].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		// From the recommend page, up and then left leave the title bar GONE.
		Host.key(a, KeyEvent.KEYCODE_DPAD_UP);
		Host.key(a, KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(View.GONE, a.findViewById(R.id.ll_title).getVisibility());

		Host.key(a, KeyEvent.KEYCODE_BACK);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.ib_enter).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void clockWifiAndPadIcons() throws Exception {
		FragmentMainActivity a = Host.shell();
		// Sleeping in wall-clock time gives the shell's timers time to post, and idle then runs
		// what they posted. The clock must show two-digit hours and minutes.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
		// With no pad reported to the host, the pad icon stays INVISIBLE.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_shoubing).getVisibility());

		// A connected wifi broadcast shows the icon, and a disconnected one makes it GONE, not
		// INVISIBLE.
		Intent on = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
		a.sendBroadcast(on);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv_wifi_state).getVisibility());
		Intent off = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, false, NetworkInfo.State.DISCONNECTED));
		a.sendBroadcast(off);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, a.findViewById(R.id.iv_wifi_state).getVisibility());
	}

	@Test
	public void musicFollowsTheSetting() {
		FragmentMainActivity a = Host.shell();
		// A page move with music on leaves the player playing.
		Host.key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(a.mp_recommend.isPlaying());
		// commit writes at once, so the next page move already sees music off and stops the
		// player.
		a.sp.edit().putBoolean("openMusic", false).commit();
		Host.key(a, KeyEvent.KEYCODE_DPAD_UP);
		assertFalse(a.mp_recommend.isPlaying());
	}

	@Test
	public void loadingEndsAndMusicStartsThoughTheMainThreadLagsAndTheTimersStopWithTheShell() throws Exception {
		// Built directly rather than through Host.shell, so this test does the destroy itself.
		ActivityController<FragmentMainActivity> shell = Robolectric.buildActivity(FragmentMainActivity.class).setup();
		FragmentMainActivity a = shell.get();
		// 主线程忙时进度计时器已走过第100次
		Thread.sleep(6500);
		// A single idle runs everything the timers posted during the sleep, and loading must still
		// end with music playing.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, a.findViewById(R.id.loading_rl).getVisibility());
		assertTrue(a.mp_recommend.isPlaying());

		// Waiting past a second after destroy gives any timer still running time to post again.
		// None of the four handlers may then hold its message.
		shell.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(1100);
		assertFalse(a.handler.hasMessages(1) || a.handler2.hasMessages(1) || a.handler3.hasMessages(0) || a.handler4.hasMessages(1));
	}

	@Test
	public void pagesTheSystemMakesAgainFromTheSavedStateWork() {
		Host.shell();
		// The recreated shell gets its fragments back from saved state, and the checks below run
		// on those restored fragments.
		FragmentMainActivity a = Host.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		List<Fragment> restored = a.getFragmentManager().getFragments();
		((RecommentFragment) restored.get(0)).recommend_cf.performItemClick(null, 1500 + 3, 0);
		assertEquals(DetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// 没有游戏: 只有删除格
		assertEquals(1, ((MyGameFragment) restored.get(1)).mygame_cf.getCount());
		// Index 3 is the classify fragment, which has 5 cells.
		assertEquals(5, ((ClassifyFragment) restored.get(3)).classify_cf.getCount());
	}
}
