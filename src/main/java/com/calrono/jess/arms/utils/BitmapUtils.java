package com.calrono.jess.arms.utils;

import android.graphics.Bitmap;

/**
 * @description Bitmap 工具
 */
public class BitmapUtils {

    /**
     * @return bitmap 不为 null 且没有被回收
     */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }
}
