package com.tordarel.games.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

	private static void key(FragmentMainActivity a, int code) {
		a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int bg(FragmentMainActivity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void dpadMovesBetweenTheFourPagesAndBackOpensTheExitDialog() {
		FragmentMainActivity a = Host.shell();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.getFragmentManager().findFragmentById(R.id.fragment_container) != null);
		assertEquals(R.drawable.titlebar_item_focus, bg(a, R.id.rm_titlebar_recomment));
		assertEquals(View.VISIBLE, a.findViewById(R.id.recommend_cf).getVisibility());

		key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(R.drawable.titlebar_item_focus, bg(a, R.id.rm_titlebar_classify));
		assertEquals(R.drawable.titlebar_item, bg(a, R.id.rm_titlebar_recomment));
		assertTrue(a.findViewById(R.id.classify_cf).isShown());
		assertFalse(a.findViewById(R.id.recommend_cf).isShown());
		key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(a.findViewById(R.id.mygame_cf).isShown());
		key(a, KeyEvent.KEYCODE_DPAD_UP);
		key(a, KeyEvent.KEYCODE_DPAD_UP);
		key(a, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(R.drawable.titlebar_item_focus, bg(a, R.id.rm_titlebar_setting));
		assertTrue(a.findViewById(R.id.set_rl).isShown());
		key(a, KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(View.GONE, a.findViewById(R.id.ll_title).getVisibility());

		a.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.ib_enter).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void clockWifiAndPadIcons() throws Exception {
		FragmentMainActivity a = Host.shell();
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_shoubing).getVisibility());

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
		key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(a.mp_recommend.isPlaying());
		a.sp.edit().putBoolean("openMusic", false).commit();
		key(a, KeyEvent.KEYCODE_DPAD_UP);
		assertFalse(a.mp_recommend.isPlaying());
	}
}
