package com.elmelio.library.google.admob.business.utils;

import com.app.autoclicker.autotap.utils.DateUtils;

/**
 * 时间格式化。
 */
public class TimeUtils {

    public static String formatTimestamp(long millis) {
        return DateUtils.formatDateTimeSeconds(millis);
    }
}
