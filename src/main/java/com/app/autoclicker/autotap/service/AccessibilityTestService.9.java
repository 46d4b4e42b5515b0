package com.app.autoclicker.autotap.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.manager.OverlayViewFactory;
import com.app.autoclicker.autotap.ui.adpater.AppAdapter;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessibilityTestService extends AccessibilityService {
    private static final String TAG = "AccessibilityTestService";
    public StateListener callback;
    private WindowManager windowManager;
    private static boolean enabled = true;

    private static boolean isFloatingShown;
    public static boolean serviceRunning = false;
    private WindowManager.LayoutParams layoutParams;
    private int currentIndex;
    private Context context;
    private Point screenSize;
    MultiScriptModeConfig multiScriptConfig = null;

    private HashMap<String, View> viewCache = new HashMap<>();
    private static boolean isMinimizeShown;
    private final String freeListViewKey;
    private final String exeIndicatorViewKey;


    private final String keyRecordingDraw;
    private final String keyLoopFlag;
    private final String keyCyclesFlag;
    private int screenWidth;
    private int screenHeight;
    private int mode;

    static float lastRawX;
    static float cornerX;
    static float cornerY;
    static float downRawY;// 仅用于阈值判断的屏幕坐标
    static int stateCode;

    public static final String WECHAT_VIDEO_RECEIVER_ACTION = "ACTION_WECHAT_VIDEO_RECEIVER";

    public static boolean isRecording = false;
    
    // 自由模式的标识符
    public boolean isFreeShown = false;
    
    long lastTime;
    long lastClickTime;
    boolean isMultiRunning;
    boolean isSingleRunning;
    protected boolean isPaused;
    private int selectedIndex;
    private int pointIndex;
    private int recordingViewX;
    private int recordingViewY;
    private PickerAdapter pickerAdapter;
    private ImageView indicatorIcon;
    private ImageView pauseIcon;
    private ImageView playIcon;
    private ImageView closeIcon;
    private ImageView settingsIcon;
    private TextView countText;
    private TextView intervalText;
    private TextView repeatText;
    private View dividerView;
    private View recordingDrawView;
    
    public boolean isFreeRunning = false;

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
     * This only logs the source package. getPackageName can be null for some events, and then this
     * line throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // 获取事件的包名
        LogUtils.logTagged(TAG, "pkgName=" + event.getPackageName().toString());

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
            initWindow();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            initFloatingView();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        timber.log.b.b("notificationTimeout" + getServiceInfo().notificationTimeout);
        initListeners();
        AutoClickApplication.getInstance().clickCount = 2003;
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
            for (Map.Entry<String, View> entry : viewCache.entrySet()) {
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
            // The screen width is kept in currentIndex. It is read from screenSize, so initWindow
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
            for (Map.Entry<String, View> entry : viewCache.entrySet()) {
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

    // 拖动悬浮窗的触摸监听
    private class DragTouchListener implements View.OnTouchListener {
        private WindowManager.LayoutParams layoutParams;
        private int lastRawX;
        private int lastRawY;

        public DragTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The deltas are taken from the previous event. Returning false leaves the events free
            // to reach the view's other listeners.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int dX = rawX - lastRawX;
                    int dY = rawY - lastRawY;

                    lastRawX = rawX;
                    lastRawY = rawY;
                    layoutParams.x += dX;
                    layoutParams.y += dY;
                    windowManager.updateViewLayout(view, layoutParams);


                    break;

            }
            return false;
        }
    }

    /**
     * Start and stop callbacks for the callback field.
     */
    private interface StateListener {
        void onStart();

        void onStop();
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

    /**
     * Shows plain strings in the picker_item layout, one name for each row.
     */
    private static final class PickerAdapter extends AppAdapter<String> {

        private PickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PickerAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerAdapter.ItemViewHolder();
        }

        private final class ItemViewHolder extends PickerAdapter.ViewHolder {
            private final TextView nameText;
            ItemViewHolder() {
                super(R.layout.picker_item);
                nameText = findViewById(R.id.tv_picker_name);
            }
            @Override
            public void onBindView(int index) {
                nameText.setText(getItem(index));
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

    /**
     * Reports the chosen time, or a cancel, from the time-select overlay.
     */
    public interface OnPointPickListener {

        /**
         * 回调方法：设置时间
         */
        void onTimeSet(int hour, int minute, int second);

        /**
         * 取消回调
         */
        void onCancel();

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


}
