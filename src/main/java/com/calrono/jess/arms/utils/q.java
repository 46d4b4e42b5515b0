package com.calrono.jess.arms.utils;

import com.app.autoclicker.autotap.utils.TextFormatter;

/**
 * @description 字符串与对象判空, 交给 {@link TextFormatter}
 */
public class q {

    /**
     * @return 字符串不为空
     */
    public static boolean o(String str) {
        return TextFormatter.isNotBlank(str);
    }

    /**
     * @return 对象不为 null
     */
    public static boolean l(Object obj) {
        return TextFormatter.isNotNull(obj);
    }

    /**
     * @return 对象为 null
     */
    public static boolean g(Object obj) {
        return TextFormatter.isNull(obj);
    }
}
