/*
 * Serializable message naming a script by its code, with an int type that the one-argument
 * constructor leaves at 0; both fields stay mutable through setters.
 */
package com.app.autoclicker.autotap.entity;

import java.io.Serializable;

public class PlayScriptEvent implements Serializable {
    String scriptCode;

    public PlayScriptEvent(String scriptCode) {
        this.scriptCode = scriptCode;
    }

    public String getScriptCode() {
        return scriptCode;
    }

    int type;

    public int getType() {
        return type;
    }

    public void setScriptCode(String scriptCode) {
        this.scriptCode = scriptCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets both fields at once, so the type can be something other than the default 0.
     */
    public PlayScriptEvent(String scriptCode, int type) {
        this.scriptCode = scriptCode;
        this.type = type;
    }

}
