package com.calrono.jess.arms.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.autoclicker.autotap.utils.DisplayUtils;

/**
 * @description View 工具
 */
public class ViewUtils {

    /**
     * 内容延伸到状态栏下时, 让标题栏让出状态栏的高度 (设定而非累加, 可重复调用)
     */
    public static void adjustToolbar(Activity activity, View toolbar) {
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        lp.topMargin = DisplayUtils.getStatusBarHeight(activity);
        toolbar.setLayoutParams(lp);
    }
}
