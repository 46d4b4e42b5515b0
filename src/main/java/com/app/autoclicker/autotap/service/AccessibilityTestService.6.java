package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.Observer;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SWindowTaskResult;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.manager.OverlayViewFactory;
import com.app.autoclicker.autotap.ui.fragment.IndexFragment;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.util.HashMap;

public class AccessibilityTestService extends AccessibilityService {
    private Context context;
    private static final String TAG = "AccessibilityTestService";
    public boolean isSingleShow;
    public boolean isMultiShow;
    public boolean isFreeShown;
    public boolean isRunningForeground;
    private WindowManager windowManager;
    private Point screenSize;
    static int screenWidth;
    static int screenHeight;
    static float lastTouchX;
    static float lastTouchY;
    private ImageView pauseIcon;
    private ImageView indicatorIcon;
    private ImageView addIcon;
    private ImageView addIcon2;
    private ImageView clearButton;
    private ImageView editIcon;
    private ImageView addImage;
    private ImageView deleteIcon;
    private View bottomPanel;
    String scriptCode;
    FreeScriptModeConfig freeScriptConfig = null;
    private int clickOffset;
    private AccessibilityOperator accessOperator;
    boolean isSingleRunning;
    boolean isMultiRunning;
    boolean isFreeRunning;
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;
    private int singlePointY;
    private int singlePointX;
    private HashMap<String, View> viewCache = new HashMap<>();
    private static boolean enabled = true;
    private int singleClickX;
    private int singleClickY;
    private int slideStartX;
    private int slideStartY;
    private int slideEndX;
    private int slideEndY;
    private int multiPointCount;
    MultiScriptModeConfig multiScriptConfig = null;
    long pendingDelay;
    private final String freeListViewKey;
    private final String exeIndicatorViewKey;
    private final String keyRecordingDraw;
    private final String keyCancel;
    private final String keyLoopFlag;
    private final String keyCyclesFlag;
    private final String keyFreeScriptView;
    private final String appRatingViewKey;
    private PickerAdapter listAdapter;

    public interface OnSelectListener {
        void onSelected(int first, int second, int third);

        void onCancel();
    }

    private interface OnActionListener {
        void onConfirm();

        void onDismiss();
    }

    private void observeTaskEvents() {
        LiveEventBus.get("suspension_window_task_action", SWindowTask.class).a(new Observer<SWindowTask>() {
            @Override
            public void onChanged(SWindowTask task) {
                LogUtils.logTagged(TAG, "LiveEventBus 成功收到 悬浮窗事件消息！");
                if(task != null) {
                    // Every event first clears the stored click and slide coordinates, so a
                    // handler message queued by this event never reuses a point or swipe left over
                    // from an earlier event.
                    slideStartX = 0;
                    slideStartY = 0;
                    slideEndX = 0;
                    slideEndY = 0;
                    singleClickX = 0;
                    singleClickY = 0;

                    int taskCode = task.getTaskCode();
                    switch (taskCode) {
                        case 500:   // 开启多点模式
                            LogUtils.logTagged(TAG, "开启多点模式 isSingleShow " + isSingleShow + " isFreeShown " + isFreeShown + " isAdShowing "+ AutoClickApplication.getInstance().isAdShowing);
                            // While an ad is showing, the request is dropped without any message,
                            // and no result event is sent back.
                            if (!AutoClickApplication.getInstance().isAdShowing) {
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
                                    LiveEventBus.get("suspension_window_task_result_action").d(new SWindowTaskResult(500, "type_multipoint_mode"));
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
                            LogUtils.logTagged(TAG, "开启-单点模式 isSingleShow " + isSingleShow + " isMultiShow " + isMultiShow + " isAdshowing "+ AutoClickApplication.getInstance().isAdShowing);
                            if (!AutoClickApplication.getInstance().isAdShowing) {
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
                                    LiveEventBus.get("suspension_window_task_result_action").d(new SWindowTaskResult(108, "type_free_mode"));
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
                            LogUtils.logTagged(TAG, "开启-单点模式 isMultiShow " + isMultiShow + " isFreeShown " + isFreeShown + " isAdShowing "+ AutoClickApplication.getInstance().isAdShowing);
                            if (!AutoClickApplication.getInstance().isAdShowing) {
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
                                    singlePointY = (screenHeight - clickOffset) / 2;
                                    singlePointX = ((screenWidth - clickOffset) / 2);
                                    LiveEventBus.get("suspension_window_task_result_action").d(new SWindowTaskResult(113, "type_single_point_mode"));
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
                            if (AutoClickApplication.getInstance().scriptMode == 2002) {
                                long delayMs = task.getDelayMs();
                                LogUtils.logTagged("回放模式模拟-点击事件 ( " + singleClickX, "," + singleClickY + ") delayMs " + delayMs);
                                startCountDown2(delayMs);
                                uiHandler.sendEmptyMessageDelayed(12, delayMs);
                            } else if (AutoClickApplication.getInstance().scriptMode == 2001) {
                                LogUtils.logTagged("录制脚本-点击事件 ( " + singleClickX, "," + singleClickY + ")");
                                uiHandler.sendEmptyMessageDelayed(12, 50);
                            }
                            break;
                        case 111:    // 滑动事件
                            slideStartX = task.getSlideStartX();
                            slideStartY = task.getSlideStartY();
                            slideEndX = task.getSlideEndX();
                            slideEndY = task.getSlideEndY();
                            if (AutoClickApplication.getInstance().scriptMode == 2002) {
                                long delayMs = task.getDelayMs();
                                LogUtils.logTagged("回放模式-模拟滑动 ( " + slideStartX, "," + slideStartY + ")");
                                startCountDown2(delayMs);
                                uiHandler.sendEmptyMessageDelayed(14, delayMs);
                            } else if (AutoClickApplication.getInstance().scriptMode == 2001) {
                                LogUtils.logTagged("录制脚本-模拟屏幕滑动事件 ( " + slideStartX, "," + slideStartY + ")");
                                // While recording, a swipe waits 200 ms before it runs, longer
                                // than the 50 ms used for a tap.
                                uiHandler.sendEmptyMessageDelayed(14, 200);
                            }
                            break;
                        case 112:
                            saveFreeTaskStartTime();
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
}
