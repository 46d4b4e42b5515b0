package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTaskResult;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.utils.DateUtils2;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AccessibilityTestService extends AccessibilityService {

    private Context context;
    private PickerAdapter firstPickerAdapter;
    private PickerAdapter secondPickerAdapter;
    private WindowManager windowManager;
    CountDownTimer countDownTimer;
    private ImageView iconView;
    private int screenWidth;
    static int screenHeight;
    // 时间单位名称
    String timeUnitName;
    // 时间单位代码
    int timeUnitCode;
    long totalTimeNum;

    MultiScriptModeConfig multiScriptConfig = null;
    FreeScriptModeConfig freeScriptConfig = null;

    private HashMap<String, View> viewCache = new HashMap<>();

    private final String freeListViewKey;
    private final String exeIndicatorViewCode;
    private final String keyMsgView;
    private final String exeIndicatorViewKey;
    private final String keyLoopFlag;
    private final String keyTimeFlag;
    private final String labelSave;
    private final String drawViewCode;

    private Handler handler;
    private static boolean enabled = true;
    private int clickRawX;
    private int displayWidth;
    private int gestureCount;
    long stopExeCondition;
    public static boolean isRecording;
    public static boolean serviceRunning;
    public boolean isMultiRunning;

    @SuppressLint("HandlerLeak")
    final Handler uiHandler;


    private void stopScriptPlayback() {
        // The presence of the success window is the guard against a second stop. Repeated calls
        // return early, so the end time is not overwritten and the end event is not reported
        // twice.
        View taskSuccessView = getCachedView("key_task_success_view_code");
        if (!TextFormatter.isNull(taskSuccessView)) {
            LogUtils.logTagged("AccessibilityTestService", "stopScriptPlayback 已经显示任务完成创窗口  ");
            return;
        }
        // The end time is saved first, so the duration reported at the bottom covers only the
        // playback and not the teardown.
        ModeManager.getInstance().saveFreeTaskEndTime();
        cancelRefresh();
        try {
            // The timer is cancelled before the overlays are removed, so no tick can touch a view
            // that has already been detached.
            cancelPlaybackTimer();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        removeOverlay(this.context, "key_recording_draw_view_code");
        removeOverlay(this.context, "key_exe_indicator_view_code");
        removeAllOverlays();
        // A failure to show the success window is only logged. Clearing the application state and
        // reporting the end must still happen.
        try {
            showTaskSuccessView();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        AutoClickApplication.getInstance().resetScriptState();
        AutoClickApplication.getInstance().isTaskRunning = false;
        LogUtils.logTagged("AccessibilityTestService", "stopScriptPlayback 回放完毕  ");
        AutoClickApplication.getInstance().recordEvent("free_task_end", "free_task_end", "自由模式-脚本执行完毕", AccessibilityTestService.class.getName(), 1, "自由模式-脚本执行完毕");
        // The end time is read back from ModeManager rather than taken locally, so it matches the
        // value saved at the top of this method.
        long endTime = ModeManager.getInstance().getFreeTaskEndTime();
        long startTime = ModeManager.getInstance().getFreeTaskStartTime();
        AutoClickApplication.getInstance().reportEvent(3, startTime, endTime, gestureCount, "free_task_end", "自由模式-脚本执行完毕", "自由模式-脚本执行完毕", AccessibilityTestService.class.getName());
    }

    private void scheduleNextStep() throws Throwable {
        // These defaults are used only if reading freeScriptConfig throws. The catch below lets
        // scheduling go ahead with them.
        long totalTime = 300;
        long cycles = 10;
        long intervals = 100;
        int unitCode = 1;
        try {
            stopExeCondition = this.freeScriptConfig.getStopExeConditionCode();
            // In unlimited mode the task is marked as running here, so each scheduled step keeps
            // that flag set.
            if (1 == stopExeCondition) {
                AutoClickApplication.getInstance().isTaskRunning = true;
            }
            totalTime = this.freeScriptConfig.getTotalTimeNum();
            cycles = this.freeScriptConfig.getCyclesNum();
            intervals = this.freeScriptConfig.getIntervals();
            unitCode = this.freeScriptConfig.getTimeUnitCode();
            LogUtils.logTagged("AccessibilityTestService", "自由模式-模拟点击完毕  结束模式  " + stopExeCondition + " 总间隔时间 " + totalTime + " 循环次数 " + cycles + " 间隔时间 " + intervals + " 间隔时间单位 " + unitCode);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The delay is in milliseconds and depends on the unit code: 1 means milliseconds, 2 means
        // seconds, and 3 means minutes. For example, intervals = 5 with unit 3 gives 5 * 60 * 1000
        // = 300000 ms. Any other unit code leaves the delay at 0, so the next step is posted at
        // once.
        long delay = 0;
        if (1 == unitCode) {
            delay = intervals * 1;
        } else if (2 == unitCode) {
            delay = intervals * 1000;
        } else if (3 == unitCode) {
            delay = intervals * 60 * 1000;
        }
        // The stop condition decides whether to continue. Code 1 always reschedules message 27,
        // code 2 continues until the total time has passed, and code 3 continues until the cycle
        // count is reached. Message 29 is sent when a limit is hit. Any other code sends neither
        // message, so the loop simply stops.
        long condition = stopExeCondition;
        if (1 == condition) {
            uiHandler.sendEmptyMessageDelayed(27, delay);
        } else if (2 == condition) {
            long freeTaskStartTime = ModeManager.getInstance().getFreeTaskStartTime();
            // A start time of 0 or less means no start was recorded. In that case the run ends at
            // once instead of computing an end time from zero.
            if (freeTaskStartTime > 0) {
                // totalTime is in seconds and the start time is in epoch milliseconds. For
                // example, 300 s with a start at 1000 gives an end of 301000.
                long endNowTime = totalTime * 1000 + freeTaskStartTime;
                long nowTime = new Date().getTime();
                if (nowTime < endNowTime) {
                    LogUtils.logTagged("AccessibilityTestService", "总时间模式 ，继续实行 当前时间 " + DateUtils2.formatDateTime(nowTime) + " 开始时间 " + DateUtils2.formatDateTime(freeTaskStartTime) + " 预计结束时间 " + DateUtils2.formatDateTime(endNowTime));
                    uiHandler.sendEmptyMessageDelayed(27, delay);
                } else {
                    uiHandler.sendEmptyMessage(29);
                }
            } else {
                uiHandler.sendEmptyMessage(29);
            }
        } else if (3 == condition) {
            long exeNumSingleMode = AutoClickApplication.getInstance().lastTaskStartTime;
            LogUtils.logTagged("AccessibilityTestService", "循环次数模式，则执行 间隔时间 " + delay + " exeNumSingleMode " + exeNumSingleMode);
            // The run continues only while the stored count is strictly below cycles. With cycles
            // = 10, the tenth check that sees a count of 10 ends the run.
            if (exeNumSingleMode < cycles) {
                LogUtils.logTagged("AccessibilityTestService", "循环次数模式,已经执行次数小于等于总循环次数，则执行 间隔时间 " + delay + " exeNumSingleMode " + exeNumSingleMode);
                uiHandler.sendEmptyMessageDelayed(27, delay);
            } else {
                uiHandler.sendEmptyMessage(29);
            }
        }
    }

    private void showEditConfigNameDialog(final View editConfigNameView, final TextView textView) {
        final TextView title2 = (TextView) editConfigNameView.findViewById(R.id.tv_title);
        final EditText msgTitle = (EditText) editConfigNameView.findViewById(R.id.tv_msg);
        final TextView cancelButton = (TextView) editConfigNameView.findViewById(R.id.tv_left_btn);
        final TextView loadButton = (TextView) editConfigNameView.findViewById(R.id.tv_right_btn);
        title2.setText(getResources().getString(R.string.edit_configuration_name));
        if (TextFormatter.isNotNull(this.multiScriptConfig)) {
            msgTitle.setText(this.multiScriptConfig.getName());
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    removeOverlay(AccessibilityTestService.this.context, "key_multi_edit_config_name_view_code");
                } catch (Throwable th) {
                }
            }
        });
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String msg = msgTitle.getText().toString().trim();
                    // A blank name after trimming is rejected with a toast, and the dialog stays
                    // open.
                    if (TextFormatter.isBlank(msg)) {
                        try {
                            AccessibilityTestService.this.showToastWindow(AccessibilityTestService.this.context.getString(R.string.config_name_not_null), false);
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                    // The label is updated only when a config exists to hold the name.
                    if (TextFormatter.isNotNull(AccessibilityTestService.this.multiScriptConfig)) {
                        AccessibilityTestService.this.multiScriptConfig.setName(msg);
                        textView.setText(msg);
                    }
                    removeOverlay(AccessibilityTestService.this.context, "key_multi_edit_config_name_view_code");
                } catch (Throwable th2) {
                }
            }
        });
    }

    /**
     * This does nothing when no countdown timer was ever created.
     */
    private void cancelPlaybackTimer() throws Throwable {
        if (TextFormatter.isNotNull(this.countDownTimer)) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Both running flags are cleared after the overlays are removed. serviceRunning is static, so
     * the change is seen by every user of the class.
     */
    private void resetMultiModeState() {
        removeOverlay(this.context, "key_multi_util_view_code");
        removeAllOverlays();
        this.isMultiRunning = false;
        serviceRunning = false;
    }

    /**
     * This method binds the multipoint configuration dialog to the current multiScriptConfig. It
     * requires multiScriptConfig to be non-null, because its fields are read directly before any
     * null check. Choices are written into the config object at once, but they are handed to the
     * application only on confirm.
     */
    private void bindMultiScriptConfigView(final View configView) {
        final List configList = ModeManager.getInstance().getMultipointScriptConfigs();
        View llEdConfigName = configView.findViewById(R.id.ll_ed_config_name);
        final TextView configNameTextView = (TextView) configView.findViewById(R.id.tv_config_name);
        View tvLoadNewConfig = configView.findViewById(R.id.tv_load_new_config);
        View llAntiDetectionSettings = configView.findViewById(R.id.ll_anti_detection_settings);
        final ImageView ivUnlimitedExe = (ImageView) configView.findViewById(R.id.iv_unlimited_exe);
        final ImageView ivTotalTime = (ImageView) configView.findViewById(R.id.iv_total_time);
        TextView tvTotalTimeTitle = (TextView) configView.findViewById(R.id.tv_total_time_title);
        final TextView tvTotalTimeValue = (TextView) configView.findViewById(R.id.tv_total_time_num);
        final ImageView ivCycles = (ImageView) configView.findViewById(R.id.iv_cycles);
        TextView tvCyclesTitle = (TextView) configView.findViewById(R.id.tv_tv_cycles_title);
        final EditText etCycles = (EditText) configView.findViewById(R.id.et_cycles);
        final ImageView ivAntiDetectionSettings = (ImageView) configView.findViewById(R.id.iv_anti_detection_settings);

        TextView tvCancel = (TextView) configView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) configView.findViewById(R.id.tv_confirm_btn);
        TextView tvUnlimitedExeTitle = (TextView) configView.findViewById(R.id.tv_unlimited_exe_title);
        long exeConType = this.multiScriptConfig.getStopExeConditionCode();
        long cyclesNum = this.multiScriptConfig.getCyclesNum();
        String name = this.multiScriptConfig.getName();
        boolean isAntiDetectionSettings = this.multiScriptConfig.isAntiDetectionSettings();
        // The total time is kept in a field, not a local, so the time picker callback and the
        // confirm handler share the latest value. The value is in seconds.
        this.totalTimeNum = this.multiScriptConfig.getTotalTimeNum();
        etCycles.setText(String.valueOf(cyclesNum));
        // A total of 0 or less shows a zero duration instead of being formatted.
        if (this.totalTimeNum > 0) {
            tvTotalTimeValue.setText(DateUtils2.formatDuration(this.totalTimeNum * 1000));
        } else {
            tvTotalTimeValue.setText("00:00:00");
        }
        if (isAntiDetectionSettings) {
            ivAntiDetectionSettings.setImageDrawable(this.context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
        } else {
            ivAntiDetectionSettings.setImageDrawable(this.context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_000));
        }
        if (TextFormatter.isNotBlank(name)) {
            configNameTextView.setText(name);
        }
        try {
            updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, exeConType);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        tvTotalTimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.showTimeSelectView(new OnPointPickListener() {
                        @Override
                        public void onTimeSet(int hour, int minute, int second) {
                            // The picked time is converted to seconds. For example, 1 h 2 min 3 s
                            // gives 3600 + 120 + 3 = 3723.
                            AccessibilityTestService.this.totalTimeNum = hour * 60 * 60 + minute * 60 + second;
                            String str = DateUtils2.formatDuration(AccessibilityTestService.this.totalTimeNum * 1000);
                            LogUtils.logTagged("AccessibilityTestService", "时间戳：" + str);
                            tvTotalTimeValue.setText(str);
                        }

                        @Override
                        public void onCancel() {
                            LogUtils.logTagged("AccessibilityTestService", "取消了");
                        }
                    });
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
        llEdConfigName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.editConfigName(configNameTextView);
                } catch (Throwable th) {
                }
            }
        });
        tvLoadNewConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved config list is read once, when the dialog is bound. Configurations
                // saved after that are not seen until the dialog is rebuilt.
                if (TextFormatter.isListNotEmpty(configList)) {
                    try {
                        AccessibilityTestService.this.showMultiScriptList(configList);
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                }
                try {
                    AccessibilityTestService.this.showToastWindow(AccessibilityTestService.this.context.getString(R.string.no_configuration), false);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    com.calrono.jess.arms.utils.g.A(AccessibilityTestService.this.context, configView);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                try {
                    AccessibilityTestService.this.removeOverlay(AccessibilityTestService.this.context, "key_multi_script_config_view_code");
                } catch (Throwable th2) {
                }
            }
        });
        // The icon and the title of each stop mode share one handler body, so tapping either one
        // selects the same code: 1 for unlimited, 2 for total time, 3 for cycles.
        ivUnlimitedExe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.multiScriptConfig.setStopExeConditionCode(1);
                    AccessibilityTestService.this.updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, 1);
                } catch (Throwable th) {
                }
            }
        });
        tvUnlimitedExeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.multiScriptConfig.setStopExeConditionCode(1);
                    AccessibilityTestService.this.updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, 1);
                } catch (Throwable th) {
                }
            }
        });
        ivTotalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.multiScriptConfig.setStopExeConditionCode(2);
                    AccessibilityTestService.this.updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, 2);
                } catch (Throwable th) {
                }
            }
        });
        tvTotalTimeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.multiScriptConfig.setStopExeConditionCode(2);
                    AccessibilityTestService.this.updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, 2);
                } catch (Throwable th) {
                }
            }
        });
        ivCycles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.multiScriptConfig.setStopExeConditionCode(3);
                    AccessibilityTestService.this.updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, 3);
                } catch (Throwable th) {
                }
            }
        });
        tvCyclesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AccessibilityTestService.this.multiScriptConfig.setStopExeConditionCode(3);
                    AccessibilityTestService.this.updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, 3);
                } catch (Throwable th) {
                }
            }
        });

        llAntiDetectionSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This toggles the setting from the config's current value, not from the icon,
                    // so the icon is redrawn to match the new state.
                    boolean isAntiDetectionSettings = AccessibilityTestService.this.multiScriptConfig.isAntiDetectionSettings();
                    if (isAntiDetectionSettings) {
                        ivAntiDetectionSettings.setImageDrawable(AccessibilityTestService.this.context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_000));
                        AccessibilityTestService.this.multiScriptConfig.setAntiDetectionSettings(false);
                    } else {
                        ivAntiDetectionSettings.setImageDrawable(AccessibilityTestService.this.context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
                        AccessibilityTestService.this.multiScriptConfig.setAntiDetectionSettings(true);
                    }
                    LogUtils.logTagged("AccessibilityTestService", "是否启用反检测设置 " + (!isAntiDetectionSettings));
                } catch (Throwable th) {
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String name = configNameTextView.getText().toString().trim();
                    long exeConType = AccessibilityTestService.this.multiScriptConfig.getStopExeConditionCode();
                    // The cycle count is read from the text field only in cycles mode. A blank
                    // field keeps the previous count. Text that is not a number throws and is
                    // caught below, where it is recorded as a save error.
                    if (3 == exeConType) {
                        String cycles = etCycles.getText().toString().trim();
                        if (TextFormatter.isNotBlank(cycles)) {
                            AccessibilityTestService.this.multiScriptConfig.setCyclesNum(Long.parseLong(cycles));
                        }
                    }
                    // A blank name never overwrites the stored one.
                    if (TextFormatter.isNotBlank(name)) {
                        AccessibilityTestService.this.multiScriptConfig.setName(name);
                    }
                    ModeManager.getInstance().getMultipointDefaultIntervals();
                    ModeManager.getInstance().getMultipointDefaultTimeUnitCode();
                    // The time unit and the total time are copied from the service's fields, so
                    // they overwrite the config each time it is saved.
                    AccessibilityTestService.this.multiScriptConfig.setTimeUnitCode(AccessibilityTestService.this.timeUnitCode);
                    AccessibilityTestService.this.multiScriptConfig.setTimeUnitName(AccessibilityTestService.this.timeUnitName);
                    AccessibilityTestService.this.multiScriptConfig.setTotalTimeNum(AccessibilityTestService.this.totalTimeNum);
                    if (TextFormatter.isNotNull(AccessibilityTestService.this.multiScriptConfig)) {
                        try {
                            AutoClickApplication.getInstance().setMultiScriptConfig(AccessibilityTestService.this.multiScriptConfig);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    try {
                        com.calrono.jess.arms.utils.g.A(AccessibilityTestService.this.context, configView);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                    removeOverlay(AccessibilityTestService.this.context, "key_multi_script_config_view_code");
                    AutoClickApplication.getInstance().recordEvent("save_config_multi", "save_config_multi", "多点模式-保存配置 ", AccessibilityTestService.class.getName(), 1, "多点模式-保存配置");
                } catch (Throwable th3) {
                    AutoClickApplication.getInstance().recordEvent("save_config_multi_error", "save_config_multi_error", "多点模式-保存配置-异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th3));
                }
            }
        });
    }

    private void updatePointWindowFlags(List<MultiPoint> multiPointList) throws Throwable {
        LogUtils.logTagged("AccessibilityTestService", "多点模式-，更新单点模式-点view的事件穿透");
        if (TextFormatter.isListNotEmpty(multiPointList)) {
            for (MultiPoint multiPoint : multiPointList) {
                WindowManager.LayoutParams params = multiPoint.getLayoutParams();
                View markMultiView = multiPoint.getMultiPointView();
                // Points whose view or params are null, or a service with no window manager yet,
                // are skipped instead of failing the whole loop.
                if (TextFormatter.isNotNull(this.windowManager) && TextFormatter.isNotNull(markMultiView) && TextFormatter.isNotNull(params)) {
                    if (ModeManager.getInstance().isMultipointPlaying()) {
                        // While a multipoint configuration is playing, the flag value 16
                        // (FLAG_NOT_TOUCHABLE) lets touches pass through the point markers to the
                        // app underneath, so the dispatched taps are not swallowed by the
                        // overlays.
                        params.flags = 16;
                        LogUtils.logTagged("AccessibilityTestService", "多点模式-配置执行中，设置事件穿透到下层view");
                    } else {
                        // When paused, the value 40 (FLAG_NOT_FOCUSABLE plus FLAG_NOT_TOUCH_MODAL)
                        // makes the markers take their own touches so they can be dragged or
                        // edited, while touches outside them still reach other windows.
                        params.flags = 40;
                        LogUtils.logTagged("AccessibilityTestService", "多点模式-配置暂停执行，设置事件自己处理");
                    }
                    // The new flags take effect only through updateViewLayout. Changing the params
                    // object alone does not update a window that is already attached.
                    this.windowManager.updateViewLayout(markMultiView, params);
                }
            }
        }
    }

    /**
     * The running task is stopped before the overlays and mode flags are reset. The config is
     * cleared in both the application and the service, so a later open starts fresh. Result 502 is
     * then posted for the multipoint mode.
     */
    private void closeFloatingToolbar() throws Throwable {
        LogUtils.logTagged("AccessibilityTestService", "关闭-多点模式-悬浮工具栏");
        stopMultiPointTask();
        try {
            resetMultiModeState();
            ModeManager.getInstance().setMultipointEnabled(false);
            ModeManager.getInstance().setMultipointPlayStatus(false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        AutoClickApplication.getInstance().multiScriptConfig = null;
        multiScriptConfig = null;
        LiveEventBus.get("suspension_window_task_result_action").d(new SWindowTaskResult(502, "type_multipoint_mode"));
    }

    private interface StateListener {
        void onStart();

        void onStop();
    }

    public interface OnPointPickListener {

        void onTimeSet(int hour, int minute, int second);

        void onCancel();
    }
}
