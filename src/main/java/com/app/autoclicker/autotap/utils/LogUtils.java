/*
 * Offers logging entry points by class, plain message, tag or activity at info, debug, warning and
 * error levels, yet every method body is empty, so calls produce no output and have no side
 * effects.
 */
package com.app.autoclicker.autotap.utils;

import android.app.Activity;

/**
 * 日志记录辅助工具类（所有方法均为空实现，不输出日志）
 */
public class LogUtils {


    private static final String TAG = "autoClicker";

    /**
     * Arguments are still built by the caller before the call, so string concatenation at call
     * sites keeps its cost even though nothing is logged.
     */
    public static void logClassInfo(Class<?> classInfo, String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logTagged(String tag, String content) {
    }

    public static void logActivity(Activity activity, String msg) {
    }

    public static void logClassDebug(Class<?> classInfo, String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logTaggedDebug(String tag, String msg) {
    }


    public static void logClassWarning(Class<?> classInfo, String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logTaggedWarning(String tag, String msg) {
    }


    public static void logClassError(Class<?> classInfo, String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logTaggedError(String tag, String msg) {
    }

    public static void logTaggedInfo(String tag, String msg) {
    }


}
