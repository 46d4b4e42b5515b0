/*
 * Application base class that makes itself reachable through e from attachBaseContext onward. It
 * also lazily creates the single component object that activities and fragments fetch through c.
 */
package com.calrono.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calrono.jess.arms.di.component.a;
import com.calrono.jess.arms.integration.e;
import com.calrono.jess.arms.integration.i;

/**
 * @description Application基类: 持有全局的 AppComponent, 并把自己交给 {@link e} 供全局取用
 */
public class d extends Application {
    private a mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so code that reads e.i().j() during startup already gets the
        // application.
        e.i().init(this);
    }

    /**
     * @return 全局唯一的 AppComponent, 第一次调用时创建
     */
    @NonNull
    public a c() {
        // Created on the first call and then reused, so every caller shares one i and its image
        // loader.
        if (mAppComponent == null) {
            mAppComponent = new i();
        }
        return mAppComponent;
    }
}
