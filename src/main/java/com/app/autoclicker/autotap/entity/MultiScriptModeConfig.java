/*
 * Holds one saved multi-point click configuration as a Sugar ORM row: a name, a firing interval
 * with its time unit, and stop rules chosen by three flags (unlimited, total time, cycle count)
 * with their limits. The point list lives in memory only, because the ORM is told to skip it, so
 * whoever loads a config must fill that list separately before using it.
 */
package com.app.autoclicker.autotap.entity;

import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiScriptModeConfig extends SugarRecord implements Serializable {
    /**
     * The ORM declares this column unique, so two stored configs cannot share the same code.
     */
    @Unique
    String code;
    long createTime;
    int expandA;
    String expandB;
    /**
     * Not stored, so after a config is read back this is null until set; getMultiPointList then
     * substitutes an empty list.
     */
    @Ignore
    List<MultiPoint> multiPointList;

    String name = "Config1";
    long intervals = 100;//间隔
    /**
     * The time unit code and its label in timeUnitName are separate fields, so setting one leaves
     * the other as it was.
     */
    int timeUnitCode = 1;
    String timeUnitName = "毫秒";
    /**
     * This code starts at 1 alongside isUnlimitedExe being true; the code and the three stop flags
     * are independent fields, and no setter keeps them in step.
     */
    long stopExeConditionCode = 1;//停止执行条件
    /**
     * Of the three stop flags only this one starts true, and nothing here keeps them exclusive, so
     * a caller switching modes must clear the other flags itself.
     */
    boolean isUnlimitedExe = true;//无限制执行
    boolean isTotalTime = false;//总时间停止
    long totalTimeNum = 300;//总时间停止次数
    boolean isCycles = false;//执行多少次后停止
    long cyclesNum = 10;//执行多少次后停止次数

    boolean isAntiDetectionSettings = false;//是否开启防检测设置
    int type = 1;

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCyclesNum() {
        return cyclesNum;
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

    /**
     * Creates and keeps an empty list on first call, so the result is never null and items added
     * to it stay on this object.
     */
    public List<MultiPoint> getMultiPointList() {
        if (multiPointList == null) {
            multiPointList = new ArrayList<>();
        }
        return multiPointList;
    }

    public String getName() {
        return name;
    }

    public long getStopExeConditionCode() {
        return stopExeConditionCode;
    }

    public int getTimeUnitCode() {
        return timeUnitCode;
    }

    public String getTimeUnitName() {
        return timeUnitName;
    }

    public long getTotalTimeNum() {
        return totalTimeNum;
    }

    public int getType() {
        return type;
    }

    public boolean isAntiDetectionSettings() {
        return isAntiDetectionSettings;
    }

    public boolean isCycles() {
        return isCycles;
    }

    public boolean isTotalTime() {
        return isTotalTime;
    }

    public boolean isUnlimitedExe() {
        return isUnlimitedExe;
    }

    public void setAntiDetectionSettings(boolean antiDetectionSettings) {
        isAntiDetectionSettings = antiDetectionSettings;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCycles(boolean cycles) {
        isCycles = cycles;
    }

    public void setCyclesNum(long cyclesNum) {
        this.cyclesNum = cyclesNum;
    }

    public void setExpandA(int expandA) {
        this.expandA = expandA;
    }

    public void setExpandB(String expandB) {
        this.expandB = expandB;
    }

    public void setIntervals(long intervals) {
        this.intervals = intervals;
    }

    /**
     * Accepts null; the next getMultiPointList call then replaces it with a fresh empty list.
     */
    public void setMultiPointList(List<MultiPoint> multiPointList) {
        this.multiPointList = multiPointList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStopExeConditionCode(long stopExeConditionCode) {
        this.stopExeConditionCode = stopExeConditionCode;
    }

    public void setTimeUnitCode(int timeUnitCode) {
        this.timeUnitCode = timeUnitCode;
    }

    public void setTimeUnitName(String timeUnitName) {
        this.timeUnitName = timeUnitName;
    }

    public void setTotalTime(boolean totalTime) {
        isTotalTime = totalTime;
    }

    public void setTotalTimeNum(long totalTimeNum) {
        this.totalTimeNum = totalTimeNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnlimitedExe(boolean unlimitedExe) {
        isUnlimitedExe = unlimitedExe;
    }
}
