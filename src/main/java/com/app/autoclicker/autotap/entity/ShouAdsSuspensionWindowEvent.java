/*
 * Field-less LiveEvent; posting an instance is the whole message, and its type alone identifies
 * it.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class ShouAdsSuspensionWindowEvent implements LiveEvent {
    public ShouAdsSuspensionWindowEvent() {
    }
}
