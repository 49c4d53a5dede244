/*
 * Builds fixed JSON catalogues of games, with one static method per category, each returning a
 * string of the form {"gamelist":[...]} whose elements are objects with the keys other, name and
 * icon. Each list-building method creates a fresh JSONArray and fills it in source order with
 * hard-coded entries. It then wraps the array under the key gamelist and serialises the result.
 * Each of these methods writes its result into one shared static field before returning that
 * field, so the string a call returns after a caught JSONException is whatever an earlier call
 * left there. No input is taken, and no call order is needed beyond that shared field.
 */
package com.tordarel.games.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyJsonData {
	/**
	 * Last serialised catalogue, shared by every list-building method. It stays null until one of
	 * them completes and is overwritten on each successful build, whichever category it was.
	 */
	private static String jsonString;

	/**
	 * 动作游戏
	 * 
	 * @return
	 */
	public static String getActionJsonData() {
		// Action category: fifteen entries, placed in the array in the order they are added here,
		// which is the order a reader of the JSON sees.
		JSONObject gamejson = new JSONObject();
		try {
			// A new array on every call, so repeated calls never accumulate entries from earlier
			// calls.
			JSONArray gamelist = new JSONArray();
			// 游戏一
			JSONObject game1 = new JSONObject();
			// Every entry carries the same three keys, and other holds the same constant in each
			// of them. Only name and icon differ, and icon is a server-relative path beginning
			// with /files/.
			game1.put("other", "游戏");
			game1.put("name", "三国战记2");
			game1.put("icon", "/files/app_special_icon/threewars2.jpg");
			// put on a JSONArray appends, so array index follows source order: this entry is index
			// 0, the next is index 1, and so on up to 14.
			gamelist.put(game1);

			// 游戏二
			JSONObject game2 = new JSONObject();
			game2.put("other", "游戏");
			game2.put("name", "西游记释厄传");
			game2.put("icon", "/files/app_special_icon/xyjeszCOVER.jpg");
			gamelist.put(game2);

			// 游戏三
			JSONObject game3 = new JSONObject();
			game3.put("other", "游戏");
			game3.put("name", "美少女战士");
			game3.put("icon", "/files/app_special_icon/msvzs_COVER.jpg");
			gamelist.put(game3);

			// 游戏四
			JSONObject game4 = new JSONObject();
			game4.put("other", "游戏");
			game4.put("name", "恐龙快打");
			game4.put("icon", "/files/app_special_icon/image_4.jpg");
			gamelist.put(game4);

			// 游戏五
			JSONObject game5 = new JSONObject();
			game5.put("other", "游戏");
			game5.put("name", "拳皇97");
			game5.put("icon", "/files/app_special_icon/image_5.jpg");
			gamelist.put(game5);

			// 游戏六
			JSONObject game6 = new JSONObject();
			game6.put("other", "游戏");
			game6.put("name", "侍魂零特别版");
			game6.put("icon", "/files/app_special_icon/image_2.png");
			gamelist.put(game6);

			// 游戏七
			JSONObject game7 = new JSONObject();
			game7.put("other", "游戏");
			game7.put("name", "侍魂1");
			game7.put("icon", "/files/app_special_icon/sh1-COVER.jpg");
			gamelist.put(game7);

			// 游戏八
			JSONObject game8 = new JSONObject();
			game8.put("other", "游戏");
			game8.put("name", "真侍魂");
			game8.put("icon", "/files/app_special_icon/zshcover.jpg");
			gamelist.put(game8);

			// 游戏九
			JSONObject game9 = new JSONObject();
			game9.put("other", "游戏");
			game9.put("name", "快打旋风");
			game9.put("icon", "/files/app_special_icon/kdxf_COVER.jpg");
			gamelist.put(game9);

			// 游戏十
			JSONObject game10 = new JSONObject();
			game10.put("other", "游戏");
			game10.put("name", "三国志");
			game10.put("icon", "/files/app_special_icon/image_6.jpg");
			gamelist.put(game10);

			// 游戏十一
			JSONObject game11 = new JSONObject();
			game11.put("other", "游戏");
			game11.put("name", "街头霸王2");
			game11.put("icon", "/files/app_special_icon/JB2-COVER.jpg");
			gamelist.put(game11);

			// 游戏十二
			JSONObject game12 = new JSONObject();
			game12.put("other", "游戏");
			game12.put("name", "大魔界村");
			game12.put("icon", "/files/app_special_icon/dmjcCOVER.jpg");
			gamelist.put(game12);
			// 游戏十三
			JSONObject game13 = new JSONObject();
			game13.put("other", "游戏");
			game13.put("name", "名将");
			// From this entry on, the action icons sit in per-game subfolders such as captcommc/
			// rather than directly in app_special_icon.
			game13.put("icon", "/files/app_special_icon/captcommc/captcommc_cover.jpg");
			gamelist.put(game13);

			// 游戏十四
			JSONObject game14 = new JSONObject();
			game14.put("other", "游戏");
			game14.put("name", "圆桌骑士");
			game14.put("icon", "/files/app_special_icon/knightsc/knightsc_cover.jpg");
			gamelist.put(game14);

			// 游戏十五
			JSONObject game15 = new JSONObject();
			game15.put("other", "游戏");
			game15.put("name", "雪人兄弟");
			game15.put("icon", "/files/app_special_icon/snowbros/snowbros_cover.jpg");
			gamelist.put(game15);

			// 将JSONArray 放进JSONOBJECT
			gamejson.put("gamelist", gamelist);
			// Reached only if every put above succeeded, because an exception jumps straight to
			// the catch. toString with no indent gives compact JSON.
			jsonString = gamejson.toString();

		} catch (JSONException e) {
			// The failure is printed and not rethrown; execution falls through to the return
			// below.
			e.printStackTrace();
		}
		// Returns the shared field rather than a local, so after a caught exception the caller
		// gets the previous catalogue, possibly from another category, or null if none has been
		// built yet.
		return jsonString;
	}

	/**
	 * cosplay
	 * 
	 * @return
	 */
	public static String getCosPlayJsonData() {
		// Cosplay category: seven entries, built and serialised the same way as the action list.
		JSONObject gamejson = new JSONObject();
		try {
			JSONArray gamelist = new JSONArray();
			// 游戏一
			JSONObject game1 = new JSONObject();
			game1.put("other", "游戏");
			game1.put("name", "我是哆啦A梦");
			game1.put("icon", "/files/app_special_icon/dlAmCOVER.jpg");
			gamelist.put(game1);

			// 游戏二
			JSONObject game2 = new JSONObject();
			game2.put("other", "游戏");
			game2.put("name", "超级口袋战士");
			game2.put("icon", "/files/app_special_icon/sgemf/sgemf_cover.jpg");
			gamelist.put(game2);

			// 游戏三
			JSONObject game3 = new JSONObject();
			game3.put("other", "游戏");
			game3.put("name", "洛克人2力量对决");
			game3.put("icon", "/files/app_special_icon/megaman2/megaman2_cover.jpg");
			gamelist.put(game3);

			// 游戏四
			JSONObject game4 = new JSONObject();
			game4.put("other", "游戏");
			game4.put("name", "街头霸王2 四大天王");
			// Icons from this entry to the end of the list point under app_specialn_details
			// instead of app_special_icon; paths are stored verbatim and never checked here.
			game4.put("icon", "/files/app_specialn_details/sf2ce/sf2ce_cover.jpg");
			gamelist.put(game4);

			// 游戏五
			JSONObject game5 = new JSONObject();
			game5.put("other", "游戏");
			game5.put("name", "铁钩船长");
			game5.put("icon", "/files/app_specialn_details/hook/hook_cover.jpg");
			gamelist.put(game5);

			// 游戏六
			JSONObject game6 = new JSONObject();
			game6.put("other", "游戏");
			game6.put("name", "双截龙2 复仇");
			game6.put("icon", "/files/app_specialn_details/ddragon2/ddragon2_cover.jpg");
			gamelist.put(game6);

			// 游戏七
			JSONObject game7 = new JSONObject();
			game7.put("other", "游戏");
			game7.put("name", "忍者神龟2");
			game7.put("icon", "/files/app_specialn_details/tmnt2/tmnt2_cover.jpg");
			gamelist.put(game7);

			// 将JSONArray 放进JSONOBJECT
			gamejson.put("gamelist", gamelist);
			// Overwrites whatever catalogue an earlier call of any category method stored in the
			// shared field.
			jsonString = gamejson.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	/**
	 * 竞速游戏
	 * 
	 * @return
	 */
	public static String getJingSuJsonData() {
		// Racing category: six entries in the same three-key format, the shortest of the built
		// lists.
		JSONObject gamejson = new JSONObject();
		try {
			JSONArray gamelist = new JSONArray();
			// 游戏一
			JSONObject game1 = new JSONObject();
			game1.put("other", "游戏");
			game1.put("name", "疯狂出租车");
			game1.put("icon", "/files/app_special_icon/fkczc_COVER.jpg");
			gamelist.put(game1);

			// 游戏二
			JSONObject game2 = new JSONObject();
			game2.put("other", "游戏");
			game2.put("name", "1000英里大师赛车2");
			game2.put("icon", "/files/app_special_icon/DSSC2.jpg");
			gamelist.put(game2);

			// 游戏三
			JSONObject game3 = new JSONObject();
			game3.put("other", "游戏");
			game3.put("name", "风速英雄");
			game3.put("icon", "/files/app_special_icon/fsyx.jpg");
			gamelist.put(game3);

			// 游戏四
			JSONObject game4 = new JSONObject();
			game4.put("other", "游戏");
			game4.put("name", "一级方程式GP大赛");
			game4.put("icon", "/files/app_special_icon/yjfcsGP.jpg");
			gamelist.put(game4);

			// 游戏五
			JSONObject game5 = new JSONObject();
			game5.put("other", "游戏");
			game5.put("name", "拉力赛车新的技术");
			game5.put("icon", "/files/app_special_icon/llsc.jpg");
			gamelist.put(game5);

			// 游戏六
			JSONObject game6 = new JSONObject();
			game6.put("other", "游戏");
			game6.put("name", "街头篮球");
			// Only this last racing entry takes its icon from a per-game folder under
			// app_specialn_details; the five before it use flat files in app_special_icon.
			game6.put("icon", "/files/app_specialn_details/strhoop/strhoop_cover.jpg");
			gamelist.put(game6);

			// 将JSONArray 放进JSONOBJECT
			gamejson.put("gamelist", gamelist);
			jsonString = gamejson.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	/**
	 * 棋牌
	 * 
	 * @return
	 */
	public static String getQiPaiJsonData() {
		return "";
	}

	/**
	 * 飞行射击
	 * 
	 * @return
	 */
	public static String getShootingJsonData() {
		// Flying-shooter category: eleven entries, the longest list after the action one.
		JSONObject gamejson = new JSONObject();
		try {
			JSONArray gamelist = new JSONArray();
			// 游戏一
			JSONObject game1 = new JSONObject();
			game1.put("other", "游戏");
			game1.put("name", "斑鸠");
			game1.put("icon", "/files/app_special_icon/bjCOVER.jpg");
			gamelist.put(game1);

			// 游戏二
			JSONObject game2 = new JSONObject();
			game2.put("other", "游戏");
			game2.put("name", "狱门山物语");
			game2.put("icon", "/files/app_special_icon/image_1.jpg");
			gamelist.put(game2);

			// 游戏三
			JSONObject game3 = new JSONObject();
			game3.put("other", "游戏");
			game3.put("name", "怒首领蜂");
			game3.put("icon", "/files/app_special_icon/nslfCOVER.jpg");
			gamelist.put(game3);

			// 游戏四
			JSONObject game4 = new JSONObject();
			game4.put("other", "游戏");
			game4.put("name", "海底大作战");
			game4.put("icon", "/files/app_special_icon/hddzz.jpg");
			gamelist.put(game4);

			// 游戏五
			JSONObject game5 = new JSONObject();
			game5.put("other", "游戏");
			game5.put("name", "雌虎战机");
			game5.put("icon", "/files/app_special_icon/chzj.jpg");
			gamelist.put(game5);

			// 游戏六
			JSONObject game6 = new JSONObject();
			game6.put("other", "游戏");
			game6.put("name", "打击者1945");
			game6.put("icon", "/files/app_special_icon/djz1945.jpg");
			gamelist.put(game6);

			// 游戏七
			JSONObject game7 = new JSONObject();
			game7.put("other", "游戏");
			game7.put("name", "四国战机");
			game7.put("icon", "/files/app_special_icon/sgzj3.jpg");
			gamelist.put(game7);

			// 游戏八
			JSONObject game8 = new JSONObject();
			game8.put("other", "游戏");
			// Entries eight to eleven form a numbered series and keep that order in the array
			// because they are appended one after another.
			game8.put("name", "合金弹头1");
			game8.put("icon", "/files/app_special_icon/hjdt1cover.jpg");
			gamelist.put(game8);

			// 游戏九
			JSONObject game9 = new JSONObject();
			game9.put("other", "游戏");
			game9.put("name", "合金弹头2");
			game9.put("icon", "/files/app_special_icon/hjdt2COVER.jpg");
			gamelist.put(game9);

			// 游戏十
			JSONObject game10 = new JSONObject();
			game10.put("other", "游戏");
			game10.put("name", "合金弹头3");
			game10.put("icon", "/files/app_special_icon/hjdt3_COVER.jpg");
			gamelist.put(game10);

			// 游戏十一
			JSONObject game11 = new JSONObject();
			game11.put("other", "游戏");
			game11.put("name", "合金弹头X");
			game11.put("icon", "/files/app_special_icon/hjdtX-COVER.jpg");
			gamelist.put(game11);

			// 将JSONArray 放进JSONOBJECT
			gamejson.put("gamelist", gamelist);
			jsonString = gamejson.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	/**
	 * 休闲
	 * 
	 * @return
	 */
	public static String getXiuXianData() {
		// Leisure category: seven entries, the last of them with an icon under
		// app_specialn_details.
		JSONObject gamejson = new JSONObject();
		try {
			JSONArray gamelist = new JSONArray();
			// 游戏一
			JSONObject game1 = new JSONObject();
			game1.put("other", "游戏");
			game1.put("name", "NEO炸弹人");
			game1.put("icon", "/files/app_special_icon/bomberman.jpg");
			gamelist.put(game1);

			// 游戏二
			JSONObject game2 = new JSONObject();
			game2.put("other", "游戏");
			game2.put("name", "泡泡龙2");
			game2.put("icon", "/files/app_special_icon/puzzlebobbleds2.jpg");
			gamelist.put(game2);

			// 游戏三
			JSONObject game3 = new JSONObject();
			game3.put("other", "游戏");
			game3.put("name", "卡普空运动俱乐部");
			game3.put("icon", "/files/app_special_icon/kpkydjlb1cover.jpg");
			gamelist.put(game3);

			// 游戏四
			JSONObject game4 = new JSONObject();
			game4.put("other", "游戏");
			game4.put("name", "奇迹三世界");
			game4.put("icon", "/files/app_special_icon/qjssj_COVER.jpg");
			gamelist.put(game4);

			// 游戏五
			JSONObject game5 = new JSONObject();
			game5.put("other", "游戏");
			game5.put("name", "猪小弟");
			game5.put("icon", "/files/app_special_icon/zxdCOVER.jpg");
			gamelist.put(game5);

			// 游戏六
			JSONObject game6 = new JSONObject();
			game6.put("other", "游戏");
			game6.put("name", "俄罗斯方块");
			game6.put("icon", "/files/app_special_icon/tetris/tetris_cover.jpg");
			gamelist.put(game6);

			// 游戏七
			JSONObject game7 = new JSONObject();
			game7.put("other", "游戏");
			game7.put("name", "雪人兄弟2");
			game7.put("icon", "/files/app_specialn_details/snowbro2/snowbro2_cover.jpg");
			gamelist.put(game7);

			// 将JSONArray 放进JSONOBJECT
			gamejson.put("gamelist", gamelist);
			// The shared field now holds this leisure catalogue until the next call of any
			// list-building method replaces it.
			jsonString = gamejson.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonString;
	}

}
