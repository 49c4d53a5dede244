package com.zenverex.emu.afba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.zenverex.emu.fba.FbaActivity;
import com.zenverex.emu.fba.FbaEmu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

	@Test
	public void showsTheRomItsShotsAndSlotsAndStartsOrLoadsIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File dir = new File(app.getCacheDir(), "detail");
		dir.mkdirs();
		new FileOutputStream(new File(dir, "kof97.zip")).close();
		app.getSharedPreferences("com.zenverex.tvbox_preferences", 0).edit().putString(AppConfig.KEY_LAST_DIR, dir.getPath()).commit();
		AppConfig.curListMode = AppConfig.ROMS_MODE_ALL;
		GameListAct list = Robolectric.buildActivity(GameListAct.class).setup().get();
		while (list.prgDialog.isShowing()) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		// a screenshot and a saved slot 1 of this ROM
		Bitmap shot = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(AppConfig.SNAP_PATH + "kof97_0.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		String slot = AppConfig.STATE_PATH + "kof97.0";
		FbaEmu.setKeyState(0, 0x123);
		FbaEmu.saveState(slot);
		FbaEmu.setKeyState(0, 0);

		ListView rows = (ListView) list.findViewById(R.id.filelist);
		rows.performItemClick(null, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		GameDetail detail = Robolectric.buildActivity(GameDetail.class, open).setup().get();
		assertEquals("拳皇97", ((TextView) detail.findViewById(R.id.tvGameTitle)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.tvGameText)).getText().toString().endsWith("\nunknown\nkof97.zip"));
		assertTrue(detail.hasScreenShot);
		assertEquals(1, detail.galleryAdapter.getCount());
		GridView slots = (GridView) detail.findViewById(R.id.gridview);
		assertEquals(8, slots.getAdapter().getCount());
		assertEquals(slot, slots.getAdapter().getItem(0));
		assertEquals("", slots.getAdapter().getItem(1));

		detail.findViewById(R.id.btnGameStart).performClick();
		Intent start = shadowOf(detail).getNextStartedActivity();
		assertEquals(FbaActivity.class.getName(), start.getComponent().getClassName());
		assertEquals(new File(dir, "kof97.zip").getPath(), start.getStringExtra("romPath"));
		assertEquals(0, start.getIntExtra("startMode", -1));
		// the mapped start key, pressed and released once, starts it once
		assertTrue(AppConfig.enablePhysicalKey);
		Host.key(detail, AppConfig.keyMap[0][1]);
		assertEquals(FbaActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(detail).getNextStartedActivity());

		slots.getOnItemLongClickListener().onItemLongClick(slots, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent load = shadowOf(detail).getNextStartedActivity();
		assertEquals(1, load.getIntExtra("startMode", -1));
		assertEquals(slot, load.getStringExtra("statePath"));

		// the game starts from the slot
		FbaActivity game = Robolectric.buildActivity(FbaActivity.class, load).setup().get();
		long end = System.currentTimeMillis() + 10000;
		while (FbaEmu.readByte(4) != 0x23 || FbaEmu.readByte(5) != 0x01) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.word_yes).performClick();
		assertTrue(game.isFinishing());
	}
}
