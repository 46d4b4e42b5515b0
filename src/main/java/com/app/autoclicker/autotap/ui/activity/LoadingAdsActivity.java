package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.ShouAdsSuspensionWindowEvent;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

/**
 * Interim screen shown while an interstitial ad is preloaded. It closes when the ad loads, when
 * loading fails, or when the 10-second timeout ends, whichever comes first.
 */
public class LoadingAdsActivity extends BaseActivity {


    private final String tag = "LoadingAdsActivity";
    private boolean countdownFinished = false;// 类成员变量，倒计时是否完成
    private boolean adLoaded = false; // 类成员变量，跟踪广告加载状态
    private long timeoutSeconds = 10;
    private String from;

    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is also returned from i, so it may be set twice, depending on how
        // BaseActivity uses that value.
        setContentView(R.layout.activity_loading_ads);
    }

    @Override
    public int i(@Nullable Bundle savedInstanceState) throws Exception {
        return R.layout.activity_loading_ads;
    }

    @Override
    public void setupActivityComponent(@NonNull final AppComponent appComponent) {

    }


    private void startCountDown(long mills) {
        // 创建倒计时，每秒调用一次onTick方法
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // startCountDown only builds the timer; startTimer starts it. Any earlier timer is
        // cancelled first so only one runs at a time.
        countDownTimer = new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Adds 1 so the log counts down from 10 to 1 rather than 9 to 0, because the
                // remaining time is truncated, e.g. 9400 ms gives 10.
                long seconds = millisUntilFinished / 1000 + 1;
                LogUtils.logInfo("tiktok== LoadingAdsActivity countDownTimer " + " seconds remaining: " + seconds);
            }

            @Override
            public void onFinish() {
                LogUtils.logInfo("tiktok== LoadingAdsActivity countDownTimer " + " seconds onFinish: " + " 倒计时结束");
                AutoClickApplication.getInstance().recordEvent("App_Lanch_3", "App_Lanch_3", " 倒计时完毕 ", LoadingAdsActivity.class.getName(), 1, " 倒计时完毕，直接进入首页");
                countdownFinished = true;
                // The timeout leads to message 1, which finishes the activity.
                handler.sendEmptyMessageDelayed(1, 1);
            }
        };
    }


    private void preloadAd() throws Throwable {
        adLoaded = false;//加载前重置state
        AdsBusinessManager.getInstance().preloadInterstitialAdWithCallback(1, new AdsBusinessManager.EntranceAdsListener() {
            @Override
            public void onAdSkipped(int adType, boolean isReward) {

            }

            @Override
            public void onAdShowFailed(String adname, String channel) {// 通知弹窗广告加载完成

                LogUtils.logTagged(tag, "fetchAdSuccess预加载插页成功");
                adLoaded = true;


                // The suspension-window event is posted only when the ad loads before the timeout.
                // The screen then closes 1 s later.
                if (!countdownFinished) {
                    LiveEventBus.get("shou_ads_suspension_window__event").post(new ShouAdsSuspensionWindowEvent());
                }
                handler.sendEmptyMessageDelayed(1, 1000);

            }

            @Override
            public void onAdStatus(int adType, boolean isClosed) {

            }

            @Override
            public void onAdClicked(String adid, String adname, String adgroup) {

                adLoaded = false;
                LogUtils.logTagged(tag, "fetchAdSuccess预加载失败");
                // On failure the screen closes after 10 ms instead of waiting for the timeout.
                handler.sendEmptyMessageDelayed(1, 10);
            }

            @Override
            public void onAdFetchFailed(String adid, String adname) {

            }

            @Override
            public void onAdFetched(String adid, String adname) {

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdEvent(String adid, String adname) {

            }

            @Override
            public void onAdClosed(String adid, String adname) {

            }

            @Override
            public void onAdResult(boolean isImpression, String adname, int adType, String businessAdsResult) {

            }

            @Override
            public void onAdShown(String adid, String adname, Bundle extra, String channel) {


            }

            @Override
            public void onAdEarned(String adid, String adname, boolean isUserEarnedReward, String channel) {


            }
        });
    }

    /**
     * This handler is created on the thread that builds the activity and handles its messages
     * there. Message 1 cancels the timer and finishes; message 2 starts the ad preload.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    if (TextFormatter.isNotNull(countDownTimer)) {
                        countDownTimer.cancel();
                    }
                    countdownFinished = true;// 倒计时结束，设置标志为true
                    finish();
                    break;
                case 2:
                    try {
                        preloadAd();
                    } catch (Throwable throwable) {

                    }
                    break;
            }
        }
    };


    private void startTimer(long mills) throws Throwable {
        startCountDown(mills);
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.start();
            countdownFinished = false;
        }

        LogUtils.logInfo("tiktok== LoadingAdsActivity countDownTimer " + " 开始倒计时");
    }

    @Override
    public void e(@Nullable Bundle savedInstanceState) throws Exception {

        from = getIntent().getStringExtra("from");
        LogUtils.logTagged(tag, " from " + from);

        try {
            // timeoutSeconds is converted to milliseconds, so 10 becomes 10000.
            startTimer(timeoutSeconds * 1000);
        } catch (Throwable throwable) {

        }


        // The preload starts 2 s after launch, leaving 8 s of the 10 s timeout for the ad to load.
        handler.sendEmptyMessageDelayed(2, 2 * 1000);
    }

}
