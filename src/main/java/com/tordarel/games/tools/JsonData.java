/*
 * Builds two hard-coded game catalogues as JSON text with org.json: a short list of entries for a
 * main screen, and one detail record per downloadable game. Each method builds a JSONObject from
 * literals, turns it into text with toString, stores that text in the shared static jsonString and
 * returns it. Image values are relative paths built from two private path prefixes. Download links
 * in the detail payload are absolute http URLs whose host comes from a system property, or from
 * the jsinstr field when the property is unset. Neither method calls the other, they can run in
 * any order, and each call rebuilds its payload from scratch.
 */
package com.tordarel.games.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the only state a call changes is jsonString, so callers use the class
 * directly and never need an instance.
 */
public class JsonData {
	/**
	 * Fallback host part for download URLs. Only getJsonData reads it, as the default of its
	 * "store.host" lookup, and there a local variable of the same name shadows it.
	 */
	private static String jsinstr = "203.0.113.10";
	/**
	 * Path prefix used for most preview and screenshot images. It has no scheme or host, so every
	 * value built from it is a path the consumer must resolve against a base of its own.
	 */
	private static String autoPreviewPath = "/files/app_specialn_details";
	/**
	 * Path prefix used mainly for covers: the list icons and most mainImage values. Like
	 * autoPreviewPath it is only concatenated, so gameIconPath + "/tetris/tetris_cover.jpg" yields
	 * "/files/app_special_icon/tetris/tetris_cover.jpg", with no separator added or checked.
	 */
	private static String gameIconPath = "/files/app_special_icon";
	/**
	 * Holds the text most recently produced by either method. Both methods overwrite it, so after
	 * a getJsonData call it no longer holds the main list. getjson_main also returns it unchanged
	 * when building fails.
	 */
	private static String jsonString;
	/**
	 * Public absolute bases, unlike the two relative prefixes above; neither method in this class
	 * joins them into any value.
	 */
	public static final String ROM_PATH = "http://arcade.example/files";
	public static final String PHOTO_PATH = "http://arcade.example/files/mobilePhone";


/**
 * Returns {"gamelist":[...]} holding fifteen objects, each with "other", "name" and "icon". The
 * array keeps the order of the put calls, not the suffixes of the local names: JsonOb12, 11 and 10
 * come between JsonOb7 and JsonOb8. If a JSONException escapes any put, the stack trace is printed
 * and the method returns whatever jsonString held before. That is null if neither method has yet
 * stored a result in this class.
 */
public static String getjson_main(){
	JSONObject params = new JSONObject();
	// Every put and the serialization sit inside the try, so a failure anywhere skips the
	// assignment to jsonString and leaves the shared field as it was.
	try {
		// 游戏
		JSONArray gameArray = new JSONArray();
		// Game entries all share one "other" value, while each album entry below puts its own
		// label in both "other" and "name". A consumer can therefore tell games from albums by
		// "other" alone.
		JSONObject JsonOb = new JSONObject();
		JsonOb.put("other", "游戏");
		JsonOb.put("name", "名将");
		// This icon equals the mainImage of the game_39 record built in getJsonData. Name and icon
		// are the only values linking a list entry to its detail record, because list entries
		// carry no game_N key. Changing a path here or there breaks that match.
		JsonOb.put("icon",
				gameIconPath + "/captcommc/captcommc_cover.jpg");
		gameArray.put(JsonOb);
		// 游戏
		JSONObject JsonOb1 = new JSONObject();
		JsonOb1.put("other", "游戏");
		JsonOb1.put("name", "俄罗斯方块");
		// Same pattern as above; name and icon match the game_44 record in getJsonData.
		JsonOb1.put("icon", gameIconPath + "/tetris/tetris_cover.jpg");
		gameArray.put(JsonOb1);
		// 游戏
		JSONObject JsonOb2 = new JSONObject();
		JsonOb2.put("other", "游戏");
		JsonOb2.put("name", "超级口袋战士");
		JsonOb2.put("icon",
				gameIconPath + "/sgemf/sgemf_cover.jpg");
		gameArray.put(JsonOb2);
		// 游戏
		JSONObject JsonOb3 = new JSONObject();
		JsonOb3.put("other", "游戏");
		JsonOb3.put("name", "洛克人2力量对决");
		JsonOb3.put("icon",
				gameIconPath + "/megaman2/megaman2_cover.jpg");
		gameArray.put(JsonOb3);
		// 游戏
		JSONObject JsonOb4 = new JSONObject();
		JsonOb4.put("other", "游戏");
		JsonOb4.put("name", "圆桌骑士");
		JsonOb4.put("icon",
				gameIconPath + "/knightsc/knightsc_cover.jpg");
		gameArray.put(JsonOb4);
		// 游戏
		JSONObject JsonOb5 = new JSONObject();
		JsonOb5.put("other", "游戏");
		JsonOb5.put("name", "雪人兄弟");
		JsonOb5.put("icon",
				gameIconPath + "/snowbros/snowbros_cover.jpg");
		gameArray.put(JsonOb5);
		// 游戏
		JSONObject JsonOb6 = new JSONObject();
		JsonOb6.put("other", "游戏");
		JsonOb6.put("name", "街头霸王2 四大天王");
		JsonOb6.put("icon",
				autoPreviewPath + "/sf2ce/sf2ce_cover.jpg");
		gameArray.put(JsonOb6);
		// 游戏
		JSONObject JsonOb7 = new JSONObject();
		JsonOb7.put("other", "游戏");
		JsonOb7.put("name", "铁钩船长");
		// Matches the mainImage of the game_46 record.
		JsonOb7.put("icon", autoPreviewPath + "/hook/hook_cover.jpg");
		gameArray.put(JsonOb7);
		// 专辑
		JSONObject JsonOb12 = new JSONObject();
		// Album entry: "other" and "name" hold the same label, and the icon file sits directly
		// under gameIconPath with no per-title subfolder, unlike the game icons.
		JsonOb12.put("other", "专辑3");
		JsonOb12.put("name", "专辑3");
		JsonOb12.put("icon", gameIconPath + "/album_hjdt.jpg");
		gameArray.put(JsonOb12);
		// 专辑
		JSONObject JsonOb11 = new JSONObject();
		// Albums are put in descending label order, so the serialized array shows the third album
		// first and the first album last.
		JsonOb11.put("other", "专辑2");
		JsonOb11.put("name", "专辑2");
		JsonOb11.put("icon", gameIconPath + "/album_dgjy.jpg");
		gameArray.put(JsonOb11);
		// 专辑
		JSONObject JsonOb10 = new JSONObject();
		JsonOb10.put("other", "专辑1");
		JsonOb10.put("name", "专辑1");
		// Last album entry. The game entries that follow continue after it in the same array.
		JsonOb10.put("icon", gameIconPath + "/cover_feiji.jpg");
		gameArray.put(JsonOb10);
		// 游戏
		JSONObject JsonOb8 = new JSONObject();
		JsonOb8.put("other", "游戏");
		JsonOb8.put("name", "忍者神龟2");
		JsonOb8.put("icon",
				autoPreviewPath + "/tmnt2/tmnt2_cover.jpg");
		gameArray.put(JsonOb8);
		// 游戏
		JSONObject JsonOb9 = new JSONObject();
		JsonOb9.put("other", "游戏");
		JsonOb9.put("name", "街头篮球");
		JsonOb9.put("icon",
				autoPreviewPath + "/strhoop/strhoop_cover.jpg");
		gameArray.put(JsonOb9);
		// 游戏
		JSONObject JsonOb13 = new JSONObject();
		JsonOb13.put("other", "游戏");
		JsonOb13.put("name", "双截龙2 复仇");
		JsonOb13.put("icon",
				autoPreviewPath + "/ddragon2/ddragon2_cover.jpg");
		gameArray.put(JsonOb13);
		// 游戏
		JSONObject JsonOb14 = new JSONObject();
		JsonOb14.put("other", "游戏");
		JsonOb14.put("name", "雪人兄弟2");
		JsonOb14.put("icon",
				autoPreviewPath + "/snowbro2/snowbro2_cover.jpg");
		gameArray.put(JsonOb14);

		// The array is wrapped under the single key "gamelist", which is the only top-level key in
		// the result.
		params.put("gamelist", gameArray);

		// Serialization happens inside the try, so the shared field changes only when every put
		// above succeeded.
		jsonString = params.toString();
	} catch (JSONException e) {
		// The exception is only printed. The caller gets no error signal, only a return value that
		// may be stale or null.
		e.printStackTrace();
	}

	// Returns the shared field, not a local variable, so the value is whatever the field holds at
	// this point.
	return jsonString;
}

/**
 * Returns one JSON object with the keys game_1 to game_32 and game_36 to game_50, 47 keys in all.
 * Each key maps to a one-element array holding a detail record with the same sixteen keys: three
 * header images, image_1 to image_4, name, type, size, downloadpath, text, other, praise, player
 * and control. Unlike getjson_main, this method assigns jsonString after the catch. So a failed
 * put still returns the object built up to that point, not the previous value.
 */
public static String getJsonData() {
	// The system property "store.host" (host[:port]) points the downloads at another host.
	String jsinstr = System.getProperty("store.host", JsonData.jsinstr);
	JSONObject params = new JSONObject();
	try {
		// Each game gets its own single-element JSONArray instead of a bare object, so consumers
		// read index 0 of game_N. Every block below follows the same pattern.
		JSONArray array1 = new JSONArray();
		JSONObject JsonOb = new JSONObject();
		// Which prefix each image field uses varies from record to record. Here both mainImage and
		// smallImage use gameIconPath, while nameImage and the four screenshots use
		// autoPreviewPath. Check neighbouring blocks before copying one as a template.
		JsonOb.put("mainImage", gameIconPath + "/fkczc_COVER.jpg");
		JsonOb.put("smallImage", gameIconPath + "/fkczc_COVER.jpg");
		JsonOb.put("nameImage", autoPreviewPath + "/fkczc_COVER.jpg");
		JsonOb.put("image_1", autoPreviewPath + "/fkczc_1.jpg");
		JsonOb.put("image_2", autoPreviewPath + "/fkczc_2.jpg");
		JsonOb.put("image_3", autoPreviewPath + "/fkczc_3.jpg");
		JsonOb.put("image_4", autoPreviewPath + "/fkczc_4.jpg");
		JsonOb.put("name", "疯狂出租车");
		// "type" holds "1", "2" or "3" across all records. Only game_1, game_5 and game_7 use "3".
		JsonOb.put("type", "3");
		// "size", "type", "player" and "control" are JSON strings, not numbers. Sizes appear both
		// as decimals, such as "62259.2", and as whole numbers, such as "13824", so a reader that
		// parses them must accept both forms.
		JsonOb.put("size", "62259.2");
		JsonOb.put("downloadpath", "http://" + jsinstr + "/files/3600138.zip");
		// "text" and "praise" are empty strings in every record. They are still put so that each
		// record carries the full key set.
		JsonOb.put("text", "");
		// "other" is "game" followed by the same number as the params key this array is stored
		// under, here game_1. Keep the two in step when adding or renumbering records.
		JsonOb.put("other", "game1");
		JsonOb.put("praise", "");
		// "player" holds "1", "2" or "4" across all records.
		JsonOb.put("player", "1");
		// "control" is "3" in every record built here.
		JsonOb.put("control", "3");
		array1.put(JsonOb);
		
		// Stored under game_2. Unlike game_1, only mainImage uses gameIconPath; smallImage and
		// nameImage use autoPreviewPath, and the cover file is reused for all three.
		JSONArray array2 = new JSONArray();
		JSONObject JsonOb2 = new JSONObject();
		JsonOb2.put("mainImage", gameIconPath + "/msvzs_COVER.jpg");
		JsonOb2.put("smallImage", autoPreviewPath + "/msvzs_COVER.jpg");
		JsonOb2.put("nameImage", autoPreviewPath + "/msvzs_COVER.jpg");
		JsonOb2.put("image_1", autoPreviewPath + "/msvzs_1.jpg");
		JsonOb2.put("image_2", autoPreviewPath + "/msvzs_2.jpg");
		JsonOb2.put("image_3", autoPreviewPath + "/msvzs_3.jpg");
		JsonOb2.put("image_4", autoPreviewPath + "/msvzs_4.jpg");
		JsonOb2.put("name", "美少女战士");
		JsonOb2.put("type", "2");
		JsonOb2.put("size", "13824");
		JsonOb2.put("downloadpath", "http://" + jsinstr + "/files/sailormn.zip");
		JsonOb2.put("text", "");
		JsonOb2.put("other", "game2");
		JsonOb2.put("praise", "");
		JsonOb2.put("player", "2");
		JsonOb2.put("control", "3");
		array2.put(JsonOb2);
		

		// Stored under game_3, with the same prefix layout as game_2.
		JSONArray array3 = new JSONArray();
		JSONObject JsonOb3 = new JSONObject();
		JsonOb3.put("mainImage", gameIconPath + "/qjssj_COVER.jpg");
		JsonOb3.put("smallImage", autoPreviewPath + "/qjssj_COVER.jpg");
		JsonOb3.put("nameImage", autoPreviewPath + "/qjssj_COVER.jpg");
		JsonOb3.put("image_1", autoPreviewPath + "/qjssj_1.jpg");
		JsonOb3.put("image_2", autoPreviewPath + "/qjssj_2.jpg");
		JsonOb3.put("image_3", autoPreviewPath + "/qjssj_3.jpg");
		JsonOb3.put("image_4", autoPreviewPath + "/qjssj_4.jpg");
		JsonOb3.put("name", "奇迹三世界");
		JsonOb3.put("type", "1");
		JsonOb3.put("size", "2416.64");
		JsonOb3.put("downloadpath", "http://" + jsinstr + "/files/3wonders.zip");
		JsonOb3.put("text", "");
		JsonOb3.put("other", "game3");
		JsonOb3.put("praise", "");
		JsonOb3.put("player", "2");
		JsonOb3.put("control", "3");
		array3.put(JsonOb3);
		
		// Stored under game_4, with the same prefix layout as game_2 but four players.
		JSONArray array4 = new JSONArray();
		JSONObject JsonOb4 = new JSONObject();
		JsonOb4.put("mainImage", gameIconPath + "/kdxf_COVER.jpg");
		JsonOb4.put("smallImage", autoPreviewPath + "/kdxf_COVER.jpg");
		JsonOb4.put("nameImage", autoPreviewPath + "/kdxf_COVER.jpg");
		JsonOb4.put("image_1", autoPreviewPath + "/kdxf_1.jpg");
		JsonOb4.put("image_2", autoPreviewPath + "/kdxf_2.jpg");
		JsonOb4.put("image_3", autoPreviewPath + "/kdxf_3.jpg");
		JsonOb4.put("image_4", autoPreviewPath + "/kdxf_4.jpg");
		JsonOb4.put("name", "快打旋风");
		JsonOb4.put("type", "1");
		JsonOb4.put("size", "1392.64");
		JsonOb4.put("downloadpath", "http://" + jsinstr + "/files/ffight.zip");
		JsonOb4.put("text", "");
		JsonOb4.put("other", "game4");
		JsonOb4.put("praise", "");
		JsonOb4.put("player", "4");
		JsonOb4.put("control", "3");
		array4.put(JsonOb4);

		// Stored under game_5. Here all three header images use gameIconPath, and smallImage uses
		// the first screenshot file name under that prefix, not under autoPreviewPath.
		JSONArray array5 = new JSONArray();
		JSONObject JsonOb5 = new JSONObject();
		JsonOb5.put("mainImage", gameIconPath + "/dlAmCOVER.jpg");
		JsonOb5.put("smallImage", gameIconPath + "/dlAm1.jpg");
		JsonOb5.put("nameImage", gameIconPath + "/dlAmCOVER.jpg");
		JsonOb5.put("image_1", autoPreviewPath + "/dlAm1.jpg");
		JsonOb5.put("image_2", autoPreviewPath + "/dlAm2.jpg");
		JsonOb5.put("image_3", autoPreviewPath + "/dlAm3.jpg");
		JsonOb5.put("image_4", autoPreviewPath + "/dlAm4.jpg");
		JsonOb5.put("name", "我是哆啦A梦");
		JsonOb5.put("type", "3");
		JsonOb5.put("size", "347136");
		JsonOb5.put("downloadpath", "http://" + jsinstr + "/files/3610020.zip");
		JsonOb5.put("text", "");
		JsonOb5.put("other", "game5");
		JsonOb5.put("praise", "");
		JsonOb5.put("player", "2");
		JsonOb5.put("control", "3");
		array5.put(JsonOb5);
					
		// Stored under game_6. Images use the numbered child_image files in a block of six, here
		// 31 to 36. Blocks 1 to 42 are spread over game_37, game_15, game_29, game_36, game_6 and
		// game_7.
		JSONArray array6 = new JSONArray();
		JSONObject JsonOb6 = new JSONObject();
		JsonOb6.put("mainImage", gameIconPath + "/image_6.jpg");
		JsonOb6.put("smallImage", autoPreviewPath + "/child_image_31.jpg");
		// File extensions vary (.png here, .jpg elsewhere), so each string must match the stored
		// file name exactly.
		JsonOb6.put("nameImage", autoPreviewPath + "/child_image_32.png");
		JsonOb6.put("image_1", autoPreviewPath + "/child_image_33.jpg");
		JsonOb6.put("image_2", autoPreviewPath + "/child_image_34.jpg");
		JsonOb6.put("image_3", autoPreviewPath + "/child_image_35.jpg");
		JsonOb6.put("image_4", autoPreviewPath + "/child_image_36.jpg");
		JsonOb6.put("name", "三国志");
		JsonOb6.put("type", "2");
		JsonOb6.put("size", "3840");
		JsonOb6.put("downloadpath", "http://" + jsinstr + "/files/wof.zip");
		JsonOb6.put("text", "");
		JsonOb6.put("other", "game6");
		JsonOb6.put("praise", "");
		JsonOb6.put("player", "4");
		JsonOb6.put("control", "3");
		array6.put(JsonOb6);

		// Stored under game_7, using child_image files 37 to 42.
		JSONArray array7 = new JSONArray();
		JSONObject JsonOb7 = new JSONObject();
		JsonOb7.put("mainImage", gameIconPath + "/image_7.jpg");
		JsonOb7.put("smallImage", autoPreviewPath + "/child_image_37.png");
		JsonOb7.put("nameImage", autoPreviewPath + "/child_image_38.png");
		JsonOb7.put("image_1", autoPreviewPath + "/child_image_39.jpg");
		JsonOb7.put("image_2", autoPreviewPath + "/child_image_40.jpg");
		JsonOb7.put("image_3", autoPreviewPath + "/child_image_41.jpg");
		JsonOb7.put("image_4", autoPreviewPath + "/child_image_42.jpg");
		JsonOb7.put("name", "斑鸠");
		JsonOb7.put("type", "3");
		JsonOb7.put("size", "29388.8");
		JsonOb7.put("downloadpath", "http://" + jsinstr + "/files/3610001.zip");
		JsonOb7.put("text", "");
		JsonOb7.put("other", "game7");
		JsonOb7.put("praise", "");
		JsonOb7.put("player", "2");
		JsonOb7.put("control", "3");
		array7.put(JsonOb7);

		// Stored under game_8. The screenshots are .png files, while mainImage and smallImage are
		// .jpg.
		JSONArray array8 = new JSONArray();
		JSONObject JsonOb8 = new JSONObject();
		JsonOb8.put("mainImage", gameIconPath + "/bomberman.jpg");
		JsonOb8.put("smallImage", autoPreviewPath + "/bombermanchild.jpg");
		// The same nameImage file as game_7; game_9 and game_10 reuse it as well, and nothing
		// requires image paths to differ between records.
		JsonOb8.put("nameImage", autoPreviewPath + "/child_image_38.png");
		JsonOb8.put("image_1", autoPreviewPath + "/bombermanshow1.png");
		JsonOb8.put("image_2", autoPreviewPath + "/bombermanshow2.png");
		JsonOb8.put("image_3", autoPreviewPath + "/bombermanshow3.png");
		JsonOb8.put("image_4", autoPreviewPath + "/bombermanshow4.png");
		JsonOb8.put("name", "NEO炸弹人");
		JsonOb8.put("type", "1");
		JsonOb8.put("size", "6103.04");
		JsonOb8.put("downloadpath", "http://" + jsinstr + "/files/neobombe.zip");
		JsonOb8.put("text", "");
		JsonOb8.put("other", "game8");
		JsonOb8.put("praise", "");
		JsonOb8.put("player", "2");
		JsonOb8.put("control", "3");
		array8.put(JsonOb8);
					
		// Stored under game_9. From here most records reuse one gameIconPath file for both
		// mainImage and smallImage.
		JSONArray array9 = new JSONArray();
		JSONObject JsonOb9 = new JSONObject();
		JsonOb9.put("mainImage", gameIconPath + "/puzzlebobbleds2.jpg");
		JsonOb9.put("smallImage", gameIconPath + "/puzzlebobbleds2.jpg");
		JsonOb9.put("nameImage", autoPreviewPath + "/child_image_38.png");
		JsonOb9.put("image_1", autoPreviewPath + "/puzzlebobbleds21.jpg");
		JsonOb9.put("image_2", autoPreviewPath + "/puzzlebobbleds22.jpg");
		JsonOb9.put("image_3", autoPreviewPath + "/puzzlebobbleds23.jpg");
		JsonOb9.put("image_4", autoPreviewPath + "/puzzlebobbleds24.jpg");
		JsonOb9.put("name", "泡泡龙2");
		JsonOb9.put("type", "2");
		JsonOb9.put("size", "8366.08");
		JsonOb9.put("downloadpath", "http://" + jsinstr + "/files/pbobbl2n.zip");
		JsonOb9.put("text", "");
		JsonOb9.put("other", "game9");
		JsonOb9.put("praise", "");
		JsonOb9.put("player", "2");
		JsonOb9.put("control", "3");
		array9.put(JsonOb9);

		// Stored under game_10, with the same layout as game_9.
		JSONArray array10 = new JSONArray();
		JSONObject JsonOb10 = new JSONObject();
		JsonOb10.put("mainImage", gameIconPath + "/threewars2.jpg");
		JsonOb10.put("smallImage", gameIconPath + "/threewars2.jpg");
		JsonOb10.put("nameImage", autoPreviewPath + "/child_image_38.png");
		JsonOb10.put("image_1", autoPreviewPath + "/threewars21.jpg");
		JsonOb10.put("image_2", autoPreviewPath + "/threewars22.jpg");
		JsonOb10.put("image_3", autoPreviewPath + "/threewars23.jpg");
		JsonOb10.put("image_4", autoPreviewPath + "/threewars24.jpg");
		JsonOb10.put("name", "三国战记2");
		JsonOb10.put("type", "2");
		JsonOb10.put("size", "28037.12");
		JsonOb10.put("downloadpath", "http://" + jsinstr + "/files/kov2.zip");
		JsonOb10.put("text", "");
		JsonOb10.put("other", "game10");
		JsonOb10.put("praise", "");
		JsonOb10.put("player", "4");
		JsonOb10.put("control", "3");
		array10.put(JsonOb10);

		// Stored under game_11. nameImage is the cover file, not the first screenshot.
		JSONArray array11 = new JSONArray();
		JSONObject JsonOb11 = new JSONObject();
		JsonOb11.put("mainImage", gameIconPath + "/dmjcCOVER.jpg");
		JsonOb11.put("smallImage", gameIconPath + "/dmjcCOVER.jpg");
		JsonOb11.put("nameImage", autoPreviewPath + "/dmjcCOVER.jpg");
		JsonOb11.put("image_1", autoPreviewPath + "/dmjc1.jpg");
		JsonOb11.put("image_2", autoPreviewPath + "/dmjc2.jpg");
		JsonOb11.put("image_3", autoPreviewPath + "/dmjc3.jpg");
		JsonOb11.put("image_4", autoPreviewPath + "/dmjc4.jpg");
		JsonOb11.put("name", "大魔界村");
		JsonOb11.put("type", "1");
		JsonOb11.put("size", "1566.72");
		JsonOb11.put("downloadpath", "http://" + jsinstr + "/files/ghouls.zip");
		JsonOb11.put("text", "");
		JsonOb11.put("other", "game11");
		JsonOb11.put("praise", "");
		JsonOb11.put("player", "1");
		JsonOb11.put("control", "3");
		array11.put(JsonOb11);

		// Stored under game_12. In this and many later records, nameImage and image_1 point at the
		// same file.
		JSONArray array12 = new JSONArray();
		JSONObject JsonOb12 = new JSONObject();
		JsonOb12.put("mainImage", gameIconPath + "/hddzz.jpg");
		JsonOb12.put("smallImage", gameIconPath + "/hddzz.jpg");
		JsonOb12.put("nameImage", autoPreviewPath + "/hddzz1.jpg");
		JsonOb12.put("image_1", autoPreviewPath + "/hddzz1.jpg");
		JsonOb12.put("image_2", autoPreviewPath + "/hddzz2.jpg");
		JsonOb12.put("image_3", autoPreviewPath + "/hddzz3.jpg");
		JsonOb12.put("image_4", autoPreviewPath + "/hddzz4.jpg");
		JsonOb12.put("name", "海底大作战");
		JsonOb12.put("type", "1");
		JsonOb12.put("size", "3092.48");
		JsonOb12.put("downloadpath", "http://" + jsinstr + "/files/inthunt.zip");
		JsonOb12.put("text", "");
		JsonOb12.put("other", "game12");
		JsonOb12.put("praise", "");
		JsonOb12.put("player", "4");
		JsonOb12.put("control", "3");
		array12.put(JsonOb12);
					
		// Stored under game_13, with the same layout as game_12.
		JSONArray array13 = new JSONArray();
		JSONObject JsonOb13 = new JSONObject();
		JsonOb13.put("mainImage", gameIconPath + "/chzj.jpg");
		JsonOb13.put("smallImage", gameIconPath + "/chzj.jpg");
		JsonOb13.put("nameImage", autoPreviewPath + "/chzj1.jpg");
		JsonOb13.put("image_1", autoPreviewPath + "/chzj1.jpg");
		JsonOb13.put("image_2", autoPreviewPath + "/chzj2.jpg");
		JsonOb13.put("image_3", autoPreviewPath + "/chzj3.jpg");
		JsonOb13.put("image_4", autoPreviewPath + "/chzj4.jpg");
		JsonOb13.put("name", "雌虎战机");
		JsonOb13.put("type", "1");
		JsonOb13.put("size", "1474.56");
		JsonOb13.put("downloadpath", "http://" + jsinstr + "/files/cawing.zip");
		JsonOb13.put("text", "");
		JsonOb13.put("other", "game13");
		JsonOb13.put("praise", "");
		JsonOb13.put("player", "4");
		JsonOb13.put("control", "3");
		array13.put(JsonOb13);

		// Stored under game_14, with the same layout as game_12.
		JSONArray array14 = new JSONArray();
		JSONObject JsonOb14 = new JSONObject();
		JsonOb14.put("mainImage", gameIconPath + "/djz1945.jpg");
		JsonOb14.put("smallImage", gameIconPath + "/djz1945.jpg");
		JsonOb14.put("nameImage", autoPreviewPath + "/djz19451.jpg");
		JsonOb14.put("image_1", autoPreviewPath + "/djz19451.jpg");
		JsonOb14.put("image_2", autoPreviewPath + "/djz19452.jpg");
		JsonOb14.put("image_3", autoPreviewPath + "/djz19453.jpg");
		JsonOb14.put("image_4", autoPreviewPath + "/djz19454.jpg");
		JsonOb14.put("name", "打击者1945");
		JsonOb14.put("type", "2");
		JsonOb14.put("size", "5591.04");
		JsonOb14.put("downloadpath", "http://" + jsinstr + "/files/s1945.zip");
		JsonOb14.put("text", "");
		JsonOb14.put("other", "game14");
		JsonOb14.put("praise", "");
		JsonOb14.put("player", "4");
		JsonOb14.put("control", "3");
		array14.put(JsonOb14);

		// Stored under game_15, using child_image files 7 to 12 and a .png main image.
		JSONArray array15 = new JSONArray();
		JSONObject JsonOb15 = new JSONObject();
		JsonOb15.put("mainImage", gameIconPath + "/image_1.png");
		JsonOb15.put("smallImage", autoPreviewPath + "/child_image_7.jpg");
		JsonOb15.put("nameImage", autoPreviewPath + "/child_image_8.png");
		JsonOb15.put("image_1", autoPreviewPath + "/child_image_9.jpg");
		JsonOb15.put("image_2", autoPreviewPath + "/child_image_10.jpg");
		JsonOb15.put("image_3", autoPreviewPath + "/child_image_11.jpg");
		JsonOb15.put("image_4", autoPreviewPath + "/child_image_12.jpg");
		JsonOb15.put("name", "狱门山物语");
		JsonOb15.put("type", "2");
		JsonOb15.put("size", "18319.36");
		JsonOb15.put("downloadpath", "http://" + jsinstr + "/files/guwange.zip");
		JsonOb15.put("text", "");
		JsonOb15.put("other", "game15");
		JsonOb15.put("praise", "");
		JsonOb15.put("player", "1");
		JsonOb15.put("control", "3");
		array15.put(JsonOb15);

		// Stored under game_16, with the same layout as game_12.
		JSONArray array16 = new JSONArray();
		JSONObject JsonOb16 = new JSONObject();
		JsonOb16.put("mainImage", gameIconPath + "/sgzj3.jpg");
		JsonOb16.put("smallImage", gameIconPath + "/sgzj3.jpg");
		JsonOb16.put("nameImage", autoPreviewPath + "/sgzj31.jpg");
		JsonOb16.put("image_1", autoPreviewPath + "/sgzj31.jpg");
		JsonOb16.put("image_2", autoPreviewPath + "/sgzj32.jpg");
		JsonOb16.put("image_3", autoPreviewPath + "/sgzj33.jpg");
		JsonOb16.put("image_4", autoPreviewPath + "/sgzj34.jpg");
		JsonOb16.put("name", "四国战机");
		JsonOb16.put("type", "1");
		JsonOb16.put("size", "9564.16");
		JsonOb16.put("downloadpath", "http://" + jsinstr + "/files/sonicwi3.zip");
		JsonOb16.put("text", "");
		JsonOb16.put("other", "game16");
		JsonOb16.put("praise", "");
		JsonOb16.put("player", "4");
		JsonOb16.put("control", "3");
		array16.put(JsonOb16);

		// Stored under game_17. Its file names are upper case, and paths are passed through
		// unchanged, so case must match the stored files.
		JSONArray array17 = new JSONArray();
		JSONObject JsonOb17 = new JSONObject();
		JsonOb17.put("mainImage", gameIconPath + "/DSSC2.jpg");
		JsonOb17.put("smallImage", gameIconPath + "/DSSC2.jpg");
		JsonOb17.put("nameImage", autoPreviewPath + "/DSSC21.jpg");
		JsonOb17.put("image_1", autoPreviewPath + "/DSSC21.jpg");
		JsonOb17.put("image_2", autoPreviewPath + "/DSSC22.jpg");
		JsonOb17.put("image_3", autoPreviewPath + "/DSSC23.jpg");
		JsonOb17.put("image_4", autoPreviewPath + "/DSSC24.jpg");
		JsonOb17.put("name", "1000英里大师赛车2");
		JsonOb17.put("type", "2");
		JsonOb17.put("size", "5826.56");
		JsonOb17.put("downloadpath", "http://" + jsinstr + "/files/gtmr2.zip");
		JsonOb17.put("text", "");
		JsonOb17.put("other", "game17");
		JsonOb17.put("praise", "");
		JsonOb17.put("player", "4");
		JsonOb17.put("control", "3");
		array17.put(JsonOb17);

		// Stored under game_18, with the same layout as game_12.
		JSONArray array18 = new JSONArray();
		JSONObject JsonOb18 = new JSONObject();
		JsonOb18.put("mainImage", gameIconPath + "/fsyx.jpg");
		JsonOb18.put("smallImage", gameIconPath + "/fsyx.jpg");
		JsonOb18.put("nameImage", autoPreviewPath + "/fsyx1.jpg");
		JsonOb18.put("image_1", autoPreviewPath + "/fsyx1.jpg");
		JsonOb18.put("image_2", autoPreviewPath + "/fsyx2.jpg");
		JsonOb18.put("image_3", autoPreviewPath + "/fsyx3.jpg");
		JsonOb18.put("image_4", autoPreviewPath + "/fsyx4.jpg");
		JsonOb18.put("name", "风速英雄");
		JsonOb18.put("type", "1");
		JsonOb18.put("size", "3686.4");
		JsonOb18.put("downloadpath", "http://" + jsinstr + "/files/ridhero.zip");
		JsonOb18.put("text", "");
		JsonOb18.put("other", "game18");
		JsonOb18.put("praise", "");
		JsonOb18.put("player", "4");
		JsonOb18.put("control", "3");
		array18.put(JsonOb18);
					
		// Stored under game_19.
		JSONArray array19 = new JSONArray();
		JSONObject JsonOb19 = new JSONObject();
		JsonOb19.put("mainImage", gameIconPath + "/yjfcsGP.jpg");
		JsonOb19.put("smallImage", gameIconPath + "/yjfcsGP.jpg");
		JsonOb19.put("nameImage", autoPreviewPath + "/yjfcsGP1.jpg");
		// image_2 and image_4 point at the same file as nameImage, so the four screenshot slots
		// need not be distinct files.
		JsonOb19.put("image_1", autoPreviewPath + "/yjfcsGP12.jpg");
		JsonOb19.put("image_2", autoPreviewPath + "/yjfcsGP1.jpg");
		JsonOb19.put("image_3", autoPreviewPath + "/yjfcsGP13.jpg");
		JsonOb19.put("image_4", autoPreviewPath + "/yjfcsGP1.jpg");
		JsonOb19.put("name", "一级方程式GP大赛");
		JsonOb19.put("type", "2");
		JsonOb19.put("size", "4055.04");
		JsonOb19.put("downloadpath", "http://" + jsinstr + "/files/f1gp.zip");
		JsonOb19.put("text", "");
		JsonOb19.put("other", "game19");
		JsonOb19.put("praise", "");
		JsonOb19.put("player", "4");
		JsonOb19.put("control", "3");
		array19.put(JsonOb19);

		// Stored under game_20. Header images follow the game_2 layout: only mainImage uses
		// gameIconPath.
		JSONArray array20 = new JSONArray();
		JSONObject JsonOb20 = new JSONObject();
		JsonOb20.put("mainImage", gameIconPath + "/hjdtX-COVER.jpg");
		JsonOb20.put("smallImage", autoPreviewPath + "/hjdtX-COVER.jpg");
		JsonOb20.put("nameImage", autoPreviewPath + "/hjdtX-COVER.jpg");
		JsonOb20.put("image_1", autoPreviewPath + "/hjdtX-1.jpg");
		JsonOb20.put("image_2", autoPreviewPath + "/hjdtX-2.jpg");
		JsonOb20.put("image_3", autoPreviewPath + "/hjdtX-3.jpg");
		JsonOb20.put("image_4", autoPreviewPath + "/hjdtX-4.jpg");
		JsonOb20.put("name", "合金弹头X");
		JsonOb20.put("type", "2");
		JsonOb20.put("size", "27750.4");
		JsonOb20.put("downloadpath", "http://" + jsinstr + "/files/mslugx.zip");
		JsonOb20.put("text", "");
		JsonOb20.put("other", "game20");
		JsonOb20.put("praise", "");
		JsonOb20.put("player", "2");
		JsonOb20.put("control", "3");
		array20.put(JsonOb20);

		// Stored under game_21, with the same layout as game_12.
		JSONArray array21 = new JSONArray();
		JSONObject JsonOb21 = new JSONObject();
		JsonOb21.put("mainImage", gameIconPath + "/hjdt1cover.jpg");
		JsonOb21.put("smallImage", gameIconPath + "/hjdt1cover.jpg");
		JsonOb21.put("nameImage", autoPreviewPath + "/hjdt1.jpg");
		JsonOb21.put("image_1", autoPreviewPath + "/hjdt1.jpg");
		JsonOb21.put("image_2", autoPreviewPath + "/hjdt2.jpg");
		JsonOb21.put("image_3", autoPreviewPath + "/hjdt3.jpg");
		JsonOb21.put("image_4", autoPreviewPath + "/hjdt4.jpg");
		JsonOb21.put("name", "合金弹头1");
		JsonOb21.put("type", "1");
		JsonOb21.put("size", "12861.44");
		JsonOb21.put("downloadpath", "http://" + jsinstr + "/files/mslug.zip");
		JsonOb21.put("text", "");
		JsonOb21.put("other", "game21");
		JsonOb21.put("praise", "");
		JsonOb21.put("player", "4");
		JsonOb21.put("control", "3");
		array21.put(JsonOb21);

		// Built out of numeric order, after array21 and before array22. Placement in params
		// depends only on the key it is put under, so it still ends up as game_25.
		JSONArray array25 = new JSONArray();
		JSONObject JsonOb25 = new JSONObject();
		JsonOb25.put("mainImage", gameIconPath + "/hjdt2COVER.jpg");
		JsonOb25.put("smallImage", gameIconPath + "/hjdt2COVER.jpg");
		JsonOb25.put("nameImage", autoPreviewPath + "/hjdt21.jpg");
		JsonOb25.put("image_1", autoPreviewPath + "/hjdt21.jpg");
		JsonOb25.put("image_2", autoPreviewPath + "/hjdt22.jpg");
		JsonOb25.put("image_3", autoPreviewPath + "/hjdt23.jpg");
		JsonOb25.put("image_4", autoPreviewPath + "/hjdt24.jpg");
		JsonOb25.put("name", "合金弹头2");
		JsonOb25.put("type", "1");
		JsonOb25.put("size", "17408");
		JsonOb25.put("downloadpath", "http://" + jsinstr + "/files/mslug2.zip");
		JsonOb25.put("text", "");
		JsonOb25.put("other", "game25");
		JsonOb25.put("praise", "");
		JsonOb25.put("player", "4");
		JsonOb25.put("control", "3");
		array25.put(JsonOb25);
		
		// Stored under game_22. Its size, "78540.8", is among the largest values in the payload.
		JSONArray array22 = new JSONArray();
		JSONObject JsonOb22 = new JSONObject();
		JsonOb22.put("mainImage", gameIconPath + "/hjdt3_COVER.jpg");
		JsonOb22.put("smallImage", gameIconPath + "/hjdt3_COVER.jpg");
		JsonOb22.put("nameImage", autoPreviewPath + "/hjdt3_COVER.jpg");
		JsonOb22.put("image_1", autoPreviewPath + "/hjdt3_1.jpg");
		JsonOb22.put("image_2", autoPreviewPath + "/hjdt3_2.jpg");
		JsonOb22.put("image_3", autoPreviewPath + "/hjdt3_3.jpg");
		JsonOb22.put("image_4", autoPreviewPath + "/hjdt3_4.jpg");
		JsonOb22.put("name", "合金弹头3");
		JsonOb22.put("type", "2");
		JsonOb22.put("size", "78540.8");
		JsonOb22.put("downloadpath", "http://" + jsinstr + "/files/mslug3.zip");
		JsonOb22.put("text", "");
		JsonOb22.put("other", "game22");
		JsonOb22.put("praise", "");
		JsonOb22.put("player", "4");
		JsonOb22.put("control", "3");
		array22.put(JsonOb22);

		// Stored under game_23. nameImage is the cover file, like game_11.
		JSONArray array23 = new JSONArray();
		JSONObject JsonOb23 = new JSONObject();
		JsonOb23.put("mainImage", gameIconPath + "/sh1-COVER.jpg");
		JsonOb23.put("smallImage", gameIconPath + "/sh1-COVER.jpg");
		JsonOb23.put("nameImage", autoPreviewPath + "/sh1-COVER.jpg");
		JsonOb23.put("image_1", autoPreviewPath + "/sh1-1.jpg");
		JsonOb23.put("image_2", autoPreviewPath + "/sh1-2.jpg");
		JsonOb23.put("image_3", autoPreviewPath + "/sh1-3.jpg");
		JsonOb23.put("image_4", autoPreviewPath + "/sh1-4.jpg");
		JsonOb23.put("name", "侍魂1");
		JsonOb23.put("type", "1");
		JsonOb23.put("size", "8140.8");
		JsonOb23.put("downloadpath", "http://" + jsinstr + "/files/samsho.zip");
		JsonOb23.put("text", "");
		JsonOb23.put("other", "game23");
		JsonOb23.put("praise", "");
		JsonOb23.put("player", "4");
		JsonOb23.put("control", "3");
		array23.put(JsonOb23);

		// Stored under game_24, with the same layout as game_12.
		JSONArray array24 = new JSONArray();
		JSONObject JsonOb24 = new JSONObject();
		JsonOb24.put("mainImage", gameIconPath + "/zshcover.jpg");
		JsonOb24.put("smallImage", gameIconPath + "/zshcover.jpg");
		JsonOb24.put("nameImage", autoPreviewPath + "/zsh1.jpg");
		JsonOb24.put("image_1", autoPreviewPath + "/zsh1.jpg");
		JsonOb24.put("image_2", autoPreviewPath + "/zsh2.jpg");
		JsonOb24.put("image_3", autoPreviewPath + "/zsh3.jpg");
		JsonOb24.put("image_4", autoPreviewPath + "/zsh4.jpg");
		JsonOb24.put("name", "真侍魂");
		JsonOb24.put("type", "1");
		JsonOb24.put("size", "14141.44");
		JsonOb24.put("downloadpath", "http://" + jsinstr + "/files/samsho2.zip");
		JsonOb24.put("text", "");
		JsonOb24.put("other", "game24");
		JsonOb24.put("praise", "");
		JsonOb24.put("player", "4");
		JsonOb24.put("control", "3");
		array24.put(JsonOb24);

		// Stored under game_26, with the same layout as game_12.
		JSONArray array26 = new JSONArray();
		JSONObject JsonOb26 = new JSONObject();
		JsonOb26.put("mainImage", gameIconPath + "/zxdCOVER.jpg");
		JsonOb26.put("smallImage", gameIconPath + "/zxdCOVER.jpg");
		JsonOb26.put("nameImage", autoPreviewPath + "/zxd1.jpg");
		JsonOb26.put("image_1", autoPreviewPath + "/zxd1.jpg");
		JsonOb26.put("image_2", autoPreviewPath + "/zsd2.jpg");
		JsonOb26.put("image_3", autoPreviewPath + "/zsd3.jpg");
		JsonOb26.put("image_4", autoPreviewPath + "/zsd4.jpg");
		JsonOb26.put("name", "猪小弟");
		JsonOb26.put("type", "1");
		// "33.8" is the smallest size value here. Sizes are passed through as text, so no minimum
		// or unit is enforced.
		JsonOb26.put("size", "33.8");
		JsonOb26.put("downloadpath", "http://" + jsinstr + "/files/pooyan.zip");
		JsonOb26.put("text", "");
		JsonOb26.put("other", "game26");
		JsonOb26.put("praise", "");
		JsonOb26.put("player", "4");
		JsonOb26.put("control", "3");
		array26.put(JsonOb26);

		// Stored under game_27, with the same layout as game_12.
		JSONArray array27 = new JSONArray();
		JSONObject JsonOb27 = new JSONObject();
		JsonOb27.put("mainImage", gameIconPath + "/nslfCOVER.jpg");
		JsonOb27.put("smallImage", gameIconPath + "/nslfCOVER.jpg");
		JsonOb27.put("nameImage", autoPreviewPath + "/nslf1.jpg");
		JsonOb27.put("image_1", autoPreviewPath + "/nslf1.jpg");
		JsonOb27.put("image_2", autoPreviewPath + "/nslf2.jpg");
		JsonOb27.put("image_3", autoPreviewPath + "/nslf3.jpg");
		JsonOb27.put("image_4", autoPreviewPath + "/nslf4.jpg");
		JsonOb27.put("name", "怒首领蜂");
		JsonOb27.put("type", "2");
		JsonOb27.put("size", "7680");
		JsonOb27.put("downloadpath", "http://" + jsinstr + "/files/ddonpach.zip");
		JsonOb27.put("text", "");
		JsonOb27.put("other", "game27");
		JsonOb27.put("praise", "");
		JsonOb27.put("player", "4");
		JsonOb27.put("control", "3");
		array27.put(JsonOb27);

		// Stored under game_28, with the same layout as game_12.
		JSONArray array28 = new JSONArray();
		JSONObject JsonOb28 = new JSONObject();
		JsonOb28.put("mainImage", gameIconPath + "/xyjeszCOVER.jpg");
		JsonOb28.put("smallImage", gameIconPath + "/xyjeszCOVER.jpg");
		JsonOb28.put("nameImage", autoPreviewPath + "/xyjesz1.jpg");
		JsonOb28.put("image_1", autoPreviewPath + "/xyjesz1.jpg");
		JsonOb28.put("image_2", autoPreviewPath + "/xyjesz2.jpg");
		JsonOb28.put("image_3", autoPreviewPath + "/xyjesz3.jpg");
		JsonOb28.put("image_4", autoPreviewPath + "/xyjesz4.jpg");
		JsonOb28.put("name", "西游记释厄传");
		JsonOb28.put("type", "2");
		JsonOb28.put("size", "20582.4");
		JsonOb28.put("downloadpath", "http://" + jsinstr + "/files/olds.zip");
		JsonOb28.put("text", "");
		JsonOb28.put("other", "game28");
		JsonOb28.put("praise", "");
		JsonOb28.put("player", "4");
		JsonOb28.put("control", "3");
		array28.put(JsonOb28);

		// Stored under game_29, using child_image files 19 to 24 with a mix of .jpg and .png.
		JSONArray array29 = new JSONArray();
		JSONObject JsonOb29 = new JSONObject();
		JsonOb29.put("mainImage", gameIconPath + "/image_4.jpg");
		JsonOb29.put("smallImage", autoPreviewPath + "/child_image_19.jpg");
		JsonOb29.put("nameImage", autoPreviewPath + "/child_image_20.png");
		JsonOb29.put("image_1", autoPreviewPath + "/child_image_21.jpg");
		JsonOb29.put("image_2", autoPreviewPath + "/child_image_22.png");
		JsonOb29.put("image_3", autoPreviewPath + "/child_image_23.png");
		JsonOb29.put("image_4", autoPreviewPath + "/child_image_24.png");
		JsonOb29.put("name", "恐龙快打");
		JsonOb29.put("type", "1");
		JsonOb29.put("size", "4014.08");
		JsonOb29.put("downloadpath", "http://" + jsinstr + "/files/dino.zip");
		JsonOb29.put("text", "");
		JsonOb29.put("other", "game29");
		JsonOb29.put("praise", "");
		JsonOb29.put("player", "4");
		JsonOb29.put("control", "3");
		array29.put(JsonOb29);

		// Stored under game_30. nameImage and image_1 share one .png file, while image_4 is .jpg.
		JSONArray array30 = new JSONArray();
		JSONObject JsonOb30 = new JSONObject();
		JsonOb30.put("mainImage", gameIconPath + "/kpkydjlb1cover.jpg");
		JsonOb30.put("smallImage", gameIconPath + "/kpkydjlb1cover.jpg");
		JsonOb30.put("nameImage", autoPreviewPath + "/kpkydjlb1.png");
		JsonOb30.put("image_1", autoPreviewPath + "/kpkydjlb1.png");
		JsonOb30.put("image_2", autoPreviewPath + "/kpkydjlb2.png");
		JsonOb30.put("image_3", autoPreviewPath + "/kpkydjlb3.png");
		JsonOb30.put("image_4", autoPreviewPath + "/kpkydjlb4.jpg");
		JsonOb30.put("name", "卡普空运动俱乐部");
		JsonOb30.put("type", "2");
		JsonOb30.put("size", "6174.72");
		JsonOb30.put("downloadpath", "http://" + jsinstr + "/files/csclub.zip");
		JsonOb30.put("text", "");
		JsonOb30.put("other", "game30");
		JsonOb30.put("praise", "");
		JsonOb30.put("player", "4");
		JsonOb30.put("control", "3");
		array30.put(JsonOb30);

		// Stored under game_31, with the same header layout as game_2.
		JSONArray array31 = new JSONArray();
		JSONObject JsonOb31 = new JSONObject();
		JsonOb31.put("mainImage", gameIconPath + "/xcqxz-COVER.jpg");
		JsonOb31.put("smallImage", autoPreviewPath + "/xcqxz-COVER.jpg");
		JsonOb31.put("nameImage", autoPreviewPath + "/xcqxz-COVER.jpg");
		JsonOb31.put("image_1", autoPreviewPath + "/xcqxz-1.jpg");
		JsonOb31.put("image_2", autoPreviewPath + "/xcqxz-2.jpg");
		JsonOb31.put("image_3", autoPreviewPath + "/xcqxz-3.jpg");
		JsonOb31.put("image_4", autoPreviewPath + "/xcqxz-4.jpg");
		JsonOb31.put("name", "吸尘器小子");
		JsonOb31.put("type", "2");
		JsonOb31.put("size", "2621.44");
		JsonOb31.put("downloadpath", "http://" + jsinstr + "/files/jumppop.zip");
		JsonOb31.put("text", "");
		JsonOb31.put("other", "game31");
		JsonOb31.put("praise", "");
		JsonOb31.put("player", "4");
		JsonOb31.put("control", "3");
		array31.put(JsonOb31);

		// Stored under game_32, the last record before the numbering skips.
		JSONArray array32 = new JSONArray();
		JSONObject JsonOb32 = new JSONObject();
		JsonOb32.put("mainImage", gameIconPath + "/llsc.jpg");
		JsonOb32.put("smallImage", gameIconPath + "/llsc.jpg");
		JsonOb32.put("nameImage", autoPreviewPath + "/llsc1.jpg");
		JsonOb32.put("image_1", autoPreviewPath + "/llsc1.jpg");
		JsonOb32.put("image_2", autoPreviewPath + "/llsc2.jpg");
		JsonOb32.put("image_3", autoPreviewPath + "/llsc3.jpg");
		JsonOb32.put("image_4", autoPreviewPath + "/llsc4.jpg");
		JsonOb32.put("name", "拉力赛车新的技术");
		JsonOb32.put("type", "1");
		JsonOb32.put("size", "8785.92");
		JsonOb32.put("downloadpath", "http://" + jsinstr + "/files/neodrift.zip");
		JsonOb32.put("text", "");
		JsonOb32.put("other", "game32");
		JsonOb32.put("praise", "");
		JsonOb32.put("player", "4");
		JsonOb32.put("control", "3");
		array32.put(JsonOb32);

		// Numbering jumps from array32 to array36, so game_33 to game_35 are never created. A
		// consumer that walks game_1 to game_50 must handle missing keys.
		JSONArray array36 = new JSONArray();
		JSONObject JsonOb36 = new JSONObject();
		JsonOb36.put("mainImage", gameIconPath + "/image_5.jpg");
		JsonOb36.put("smallImage", autoPreviewPath + "/child_image_25.png");
		JsonOb36.put("nameImage", autoPreviewPath + "/child_image_26.png");
		JsonOb36.put("image_1", autoPreviewPath + "/child_image_27.jpg");
		JsonOb36.put("image_2", autoPreviewPath + "/child_image_28.jpg");
		JsonOb36.put("image_3", autoPreviewPath + "/child_image_29.jpg");
		JsonOb36.put("image_4", autoPreviewPath + "/child_image_30.jpg");
		JsonOb36.put("name", "拳皇97");
		JsonOb36.put("type", "2");
		JsonOb36.put("size", "28067.84");
		JsonOb36.put("downloadpath", "http://" + jsinstr + "/files/kof97.zip");
		JsonOb36.put("text", "");
		JsonOb36.put("other", "game36");
		JsonOb36.put("praise", "");
		JsonOb36.put("player", "2");
		JsonOb36.put("control", "3");
		array36.put(JsonOb36);
		
		// Stored under game_37, using child_image files 1 to 6.
		JSONArray array37 = new JSONArray();
		JSONObject JsonOb37 = new JSONObject();
		JsonOb37.put("mainImage", gameIconPath + "/image_2.png");
		JsonOb37.put("smallImage", autoPreviewPath + "/child_image_1.png");
		JsonOb37.put("nameImage", autoPreviewPath + "/child_image_2.png");
		JsonOb37.put("image_1", autoPreviewPath + "/child_image_3.jpg");
		JsonOb37.put("image_2", autoPreviewPath + "/child_image_4.jpg");
		JsonOb37.put("image_3", autoPreviewPath + "/child_image_5.jpg");
		JsonOb37.put("image_4", autoPreviewPath + "/child_image_6.jpg");
		JsonOb37.put("name", "侍魂零特别版");
		JsonOb37.put("type", "2");
		JsonOb37.put("size", "81090.56");
		JsonOb37.put("downloadpath", "http://" + jsinstr + "/files/samsh5sp.zip");
		JsonOb37.put("text", "");
		JsonOb37.put("other", "game37");
		JsonOb37.put("praise", "");
		JsonOb37.put("player", "2");
		JsonOb37.put("control", "3");
		array37.put(JsonOb37);

		// Stored under game_38, with the same header layout as game_2.
		JSONArray array38 = new JSONArray();
		JSONObject JsonOb38 = new JSONObject();
		JsonOb38.put("mainImage", gameIconPath + "/JB2-COVER.jpg");
		JsonOb38.put("smallImage", autoPreviewPath + "/JB2-COVER.jpg");
		JsonOb38.put("nameImage", autoPreviewPath + "/JB2-COVER.jpg");
		JsonOb38.put("image_1", autoPreviewPath + "/JB2-1.jpg");
		JsonOb38.put("image_2", autoPreviewPath + "/JB2-2.jpg");
		JsonOb38.put("image_3", autoPreviewPath + "/JB2-3.jpg");
		JsonOb38.put("image_4", autoPreviewPath + "/JB2-4.jpg");
		JsonOb38.put("name", "街头霸王2");
		JsonOb38.put("type", "2");
		JsonOb38.put("size", "10086.4");
		JsonOb38.put("downloadpath", "http://" + jsinstr + "/files/ssf2.zip");
		JsonOb38.put("text", "");
		JsonOb38.put("other", "game38");
		JsonOb38.put("praise", "");
		JsonOb38.put("player", "2");
		JsonOb38.put("control", "3");
		array38.put(JsonOb38);

		// Records game_39 to game_50 keep their images in a per-title subfolder (for example
		// "/captcommc/captcommc_1.jpg") instead of flat file names. Their covers are also the
		// icons used in getjson_main.
		JSONArray array39 = new JSONArray();
		JSONObject JsonOb39 = new JSONObject();
		JsonOb39.put("mainImage",
				gameIconPath + "/captcommc/captcommc_cover.jpg");
		JsonOb39.put("smallImage", autoPreviewPath
				+ "/captcommc/captcommc_cover.jpg");
		JsonOb39.put("nameImage", autoPreviewPath
				+ "/captcommc/captcommc_cover.jpg");
		JsonOb39.put("image_1", autoPreviewPath + "/captcommc/captcommc_1.jpg");
		JsonOb39.put("image_2", autoPreviewPath + "/captcommc/captcommc_2.jpg");
		JsonOb39.put("image_3", autoPreviewPath + "/captcommc/captcommc_3.jpg");
		JsonOb39.put("image_4", autoPreviewPath + "/captcommc/captcommc_4.jpg");
		JsonOb39.put("name", "名将");
		JsonOb39.put("type", "1");
		JsonOb39.put("size", "3051.52");
		JsonOb39.put("downloadpath", "http://" + jsinstr + "/files/captcommc.zip");
		JsonOb39.put("text", "");
		JsonOb39.put("other", "game39");
		JsonOb39.put("praise", "");
		JsonOb39.put("player", "2");
		JsonOb39.put("control", "3");
		array39.put(JsonOb39);

		// Stored under game_40. The list entry with the same name uses this mainImage as its icon.
		JSONArray array40 = new JSONArray();
		JSONObject JsonOb40 = new JSONObject();
		JsonOb40.put("mainImage", gameIconPath
				+ "/knightsc/knightsc_cover.jpg");
		JsonOb40.put("smallImage", autoPreviewPath
				+ "/knightsc/knightsc_cover.jpg");
		JsonOb40.put("nameImage", autoPreviewPath
				+ "/knightsc/knightsc_cover.jpg");
		JsonOb40.put("image_1", autoPreviewPath + "/knightsc/knightsc_1.jpg");
		JsonOb40.put("image_2", autoPreviewPath + "/knightsc/knightsc_2.jpg");
		JsonOb40.put("image_3", autoPreviewPath + "/knightsc/knightsc_3.jpg");
		JsonOb40.put("image_4", autoPreviewPath + "/knightsc/knightsc_4.jpg");
		JsonOb40.put("name", "圆桌骑士");
		JsonOb40.put("type", "1");
		JsonOb40.put("size", "3072");
		JsonOb40.put("downloadpath", "http://" + jsinstr + "/files/knights.zip");
		JsonOb40.put("text", "");
		JsonOb40.put("other", "game40");
		JsonOb40.put("praise", "");
		JsonOb40.put("player", "2");
		JsonOb40.put("control", "3");
		array40.put(JsonOb40);

		// Stored under game_41. The list entry with the same name uses this mainImage as its icon.
		JSONArray array41 = new JSONArray();
		JSONObject JsonOb41 = new JSONObject();
		JsonOb41.put("mainImage", gameIconPath
				+ "/megaman2/megaman2_cover.jpg");
		JsonOb41.put("smallImage", autoPreviewPath
				+ "/megaman2/megaman2_cover.jpg");
		JsonOb41.put("nameImage", autoPreviewPath
				+ "/megaman2/megaman2_cover.jpg");
		JsonOb41.put("image_1", autoPreviewPath + "/megaman2/megaman2_1.jpg");
		JsonOb41.put("image_2", autoPreviewPath + "/megaman2/megaman2_2.jpg");
		JsonOb41.put("image_3", autoPreviewPath + "/megaman2/megaman2_3.jpg");
		JsonOb41.put("image_4", autoPreviewPath + "/megaman2/megaman2_4.jpg");
		JsonOb41.put("name", "洛克人2力量对决");
		JsonOb41.put("type", "2");
		JsonOb41.put("size", "7168");
		JsonOb41.put("downloadpath", "http://" + jsinstr + "/files/megaman2.zip");
		JsonOb41.put("text", "");
		JsonOb41.put("other", "game41");
		JsonOb41.put("praise", "");
		JsonOb41.put("player", "2");
		JsonOb41.put("control", "3");
		array41.put(JsonOb41);

		// Stored under game_42. The list entry with the same name uses this mainImage as its icon.
		JSONArray array42 = new JSONArray();
		JSONObject JsonOb42 = new JSONObject();
		JsonOb42.put("mainImage", gameIconPath + "/sgemf/sgemf_cover.jpg");
		JsonOb42.put("smallImage",
				autoPreviewPath + "/sgemf/sgemf_cover.jpg");
		JsonOb42.put("nameImage",
				autoPreviewPath + "/sgemf/sgemf_cover.jpg");
		JsonOb42.put("image_1", autoPreviewPath + "/sgemf/sgemf_1.jpg");
		JsonOb42.put("image_2", autoPreviewPath + "/sgemf/sgemf_2.jpg");
		JsonOb42.put("image_3", autoPreviewPath + "/sgemf/sgemf_3.jpg");
		JsonOb42.put("image_4", autoPreviewPath + "/sgemf/sgemf_4.jpg");
		JsonOb42.put("name", "超级口袋战士");
		JsonOb42.put("type", "2");
		JsonOb42.put("size", "16384");
		JsonOb42.put("downloadpath", "http://" + jsinstr + "/files/sgemf.zip");
		JsonOb42.put("text", "");
		JsonOb42.put("other", "game42");
		JsonOb42.put("praise", "");
		JsonOb42.put("player", "2");
		JsonOb42.put("control", "3");
		array42.put(JsonOb42);

		// Stored under game_43. The list entry with the same name uses this mainImage as its icon.
		JSONArray array43 = new JSONArray();
		JSONObject JsonOb43 = new JSONObject();
		JsonOb43.put("mainImage", gameIconPath
				+ "/snowbros/snowbros_cover.jpg");
		JsonOb43.put("smallImage", autoPreviewPath
				+ "/snowbros/snowbros_cover.jpg");
		JsonOb43.put("nameImage", autoPreviewPath
				+ "/snowbros/snowbros_cover.jpg");
		JsonOb43.put("image_1", autoPreviewPath + "/snowbros/snowbros_1.jpg");
		JsonOb43.put("image_2", autoPreviewPath + "/snowbros/snowbros_2.jpg");
		JsonOb43.put("image_3", autoPreviewPath + "/snowbros/snowbros_3.jpg");
		JsonOb43.put("image_4", autoPreviewPath + "/snowbros/snowbros_4.jpg");
		JsonOb43.put("name", "雪人兄弟");
		JsonOb43.put("type", "2");
		JsonOb43.put("size", "280");
		JsonOb43.put("downloadpath", "http://" + jsinstr + "/files/snowbros.zip");
		JsonOb43.put("text", "");
		JsonOb43.put("other", "game43");
		JsonOb43.put("praise", "");
		JsonOb43.put("player", "2");
		JsonOb43.put("control", "3");
		array43.put(JsonOb43);

		// Stored under game_44. The list entry with the same name uses this mainImage as its icon.
		JSONArray array44 = new JSONArray();
		JSONObject JsonOb44 = new JSONObject();
		JsonOb44.put("mainImage", gameIconPath
				+ "/tetris/tetris_cover.jpg");
		JsonOb44.put("smallImage", autoPreviewPath
				+ "/tetris/tetris_cover.jpg");
		JsonOb44.put("nameImage", autoPreviewPath
				+ "/tetris/tetris_cover.jpg");
		JsonOb44.put("image_1", autoPreviewPath + "/tetris/tetris_1.jpg");
		JsonOb44.put("image_2", autoPreviewPath + "/tetris/tetris_2.jpg");
		JsonOb44.put("image_3", autoPreviewPath + "/tetris/tetris_3.jpg");
		JsonOb44.put("image_4", autoPreviewPath + "/tetris/tetris_4.jpg");
		JsonOb44.put("name", "俄罗斯方块");
		JsonOb44.put("type", "2");
		JsonOb44.put("size", "153.6");
		JsonOb44.put("downloadpath", "http://" + jsinstr + "/files/tetris.zip");
		JsonOb44.put("text", "");
		JsonOb44.put("other", "game44");
		JsonOb44.put("praise", "");
		JsonOb44.put("player", "2");
		JsonOb44.put("control", "3");
		array44.put(JsonOb44);

		// From game_45 on, mainImage also uses autoPreviewPath, matching the list icons in
		// getjson_main that switch prefix at the same titles.
		JSONArray array45 = new JSONArray();
		JSONObject JsonOb45 = new JSONObject();
		JsonOb45.put("mainImage", autoPreviewPath
				+ "/sf2ce/sf2ce_cover.jpg");
		JsonOb45.put("smallImage", autoPreviewPath
				+ "/sf2ce/sf2ce_cover.jpg");
		JsonOb45.put("nameImage", autoPreviewPath
				+ "/sf2ce/sf2ce_cover.jpg");
		JsonOb45.put("image_1", autoPreviewPath + "/sf2ce/sf2ce_1.jpg");
		JsonOb45.put("image_2", autoPreviewPath + "/sf2ce/sf2ce_2.jpg");
		JsonOb45.put("image_3", autoPreviewPath + "/sf2ce/sf2ce_3.jpg");
		JsonOb45.put("image_4", autoPreviewPath + "/sf2ce/sf2ce_4.jpg");
		JsonOb45.put("name", "街头霸王2 四大天王");
		JsonOb45.put("type", "2");
		JsonOb45.put("size", "3584");
		JsonOb45.put("downloadpath", "http://" + jsinstr + "/files/sf2ce.zip");
		JsonOb45.put("text", "");
		JsonOb45.put("other", "game45");
		JsonOb45.put("praise", "");
		JsonOb45.put("player", "2");
		JsonOb45.put("control", "3");
		array45.put(JsonOb45);

		// Stored under game_46. All three header images point at the same cover file.
		JSONArray array46 = new JSONArray();
		JSONObject JsonOb46 = new JSONObject();
		JsonOb46.put("mainImage", autoPreviewPath + "/hook/hook_cover.jpg");
		JsonOb46.put("smallImage", autoPreviewPath + "/hook/hook_cover.jpg");
		JsonOb46.put("nameImage", autoPreviewPath + "/hook/hook_cover.jpg");
		JsonOb46.put("image_1", autoPreviewPath + "/hook/hook_1.jpg");
		JsonOb46.put("image_2", autoPreviewPath + "/hook/hook_2.jpg");
		JsonOb46.put("image_3", autoPreviewPath + "/hook/hook_3.jpg");
		JsonOb46.put("image_4", autoPreviewPath + "/hook/hook_4.jpg");
		JsonOb46.put("name", "铁钩船长");
		JsonOb46.put("type", "2");
		JsonOb46.put("size", "2560");
		JsonOb46.put("downloadpath", "http://" + jsinstr + "/files/hook.zip");
		JsonOb46.put("text", "");
		JsonOb46.put("other", "game46");
		JsonOb46.put("praise", "");
		JsonOb46.put("player", "2");
		JsonOb46.put("control", "3");
		array46.put(JsonOb46);

		// Stored under game_47, using the autoPreviewPath layout of game_45.
		JSONArray array47 = new JSONArray();
		JSONObject JsonOb47 = new JSONObject();
		JsonOb47.put("mainImage", autoPreviewPath
				+ "/strhoop/strhoop_cover.jpg");
		JsonOb47.put("smallImage", autoPreviewPath
				+ "/strhoop/strhoop_cover.jpg");
		JsonOb47.put("nameImage", autoPreviewPath
				+ "/strhoop/strhoop_cover.jpg");
		JsonOb47.put("image_1", autoPreviewPath + "/strhoop/strhoop_1.jpg");
		JsonOb47.put("image_2", autoPreviewPath + "/strhoop/strhoop_2.jpg");
		JsonOb47.put("image_3", autoPreviewPath + "/strhoop/strhoop_3.jpg");
		JsonOb47.put("image_4", autoPreviewPath + "/strhoop/strhoop_4.jpg");
		JsonOb47.put("name", "街头篮球");
		JsonOb47.put("type", "1");
		JsonOb47.put("size", "4608");
		JsonOb47.put("downloadpath", "http://" + jsinstr + "/files/strhoop.zip");
		JsonOb47.put("text", "");
		JsonOb47.put("other", "game47");
		JsonOb47.put("praise", "");
		JsonOb47.put("player", "2");
		JsonOb47.put("control", "3");
		array47.put(JsonOb47);

		// Stored under game_48, using the autoPreviewPath layout of game_45.
		JSONArray array48 = new JSONArray();
		JSONObject JsonOb48 = new JSONObject();
		JsonOb48.put("mainImage", autoPreviewPath + "/tmnt2/tmnt2_cover.jpg");
		JsonOb48.put("smallImage", autoPreviewPath + "/tmnt2/tmnt2_cover.jpg");
		JsonOb48.put("nameImage", autoPreviewPath + "/tmnt2/tmnt2_cover.jpg");
		JsonOb48.put("image_1", autoPreviewPath + "/tmnt2/tmnt2_1.jpg");
		JsonOb48.put("image_2", autoPreviewPath + "/tmnt2/tmnt2_2.jpg");
		JsonOb48.put("image_3", autoPreviewPath + "/tmnt2/tmnt2_3.jpg");
		JsonOb48.put("image_4", autoPreviewPath + "/tmnt2/tmnt2_4.jpg");
		JsonOb48.put("name", "忍者神龟2");
		JsonOb48.put("type", "1");
		JsonOb48.put("size", "3072");
		JsonOb48.put("downloadpath", "http://" + jsinstr + "/files/tmnt2.zip");
		JsonOb48.put("text", "");
		JsonOb48.put("other", "game48");
		JsonOb48.put("praise", "");
		JsonOb48.put("player", "2");
		JsonOb48.put("control", "3");
		array48.put(JsonOb48);

		// Stored under game_49, using the autoPreviewPath layout of game_45.
		JSONArray array49 = new JSONArray();
		JSONObject JsonOb49 = new JSONObject();
		JsonOb49.put("mainImage", autoPreviewPath
				+ "/snowbro2/snowbro2_cover.jpg");
		JsonOb49.put("smallImage", autoPreviewPath
				+ "/snowbro2/snowbro2_cover.jpg");
		JsonOb49.put("nameImage", autoPreviewPath
				+ "/snowbro2/snowbro2_cover.jpg");
		JsonOb49.put("image_1", autoPreviewPath + "/snowbro2/snowbro2_1.jpg");
		JsonOb49.put("image_2", autoPreviewPath + "/snowbro2/snowbro2_2.jpg");
		JsonOb49.put("image_3", autoPreviewPath + "/snowbro2/snowbro2_3.jpg");
		JsonOb49.put("image_4", autoPreviewPath + "/snowbro2/snowbro2_4.jpg");
		JsonOb49.put("name", "雪人兄弟2");
		JsonOb49.put("type", "1");
		JsonOb49.put("size", "1740");
		JsonOb49.put("downloadpath", "http://" + jsinstr + "/files/snowbro2.zip");
		JsonOb49.put("text", "");
		JsonOb49.put("other", "game49");
		JsonOb49.put("praise", "");
		JsonOb49.put("player", "2");
		JsonOb49.put("control", "3");
		array49.put(JsonOb49);

		// Stored under game_50, the last record built.
		JSONArray array50 = new JSONArray();
		JSONObject JsonOb50 = new JSONObject();
		JsonOb50.put("mainImage", autoPreviewPath
				+ "/ddragon2/ddragon2_cover.jpg");
		JsonOb50.put("smallImage", autoPreviewPath
				+ "/ddragon2/ddragon2_cover.jpg");
		JsonOb50.put("nameImage", autoPreviewPath
				+ "/ddragon2/ddragon2_cover.jpg");
		JsonOb50.put("image_1", autoPreviewPath + "/ddragon2/ddragon2_1.jpg");
		JsonOb50.put("image_2", autoPreviewPath + "/ddragon2/ddragon2_2.jpg");
		JsonOb50.put("image_3", autoPreviewPath + "/ddragon2/ddragon2_3.jpg");
		JsonOb50.put("image_4", autoPreviewPath + "/ddragon2/ddragon2_4.jpg");
		JsonOb50.put("name", "双截龙2 复仇");
		JsonOb50.put("type", "1");
		JsonOb50.put("size", "732");
		JsonOb50.put("downloadpath",
				"http://" + jsinstr + "/files/ddragon2.zip");
		JsonOb50.put("text", "");
		JsonOb50.put("other", "game50");
		JsonOb50.put("praise", "");
		JsonOb50.put("player", "2");
		JsonOb50.put("control", "3");
		array50.put(JsonOb50);

		// Keys are put only after every record is built. Putting the same key twice would replace
		// the earlier array, so each game_N must stay unique.
		params.put("game_1", array1);
		params.put("game_2", array2);
		params.put("game_3", array3);
		params.put("game_4", array4);
		params.put("game_5", array5);
		params.put("game_6", array6);
		params.put("game_7", array7);
		params.put("game_8", array8);
		params.put("game_9", array9);
		params.put("game_10", array10);
		params.put("game_11", array11);
		params.put("game_12", array12);
		params.put("game_13", array13);
		params.put("game_14", array14);
		params.put("game_15", array15);
		params.put("game_16", array16);
		params.put("game_17", array17);
		params.put("game_18", array18);
		params.put("game_19", array19);
		params.put("game_20", array20);
		params.put("game_21", array21);
		params.put("game_22", array22);
		params.put("game_23", array23);
		params.put("game_24", array24);
		params.put("game_25", array25);
		params.put("game_26", array26);
		params.put("game_27", array27);
		params.put("game_28", array28);
		params.put("game_29", array29);
		params.put("game_30", array30);
		params.put("game_31", array31);
		params.put("game_32", array32);
		// The keys skip from game_32 to game_36 here, matching the records that were built.
		params.put("game_36", array36);
		params.put("game_37", array37);
		params.put("game_38", array38);
		params.put("game_39", array39);
		params.put("game_40", array40);
		params.put("game_41", array41);
		params.put("game_42", array42);
		params.put("game_43", array43);
		params.put("game_44", array44);
		params.put("game_45", array45);
		params.put("game_46", array46);
		params.put("game_47", array47);
		params.put("game_48", array48);
		params.put("game_49", array49);
		params.put("game_50", array50);

	} catch (JSONException e) {
		// The exception is only printed. Execution then goes on to the serialization below, so the
		// caller still receives a string.
		e.printStackTrace();
	}
	// This runs outside the try, so even after a failed put the result holds the records inserted
	// before the failure. The shared field is overwritten with that partial text.
	jsonString = params.toString();
	// Returns the text just assigned, not a separate copy.
	return jsonString;
}
}
