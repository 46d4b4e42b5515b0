/*
 * Holds only string constants and no logic. Most of them name SharedPreferences entries for
 * subscription state, per-screen counters, install and launch records and mode settings, and the
 * last two name LiveEventBus events. Writers and readers match only by these strings, so changing
 * a value leaves data stored under the old key unreadable through the new one.
 */
package com.app.autoclicker.autotap.config;

/**
 * 应用配置：SharedPreferences 的键与 LiveEventBus 的事件键
 */
public class AppConfig {

    // 远程解析配置
    public static final String KEY_PARSE_AUTHORITY = "key_parse_authority";
    // IP/设备被封禁（Application 写入，启动页读取）
    public static final String KEY_ACCESS_RESTRICTED = "key_access_restricted";
    // 订阅
    public static final String KEY_SUBSCRIBED = "key_subscribed";
    public static final String KEY_EXPIRED_DATE = "key_expired_date";
    public static final String KEY_ADS_ENABLED = "key_ads_enabled";
    public static final String KEY_NEED_SHOW_DIALOG = "key_need_show_dialog";
    public static final String KEY_OLD_USER = "key_old_user";
    public static final String KEY_SHOW_VIP_PAGE = "key_show_vip_page";
    // 单点模式配置
    public static final String KEY_SINGLE_POINT_CONFIG = "key_single_point_config";
    // 计数
    public static final String KEY_CLICK_START_COUNT = "key_click_start_count";
    /**
     * Each counter has its own key, so a counter for one screen or mode never shares a stored
     * value with another.
     */
    public static final String KEY_ACCESSIBILITY_COUNT = "key_accessibility_count";
    public static final String KEY_TOOLBAR_SHOW_COUNT = "key_toolbar_show_count";
    public static final String KEY_SINGLE_DEFAULT_COUNT = "key_single_default_count";
    public static final String KEY_SINGLE_TUTORIAL_COUNT = "key_single_tutorial_count";
    public static final String KEY_MULTI_DEFAULT_COUNT = "key_multi_default_count";
    public static final String KEY_MULTI_TUTORIAL_COUNT = "key_multi_tutorial_count";
    public static final String KEY_MULTI_MANAGE_COUNT = "key_multi_manage_count";
    public static final String KEY_FREE_DEFAULT_COUNT = "key_free_default_count";
    public static final String KEY_FREE_TUTORIAL_COUNT = "key_free_tutorial_count";
    public static final String KEY_FREE_MANAGE_COUNT = "key_free_manage_count";
    public static final String KEY_HOME_COUNT = "key_home_count";
    public static final String KEY_COMMON_QUESTION_COUNT = "key_common_question_count";
    public static final String KEY_ASSIST_SERVICE_COUNT = "key_assist_service_count";
    // 安装与启动记录
    public static final String KEY_FIRST_INSTALL = "key_first_install";
    /**
     * Install and launch records are separate keys, so each can be cleared on its own.
     */
    public static final String KEY_LAUNCH_RECORD = "key_launch_record";
    public static final String KEY_SAVED_DAY = "key_saved_day";
    public static final String KEY_TWO_DAY_STARTUP = "key_two_day_startup";
    public static final String KEY_SEVEN_DAY_STARTUP = "key_seven_day_startup";
    // ModeManager
    public static final String LONG_SCRIPT_FLAG_KEY = "long_script_flag_key";
    public static final String LONG_SCRIPT_COUNT_KEY = "long_script_count_key";
    public static final String FACEBOOK_DIALOG_SHOWN_KEY = "facebook_dialog_shown_key";
    public static final String FACEBOOK_DIALOG_CANCEL_COUNT_KEY = "facebook_dialog_cancel_count_key";

    // LiveEventBus 事件键
    public static final String ACTIVITY_RESULT_KEY = "activity_result_key";
    /**
     * Unlike the other keys, this value is upper-case; observers must subscribe with this exact
     * string, since LiveEventBus matches events by key.
     */
    public static final String openFloatingWindowKey = "SP_OPEN_FLOATING_WINDOW_EVENT";
}
