/*
 * Keeps the state of three click modes (single-point, multipoint and free) as key-value
 * preferences through AdsPrefs. It also loads saved multipoint and free scripts from Sugar ORM
 * tables. Each preference key is a mode type constant joined to a fixed suffix, and one
 * getter/setter/reset group exists per key. Counters are read, increased and written back in
 * separate steps. Every preference call resolves its Context through getContext, which falls back
 * to the application instance when initialize was never given one. The initXxxMode methods zero
 * the per-run counters and timestamps of one mode before a run.
 */
package com.app.autoclicker.autotap.manager;

import android.content.Context;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.entity.CustomException;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

    /**
     * 模式管理
     */
    public  class ModeManager {

        /**
         * Tag passed to every LogUtils call in this class, so all its log lines can be filtered
         * together.
         */
        private static final String TAG = "ModeManager";
        /**
         * Lazily created by getInstance; initialize only fills the context of the same object, so
         * all callers share one appContext and one currentScriptId.
         */
        private static ModeManager instance = null;

        /**
         * 模式类型
         *  单点模式
         *  多点模式
         *  自由模式
         */

        public static final   String SINGLE_POINT_MODE_TYPE = "type_single_point_mode";
        /**
         * These type strings act as key prefixes: each key below is a type plus a suffix. For
         * example, MULTIPOINT_MODE_TYPE + "_use_num" gives "type_multipoint_mode_use_num", so the
         * three modes never share a stored value.
         */
        public static final   String MULTIPOINT_MODE_TYPE = "type_multipoint_mode";
        public static final    String FREE_MODE_TYPE = "type_free_mode";

        /**
         * Stays null until initialize receives a non-null context or getContext falls back to the
         * application; getTimeUnitNames reads this field directly rather than through getContext.
         */
        private  Context appContext;

        /**
         * 当前上下文中的脚本对象code
         */
        private String  currentScriptId="";

    /**
     * Suffixes are combined only at field initialisation; changing one changes the stored key, and
     * values saved under the old key are no longer read.
     */
    private final String useNumSuffix = "_use_num";
    private final String playStatusSuffix = "_play_status";
    private final String enabledStateSuffix = "_enabled_state";
    private final String exeNumSuffix = "_exe_num";
    private final String taskEndNumSuffix = "_task_end_num";
    private final String taskStartTimeSuffix = "_task_start_time";
    private final String taskEndTimeSuffix = "_task_end_time";
    /**
     * The two record suffixes are combined only with FREE_MODE_TYPE, because only free mode
     * records a gesture script.
     */
    private final String recordStartTimeSuffix= "_record_start_time";
    private final String recordEndTimeSuffix = "_record_end_time";
    private final String viewMaximizeSuffix = "_view_maximize";
    private final String defaultIntervalsSuffix = "_default_intervals";
    private final String defaultTimeUnitCodeSuffix = "_default_time_Unit_Code";

    /**
     * 使用的次数
     */
    public final String singlePointUseNumKey = SINGLE_POINT_MODE_TYPE + useNumSuffix;
    /**
     * Launch counters per mode; resetUseNums zeroes all three together.
     */
    public final String multipointUseNumKey = MULTIPOINT_MODE_TYPE + useNumSuffix;
    public final String freeUseNumKey = FREE_MODE_TYPE + useNumSuffix;

    /**
     * 模式的启用状态
     */
    public final String singlePointEnabledStateKey = SINGLE_POINT_MODE_TYPE + enabledStateSuffix;
    /**
     * Enabled flags are read with a fallback of false, so a fresh install reports every mode as
     * disabled.
     */
    public final String multipointEnabledStateKey = MULTIPOINT_MODE_TYPE + enabledStateSuffix;
    public final String freeEnabledStateKey = FREE_MODE_TYPE + enabledStateSuffix;

    /**
     * 覆盖层播放状态
     */
    public final String singlePointPlayStatusKey = SINGLE_POINT_MODE_TYPE + playStatusSuffix;
    /**
     * Play flags are read with a fallback of false, so the state reads as not playing until a
     * setter writes true.
     */
    public final String multipointPlayStatusKey = MULTIPOINT_MODE_TYPE + playStatusSuffix;
    public final String freePlayStatusKey = FREE_MODE_TYPE + playStatusSuffix;

    /**
     * 结束任务数
     */
    public final String singlePointTaskEndNumKey = SINGLE_POINT_MODE_TYPE + taskEndNumSuffix;
    /**
     * Finished-run counters; the add methods accumulate them, and no reset method for them exists
     * in this class.
     */
    public final String multipointTaskEndNumKey = MULTIPOINT_MODE_TYPE + taskEndNumSuffix;
    public final String freeTaskEndNumKey = FREE_MODE_TYPE + taskEndNumSuffix;

    /**
     * 任务执行中
     */
    public final String singlePointExeNumKey = SINGLE_POINT_MODE_TYPE + exeNumSuffix;
    /**
     * Running-count keys; unlike the end-run counters, initXxxMode zeroes these before each run.
     */
    public final String multipointExeNumKey = MULTIPOINT_MODE_TYPE + exeNumSuffix;
    public final String freeExeNumKey = FREE_MODE_TYPE + exeNumSuffix;

    /**
     * 任务开始执行时间
     */
    public final String singlePointTaskStartTimeKey = SINGLE_POINT_MODE_TYPE + taskStartTimeSuffix;
    /**
     * Start timestamps hold epoch milliseconds written by the save methods, and 0 after a reset.
     */
    public final String multipointTaskStartTimeKey = MULTIPOINT_MODE_TYPE + taskStartTimeSuffix;
    public final String freeTaskStartTimeKey = FREE_MODE_TYPE + taskStartTimeSuffix;
    /**
     * Start of gesture recording in free mode, separate from the playback start time above.
     */
    public final String freeRecordStartTimeKey = FREE_MODE_TYPE + recordStartTimeSuffix;

    /**
     * 结束执行时间
     */
    public final String singlePointTaskEndTimeKey = SINGLE_POINT_MODE_TYPE + taskEndTimeSuffix;
    /**
     * End timestamps use the same convention: epoch milliseconds on save, 0 on reset or when never
     * written.
     */
    public final String multipointTaskEndTimeKey = MULTIPOINT_MODE_TYPE + taskEndTimeSuffix;
    public final String freeTaskEndTimeKey = FREE_MODE_TYPE + taskEndTimeSuffix;
    /**
     * End of gesture recording in free mode; stopRecording writes it and resetFreeRecordEndTime
     * clears it.
     */
    public final String freeRecordEndTimeKey = FREE_MODE_TYPE + recordEndTimeSuffix;

    /**
     * 悬浮工具栏的最大化状态
     */
    public final String singlePointViewMaximizeKey = SINGLE_POINT_MODE_TYPE + viewMaximizeSuffix;
    /**
     * Maximize flags are read with a fallback of true, so the floating toolbar starts maximized
     * until a setter stores false.
     */
    public final String multipointViewMaximizeKey = MULTIPOINT_MODE_TYPE + viewMaximizeSuffix;
    public final String freeViewMaximizeKey = FREE_MODE_TYPE + viewMaximizeSuffix;

    /**
     * 默认点击间隔时间
     */
    public final String singlePointDefaultIntervalsKey = SINGLE_POINT_MODE_TYPE + defaultIntervalsSuffix;
    /**
     * Interval keys are read as long with a fallback of 100.
     */
    public final String multipointDefaultIntervalsKey = MULTIPOINT_MODE_TYPE + defaultIntervalsSuffix;
    public final String freeDefaultIntervalsKey = FREE_MODE_TYPE + defaultIntervalsSuffix;

    /**
     * Literal key that does not follow the type-plus-suffix pattern; it is read with a fallback of
     * 500.
     */
    public final String defaultSlidingDurationFreeKey = "default_sliding_duration_free";
    /**
     * 默认时间间隔单位编号
     */
    public final String singlePointDefaultTimeUnitCodeKey = SINGLE_POINT_MODE_TYPE + defaultTimeUnitCodeSuffix;
    /**
     * Unit code keys are read as int with a fallback of 1 for the multipoint and free variants.
     */
    public final String multipointDefaultTimeUnitCodeKey = MULTIPOINT_MODE_TYPE + defaultTimeUnitCodeSuffix;
    public final String freeDefaultTimeUnitCodeKey = FREE_MODE_TYPE + defaultTimeUnitCodeSuffix;


    /**
     * Another literal key, read by getFreeDefaultSlidingUnitCode with a fallback of 1.
     */
    public final String defaultSlidingDurationUnitCodeFreeKey = "default_sliding_duration_unit_code_free";

    /**
     * This is a prefix only; getPlaybackEndCount and addPlaybackEndNum append the play type code to
     * it.
     */
    public final String  playbackEndNumKey = "playback_end_num";
        /**
         * Double-checked locking: the unsynchronised null test avoids taking the lock once the
         * instance exists, and the second test inside the lock stops two threads that both saw
         * null from building two objects.
         */
        public static ModeManager getInstance() {
            if (instance == null) {
                synchronized (ModeManager.class) {
                    if (instance == null) {
                        instance= new ModeManager();
                    }
                }
            }
            return instance;
        }

    /**
     * Held only in memory and never written to preferences, so it returns to the empty initial
     * value whenever the process restarts.
     */
    public String getCurrentScriptId() {
        return currentScriptId;
    }

    /**
     * Accepts any value, including null, without checking it.
     */
    public void setCurrentScriptId(String currentScriptId) {
        this.currentScriptId = currentScriptId;
    }

   /**
    * Zeroes all three launch counters in one call; the running counts, timestamps and other
    * counters stay untouched.
    */
   public void resetUseNums(){
        AdsPrefs.getInstance().putInt(multipointUseNumKey,0,getContext());
       AdsPrefs.getInstance().putInt(singlePointUseNumKey,0,getContext());
        AdsPrefs.getInstance().putInt(freeUseNumKey,0,getContext());
    }


    /**
     * 获取脚本执行时间大于等于60秒的标志
     */
   public boolean isLongScriptFlag() {
       // Read with a fallback of false, so the flag reads false until setLongScriptFlag stores
       // true.
       boolean b = AdsPrefs.getInstance().getBoolean( AppConfig.LONG_SCRIPT_FLAG_KEY,   false, getContext());
       LogUtils.logTagged(TAG,"获取脚本执行时间大于等于60秒的标志 "+b);
       return b;
   }

    /**
     * Returns a fixed 5 that is not stored or configurable through preferences.
     */
    public int getMaxRetryCount() {
            return 5;
        }

    /**
     * 获取脚本执行时间大于等于60秒的标志的次数
     */
    public int getLongScriptCount() {
        // Read with a fallback of 0; addLongScriptCount builds on this value.
        int LongScriptUpdateCountNum = AdsPrefs.getInstance().getInt(AppConfig.LONG_SCRIPT_COUNT_KEY, 0,getContext());
        LogUtils.logTagged(TAG,"获取脚本执行时间大于等于60秒的标志的次数 "+LongScriptUpdateCountNum);
        return  LongScriptUpdateCountNum;
    }

    /**
     * 添加/更新脚本执行时间大于等于60秒的标志 次数
     * @param count 累加的次数
     */
    public void addLongScriptCount(int count) {
        // Read, add, then write: a stored 3 and count 2 store 5. A negative count lowers the
        // total, and nothing caps it.
        int currentCount = getLongScriptCount();
        currentCount += count;
        AdsPrefs.getInstance().putInt(AppConfig.LONG_SCRIPT_COUNT_KEY,currentCount,getContext());
        LogUtils.logTagged(TAG,"更新脚本执行时间大于等于60秒的标志的次数 "+currentCount);
    }
    /**
     * 更新脚本执行时间大于等于60秒的标志
     * @param count 新的标志
     * @return 新的标志
     */
    public boolean setLongScriptFlag(boolean count) {
        // Returns its argument unchanged, so callers can store and test the flag in one
        // expression.
        AdsPrefs.getInstance().putBoolean(AppConfig.LONG_SCRIPT_FLAG_KEY,count, getContext());
        LogUtils.logTagged(TAG,"更新脚本执行时间大于等于60秒的标志 "+count);
       return count;
    }



    /**
     * 是否显示过加入Facebook弹框  显示过true 
     */
    public boolean isFacebookDialogShown() {
        // The fallback here is true, so before any write this reports the dialog as already shown.
        boolean isFacebookDialogShown = AdsPrefs.getInstance().getBoolean(AppConfig.FACEBOOK_DIALOG_SHOWN_KEY,  true,getContext());
        LogUtils.logTagged(TAG,"是否显示过加入Facebook弹框 "+isFacebookDialogShown);
        return isFacebookDialogShown;
    }


    /**
     * 更新 是否显示过加入Facebook弹框
     * @return 新的状态
     */
    public boolean setFacebookDialogShown(boolean count) {
        // Also called from addFacebookDialogCancelCount once the cancel total reaches 2.
        AdsPrefs.getInstance().putBoolean(AppConfig.FACEBOOK_DIALOG_SHOWN_KEY,count, getContext());
        LogUtils.logTagged(TAG,"更新 是否显示过加入Facebook弹框 "+count);
        return count;
    }

    /**
     * 取消加入，关闭加入Facebook弹框 的次数  记录下，默认达到 2次就不在显示了
     */
    public int getFacebookDialogCancelCount() {
        // 获取 取消加入，关闭加入Facebook弹框  值
        int DialogCancelCount = AdsPrefs.getInstance().getInt(AppConfig.FACEBOOK_DIALOG_CANCEL_COUNT_KEY, 0, getContext());
        // Read with a fallback of 0; addFacebookDialogCancelCount builds on this value.
        LogUtils.logTagged(TAG, "获取 取消加入，关闭加入Facebook弹框 的次数 " + DialogCancelCount);
        return DialogCancelCount;
    }

    /**
     * 更新 取消加入，关闭加入Facebook弹框 的次数
     */
    public int addFacebookDialogCancelCount(int count) {
        // Worked case: a stored 1 plus count 1 gives 2, which meets the threshold, so the shown
        // flag is stored as false before the new total 2 is written. Each later call that keeps
        // the total at 2 or more stores false again.
        int currentCount = getFacebookDialogCancelCount();
        currentCount += count;
        if (currentCount>=2){
            // 达到两次就不显示了
            setFacebookDialogShown(false);
        }
        AdsPrefs.getInstance().putInt(AppConfig.FACEBOOK_DIALOG_CANCEL_COUNT_KEY,currentCount, getContext());
        LogUtils.logTagged(TAG,"更新 取消加入，关闭加入Facebook弹框 的次数 "+currentCount);
        return currentCount;
    }

    /*获取停止执行脚本的次数*/
    public int getPlaybackEndCount(int playTypeCode) {
        // With playTypeCode 3 the stored key is "playback_end_num3", so each play type keeps its
        // own counter.
        int playbackEndNum = AdsPrefs.getInstance().getInt(playbackEndNumKey + playTypeCode, 0, getContext());
        LogUtils.logTagged(TAG,"获取手动停止执行脚本的次数 "+playbackEndNum);
        return playbackEndNum;
    }

    /**
     * 更新停止执行脚本的次数
     */
    public void addPlaybackEndNum(int count,int playTypeCode) {
        // Reads and writes the same per-code key, so counts for different play types never mix.
        int currentCount = getPlaybackEndCount(playTypeCode);
        currentCount += count;
        AdsPrefs.getInstance().putInt(playbackEndNumKey + playTypeCode, currentCount, getContext());
        LogUtils.logTagged(TAG,"更新停止执行脚本的次数 "+currentCount);
    }


    /**
     * 获取单点模式 配置播放装状态
     **/
    public boolean isSinglePointPlayStatus() {
        // Read with a fallback of false.
        boolean singlePointPlayStatus = AdsPrefs.getInstance().getBoolean( singlePointPlayStatusKey,   false, getContext());
        LogUtils.logTagged(TAG,"获取 单点模式-配置播放装状态"+singlePointPlayStatus);
        return singlePointPlayStatus;
    }

    /**
     * 更新单点模式 配置播放装状态
     */
    public void setSinglePointPlayStatus(boolean singlePointPlayStatus) {
        AdsPrefs.getInstance().putBoolean(singlePointPlayStatusKey, singlePointPlayStatus, getContext());
        LogUtils.logTagged(TAG,"更新 单点模式-配置播放装状态"+singlePointPlayStatus);
    }




    /**
     * 获取多点模式-播放结束次数
     */
    public int getMultipointTaskEndNum() {
        // Read with a fallback of 0; addMultipointTaskEndNum builds on it.
        int multipointTaskEndNum = AdsPrefs.getInstance().getInt(multipointTaskEndNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"获取-多点模式-脚本播放结束次数 "+multipointTaskEndNum);
        return multipointTaskEndNum;
    }

    /**
     * 获取 多点模式-配置结束执行时间
     */
    public long getMultiEndTime() {
        // Returns 0 when never saved or after resetMultipointTaskEndTime, so callers cannot tell
        // those two cases apart.
        long multipointTaskEndTime = AdsPrefs.getInstance().getLong(multipointTaskEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-配置结束执行时间  "+multipointTaskEndTime);
        return multipointTaskEndTime;
    }

    /**
     * 更新 多点模式-配置结束执行时间
     */
    public long saveMultiEndTime() {
        // Date.getTime gives epoch milliseconds; the value is both stored and returned, so the
        // caller uses exactly the timestamp that was saved.
        long recordEndTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(multipointTaskEndTimeKey, recordEndTime, getContext());
        LogUtils.logTagged(TAG,"设置 多点模式-配置结束执行时间  "+recordEndTime);
        return recordEndTime;
    }

    /**
     * 重置 多点模式-配置结束执行时间
     */
    public void resetMultipointTaskEndTime() {
        // Writing 0 matches the read fallback, so a reset key reads the same as one that was never
        // set.
        AdsPrefs.getInstance().putLong(multipointTaskEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化 多点模式-配置结束执行时间");
    }

    /**
     * 更新 多点模式-播放结束次数
     */
    public void addMultipointTaskEndNum(int count) {
        // Read-add-write; a stored 4 plus count 1 stores 5.
        int currentCount = getMultipointTaskEndNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(multipointTaskEndNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 多点模式-脚本播放结束次数 "+currentCount);
    }

    /**
     * 获取多点模式 配置播放装状态
     */
    public boolean isMultipointPlaying() {
        // Read with a fallback of false.
        boolean isMultipointPlaying = AdsPrefs.getInstance().getBoolean(multipointPlayStatusKey,false,getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-配置播放装状态"+isMultipointPlaying);
        return isMultipointPlaying;
    }

    /**
     * Overwrites the flag with no check of the previous value.
     */
    public void setMultipointPlayStatus(boolean multipointPlayStatus) {
        AdsPrefs.getInstance().putBoolean(multipointPlayStatusKey, multipointPlayStatus, getContext());
        LogUtils.logTagged(TAG,"更新 多点模式-配置播放装状态"+multipointPlayStatus);
    }



    /**
     * 获取多点模式-启用状态
     */
    public boolean isMultipointEnabled() {
        // Read with a fallback of false.
        boolean multipointEnabledState = AdsPrefs.getInstance().getBoolean(multipointEnabledStateKey, false, getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-启用状态 "+multipointEnabledState);
        return multipointEnabledState;
    }

    /**
     * 更新 多点模式-启用状态
     */
    public void setMultipointEnabled(boolean isEnabled) {
        // Stores the flag as given; nothing here changes the other modes' enabled flags.
        AdsPrefs.getInstance().putBoolean(multipointEnabledStateKey, isEnabled, getContext());
        LogUtils.logTagged(TAG,"更新 多点模式-启用状态 "+isEnabled);
    }




    /**
     * 更新 多点模式-配置开始执行时间
     */

    public long saveMultipointTaskStartTime() {
        // Captures epoch milliseconds once and uses the same value for storage and return;
        // getMultiStartTime returns it later.
        long recordStartTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(multipointTaskStartTimeKey,recordStartTime,getContext());
        LogUtils.logTagged(TAG,"设置 多点模式-配置开始执行时间  "+recordStartTime);
        return recordStartTime;

    }

    /**
     * 重置 多点模式-配置开始执行时间
     */
    public void resetMultipointTaskStartTime() {
        // Called by initMultipointMode before a run so that a stale start time does not remain.
        AdsPrefs.getInstance().putLong(multipointTaskStartTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化多点模式-配置开始执行时间");

    }
    /**
     * 获取 多点模式-配置开始执行时间
     */
    public long getMultiStartTime() {
        // Read with a fallback of 0, which is also the reset value.
        long start = AdsPrefs.getInstance().getLong(multipointTaskStartTimeKey, 0L, getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-配置开始执行时间  "+start);
        return start;
    }


    /**
     * 获取 多点模式-默认点击间隔时间
     */
    public long getMultipointDefaultIntervals() {
        // Read with a fallback of 100 when the user has never set an interval.
        long multipointDefaultIntervals = AdsPrefs.getInstance().getLong(multipointDefaultIntervalsKey, 100L, getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-默认点击间隔时间 "+multipointDefaultIntervals);
        return multipointDefaultIntervals;
    }

    /**
     * 更新多点模式-默认点击间隔时间
     */
    public  void setMultipointDefaultIntervals(long multipointDefaultIntervals) {

        // Stores the value as given with no range check; zero or negative values are kept.
        AdsPrefs.getInstance().putLong(multipointDefaultIntervalsKey, multipointDefaultIntervals, getContext());
        LogUtils.logTagged(TAG,"设置 多点模式-默认点击间隔时间 "+multipointDefaultIntervals);
    }




    /**
     * 获取多点模式-脚本配置及其点击的点的集合
     */
    public  MultiScriptModeConfig getMultipointScriptConfigByCode(String code) {
        // A blank or null code returns null straight away without any database query.
        if(StringUtils.isNotBlank(code)) {
            // 根据code 查询当前code 对应的 脚本的点击点集合
            List<MultiPoint> multiPointList = null;
            try {
                LogUtils.logTagged(TAG,"根据脚本id 查询配置的点击的点的集合"+code);
                // Matches rows on the script_Id column against the given code, linking points to
                // their script by code.
                multiPointList = SugarRecord.find(MultiPoint.class,"script_Id  = ? ",code);
                
            }catch (Throwable e){

            }

            try {
                // 根据code 查询配置数据库 获取脚本信息
                    LogUtils.logTagged(TAG,"根据code 查询配置数据库 获取脚本信息"+code);
                    // Looks up the config by its code column; if several rows match, the first in
                    // the returned order is used.
                    List<MultiScriptModeConfig> list = SugarRecord.find(MultiScriptModeConfig.class, "code = ? ", code);
                    if (StringUtils.isListNotEmpty(list)) {
                        MultiScriptModeConfig multiScriptModeConfig = list.get(0);
                        try {
                            // Attaches the earlier point list to the config in memory; a failure
                            // in the setter is caught and the config is still returned.
                            multiScriptModeConfig.setMultiPointList(multiPointList);
                        }catch (Throwable e){

                        }
                        return multiScriptModeConfig;
                    }
                
            }catch (Throwable e){

            }
        }
        // Reached when the code is blank, no config row matches, or the config query throws.
        return null;
    }

    /**
     * 获取 多点模式-脚本配置列表，type 未使用
     */
    public  List<MultiScriptModeConfig> getMultipointScriptConfigsForType(int type) {
        // Loads every MultiScriptModeConfig row; the type argument does not take part in the
        // query.
        List<MultiScriptModeConfig> list = null;

        try {
            list = Select.from(MultiScriptModeConfig.class).list();
              
        }catch (Throwable e){

        }
        // Null when the query throws; callers have to tell that apart from an empty list.
        return list;
    }

    /**
     * 获取 多点模式-脚本配置列表
     */
    public  List<MultiScriptModeConfig> getMultipointScriptConfigs() {
        // Same query as getMultipointScriptConfigsForType, without the extra argument; point lists
        // are not attached here.
        List<MultiScriptModeConfig> list = null;
        try {
           list = Select.from(MultiScriptModeConfig.class).list();
        }catch (Throwable e){
        }
        // Null if the select throws.
        return list;
    }




    // 单点模式



    /**
     * 获取 单点模式-配置结束执行时间
     */
    public long getSingleEndTime() {
        // Read with a fallback of 0, the same value resetSinglePointTaskEndTime writes.
        long singlePointTaskEndTime = AdsPrefs.getInstance().getLong(singlePointTaskEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"获取单点模式-配置结束执行时间  "+singlePointTaskEndTime);
        return singlePointTaskEndTime;
    }

    /**
     * 更新 单点模式-配置结束执行时间
     */
    public long saveSingleEndTime() {
        // Stores and returns the same epoch-millisecond value.
        long recordEndTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(singlePointTaskEndTimeKey, recordEndTime, getContext());
        LogUtils.logTagged(TAG, "设置单点模式-配置结束执行时间  " + recordEndTime);
        return recordEndTime;
    }


    /**
     * 重置 单点模式-配置结束执行时间
     */
    public void resetSinglePointTaskEndTime() {
        // Called by initSinglePointMode together with the start-time and running-count resets.
        AdsPrefs.getInstance().putLong(singlePointTaskEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化单点模式-配置结束执行时间");
    }


    /**
     * 获取单点模式-播放结束次数
     */
    public int getSinglePointTaskEndNum() {
        // Read with a fallback of 0.
        int singlePointTaskEndNum = AdsPrefs.getInstance().getInt(singlePointTaskEndNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"获取单点模式-脚本播放结束次数 "+singlePointTaskEndNum);
        return singlePointTaskEndNum;
    }

    /**
     * 更新 单点模式-播放结束次数
     */
    public void addSinglePointTaskEndNum(int count) {
        // Read-add-write; not touched by initSinglePointMode, so it keeps growing across runs.
        int currentCount = getSinglePointTaskEndNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(singlePointTaskEndNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 单点模式-脚本播放结束次数 "+currentCount);
    }

    /**
     * 获取单点模式-启用状态
     */
    public boolean isSinglePointEnabled() {
        // Read with a fallback of false.
        boolean singlePointEnabledState = AdsPrefs.getInstance().getBoolean(singlePointEnabledStateKey, false, getContext());
        LogUtils.logTagged(TAG,"获取单点模式-启用状态 "+singlePointEnabledState);
        return singlePointEnabledState;
    }

    /**
     * 更新 单点模式-启用状态
     */
    public void setSinglePointEnabled(boolean isEnabled) {
        // Stores the flag as given.
        AdsPrefs.getInstance().putBoolean(singlePointEnabledStateKey, isEnabled, getContext());
        LogUtils.logTagged(TAG,"更新 单点模式-启用状态 "+isEnabled);
    }


    /**
     * Returns the free-mode end timestamp, or 0 when never saved or after a reset.
     */
    public long getFreeTaskEndTime() {
        long freeTaskEndTime = AdsPrefs.getInstance().getLong(freeTaskEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-配置结束执行时间  "+freeTaskEndTime);
        return freeTaskEndTime;
    }

    /**
     * 更新 自由模式-配置结束执行时间
     */
    public long saveFreeTaskEndTime() {
        // Stores and returns the same epoch-millisecond value.
        long recordEndTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(freeTaskEndTimeKey, recordEndTime, getContext());
        LogUtils.logTagged(TAG,"设置 自由模式-配置结束执行时间  "+recordEndTime);
        return recordEndTime;
    }

    /**
     * 重置 自由模式-配置结束执行时间
     */
    public void resetFreeTaskEndTime() {
        // Called by initFreeMode.
        AdsPrefs.getInstance().putLong(freeTaskEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化 自由模式-配置结束执行时间");
    }

    /**
     * 获取自由模式-播放结束次数
     */
    public int getFreeTaskEndNum() {
        // Read with a fallback of 0.
        int freeTaskEndNum = AdsPrefs.getInstance().getInt(freeTaskEndNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"自由模式-脚本播放结束次数 "+freeTaskEndNum);
        return freeTaskEndNum;
    }

    /**
     * 累加 自由模式-脚本播放结束次数
     */
    public void addFreeTaskEndNum(int count) {
        // Read-add-write; a stored 0 plus count 1 stores 1.
        int currentCount = getFreeTaskEndNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(freeTaskEndNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 自由模式-脚本播放结束次数 "+currentCount);
    }

    /**
     * 获取自由模式 配置播放装状态
     **/
    public boolean isFreePlaying() {
        // 配置播放装状态
        boolean isFreePlaying = AdsPrefs.getInstance().getBoolean(freePlayStatusKey,false,getContext());
        // Read with a fallback of false.
        LogUtils.logTagged(TAG,"获取 自由模式-配置播放装状态"+isFreePlaying);
        return isFreePlaying;
    }

    /**
     * 更新 自由模式-配置播放装状态
     */
    public void setFreePlayStatus(boolean freePlayStatus) {
        // Overwrites the free-mode play flag.
        AdsPrefs.getInstance().putBoolean(freePlayStatusKey, freePlayStatus, getContext());
        LogUtils.logTagged(TAG,"更新 自由模式-配置播放装状态"+freePlayStatus);
    }


    /**
     * 获取自由模式 启用状态
     */
    public boolean isFreeEnabled() {
        // Read with a fallback of false.
        boolean isFreeEnabled = AdsPrefs.getInstance().getBoolean(freeEnabledStateKey,false,getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-启用状态 "+isFreeEnabled);
        return isFreeEnabled;
    }

    /**
     * 更新自由模式-启用状态
     */
    public void setFreeEnabled(boolean isFreeEnabled) {
        // Stores the flag as given.
        AdsPrefs.getInstance().putBoolean(freeEnabledStateKey, isFreeEnabled, getContext());
        LogUtils.logTagged(TAG,"更新 自由模式-启用状态 "+isFreeEnabled);
    }


    /**
     * 获取 自由模式-默认滑动间隔时间
     */
    public long getFreeDefaultSlidingDuration() {
        // Read with a fallback of 500 when nothing is stored, unlike the click intervals, which
        // fall back to 100.
        long defaultSlidingDurationFree = AdsPrefs.getInstance().getLong(defaultSlidingDurationFreeKey,500L,getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-默认滑动间隔时间 "+defaultSlidingDurationFree);
        return defaultSlidingDurationFree;
    }

    /**
     * 更新自由模式-默认滑动间隔时间
     */
    public void setFreeDefaultSlidingDuration(long defaultSlidingDuration) {

        // Stored with no range check.
        AdsPrefs.getInstance().putLong(defaultSlidingDurationFreeKey, defaultSlidingDuration, getContext());
        LogUtils.logTagged(TAG,"设置 自由模式-默认滑动间隔时间 "+defaultSlidingDuration);
    }


    /**
     *  多点模式-获取默认时间间隔单位编号
     */
    public int getMultipointDefaultTimeUnitCode() {
        // Read with a fallback of 1.
        int multipointDefaultTimeUnitCode = AdsPrefs.getInstance().getInt(multipointDefaultTimeUnitCodeKey, 1,getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-默认时间间隔单位编号， "+multipointDefaultTimeUnitCode);
        return multipointDefaultTimeUnitCode;
    }

    /**
     * 多点模式-设置默认时间间隔单位编号
     */
    public void setMultipointDefaultTimeUnitCode(int freeUnitCode) {
        // Writes the multipoint unit code even though the parameter is named for free mode.
        AdsPrefs.getInstance().putInt(multipointDefaultTimeUnitCodeKey,freeUnitCode,getContext());
        LogUtils.logTagged(TAG,"设置 多点模式-默认时间间隔单位编号，"+freeUnitCode);
    }

    /**
     *  自由模式-获取默认时间间隔单位编号
     */
    public int getFreeDefaultTimeUnitCode() {
        // Read with a fallback of 1.
        int freeDefaultTimeUnitCode = AdsPrefs.getInstance().getInt(freeDefaultTimeUnitCodeKey, 1,getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-默认时间间隔单位编号， "+freeDefaultTimeUnitCode);
        return freeDefaultTimeUnitCode;
    }

    /**
     * 自由模式-设置默认时间间隔单位编号
     */
    public void setFreeDefaultTimeUnitCode(int freeUnitCode) {
        // Stores the code as given, with no check against the three names from getTimeUnitNames.
        AdsPrefs.getInstance().putInt(freeDefaultTimeUnitCodeKey,freeUnitCode,getContext());
        LogUtils.logTagged(TAG,"设置 自由模式-默认时间间隔单位编号，"+freeUnitCode);
    }





    /**
     *  获取配置的脚本列表
     *
     */
    public List<FreeScriptModeConfig> getFreeScriptConfigs() {

        // Stays null if the query throws, and is then returned at the end.
        List<FreeScriptModeConfig> object = null;

        try{
            // Raw SQL over the FREE_SCRIPT_MODE_CONFIG table sorted by create_time descending, so
            // the newest script comes first.
            String sql = "SELECT * "
                    +" FROM FREE_SCRIPT_MODE_CONFIG "
                    +"  ORDER BY create_time  desc"
            ;

            List<FreeScriptModeConfig> freeScriptModeConfigs = SugarRecord.findWithQuery(FreeScriptModeConfig.class, sql);
            object = freeScriptModeConfigs;

            // On success the list goes back from inside the try block; the later return is reached
            // only after an exception.
            return object;

        }catch (Throwable e){

        }
        // Only reached when the query threw, so the value here is null.
        return object;

    }

    /**
     * 获取 单点模式-默认点击间隔时间
     */
    public long getSinglePointDefaultIntervals() {
        long singlePointDefaultIntervals = AdsPrefs.getInstance().getLong(singlePointDefaultIntervalsKey, 100L, getContext());
        LogUtils.logTagged(TAG,"获取 单点模式-默认点击间隔时间 "+singlePointDefaultIntervals);
        return singlePointDefaultIntervals;
    }


    /**
     * 更新单点模式-默认点击间隔时间
     */
    public void setSinglePointDefaultIntervals(long singlePointDefaultIntervals) {

        AdsPrefs.getInstance().putLong(singlePointDefaultIntervalsKey, singlePointDefaultIntervals, getContext());
        LogUtils.logTagged(TAG,"设置 单点模式-默认点击间隔时间 " + singlePointDefaultIntervals);
    }



    /**
     *  根据 code 查询配置数据库 获取脚本信息
     */
    public FreeScriptModeConfig getFreeScriptConfigByCode(String code) {
        // A blank or null code returns null without querying.
        if(StringUtils.isNotBlank(code)) {
            try {
                LogUtils.logTagged(TAG,"根据code 查询配置数据库 获取脚本信息"+code);
                // Matches on the code column and uses the first row if several match; no point
                // list is attached, unlike the multipoint lookup.
                List<FreeScriptModeConfig> list = SugarRecord.find(FreeScriptModeConfig.class, "code = ? ", code);

                if (StringUtils.isListNotEmpty(list)) {
                    FreeScriptModeConfig multiScriptModeConfig = list.get(0);

                    return multiScriptModeConfig;
                }
            }catch (Throwable e){
            }


        }
        // Null when the code is blank, nothing matches, or the query throws.
        return null;
    }





    /**
     * 获取自由模式-默认滑动时间间隔单位编号
     */
    public int getFreeDefaultSlidingUnitCode() {
        // Read with a fallback of 1, like the other unit codes.
        int freeDefaultSlidingUnitCode = AdsPrefs.getInstance().getInt(defaultSlidingDurationUnitCodeFreeKey, 1, getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-默认滑动时间间隔单位编号， "+freeDefaultSlidingUnitCode);
        return freeDefaultSlidingUnitCode;
    }

    /**
     * 设置 自由模式-默认滑动时间间隔单位编号
     */
    public void setFreeDefaultSlidingUnitCode(int freeUnitCode) {
        // Stores the code under the literal sliding-unit key.
        AdsPrefs.getInstance().putInt(defaultSlidingDurationUnitCodeFreeKey, freeUnitCode, getContext());
        LogUtils.logTagged(TAG,"设置 自由模式-默认滑动时间间隔单位编号，"+freeUnitCode);
    }

    /**
     * 记录获取 自由模式-配置开始录制时间
     */
    public long getRecordingStartTime() {
        // Read with a fallback of 0.
        long start = AdsPrefs.getInstance().getLong(freeRecordStartTimeKey, 0L, getContext());
        LogUtils.logTagged(TAG,"获取-自由模式-配置开始录制时间  "+start);
        return start;
    }

    /**
     * 记录保存 自由模式-配置开始录制时间
     * 保存开始录制的时间 = 当前的时间
     */
    public long startRecording() {
        // Stores and returns the same epoch-millisecond value; stopRecording later writes the
        // matching end value under a separate key.
        long recordStartTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(freeRecordStartTimeKey, recordStartTime, getContext());
        LogUtils.logTagged(TAG,"设置-自由模式-配置开始录制时间  "+recordStartTime);
        return  recordStartTime;
    }

    /**
     * 记录初始化 自由模式-配置开始录制时间  0
     */
    public void  resetFreeRecordStartTime() {
        // Writes 0, the same as the read fallback; called by initFreeMode.
        AdsPrefs.getInstance().putLong(freeRecordStartTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化-自由模式-配置开始录制时间  0");
    }

    /**
     * 记录获取 自由模式-配置结束录制时间
     */
    public long getRecordingEndTime() {
        // Read with a fallback of 0.
        long end = AdsPrefs.getInstance().getLong(freeRecordEndTimeKey, 0L, getContext());
        LogUtils.logTagged(TAG,"获取-自由模式-配置结束录制时间  "+end);
        return end;
    }

    /**
     * 记录保存 自由模式-配置结束录制时间
     */
    public long stopRecording() {
        // Stores the current epoch milliseconds and returns the same value; it pairs with
        // startRecording.
        long recordEndTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(freeRecordEndTimeKey, recordEndTime, getContext());
        LogUtils.logTagged(TAG,"设置-自由模式-配置结束录制时间  "+recordEndTime);
        return recordEndTime;
    }

    /**
     * 记录重置 自由模式-配置结束录制时间
     */
    public void  resetFreeRecordEndTime() {
        // Writes 0; called by initFreeMode after the record start reset.
        AdsPrefs.getInstance().putLong(freeRecordEndTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化-自由模式-配置结束录制时间  0");
    }

    /**
     * Builds the names in a fixed order: milliseconds at index 0, seconds at 1 and minutes at 2. A
     * new list is made on each call, so callers may change it freely.
     */
    public  List<String> getTimeUnitNames() {
        List<String> timeUnitNames = new ArrayList<>();
        // Reads appContext directly rather than through getContext, so initialize or an earlier
        // getContext must already have set the field.
        timeUnitNames.add(appContext.getResources().getString(R.string.millisecond_str));
        timeUnitNames.add(appContext.getResources().getString(R.string.second_str));
        timeUnitNames.add(appContext.getResources().getString(R.string.minute_str));
        return timeUnitNames;
    }

    /**
     * 获取单点模式-开始执行时间
     */
    public long getSingleStartTime() {
        // Read with a fallback of 0.
        long singlePointTaskStart = AdsPrefs.getInstance().getLong(singlePointTaskStartTimeKey, 0L, getContext());
        LogUtils.logTagged(TAG,"获取单点模式-配置开始执行时间  "+singlePointTaskStart);
        return singlePointTaskStart;
    }



    /**
     * 保存 单点模式-开始执行时间
     */
    public long saveSinglePointTaskStartTime() {
        // Stores and returns the same epoch-millisecond value.
        long recordStartTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(singlePointTaskStartTimeKey,recordStartTime,getContext());
        LogUtils.logTagged(TAG,"设置单点模式-配置开始执行时间  "+recordStartTime);
        return recordStartTime;

    }


    /**
     * 重置 单点模式-配置开始执行时间
     */
    public void resetSinglePointTaskStartTime() {
        // Writes 0 so the next read matches a key that was never set.
        AdsPrefs.getInstance().putLong(singlePointTaskStartTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化单点模式-配置开始执行时间");

    }
    /**
     * 更新 自由模式-配置开始执行时间
     */

    public long saveFreeTaskStartTime() {
        // Stores and returns the same epoch-millisecond value.
        long recordStartTime = new java.util.Date().getTime();
        AdsPrefs.getInstance().putLong(freeTaskStartTimeKey,recordStartTime,getContext());
        LogUtils.logTagged(TAG,"设置-自由模式-配置开始执行时间  "+recordStartTime);
        return recordStartTime;

    }
    /**
     * 重置 自由模式-配置开始执行时间
     */
    public void resetFreeTaskStartTime() {
        // Called by initFreeMode.
        AdsPrefs.getInstance().putLong(freeTaskStartTimeKey,0L,getContext());
        LogUtils.logTagged(TAG,"初始化-自由模式-配置开始执行时间");

    }

    /**
     *  获取 自由模式-配置开始执行时间
     */
    public long getFreeTaskStartTime() {
        // Read with a fallback of 0.
        long start = AdsPrefs.getInstance().getLong(freeTaskStartTimeKey, 0L, getContext());
        LogUtils.logTagged(TAG,"获取-自由模式-配置开始执行时间  "+start);
        return start;
    }


    /**
     * 获取 自由模式-默认点击间隔时间
     */
    public long getFreeDefaultIntervals() {
        // Read with a fallback of 100.
        long freeDefaultIntervals = AdsPrefs.getInstance().getLong(freeDefaultIntervalsKey, 100L, getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-默认点击间隔时间 "+freeDefaultIntervals);
        return freeDefaultIntervals;
    }

    /**
     * 更新 自由模式-默认点击间隔时间
     */
    public void setFreeDefaultIntervals(long freeDefaultIntervals) {

        // Stored with no range check.
        AdsPrefs.getInstance().putLong(freeDefaultIntervalsKey, freeDefaultIntervals, getContext());
        LogUtils.logTagged(TAG,"设置 自由模式-默认点击间隔时间 "+freeDefaultIntervals);
    }



   // 自由模式
    /**
     * 获取自由模式-执行中次数
     */
    public int getFreeExeNum() {
        // Read with a fallback of 0.
        int freeExeNum = AdsPrefs.getInstance().getInt(freeExeNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"获取 自由模式-配置执行中的次数  "+freeExeNum);
        return freeExeNum;
    }

    /**
     * 重置 自由模式-执行中次数
     */
    public void resetFreeExeNum() {

        // Called by initFreeMode as the first reset step.
        AdsPrefs.getInstance().putInt(freeExeNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"初始化 自由模式-执行中次数");
    }

    /**
     * 累加 自由模式-执行中次数
     */
    public void addFreeExeNum(int count) {
        // Read-add-write on the free running count.
        int currentCount = getFreeExeNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(freeExeNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 自由模式-配置执行中的次数  "+currentCount);
    }


    // 多点模式

    /**
     * 获取多点模式-执行中次数
     */
    public int getMultiExeCount() {
        // Read with a fallback of 0.
        int multipointExeNum = AdsPrefs.getInstance().getInt(multipointExeNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"获取 多点模式-配置执行中的次数  "+multipointExeNum);
        return multipointExeNum;
    }

    /**
     * 重置 多点模式-执行中次数
     */
    public void resetMultipointExeNum() {
        // Called by initMultipointMode as the first reset step.
        AdsPrefs.getInstance().putInt(multipointExeNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"初始化 多点模式-执行中次数");
    }

    /**
     * 累加 多点模式-执行中次数
     */
    public void addMultiExeCount(int count) {
        // Read-add-write; a stored 2 plus count 1 stores 3.
        int currentCount = getMultiExeCount();
        currentCount += count;
        AdsPrefs.getInstance().putInt(multipointExeNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 多点模式-配置执行中的次数  "+currentCount);
    }





    /**
     * 获取 单点模式-执行中次数
     */
    public int getSingleExeCount() {
        // Read with a fallback of 0.
        int singlePointExeNum = AdsPrefs.getInstance().getInt(singlePointExeNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"获取单点模式-配置执行中的次数  "+singlePointExeNum);
        return singlePointExeNum;
    }

    /**
     * 重置 单点模式-执行中次数
     */
    public void resetSinglePointExeNum() {
        // Called by initSinglePointMode as the first reset step.
        AdsPrefs.getInstance().putInt(singlePointExeNumKey, 0, getContext());
        LogUtils.logTagged(TAG,"初始化单点模式-执行中次数");
    }

    /**
     * 累加 单点模式-执行中次数
     */
    public void addSingleExeCount(int count) {
        // Read-add-write on the single-point running count.
        int currentCount = getSingleExeCount();
        currentCount += count;
        AdsPrefs.getInstance().putInt(singlePointExeNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 单点模式-配置执行中的次数  "+currentCount);
    }


    /**
     * 获取自由模式-启用次数
     */
    public int getFreeUseNum() {
        // Read with a fallback of 0; resetUseNums sets it back to 0.
        int freeUseNum = AdsPrefs.getInstance().getInt(freeUseNumKey, 0, getContext());
        LogUtils.logTagged(TAG, "获取自由模式-启用次数 " + freeUseNum);
        return freeUseNum;
    }
    /**
     * 累加 自由模式-启用次数
     */
    public void addFreeUseNum(int count) {
        // Read-add-write; initFreeMode does not reset this counter.
        int currentCount = getFreeUseNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(freeUseNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 自由模式-启用次数 "+currentCount);
    }
    /**
     * 获取多点模式-启用次数
     */

    public int getMultipointUseNum() {
        // Read with a fallback of 0.
        int multipointUseNum = AdsPrefs.getInstance().getInt(multipointUseNumKey, 0, getContext());
        LogUtils.logTagged(TAG, "获取多点模式-启用次数 " + multipointUseNum);
        return multipointUseNum;
    }
    /**
     * 累加 多点模式-启用次数
     */
    public void addMultipointUseNum(int count) {
        // Read-add-write; only resetUseNums clears it.
        int currentCount = getMultipointUseNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(multipointUseNumKey, currentCount, getContext());
        LogUtils.logTagged(TAG,"累加 多点模式-启用次数 "+currentCount);
    }

    /**
     * 获取单点模式-启用次数
     */
    public int getSinglePointUseNum() {
        // Read with a fallback of 0.
        int singlePointUseNum = AdsPrefs.getInstance().getInt(singlePointUseNumKey, 0, getContext());
        LogUtils.logTagged(TAG, "获取单点模式-启用次数 " + singlePointUseNum);
        return singlePointUseNum;
    }
    /**
     * 累加 单点模式-启用次数
     */
    public void addSinglePointUseNum(int count) {
        // Read-add-write; a stored 5 plus count 1 stores 6.
        int currentCount = getSinglePointUseNum();
        currentCount += count;
        AdsPrefs.getInstance().putInt(singlePointUseNumKey, currentCount, getContext());

        LogUtils.logTagged(TAG,"累加 单点模式-启动启用次数 "+currentCount);
    }

    /**
     * 获取自由模式-悬浮工具栏最大化状态
     * true 最大化
     */
    public boolean isFreeViewMaximized() {
        // Read with a fallback of true, so the toolbar starts maximized.
        boolean isFreeViewMaximized = AdsPrefs.getInstance().getBoolean(freeViewMaximizeKey, true, getContext());
        LogUtils.logTagged(TAG, "获取 自由模式-悬浮工具栏-最大化状态 " + isFreeViewMaximized);
        return isFreeViewMaximized;
    }

    /**
     * 更新自由模式-悬浮工具栏最大化状态
     */
    public boolean setFreeViewMaximized(boolean isFreeViewMaximized) {

        // Returns its argument so the caller can store and use the new state in one step.
        AdsPrefs.getInstance().putBoolean(freeViewMaximizeKey,isFreeViewMaximized,getContext());
        LogUtils.logTagged(TAG,"更新 自由模式-悬浮工具栏-最大化状态 "+isFreeViewMaximized);
        return isFreeViewMaximized;
    }

    /**
     * 获取多点模式-悬浮工具栏最大化状态
     * true 最大化
     */
    public boolean isMultipointViewMaximized() {
        // Read with a fallback of true.
        boolean isMultipointViewMaximized = AdsPrefs.getInstance().getBoolean(multipointViewMaximizeKey, true, getContext());
        LogUtils.logTagged(TAG, "获取 多点模式-悬浮工具栏-最大化状态 " + isMultipointViewMaximized);
        return isMultipointViewMaximized;
    }

    /**
     * 更新多点模式-悬浮工具栏最大化状态
     */
    public boolean setMultipointViewMaximized(boolean isMultipointViewMaximized) {

        // Stores and returns the given state.
        AdsPrefs.getInstance().putBoolean(multipointViewMaximizeKey,isMultipointViewMaximized,getContext());
        LogUtils.logTagged(TAG,"更新 多点模式-悬浮工具栏-最大化状态 "+isMultipointViewMaximized);
        return isMultipointViewMaximized;
    }

    /**
     * 获取单点模式-悬浮工具栏最大化状态
     * true 最大化
     */
    public boolean isSinglePointViewMaximized() {
        // Read with a fallback of true.
        boolean isSinglePointViewMaximized = AdsPrefs.getInstance().getBoolean(singlePointViewMaximizeKey, true, getContext());
        LogUtils.logTagged(TAG,"获取单点模式-悬浮工具栏-最大化状态 "+isSinglePointViewMaximized);
        return isSinglePointViewMaximized;
    }

    /**
     * 更新单点模式-悬浮工具栏最大化状态
     */
    public boolean setSinglePointViewMaximized(boolean isSinglePointViewMaximized) {

        // Stores and returns the given state.
        AdsPrefs.getInstance().putBoolean(singlePointViewMaximizeKey,isSinglePointViewMaximized,getContext());
        LogUtils.logTagged(TAG,"更新 单点模式-悬浮工具栏-最大化状态 "+isSinglePointViewMaximized);
        return isSinglePointViewMaximized;
    }


    /**
     * Every preference call goes through here. When initialize has not set a context, the
     * application instance is stored into appContext, so later direct reads of the field also see
     * it.
     */
    public Context getContext(){
            if (StringUtils.isNull(appContext)) {
                LogUtils.logTaggedDebug(TAG, "ModeManager 模式管理未初始化！");
                appContext = AutoClickApplication.getInstance();
            }
            return appContext;
    }

    /**
     * 初始化 模式管理
     * @param appContext 上下文
     * @return ModeManager
     */
    public ModeManager initialize(Context appContext){
        // Returns the singleton, so the usual call is
        // ModeManager.getInstance().initialize(context) followed by chained calls.
        LogUtils.logTagged(TAG, "ModeManager 模式管理 初始化");
        // A null argument leaves any earlier appContext in place; getContext then supplies the
        // application as a fallback.
        if(StringUtils.isNotNull(appContext)){
            this.appContext = appContext;
        }else{
            try {
                throw new CustomException("ModeManager 模式管理 初始化失败Context 为null ");
            } catch (CustomException e) {

            }
        }
        // Returns the shared instance rather than this, which are the same object when called
        // through getInstance.
        return getInstance();
    }

    // 初始化自由模式
    public void initFreeMode() {
        // Clears the per-run state of free mode: the running count, task start and end times, and
        // record start and end times. Use counts, end-run counts, play and enabled flags stay as
        // they were.
        LogUtils.logTagged(TAG,"初始化自由模式");
        resetFreeExeNum();

        resetFreeTaskStartTime();
        resetFreeTaskEndTime();
        // 自由模式特有
        resetFreeRecordStartTime();
        resetFreeRecordEndTime();
    }
    /**
     * Single-point counterpart: clears the running count and the task start and end times; there
     * are no recording keys to clear for this mode.
     */
    public void initSinglePointMode() {
        LogUtils.logTagged(TAG,"初始化单点模式");
        resetSinglePointExeNum();
        resetSinglePointTaskStartTime();
        resetSinglePointTaskEndTime();
    }
    // 初始化多点模式
    public void initMultipointMode() {
        // Multipoint counterpart with the same three resets; the end-run counter and the flags are
        // left as they were.
        LogUtils.logTagged(TAG,"初始化多点模式");
        resetMultipointExeNum();
        resetMultipointTaskStartTime();
        resetMultipointTaskEndTime();
    }


    }
