/*
 * Runs a floating control overlay whose single static view slot holds one of three layouts: a
 * toolbar (show and showWithMessage), a minimized tab (showMinimized) or a recording panel
 * (showRecording). Each show method checks isShowing and the overlay permission, inflates its
 * layout only when no view is held, places the shared layoutParams, adds the view and attaches a
 * touch listener. dismiss removes the view and drops it, so the next show inflates afresh. Button
 * clicks do not act directly; they queue handler codes that dismiss the overlay and/or post an
 * SWindowTask to the suspension_window_task_action bus. attachContext must run first.
 */
package com.app.autoclicker.autotap.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;

public class SuspensionWindowManager {
    @SuppressLint("StaticFieldLeak")
    public static SuspensionWindowManager instance;
    private static WindowManager windowManager;
    public Context context;
    public static Boolean isShowing = false;
    private static View floatingView = null;
    private static WindowManager.LayoutParams layoutParams;
    /**
     * Touch state for MinimizeTouchListener: touchX and touchY hold the last pointer position, and
     * downX and downY hold where the press began.
     */
    static float touchX, touchY, downX, downY;
    static int screenWidth, screenHeight;
    /**
     * Set to 300 by initLayoutParams; the minimized and collapsed sizes are fractions of it.
     */
    private static int collapsedSize;
    /**
     * Set to true by handler code 7 and to false by code 8.
     */
    private static boolean isMinimized;
    /**
     * True only after showRecording; the other show methods reset it to false.
     */
    private static boolean isRecordingLayout;
    private static boolean moveEnabled = true;

    /**
     * Assigned by handler code 9 from whichever layout is currently held.
     */
    private static ImageView closeButton;
    private static ImageView settingButton;
    private static ImageView playbackButton;
    private static ImageView recordingButton;
    private static ImageView minimizeButton;


    private void moveToBottom(View floating) {

        // With collapsedSize 300 this gives a 300x150 window whose top sits 300 px above the
        // bottom edge, for example y 2040 on a 2340-high screen.
        layoutParams.width = collapsedSize;
        layoutParams.height = collapsedSize / 2;
        layoutParams.y = screenHeight - collapsedSize;
        windowManager.updateViewLayout(floating, layoutParams);
    }

    private void collapseToLeft(View floating) {
        // Docks a 100x150 tab at x 0 and swaps in the right-pointing chevron and matching
        // background.
        layoutParams.x = 0;
        layoutParams.width = collapsedSize / 3;
        layoutParams.height = collapsedSize / 2;
        floating.setBackgroundResource(R.drawable.bg_dark_r8_minimize_r);
        ImageView minimizeImageView = floating.findViewById(R.id.iv_minimize_instructions);
        minimizeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24));
        windowManager.updateViewLayout(floating, layoutParams);
    }

    private void collapseToRight(View floating) {
        layoutParams.width = collapsedSize / 3;
        layoutParams.height = collapsedSize / 2;
        // x is derived from the width just set, so on a 1080-wide screen the 100-wide tab sits at
        // x 980.
        layoutParams.x = screenWidth - layoutParams.width;
        floating.setBackgroundResource(R.drawable.bg_dark_r8_g_minimize_l);
        ImageView minimizeImageView = floating.findViewById(R.id.iv_minimize_instructions);
        minimizeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24));
        windowManager.updateViewLayout(floating, layoutParams);
    }

    private void expandToTop(View floating) {
        // Moves the window to the top edge at the same 300x150 size used by moveToBottom.
        layoutParams.y = 0;
        layoutParams.width = collapsedSize;
        layoutParams.height = collapsedSize / 2;
        windowManager.updateViewLayout(floating, layoutParams);
    }


    /**
     * Creates the instance on first use and checks again inside the class lock, so two threads
     * that both see null do not each construct one.
     */
    public static SuspensionWindowManager getInstance() {
        if (instance == null) {
            synchronized (SuspensionWindowManager.class) {
                if (instance == null) {
                    instance = new SuspensionWindowManager();
                }
            }
        }
        return instance;
    }

    private View createMinimizeView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_swindows_util_minimize, null);
        // A tap anywhere on the minimized tab queues code 8 through onMinimizeClick, which
        // dismisses the tab and posts task 106.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMinimizeClick(view);
            }
        });
        return view;
    }

    private View createRecordingView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_swindows_util_recording, null);
        ImageView shopTaskRecordingImageView = view.findViewById(R.id.iv_shop_recording);
        shopTaskRecordingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues code 10, which posts task 107 to the bus.
                handler.sendEmptyMessageDelayed(10, 100);
            }
        });
        return view;
    }

    /**
     * Unlike the recording manager, this reads the context parameter. The toolbar starts at
     * 720x128, centred horizontally and 300 px down; on a 1080-wide screen x is (1080-720)/2 =
     * 180.
     */
    private void initLayoutParams(Context context) {
        // 应用全局的 windowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fetched only on API 23 and above, matching the version check in every show method.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        layoutParams = new WindowManager.LayoutParams();

        //设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        }
        Point screenSize = SystemInfoUtils.getScreenSize(context);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The window takes no key focus, and touches outside its bounds reach the windows behind
        // it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = 720;
        layoutParams.height = 128;
        layoutParams.x = (screenSize.x - layoutParams.width) / 2;
        layoutParams.y = 300;
        collapsedSize = 300;
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
    }

    /**
     * Runs on the looper of the thread that builds the manager, so delayed clicks and setup run in
     * order with the show and dismiss calls.
     */
    final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only code 1 uses obj; the other codes are sent empty, and casting their null obj is
            // harmless.
            String value = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    // A blank message falls back to a fixed default label.
                    if (TextFormatter.isNotBlank(value)) {
                        try {
                            setMessage(context, value);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            setMessage(context, "播放中");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    dismiss(context);
                    break;
                case 3:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(104));
                    SuspensionWindowManager.getInstance().dismiss(context);
                    break;
                case 4:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(101));
                    break;
                case 5:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(102));
                    break;
                case 6:
                    // Dismisses before posting task 103, so the toolbar is gone before listeners
                    // react to the event.
                    SuspensionWindowManager.getInstance().dismiss(context);
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(103));
                    break;
                case 7:
                    // The flag is set before dismiss and the post, so anything reacting to task
                    // 105 already sees the minimized state.
                    isMinimized = true;
                    SuspensionWindowManager.getInstance().dismiss(context);
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(105));
                    break;
                case 8:
                    isMinimized = false;
                    SuspensionWindowManager.getInstance().dismiss(context);
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(106));
                    break;
                case 9:
                    // Each lookup has its own try, because the minimized and recording layouts
                    // lack some of these buttons. findViewById then returns null, and the failing
                    // setOnClickListener skips only that button. Each click queues its own code
                    // after 100 ms: close 3, setting 4, playback 5, recording 6, minimize 7.
                    try {
                        closeButton = floatingView.findViewById(R.id.iv_close);
                        closeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handler.sendEmptyMessageDelayed(3, 100);
                            }
                        });
                    } catch (Throwable e) {
                    }
                    try {
                        settingButton = floatingView.findViewById(R.id.iv_setting);
                        settingButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handler.sendEmptyMessageDelayed(4, 100);
                            }
                        });
                    } catch (Throwable e) {
                    }
                    try {
                        playbackButton = floatingView.findViewById(R.id.iv_playback);
                        playbackButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handler.sendEmptyMessageDelayed(5, 100);
                            }
                        });
                    } catch (Throwable e) {
                    }
                    try {
                        recordingButton = floatingView.findViewById(R.id.iv_recording);
                        recordingButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handler.sendEmptyMessageDelayed(6, 100);
                            }
                        });
                    } catch (Throwable e) {
                    }
                    try {
                        minimizeButton = floatingView.findViewById(R.id.iv_minimize);
                        minimizeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handler.sendEmptyMessageDelayed(7, 100);
                            }
                        });
                    } catch (Throwable e) {
                    }
                    break;
                case 10:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(107));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores the code in what and the payload in obj on a pooled Message, then queues it after the
     * delay; showWithMessage uses it to deliver code 1.
     */
    private void sendMessage(Object o, int lastWhat, long delayMillis) {
        Message obtain = handler.obtainMessage();
        obtain.what = lastWhat;
        obtain.obj = o;
        handler.sendMessageDelayed(obtain, delayMillis);
    }


    private static View createFloatingView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View floating = mInflater.inflate(R.layout.layout_floating_window, null);
        return floating;
    }

    /**
     * Deferred by 100 ms through code 8 instead of dismissing inside the click callback of the
     * view being removed.
     */
    private void onMinimizeClick(View view) {
        handler.sendEmptyMessageDelayed(8, 100);
    }

    public void show() {
        if (isShowing) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            if (floatingView == null) {
                floatingView = createFloatingView(context);
            }
            //延迟设置点击事件。
            handler.sendEmptyMessageDelayed(9, 100);
            // Resets size and position on each show, because dragging and collapsing edit the
            // shared params.
            layoutParams.width = 720;
            layoutParams.height = 128;
            layoutParams.x = (screenWidth - layoutParams.width) / 2;
            layoutParams.y = 300;
            windowManager.addView(floatingView, layoutParams);
            //悬浮窗实现拖拽功能。
            floatingView.setOnTouchListener(new DragListener());
            isShowing = true;
            isRecordingLayout = false;
        }
    }

    public void showWithMessage(String msg) {
        if (isShowing) {
            return;
        }
        // Unlike show, this keeps whatever size and position layoutParams last held. Any failure
        // here is printed, not thrown.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
                if (floatingView == null) {
                    floatingView = createFloatingView(context);
                }
                //延迟设置点击事件。
                handler.sendEmptyMessageDelayed(9, 100);
                // Code 1 is queued after the view is created, so setMessage finds tv_msg once the
                // message runs.
                sendMessage(msg, 1, 100);
                windowManager.addView(floatingView, layoutParams);
                //悬浮窗实现拖拽功能。
                floatingView.setOnTouchListener(new DragListener());
                isShowing = true;
                isRecordingLayout = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showMinimized() {
        if (isShowing) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            if (floatingView == null) {
                floatingView = createMinimizeView(context);
            }
            //延迟设置点击事件。
            handler.sendEmptyMessageDelayed(9, 100);
            // Opens already collapsed to the left, with the same 100x150 size, background and
            // chevron that collapseToLeft applies.
            layoutParams.x = 0;
            layoutParams.width = collapsedSize / 3;
            layoutParams.height = collapsedSize / 2;
            floatingView.setBackgroundResource(R.drawable.bg_dark_r8_minimize_r);
            ImageView minimizeImageView = floatingView.findViewById(R.id.iv_minimize_instructions);
            minimizeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24));
            windowManager.addView(floatingView, layoutParams);
            //悬浮窗实现拖拽功能。
            floatingView.setOnTouchListener(new MinimizeTouchListener());
            isShowing = true;
            isRecordingLayout = false;
        }
    }

    public void showRecording() {
        if (isShowing) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            if (floatingView == null) {
                floatingView = createRecordingView(context);
            }
            //延迟设置点击事件。
            handler.sendEmptyMessageDelayed(9, 100);
            // The recording panel is taller than the toolbar (720x200) but placed the same way,
            // centred 300 px down.
            layoutParams.width = 720;
            layoutParams.height = 200;
            layoutParams.x = (screenWidth - layoutParams.width) / 2;
            layoutParams.y = 300;
            windowManager.addView(floatingView, layoutParams);
            //悬浮窗实现拖拽功能。
            floatingView.setOnTouchListener(new DragListener());
            isShowing = true;
            isRecordingLayout = true;
        }
    }

    /**
     * Picks an edge from the raw x of the release point. With screenWidth 1080, a release at x 700
     * collapses right to x 980, while one at 400, or at exactly 540, collapses left.
     */
    public void snapToEdge(MotionEvent event, View floating) {
        Point screenCenter = new Point(screenWidth / 2, screenHeight / 2);
        if (event != null) {
            float touchX = event.getRawX();
            float touchY = event.getRawY();
        }
        // Snap to nearest edge
        if (Math.abs(event.getRawX()) > (screenWidth / 2)) {
            collapseToRight(floating);
        } else {
            collapseToLeft(floating);
        }
    }

    //设置TextView文本信息。
    private static void setMessage(@NonNull Context context, String str) {
        // Does nothing until a view is held; any failure, such as the held layout lacking tv_msg,
        // is printed and not thrown.
        try {
            if (TextFormatter.isNotNull(floatingView)) {
                TextView textView = (TextView) floatingView.findViewById(R.id.tv_msg);
                textView.setText(str);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void dismiss(@NonNull Context context) {
        try {
            if (isShowing && floatingView != null) {
                windowManager.removeView(floatingView);
                isShowing = false;
                // Dropping the view makes the next show method inflate its own layout, which is
                // how the overlay switches between toolbar, minimized tab and recording panel.
                floatingView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void attachContext(Context context) {
        // Only the first context is kept, but the params are rebuilt on every call, which resets
        // the position.
        if (TextFormatter.isNull(this.context)) {
            SuspensionWindowManager.getInstance().context = context;
        }
        initLayoutParams(this.context);
    }

    /**
     * Moves the window by the finger's raw-screen change since the last event: a move from
     * (100,200) to (130,190) shifts it by +30 and -10. It returns false so the view's own click
     * handling still runs.
     */
    private class DragListener implements View.OnTouchListener {
        private int lastX, lastY;

        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - lastX;
                    int movedY = nowY - lastY;
                    lastX = nowX;
                    lastY = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Tells a tap from a drag. A move of under 10 px on both axes between press and release counts
     * as a tap. The listener then returns false, so the view's click listener fires. Otherwise the
     * tab snaps to the nearer side edge and the event is consumed, which suppresses the click. For
     * example, a press at (50,400) released at (55,405) is a tap; released at (600,405) on a
     * 1080-wide screen, it is a drag that collapses right.
     */
    private class MinimizeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Rect rect = new Rect();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    downX = touchX;
                    downY = touchY;

                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - touchX;
                    float dy = event.getRawY() - touchY;
                    // Adding a float to the int position truncates toward zero, so a move of 3.7
                    // px shifts the window by 3.
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    LogUtils.logInfo("移动距离：dx=" + dx + "，dy=" + dy);
                    windowManager.updateViewLayout(v, layoutParams);
                    // The reference point advances to this event, so the next move adds only the
                    // new distance.
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float lastMoveDx = Math.abs(event.getRawX() - downX);
                    float lastMoveDy = Math.abs(event.getRawY() - downY);
                    LogUtils.logInfo("松开时，移动距离：lastMoveDx=" + lastMoveDx + ", lastMoveDy=" + lastMoveDy);
                    if (lastMoveDx < 10 && lastMoveDy < 10) {
                        return false;
                    }
                    snapToEdge(event, v);
                    moveEnabled = true;
                    return true;
            }
            return false;
        }
    }
}
