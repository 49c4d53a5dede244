package com.CG.WlanGame.operator.util;

import com.google.gson.Gson;

/**
 * 将json转为实体类
 */
public class JsonUtil {

	/**
	 * 将json转化为相应的java bean对象
	 *
	 * @param jsonObj
	 *            json字符串
	 * @param beanClazz
	 *            the bean clazz
	 * @return the json data
	 */
	public static Object getJsonData(String jsonObj, Class beanClazz) {
		// Null, empty or whitespace-only input gives null without calling Gson. A parse error is
		// not caught here.
		if (jsonObj == null || ConstantConfig.isNullOrEmpty(jsonObj)) {
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(jsonObj, beanClazz);
	}

	/**
	 * 将json转化为JavaBean, 解析失败时返回null.
	 *
	 * @param json
	 *            json字符串
	 * @param beanClazz
	 *            java bean clazz
	 * @return the json java bean
	 */
	public static Object jsonToObj(String json, Class beanClazz) {
		Object object = null;
		if (json == null || ConstantConfig.isNullOrEmpty(json)) {
			return object;
		}
		Gson gson = new Gson();
		// Unlike getJsonData, a parse failure is caught and gives null.
		try {
			object = gson.fromJson(json, beanClazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
