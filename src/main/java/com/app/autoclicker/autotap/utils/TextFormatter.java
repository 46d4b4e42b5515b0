/*
 * Provides static helpers that turn numbers, booleans and nullable wrappers into display strings,
 * plus null-or-empty checks for strings, lists, maps and JSON arrays. formatDouble routes through
 * formatNumber. isNotBlank and isMapNotEmpty negate their counterparts.
 */
package com.app.autoclicker.autotap.utils;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;

public class TextFormatter {
	/**
	 * double类型的数据转换
	 */
	public static String formatDouble(double d) {
		String result = null;
		try {
			// For example, 1234.5 becomes "1234.5", which formatNumber turns into "1,234.50"; any
			// Throwable is printed and null is returned.
			result = Double.toString(d);
			result = formatNumber(result);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 将数字字符串格式化为带千分位、两位小数的字符串
	 */
	public static String formatNumber(String text) throws Exception {
		String result = null;
		Double d = 0.0;
		if (text != null && text.length() >= 1) {
			try {
				// If the text fails to parse, d stays 0.0. Null or empty text skips parsing
				// entirely, so "abc", "" and null all give "0.00".
				d = Double.valueOf(text);
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
				result = String.format("%,.2f", d);
			}
		}
		// %,.2f groups thousands and rounds to two decimals in the default locale; in an English
		// locale, "1234.567" gives "1,234.57".
		result = String.format("%,.2f", d);
		return result;
	}

	/**
	 * 自动添加空格
	 */
	public static String formatWithSpaces(String s) {
		StringBuffer sb = new StringBuffer();
		sb.append(s);
		// The loop rereads sb.length() on each pass, so each insert shifts later characters.
		// "13812345678" becomes "1 3812345678" at i=1 and then "1 381234 5678" at i=8. A
		// one-character input gets no space, and a null input is appended as "null", giving "n
		// ull".
		for (int i = 0; i < sb.length(); i++) {
			if (i == 1 || i == 8) {
				sb.insert(i, ' ');
			}
		}
		char[] ch = new char[sb.length()];
		sb.getChars(0, sb.length(), ch, 0);
		String newStr = sb.toString();
		return newStr;
	}

	public static String integerToString(Integer i) {
		if (i != null)
			return i.toString();
		else
			return "";
	}

	/**
	 * 判断字符是否是中文
	 */
	public static boolean isChinese(String str) throws PatternSyntaxException {
		// Matches only when every character lies in U+4E00–U+9FA5 or U+F900–U+FA2D; the + makes an
		// empty string return false.
		String regEx = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$";
		Pattern pat = Pattern.compile(regEx);
		Matcher mat = pat.matcher(str);
		return mat.matches();
	}

	/**
	 * Unlike integerToString, null becomes "0" rather than "".
	 */
	public static String longToString(Long i) {
		if (i != null)
			return i.toString();
		else
			return "0";
	}

	/**
	 * 布尔值转为"1"或"0"
	 */
	public static String booleanToString(boolean booletype) {

		return booletype ? "1" : "0";
	}

	/**
	 * 判断Java的Map是否为null或空
	 */
	public static boolean isMapEmpty(Map map) {
		return map == null || map.size() == 0;
	}

	/**
	 * 判断Json的JSONArray是否为null或空
	 */
	public static boolean isJsonArrayEmpty(JSONArray jsonArray) {
		return jsonArray == null || jsonArray.length() == 0;
	}

	/**
	 * 判断Java的List是否为null或空
	 */
	public static boolean isListEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * 判断Java的List是否不为null和空
	 */
	public static boolean isListNotEmpty(List<?> list) {
		return list != null && list.size() > 0;
	}

	public static boolean isMapNotEmpty(Map mapItem) {
		return !isMapEmpty(mapItem);
	}

	/**
	 * 判断 String 是否为 null、空白或"null"
	 */
	public static boolean isBlank(String str) {
		// The "null" check is case-sensitive after trimming, so " null " counts as blank but
		// "NULL" does not.
		return (str == null || "".equals(str.trim()) || "null".equals(str.trim()));
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * 判断 obj 是否为null
	 */
	public static boolean isNull(Object obj) {
		return obj == null;
	}

	public static boolean isNotNull(Object obj) {
		return obj != null;
	}

}
