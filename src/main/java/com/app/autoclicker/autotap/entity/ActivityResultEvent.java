/*
 * Wraps an activity result code and its returned Intent so the pair can be posted as a LiveEvent,
 * and inherits BaseBean's null-default helpers.
 */
package com.app.autoclicker.autotap.entity;

import android.content.Intent;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Activity 返回结果事件，用于结果分发
 */
public class ActivityResultEvent extends BaseBean implements LiveEvent {
    /**
     * 结果码
     */
    private int resultCode;
    /**
     * 返回的数据
     */
    private Intent data;

    public ActivityResultEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    /**
     * resultCode is a primitive int, so optInteger boxes a value that is never null and returns it
     * unchanged.
     */
    public int getResultCode() {
        return optInteger(resultCode);
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
