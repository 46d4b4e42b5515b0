/*
 * Framework helpers that start activities through the application held by e and fetch the
 * component from any context's application.
 */
package com.calrono.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.calrono.jess.arms.base.d;
import com.calrono.jess.arms.di.component.AppComponent;
import com.calrono.jess.arms.integration.e;

/**
 * @description 框架工具
 */
public class ArmsUtils {

    /**
     * 用 Application 启动 Activity
     */
    public static void startActivity(Intent intent) {
        // The application is not an activity, so NEW_TASK is required; the flag is added to the
        // caller's own intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        e.i().j().startActivity(intent);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Returns the same lazily created component as d.c(); the cast requires the application to
        // extend d.
        return ((d) context.getApplicationContext()).c();
    }
}
