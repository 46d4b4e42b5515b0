/*
 * Formats a millisecond span as hours, minutes and seconds in two-digit fields.
 */
package com.app.autoclicker.autotap.utils;

import java.util.Locale;

/**
 * 时长格式化
 */
public class DateUtils2 {

    /**
     * 时长（毫秒）格式化为 HH:mm:ss，例如 3723000 为 "01:02:03"
     */
    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000;
        // Leftover milliseconds are dropped, and hours do not wrap at 24: 90061999 becomes 90061
        // seconds, "25:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60);
    }
}
