package com.calrono.jess.arms.utils;

/**
 * @description 框架日志, 交给应用的 {@link com.app.autoclicker.autotap.utils.LogUtils}
 */
public class ArmsLogUtils {

    public static void debug(String msg) {
        com.app.autoclicker.autotap.utils.LogUtils.logDebug(msg);
    }
}
