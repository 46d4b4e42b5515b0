/*
 * Sugar ORM record whose three string fields are persisted as columns; the empty constructor lets
 * the ORM create instances when it reads rows back.
 */
package com.app.autoclicker.autotap.entity;

import com.orm.SugarRecord;

/**
 * 未上报成功的事件日志，存入数据库，待应用切到后台时重新上报
 */
public class LogMsgInfo extends SugarRecord {
    /**
     * 日志编号（请求码）
     */
    String code;
    /**
     * 请求参数
     */
    String msg;
    /**
     * 请求码
     */
    String qrsCode;

    public LogMsgInfo() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getQrsCode() {
        return qrsCode;
    }

    public void setQrsCode(String qrsCode) {
        this.qrsCode = qrsCode;
    }
}
