package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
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
import com.app.autoclicker.autotap.manager.OverlayViewFactory;
import com.app.autoclicker.autotap.manager.PickerLayoutManager;
import com.app.autoclicker.autotap.ui.adpater.AppAdapter;
import com.app.autoclicker.autotap.ui.adpater.BaseAdapter;
import com.app.autoclicker.autotap.ui.adpater.ScriptListAdapter2;
import com.app.autoclicker.autotap.ui.adpater.ScriptListAdapter;
import com.app.autoclicker.autotap.ui.fragment.IndexFragment;
import com.app.autoclicker.autotap.utils.DateUtils;
import com.app.autoclicker.autotap.utils.DateUtils2;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Accessibility service that drives the floating toolbars, script recording and playback.
public class AccessibilityTestService extends AccessibilityService {

    // Adapter for the time picker lists; each item is a single text label
    /**
     * {@link AppAdapter} 选择适配器
     */
    /**
     * Shows plain strings in the picker_item layout, one name for each row.
     */
    private static final class PickerAdapter extends AppAdapter<String> {

        @NonNull
        @Override
        public PickerAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder inflates its own picker_item layout, so parent and viewType go unused and
            // every row is the same kind.
            return new PickerAdapter.ItemViewHolder();
        }

        /**
         * The constructor is private, so only this service can create picker adapters.
         */
        private PickerAdapter(Context context) {
            super(context);
        }

        /**
         * This holder is a non-static inner class so that bindPosition() can reach the enclosing
         * adapter's items through PickerAdapter.this.
         */
        private final class ItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
            /**
             * The initializer runs after super() returns, so the picker_item view already exists
             * when tv_picker_name is looked up; moving this lookup into a static context or ahead
             * of the super call would find nothing.
             */
            private final TextView nameText = (TextView) findViewById(com.app.autoclicker.autotap.R.id.tv_picker_name);

            ItemViewHolder() {
                super(com.app.autoclicker.autotap.R.layout.picker_item);
            }

            @Override
            public void bindPosition(int position) {
                // Each row shows the string at its adapter position as-is, with no formatting
                // applied here.
                nameText.setText(PickerAdapter.this.getItem(position));
            }
        }
    }

    /**
     * Start and stop callbacks for the callback field.
     */
    private interface StateListener {

        void onStart();

        void onStop();
    }

    private static final String TAG = "AccessibilityTestService";
    /**
     * These static fields are shared by every instance in the process and outlive any single
     * service instance, so a restarted service sees the values left by the previous one.
     */
    /**
     * Static, so it is shared by every instance of this service and survives a service restart
     * within the same process.
     */
    private static boolean enabled = true;
    /**
     * The package-private statics below can be read and written directly by other classes in this
     * package, not only by this service.
     */
    static float lastRawX;
    static float lastRawY;

    /**
     * These static fields are shared by every instance of the service, not held per instance.
     */
    static float cornerX = 0;
    static float cornerY = 0;
    //屏幕宽度
    static int screenWidth;
    //屏幕高度
    static int screenHeight;
    /**
     * Flag shared by every instance because it is static; case 3 clears it when the free-mode
     * toolbar closes.
     */
    private static boolean isFloatingShown;

    public static boolean isRecording = false;

    public static boolean serviceRunning = false;
    private static boolean isMinimizeShown;
    public static final String WECHAT_VIDEO_RECEIVER_ACTION = "ACTION_WECHAT_VIDEO_RECEIVER";
    private TextView titleView;
    private RecyclerView hourList;
    private RecyclerView minuteList;
    private RecyclerView secondList;
    private PickerLayoutManager hourLayoutManager;
    private PickerLayoutManager minuteLayoutManager;
    private PickerLayoutManager secondLayoutManager;
    private PickerAdapter hourAdapter;
    private Context context;
    private PickerAdapter minuteAdapter;
    private Point screenSize;
    private PickerAdapter secondAdapter;
    private int displayWidth;
    private TextView countText;
    private TextView durationText;
    private TextView loopText;
    private TextView delayText;
    private TextView intervalText;
    private TextView recordTimeView;
    String scriptCode;
    private int posX;
    private int mode;
    private int posY;
    /**
     * Set from the name dialog just before message 24 is sent.
     */
    String recordedScriptTag;
    List<FreeScriptModeConfig> freeScriptConfigs;
    public StateListener callback;

    private int dragOffsetX = -1;
    private WindowManager.LayoutParams overlayParams;
    private int dragOffsetY;
    private View floatView;
    private WindowManager.LayoutParams floatViewParams;
    private int layoutX;
    private int layoutY;
    private WindowManager windowManager;
    private AccessibilityOperator accessOperator;
    private int downX;
    protected long elapsedTime;
    private int downY;
    private int viewX;
    int multiTapX;
    private int viewY;
    int multiTapY;
    CountDownTimer countDownTimer;
    private ImageView indicatorIcon;
    private ImageView addIcon;
    private ImageView deleteIcon;
    private ImageView pauseIcon;
    private ImageView editIcon;
    private ImageView previewIcon;
    private ImageView closeIcon;
    private ImageView clearButton;
    private ImageView addImage;
    private View dividerView;
    private View closeButton;
    private View bottomPanel;
    private View freeRunPanel;
    private ImageView padIcon;
    private TextView valueText;
    private TextView nameText;
    /**
     * Only the config for the active mode is expected to be set; all three start as null, so
     * readers must check for null before use.
     */
    SinglePointModeConfig singleConfig = null;
    /**
     * 当前活动的配置对象
     */
    MultiScriptModeConfig multiScriptConfig = null;
    /**
     * The count starts at zero and the index at -1, meaning no multi-tap point is selected yet; a
     * valid index is between 0 and multiPointCount - 1.
     */
    int multiPointCount = 0;
    /**
     * Index of the multi-point step that last ran. Case 39 increments it before use, so after it
     * is reset to -1 the next round starts at point 0.
     */
    int multiPointIndex = -1;
    FreeScriptModeConfig freeScriptConfig = null;
    private HashMap<String, View> viewCache = new HashMap<>();
    private final String freeScriptListViewKey = "key_free_script_list_view_code";
    private final String exeIndicatorViewKey = "key_exe_indicator_view_code";
    private final String drawViewCode = "key_free_script_config_view_code";
    private final String keyLoopFlag = "key_single_config_setting_view_code";
    private final String keyMsgView = "key_util_minimize_view_code";
    private final String appRatingViewKey = "key_app_rating_view_code";
    private final String freeListViewKey = "key_util_recording_view_code";
    private final String keyCancel = "key_record_save_view_code";
    private final String keyTimeFlag = "key_multi_script_config_view_code";
    private final String keyRecordingDraw = "key_task_success_view_code";
    private final String keyCyclesFlag = "key_multi_util_view_code";
    private final String exeIndicatorViewCode = "key_recording_draw_view_code";
    private final String keyRepeat = "key_toast_msg_view_code";
    private final String labelBack = "key_single_point_view_code";
    private final String labelStart = "key_util_view_code";
    private final String labelSave = "key_msg_dialog_view_code";
    private final String labelNext = "key_single_util_view_code";
    private final String labelAdd = "key_replay_script_view_code";
    private final String labelTitle = "key_msg_commview_code";
    private final String labelStep = "key_time_select_view_code";
    private final String labelCount = "key_multi_script_list_view_code";
    private final String labelDuration = "key_multi_config_setting_view_code";
    /**
     * End condition code copied from the script config: 1 runs without end, 2 runs for a total
     * time and 3 runs for a number of cycles, as the single- and multi-point handlers read it.
     */
    long stopExeCondition = 1;
    // 自由模式的标识符
    public boolean isFreeShown = false;
    public boolean isEnabled = false;
    public boolean isMultiRunning = false;
    /**
     * Display name that belongs with timeUnitCode 1.
     */
    // 时间单位名称
    String timeUnitName = "毫秒";
    /**
     * Unit code for intervals: 1 means milliseconds, 2 seconds and 3 minutes, matching the
     * conversions in cases 33, 39 and 42.
     */
    // 时间单位代码
    int timeUnitCode = 1;
    long timeStamp;
    /**
     * Checked by case 34. The end time is saved and reported only while this is true.
     */
    boolean finished = true;
    boolean isMultiScriptRunning;
    public boolean isFreeRunning = false;
    public boolean isDragging = false;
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
     * The annotation only silences the lint warning about a non-static Handler referring back to
     * this service; it does not change how the handler behaves.
     */
    /**
     * 用于发送UI线程消息的Handler。
     */
    /**
     * 消息处理器
     */
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;
    protected boolean dismissed = false;
    protected boolean hidden = false;
    private int floatX;
    private int floatY;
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
    private int pointCount;
    private int clickRawX;
    private int clickRawY;
    private final String keyFreeScriptView = "key_multi_edit_config_name_view_code";
    private ImageView addIcon2;
    private int delay;
    long stepDelay = 300L;
    /**
     * Pixel offset added to multi-point tap coordinates in case 40. One axis gets it once and the
     * other twice, depending on screen orientation.
     */
    private int clickOffset;
    private int clickCount = 0;

    /**
     * Moves a floating window by the finger's travel. Each MOVE adds only the delta since the
     * previous event, so the window keeps its offset from the finger instead of jumping to it.
     */
    // Moves the overlay window along with the finger.
    // 拖动悬浮窗的触摸监听
    //移动按钮触摸监听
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
                LogUtils.logTagged(TAG, " 重置多点模式，可以结束");
            }

            @Override
            public void handleMessage(@NonNull Message message) { String str = (String) message.obj;
                switch (message.what) {
                    case 5: // 回放事件
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-录制回放！");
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
                                LogUtils.logTagged(TAG, "scriptCode " + scriptCode + " recordSaveCycles " + AutoClickApplication.getInstance().interval
                                        + " totalSteps " + AutoClickApplication.getInstance().lastStepTime);

                            } catch (Throwable ignored) {

                            }

                            ModeManager.getInstance().resetFreeExeNum();
                            ModeManager.getInstance().saveFreeTaskStartTime();
                            ModeManager.getInstance().setFreePlayStatus(true);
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
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(102));
                        break;
                    case 6: // 开始录制
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-开始录制！");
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
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(103));
                        break;
                    case 7: // 最小化
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-最小化！");
                        // Set before the views are swapped, so the flag already reflects the
                        // minimized state while the minimize view is built.
                        isMinimizeShown = true;
                        try {
                            removeOverlay(context, labelStart);
                            isFreeShown = false;

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-最小化！");
                        removeAllOverlays();
                        try {
                            showMinimizeView();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(105));

                        AutoClickApplication.getInstance().recordEvent("ats_win_util_minimize", "ats_win_util_minimize", "自由模式-悬浮工具栏-进入最小化模式", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-进入最小化模式");

                        break;
                    case 8: // 最大化
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-最大化！");
                        isMinimizeShown = false;
                        removeOverlay(context, keyMsgView);
                        removeAllOverlays();
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-最大化！");
                        try {
                            // Rebuilds the toolbar for the current script code after the minimize
                            // overlay is removed.
                            showUtilBar(scriptCode);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(106));

                        AutoClickApplication.getInstance().recordEvent("ats_win_util_maximize", "ats_win_util_maximize", "自由模式-悬浮工具栏-进入最大化模式", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-进入最大化模式");

                        break;
                    case 11:
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-执行模拟点击！");
                        // Sends the tap at the stored coordinates. Its completion comes back as
                        // message 13.
                        performTap(singleClickX, singleClickY);
                        break;
                    case 12:
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-模拟点击事件！");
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
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-模拟点击执行完毕！");
                        // Asked before the branch but used only in playback mode. In recording
                        // mode the next step is checked without it.
                        boolean isAllowEXE = ModeManager.getInstance().isFreePlaying();
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 执行中 播放模式
                            if (isAllowEXE) {
                                try {
                                    checkClickPlayback();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            } else {
                                LogUtils.logTagged(TAG, "模拟点击执行完毕 提前结束回放 ");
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
                            LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-执行模拟滑动屏幕！");
                            removeOverlay(context, exeIndicatorViewCode);
                            removeOverlay(context, freeListViewKey);
                            removeAllOverlays();
                            uiHandler.sendEmptyMessageDelayed(15, 300L);
                        }
                        break;
                    case 15:
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-执行屏幕模拟滑动！");
                        // Sends the swipe. Its completion comes back as message 16.
                        dispatchGesture();
                        break;
                    case 16:
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-模拟滑动执行完毕！");
                        boolean isAllowEXE2 = ModeManager.getInstance().isFreePlaying();
                        if (AutoClickApplication.getInstance().clickCount == 2002) { // 执行中 播放模式
                            if (isAllowEXE2) {
                                try {
                                    checkSlidePlayback();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            } else {
                                LogUtils.logTagged(TAG, "模拟滑动执行完毕 ，提前结束回放");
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
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-取消回放！");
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
                        AutoClickApplication.getInstance().taskCount = 1; // 初始化 执行次数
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
                        AutoClickApplication.getInstance().resetScriptState();
                        LogUtils.logTagged(TAG, "停止回放");
                        // The run is finished before its start and end times are read, so the
                        // report below uses the final end time.
                        ModeManager.getInstance().saveFreeTaskEndTime();
                        ModeManager.getInstance().addFreeTaskEndNum(1);
                        AutoClickApplication.getInstance().recordEvent("free_task_end", "free_task_end", "自由模式-脚本执行完毕", AccessibilityTestService.class.getName(), 1, "自由模式-脚本执行完毕");
                        long endTime7 = ModeManager.getInstance().getFreeTaskEndTime();
                        long startTime7 = ModeManager.getInstance().getFreeTaskStartTime();
                        AutoClickApplication.getInstance().reportEvent(3, startTime7, endTime7, gestureCount, "free_task_end", "自由模式-脚本执行完毕", "自由模式-脚本执行完毕", AccessibilityTestService.class.getName());
                        ModeManager.getInstance().addPlaybackEndNum(1, 703);
                        LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(703, "type_free_mode"));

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
                        LogUtils.logTagged(TAG, "回放完毕  ");
                        // Case 21 comes at the end of one pass through the script. In playback, a
                        // pass that may not continue ends with code 1 because the run completed
                        // normally.
                        boolean isAllowEXE3 = ModeManager.getInstance().isFreePlaying();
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
                        LogUtils.logTagged(TAG, "继续循环执行");
                        removeOverlay(context, exeIndicatorViewCode);
                        removeOverlay(context, exeIndicatorViewKey);
                        removeAllOverlays();
                        // Starts the next cycle, which reloads the script steps. The task list is
                        // checked afterwards against the reloaded config.
                        loadScript(scriptCode);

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
                        ModeManager.getInstance().setFreePlayStatus(false);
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
                        LiveEventBus.get("suspension_window_task_result_event").post(new CloseSWindowEvent("type_single_point_mode"));

                        stopSinglePointMode();
                        break;
                    case 32: // 执行下一步
                        if (ModeManager.getInstance().isSinglePointPlayStatus()) {
                            ModeManager.getInstance().addSingleExeCount(1);
                            performSingleClick(clickRawX, clickRawY, "type_single_point_mode");
                        }

                        break;
                    case 33: {
                        // 执行完成此次模拟点击时候
                        if (ModeManager.getInstance().isSinglePointPlayStatus()) {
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
                                LogUtils.logTagged(TAG, "单点模式-模拟点击完毕  结束模式  " + stopExeCode + " 总间隔时间 " + totalTimeNum + " 循环次数 " + cyclesNum + " 间隔时间 " + singlePointIntervals + " 间隔时间单位 " + singlePointTimeUnitCode);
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
                                LogUtils.logTagged(TAG, "无限模式,直接执行 间隔时间 " + delayTime2);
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
                                    LogUtils.logTagged(TAG, "总时间模式 ，继续实行 当前时间 " + DateUtils.formatDateTimeSeconds(timestamp1) + " 开始时间 " + DateUtils.formatDateTimeSeconds(exeStartTime) + " 预计结束时间 " + DateUtils.formatDateTimeSeconds(exeEndTime));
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
                                LogUtils.logTagged(TAG, "循环次数模式，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                // The count is increased in case 32 before each tap. Example: with
                                // cyclesNum 10, taps stop after the 10th one completes.
                                if (exeNumSingleMode < cyclesNum) {// 未达到结束条件
                                    LogUtils.logTagged(TAG, "循环次数模式,已经执行次数小于等于总循环次数，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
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
                            LogUtils.logTagged(TAG, " 停止执行，保存结束时间");
                            long endTime = ModeManager.getInstance().getSingleEndTime();
                            long startTime = ModeManager.getInstance().getSingleStartTime();
                            AutoClickApplication.getInstance().reportEvent(1, startTime, endTime, gestureCount, "stop_exe_script_single", "单点模式-停止执行配置", "单点模式-停止执行配置", AccessibilityTestService.class.getName());
                            ModeManager.getInstance().addPlaybackEndNum(1, 701);
                            LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(701, "type_single_point_mode"));

                        }

                        break;
                    case 35: {
                        // 悬浮窗-单点模式-窗口状态-最小化 和 最大化
                        final boolean isMinModel = ModeManager.getInstance().isSinglePointViewMaximized();
                        if (isMinModel) {
                            LogUtils.logTagged(TAG, "标记为最小化模式 true ");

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
                            ModeManager.getInstance().setSinglePointViewMaximized(false);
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
                            ModeManager.getInstance().setSinglePointViewMaximized(true);
                            LogUtils.logTagged(TAG, "标记为最大化模式false ");
                            AutoClickApplication.getInstance().recordEvent("maximize_single", "maximize_single", "单点模式-悬浮工具栏-最大化  ", AccessibilityTestService.class.getName(), 1, "单点模式-悬浮工具栏-最大化");

                        }
                    }
                    break;
                    case 36:
                        LiveEventBus.get("suspension_window_task_result_event").post(new CloseSWindowEvent("type_multipoint_mode"));
                        LogUtils.logTagged(TAG, "关闭多点模式-悬浮工具栏");
                        try {
                            closeFloatingToolbar();

                        } catch (Throwable t) {

                            AutoClickApplication.getInstance().recordEvent("closure_multi_mode_error", "closure_multi_mode_error", "关闭多点模式 -异常 ", IndexFragment.class.getName(), 3, StackTraceUtils.getStackTraceString(t));

                        }
                        break;
                    case 37: {
                        // 悬浮窗-多点模式-窗口状态-最小化 和 最大化
                        final boolean isMinModel = ModeManager.getInstance().isMultipointViewMaximized();
                        if (isMinModel) {
                            LogUtils.logTagged(TAG, "多点模式-标记为最小化模式 false ");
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
                            ModeManager.getInstance().setMultipointViewMaximized(false);

                            resetMultiScriptState();

                            AutoClickApplication.getInstance().recordEvent("minimize_multi", "minimize_multi", "多点模式-悬浮工具栏-最小化  ", AccessibilityTestService.class.getName(), 1, "多点模式-悬浮工具栏-最小化");

                        } else {
                            LogUtils.logTagged(TAG, "多点模式-标记为最大化模式 true ");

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

                            ModeManager.getInstance().setMultipointViewMaximized(true);
                            LogUtils.logTagged(TAG, "标记为最大化模式false ");

                            // 显示模拟点
                            showMultiPoints();

                            AutoClickApplication.getInstance().recordEvent("maximize_multi", "maximize_multi", "多点模式-悬浮工具栏-最大化  ", AccessibilityTestService.class.getName(), 1, "多点模式-悬浮工具栏-最大化");

                        }
                    }
                    break;
                    case 38: {
                        LogUtils.logTagged(TAG, "关闭多单模式-单个点配置编辑弹框");
                        removeOverlay(context, labelDuration);

                        break;
                    }
                    case 39: {

                        try {
                            LogUtils.logTagged(TAG, "多点模式-回放脚本配置 39");

                            List<MultiPoint> multiPointList = null;
                            try {
                                multiPointList = multiScriptConfig.getMultiPointList();
                            } catch (Throwable ignored) {

                            }
                            // 开始模拟点击

                            if (!TextFormatter.isListNotEmpty(multiPointList)) {
                                LogUtils.logTagged(TAG, "多点模式-模拟点击 配置为空");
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
                                LogUtils.logTagged(TAG, "多点模式-执行模拟点击 " + multiTapX + " " + multiTapY + " 下标 " + multiPointIndex + " 延时 " + delayTime2 + " timeUnitCode " + delayTimeUnitCode);
                            } else {
                                LogUtils.logTagged(TAG, "多点模式-模拟点击 多有坐标执行完毕 当前下标 " + multiPointIndex + " 总步骤 " + multiPointCount2);
                                multiPointIndex = -1;
                                ModeManager.getInstance().addMultiExeCount(1);
                                uiHandler.sendEmptyMessageDelayed(42, 100L);
                            }

                        } catch (Throwable ignored) {

                        }
                    }
                    break;
                    case 40: {
                        if (ModeManager.getInstance().isMultipointPlaying()) {

                            LogUtils.logInfo("多点模式-执行模拟点击 " + multiTapX + "," + multiTapY + " " + (multiTapX + clickOffset) + "," + (multiTapY + clickOffset * 2));

                            // In landscape the offset is doubled on X; otherwise it is doubled on
                            // Y.
                            if (AutoClickApplication.getInstance().currentOrientation == 1) {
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
                                LogUtils.logTagged(TAG, " 多点模式 停止执行，保存结束时间");
                                long endTime = ModeManager.getInstance().getMultiEndTime();
                                long startTime = ModeManager.getInstance().getMultiStartTime();

                                LogUtils.logTagged(TAG, "上报 多点模式-执行脚本开始时间、结束时间 " + startTime + " " + endTime);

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
                        if (ModeManager.getInstance().isMultipointPlaying()) {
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
                                LogUtils.logTagged(TAG, "多点模式-模拟点击完毕  结束模式  " + stopExeCode + " 总间隔时间 " + totalTimeNum + " 循环次数 " + cyclesNum + " 间隔时间 " + singlePointIntervals + " 间隔时间单位 " + singlePointTimeUnitCode);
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
                                LogUtils.logTagged(TAG, "无限模式,直接执行 间隔时间 " + delayTime2);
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
                                    LogUtils.logTagged(TAG, "总时间模式 ，继续实行 当前时间 " + DateUtils.formatDateTimeSeconds(timestamp1) + " 开始时间 " + DateUtils.formatDateTimeSeconds(exeStartTime) + " 预计结束时间 " + DateUtils.formatDateTimeSeconds(exeEndTime));
                                    uiHandler.sendEmptyMessageDelayed(39, delayTime2);
                                } else {
                                    // 执行结束
                                    gestureCount = 1;
                                    uiHandler.sendEmptyMessage(41);

                                }
                            } else if (3L == stopExeCode) {
                                // 获取已经执行次数
                                int exeNumSingleMode = ModeManager.getInstance().getMultiExeCount();
                                LogUtils.logTagged(TAG, "循环次数模式，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                // The round count is increased in case 39 when a round finishes,
                                // before this comparison is made.
                                if (exeNumSingleMode < cyclesNum) {// 未达到结束条件
                                    LogUtils.logTagged(TAG, "循环次数模式,已经执行次数小于等于总循环次数，则执行 间隔时间 " + delayTime2 + " exeNumSingleMode " + exeNumSingleMode);
                                    uiHandler.sendEmptyMessageDelayed(39, delayTime2);
                                } else {
                                    // 执行结束
                                    gestureCount = 1;
                                    uiHandler.sendEmptyMessage(41);
                                }
                            }

                        } else {
                            LogUtils.logTagged(TAG, "暂停执行，进入41，");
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
                        final boolean isMinModel = ModeManager.getInstance().isFreeViewMaximized();
                        if (isMinModel) {
                            LogUtils.logTagged(TAG, "多点模式-标记为最小化模式 false ");
                            if (TextFormatter.isNotNull(bottomPanel)) {
                                bottomPanel.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(freeRunPanel)) {
                                freeRunPanel.setVisibility(View.GONE);
                            }

                            if (TextFormatter.isNotNull(closeButton)) {
                                closeButton.setVisibility(View.VISIBLE);
                            }
                            ModeManager.getInstance().setFreeViewMaximized(false);
                            AutoClickApplication.getInstance().recordEvent("ats_win_util_minimize", "ats_win_util_minimize", "自由模式-最小化", AccessibilityTestService.class.getName(), 1, "自由模式-最小化");

                            if (TextFormatter.isNotNull(dividerView)) {
                                dividerView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            LogUtils.logTagged(TAG, "多点模式-标记为最大化模式 true ");

                            if (TextFormatter.isNotNull(closeButton)) {
                                closeButton.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(bottomPanel)) {
                                bottomPanel.setVisibility(View.VISIBLE);
                            }

                            if (TextFormatter.isNotNull(freeRunPanel)) {
                                freeRunPanel.setVisibility(View.VISIBLE);
                            }

                            ModeManager.getInstance().setFreeViewMaximized(true);
                            AutoClickApplication.getInstance().recordEvent("ats_win_util_maximize", "ats_win_util_maximize", "自由模式-最大化", AccessibilityTestService.class.getName(), 1, "自由模式-最大化");
                            LogUtils.logTagged(TAG, "标记为最大化模式false ");

                            if (TextFormatter.isNotNull(dividerView)) {
                                dividerView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                    case 3:// 关闭窗口
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-关闭悬浮框！");
                        try {
                            removeOverlay(context, labelStart);
                            removeAllOverlays();
                            ModeManager.getInstance().setFreeEnabled(false);
                            isFreeShown = false;
                            // Clearing the static flag here lets the free-mode toolbar be shown
                            // again later.
                            isFloatingShown = false;
                        } catch (Throwable ignored) {

                        }
                        LiveEventBus.get("suspension_window_task_result_event").post(new CloseSWindowEvent("type_free_mode"));
                        LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(201, "type_free_mode"));
                        break;
                    case 4: // 设置
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-设置！");
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(101));
                        AutoClickApplication.getInstance().recordEvent("ats_win_util_setting", "ats_win_util_setting", "自由模式-悬浮窗-工具栏-设置", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮窗-工具栏-设置");

                        break;
                    case 10: // 停止录制
                        LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-停止录制！");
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
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(107));

                        AutoClickApplication.getInstance().recordEvent("ats_win_util_stop_recording", "ats_win_util_stop_recording", "自由模式-悬浮工具栏-停止录制", AccessibilityTestService.class.getName(), 1, "自由模式-悬浮工具栏-停止录制");
                        long endTime = ModeManager.getInstance().getRecordingEndTime();
                        long startTime = ModeManager.getInstance().getRecordingStartTime();
                        AutoClickApplication.getInstance().reportEvent(4, startTime, endTime, gestureCount, "ats_win_util_stop_recording", "自由模式-悬浮工具栏-停止录制", "自由模式-悬浮工具栏-停止录制", AccessibilityTestService.class.getName());

                        break;
                }
            }
        };
    }

    private PickerLayoutManager pickerLayoutManager;

    private PickerAdapter listAdapter;
    private int displayMode;
    private int endY;

    long startTime;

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
                            com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(203, "type_multipoint_mode", scriptCode));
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
                // This ends playback only when no task is running and the loop count has passed
                // interval. A running task keeps playback going whatever the count is.
                if ((!AutoClickApplication.getInstance().isTaskRunning) && (AutoClickApplication.getInstance().taskCount > AutoClickApplication.getInstance().interval)) {
                    LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 循环次数异常，提前结束回放");
                    gestureCount = 3;
                    uiHandler.sendEmptyMessage(29);
                    AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_cycles_error", "ats_sp_onclick_cycles_error", "自由模式-回放模式-循环次数异常，提前结束回放", AccessibilityTestService.class.getName(), 3, "自由模式-回放模式-循环次数异常，提前结束回放");
                } else if ((AutoClickApplication.getInstance().stepIndex < AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size()) && (AutoClickApplication.getInstance().lastStepTime > 0L)) {

                    SWindowTask task = AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().get(AutoClickApplication.getInstance().stepIndex);
                    if (TextFormatter.isNotNull(task)) {
                        task.setFinish(true);
                        // lastScriptTime goes up by at most one per step and never past
                        // lastStepTime. For example, with lastStepTime 3, it stops rising once it
                        // reaches 3.
                        if ((AutoClickApplication.getInstance().lastScriptTime < AutoClickApplication.getInstance().lastStepTime)) {
                            AutoClickApplication.getInstance().lastScriptTime++;
                        }
                        // stepIndex moves past the finished task before the bound check below.
                        // With 4 tasks, finishing index 3 makes it 4, so playback ends and no
                        // fifth step is prepared.
                        AutoClickApplication.getInstance().stepIndex++;
                        if ((AutoClickApplication.getInstance().stepIndex < AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size())) {
                            // The previous step's single view is hidden before prepareNextStep, so
                            // two step views are not shown at once.
                            hideSingleUtilView();
                            prepareNextStep();
                            LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 脚本回放执行中 stepPosition " + AutoClickApplication.getInstance().stepIndex);
                            AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_continue_exe", "ats_sp_onclick_continue_exe", "自由模式-回放模式-模拟点击继续执行", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-模拟点击继续执行");
                        } else {
                            LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 节点执行完毕，提前结束回放");
                            // Normal completion posts message 21 after 50 ms instead of the
                            // immediate message 29. gestureCount is left unchanged here.
                            uiHandler.sendEmptyMessageDelayed(21, 50);
                            AutoClickApplication.getInstance().recordEvent("ats_sp_onclick_node_finished", "ats_sp_onclick_node_finished", "自由模式-回放模式-节点执行完毕，提前结束回放", AccessibilityTestService.class.getName(), 1, "自由模式-回放模式-节点执行完毕，提前结束回");
                        }
                    } else {
                        LogUtils.logTagged("AccessibilityTestService", "模拟点击执行完毕 脚本总步骤意外归零异常，提前结束回放 " + AutoClickApplication.getInstance().stepIndex);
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
                if ((!AutoClickApplication.getInstance().isTaskRunning) && (AutoClickApplication.getInstance().taskCount > AutoClickApplication.getInstance().interval)) {
                    LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 循环次数异常，提前结束回放");
                    gestureCount = 3;
                    uiHandler.sendEmptyMessage(29);
                } else if ((AutoClickApplication.getInstance().lastStepTime > 0)) {
                    SWindowTask task = AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().get(AutoClickApplication.getInstance().stepIndex);
                    task.setFinish(true);
                    if ((AutoClickApplication.getInstance().lastScriptTime < AutoClickApplication.getInstance().lastStepTime)) {
                        AutoClickApplication.getInstance().lastScriptTime++;
                    }
                    AutoClickApplication.getInstance().stepIndex++;
                    if ((AutoClickApplication.getInstance().stepIndex < AutoClickApplication.getInstance().getFreeScriptConfig().getsWindowTaskList().size())) {
                        hideSingleUtilView();
                        prepareNextStep();
                        LogUtils.logTagged("AccessibilityTestService", "模拟滑动执行完毕 脚本回放执行中 stepPosition " + AutoClickApplication.getInstance().stepIndex);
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
            accessOperator.swipe(slideStartX, slideStartY, slideEndX, slideEndY);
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
    private PickerAdapter firstPickerAdapter;
    private PickerAdapter secondPickerAdapter;
    private ImageView iconView;
    long totalTimeNum = 0;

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
                    LogUtils.logTagged("AccessibilityTestService", "总时间模式 ，继续实行 当前时间 " + DateUtils.formatDateTimeSeconds(nowTime) + " 开始时间 " + DateUtils.formatDateTimeSeconds(freeTaskStartTime) + " 预计结束时间 " + DateUtils.formatDateTimeSeconds(endNowTime));
                    uiHandler.sendEmptyMessageDelayed(27, delay);
                } else {
                    uiHandler.sendEmptyMessage(29);
                }
            } else {
                uiHandler.sendEmptyMessage(29);
            }
        } else if (3 == condition) {
            long exeNumSingleMode = AutoClickApplication.getInstance().taskCount;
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
        // 等待中的步骤和下一次循环不再执行
        uiHandler.removeMessages(12);
        uiHandler.removeMessages(14);
        uiHandler.removeMessages(27);
    }

    /**
     * Both running flags are cleared after the overlays are removed. serviceRunning is static, so
     * the change is seen by every user of the class.
     */
    private void resetMultiModeState() {
        removeOverlay(this.context, "key_multi_util_view_code");
        removeAllOverlays();
        this.isMultiRunning = false;
        isMultiShow = false;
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
                    // The total time is copied from the field the time picker sets; the script
                    // keeps its own time unit.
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
        stopMultiPointPlayback();
        try {
            resetMultiModeState();
            ModeManager.getInstance().setMultipointEnabled(false);
            ModeManager.getInstance().setMultipointPlayStatus(false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        AutoClickApplication.getInstance().multiScriptConfig = null;
        multiScriptConfig = null;
        LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(502, "type_multipoint_mode"));
    }

    /**
     * Reports a time picked as hour, minute and second, or a cancel.
     */
    /**
     * Reports the chosen time, or a cancel, from the time-select overlay.
     */
    public interface OnPointPickListener {

        void onTimeSet(int hour, int minute, int second);

        void onCancel();
    }
    static float downRawY = 0;// 仅用于阈值判断的屏幕坐标
    /**
     * Starts at -1 rather than 0.
     */
    int stepCount = -1;

    /**
     * 设置脚本列表视图
     *
     * @param contentView 内容视图
     */
    private void setupMultiScriptList(@NonNull View contentView, List<MultiScriptModeConfig> dataList) {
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
                            com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(multiTask);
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
    private void refreshStepText() {
        // The views are null until their panel has been built, so each update is skipped until
        // then.
        if (TextFormatter.isNotNull(intervalText)) {
            intervalText.setText(AutoClickApplication.getInstance().lastScriptTime + "/" + AutoClickApplication.getInstance().lastStepTime);
        }
        if (TextFormatter.isNotNull(countText)) {
            // Shows an unbounded total while a task runs or when stop condition 2 is set.
            // Condition 3 shows a fixed total, and other values leave the text unchanged.
            if (AutoClickApplication.getInstance().isTaskRunning || stopExeCondition == 2) {
                countText.setText(AutoClickApplication.getInstance().taskCount + "/∞");
            } else if (stopExeCondition == 3) {
                countText.setText(AutoClickApplication.getInstance().taskCount + "/" + AutoClickApplication.getInstance().interval);
            }
        }
    }

    long lastRecordTime;

    /**
     * 重置单个点模式
     */
    private void resetSinglePointMode() {
        // Removes the two single-point overlays by key first, then everything else. The flags are
        // cleared only after the views are gone.
        removeOverlay(context, "key_single_util_view_code");
        removeOverlay(context, "key_single_point_view_code");
        removeAllOverlays();
        isSingleShow = false;
        isEnabled = false;
        AccessibilityTestService.isRecording = false;
    }

    /**
     * 显示间隔点配置项页面窗口
     *
     * @param config 配置
     */
    private void setupMultiPointSettingView(@NonNull View contentView, MultiPoint config) {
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
        com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_result_action").post(result);
    }

    /**
     * 配置多点模式下的控件引用
     *
     * @param multiView 多点控制面板视图
     */
    private void setupMultiUtilView(@NonNull View multiView) {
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
                    // Records why playback stopped before stopMultiPointPlayback runs. This click sets
                    // 2, the same as the pause button, while an orientation change sets 3.
                    gestureCount = 2;
                    stopMultiPointPlayback();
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
                            stopMultiPointPlayback();
                        } catch (Throwable th) {
                            AutoClickApplication.getInstance().recordEvent("multi_stop_play", "multi_stop_play", "多点模式-播放暂停异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(th));
                        }
                        LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(702, "type_multipoint_mode"));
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
        //最小化 收起工具栏（消息 37）
        multiView.findViewById(R.id.iv_minimize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.sendEmptyMessage(37);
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
    private void setupRecordSaveView(@NonNull final View inputView) {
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
    private void updateOrientationText(String content) {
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
    public boolean isSingleShow;
    public boolean isMultiShow;
    public boolean isRunningForeground;
    static float lastTouchX;
    static float lastTouchY;
    boolean isSingleRunning;
    private int singleClickX;
    private int singleClickY;
    private int slideStartX;
    private int slideStartY;
    private int slideEndX;
    private int slideEndY;
    long pendingDelay;

    public interface OnSelectListener {
        void onSelected(int first, int second, int third);

        void onCancel();
    }

    private interface OnActionListener {
        void onConfirm();

        void onDismiss();
    }

    // 悬浮窗事件的订阅，服务销毁时取消
    private Observer<SWindowTask> taskObserver;

    private void observeTaskEvents() {
        LiveEventBus.get("suspension_window_task_action", SWindowTask.class).observeForever(taskObserver = new Observer<SWindowTask>() {
            @Override
            public void onChanged(SWindowTask task) {
                LogUtils.logTagged(TAG, "LiveEventBus 成功收到 悬浮窗事件消息！");
                if(task != null) {
                    int taskCode = task.getTaskCode();
                    switch (taskCode) {
                        case 500:   // 开启多点模式
                            LogUtils.logTagged(TAG, "开启多点模式 isSingleShow " + isSingleShow + " isFreeShown " + isFreeShown + " isAdShowing "+ AutoClickApplication.getInstance().isPurchaseChecked);
                            // While an ad is showing, the request is dropped without any message,
                            // and no result event is sent back.
                            if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                                // Only one floating mode may be open at a time. Multipoint mode
                                // opens only if neither the single-point nor the free overlay is
                                // showing. Otherwise a hint dialog explains the order, and no
                                // state changes.
                                if (!isSingleShow && !isFreeShown) {
                                    isMultiRunning = true;
                                    ModeManager.getInstance().initMultipointMode();
                                    try {
                                        showMultiUtilView(task.getScriptCode());
                                        // The enabled flag is set only after the toolbar view has
                                        // been shown without throwing. The maximized flag and the
                                        // point views below are still set or drawn even if that
                                        // failed.
                                        ModeManager.getInstance().setMultipointEnabled(true);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    ModeManager.getInstance().setMultipointViewMaximized(true);
                                    showMultiPoints();
                                    // The result event is sent only on the success path. Listeners
                                    // that wait for it never hear about a rejected or ad-blocked
                                    // request.
                                    LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(500, "type_multipoint_mode"));
                                } else {
                                    try {
                                        showMsgCommView(context.getString(R.string.hint_str), context.getString(R.string.open_model_order_str));
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            }
                            break;
                        case 501: //  模拟点击执行完毕通知
                            // This event arrives each time a simulated tap finishes. The next
                            // round is queued only while playback is still on, so pausing stops
                            // the loop after the current tap.
                            if (ModeManager.getInstance().isMultipointPlaying()) {
                                uiHandler.sendEmptyMessage(39);
                                LogUtils.logTagged(AccessibilityTestService.TAG, "多点模式-模拟点击执行完毕通知-继续执行");
                            } else {
                                LogUtils.logTagged(TAG, "多点模式-已经暂停播放");
                            }
                            break;
                        case 502: // 关闭多点模式
                            try {
                                closeFloatingToolbar();
                            } catch (Throwable e) {
                                AutoClickApplication.getInstance().recordEvent("closure_multi_mode_error","closure_multi_mode_error", "关闭多点模式-异常  "  , IndexFragment.class.getName(), 3, StackTraceUtils.getStackTraceString(e));
                            }
                            break;
                        case 503: // 多点模式脚本
                            isMultiRunning = true;
                            ModeManager.getInstance().initMultipointMode();
                            // The script list and config overlays are removed before the new
                            // script is loaded, so they do not stay on top of the points drawn for
                            // it.
                            removeOverlay(context, "key_multi_script_list_view_code");
                            removeOverlay(context, "key_multi_script_config_view_code");
                            resetMultiScriptState();
                            AutoClickApplication.getInstance().multiScriptConfig = null;
                            try {
                                // If loading fails, multiScriptConfig keeps whatever value it had.
                                // The shared application copy was cleared just above.
                                // showMultiPoints then draws the previous config, or no points if
                                // it was null.
                                multiScriptConfig = AutoClickApplication.getInstance().loadMultiScriptConfig(task.getScriptCode());
                            } catch (Throwable throwable) {
                            }
                            showMultiPoints();
                            break;
                        case 6666:   // 前台运行状态
                            isRunningForeground = task.isCurrentRunningForeground();
                            break;
                        case 110:
                            removeAllOverlays();
                            // Every overlay is removed first. The handler message follows after a
                            // short delay, so the window manager has finished the removals before
                            // any new views are added.
                            uiHandler.sendEmptyMessageDelayed(13, 50);
                            break;
                        case 4114:
                            removeAllOverlays();
                            uiHandler.sendEmptyMessageDelayed(16, 100);
                            break;
                        case 201:
                            uiHandler.sendEmptyMessageDelayed(3, 100);
                            break;
                        case 4115:
                            uiHandler.sendEmptyMessageDelayed(21, 200);
                            break;
                        case 108:    // 开启自由模式
                            LogUtils.logTagged(TAG, "开启-单点模式 isSingleShow " + isSingleShow + " isMultiShow " + isMultiShow + " isAdshowing "+ AutoClickApplication.getInstance().isPurchaseChecked);
                            if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                                // Free mode is blocked only by the single-point and multipoint
                                // overlays. It does not check whether free mode itself is already
                                // showing.
                                if (!isSingleShow && !isMultiShow) {
                                    isFreeRunning = true;
                                    scriptCode = task.getScriptCode();
                                    applyFreeScriptConfig();
                                    try {
                                        showUtilBar(scriptCode);
                                        ModeManager.getInstance().setFreeEnabled(true);
                                        ModeManager.getInstance().setFreeViewMaximized(true);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                    LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(108, "type_free_mode"));
                                } else {
                                    try {
                                        showMsgCommView(context.getString(R.string.hint_str), context.getString(R.string.open_model_order_str));
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            }
                            break;
                        case 203:    // 自由模式脚本
                            isFreeRunning = true;
                            ModeManager.getInstance().initFreeMode();
                            scriptCode = task.getScriptCode();
                            removeOverlay(context, "key_free_script_list_view_code");
                            removeOverlay(context, "key_free_script_config_view_code");
                            // This removes every overlay, not just the two script views above, so
                            // no view from the previous mode stays on screen when the free toolbar
                            // is rebuilt.
                            removeAllOverlays();
                            try {
                                // If this throws, freeScriptConfig keeps its old value and
                                // scriptCode stays as sent by the task. The toolbar is still shown
                                // for that code.
                                freeScriptConfig = AutoClickApplication.getInstance().loadFreeScriptConfig(scriptCode);
                                // Replaces the requested code with the one stored in the loaded
                                // config. A null config throws here and is caught, leaving the
                                // requested code in place.
                                scriptCode = freeScriptConfig.getCode();
                            } catch (Throwable throwable) {
                            }
                            applyFreeScriptConfig();
                            try {
                                showUtilBar(scriptCode);
                                ModeManager.getInstance().setFreeEnabled(true);
                                ModeManager.getInstance().setFreeViewMaximized(true);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            break;
                        case 114:
                            if (ModeManager.getInstance().isSinglePointPlayStatus()) {
                                uiHandler.sendEmptyMessage(33);
                            } else {
                                LogUtils.logTagged(TAG, "单点模式-已经暂停播放");
                            }
                            break;
                        case 113:    // 开启单点模式
                            LogUtils.logTagged(TAG, "开启-单点模式 isMultiShow " + isMultiShow + " isFreeShown " + isFreeShown + " isAdShowing "+ AutoClickApplication.getInstance().isPurchaseChecked);
                            if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                                // Single-point mode is blocked while the multipoint or free
                                // overlay is showing.
                                if (!isMultiShow && !isFreeShown) {
                                    isSingleRunning = true;
                                    ModeManager.getInstance().initSinglePointMode();
                                    try {
                                        // The toolbar and the point view are each shown in their
                                        // own try block, so a failure in one still lets the other
                                        // appear.
                                        showSingleUtilWindow();
                                        ModeManager.getInstance().setSinglePointEnabled(true);
                                    } catch (Throwable throwable) {
                                        LogUtils.logTagged(TAG, "展示异常 showSingleSWindow ");
                                    }
                                    try {
                                        showSinglePointView();
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                    ModeManager.getInstance().setSinglePointViewMaximized(true);
                                    // Centres the single point on screen. clickOffset is half the
                                    // point size, so the view's top-left is moved up and left by
                                    // that much. For example, a 1080 by 2340 screen with a
                                    // 100-pixel point gives clickOffset 50, so the point sits at
                                    // (515, 1145).
                                    clickRawY = (screenHeight - clickOffset) / 2;
                                    clickRawX = ((screenWidth - clickOffset) / 2);
                                    LiveEventBus.get("suspension_window_task_result_action").post(new SWindowTaskResult(113, "type_single_point_mode"));
                                } else {
                                    try {
                                        showMsgCommView(context.getString(R.string.hint_str), context.getString(R.string.open_model_order_str));
                                    } catch (Throwable throwable) {
                                        LogUtils.logTagged(TAG, "展示异常 getMsgCommView ");
                                    }
                                }
                            }
                            break;
                        case 109:    // 点击事件
                            singleClickX = task.getSingleClickX();
                            singleClickY = task.getSingleClickY();
                            // Mode 2002 replays a script. The tap is delayed by the recorded
                            // interval, and a countdown for that same interval is started. Mode
                            // 2001 records a script, and the tap runs after a fixed 50 ms. Any
                            // other mode stores the coordinates but queues nothing.
                            if (AutoClickApplication.getInstance().clickCount == 2002) {
                                long delayMs = task.getDelayMs();
                                LogUtils.logTagged("回放模式模拟-点击事件 ( " + singleClickX, "," + singleClickY + ") delayMs " + delayMs);
                                startCountDown2(delayMs);
                                uiHandler.sendEmptyMessageDelayed(12, delayMs);
                            } else if (AutoClickApplication.getInstance().clickCount == 2001) {
                                LogUtils.logTagged("录制脚本-点击事件 ( " + singleClickX, "," + singleClickY + ")");
                                uiHandler.sendEmptyMessageDelayed(12, 50);
                            }
                            break;
                        case 111:    // 滑动事件
                            slideStartX = task.getSlideStartX();
                            slideStartY = task.getSlideStartY();
                            slideEndX = task.getSlideEndX();
                            slideEndY = task.getSlideEndY();
                            if (AutoClickApplication.getInstance().clickCount == 2002) {
                                long delayMs = task.getDelayMs();
                                LogUtils.logTagged("回放模式-模拟滑动 ( " + slideStartX, "," + slideStartY + ")");
                                startCountDown2(delayMs);
                                uiHandler.sendEmptyMessageDelayed(14, delayMs);
                            } else if (AutoClickApplication.getInstance().clickCount == 2001) {
                                LogUtils.logTagged("录制脚本-模拟屏幕滑动事件 ( " + slideStartX, "," + slideStartY + ")");
                                // While recording, a swipe waits 200 ms before it runs, longer
                                // than the 50 ms used for a tap.
                                uiHandler.sendEmptyMessageDelayed(14, 200);
                            }
                            break;
                        case 112:
                            stopSinglePointMode();
                            break;
                        default:
                            break;
                    }
                }else {
                    LogUtils.logTagged(TAG, "数据接收异常");
                    try {
                        showToastWindow("数据接收异常", false);
                    } catch (Throwable throwable) {
                        LogUtils.logTagged(TAG, "辅助服务异常 showToastMsgWindow ");
                    }
                }
            }
        });
    }

    private void showMsgDialog(String title, String message, String button, int code) throws Throwable {
        // Overlay windows are created only on API 23 and above. On older versions, windowManager
        // is never set, and the show methods do nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View fv = getCachedView("key_msg_dialog_view_code");
            // The dialog is keyed in the view cache, so a second call while one is still open does
            // nothing. The earlier title and message stay visible.
            if (TextFormatter.isNull(fv)) {
                View etvLayout = OverlayViewFactory.getInstance().createMsgDialogView(context);
                WindowManager.LayoutParams layoutparams = createLayoutParams();
                layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The window fills the screen but takes no focus and is not touch-modal. Touches
                // outside its own content go to the windows below.
                layoutparams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutparams.gravity = Gravity.CENTER;
                bindConfirmDialog(etvLayout, title, message, button, code);
                windowManager.addView(etvLayout, layoutparams);
                cacheView("key_msg_dialog_view_code", etvLayout);
            }
        }
    }

    private void initAccessOperator() throws Throwable {
        accessOperator = new AccessibilityOperator() {
            // performTask is left empty here. Calls to it through this operator have no effect.
            @Override
            public void performTask(long delayMs, boolean repeat, String input, int index, boolean flag) {

            }
        };
        accessOperator.init(this);
        accessOperator.setService(this);
        AutoClickApplication.getInstance().recordEvent("ats_init_operator","ats_init_operator", "初始化无障碍执行器", AccessibilityTestService.class.getName(), 1, "初始化无障碍执行器");
    }

    private void initWindowManager() throws Throwable {
        // The cache is cleared before the window manager is set up again. Keys from an earlier run
        // would otherwise point at views that are no longer attached, and later show calls would
        // skip adding new ones.
        viewCache.clear();
        if (Build.VERSION.SDK_INT >= 23) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        screenSize = SystemInfoUtils.getScreenSize(this);
        // Screen size is stored in static fields, so it is shared by every instance and keeps the
        // last value measured.
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
        AutoClickApplication.getInstance().recordEvent("ats_init_swindows","ats_init_swindows", "初始化悬浮窗", AccessibilityTestService.class.getName(),  1, "初始化悬浮窗");
        // Half of the point view's size. The single-point mode uses it to turn a top-left position
        // into a centred one, and it is logged as the radius when points are drawn.
        clickOffset = OverlayViewFactory.getInstance().getPointSize() / 2;
    }

    private void initDatabase() {
        LogUtils.logTagged(TAG, "初始化数据库");
    }

    private void showMultiPoints() {
        try {
            // A null config or an empty point list sets the count to 0 and draws nothing.
            if (TextFormatter.isNotNull(multiScriptConfig) && TextFormatter.isListNotEmpty(multiScriptConfig.getMultiPointList())) {
                multiPointCount = multiScriptConfig.getMultiPointList().size();
                for (MultiPoint multiPoint : multiScriptConfig.getMultiPointList()) {
                    int multiPointNo = multiPoint.getMultiPointNo();
                    int pointX = multiPoint.getPointX();
                    int pointY = multiPoint.getPointY();
                    try {
                        LogUtils.logTagged(AccessibilityTestService.TAG, "多点模式-展示模式配置 " + multiPointNo + " (" + pointX + " " + pointY);
                        // Each point is drawn in its own try block, so one point that fails to
                        // draw does not stop the rest.
                        showPointView(multiPointNo, multiPoint.getPointX(), multiPoint.getPointY());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }else {
                multiPointCount = 0;
            }
            AutoClickApplication.getInstance().recordEvent("show_multi_point","show_multi_point", "重新显示多点模式-配置点view", AccessibilityTestService.class.getName(), 1, "重新显示多点模式-配置点view");
        } catch (Throwable throwable) {
            AutoClickApplication.getInstance().recordEvent("show_multi_point_error","show_multi_point_error", "重新显示多点模式-配置点view-异常", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(throwable));
        }
    }

    private void showPlayingState(ImageView playButton) throws Throwable {
        // Playback is marked as on before the buttons change. While it plays, the clear, edit, add
        // and delete buttons are turned off and show their grey icons.
        ModeManager.getInstance().setMultipointPlayStatus(true);
        // Any of these views may not exist yet, so each one is checked before it is changed.
        if (TextFormatter.isNotNull(playButton)) {
            playButton.setImageDrawable(context.getDrawable(R.mipmap.ic_pause_playback));
        }
        if (TextFormatter.isNotNull(clearButton)) {
            clearButton.setEnabled(false);
            clearButton.setImageDrawable(context.getDrawable(R.mipmap.ic_baseline_clear_24_g));
        }
        if (TextFormatter.isNotNull(editIcon)) {
            editIcon.setEnabled(false);
            editIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_tool_setting_g));
        }
        if (TextFormatter.isNotNull(addImage)) {
            addImage.setEnabled(false);
            addImage.setImageDrawable(context.getDrawable(R.mipmap.ic_add_p_g));
        }
        if (TextFormatter.isNotNull(deleteIcon)) {
            deleteIcon.setEnabled(false);
            deleteIcon.setImageDrawable(context.getDrawable(R.mipmap.id_reduce_p_g));
        }
        AutoClickApplication.getInstance().recordEvent("exe_script_multi_mode","exe_script_multi_mode", "多点模式-执行配置 ", AccessibilityTestService.class.getName(), 1, "多点模式-执行配置");
    }

    private void showPointView(int index, int x, int y) throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            // The cache key includes the point number, so each number gets one view. Calling again
            // with a number that already has a view leaves that view where it is and ignores the
            // new x and y.
            View etvLayout = getCachedView("key_single_point_view_code" + index);
            if (TextFormatter.isNull(etvLayout)) {
                etvLayout = OverlayViewFactory.getInstance().createPointView(context);
                TextView tv = etvLayout.findViewById(R.id.tv_point_no);
                tv.setText(String.valueOf(index));
                WindowManager.LayoutParams layoutparams = createLayoutParams();
                layoutparams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutparams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutparams.x = x;
                layoutparams.y = y;
                LogUtils.logTagged(TAG, "多点模式-绘制 " + x + " " + y + " 半径 " + clickOffset);
                windowManager.addView(etvLayout, layoutparams);
                cacheView("key_single_point_view_code" + index, etvLayout);
                // The touch listener gets these same layout params, so dragging the point changes
                // the position this window was added with.
                etvLayout.setOnTouchListener(new MultiPointTouchListener(layoutparams, index, etvLayout));
            }
        }
    }
    static float scaleValue;
    static int stateValue;
    private static boolean toolbarHidden;
    public static boolean singleUtilHidden;
    public static boolean multiUtilHidden;
    private static boolean isPaused;
    private TextView cyclesText;
    private TextView timingText;
    private TextView stepText;
    private TextView waitTimeText;
    private int startX;
    private int startY;
    private View singlePointView;
    private int displayHeight;
    private ImageView playbackIcon;
    private View recordingButton;
    private View settingButton;
    long recordTime;
    boolean playbackActive;
    public boolean scriptRunning;
    private int stopType;
    private int dragState;

    /**
     * 开始播放多点模式脚本
     */
    private void startMultiPointPlayback() throws Throwable {
        // Any click tasks still running are stopped before the playing state is shown, so a new
        // multi-point run never overlaps an old one.
        ModeManager.getInstance().setSinglePointPlayStatus(false);
        showPlayingState(addIcon2);
        if (TextFormatter.isNotNull(multiScriptConfig)) {
            ModeManager.getInstance().resetMultipointExeNum();
            ModeManager.getInstance().saveMultipointTaskStartTime();
            // The config is checked a second time because resetMultipointExeNum and
            // saveMultipointTaskStartTime run in between; without this check, getMultiPointList could be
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
        AutoClickApplication.getInstance().clickCount = 2005;
        try {
            // If loading fails, the error is swallowed and multiScriptConfig may be left null.
            // startMultiPointPlayback checks for this before it uses the config.
            multiScriptConfig = AutoClickApplication.getInstance().loadMultiScriptConfig(code);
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
            isMultiShow = true;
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
        ModeManager.getInstance().addMultipointTaskEndNum(1);
        // Message 41 is sent right away, with no delay, so the handler can update the UI after the
        // multi-point end count is raised by 1.
        uiHandler.sendEmptyMessage(41);
        ModeManager.getInstance().addPlaybackEndNum(1, 702);
    }

    /**
     * Recording: shows the drawing board again, then the recording toolbar. Each step is wrapped on
     * its own, so a failure in the first step does not prevent the second.
     */
    private void hideUtilViews() {
        try {
            updatePlayState(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            showUtilRecordingView();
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
     * This does the same as hideUtilViews, except that it shows the replay's progress indicator.
     */
    private void hideSingleUtilView() {
        try {
            updatePlayState(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            showExeIndicator();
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
            AutoClickApplication.getInstance().updateFreeScriptConfig(freeScriptConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示单点模式悬浮工具栏
     */
    private void showSingleUtilWindow() {
        AutoClickApplication.getInstance().clickCount = 2004;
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
                isSingleShow = true;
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
    private void bindUtilViews(View view) {
        View pauseButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_pause);
        View stopButton = view.findViewById(com.app.autoclicker.autotap.R.id.iv_stop);
        countText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_cycles);
        loopText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_timing);
        intervalText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_step);
        delayText = (TextView) view.findViewById(com.app.autoclicker.autotap.R.id.tv_wait_time);
        // The pause button has an empty handler, so a click on it does nothing.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gestureCount 2 reports the stop as coming from the user. Message 19 then
                // handles the stop after a 50 ms delay.
                AccessibilityTestService.this.gestureCount = 2;
                AccessibilityTestService.this.uiHandler.sendEmptyMessageDelayed(19, 50L);
            }
        });
    }

    /**
     * 显示任务完成窗口
     */
    private void showTaskSuccessView() throws Throwable {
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
    private void bindControlButtons(View view) {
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
                            service.showMsgDialog("", service.getString(com.app.autoclicker.autotap.R.string.script_exe_flag), "",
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
                                    .loadFreeScriptConfig(AccessibilityTestService.this.scriptCode);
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
                            service.showMsgDialog("", service.getString(com.app.autoclicker.autotap.R.string.script_exe_flag), "",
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
        // 点击工具栏收起时隐藏播放、录制和提示行（消息 43）
        freeRunPanel = playbackIcon;
        bottomPanel = recordingButton;
        dividerView = view.findViewById(com.app.autoclicker.autotap.R.id.tv_msg);
        try {
            view.findViewById(com.app.autoclicker.autotap.R.id.iv_minimize)
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 最小化为贴边的小标签
                    AccessibilityTestService.this.uiHandler.sendEmptyMessage(7);
                }
            });
        } catch (Throwable e) {}
    }
    private PickerAdapter stepAdapter;
    private TextView nameTextView;

    private int tapOffsetX;
    private int tapOffsetY;

    private void bindConfigView(View popupView) {
        List<FreeScriptModeConfig> configs = ModeManager.getInstance().getFreeScriptConfigs();
        View ll_ed_config_name = popupView.findViewById(R.id.ll_ed_config_name);
        TextView tv_config_name = popupView.findViewById(R.id.tv_config_name);
        View tv_load_new_config = popupView.findViewById(R.id.tv_load_new_config);
        View ll_anti_detection_settings = popupView.findViewById(R.id.ll_anti_detection_settings);
        ImageView iv_unlimited_exe = popupView.findViewById(R.id.iv_unlimited_exe);
        ImageView iv_total_time = popupView.findViewById(R.id.iv_total_time);
        TextView tv_total_time_title = popupView.findViewById(R.id.tv_total_time_title);
        TextView tv_total_time_num = popupView.findViewById(R.id.tv_total_time_num);
        ImageView iv_cycles = popupView.findViewById(R.id.iv_cycles);
        TextView tv_tv_cycles_title = popupView.findViewById(R.id.tv_tv_cycles_title);
        EditText et_cycles = popupView.findViewById(R.id.et_cycles);
        ImageView iv_anti_detection_settings = popupView.findViewById(R.id.iv_anti_detection_settings);
        TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
        TextView tv_confirm_btn = popupView.findViewById(R.id.tv_confirm_btn);
        TextView tv_unlimited_exe_title = popupView.findViewById(R.id.tv_unlimited_exe_title);

        // freeScriptConfig must already be set, normally by showUtilBar, or every read below
        // throws before any listener is attached.
        stopExeCondition = freeScriptConfig.getStopExeConditionCode();
        long cyclesNum = freeScriptConfig.getCyclesNum();
        String name = freeScriptConfig.getName();
        boolean antiDetectionSettings = freeScriptConfig.isAntiDetectionSettings();
        totalTimeNum = freeScriptConfig.getTotalTimeNum();
        et_cycles.setText(String.valueOf(cyclesNum));

        if(totalTimeNum>0){
            // totalTimeNum is held in seconds, so it is scaled to milliseconds for the formatter;
            // 90 seconds becomes 90000.
            tv_total_time_num.setText(DateUtils2.formatDuration(totalTimeNum*1000));
        }else{
            tv_total_time_num.setText("00:00:00");
        }

        if(antiDetectionSettings == true){
            iv_anti_detection_settings.setImageDrawable(context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
        }else{
            iv_anti_detection_settings.setImageDrawable(context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_000));
        }

        if(TextFormatter.isNotBlank(name)){
            tv_config_name.setText(name);
        }

        try{
            updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,stopExeCondition);
        }catch (Throwable t){
            t.printStackTrace();
        }

        tv_total_time_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showTimeSelectView(new OnPointPickListener() {
                        @Override
                        public void onTimeSet(int hour, int minute, int second) {
                            // The picker result is stored in whole seconds; 1h 2m 3s gives
                            // 3600+120+3 = 3723, and it is multiplied by 1000 only for display.
                            totalTimeNum = hour*60*60+minute*60+second;
                            String timeStr = DateUtils2.formatDuration(totalTimeNum*1000);
                            LogUtils.logTagged("AccessibilityTestService","时间戳："+timeStr);
                            tv_total_time_num.setText(timeStr);
                        }

                        @Override
                        public void onCancel() {
                            LogUtils.logTagged("AccessibilityTestService","取消了");
                        }
                    });
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
        });

        ll_ed_config_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showConfigNameDialog(tv_config_name);
                } catch (Throwable t) {
                }
            }
        });

        tv_load_new_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextFormatter.isListNotEmpty(configs)) {
                    try {
                        showFreeScriptList(configs);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    try {
                        showToastWindow(context.getString(R.string.no_configuration),false);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    com.calrono.jess.arms.utils.g.A(context, popupView);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    removeOverlay(context, "key_free_script_config_view_code");
                } catch (Throwable t) {
                }
            }
        });

        // Codes 1, 2 and 3 stand for unlimited, total time and cycles; each icon and its title set
        // the same code so both areas toggle alike.
        iv_unlimited_exe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    freeScriptConfig.setStopExeConditionCode(1);
                    updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,1);
                } catch (Throwable t) {
                }
            }
        });

        tv_unlimited_exe_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    freeScriptConfig.setStopExeConditionCode(1);
                    updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,1);
                } catch (Throwable t) {
                }
            }
        });

        iv_total_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    freeScriptConfig.setStopExeConditionCode(2);
                    updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,2);
                } catch (Throwable t) {
                }
            }
        });

        tv_total_time_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    freeScriptConfig.setStopExeConditionCode(2);
                    updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,2);
                } catch (Throwable t) {
                }
            }
        });

        iv_cycles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    freeScriptConfig.setStopExeConditionCode(3);
                    updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,3);
                } catch (Throwable t) {
                }
            }
        });

        tv_tv_cycles_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    freeScriptConfig.setStopExeConditionCode(3);
                    updateButtonSelection(iv_unlimited_exe, iv_total_time, iv_cycles,3);
                } catch (Throwable t) {
                }
            }
        });

        ll_anti_detection_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The checkbox image follows the stored flag, not the drawable, so the icon
                    // and the config stay in step when tapped repeatedly.
                    boolean antiDetectionSettings = freeScriptConfig.isAntiDetectionSettings();
                    if(antiDetectionSettings == true){
                        iv_anti_detection_settings.setImageDrawable(context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_000));
                        freeScriptConfig.setAntiDetectionSettings(false);
                    }else{
                        iv_anti_detection_settings.setImageDrawable(context.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
                        freeScriptConfig.setAntiDetectionSettings(true);
                    }
                    LogUtils.logTagged("AccessibilityTestService","是否启用反检测设置 " +!antiDetectionSettings);
                } catch (Throwable t) {
                }
            }
        });

        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String configName = tv_config_name.getText().toString().trim();
                    // The stop condition is read back from the config rather than the local field,
                    // because the selector listeners write only to freeScriptConfig.
                    stopExeCondition = freeScriptConfig.getStopExeConditionCode();
                    if(2 == stopExeCondition){

                    } else if(3 == stopExeCondition){
                        String trim = et_cycles.getText().toString().trim();
                        if(TextFormatter.isNotBlank(trim)){
                            long cyclesNum = Long.parseLong(trim);
                            freeScriptConfig.setCyclesNum(cyclesNum);
                        }
                    }
                    if(TextFormatter.isNotBlank(configName)){
                        freeScriptConfig.setName(configName);
                    }
                    // The total time is kept for every stop condition; the script keeps its own
                    // interval unit.
                    freeScriptConfig.setTotalTimeNum(totalTimeNum);
                    if(TextFormatter.isNotNull(freeScriptConfig)){
                        try {
                            AutoClickApplication.getInstance().updateFreeScriptConfig(freeScriptConfig);
                        }catch (Throwable t){
                            t.printStackTrace();
                        }
                    }
                    try {
                        com.calrono.jess.arms.utils.g.A(context, popupView);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // This runs only after the save attempt, so a failed save still closes the
                    // dialog; a parse error above never reaches it.
                    removeOverlay(context, "key_free_script_config_view_code");
                    AutoClickApplication.getInstance().recordEvent("save_config_multi", "save_config_multi", "多点模式-保存配置 ", AccessibilityTestService.class.getName(), 1,"多点模式-保存配置");

                } catch (Throwable t) {
                }
            }
        });

    }

    /**
     * Only one toast overlay exists at a time; while one is cached, a new call is ignored, text
     * included.
     */
    private AccessibilityTestService showToastWindow(String text, boolean isHasAutoClose) throws Throwable {
        // Below API 23 no overlay is added and the call returns quietly.
        if (Build.VERSION.SDK_INT >= 23) {
            View toastView = getCachedView("key_toast_msg_view_code");
            if (TextFormatter.isNull(toastView)) {
                LogUtils.logTagged("AccessibilityTestService", "展示 showToastMsgWindow ");
                toastView = inflateToastView(this);
                WindowManager.LayoutParams params = createLayoutParams();
                int toastWidth = DisplayUtils.dpToPx(250.0F);
                params.width = toastWidth;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.gravity = Gravity.CENTER;
                bindToastView(toastView, text, isHasAutoClose);
                windowManager.addView(toastView, params);
                cacheView("key_toast_msg_view_code", toastView);
                isFloatingShown = false;
                // When isHasAutoClose is false, message 28 is posted to close the toast after two
                // seconds; when true, the toast stays until closed elsewhere.
                if (isHasAutoClose) {
                } else {
                    // close the toast after two seconds
                    uiHandler.sendEmptyMessageDelayed(28, 2000);
                }
            } else {
                LogUtils.logTagged("AccessibilityTestService", "已经展示 showToastMsgWindow ");
            }
        }
        return this;
    }

    public void scrollHourTo(int position) {
        // hour 24 wraps around to the first row
        if(position==24||position<0){
            position = 0;
        }else if(position>hourAdapter.getItemCount()-1){
            position=hourAdapter.getItemCount()-1;
        }
        hourList.scrollToPosition(position);
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-digit text; the callers in
     * parseTimeText pass only matched digits.
     */
    public void scrollHourToText(String time_text) {
        scrollHourTo(Integer.parseInt(time_text));
    }

    public void scrollMinuteTo(int position) {
        if(position<0){
            position = 0;
        }else if(position>minuteAdapter.getItemCount()-1){
            position=minuteAdapter.getItemCount()-1;
        }
        minuteList.scrollToPosition(position);
    }

    public void scrollMinuteToText(String time_text) {
        scrollMinuteTo(Integer.parseInt(time_text));
    }

    public void scheduleRefresh() {
        handler.postDelayed(delayedTask, 1000);
    }

    public void cancelRefresh() {
        handler.removeCallbacks(delayedTask);
    }

    public void updateSinglePointView(View playPauseButton, WindowManager.LayoutParams params) {
        try {
            LogUtils.logTagged("AccessibilityTestService","单点模式-，更新单点模式-点view的事件穿透");
            AutoClickApplication.getInstance().recordEvent("update_single_point","update_single_point","单点模式-，更新单点模式-点view的事件穿透",
                    AccessibilityTestService.class.getName(), 1,"单点模式-，更新单点模式-点view的事件穿透");
            if (TextFormatter.isNotNull(windowManager) && TextFormatter.isNotNull(playPauseButton) && TextFormatter.isNotNull(params)) {
                if (ModeManager.getInstance().isSinglePointPlayStatus()) {
                    // While a single-point run plays, the button lets touches pass through so the
                    // simulated taps reach the app below it.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    LogUtils.logTagged("AccessibilityTestService","单点模式-配置执行中，设置事件穿透到下层view");
                } else {
                    // When paused, the button takes its own touches again but does not take focus,
                    // so touches outside it still reach other windows.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    LogUtils.logTagged("AccessibilityTestService","单点模式-配置暂停执行，设置事件自己处理");
                }
                windowManager.updateViewLayout(playPauseButton, params);
            }
        } catch (Throwable t) {
            AutoClickApplication.getInstance().recordEvent("update_single_point_error","update_single_point_error","单点模式-，更新单点显示异常 ",
                    AccessibilityTestService.class.getName(), 3,StackTraceUtils.getStackTraceString(t));
        }
    }

    public void snapToEdge(MotionEvent event, View playPauseButton, WindowManager.LayoutParams params) {
        // screenWidth and screenHeight are static and must be measured before this runs.
        Point screenSize = new Point(screenWidth / 2, screenHeight / 2);

        float x = 0, y = 0;
        if (event != null) {
            x = event.getRawX();
            y = event.getRawY();
        }

        // event is dereferenced here even when it is null, so a null event throws despite the
        // check above.
        if (Math.abs(event.getRawX()) > screenWidth / 2) {
            snapToRight(playPauseButton, params);
        } else {
            snapToLeft(playPauseButton, params);
        }
    }

    public void scrollSecondTo(int position) {

        if(position<0){
            position = 0;
        }else if(position>stepAdapter.getItemCount()-1){
            position=stepAdapter.getItemCount()-1;
        }
        secondList.scrollToPosition(position);
    }

    public void scrollSecondToText(String time_text) {
        scrollSecondTo(Integer.parseInt(time_text));
    }

    public void performMultiClick(int posX, int posY,String hctbClickVision) {
        LogUtils.logTagged("AccessibilityTestService", "多点模式-执行模拟点击   " + posX + "," + posY+" 模式 "+hctbClickVision);
        // The same offset is added to both axes before the tap is sent.
        int modeOffset = getModeOffset(hctbClickVision);
        this.accessOperator.clickAtWithMode(posX + modeOffset, posY + modeOffset,hctbClickVision);
    }

    public void performTap(int posX, int posY) {
        this.accessOperator.clickAt(posX, posY);
    }

    public void performSingleClick(int posX, int posY,String hctbClickVision) {
        LogUtils.logTagged("AccessibilityTestService", "单点模式-执行模拟点击   " + posX + "," + posY+" 模式 "+hctbClickVision);
        int modeOffset = getModeOffset(hctbClickVision);
        this.accessOperator.clickAtWithMode(posX + modeOffset, posY + modeOffset,hctbClickVision);
    }

    // accepts "HHmmss" or "HH:mm:ss"
    public void parseTimeText(String time_text) {
        if (time_text.matches("\\d{6}")) {
            scrollHourToText(time_text.substring(0, 2));
            scrollMinuteToText(time_text.substring(2, 4));
            scrollSecondToText(time_text.substring(4, 6));
        } else if (time_text.matches("\\d{2}:\\d{2}:\\d{2}")) {
            scrollHourToText(time_text.substring(0, 2));
            scrollMinuteToText(time_text.substring(3, 5));
            scrollSecondToText(time_text.substring(6, 8));
        }
    }

    public void showMsgCommView(String titleMsg, String showMsg) throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            View msgCommView = getCachedView("key_msg_commview_code");
            if (TextFormatter.isNull(msgCommView)) {
                LogUtils.logTagged("AccessibilityTestService", "展示 getMsgCommView ");
                msgCommView = OverlayViewFactory.getInstance().createMsgCommView(this);
                WindowManager.LayoutParams params = createLayoutParams();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                // With flags set to 0, this full-screen dialog takes focus and all touches until
                // it is removed.
                params.flags = 0;
                params.gravity = Gravity.CENTER;
                bindMessageDialog(msgCommView, titleMsg, showMsg);
                windowManager.addView(msgCommView, params);
                cacheView("key_msg_commview_code", msgCommView);
            } else {
                LogUtils.logTagged("AccessibilityTestService", "已经展示 getMsgCommView ");
            }
        }
    }

    public StateListener getStateListener() {
        return callback;
    }

    public void setStateListener(StateListener stateListener) {
        callback = stateListener;
    }

    public void showExeIndicator() throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View utilView = getCachedView("key_exe_indicator_view_code");
            if (TextFormatter.isNull(utilView)) {
                utilView = OverlayViewFactory.getInstance().createExeIndicatorView(this);
                bindUtilViews(utilView);
                WindowManager.LayoutParams params = createLayoutParams();
                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // On a 1080-pixel-wide screen this is 1080 / 3 * 2 + 100 = 820, which matches the
                // 820 subtracted when centering x below.
                params.width = screenWidth / 3 * 2+100;
                params.height = 150;
                // For a 1080-pixel screen x = (1080 - 820) / 2 = 130; on screens narrower than 820
                // pixels x becomes negative.
                params.x = (screenWidth - 820) / 2;
                params.y = 300;
                windowManager.addView(utilView, params);
                cacheView("key_exe_indicator_view_code", utilView);
                utilView.setOnTouchListener(this.new FloatingDragListener(params));
                isFloatingShown = false;
            }
        }
    }

    public void showUtilBar(String scriptCode) throws Throwable {
        // The application's clickCount field is overwritten here, before the script config loads,
        // so it is set even when loading fails.
        AutoClickApplication.getInstance().clickCount = 2003;
        FreeScriptModeConfig freeScriptModeConfig = null;
        try {
            // If loading fails, the catch leaves freeScriptConfig as it was, and the toolbar is
            // still shown.
            freeScriptModeConfig = AutoClickApplication.getInstance().loadFreeScriptConfig(scriptCode);
            this.freeScriptConfig = freeScriptModeConfig;
            this.scriptCode = freeScriptModeConfig.getCode();
        } catch (Throwable t) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View minimizeView = getCachedView("key_util_minimize_view_code");
            View utilView = getCachedView("key_util_view_code");
            // The toolbar is shown only when neither the full bar nor its minimized form is
            // cached, so two copies never exist together.
            if (TextFormatter.isNull(minimizeView) && TextFormatter.isNull(utilView)) {
                utilView = OverlayViewFactory.getInstance().createUtilView(this);
                bindControlButtons(utilView);
                WindowManager.LayoutParams params = createLayoutParams();
                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.x = 100;
                params.gravity = Gravity.LEFT | Gravity.CENTER;
                windowManager.addView(utilView, params);
                cacheView("key_util_view_code", utilView);
                utilView.setOnTouchListener(this.new FloatingDragListener(params));
                isFreeShown = true;
                isFloatingShown = false;
                AutoClickApplication.getInstance().recordEvent("ats_show_swindow","ats_show_swindow","自由模式-显示悬浮工具栏-通用模式",
                        AccessibilityTestService.class.getName(), 1,"自由模式-显示悬浮工具栏-通用模式");
                // Free mode is initialised only when a new toolbar is added; a repeated call
                // leaves the mode state as it is.
                ModeManager.getInstance().initFreeMode();
            }
        }
    }

    /**
     * Returns null for any key with no cached overlay; callers take null to mean the overlay is
     * not showing.
     */
    public View getCachedView(String key) {
        return viewCache.get(key);
    }

    public void showSettings() throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View utilView = getCachedView("key_free_script_config_view_code");
            if (TextFormatter.isNull(utilView)) {
                utilView = OverlayViewFactory.getInstance().createFreeScriptConfigView(this);
                WindowManager.LayoutParams params = createLayoutParams();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = 0;
                params.gravity = Gravity.CENTER;
                // The views are bound before addView, so the dialog is shown already filled in
                // from freeScriptConfig.
                bindConfigView(utilView);
                windowManager.addView(utilView, params);
                cacheView("key_free_script_config_view_code", utilView);
            }
        }
    }
    private WindowManager.LayoutParams layoutParams;
    private int currentIndex;
    static int stateCode;
    long lastTime;
    long lastClickTime;
    private int selectedIndex;
    private int pointIndex;
    private int recordingViewX;
    private int recordingViewY;
    private PickerAdapter pickerAdapter;
    private ImageView playIcon;
    private ImageView settingsIcon;
    private TextView repeatText;
    private View recordingDrawView;

    public void showFreeScriptList(List<FreeScriptModeConfig> list) throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            View floatingView = null;
            // Each overlay is added once for each cache key. A second call does nothing while the
            // view is still cached.
            if (TextFormatter.isNull(getCachedView("key_free_script_list_view_code"))) {
                floatingView = OverlayViewFactory.getInstance().createFreeScriptListView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                // -1 is MATCH_PARENT and gravity 17 is CENTER. With flags 0 the window takes focus
                // and blocks touches to the apps beneath it.
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags = 0;
                layoutParams.gravity = 17;
                // The list is bound before addView, so the window appears already filled.
                setupScriptList(floatingView, list);
                windowManager.addView(floatingView, layoutParams);
                // The view must be cached under this key, or removeOverlay and the duplicate check
                // can't find it.
                cacheView("key_free_script_list_view_code", floatingView);
            }
        }
    }

    public void removeOverlay(@NonNull Context context, String key) {
        try {
            // 检查VIEW缓存
            View view = getCachedView(key);
            // A key with no cached view is ignored. If removeView throws, the cache entry is kept.
            if (view != null) {
                // 如果在缓存中找到VIEW，则尝试移除VIEW
                try {
                    // 尝试从窗口管理器中移除VIEW
                    windowManager.removeView(view);
                    removeViewCache(key);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
        }
    }

    public void showMinimizeView() throws Throwable {
        // The minimize view is not shown while free mode is on screen.
        if (!isFreeShown) {
            if (Build.VERSION.SDK_INT >= 23 && TextFormatter.isNull(getCachedView("key_util_minimize_view_code"))) {
                View minimizeView = createMinimizeView(context);
                minimizeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            onMinimizeClick();
                        } catch (Throwable throwable) {
                        }
                    }
                });
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                // Touches outside the small window go to the app below, and the window never takes
                // focus.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                // 设置靠左显示
                currentIndex = 300;
                layoutParams.x = 0;
                layoutParams.y = 300;
                // 宽度为300的1/3，高度为300的1/2
                layoutParams.width = currentIndex / 3;
                layoutParams.height = currentIndex / 2;
                minimizeView.setBackgroundResource(R.drawable.bg_dark_r8_minimize_r);
                windowManager.addView(minimizeView, layoutParams);
                cacheView("key_util_minimize_view_code", minimizeView);
                // Dragging moves this LayoutParams object. A short tap falls through to the click
                // listener above.
                minimizeView.setOnTouchListener(new OverlayDragListener(layoutParams));
                // The minimize view replaces the floating panel, so the flags are switched in the
                // opposite way.
                isMinimizeShown = true;
                isFloatingShown = false;
            }
        }
    }

    public void showMultiScriptConfigView() throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            View floatingView = null;
            if (TextFormatter.isNull(getCachedView("key_multi_script_config_view_code"))) {
                floatingView = OverlayViewFactory.getInstance().createMultiScriptConfigView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags =  0;
                layoutParams.gravity = 17;
                bindMultiScriptConfigView(floatingView);
                windowManager.addView(floatingView, layoutParams);
                cacheView("key_multi_script_config_view_code", floatingView);
            }
        }
    }

    public void showMultiPointSettingView(MultiPoint multiPoint) {
        if (Build.VERSION.SDK_INT >= 23) {
            View floatingView = null;
            if (TextFormatter.isNull(getCachedView("key_multi_config_setting_view_code"))) {
                floatingView = OverlayViewFactory.getInstance().createMultiConfigSettingView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags =  0;
                layoutParams.gravity = 17;
                setupMultiPointSettingView(floatingView, multiPoint);
                windowManager.addView(floatingView, layoutParams);
                cacheView("key_multi_config_setting_view_code", floatingView);
                LogUtils.logTagged(TAG, "显示多点模式-单个点设置编辑view");
            }
        }
    }

    /**
     * This only logs the source package, which can be null for some events.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // 获取事件的包名
        LogUtils.logTagged(TAG, "pkgName=" + event.getPackageName());

        event.getEventType();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕方向变化
        LogUtils.logTagged(TAG, "手机屏幕方向发生变化");
        // Any orientation other than landscape, including undefined, is recorded as portrait (2).
        // Landscape is 1.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            LogUtils.logTagged(TAG, "isLandscape 横屏 1");
            updateOrientationText(getString(R.string.landscape_str));
            AutoClickApplication.getInstance().currentOrientation = 1;
        } else {
            // 当前为竖屏
            LogUtils.logTagged(TAG, "isLandscape 竖屏 2");
            AutoClickApplication.getInstance().currentOrientation = 2;
            updateOrientationText(getString(R.string.portrait_str));
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDatabase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskObserver != null) {
            LiveEventBus.get("suspension_window_task_action", SWindowTask.class).removeObserver(taskObserver);
        }
        LogUtils.logInfo("wdddd  服务销毁了，无法继续操作------------");
    }

    @Override
    public void onInterrupt() {
        LogUtils.logTagged(TAG, "wdddd  服务中断了，无法继续操作------------");
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        LogUtils.logTagged(TAG, "onServiceConnected");
        // The context must be set before the view factory is initialised and the windows are
        // built, because later overlay code reads it.
        context = this;
        OverlayViewFactory.getInstance().init(context);
        try {
            // The window and the floating view are set up in separate try blocks, so a failure in
            // one does not stop the other, and the listeners are still set up.
            initWindowManager();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            initAccessOperator();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        observeTaskEvents();
        AutoClickApplication.getInstance().clickCount = 2003;
        // Logged last: getServiceInfo() is null without a system connection, and the bus
        // subscription above must not depend on this line.
        timber.log.Timber.d("notificationTimeout" + getServiceInfo().notificationTimeout);
    }

    public void showRecordSaveView() throws Throwable {
        // The click count is set to 2003 here, as in onServiceConnected.
        AutoClickApplication.getInstance().clickCount = 2003;
        if (Build.VERSION.SDK_INT >= 23) {
            View view = null;
            if (TextFormatter.isNull(getCachedView("key_record_save_view_code"))) {
                view = createRecordSaveView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags =  0;
                // This overlay is placed from the top-left and shifted down by 300 px, not
                // centered.
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                layoutParams.y = 300;   // 整体向上或者向下移动的参数

                setupRecordSaveView(view);
                windowManager.addView(view, layoutParams);
                cacheView("key_record_save_view_code", view);
                isFloatingShown = false;
            }
        }
    }

    public void removeAllOverlays() {
        // 遍历缓存中的所有VIEW
        try {
            // Each overlay is removed from the window manager and its key is dropped from the
            // cache.
            for (Map.Entry<String, View> entry : new HashMap<>(viewCache).entrySet()) {
                System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());

                String key = entry.getKey();
                removeOverlay(context, key);
                removeViewCache(key);
            }
        } catch (Throwable e) {
        }
    }

    public void showRecordingDrawView(boolean touchThrough) throws Throwable {
        if (Build.VERSION.SDK_INT >= 23 && TextFormatter.isNull(getCachedView("key_recording_draw_view_code"))) {
            recordingDrawView = OverlayViewFactory.getInstance().createRecordingDrawView(this);
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            // 触摸穿透时只设 FLAG_NOT_TOUCHABLE
            if (touchThrough) {
                // 16 is FLAG_NOT_TOUCHABLE, so touches pass through the full-screen drawing layer
                // to the app below it.
                layoutParams.flags = 16;
            } else {
                // 40 is FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL. The layer takes touches inside
                // its bounds and never takes key focus.
                layoutParams.flags = 40;
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
            // The screen width is kept in currentIndex. It is read from screenSize, so initWindowManager
            // must have set it first.
            currentIndex = screenSize.x;
            layoutParams.x = 0;
            layoutParams.y = 0;
            windowManager.addView(recordingDrawView, layoutParams);
            cacheView("key_recording_draw_view_code", recordingDrawView);
            // The floating flag marks the recording overlays as shown.
            isFloatingShown = true;
        }
    }

    public void removeOtherOverlays(String keepKey) {
        // 移除除 keepKey 以外的所有悬浮VIEW
        try {
            for (Map.Entry<String, View> entry : new HashMap<>(viewCache).entrySet()) {
                System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());

                String key = entry.getKey();
                // Only the overlay under keepKey stays. A null keepKey matches nothing, so every
                // overlay is removed.
                if (!key.equals(keepKey)) {
                    removeOverlay(context, key);
                    removeViewCache(key);
                }
            }
        } catch (Throwable e) {
        }
    }

    public void showUtilRecordingView() throws Throwable {
        if (Build.VERSION.SDK_INT >= 23 && TextFormatter.isNull(getCachedView("key_util_recording_view_code"))) {
            View view = OverlayViewFactory.getInstance().createUtilRecordingView(this);
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            // The window is not focusable, and touches outside it still reach other windows.
            layoutParams.flags = 40;
            // -2 is WRAP_CONTENT, so the window is as large as the recording toolbar.
            layoutParams.width = -2;
            layoutParams.height = -2;
            // 有记录的位置则沿用，否则使用默认位置
            if (recordingViewX > 0 || recordingViewY > 0) {
                layoutParams.x = recordingViewX;
                layoutParams.y = recordingViewY;
            } else {
                layoutParams.x = 150;
                layoutParams.y = 150;
            }
            setupUtilRecordingView(view);
            windowManager.addView(view, layoutParams);
            cacheView("key_util_recording_view_code", view);
            view.setOnTouchListener(new RecordingViewTouchListener(layoutParams));
            isFloatingShown = true;
        }
    }

    public void showMultiScriptList(List<MultiScriptModeConfig> list) throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            View floatingView = null;
            if (TextFormatter.isNull(getCachedView("key_multi_script_list_view_code"))) {
                floatingView = OverlayViewFactory.getInstance().createMultiScriptListView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags = 0;
                layoutParams.gravity = 17;
                setupMultiScriptList(floatingView, list);
                windowManager.addView(floatingView, layoutParams);
                cacheView("key_multi_script_list_view_code", floatingView);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupLayout(FrameLayout overlayView, WindowManager.LayoutParams layoutParams) {
    }

    public void showSingleConfigView() throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            View floatingView = null;
            if (TextFormatter.isNull(getCachedView("key_single_config_setting_view_code"))) {
                floatingView = OverlayViewFactory.getInstance().createSingleConfigSettingView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags =  0;
                layoutParams.gravity = 17;
                setupSinglePointView(floatingView);
                windowManager.addView(floatingView, layoutParams);
                cacheView("key_single_config_setting_view_code", floatingView);
            }
        }
    }

    public void showTimeSelectView(final OnPointPickListener onPointPickListener) throws Throwable {
        if (Build.VERSION.SDK_INT >= 23) {
            View floatingView = null;
            if (TextFormatter.isNull(getCachedView("key_time_select_view_code"))) {
                floatingView = OverlayViewFactory.getInstance().createTimeSelectView(this);
                WindowManager.LayoutParams layoutParams = createLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.flags = 0;
                layoutParams.gravity = 17;
                setupTimeSelectView(floatingView, onPointPickListener);
                windowManager.addView(floatingView, layoutParams);
                cacheView("key_time_select_view_code", floatingView);
            }
        }
    }
    // 悬浮窗布局参数：无障碍服务自己的悬浮层，不需要悬浮窗权限；调用方再设置大小、位置和 flags
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    // 单点模式的悬浮工具栏：关闭、设置、播放/暂停、最小化
    private void setupSingleUtilView(View view) {
        indicatorIcon = view.findViewById(R.id.iv_close);
        addIcon = view.findViewById(R.id.iv_setting);
        pauseIcon = view.findViewById(R.id.iv_playback);
        floatView = view.findViewById(R.id.iv_recording);
        indicatorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gestureCount = 2;
                resetSinglePointState(pauseIcon);
                uiHandler.sendEmptyMessageDelayed(31, 200);
            }
        });
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showSingleConfigView();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        pauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ModeManager.getInstance().isSinglePointPlayStatus()) {
                    LogUtils.logTagged(TAG, "单点模式-暂停");
                    gestureCount = 2;
                    resetSinglePointState(pauseIcon);
                } else {
                    LogUtils.logTagged(TAG, "单点模式-开始执行");
                    ModeManager.getInstance().initSinglePointMode();
                    ModeManager.getInstance().setSinglePointPlayStatus(true);
                    ModeManager.getInstance().saveSinglePointTaskStartTime();
                    pauseIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_pause_playback));
                    // 执行中坐标点不可触摸，模拟点击才能落到下层应用
                    updateSinglePointView(singlePointView, overlayParams);
                    AutoClickApplication.getInstance().recordEvent("exe_script_single", "exe_script_single", "单点模式-执行配置 ", AccessibilityTestService.class.getName(), 1, "单点模式-执行配置");
                    uiHandler.sendEmptyMessage(32);
                }
            }
        });
        View minimizeButton = view.findViewById(R.id.iv_minimize);
        if (minimizeButton != null) {
            minimizeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiHandler.sendEmptyMessage(35);
                }
            });
        }
    }

    // 单点模式停止执行：播放按钮还原，坐标点恢复可拖动；正在执行的一次运行由消息 34 上报
    private void resetSinglePointState(ImageView playButton) {
        boolean wasPlaying = ModeManager.getInstance().isSinglePointPlayStatus();
        ModeManager.getInstance().setSinglePointPlayStatus(false);
        if (TextFormatter.isNotNull(playButton)) {
            playButton.setImageDrawable(context.getDrawable(R.mipmap.ic_playback));
        }
        updateSinglePointView(singlePointView, overlayParams);
        if (wasPlaying) {
            uiHandler.sendEmptyMessage(34);
        }
    }

    // showPlayingState 的反操作：多点模式停止执行，按钮恢复可用
    private void resetMultiPointState(ImageView playButton) throws Throwable {
        ModeManager.getInstance().setMultipointPlayStatus(false);
        if (TextFormatter.isNotNull(playButton)) {
            playButton.setImageDrawable(context.getDrawable(R.mipmap.ic_playback));
        }
        if (TextFormatter.isNotNull(clearButton)) {
            clearButton.setEnabled(true);
            clearButton.setImageDrawable(context.getDrawable(R.mipmap.ic_baseline_clear_24));
        }
        if (TextFormatter.isNotNull(editIcon)) {
            editIcon.setEnabled(true);
            editIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_tool_setting));
        }
        if (TextFormatter.isNotNull(addImage)) {
            addImage.setEnabled(true);
            addImage.setImageDrawable(context.getDrawable(R.mipmap.ic_add_p));
        }
        if (TextFormatter.isNotNull(deleteIcon)) {
            deleteIcon.setEnabled(true);
            deleteIcon.setImageDrawable(context.getDrawable(R.mipmap.id_reduce_p));
        }
    }

    // 移除当前多点脚本的所有坐标点 view（最小化、切换脚本时）
    private void resetMultiScriptState() {
        if (TextFormatter.isNotNull(multiScriptConfig) && TextFormatter.isListNotEmpty(multiScriptConfig.getMultiPointList())) {
            for (MultiPoint point : multiScriptConfig.getMultiPointList()) {
                removeOverlay(context, "key_single_point_view_code" + point.getMultiPointNo());
            }
        }
    }

    // 自由模式配置名称编辑框
    private void showConfigNameDialog(TextView textView) throws Throwable {
        if (TextFormatter.isNull(getCachedView("key_multi_edit_config_name_view_code"))) {
            View view = OverlayViewFactory.getInstance().createCommonMsgDialogView(this);
            bindConfigNameDialog(view, textView);
            addConfigNameView(view);
        }
    }

    // 多点模式配置名称编辑框
    private void editConfigName(TextView textView) throws Throwable {
        if (TextFormatter.isNull(getCachedView("key_multi_edit_config_name_view_code"))) {
            View view = OverlayViewFactory.getInstance().createCommonMsgDialogView(this);
            showEditConfigNameDialog(view, textView);
            addConfigNameView(view);
        }
    }

    private void addConfigNameView(View view) {
        WindowManager.LayoutParams layoutParams = createLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.flags = 0;
        layoutParams.gravity = 17;
        windowManager.addView(view, layoutParams);
        cacheView("key_multi_edit_config_name_view_code", view);
    }

    // 回放前每一步的倒计时，每秒刷新剩余时间（消息 22）
    private void startCountDown(long duration) {
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                lastEventTime = millisUntilFinished;
                uiHandler.sendEmptyMessage(22);
            }

            @Override
            public void onFinish() {
                lastEventTime = 0;
                uiHandler.sendEmptyMessage(22);
            }
        };
    }

    private View createReplayView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_replay_script_view, null);
    }

    private View createTaskSuccessView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_replay_task_success, null);
    }

    private View inflateToastView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_toast_msg, null);
    }

    private View createMinimizeView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_swindows_util_minimize, null);
    }

    private View createRecordSaveView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_record_save_view, null);
    }

    // 回放脚本列表：选中脚本后回放（消息 5），取消则回到工具栏（消息 17）
    private void setupReplayView(View view) {
        ListView scriptList = view.findViewById(R.id.lv_script);
        ScriptListAdapter adapter = new ScriptListAdapter(context, freeScriptConfigs, R.layout.layout_mult_script_list_item);
        scriptList.setAdapter(adapter);
        scriptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                freeScriptConfig = freeScriptConfigs.get(position);
                scriptCode = freeScriptConfig.getCode();
            }
        });
        view.findViewById(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOverlay(context, "key_replay_script_view_code");
                uiHandler.sendEmptyMessageDelayed(5, 100);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.sendEmptyMessage(17);
            }
        });
    }

    // 回放完成窗口：显示耗时，关闭或确认后回到工具栏（消息 23）
    private void setupTaskSuccessView(View view) {
        TextView timeText = view.findViewById(R.id.tv_time_consuming);
        long start = ModeManager.getInstance().getFreeTaskStartTime();
        long end = ModeManager.getInstance().getFreeTaskEndTime();
        if (start > 0 && end > start) {
            timeText.setText(DateUtils2.formatDuration(end - start));
        }
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.sendEmptyMessage(23);
            }
        };
        view.findViewById(R.id.iv_close).setOnClickListener(closeListener);
        view.findViewById(R.id.tv_confirm).setOnClickListener(closeListener);
    }

    // 提示窗口：显示消息，关闭按钮移除（消息 28）
    private void bindToastView(View view, String message, boolean showButtons) {
        ((TextView) view.findViewById(R.id.tv_msg)).setText(message);
        view.findViewById(R.id.ll_function_btn).setVisibility(showButtons ? View.VISIBLE : View.GONE);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.sendEmptyMessage(28);
            }
        };
        view.findViewById(R.id.iv_close).setOnClickListener(closeListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(closeListener);
        view.findViewById(R.id.tv_confirm).setOnClickListener(closeListener);
    }

    // 最小化标签被点击：恢复工具栏
    private void onMinimizeClick() {
        uiHandler.sendEmptyMessage(8);
    }

    // 最小化标签贴左边
    private void snapToLeft(View view, WindowManager.LayoutParams params) {
        params.x = 0;
        view.setBackgroundResource(R.drawable.bg_dark_r8_minimize_r);
        ((ImageView) view.findViewById(R.id.iv_minimize_instructions)).setImageDrawable(context.getDrawable(R.drawable.ic_baseline_chevron_right_24));
        windowManager.updateViewLayout(view, params);
    }

    // 最小化标签贴右边
    private void snapToRight(View view, WindowManager.LayoutParams params) {
        params.x = screenWidth - params.width;
        view.setBackgroundResource(R.drawable.bg_dark_r8_g_minimize_l);
        ((ImageView) view.findViewById(R.id.iv_minimize_instructions)).setImageDrawable(context.getDrawable(R.drawable.ic_baseline_chevron_left_24));
        windowManager.updateViewLayout(view, params);
    }

    // 录制工具栏：显示录制时长，停止按钮结束录制（消息 10）
    private void setupUtilRecordingView(View view) {
        recordTimeView = view.findViewById(R.id.tv_timing_lz);
        view.findViewById(R.id.iv_shop_recording).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.sendEmptyMessage(10);
            }
        });
    }

    // 单点模式设置：间隔、时间单位、结束条件、反检测，确认后保存
    private void setupSinglePointView(final View view) throws Throwable {
        final SinglePointModeConfig config = AutoClickApplication.getInstance().getSinglePointConfig();
        final EditText etIntervals = view.findViewById(R.id.et_intervals);
        final EditText etCycles = view.findViewById(R.id.et_cycles);
        final ImageView ivUnlimitedExe = view.findViewById(R.id.iv_unlimited_exe);
        final ImageView ivTotalTime = view.findViewById(R.id.iv_total_time);
        final ImageView ivCycles = view.findViewById(R.id.iv_cycles);
        final ImageView ivAntiDetection = view.findViewById(R.id.iv_anti_detection_settings);
        final TextView tvTotalTimeValue = view.findViewById(R.id.tv_total_time_num);
        Spinner spinner = view.findViewById(R.id.achievement_spinner_acs);
        final List<String> timeUnitNames = ModeManager.getInstance().getTimeUnitNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeUnitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                config.setTimeUnitCode(position + 1);
                config.setTimeUnitName(timeUnitNames.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setSelection(config.getTimeUnitCode() - 1);
        etIntervals.setText(String.valueOf(config.getIntervals()));
        etCycles.setText(String.valueOf(config.getCyclesNum()));
        totalTimeNum = config.getTotalTimeNum();
        tvTotalTimeValue.setText(totalTimeNum > 0 ? DateUtils2.formatDuration(totalTimeNum * 1000) : "00:00:00");
        updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, config.getStopExeConditionCode());
        ivAntiDetection.setImageDrawable(context.getDrawable(config.isAntiDetectionSettings() ? R.drawable.abc_btn_check_to_on_mtrl_015 : R.drawable.abc_btn_check_to_on_mtrl_000));
        View.OnClickListener conditionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long code = v == ivUnlimitedExe ? 1 : (v == ivTotalTime ? 2 : 3);
                config.setStopExeConditionCode(code);
                try {
                    updateButtonSelection(ivUnlimitedExe, ivTotalTime, ivCycles, code);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };
        ivUnlimitedExe.setOnClickListener(conditionListener);
        ivTotalTime.setOnClickListener(conditionListener);
        ivCycles.setOnClickListener(conditionListener);
        ivAntiDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.setAntiDetectionSettings(!config.isAntiDetectionSettings());
                ivAntiDetection.setImageDrawable(context.getDrawable(config.isAntiDetectionSettings() ? R.drawable.abc_btn_check_to_on_mtrl_015 : R.drawable.abc_btn_check_to_on_mtrl_000));
            }
        });
        tvTotalTimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showTimeSelectView(new OnPointPickListener() {
                        @Override
                        public void onTimeSet(int hour, int minute, int second) {
                            totalTimeNum = hour * 60 * 60 + minute * 60 + second;
                            tvTotalTimeValue.setText(DateUtils2.formatDuration(totalTimeNum * 1000));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOverlay(context, "key_single_config_setting_view_code");
            }
        });
        view.findViewById(R.id.tv_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String intervals = etIntervals.getText().toString().trim();
                    if (TextFormatter.isNotBlank(intervals)) {
                        config.setIntervals(Long.parseLong(intervals));
                    }
                    String cycles = etCycles.getText().toString().trim();
                    if (TextFormatter.isNotBlank(cycles)) {
                        config.setCyclesNum(Long.parseLong(cycles));
                    }
                    config.setTotalTimeNum(totalTimeNum);
                    AutoClickApplication.getInstance().setSinglePointConfig(config);
                    AutoClickApplication.getInstance().recordEvent("save_config_single", "save_config_single", "单点模式-保存配置 ", AccessibilityTestService.class.getName(), 1, "单点模式-保存配置");
                } catch (Throwable e) {
                    AutoClickApplication.getInstance().recordEvent("save_config_single_error", "save_config_single_error", "单点模式-保存配置-异常 ", AccessibilityTestService.class.getName(), 3, StackTraceUtils.getStackTraceString(e));
                }
                removeOverlay(context, "key_single_config_setting_view_code");
            }
        });
    }

    // 时间选择：时、分、秒三个滚轮，确认后回调 onTimeSet
    private void setupTimeSelectView(View view, final OnPointPickListener listener) {
        hourList = view.findViewById(R.id.rv_time_hour);
        minuteList = view.findViewById(R.id.rv_time_minute);
        secondList = view.findViewById(R.id.rv_time_second);
        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String text = (i < 10 ? "0" : "") + i;
            if (i < 24) {
                hours.add(text);
            }
            minutes.add(text);
        }
        hourAdapter = new PickerAdapter(context);
        minuteAdapter = new PickerAdapter(context);
        stepAdapter = new PickerAdapter(context);
        hourAdapter.setItems(hours);
        minuteAdapter.setItems(minutes);
        stepAdapter.setItems(new ArrayList<>(minutes));
        hourLayoutManager = new PickerLayoutManager.Builder(context).build();
        minuteLayoutManager = new PickerLayoutManager.Builder(context).build();
        secondLayoutManager = new PickerLayoutManager.Builder(context).build();
        hourList.setLayoutManager(hourLayoutManager);
        minuteList.setLayoutManager(minuteLayoutManager);
        secondList.setLayoutManager(secondLayoutManager);
        hourList.setAdapter(hourAdapter);
        minuteList.setAdapter(minuteAdapter);
        secondList.setAdapter(stepAdapter);
        parseTimeText(DateUtils2.formatDuration(totalTimeNum * 1000));
        view.findViewById(R.id.tv_ui_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOverlay(context, "key_time_select_view_code");
                listener.onCancel();
            }
        });
        view.findViewById(R.id.tv_ui_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOverlay(context, "key_time_select_view_code");
                listener.onTimeSet(hourLayoutManager.getCurrentPosition(), minuteLayoutManager.getCurrentPosition(), secondLayoutManager.getCurrentPosition());
            }
        });
    }

    // 把模拟点击的坐标加上模式的偏移；调用方给出的已是坐标点的中心
    private int getModeOffset(String modeType) {
        return 0;
    }

    // 录制中或回放中重新显示画板：touchThrough 为 true 时或回放中触摸穿透
    private void updatePlayState(boolean touchThrough) throws Throwable {
        showRecordingDrawView(touchThrough || AutoClickApplication.getInstance().clickCount == 2002);
    }

    // 回放：显示执行指示器
    private void preparePlaybackViews() {
        try {
            showExeIndicator();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 回放：显示画板（MoveQuatoView 画出当前步骤并发出任务），开始每秒刷新
    private void startFreeRun() {
        try {
            showRecordingDrawView(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        cancelRefresh();
        scheduleRefresh();
    }

    // 回放：下一步，重新显示画板
    private void prepareNextStep() {
        try {
            showRecordingDrawView(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 读取脚本配置，步骤的完成标记清零（新一轮循环也由此重新读取）
    private void loadScript(String code) {
        try {
            freeScriptConfig = AutoClickApplication.getInstance().loadFreeScriptConfig(code);
            // A script not saved yet comes back as a new config with a new code: it keeps this one.
            freeScriptConfig.setCode(code);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private class OverlayDragListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams;

        public OverlayDragListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // 用于保存按钮的边界框
            Rect buttonBounds = new Rect();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On a press, both the "latest" pair and the "press" pair start at the same
                    // point, so the first move delta and the release distance are measured from
                    // here.
                    lastRawX = event.getRawX();
                    cornerX = event.getRawY();
                    // 记录按下时的坐标，用于松开时的阈值判断
                    cornerY = lastRawX;
                    downRawY = cornerX;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The deltas are measured from the previous move event, not from the press, so
                    // the window follows the finger step by step. The position is saved as an int
                    // after each step, so fractional pixels are dropped.
                    float dx = event.getRawX() - lastRawX;
                    float dy = event.getRawY() - cornerX;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    LogUtils.logTagged(TAG, "移动距离：dx=" + dx + "，dy=" + dy);
                    windowManager.updateViewLayout(view, layoutParams);
                    lastRawX = (int) event.getRawX();
                    cornerX = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 松手时再次计算移动距离
                    float lastMoveDx = Math.abs(event.getRawX() - cornerY);
                    float lastMoveDy = Math.abs(event.getRawY() - downRawY);
                    LogUtils.logTagged(TAG, "松开时，移动距离：lastMoveDx=" + lastMoveDx + ", lastMoveDy=" + lastMoveDy);

                    // 如果移动距离都小于阈值，认为是点击
                    if (lastMoveDx < 10 && lastMoveDy < 10) {
                        return false;
                    }
                    // 否则视为拖动，松开后靠边
                    snapToEdge(event, view, layoutParams);
                    enabled = true;
                    return true;
            }
            return false;
        }
    }

    private class MultiPointTouchListener implements View.OnTouchListener {
        // 定义触摸模式常量
        public static final int MODE_DRAG = 1;
        public static final int MODE_CLICK = 2;
        public static final int MODE_INIT = 3;
        private int lastX, lastY;

        /**
         * Distance in pixels a finger must move before a touch counts as a drag and not a tap.
         */
        private static final int DRAG_SLOP = 10; // 拖动阈值（单位：px）
        int downX = 1, downY = 1, moveX = 1, moveY = 1;

        private int touchMode = -1;

        WindowManager.LayoutParams layoutParams;
        private int index;
        View view;

        public MultiPointTouchListener(WindowManager.LayoutParams layoutParams, int index, View view) {
            this.layoutParams = layoutParams;
            this.index = index;
            this.view = view;
            this.touchMode = MODE_INIT;
            try {
                // The index is 1-based, so point n is at list position n-1. The size check stops a
                // mismatched index from reading past the list. An empty or null list leaves the
                // point without its view or params.
                if (TextFormatter.isListNotEmpty(multiScriptConfig.getMultiPointList()) && (index - 1) < (multiScriptConfig.getMultiPointList().size())) {
                    MultiPoint multiPoint = multiScriptConfig.getMultiPointList().get(index - 1);
                    if (TextFormatter.isNotNull(multiPoint)) {
                        // The point gets the same LayoutParams object that this listener changes,
                        // so later drags move the stored params too.
                        multiPoint.setLayoutParams(layoutParams);
                        multiPoint.setMultiPointView(view);
                    }
                }
            } catch (Throwable throwable) {

            }

        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        // A local coordinate of 0 is stored as 1. The down and move values
                        // therefore never hold 0, which matches the field defaults of 1.
                        downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                        downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();

                        // The move position starts at the press position, so a release with no
                        // move event stays a click.
                        moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                        moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                        touchMode = MODE_CLICK;
                        LogUtils.logTagged(TAG, "多点模式-ACTION_DOWN x " + lastX + " " + lastY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Points can't be dragged while a multipoint script is playing. Moves are
                        // ignored until it stops.
                        if (!ModeManager.getInstance().isMultipointPlaying()) {
                            moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                            moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                            // A drag starts only after the finger moves more than 10 px from the
                            // press on either axis. The X check uses DRAG_SLOP and the Y check
                            // uses the same value written as a literal. After that, every move
                            // shifts the window by the raw delta since the last event.
                            if ((Math.abs((moveX - downX)) > DRAG_SLOP) || ((Math.abs(moveY - downY)) > 10)) {
                                touchMode = MODE_DRAG;
                                int rawX = (int) event.getRawX();
                                int rawY = (int) event.getRawY();
                                int dX = rawX - lastX;
                                int dY = rawY - lastY;

                                lastX = rawX;
                                lastY = rawY;
                                layoutParams.x += dX;
                                layoutParams.y += dY;
                                windowManager.updateViewLayout(view, layoutParams);
                                LogUtils.logTagged(TAG, "滑动  " + layoutParams.x + " " + layoutParams.y);
                                // 如果滑动则不做其他操作

                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // While a script is playing, a release neither saves a position nor opens
                        // the settings view.
                        if (!ModeManager.getInstance().isMultipointPlaying()) {
                            LogUtils.logTagged(TAG, "多点模式-ACTION_UP ，" +
                                    (int) event.getRawX() + " " + (int) event.getRawY());
                            MultiPoint multiPoint = null;
                            try {
                                if (TextFormatter.isListNotEmpty(multiScriptConfig.getMultiPointList()) && (index - 1) < (multiScriptConfig.getMultiPointList().size())) {
                                    multiPoint = multiScriptConfig.getMultiPointList().get(index - 1);
                                }
                            } catch (Throwable throwable) {
                            }

                            // After a drag, the window's new x and y become the saved coordinates
                            // of the point. A tap opens that point's settings instead.
                            if (touchMode == MODE_DRAG) {
                                // 如果是拖动点了，则更新多点模式中的点
                                LogUtils.logTagged(TAG, "多点模式- 滑动事件 ，" +
                                        layoutParams.x + " " + layoutParams.y);
                                if (TextFormatter.isNotNull(multiPoint)) {
                                    multiPoint.setPointX(layoutParams.x);
                                    multiPoint.setPointY(layoutParams.y);
                                }
                            } else {
                                LogUtils.logTagged(TAG, "多点模式-点View 设置配置" + index);
                                if (TextFormatter.isNotNull(multiPoint)) {
                                    showMultiPointSettingView(multiPoint);
                                    AutoClickApplication.getInstance().recordEvent("update_point_config_multi",
                                            "update_point_config_multi",
                                            "多点模式-修复单个点配置 ",
                                            AccessibilityTestService.class.getName(),
                                            1,
                                            "多点模式-修复单个点配置");
                                } else {
                                    // If no point matches this index, a toast is shown instead of
                                    // the settings view.
                                    try {
                                        showToastWindow(context.getString(R.string.multi_mode_script_data_null), false);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            }

                        } else {
                            LogUtils.logTagged(TAG, "多点模式-脚本本执行中 点击");
                        }
                        break;
                }

                // 总是返回 true，表示已处理触摸事件
                return true;
            } catch (Throwable throwable) {

            }
            return true;

        }

    }

    //拖动悬浮窗，点击时发送消息 43
    private class FloatingDragListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public FloatingDragListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    // A down at a local coordinate that truncates to 0 (for example getX() of 0.4)
                    // is stored as 1, so downX/downY and moveX/moveY are always at least 1. The
                    // slop test compares these adjusted values.
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    // Dragging starts only once the finger is more than MAX_SLOP (10 px) from the
                    // down point on either axis, in view-local coordinates. Below that, the window
                    // stays put and the gesture can still end as a tap.
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService","滑动  ");
                        LogUtils.logTagged("AccessibilityTestService","The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // lastRawX still holds the down position until the first move past the
                        // slop, so the first update carries the whole distance. For example, a
                        // down at raw 100 and a move to raw 115 gives dx = 15, and the window
                        // catches up to the finger in one step.
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        // This changes the LayoutParams object passed in at construction, so
                        // whoever else holds that object sees the new x/y too. updateViewLayout
                        // must follow for the change to show on screen.
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // touchState goes back to STATE_DOWN on every ACTION_DOWN, so a drag only
                    // suppresses the tap message for its own gesture. An ACTION_UP with no earlier
                    // ACTION_DOWN leaves the READY state set in the constructor, and that UP still
                    // counts as a tap.
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                        // A tap is reported to uiHandler as message 43. The handler decides what
                        // that code means, so the number must match there.
                        uiHandler.sendEmptyMessage(43);
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs after this listener.
            return false;
        }
    }

    //拖动悬浮窗，点击时发送消息 37
    private class MultiUtilTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public MultiUtilTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService", "滑动  ");
                        LogUtils.logTagged("AccessibilityTestService", "The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                        // A tap on this overlay posts message 37 to uiHandler. The drag and tap
                        // rules are the same as in FloatingDragListener.
                        uiHandler.sendEmptyMessage(37);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //拖动悬浮窗，并记录其位置
    private class RecordingViewTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public RecordingViewTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService", "滑动  ");
                        LogUtils.logTagged("AccessibilityTestService", "The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;
                        // After each drag step, the window's x and y are copied into the outer
                        // fields recordingViewX and recordingViewY. This keeps the last dragged
                        // position available once the gesture ends.
                        recordingViewX = layoutParams.x;
                        recordingViewY = layoutParams.y;
                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                // This listener sends no message on either branch. A tap here is only logged.
                case MotionEvent.ACTION_UP:
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //拖动悬浮窗，点击时发送消息 35
    private class ClickDragTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public ClickDragTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        LogUtils.logTagged("AccessibilityTestService", "滑动  ");
                        LogUtils.logTagged("AccessibilityTestService", "The touch down and up distance too far:cancel the click");
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchState==STATE_MOVE){
                        LogUtils.logTagged("AccessibilityTestService", "滑动事件");
                    }else{
                        LogUtils.logTagged("AccessibilityTestService", "点击事件");
                        // A tap on this overlay posts message 35 to uiHandler.
                        uiHandler.sendEmptyMessage(35);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //单点触摸事件
    private class SinglePointTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams; //布局控制器
        private int lastRawX,lastRawY;
        public static final int STATE_MOVE = 1;
        public static final int STATE_DOWN = 2;
        public static final int STATE_READY = 3;
        int downX = 1,downY = 1,moveX = 1,moveY = 1;
        private int touchState = -1;
        private static final int MAX_SLOP = 10;
        public SinglePointTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            // Building this listener also publishes its LayoutParams through the outer
            // overlayParams field. Both then refer to the same object, so drags made here show up
            // through overlayParams.
            overlayParams = layoutParams;
            touchState = 3;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    downY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    touchState = STATE_DOWN;
                    // In the full source, this log tag reads as multi-point mode even though this
                    // listener handles the single-point overlay.
                    LogUtils.logTagged("AccessibilityTestService", "多点模式-ACTION_DOWN x " + lastRawX+" "+lastRawY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While ModeManager reports single-point play status, move and up events are
                    // ignored. The point stays fixed and the config view cannot open mid-run.
                    // ACTION_DOWN is still recorded.
                    if (ModeManager.getInstance().isSinglePointPlayStatus()) {
                        break;
                    }
                    moveX = ((int) event.getX() == 0) ? 1 : (int) event.getX();
                    moveY = ((int) event.getY() == 0) ? 1 : (int) event.getY();
                    if (Math.abs(moveX-downX)>MAX_SLOP ||
                            Math.abs(moveY-downY)>MAX_SLOP){
                        touchState = STATE_MOVE;
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(view,layoutParams);
                        LogUtils.logTagged("AccessibilityTestService", "滑动  "+ layoutParams.x+" "+layoutParams.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if(ModeManager.getInstance().isSinglePointPlayStatus()){
                        break;
                    }
                    // This reads the raw screen coordinates at lift, not the window origin. The
                    // stored value is where the finger ended, which can differ from
                    // layoutParams.x/y by the touch offset inside the view.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    if (touchState==STATE_MOVE){
                        // After a drag, the release point goes into clickRawX (x) and clickRawY (y).
                        // Nothing else in this listener updates these fields.
                        clickRawX = x;
                        clickRawY = y;
                        LogUtils.logTagged("AccessibilityTestService", "单点模式 滑动 "+x+","+y);
                    }else{
                        // Anything thrown while showing the config view is caught and printed
                        // here. The touch dispatch continues, and the log line below still runs.
                        try {
                            showSingleConfigView();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        LogUtils.logTagged("AccessibilityTestService", "单点模式 单点坐标 "+x+","+y);
                    }
                    break;
                default:
                    break;
            }
            // Unlike the other listeners, this one returns true and consumes every event,
            // including ignored moves and ups during play. The view's own click handling never
            // sees these events.
            return true;
        }
    }
}
