/*
 * Field-less LiveEvent; its class alone is the signal posted on the event bus.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class RateAppEvent implements LiveEvent {
    public RateAppEvent() {
    }
}
