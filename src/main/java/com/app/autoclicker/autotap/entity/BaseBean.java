/*
 * Base for beans and events: Serializable plus LiveEvent, with helpers that swap null boxed values
 * for defaults (false, NaN, 0, 0L, empty string) so subclasses can unbox without their own null
 * checks.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;

/**
 * 用于实现 LiveEvent 的 JavaBean（自定义事件包装类）
 */
public class BaseBean implements Serializable, LiveEvent {
    /**
     * Static, unlike the other helpers, so it works without an instance; null and size 0 both
     * count as empty.
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size()==0;
    }
    public boolean isJSONArrayEmpty(JSONArray array) {
        return array == null || array.length()==0;
    }
    /**
     * Only null, or text that trims to the word "null", counts as empty; a blank string returns
     * false.
     */
    public boolean isStrEmpty(String str) {
        return str == null || "null".equals(str.trim());
    }
    public boolean optBoolean(Boolean b) {
        return optBoolean(b, false);
    }
    public double optDouble(Double d) {
        return optDouble(d, Double.NaN);
    }
    public int optInteger(Integer i, int defaultValue) {
        return i != null ? i : defaultValue;
    }
    public int optInteger(Integer i) {
        return optInteger(i, 0);
    }
    public long optLong(Long l) {
        return optLong(l, 0L);
    }
    public String optString(String str) {
        return optString(str, "");
    }


    public boolean optBoolean(Boolean b, boolean defaultValue) {
        return b != null ? b : defaultValue;
    }
    public double optDouble(Double d, double defaultValue) {
        return d != null ? d : defaultValue;
    }
    public long optLong(Long l, long defaultValue) {
        return l != null ? l : defaultValue;
    }
    /**
     * Example: optString("abc", "x") returns "abc", while optString(" null ", "x") returns "x"
     * because the trimmed text is "null".
     */
    public String optString(String str, String defaultValue) {
        return isStrEmpty(str) ? defaultValue : str;
    }


    public boolean isNull(Object obj) {
        return obj == null;
    }


}
