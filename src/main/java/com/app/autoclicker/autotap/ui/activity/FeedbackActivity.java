/*
 * Collects a free-text feedback message and sends it, together with a score and an advice type
 * read from the intent, through the application's sendAdvice request. A text watcher keeps the
 * submit button's enabled state in step with the input, and the submit click starts the request.
 * The request callbacks drive a lazily created loading dialog and report the outcome with toasts.
 * On success an ActivityResultEvent is posted on LiveEventBus and the screen closes. setListeners
 * must run after the bound views exist, which initData does as its last step.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.entity.ActivityResultEvent;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.google.admob.business.network.RequestCallback;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.utils.q;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.rl_toolbar_back)
    RelativeLayout rl_toolbar_back;
    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.et_msg)
    EditText et_msg;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.actv_title)
    TextView actv_title;
    /**
     * The optional "title" extra. When it passes the check in initData, it replaces the header
     * text.
     */
    private String title;

    /**
     * Prefix for every tagged log line written by the request callbacks.
     */
    private String logTag = "FeedbackActivity";


    private void setListeners() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns input made only of spaces into an empty string before the check
                // below.
                String feedbackMsg = et_msg.getText().toString().trim();

                // Nothing is sent unless the check on the trimmed message passes, so such a tap
                // has no effect at all.
                if (q.o(feedbackMsg)) {
                    // score and adviceType are the values initData read from the intent, or their
                    // defaults of 4 and 1.
                    sendFeedback(feedbackMsg,score,adviceType);
                }
            }
        });

        rl_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The button's state is updated only when the first check on the Editable
                    // passes, and any exception leaves the state as it was.
                    if (q.l(s)) {
                        if (q.o(s.toString())) {
                            tv_submit.setEnabled(true);
                        } else {
                            tv_submit.setEnabled(false);
                        }
                    }
                } catch (Throwable throwable) {

                }
            }
        });
    }

    /**
     * Read from the "score" extra in initData, with a default of 4 when it is absent.
     */
    private int score;
    /**
     * Read from the "adviceType" extra in initData, with a default of 1 when it is absent.
     */
    private int adviceType;


    private void sendFeedback(String feedbackMsg,int score, int adviceType) {
        // Callbacks show and dismiss the loading dialog; each end path must call dismissLoading or
        // the dialog stays up. The end callbacks come on the request's worker thread, so their
        // screen work runs on the UI thread.
        AutoClickApplication.getInstance().sendAdvice(feedbackMsg, score, adviceType, new RequestCallback() {
            @Override
            public void onStart(long qrsCode) {
                LogUtils.logTagged(logTag, "userAdvice =======qrsCode  " + qrsCode + " onStart ");
                // Calls showLoading directly, not through runOnUiThread as the three end callbacks
                // do.
                showLoading(getString(R.string.loading_str));
            }

            @Override
            public void onError(String error, long qrsCode) {
                LogUtils.logTagged(logTag, "userAdvice =======qrsCode  " + qrsCode + " onError ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.getInstance().showMessage("onError" + error);

                        dismissLoading();
                    }
                });
            }

            @Override
            public void onSuccess(String response, long qrsCode) {
                LogUtils.logTagged(logTag, "userAdvice =======qrsCode  " + qrsCode + " onStart ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.getInstance().showMessage("response" + response);
                        ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.feedback_success));
                        dismissLoading();
                        //发送eventBus
                        LiveEventBus.get(AppConfig.ACTIVITY_RESULT_KEY).post(new ActivityResultEvent(0, new Intent()));
                        finish();
                    }
                });

            }

            @Override
            public void onFailure(Message errorMsg, long qrsCode) {
                LogUtils.logTagged(logTag, "userAdvice =======qrsCode  " + qrsCode + " response ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.getInstance().showMessage("onFailure" + errorMsg);
                        dismissLoading();
                    }
                });

            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) throws Exception {

        tv_left.setText(getString(R.string.feedback));


        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, rl_toolbar_back);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // The defaults apply whenever the caller omits an extra, so feedback is always sent with
        // some score and type.
        score = intent.getIntExtra("score", 4);
        adviceType = intent.getIntExtra("adviceType", 1);
        LogUtils.logInfo("score" + score);
        LogUtils.logInfo("adviceType" + adviceType);
        if (q.o(title)) {
            actv_title.setText(title);
        }

        setListeners();
    }

    @Override
    public void setupActivityComponent(@NonNull com.calrono.jess.arms.di.component.AppComponent appComponent) {


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) throws Exception {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        return R.layout.activity_feedback;
    }

    /**
     * Created on the first showLoading call and reused afterwards. It stays null if no request has
     * started.
     */
    LoadingDialog loadingDialog;

    /**
     * Does nothing when the dialog was never created or is already hidden, and swallows any
     * exception from dismiss.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {}

    }
    /**
     * With a callback, the dialog is kept and told whether to close itself when loading finishes.
     * With a null callback it is dismissed immediately. If the dialog is not showing, nothing
     * changes.
     */
    public void updateLoadingDialog(boolean dismissOnFinish, LoadingDialog.OnLoadingFinishedListener callback) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                if (callback != null) {
                    loadingDialog.setCallback(callback);
                    loadingDialog.setDismissOnFinish(dismissOnFinish);
                } else {
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {}

    }

    public boolean isActivityAlive() {
        // 检查Activity是否正在结束
        return !isFinishing();
    }
    /**
     * Sets the dialog text on each call, so a reused dialog shows the newest message.
     */
    public void showLoading(String loadingNotification) {
        //显示加载讯息
        try {
            // A new dialog is built only when the check on the field passes. Otherwise the
            // existing one is reused.
            if (q.g(loadingDialog)) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.setLoadingText(loadingNotification);

            // 设置手机上物理back键监听事件
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            // Showing is skipped while the activity is finishing, when its window may already be
            // going away.
            if (isActivityAlive())
                loadingDialog.show();
        } catch (Throwable throwable) {
        }
    }
}
