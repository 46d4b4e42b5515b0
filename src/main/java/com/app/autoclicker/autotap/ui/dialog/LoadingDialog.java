package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;

/**
 * Loading dialog with an optional seconds countdown; timer ticks are posted to a handler that
 * updates the text and handles the end.
 */
public class LoadingDialog extends Dialog {
    public boolean finished; //是否倒计时完成。
    private Context context;
    private WindowManager.LayoutParams windowParams;
    private LayoutInflater inflater;
    private TextView loadingText, countdownText;
    private ProgressBar progressBar;
    CountDownTimer countDownTimer;
    private boolean autoDismiss; //是否在倒计时完成后自动消失。
    /**
     * Message 9 carries the seconds left as a Long in obj; message 10 ends the countdown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 9: // 倒计时更新
                    long seconds = (long) message.obj;
                    setCountdownText(seconds + ""); //更新倒计时文本
                    break;
                case 10: // 倒计时结束
                    if (TextFormatter.isNotNull(countDownTimer)) {
                        countDownTimer.cancel(); //关闭
                    }
                    setCountdownVisible(false);
                    // Auto-close happens only with both autoDismiss set and a callback present;
                    // otherwise the dialog stays up.
                    if (autoDismiss && callback != null) {
                        dismissIfShowing();
                        callback.onFinished();
                    }
                    break;
            }
        }
    };
    private OnLoadingFinishedListener callback; //倒计时完成后的回调

    public LoadingDialog(Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        loadingText = dialogView.findViewById(R.id.loading_text);
        countdownText = dialogView.findViewById(R.id.tv_countdown);
        progressBar = dialogView.findViewById(R.id.loading_bar);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false); // 点击Dialog外部不允许关闭
        // 设置window属性
        windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER; // 设置重心
        // Zero dim leaves the screen behind fully visible.
        windowParams.dimAmount = 0; // 去背景遮盖
        windowParams.alpha = 1;
        getWindow().setAttributes(windowParams);
        finished = false; //是否计时完成
        autoDismiss = false; //计时完成后是否退出。
    }

    private void dismissIfShowing() {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Sends the end message after 50 ms, so the end handling runs on the handler's thread later,
     * not inline.
     */
    public void postDismiss() {
        try {
            handler.sendEmptyMessageDelayed(10, 50);
        } catch (Throwable t) {
        }
    }

    @Override
    public void dismiss() {
        // Dismiss can throw once the window is gone; the error is swallowed so callers need no
        // guard.
        try {
            super.dismiss();
        } catch (Throwable t) {
        }
    }

    /**
     * 初始化定时器
     */
    public void initCountdown(long milliseconds) {
        // A previous timer is cancelled first so two timers never post ticks together.
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds shown: 2500 ms left gives 3, 999 ms gives 1.
                long seconds = millisUntilFinished / 1000 + 1;
                Message msg = new Message();
                msg.obj = seconds;
                msg.what = 9;
                handler.sendMessage(msg);//正常每秒触发一次。
                LogUtils.logInfo("tiktok== LoadingDialog countDownTimer  seconds remaining: " + seconds);
            }

            @Override
            public void onFinish() {
                LogUtils.logInfo("tiktok== LoadingDialog countDownTimer  seconds onFinish: " + " 倒计时结束");
                // The 50 ms delay lets the final tick message run before the end message.
                handler.sendEmptyMessageDelayed(10, 50);
                finished = true; //计时完成
            }
        };
    }

    /**
     * With true, it closes and calls back only if the timer already finished; with false, it
     * closes and calls back now if a callback is set.
     */
    public void setDismissOnFinish(boolean dismiss) {
        autoDismiss = dismiss;
        try {
            if (dismiss) { //计时完成后消失
                if (finished && callback != null) { //计时完成后，并且回调存在
                    // The end message posted here also reaches the handler; autoDismiss is cleared
                    // first, so the handler does not call back a second time.
                    postDismiss();
                    dismissIfShowing(); //立即消失，并触发回调。
                    autoDismiss = false;
                    callback.onFinished();
                }
            } else { //计时完成后不消失
                if (callback != null) { //回调存在
                    postDismiss();
                    dismissIfShowing(); //立即消失，并触发回调。
                    callback.onFinished();
                }
            }
        } catch (Throwable t) {

        }
    }

    public OnLoadingFinishedListener getCallback() {
        return callback;
    }

    /**
     * 开始执行倒计时
     */
    public void startCountdown(long milliseconds) {
        initCountdown(milliseconds);
        countDownTimer.start();
        // Flags are reset after start, so any earlier setDismissOnFinish(true) is cleared and must
        // be called again.
        finished = false; //默认未完成
        autoDismiss = false; //默认不消失
        LogUtils.logInfo("tiktok== LoadingDialog  countDownTimer  开始倒计时");
    }

    /**
     * 设置倒计时文字
     */
    public void setCountdownText(String text) {
        // Null text or a missing view is ignored rather than clearing the label.
        if (countdownText != null && text != null) {
            countdownText.setText(text);
        }
    }

    /**
     * 倒计时完成后的回调
     */
    public void setCallback(OnLoadingFinishedListener callback) {
        this.callback = callback;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * 设置等待的文字
     */
    public void setLoadingText(String text) {
        if (loadingText != null && text != null) {
            loadingText.setText(text);
        }
    }

    public LoadingDialog setCountdownVisible(boolean visible) {
        try {
            if (visible) {
                countdownText.setVisibility(View.VISIBLE);
            } else {
                countdownText.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * 倒计时完成回调接口
     */
    public interface OnLoadingFinishedListener {

        /**
         * 倒计时完成
         */
        void onFinished();
    }
}
