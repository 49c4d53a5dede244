package com.zenverex.emu.afba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewRootImpl;
import android.widget.ListView;

import com.tordarel.games.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameListActTest {

	GameListAct act;

	static void file(File f, int size) throws Exception {
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[size]);
		out.close();
	}

	/** Waits for a rescan started with a list mode (it runs on a worker thread). */
	void waitForList() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		do {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		} while (act.prgDialog != null && act.prgDialog.isShowing());
	}

	List<String> titles() {
		List<String> list = new ArrayList<String>();
		for (Object o : act.listItem) {
			list.add((String) ((HashMap) o).get("GameTitle"));
		}
		return list;
	}

	int row(String title) {
		return titles().indexOf(title);
	}

	void chooseList(int position) {
		act.menuBtn.performClick();
		ListView groups = (ListView) act.popupWindow.getContentView().findViewById(R.id.lv_list);
		groups.performItemClick(null, position, position);
	}

	void longClickItem(String title, int item) {
		ListView list = (ListView) act.findViewById(R.id.filelist);
		list.getOnItemLongClickListener().onItemLongClick(list, null, row(title), row(title));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void listsFoldersAndRomsFiltersKeepsFavouritesDeletesAndOpensTheDetail() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File dir = new File(app.getCacheDir(), "roms");
		new File(dir, "sub").mkdirs();
		file(new File(dir, "sub/x.zip"), 10);
		file(new File(dir, "kof97.zip"), 2048);
		file(new File(dir, "sf2.zip"), 100);
		file(new File(dir, "other.zip"), 100);
		file(new File(dir, "neogeo.zip"), 100);
		file(new File(dir, "pgm.zip"), 100);
		file(new File(dir, "readme.txt"), 100);
		app.getSharedPreferences("com.zenverex.tvbox_preferences", 0).edit().putString(AppConfig.KEY_LAST_DIR, dir.getPath()).commit();
		AppConfig.curListMode = AppConfig.ROMS_MODE_ALL;

		act = Robolectric.buildActivity(GameListAct.class).setup().get();
		waitForList();
		// up row, the folder, the ROMs under the names of listcn.txt, with sizes
		List<String> titles = titles();
		assertEquals(5, titles.size());
		assertEquals(app.getString(R.string.upLevelDir), titles.get(0));
		assertEquals("sub", titles.get(1));
		assertTrue(titles.contains("拳皇97") && titles.contains("街头霸王2"));
		assertEquals("NULL", titles.get(4));
		assertEquals("kof97.zip  (2.0 KB)", ((HashMap) act.listItem.get(row("拳皇97"))).get("GameName"));
		assertEquals("other.zip  (100 Bytes)", ((HashMap) act.listItem.get(4)).get("GameName"));

		// by board: CPS1
		chooseList(3);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitForList();
		assertEquals(2, titles().size());
		assertEquals("街头霸王2", titles().get(1));
		// by type: fight
		chooseList(4);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitForList();
		assertEquals(3, titles().size());

		// a favourite is listed under my favourites until it is removed
		chooseList(0);
		waitForList();
		longClickItem("拳皇97", 0);
		chooseList(2);
		waitForList();
		assertEquals(2, titles().size());
		assertEquals("拳皇97", titles().get(1));
		longClickItem("拳皇97", 1);
		waitForList();
		assertEquals(1, titles().size());

		// delete a file
		chooseList(0);
		waitForList();
		longClickItem("NULL", 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForList();
		assertFalse(new File(dir, "other.zip").exists());
		assertEquals(-1, row("NULL"));

		// a folder opens, the up row goes back, a ROM opens its detail
		ListView list = (ListView) act.findViewById(R.id.filelist);
		list.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new File(dir, "sub").getPath(), act.curDir);
		assertEquals(2, titles().size());
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(dir.getPath(), act.curDir);
		// a long press on a ROM shows its operations and its release opens nothing
		Host.key(act, KeyEvent.KEYCODE_DPAD_DOWN);
		list.setSelection(row("拳皇97"));
		ViewRootImpl root = act.getWindow().getDecorView().getViewRootImpl();
		root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		AlertDialog operations = ShadowAlertDialog.getLatestAlertDialog();
		root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(operations.isShowing());
		assertNull(shadowOf(act).getNextStartedActivity());
		operations.dismiss();
		list.performItemClick(null, row("拳皇97"), row("拳皇97"));
		Intent detail = shadowOf(act).getNextStartedActivity();
		assertEquals(GameDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(new File(dir, "kof97.zip").getPath(), detail.getStringExtra("romPath"));
		assertEquals("拳皇97", detail.getStringExtra("romTitle"));
	}
}
