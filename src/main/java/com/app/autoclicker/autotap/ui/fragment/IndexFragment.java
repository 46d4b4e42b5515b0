package com.app.autoclicker.autotap.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.databinding.FragmentIndexBinding;
import com.app.autoclicker.autotap.entity.AccessibilityEvent;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.OpenFloatingWindowEvent;
import com.app.autoclicker.autotap.entity.PlayScriptEvent;
import com.app.autoclicker.autotap.entity.RateAppEvent;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SWindowTaskResult;
import com.app.autoclicker.autotap.entity.SwitchMoreWallet;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.service.AccessibilityTestService;
import com.app.autoclicker.autotap.ui.dialog.CommonMsgAdDialog;
import com.app.autoclicker.autotap.ui.dialog.MultiScriptDialog;
import com.app.autoclicker.autotap.ui.dialog.ScriptListDialog;
import com.app.autoclicker.autotap.utils.AppMarketUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.elmelio.library.google.admob.business.AdsBusinessManager.EntranceAdsListener;
import com.calrono.jess.arms.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 首页模块
 */
public class IndexFragment extends BaseFragment {

    /** 当前上下文View */
    private View rootView;

    @BindView(R.id.fl_ads)
    LinearLayout fl_ads;

    @BindView(R.id.fl_df_ad_load_flag)
    FrameLayout fl_df_ad_load_flag;

    @BindView(R.id.fl_ad_banner)
    LinearLayout adContainerView;

    private FragmentIndexBinding binding;

    ScaleAnimation scaleAnimation = null;

    @Override
    public void g(@NonNull @NotNull com.calrono.jess.arms.di.component.a appComponent) {

    }

    @Override
    public View c(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // This first inflate result is discarded. The returned view comes from the binding.
        inflater.inflate(R.layout.fragment_index, container, false);
        // The binding must be set here, because all the update*ModeButton methods dereference it.
        binding = FragmentIndexBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void e(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        // Observers are registered before the banner loads, so a failing banner load cannot block
        // them.
        observeEvents();
        try {
            // Banner failures are caught so that setup still finishes.
            loadBannerAd();
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    @Override
    public void a(@Nullable @org.jetbrains.annotations.Nullable Object data) {

    }





    /**
     * This is the flow shared by the three start*Mode methods. It checks accessibility permission,
     * then either toggles the running mode off or starts it. When the click-start count is exactly
     * 1, it shows the promo page instead. Without permission, a rewarded ad is shown, followed by
     * the accessibility guide.
     */
    private void startFreeMode(String col) {
        // The return value is ignored. The call is kept only for any side effect getFreeUseNum may
        // have.
        ModeManager.getInstance().getFreeUseNum();
        boolean isPermit = AutoClickApplication.isAccessibilitySettingOpen(AccessibilityTestService.class, AutoClickApplication.getInstance());
        if (isPermit) {//已开启权限
            // The count is incremented before it is read at the comparison below. So the promo
            // branch runs only on the first tap that has permission granted.
            AutoClickApplication.getInstance().addClickStartCount(1);
            boolean isStart = ModeManager.getInstance().isFreeEnabled();
            if (isStart) {//已经启动
                // Type 2 later clears isRecording, 500 ms after the stop task is posted.
                scheduleClickFlagReset(2);
                LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(201,"type_multipoint_mode"));
            } else {//未启动的
                int clickStartCount = AutoClickApplication.getInstance().getClickStartCount();
                if (1 == clickStartCount) {
                    // If recording the event or opening the promo page throws, the script list is
                    // shown instead, so the tap still leads somewhere.
                    try {
                        AutoClickApplication.getInstance().recordEvent("setting_click_vip",
                                "setting_click_vip",
                                "开启自由模式点击订阅vip广告",
                                SettingFragment.class.getName(),
                                1,
                                "aas");
                        ActionManager.getInstance().openVipPurchase(h(), "aas", 703);
                    } catch (Throwable e) {
                        showFreeScriptList();
                    }
                } else {
                    showFreeScriptList();
                }
            }
        } else {
            showRewardedAdForAccess(col);
        }
    }

    private void startMultiPointMode(String col) {
        ModeManager.getInstance().getFreeUseNum();
        boolean isPermit = AutoClickApplication.isAccessibilitySettingOpen(AccessibilityTestService.class, AutoClickApplication.getInstance());
        if (isPermit) {//已开启权限
            AutoClickApplication.getInstance().addClickStartCount(1);
            boolean isStart = ModeManager.getInstance().isMultipointEnabled();
            if (isStart) {//已经启动
                scheduleClickFlagReset(2);
                LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(502,"type_multipoint_mode"));
            } else {//未启动的
                int clickStartCount = AutoClickApplication.getInstance().getClickStartCount();
                if (1 == clickStartCount) {
                    try {
                        AutoClickApplication.getInstance().recordEvent("setting_click_vip",
                                "setting_click_vip",
                                "开启多点模式点击订阅vip广告",
                                SettingFragment.class.getName(),
                                1,
                                "aas");
                        ActionManager.getInstance().openVipPurchase(h(), "aas", 702);
                    } catch (Throwable e) {
                        showMultiScriptList();
                    }
                } else {
                    showMultiScriptList();
                }
            }
        } else {
            showRewardedAdForAccess(col);
        }
    }

    /**
     * 启动单点模式
     */
    private void startSinglePointMode(String col) {
        ModeManager.getInstance().getFreeUseNum();
        boolean isPermit = AutoClickApplication.isAccessibilitySettingOpen(AccessibilityTestService.class, AutoClickApplication.getInstance());
        if (isPermit) {//已开启权限
            AutoClickApplication.getInstance().addClickStartCount(1);
            boolean isStart = ModeManager.getInstance().isSinglePointEnabled();
            if (isStart) {//已经启动
                scheduleClickFlagReset(2);
                LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(112,"type_single_point_mode"));
            } else {//未启动的
                int clickStartCount = AutoClickApplication.getInstance().getClickStartCount();
                if (1 == clickStartCount) {
                    try {
                        AutoClickApplication.getInstance().recordEvent("setting_click_vip",
                                "setting_click_vip",
                                "开启单点模式点击订阅vip广告",
                                SettingFragment.class.getName(),
                                1,
                                "aas");
                        ActionManager.getInstance().openVipPurchase(h(), "aas", 701);
                    } catch (Throwable e) {
                        startSinglePointDirect();
                    }
                } else {
                    startSinglePointDirect();
                }
            }
        } else {
            showRewardedAdForAccess(col);
        }
    }

    @NotNull
    private Drawable getTintedDrawable(int drawableRes, int tintRes) {
        // The drawable from getDrawable may be shared with other users of the same resource. The
        // filter set here can then show on them too.
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setColorFilter(getResources().getColor(tintRes), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    private ColorMatrixColorFilter createGrayscaleFilter(int i) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 gives grey, and 1 leaves the colours unchanged.
        colorMatrix.setSaturation(i);
        return new ColorMatrixColorFilter(colorMatrix);
    }




    private void showFreeTutorialAd(String col) {
        try {
            int fetchNumber = AutoClickApplication.getInstance().getFreeTutorialCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            // Each tutorial, settings and config-manage entry uses this same pattern. The page
            // named in the callbacks opens from the status, result, event and skip callbacks, and
            // from the catch block. So the user reaches the page whether the ad shows, fails or is
            // skipped.
            AdsBusinessManager.getInstance().showRewardAds(h(),fetchNumber, oldUser, 20,true, col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }

                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  " + mediatiorId + " msg " + failKey + " networkName " + networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        goToFreeUseTutorial();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  " + adInfo + " networkName " + networkName);
                    try {
                        goToFreeUseTutorial();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    // Type 1 clears isPaused 500 ms after this callback.
                    scheduleClickFlagReset(1);
                    try {
                        goToFreeUseTutorial();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        goToFreeUseTutorial();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            // This fallback opens the tutorial even if the ad manager throws before any callback
            // arrives.
            try {
                goToFreeUseTutorial();
            }catch (Throwable throwable){
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到自由模式的教程文档页面
     */
    private void goToFreeUseTutorial() {
        LogUtils.logInfo(" goToFreeUseTutorialActivity 查看自由模式使用教程 ");
        // This method can run more than once for one ad, because several callbacks call it. Each
        // run records an event and bumps the tutorial count again.
        scheduleClickFlagReset(1);
        AutoClickApplication.getInstance().recordEvent("index_common_problem",
                "index_common_problem",
                "查看自由模式使用教程",
                IndexFragment.class.getName(),
                1,
                "查看自由模式使用教程");
        try {
            ActionManager.getInstance().openTutorial(h(),getString(R.string.free_mode_tutorial),"https://sites.google.com/view/example-tutorial-free/%E9%A6%96%E9%A1%B5");
            // The count only grows when openTutorial returns without throwing. It is the value
            // passed to showRewardAds on the next tap.
            AutoClickApplication.getInstance().addFreeTutorialCount(1);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * 广告查看多点模式设置
     * @param col
     */
    private void showMultiSettingsAd(String col) {
        try {
            int sAdsDefaultCount = AutoClickApplication.getInstance().getMultiDefaultCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),sAdsDefaultCount, oldUser,  20,true, col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }

                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  " + mediatiorId + " msg " + failKey + " networkName " + networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        openMultiDefaultSettings();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  " + adInfo + " networkName " + networkName);
                    try {
                        openMultiDefaultSettings();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        openMultiDefaultSettings();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        openMultiDefaultSettings();
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            try {
                openMultiDefaultSettings();
            }catch (Throwable throwable){
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开多点模式的默认设置
     */
    private void openMultiDefaultSettings() {
        try {
            ActionManager.getInstance().openMultiSettings(h(),getString(R.string.multipoint_mode_settings));
            AutoClickApplication.getInstance().recordEvent("multi_mode_def_setting",
                    "multi_mode_def_setting",
                    "多点模式-默认设置  ",
                    IndexFragment.class.getName(),
                    1,
                    "多点模式-默认设置");
            AutoClickApplication.getInstance().addMultiDefaultCount(1);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * 广告查看多点模式使用教程
     * @param col
     */
    private void showMultiTutorialAd(String col) {
        try {
            int fetchNumber = AutoClickApplication.getInstance().getMultiTutorialCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),fetchNumber, oldUser,  20,true,col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }

                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  " + mediatiorId + " msg " + failKey + " networkName " + networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        goToMultiUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  " + adInfo + " networkName " + networkName);
                    try {
                        goToMultiUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        goToMultiUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        goToMultiUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            try {
                goToMultiUseTutorial();
            }catch (Throwable e2) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到多点模式的使用教程
     */
    private void goToMultiUseTutorial() {
        LogUtils.logInfo(" goToMultiUseTutorialActivity 查看多点模式使用教程 ");
        scheduleClickFlagReset(1);
        AutoClickApplication.getInstance().recordEvent("multi_mode_see_tutorials",
                "multi_mode_see_tutorials",
                "多点模式-教程  ",
                IndexFragment.class.getName(),
                1,
                "多点模式-教程");

        try {
            ActionManager.getInstance().openTutorial(h(),getString(R.string.multipoint_mode_tutorial_str),"https://sites.google.com/view/example-tutorial-multi/%E9%A6%96%E9%A1%B5");
            AutoClickApplication.getInstance().addMultiTutorialCount(1);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转到单点模式的使用教程
     */
    private void goToSingleUseTutorial() {
        LogUtils.logInfo(" goToSingleUseTutorialActivity 单点模式-教程 ");
        scheduleClickFlagReset(1);
        AutoClickApplication.getInstance().recordEvent("single_mode_see_tutorials",
                "single_mode_see_tutorials",
                "单点模式-教程  ",
                IndexFragment.class.getName(),
                1,
                "单点模式-教程");
        try {
            ActionManager.getInstance().openTutorial(h(),getString(R.string.single_point_mode_tutorial_str),"https://sites.google.com/view/example-tutorial-single/%E9%A6%96%E9%A1%B5");
            AutoClickApplication.getInstance().addSingleTutorialCount(1);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * 广告查看单点模式的使用教程
     * @param col
     */
    private void showSingleTutorialAd(String col) {
        try {
            int fetchNumber = AutoClickApplication.getInstance().getSingleTutorialCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),fetchNumber, oldUser, 20,true,col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }

                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  " + mediatiorId + " msg " + failKey + " networkName " + networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        goToSingleUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  " + adInfo + " networkName " + networkName);
                    try {
                        goToSingleUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        goToSingleUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        goToSingleUseTutorial();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            try {
                goToSingleUseTutorial();
            }catch (Throwable e2) {
                e.printStackTrace();
            }
        }
    }




    /**
     * 开启事件
     */
    private void observeEvents() {
        LiveEventBus.get("suspension_window_task_result_action", SWindowTaskResult.class).observe(getViewLifecycleOwner(), new Observer<SWindowTaskResult>() {
            @Override
            public void onChanged(@Nullable SWindowTaskResult eventResultBean) {
                LogUtils.logInfo("LiveEventBus SUSPENSION_WINDOW_TASK_RESULT_ACTION 成功收到 悬浮窗事件返回结果集 ");
                // A null result is skipped, so the switch never reads a null event.
                boolean isNotNull = TextFormatter.isNotNull(eventResultBean);
                if (isNotNull) {
                    boolean isSingleEnabled = ModeManager.getInstance().isSinglePointEnabled();
                    boolean isMultipointEnabled = ModeManager.getInstance().isMultipointEnabled();
                    boolean isFreeEnabled = ModeManager.getInstance().isFreeEnabled();
                    int eventCode = eventResultBean.getTaskCode();
                    // The button styles come from ModeManager's current state, not from the event
                    // code. Codes 108 and 113 log an open, and codes 201, 502 and 112 log a close.
                    // Unknown codes are ignored.
                    switch (eventCode) {
                        case 108:
                            updateFreeModeButton(isFreeEnabled);
                            AutoClickApplication.getInstance().recordEvent("open_free_mode",
                                    "open_free_mode",
                                    "开启自由模式  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "开启自由模式");
                            break;
                        case 201://关闭自由模式
                            updateFreeModeButton(isFreeEnabled);
                            AutoClickApplication.getInstance().recordEvent("closure_free_mode",
                                    "closure_free_mode",
                                    "关闭自由模式  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "开启自由模式");
                            break;
                        case 500://开启多点模式
                            updateMultiModeButton(isMultipointEnabled);
                            AutoClickApplication.getInstance().recordEvent("open_multi_mode",
                                    "open_multi_mode",
                                    "开启多点模式  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "开启多点模式");
                            break;
                        case 502://关闭多点模式
                            updateMultiModeButton(isMultipointEnabled);
                            AutoClickApplication.getInstance().recordEvent("closure_multi_mode",
                                    "closure_multi_mode",
                                    "关闭多点模式  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "关闭多点模式");
                            break;
                        case 112://停止单点模式
                            updateSingleModeButton(isSingleEnabled);
                            AutoClickApplication.getInstance().recordEvent("closure_single_mode",
                                    "closure_single_mode",
                                    "关闭单点模式  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "关闭单点模式");
                            break;
                        case 113://启动单点模式
                            updateSingleModeButton(isSingleEnabled);
                            AutoClickApplication.getInstance().recordEvent("open_single_mode",
                                    "open_single_mode",
                                    "开启单点模式  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "开启单点模式");
                            break;
                    }
                }

            }
        });
        LiveEventBus.get(AppConfig.openFloatingWindowKey, OpenFloatingWindowEvent.class).observe(getViewLifecycleOwner(), new Observer<OpenFloatingWindowEvent>() {
            @Override
            public void onChanged(@Nullable OpenFloatingWindowEvent openFloatingWindowEvent) {
                LogUtils.logInfo("LiveEventBus SP_OPEN_FLOATING_WINDOW_EVENT 成功收到 悬浮窗事件返回结果集 ");
                // Errors from handling the event are swallowed, so one bad event does not stop the
                // observer.
                if (TextFormatter.isNotNull(openFloatingWindowEvent)) {
                    try {
                        int taskCode = openFloatingWindowEvent.getTaskCode();
                        IndexFragment.this.handleFloatingWindowEvent(taskCode);
                    } catch (Throwable e) {
                    }
                }
            }
        });
    }


    /**
     * 按类型重置点击标志
     */
    private static void resetClickFlag(int resetFlag) {
        try {
            // Only the values 1 and 2 have an effect. Any other value leaves both flags unchanged.
            if (1 == resetFlag) {
                AutoClickApplication.getInstance().isPaused = false;
            }
            else if (2 == resetFlag) {
                AutoClickApplication.getInstance().isRecording = false;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 加载和展示横幅广告
     */
    private void loadBannerAd() {
        AdsBusinessManager.getInstance().showEntranceAds(fl_ads, fl_df_ad_load_flag, adContainerView, h(), "entrance18", new EntranceAdsListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdClosed(String mediatiorId, String networkName) {
                LogUtils.logInfo("bannerAds showAdMobSuccess 广告展示成功 " + mediatiorId + " " + networkName);
            }

            @Override
            public void onAdFetchFailed(String mediatiorId, String networkName) {
                LogUtils.logInfo("bannerAds userOnClickAd 用户点击横幅广告 " + mediatiorId + " " + networkName);
            }


            @Override
            public void onAdFetched(String mediatiorId, String networkName) {
                LogUtils.logInfo("bannerAds fetchAdSuccess 拉取成功 " + mediatiorId + " " + networkName);
            }

            @Override
            public void onAdClicked(String mediatiorId, String failKey, String networkName) {
             LogUtils.logInfo("bannerAds fetchAdError 拉取广告失败 " + mediatiorId + " " + networkName +" Error Msg : " + failKey);

            }

            @Override
            public void onAdShowFailed(String mediatiorId, String networkName) {
                LogUtils.logInfo("bannerAds showAdMobError 广告展示失败 " + mediatiorId + " " + networkName);

            }

            @Override
            public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                LogUtils.logInfo("bannerAds NextFunction 进行执行  " + mediationTypeId);
            }

            @Override
            public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                LogUtils.logInfo("bannerAds closeAd 广告展示完成 " + adInfo + " " + networkName);
            }

            @Override
            public void onAdEvent(String event, String isFirstValue) {
            }

            @Override
            public void onAdSkipped(int mediationTypeId, boolean isNeedStartActivity) {
                LogUtils.logInfo("bannerAds notNeedLoadAds 无需拉取广告  " + mediationTypeId);
            }

            @Override
            public void onAdEarned(String mediatiorId, String networkName, boolean status, String failKey) {

            }

            @Override
            public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {
                LogUtils.logInfo("bannerAds onPaidEvent 广告收入 " + event + " " + adInfo);
            }


        });
    }


    /**
     * 更新自由模式按钮
     * @param isEnableCloseMode 是否可以关闭
     */
    private void updateFreeModeButton(boolean isEnableCloseMode) {
        try{
            // True means the mode is running: the button shows "close" and the secondary text is
            // greyed. False restores the "start" look. Any exception is swallowed.
            if (isEnableCloseMode) {
                LogUtils.logInfo("自由模式-按钮设置为可关闭模式 true");
                binding.llFreeMode.setBackground(getResources().getDrawable(R.drawable.bg_dark_r6_closure_g));
                binding.tvFreeModeStart.setTextColor(getResources().getColor(R.color.white));
                binding.tvFreeModeStart.setText(getResources().getString(R.string.close_str));
                binding.tvFreeMode.setTextColor(getResources().getColor(R.color.white));
                binding.tvFreeMode.setText(getResources().getString(R.string.free_model));
                binding.tvFreeModeHint.setTextColor(getResources().getColor(R.color.color_88888888));
                binding.tvFreeModeTip.setTextColor(getResources().getColor(R.color.color_88888888));
                binding.tvFreeModeDesc.setTextColor(getResources().getColor(R.color.color_88888888));
            } else {
                LogUtils.logInfo("自由模式-按钮设置为可开启模式 false");
                binding.llFreeMode.setBackground(getResources().getDrawable(R.drawable.bg_dark_r80_g));
                binding.tvFreeModeStart.setTextColor(getResources().getColor(R.color.white));
                binding.tvFreeModeStart.setText(getResources().getString(R.string.start));
                binding.tvFreeMode.setTextColor(getResources().getColor(R.color.white));
                binding.tvFreeMode.setText(getResources().getString(R.string.free_model));
                binding.tvFreeModeHint.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvFreeModeTip.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvFreeModeDesc.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }catch (Throwable e){
        }

    }

    /**
     * 多点模式按钮样式处理
     * @param isEnableCloseMode
     */
    private void updateMultiModeButton(boolean isEnableCloseMode) {
        try{
            if (isEnableCloseMode) {
                LogUtils.logInfo("多点模式-按钮设置为可关闭模式 true");
                binding.tvMultipointModeAuthorize.setBackground(getResources().getDrawable(R.drawable.bg_dark_r45_closure_g));

                binding.tvMultipointModeAuthorize.setTextColor(getResources().getColor(R.color.white));
                binding.tvMultipointModeAuthorize.setText(getResources().getString(R.string.close_str));
                binding.tvMultipointHint.setTextColor(getResources().getColor(R.color.color_88888888));
                binding.tvMultipointTip.setTextColor(getResources().getColor(R.color.color_88888888));
                binding.tvMultipointDesc.setTextColor(getResources().getColor(R.color.color_88888888));
            } else {
                LogUtils.logInfo("多点模式-按钮设置为可开启模式 false");
                binding.tvMultipointModeAuthorize.setBackground(getResources().getDrawable(R.drawable.bg_dark_r45_g));

                binding.tvMultipointModeAuthorize.setTextColor(getResources().getColor(R.color.white));
                binding.tvMultipointModeAuthorize.setText(getResources().getString(R.string.start));
                binding.tvMultipointHint.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvMultipointTip.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvMultipointDesc.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }catch (Throwable e){
        }


    }

    /**
     * 单点模式按钮样式处理
     * @param isEnableCloseMode
     */
    private void updateSingleModeButton(boolean isEnableCloseMode) {
        try{
            if (isEnableCloseMode) {
                binding.llSinglePoint.setBackground(getResources().getDrawable(R.drawable.bg_dark_r6_closure_g));
                binding.tvSingleModeStart.setTextColor(getResources().getColor(R.color.white));
                binding.tvSingleModeStart.setText(getResources().getString(R.string.close_str));
                binding.tvSingleMode.setTextColor(getResources().getColor(R.color.white));
                binding.tvSingleMode.setText(getResources().getString(R.string.single_mode_str));
                binding.tvSingleModeSubtitle.setTextColor(getResources().getColor(R.color.color_88888888));
                binding.tvSingleModeTip.setTextColor(getResources().getColor(R.color.color_88888888));
            } else {
                binding.llSinglePoint.setBackground(getResources().getDrawable(R.drawable.bg_dark_r80_g));
                binding.tvSingleModeStart.setTextColor(getResources().getColor(R.color.white));
                binding.tvSingleModeStart.setText(getResources().getString(R.string.start));
                binding.tvSingleMode.setTextColor(getResources().getColor(R.color.white));
                binding.tvSingleMode.setText(getResources().getString(R.string.single_mode_str));
                binding.tvSingleModeSubtitle.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvSingleModeTip.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }catch (Throwable e){
        }

    }

    /**
     * 显示Facebook粉丝群对话框
     */
    private void showFacebookFanClubDialog() throws Throwable {
        AutoClickApplication.getInstance().recordEvent("show_add_facebook",
                "show_add_facebook",
                "显示加入Facebook粉丝群",
                IndexFragment.class.getName(),
                1,
                "显示加入Facebook粉丝群");
        CommonMsgAdDialog dialog = new CommonMsgAdDialog(h());
        dialog.setTitleText(getString(R.string.join_fan_club_str))
                .setMessageText(getString(R.string.join_fan_club_msg_str))
                .setLeftText(getString(R.string.join_btn_str))
                .setCancelVisible(true)
                .setIconVisible(false)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            AutoClickApplication.getInstance().recordEvent("ok_add_facebook",
                                    "ok_add_facebook",
                                    "点击确认激活从相册选择图标高级功能",
                                    IndexFragment.class.getName(),
                                    1,
                                    "点击确认激活从相册选择图标高级功能");
                            // Joining clears the shown flag, while cancelling only raises the
                            // cancel count.
                            ModeManager.getInstance().setFacebookDialogShown(false);
                            //跳转到Facebook粉丝群
                            AppMarketUtils.openUrl(IndexFragment.this.h(), "https://www.facebook.com/example-fan-page");
                        } catch (Throwable e) {
                        }
                    }
                })
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            AutoClickApplication.getInstance().recordEvent("not_add_facebook",
                                    "not_add_facebook",
                                    "取消，并关闭加入Facebook粉丝群弹框",
                                    IndexFragment.class.getName(),
                                    1,
                                    "取消，并关闭加入Facebook粉丝群弹框");
                            ModeManager.getInstance().addFacebookDialogCancelCount(1);
                        } catch (Throwable e) {
                        }
                    }
                });

        dialog.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog

        //Activity有效时显示对话框
        if (this.isActivityAlive()) {
            dialog.show();
        }
    }

    public boolean isActivityAlive() {
        // This returns false when the host is null or finishing.
        return h()!= null && !h().isFinishing();
    }

    /**
     * 显示自由脚本列表
     */
    private void showFreeScriptDialog(List<FreeScriptModeConfig> configs) {
        boolean isListNotEmpty = TextFormatter.isListNotEmpty(configs);
        if (isListNotEmpty) {
            ScriptListDialog dialog = new ScriptListDialog(h());
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击脚本项启动自由模式
                    boolean isListNotEmpty = TextFormatter.isListNotEmpty(configs);
                    // The position is checked against the current size because the click can
                    // arrive after the list has changed. An out-of-range tap, or a null entry, is
                    // ignored.
                    if (isListNotEmpty && position < configs.size()) {
                        FreeScriptModeConfig freeScriptModeConfig = configs.get(position);
                        boolean isNotNull = TextFormatter.isNotNull(freeScriptModeConfig);
                        if (isNotNull) {
                            String scriptCode = freeScriptModeConfig.getCode();
                            // The flag reset is scheduled before the dialog is dismissed and the
                            // task is posted, matching the order used in startFreeModeTask.
                            scheduleClickFlagReset(2);
                            dialog.dismiss();
                            startFreeModeTask(scriptCode);
                            AutoClickApplication.getInstance().recordEvent("start_service",
                                    "start_service",
                                    "首页-启动悬浮窗工具栏-通用模式",
                                    IndexFragment.class.getName(),
                                    1,
                                    "首页-启动悬浮窗工具栏-通用模式");
                        }
                    }

                }
            });
            //新建配置
            dialog.setNewConfigClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // An empty script code starts the mode with no saved script. The same empty
                    // code is stored as the current script id.
                    startFreeModeTask("");
                    AutoClickApplication.getInstance().recordEvent("start_service",
                            "start_service",
                            "首页-启动悬浮窗工具栏-通用模式",
                            IndexFragment.class.getName(),
                            1,
                            "首页-启动悬浮窗工具栏-通用模式");
                }
            });
            //关闭列表
            dialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scheduleClickFlagReset(2);
                    dialog.dismiss();
                }
            });
            dialog.setScripts(configs);
            dialog.show();
        } else {//直接启动自由模式
            startFreeModeTask("");
            AutoClickApplication.getInstance().recordEvent("start_service",
                    "start_service",
                    "首页-启动悬浮窗工具栏-通用模式",
                    IndexFragment.class.getName(),
                    1,
                    "首页-自由模式-启动悬浮窗工具栏-通用模式");
        }
    }

    /**
     * 显示多点脚本列表
     */
    private void showMultiScriptDialog(List<MultiScriptModeConfig> scriptConfigs) {
        boolean isScriptListNotEmpty = TextFormatter.isListNotEmpty(scriptConfigs);
        //脚本不为空，显示脚本列表
        if (isScriptListNotEmpty) {
            MultiScriptDialog dialog = new MultiScriptDialog(h());
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This reads the dialog's own list, not the list passed in, so it follows any
                    // updates made through updateScripts.
                    List<MultiScriptModeConfig> currentScripts = dialog.getScripts();
                    //点击脚本项启动多点模式
                    boolean isListNotEmpty = TextFormatter.isListNotEmpty(currentScripts);
                    if (isListNotEmpty && position < currentScripts.size()) {
                        MultiScriptModeConfig multiScriptModeConfig = currentScripts.get(position);
                        boolean isNotNull = TextFormatter.isNotNull(multiScriptModeConfig);
                        if (isNotNull) {
                            String scriptCode = multiScriptModeConfig.getCode();
                            scheduleClickFlagReset(2);
                            dialog.dismiss();
                            startMultiPointTask(scriptCode);
                            AutoClickApplication.getInstance().recordEvent("select_config_multi",
                                    "select_config_multi",
                                    "多点模式-选择配置  ",
                                    IndexFragment.class.getName(),
                                    1,
                                    "多点模式-选择配置");
                        }
                    }
                }
            });
            //新建配置
            dialog.setNewConfigClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startMultiPointTask("");
                    AutoClickApplication.getInstance().recordEvent("new_config_multi",
                            "new_config_multi",
                            "多点模式-新建配置  ",
                            IndexFragment.class.getName(),
                            1,
                            "多点模式-新建配置");
                }
            });
            //关闭列表
            dialog.setRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scheduleClickFlagReset(2);
                    dialog.dismiss();
                }
            });
            dialog.updateScripts(scriptConfigs);
            dialog.show();
        } else {
            startMultiPointTask("");
        }
    }

    /**
     * 启动多点模式任务
     */
    private void startMultiPointTask(String configCode) {
        //保存当前选择的脚本
        ModeManager.getInstance().setCurrentScriptId(configCode);
        //添加多点模式使用次数
        ModeManager.getInstance().addMultipointUseNum(1);
        scheduleClickFlagReset(2);
        //发送事件到悬浮窗口开始多点模式
        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(500,"type_multipoint_mode",configCode));
    }

    /**
     * 开启单点模式
     */
    private void startSinglePointTask() {
        //添加单点模式使用次数
        ModeManager.getInstance().addSinglePointUseNum(1);
        scheduleClickFlagReset(2);
        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(113,"type_single_point_mode"));
    }

    /**
     * 处理悬浮窗事件
     */
    private void handleFloatingWindowEvent(int floatingModeCode) throws Throwable{
        // The current script id is read before the switch, so codes 702 and 703 start with
        // whatever id startMultiPointTask or startFreeModeTask saved last. That id may be an empty
        // string.
        String configCode = ModeManager.getInstance().getCurrentScriptId();
        // Codes 701, 702 and 703 are the same codes the three start*Mode methods pass to
        // openVipPurchase. This handler maps each one back to the single-point, multi-point or free
        // floating toolbar.
        switch (floatingModeCode){
            case 701:
                LogUtils.logTagged(a_4, " 展示-单点模式-悬浮工具栏 ");
                // If the mode is already running, the event toggles it off with the stop code. It
                // is only started when it is off and isPurchaseChecked is false. Any other code
                // falls through and does nothing.
                if (ModeManager.getInstance().isSinglePointEnabled()) {
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(112,"type_single_point_mode"));
                } else {
                    boolean isPurchaseChecked = AutoClickApplication.getInstance().isPurchaseChecked;
                    if(!isPurchaseChecked){
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(113,"type_single_point_mode"));
                    }

                }
                break;
            case 702:
                LogUtils.logTagged(a_4, " 展示-多点模式-悬浮工具栏 ");
                if (ModeManager.getInstance().isMultipointEnabled()) {//已经启动
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(502,"type_multipoint_mode"));
                } else {
                    boolean isPurchaseChecked = AutoClickApplication.getInstance().isPurchaseChecked;
                    if(!isPurchaseChecked){
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(500,"type_multipoint_mode",configCode));
                    }
                }
                break;
            case 703:
                LogUtils.logTagged(a_4, " 展示-自由模式-悬浮工具栏 ");
                if (ModeManager.getInstance().isFreeEnabled()) {//已经启动
                    // Stopping free mode sends task code 201 with the "type_multipoint_mode" type
                    // string, the same pair that startFreeMode sends. Keep the two in step.
                    LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(201,"type_multipoint_mode"));
                } else {
                    boolean isPurchaseChecked = AutoClickApplication.getInstance().isPurchaseChecked;
                    if(!isPurchaseChecked){
                        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(108,"type_free_mode",configCode));
                    }
                }
                break;
        }
    }
    /**
     * 首页点击事件
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_free_mode_tutorials, R.id.ll_multipoint_tutorials,
            R.id.ll_single_tutorials, R.id.ll_multi_mode_setting, R.id.ll_free_mode_setting,
            R.id.ll_single_mode_setting,R.id.ll_free_mode,R.id.ll_single_point,R.id.tv_multipoint_mode_authorize,
            R.id.ll_free_mode_manager_config,R.id.ll_multi_mode_manager_config})
    public void onViewClicked(View view) {
        boolean isEnablerAd = AutoClickApplication.getInstance().isAdsEnabled();
        int taskExeTime = ModeManager.getInstance().getLongScriptCount();
        LogUtils.logTagged(a_4, "appRating " + isEnablerAd + " taskExeTime60sNum " + taskExeTime);
        switch (view.getId()) {
            case R.id.ll_free_mode://点击启动自由模式
            {
                // The accessibility count goes up on every tap, even when the rating prompt
                // replaces the mode start.
                AutoClickApplication.getInstance().addAccessibilityCount(1);
                //满足条件时弹出评分，否则启动模式
                boolean isStarted =false;
                // When ads are enabled and the long-script count is 2 or more, the button posts a
                // rate-app event instead of starting the mode. For example, with a count of 1 the
                // mode starts, and with a count of 2 only the rating event fires. When ads are
                // disabled, the mode always starts.
                if (isEnablerAd) {
                    int recordCrackTime = taskExeTime;
                    if ((recordCrackTime >= 2)) {
                        // The event key here has a leading space. Any observer must subscribe with
                        // exactly the same string to receive it.
                        LiveEventBus.get(" rate_app_event").post(new RateAppEvent());
                    } else {
                        isStarted = true;
                    }
                } else {
                    isStarted = true;
                }
                if (isStarted) {
                    startFreeMode("entrance5");
                }
                break;
            }
            case R.id.ll_single_point: {
                AutoClickApplication.getInstance().addAccessibilityCount(1);
                //满足条件时弹出评分，否则启动模式
                boolean isStarted =false;
                if (isEnablerAd) {
                    int recordCrackTime = taskExeTime;
                    if ((recordCrackTime>= 2)) {
                        LiveEventBus.get(" rate_app_event").post(new RateAppEvent());
                    } else {
                        isStarted = true;
                    }
                } else {
                    isStarted = true;
                }
                if (isStarted) {
                    startSinglePointMode("entrance3");
                }
            }
                break;
            case R.id.tv_multipoint_mode_authorize: {
                AutoClickApplication.getInstance().addAccessibilityCount(1);
                //满足条件时弹出评分，否则启动模式
                boolean isStarted =false;
                if (isEnablerAd) {
                    int recordCrackTime = taskExeTime;
                    if ((recordCrackTime >= 2)) {
                        LiveEventBus.get(" rate_app_event").post(new RateAppEvent());
                    } else {
                        isStarted = true;
                    }
                } else {
                    isStarted = true;
                }
                if (isStarted) {
                    startMultiPointMode("entrance4");
                }
            }
                break;
            case R.id.ll_free_mode_tutorials://点击查看自由模式使用教程
                showFreeTutorialAd("entrance11");
                break;
            case R.id.ll_multipoint_tutorials://点击查看多点模式使用教程
                showMultiTutorialAd("entrance10");
                break;
            case R.id.ll_single_tutorials: //点击查看单点模式使用教程
                showSingleTutorialAd("entrance9");
                break;
            case R.id.ll_multi_mode_setting: //多点模式快捷设置
                showMultiSettingsAd("entrance7");
                break;
            case R.id.ll_free_mode_setting: //自由模式快捷设置
                showFreeModeSettingAd("entrance8");
                break;
            case R.id.ll_single_mode_setting://单点模式快捷设置
                showSingleSettingAd("entrance6");
                break;
            case  R.id.ll_free_mode_manager_config: //自由模式配置列表管理功能
                showFreeConfigManageAd("entrance13");
                break;

            case R.id.ll_multi_mode_manager_config: //多点模式配置列表管理功能
                showMultiConfigManageAd("entrance12");
                break;
        }
    }


    /**
     * 切换标签事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SwitchMoreWallet event) {
        // Only a switch to position 0 is recorded.
        if (event.getCurrentPosition() == 0) {
            AutoClickApplication.getInstance().recordEvent("click_tab_index",
                    "mRightIv-Setting",
                    "首页",
                    IndexFragment.class.getName(),
                    1,
                    "切换首页标签");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(PlayScriptEvent event){
        boolean isNotNull = TextFormatter.isNotNull(event);
        if(isNotNull){
            // Type 2 runs a free-mode script. Any other type runs a multi-point script. Both need
            // accessibility permission first, or the guide is shown.
            if(event.getType() == 2){
                boolean isPermit = AutoClickApplication.isAccessibilitySettingOpen(AccessibilityTestService.class, AutoClickApplication.getInstance());
                if(isPermit){
                    startFreeModeTask(event.getScriptCode());

                }else{
                    showAccessibilityGuide();
                }
            }else{
               boolean isPermit = AutoClickApplication.isAccessibilitySettingOpen(AccessibilityTestService.class, AutoClickApplication.getInstance());
               if(isPermit){
                   startMultiPointTask(event.getScriptCode());
               }else{
                   showAccessibilityGuide();
               }
            }
        }
    }

    /**
     * 激励视频授权权限
     *
     * @param col 广告位id
     */
    private void showRewardedAdForAccess(String col) {
        boolean oldUser = AutoClickApplication.getInstance().isOldUser();
        int fetchNumber = AutoClickApplication.getInstance().getAssistServiceCount();
        try {
            // This call passes 1 where the other rewarded-ad calls pass 20. Keep this value when
            // copying the pattern.
            AdsBusinessManager.getInstance().showRewardAds(h(),fetchNumber, oldUser, 1,true,col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }

                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  " + mediatiorId + " networkName " + networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  " + mediatiorId + " msg " + failKey + " networkName " + networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  " + mediatiorId + " networkName " + networkName);
                }

                // Every end of the ad (status, result, skip, or a thrown error) leads to the
                // accessibility guide. The guide is reached whether or not the user was rewarded.
                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {

                    showAccessibilityGuide();
                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  " + adInfo + " networkName " + networkName);
                    showAccessibilityGuide();
                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {

                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    //无广告引导权限
                    showAccessibilityGuide();
                }
            });
        } catch (Throwable e) {
            //无广告引导权限
            showAccessibilityGuide();
        }
    }

    /**
     * 显示自由脚本列表
     */
    private void showFreeScriptList() {
        try{
            List<FreeScriptModeConfig> configs = ModeManager.getInstance().getFreeScriptConfigs();
            showFreeScriptDialog(configs);
        }catch (Throwable e){
        }
    }

    /**
     * 查看自由模式设置列表配置
     */
    private void showFreeModeSettingAd(String col) {
        try {
            int sAdsDefaultCount = AutoClickApplication.getInstance().getFreeDefaultCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),sAdsDefaultCount, oldUser,  20,true, col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  "+mediatiorId +" networkName "+ networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }


                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  "+mediatiorId +" networkName "+ networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  "+mediatiorId +" msg "+ failKey+" networkName "+ networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  "+mediatiorId +" networkName "+ networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        openFreeModeDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  "+ adInfo +" networkName "+ networkName);
                    try {
                        openFreeModeDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        openFreeModeDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        openFreeModeDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            try {
                openFreeModeDefaultSettings();
            }catch (Throwable e2){
                e.printStackTrace();
            }
        }

    }


    /**
     * 打开自由模式的默认设置
     */
    private void openFreeModeDefaultSettings() {
        try {
            ActionManager.getInstance().openFreeSettings(h(), getResources().getString(R.string.free_model_setting_str));
            AutoClickApplication.getInstance().addFreeDefaultCount(1);
            AutoClickApplication.getInstance().recordEvent("free_mode_def_setting",
                    "free_mode_def_setting",
                    "自由模式-默认设置  ",
                    IndexFragment.class.getName(),
                    1,
                    "自由模式-默认设置");


        }catch (Throwable e){
           e.printStackTrace();
        }

    }


    /**
     * 开启自由模式任务
     */
    private void startFreeModeTask(String scriptCode) {
        // The script id is saved first, so a later code 703 from the floating window restarts free
        // mode with this script.
        ModeManager.getInstance().setCurrentScriptId(scriptCode);
        //添加自由使用次数
        ModeManager.getInstance().addFreeUseNum(1);
        scheduleClickFlagReset(2);
        //发送事件到悬浮窗口开始自由模式
        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(108,"type_free_mode",scriptCode));
    }

    /**
     * 显示自由模式广告管理配置
     * @param col
     */
    private void showFreeConfigManageAd(String col) {
        try {
            int sAdsManageCount = AutoClickApplication.getInstance().getFreeManageCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),sAdsManageCount, oldUser, 20,true, col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String key, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  "+key +" networkName "+ networkName);
                }

                @Override
                public void onAdFetchFailed(String key, String networkName) {

                }

                @Override
                public void onAdFetched(String key, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  "+key +" networkName "+ networkName);
                }

                @Override
                public void onAdClicked(String key, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  "+key +" msg "+ failKey+" networkName "+ networkName);
                }

                @Override
                public void onAdShowFailed(String key, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  "+key +" networkName "+ networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        openFreeConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  "+ adInfo +" networkName "+ networkName);
                    try {
                        openFreeConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        openFreeConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        openFreeConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            try {
                openFreeConfigManage();
            }catch (Throwable e2){
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开自由模式的配置管理
     */
    public void openFreeConfigManage() {
        try {
            ActionManager.getInstance().openConfigManage(h(), getResources().getString(R.string.management_configuration), 2);
            AutoClickApplication.getInstance().recordEvent("multi_free_config_manage",
                    "multi_free_config_manage",
                    "自由模式-配置管理  ",
                    IndexFragment.class.getName(),
                    1,
                    "自由模式-配置管理");
            AutoClickApplication.getInstance().addFreeManageCount(1);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 显示多点脚本列表
     */
    private void showMultiScriptList() {
        // This call sits outside the try block, so an exception from getMultipointScriptConfigs
        // reaches the caller. In showFreeScriptList the equivalent call is caught.
        List<MultiScriptModeConfig> scriptConfigs = ModeManager.getInstance().getMultipointScriptConfigs();
        try {
            showMultiScriptDialog(scriptConfigs);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示多点模式广告管理配置
     * @param col
     */
    private void showMultiConfigManageAd(String col) {
        try {
            int sAdsManageCount = AutoClickApplication.getInstance().getMultiManageCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),sAdsManageCount, oldUser, 20,true,col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String key, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  "+key +" networkName "+ networkName);
                }

                @Override
                public void onAdFetchFailed(String key, String networkName) {

                }

                @Override
                public void onAdFetched(String key, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  "+key +" networkName "+ networkName);
                }

                @Override
                public void onAdClicked(String key, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  "+key +" msg "+ failKey+" networkName "+ networkName);
                }

                @Override
                public void onAdShowFailed(String key, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  "+key +" networkName "+ networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    try {
                        openMultiConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  "+ adInfo +" networkName "+ networkName);
                    try {
                        openMultiConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        openMultiConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    try {
                        openMultiConfigManage();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            try {
                openMultiConfigManage();
            }catch (Throwable e2){
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开多点配置的配置管理
     */
    private void openMultiConfigManage() {
        try {
            ActionManager.getInstance().openConfigManage(h(), getResources().getString(R.string.management_configuration), 1);
            AutoClickApplication.getInstance().recordEvent("multi_mode_config_manage",
                    "multi_mode_config_manage",
                    "多点模式-配置管理  ",
                    IndexFragment.class.getName(),
                    1,
                    "多点模式-配置管理");

            AutoClickApplication.getInstance().addMultiManageCount(1);


        }catch (Throwable e){
           e.printStackTrace();
        }
    }


    /**
     * 直接启动单点模式
     */

    private void startSinglePointDirect() {
        try {
            // The return value is ignored.
            AutoClickApplication.getInstance().isOldUser();
            //重置单点数据
            ModeManager.getInstance().initSinglePointMode();
            startSinglePointTask();
        } catch (Throwable th) {
        }
    }

    /**
     * 单点模式参数设置广告
     */
    private void showSingleSettingAd(String col) {
        try {
            int sAdsDefaultCount = AutoClickApplication.getInstance().getSingleDefaultCount();
            boolean oldUser = AutoClickApplication.getInstance().isOldUser();
            AdsBusinessManager.getInstance().showRewardAds(h(),sAdsDefaultCount, oldUser,  20,true,col, new EntranceAdsListener() {
                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdClosed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  "+mediatiorId +" networkName "+ networkName);
                }

                @Override
                public void onAdFetchFailed(String mediatiorId, String networkName) {

                }


                @Override
                public void onAdFetched(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  "+mediatiorId +" networkName "+ networkName);
                }

                @Override
                public void onAdClicked(String mediatiorId, String failKey, String networkName) {
                    LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  "+mediatiorId +" msg "+ failKey+" networkName "+ networkName);
                }

                @Override
                public void onAdShowFailed(String mediatiorId, String networkName) {
                    LogUtils.logInfo("RewardedAd showAdMobError 展示失败  "+mediatiorId +" networkName "+ networkName);
                }

                @Override
                public void onAdStatus(int mediationTypeId, boolean isNeedStartActivity) {
                    //进入单点模式参数设置页面
                    try {
                        openSingleDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAdResult(boolean isRewarded, String adInfo, int delay, String networkName) {
                    LogUtils.logInfo("RewardedAd closeAd 关闭广告  "+ adInfo +" networkName "+ networkName);
                    try {
                        openSingleDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdEvent(String event, String isFirstValue) {
                    scheduleClickFlagReset(1);
                    try {
                        openSingleDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdEarned(String mediatiorId, String networkName, boolean k, String failKey) {

                }

                @Override
                public void onAdShown(String event, String isFirstValue, Bundle bundle, String adInfo) {

                }

                @Override
                public void onAdSkipped(int grayStatus, boolean isNeedStartActivity) {
                    //进入单点模式参数设置页面
                    try {
                        openSingleDefaultSettings();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }

                }
            });
        } catch (Throwable e) {
            //进入单点模式参数设置页面
            try {
                openSingleDefaultSettings();
            }catch (Throwable e2){
                e.printStackTrace();
            }

        }
    }


    /**
     * 打开单点模式参数设置页面
     */
    private void openSingleDefaultSettings() {
        try {
            // The count is bumped only on a successful open, but the event below is recorded even
            // when opening fails.
            ActionManager.getInstance().openSinglePointSettings(h(), "");
            AutoClickApplication.getInstance().addSingleDefaultCount(1);

        }catch (Throwable e){
            e.printStackTrace();
        }
        AutoClickApplication.getInstance().recordEvent("single_mode_def_setting",
                "single_mode_def_setting",
                "单点模式-默认设置  ",
                IndexFragment.class.getName(),
                1,
                "单点模式-默认设置");


    }

    /**
     * 安排重置点击标志
     */
    private void scheduleClickFlagReset(int flagType) {
        try {
            Handler handler = new Handler();
            // The reset runs 500 ms later rather than at once, so the flag stays set for a short
            // while after the action that scheduled it. Flag type 1 clears isPaused, and flag type
            // 2 clears isRecording.
            handler.postDelayed(() -> resetClickFlag(flagType), 500L);
        } catch (Throwable e) {
            // This fallback clears the same flag right away, for the case where the Handler cannot
            // be built or the post fails. resetClickFlag does the same for the delayed path.
            try {
                if (1 == flagType) {
                    AutoClickApplication.getInstance().isPaused = false;
                } else if (2 == flagType) {
                    AutoClickApplication.getInstance().isRecording = false;
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * 显示无障碍使用指南
     */
    private void showAccessibilityGuide() {
        AutoClickApplication.getInstance().recordEvent("index_access_service",
                "index_access_service",
                "首页-授权-辅助服务",
                IndexFragment.class.getName(),
                1,
                "首页-授权-辅助服务");
        EventBus.getDefault().post(new AccessibilityEvent());
    }


}
