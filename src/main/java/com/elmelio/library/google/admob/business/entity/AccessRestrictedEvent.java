/*
 * Carries two ban flags, one for IP and one for device, as a LiveEventBus event; both default to 0
 * and can be set through the constructor or the setters.
 */
package com.elmelio.library.google.admob.business.entity;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 访问限制实体类
 *
 */
public class AccessRestrictedEvent implements LiveEvent {
    private Integer isIpBan = 0;
    private Integer isDeviceBan = 0;

    /**
     * Stores the arguments as given, so a null replaces the 0 default, and a caller that unboxes a
     * getter result will then throw NullPointerException.
     */
    public AccessRestrictedEvent(Integer isIpBan, Integer isDeviceBan) {
        this.isIpBan = isIpBan;
        this.isDeviceBan = isDeviceBan;
    }

    public AccessRestrictedEvent() {
    }

    public Integer getIsDeviceBan() {
        return isDeviceBan;
    }

    public void setIsDeviceBan(Integer isDeviceBan) {
        this.isDeviceBan = isDeviceBan;
    }

    public Integer getIsIpBan() {
        return isIpBan;
    }

    public void setIsIpBan(Integer isIpBan) {
        this.isIpBan = isIpBan;
    }
}
