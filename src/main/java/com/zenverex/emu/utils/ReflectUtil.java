/*
 * Reflection helpers that look up declared fields and methods by name, build bean-style accessor
 * names and invoke a method by name. Lookup failures are printed and returned as null instead of
 * being thrown. getDeclaredField and getDeclaredMethods see only members declared on the class
 * itself, not inherited ones.
 */
package com.zenverex.emu.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射组件
 */
public class ReflectUtil {
	/** 通过属性名获取属性对象，找不到时返回 null */
	public static Field getDeclaredField(Class<?> clazz, String fieldName) {
		Field field;
		try {
			field = clazz.getDeclaredField(fieldName);
		} catch (Exception e) {
			System.out
					.println("[ReflectUtil] getDeclaredField error :" + fieldName);
			field = null;
		}
		return field;
	}

	/** 某个属性的getXxxxx方法名，例如getPpName */
	public static String getGetter(String fieldName) {
		// "ppName" becomes "getPpName"; an empty name throws from substring.
		return "get" + fieldName.substring(0, 1).toUpperCase()+ fieldName.substring(1, fieldName.length());
	}

	/** 某个属性的getXxxxx方法名（boolean 属性为 isXxxxx），例如getPpName */
	public static String getGetter(Field field) {
		String fieldName = field.getName();
		// Only a primitive boolean gets "is"; a Boolean wrapper still gets "get".
		return field.getType().equals(boolean.class) ? "is"
				+ fieldName.substring(0, 1).toUpperCase()
				+ fieldName.substring(1, fieldName.length()) : "get"
				+ fieldName.substring(0, 1).toUpperCase()
				+ fieldName.substring(1, fieldName.length());
	}

	/** 线性查找是否有此方法 */
	public static Method getMethod(Class<?> clazz, String methodName) {
		try {
			// The first method with a matching name is returned, whatever its parameters, so
			// overloads are not told apart and the reflection order decides which one wins.
			Method[] methods = clazz.getDeclaredMethods();
			for (Method m : methods) {
				if (m.getName().equals(methodName)) {
					return m;
				}
			}
		} catch (Exception e) {
			System.out.println("[ReflectUtil] getMethod error methodName:"
					+ methodName + e.toString());
		}
		return null;
	}

	/** 拼接某属性的 set方法 */
	public static String getSetter(String fieldName) {
		// "ppName" becomes "setPpName".
		return "set" + fieldName.substring(0, 1).toUpperCase()
				+ fieldName.substring(1, fieldName.length());
	}

	/** 执行某方法 */
	public static Object invokeMethod(Object owner, String methodName,
			Object... args) {
		Object object = null;
		try {
			// Searches the owner's runtime class; null comes back when no method is found, when
			// the call fails, or when the method itself returns null or void.
			Method method = ReflectUtil.getMethod(owner.getClass(), methodName);
			if (method != null) {
				object = method.invoke(owner, args);
			}
		} catch (Exception e) {
			System.out.println("[ReflectUtil] invokeMethod error :" + methodName
					+ " on " + owner.toString() + e.toString());
		}
		return object;
	}

}
