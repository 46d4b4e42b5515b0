/*
 * Sugar ORM record for one gesture point: the last position before the finger lifted and the
 * current end position, each as an x/y float, plus a taskId string. The package-private fields
 * become table columns.
 */
package com.app.autoclicker.autotap.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * 贝塞尔曲线点的坐标封装类
 */
public class BezierCoordinatePoint extends SugarRecord implements Serializable {
    String taskId;
    /**
     * 手指离开屏幕前的最后x坐标
     */
    float mPreX;

    /**
     * 手指离开屏幕前的最后y坐标
     */
    float mPreY;

    /**
     * 当前点击（手指最后）x坐标
     */
    float endX;

    /**
     * 当前点击（手指最后）y坐标
     */
    float endY;
    /**
     * 备用字段A：暂不使用
     */
    int expandA;

    /**
     * 备用字段B：暂不使用
     */
    String expandB;

    /** 注意参数顺序：先 endY，后 endX */
    public BezierCoordinatePoint(float preX, float preY, float endY, float endX) {
        this.mPreX = preX;
        this.mPreY = preY;
        this.endY = endY;
        this.endX = endX;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public int getExpandA() {
        return expandA;
    }

    public String getExpandB() {
        return expandB;
    }

    public String getTaskId() {
        return taskId;
    }

    public float getmPreX() {
        return mPreX;
    }

    public float getmPreY() {
        return mPreY;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public void setExpandA(int expandA) {
        this.expandA = expandA;
    }

    public void setExpandB(String expandB) {
        this.expandB = expandB;
    }

    /**
     * Neither constructor sets taskId, so it stays null until this is called.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setmPreX(float mPreX) {
        this.mPreX = mPreX;
    }

    public void setmPreY(float mPreY) {
        this.mPreY = mPreY;
    }


    /**
     * Sugar ORM builds instances through this no-argument constructor when reading rows, then
     * fills the fields from the columns.
     */
    public BezierCoordinatePoint() {
    }
}
