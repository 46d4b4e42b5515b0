package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SWindowTaskResult;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.adpater.AppAdapter;
import com.app.autoclicker.autotap.ui.adpater.BaseAdapter;
import com.app.autoclicker.autotap.ui.adpater.ScriptListAdapter2;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import java.util.HashMap;
import java.util.List;

/**
 * 创建自动点击控制无障碍服务
 * 实现相应控制功能
 * 对手机屏幕的监听
 * 对控制按钮的点击事件进行响应
 */
public class AccessibilityTestService extends AccessibilityService {
    //屏幕宽度
    static int screenWidth;
    //屏幕高度
    static int screenHeight;
    private final String keyTimeFlag;
    private final String exeIndicatorViewCode;
    private final String exeIndicatorViewKey;
    private final String keyMsgView;
    private final String keyRecordingDraw;
    /**
     * Set from the name dialog just before message 24 is sent.
     */
    String recordedScriptTag;
    public static boolean isRecording = false;
    static float lastRawX;
    static float downRawY;
    public static boolean serviceRunning;
    private int mode;
    private Context context;
    /**
     * Starts at -1 rather than 0.
     */
    int stepCount = -1;
    private ImageView indicatorIcon;
    private WindowManager windowManager;
    private ImageView addIcon2;
    private ImageView addImage;
    private ImageView editIcon;
    private ImageView deleteIcon;
    private ImageView clearButton;
    private TextView countText;
    private TextView intervalText;
    private TextView loopText;
    private int clickOffset;
    private int multiPointCount;
    private HashMap<String, View> viewCache = new HashMap<>();
    public boolean isEnabled;
    public boolean isMultiRunning;
    MultiScriptModeConfig multiScriptConfig = null;
    public boolean isDragging;
    private int gestureCount;

    private final String keyToastMsgViewCode;
    long stopExeCondition;
    /**
     * Static, so it is shared by every instance of this service and survives a service restart
     * within the same process.
     */
    private static boolean enabled = true;

    /**
     * 用于发送UI线程消息的Handler。
     */
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;

    /**
     * Reports a time picked as hour, minute and second, or a cancel.
     */
    public interface OnPointPickListener {

        void onTimeSet(int hour, int minute, int second);

        void onCancel();
    }

    /**
     * {@link AppAdapter} 选择适配器
     */
    private static final class PickerAdapter extends AppAdapter<String> {

        private PickerAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        @NonNull
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder();
        }

        /**
         * Binds one string item per row, using the picker_item layout.
         */
        private final class ItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView nameText;

            ItemViewHolder() {
                super(R.layout.picker_item);
                nameText = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                nameText.setText(PickerAdapter.this.getItem(position));
            }
        }
    }

    private interface StateListener {

        void onStart();

        void onStop();
    }

    /**
     * 设置脚本列表视图
     *
     * @param contentView 内容视图
     */
    private void setupScriptListView(@NonNull View contentView, List<MultiScriptModeConfig> dataList) {
        TextView doneText = contentView.findViewById(R.id.tv_right_btn);
        View newConfigLayout = contentView.findViewById(R.id.ll_flag);
        TextView currentConfigText = contentView.findViewById(R.id.tv_new_config);
        TextView titleText = contentView.findViewById(R.id.tv_flag);
        newConfigLayout.setVisibility(View.GONE);
        currentConfigText.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        ListView scriptListView = contentView.findViewById(R.id.lv_script);
        ScriptListAdapter2 scriptAdapter = new ScriptListAdapter2(context, dataList, R.layout.layout_mult_script_list_item);
        scriptListView.setAdapter(scriptAdapter);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key has to match the one the script list overlay was added under, or the
                // window stays open.
                removeOverlay(context, "key_multi_script_list_view_code");
            }
        });
        scriptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Clicks on an empty or null list are ignored. Any exception, including a bad
                    // position, is swallowed.
                    if (TextFormatter.isListNotEmpty(dataList)) {
                        MultiScriptModeConfig config = dataList.get(position);
                        if (TextFormatter.isNotNull(config)) {
                            String multipointCode = config.getCode();
                            // Selecting a script does not load it here. It posts a task with code
                            // 503 and the script's code, and the listener for
                            // suspension_window_task_action handles the switch.
                            SWindowTask multiTask = new SWindowTask(503, "type_multipoint_mode", multipointCode);
                            com.jeremyliao.liveeventbus.b.d("suspension_window_task_action").d(multiTask);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * 刷新脚本状态
     */
    private void refreshCounterTexts() {
        // The views are null until their panel has been built, so each update is skipped until
        // then.
        if (TextFormatter.isNotNull(intervalText)) {
            intervalText.setText(AutoClickApplication.getInstance().lastScriptTime + "/" + AutoClickApplication.getInstance().lastStepTime);
        }
        if (TextFormatter.isNotNull(countText)) {
            // Shows an unbounded total while a task runs or when stop condition 2 is set.
            // Condition 3 shows a fixed total, and other values leave the text unchanged.
            if (AutoClickApplication.getInstance().isTaskRunning || stopExeCondition == 2) {
                countText.setText(AutoClickApplication.getInstance().lastTaskStartTime + "/∞");
            } else if (stopExeCondition == 3) {
                countText.setText(AutoClickApplication.getInstance().lastTaskStartTime + "/" + AutoClickApplication.getInstance().interval);
            }
        }
    }

    long lastRecordTime;
    String timeUnitName;
    int timeUnitCode;

    /**
     * 重置单个点模式
     */
    private void resetSinglePointMode() {
        // Removes the two single-point overlays by key first, then everything else. The flags are
        // cleared only after the views are gone.
        removeOverlay(context, "key_single_util_view_code");
        removeOverlay(context, "key_single_point_view_code");
        removeAllOverlays();
        isEnabled = false;
        AccessibilityTestService.isRecording = false;
    }

    /**
     * 显示间隔点配置项页面窗口
     *
     * @param config 配置
     */
    private void setupIntervalEditor(@NonNull View contentView, MultiPoint config) {
        EditText batchInput = contentView.findViewById(R.id.et_intervals);
        LinearLayout batchLayout = contentView.findViewById(R.id.ll_update_time_unit);
        TextView headerText = contentView.findViewById(R.id.tv_config_title);
        TextView unitText = contentView.findViewById(R.id.tv_time_unit_name);
        TextView batchText = contentView.findViewById(R.id.tv_cancel);
        TextView confirmText = contentView.findViewById(R.id.tv_confirm_btn);
        Spinner spinner = contentView.findViewById(R.id.achievement_spinner_acs);
        //时间单位
        final List<String> timeUnitNames = ModeManager.getInstance().getTimeUnitNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeUnitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //设置下拉数据
        spinner.setAdapter(adapter);
        //选择时间单位
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The selected view can be null, for example while the spinner is not yet laid
                    // out. The cast and styling then throw, and the catch block also skips the
                    // timeUnitCode update.
                    TextView mTextView = (TextView) view;
                    //设置字体颜色和大小
                    mTextView.setTextColor(context.getColor(R.color.color_666666));
                    mTextView.setTextSize(16.0f);
                    String selectedName = timeUnitNames.get(position);
                    LogUtils.logTagged("AccessibilityTestService", "间隔时间单位 " + selectedName + " position " + position);
                    // Spinner positions start at 0 but time unit codes start at 1, so position 0
                    // becomes code 1; line 254 undoes this with timeUnitCode - 1.
                    timeUnitCode = position + 1;
                    timeUnitName = selectedName;
                } catch (Throwable e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (TextFormatter.isNotNull(config)) {
            long interVal = config.getIntervals();
            timeUnitCode = config.getTimeUnitCode();
            timeUnitName = config.getTimeUnitName();
            batchInput.setText(String.valueOf(interVal));
            unitText.setText(timeUnitName);
            headerText.setText(context.getString(R.string.edit_goal_str) + config.getMultiPointNo());
            // Assumes the stored code lines up with the order of getTimeUnitNames(); a code of 0
            // gives selection -1.
            spinner.setSelection(timeUnitCode - 1);
        }
        //取消按钮
        batchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logTagged("AccessibilityTestService", "多点模式-取消 单个点设置编辑");
                try {
                    com.calrono.jess.arms.utils.g.A(context, contentView);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                uiHandler.sendEmptyMessage(38);
            }
        });
        //确认按钮
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    com.calrono.jess.arms.utils.g.A(context, contentView);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    // Both this text and the unit fields are read at click time, so the unit
                    // picked last in the spinner wins over the one loaded from the config.
                    String batchCount = batchInput.getText().toString().trim();
                    if (TextFormatter.isNotBlank(batchCount)) {
                        try {
                            //时间单位代码为1时，数值须大于40
                            if (timeUnitCode == 1) {
                                // If the text is not a valid int, the exception is swallowed and
                                // the check is skipped, so parseLong below runs on the raw text.
                                // Any failure there is caught by the outer handler, and then
                                // message 38 is never sent.
                                Integer value = Integer.valueOf(batchCount);
                                if (value <= 40) {
                                    LogUtils.logInfo("rl_toolbar 数值不合法 ");
                                    try {
                                        showToastWindow(context.getString(R.string.click_interval_description_2), false);
                                    } catch (Throwable th) {
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                        }
                        // The config is changed only for non-blank input. With blank input nothing
                        // is written, but message 38 is still sent, so the editor closes with the
                        // old values.
                        config.setIntervals(Long.parseLong(batchCount));
                        config.setTimeUnitName(timeUnitName);
                        config.setTimeUnitCode(timeUnitCode);
                    }
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-确认 单个点设置编辑");
                    uiHandler.sendEmptyMessage(38);
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * 重置单个点模式
     */
    private void stopSinglePointMode() {
        // Cleanup failures are only printed, so the result with code 112 is always posted and
        // listeners learn the mode has stopped.
        try {
            resetSinglePointMode();
            ModeManager.getInstance().setSinglePointEnabled(false);
            ModeManager.getInstance().setSinglePointPlayStatus(false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        SWindowTaskResult result = new SWindowTaskResult(112, "type_single_point_mode");
        com.jeremyliao.liveeventbus.b.d("suspension_window_task_result_action").d(result);
    }

    /**
     * 配置多点模式下的控件引用
     *
     * @param multiView 多点控制面板视图
     */
    private void setupMultiPointControls(@NonNull View multiView) {
        // Each build of the panel starts numbering at zero, even if multiScriptConfig already
        // holds points.
        multiPointCount = 0;
        addIcon2 = multiView.findViewById(R.id.iv_playback);
        addImage = multiView.findViewById(R.id.iv_add);
        editIcon = multiView.findViewById(R.id.iv_setting);
        deleteIcon = multiView.findViewById(R.id.iv_reduce);
        clearButton = multiView.findViewById(R.id.iv_close);
        //添加一个点
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The counter is raised before the point is built. If anything below throws,
                    // the counter and the list size drift apart, and deleting then depends on the
                    // size check at line 374.
                    multiPointCount++;
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-增加点 " + multiPointCount);
                    MultiPoint point = new MultiPoint();
                    // Point numbers start at 1, and the same number suffixes the overlay key that
                    // is removed on delete.
                    point.setMultiPointNo(multiPointCount);
                    //竖屏
                    if (AutoClickApplication.getInstance().currentOrientation == 1) {
                        point.setIsLandscape(1L);
                    } else if (AutoClickApplication.getInstance().currentOrientation == 2) {
                        //横屏
                        point.setIsLandscape(2L);
                    }
                    // Puts the new point near the screen centre, shifted by clickOffset on each
                    // axis. For example, width 1080 with offset 60 gives (1080 - 120) / 2 = 480.
                    point.setPointX((screenWidth - clickOffset * 2) / 2);
                    point.setPointY((screenHeight - clickOffset * 2) / 2);
                    long defaultIntervals = ModeManager.getInstance().getMultipointDefaultIntervals();
                    int defaultTimeUnitCode = ModeManager.getInstance().getMultipointDefaultTimeUnitCode();
                    point.setIntervals(defaultIntervals);
                    point.setTimeUnitCode(defaultTimeUnitCode);
                    // multiScriptConfig must be set before the panel is used, because it starts as
                    // null.
                    multiScriptConfig.getMultiPointList().add(point);
                    showPointView(multiPointCount, point.getPointX(), point.getPointY());
                    AutoClickApplication.getInstance().recordEvent("add_point_multi", "add_point_multi", "多点模式-添加点 ", AccessibilityTestService.class.getName(), 1, "多点模式-添加点");
                } catch (Throwable th) {
                    AutoClickApplication.getInstance().recordEvent("add_point_multi_error", "add_point_multi_error", "多点模式-添加点-异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                }
            }
        });
        //删除一个点
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Works only from the last point backwards. It removes the overlay keyed by
                    // the current count, then the list entry at count - 1, which is that point's
                    // index.
                    if (multiPointCount > 0) {
                        removeOverlay(context, "key_single_point_view_code" + multiPointCount);
                        multiPointCount--;
                        if (TextFormatter.isListNotEmpty(multiScriptConfig.getMultiPointList())) {
                            // Guards against the counter being ahead of the list after a failed
                            // add, so remove(index) cannot go out of range.
                            if (multiPointCount < multiScriptConfig.getMultiPointList().size()) {
                                multiScriptConfig.getMultiPointList().remove(multiPointCount);
                                LogUtils.logTagged("AccessibilityTestService", "多点模式-减少点 移除数据 " + multiPointCount);
                            }
                        }
                        AutoClickApplication.getInstance().recordEvent("reduce_point_multi", "reduce_point_multi", "多点模式-减少点 ", AccessibilityTestService.class.getName(), 1, "多点模式-减少点");
                    }
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-减少点 " + multiPointCount);
                } catch (Throwable th) {
                    AutoClickApplication.getInstance().recordEvent("reduce_point_multi_error", "reduce_point_multi_error", "多点模式-减少点-异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                }
            }
        });
        //关闭多点 控制面板
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records why playback stopped before resetPlaybackIcons runs. This click sets
                    // 2, the same as the pause button, while an orientation change sets 3.
                    gestureCount = 2;
                    resetPlaybackIcons();
                } catch (Throwable th) {
                    AutoClickApplication.getInstance().recordEvent("multi_stop_play", "multi_stop_play", "多点模式-播放暂停异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                }
                // Sent even if stopping playback failed. The 200 ms delay lets the stop finish
                // before message 36 is handled.
                uiHandler.sendEmptyMessageDelayed(36, 200);
            }
        });
        //播放/暂停
        addIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Blocks play and pause while a point is being dragged, and shows a notice
                    // instead.
                    if (isDragging) {
                        try {
                            showMsgDialog("", getString(R.string.script_exe_flag), "", 30);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        return;
                    }
                    // Play and pause share one button, so ModeManager's playing flag decides which
                    // action this click takes.
                    if (ModeManager.getInstance().isMultipointPlaying()) {
                        try {
                            gestureCount = 2;
                            resetPlaybackIcons();
                        } catch (Throwable th) {
                            AutoClickApplication.getInstance().recordEvent("multi_stop_play", "multi_stop_play", "多点模式-播放暂停异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                        }
                    } else {
                        try {
                            startMultiPointPlayback();
                        } catch (Throwable th) {
                            AutoClickApplication.getInstance().recordEvent("multi_exe_play", "multi_exe_play", "多点模式-执行播放异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                        }
                    }
                } catch (Throwable th) {
                    AutoClickApplication.getInstance().recordEvent("multi_start_error", "multi_start_error", "多点模式-播放按钮异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                }
            }
        });
        //小齿轮 设置
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showMultiScriptConfigView();
                    //统计点击事件
                    AutoClickApplication.getInstance().recordEvent("click_setting_btn_multi", "click_setting_btn_multi", "多点模式-配置设置-按钮 ", AccessibilityTestService.class.getName(), 1, "多点模式-配置设置-按钮");
                } catch (Throwable th) {
                    AutoClickApplication.getInstance().recordEvent("click_setting_btn_multi_error", "click_setting_btn_multi_error", "多点模式-配置设置-按钮-异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                }
            }
        });
    }

    /**
     * 设置脚本名称输入框。
     * 此方法初始化脚本名称输入界面，并处理用户的交互事件。
     * 包括确定和取消按钮的点击事件监听。
     *
     * @param inputView 输入框的视图
     */
    private void setupScriptNameDialog(@NonNull final View inputView) {
        try {
            EditText nameInput = inputView.findViewById(R.id.et_title);
            View cancelPanel = inputView.findViewById(R.id.tv_cancel);
            View confirmBtn = inputView.findViewById(R.id.tv_confirm);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String title = nameInput.getText().toString().trim();
                        // A blank name keeps the dialog open and leaves recordedScriptTag
                        // unchanged.
                        if (TextFormatter.isBlank(title)) {
                            try {
                                String msg = getString(R.string.script_name_not_null_flag);
                                showToastWindow(msg, false);
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                            return;
                        }
                        recordedScriptTag = title;
                        try {
                            com.calrono.jess.arms.utils.g.A(context, inputView);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        // sendEmptyMessageAtTime takes an absolute uptime, and 50 is already in
                        // the past, so this message is handled right away rather than after 50 ms.
                        uiHandler.sendEmptyMessageAtTime(24, 50);
                    } catch (Throwable th) {
                    }
                }
            });
            cancelPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        com.calrono.jess.arms.utils.g.A(context, inputView);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    try {
                        // As with confirm, the uptime of 50 has already passed, so message 25 is
                        // handled at once.
                        uiHandler.sendEmptyMessageAtTime(25, 50);
                    } catch (Throwable th) {
                    }
                }
            });
        } catch (Throwable e) {
        }
    }

    /**
     * 当屏幕方向改变时,这个方法会被调用
     *
     * @param content 日志附带内容
     */
    private void onScreenOrientationChanged(String content) {
        LogUtils.logInfo("LiveEventBus configurationChanged -手机屏幕方向方发生变化！");
        // Sets actionCount to 1 on every rotation, whatever clickCount holds.
        AutoClickApplication.getInstance().actionCount = 1;
        // clickCount 2001 means recording is in progress and 2002 means playback is running. Any
        // other value only updates actionCount.
        if (AutoClickApplication.getInstance().clickCount == 2001) {
            LogUtils.logTagged("AccessibilityTestService", "手机屏幕方向方发生变化 提前停止录制 " + content);
            // gestureCount 3 marks the stop as caused by rotation, so the message handler can tell
            // it apart from a user stop, which sets 2.
            gestureCount = 3;
            uiHandler.sendEmptyMessageDelayed(10, 50);
        } else if (AutoClickApplication.getInstance().clickCount == 2002) {
            LogUtils.logTagged("AccessibilityTestService", "手机屏幕方向方发生变化 提前结束回放 " + content);
            gestureCount = 3;
            uiHandler.sendEmptyMessage(29);
        }
    }
}
