/*
 * Event-bus message reporting a task code together with a mode type string. The mode type starts
 * empty, but the only constructor overwrites it, so a null passed in stays null.
 */
package com.app.autoclicker.autotap.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class SWindowTaskResult implements LiveEvent {
    int taskCode;

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    String modeType = "";

    public SWindowTaskResult(int taskCode, String modeType) {
        this.taskCode = taskCode;
        this.modeType = modeType;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(int taskCode) {
        this.taskCode = taskCode;
    }

}
