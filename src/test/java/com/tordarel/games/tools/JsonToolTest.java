/*
 * Checks how JsonTool parses the JSON from JsonData. It reads 15 recommended tiles with their
 * names, kinds and icon URLs, and one game record with its download URL and picture list. Every
 * URL takes its host from the "store.host" property when that property is set, and keeps the host
 * written in the data when it is not.
 */
package com.tordarel.games.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonToolTest {

	/**
	 * The system property is JVM-wide, so it is cleared here to keep it from reaching later tests.
	 */
	@After
	public void clearHost() {
		System.clearProperty("store.host");
	}

	@Test
	public void readsTheRecommendedTiles() {
		System.setProperty("store.host", "127.0.0.1:8123");
		ArrayList info = JsonTool.getInfo_main(JsonData.getjson_main());
		assertEquals(15, info.size());
		String[] names = JsonTool.getName_main(info);
		String[] others = JsonTool.getOther_main(info);
		String[] icons = JsonTool.getImagePaths_main(info);
		assertEquals("名将", names[0]);
		assertEquals("游戏", others[0]);
		// Index 0 is a game tile and index 8 is an album tile.
		assertEquals("专辑3", others[8]);
		assertEquals("http://127.0.0.1:8123/files/app_special_icon/captcommc/captcommc_cover.jpg", icons[0]);
		assertEquals("双截龙2 复仇", names[13]);
	}

	@Test
	public void readsAGameRecordAndItsPictures() {
		System.setProperty("store.host", "127.0.0.1:8123");
		// Fields come back as strings, numeric type and size included.
		GameInfo info = JsonTool.getGameInfo("game_2", JsonData.getJsonData());
		assertEquals("美少女战士", info.getName());
		assertEquals("2", info.getType());
		assertEquals("13824", info.getSize());
		assertEquals("http://127.0.0.1:8123/files/sailormn.zip", info.getDownloadPath());
		String p = "http://127.0.0.1:8123/files/app_specialn_details/msvzs_";
		// The list holds seven URLs: the icon, then the cover twice, then pictures 1 to 4.
		assertArrayEquals(new String[] { "http://127.0.0.1:8123/files/app_special_icon/msvzs_COVER.jpg",
				p + "COVER.jpg", p + "COVER.jpg", p + "1.jpg", p + "2.jpg", p + "3.jpg", p + "4.jpg" },
				JsonTool.getImagePaths(info));
		// A key missing from the data yields null.
		assertNull(JsonTool.getGameInfo("game_33", JsonData.getJsonData()));
	}

	@Test
	public void withoutTheSettingTheGivenHostStays() {
		GameInfo info = JsonTool.getGameInfo("game_1", JsonData.getJsonData());
		// With no setting, the host given in the data is kept.
		assertEquals("http://203.0.113.10/files/3600138.zip", info.getDownloadPath());
	}
}
