package com.app.autoclicker.autotap.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.AccessibilityEvent;
import com.app.autoclicker.autotap.entity.AppUpdateEvent;
import com.app.autoclicker.autotap.entity.CloseSWindowEvent;
import com.app.autoclicker.autotap.entity.CurrentRunningForegroundEvent;
import com.app.autoclicker.autotap.entity.ParseAuthority;
import com.app.autoclicker.autotap.entity.RateAppEvent;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SWindowTaskResult;
import com.app.autoclicker.autotap.entity.ShouAdsSuspensionWindowEvent;
import com.app.autoclicker.autotap.entity.SwitchMoreWallet;
import com.app.autoclicker.autotap.entity.TabEvent;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.service.AccessibilityTestService;
import com.app.autoclicker.autotap.ui.dialog.AccessibilityDialog;
import com.app.autoclicker.autotap.ui.dialog.CommonMsgAdDialog;
import com.app.autoclicker.autotap.ui.dialog.CommonMsgDialog;
import com.app.autoclicker.autotap.ui.dialog.CommonMsgDialog2;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.ui.dialog.RatingDialog;
import com.app.autoclicker.autotap.ui.fragment.TutorialsFragment;
import com.app.autoclicker.autotap.ui.fragment.IndexFragment;
import com.app.autoclicker.autotap.ui.fragment.SettingFragment;
import com.app.autoclicker.autotap.utils.AppMarketUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.base.BaseFragment;
import com.calrono.jess.arms.di.component.AppComponent;
import com.calrono.jess.arms.utils.ArmsLogUtils;
import com.calrono.jess.arms.utils.ObjectUtils;
import com.calrono.jess.arms.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import per.wsj.library.AndRatingBar;

public class MainActivity extends BaseActivity {
    private static final int updateRequestCode = 0x33;
    RatingDialog rateAppDialog;//评价弹出
    LoadingDialog loadingDialog;
    CommonMsgDialog updateDialog;
    private boolean updateDialogShown = false;
    String updateUrl = null;
    IndexFragment indexFragment;//首页
    TutorialsFragment authorityFragment;//权限页
    SettingFragment settingFragment;//设置页
    private List<BaseFragment> fragmentList;
    private List<String> titleList;
    private TabPagerAdapter pagerAdapter;
    @BindView(R.id.iv_left)
    ImageView showVip;
    @BindView(R.id.ll_not_ads)
    LinearLayout ll_not_ads;
    @BindView(R.id.fl_df_ad_load_flag)
    FrameLayout fl_df_ad_load_flag;
    @BindView(R.id.fl_ads)
    LinearLayout fl_ads;
    @BindView(R.id.fl_ad_banner)
    LinearLayout adContainerView;


    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.cvp_main)
    ViewPager cvp_main;

    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragmentList) {
            super(fm);
            this.titles = titles;
            this.fragments = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    private float selectedRating = 0;
    public boolean isShowingAd = false;
    boolean ready1 = true;
    boolean ready2 = true;
    boolean ready3 = true;


    public boolean suspensionWindowPending = false;

    private void bringAppToFront(int taskId) {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo taskInfo : am.getRunningTasks(10)) {
            if (taskInfo.baseActivity.getPackageName().equals(getApplicationContext().getPackageName())) {
                // 找到本应用的,并将它切换到前台
                am.moveTaskToFront(taskInfo.id, 1);
                LogUtils.logTagged(TAG, "LiveEventBus  找到本应用的,并将它切换到前台 ");
                try {
                    try {
                        sendSuspensionTask(taskId);
                    } catch (Throwable e) {

                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 1000);
                } catch (Throwable e) {
                    try {
                        sendSuspensionTask(taskId);
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }


    //重置单点模式视窗
    private void resetSinglePointMode() {
        ready1 = true;
        LogUtils.logTagged(TAG, " 重置单点模式，可以结束");
    }

    //重置多点模式视窗
    private void resetMultiPointMode() {
        ready2 = true;
        LogUtils.logTagged(TAG, " 重置多点模式，可以结束");
    }

    //重置自由模式视窗
    private void resetFreeMode() {
        ready3 = true;
        LogUtils.logTagged(TAG, " 重置自由模式模式，可以结束");
    }


    private void registerEventListeners() throws Throwable {

        //监听悬浮工具栏停止执行脚本的结果（701/702/703）
        LiveEventBus.get("suspension_window_task_result_action", SWindowTaskResult.class).observe(this, new Observer<SWindowTaskResult>() {
            @Override
            public void onChanged(@Nullable SWindowTaskResult sWindowTaskResult) {
                if (ObjectUtils.isNotNull(sWindowTaskResult)) {
                    handleTaskResult(sWindowTaskResult);
                }
            }
        });

        //监听悬浮工具栏执行任务结果事件
        LiveEventBus.get("suspension_window_task_result_event", CloseSWindowEvent.class).observe(this, new Observer<CloseSWindowEvent>() {
            @Override
            public void onChanged(@Nullable CloseSWindowEvent closeSWindowEvent) {
                LogUtils.logTagged(TAG, "LiveEventBus 成功收到 悬浮窗事件返回结果集  SUSPENSION_WINDOW_TASK_RESULT_EVENT");
                suspensionWindowPending = false;
                if (ObjectUtils.isNotNull(closeSWindowEvent)) {
                    if (!AutoClickApplication.getInstance().isForeground) {
                        LogUtils.logTagged(TAG, "LiveEventBus 成功收到 处于后台运行才加载广告  SUSPENSION_WINDOW_TASK_RESULT_EVENT");
                        //开始执行
                        ActionManager.getInstance().startTask(MainActivity.this, closeSWindowEvent.getModeType());
                    }
                }
            }
        });


        //监听收起悬浮窗事件 展示广告
        LiveEventBus.get("shou_ads_suspension_window__event", ShouAdsSuspensionWindowEvent.class).observe(this, new Observer<ShouAdsSuspensionWindowEvent>() {
            @Override
            public void onChanged(@Nullable ShouAdsSuspensionWindowEvent shouAdsSuspensionWindowEvent) {
                LogUtils.logTagged(TAG, "LiveEventBus 成功收到 关闭悬浮窗展示广告  SHOU_ADS_SUSPENSION_WINDOW__EVENT");
                if (ObjectUtils.isNotNull(shouAdsSuspensionWindowEvent)) {
                    //开始执行
                    try {
                        showInterstitialAd("shou_ads_suspension_window__event");
                    } catch (Throwable e) {
                    }
                }
            }
        });
        //监听评价按钮事件
        LiveEventBus.get(" rate_app_event", RateAppEvent.class).observe(this, new Observer<RateAppEvent>() {
            @Override
            public void onChanged(@Nullable RateAppEvent rateAppEvent) {
                LogUtils.logTagged(TAG, "LiveEventBus 成功收到 评价app  RATE_APP_EVENT");
                if (ObjectUtils.isNotNull(rateAppEvent)) {
                    //开始执行
                    try {
                        showRatingDialog();
                    } catch (Throwable e) {
                    }
                }
            }
        });

    }

    /**
     * 显示入口广告
     *
     * @param hide1
     * @param show
     * @param hide3
     */
    private void showBannerAd(ViewGroup hide1, ViewGroup show, ViewGroup hide3) throws Throwable {

        AdsBusinessManager
                .getInstance()
                .showEntranceAds(hide1, show, hide3,
                        MainActivity.this
                        ,
                        "entrance18", new AdsBusinessManager.EntranceAdsListener() {
                            @Override
                            public void onAdClosed(String adId, String reason) {
                                LogUtils.logInfo("bannerAds showAdMobSuccess 广告展示成功 " + adId + " " + reason);
                            }

                            @Override
                            public void onAdFetched(String adId, String reason) {
                                LogUtils.logInfo("bannerAds showAdMobError 广告展示失败 " + adId + " " + reason);
                            }

                            @Override
                            public void onAdClicked(String adId, String responseInfo, String errorMsg) {
                                LogUtils.logInfo("bannerAds fetchAdError 拉取广告失败 " + adId + " " + errorMsg + " Error Msg : " + responseInfo);
                            }

                            @Override
                            public void onAdShowFailed(String adId, String errorMsg) {
                                LogUtils.logInfo("bannerAds fetchAdSuccess 拉取成功 " + adId + " " + errorMsg);
                            }

                            @Override
                            public void onAdShown(String adId, String adInfo, Bundle bundle, String type) {
                                LogUtils.logInfo("bannerAds onPaidEvent 广告收入 " + adId + " " + type);
                            }

                            @Override
                            public void onAdFetchFailed(String placeId, String reason) {
                                LogUtils.logInfo("bannerAds userOnClickAd 用户点击横幅广告 " + placeId + " " + reason);
                            }

                            @Override
                            public void onAdStatus(int requestId, boolean flag) {
                                LogUtils.logInfo("bannerAds NextFunction 进行执行  " + requestId);
                            }

                            @Override
                            public void onAdResult(boolean result, String adId, int requestId, String message) {
                                LogUtils.logInfo("bannerAds closeAd 广告展示完成 " + adId + " " + message);

                            }

                            @Override
                            public void onAdSkipped(int requestId, boolean flag) {
                                LogUtils.logInfo("bannerAds notNeedLoadAds 无需拉取广告  " + requestId);
                            }

                            @Override
                            public void onAdEvent(String adId, String errorMsg) {
                            }

                            @Override
                            public void onAdEarned(String adId, String responseInfo, boolean result, String errorMsg) {

                            }

                            @Override
                            public void onAdReady() {

                            }
                        });
    }


    public void showFirstDownloadRating(int type) throws Throwable {
        AutoClickApplication.getInstance().recordEvent("Screen_View_5Star", "Screen_View_5Star",
                "第一次下载成功，APP评价弹层", IndexFragment.class.getName(), 1, "第一次下载成功，APP评价弹层");
        if (ObjectUtils.isNull(rateAppDialog)) {
            rateAppDialog = new RatingDialog(this);
        }
        //1点击评分提交按钮
        rateAppDialog.setTitleText(getString(R.string.app_rate_us)).setMessageText(getString(R.string.video_download_success_msg)).setLeftText(getString(R.string.rate_now_str)).setRightText(getString(R.string.rate_now_str)).setCloseVisible(true).setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    rateAppDialog.dismiss();
                    AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_5Star", "setLeftBtnOnClickListener",
                            "，APP评价弹层,5星评价按钮", MainActivity.class.getName(), 1, "APP评价弹层,5星评价按钮");
                    //去进行评价功能
                    AppMarketUtils.requestReview(MainActivity.this);
                } catch (Throwable e) {

                }
                try {
                    sendSuspensionTask(type);
                } catch (Throwable e) {

                }
            }
        }).setRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar andRatingBar, float rating, boolean fromUser) {
                LogUtils.logTagged(TAG, "单钱选择中 " + rating + " fromUser " + fromUser);
                rateAppDialog.setArrowVisible(false);
                if (rating > 1) {
                    rateAppDialog.setLeftVisible(false);
                    rateAppDialog.setRightVisible(true);
                } else {
                    rateAppDialog.setLeftVisible(true);
                    rateAppDialog.setRightVisible(false);
                }
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户2觉得功能不够好点击不评价
                try {
                    rateAppDialog.dismiss();
                    AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_Cancel", "setRightBtnOnClickListener",
                            "APP评价弹层,关闭按钮", MainActivity.class.getName(), 1, "APP评价弹层,关闭按钮");

                } catch (Throwable e) {

                }
                try {
                    ActionManager.getInstance().openFeedback(mActivity, "", 5, 1);
                } catch (Throwable e) {

                }
                try {
                    sendSuspensionTask(type);
                } catch (Throwable e) {

                }
            }
        }).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户1觉得app不错评价上架
                try {
                    rateAppDialog.dismiss();
                    AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_Cancel", "Click_Index_Layer_5Star_Cancel",
                            "第一次下载成功，APP评价弹层,关闭按钮", IndexFragment.class.getName(), 1, "第一次下载成功，APP评价弹层,关闭按钮");
                } catch (Throwable e) {

                }
            }
        });
        //提示
        if (isAlive())
            if (!rateAppDialog.isShowing()) {
                rateAppDialog.show();
                AutoClickApplication.getInstance().setAdsEnabled(false);
            }
    }

    private void showInterstitialAd(String from) throws Throwable {
        if (AutoClickApplication.getInstance().canShowHomeAd()) {
            AdsBusinessManager
                    .getInstance()
                    .showInterstitialWithListener(MainActivity.this, new AdsBusinessManager.EntranceAdsListener() {
                        @Override
                        public void onAdClosed(String adId, String reason) {

                        }

                        @Override
                        public void onAdFetched(String adId, String reason) {

                        }

                        @Override
                        public void onAdClicked(String adId, String responseInfo, String errorMsg) {

                        }

                        @Override
                        public void onAdShowFailed(String adId, String errorMsg) {

                        }

                        @Override
                        public void onAdShown(String adId, String adInfo, Bundle bundle, String type) {

                        }

                        @Override
                        public void onAdFetchFailed(String placeId, String reason) {

                        }

                        @Override
                        public void onAdStatus(int requestId, boolean flag) {


                        }

                        @Override
                        public void onAdResult(boolean result, String adId, int requestId, String message) {
                            try {
                                AdsBusinessManager.getInstance().preloadInterstitialAd();
                            } catch (Throwable e) {

                            }
                        }

                        @Override
                        public void onAdEvent(String adId, String errorMsg) {

                        }

                        @Override
                        public void onAdEarned(String adId, String responseInfo, boolean result, String errorMsg) {

                        }

                        @Override
                        public void onAdSkipped(int requestId, boolean flag) {

                        }

                        @Override
                        public void onAdReady() {

                        }
                    });

        }
    }

    AccessibilityDialog authorizationDialog;

    /**
     * 取消授权
     *
     * @param view
     */
    private void cancelAuthorization(View view) {
        AutoClickApplication.getInstance().recordEvent("as_auth_cancel", "as_auth_cancel", "授权-取消授权按钮", MainActivity.class.getName(), 1, "授权-取消授权按钮");

        authorizationDialog.dismiss();
    }

    /**
     * 打开授权引导页面
     *
     * @param context
     * @param view
     */
    private void openAccessibilitySettings(Context context, View view) {
        AutoClickApplication.getInstance().setClickStartCount(0);
        AutoClickApplication.getInstance().recordEvent("as_auth_ok", "as_auth_ok", "授权-确认授权按钮", MainActivity.class.getName(), 1, "授权-确认授权按钮");

        Intent intent = new Intent("com.samsung.accessibility.installed_service");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }
        final Bundle bundle = new Bundle();
        final String componentId = context.getPackageName() + "/" + AccessibilityTestService.class.getName();
        bundle.putString(":settings:fragment_args_key", componentId);
        intent.putExtra(":settings:fragment_args_key", componentId);
        intent.putExtra(":settings:show_fragment_args", bundle);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
        }

        authorizationDialog.dismiss();
    }

    /**
     * 查看授权教程
     *
     * @param view
     */
    private void openAuthorizationTutorial(View view) {
        try {
            AutoClickApplication.getInstance().recordEvent("tutorials_start_auth", "tutorials_start_auth", "教程页面-查看授权教程", MainActivity.class.getName(), 1, "教程页面-查看授权教程");
            ActionManager.getInstance().openTutorial(MainActivity.this, getString(R.string.authorization_tutorial), AutoClickApplication.getInstance().getAuthTutorialUrl());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showAuthorizationDialog(final Context context) throws Throwable {
        if (null == authorizationDialog) {
            authorizationDialog = new AccessibilityDialog(MainActivity.this);
        }
        authorizationDialog.setVideoClickListener(view -> openAuthorizationTutorial(view));
        authorizationDialog.setOkClickListener(view -> openAccessibilitySettings(context, view));
        authorizationDialog.setCancelClickListener(view -> cancelAuthorization(view));
        authorizationDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        if (ObjectUtils.isNotNull(authorizationDialog)) {
            if (!authorizationDialog.isShowing()) {
                //提示
                if (!isFinishing()) {
                    authorizationDialog.show();
                    AutoClickApplication.getInstance().addAssistServiceCount(1);
                }
            }
        }

    }

    /**
     * 收到去授权事件，展示授权弹框
     *
     * @param accessibilityEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(AccessibilityEvent accessibilityEvent) {
        LogUtils.logTagged(TAG, "去授权");
        try {
            showAuthorizationDialog(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            AutoClickApplication.getInstance().onAuthorizationRequested();
        } catch (Throwable e) {
        }
    }

    /**
     * 使用事件总线调用更换标题方法
     *
     * @param tabEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TabEvent tabEvent) {
        try {
            int updateId = navView.getMenu().getItem(tabEvent.getTab()).getItemId();
            navView.setSelectedItemId(updateId);
        } catch (Throwable e) {
        }
    }

    /**
     * 展示应用程序更新提示
     *
     * @param appUpdateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(AppUpdateEvent appUpdateEvent) {
        try {
            Integer isMustUpdate = 0;
            this.updateUrl = appUpdateEvent.getUpdateUrl();
            ParseAuthority parseAuthority = null;
            try {
                parseAuthority = AutoClickApplication.getInstance().getParseAuthority();
            } catch (Throwable errT) {
                errT.printStackTrace();
            }
            if (ObjectUtils.isNotNull(parseAuthority)) {
                isMustUpdate = parseAuthority.getIsForceUpdate();
                if (ObjectUtils.isEmpty(this.updateUrl)) {
                    this.updateUrl = parseAuthority.getUpdateUrl();
                }
            }
            try {
                if (!appUpdateEvent.ismIsAutoUpdateApp()) {
                    if (null != updateDialog) {
                        if (updateDialog.isShowing()) {
                            updateDialog.dismiss();
                        }
                    }
                    updateDialog = null;
                }
            } catch (Throwable throwable) {
            }
            if (null == updateDialog) {
                updateDialog = new CommonMsgDialog(MainActivity.this);
            }
            updateDialog
                    .setTitleText(getResources().getString(R.string.new_version))
                    .setMessageText(getResources().getString(R.string.new_version_desc))
                    .setRightText(getResources().getString(R.string.update))
                    .setRightVisible(true)
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialog.dismiss();
                            updateDialogShown = false;
                            AutoClickApplication.getInstance().setShowDialog(true);
                            AutoClickApplication.getInstance()
                                    .recordEvent("app_update_version_not_now", "app_update_version_not_now",
                                            "取消版本更新", IndexFragment.class.getName(), 1, "取消版本更新");
                        }
                    })
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialogShown = false;
                            AutoClickApplication.getInstance()
                                    .recordEvent("app_update_version_update", "app_update_version_update",
                                            "去Google Play获取新版本", IndexFragment.class.getName(), 1, "去Google Play获取新版本");
                            try {
                                Uri uri = Uri.parse(updateUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Throwable throwable) {
                            }
                        }
                    });
            if (0 == isMustUpdate.intValue()) {
                boolean isAutoPop = AutoClickApplication.getInstance().isNeedShowDialog();
                updateDialog.setLeftVisible(true);
                updateDialog.setCancelable(true);
                updateDialog.setLeftText(getResources().getString(R.string.not_now));
                if (!appUpdateEvent.ismIsAutoUpdateApp()) {
                    try {
                        updateDialog.show();
                    } catch (Throwable t) {
                    }
                    updateDialogShown = true;
                } else {
                    if (!isAutoPop) {
                        try {
                            updateDialog.show();
                        } catch (Throwable t) {
                        }
                        updateDialogShown = true;
                    }
                }
            } else if (1 == isMustUpdate.intValue()) {
                AutoClickApplication.getInstance().setShowDialog(false);
                updateDialog.setLeftVisible(false);
                updateDialog.setCancelable(false);
                try {
                    updateDialog.show();
                } catch (Throwable t) {
                }
                updateDialogShown = true;
            }
        } catch (Throwable throwable) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CurrentRunningForegroundEvent currentRunningForegroundEvent) {
        if (ObjectUtils.isNotNull(currentRunningForegroundEvent)) {
            try {
                if (currentRunningForegroundEvent.isCurrentRunningForeground()) {
                    boolean ready0 = ModeManager.getInstance().isFreePlaying();
                    boolean ready1 = ModeManager.getInstance().isMultipointPlaying();
                    boolean ready2 = ModeManager.getInstance().isSinglePointPlayStatus();
                    int count3 = AutoClickApplication.getInstance().getClickStartCount();
                    if (!ready0 && !ready1 && !ready2) {
                        if (0 != count3 && !suspensionWindowPending) {
                            if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                                showInterstitialAd("");
                            }
                        }
                    }
                }
            } catch (Throwable errT) {
                errT.printStackTrace();
            }
            //App进入后台暂停横幅广告
            try {
                if (currentRunningForegroundEvent.isCurrentRunningForeground()) {
                    // 应用进入前台
                    LogUtils.logInfo("====================APP回到了前台 开起横幅自动刷新");
                    AdsBusinessManager.getInstance().hideAdView();
                } else {
                    // 应用进入后台
                    LogUtils.logInfo("==================== APP回到了后台 停止横幅自动刷新");
                    AdsBusinessManager.getInstance().releaseInterstitial();
                }
            } catch (Throwable throwable) {

            }
        }
    }


    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) throws Exception {

        long starTime = new Date().getTime();

        try {
            ViewUtils.adjustToolbar(this, rl_toolbar);
        } catch (Throwable e) {

        }

        AutoClickApplication.getInstance().addHomeCount(1);

        // 改变导航状态栏颜色
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, rl_toolbar);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        int clickHeight = DisplayUtils.getScreenHeight();
        AutoClickApplication.getInstance().setClickMode(clickHeight);

        AutoClickApplication.getInstance().recordEvent("show_main_page", "show_main_page",
                "展示首页  ", SplashActivity.class.getName(), 1, ""+ (starTime - AutoClickApplication.getInstance().startTime));

        showVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AutoClickApplication.getInstance().recordEvent("index_click_vip", "index_click_vip",
                            "首页点击订阅vip广告", MainActivity.class.getName(), 1, "icv");
                    ActionManager.getInstance().openVipPurchase(MainActivity.this, "icv", 0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
        ll_not_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AutoClickApplication.getInstance().recordEvent("index_click_vip", "index_click_vip",
                            "首页点击订阅vip广告", MainActivity.class.getName(), 1, "icv");
                    ActionManager.getInstance().openVipPurchase(MainActivity.this, "icv", 0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        setupViewPager();
        try {
            AutoClickApplication.getInstance().initBilling(mActivity);
        } catch (Throwable e) {
        }

        try {
            AdsBusinessManager.getInstance().preloadRewardedAd();
        } catch (Throwable e) {

        }
        // 检查app版本更新
        try {
            AppMarketUtils.checkAppUpdate(this, updateRequestCode, false, true);
        } catch (Throwable e) {
        }
        try {
            registerEventListeners();
        } catch (Throwable e) {
        }

        try {
            showInterstitialAd("");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //重置单点、多点、自由模式的结束标志
        ready1 = true;
        ready2 = true;
        ready3 = true;

    }


    public boolean isAlive() {

        if (isFinishing()) {

            return false;
        }
        return true;
    }

    private void setupViewPager() {
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        indexFragment = new IndexFragment();
        indexFragment.setData(this);
        titleList.add(this.getString(R.string.app_name));
        (authorityFragment = new TutorialsFragment()).setData(this);
        titleList.add(this.getString(R.string.title_authority));
        (settingFragment = new SettingFragment()).setData(this);
        titleList.add(this.getString(R.string.title_setting));
        fragmentList.add(indexFragment);
        fragmentList.add(authorityFragment);
        fragmentList.add(settingFragment);
        if (ObjectUtils.isNull(pagerAdapter)) {
            pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), titleList, fragmentList);
        }
        cvp_main.setOffscreenPageLimit(fragmentList.size() - 1);
        cvp_main.setAdapter(pagerAdapter);
        try {
            updateToolbarTitle(0);
        } catch (Throwable errT) {
            errT.printStackTrace();
        }
        setupBottomNavigation();
    }

    private void setupBottomNavigation() {
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            private int previousPosition = -1;
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int currentPosition = 0; // 默认为首页
                switch (item.getItemId()) {
                    case R.id.auto_title_authority:
                        currentPosition = 1;
                        break;
                    case R.id.auto_title_setting:
                        currentPosition = 2;
                        break;
                }
                if (previousPosition != currentPosition) {
                    cvp_main.setCurrentItem(currentPosition, false);
                    LogUtils.logInfo("切换导航栏 position " + currentPosition); // 打印当前位置
                    previousPosition = currentPosition; // 更新上一次的位置
                    ArmsLogUtils.debug("www== previousPosition  先前位置" + previousPosition + "  position 当前位置 " + currentPosition);
                    try {
                        EventBus.getDefault().post(new SwitchMoreWallet(currentPosition));
                    } catch (Throwable e) {

                    }
                    try {
                        updateToolbarTitle(currentPosition);
                    } catch (Throwable errT) {
                        errT.printStackTrace();
                    }
                    try {
                        //加载配置config
                        AutoClickApplication.getInstance().initParseConfig();
                    } catch (Throwable errT) {
                        errT.printStackTrace();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) throws Exception {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_gray), 0);
        return R.layout.activity_main;
    }


    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {

    }

    //监听返回返回退出应用程序功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true; // 消费这个事件
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示退出应用提示
    private void showExitDialog() {
        AutoClickApplication.getInstance().recordEvent("show_exit_app_dialog", "show_exit_app_dialog",
                "展示退出app弹框", MainActivity.class.getName(), 1, "展示退出app弹框");
        CommonMsgAdDialog exitDialog = new CommonMsgAdDialog(MainActivity.this);
        LinearLayout adContainerView = exitDialog.getAdContainer();
        LinearLayout ll_ads = exitDialog.getAdsLayout();
        FrameLayout fl_df_ad_load_flag = exitDialog.getAdLoadFlagLayout();
        exitDialog
                .setTitleText("")
                .setOkVisible(true)
                .setTitleVisible(false)
                .setMessageText(getString(R.string.confirm_exit))
                .setCancelVisible(true)
                .setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            exitDialog.dismiss();
                            AutoClickApplication.getInstance().recordEvent("exit_app_dialog_ok", "exit_app_dialog_ok",
                                    "退出app弹框-确认退出", MainActivity.class.getName(), 1, "退出app弹框-确认退出");
                            goToHome();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            exitDialog.dismiss();
                            AutoClickApplication.getInstance().recordEvent("exit_app_dialog_cancel", "exit_app_dialog_cancel",
                                    "关闭退出app弹框", MainActivity.class.getName(), 1, "关闭退出app弹框");

                        } catch (Throwable e) {
                        }

                    }
                });
        try {
            showBannerAd(adContainerView, fl_df_ad_load_flag, ll_ads);
        } catch (Throwable e) {

        }
        exitDialog.setCanceledOnTouchOutside(false);
        if (isAlive()) {
            exitDialog.show();
        }
    }

    private void goToHome() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Throwable e) {
            //彻底关闭app
            com.calrono.jess.arms.base.ActivityStackManager.getInstance().exitApp();
        }
    }

    /**
     * 处理悬浮窗任务结果
     *
     * @param surface
     */
    private void handleTaskResult(@NotNull SWindowTaskResult surface) {
        int id = surface.getTaskCode();
        switch (id) {

            case 701:
                if (ready1) {
                    LogUtils.logTagged(TAG, "LiveEventBus 单点模式-停止执行脚本 ");
                    //单点模式
                    AutoClickApplication.getInstance().recordEvent("single_mode_playback_end", "single_mode_playback_end",
                            "手动暂停单点模式配置执行", MainActivity.class.getName(), 1, "手动暂停单点模式配置执行");
                    showEntranceAd(surface.getTaskCode(), "entrance14");
                    ready1 = false;
                    //1秒以后可以重复关闭本动作
                    new Handler().postDelayed(() -> resetSinglePointMode(), 1000);
                }
                break;

            case 702:
                if (ready2) {
                    LogUtils.logTagged(TAG, "LiveEventBus 多点模式-停止执行脚本 ");
                    //多点模式
                    AutoClickApplication.getInstance().recordEvent("multi_mode_playback_end", "multi_mode_playback_end",
                            "手动暂停多点模式配置执行", MainActivity.class.getName(), 1, "手动暂停多点模式配置执行");
                    showEntranceAd(surface.getTaskCode(), "entrance15");
                    ready2 = false;
                    //1秒以后可以重复关闭本动作
                    new Handler().postDelayed(() -> resetMultiPointMode(), 1000);
                }
                break;

            case 703:
                if (ready3) {
                    LogUtils.logTagged(TAG, "LiveEventBus 自由模式-停止执行脚本 ");
                    //自由模式
                    AutoClickApplication.getInstance().recordEvent("free_mode_playback_end", "free_mode_playback_end",
                            "手动暂停自由模式配置执行", MainActivity.class.getName(), 1, "手动暂停自由模式配置执行");
                    showEntranceAd(surface.getTaskCode(), "entrance16");
                    ready3 = false;
                    //1秒以后可以重复关闭本动作
                    new Handler().postDelayed(() -> resetFreeMode(), 1000);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 根据入口广告配置决定是否展示解锁功能广告
     *
     * @param taskCode
     * @param entrance
     */
    private void showEntranceAd(int taskCode, String entrance) {
        AutoClickApplication.getInstance().isShowingTutorial = false;
        boolean isOldUser = AutoClickApplication.getInstance().isOldUser();
        int playbackEndNum = ModeManager.getInstance().getPlaybackEndCount(taskCode);
        EntranceAdsConfig config = AdsBusinessManager.getInstance().getEntranceAdsConfig(entrance);
        if (ObjectUtils.isNotNull(config) && config.getStatus().intValue() == 1) {
            ShowDasInfo info = AdsBusinessManager.getInstance().buildShowDasInfo(config, playbackEndNum, isOldUser);
            if (ObjectUtils.isNotNull(info) && info.isShow()) {
                AutoClickApplication.getInstance().isShowingTutorial = true;
                AdsLogger.log(TAG, " 入口返回展示控制结果，并且状态为展示true "
                        + entrance + " isShowUnlockFunctionAds " + AutoClickApplication.getInstance().isShowingTutorial);
                ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                Iterator<ActivityManager.RunningTaskInfo> iterator = am.getRunningTasks(10).iterator();
                ActivityManager.RunningTaskInfo taskInfo;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    taskInfo = iterator.next();
                } while (!taskInfo.baseActivity.getPackageName().equals(getApplicationContext().getPackageName()));
                // 找到本应用的,并将它切换到前台
                am.moveTaskToFront(taskInfo.id, 1);
                LogUtils.logTagged(TAG, "LiveEventBus  找到本应用的,并将它切换到前台 ");
                try {
                    sendSuspensionTask(taskCode);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    ViewUtils.adjustToolbar(this, rl_toolbar);
                } catch (Throwable e) {
                }
                new Handler().postDelayed(new ShowRewardedAdTask(this, info, playbackEndNum, isOldUser, taskCode), 1000);
                return;
            }
            AdsLogger.log(TAG, " 入口不满足展示调条件，不展示广告 " + entrance);
            AutoClickApplication.getInstance().isShowingTutorial = false;
            handleLongRunTask(taskCode);
        } else {
            AdsLogger.log(TAG, " 入口广告配置获取失败，不展示广告 " + entrance);
            AutoClickApplication.getInstance().isShowingTutorial = false;
            handleLongRunTask(taskCode);
        }
    }

    /**
     * 判断执行任务的时长是否超过60秒
     *
     * @param taskId
     */
    private void handleLongRunTask(int taskId) {
        boolean appRating = AutoClickApplication.getInstance().isAdsEnabled();
        int taskExeTime60sNum = ModeManager.getInstance().getLongScriptCount();
        boolean showFacebook = ModeManager.getInstance().isFacebookDialogShown();
        LogUtils.logInfo("UpdateTaskExe60sEvent 脚本执行时长超过60秒通知 appRating " + appRating + " taskExeTime60sNum " + taskExeTime60sNum + " showFacebook " + showFacebook);
        if (taskExeTime60sNum >= 3) {
            if (appRating) {
                LogUtils.logTagged(TAG, "评价引导  isShowUnlockFunctionAds " + AutoClickApplication.getInstance().isShowingTutorial);
                bringAppToFront(taskId);
            } else {
                if (showFacebook) {
                    ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    for (ActivityManager.RunningTaskInfo taskInfo : am.getRunningTasks(10)) {
                        if (taskInfo.baseActivity.getPackageName().equals(getApplicationContext().getPackageName())) {

                            // 找到本应用的,并将它切换到前台
                            am.moveTaskToFront(taskInfo.id, 1);

                            LogUtils.logTagged(TAG, "LiveEventBus  找到本应用的,并将它切换到前台 ");

                            try {
                                try {
                                    sendSuspensionTask(taskId);
                                } catch (Throwable e) {

                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            LogUtils.logTagged(TAG, "加入Facebook粉丝群引导  isShowUnlockFunctionAds " + AutoClickApplication.getInstance().isShowingTutorial);
                                            showVipDialog(taskId);
                                        } catch (Throwable e) {

                                            try {
                                                sendSuspensionTask(taskId);
                                            } catch (Throwable throwable) {

                                            }

                                        }

                                    }
                                }, 1000);
                            } catch (Throwable e) {

                                try {
                                    sendSuspensionTask(taskId);
                                } catch (Throwable throwable) {

                                }

                            }
                        }
                    }
                }
            }
        } else {

            if (appRating) {
                //小于3次，跳转到APP
                bringAppToFront(taskId);
            }
        }
    }

    /**
     * 根据模式向悬浮工具栏发送任务
     */
    final void sendSuspensionTask(int taskId) throws Throwable {
        //当前脚本ID
        String code8 = ModeManager.getInstance().getCurrentScriptId();
        switch (taskId) {
            case 701:
                //单点模式
                LogUtils.logTagged(TAG, " 展示-单点模式-悬浮工具栏 ");
                if (ModeManager.getInstance().isSinglePointEnabled()) {
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(112, "type_single_point_mode"));

                } else {

                    if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(113, "type_single_point_mode"));
                    }

                }
                break;

            case 702:
                //多点模式
                LogUtils.logTagged(TAG, " 展示-多点模式-悬浮工具栏 ");
                if (ModeManager.getInstance().isMultipointEnabled()) {
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(502, "type_multipoint_mode"));

                } else {

                    if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(500, "type_multipoint_mode", code8));
                    }
                }
                break;

            case 703:
                //自由模式
                LogUtils.logTagged(TAG, " 展示-自由模式-悬浮工具栏 ");
                if (ModeManager.getInstance().isFreeEnabled()) {
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(201, "type_multipoint_mode"));

                } else {

                    if (!AutoClickApplication.getInstance().isPurchaseChecked) {
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(108, "type_free_mode", code8));
                    }
                }
                break;

            default:
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        boolean isServiceEnabled = AutoClickApplication.getInstance().checkAccessibilityGranted(false, this, AccessibilityTestService.class);
        if (isServiceEnabled) {
            if (ObjectUtils.isNotNull(authorizationDialog))
                authorizationDialog.dismiss();
        }
    }

    /**
     * 更新Toolbar标题
     *
     * @param index
     */
    private void updateToolbarTitle(int index) throws Throwable {
        LogUtils.logInfo("更新标题");
        if (ObjectUtils.isNotEmpty(titleList) && index < titleList.size()) {
            String tabTitle = titleList.get(index);
            toolbar_title.setText(tabTitle);
            //加载配置config
            AutoClickApplication.getInstance().initParseConfig();
        }
    }

    /**
     * 展示评价弹层
     */
    private void showRatingDialog() {
        com.app.autoclicker.autotap.ui.dialog.RateAppDialog ratingDialog2 = new com.app.autoclicker.autotap.ui.dialog.RateAppDialog(MainActivity.this);
        ratingDialog2.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog2.dismiss();
                if (selectedRating == 0) {
                    try {
                        AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_5Star", "setLeftBtnOnClickListener",
                                "，APP评价弹层,5星评价按钮", MainActivity.class.getName(), 1, "APP评价弹层,5星评价按钮");
                        //去进行评价功能
                        AppMarketUtils.rateApp(MainActivity.this);
                    } catch (Throwable e) {

                    }
                } else {
                    try {
                        AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_Cancel", "setRightBtnOnClickListener",
                                "APP评价弹层,关闭按钮", MainActivity.class.getName(), 1, "APP评价弹层,关闭按钮");
                    } catch (Throwable e) {
                    }
                    try {
                        ActionManager.getInstance().openFeedback(MainActivity.this, null, "", (int) selectedRating);
                    } catch (Throwable e) {
                    }
                }
            }
        }).setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating,
                                        boolean fromUser) {
                timber.log.Timber.d("onRatingChanged " + rating);
                selectedRating = rating;
                ratingDialog2.setOkVisibility(View.VISIBLE);
                if (rating == 4) {
                    ratingDialog2.setLogoRes(R.mipmap.ic_default_feedback_0);
                    ratingDialog2.setMessageRes(R.string.default_feedback_srt_str);
                } else if (rating == 3) {
                    ratingDialog2.setLogoRes(R.mipmap.ic_default_feedback_1);
                    ratingDialog2.setMessageRes(R.string.default_feedback_srt_1);
                } else if (rating == 2) {
                    ratingDialog2.setLogoRes(R.mipmap.ic_default_feedback_2);
                    ratingDialog2.setMessageRes(R.string.default_feedback_srt_2);
                } else if (rating == 1) {
                    ratingDialog2.setLogoRes(R.mipmap.ic_default_feedback_3);
                    ratingDialog2.setMessageRes(R.string.default_feedback_srt_3);
                } else if (rating == 0) {
                    ratingDialog2.setLogoRes(R.mipmap.ic_default_feedback_4);
                    ratingDialog2.setMessageRes(R.string.default_feedback_srt_4);
                }
            }
        });
        //提示
        if (isAlive() && !ratingDialog2.isShowing()) {
            ratingDialog2.show();
            AutoClickApplication.getInstance().setAdsEnabled(false);
        }
    }


    /**
     * 展示vip内购引导弹框
     */

    private void showVipDialog(int type) throws Throwable {
        AutoClickApplication.getInstance().recordEvent("show_vip_dialog", "show_vip_dialog", "展示VIP内购引导弹框", MainActivity.class.getName(), 1, "展示VIP内购引导弹框");
        CommonMsgDialog2 dialog2 = new CommonMsgDialog2(MainActivity.this);
        dialog2.setTitleText("")
                .setMessageText(getString(R.string.remove_ads))
                .setImage(getDrawable(R.mipmap.ic_not_ads))
                .setImageVisible(true)
                .setOkText(getString(R.string.update_vip_str))
                .setOkVisible(true)
                .setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog2.dismiss();
                            AutoClickApplication.getInstance().recordEvent("vip_dialog_ok", "vip_dialog_ok", "VIP内购引导弹框-进入内购页", MainActivity.class.getName(), 1, "vdo");
                            ActionManager.getInstance().openVipPurchase(MainActivity.this, "vdo", 0);

                        } catch (Throwable e) {

                            e.printStackTrace();
                        }
                        try {
                            sendSuspensionTask(type);
                        } catch (Throwable throwable) {

                        }
                    }
                }).setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog2.dismiss();
                            AutoClickApplication.getInstance().recordEvent("vip_dialog_cancel", "vip_dialog_cancel", "关闭VIP内购引导弹框", MainActivity.class.getName(), 1, "关闭VIP内购引导弹框");
                            ModeManager.getInstance().addFacebookDialogCancelCount(1);
                        } catch (Throwable e) {

                        }
                        try {
                            sendSuspensionTask(type);
                        } catch (Throwable throwable) {

                        }
                    }
                });
        dialog2.setCanceledOnTouchOutside(false);
        if (isAlive())
            dialog2.show();
    }

}
