/*
 * Event payload exposing a tab position through its only getter.
 */
package com.app.autoclicker.autotap.entity;

/**
 * 更多页面事件
 */
public class MoreWallet extends BaseBean {
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }
}
