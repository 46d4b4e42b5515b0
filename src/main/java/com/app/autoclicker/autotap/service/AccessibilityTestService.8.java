package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.manager.OverlayViewFactory;
import com.app.autoclicker.autotap.manager.PickerLayoutManager;
import com.app.autoclicker.autotap.utils.DateUtils2;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import java.util.HashMap;
import java.util.List;

public class AccessibilityTestService extends AccessibilityService {
    static int screenWidth;
    static int screenHeight;
    static float cornerX;
    private static boolean isFloatingShown;
    private static boolean enabled = true;
    public static boolean serviceRunning = false;
    private final String freeListViewKey;
    private final String keyLoopFlag;
    private final String keyMsgView;
    private final String exeIndicatorViewKey;
    protected boolean dismissed;
    protected boolean hidden;
    String scriptCode;
    FreeScriptModeConfig freeScriptConfig = null;
    public boolean isFreeShown = false;
    private int displayWidth;
    private int clickCount;
    private final String keyFreeScriptView;
    private HashMap<String, View> viewCache = new HashMap<>();
    private WindowManager windowManager;
    private View floatView;
    private WindowManager.LayoutParams overlayParams;
    private final String keyTimeFlag;

    private RecyclerView hourList;
    private RecyclerView minuteList;
    private RecyclerView secondList;

    private PickerAdapter hourAdapter;
    private PickerAdapter minuteAdapter;
    private PickerAdapter stepAdapter;

    private PickerLayoutManager hourLayoutManager;
    private PickerLayoutManager minuteLayoutManager;
    private PickerLayoutManager pickerLayoutManager;

    private ImageView indicatorIcon;
    private ImageView previewIcon;
    private TextView nameText;
    private TextView valueText;
    private TextView nameTextView;
    private TextView durationText;
    private Context context;
    @SuppressLint("HandlerLeak")
    final Handler uiHandler;
    protected long elapsedTime;
    private int displayMode;
    public StateListener callback;

    private Handler mhandler;
    private Runnable delayedTask;
    long stopExeCondition ;
    String recordedScriptTag;
    int timeUnitCode ;
    String timeUnitName ;
    long totalTimeNum = 0;
    boolean isMultiRunning2 = false;
    private AccessibilityOperator accessOperator;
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
            tv_total_time_num.setText(DateUtils2.formatTime(totalTimeNum*1000));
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
                            String timeStr = DateUtils2.formatTime(totalTimeNum*1000);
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
                    // These three values are copied for every stop condition, so the total time
                    // picked earlier is kept even when unlimited or cycles mode is chosen.
                    freeScriptConfig.setTimeUnitCode(timeUnitCode);
                    freeScriptConfig.setTimeUnitName(timeUnitName);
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
        }else if(position>hourAdapter.getCount()-1){
            position=hourAdapter.getCount()-1;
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
        }else if(position>minuteAdapter.getCount()-1){
            position=minuteAdapter.getCount()-1;
        }
        minuteList.scrollToPosition(position);
    }

    public void scrollMinuteToText(String time_text) {
        scrollMinuteTo(Integer.parseInt(time_text));
    }

    public void scheduleRefresh() {
        mhandler.postDelayed(delayedTask, 1000);
    }

    public void cancelRefresh() {
        mhandler.removeCallbacks(delayedTask);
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
        }else if(position>stepAdapter.getCount()-1){
            position=stepAdapter.getCount()-1;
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

    public void showFreeScriptConfig() throws Throwable {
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

    private interface StateListener {
        void onStart();

        void onStop();
    }

    public interface OnPointPickListener {
        void onTimeSet(int x, int y, int z);
        void onCancel();
    }

    // Moves the overlay window along with the finger.
    private class DragTouchListener implements View.OnTouchListener {
        private int lastRawX;
        private int lastRawY;
        private WindowManager.LayoutParams layoutParams;

        public DragTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so moving the window does not shift the
                    // reference point during the drag.
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    // The change since the last event is added, not the absolute position, so the
                    // window keeps its offset from the finger.
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;

            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs after a drag.
            return false;
        }
    }
}
