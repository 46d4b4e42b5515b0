/*
 * Wraps Android SharedPreferences in a lazily created singleton. Most getters and setters go
 * through getPrefs, which opens the fixed file named by prefsFileName in multi-process mode.
 * clearPrefsFile, getStringFromFile and putStringToFile instead take the file name from the caller
 * and open it in private mode. Every file is reached through e.i().j(), and every public instance
 * method except getStringFromFile is synchronized on the singleton.
 */
package com.app.autoclicker.autotap.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrono.jess.arms.integration.e;

public class PrefsStore {
    private static PrefsStore instance;
    private static String prefsFileName = "xuedu.pref";

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each building an
     * instance.
     */
    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }


    public static final String firstPrivacyKey = "first_privacy";//首次显示隐私条协议
    public static final String userInfoKey = "user_info";//用户信息


    /**
     * 移除全部数据
     */
    public synchronized void clearPrefsFile(String fileName) {
        SharedPreferences.Editor sp =
                e.i().j().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        sp.clear();
        // commit writes synchronously and returns a success flag, which is dropped here.
        sp.commit();//清空所有数据
    }

    public synchronized float getFloat2(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }


    public synchronized int getInt2(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }


    public synchronized long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }


    public synchronized String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }


    public synchronized boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }


    /**
     * Reopened on every call rather than cached; each get* and put* method starts here, so they
     * all share the one file.
     */
    public synchronized SharedPreferences getPrefs() {
        SharedPreferences prefs = e.i().j()
                .getSharedPreferences(prefsFileName, Context.MODE_MULTI_PROCESS);
        return prefs;
    }


    public String getStringFromFile(String key, String fileName) {
        SharedPreferences prefs = e.i().j().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields the empty string, so a stored "" cannot be told apart from an
        // absent key.
        return prefs.getString(key, "");
    }

    public synchronized void putStringToFile(String key, String value, String fileName) {
        SharedPreferences.Editor sp =
                e.i().j().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        // commit, unlike the apply used by putInt and the other setters, blocks until the value is
        // written to disk.
        sp.commit();
    }

    public synchronized void putInt(String key, int value) {
        SharedPreferences.Editor sp = getPrefs().edit();
        sp.putInt(key, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get sees the new value before the write finishes.
        sp.apply();
    }


    public synchronized void putLong(String key, long value) {
        SharedPreferences.Editor sp = getPrefs().edit();
        sp.putLong(key, value);
        sp.apply();
    }


    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor sp = getPrefs().edit();
        sp.putString(key, value);
        sp.apply();
    }


    public synchronized void putBoolean(String key, boolean value) {
        SharedPreferences.Editor sp = getPrefs().edit();
        sp.putBoolean(key, value);
        sp.apply();
    }


}
