/*
 * Carries one tab number as a LiveEvent, fixed at construction and only readable afterwards.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class TabEvent implements LiveEvent {

    public TabEvent(int tab) {
        this.tab = tab;
    }

    int tab;

    public int getTab() {
        return tab;
    }
}
