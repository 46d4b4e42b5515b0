/*
 * Plain BaseBean, not a Sugar ORM record, holding the shared timing and stop settings for
 * multi-point runs: the interval between points and its display unit, a stop-condition code with
 * flags for unlimited run, total time and cycle count, and an anti-detection switch. Its unit code
 * is a long, while FreeScriptModeConfig and MultiPoint use int.
 */
package com.app.autoclicker.autotap.entity;

public class MultiPointModeConfig extends BaseBean {
    /**
     * 点位操作间间隔时长:默认单位(毫秒)
     */
    private long intervals = 100;
    /**
     * 操作间间隔显示的时间数单位（毫秒、秒…）：默认:毫秒
     */
    private String timeUnitName = "毫秒";
    /**
     * 操作间间隔显示的时间数单位code（对应timeUnitName）
     */
    private long timeUnitCode = 1;

    /**
     * 停止执行条件
     */
    private long stopExeConditionCode = 1;
    /**
     * 设置无限执行
     */
    private boolean isUnlimitedExe = true;
    /**
     * 设置总时长：默认不勾选
     */
    private boolean isTotalTime = false;
    /**
     * 总时长数目：秒
     */
    private long totalTimeNum = 300;
    /**
     * 设置循环次数：默认不勾选
     */
    private boolean isCycles = false;
    /**
     * 循环次数数目
     */
    private long cyclesNum = 10;

    /**
     * 设置反检测：默认不勾选
     */
    private boolean isAntiDetectionSettings = false;

    /**
     * Every default comes from the field initializers, for example 100 ms intervals, unlimited
     * execution on, 300 s total time and 10 cycles.
     */
    public MultiPointModeConfig() {
    }

    public long getCyclesNum() {
        return cyclesNum;
    }

    public long getIntervals() {
        return intervals;
    }

    public long getStopExeConditionCode() {
        return stopExeConditionCode;
    }

    public long getTimeUnitCode() {
        return timeUnitCode;
    }

    public String getTimeUnitName() {
        return timeUnitName;
    }

    /**
     * totalTimeNum is in seconds while intervals is in milliseconds, so a total of 300 s matches
     * 300000 ms of intervals.
     */
    public long getTotalTimeNum() {
        return totalTimeNum;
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

    /**
     * Takes a long, so an int unit code from MultiPoint widens on the way in but needs a cast on
     * the way back.
     */
    public void setTimeUnitCode(long timeUnitCode) {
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

    /**
     * Each stop flag is set on its own; nothing here turns the others off or updates
     * stopExeConditionCode.
     */
    public void setUnlimitedExe(boolean unlimitedExe) {
        isUnlimitedExe = unlimitedExe;
    }
}
