/*
 * Holds the settings for a single-point tap run: the interval between taps, with a time-unit code
 * and display name, a stop-condition code, three flags (unlimited run, total-time limit,
 * cycle-count limit) with their limit values, and an anti-detection flag. Every field starts from
 * a default, such as a 100 interval, unit code 1 and unlimited run selected. Plain getters and
 * setters store values as given, with no checks, so callers must keep the flags and numbers
 * consistent.
 */
package com.app.autoclicker.autotap.entity;

public class SinglePointModeConfig extends BaseBean {

    // 间隔时长
    private long intervals = 100;

    // 时间单位
    private int timeUnitCode = 1;
    /**
     * Display text for timeUnitCode; the two are set separately, so callers keep them in step.
     */
    private String timeUnitName = "毫秒";

    // 停止执行条件
    private long stopExeConditionCode = 1;

    // 无限执行-是否选中
    private boolean isUnlimitedExe = true;

    // 超过总时长-是否选中
    private boolean isTotalTime = false;

    // 超过总时长-时长
    private long totalTimeNum = 5 * 60;

    // 循环次数-是否选中
    private boolean isCycles = false;

    // 循环次数
    private long cyclesNum = 10;

    // 防检测设置
    private boolean isAntiDetectionSettings = false;


    public long getCyclesNum() {
        return cyclesNum;
    }

    public long getIntervals() {
        return intervals;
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

    /**
     * Boolean getters keep the field names (isCycles()), while their setters drop the prefix:
     * setCycles writes isCycles.
     */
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

    public void setCycles(boolean cycles) {
        isCycles = cycles;
    }

    public void setCyclesNum(long cyclesNum) {
        this.cyclesNum = cyclesNum;
    }

    public void setIntervals(long intervals) {
        this.intervals = intervals;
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

    public void setUnlimitedExe(boolean unlimitedExe) {
        isUnlimitedExe = unlimitedExe;
    }
}
