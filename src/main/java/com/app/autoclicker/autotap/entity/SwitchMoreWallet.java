/*
 * Carries the tab position fixed at construction; with no setter, a created event keeps the
 * position it was given.
 */
package com.app.autoclicker.autotap.entity;

/**
 * 切换底部标签事件
 */
public class SwitchMoreWallet extends BaseBean {
    /**
     * 当前标签位置
     */
    private int currentPosition;

    public SwitchMoreWallet(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
