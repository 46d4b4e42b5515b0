/*
 * Shows any view as a centered toast and hides it after a delay the caller chooses. One static
 * Toast and a main-thread Handler share state, and the pending cancelTask is the only timer.
 */
package com.app.autoclicker.autotap.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 以 Toast 显示自定义视图
 */
public class ToastViewUtils {
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cancels whichever toast is current when it runs, not necessarily the one that was showing
     * when it was posted.
     */
    private static final Runnable cancelTask = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    /**
     * 显示 toastView，durationMs 毫秒后消失；同一视图正在显示时只延长显示时间
     */
    public static void showView(View toastView, int durationMs) {
        // Dropping the pending cancel first makes the new duration count from this call rather
        // than from an earlier one.
        handler.removeCallbacks(cancelTask);
        // A new Toast is built only for a different view; showing the same view again reuses the
        // existing toast.
        if (toast == null || toast.getView() != toastView) {
            toast = new Toast(toastView.getContext());
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        // Posted on the main looper, so the cancel runs on the main thread whatever thread called
        // showView.
        handler.postDelayed(cancelTask, durationMs);
    }
}
