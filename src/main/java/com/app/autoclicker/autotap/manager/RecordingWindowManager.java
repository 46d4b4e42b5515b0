/*
 * Runs one full-screen overlay window for recording. attachContext stores the context and builds
 * shared layout params that cover the whole screen. show inflates the recording layout once, adds
 * it through the WindowManager and attaches a drag listener that moves the window by editing those
 * same params. dismiss detaches the view and clears its MoveQuatoView canvas, but keeps the
 * inflated view so the next show adds it again. The window manager, params, view and isShowing
 * flag are static, so all callers share one overlay. attachContext must run before show, because
 * show reads both context and layoutParams.
 */
package com.app.autoclicker.autotap.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.ui.view.MoveQuatoView;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;

public class RecordingWindowManager {
    /**
     * Held statically and keeps the Context passed to attachContext, which is why the
     * static-context lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static RecordingWindowManager instance;
    private static WindowManager windowManager;
    public Context context;
    /**
     * Gates show and dismiss, so the view is added only while detached and removed only while
     * attached.
     */
    public static Boolean isShowing = false;
    private static View floatingView = null;
    private static WindowManager.LayoutParams layoutParams;
    private static int screenWidth;
    private static int screenLimit;

    /**
     * Creates the instance on first use and checks again inside the class lock, so two threads
     * that both see null do not each construct one.
     */
    public static RecordingWindowManager getInstance() {
        if (instance == null) {
            synchronized (RecordingWindowManager.class) {
                if (instance == null) {
                    instance = new RecordingWindowManager();
                }
            }
        }
        return instance;
    }

    private void findDiyView() {
        if (TextFormatter.isNotNull(floatingView)) {
            try {
                MoveQuatoView diyView2 =
                    floatingView.findViewById(R.id.diyView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the params from scratch, so calling attachContext again drops any position set by
     * dragging. The window starts at the top-left corner with the full screen size, for example
     * 1080x2340 at (0,0).
     */
    private void initLayoutParams(Context context) {
        // 应用全局的 windowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // windowManager is fetched only on API 23 and above; show makes the same version check
            // before it calls addView.
            windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        }

        layoutParams = new WindowManager.LayoutParams();

        //设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        Point screenSize = SystemInfoUtils.getScreenSize(this.context);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The window is not focusable, so key input stays with the app underneath, and touches
        // outside its bounds go to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = screenSize.x;
        layoutParams.height = screenSize.y;
        // Cached for layoutLeft and layoutRight, which size the window from it.
        screenWidth = screenSize.x;
        layoutParams.x = 0;
        layoutParams.y = 0;
    }

    /**
     * Maps delayed message codes to actions: code 2 dismisses, codes 3 to 8 post an SWindowTask to
     * the bus channel, and code 3 also dismisses; any other code is ignored. It is bound to the
     * looper of the thread that builds the manager.
     */
    final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {

            String value = (String) msg.obj;
            switch (msg.what) {
                case 2:
                    dismiss(context);
                    break;
                case 3:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(104));
                    RecordingWindowManager.getInstance().dismiss(context);
                    break;
                case 4:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(101));
                    break;
                case 5:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(102));
                    break;
                case 6:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(103));
                    break;
                case 7:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(105));
                    break;
                case 8:
                    com.jeremyliao.liveeventbus.LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(106));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Takes a pooled Message from obtainMessage, stores the code in what and the payload in obj,
     * and queues it after the delay for handleMessage to read.
     */
    private void sendMessage(Object o, int lastWhat, long delayMillis) {
        Message obtain = handler.obtainMessage();
        obtain.what = lastWhat;
        obtain.obj = o;
        handler.sendMessageDelayed(obtain, delayMillis);
    }

    private View createFloatingView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with a null root, so the window size comes from layoutParams and not from the
        // layout's root attributes.
        View floating = mInflater.inflate(R.layout.recording_layout_floating_window, null);
        return floating;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void layoutLeft(View inflateView) {
        layoutParams.x = 0;
        layoutParams.width = screenWidth / 2;
        // Height also comes from screenWidth, so on a 1080-wide screen the window is 540x1080 at x
        // 0.
        layoutParams.height = screenWidth;
        windowManager.updateViewLayout(inflateView, layoutParams);
    }

    private void layoutRight(View inflateView) {
        layoutParams.width = screenWidth / 2;
        layoutParams.height = screenWidth;
        // Sets the width first, because x is derived from it: the window's right edge lands on
        // screenLimit.
        layoutParams.x = screenLimit - layoutParams.width;
        windowManager.updateViewLayout(inflateView, layoutParams);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addFloatingView(View floating) {
        //100毫秒后发送消息9
        handler.sendEmptyMessageDelayed(9, 100);
        // addView needs the overlay permission that show checks. The touch listener then moves the
        // window through the shared layoutParams.
        windowManager.addView(floating, layoutParams);//显示
        //悬浮窗实现拖拽功能。
        floating.setOnTouchListener(new RecordingDragListener());
    }

    //设置TextView文本信息。
    public static void setMessage(@NonNull Context context, String str) {
        // Does nothing until show has inflated a view; any failure, such as the layout lacking
        // tv_msg, is printed and not thrown.
        try {
            if (TextFormatter.isNotNull(floatingView)) {
                TextView textView = (TextView) floatingView.findViewById(R.id.tv_msg);
                textView.setText(str);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the view only while it is shown. If removeView throws, the error is printed and
     * isShowing stays true.
     */
    public void dismiss(@NonNull Context context) {
        try {
            if (isShowing && floatingView != null) {
                windowManager.removeView(floatingView);
                isShowing = false;
                resetCanvas2();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void attachContext(Context context) {
        RecordingWindowManager.getInstance().context = context;
        // The instance from getInstance is the only one, so the context written through it is the
        // same this.context read here.
        initLayoutParams(this.context);
    }


    /**
     * Clears the drawing on the MoveQuatoView so a later show starts with an empty canvas; lookup
     * or reset failures are printed.
     */
    public void resetCanvas2() {
        if (TextFormatter.isNotNull(floatingView)) {
            try {
                MoveQuatoView diyView2 = floatingView.findViewById(R.id.diyView);
                diyView2.resetCanvas();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without API 23 or the overlay permission, nothing is added and isShowing stays false, so a
     * later call can try again.
     */
    public void show() {
        if (isShowing) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            if (floatingView == null) {
                floatingView = createFloatingView(context);
            }
            findDiyView();
            //显示
            addFloatingView(floatingView);
            isShowing = true;
        }
    }

    /**
     * Moves the window by how far the finger travelled on screen since the last event. A move from
     * (100,200) to (130,190) shifts the window by +30 and -10. Raw coordinates are used because
     * view-relative ones would shift as the window moves under the finger.
     */
    private class RecordingDragListener implements View.OnTouchListener {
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
            // Returning false leaves the event unconsumed, so the view still gets its own touch
            // handling.
            return false;
        }
    }

}
