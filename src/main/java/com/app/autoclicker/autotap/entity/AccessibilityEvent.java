/*
 * Has no fields, so only its type carries meaning to LiveEventBus observers.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class AccessibilityEvent implements LiveEvent {

    public AccessibilityEvent() {
    }
}
