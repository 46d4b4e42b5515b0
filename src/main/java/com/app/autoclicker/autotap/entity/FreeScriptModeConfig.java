/*
 * Sugar ORM record describing one free-script run: name, type, intervals, stop conditions
 * (unlimited, total seconds or cycle count), orientation and a unique code. Its SWindowTask steps
 * sit in a list that is not stored with this row, so they are saved and deleted as their own
 * records, and clearSWindowTaskList deletes each one before emptying the list. Two getters change
 * state when read: getCycleInterval replaces small intervals with ModeManager's default, and
 * getTotalSteps refreshes the count from the list.
 */
package com.app.autoclicker.autotap.entity;

import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeScriptModeConfig extends SugarRecord implements Serializable {
    /**
     * Default name for a new config; nothing here keeps names distinct, since only code carries a
     * unique constraint.
     */
    String name = "Config1";
    /**
     * 标识当前已选中
     */
    @Ignore
    boolean isSelected;
    /**
     * 运行模式
     */
    int type = 1;
    /**
     * 滑动速率时长：单位毫秒(ms)
     */
    long cycleInterval = 500;

    /**
     * 屏幕方向，默认值 2
     */
    long isLandscape = 2;
    /**
     * 操作间间隔时长（含步骤间、批量操作间的间隔时长）:默认单位(毫秒)
     */
    long intervals = 100;
    /**
     * 操作间间隔显示的时间数单位（毫秒、秒…）：默认:毫秒
     */
    String timeUnitName = "毫秒";
    /**
     * 操作间间隔显示的时间数单位 （对应timeUnitName）
     */
    int timeUnitCode = 1;

    /**
     * 停止执行条件
     */
    long stopExeConditionCode = 1;
    /**
     * 设置无限执行
     */
    boolean isUnlimitedExe = true;
    /**
     * 设置总时长：默认不勾选
     */
    boolean isTotalTime = false;
    /**
     * 总时长数目：秒
     */
    long totalTimeNum = 300;
    /**
     * 设置循环次数：默认不勾选
     */
    boolean isCycles = false;
    /**
     * 循环次数数目
     */
    long cyclesNum = 10;

    /**
     * 设置反检测：默认不勾选
     */
    boolean isAntiDetectionSettings = false;

    /**
     * 总步骤数
     */
    long totalSteps;
    /**
     * 配置代码
     */
    @Unique
    String code;
    /**
     * 创建时间
     */
    long createTime;

    /**
     * 保存悬浮窗任务列表
     */
    @Ignore
    List<SWindowTask> sWindowTaskList;

    /**
     * 备用字段A：暂不使用
     */
    int expandA;

    /**
     * 备用字段B：暂不使用
     */
    String expandB;

    /**
     * A null or empty list does nothing. Any Throwable is swallowed, so if a delete fails part
     * way, the rows already deleted stay deleted and the list is not cleared.
     */
    public void clearSWindowTaskList() {
        try {

            if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                for (SWindowTask sWindowTask : sWindowTaskList) {
                    SugarRecord.delete(sWindowTask);
                    LogUtils.logInfo("删除数据库中的步骤数据");
                }
                // Clearing after the loop rather than inside it avoids a
                // ConcurrentModificationException from changing the list while the for-each
                // iterator walks it.
                this.sWindowTaskList.clear();
            }
        } catch (Throwable e) {
            // 删除失败时忽略
        }
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** 不超过300毫秒时改用默认滑动时长 */
    public long getCycleInterval() {
        // The replacement is written back to the field: 250 becomes ModeManager's free-mode
        // default while 301 is kept, and the new value reaches the database only when the record
        // is saved.
        if (cycleInterval <= 300) {
            cycleInterval = ModeManager.getInstance().getFreeDefaultSlidingDuration();
        }
        return cycleInterval;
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

    public long getIsLandscape() {
        return isLandscape;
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

    public long getTotalSteps() {
        // With three tasks in the list, totalSteps becomes 3; with a null or empty list, the
        // previous totalSteps, such as the stored column or a value from setTotalSteps, is
        // returned unchanged.
        if (TextFormatter.isListNotEmpty(getsWindowTaskList())) {
            totalSteps = getsWindowTaskList().size();
        }
        return totalSteps;
    }

    public long getTotalTimeNum() {
        return totalTimeNum;
    }

    public int getType() {
        return type;
    }

    public List<SWindowTask> getsWindowTaskList() {
        // Lazily creates the list so callers never get null and can add steps to it directly.
        if (sWindowTaskList == null) {
            sWindowTaskList = new ArrayList<>();
        }
        return sWindowTaskList;
    }

    public boolean isAntiDetectionSettings() {
        return isAntiDetectionSettings;
    }

    public boolean isCycles() {
        return isCycles;
    }

    public boolean isSelected() {
        return isSelected;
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

    /**
     * Accepts any value; the substitution for 300 or less happens only when getCycleInterval reads
     * it.
     */
    public void setCycleInterval(long cycleInterval) {
        this.cycleInterval = cycleInterval;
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

    public void setIsLandscape(long isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    /**
     * A value set here is overwritten on the next getTotalSteps call whenever the task list is
     * non-empty.
     */
    public void setTotalSteps(long totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void setTotalTime(boolean totalTime) {
        this.isTotalTime = totalTime;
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

    /**
     * Stores the given reference as is; null is allowed, and the getter then replaces it with a
     * fresh empty list.
     */
    public void setsWindowTaskList(List<SWindowTask> sWindowTaskList) {
        this.sWindowTaskList = sWindowTaskList;
    }
}
