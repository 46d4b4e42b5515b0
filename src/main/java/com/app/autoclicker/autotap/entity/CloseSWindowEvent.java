/*
 * LiveEvent that carries one mode code string; the constructor overwrites the empty default, so
 * passing null leaves it null.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 关闭悬浮窗事件
 */
public class CloseSWindowEvent implements LiveEvent {
    /**
     * 模式编码
     */
    String modeType = "";

    public CloseSWindowEvent(String modeType) {
        this.modeType = modeType;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }
}
