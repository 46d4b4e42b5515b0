/*
 * Sugar ORM record for one tap point of a multi-point script: integer x/y, an order number, an
 * interval with its display unit, orientation, the owning scriptId and a unique code. The window
 * LayoutParams and View that show the point on screen are marked @Ignore and @JSONField(serialize
 * = false), so they are neither stored nor written by fastjson and exist only while the point is
 * displayed.
 */
package com.app.autoclicker.autotap.entity;

import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.annotation.JSONField;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.io.Serializable;

/**
 * 悬浮多点操作类
 */
public class MultiPoint extends SugarRecord implements Serializable {
    @Ignore
    boolean isFinish;
    /** 配置代码 */
    @Unique
    String code;
    /**
     * 脚本表ID
     */
    String scriptId;
    /**
     * 点击坐标X点位
     */
    int pointX;
    /**
     * 点击坐标Y点位
     */
    int pointY;
    /**
     * 屏幕方向，默认值 2
     */
    long isLandscape = 2;
    /**
     * 多点操作编号，用于按顺序执行
     */
    int multiPointNo;
    /**
     * 操作间间隔时间（含步骤间、批量操作间的間隔时长）：默认单位(毫秒)
     */
    long intervals = 100;
    /**
     * 操作间间隔显示的时间数单位（毫秒、秒…）：默认:毫秒
     */
    String timeUnitName = "毫秒";
    /**
     * 操作间间隔时间数单位code（对应timeUnitName）
     */
    int timeUnitCode = 1;
    /**
     * 备用字段A：暂不使用
     */
    int expandA;

    /**
     * 备用字段B：暂不使用
     */
    String expandB;

    /**
     * 使用时动态生成
     */
    @JSONField(serialize = false)
    @Ignore
    WindowManager.LayoutParams layoutParams;

    /**
     * 使用时动态生成
     */
    @JSONField(serialize = false)
    @Ignore
    View multiPointView;

    /**
     * Sugar ORM creates instances through this no-argument constructor when reading rows, and
     * fastjson can use it when parsing; all defaults come from the field initializers.
     */
    public MultiPoint() {
    }

    public String getCode() {
        return code;
    }

    public int getExpandA() {
        return expandA;
    }

    public String getExpandB() {
        return expandB;
    }

    public long getIntervals() {
        return intervals;
    }

    public long getIsLandscape() {
        return isLandscape;
    }

    /**
     * Null until setLayoutParams is called, including on any point loaded from the database or
     * parsed from JSON.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public int getMultiPointNo() {
        return multiPointNo;
    }

    /**
     * Like layoutParams, this is null until setMultiPointView runs, because the view is never
     * stored.
     */
    public View getMultiPointView() {
        return multiPointView;
    }

    public int getPointX() {
        return pointX;
    }

    public int getPointY() {
        return pointY;
    }

    public String getScriptId() {
        return scriptId;
    }

    public int getTimeUnitCode() {
        return timeUnitCode;
    }

    public String getTimeUnitName() {
        return timeUnitName;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpandA(int expandA) {
        this.expandA = expandA;
    }

    public void setExpandB(String expandB) {
        this.expandB = expandB;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * intervals, timeUnitCode and timeUnitName have separate setters and nothing here converts
     * between them, so a caller changing the unit has to update all three.
     */
    public void setIntervals(long intervals) {
        this.intervals = intervals;
    }

    public void setIsLandscape(long isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * No uniqueness or range check; two points with the same number are both kept.
     */
    public void setMultiPointNo(int multiPointNo) {
        this.multiPointNo = multiPointNo;
    }

    public void setMultiPointView(View multiPointView) {
        this.multiPointView = multiPointView;
    }

    public void setPointX(int pointX) {
        this.pointX = pointX;
    }

    public void setPointY(int pointY) {
        this.pointY = pointY;
    }

    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }

    public void setTimeUnitCode(int timeUnitCode) {
        this.timeUnitCode = timeUnitCode;
    }

    public void setTimeUnitName(String timeUnitName) {
        this.timeUnitName = timeUnitName;
    }
}
