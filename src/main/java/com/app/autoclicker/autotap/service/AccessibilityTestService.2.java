package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.CloseSWindowEvent;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SWindowTaskResult;
import com.app.autoclicker.autotap.entity.SinglePointModeConfig;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.fragment.IndexFragment;
import com.app.autoclicker.autotap.utils.DateUtils2;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

// Accessibility service that drives the floating toolbars, script recording and playback.
public class AccessibilityTestService extends AccessibilityService {

    /**
     * Flag shared by every instance because it is static; case 3 clears it when the free-mode
     * toolbar closes.
     */
    private static boolean isFloatingShown;
    public boolean isFreeShown = false;
    public boolean isEnabled = false;
    public boolean isMultiRunning = false;
    public boolean isDragging = true;
    /**
     * Guard for case 41. It is cleared after one stop report and set again one second later, so
     * repeated 41 messages within that second report only once.
     */
    boolean isMultiRunning2 = true;
    /**
     * Number of points in the multi-point script. Case 39 stops stepping once the next index
     * reaches this value, so with the initial -1 no point is ever tapped.
     */
    int multiPointCount2 = -1;
    int multiTapX;
    int multiTapY;
    MultiScriptModeConfig multiScriptConfig = null;
    /**
     * Index of the multi-point step that last ran. Case 39 increments it before use, so after it
     * is reset to -1 the next round starts at point 0.
     */
    int multiPointIndex = 0;
    boolean isFreeRunning = true;
    private static final String TAG = "AccessibilityTestService";
    String recordedScriptTag;
    private HashMap<String, View> viewCache = new HashMap<>();
    private int posX;
    private int layoutX;
    private int pointCount;
    static float cornerX;
    static float cornerY;
    private int clickRawX;
    private int clickRawY;
    String scriptCode;
    private static boolean isMinimizeShown;
    private Context context;
    FreeScriptModeConfig freeScriptConfig = null;
    CountDownTimer countDownTimer;
    private final String labelStart = "key_util_view_code";
    private final String freeListViewKey = "key_util_recording_view_code";
    private final String exeIndicatorViewCode = "key_recording_draw_view_code";
    private final String keyMsgView = "key_util_minimize_view_code";
    private final String labelAdd = "key_replay_script_view_code";
    private final String exeIndicatorViewKey = "key_exe_indicator_view_code";
    private final String keyRecordingDraw = "key_task_success_view_code";
    private final String labelSave = "key_msg_dialog_view_code";
    private final String keyCancel = "key_record_save_view_code";
    private final String keyRepeat = "key_toast_msg_view_code";
    private final String labelNext = "key_single_util_view_code";
    private final String labelBack = "key_single_point_view_code";
    private final String keyLoopFlag = "key_single_config_setting_view_code";
    private final String keyCyclesFlag = "key_multi_util_view_code";
    private final String labelDuration = "key_multi_config_setting_view_code";
    private final String keyTimeFlag = "key_multi_script_config_view_code";
    private final String labelCount = "key_multi_script_list_view_code";
    private final String keyFreeScriptView = "key_multi_edit_config_name_view_code";
    private final String appRatingViewKey = "key_app_rating_view_code";
    private final String labelStep = "key_time_select_view_code";
    private final String labelTitle = "key_msg_commview_code";
    private final String drawViewCode = "key_free_script_config_view_code";
    private final String freeScriptListViewKey = "key_free_script_list_view_code";
    private TextView loopText;
    private TextView delayText;
    private TextView recordTimeView;
    private ImageView pauseIcon;
    private ImageView indicatorIcon;
    private ImageView addIcon;
    private ImageView addIcon2;
    private ImageView clearButton;
    private ImageView editIcon;
    private ImageView addImage;
    private ImageView deleteIcon;
    private int delay;
    private View floatView;
    private View freeRunPanel;
    private View closeButton;
    private View bottomPanel;
    private View dividerView;
    /**
     * End condition code copied from the script config: 1 runs without end, 2 runs for a total
     * time and 3 runs for a number of cycles, as the single- and multi-point handlers read it.
     */
    long stopExeCondition = 1;
    /**
     * Display name that belongs with timeUnitCode 1.
     */
    String timeUnitName = "毫秒";
    /**
     * Unit code for intervals: 1 means milliseconds, 2 seconds and 3 minutes, matching the
     * conversions in cases 33, 39 and 42.
     */
    int timeUnitCode = 1;
    long stepDelay = 300L;
    /**
     * Checked by case 34. The end time is saved and reported only while this is true.
     */
    boolean finished = true;
    /**
     * Pixel offset added to multi-point tap coordinates in case 40. One axis gets it once and the
     * other twice, depending on screen orientation.
     */
    private int clickOffset;
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;
    protected boolean dismissed = false;
    protected boolean hidden = false;

    private int dragOffsetX = -1;
    private int clickCount = 0;
    private long lastEventTime = 0;
    /**
     * Result code passed to reportEvent. 1 marks a normal end once the end condition is met; 3
     * marks an early end, such as a disallowed playback or a missing start time.
     */
    private int gestureCount = 1;
    private Handler handler = new Handler();

    /**
     * Ticks once a second. Each tick posts message 20 to refresh the elapsed-time labels and then
     * re-posts itself, so it runs until it is removed from handler.
     */
    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            uiHandler.sendEmptyMessage(20);
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Moves a floating window by the finger's travel. Each MOVE adds only the delta since the
     * previous event, so the window keeps its offset from the finger instead of jumping to it.
     */
    private class DragTouchListener implements View.OnTouchListener {
        private int lastRawX;
        private int lastRawY;
        private WindowManager.LayoutParams layoutParams;

        public DragTouchListener(WindowManager.LayoutParams params) {
            this.layoutParams = params;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records the start point. Without it the first MOVE would compute its delta
                    // from a stale or zero position.
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 获取当前触摸位置
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // 计算移动偏移量
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    // 更新上次触摸位置
                    lastRawX = rawX;
                    lastRawY = rawY;
                    // 更新窗口位置
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    windowManager.updateViewLayout(v, layoutParams);

                    break;
                default:
                    break;
            }


            // Returning false leaves the event unconsumed, so click listeners on the same view
            // still fire after a drag.
            return false;
        }
    }

    /**
     * All state changes run through uiHandler on the main looper. Each message code is one step of
     * a mode's state machine, and many steps chain by posting the next code with a delay.
     */
    public AccessibilityTestService() {

        this.uiHandler = new Handler() {

            // Runs one second after case 41 finishes, so case 41 can report a stop again.
            private void restoreRecordingDelay() {
                isMultiRunning2 = true;
                LogUtils.log(TAG, " 重置多点模式，可以结束");
            }

            @Override
            public void handleMessage(@NonNull Message message) { String str = (String) message.obj;
                switch (message.what) {
                    case 5: // 回放事件
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-录制回放！");
                        AutoClickApplication.getInstance().recordEvent("ats_win_util_playback", "ats_win_util_playback", "自由模式-悬浮窗-工具栏-录制回放", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮窗-工具栏-录制回放");
                        // Playback needs a config with at least one recorded task; otherwise only
                        // a toast is shown. The SWindowTask(102) event is posted in both branches.
                        if (TextFormatter.isNotNull(freeScriptConfig) && TextFormatter.isListNotEmpty(freeScriptConfig.getsWindowTaskList())) {
                            // 有存在录制脚本
                            try {
                                freeScriptConfig.setSelected(true);
                                scriptCode = freeScriptConfig.getCode();
                                stopExeCondition = freeScriptConfig.getStopExeConditionCode(); // 结束条件
                                // End condition 1 runs without end, so the app-wide running flag
                                // is set. Case 27 uses that flag to keep counting loops past the
                                // cycle limit.
                                if (stopExeCondition == 1) {
                                    AutoClickApplication.getInstance().isTaskRunning = true;
                                }

                                // IsLandscape 1 maps to scriptOrientation 1; every other value
                                // maps to 2.
                                if (freeScriptConfig.getIsLandscape() == 1) {
                                    // 横向
                                    AutoClickApplication.getInstance().scriptOrientation = 1;
                                } else {
                                    AutoClickApplication.getInstance().scriptOrientation = 2;
                                }

                                // 保存配置 循环次数、总步骤数
                                AutoClickApplication.getInstance().interval = freeScriptConfig.getCyclesNum();
                                AutoClickApplication.getInstance().lastStepTime = freeScriptConfig.getTotalSteps();
                                LogUtils.log(TAG, "scriptCode " + scriptCode + " recordSaveCycles " + AutoClickApplication.getInstance().interval
                                        + " totalSteps " + AutoClickApplication.getInstance().lastStepTime);

                            } catch (Throwable ignored) {

                            }

                            ModeManager.getInstance().resetFreePlayback();
                            ModeManager.getInstance().setFreePlaying(true);
                            // The 50 ms delay lets the reset and playing flags settle before case
                            // 18 starts the run.
                            uiHandler.sendEmptyMessageDelayed(18, 50L);

                        } else {
                            try {
                                showToastWindow(getString(R.string.no_recorded_script_flag), false);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        LiveEventBus.get("suspension_window_task_action").d(new SWindowTask(102));
                        break;
                    case 6: // 开始录制
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-开始录制！");
                        AutoClickApplication.getInstance().recordEvent("ats_win_util_recording", "ats_win_util_recording", "自由模式-悬浮工具栏-进入录制模式", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-进入录制模式");
                        // clickCount works as a mode marker: 2001 means recording, 2002 means
                        // playback and 2003 means recording stopped. Cases 12, 14, 20 and 27
                        // branch on it.
                        AutoClickApplication.getInstance().clickCount = 2001;
                        // The recording starts from an empty task list in the local config, the
                        // app-wide config and the recorded task buffer, so stale steps cannot mix
                        // into the new script.
                        freeScriptConfig.clearSWindowTaskList();
                        AutoClickApplication.getInstance().getFreeScriptConfig().clearSWindowTaskList();
                        AutoClickApplication.getInstance().recordedTasks.clear();
                        AutoClickApplication.getInstance().lastRequestTime = 0L;
                        AutoClickApplication.getInstance().lastEventTime = 0L;
                        AutoClickApplication.getInstance().actionCount = 0;
                        recordedScriptTag = "";
                        AutoClickApplication.getInstance().isTaskRunning = false;
                        AutoClickApplication.getInstance().interval = 1L;
                        // Start time of the recording. Case 20 measures elapsed recording time
                        // from it, and case 10 sets it back to 0.
                        AutoClickApplication.getInstance().lastSessionTime = new Date().getTime(); // 进入录制模式的开始时间
                        removeOverlay(context, labelStart);
                        isFreeShown = false;
                        removeAllOverlays();
                        hideUtilViews();
                        // Starts the once-a-second refresh that drives the recording timer in case
                        // 20.
                        scheduleRefresh();
                        ModeManager.getInstance().startRecording();
                        LiveEventBus.get("suspension_window_task_action").d(new SWindowTask(103));
                        break;
                    case 7: // 最小化
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-最小化！");
                        // Set before the views are swapped, so the flag already reflects the
                        // minimized state while the minimize view is built.
                        isMinimizeShown = true;
                        try {
                            removeOverlay(context, labelStart);
                            isFreeShown = false;

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-最小化！");
                        removeAllOverlays();
                        try {
                            showMinimizeView();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        LiveEventBus.get("suspension_window_task_action").d(new SWindowTask(105));

                        AutoClickApplication.getInstance().recordEvent("ats_win_util_minimize", "ats_win_util_minimize", "自由模式-悬浮工具栏-进入最小化模式", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-进入最小化模式");

                        break;
                    case 8: // 最大化
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-最大化！");
                        isMinimizeShown = false;
                        removeOverlay(context, keyMsgView);
                        removeAllOverlays();
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-最大化！");
                        try {
                            // Rebuilds the toolbar for the current script code after the minimize
                            // overlay is removed.
                            showUtilBar(scriptCode);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        LiveEventBus.get("suspension_window_task_action").d(new SWindowTask(106));

                        AutoClickApplication.getInstance().recordEvent("ats_win_util_maximize", "ats_win_util_maximize", "自由模式-悬浮工具栏-进入最大化模式", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-进入最大化模式");

                        break;
                    case 11:
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-执行模拟点击！");
                        // Sends the tap at the stored coordinates. Its completion comes back as
                        // message 13.
                        performTap(pointCount, posX);
                        break;
                    case 12:
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-模拟点击事件！");
                        // Overlays are removed before the tap goes out so they cannot catch it.
                        // The tap is sent after 200 ms in playback and 100 ms in recording, which
                        // gives the windows time to leave the screen.
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 回放模式
                            removeOverlay(context, exeIndicatorViewCode);
                            removeOverlay(context, exeIndicatorViewKey);
                            removeAllOverlays();
                            uiHandler.sendEmptyMessageDelayed(11, 200L);
                            AutoClickApplication.getInstance().recordEvent("ats_script_playback_onclick", "ats_script_playback_onclick", "自由模式-回放模式-模拟点击", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-模拟点击");

                        } else if (AutoClickApplication.getInstance().clickCount == 2001) { // 录制模式
                            removeOverlay(context, exeIndicatorViewCode);
                            removeOverlay(context, freeListViewKey);
                            removeAllOverlays();
                            uiHandler.sendEmptyMessageDelayed(11, 100L);
                            AutoClickApplication.getInstance().recordEvent("ats_script_recording_onclick", "ats_script_recording_onclick", "自由模式-录制模式-模拟点击", AccessibilityTestService.class.getName(), 1, "自由模式-录制模式-模拟点击");

                        }
                        break;
                    case 13:
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-模拟点击执行完毕！");
                        // Asked before the branch but used only in playback mode. In recording
                        // mode the next step is checked without it.
                        boolean isAllowEXE = ModeManager.getInstance().canContinuePlayback();
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 执行中 播放模式
                            if (isAllowEXE) {
                                try {
                                    checkClickPlayback();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            } else {
                                LogUtils.log(TAG, "模拟点击执行完毕 提前结束回放 ");
                                // Disallowed playback ends early with result code 3, through case
                                // 29.
                                gestureCount = 3;
                                uiHandler.sendEmptyMessage(29);
                                AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_zb_error", "ats_sp_onclick_zb_error", "自由模式-回放模式-循环次数异常，提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-循环次数异常，提前结束回放");

                            }
                        } else {
                            try {
                                checkClickPlayback();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        break;
                    case 14:
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 回放模式
                            removeOverlay(context, exeIndicatorViewCode);
                            removeOverlay(context, exeIndicatorViewKey);
                            removeAllOverlays();
                            // Same pattern as case 12 for swipes: overlays go first, and the
                            // gesture follows after 150 ms in playback or 300 ms in recording.
                            uiHandler.sendEmptyMessageDelayed(15, 150L);
                        } else if (AutoClickApplication.getInstance().clickCount == 2001) { // 录制模式
                            LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-执行模拟滑动屏幕！");
                            removeOverlay(context, exeIndicatorViewCode);
                            removeOverlay(context, freeListViewKey);
                            removeAllOverlays();
                            uiHandler.sendEmptyMessageDelayed(15, 300L);
                        }
                        break;
                    case 15:
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-执行屏幕模拟滑动！");
                        // Sends the swipe. Its completion comes back as message 16.
                        dispatchGesture();
                        break;
                    case 16:
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-模拟滑动执行完毕！");
                        boolean isAllowEXE2 = ModeManager.getInstance().canContinuePlayback();
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 执行中 播放模式
                            if (isAllowEXE2) {
                                try {
                                    checkSlidePlayback();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            } else {
                                LogUtils.log(TAG, "模拟滑动执行完毕 ，提前结束回放");
                                // Early end, so the result code is 3, the same as in case 13.
                                gestureCount = 3;
                                uiHandler.sendEmptyMessage(29);
                            }
                        } else {
                            try {
                                checkSlidePlayback();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        break;
                    case 17:
                        removeOverlay(context, labelAdd);
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-取消回放！");
                        // Reapplies the free-script config before the toolbar is rebuilt, so the
                        // toolbar shows the current script.
                        applyFreeScriptConfig();
                        try {
                            showUtilBar(scriptCode);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        break;
                    // Start of a free-mode run. The loop counter starts at 1 and the step index at
                    // 0, so the first loop shows as loop 1.
                    case 18:
                        AutoClickApplication.getInstance().actionCount = 0;
                        // Start time of the run. Case 20 measures elapsed playback time from it.
                        AutoClickApplication.getInstance().lastTaskStartTime = new Date().getTime(); // 开始模拟的时间
                        AutoClickApplication.getInstance().clickCount = 2002;
                        stopExeCondition = freeScriptConfig.getStopExeConditionCode(); // 结束条件
                        removeOverlay(context, labelStart);
                        isFreeShown = false;
                        removeOverlay(context, labelAdd);
                        removeAllOverlays();
                        preparePlaybackViews();
                        AutoClickApplication.getInstance().taskCount = 1L; // 初始化 执行次数
                        AutoClickApplication.getInstance().stepIndex = 0;
                        startFreeRun(); // 开始循环
                        break;
                    case 19:
                        // Stopping playback clears the running flag and cancels both the refresh
                        // tick and the playback timer before the views change, so no late tick
                        // updates a removed view.
                        AutoClickApplication.getInstance().isTaskRunning = false;
                        cancelRefresh();
                        try {
                            cancelPlaybackTimer();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        removeOverlay(context, exeIndicatorViewCode);
                        removeOverlay(context, exeIndicatorViewKey);
                        removeAllOverlays();
                        applyFreeScriptConfig(); // 设置config
                        try {
                            showUtilBar(scriptCode);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        AutoClickApplication.getInstance().lastLaunchTime();
                        LogUtils.log(TAG, "停止回放");
                        // The run is finished before its start and end times are read, so the
                        // report below uses the final end time.
                        ModeManager.getInstance().finishFreeTask(1);
                        AutoClickApplication.getInstance().recordEvent("free_task_end", "free_task_end", "自由模式-脚本执行完毕", AccessibilityTestService.class.getName(), 1, "自由模式-脚本执行完毕");
                        long endTime7 = ModeManager.getInstance().getFreeEndTime();
                        long startTime7 = ModeManager.getInstance().getFreeStartTime();
                        AutoClickApplication.getInstance().reportEvent(3, startTime7, endTime7, gestureCount, "free_task_end", "自由模式-脚本执行完毕", "自由模式-脚本执行完毕", AccessibilityTestService.class.getName());
                        ModeManager.getInstance().saveTaskResult(1, 703);
                        LiveEventBus.get("suspension_window_task_result_action").d(new SWindowTaskResult(703, "type_free_mode"));

                        break;
                    case 20:// 刷新计时
                    {
                        try {
                            if (AutoClickApplication.getInstance().clickCount == 2001) { // 录制
                                long endTime1 = new Date().getTime();
                                long diffTime1 = 0L;
                                // A zero start time leaves the difference at 0, and the label is
                                // then left unchanged instead of showing a huge duration.
                                if (AutoClickApplication.getInstance().lastSessionTime > 0L) {
                                    diffTime1 = endTime1 - AutoClickApplication.getInstance().lastSessionTime;
                                }
                                if (TextFormatter.isNotNull(recordTimeView)) {
                                    if (diffTime1 > 0L) {
                                        // Example: if recording began 65,000 ms ago, diffTime1 is
                                        // 65000, and that value is formatted into the recording
                                        // time label.
                                        str = DateUtils2.formatDuration(diffTime1);
                                        recordTimeView.setText(str);
                                    }
                                }


                            } else if (AutoClickApplication.getInstance().clickCount == 2002) { // 执行中
                                long endTime2 = new Date().getTime();
                                long diffTime2 = 0L;
                                if (AutoClickApplication.getInstance().lastTaskStartTime > 0L) {
                                    diffTime2 = endTime2 - AutoClickApplication.getInstance().lastTaskStartTime;
                                }

                                if (TextFormatter.isNotNull(loopText)) {
                                    if (diffTime2 > 0L) {
                                        str = DateUtils2.formatDuration(diffTime2);
                                        loopText.setText(str);
                                    }
                                }

                                refreshStepText(); // 步骤
                            }
                        } catch (Throwable ignored) {

                        }
                        break;
                    }
                    case 21:// 执行完毕
                        LogUtils.log(TAG, "回放完毕  ");
                        // Case 21 comes at the end of one pass through the script. In playback, a
                        // pass that may not continue ends with code 1 because the run completed
                        // normally.
                        boolean isAllowEXE3 = ModeManager.getInstance().canContinuePlayback();
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 执行中 播放模式
                            if (isAllowEXE3) {
                                try {
                                    scheduleNextStep();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            } else {
                                gestureCount = 1;
                                uiHandler.sendEmptyMessage(29);
                            }
                        } else {
                            try {
                                scheduleNextStep();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        break;
                    case 22:
                        try {
                            if (TextFormatter.isNotNull(delayText)) {
                                // lastEventTime is formatted as a duration, not as a point in
                                // time, and only when it is greater than 0.
                                if (lastEventTime > 0L) {
                                    delayText.setText(DateUtils2.formatDuration(lastEventTime));
                                }
                            }
                        } catch (Throwable t) {

                        }
                        break;
                    case 23:
                        removeOverlay(context, keyRecordingDraw);
                        removeAllOverlays();
                        applyFreeScriptConfig(); // 设置config
                        try {
                            showUtilBar(scriptCode);
                        } catch (Throwable tt) {
                            tt.printStackTrace();
                        }
                        break;
                    case 24:
                        removeAllOverlays();
                        applyFreeScriptConfig(); // 设置config
                        try {
                            showUtilBar(scriptCode);
                        } catch (Throwable tt) {
                            tt.printStackTrace();
                        }
                        break;
                    case 25:
                        removeOverlay(context, keyCancel);
                        removeAllOverlays();
                        applyFreeScriptConfig(); // 设置config
                        try {
                            showUtilBar(scriptCode);
                        } catch (Throwable tt) {
                            tt.printStackTrace();
                        }
                        break;
                    case 27:
                        LogUtils.log(TAG, "继续循环执行");
                        removeOverlay(context, exeIndicatorViewCode);
                        removeOverlay(context, exeIndicatorViewKey);
                        removeAllOverlays();
                        // Starts the next cycle, which reloads the script steps. The task list is
                        // checked afterwards against the reloaded config.
                        startLoopCycle(scriptCode);

                        // 下一次循环

                        if (TextFormatter.isListNotEmpty(AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList())) {
                            preparePlaybackViews();
                            // The loop counter stops rising once it reaches the cycle count,
                            // unless the task runs without end. Example: with interval 3,
                            // taskCount goes 1, 2, 3 and then stays at 3.
                            if (AutoClickApplication.getInstance().isTaskRunning || AutoClickApplication.getInstance().taskCount < AutoClickApplication.getInstance().interval) {
                                AutoClickApplication.getInstance().taskCount += 1L;
                            }

                            AutoClickApplication.getInstance().stepIndex = 0;
                            AutoClickApplication.getInstance().lastScriptTime = 0L;
                            startFreeRun();

                        } else {

                            // With no steps to run, control goes straight to the end-of-pass logic
                            // in case 21.
                            uiHandler.sendEmptyMessageDelayed(21, 50L);
                        }

                        break;
                    case 28:
                        removeOverlay(context, keyRepeat);
                        break;
                    case 29:
                        // The playing flag is cleared before playback stops, so a completion
                        // message still pending sees that it may not continue.
                        ModeManager.getInstance().setFreePlaying(false);
                        stopScriptPlayback();
                        break;
                    case 30:
                        removeOverlay(context, labelSave);

                        try {

                            SystemInfoUtils.onMessageDialogClosed();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        break;
                    case 31:
                        LiveEventBus.get("suspension_window_task_result_event").d(new CloseSWindowEvent("type_single_point_mode"));

                        resetSinglePointMode();
                        break;
                    case 32: // 执行下一步
                        if (ModeManager.getInstance().isSinglePlaying()) {
                            ModeManager.getInstance().addSingleExeCount(1);
                            performSingleClick(clickRawX, clickRawY, "type_single_point_mode");
                        }

                        break;
                    case 33: {
                        // 执行完成此次模拟点击时候
                        if (ModeManager.getInstance().isSinglePlaying()) {
                            // Defaults used when the single-point config cannot be read: end
                            // without limit, 10 cycles, 300 s total and a 100 ms interval.
                            long stopExeCode = 1;
                            long cyclesNum = 10;
                            long totalTimeNum = 300;
                            long singlePointIntervals = 100;
                            int singlePointTimeUnitCode = 1;
                            try {
                                SinglePointModeConfig singlePointConfig = AutoClickApplication.getInstance().getSinglePointConfig();
                                stopExeCode = singlePointConfig.getStopExeConditionCode();
                                totalTimeNum = singlePointConfig.getTotalTimeNum();
                                cyclesNum = singlePointConfig.getCyclesNum();
                                singlePointIntervals = singlePointConfig.getIntervals();
                                singlePointTimeUnitCode = singlePointConfig.getTimeUnitCode();
                                LogUtils.log(TAG, "单点模式-模拟点击完毕  结束模式  " + stopExeCode + " 总间隔时间 " + totalTimeNum + " 循环次数 " + cyclesNum + " 间隔时间 " + singlePointIntervals + " 间隔时间单位 " + singlePointTimeUnitCode);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            long delayTime2 = 0;
                            // Converts the interval to milliseconds. Example: 100 with unit code 2
                            // gives 100,000 ms, and with unit code 3 it gives 6,000,000 ms. Any
                            // other unit code leaves a delay of 0.
                            if (1 == singlePointTimeUnitCode) {
                                delayTime2 = singlePointIntervals * 1L;
                            } else if (2 == singlePointTimeUnitCode) {
                                delayTime2 = singlePointIntervals * 1000L;
                            } else if (3 == singlePointTimeUnitCode) {
                                delayTime2 = singlePointIntervals * 60000L;
                            }

                            // With end condition 1, each completed tap schedules the next one
                            // through case 32, and the loop ends only when playing is turned off.
                            if (1L == stopExeCode) { // 一直在执行
                                LogUtils.log(TAG, "无限模式,直接执行 间隔时间 " + delayTime2);
                                uiHandler.sendEmptyMessageDelayed(32, delayTime2);
                            } else if (2L == stopExeCode) {

                                // 开始执行时间
                                long exeStartTime = ModeManager.getInstance().getSingleStartTime();
                                // Without a recorded start time there is nothing to measure the
                                // total time against, so the run ends with code 3, and the return
                                // skips the rest of the handler.
                                if (exeStartTime <= 0L) {
                                    gestureCount = 3;
                                    try {
                                        resetSinglePointState(pauseIcon);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                // The total time is given in seconds. Example: a start time T and
                                // totalTimeNum 300 give an end at T + 300,000 ms.
                                long exeEndTime = exeStartTime + totalTimeNum * 1000L;

                                long timestamp1 = new Date().getTime();
                                if (timestamp1 < exeEndTime) {
                                    LogUtils.log(TAG, "总时间模式 ，继续实行 当前时间 " + DateUtils2.formatDateTime(timestamp1) + " 开始时间 " + DateUtils2.formatDateTime(exeStartTime) + " 预计结束时间 " + DateUtils2.formatDateTime(exeEndTime));
                                    uiHandler.sendEmptyMessageDelayed(32, delayTime2);
                                } else {
                                    // 执行结束
                                    gestureCount = 1;
                                    try {
                                        resetSinglePointState(pauseIcon);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (3L == stopExeCode) {
                                // 获取已经执行次数
                                int exeNumSingleMode = ModeManager.getInstance().getSingleExeCount();
                                LogUtils.log(TAG, "循环次数模式，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                // The count is increased in case 32 before each tap. Example: with
                                // cyclesNum 10, taps stop after the 10th one completes.
                                if (exeNumSingleMode < cyclesNum) {// 未达到结束条件
                                    LogUtils.log(TAG, "循环次数模式,已经执行次数小于等于总循环次数，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                    uiHandler.sendEmptyMessageDelayed(32, delayTime2);
                                } else {
                                    // 执行结束
                                    gestureCount = 1;
                                    try {
                                        resetSinglePointState(pauseIcon);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } else {
                            // 执行结束
                            try {
                                resetSinglePointState(pauseIcon);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // When single-point playback is no longer active, the state is reset
                            // first and case 34 then reports the stop.
                            uiHandler.sendEmptyMessage(34);

                        }
                        break;
                    }
                    case 34: // 停止执行
                        if (finished) {
                            ModeManager.getInstance().saveSingleEndTime();
                            AutoClickApplication.getInstance().recordEvent("stop_exe_script_single", "stop_exe_script_single", "单点模式-停止执行配置  ", AccessibilityTestService.class.getName(), 1, "单点模式-停止执行配置");
                            LogUtils.log(TAG, " 停止执行，保存结束时间");
                            long endTime = ModeManager.getInstance().getSingleEndTime();
                            long startTime = ModeManager.getInstance().getSingleStartTime();
                            AutoClickApplication.getInstance().reportEvent(1, startTime, endTime, gestureCount, "stop_exe_script_single", "单点模式-停止执行配置", "单点模式-停止执行配置", AccessibilityTestService.class.getName());

                        }

                        break;
                    case 35: {
                        // 悬浮窗-单点模式-窗口状态-最小化 和 最大化
                        final boolean isMinModel = ModeManager.getInstance().isSingleToolbarExpanded();
                        if (isMinModel) {
                            LogUtils.log(TAG, "标记为最小化模式 true ");

                            if (TextFormatter.isNotNull(addIcon)) {
                                addIcon.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(pauseIcon)) {
                                pauseIcon.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(floatView)) {
                                floatView.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(indicatorIcon)) {
                                indicatorIcon.setVisibility(View.VISIBLE);
                            }
                            ModeManager.getInstance().setSingleToolbarExpanded(false);
                            AutoClickApplication.getInstance().recordEvent("minimize_single", "minimize_single", "单点模式-悬浮工具栏-最小化  ", AccessibilityTestService.class.getName(), 1, "单点模式-悬浮工具栏-最小化");

                        } else {
                            if (TextFormatter.isNotNull(indicatorIcon)) {
                                indicatorIcon.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(pauseIcon)) {
                                pauseIcon.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(addIcon)) {
                                addIcon.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(floatView)) {
                                floatView.setVisibility(View.VISIBLE);
                            }
                            ModeManager.getInstance().setSingleToolbarExpanded(true);
                            LogUtils.log(TAG, "标记为最大化模式false ");
                            AutoClickApplication.getInstance().recordEvent("maximize_single", "maximize_single", "单点模式-悬浮工具栏-最大化  ", AccessibilityTestService.class.getName(), 1, "单点模式-悬浮工具栏-最大化");

                        }
                    }
                    break;
                    case 36:
                        LiveEventBus.get("suspension_window_task_result_event").d(new CloseSWindowEvent("type_multipoint_mode"));
                        LogUtils.log(TAG, "关闭多点模式-悬浮工具栏");
                        try {
                            closeFloatingToolbar();

                        } catch (Throwable t) {

                            AutoClickApplication.getInstance().recordEvent("closure_multi_mode_error", "closure_multi_mode_error", "关闭多点模式 -异常 ", IndexFragment.class.getName(), 3, StackTraceUtils.getStackTrace(t));

                        }
                        break;
                    case 37: {
                        // 悬浮窗-多点模式-窗口状态-最小化 和 最大化
                        final boolean isMinModel = ModeManager.getInstance().isMultiToolbarExpanded();
                        if (isMinModel) {
                            LogUtils.log(TAG, "多点模式-标记为最小化模式 false ");
                            if (TextFormatter.isNotNull(editIcon)) {
                                editIcon.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(addImage)) {
                                addImage.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(deleteIcon)) {
                                deleteIcon.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(clearButton)) {
                                clearButton.setVisibility(View.VISIBLE);
                            }
                            ModeManager.getInstance().setMultiToolbarExpanded(false);

                            resetMultiPlaybackView();

                            AutoClickApplication.getInstance().recordEvent("minimize_multi", "minimize_multi", "多点模式-悬浮工具栏-最小化  ", AccessibilityTestService.class.getName(), 1, "多点模式-悬浮工具栏-最小化");

                        } else {
                            LogUtils.log(TAG, "多点模式-标记为最大化模式 true ");

                            if (TextFormatter.isNotNull(clearButton)) {
                                clearButton.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(editIcon)) {
                                editIcon.setVisibility(View.VISIBLE);
                            }
                            if (TextFormatter.isNotNull(addImage)) {
                                addImage.setVisibility(View.VISIBLE);
                            }
                            if (TextFormatter.isNotNull(deleteIcon)) {
                                deleteIcon.setVisibility(View.VISIBLE);
                            }

                            ModeManager.getInstance().setMultiToolbarExpanded(true);
                            LogUtils.log(TAG, "标记为最大化模式false ");

                            // 显示模拟点
                            showMultiPoints();

                            AutoClickApplication.getInstance().recordEvent("maximize_multi", "maximize_multi", "多点模式-悬浮工具栏-最大化  ", AccessibilityTestService.class.getName(), 1, "多点模式-悬浮工具栏-最大化");

                        }
                    }
                    break;
                    case 38: {
                        LogUtils.log(TAG, "关闭多单模式-单个点配置编辑弹框");
                        removeOverlay(context, labelDuration);

                        break;
                    }
                    case 39: {

                        try {
                            LogUtils.log(TAG, "多点模式-回放脚本配置 39");

                            List<MultiPoint> multiPointList = null;
                            try {
                                multiPointList = multiScriptConfig.getMultiPointList();
                            } catch (Throwable ignored) {

                            }
                            // 开始模拟点击

                            if (!TextFormatter.isListNotEmpty(multiPointList)) {
                                LogUtils.log(TAG, "多点模式-模拟点击 配置为空");
                                return;
                            }
                            int nextIndex1 = multiPointIndex;
                            nextIndex1++;
                            multiPointIndex = nextIndex1;

                            // Example: with 3 points the indexes run 0, 1 and 2. When the index
                            // reaches 3, the round counts as complete, the index goes back to -1
                            // and case 42 runs after 100 ms.
                            if (nextIndex1 < multiPointCount2) {
                                MultiPoint multiPoint;
                                multiPoint = multiPointList.get(nextIndex1);

                                multiTapX = multiPoint.getPointX();
                                multiTapY = multiPoint.getPointY();
                                long delayTime2 = 0;
                                long recordDelay;
                                long delayTimeUnitCode = multiPoint.getTimeUnitCode();
                                try {
                                    recordDelay = multiPoint.getIntervals();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    // If the point's interval cannot be read, it falls back to 100
                                    // in the point's own unit.
                                    recordDelay = 100L;
                                }

                                // Same unit conversion as case 33, but taken from this point's own
                                // unit code, so each point can wait for a different time.
                                if (1 == delayTimeUnitCode) {
                                    delayTime2 = recordDelay * 1L;
                                } else if (2 == delayTimeUnitCode) {
                                    delayTime2 = recordDelay * 1000L;
                                } else if (3 == delayTimeUnitCode) {
                                    delayTime2 = recordDelay * 60000L;
                                }

                                if (multiPointCount2 > 0) {
                                    uiHandler.sendEmptyMessageDelayed(40, delayTime2);
                                } else {
                                    uiHandler.sendEmptyMessage(40);
                                }
                                LogUtils.log(TAG, "多点模式-执行模拟点击 " + multiTapX + " " + multiTapY + " 下标 " + multiPointIndex + " 延时 " + delayTime2 + " timeUnitCode " + delayTimeUnitCode);
                            } else {
                                LogUtils.log(TAG, "多点模式-模拟点击 多有坐标执行完毕 当前下标 " + multiPointIndex + " 总步骤 " + multiPointCount2);
                                multiPointIndex = -1;
                                ModeManager.getInstance().addMultiExeCount(1);
                                uiHandler.sendEmptyMessageDelayed(42, 100L);
                            }

                        } catch (Throwable ignored) {

                        }
                    }
                    break;
                    case 40: {
                        if (ModeManager.getInstance().isMultiPlaying()) {

                            LogUtils.print("多点模式-执行模拟点击 " + multiTapX + "," + multiTapY + " " + (multiTapX + clickOffset) + "," + (multiTapY + clickOffset * 2));

                            // In landscape the offset is doubled on X; otherwise it is doubled on
                            // Y.
                            if (AutoClickApplication.getInstance().screenOrientation == 1) {
                                performMultiClick(multiTapX + clickOffset * 2, multiTapY + clickOffset, "type_multipoint_mode");
                            } else {
                                performMultiClick(multiTapX + clickOffset, multiTapY + clickOffset * 2, "type_multipoint_mode");
                            }


                        }
                    }
                    break;
                    case 41: {
                        try {
                            if (isMultiRunning2) {
                                try {
                                    resetMultiPointState(addIcon2);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }

                                try {
                                    List<MultiPoint> multiPointList = multiScriptConfig.getMultiPointList();
                                    updatePointWindowFlags(multiPointList);
                                } catch (Throwable ignored) {

                                }

                                ModeManager.getInstance().saveMultiEndTime();
                                LogUtils.log(TAG, " 多点模式 停止执行，保存结束时间");
                                long endTime = ModeManager.getInstance().getMultiEndTime();
                                long startTime = ModeManager.getInstance().getMultiStartTime();

                                LogUtils.log(TAG, "上报 多点模式-执行脚本开始时间、结束时间 " + startTime + " " + endTime);

                                AutoClickApplication.getInstance().reportEvent(2, startTime, endTime, gestureCount, "stop_exe_script_multi", "多点模式-停止执行配置", "多点模式-停止执行配置", AccessibilityTestService.class.getName());
                                AutoClickApplication.getInstance().recordEvent("stop_exe_script_multi", "stop_exe_script_multi", "多点模式-停止执行配置 ", AccessibilityTestService.class.getName(), 1, "多点模式-停止执行配置");

                                isMultiRunning2 = false;
                                // A fresh Handler on the main looper turns the guard back on after
                                // 1000 ms.
                                new Handler().postDelayed(this::restoreRecordingDelay, 1000L);
                            }

                        } catch (Throwable tt) {

                        }
                    }
                    break;
                    case 42: {
                        // 执行完成此次模拟点击时候
                        if (ModeManager.getInstance().isMultiPlaying()) {
                            // Same end-condition logic as case 33, applied to one full round of
                            // points. The interval here is the pause between rounds, while each
                            // point's own interval is the pause between points.
                            long stopExeCode = 1;
                            long cyclesNum = 10;
                            long totalTimeNum = 300;
                            long singlePointIntervals = 100;
                            int singlePointTimeUnitCode = 1;
                            try {
                                stopExeCode = multiScriptConfig.getStopExeConditionCode();
                                totalTimeNum = multiScriptConfig.getTotalTimeNum();
                                cyclesNum = multiScriptConfig.getCyclesNum();
                                singlePointIntervals = multiScriptConfig.getIntervals();
                                singlePointTimeUnitCode = multiScriptConfig.getTimeUnitCode();
                                LogUtils.log(TAG, "多点模式-模拟点击完毕  结束模式  " + stopExeCode + " 总间隔时间 " + totalTimeNum + " 循环次数 " + cyclesNum + " 间隔时间 " + singlePointIntervals + " 间隔时间单位 " + singlePointTimeUnitCode);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            long delayTime2 = 0;
                            if (1 == singlePointTimeUnitCode) {
                                delayTime2 = singlePointIntervals * 1L;
                            } else if (2 == singlePointTimeUnitCode) {
                                delayTime2 = singlePointIntervals * 1000L;
                            } else if (3 == singlePointTimeUnitCode) {
                                delayTime2 = singlePointIntervals * 60000L;
                            }

                            if (1L == stopExeCode) { // 一直在执行
                                LogUtils.log(TAG, "无限模式,直接执行 间隔时间 " + delayTime2);
                                uiHandler.sendEmptyMessageDelayed(39, delayTime2);
                            } else if (2L == stopExeCode) {

                                // 开始执行时间
                                long exeStartTime = ModeManager.getInstance().getMultiStartTime();
                                // Without a start time, total-time mode cannot be measured, so the
                                // run is stopped through case 41 with code 3.
                                if (exeStartTime <= 0L) {
                                    gestureCount = 3;
                                    AutoClickApplication.getInstance().recordEvent("multi_exe_s_time_0", "multi_exe_s_time_0", "多点模式-执行开始时间为0，直接结束执行 ", AccessibilityTestService.class.getName(), 1, "多点模式-执行开始时间为0，直接结束执行");
                                    uiHandler.sendEmptyMessage(41);
                                    return;
                                }
                                long exeEndTime = exeStartTime + totalTimeNum * 1000L;

                                long timestamp1 = new Date().getTime();
                                if (timestamp1 < exeEndTime) {
                                    LogUtils.log(TAG, "总时间模式 ，继续实行 当前时间 " + DateUtils2.formatDateTime(timestamp1) + " 开始时间 " + DateUtils2.formatDateTime(exeStartTime) + " 预计结束时间 " + DateUtils2.formatDateTime(exeEndTime));
                                    uiHandler.sendEmptyMessageDelayed(39, delayTime2);
                                } else {
                                    // 执行结束
                                    gestureCount = 1;
                                    uiHandler.sendEmptyMessage(41);

                                }
                            } else if (3L == stopExeCode) {
                                // 获取已经执行次数
                                int exeNumSingleMode = ModeManager.getInstance().getMultiExeCount();
                                LogUtils.log(TAG, "循环次数模式，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                // The round count is increased in case 39 when a round finishes,
                                // before this comparison is made.
                                if (exeNumSingleMode < cyclesNum) {// 未达到结束条件
                                    LogUtils.log(TAG, "循环次数模式,已经执行次数小于等于总循环次数，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                    uiHandler.sendEmptyMessageDelayed(39, delayTime2);
                                } else {
                                    // 执行结束
                                    gestureCount = 1;
                                    uiHandler.sendEmptyMessage(41);
                                }
                            }

                        } else {
                            LogUtils.log(TAG, "暂停执行，进入41，");
                            // Code 3 at this point means an early stop was already flagged, so it
                            // is recorded as an abnormal reset of the playing state.
                            if (gestureCount == 3) {
                                AutoClickApplication.getInstance().recordEvent("multi_play_s_false", "multi_play_s_false", "多点模式-播放状态异常重置 ", AccessibilityTestService.class.getName(), 3, "多点模式-播放状态异常重置");
                            }
                            uiHandler.sendEmptyMessage(41);
                        }


                        break;
                    }
                    case 43: {
                        // Same toggle as case 35 for the free-mode toolbar. The divider is made
                        // INVISIBLE, not GONE, so it keeps its space.
                        final boolean isMinModel = ModeManager.getInstance().isFreeToolbarExpanded();
                        if (isMinModel) {
                            LogUtils.log(TAG, "多点模式-标记为最小化模式 false ");
                            if (TextFormatter.isNotNull(bottomPanel)) {
                                bottomPanel.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(freeRunPanel)) {
                                freeRunPanel.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(closeButton)) {
                                closeButton.setVisibility(View.VISIBLE);
                            }
                            ModeManager.getInstance().setFreeToolbarExpanded(false);
                            AutoClickApplication.getInstance().recordEvent("ats_win_util_minimize", "ats_win_util_minimize", "自由模式-最小化", AccessibilityTestService.class.getName(), 1, "自由模式-最小化");

                            if (TextFormatter.isNotNull(dividerView)) {
                                dividerView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            LogUtils.log(TAG, "多点模式-标记为最大化模式 true ");

                            if (TextFormatter.isNotNull(closeButton)) {
                                closeButton.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(bottomPanel)) {
                                bottomPanel.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(freeRunPanel)) {
                                freeRunPanel.setVisibility(View.VISIBLE);
                            }

                            ModeManager.getInstance().setFreeToolbarExpanded(true);
                            AutoClickApplication.getInstance().recordEvent("ats_win_util_maximize", "ats_win_util_maximize", "自由模式-最大化", AccessibilityTestService.class.getName(), 1, "自由模式-最大化");
                            LogUtils.log(TAG, "标记为最大化模式false ");

                            if (TextFormatter.isNotNull(dividerView)) {
                                dividerView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                    case 3:// 关闭窗口
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-关闭悬浮框！");
                        try {
                            removeOverlay(context, labelStart);
                            removeAllOverlays();
                            ModeManager.getInstance().setFreeModeShowing(false);
                            isFreeShown = false;
                            // Clearing the static flag here lets the free-mode toolbar be shown
                            // again later.
                            isFloatingShown = false;
                        } catch (Throwable ignored) {

                        }
                        LiveEventBus.get("suspension_window_task_result_event").d(new CloseSWindowEvent("type_free_mode"));
                        LiveEventBus.get("suspension_window_task_result_action").d(new SWindowTaskResult(201, "type_free_mode"));
                        break;
                    case 4: // 设置
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-设置！");
                        LiveEventBus.get("suspension_window_task_action").d(new SWindowTask(101));
                        AutoClickApplication.getInstance().recordEvent("ats_win_util_setting", "ats_win_util_setting", "自由模式-悬浮窗-工具栏-设置", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮窗-工具栏-设置");

                        break;
                    case 10: // 停止录制
                        LogUtils.log(TAG, "LiveEventBus 悬浮窗-工具栏-停止录制！");
                        // 2003 marks recording as stopped, so taps and swipes in cases 12 and 14
                        // no longer take the recording branch.
                        AutoClickApplication.getInstance().clickCount = 2003;
                        AutoClickApplication.getInstance().lastRequestTime = 0L;
                        AutoClickApplication.getInstance().lastEventTime = 0L;

                        recordedScriptTag = "";
                        AutoClickApplication.getInstance().isTaskRunning = false;
                        AutoClickApplication.getInstance().interval = 1L;
                        AutoClickApplication.getInstance().lastSessionTime = 0L;
                        cancelRefresh();
                        removeOverlay(context, freeListViewKey);
                        removeOverlay(context, exeIndicatorViewCode);
                        removeAllOverlays();
                        // 如果没有录制成功 直接显示工具栏按钮
                        if (TextFormatter.isListEmpty(AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList())) {
                            applyFreeScriptConfig();
                            try {
                                showUtilBar(scriptCode);
                            } catch (Throwable tt) {
                                tt.printStackTrace();
                            }
                        } else {
                            saveFreeScript();
                            try {
                                showToastWindow(context.getString(R.string.script_saved_tag), false);
                            } catch (Throwable tt) {
                                tt.printStackTrace();
                            }
                            uiHandler.sendEmptyMessageDelayed(24, 500L);
                        }
                        // Recording is stopped before its start and end times are read for the
                        // report below.
                        ModeManager.getInstance().stopRecording();
                        LiveEventBus.get("suspension_window_task_action").d(new SWindowTask(107));

                        AutoClickApplication.getInstance().recordEvent("ats_win_util_stop_recording", "ats_win_util_stop_recording", "自由模式-悬浮工具栏-停止录制", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-停止录制");
                        long endTime = ModeManager.getInstance().getRecordingEndTime();
                        long startTime = ModeManager.getInstance().getRecordingStartTime();
                        AutoClickApplication.getInstance().reportEvent(4, startTime, endTime, gestureCount, "ats_win_util_stop_recording", "自由模式-悬浮工具栏-停止录制", "自由模式-悬浮工具栏-停止录制", AccessibilityTestService.class.getName());

                        break;
                }
            }
        };
    }

}
