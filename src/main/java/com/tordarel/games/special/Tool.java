package com.tordarel.games.special;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tool {
	
	
	private static final String IMAGE_PATH = "http://203.0.113.10";

	/**
	 * IMAGE_PATH, unless the system property "store.host" (host[:port]) names another host, such as
	 * a stand-in server on this machine.
	 */
	public static String getImagePath() {
		String host = System.getProperty("store.host");
		return host == null ? IMAGE_PATH : "http://" + host;
	}
	
	/**
	 * Reads "gamelist" entries into SpecialInfo objects. If the JSON is malformed or a key is
	 * missing, it logs the error and returns the entries read so far, which may be none.
	 */
	public static ArrayList getInfo_special(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("gamelist");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				SpecialInfo info = new SpecialInfo();

				info.setName(object.getString("name"));
				info.setIcon(object.getString("icon"));
				info.setOther(object.getString("other"));
				list.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	@SuppressLint("NewApi")
	public static String[] getImagePaths_special(ArrayList  list){
		String[] strings = new String[0];
		for(int i = 0; i < list.size();i++) {
			// Icon values are appended directly to the image path, so they need a leading slash, as in
			// testData.
			String url = getImagePath() + ((SpecialInfo)list.get(i)).getIcon();
			strings = Arrays.copyOf(strings, strings.length + 1);
			strings[strings.length - 1]= url;
		}
		return strings;
	}
	@SuppressLint("NewApi")
	public static String[] getName_special(ArrayList  list){
		String[] strings = new String[0];
		for(int i = 0; i < list.size();i++) {
			String name = ((SpecialInfo)list.get(i)).getName();
			strings = Arrays.copyOf(strings, strings.length + 1);
			strings[strings.length - 1]= name;
		}
		return strings;
	}
}
