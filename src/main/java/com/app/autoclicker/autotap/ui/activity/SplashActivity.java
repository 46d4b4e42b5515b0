/*
 * Runs the launch screen: it records launch analytics, stores a first-launch marker, and then
 * sends the user to the main screen, to ban handling when the restricted-access flag is set, or
 * through an ad wait for users without a subscription. For free users startAdFlow posts an
 * interstitial preload after two seconds and starts a countdown whose length comes from the ads
 * config. The countdown's end, several ad callbacks and load failures all reach message 19 of the
 * handler, which stops the timer and calls finishOrProceed. Message 20 requests the ad again up to
 * the configured retry count before falling through to 19. The flags awaitingAd, countdownFinished
 * and withinMaxWait are shared between the timer, the ad listeners and the handler.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.utils.DateUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.PrefsStore;
import com.app.autoclicker.autotap.utils.StackTraceUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * 启动 页面
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "AppOpenManager";

    /**
     * Single countdown for the whole screen; createCountdown cancels any previous one before
     * replacing it, and finishOrProceed, message 19 and onDestroy cancel it so its onFinish cannot
     * run after the screen has moved on.
     */
    CountDownTimer countDownTimer;

    @BindView(R.id.progress_bar)
    View mProgressBarHorizontal;
    /**
     * Label from the most recent ad callback; message 20 uses it as the prefix of its event name,
     * which by Java string concatenation reads "null_ad_load_start" if no callback has set it yet.
     */
    private String adId;

    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {


    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        return R.layout.activity_splash;
    }

    /**
     * Wait length in seconds; it stays 10 unless startAdFlow reads a positive load time from the
     * ads config, and it is multiplied by 1000 before it reaches the timer.
     */
    private long countdownSeconds = 10;
    /**
     * True until message 19 runs; after that the showOpenAd listener's onAdShowFailed only logs,
     * and no longer hides the progress bar or checks the ban flag.
     */
    private boolean withinMaxWait = true;
    boolean isActive = true;
    /**
     * Count of ad re-requests made by message 20, reset to 0 in initData and compared with the
     * retry limit from the ads config.
     */
    int retryCount = 0;
    private int maxRetryCount = 10;
    /**
     * Holds the marker as read in initData before the marker is written, so it stays blank for the
     * whole first run and openMainScreen can record that run as the first entry.
     */
    String launchRecord = null;

    /**
     * Set in initData and cleared when the countdown ends or the activity is destroyed; the
     * preload callbacks post messages only while it is true, and message 20 retries only while it
     * is true.
     */
    private boolean awaitingAd = false;
    /**
     * Becomes true in the timer's onFinish and false when a countdown starts; the showOpenAd
     * listener proceeds from onAdStatus or onAdSkipped only once it is true.
     */
    private boolean countdownFinished = false;

    /**
     * 创建倒计时
     *
     * @param seconds
     */
    private void createCountdown(long seconds) {
        // The argument goes to CountDownTimer as milliseconds with a 1000 ms tick; the prior timer
        // is cancelled so two timers never post ticks or exit messages at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds, 1000) {
            @Override
            public void onFinish() {
                // 标记等待状态结束
                awaitingAd = false;
                LogUtils.logInfo("tiktok== SplashActivity countDownTimer  seconds onFinish:  倒计时结束");
                AutoClickApplication.getInstance().recordEvent("App_Lanch_3", "App_Lanch_3", " 倒计时完毕，直接进入首页 ", SplashActivity.class.getName(), 1, " 倒计时完毕，直接进入首页");
                countdownFinished = true;
                // Leaves through message 19, the same path the ad callbacks use; countdownFinished
                // is set just before so showOpenAd callbacks that arrive later can proceed on
                // their own.
                handler.sendEmptyMessageDelayed(19, 1);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 9500 ms gives 9 + 1 = 10 and 500
                // ms gives 0 + 1 = 1, so a tick never reports 0.
                long seconds = (millisUntilFinished / 1000) + 1;
                LogUtils.logInfo("tiktok== SplashActivity countDownTimer  seconds remaining: " + seconds);
                // Sends the remaining seconds to the handler as message 25, boxed as a Long in
                // obj.
                Message message = new Message();
                message.what = 25;
                message.obj = seconds;
                handler.sendMessage(message);
            }
        };
    }

    /**
     * Single exit from the splash: it stops the countdown, then reads the restricted-access flag
     * from preferences, treating a missing value as false, to choose between opening the main
     * screen and the ban handling that finishes this activity.
     */
    private void finishOrProceed() {
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
        boolean isblock = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_ACCESS_RESTRICTED,false);
        if(!isblock){

            openMainScreen();
        }else {
            try {

                AutoClickApplication.getInstance().recordEvent("fenhao", "fenhao", "封号处理  ", SplashActivity.class.getName(), 1,
                        "封号处理");

                ActionManager.getInstance().handleBannedAccount(mActivity);
                finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs the delayed preload; any Throwable from it ends the wait early and leaves through
     * finishOrProceed, which also cancels the countdown.
     */
    private void tryLoadAd() {
        try {
            preloadAd();
        } catch (Throwable e) {
            LogUtils.logTagged(mTag, "广告异常 " + StackTraceUtils.getStackTraceString(e));
            finishOrProceed(); // 加载失败直接进入
        }
    }

    /**
     * 启动广告流程
     */
    private void startAdFlow() {
        try {
            // Both load times default to 10 seconds; if reading the config throws, any value
            // already assigned before the failure is kept.
            Integer new_load_time = 10;
            Integer old_load_time = 10;
            try {
                new_load_time = AutoClickApplication.getInstance().getParseAuthority().getAdsConfig().getAdsLoadTime();
                old_load_time = AutoClickApplication.getInstance().getParseAuthority().getAdsConfig().getOpenAdsLoadTime();

            } catch (Throwable e) {
                e.printStackTrace();
            }

            // A separate local Handler delays the first preload by 2000 ms while the countdown
            // starts at once, so with a 10 s wait the ad request has about 8 s before the timer
            // ends.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                tryLoadAd();
            }, 2000);


            // canShowHomeAd picks which config value sets the wait: the ads load time when true,
            // the open ads load time otherwise; a value of 0 or less leaves countdownSeconds
            // unchanged, and a null value throws when unboxed, so the outer catch proceeds
            // straight on.
            if (AutoClickApplication.getInstance().canShowHomeAd()) {
                if (new_load_time > 0) {
                    countdownSeconds = new_load_time;
                    AutoClickApplication.getInstance().recordEvent("load_ad_countdown", "load_ad_countdown", "加载广告等待倒计时  ", SplashActivity.class.getName(), 1, "" + countdownSeconds*1000);
                }
            } else {
                if (old_load_time > 0) {
                    countdownSeconds = old_load_time;
                    AutoClickApplication.getInstance().recordEvent("not_load_ad_countdown", "not_load_ad_countdown", "不加载广告等待到时  ", SplashActivity.class.getName(), 1, "" + countdownSeconds*1000);
                }
            }



            // Seconds become milliseconds here: a config value of 8 starts an 8000 ms timer.
            startCountdown(countdownSeconds * 1000);


        } catch (Throwable e) {
            LogUtils.logInfo("广告加载异常 直接进入首页 goNetFunction");
            finishOrProceed(); // 加载失败直接进入
        }
    }

    /**
     * Requests an interstitial only when canShowHomeAd allows it; otherwise nothing is loaded and
     * the countdown alone decides when to leave. Of the listener's callbacks only onAdClicked and
     * onAdShowFailed act, and both post a message only while awaitingAd is true.
     */
    private void preloadAd() {

        if (AutoClickApplication.getInstance().canShowHomeAd()) {
            AdsBusinessManager.getInstance().preloadInterstitialAdWithCallback(1, new AdsBusinessManager.EntranceAdsListener() {
                @Override
                public void onAdStatus(int rspCode, boolean canShow) {

                }

                @Override
                public void onAdFetchFailed(String ad_label, String mediator_platform) {

                }

                @Override
                public void onAdFetched(String ad_label, String mediator_platform) {

                }

                @Override
                public void onAdClicked(String ad_label, String mediator_platform, String mediator_message) {

                    adId = ad_label;
                    long nowtime = new Date().getTime();
                    if (SplashActivity.this.awaitingAd) {
                        // Message 20 after 100 ms starts the retry check in the handler.
                        handler.sendEmptyMessageDelayed(20, 100);
                    }

                }

                @Override
                public void onAdShowFailed(String ad_label, String mediator_platform) {

                    LogUtils.logInfo("首页预加载插页成功");
                    adId = ad_label;
                    if (SplashActivity.this.awaitingAd) {
                        // Message 19 ends the wait at once.
                        handler.sendEmptyMessageDelayed(19, 1);

                    }

                }

                @Override
                public void onAdShown(String ad_label, String mediator_platform, Bundle extras, String mediator_message) {

                }

                @Override
                public void onAdClosed(String ad_label, String mediator_platform) {

                }

                @Override
                public void onAdEarned(String ad_label, String mediator_platform, boolean is_load_success, String mediator_message) {


                }

                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdEvent(String ad_label, String mediator_platform) {

                }

                @Override
                public void onAdResult(boolean reason_code, String lable_id, int error_code, String mediator_message) {

                }

                @Override
                public void onAdSkipped(int counts, boolean isSelf) {
                }
            });

        }
    }

    /**
     * 启动倒计时
     *
     * @param seconds 时间
     */
    private void startCountdown(long seconds) {
        createCountdown(seconds);
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.start();
            // Cleared after the new timer starts, so an onFinish from an earlier countdown cannot
            // leave it true for this one.
            countdownFinished = false;
        }
        LogUtils.logInfo("tiktok== SplashActivity countDownTimer  开始倒计时");
    }

    /**
     * Shows a reward ad under the entrance1 placement, passing the common question count and
     * old-user flag. The listener sends onAdFetched and onAdResult to message 19, and onAdClicked
     * to message 20 while awaitingAd holds. onAdStatus and onAdSkipped call finishOrProceed once
     * the countdown has finished.
     */
    private void showOpenAd() throws Throwable {

        int common_question_count = AutoClickApplication.getInstance().getCommonQuestionCount();
        boolean old_user = AutoClickApplication.getInstance().isOldUser();
        AdsBusinessManager.getInstance().showRewardAds(SplashActivity.this, common_question_count, old_user, 35, false, "entrance1", new AdsBusinessManager.EntranceAdsListener() {
            @Override
            public void onAdStatus(int rspCode, boolean canShow) {

                if (countdownFinished) {
                    try {
                        finishOrProceed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onAdFetchFailed(String ad_label, String mediator_platform) {
                adId = ad_label;
            }

            @Override
            public void onAdFetched(String ad_label, String mediator_platform) {
                LogUtils.logTagged(mTag, "展示失败 showAdMobError ");
                adId = ad_label;
                handler.sendEmptyMessageDelayed(19, 1);
            }

            @Override
            public void onAdClicked(String ad_label, String mediator_platform, String mediator_message) {
                LogUtils.logTagged(mTag, "拉取失败 fetchAdError ");
                adId = ad_label;
                if (SplashActivity.this.awaitingAd) {
                    handler.sendEmptyMessageDelayed(20, 1);
                }

            }

            @Override
            public void onAdShowFailed(String ad_label, String mediator_platform) {
                try {
                    adId = ad_label;
                    // Only before message 19 has run: hides the progress bar and, if the
                    // restricted flag is set, runs the ban handling and finishes; after that point
                    // the callback only logs.
                    if (withinMaxWait) {
                        if (TextFormatter.isNotNull(mProgressBarHorizontal)) {
                            mProgressBarHorizontal.setVisibility(View.GONE);
                        }

                        boolean isblock = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_ACCESS_RESTRICTED,false);

                        LogUtils.logInfo("AppOpenManagertiktok== SplashActivity AppOpenManager   开始展示广告 tryAgain " + retryCount + " time " + DateUtils.formatTime(new Date().getTime()));
                        if(isblock){
                            try {

                                AutoClickApplication.getInstance().recordEvent("fenhao", "fenhao", "封号处理  ", SplashActivity.class.getName(), 1,
                                        "封号处理");

                                ActionManager.getInstance().handleBannedAccount(mActivity);
                                finish();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        LogUtils.logTaggedDebug(mTag, "tiktok==  SplashActivity AppOpenManager      超过最大等待时间拉取成功广告     time " + DateUtils.formatTime(new Date().getTime()));

                    }


                } catch (Throwable e) {

                }

            }

            @Override
            public void onAdShown(String ad_label, String mediator_platform, Bundle extras, String mediator_message) {
                adId = ad_label;
            }

            @Override
            public void onAdClosed(String ad_label, String mediator_platform) {
                adId = ad_label;
            }

            @Override
            public void onAdEarned(String ad_label, String mediator_platform, boolean is_load_success, String mediator_message) {
                adId = ad_label;
            }

            @Override
            public void onAdReady() {


            }

            @Override
            public void onAdEvent(String ad_label, String mediator_platform) {
                adId = ad_label;
            }

            @Override
            public void onAdResult(boolean reason_code, String lable_id, int error_code, String mediator_message) {
                adId = lable_id;
                handler.sendEmptyMessageDelayed(19, 1);

            }

            @Override
            public void onAdSkipped(int counts, boolean isSelf) {
                if (countdownFinished) {
                    try {
                        finishOrProceed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 打开 主界面
     */
    private void openMainScreen() {

        Intent intent = new Intent();
        long nowtime = new Date().getTime();
        // Both branches open MainActivity and differ only in the event recorded; each reports the
        // milliseconds since initData stamped startTime, for example 3200 for a launch that spent
        // 3.2 s on the splash.
        if (TextFormatter.isBlank(launchRecord)) {
            intent.setClass(SplashActivity.this, MainActivity.class);
            AutoClickApplication.getInstance().recordEvent("app_lanch_diyici", "app_lanch_diyici", "第一次进入首页", SplashActivity.class.getName(), 1, "" + (nowtime - AutoClickApplication.getInstance().startTime));

        } else {
            AutoClickApplication.getInstance().recordEvent("screen_view_index_from_lanch", "screen_view_index_from_lanch", "非第一次进入首页", SplashActivity.class.getName(), 1, "" + (nowtime - AutoClickApplication.getInstance().startTime));

            intent.setClass(this, MainActivity.class);
            LogUtils.logInfo(mTag + "  SplashActivity  goNetFunction MainActivity  time " + DateUtils.formatDateOnly(new Date().getTime()));

        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from the main screen
        // does not return here.
        finish();
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * activity, and messages are handled there one at a time. Message 25 carries the tick seconds,
     * 19 leaves the splash, and 20 chooses between another preload and leaving.
     */
    Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            int id = msg.what;

            switch (id) {
                case 25:
                    try {
                        // The tick value is unpacked here and nothing else is done with it.
                        long splash_progress = (long) msg.obj;
                    } catch (Throwable throwable) {
                    }
                    break;
                case 19:
                    if (TextFormatter.isNotNull(countDownTimer)) {
                        countDownTimer.cancel();
                    }
                    // Marks the maximum wait as passed, so a later onAdShowFailed from showOpenAd
                    // only logs.
                    withinMaxWait = false;
                    finishOrProceed();


                    break;
                case 20:
                    if (awaitingAd) {
                        AutoClickApplication.getInstance().recordEvent(adId + "_ad_load_start", "fetchAd", "用户开始拉取广告 " + DateUtils.formatTime(new Date().getTime()), SplashActivity.class.getName(), 1, "用户开始拉取广告");
                        // Retry limit from the config; it stays 0 when reading it throws, which
                        // disables retries and leaves through message 19.
                        int common_ad_retry = 0;
                        try {
                            common_ad_retry = AutoClickApplication.getInstance().getParseAuthority().getAdsConfig().getOpenAdsRetryTimes();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // With a limit of 3, the first three messages each call preloadAd and
                        // raise retryCount to 3; the fourth sends message 19.
                        if (common_ad_retry > 0 && retryCount < common_ad_retry) {
                            AutoClickApplication.getInstance().recordEvent("retry_pulling_ads", "retry_pulling_ads", "重试拉取广告操作  ", SplashActivity.class.getName(), 1, "重试拉取广告操作");
                            preloadAd();
                            retryCount++;
                            LogUtils.logInfo("AppOpenManagertiktok== SplashActivity AppOpenManager   开始重试拉取广告  tryAgain " + retryCount + " time " + DateUtils.formatTime(new Date().getTime()));
                        } else {
                            handler.sendEmptyMessageDelayed(19, 1);
                        }
                    } else {
                        // awaitingAd is false only before initData, after the countdown ends or
                        // after onDestroy, so there is nothing left to wait for.
                        handler.sendEmptyMessageDelayed(19, 1);
                    }
                    break;
            }
        }
    };


    /**
     * Stamps the launch time, records a first or repeat launch, sets up and resets ads, raises the
     * common question count, and then branches on the restricted flag. Blocked accounts go to ban
     * handling, a duplicate launcher instance finishes, free users enter startAdFlow and
     * subscribers leave at once.
     */
    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {

        AutoClickApplication.getInstance().recordEvent("app_lanch", "app_lanch", "启动APP ", SplashActivity.class.getName(), 1, "启动APP");

        // 记录启动时间
        AutoClickApplication.getInstance().startTime = new Date().getTime();


        // Set before any ad work starts, so the earliest ad callbacks can already post their
        // messages.
        awaitingAd = true;
        countdownFinished = false;
        // The empty default makes the first run take the blank branch; the key itself is stored as
        // the marker value, so every later run reads a non-blank string.
        launchRecord = PrefsStore.getInstance().getString2(AppConfig.KEY_LAUNCH_RECORD, "");
        if (TextFormatter.isBlank(launchRecord)) {
            PrefsStore.getInstance().putString(AppConfig.KEY_LAUNCH_RECORD, AppConfig.KEY_LAUNCH_RECORD);
            AutoClickApplication.getInstance().recordEvent("lanch_first", "lanch_first", "第一次安装启动  ", SplashActivity.class.getName(), 1, "第一次安装启动");
        } else {
            AutoClickApplication.getInstance().recordEvent("App_Lanch_order", "App_Lanch_order", "非第一次安装启动  ", SplashActivity.class.getName(), 1, "非第一次安装启动");
        }
        AutoClickApplication.getInstance().checkDailyUsage();
        if (TextFormatter.isNotNull(mProgressBarHorizontal)) {
            mProgressBarHorizontal.setVisibility(View.VISIBLE);
        }

        try {
            // Ad setup failures are only printed, and the launch flow continues.
            AutoClickApplication.getInstance().initAds(mActivity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AutoClickApplication.getInstance().resetAdsSettings();
        AutoClickApplication.getInstance().addCommonQuestionCount(1);
        boolean isblock = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_ACCESS_RESTRICTED,false);
        if(isblock){
            try {

                AutoClickApplication.getInstance().recordEvent("fenhao", "fenhao", "封号处理  ", SplashActivity.class.getName(), 1,
                        "封号处理");

                ActionManager.getInstance().handleBannedAccount(mActivity);
                finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (TextFormatter.isNotNull(countDownTimer)) {
                countDownTimer.cancel();
            }
        }else {
            AutoClickApplication.getInstance().recordEvent("unlock_account", "unlock_account", "账号解锁状态  ", SplashActivity.class.getName(), 1,
                    "账号解锁状态");
            // Each launch starts with a fresh retry budget.
            retryCount = 0;
            if (!isTaskRoot()) {//判断该Activity是不是任务空间的源Activity
                Intent mainIntent = getIntent();
                if (mainIntent != null) {
                    String action = mainIntent.getAction();
                    // A launcher MAIN intent on an instance that is not the task root means this
                    // splash was started on top of an existing task, so it finishes without
                    // starting a second ad flow.
                    if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;//finish()之后该活动会继续执行后面的代码
                    }
                }
            }
            // Users without an effective subscription wait for an ad; subscribers skip the
            // countdown and leave at once.
            boolean isfree = !AutoClickApplication.getInstance().isEffectiveSubscription();
            if (isfree) {

                AutoClickApplication.getInstance().recordEvent("App_Lanch_Free", "App_Lanch_Free", "免费用户启动APP time " + DateUtils.formatTime(new Date().getTime()), SplashActivity.class.getName(), 1, "免费用户启动APP");

                startAdFlow();

            } else {

                LogUtils.logInfo(mTag + "show open app ==== ");
                AutoClickApplication.getInstance().recordEvent("App_Lanch_Pro", "App_Lanch_Pro", "付费用户启动APP  ", SplashActivity.class.getName(), 1, "付费用户启动APP");
                finishOrProceed();
            }
        }


    }

    @Override
    protected void onDestroy() {
        isActive = false;
        // Clearing awaitingAd stops later callbacks that check it from posting messages 19 or 20,
        // and cancelling the timer keeps its onFinish from running.
        awaitingAd = false;
        if (TextFormatter.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
