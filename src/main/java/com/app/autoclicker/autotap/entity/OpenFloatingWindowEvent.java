/*
 * Carries one mode code, fixed at construction and readable only through getTaskCode, so a created
 * event cannot change.
 */
package com.app.autoclicker.autotap.entity;

/**
 * 打开悬浮窗事件，taskCode 为模式 id（701 单点 / 702 多点 / 703 自由模式）
 */
public class OpenFloatingWindowEvent extends BaseBean {
    private int taskCode;

    public OpenFloatingWindowEvent(int taskCode) {
        this.taskCode = taskCode;
    }

    public int getTaskCode() {
        return taskCode;
    }
}
