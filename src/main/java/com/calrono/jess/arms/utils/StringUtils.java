/*
 * Framework string check passed on to TextFormatter.isNotBlank, so it follows the app's own blank
 * rules.
 */
package com.calrono.jess.arms.utils;

import com.app.autoclicker.autotap.utils.TextFormatter;

/**
 * @description 字符串判空, 交给 {@link TextFormatter}
 */
public class StringUtils {

    public static boolean isNotEmpty(String str) {
        return TextFormatter.isNotBlank(str);
    }
}
