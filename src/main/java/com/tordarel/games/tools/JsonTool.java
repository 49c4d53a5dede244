package com.tordarel.games.tools;

import com.tordarel.games.special.SpecialInfo;
import com.tordarel.games.special.Tool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the catalogue JSON of JsonData: the tile lists {"gamelist":[{other,name,icon}]} (the same
 * shape the albums read through Tool) and the game records {"game_N":[{...}]}.
 */
public class JsonTool {

	public static ArrayList getInfo_main(String json) {
		return Tool.getInfo_special(json);
	}

	public static String[] getImagePaths_main(ArrayList list) {
		return Tool.getImagePaths_special(list);
	}

	public static String[] getName_main(ArrayList list) {
		return Tool.getName_special(list);
	}

	public static String[] getOther_main(ArrayList list) {
		String[] strings = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			strings[i] = ((SpecialInfo) list.get(i)).getOther();
		}
		return strings;
	}

	/**
	 * The first record under key, or null when the key is missing.
	 */
	public static GameInfo getGameInfo(String key, String json) {
		try {
			JSONObject o = new JSONObject(json).getJSONArray(key).getJSONObject(0);
			return new GameInfo(o.getString("name"), o.getString("type"), o.getString("downloadpath"),
					o.getString("size"), o.getString("text"), o.getString("praise"), o.getString("player"),
					o.getString("control"), o.getString("other"), o.getString("mainImage"),
					o.getString("smallImage"), o.getString("nameImage"), o.getString("image_1"),
					o.getString("image_2"), o.getString("image_3"), o.getString("image_4"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Full URLs of a game's pictures: main, small, name, then the four shots.
	 */
	public static String[] getImagePaths(GameInfo info) {
		String[] paths = { info.getMainImagePath(), info.getSmallImagePath(), info.getNameImagePath(),
				info.getImagePath_1(), info.getImagePath_2(), info.getImagePath_3(), info.getImagePath_4() };
		for (int i = 0; i < paths.length; i++) {
			paths[i] = Tool.getImagePath() + paths[i];
		}
		return paths;
	}
}
