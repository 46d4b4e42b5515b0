/*
 * Serializable with no fields, so only its type tells receivers anything.
 */
package com.app.autoclicker.autotap.entity;

import java.io.Serializable;

/**
 * 前台窗口事件
 */
public class ForegroundWindowEvent implements Serializable {

    public ForegroundWindowEvent() {
    }
}
