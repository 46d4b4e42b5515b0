package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.manager.PickerLayoutManager;
import com.app.autoclicker.autotap.ui.adpater.ScriptListAdapter;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import java.util.HashMap;
import java.util.List;

/**
 * <ul>
 * 类描述：AutoTap服务
 * </ul>
 *
 */
public class AccessibilityTestService extends AccessibilityService {

    public static boolean serviceRunning = false;

    public static boolean isRecording = false;

    private TextView titleView;

    private RecyclerView hourList;

    private PickerLayoutManager pickerLayoutManager;

    private PickerAdapter listAdapter;

    private Context context;

    String scriptCode;
    private int posY;
    private int displayMode;

    private WindowManager windowManager;

    private AccessibilityOperator accessOperator;

    private int displayWidth;
    private int endY;

    private int mode;

    private ImageView addImage;

    private View freeRunPanel;

    FreeScriptModeConfig freeScriptConfig = null;
    private HashMap<String, View> viewCache = new HashMap<>();

    private final String freeListViewKey;
    private final String exeIndicatorViewCode;
    private final String keyMsgView;
    private final String keyRecordingDraw;
    private final String keyCancel;
    private final String keyRepeat;
    private final String keyLoopFlag;
    private final String keyCyclesFlag;

    long startTime;
    boolean finished;

    private int gestureCount;

    @SuppressLint("HandlerLeak")
    final Handler uiHandler;

    /**
     * 缓存view
     */
    private void cacheView(String code, View view) {
        // A second view cached under the same code replaces the first one. The earlier view is no
        // longer reachable through the cache.
        viewCache.put(code, view);
    }

    private void bindConfigNameDialog(View view, TextView tvCode) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvLeftBtn = view.findViewById(R.id.tv_left_btn);
        TextView tvRightBtn = view.findViewById(R.id.tv_right_btn);
        tvTitle.setText(getResources().getString(R.string.edit_configuration_name));
        // The edit field is prefilled with the current config name only when a config is loaded.
        // Otherwise it stays empty.
        if (TextFormatter.isNotNull(freeScriptConfig)) {
            tvMsg.setText(freeScriptConfig.getName());
        }
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    removeOverlay(context, "key_multi_edit_config_name_view_code");
                } catch (Throwable e) {
                }
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The name is trimmed first, so input made only of spaces counts as blank and
                    // is rejected.
                    String msg = tvMsg.getText().toString().trim();
                    // When the name is blank, the dialog stays open and a toast is shown. The
                    // config is not changed.
                    if (TextFormatter.isBlank(msg)) {
                        try {
                            showToastWindow(context.getString(R.string.config_name_not_null), false);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // The name is stored on the config and shown in tvCode only when
                    // freeScriptConfig is not null. The dialog is closed in both cases.
                    if (TextFormatter.isNotNull(freeScriptConfig)) {
                        freeScriptConfig.setName(msg);
                        tvCode.setText(msg);
                    }
                    removeOverlay(context, "key_multi_edit_config_name_view_code");
                } catch (Throwable e) {
                }
            }
        });

    }

    private void bindConfirmDialog(View view, String titleContent, String msgContent, String btnContent, int msgKey) {
        try {
            TextView tvTitle = view.findViewById(R.id.tv_tile);
            TextView tvMsg = view.findViewById(R.id.tv_msg);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            // A blank argument leaves the text from the layout in place, so callers can pass null
            // or an empty string to keep the default.
            if (TextFormatter.isNotBlank(titleContent)) {
                tvTitle.setText(titleContent);
            }
            if (TextFormatter.isNotBlank(msgContent)) {
                tvMsg.setText(msgContent);
            }
            if (TextFormatter.isNotBlank(btnContent)) {
                tvConfirm.setText(btnContent);
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The time given is an absolute uptime of 10 ms. That moment has already
                    // passed, so the message is handled as soon as the queue reaches it. msgKey
                    // picks the handler action.
                    uiHandler.sendEmptyMessageAtTime(msgKey, 10);
                }
            });
        } catch (Throwable e) {

        }
    }

    private void bindMessageDialog(View view, String titleContent, String msgContent) {
        TextView tvTitle = view.findViewById(R.id.tv_ui_title);
        TextView tvCancel = view.findViewById(R.id.tv_ui_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_ui_confirm);
        TextView tvMsg = view.findViewById(R.id.tv_ui_msg);
        if (TextFormatter.isNotBlank(titleContent)) {
            tvTitle.setText(titleContent);
        }
        if (TextFormatter.isNotBlank(msgContent)) {
            tvMsg.setText(msgContent);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and confirm both close the same overlay. Neither one does anything else.
                removeOverlay(context, "key_msg_commview_code");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOverlay(context, "key_msg_commview_code");
            }
        });
    }


    private void clearViewCache() {
        try {
            viewCache.clear();
        } catch (Throwable e) {
        }
    }

    private void setupScriptList(View viewInflate, List<FreeScriptModeConfig> freeScriptModeConfigs) {
        TextView tvRightBtn = viewInflate.findViewById(R.id.tv_right_btn);
        View viewFlag = viewInflate.findViewById(R.id.ll_flag);
        TextView tvNewConfig = viewInflate.findViewById(R.id.tv_new_config);
        TextView tvFlag = viewInflate.findViewById(R.id.tv_flag);
        // The list is opened in pick-only mode: the flag row and the new-config button are hidden
        // and only the flag text shows.
        viewFlag.setVisibility(View.GONE);
        tvNewConfig.setVisibility(View.GONE);
        tvFlag.setVisibility(View.VISIBLE);
        ListView lvScript = viewInflate.findViewById(R.id.lv_script);
        lvScript.setAdapter(new ScriptListAdapter(context, freeScriptModeConfigs, R.layout.layout_mult_script_list_item));
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeOverlay(context, "key_free_script_list_view_code");
            }
        });
        lvScript.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // The empty-list guard and the null-item guard mean that a click on a missing
                    // or null config posts no event.
                    if (TextFormatter.isListNotEmpty(freeScriptModeConfigs)) {
                        FreeScriptModeConfig freeScriptModeConfig = freeScriptModeConfigs.get(position);
                        if (TextFormatter.isNotNull(freeScriptModeConfig)) {
                            String scriptCode = freeScriptModeConfig.getCode();
                            // Task type 203 with the multipoint mode carries the selected script
                            // code to subscribers of the suspension window task channel.
                            com.jeremyliao.liveeventbus.b.d("suspension_window_task_action").d(new SWindowTask(203, "type_multipoint_mode", scriptCode));
                        }
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * 模拟点击执行完毕后，推进回放步骤或提前结束回放
     */
    private void checkClickPlayback() throws Throwable {

        // Checks run in a fixed order: an actionCount of 1 ends playback before clickCount is
        // looked at, so it overrides both the 2002 and 2001 branches.
        if ((AutoClickApplication.getInstance().actionCount == 1)) {
            LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 手机屏幕方向发生变化，提前结束回放");
            // Every early stop sets gestureCount to 3 before posting message 29, so the handler
            // sees the count already in place when it runs.
            gestureCount = 3;
            uiHandler.sendEmptyMessage(29);
            AutoClickApplication.getInstance().recordEvent("ats_stop_play_direction_change", "ats_stop_play_direction_change", "自由模式-屏幕旋转-提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-屏幕旋转-提前结束回放");
        } else if ((AutoClickApplication.getInstance().clickCount == 2002)) {
            if ((TextFormatter.isListNotEmpty(AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList()))) {
                // This ends playback only when no task is running and lastTaskStartTime has passed
                // interval. A running task keeps playback going whatever the times are.
                if ((!AutoClickApplication.getInstance().isTaskRunning) && (AutoClickApplication.getInstance().lastTaskStartTime > AutoClickApplication.getInstance().interval)) {
                    LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 循环次数异常，提前结束回放");
                    gestureCount = 3;
                    uiHandler.sendEmptyMessage(29);
                    AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_cycles_error", "ats_sp_onclick_cycles_error", "自由模式-回放模式-循环次数异常，提前结束回放", AccessibilityTestService.class.getName(), 3, "自由模式-回放模式-循环次数异常，提前结束回放");
                } else if ((AutoClickApplication.getInstance().taskCount < AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size()) && (AutoClickApplication.getInstance().lastStepTime > 0L)) {

                    SWindowTask task = AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().get(AutoClickApplication.getInstance().taskCount);
                    if (TextFormatter.isNotNull(task)) {
                        task.setFinish(true);
                        // lastScriptTime goes up by at most one per step and never past
                        // lastStepTime. For example, with lastStepTime 3, it stops rising once it
                        // reaches 3.
                        if ((AutoClickApplication.getInstance().lastScriptTime < AutoClickApplication.getInstance().lastStepTime)) {
                            AutoClickApplication.getInstance().lastScriptTime++;
                        }
                        // taskCount moves past the finished task before the bound check below.
                        // With 4 tasks, finishing index 3 makes it 4, so playback ends and no
                        // fifth step is prepared.
                        AutoClickApplication.getInstance().taskCount++;
                        if ((AutoClickApplication.getInstance().taskCount < AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size())) {
                            // The previous step's single view is hidden before prepareNextStep, so
                            // two step views are not shown at once.
                            hideSingleUtilView();
                            prepareNextStep();
                            LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 脚本回放执行中 stepPosition " + AutoClickApplication.getInstance().taskCount);
                            AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_continue_exe", "ats_sp_onclick_continue_exe", "自由模式-回放模式-模拟点击继续执行", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-模拟点击继续执行");
                        } else {
                            LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 节点执行完毕，提前结束回放");
                            // Normal completion posts message 21 after 50 ms instead of the
                            // immediate message 29. gestureCount is left unchanged here.
                            uiHandler.sendEmptyMessageDelayed(21, 50);
                            AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_node_finished", "ats_sp_onclick_node_finished", "自由模式-回放模式-节点执行完毕，提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-节点执行完毕，提前结束回");
                        }
                    } else {
                        LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 脚本总步骤意外归零异常，提前结束回放 " + AutoClickApplication.getInstance().taskCount);
                        gestureCount = 3;
                        uiHandler.sendEmptyMessage(29);
                        AutoClickApplication.getInstance().recordEvent("free_config_null", "free_config_null", "自由模式-回放模式-出现配置null异常，提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-出现配置null异常，提前结束回放");
                    }
                } else {
                    LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 脚本总步骤意外归零异常，提前结束回放 数组越界");
                    gestureCount = 3;
                    uiHandler.sendEmptyMessage(29);
                    AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_step_to_zero", "ats_sp_onclick_step_to_zero", "自由模式-回放模式-脚本总步骤意外归零异常，提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-脚本总步骤意外归零异常，提前结束回放");
                }
            } else {
                LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 坐标数据丢失，提前结束回放");
                gestureCount = 3;
                uiHandler.sendEmptyMessage(29);
                AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_zb_error", "ats_sp_onclick_zb_error", "自由模式-回放模式-循环次数异常，提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-循环次数异常，提前结束回放");
            }
        } else if ((AutoClickApplication.getInstance().clickCount == 2001)) {
            hideUtilViews();
            AutoClickApplication.getInstance().recordEvent("ats_sr_continue_recording", "ats_sr_continue_recording", "自由模式-继续录制", AccessibilityTestService.class.getName(), 1, "自由模式-继续录制");
        }
    }

    /**
     * 模拟滑动执行完毕后，推进回放步骤或提前结束回放
     */
    private void checkSlidePlayback() throws Throwable {
        if ((AutoClickApplication.getInstance().actionCount == 1)) {
            LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 手机屏幕方向发生变化，提前结束回放");
            gestureCount = 3;
            uiHandler.sendEmptyMessage(29);
        } else if ((AutoClickApplication.getInstance().clickCount == 2002)) {
            if ((TextFormatter.isListNotEmpty(AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList()))) {
                if ((!AutoClickApplication.getInstance().isTaskRunning) && (AutoClickApplication.getInstance().lastTaskStartTime > AutoClickApplication.getInstance().interval)) {
                    LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 循环次数异常，提前结束回放");
                    gestureCount = 3;
                    uiHandler.sendEmptyMessage(29);
                } else if ((AutoClickApplication.getInstance().lastStepTime > 0)) {
                    SWindowTask task = AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().get(AutoClickApplication.getInstance().taskCount);
                    task.setFinish(true);
                    if ((AutoClickApplication.getInstance().lastScriptTime < AutoClickApplication.getInstance().lastStepTime)) {
                        AutoClickApplication.getInstance().lastScriptTime++;
                    }
                    AutoClickApplication.getInstance().taskCount++;
                    if ((AutoClickApplication.getInstance().taskCount < AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size())) {
                        hideSingleUtilView();
                        prepareNextStep();
                        LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 脚本回放执行中 stepPosition " + AutoClickApplication.getInstance().taskCount);
                    } else {
                        LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 节点执行完毕，结束回放");
                        uiHandler.sendEmptyMessageDelayed(21, 50);
                    }
                } else {
                    LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 脚本总步骤意外归零异常，提前结束回放");
                    gestureCount = 3;
                    uiHandler.sendEmptyMessage(29);
                }
            } else {
                LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 数据丢失，提前结束回放");
                gestureCount = 3;
                uiHandler.sendEmptyMessage(29);
            }
        } else if ((AutoClickApplication.getInstance().clickCount == 2001)) {
            hideUtilViews();
        }
    }

    /**
     * The gesture is sent only on Android N or later. On older versions this method does nothing.
     */
    private void dispatchGesture() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            accessOperator.swipe(posY, displayMode, displayWidth, endY);
        }
    }

    private void applyFreeScriptConfig() {
        try {
            // scriptCode is overwritten with the code of the loaded config. If loading fails, the
            // catch below leaves the earlier scriptCode and any state already set.
            freeScriptConfig = AutoClickApplication.getInstance().loadFreeScriptConfig(scriptCode);
            scriptCode = freeScriptConfig.getCode();
            List<SWindowTask> sWindowTasks = freeScriptConfig.getsWindowTaskList();

            // The recording draw view is shown only when the config has at least one task. An
            // empty config loads without showing it.
            if (TextFormatter.isListNotEmpty(sWindowTasks)) {
                LogUtils.logTagged("AccessibilityTestService", "freeScriptModeConfig \u5168\u5c40\u9884\u89c8\u6a21\u5f0f " + sWindowTasks.size());
                try {
                    // A failure while showing the view is caught separately, so the config load
                    // still counts as applied.
                    showRecordingDrawView(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * main2 selects one of the three images: 1 selects the first, 2 the second and 3 the third,
     * and the other two are shown as not selected. Any other value leaves all three unchanged.
     */
    private void updateButtonSelection(ImageView version, ImageView main, ImageView rearSecond, long main2) throws Throwable {
        if (1 == main2) {
            version.setImageDrawable(context.getDrawable(R.drawable.ic_button_selected));
            main.setImageDrawable(context.getDrawable(R.drawable.ic_button_not_selected));
            rearSecond.setImageDrawable(context.getDrawable(R.drawable.ic_button_not_selected));
        } else if (2 == main2) {
            version.setImageDrawable(context.getDrawable(R.drawable.ic_button_not_selected));
            main.setImageDrawable(context.getDrawable(R.drawable.ic_button_selected));
            rearSecond.setImageDrawable(context.getDrawable(R.drawable.ic_button_not_selected));
        } else if (3 == main2) {
            version.setImageDrawable(context.getDrawable(R.drawable.ic_button_not_selected));
            main.setImageDrawable(context.getDrawable(R.drawable.ic_button_not_selected));
            rearSecond.setImageDrawable(context.getDrawable(R.drawable.ic_button_selected));
        }
    }

}
