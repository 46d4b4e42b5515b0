package com.elmelio.library.google.admob.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.autoclicker.autotap.utils.PrefsStore;

/**
 * 广告库的 SharedPreferences 存取；没有 Context 时使用 PrefsStore 的同一个文件。
 */
public class AdsPrefs {

    private static final String PREFS_FILE_NAME = "xuedu.pref";
    private static AdsPrefs instance;

    public static synchronized AdsPrefs getInstance() {
        if (instance == null) {
            instance = new AdsPrefs();
        }
        return instance;
    }

    private SharedPreferences getPrefs(Context context) {
        if (context == null) {
            return PrefsStore.getInstance().getPrefs();
        }
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_MULTI_PROCESS);
    }

    public int getInt(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public void putInt(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public void putLong(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue, Context context) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value, Context context) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public void putString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
