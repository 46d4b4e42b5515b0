package com.app.autoclicker.autotap.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.BezierCoordinatePoint;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.utils.IdUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Overlay board that records touches as click or slide tasks, previews saved tasks and replays
 * them one at a time, depending on the mode held in the application's clickCount.
 */
public class MoveQuatoView extends View {


    /**
     * 脚本初始化供回放用执行用
     */
    public static final int DAR_TASK_CODE_INIT = 3;

    /**
     * 按下事件
     */
    private static final int DAR_TASK_CODE_ACTION_DOWN = 4;

    /**
     * dar执行用 滑动
     */
    public static final int DAR_TASK_CODE_SLIDE = 1;

    /**
     * dar执行用 点击
     */
    public static final int DAR_TASK_CODE_CLICK = 2;

    /**
     * 模拟单次点击的偏移量
     */
    private int offsetX, offsetY;
    /**
     * 最大误差范围
     */
    private static final int MAX_DISTANCE_FOR_CLICK = 20;

    /**
     * 脚本录制模式动作
     */
    public static final int SCRIPT_RECORDING_MODE_ACTION = 2001;

    /**
     * 脚本回放模式动作
     */
    public static final int SCRIPT_PLAYBACK_MODE_ACTION = 2002;

    /**
     * 脚本预览模式动作
     */
    public static final int SCRIPT_PREVIEW_MODE_ACTION = 2003;

    /**
     * 脚本自由模式动作
     */
    public static final int SCRIPT_FREE_MODE_ACTION = 2004;

    /**
     * 脚本录制模式动作
     */
    public static final int SINGLE_SCRIPT_RECORDING_MODE_ACTION = 2004;

    /**
     * 脚本回放模式动作
     */
    public static final int SINGLE_SCRIPT_PLAYBACK_MODE_ACTION = 2005;

    /**
     * 脚本预览模式动作
     */
    public static final int SINGLE_SCRIPT_PREVIEW_MODE_ACTION = 2006;

    /**
     * 脚本录制模式动作
     */
    public static final int MULTI_SCRIPT_RECORDING_MODE_ACTION = 2007;

    /**
     * 脚本回放模式动作
     */
    public static final int MULTI_SCRIPT_PLAYBACK_MODE_ACTION = 2008;

    /**
     * 脚本预览模式动作
     */
    public static final int MULTI_SCRIPT_PREVIEW_MODE_ACTION = 2009;


    /**
     * 方便打日志
     */
    public final String TAG = "MoveQuatoView";

    /**
     * 画布
     */
    private Canvas mCanvas;

    /**
     * 坐标点笔
     */
    private Paint linePaint, textPaint, pointPaint, borderPaint;
    // 画笔颜色
    private int mColor = Color.BLACK;
    // 文字颜色
    private int textColor = Color.GRAY;

    /**
     * Used for the inner ring of saved clicks, the outer ring uses mColor.
     */
    private int lineColor = Color.parseColor("#007873");

    // 点颜色
    private int pointColor = Color.BLACK;

    private Paint mPaint;// 画笔
    private Path mPath;// 路径
    private Path savedPath = new Path();// 已保存任务的路径，不动正在录制的 mPath
    private float mPreX;
    private float mPreY;
    private float endX;
    private float endY;

    /**
     * 任务的类型片段
     */
    private int DAR_TASK_CODE = -1;


    public List<BezierCoordinatePoint> bezierCoordinatePointList = new ArrayList<>();

    /**
     * 按下的坐标
     */
    int mDownX = 1, mDownY = 1;
    /**
     * Latest touch position, compared with mDownX and mDownY to tell a click from a slide.
     */
    int mTempX = 1, mTempY = 1;
    /**
     * Radius of the click rings; also the base for the click offsets applied on record and replay.
     */
    float radius = 45;

    /**
     * 按下后是否在等待抬起事件
     */
    boolean mIsWaitUpEvent = false;

    public MoveQuatoView(Context context) {
        super(context);
    }

    public MoveQuatoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveQuatoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recording mode draws from DAR_TASK_CODE; preview redraws every saved task; playback handles
     * only the task at stepIndex, sends it on the event bus and shows it.
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        if (AutoClickApplication.getInstance().clickCount == MoveQuatoView.SCRIPT_RECORDING_MODE_ACTION) {
            // Set by initPaint, so right after a size change all saved tasks are redrawn.
            if (DAR_TASK_CODE == DAR_TASK_CODE_INIT) {
                LogUtils.logTagged(TAG, "ACTION_DOWN 初始化绘制中");
                drawAllPoint();
            }
            if (DAR_TASK_CODE == DAR_TASK_CODE_SLIDE) {
                LogUtils.logTagged(TAG, "ACTION_DOWN 绘制滑动中" + ": (" + mPreX + "," + mPreY + ")");
                drawAllPoint();
                canvas.drawPath(mPath, mPaint);// 画出滑动过的Path
            }

            if (DAR_TASK_CODE == DAR_TASK_CODE_CLICK) {
                drawAllPoint();
                // drawCircle also adds the new click task to the config, once: later draws show
                // it with the others.
                drawCircle();
                DAR_TASK_CODE = DAR_TASK_CODE_INIT;
            }

        }
        //脚本预览模式
        else if (AutoClickApplication.getInstance().clickCount == SCRIPT_PREVIEW_MODE_ACTION) {
            drawAllPoint();
        }

        //脚本回放模式
        else if (AutoClickApplication.getInstance().clickCount == SCRIPT_PLAYBACK_MODE_ACTION) {
            LogUtils.logTagged(TAG, "画板 执行回放模式");
            if (TextFormatter.isListNotEmpty(AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList())) {
                int size = AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size();
                // Once stepIndex reaches the list size, playback posts task code 4115 instead of a
                // task.
                if (AutoClickApplication.getInstance().stepIndex < size) {
                    LogUtils.logTagged(TAG, "画板 执行回放 stepPosition " + AutoClickApplication.getInstance().stepIndex);
                    //执行点击回放 搜索出来的光标位
                    SWindowTask sWindowTask = AutoClickApplication.getInstance().getFreeScriptConfig()
                            .getsWindowTaskList().get(AutoClickApplication.getInstance().stepIndex);
                    // Tasks marked finished are only logged and not sent again.
                    if (TextFormatter.isNotNull(sWindowTask) && !sWindowTask.isFinish()) {
                        try {
                            int taskCode = sWindowTask.getTaskCode();
                            switch (taskCode) {
                                case 111:
                                    drawAllPath(mCanvas, sWindowTask.getBcpList());
                                    // Posted once: a redraw of the same step sends nothing more.
                                    sWindowTask.setFinish(true);
                                    LiveEventBus.get("suspension_window_task_action").post(sWindowTask);
                                    break;
                                case 109:
                                    drawPoint(sWindowTask);

                                    int y1 = sWindowTask.getSingleClickY();
                                    int x1 = sWindowTask.getSingleClickX();
                                    int offsettY1 = 0;
                                    int offsettX1 = 0;
                                    // In orientation 2 the click moves down by twice the radius,
                                    // otherwise right by twice the radius and down by one radius,
                                    // e.g. radius 45 gives (+0,+90) or (+90,+45).
                                    if (AutoClickApplication.getInstance().currentOrientation == 2) {
                                        offsettX1 = 0;
                                        offsettY1 = (int) radius * 2;
                                        LogUtils.logTagged(TAG, "画板 执行回放 竖屏，y轴偏移 " + offsettY1);
                                    } else {
                                        offsettY1 = (int) radius;
                                        LogUtils.logTagged(TAG, "画板 执行回放 横屏，y轴偏移 " + offsettY1);
                                        offsettX1 = (int) radius * 2;
                                    }
                                    // The offset goes into a copy that is posted once; the stored
                                    // step keeps its recorded position.
                                    sWindowTask.setFinish(true);
                                    SWindowTask clickTask = new SWindowTask(109);
                                    clickTask.setSingleClickX(x1 + offsettX1);
                                    clickTask.setSingleClickY(y1 + offsettY1);
                                    clickTask.setDelayMs(sWindowTask.getDelayMs());
                                    LiveEventBus.get("suspension_window_task_action").post(clickTask);
                                    break;
                            }
                        } catch (Throwable e) {
                        }
                    } else {
                        LogUtils.logTagged(TAG, "已经被标记为执行状态 isFinish  " + sWindowTask.isFinish()
                                + " stepPosition " + AutoClickApplication.getInstance().stepIndex);
                    }
                } else {
                    LogUtils.logTagged(TAG, "回放执行完毕");
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(4115));
                }
            }
        }

    }

    /**
     * 每次屏幕尺寸变化，需要重绘所有坐标
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Paints and path exist only after the first size change, so touches and draws before it
        // would hit null fields.
        initPaint();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed in every mode but only recorded in recording mode.
        if (AutoClickApplication.getInstance().clickCount == MoveQuatoView.SCRIPT_RECORDING_MODE_ACTION) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AutoClickApplication.getInstance().lastUpdateTime = (new Date()).getTime();
                    DAR_TASK_CODE = DAR_TASK_CODE_ACTION_DOWN;
                    bezierCoordinatePointList.clear();
                    // Zero coordinates become 1 here and throughout, so a recorded point is never
                    // 0.
                    mPath.moveTo(event.getX() == 0.0 ? 1 : event.getX(), event.getY() == 0.0 ? 1 : event.getY());
                    mPreX = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    mPreY = (int) event.getY() == 0 ? 1 : (int) event.getY();
                    mDownX = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    mDownY = (int) event.getY() == 0 ? 1 : (int) event.getY();
                    mTempX = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    mTempY = (int) event.getY() == 0 ? 1 : (int) event.getY();
                    mIsWaitUpEvent = true;
                    LogUtils.logTagged(TAG, "ACTION_DOWN xy: (" + mPreX + "," + mPreY + ")");
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The curve ends at the midpoint of the previous and current points, e.g. 100
                    // and 140 give 120, which keeps joined quad segments smooth.
                    endX = (mPreX + (event.getX() == 0.0 ? 1 : event.getX())) / 2;
                    endY = (mPreY + (event.getY() == 0.0 ? 1 : event.getY())) / 2;
                    mPath.quadTo(mPreX, mPreY, endX, endY);
                    mPreX = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    mPreY = (int) event.getY() == 0 ? 1 : (int) event.getY();
                    mTempX = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    mTempY = (int) event.getY() == 0 ? 1 : (int) event.getY();
                    mIsWaitUpEvent = false;
                    //这里终点设为两点的中心点
                    BezierCoordinatePoint bezierCoordinatePoint = new BezierCoordinatePoint(mPreX, mPreY, endX, endY);
                    bezierCoordinatePointList.add(bezierCoordinatePoint);
                    LogUtils.logTagged(TAG, "ACTION_MOVE xy: (" + mPreX + "," + mPreY + ")");

                    // A move farther than 20 px on either axis from the down point turns the
                    // gesture into a slide; once set it stays a slide until the next down.
                    if (Math.abs(mTempX - mDownX) > MAX_DISTANCE_FOR_CLICK ||
                            Math.abs(mTempY - mDownY) > MAX_DISTANCE_FOR_CLICK) {
                        LogUtils.logTagged(TAG, "滑动  ");
                        LogUtils.logTagged(TAG, "The touch down and up distance too far:cancel the click");
                        DAR_TASK_CODE = DAR_TASK_CODE_SLIDE;
                        // 滑动 处理 轨迹坐标 利用滑动的手势来组拼滑动坐标
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    long spatialTime = (new Date()).getTime();
                    // The gap since the previous release becomes the delay of the next recorded
                    // task; the first release has no previous one, so none is set.
                    if (AutoClickApplication.getInstance().lastEventTime > 0) {
                        AutoClickApplication.getInstance().lastRequestTime = (spatialTime - AutoClickApplication.getInstance().lastEventTime);
                    }
                    AutoClickApplication.getInstance().lastEventTime = spatialTime;
                    // Press duration is release time minus the time stored on down.
                    AutoClickApplication.getInstance().lastLaunchTime = AutoClickApplication.getInstance().lastEventTime - AutoClickApplication.getInstance().lastUpdateTime;

                    LogUtils.logTagged(TAG, "按下时间 " + AutoClickApplication.getInstance().lastUpdateTime
                            + " 抬起时间 " + AutoClickApplication.getInstance().lastEventTime + " 持续时间 "
                            + AutoClickApplication.getInstance().lastLaunchTime + " 间隔时间 " + AutoClickApplication.getInstance().lastRequestTime);
                    int x1 = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    int y1 = (int) event.getY() == 0 ? 1 : (int) event.getY();
                    mTempX = (int) event.getX() == 0 ? 1 : (int) event.getX();
                    mTempY = (int) event.getY() == 0 ? 1 : (int) event.getY();

                    if (DAR_TASK_CODE == DAR_TASK_CODE_SLIDE) {
                        LogUtils.logTagged(TAG, "The touch down and up distance too far:cancel the click");
                        // The slide task gets fresh copies of the points, since the view's own
                        // list is cleared on the next down.
                        List<BezierCoordinatePoint> list = new ArrayList<>();
                        if (TextFormatter.isListNotEmpty(bezierCoordinatePointList)) {
                            for (BezierCoordinatePoint bezierCoordinatePoint1 : bezierCoordinatePointList) {
                                BezierCoordinatePoint bezierCoordinatePointV2 = new BezierCoordinatePoint(
                                        bezierCoordinatePoint1.getmPreX()
                                        , bezierCoordinatePoint1.getmPreY()
                                        , bezierCoordinatePoint1.getEndX()
                                        , bezierCoordinatePoint1.getEndY()
                                );
                                list.add(bezierCoordinatePointV2);
                            }
                        }
                        DAR_TASK_CODE = DAR_TASK_CODE_SLIDE;
                        onSlideTask(x1, y1, list);

                    } else {
                        mIsWaitUpEvent = false;
                        DAR_TASK_CODE = DAR_TASK_CODE_CLICK;
                        //在这里模拟点击
                        int x = mDownX;
                        int y = mDownY;
                        // This value is kept only in orientation 2, where it is divided by 4.
                        offsetX = Math.abs((int) (x - x1)) == 0 ? 1 : Math.abs((int) (x - x1));
                        offsetY = (int) radius * 2;

                        // Same offsets as on replay: orientation 2 adds twice the radius downward,
                        // otherwise twice the radius right and one radius down.
                        if (AutoClickApplication.getInstance().currentOrientation == 2) {
                            offsetY = (int) radius * 2;
                            offsetX = offsetX / 4;
                            LogUtils.logTagged(TAG, "画板  ACTION_UP 竖屏，y轴偏移 " + offsetY);
                        } else {
                            offsetY = (int) radius;
                            offsetX = (int) radius * 2;
                            LogUtils.logTagged(TAG, "画板 ACTION_UP 横屏，y轴偏移 " + offsetY);
                        }

                        onSingleClick(x + offsetX, y + offsetY);
                        LogUtils.logTagged(TAG, "ACTION_UP 偏移量: (" + offsetX + "," + offsetY + ")");
                        LogUtils.logTagged(TAG, "ACTION_UP 按下: (" + mDownX + "," + mDownY + ")");
                        // The logged point subtracts the offset, but the click was sent with it
                        // added.
                        LogUtils.logTagged(TAG, "ACTION_UP 执行: (" + (x - offsetX) + "," + (y - offsetY) + ")");
                        LogUtils.logTagged(TAG, "ACTION_UP 抬起: (" + x1 + "," + y1 + ")");
                    }
                    break;
            }
            invalidate();
        }
        return true;
    }


    /**
     * Builds all paints and a fresh path, and puts the board into its init state so the next draw
     * shows every saved task.
     */
    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(mColor);
        borderPaint.setStrokeWidth(8);

        textPaint = new Paint();
        textPaint.setTextSize(30);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);

        mPath = new Path();
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPaint.setAntiAlias(true);
        DAR_TASK_CODE = DAR_TASK_CODE_INIT;
    }


    /**
     * 将已保存到集合里的坐标点 全部重新绘制
     */
    private void drawAllPoint() {
        // Each task resets the saved-task path first so earlier shapes are not drawn again in the
        // wrong paint; the live slide in mPath is left as it is.
        if (TextFormatter.isListNotEmpty(AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList())) {
            for (SWindowTask sWindowTask : AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList()) {
                try {
                    int taskCode = sWindowTask.getTaskCode();
                    switch (taskCode) {
                        case 111:
                            savedPath.reset();
                            drawAllPath(mCanvas, sWindowTask.getBcpList());
                            break;
                        case 109:
                            savedPath.reset();
                            drawPoint(sWindowTask);
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Only posts the click on the event bus; it is not added to the saved task list here.
     */
    private void onSingleClick(int clickX, int clickY) {
        LogUtils.logTagged(TAG, "点击事件 ");
        SWindowTask sWindowTask = new SWindowTask(109);
        int finalX = clickX == 0 ? 1 : clickX;
        int finalY = clickY == 0 ? 1 : clickY;
        sWindowTask.setSingleClickX(finalX);
        sWindowTask.setSingleClickY(finalY);
        LiveEventBus.get("suspension_window_task_action").post(sWindowTask);

    }

    private void onSlideTask(int x1, int y1, List<BezierCoordinatePoint> bezierCoordinatePointList) {
        LogUtils.logTagged(TAG, "滑动屏幕事件 ");
        SWindowTask sWindowTask = new SWindowTask(111);
        // Coordinates of 0 or less are stored as 1.
        int slideStartX = mDownX <= 0 ? 1 : mDownX;
        int slideStartY = mDownY <= 0 ? 1 : mDownY;
        int slideEndX = x1 <= 0 ? 1 : x1;
        int slideEndY = y1 <= 0 ? 1 : y1;
        sWindowTask.setSlideStartX(slideStartX);
        sWindowTask.setSlideStartY(slideStartY);
        sWindowTask.setSlideEndX(slideEndX);
        sWindowTask.setSlideEndY(slideEndY);
        sWindowTask.setTaskDes("模拟滑动");
        String taskId = IdUtils.generateId(String.valueOf((new Date()).getTime()));
        sWindowTask.setTaskId(taskId);
        // Delay is only set when a gap from an earlier release was measured, then reset so it
        // applies to one task only.
        if (AutoClickApplication.getInstance().lastRequestTime > 0) {
            sWindowTask.setDelayMs(AutoClickApplication.getInstance().lastRequestTime);
        }

        if (TextFormatter.isListNotEmpty(bezierCoordinatePointList)) {
            for (BezierCoordinatePoint bezierCoordinatePoint : bezierCoordinatePointList) {
                bezierCoordinatePoint.setTaskId(taskId);
            }
            sWindowTask.setBcpList(bezierCoordinatePointList);
        }

        //向任务配置添加元素
        AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().add(sWindowTask);
        AutoClickApplication.getInstance().lastRequestTime = 0;
        LiveEventBus.get("suspension_window_task_action").post(sWindowTask);
    }

    /**
     * 重置画板
     */
    public void resetCanvas() throws Throwable {
        if (TextFormatter.isNotNull(mCanvas)) {
            LogUtils.logTagged(TAG, "清空 mCanvas 画布 ");
            mPaint.reset();
            mPaint.setColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    /**
     * 画路径
     */
    private void drawAllPath(Canvas mCanvas, List<BezierCoordinatePoint> bezierCoordinatePointList) {
        if (TextFormatter.isListNotEmpty(bezierCoordinatePointList)) {
            BezierCoordinatePoint bezierCoordinatePoint = bezierCoordinatePointList.get(0);
            savedPath.moveTo(bezierCoordinatePoint.getmPreX(), bezierCoordinatePoint.getmPreY());
            LogUtils.logTagged(TAG, "ACTION_DOWN 初始化绘制中 起点: (" + bezierCoordinatePoint.getmPreX() + "," + bezierCoordinatePoint.getmPreY() + ")");
            // Local points, so a redraw during a slide leaves the recording's mPreX/mPreY alone.
            float preX = bezierCoordinatePoint.getmPreX();
            float preY = bezierCoordinatePoint.getmPreY();
            for (BezierCoordinatePoint bezierCoordinatePoint2 : bezierCoordinatePointList) {
                // Same midpoint rule as while recording; a zero sum becomes 1 before halving.
                endX = ((preX + bezierCoordinatePoint2.getmPreX()) == 0.0f ? 1 : (preX + bezierCoordinatePoint2.getmPreX())) / 2;
                endY = ((preY + bezierCoordinatePoint2.getmPreY()) == 0.0f ? 1 : (preY + bezierCoordinatePoint2.getmPreY())) / 2;
                savedPath.quadTo(preX, preY, endX, endY);
                preX = bezierCoordinatePoint2.getmPreX();
                preY = bezierCoordinatePoint2.getmPreY();
                // The growing path is drawn after each segment, so earlier segments are drawn
                // again on each pass.
                mCanvas.drawPath(savedPath, mPaint);
            }
        }
    }

    /**
     * 在任务的点击坐标上画圈圈
     */
    private void drawPoint(SWindowTask sWindowTask) throws Throwable {
        borderPaint.setColor(lineColor);
        mCanvas.drawCircle((float) sWindowTask.getSingleClickX(),
                sWindowTask.getSingleClickY(), radius / 3, borderPaint);
        borderPaint.setColor(mColor);
        mCanvas.drawCircle((float) sWindowTask.getSingleClickX(),
                sWindowTask.getSingleClickY(), radius, borderPaint);
    }


    /**
     * 在按下的地方画一个圈圈
     */
    private void drawCircle() {
        // Records a click at the down point with the pending delay, then draws it.
        SWindowTask sWindowTask = new SWindowTask(109);
        sWindowTask.setSingleClickX(mDownX);
        sWindowTask.setSingleClickY(mDownY);
        sWindowTask.setTaskDes("模拟点击");
        sWindowTask.setTaskId(IdUtils.generateId(String.valueOf((new Date()).getTime())));
        if (AutoClickApplication.getInstance().lastRequestTime > 0) {
            sWindowTask.setDelayMs(AutoClickApplication.getInstance().lastRequestTime);
        }

        //向任务配置添加元素
        AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().add(sWindowTask);

        mCanvas.drawCircle(mDownX, mDownY, radius / 3, borderPaint);
        mCanvas.drawCircle(mDownX, mDownY, radius, borderPaint);
        AutoClickApplication.getInstance().lastRequestTime = 0;
    }
}
