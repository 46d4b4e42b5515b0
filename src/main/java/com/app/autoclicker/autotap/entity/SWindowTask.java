/*
 * Describes one step of a click script as a Sugar ORM row: a task code, a step number, a delay
 * defaulting to 200, and coordinates for a single tap or for a slide from a start point to an end
 * point. Persisted fields carry the step itself. Fields the ORM is told to skip (the finish and
 * foreground flags, the mode type, the script code and a Bezier point list) live only in memory
 * and return to their initializer values when a row is read back. Every constructor except the
 * empty one sets the task code plus at most two extras, and the empty one is the form the ORM uses
 * to build rows.
 */
package com.app.autoclicker.autotap.entity;

import com.orm.dsl.Ignore;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SWindowTask extends SugarRecord implements Serializable {
    long createTime;
    int expandA;
    String expandB;
    long stepNo;
    /**
     * scriptId is stored while scriptCode further down is not; they are separate fields, and
     * setting one never touches the other.
     */
    String taskId;
    String scriptId;

    /**
     * Tap and slide coordinates all default to 0, so a task built with only a code has every point
     * at 0,0.
     */
    int singleClickX;

    int singleClickY;
    int slideStartX;
    int slideStartY;
    int slideEndX;
    int slideEndY;

    String taskDes;

    int taskCode;

    /**
     * This default pause of 200 applies to any task whose delay is never set, which includes every
     * task built by the constructors.
     */
    long delayMs=200;

    /**
     * Starts true and is not stored; only the constructor taking a boolean or
     * setCurrentRunningForeground can make it false.
     */
    @Ignore
    boolean isCurrentRunningForeground=true;

    /**
     * -1 marks a task that was never given a temp value; the field is a plain int with no range
     * check.
     */
    private int isTemp = -1;


    public int getIsTemp() {
        return isTemp;
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * Not stored and starts false, so a task reloaded from the database always reads as
     * unfinished.
     */
    @Ignore
    boolean isFinish;

    public void setSingleClickX(int singleClickX) {
        this.singleClickX = singleClickX;
    }

    public void setSingleClickY(int singleClickY) {
        this.singleClickY = singleClickY;
    }

    public void setSlideEndX(int slideEndX) {
        this.slideEndX = slideEndX;
    }

    public void setSlideEndY(int slideEndY) {
        this.slideEndY = slideEndY;
    }

    public void setSlideStartX(int slideStartX) {
        this.slideStartX = slideStartX;
    }

    public void setSlideStartY(int slideStartY) {
        this.slideStartY = slideStartY;
    }

    /**
     * Both start as non-null empty strings, but the constructors that take them can still store
     * null.
     */
    @Ignore String modeType = "";

    @Ignore String scriptCode = "";


    /**
     * Not stored; getBcpList creates an empty list on demand, so a reloaded task returns an empty
     * list rather than null.
     */
    @Ignore
    private List<BezierCoordinatePoint> bcpList;

    public List<BezierCoordinatePoint> getBcpList() {
        if (bcpList == null) {
            bcpList = new ArrayList<>();
        }
        return bcpList;
    }

    public String getModeType() {
        return modeType;
    }

    public String getScriptCode() {
        return scriptCode;
    }

    public String getScriptId() {
        return scriptId;
    }

    public int getSingleClickX() {
        return singleClickX;
    }

    public int getSingleClickY() {
        return singleClickY;
    }

    public int getSlideEndX() {
        return slideEndX;
    }

    public int getSlideEndY() {
        return slideEndY;
    }

    public int getSlideStartX() {
        return slideStartX;
    }

    public int getSlideStartY() {
        return slideStartY;
    }

    public String getTaskDes() {
        return taskDes;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public void setScriptCode(String scriptCode) {
        this.scriptCode = scriptCode;
    }

    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }

    public void setTaskDes(String taskDes) {
        this.taskDes = taskDes;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(int taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Fills only the slide start point, leaving singleClickX and singleClickY at 0.
     */
    public SWindowTask(int slideStartX, int slideStartY, int taskCode) {
        this.slideStartX = slideStartX;
        this.slideStartY = slideStartY;
        this.taskCode = taskCode;
    }




    public SWindowTask(int taskCode) {
        this.taskCode = taskCode;
    }




    public SWindowTask(int taskCode, boolean isCurrentRunningForeground) {
        this.taskCode = taskCode;
        this.isCurrentRunningForeground = isCurrentRunningForeground;
    }

    public SWindowTask(int taskCode, String modeType) {
        this.taskCode = taskCode;
        this.modeType = modeType;
    }

    public SWindowTask(int taskCode, String modeType, String scriptCode) {
        this.taskCode = taskCode;
        this.modeType = modeType;
        this.scriptCode = scriptCode;
    }

    /**
     * Used by the ORM to build rows; it leaves every field at its initializer value.
     */
    public SWindowTask() {
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public int getExpandA() {
        return expandA;
    }

    public String getExpandB() {
        return expandB;
    }

    public long getStepNo() {
        return stepNo;
    }

    public boolean isCurrentRunningForeground() {
        return isCurrentRunningForeground;
    }

    public void setBcpList(List<BezierCoordinatePoint> bcpList) {
        this.bcpList = bcpList;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentRunningForeground(boolean currentRunningForeground) {
        isCurrentRunningForeground = currentRunningForeground;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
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

    public void setStepNo(long stepNo) {
        this.stepNo = stepNo;
    }
}
