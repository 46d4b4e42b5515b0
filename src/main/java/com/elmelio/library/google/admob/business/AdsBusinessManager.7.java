package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.MrecAdManager;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AccessRestrictedEvent;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.entity.LogAdsBean;
import com.elmelio.library.google.admob.business.network.AdsNetwork;
import com.elmelio.library.google.admob.business.network.NetworkCallback;
import com.elmelio.library.google.admob.business.network.RequestType;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.AppUtils;
import com.elmelio.library.google.admob.business.utils.DeviceIdHelper;
import com.elmelio.library.google.admob.business.utils.DeviceInfo;
import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.utils.TimeUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Ads业务管理
 */
public class AdsBusinessManager {

	private Activity activity;
	private Context context;
	private AdEventListener eventListener;
	/**
	 * Result codes passed to adListener.onResult: 1 means the show quota is used up, 2 a
	 * subscribed user, 3 a load that threw, and 5 too few interactions or the cooldown still
	 * running. canShowAd is always true on these paths.
	 */
	private AdShowListener appOpenListener;
	AdLoadListener2 adListener;
	private LoadingAdsDialog loadingDialog;
	boolean isLoadingAd = false;
	private final int initialLimit;
	private final int initialInterval;
	private long adsLoadTime;
	public boolean canShowAd;
	private boolean adLoaded;
	public boolean rewardShowing;
	long requestStartTime;
	int interstitialReqCount;
	int bannerShowCount;
	// mrec 展示计时起点
	long mrecShowStartTime;
	// mrec 填充成功次数
	int bannerFillTime;
	// mrec 填充失败次数
	int highPrice;
	// mrec 展示成功次数
	int interstitialCount;
	// mrec 展示失败次数
	int interstitialShowFailCount;
	// mrec 请求id（请求时间）
	long lastAdShowTime;
	long showEndTime;
	Handler handler;

	public interface AdErrorListener {
		void onAction(String bannerId);
	}

	public AdsBusinessManager requestRewardedAd(Activity activity, final int userBehaviorNum, final boolean isDownload, final int requestCode) {
		isLoadingAd = false;
		//订阅用户，不拉取广告
		if (!isEffectiveSubscription()) {
			int isUseSingleMediation = 1;
			int rewardAdsTimesFlag = 1;
			int isForceLoadAds = 2;
			// Defaults apply when the config can't be read. If getAdsConfig throws partway, only
			// the fields read before the failure keep their config values, and isForceWatchAds
			// falls back to 1.
			int isForceWatchAds;
			try {
				isUseSingleMediation = getAdsConfig().getIsUseSingleMediation();
				rewardAdsTimesFlag = getAdsConfig().getRewardAdsTimesFlag();
				isForceLoadAds = getAdsConfig().getIsForceLoadAds();
				isForceWatchAds = getAdsConfig().getIsForceWatchAds();
			} catch (Throwable e) {
				isForceWatchAds = 1;
			}
			if (isInterstitialReady()) {
				int successNum = getRewardSuccessCount();
				// With no successful reward so far, the user must first reach the start threshold.
				// After that, only the cooldown since the last show decides.
				if (0 == successNum) {
					//第一次触发检查互动次数达标才开始拉
					final int rewardAdsStartTimes = getRewardStartTimes(isDownload);
					if (userBehaviorNum >= rewardAdsStartTimes) {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 播放第n次拉取激励视频 userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = true;
						// Only the first-time path guards the load with a try. If the load throws
						// on the cooldown path, the exception reaches the caller.
						try {
							LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
							loadRewardedAd(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode);
						} catch (Throwable e) {
							rewardShowing = false;
							canShowAd = true;
							if (StringUtils.isNotNull(adListener)) {
								adListener.onResult(3, canShowAd, requestCode);
							}
						}
					} else {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 播放第n次之前-不拉取激励视频  userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onResult(5, canShowAd, requestCode);
						}
					}
				} else if (successNum >= 1) {
					if (isCoolingTimeOver()) {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 每次show之间 >= 间隔n分钟 拉取激励视频   ");
						rewardShowing = true;
						LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
						loadRewardedAd(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode);
					} else {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 每次show之间小于间隔n分钟 不拉取激励视频   ");
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onResult(5, canShowAd, requestCode);
						}
					}
				}
			} else {
				//不加载激励视频
				AdsLogger.log("AdsBusinessManager", "RewardedAd 不加载激励视频，超过最大展示配额");
				rewardShowing = false;
				canShowAd = true;
				if (StringUtils.isNotNull(adListener)) {
					adListener.onResult(1, canShowAd, requestCode);
				}
			}
		} else {
			rewardShowing = false;
			canShowAd = true;
			if (StringUtils.isNotNull(adListener)) {
				adListener.onResult(2, canShowAd, requestCode);
			}
		}
		return getInstance();
	}

	public AdsBusinessManager initAppLovinSdk(final Activity activity, final boolean debugMode, final String[] bannerAdIds, final String[] interstitialAdIds, final String[] mrecAdIds, final String[] rewardedAdIds, final String[] appOpenAdIds, AdErrorListener listener) {
		this.activity = activity;
		AdsLogger.log("AdsBusinessManager", "icon== ads id==== ");
		resetState();
		try {
			AdManager.getInstance().initAdsWithIds(this.activity, debugMode, bannerAdIds, interstitialAdIds, mrecAdIds, rewardedAdIds, appOpenAdIds).setCallback(new AdManager.AdManagerCallback() {
				@Override
				public void onCountryCodeReceived(String countryCode) {
					AdsLogger.log("AdsBusinessManager", "initAppLovinSdk success " + countryCode);
					if (StringUtils.isNotNull(listener)) {
						listener.onAction(countryCode);
					}
				}
			});
			AdsLogger.log("AdsBusinessManager", "icon== initAppLovinSdk ==== ");
		} catch (Throwable e) {
		}

		return getInstance();
	}

	/**
	 * Same flow as requestRewardedAd, except the first-time load passes skipBizConstraints. Once a
	 * reward has succeeded, the cooldown path calls plain loadRewardedAd, so the flag has no
	 * effect there.
	 */
	public AdsBusinessManager loadRewardedAd2(Activity activity, final int userBehaviorNum, final boolean isDownload, final int requestCode, final boolean skipBizConstraints) {
		isLoadingAd = false;
		//订阅用户，不拉取广告
		if (!isEffectiveSubscription()) {
			int isUseSingleMediation = 1;
			int rewardAdsTimesFlag = 1;
			int isForceLoadAds = 2;
			int isForceWatchAds;
			try {
				isUseSingleMediation = getAdsConfig().getIsUseSingleMediation();
				rewardAdsTimesFlag = getAdsConfig().getRewardAdsTimesFlag();
				isForceLoadAds = getAdsConfig().getIsForceLoadAds();
				isForceWatchAds = getAdsConfig().getIsForceWatchAds();
			} catch (Throwable e) {
				isForceWatchAds = 1;
			}
			if (isInterstitialReady()) {
				int successNum = getRewardSuccessCount();
				if (0 == successNum) {
					//第一次触发检查互动次数达标才开始拉
					final int rewardAdsStartTimes = getRewardStartTimes(isDownload);
					if (userBehaviorNum >= rewardAdsStartTimes) {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 播放第n次拉取激励视频 userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = true;
						try {
							LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
							loadRewardedAdSkippingLimits(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode, skipBizConstraints);
						} catch (Throwable e) {
							rewardShowing = false;
							canShowAd = true;
							if (StringUtils.isNotNull(adListener)) {
								adListener.onResult(3, canShowAd, requestCode);
							}
						}
					} else {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 播放第n次之前-不拉取激励视频  userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onResult(5, canShowAd, requestCode);
						}
					}
				} else if (successNum >= 1) {
					if (isCoolingTimeOver()) {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 每次show之间 >= 间隔n分钟 拉取激励视频   ");
						rewardShowing = true;
						LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
						loadRewardedAd(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode);
					} else {
						AdsLogger.debug("AdsBusinessManagertiktok== show RewardedA 每次show之间小于间隔n分钟 不拉取激励视频   ");
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onResult(5, canShowAd, requestCode);
						}
					}
				}
			} else {
				//不加载激励视频
				AdsLogger.log("AdsBusinessManager", "RewardedAd 不加载激励视频，超过最大展示配额");
				rewardShowing = false;
				canShowAd = true;
				if (StringUtils.isNotNull(adListener)) {
					adListener.onResult(1, canShowAd, requestCode);
				}
			}
		} else {
			rewardShowing = false;
			canShowAd = true;
			if (StringUtils.isNotNull(adListener)) {
				adListener.onResult(2, canShowAd, requestCode);
			}
		}
		return getInstance();
	}

	/**
	 * Sets the per-day counters in prefs back to zero. The interstitial key is a string literal
	 * and not an AdConstants field, so a rename there would not carry over to it.
	 */
	public AdsBusinessManager resetDailyCounts(Context context) {
		AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM, 0, context);
		AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_BANNER_AD_SUCCESS_NUM, 0, context);
		AdsPrefs.getInstance().putInt("sp_show_interstitial_success_num", 0, context);
		AdsPrefs.getInstance().putInt(AdConstants.SP_CLICK_AD_NUM, 0, context);
		AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_APP_OPEN_AD_SUCCESS_NUM, 0, context);
		AdsLogger.log("AdsBusinessManager", " 重置Ads单日相关配置参数");
		return getInstance();
	}


	public AdsBusinessManager loadMrecAd(final ViewGroup rootView, final ViewGroup viewGroup, final ViewGroup mrecAdViewContainer, final Activity activity, final AdsSdkConfig2 bannerAdConfig) throws Throwable {
		long _start = new Date().getTime();
		// These five fields are reset for each MREC request. Each listener callback increments its
		// own counter, so only the first fill, fill failure, display or display failure reports a
		// non-zero elapsed time.
		mrecShowStartTime = new Date().getTime();
		bannerFillTime = 0;
		highPrice = 0;
		interstitialCount = 0;
		interstitialShowFailCount = 0;
		lastAdShowTime = new Date().getTime();
		try {
			// 用户请求广告
			logAdsEvent(AdType.MREC.value, 9, 0, 6, _start, "", 0L, lastAdShowTime);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		LogFirebaseManager.getInstance().logEvent("mrec_req", "mrec_req", "用户请求mrec", AdsBusinessManager.class.getName());
		// The old listener is cleared before the new one is set, so callbacks from an earlier
		// request don't increment the counters reset above.
		AdManager.getInstance().getMrecManager().setListener2(null);
		AdManager.getInstance().getMrecManager().setListener2(new MrecAdManager.MrecAdListener() {
			@Override
			public void onAdDisplayed2(String adUnitId, String errorMessage) {
				interstitialCount++;

				if (StringUtils.isNotNull(eventListener)) {
					eventListener.onAdDisplayed(adUnitId, errorMessage);
				}

				try {
					long _displayed = new Date().getTime();
					// Elapsed time runs from mrecShowStartTime, which is moved to the fill time at
					// the first fill. Example: a fill at 1000 ms and a display at 1400 ms log 400
					// ms.
					if (interstitialCount <= 1) {
						logAdsEvent(adUnitId, 2, 1, 6, _displayed, errorMessage, _displayed - mrecShowStartTime, lastAdShowTime);
						LogFirebaseManager.getInstance().logEvent("mrec_show_success", "mrec_show_success", "mrec展示成功", AdsBusinessManager.class.getName());
					} else {
						logAdsEvent(adUnitId, 2, 1, 6, _displayed, errorMessage, 0L, lastAdShowTime);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onAdDisplayFailed2(String adUnitId, String errorMessage) {
				interstitialShowFailCount++;

				if (StringUtils.isNotNull(eventListener)) {
					eventListener.onAdDisplayFailed(adUnitId, errorMessage);
				}
				try {
					long _displayed_fail = new Date().getTime();
					if (interstitialShowFailCount <= 1) {
						logAdsEvent(adUnitId, 2, 2, 6, _displayed_fail, errorMessage, _displayed_fail - mrecShowStartTime, lastAdShowTime);
						LogFirebaseManager.getInstance().logEvent("mrec_show_fail", "mrec_show_fail", "mrec展示失败", AdsBusinessManager.class.getName());
					} else {
						logAdsEvent(adUnitId, 2, 2, 6, _displayed_fail, errorMessage, 0L, lastAdShowTime);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onLoadSucceeded(String adUnitId, String errorMessage) {
				try {
					bannerFillTime++;

					if (StringUtils.isNotNull(viewGroup)) {
						viewGroup.setVisibility(View.GONE);
					}
					// The placeholder is hidden and the container shown before showAd, so the ad
					// renders into a visible view. mrecAdViewContainer is not null-checked, but
					// the outer catch swallows the failure.
					mrecAdViewContainer.setVisibility(View.VISIBLE);
					try {
						AdManager.getInstance().getMrecManager().showAd();
					} catch (Throwable ex) {
						ex.printStackTrace();
					}

					if (StringUtils.isNotNull(eventListener)) {
						eventListener.onAdLoaded(adUnitId, errorMessage);
					}

					try {
						long _fill = new Date().getTime();
						if (bannerFillTime <= 1) {
							// Fill latency is measured from _start, the request time captured when
							// this listener was created. Example: a request at 5000 ms and a fill
							// at 5800 ms log 800 ms.
							logAdsEvent(adUnitId, 1, 1, 6, _fill, errorMessage, _fill - _start, lastAdShowTime);
							LogFirebaseManager.getInstance().logEvent("mrec_req_success", "mrec_req_success", "mrec填充成功", AdsBusinessManager.class.getName());
							try {
								// 业务尝试展示
								mrecShowStartTime = new Date().getTime();
								logAdsEvent(adUnitId, 10, 0, 6, mrecShowStartTime, errorMessage, 0L, lastAdShowTime);
								LogFirebaseManager.getInstance().logEvent("mrce_try_show", "mrce_try_show", "mrec用户尝试展示", AdsBusinessManager.class.getName());
							} catch (Throwable ex) {
								ex.printStackTrace();
							}
						} else {
							logAdsEvent(adUnitId, 1, 1, 6, _fill, errorMessage, 0L, lastAdShowTime);
						}
					} catch (Throwable ex) {
						ex.printStackTrace();
					}
				} catch (Throwable ex) {
				}
			}

			@Override
			public void onLoadFailed(String adUnitId, String errorMessage, String adDisplayType) {
				// Counts MREC fill failures, despite the field name. The load-failure callback
				// logs adDisplayType in the adsId slot, not errorMessage.
				highPrice++;
				if (StringUtils.isNotNull(eventListener)) {
					eventListener.onAdLoadFailed(adUnitId, errorMessage, adDisplayType);
				}
				try {
					long _fill_fail = new Date().getTime();
					if (highPrice <= 1) {
						logAdsEvent(adUnitId, 1, 2, 6, _fill_fail, adDisplayType, _fill_fail - _start, lastAdShowTime);
						LogFirebaseManager.getInstance().logEvent("mrec_req_fail", "mrec_req_fail", "mrec填充失败", AdsBusinessManager.class.getName());
					} else {
						logAdsEvent(adUnitId, 1, 2, 6, _fill_fail, adDisplayType, 0L, lastAdShowTime);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onAdClicked3(String adUnitId, String errorMessage) {
				if (StringUtils.isNotNull(eventListener)) {
					eventListener.onAdClicked(adUnitId, errorMessage);
				}
				try {
					// A click is counted and reported only when canShowRectangleAd allows it for
					// this config. The outer listener is notified either way.
					if (canShowRectangleAd(bannerAdConfig)) {
						LogFirebaseManager.getInstance().logEvent("mrec_click", "mrec_click", "mrec-用户点击广告", AdsBusinessManager.class.getName());
						addMrecClickCount(1);
						try {
							long _click = new Date().getTime();
							logAdsEvent(adUnitId, 5, 1, 6, _click, errorMessage, 0L, lastAdShowTime);
						} catch (Throwable ex) {
							ex.printStackTrace();
						}
					}
				} catch (Throwable ex) {
				}
			}

			@Override
			public void onAdRevenuePaid2(String adUnitId, String errorMessage, Bundle bundle, String adDisplayType) {
			}

			@Override
			public void onAdHidden2(String adUnitId, String errorMessage) {
			}
		});
		// This default of 2 differs from the default of 1 used on the reward paths.
		int isUseSingleMediation = 2;
		try {
			isUseSingleMediation = getAdsConfig().getIsUseSingleMediation();
		} catch (Throwable e) {
		}
		AdManager.getInstance().getMrecManager().loadAd(mrecAdViewContainer, activity, PriceType.L, isUseSingleMediation);
		return getInstance();
	}

	/**
	 * 上传广告相关事件日志
	 */
	public void logAdsEvent(String unitName, int event, int resultType, int adType, long recTime, String msg, long processTime, long showTime) throws Throwable {

		// The current time doubles as the network request code, so each log line can be matched to
		// its callbacks.
		long lastTimeLong = new Date().getTime();
		String uniqueDeviceId = "";

		AdsLogger.log("AdsBusinessManager", "logAds_logAds " + unitName
				+ (1 == event ? " 加载广告 " : (2 == event ? " 展示广告 " : (3 == event ? " 关闭广告 " : (4 == event ? " 激励视频获取奖励 " : (5 == event ? " 点击广告 " : (6 == event ? " 广告价值 " : (7 == event ? " 预加载 " : (8 == event ? " GMS错误 " : (9 == event ? " 用户请求广告 " : (10 == event ? " 业务尝试展示广告 " : ""))))))))))
				+ " " + event + " "
				+ (1 == resultType ? " 成功 " : (2 == resultType ? " 失败 " : "")) + resultType + " "
				+ (1 == adType ? " 横幅 " : (2 == adType ? " 插页 " : (3 == adType ? " 激励视频 " : (5 == adType ? " 开屏 " : (6 == adType ? " 矩形 " : ""))))) + adType + " " + TimeUtils.formatTimestamp(recTime) + " adsId " + msg + " 耗时 " + processTime + " 请求id " + showTime + " qrsCode " + lastTimeLong);
		HashMap<String, Object> paramsUploadMap = new HashMap<>();
		paramsUploadMap.put("unitName", unitName);
		paramsUploadMap.put("action", event);
		paramsUploadMap.put("result", resultType);
		paramsUploadMap.put("format", adType);
		paramsUploadMap.put("timestamp", recTime);
		paramsUploadMap.put("adsId", msg);
		paramsUploadMap.put("timeConsume", processTime);
		paramsUploadMap.put("requestId", String.valueOf(showTime));
		try {
			try {
				uniqueDeviceId = DeviceIdHelper.getDeviceId(context);
			} catch (Throwable ex) {
				ex.printStackTrace();
			}

			int isFeeUser = getSubscribedFlag();
			String pkgName = AppUtils.getPackageName(context);
			String version = AppUtils.getVersionName(context);
			String deviceOs = DeviceInfo.getSystemVersion();
			String deviceBrand = DeviceInfo.getBrand();
			String deviceModel = DeviceInfo.getDeviceModel();
			// "en" is kept if reading the language throws.
			String language = "en";
			try {
				language = AppUtils.getLanguage();
			} catch (Throwable ex) {
			}

			paramsUploadMap.put("language", language);
			paramsUploadMap.put("deviceId", uniqueDeviceId);
			paramsUploadMap.put("version", version);
			paramsUploadMap.put("pkgName", pkgName);
			paramsUploadMap.put("deviceOs", deviceOs);
			paramsUploadMap.put("deviceBrand", deviceBrand);
			paramsUploadMap.put("deviceModel", deviceModel);
			paramsUploadMap.put("isFeeUser", isFeeUser);
		} catch (Throwable e) {

		}
		Gson gson = new Gson();
		String paramsUpload = gson.toJson(paramsUploadMap);
		AdsLogger.log("AdsBusinessManager", "logAds   广告相关事件日志上报" + "  \n url  " +
				getAdApi().getUrl() + " \n 参数 ：" + paramsUpload);
		RequestBody rBodyNew = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsUpload);
		try {
			AdsNetwork.getInstance(context).post(RequestType.POST, getAdApi().getUrl(), new NetworkCallback() {

				@Override
				public void onFailure(Message result, long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onFailure ");
				}

				@Override
				public void onStart(long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onStart ");
				}

				@Override
				public void onError(String msg, long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onError ");
				}

				@Override
				public void onSuccess(String responseJson, long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onSuccess ");
					try {
						if (StringUtils.isNotBlank(responseJson)) {
							LogAdsBean logAdsBean = JSON.parseObject(responseJson, LogAdsBean.class);
							if (StringUtils.isNotNull(logAdsBean)) {
								Integer isIpBanned = logAdsBean.getIsIpBan();
								Integer isDeviceBanned = logAdsBean.getIsDeviceBan();
								// These are unboxed Integers, so a response missing either field
								// throws a NullPointerException. The surrounding catch swallows
								// it, and no event is posted.
								if (1 == isIpBanned || 1 == isDeviceBanned) {
									// Subscribers of this LiveEventBus key receive the IP and
									// device restriction flags from the server.
									LiveEventBus.get("google_admob_ad_log_event_code").post(new AccessRestrictedEvent(isIpBanned, isDeviceBanned));
								}
							}
						}
					} catch (Throwable e) {
					}
				}
			}, rBodyNew, false, lastTimeLong);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void clearPreference(Context context, String key) {
		// Writes 0 under the given key. The key is not removed.
		int successCount = 0;
		AdsPrefs.getInstance().putInt(key, successCount, context);
	}

	/**
	 * Despite the name, this preloads the next rewarded and interstitial ads. Each preload is
	 * guarded separately, so one failure does not skip the other.
	 */
	public void releaseAds(Context context) {
		try {
			preloadRewardedAd();
		} catch (Throwable e) {
		}
		try {
			preloadInterstitialAd();
		} catch (Throwable e) {
		}
	}

	/**
	 * 开关控制是否限制下载次数
	 */
	public boolean isDownloadAllowed() {
		// If the config can't be read, the limit stays 0 and downloads are allowed.
		int downloadLimited = 0;
		try {
			downloadLimited = getAdsConfig().getDownloadLimited();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		//为1是超过次数
		if (1 == downloadLimited) {
			AdsLogger.log("AdsBusinessManager", "downloadLimited 超过次数，放回 false 不下载 " + downloadLimited);
			return false;
		} else {
			AdsLogger.log("AdsBusinessManager", "downloadLimited 超过次数，放回 false 不下载 " + downloadLimited);
			return true;
		}

	}

}
