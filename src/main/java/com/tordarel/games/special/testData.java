/*
 * Produces canned game-list JSON for codes 0 to 3, in the shape Tool.getInfo_special reads: an
 * object whose "gamelist" array holds entries with "name", "icon" and "other" strings. Each call
 * fills a new array for its code, serializes the whole object into a static string and returns
 * that string. Icons are paths with a leading slash, because Tool.getImagePaths_special appends
 * them directly to the image host.
 */
package com.tordarel.games.special;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class testData {

	/**
	 * Shared across calls: a code outside 0 to 3 matches no case and returns whatever the last
	 * matching call stored, or null before any.
	 */
	private static String jsonString;

	public static String getjson_special(int code) {
		JSONObject jsonObject = null;
		JSONObject object = null;
		// Built fresh on each call, so entries of an earlier code never carry into the next list.
		JSONArray array = new JSONArray();

		switch (code) {
		case 0:
			try {

				jsonObject = new JSONObject();
				object = new JSONObject();
				// Every entry carries all three keys because Tool.getInfo_special reads each with
				// getString, which throws on a missing key and ends the parse with only the
				// earlier entries; "other" stays empty.
				object.put("other", "");
				object.put("name", "神剑伏魔录");
				object.put("icon", "/files/app_special_icon/sworddemonrecords.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "三国战记2");
				object.put("icon", "/files/app_special_icon/threewars2.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "NEO炸弹人");
				object.put("icon", "/files/app_special_icon/bomberman.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "泡泡龙2");
				object.put("icon", "/files/app_special_icon/puzzlebobbleds2.jpg");
				array.put(object);

				// The array is attached only once complete, and toString turns the whole object
				// into the returned text.
				jsonObject.put("gamelist", array);
				jsonString = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 1:
			try {

				jsonObject = new JSONObject();
				object = new JSONObject();
				object.put("other", "");
				object.put("name", "海底大作战");
				object.put("icon", "/files/app_special_icon/hddzz.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "雌虎战机");
				object.put("icon", "/files/app_special_icon/chzj.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "打击者1945");
				object.put("icon", "/files/app_special_icon/djz1945.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "四国战机");
				object.put("icon", "/files/app_special_icon/sgzj3.jpg");
				array.put(object);

				jsonObject.put("gamelist", array);
				jsonString = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		// This code yields two entries where the other codes yield four.
		case 2:
			try {

				jsonObject = new JSONObject();
				object = new JSONObject();
				object.put("other", "");
				object.put("name", "侍魂1");
				object.put("icon", "/files/app_special_icon/sh1-COVER.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "真侍魂");
				object.put("icon", "/files/app_special_icon/zshcover.jpg");
				array.put(object);

				jsonObject.put("gamelist", array);
				jsonString = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {

				jsonObject = new JSONObject();
				object = new JSONObject();
				object.put("other", "");
				object.put("name", "合金弹头1");
				object.put("icon", "/files/app_special_icon/hjdt1cover.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "合金弹头2");
				object.put("icon", "/files/app_special_icon/hjdt2COVER.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "合金弹头3");
				object.put("icon", "/files/app_special_icon/hjdt3_COVER.jpg");
				array.put(object);

				object = new JSONObject();
				object.put("other", "");
				object.put("name", "合金弹头X");
				object.put("icon", "/files/app_special_icon/hjdtX-COVER.jpg");
				array.put(object);

				jsonObject.put("gamelist", array);
				jsonString = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		return jsonString;
	}

}
