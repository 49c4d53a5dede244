package com.tordarel.games.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.db.GameDatadb;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.tools.GameParameter;
import com.seleuco.mame4all.MAME4all;
import com.veltavo.emulator.GL2JNIActivity;
import com.veltavo.emulator.MainActivity;
import com.zenverex.emu.afba.Main;
import com.zenverex.emu.fba.FbaActivity;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunTheGameTest {

	private FinalDb db;
	private String roms;

	@Before
	public void setUp() {
		Host.setUp();
		db = FinalDb.create(RuntimeEnvironment.getApplication(), "mygame.db");
		roms = DownTool.getMyCacheDir("");
		DownTool.deleteFilesByDirectory(new File(roms));
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	/** A downloaded game: its row as DownLoadService leaves it and its zip; play on its details. */
	private Intent play(String name, String type, String zip, String entry) throws Exception {
		MyGamesdb g = new MyGamesdb();
		g.setName(name);
		g.setType(type);
		g.setFilePath(roms + zip);
		g.setDownParameter("3");
		g.setIsDownflag(true);
		db.save(g);
		Host.zip(new File(roms + zip), entry, 64);
		GameParameter.setGameName(name);
		DetailsActivity details = Robolectric.setupActivity(DetailsActivity.class);
		details.findViewById(R.id.play_ib).performClick();
		assertEquals("0", ((MyGamesdb) db.findAllByWhere(MyGamesdb.class, "name=\"" + name + "\"").get(0)).getDownParameter());
		assertEquals(name, ((GameDatadb) db.findAll(GameDatadb.class).get(0)).getGamename());
		Intent run = shadowOf(details).getNextStartedActivity();
		assertEquals(RunTheGame.class.getName(), run.getComponent().getClassName());
		return run;
	}

	private static Intent next(Activity a, Class<?> expected) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void eachTypeStartsItsEmulator() throws Exception {
		// 2: the arcade emulator with the zip and the key map
		RunTheGame run = Robolectric.buildActivity(RunTheGame.class, play("美少女战士", "2", "sailormn.zip", "prog.bin")).setup().get();
		Intent arcade = next(run, Main.class);
		assertEquals(roms + "sailormn.zip", arcade.getDataString());
		assertEquals(17, arcade.getIntArrayExtra("keymap").length);
		assertTrue(new File(roms, "neogeo.zip").exists() && new File(roms, "pgm.zip").exists());
		next(Robolectric.buildActivity(Main.class, arcade).setup().get(), FbaActivity.class);

		// 3: unzipped to <roms>/<id>.cdi, then the second front end
		run = Robolectric.buildActivity(RunTheGame.class, play("疯狂出租车", "3", "3600138.zip", "3600138.cdi")).setup().get();
		Intent dc = next(run, MainActivity.class);
		assertEquals(roms + "3600138.cdi", dc.getDataString());
		assertTrue(new File(roms, "3600138.cdi").exists());
		assertEquals(17, dc.getIntArrayExtra("keymap").length);
		assertEquals(roms + "3600138.cdi", next(Robolectric.buildActivity(MainActivity.class, dc).setup().get(), GL2JNIActivity.class).getDataString());

		// 1: the MAME preferences once, then MAME4all with the zip's name
		run = Robolectric.buildActivity(RunTheGame.class, play("奇迹三世界", "1", "3wonders.zip", "3wonders.bin")).setup().get();
		Intent mame = next(run, MAME4all.class);
		assertEquals("3wonders.zip", mame.getStringExtra("MAME"));
		assertEquals(new File(roms).getParent() + "/", mame.getStringExtra("filePath"));
		assertEquals(roms, mame.getDataString());
		android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(run);
		assertEquals(",MAME", sp.getString("emuconfiged", ""));
		assertTrue(sp.getString("PREF_DEFINED_KEYS", "").startsWith("19:20:21:22:97:99:96:100:102:103:109:108:104:105:-1"));
	}

	@Test
	public void aZipWithoutTheCdiEndsWithAMessage() throws Exception {
		RunTheGame run = Robolectric.buildActivity(RunTheGame.class, play("疯狂出租车", "3", "3600138.zip", "readme.txt")).setup().get();
		assertEquals("游戏包解压失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(run).getNextStartedActivity());
		assertTrue(run.isFinishing());
	}
}
