package com.calrono.jess.arms.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @description 软键盘工具
 */
public class g {

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void A(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
