/*
 * Fills the database with five games in different download states and the current game, plus an
 * empty zip for each in the download folder, then reaches MyGameFragment with two DPAD_DOWN
 * presses. It checks the list order, the delete mode with its storage card, and deleting through a
 * long-press confirm. Gallery positions are 1200 plus an index, and the five games and the delete
 * tile repeat every six positions.
 */
package com.tordarel.games.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.db.GameDatadb;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.ui.FragmentMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyGameFragmentTest {

	private FinalDb db;
	private FragmentMainActivity a;
	private MyGameFragment page;
	private Gallery gallery;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		db = FinalDb.create(RuntimeEnvironment.getApplication(), "mygame.db");
		// 已安装, 等待, 下载中, 已下载, 已安装 (当前游戏)
		game("三国志", "0");
		game("斑鸠", "1");
		game("泡泡龙2", "2");
		game("街头霸王2", "3");
		game("名将", "0");
		GameDatadb current = new GameDatadb();
		// This row makes 名将 the current game, which the list puts first.
		current.setGamename("名将");
		db.save(current);
		// Robolectric counts 4096-byte blocks: 131072 blocks make 512 MB in total and 98304 free
		// make 384 MB. That leaves 128 MB used, as the card below shows.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 131072, 98304, 98304);

		a = Host.shell();
		Host.key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		Host.key(a, KeyEvent.KEYCODE_DPAD_DOWN);
		for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
			if (f instanceof MyGameFragment) {
				page = (MyGameFragment) f;
			}
		}
		gallery = page.mygame_cf;
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	private void game(String name, String state) throws Exception {
		MyGamesdb g = new MyGamesdb();
		g.setName(name);
		g.setDownParameter(state);
		// The delete toast reports this size as 2M.
		g.setSize("2560");
		// Port 1 has no server, so no game here can download anything.
		g.setDownPath("http://127.0.0.1:1/files/" + name + ".zip");
		db.save(g);
		// An empty zip for each game, so a deletion has a file to remove; the cache dir string
		// already ends with a separator.
		new File(DownTool.getMyCacheDir("") + name + ".zip").createNewFile();
	}

	private void select(int index) {
		// 1200 + index maps to list index (index mod 6), with the delete tile at 5. So 1201 is
		// 街头霸王2, 1204 is 三国志 and 1208 is 泡泡龙2.
		gallery.setSelection(1200 + index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (Object g : page.resultList) {
			names.add(((MyGamesdb) g).getName());
		}
		return names;
	}

	@Test
	public void listsLastPlayedFirstThenByStateAndOpensDetails() {
		// The current game comes first, then the states from "3" down to "0".
		assertEquals(java.util.Arrays.asList("名将", "街头霸王2", "泡泡龙2", "斑鸠", "三国志"), names());
		// 不是"街头霸王2 四大天王"的介绍
		select(1);
		assertEquals("街头霸王2：动作冒险类游戏。", ((TextView) a.findViewById(R.id.introduction_content)).getText().toString());
		gallery.performItemClick(gallery.getSelectedView(), 1201, 0);
		assertEquals(DetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The click stores the chosen game in GameParameter, which the details screen reads when
		// it opens.
		assertEquals("街头霸王2", GameParameter.getGameName());
	}

	@Test
	public void deleteModeShowsTheCardAndDeletesTheChosenGame() {
		select(5);
		gallery.performItemClick(gallery.getSelectedView(), 1205, 0);
		// Index 5 is the delete tile; clicking it switches the page into delete mode.
		assertTrue(page.delete);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ou).getVisibility());
		assertEquals("128M已用", ((TextView) a.findViewById(R.id.capacity_used_tv)).getText().toString());
		assertEquals("384M可用", ((TextView) a.findViewById(R.id.capacity_available_tv)).getText().toString());
		// 已用四分之一: 已用部分是条的四分之一; 删除格的剩余文字不与格子同色
		shadowOf(Looper.getMainLooper()).idle();
		View used = a.findViewById(R.id.capacity_used_ll);
		// 128 MB of 512 MB is a quarter, so the used bar is a quarter of its parent's width.
		assertEquals(((View) used.getParent()).getWidth() / 4, used.getWidth());
		View tile = gallery.getSelectedView();
		int tileColor = ((GradientDrawable) ((ImageView) tile.findViewById(R.id.game_icon)).getDrawable()).getColor().getDefaultColor();
		assertNotEquals(tileColor, ((TextView) tile.findViewById(R.id.surplus)).getCurrentTextColor());

		// 点删除格旁未选中的卡片
		gallery.performItemClick(gallery.getChildAt(1204 - gallery.getFirstVisiblePosition()), 1204, 0);
		assertEquals("成功删除三国志,空出了2M空间！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.findAllByWhere(MyGamesdb.class, "name=\"三国志\"").size());
		assertFalse(new File(DownTool.getMyCacheDir("") + "三国志.zip").exists());
		// Only 三国志 goes; the other four games stay listed.
		assertEquals(4, names().size());

		// Back leaves delete mode.
		a.onBackPressed();
		assertFalse(page.delete);
	}

	@Test
	public void longPressConfirmDeletesTheChosenDownloadAndStopsIt() {
		select(2 + 6);
		// 2 + 6 selects 泡泡龙2, the downloading game, one cycle further on.
		gallery.getOnItemLongClickListener().onItemLongClick(gallery, gallery.getSelectedView(), 1208, 0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.ib_delete_ok).performClick();
		assertEquals(0, db.findAllByWhere(MyGamesdb.class, "name=\"泡泡龙2\"").size());
		// Only the chosen game goes, not the current game at the head of the list.
		assertEquals(1, db.findAllByWhere(MyGamesdb.class, "name=\"名将\"").size());
		assertEquals("取消下载", ShadowToast.getTextOfLatestToast());
		// The running download is stopped through a broadcast with this action, the first one the
		// app sent in this test.
		assertEquals("shopReceiver", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}
}
