/*
 * Shows the subscription purchase page and runs the Google Play Billing flow for the weekly,
 * monthly and yearly plans. initData reads the intent extras, fills the price rows from server
 * prices or the defaults, wires the buttons and calls setupBilling. Once the billing connection
 * reports OK, checkUserSubStatus reconciles existing subscriptions. A plan button calls
 * loadSkuAndLaunch, which looks up the product and opens the purchase sheet, and results come back
 * through purchasesUpdatedListener and acknowledgePurchase. Subscription state is saved in
 * PrefsStore and announced with UpdateVipInfoEvent, and closing the page can first show an
 * interstitial ad when the page was opened with the "aas" source.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.entity.OpenFloatingWindowEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.app.autoclicker.autotap.entity.ParseAuthority;
import com.app.autoclicker.autotap.entity.UpdateVipInfoEvent;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.utils.DateUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.PrefsStore;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.jaeger.library.StatusBarUtil;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.elmelio.library.google.pay.GooglePayManger;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class OrderingVIPActivity extends BaseActivity {

    private final String TAG = "OrderingVIPActivity";
    /**
     * Each plan has three bound views: a price label ("_num"), a trial-days label ("_flag") and a
     * purchase button ("_btn"). The labels are filled and the buttons wired in initData.
     */
    @BindView(R.id.tv_weekPrice_num)
    TextView tv_weekPrice_num;

    @BindView(R.id.tv_weekPrice_flag)
    TextView tv_weekPrice_flag;

    @BindView(R.id.tv_month_pay_num)
    TextView tv_month_pay_num;

    @BindView(R.id.tv_month_pay_flag)
    TextView tv_month_pay_flag;

    @BindView(R.id.tv_tv_year_pay_num)
    TextView tv_tv_year_pay_num;

    @BindView(R.id.tv_year_pay_flag)
    TextView tv_year_pay_flag;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;

    @BindView(R.id.tv_year_pay_btn)
    TextView tv_year_pay_btn;

    @BindView(R.id.tv_month_pay_btn)
    TextView tv_month_pay_btn;

    @BindView(R.id.tv_weekPrice_btn)
    TextView tv_weekPrice_btn;
    /**
     * Created on first use in showLoading and reused after that. dismissLoading and
     * dismissLoadingDelayed check it for null, because a dismiss can run before any loading was
     * shown.
     */
    LoadingDialog loadingDialog;

    /**
     * Replaced in initData by the "from" intent extra, so it can become null when the extra is
     * absent. The close handlers show an ad first only when it equals "aas", and every ad callback
     * sets it back to "0".
     */
    String fromSource = "0";
    /**
     * Comes from the "taskCode" extra. A nonzero value makes dismissHandler post an
     * OpenFloatingWindowEvent with this code before the page finishes, and 0 means no floating
     * window is opened.
     */
    private int  taskCode = 0;

    /**
     * These four defaults are used only when the application has no ParseAuthority. They are the
     * values substituted into the price and trial templates in initData.
     */
    private String monthPrice = "0.99";
    private String yearPrice = "9.9";
    private String weekPrice = "1";
    private String tryDays = "0";

    /**
     * Set to true in several places in this class and never set back to false, so once any
     * purchase counts as active it stays true while the activity lives. Each time it is written it
     * is also saved under AppConfig.KEY_SUBSCRIBED.
     */
    private boolean subscribed = false;

    /**
     * Google Play calls this listener after every purchase flow that launchBillingFlow starts. It
     * is registered with the client in setupBilling.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        // 支付结果
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // The loading dialog is closed two seconds later on every outcome, because the
            // purchase sheet has already returned.
            dismissLoadingDelayed();
            String debugMessage = billingResult.getDebugMessage();
            LogUtils.logDebug("OrderingVIPActivitytiktok== " + " --》onPurchasesUpdated " + debugMessage);
            // An empty or null purchase list means nothing was bought, so the response code is
            // only sorted into an analytics event for each failure reason. An OK code with an
            // empty list lands in the default branch and is not recorded.
            if (purchases == null || purchases.size() <= 0) {
                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.USER_CANCELED: //  用户取消了购买流程。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  取消  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_user_canceled", "click_google_pay_user_canceled", "  -Google pay-内购-支付失败-用户取消  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-用户取消");
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: // 该物品已经拥有，不能再次购买。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  未消耗掉  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_item_already_owned", "click_google_pay_item_already_owned", " -Google pay-内购-支付失败-未消耗掉  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-未消耗掉");
                        break;
                    case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: // 因为用户不拥有该物品，无法完成操作。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  不可购买  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_item_not_owned", "click_google_pay_item_not_owned", " -Google pay-内购-支付失败-不可购买  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-不可购买");
                        break;
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR: // 因为向 API 提供了无效的参数（例如：SKU ID 无效），购买不能完成。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  提供给 API 的无效参数  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_developer_error", "click_google_pay_developer_error", " -Google pay-内购-支付失败- API 的无效参数  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败- API 的无效参数");
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE: // 请求的商品无法购买。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  商品不存在  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_item_unavailable", "click_google_pay_item_unavailable", "  -Google pay-内购-支付失败-商品不存在  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-商品不存在");
                        break;
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: // 该版本的 API 不支持请求的操作。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  购买不可用  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_billing_unavailable", "click_google_billing_unavailable", "  -Google pay-内购-支付失败-购买不可用  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-购买不可用");
                        break;
                    case BillingClient.BillingResponseCode.ERROR: // 购买操作期间发生致命错误。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  错误  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_error", "click_google_pay_error", " -Google pay-内购-支付失败-发生错误  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, " -Google pay-内购-支付失败-发生错误");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED: // 连接到Google Play 服务丢失，如果再试可能会有所帮助。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  服务未连接  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_service_disconnected", "click_google_pay_service_disconnected", "  -Google pay-内购-支付失败-服务未连接  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-服务未连接");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE: // 网络连接关闭，发生更换运营商，也可能发生类似的事件。试图重新连接可能会有所帮助
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  服务不可用  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_service_unavailable", "click_google_pay_service_unavailable", "  -Google pay-内购-支付失败-服务不可用  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-服务不可用");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT: // 服务连接超时。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  服务连接超时  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_service_timeout", "click_google_pay_service_timeout", "  -Google pay-内购-支付失败-服务连接超时  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-服务连接超时");
                        break;
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED: // 不支持请求的功能。
                        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "billingResult  不支持功能  responseCode  " + billingResult.getResponseCode());
                        AutoClickApplication.getInstance().recordEvent("click_google_pay_feature_not_supported", "click_google_pay_feature_not_supported", " -Google pay-内购-支付失败-不支持功能  responseCode " + billingResult.getResponseCode() + " debugMessage " + billingResult.getDebugMessage(), OrderingVIPActivity.class.getName(), 3, "-Google pay-内购-支付失败-不支持功能");
                        break;
                    // Any response code not listed above, OK included, is ignored here.
                    default:
                        break;
                }
            } else {
                // A non-empty list with a code other than OK does nothing. Only an OK result is
                // counted as a successful payment and acknowledged.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.logDebug("OrderingVIPActivitytiktok== "+"getResponseCode   购买成功，开始确认");
                    AutoClickApplication.getInstance().recordEvent("Click_Index_Tiktok_Pro_Pay_Success", "onAcknowledgePurchaseResponse", "单次订阅支付成功 ", OrderingVIPActivity.class.getName(), 1, "单次订阅支付成功");
                    // Each purchase is acknowledged with showToast set to true. The per-item try
                    // keeps one failing purchase from stopping the others from being acknowledged
                    // and saved.
                    for (Purchase purchase : purchases) {
                        LogUtils.logDebug("OrderingVIPActivitytiktok== "+" PurchaseToken->");
                        try {
                            acknowledgePurchase(purchase, true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * Shows an interstitial before the page closes. Most of the listener callbacks end in
     * dismissHandler message 1, which opens the floating window if taskCode asks for it and
     * finishes the activity.
     */
    private void showInterstitialAd() throws Throwable {
        fromSource = "0";
        LogUtils.logTagged(TAG, " showInterstitialAd 展示插页");
        // Cleared before the ad is requested. In this listener only onAdClosed sets it to true,
        // and onAdResult and dismissHandler clear it again.
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        AdsBusinessManager.getInstance().showInterstitialWithListener(this, new AdsBusinessManager.EntranceAdsListener() {
            @Override
            public void onAdStatus(int i, boolean loadSource) {
                LogUtils.logTagged(TAG, " NextFunction ");
                try {
                    fromSource = "0";
                    // Message 1 goes through dismissHandler rather than calling finish directly.
                    // That way the floating-window event and the flag reset happen the same way
                    // from every callback that closes the page.
                    dismissHandler.sendEmptyMessage(1);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onAdReady() {
                fromSource = "0";
            }

            @Override
            public void onAdEvent(String entranceKey, String adsType) {
                try {
                    fromSource = "0";
                    dismissHandler.sendEmptyMessage(1);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onAdClosed(String entranceKey, String adsType) {
                LogUtils.logTagged(TAG, " showAdMobSuccess 展示成功");
                fromSource = "0";
                // This callback does not send message 1. The page stays open here, and the close
                // happens in onAdResult.
                AutoClickApplication.getInstance().isPurchaseChecked = true;

            }

            @Override
            public void onAdFetched(String entranceKey, String adsType) {
                LogUtils.logTagged(TAG, " showAdMobError 展示失败");
                try {
                    fromSource = "0";
                    dismissHandler.sendEmptyMessage(1);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onAdClicked(String entranceKey, String adsType, String str) {
                try {
                    fromSource = "0";
                    dismissHandler.sendEmptyMessage(1);
                } catch (Throwable e) {
                }
            }

            // This callback and the other callbacks that only reset fromSource do not close the
            // page. The close comes from one of the callbacks that send message 1.
            @Override
            public void onAdShowFailed(String entranceKey, String adsType) {
                fromSource = "0";

            }

            @Override
            public void onAdShown(String entranceKey, String adsType, Bundle bundle, String entranceSource) {
                fromSource = "0";

            }

            @Override
            public void onAdFetchFailed(String entranceKey, String adsType) {
                fromSource = "0";

            }

            @Override
            public void onAdEarned(String entranceKey, String adsType, boolean z, String entranceSource) {
                fromSource = "0";
            }


            // Runs when the ad is closed by hand. It closes the page, asks for the next
            // interstitial to be preloaded so a later close has an ad ready, and clears the
            // purchase-checked flag.
            @Override
            public void onAdResult(boolean isClicked, String entranceKey, int duration, String entranceSource) {
                LogUtils.logTagged(TAG, " closeAd 手动关闭");
                try {
                    fromSource = "0";
                    dismissHandler.sendEmptyMessage(1);
                } catch (Throwable e) {
                }
                try {
                    AdsBusinessManager.getInstance().preloadInterstitialAd();
                } catch (Throwable e) {
                }
                AutoClickApplication.getInstance().isPurchaseChecked = false;
            }

            @Override
            public void onAdSkipped(int i, boolean loadSource) {
                LogUtils.logTagged(TAG, " notNeedLoadAds ");
                try {
                    fromSource = "0";
                    dismissHandler.sendEmptyMessage(1);
                } catch (Throwable e) {
                }
            }


        });
    }

    /**
     * Used by both close handlers when the page was opened from "aas". If showing the ad throws,
     * the activity finishes at once, so the user is never stuck on the page.
     */
    private void showAd() {

        LogUtils.logTagged(TAG, "展示广告");
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        try {
            showInterstitialAd();
        } catch (Throwable e) {
            finish();
        }
    }

    /**
     * Receives message 1 from the ad callbacks and turns it into the page's exit path. Other
     * message codes are ignored.
     */
    Handler dismissHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    AutoClickApplication.getInstance().isPurchaseChecked = false;
                    // 首次点击开始的推广页关闭后，打开对应模式的悬浮窗
                    if (taskCode != 0) {
                        // OpenFloatingWindowEvent is posted on the key
                        // AppConfig.openFloatingWindowKey, so whatever listens there receives the
                        // chosen mode before this activity goes away.
                        LiveEventBus.get(AppConfig.openFloatingWindowKey).post(new OpenFloatingWindowEvent(taskCode));
                    }
                    finish();
                    break;
            }
        }
    };

    /**
     * Errors are swallowed so a dismiss that arrives after the window is gone cannot crash the
     * delayed callback.
     */
    private void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Only called when fromSource is "aas". It loads an interstitial ahead of time so
     * showInterstitialAd has one ready when the user closes the page. The callbacks only write log
     * lines.
     */
    private void preloadVipAd() throws Throwable {

        AdsBusinessManager.getInstance().preloadInterstitialAdWithCallback(1, new AdsBusinessManager.EntranceAdsListener() {
            @Override
            public void onAdClosed(String entranceKey, String adsType) {

            }

            @Override
            public void onAdFetched(String entranceKey, String adsType) {

            }

            @Override
            public void onAdClicked(String entranceKey, String adsType, String str) {
                LogUtils.logTagged(TAG, "vip预加载失败");
            }

            @Override
            public void onAdShowFailed(String entranceKey, String adsType) {
                LogUtils.logTagged(TAG, "vip预加载插页成功");
            }

            @Override
            public void onAdShown(String entranceKey, String adsType, Bundle bundle, String entranceSource) {

            }

            @Override
            public void onAdFetchFailed(String entranceKey, String adsType) {

            }

            @Override
            public void onAdEarned(String entranceKey, String adsType, boolean z, String entranceSource) {

            }


            @Override
            public void onAdStatus(int i, boolean loadSource) {

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdEvent(String entranceKey, String adsType) {

            }


            @Override
            public void onAdResult(boolean isClicked, String entranceKey, int duration, String entranceSource) {

            }

            @Override
            public void onAdSkipped(int i, boolean loadSource) {

            }


        });
    }

    @Override
    public int initView(@Nullable Bundle state) throws Exception {
        StatusBarUtil.setColor(OrderingVIPActivity.this, getResources().getColor(R.color.bg_gray), 0);
        return R.layout.activity_ordering_v_i_p;
    }

    /**
     * Used by the monthly button with the sku held by the application. It records the click, shows
     * the loading dialog and starts the product lookup. A synchronous throw only schedules the
     * dialog to close, because no billing callback will arrive to do it.
     */
    public void onMonthPayClick(String monthSku) {
        // 订阅包月
        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "setMonth_PyClickListener  订阅服务包月 " + monthSku);
        AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_Pay_Month", "setMonth_PyClickListener", "点击订阅按钮——包月", OrderingVIPActivity.class.getName(), 1, "点击订阅按钮——包月");
        showLoading();
        try {
            loadSkuAndLaunch(monthSku);
        } catch (Throwable e) {
            dismissLoadingDelayed();
        }
    }

    /**
     * Same steps as onMonthPayClick, for the weekly sku, and it records a week-specific click
     * event.
     */
    public void onWeekPayClick(String weekSku) {
        // 订阅包周
        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "rechargeWeek  订阅服务周 " + weekSku);
        AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_Pay_week", "Click_Index_Layer_Pay_week", "点击订阅按钮——包周", OrderingVIPActivity.class.getName(), 1, "点击订阅按钮——包周");
        showLoading();
        try {
            loadSkuAndLaunch(weekSku);
        } catch (Throwable e) {
            dismissLoadingDelayed();
        }
    }


    /**
     * Same steps as onMonthPayClick, for the yearly sku, and it records a year-specific click
     * event.
     */
    public void onYearPayClick(String yearSku) {
        // 订阅包年
        LogUtils.logDebug("OrderingVIPActivitytiktok== " + "setYear_PyClickListener  订阅服务包年 " + yearSku);
        AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_Pay_Year", "setYear_PyClickListener", "点击订阅按钮——包年", OrderingVIPActivity.class.getName(), 1, "点击订阅按钮——包年");
        showLoading();
        try {
            loadSkuAndLaunch(yearSku);
        } catch (Throwable e) {
            dismissLoadingDelayed();
        }
    }

    /**
     * The loading text is set again on every call, so a reused dialog always shows the current
     * string resource. show is skipped while the dialog is already visible, so repeated taps do
     * not stack dialogs.
     */
    public void showLoading() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingText(getString(R.string.loading_str));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Called with the final subscribed value after each status check. It only records whether the
     * subscription was found active or not and does not change any state.
     */
    public void handlePurchase(boolean enable) {
        if (enable) {
            AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_Pay_Success", "handlePurchase", "订阅状态有效 ", OrderingVIPActivity.class.getName(), 1, "订阅状态有效");
        } else {
            AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_Pay_Fail", "handlePurchase", "订阅状态失效", OrderingVIPActivity.class.getName(), 3, "订阅状态失效");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) throws Exception {
        try {
            StatusBarUtil.setTranslucentForImageView(OrderingVIPActivity.this, 0, rl_toolbar);
            StatusBarUtil.setLightMode(OrderingVIPActivity.this);
        } catch (Throwable e) {

        }
        // The application is told the VIP page is no longer pending as soon as this page is set
        // up.
        AutoClickApplication.getInstance().setShowVipPage(false);

        fromSource = "0";
        try {
            // getStringExtra can return null here, which is why every later comparison on
            // fromSource first goes through TextFormatter.isNotBlank.
            fromSource = getIntent().getStringExtra("from");
            taskCode = getIntent().getIntExtra("taskCode", 0);
            LogUtils.logTagged(TAG, " from " + fromSource);
        } catch (Throwable e) {

        }

        AutoClickApplication.getInstance().recordEvent("show_vip_page", "show_vip_page", "显示vip订购页", OrderingVIPActivity.class.getName(), 1, fromSource);

        AutoClickApplication.getInstance().isPurchaseChecked = false;
        // Preloading happens only for the "aas" source, because that is the only source whose
        // close handlers show an interstitial.
        if (TextFormatter.isNotBlank(fromSource) && fromSource.equals("aas")) {
            LogUtils.logTagged(TAG, "无障碍授权成功，第一次点击开始，预加载");
           try {
               preloadVipAd();
           }catch (Throwable e){

           }

        }

        try {
            // The billing connection is started here. Purchase status is only checked after the
            // connection reports OK, so the buttons can be pressed before the client is ready, and
            // in that case loadSkuAndLaunch shows the connect-error toast.
            setupBilling();
        } catch (Throwable e) {

        }
        // The close icon and the toolbar share the same rule: with an "aas" source, showAd runs
        // and the page closes from the ad callbacks, and for any other or blank source the page
        // finishes straight away. Only the icon also clears isPurchaseChecked.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoClickApplication.getInstance().isPurchaseChecked = false;
                if (TextFormatter.isNotBlank(fromSource)) {
                    if (fromSource.equals("aas")) {
                        showAd();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextFormatter.isNotBlank(fromSource)) {
                    if (fromSource.equals("aas")) {
                        showAd();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        try {
            // Server prices override the field defaults when a ParseAuthority is present. A null
            // price from it is caught later, when the template replace throws and leaves that
            // label unformatted.
            ParseAuthority parseAuthority = AutoClickApplication.getInstance().getParseAuthority();
            if(TextFormatter.isNotNull( parseAuthority)){
                monthPrice =  parseAuthority.getMonthPrice();
                yearPrice =   parseAuthority.getYearPrice();
                weekPrice =  parseAuthority.getWeekPrice();
                tryDays =  parseAuthority.getTryDays();
             }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 按照优先级  服务器 》 默认  重新配置


        String yearPrice = getString(R.string.year_text);
        // These locals hide the price fields with the same names. From here on, the plain names
        // hold display text and this.* holds the raw price.
        String monthPrice = getString(R.string.month_text);
        String tryDays = getString(R.string.pay_explain_text);


        try {
            // Substitutes the trial days into each "=" of the explain template. For example, with
            // tryDays "3", a template "= days free" becomes "3 days free". If this.tryDays is
            // null, replace throws and the unformatted template set just above is kept.
            tryDays = getString(R.string.pay_explain_text).replace("=",this.tryDays) ;
        }catch (Throwable e){

        }
        try {
            // Each "," in the year template is replaced by the price. With a template ",/year" and
            // price "9.9" the label reads "9.9/year". On failure the unformatted template stays.
            yearPrice = getString(R.string.year_text).replace(",",this.yearPrice) ;
        }catch (Throwable e){

        }

        try {
            // If setting the formatted text fails, the catch writes the raw template instead, so
            // the label is never left empty.
            tv_tv_year_pay_num.setText(yearPrice);
        } catch (Throwable e) {
            tv_tv_year_pay_num.setText(getString(R.string.year_text));
        }
        try {
            tv_year_pay_flag.setText(tryDays);
        } catch (Throwable e) {

        }
        try {
            monthPrice = getString(R.string.month_text).replace(",",this.monthPrice) ;
        }catch (Throwable e){

        }
        try {
            tv_month_pay_num.setText(monthPrice);
        } catch (Throwable e) {
            tv_month_pay_num.setText(getString(R.string.month_text));
        }
        try {
            // The same trial-days text is placed under all three plans.
            tv_month_pay_flag.setText(tryDays);
        } catch (Throwable e) {

        }
        String weekPriceStr = getString(R.string.week_text);
        try {
            // weekPrice here is the field, because no local hides it. The formatted text is kept
            // in weekPriceStr instead.
            weekPriceStr = getString(R.string.week_text).replace(",",weekPrice) ;
        }catch (Throwable E){

        }
        try {
            tv_weekPrice_num.setText(weekPriceStr);
        } catch (Throwable e) {
            tv_weekPrice_num.setText(getString(R.string.week_text));
        }
        try {
            tv_weekPrice_flag.setText(tryDays);
        } catch (Throwable e) {

        }
        // The skus are read from the application at click time rather than when the listener is
        // created, so the button uses whatever value the application holds when it is tapped.
        tv_weekPrice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWeekPayClick(AutoClickApplication.getInstance().weeklySku);
            }
        });


        tv_month_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMonthPayClick(AutoClickApplication.getInstance().monthlySku);
            }
        });


        tv_year_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearPayClick(AutoClickApplication.getInstance().yearlySku);
            }
        });

    }

    /**
     * Returns "" for a purchase that does not auto-renew, as well as for a sku that matches none
     * of the three plans. Otherwise it adds 7, 30 or 365 days to the purchase time and formats the
     * result as yyyy-MM-dd.
     */
    public String getExpiredDate(Purchase purchase) {

        if (!purchase.isAutoRenewing()) {
            return "";
        }
        // 根据sku计算过期日期
        List<String> skus = purchase.getSkus();
        // Only the first sku of the purchase decides the length. Any further skus in the same
        // purchase are ignored.
        Iterator<String> iterator = skus.iterator();
        if (iterator.hasNext()) {
            String sku = iterator.next();
            if (AutoClickApplication.getInstance().monthlySku.equals(sku)) {
                String format = DateUtils.formatShiftedDate(new Date(purchase.getPurchaseTime()), 30, "yyyy-MM-dd");
                return format;
            } else if (AutoClickApplication.getInstance().yearlySku.equals(sku)) {
                String format = DateUtils.formatShiftedDate(new Date(purchase.getPurchaseTime()), 365, "yyyy-MM-dd");
                return format;
            } else if (AutoClickApplication.getInstance().weeklySku.equals(sku)) {
                String format = DateUtils.formatShiftedDate(new Date(purchase.getPurchaseTime()), 7, "yyyy-MM-dd");
                return format;
            }

        }

        return "";
    }

    /**
     * Queries every owned subscription, but only while the client is ready, and otherwise it just
     * logs. setupBilling calls it after a successful connection.
     */
    public void checkUserSubStatus() throws Throwable {


        if (GooglePayManger.getInstance().getBillingClient().isReady()) {

            GooglePayManger.getInstance().getBillingClient().queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull @NotNull BillingResult billingResult, @NonNull @NotNull List<Purchase> list) {

                    List<String> datelist = new ArrayList<>();
                    try {

                        for (Purchase purchase : list) {
                            // 订阅信息
                            LogUtils.logInfo("OrderingVIPActivitytiktok==" + " Purchase 订阅信息==== ");

                            // 尚未确认的购买
                            if (!purchase.isAcknowledged()) {
                                // Any purchase still unacknowledged is acknowledged without a
                                // toast, so a purchase that was never acknowledged earlier is
                                // completed quietly on the next connect.
                                acknowledgePurchase(purchase, false);
                            }
                            // Any auto-renewing purchase marks the user as subscribed. A list with
                            // no renewing purchase leaves the field as it was, because nothing
                            // here sets it to false.
                            if (purchase.isAutoRenewing()) {
                                subscribed = true;
                            }
                            datelist.add(getExpiredDate(purchase));

                        }
                        // Dates in yyyy-MM-dd order sort the same as text and as time, so
                        // Collections.max picks the latest expiry. For example, "2024-03-01" beats
                        // "2024-02-28" and "", so non-renewing entries never win unless all are
                        // empty. An empty list stores "".
                        String resultdate = datelist.isEmpty() ? "" : Collections.max(datelist);
                        // 多个订阅 七天 或者  30天 或者365天 取最长 的过期时间
                        LogUtils.logInfo("tiktok== " + "expiredDate" + resultdate);
                        PrefsStore.getInstance().putString(AppConfig.KEY_EXPIRED_DATE, resultdate);
                        PrefsStore.getInstance().putBoolean(AppConfig.KEY_SUBSCRIBED, subscribed);
                    } catch (Throwable e) {
                        AutoClickApplication.getInstance().recordEvent("check_User_sub_statussu", "check_User_sub_statussu", "检测用户订阅商品失败", OrderingVIPActivity.class.getName(), 3, "检测用户订阅商品失败");
                    }


                    // Posted and reported even when the block above threw, so listeners always
                    // refresh after a query returns.
                    EventBus.getDefault().post(new UpdateVipInfoEvent());
                    handlePurchase(subscribed);

                }
            });



        } else {
            LogUtils.logInfo("OrderingVIPActivitytiktok==" + " checkUserSubStatus   链接为失败==== ");
        }


    }

    /**
     * Does nothing unless the purchase is in the PURCHASED state, so pending purchases are neither
     * saved nor announced. showToast is only used when the purchase was already acknowledged,
     * because a new acknowledgement shows its toast from acknowledgeListener.
     */
    public void acknowledgePurchase(Purchase purchase, boolean showToast) throws Throwable {


        if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {

            if (!purchase.isAcknowledged()) {
                LogUtils.logDebug("OrderingVIPActivitytiktok== "+" isAcknowledged->未确认");
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The acknowledgement request carries only the purchase token. Its result arrives
                // later in acknowledgeListener.
                GooglePayManger.getInstance().getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);

            } else {
                LogUtils.logDebug("OrderingVIPActivitytiktok== "+" isAcknowledged->已确认");
                if (showToast) {
                    ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.subscribed_text));
                }

            }
            // The subscription is saved and announced right away, without waiting for the
            // acknowledgement callback. As a result, the update event can be posted twice for one
            // new purchase: once here and once on acknowledgement.
            subscribed = true;
            PrefsStore.getInstance().putBoolean(AppConfig.KEY_SUBSCRIBED, subscribed);

            EventBus.getDefault().post(new UpdateVipInfoEvent());

        }
    }



    /**
     * Shared by every acknowledgement request from acknowledgePurchase. It does not read the
     * billing result's response code, so it records success, shows the subscribed toast and saves
     * the state whenever it is called.
     */
    private AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull @NotNull BillingResult billingResult) {
            try {
                LogUtils.logDebug("OrderingVIPActivitytiktok== "+" onAcknowledgePurchaseResponse->");
                AutoClickApplication.getInstance().recordEvent("single_pay_success", "single_pay_success", "单次订阅确认成功 ", OrderingVIPActivity.class.getName(), 1, "单次订阅确认成功");
                ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.subscribed_text));
                //存储订阅状态
                subscribed = true;
                PrefsStore.getInstance().putBoolean(AppConfig.KEY_SUBSCRIBED, subscribed);
                EventBus.getDefault().post(new UpdateVipInfoEvent());
            } catch (Throwable e) {

            }

        }
    };


    /**
     * Closes the loading dialog 2000 ms later through a Handler created on the calling thread. If
     * posting throws, the dialog is dismissed at once instead.
     */
    public void dismissLoadingDelayed() {
        try {
            new Handler().postDelayed(() -> dismissLoading(), 2000);
        } catch (Throwable e) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Throwable e1) {

            }
        }
    }


    /**
     * Creates the billing client through GooglePayManger, passing this page's
     * purchasesUpdatedListener, so every purchase result comes back to this activity. A disconnect
     * is only logged, and nothing here reconnects.
     */
    public void setupBilling() {

        GooglePayManger.getInstance().create(OrderingVIPActivity.this, purchasesUpdatedListener, new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull @NotNull BillingResult billingResult) {
                try {
                    if (billingResult != null) {
                        // Only an OK setup goes on to checkUserSubStatus. Any other response code,
                        // or a null result, just writes a log line.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            LogUtils.logInfo("OrderingVIPActivitytiktok== " + "onBillingSetupFinished==ok");

                            checkUserSubStatus();

                        } else {
                            LogUtils.logInfo("OrderingVIPActivitytiktok== " + "onBillingSetupFinished--error==" + billingResult.getDebugMessage() + "====" + billingResult.getResponseCode());
                        }
                    } else {
                        LogUtils.logInfo("OrderingVIPActivitytiktok== " + "billingResult ==== null");
                    }
                } catch (Throwable e) {

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.logInfo("OrderingVIPActivitytiktok== " + "onBillingServiceDisconnected");
            }
        });


    }

    /**
     * Requires a ready client. It queries subscription details for the requested sku and launches
     * the purchase sheet once the matching entry comes back. If the client is not ready it shows a
     * connect error and records it instead.
     */
    public void loadSkuAndLaunch(String sku) throws Throwable {
        if (GooglePayManger.getInstance().getBillingClient().isReady()) {
            // 连接ok 拉去商品
            AutoClickApplication.getInstance().recordEvent("layer_pay_success", "layer_pay_success", "google_connect_error ", OrderingVIPActivity.class.getName(), 1, "Google pay 服务连接成功");
            List<String> skuList = new ArrayList<>();

            skuList.add(sku);

            // A second fixed id, "gas", always goes into the query with the requested sku. Only an
            // entry equal to the requested sku can launch a purchase, though.
            skuList.add("gas");


            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            GooglePayManger.getInstance().getBillingClient().querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                            // The dialog is closed two seconds after any response, so the spinner
                            // stays up briefly while the purchase sheet appears.
                            dismissLoadingDelayed();
                            try {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                    // 商品查询成功
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        // An entry whose sku equals the requested one launches the
                                        // billing flow. If the query returns without it, no sheet
                                        // opens and no failure toast is shown, because the failure
                                        // branch only covers a non-OK code or a null list.
                                        String currentSku = skuDetails.getSku();
                                        //商品可以查询到

                                        if (sku.equals(currentSku)) {
                                            // 商品可以购买
                                            LogUtils.logInfo("OrderingVIPActivitytiktok== " + "sku can buy ");
                                            BillingFlowParams billingFlowParams = BillingFlowParams
                                                    .newBuilder()
                                                    .setSkuDetails(skuDetails)
                                                    .build();
                                            GooglePayManger.getInstance().getBillingClient().launchBillingFlow(OrderingVIPActivity.this, billingFlowParams);


                                        }

                                        // A load-success event is recorded for every returned
                                        // entry that matches one of the three plan skus, not only
                                        // for the one that was clicked.
                                        if (AutoClickApplication.getInstance().weeklySku.equals(currentSku)) {
                                            AutoClickApplication.getInstance().recordEvent("Pay_week_LoadSucess", "Pay_week_LoadSucess", "点击周付款后商品拉取成功", OrderingVIPActivity.class.getName(), 1, "点击周付款后商品拉取成功");

                                        } else if (AutoClickApplication.getInstance().monthlySku.equals(currentSku)) {
                                            AutoClickApplication.getInstance().recordEvent("Pay_Month_LoadSucess", "Pay_Month_LoadSucess", "点击月付款后商品拉取成功", OrderingVIPActivity.class.getName(), 1, "点击月付款后商品拉取成功");
                                        } else if (AutoClickApplication.getInstance().yearlySku.equals(currentSku)) {
                                            AutoClickApplication.getInstance().recordEvent("Pay_Year_LoadSucess", "Pay_Year_LoadSucess", "点击年付款后商品拉取成功", OrderingVIPActivity.class.getName(), 1, "点击年付款后商品拉取成功");
                                        }

                                    }
                                } else {
                                    // 商品查询失败
                                    dismissLoadingDelayed();
                                    // Reached when the response code is not OK or the list is
                                    // null. The user gets a toast, and the failure is recorded
                                    // under the plan that the requested sku belongs to.
                                    ToastHelper.getInstance().showMessage(getString(R.string.goods_search_fail));
                                    LogUtils.logDebug("OrderingVIPActivitytiktok== goods search fail    ");
                                    AutoClickApplication.getInstance().recordEvent("CLICK_INDEX_LAYER_PAY_Error", "CLICK_INDEX_LAYER_PAY_Error", "goods search fail ", OrderingVIPActivity.class.getName(), 3, "商品查询失败");
                                    if (AutoClickApplication.getInstance().weeklySku.equals(sku)) {
                                        AutoClickApplication.getInstance().recordEvent("pay_week_loads_fail", "pay_week_loads_fail", "点击周付款后商品拉取失败", OrderingVIPActivity.class.getName(), 1, "点击周付款后商品拉取失败");

                                    } else if (AutoClickApplication.getInstance().monthlySku.equals(sku)) {

                                        AutoClickApplication.getInstance().recordEvent("pay_month_load_fail", "pay_month_load_fail", "点击月付款后商品拉取失败", OrderingVIPActivity.class.getName(), 1, "点击月付款后商品拉取失败");

                                    } else if (AutoClickApplication.getInstance().yearlySku.equals(sku)) {
                                        AutoClickApplication.getInstance().recordEvent("pay_year_load_fail", "pay_year_load_fail", "点击年付款后商品拉取失败", OrderingVIPActivity.class.getName(), 1, "点击年付款后商品拉取失败");
                                    }
                                }
                            } catch (Throwable e) {

                            }


                        }
                    });
        } else {
            // The client was not connected, so no query is made. The dialog is scheduled to close
            // and the user is told the Google connection failed.
            try {
                dismissLoadingDelayed();
                ToastHelper.getInstance().showMessage(getString(R.string.google_connect_error));
                LogUtils.logDebug("OrderingVIPActivitytiktok== google_connect_error      ");
                AutoClickApplication.getInstance().recordEvent("CLICK_INDEX_LAYER_PAY_Error", "CLICK_INDEX_LAYER_PAY_Error", "google_connect_error ", OrderingVIPActivity.class.getName(), 3, "Google Pay 服务连接失败");
            } catch (Throwable e) {

            }

        }
    }


}
