package com.calrono.jess.arms.mvp;

/**
 * @description Model层基类
 */
public interface IModel {
    /**
     * 释放Model资源
     */
    void onDestroy();
}
