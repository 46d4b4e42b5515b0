package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.manager.OverlayViewFactory;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import java.util.HashMap;
import java.util.List;

/**
 * 辅助服务类
 * 用于自动化点击操作和录制回放
 */
public class AccessibilityTestService extends AccessibilityService {
    private static boolean enabled = true;
    static float scaleValue;
    static int stateValue;
    private static boolean toolbarHidden;
    public static boolean singleUtilHidden;
    public static boolean multiUtilHidden;
    private static boolean isPaused;
    private Context context;
    private TextView cyclesText;
    private TextView timingText;
    private TextView stepText;
    private TextView waitTimeText;
    String scriptCode;
    private int startX;
    private int startY;
    List<FreeScriptModeConfig> freeScriptConfigs;
    private View singlePointView;
    private WindowManager windowManager;
    private int displayWidth;
    private int displayHeight;
    CountDownTimer countDownTimer;
    private ImageView addIcon2;
    private ImageView editIcon;
    private ImageView closeIcon;
    private ImageView previewIcon;
    private ImageView playbackIcon;
    private View closeButton;
    private View recordingButton;
    private View settingButton;
    private View bottomPanel;
    private ImageView clearButton;
    private TextView nameText;

    /**
     * 当前活动的配置对象
     */
    MultiScriptModeConfig multiScriptConfig = null;
    int multiPointIndex = 0;
    int multiPointCount2 = -1;
    FreeScriptModeConfig freeScriptConfig = null;
    private HashMap<String, View> viewCache = new HashMap<>();
    private final String keyRecordingDraw;
    private final String exeIndicatorViewKey;
    private final String labelNext;
    private final String keyLoopFlag;
    private final String freeListViewKey;
    public boolean singleUtilShown;
    public boolean multiUtilShown;
    long recordTime;
    boolean playbackActive;
    public boolean scriptRunning;
    private int stopType;
    private Runnable delayedTask;

    /**
     * 消息处理器
     */
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;
    protected boolean dismissed;
    private int dragState;

    public interface OnPointPickListener {
        void onTimeSet(int hour, int minute, int second);

        void onCancel();
    }

    /**
     * 开始播放多点模式脚本
     */
    private void startMultiPointPlayback() throws Throwable {
        // Any click tasks still running are stopped before the playing state is shown, so a new
        // multi-point run never overlaps an old one.
        ModeManager.getInstance().stopClickTasks();
        showPlayingState(addIcon2);
        if (TextFormatter.isNotNull(multiScriptConfig)) {
            ModeManager.getInstance().resetMultiPointTask();
            ModeManager.getInstance().prepareMultiPointPlay();
            // The config is checked a second time because resetMultiPointTask and
            // prepareMultiPointPlay run in between; without this check, getMultiPointList could be
            // called on a null config.
            if (TextFormatter.isNotNull(multiScriptConfig)) {
                List<MultiPoint> multiPointList = multiScriptConfig.getMultiPointList();
                if (TextFormatter.isListNotEmpty(multiPointList)) {
                    // The point count is cached here. The index starts at -1 so that the handler
                    // step for message 39 can move it to 0 before the first point is clicked.
                    multiPointCount2 = multiPointList.size();
                    multiPointIndex = -1;
                    try {
                        // A failure while updating the point window flags is only printed.
                        // Playback still goes ahead with the window flags left as they were.
                        updatePointWindowFlags(multiPointList);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-播放-执行模拟点击");
                    // Message 39 is sent with a 40 ms delay, so the flag changes above are applied
                    // before the first simulated click.
                    uiHandler.sendEmptyMessageDelayed(39, 40L);
                } else {
                    AutoClickApplication.getInstance()
                            .recordEvent("multi_start_error_not_p", "multi_start_error_not_p",
                                    "多点模式-播放-请先添加点 ",
                                    AccessibilityTestService.class.getName(), 3,
                                    "多点模式-播放-请先添加点");
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-播放-请先添加点");
                }
            }
        } else {
            LogUtils.logTagged("AccessibilityTestService", "多点模式-播放-配置为空");
        }
    }

    /**
     * 显示多点模式悬浮工具栏
     */
    private void showMultiUtilView(String code) {
        AutoClickApplication.getInstance().currentMode = 2005;
        try {
            // If loading fails, the error is swallowed and multiScriptConfig may be left null.
            // startMultiPointPlayback checks for this before it uses the config.
            multiScriptConfig = AutoClickApplication.getInstance().getMultiScriptConfig(code);
        } catch (Throwable e) {}
        // Each overlay is added only once: the cached view under its key blocks a second addView.
        // The overlay is never shown below API 23.
        if (Build.VERSION.SDK_INT >= 23 && TextFormatter.isNull(getCachedView("key_multi_util_view_code"))) {
            View view = OverlayViewFactory.getInstance().createUtilView("type_multipoint_mode");
            setupMultiUtilView(view);
            WindowManager.LayoutParams params = createLayoutParams();
            // Flags 40 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCH_MODAL (32). The toolbar can
            // take its own touches while touches outside it pass through to the app below.
            params.flags = 40;
            params.width = -2;
            params.height = -2;
            params.x = 100;
            // Gravity 19 is CENTER_VERTICAL (16) plus LEFT (3). The toolbar sits at the left edge,
            // 100 px in because of params.x, and is centered vertically.
            params.gravity = 19;
            windowManager.addView(view, params);
            cacheView("key_multi_util_view_code", view);
            view.setOnTouchListener(new MultiUtilTouchListener(params));
            multiUtilShown = true;
            AccessibilityTestService.multiUtilHidden = false;
            AutoClickApplication.getInstance()
                    .recordEvent("ats_show_swindow", "ats_show_swindow",
                            "自由模式-显示悬浮工具栏-通用模式",
                            AccessibilityTestService.class.getName(), 1,
                            "自由模式-显示悬浮工具栏-通用模式");
        }
    }

    /**
     * 停止播放多点模式脚本
     */
    private void stopMultiPointPlayback() throws Throwable {
        try {
            // A failure while resetting the point views is ignored, so the play-state message and
            // the state update below always run.
            resetMultiPointState(addIcon2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ModeManager.getInstance().setPlayingMessageState(1);
        // Message 41 is sent right away, with no delay, so the handler can update the UI after the
        // playing message state is set to 1.
        uiHandler.sendEmptyMessage(41);
        ModeManager.getInstance().updatePlayState(1, 702);
    }

    /**
     * This stops playback first and then removes the single-point toolbar window. Each step is
     * wrapped on its own, so a failure in the first step does not prevent the removal.
     */
    private void hideUtilViews() {
        try {
            updatePlayState(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            removeSingleUtilWindow();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void removeViewCache(String key) {
        try {
            viewCache.remove(key);
        } catch (Throwable e) {}
    }

    /**
     * 显示回放脚本窗口
     */
    private void showReplayWindow() throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            freeScriptConfigs = ModeManager.getInstance().getFreeScriptConfigs();
            // The script list is reloaded on every call, but the view is created only if it is not
            // already cached.
            if (TextFormatter.isNull(getCachedView("key_replay_script_view_code"))) {
                View view = createReplayView(this);
                WindowManager.LayoutParams params = createLayoutParams();
                // Width and height are -1 (MATCH_PARENT), so the replay window covers the whole
                // screen.
                params.width = -1;
                params.height = -1;
                // Flags 0 leaves the window focusable and touch-modal, so it takes all input while
                // it is shown.
                params.flags = 0;
                // Gravity 8388659 is TOP | START. The window's x and y count from the top-left
                // corner, taking layout direction into account.
                params.gravity = 8388659;
                setupReplayView(view);
                windowManager.addView(view, params);
                cacheView("key_replay_script_view_code", view);
                toolbarHidden = false;
            }
        }
    }

    /**
     * This does the same as hideUtilViews, except that it removes the multi-point toolbar window.
     */
    private void hideSingleUtilView() {
        try {
            updatePlayState(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            removeMultiUtilWindow();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * startCountDown is expected to assign countDownTimer. If it throws, or leaves the timer null,
     * nothing is started, but the log line below is still written.
     */
    private void startCountDown2(long duration) {
        try {
            startCountDown(duration);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.start();
        }
        LogUtils.logTagged("AccessibilityTestService", "countDownTimer  开始倒计时");
    }

    /**
     * 显示单点视图
     */
    private void showSinglePointView() throws Throwable {
        if (Build.VERSION.SDK_INT >= 23 && TextFormatter.isNull(getCachedView("key_single_point_view_code"))) {
            singlePointView = OverlayViewFactory.getInstance().createSinglePointView(context);
            WindowManager.LayoutParams params = createLayoutParams();
            params.width = -2;
            params.height = -2;
            params.flags = 40;
            // Gravity 17 is CENTER, so the single point first appears in the middle of the screen.
            // SinglePointTouchListener then moves it using these same params.
            params.gravity = 17;
            windowManager.addView(singlePointView, params);
            cacheView("key_single_point_view_code", singlePointView);
            // The touch listener keeps the same params object that was passed to addView. Dragging
            // changes it, and the window layout is then updated from it.
            singlePointView.setOnTouchListener(new SinglePointTouchListener(params));
        }
    }

    private void saveFreeScript() {
        try {
            AutoClickApplication.getInstance().saveFreeScriptConfig(freeScriptConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示单点模式悬浮工具栏
     */
    private void showSingleUtilWindow() {
        AutoClickApplication.getInstance().currentMode = 2004;
        if (Build.VERSION.SDK_INT >= 23) {
            if (TextFormatter.isNull(getCachedView("key_single_util_view_code"))) {
                LogUtils.logTagged("AccessibilityTestService", "展示 showSingleSWindow ");
                View view = OverlayViewFactory.getInstance().createUtilView("type_single_point_mode");
                setupSingleUtilView(view);
                WindowManager.LayoutParams params = createLayoutParams();
                params.flags = 40;
                params.width = -2;
                params.height = -2;
                params.x = 100;
                params.gravity = 19;
                windowManager.addView(view, params);
                cacheView("key_single_util_view_code", view);
                // The single-point toolbar uses ClickDragTouchListener, while the multi-point
                // toolbar uses MultiUtilTouchListener. Both hold the params of their own window.
                view.setOnTouchListener(new ClickDragTouchListener(params));
                singleUtilShown = true;
                singleUtilHidden = false;
                AutoClickApplication.getInstance()
                        .recordEvent("ats_show_swindow", "ats_show_swindow",
                                "自由模式-显示悬浮工具栏-通用模式",
                                AccessibilityTestService.class.getName(), 1,
                                "自由模式-显示悬浮工具栏-通用模式");
            } else {
                LogUtils.logTagged("AccessibilityTestService", "已经展示 showSingleSWindow ");
            }
        }
    }

    /**
     * 初始化执行状态视图
     */
    private void setupStatusView(View view) {
        View pauseButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_pause);
        View stopButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_stop);
        cyclesText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_cycles);
        timingText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_timing);
        stepText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_step);
        waitTimeText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_wait_time);
        // The pause button has an empty handler, so a click on it does nothing.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopType 2 marks the stop as coming from this status view. Message 19 then
                // handles the stop after a 50 ms delay.
                AccessibilityTestService.this.stopType = 2;
                AccessibilityTestService.this.uiHandler.sendEmptyMessageDelayed(19, 50L);
            }
        });
    }

    /**
     * 显示任务完成窗口
     */
    private void showTaskSuccessWindow() throws Throwable {
        if (Build.VERSION.SDK_INT >= 23 && TextFormatter.isNull(getCachedView("key_task_success_view_code"))) {
            View view = createTaskSuccessView(this);
            WindowManager.LayoutParams params = createLayoutParams();
            // The width is fixed at 250 dp, converted to pixels for the current display density,
            // and the height wraps the content.
            params.width = DisplayUtils.dpToPx(250.0F);
            params.height = -2;
            params.flags = 40;
            params.gravity = 17;
            setupTaskSuccessView(view);
            windowManager.addView(view, params);
            cacheView("key_task_success_view_code", view);
            toolbarHidden = false;
        }
    }

    /**
     * 初始化自由模式工具栏按钮
     */
    private void setupFreeModeToolbar(View view) {
        // Each button is wired in its own try block, so a layout without one of these ids skips
        // only that button and the others are still set up.
        try {
            (closeButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_close))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing is posted as message 3 with a 200 ms delay rather than run directly
                    // in the click handler.
                    AccessibilityTestService.this.uiHandler.sendEmptyMessageDelayed(3, 200L);
                }
            });
        } catch (Throwable e) {}
        try {
            (settingButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_setting))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AccessibilityTestService.this.showSettings();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {}
        try {
            (playbackIcon = (ImageView) view.findViewById(com.app.autoclicker.autotap.R.id.iv_playback))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccessibilityTestService service = AccessibilityTestService.this;
                    // While a script is running, playback and recording are both blocked, and a
                    // message dialog is shown instead.
                    if (service.scriptRunning) {
                        try {
                            service.showMessageDialog("", service.getString(com.app.autoclicker.autotap.R.string.script_exe_flag), "",
                                    30);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        AutoClickApplication.getInstance()
                                .recordEvent("free_start", "free_start",
                                        "自由模式-点击播放按钮",
                                        AccessibilityTestService.class.getName(), 1,
                                        "自由模式-点击播放按钮");
                        try {
                            // The config is looked up by the current scriptCode. scriptCode is
                            // then set again from the returned config, so it matches the script
                            // that was actually loaded.
                            AccessibilityTestService.this.freeScriptConfig = AutoClickApplication.getInstance()
                                    .getFreeScriptConfig(AccessibilityTestService.this.scriptCode);
                            AccessibilityTestService service1 = AccessibilityTestService.this;
                            service1.scriptCode = service1.freeScriptConfig.getCode();
                            AccessibilityTestService service2 = AccessibilityTestService.this;
                            service2.loadScript(service2.scriptCode);
                            AccessibilityTestService service3 = AccessibilityTestService.this;
                            // The recording-draw overlay is removed before message 5 starts
                            // playback 100 ms later, so the two overlays are never shown at the
                            // same time.
                            service3.removeOverlay(service3.context, "key_recording_draw_view_code");
                            AccessibilityTestService.this.uiHandler.sendEmptyMessageDelayed(5, 100L);
                        } catch (Throwable e) {
                            AutoClickApplication.getInstance()
                                    .recordEvent("free_start_error", "free_start_error",
                                            "自由模式-播放按钮异常",
                                            AccessibilityTestService.class.getName(), 1,
                                            StackTraceUtils.getStackTraceString(e));
                        }
                    }
                }
            });
        } catch (Throwable e) {}
        try {
            (recordingButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_recording))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccessibilityTestService service = AccessibilityTestService.this;
                    if (service.scriptRunning) {
                        try {
                            service.showMessageDialog("", service.getString(com.app.autoclicker.autotap.R.string.script_exe_flag), "",
                                    30);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The recording-draw overlay is removed first, and then message 6 starts
                        // recording after 100 ms, the same as the playback path.
                        service.removeOverlay(service.context, "key_recording_draw_view_code");
                        AccessibilityTestService.this.uiHandler.sendEmptyMessageDelayed(6, 100L);
                    }
                }
            });
        } catch (Throwable e) {}
    }
}
