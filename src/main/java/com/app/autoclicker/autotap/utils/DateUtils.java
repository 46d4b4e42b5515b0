/*
 * Turns dates and epoch timestamps into display strings in fixed patterns, finds weekday names,
 * shifts dates by whole days and builds relative phrases such as seconds, minutes or hours ago.
 * Most methods build a fresh SimpleDateFormat per call and share no state; formatRelativeTime
 * instead reuses per-thread formatters held in ThreadLocal fields. Some methods read their number
 * as milliseconds and others multiply it by 1000, so the unit must match the method chosen.
 */
package com.app.autoclicker.autotap.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * 获取指定日期（yyyy-MM-dd）的星期
     */
    public static String getWeekday(String date) {
        SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Only the yyyy-MM-dd pattern is parsed; any parse failure is swallowed, so the calendar
        // keeps the current time and today's weekday is returned.
        try {
            cal.setTime(sft.parse(date));
        } catch (Throwable ignore) {
            // ignore
        }
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives indexes 0 to 6, so
        // Sunday maps to 星期日 and Saturday to 星期六.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    /**
     * 格式化时间
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * yyyy年MM月dd日 格式
     */
    public static String formatChineseDate(Long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // The value is taken as seconds and multiplied by 1000 to build the Date, so 86400 lands
        // one day after the epoch; a null Long fails on unboxing.
        return simpleDateFormat.format(new Date(milliSeconds * 1000));
    }

    public static String formatDate(Long mis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(mis));
    }


    public static String formatShiftedDate(Date baseDate, int daysToShift, String format) {
        // The caller's pattern goes straight to SimpleDateFormat, which throws
        // IllegalArgumentException for an invalid pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        c.setTime(baseDate);
        // Calendar.add carries across month and year ends and a negative count moves backwards; a
        // shift of 1 from the last day of a month gives the first of the next.
        c.add(Calendar.DAY_OF_MONTH, daysToShift);
        return sdf.format(c.getTime());
    }

    /**
     * MM月dd日 格式
     */
    public static String formatMonthDay(Long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(new Date(milliSeconds));
    }

    public static String formatMonthDayTime(long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        // Seconds again: the value is multiplied by 1000, while formatMonthDay and formatTime take
        // milliseconds.
        return simpleDateFormat.format(new Date(milliSeconds * 1000));
    }

    public static String formatTime(Long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(milliSeconds));
    }


    /**
     * SimpleDateFormat holds mutable state and is not safe to share across threads, so each thread
     * lazily gets its own instance; this one includes the year and serves timestamps outside the
     * current year.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormats = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }
    };

    /**
     * Per-thread formatter without the year, used for current-year timestamps a day or more old.
     */
    private static final ThreadLocal<SimpleDateFormat> monthDayTimeFormats = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM月dd日 HH:mm");
        }
    };

    public static String formatRelativeTime(long mis) {
        String relativeTime = "";
        try {
            Date pDate = new Date(mis);
            Calendar curCalendar = Calendar.getInstance();
            Calendar pCalendar = Calendar.getInstance();
            pCalendar.setTime(pDate);

            // Only the calendar year is compared, so a timestamp from minutes before a new year
            // still takes the full-date branch.
            boolean sameYear = curCalendar.get(Calendar.YEAR) == pCalendar.get(Calendar.YEAR);

            if (sameYear) {
                // The millisecond gap divided by 1000 gives whole seconds: 150 gives 2分钟前, 7200
                // gives 2小时前, and 90000 falls through to the month-day pattern.
                long millis = (curCalendar.getTimeInMillis() - pCalendar.getTimeInMillis()) / 1000;
                // A zero or negative gap, meaning now or a later time in the same year, is shown
                // as 1秒前.
                if (millis <= 0L) {
                    relativeTime = "1秒前";
                } else if (millis < 60L) {
                    relativeTime = millis + "秒前";
                } else if (millis >= 60L && millis < 3600L) {
                    relativeTime = millis / 60L + "分钟前";
                } else if (millis >= 3600L && millis < 86400L) {
                    relativeTime = millis / 60L / 60L + "小时前";
                } else if (millis >= 86400L) {
                    relativeTime = monthDayTimeFormats.get().format(pCalendar.getTime());
                }

            } else {
                relativeTime = dateTimeFormats.get().format(pCalendar.getTime());
            }

        } catch (Throwable ignore) {
        }
        // Any failure inside the try leaves the result as the empty string.
        return relativeTime;
    }

    public static String formatFutureDate(int daysToAdd, String format) {
        Date myDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(myDate);
        // Same day arithmetic as formatShiftedDate but anchored to the current moment; a negative
        // count yields a past date.
        c.add(Calendar.DAY_OF_MONTH, daysToAdd);
        Date newDate = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(newDate);
    }


    public static String formatYearMonth(Long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        return simpleDateFormat.format(new Date(milliSeconds));
    }


    public static String formatDateTimeSeconds(Long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(milliSeconds));
    }

    /**
     * 精确到分钟（有时分没有秒）
     *
     * @param milliSeconds 秒
     */
    public static String formatDateTimeFromSeconds(long milliSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Multiplies by 1000 as for seconds; formatDateTimeSeconds and formatDateOnly use their
        // value directly as milliseconds.
        return simpleDateFormat.format(new Date(milliSeconds * 1000));
    }

    public static String formatDateOnly(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(millis));
    }
}
