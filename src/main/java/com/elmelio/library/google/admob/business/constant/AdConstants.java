/*
 * Holds the shared ad constants: integer codes for event types, ad kinds, load types, ad status
 * and result codes, key names for counters, timers and flags, and the analytics event names logged
 * at each ad stage. Most are final, but several String keys and the ints AD_LOG_EVENT_CODE and
 * isFeeUser are mutable statics that any code can change at runtime. ENTRANCE_COUNT_PREFIX and
 * ENTRANCE_TIMES_PREFIX take the values of SP_SHOW_REWARDED_AD_SUCCESS_NUM and
 * SP_SHOW_OPEN_AD_SUCCESS_NUM during class initialization. Because of this, a later reassignment
 * of either original does not reach its prefix.
 */
package com.elmelio.library.google.admob.business.constant;

public class AdConstants {

    /**
     * Continues the AD_STATUS_* sequence declared below (1 normal, 2 destroyed, 3 showing, 4 show
     * success), so 5 differs from every other status value.
     */
    public static final int AD_STATUS_REQUESTING = 5;

    public static final int CODE_AD_BANNED = 35;

    /**
     * One declaration holds several families whose values overlap: AD_KIND_* and LOAD_TYPE_* both
     * use 1 to 3 for open, interstitial and rewarded, and EVENT_TYPE_SHOW_FAIL shares 5 with
     * AD_STATUS_REQUESTING, so an int alone does not say which family it came from. Load types
     * skip 4 (banner is 5, MREC is 6), and event types run 1 to 10 in stage order from request to
     * cooling.
     */
    public static final int EVENT_TYPE_REQ = 1, EVENT_TYPE_REQ_SUCCESS = 2, EVENT_TYPE_REQ_FAIL = 3, EVENT_TYPE_TRY_SHOW = 4, EVENT_TYPE_SHOW_FAIL = 5,
            EVENT_TYPE_SHOW_SUCCESS = 6, EVENT_TYPE_CLOSURE = 7, EVENT_TYPE_CLICK = 8, EVENT_TYPE_REWARD = 9, EVENT_TYPE_COOLING = 10, AD_KIND_OPEN = 1,
            AD_KIND_INTERSTITIAL = 2, AD_KIND_REWARDED = 3, LOAD_TYPE_OPEN = 1, LOAD_TYPE_INTERSTITIAL = 2, LOAD_TYPE_REWARDED = 3,
            LOAD_TYPE_BANNER = 5, LOAD_TYPE_MREC = 6, AD_STATUS_NORMAL = 1, AD_STATUS_DESTROYED = 2, AD_STATUS_SHOWING = 3, AD_STATUS_SHOW_SUCCESS = 4;
    /**
     * CODE_NONE is 0, the value an unset int field already holds, while CODE_RESTRICTED (9999) is
     * far from 200 and 401; CODE_AD_BANNED (35) is declared apart from this group.
     */
    public static final int CODE_SUCCESS = 200, CODE_UNAUTHORIZED = 401, CODE_RESTRICTED = 9999, CODE_NONE = 0;
    /**
     * Not final, so its value is shared mutable state: a reader sees whatever was last assigned,
     * starting from 1.
     */
    public static int AD_LOG_EVENT_CODE = 1;

    /**
     * id 常量值
     * -------------------------------------------------------------------------
     */
    /**
     * 开屏广告 key
     */
    public static final String KEY_GOOGLE_ADMOB_OPEN_ADS_LANCH = "key_google_admob_open_ads_lanch";
    public static final String AD_LOG_EVENT_CODE_KEY = "google_admob_ad_log_event_code";
    /**
     * 奖励视频展示计时
     */
    public static String SHOW_REWARDED_AD_TIME = "show_rewarded_ad_time";
    /**
     * Like the other non-final String keys in this class, this one is read at use time and can be
     * reassigned, whereas the final keys are inlined into callers at compile time.
     */
    public static String SHOW_AD_NEED_UNLOCK = "show_ad_need_unlock";
    public static String SHOW_AD_NEED_UNLOCK_TIME = "show_ad_need_unlock_time";
    /**
     * 插屏广告展示计时
     */
    public static String SHOW_INTERSTITIAL_AD_TIME = "show_interstitial_ad_time";
    /**
     * 开屏广告展示计时
     */
    public static String SHOW_OPEN_AD_TIME = "show_open_ad_time";

    /**
     * sp 参数 key
     * -------------------------------------------------------------------------
     */
    /**
     * 广告配置缓存
     */
    public static String SP_ADS_SDK_CONFIG = "sp_ads_sdk_config";
    /**
     * 开屏广告不出量次数
     */
    public static final String NOT_SHOW_OPEN_AD_BU_NUM = "not_show_open_ad_bu_num";
    /**
     * Banner 广告未点击次数
     */
    public static final String NOT_ONCLICK_NUM_BANNER_ADS = "not_onclick_num_banner_ads";
    /**
     * 矩形广告未点击次数
     */
    public static final String NOT_ONCLICK_NUM_MREC_ADS = "not_onclick_num_mrec_ads";
    public static final String CHECK_AD_BANNER_USER_ONCLICK = "check_ad_banner_user_onclick";
    /**
     * 用户行为次数
     */
    public static String SP_USER_BEHAVIOR_NUM = "sp_user_behavior_num";
    /**
     * 开屏广告展示成功次数
     */
    public static String SP_SHOW_OPEN_AD_SUCCESS_NUM = "sp_show_open_ad_success_num";
    /**
     * Click counters for banner and MREC ads; the NOT_ONCLICK_NUM_* keys above name the matching
     * not-clicked counts for the same two formats.
     */
    public static String SP_AD_BANNER_USER_ONCLICK_NUM = "sp_ad_banner_user_onclick_num";
    public static String SP_AD_MREC_USER_ONCLICK_NUM = "sp_ad_mrec_user_onclick_num";
    /**
     * 奖励广告展现次数
     */
    public static String SP_SHOW_REWARDED_AD_SUCCESS_NUM = "sp_show_rewarded_ad_success_num";
    /**
     * 插屏广告展现次数
     */
    public static final String SP_SHOW_INTERSTITIAL_SUCCESS_NUM = "sp_show_interstitial_success_num";
    /**
     * 用户 token
     */
    public static final String SP_USER_TOKEN = "sp_user_token";
    /**
     * 免费有效订阅
     */
    public static String SP_FREE_EFFECTIVE_SUBSCRIPTION = "sp_free_effective_subscription";
    /**
     * 开屏广告不出量次数
     */
    public static final String NOT_SHOW_NUM_OPEN_ADS = "not_show_num_open_ads";
    /**
     * 插屏广告不出量次数
     */
    public static final String NOT_SHOW_NUM_INTERSTITIAL_ADS = "not_show_num_interstitial_ads";
    /**
     * 激励广告不出量次数
     */
    public static final String NOT_SHOW_NUM_REWARDED_ADS = "not_show_num_rewarded_ads";
    /**
     * 埋点事件常量值
     * -------------------------------------------------------------------------
     */
    /**
     * 广告加载开始后缀
     */
    public static final String AD_LOAD_START_SUFFIX = "_ad_load_start";
    /**
     * 广告加载失败后缀
     */
    public static final String AD_LOAD_FAIL_SUFFIX = "_ad_load_fail";
    /**
     * 广告展示成功后缀
     */
    public static final String AD_SHOW_SUCCESS_SUFFIX = "_ad_show_success";
    /**
     * 启动埋点
     */
    public static final String APP_LANCH_3_EVENT = "App_Lanch_3";
    public static final String APP_LANCH_FREE_EVENT = "App_Lanch_Free";
    public static final String APP_LANCH_PRO_EVENT = "App_Lanch_Pro";
    /**
     * Banner 广告埋点
     */
    public static final String BANNER_REQ_EVENT = "banner_req";
    /**
     * Banner events cover request, request success and failure, try show, show failure and
     * success, and click, with no closure stage.
     */
    public static final String BANNER_REQ_SUCCESS_EVENT = "banner_req_success";
    public static final String BANNER_REQ_FAIL_EVENT = "banner_req_fail";
    public static final String BANNER_TRY_SHOW_EVENT = "banner_try_show";
    public static final String BANNER_SHOW_FAIL_EVENT = "banner_show_fail";
    public static final String BANNER_SHOW_SUCCESS_EVENT = "banner_show_success";
    public static final String BANNER_CLICK_EVENT = "banner_click";
    /**
     * 矩形 Banner 广告埋点
     */
    public static final String MREC_REQ_EVENT = "mrec_req";
    public static final String MREC_REQ_SUCCESS_EVENT = "mrec_req_success";
    public static final String MREC_REQ_FAIL_EVENT = "mrec_req_fail";
    public static final String MREC_TRY_SHOW_EVENT = "mrce_try_show";
    public static final String MREC_SHOW_FAIL_EVENT = "mrec_show_fail";
    public static final String MREC_SHOW_SUCCESS_EVENT = "mrec_show_success";
    public static final String MREC_CLICK_EVENT = "mrec_click";
    /**
     * 插屏广告埋点
     */
    public static final String INTERSTITIAL_REQ_EVENT = "interstitial_req";
    /**
     * Interstitial events add INTERSTITIAL_CLOSURE_EVENT to the banner stages, giving eight names
     * that mirror EVENT_TYPE_REQ through EVENT_TYPE_CLICK.
     */
    public static final String INTERSTITIAL_REQ_SUCCESS_EVENT = "interstitial_req_success";
    public static final String INTERSTITIAL_REQ_FAIL_EVENT = "interstitial_req_fail";
    public static final String INTERSTITIAL_TRY_SHOW_EVENT = "interstitial_try_show";
    public static final String INTERSTITIAL_SHOW_FAIL_EVENT = "interstitial_show_fail";
    public static final String INTERSTITIAL_SHOW_SUCCESS_EVENT = "interstitial_show_success";
    public static final String INTERSTITIAL_CLOSURE_EVENT = "interstitial_closure";
    public static final String INTERSTITIAL_CLICK_EVENT = "interstitial_click";
    /**
     * 激励视频广告埋点 Rewarded ad 简写 rewarded
     */
    public static final String REWARDED_REQ_EVENT = "rewarded_req";
    /**
     * Rewarded events use the same eight stages as interstitial; none of these names covers the
     * stages of EVENT_TYPE_REWARD or EVENT_TYPE_COOLING.
     */
    public static final String REWARDED_REQ_SUCCESS_EVENT = "rewarded_req_success";
    public static final String REWARDED_REQ_FAIL_EVENT = "rewarded_req_fail";
    public static final String REWARDED_TRY_SHOW_EVENT = "rewarded_try_show";
    public static final String REWARDED_SHOW_FAIL_EVENT = "rewarded_show_fail";
    public static final String REWARDED_SHOW_SUCCESS_EVENT = "rewarded_show_success";
    public static final String REWARDED_CLOSURE_EVENT = "rewarded_closure";
    public static final String REWARDED_CLICK_EVENT = "rewarded_click";

    /**
     * 激励视频广告预埋点 Rewarded ad 简写 rewarded
     */
    public static final String PRELOAD_REWARDED_START_EVENT = "preload_rewarded_start";
    /**
     * Preload events have only start, success and fail, with no show or click stage, both here for
     * rewarded and below for interstitial.
     */
    public static final String PRELOAD_REWARDED_SUCCESS_EVENT = "preload_rewarded_success";
    public static final String PRELOAD_REWARDED_FAIL_EVENT = "preload_rewarded_fail";

    /**
     * 插屏广告预埋点
     */
    public static final String PRELOAD_INTERSTITIAL_START_EVENT = "preload_interstitial_start";
    public static final String PRELOAD_INTERSTITIAL_SUCCESS_EVENT = "preload_interstitial_success";
    public static final String PRELOAD_INTERSTITIAL_FAIL_EVENT = "preload_interstitial_fail";

    /**
     * 广告冷却时间到了 预埋点
     */
    public static final String AD_COOLING_TIME_OK_EVENT = "ad_cooling_time_ok";
    /**
     * 广告冷却时间未到 预埋点
     */
    public static final String AD_COOLING_TIME_FAIL_EVENT = "ad_cooling_time_fail";

    /**
     * 广告按钮点击 预埋点
     */
    public static final String AD_VIDEO_BUTTON_CLICK_EVENT = "ad_video_ButtonClick";

    /**
     * 广告展示 预埋点
     */
    public static final String AD_VIDEO_SHOW_EVENT = "ad_video_Show";

    /**
     * 广告展示结束 预埋点
     */
    public static final String AD_VIDEO_SHOW_END_EVENT = "ad_video_ShowEnd";

    /**
     * 广告奖励 预埋点
     */
    public static final String AD_REWARD_REWARD_EVENT = "ad_reward_reward";

    /**
     * 每个入口的激励广告展示次数 (键为前缀加入口名)
     */
    public static final String ENTRANCE_COUNT_PREFIX = SP_SHOW_REWARDED_AD_SUCCESS_NUM;
    /**
     * 每个入口的开屏广告展示次数 (键为前缀加入口名)
     */
    public static final String ENTRANCE_TIMES_PREFIX = SP_SHOW_OPEN_AD_SUCCESS_NUM;

    /**
     * 是否付费用户 (1 是, 0 否)，随订阅状态更新，作为请求头 isFeeUser 发送
     */
    public static int isFeeUser = 0;

}
