/*
 * Passes tagged debug messages on to the app's LogUtils.logTaggedDebug.
 */
package com.calrono.jess.arms.utils;

/**
 * @description 日志, 交给应用的 {@link com.app.autoclicker.autotap.utils.LogUtils}
 */
public class LogUtils {

    public static void debugInfo(String tag, String msg) {
        com.app.autoclicker.autotap.utils.LogUtils.logTaggedDebug(tag, msg);
    }
}
