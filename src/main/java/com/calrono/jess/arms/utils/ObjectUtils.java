/*
 * Framework null and empty checks passed on unchanged to the app's TextFormatter.
 */
package com.calrono.jess.arms.utils;

import com.app.autoclicker.autotap.utils.TextFormatter;

import java.util.List;

/**
 * @description 对象判空, 交给 {@link TextFormatter}
 */
public class ObjectUtils {

    public static boolean isNull(Object obj) {
        return TextFormatter.isNull(obj);
    }

    public static boolean isNotNull(Object obj) {
        return TextFormatter.isNotNull(obj);
    }

    /**
     * Calls isBlank, so the result follows TextFormatter's blank test rather than String.isEmpty.
     */
    public static boolean isEmpty(String str) {
        return TextFormatter.isBlank(str);
    }

    public static boolean isNotEmpty(List<?> list) {
        return TextFormatter.isListNotEmpty(list);
    }
}
