/*
 * Serializable wrapper around one script JSON string; the constructor's parameter is named
 * modeJson but is stored as scriptJson without any parsing.
 */
package com.app.autoclicker.autotap.entity;

import java.io.Serializable;

public class ScriptJsonEvent implements Serializable {
    String scriptJson;

    public ScriptJsonEvent(String modeJson) {
        this.scriptJson = modeJson;
    }

    public String getScriptJson() {
        return scriptJson;
    }

    public void setScriptJson(String scriptJson) {
        this.scriptJson = scriptJson;
    }

}
