package com.tordarel.games.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.tordarel.games.Host;
import com.tordarel.games.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

	private static String started(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstLaunchGoesToTheGuideThenToTheShell() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals(GuideActivity.class.getName(), started(splash));
		assertTrue(splash.isFinishing());

		RuntimeEnvironment.getApplication().getSharedPreferences("IsGuided", Context.MODE_PRIVATE).edit()
				.putBoolean("has_guided", true).commit();
		splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals(FragmentMainActivity.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	@Before
	public void setUp() {
		Host.setUp();
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	@Test
	public void guidePagesMoveOnWithEnterAndStartRemembersIt() {
		GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
		View start = guide.mBtn;
		for (int i = 0; i < 3; i++) {
			assertEquals(View.GONE, start.getVisibility());
			guide.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertTrue(guide.getSharedPreferences("IsGuided", Context.MODE_PRIVATE).getBoolean("has_guided", false));
		assertEquals(FragmentMainActivity.class.getName(), started(guide));
		assertTrue(guide.isFinishing());
	}
}
