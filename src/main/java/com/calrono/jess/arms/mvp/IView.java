/*
 * View contract in which only showMessage must be implemented; startActivity defaults to a null
 * check plus a hand-off to ArmsUtils, and the other defaults do nothing.
 */
package com.calrono.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.calrono.jess.arms.utils.ArmsUtils;
import com.calrono.jess.arms.utils.Preconditions;

/**
 * @description 视图基类
 */
public interface IView {
    void showMessage(@NonNull String message);


    default void startActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    default void killMyself(){

    }

    default void showLoading(){

    }

    default void hideLoading(){

    }

}
