package com.calrono.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * @description 前后台监听: 按已启动 (onStart) 的 Activity 个数判断应用切到前台或后台
 */
public class a {
    private int startedCount;

    public void b(Application application, final b listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    listener.a();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) {
                    listener.b();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface b {
        /**
         * 应用切换到前台
         */
        void a();

        /**
         * 应用切换到后台
         */
        void b();
    }
}
