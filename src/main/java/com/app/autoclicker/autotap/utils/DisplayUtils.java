/*
 * Converts between dp, sp and pixels and reads screen size from the system-wide display metrics
 * rather than from a Context, and looks up the status bar height from the framework's dimension
 * resource.
 */
package com.app.autoclicker.autotap.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

import androidx.annotation.NonNull;

/**
 * 显示屏相关操作辅助类
 */
public class DisplayUtils {

    private static final int firstIndex = 0;
    private static final int secondIndex = 1;
    private static volatile boolean initialized;
    private static volatile boolean ready;
    @NonNull
    private static volatile Point[] cachedPoints = new Point[2];

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: at density 2.75,
        // 10 dp is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕分辨率 Y
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕分辨率 X
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The framework dimension is found by name; getIdentifier returns 0 when it is absent, and
        // that or a failed lookup leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            try {
                result = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Throwable ignore) {

            }
        }
        return result;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float pxToDp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // No rounding here, so the result stays fractional: 28 px at density 2.75 gives about
        // 10.18 dp.
        return pxValue / scale;
    }

    public static int spToPx(float spValue) {
        // scaledDensity includes the user's font size setting, so at density 3 and font scale
        // 1.15, 14 sp is 48.3 + 0.5, cast to 48 px.
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
