/*
 * Lists the saved free-script configurations from ModeManager and lets the user play, copy,
 * rename, delete, import and export them. initData reads the "title" and "type" extras, loads the
 * list, and attaches the adapter, whose row callbacks onPlay, onMore and onCopy come back to this
 * activity. After each change to the configs, the code either edits scriptConfigs in place or
 * re-reads it, then calls refreshEmptyState and hands the list to the adapter, so the list and the
 * empty text stay in step. Imports arrive as a ScriptJsonEvent on the main thread, which shows a
 * loading dialog that showResultWithDelay closes one second later with a result toast.
 * ActionManager opens the import screen with mode 1 and the export screen with mode 2.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.BezierCoordinatePoint;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.PlayScriptEvent;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.ScriptJsonEvent;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.adpater.FreeScriptConfigAdapter;
import com.app.autoclicker.autotap.ui.dialog.InputDialog;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.app.autoclicker.autotap.utils.IdUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.orm.SugarRecord;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能： 自由模式配置
 */
public class FreeScriptConfigManagerActivity extends BaseActivity implements FreeScriptConfigAdapter.FreeScriptActionListener {
    private static final int DEFAULT_VALUE = 0;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_not_data)
    TextView tv_not_data;
    @BindView(R.id.lv_script)
    ListView lv_script;



    /**
     * The list shown by the adapter. Rename, copy and import replace it with a fresh read from
     * ModeManager, while delete removes an item from it in place.
     */
    List<FreeScriptModeConfig> scriptConfigs;
    FreeScriptConfigAdapter adapter;
     String title="";
     /**
      * Comes from the "type" extra and defaults to 1. onPlay and onCopy branch on its values 1 and
      * 2, and the import/export calls pass it on.
      */
     int type=1;
    /**
     * Created lazily by showLoadingDialog and reused for every import afterwards.
     */
    LoadingDialog loadingDialog;
    //存储权限
    public boolean storagePermissionGranted = false;


    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        //设置toolbar沉浸式
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_back);
        StatusBarUtil.setLightMode(this);
        title=getIntent().getStringExtra("title");
        type=getIntent().getIntExtra("type",1);
        // When isNotBlank rejects the extra, the toolbar falls back to the
        // management_configuration string.
        if (TextFormatter.isNotBlank(title)){
            toolbar_title.setText(title);
        }else{
            toolbar_title.setText(getResources().getString(R.string.management_configuration));
        }

        // The configs are loaded before the adapter is built, so the empty-state check and the
        // adapter start from the same list.
        scriptConfigs=ModeManager.getInstance().getFreeScriptConfigs();
        try {
            refreshEmptyState();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        adapter=new FreeScriptConfigAdapter(FreeScriptConfigManagerActivity.this,scriptConfigs,R.layout.layout_mult_script_config_manager_item);
        lv_script.setAdapter(adapter);
        // This activity is the adapter's listener, so row taps reach onPlay, onMore and onCopy
        // below.
        adapter.setActionListener(this);

        // A tap anywhere on the toolbar closes the screen, not only on the back area.
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                }catch (Throwable e){

                }
            }
        });
        // The import/export popup opens only when checkStoragePermission returns true for this
        // tap.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查是否已经申请了存储权限
                if(checkStoragePermission()){
                    try {
                        // 已经有权限，直接显示弹窗
                        showImportAndExportPopWindow(iv_right);
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Acts only on imports and does nothing when isImport is false. On success it shows the icon
     * toast and re-reads the configs so the imported ones appear in the list. On failure it shows
     * the plain message.
     */
    private void showResultToast(boolean isImport, boolean isSuccess, String message) {
        if (isImport) { // 导入
            if (isSuccess) {
                ToastHelper.getInstance().showIcon(R.drawable.success_icon, message);
                try {
                    scriptConfigs=ModeManager.getInstance().getFreeScriptConfigs();
                    try {
                        refreshEmptyState();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    adapter.setData(scriptConfigs);
                    adapter.notifyDataSetChanged();
                }catch (Throwable e){

                }
            } else {
                ToastHelper.getInstance().showMessage(message);
            }
        }
    }
    /**
     * Shows exactly one of the empty text and the list, depending on whether scriptConfigs has
     * items. Every path that changes scriptConfigs calls this before updating the adapter.
     */
    private void refreshEmptyState() throws Throwable {
        if (TextFormatter.isListNotEmpty(scriptConfigs)){
            tv_not_data.setVisibility(View.GONE);
            lv_script.setVisibility(View.VISIBLE);
        }else{
            tv_not_data.setVisibility(View.VISIBLE);
            lv_script.setVisibility(View.GONE);
        }
    }
    /**
     * If the loading dialog is not showing, because it was never opened or was already dismissed,
     * the result toast is skipped as well.
     */
    private void finishLoadingWithResult(boolean isImport, boolean isSuccess, String message) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                showResultToast(isImport, isSuccess, message);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Posts a PlayScriptEvent carrying the code and play type to EventBus subscribers, records an
     * analytics event, then closes this screen.
     */
    private void quickPlaySingle(String code, int playType) {
        try {
            LogUtils.logTagged(TAG, "播放脚本");
            EventBus.getDefault().post(new PlayScriptEvent(code, playType));
            AutoClickApplication.getInstance().recordEvent("quick_play_config_free", "quick_play_config_free", "自由模式-快捷播放 ",  FreeScriptConfigManagerActivity.class.getName(), 1,  "自由模式-快捷播放");
            finish();
        } catch (Throwable e) {

        }
    }

    /**
     * Does the same as quickPlaySingle; only the recorded event names differ.
     */
    private void quickPlayMulti(String code, int playType) {
        try {
            LogUtils.logTagged(TAG, "播放脚本");
            EventBus.getDefault().post(new PlayScriptEvent(code, playType));
            AutoClickApplication.getInstance().recordEvent("quick_play_config_multi", "quick_play_config_multi", "多点模式-快捷播放 ",  FreeScriptConfigManagerActivity.class.getName(), 1,  "多点模式-快捷播放");
            finish();
        } catch (Throwable e) {

        }
    }


    /**
     * Holds whichever popup was shown last, either the row menu or the import/export menu. The
     * menu click handlers dismiss the popup through this field.
     */
    private com.example.zhouwei.library.CustomPopWindow popupWindow;
    /**
     * Builds the row menu with delete and rename actions for modeConfig at position, then shows it
     * below the row view. The menu is lifted when the row's estimated position reaches the screen
     * height.
     */
    public void showMoreMenu(View view, FreeScriptModeConfig modeConfig,int position) throws Throwable {
        View moreMenuView = LayoutInflater.from(FreeScriptConfigManagerActivity.this).inflate(R.layout.layout_script_config_more_menus, null);
        View ll_rename = moreMenuView.findViewById(R.id.ll_rename);
        View ll_del = moreMenuView.findViewById(R.id.ll_del);
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    // The in-memory entry is removed by index and the database row through
                    // modeConfig. This relies on position still matching that config's index in
                    // scriptConfigs.
                    scriptConfigs.remove(position);
                    try {
                        refreshEmptyState();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    adapter.setData(scriptConfigs);
                    adapter.notifyDataSetChanged();
                    SugarRecord.delete(modeConfig);//删除数据库记录
                    ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.del_success_str));
                    AutoClickApplication.getInstance().recordEvent("del_config_multi", "del_config_multi", "多点模式-删除配置 ",  FreeScriptConfigManagerActivity.class.getName(), 1,  "多点模式-删除配置");
                }catch (Throwable e){

                }
            }
        });

        ll_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    InputDialog inputDialog = new InputDialog(FreeScriptConfigManagerActivity.this);
                    inputDialog.setTitleText(getString(R.string.edit_configuration_name));
                    // The dialog opens prefilled with the current name.
                    inputDialog.setInputText(modeConfig.getName());
                    inputDialog.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                inputDialog.dismiss();
                            }catch (Throwable e){

                            }
                        }
                    });
                    inputDialog.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                            String string = inputDialog.getInputText();
                            // A blank name shows a toast and leaves the dialog open for another
                            // try.
                            if(TextFormatter.isBlank(string)){
                                ToastHelper.getInstance().showMessage(getString(R.string.config_name_not_null));
                            }else{
                                modeConfig.setName(string);
                                // The new name is written to the database, and then the whole list
                                // is re-read instead of patching the row.
                                modeConfig.update();
                                inputDialog.dismiss();

                                scriptConfigs=ModeManager.getInstance().getFreeScriptConfigs();
                               try {
                                   refreshEmptyState();
                               } catch (Throwable e) {
                                   e.printStackTrace();
                               }
                                adapter.setData(scriptConfigs);
                                adapter.notifyDataSetChanged();
                            }
                            }catch (Throwable e){

                            }
                        }
                    });
                    inputDialog.show();
                    AutoClickApplication.getInstance().recordEvent("rename_config_multi", "rename_config_multi", "多点模式-重命名配置 ",  FreeScriptConfigManagerActivity.class.getName(), 1,  "多点模式-重命名配置");
                }catch (Throwable e){

                }
            }
        });

        Point point = SystemInfoUtils.getScreenSize(FreeScriptConfigManagerActivity.this); //获取屏幕宽高
        int screenHeight = point.y;
        int yDelta = 0;
        // Estimates the row's bottom edge as (position + 5) rows of 50dp. For example, if 50dp is
        // 150px on a 2400px-tall screen, position 11 gives 150*16 = 2400 >= 2400, so yDelta =
        // 450px; position 10 gives 2250px and no lift.
        float currentY = DisplayUtils.dpToPx(50.0f) * (position + 5);
        if (currentY >= screenHeight) {
            yDelta = DisplayUtils.dpToPx(50.0f) * 3;
        } else {
            yDelta = 0;
        }
        LogUtils.logTagged(TAG, "屏幕搞 " + screenHeight + " 当前view y" + currentY);
        // A y offset of -yDelta moves the drop-down up by yDelta pixels from its usual spot below
        // the row.
        popupWindow = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(FreeScriptConfigManagerActivity.this).setView(moreMenuView).enableBackgroundDark(false).setBgDarkAlpha(0.7f).create().showAsDropDown(view, 0, -yDelta);
    }

    /**
     * Keeps a single dialog instance: it always updates the text but calls show only if the dialog
     * is hidden, so repeated imports never stack dialogs.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(FreeScriptConfigManagerActivity.this);
        }
        loadingDialog.setLoadingText(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * Type 1 plays through quickPlayMulti and type 2 through quickPlaySingle. Any other type does
     * nothing.
     */
    @Override
    public void onPlay(String code) {
        if (type==1){
            quickPlayMulti(code,type);
        }else if (type==2){
            quickPlaySingle(code,type);
        }
    }

    @Override
    public void onMore(View view, FreeScriptModeConfig modeConfig,int position) {
        try {
            showMoreMenu(view,modeConfig,position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for type 2. It builds a new config whose code and createTime come from the current
     * millisecond and copies the source's settings. The new config is saved only inside the
     * recorded-steps branch, so a source with no steps adds no row.
     */
    @Override
    public void onCopy(String code) {
        if (type==2){
            try {
                // Loads the config with its recorded steps, which the copy needs.
                FreeScriptModeConfig modeConfig=AutoClickApplication.getInstance().loadFreeScriptConfig(code);
                FreeScriptModeConfig config = new FreeScriptModeConfig();
                LogUtils.logTagged(TAG, "复制脚本 "+modeConfig.getCode());
                config.setCode(String.valueOf(new Date().getTime()));
                config.setCreateTime(new Date().getTime());
                config.setName(modeConfig.getName());
                config.setIntervals(modeConfig.getIntervals());
                config.setAntiDetectionSettings(modeConfig.isAntiDetectionSettings());
                config.setCycles(modeConfig.isCycles());
                config.setCyclesNum(modeConfig.getCyclesNum());
                config.setTimeUnitCode(modeConfig.getTimeUnitCode());
                config.setTimeUnitName(modeConfig.getTimeUnitName());
                config.setStopExeConditionCode(modeConfig.getStopExeConditionCode());
                config.setUnlimitedExe(modeConfig.isUnlimitedExe());
                config.setTotalTime(modeConfig.isTotalTime());
                config.setTotalTimeNum(modeConfig.getTotalTimeNum());
                config.setIsLandscape(modeConfig.getIsLandscape());
                // The copied steps come from the config that loadFreeScriptConfig filled, not from
                // the adapter's row.
                List<SWindowTask> sWindowTaskList = modeConfig.getsWindowTaskList();
                //保存录制的脚本
                if(TextFormatter.isListNotEmpty(sWindowTaskList)){
                    try {
                        LogUtils.logTagged(TAG, "保存录制的脚本");
                        // The orientation comes from the app's current orientation rather than the
                        // source: 1 gives 1L and any other value gives 2L. This overrides the
                        // value copied above.
                        if (AutoClickApplication.getInstance().currentOrientation==1){
                            config.setIsLandscape(1L);
                        }else{
                            config.setIsLandscape(2L);
                        }
                        config.setCreateTime(new Date().getTime());
                        if(TextFormatter.isListNotEmpty(sWindowTaskList)){
                            config.setTotalSteps(sWindowTaskList.size());
                        }
                        String code2 = config.getCode();
                        // The steps are written only when save returns a positive id; otherwise
                        // none of them are stored.
                        long scriptId = config.save();
                        //保存录制的脚本 成功
                        if (scriptId > 0) {
                            LogUtils.logTagged(TAG, "保存录制的脚本  成功 "+code2);
                            // Counts up alongside j, so the copied steps are numbered 1, 2, 3 and
                            // so on, whatever numbers the source used.
                            int step = 0;
                            for (int j = 0; j < sWindowTaskList.size(); j++) {
                                // A copy of the loaded task object, which Sugar would save back
                                // onto the source's row, saved as a new row under a task id of
                                // its own, its curve points too.
                                SWindowTask sWindowTask = JSON.parseObject(JSON.toJSONString(sWindowTaskList.get(j)), SWindowTask.class);
                                sWindowTask.setId(null);
                                sWindowTask.setTaskId(IdUtils.generateId(String.valueOf(new Date().getTime())));
                                step++;
                                // Renumbers steps from 1 in list order and links each one to the
                                // new code.
                                sWindowTask.setStepNo(step);
                                sWindowTask.setScriptId(code2);
                                sWindowTask.setCreateTime(new Date().getTime());
                                List<BezierCoordinatePoint> bcpList = sWindowTask.getBcpList();
                                // 带滑动轨迹的步骤，先保存轨迹坐标
                                if (sWindowTask.getTaskCode() == 111 && TextFormatter.isListNotEmpty(bcpList)) {
                                    for (int i = 0; i < bcpList.size(); i++) {
                                        BezierCoordinatePoint bezierCoordinatePoint = bcpList.get(i);
                                        bezierCoordinatePoint.setId(null);
                                        bezierCoordinatePoint.setTaskId(sWindowTask.getTaskId());
                                        long id = SugarRecord.save(bezierCoordinatePoint);
                                        LogUtils.logTagged(TAG, "保存录制的脚本的模拟滑动屏幕坐标  id " + id);
                                    }
                                }
                                // Saving the step with its id cleared above inserts a new row
                                // rather than overwriting the source step.
                                long taskId = SugarRecord.save(sWindowTask);
                                LogUtils.logTagged(TAG, "脚本步骤讯号  " + step);
                                LogUtils.logTagged(TAG, "保存录制的脚本的屏幕坐标  id " + taskId);
                            }

                        }
                    } catch (Throwable e) {

                    }
                }

                //查询脚本
                scriptConfigs=ModeManager.getInstance().getFreeScriptConfigs();
                // The list is re-read here even when the source had no steps or saving them failed
                // in the inner catch.
                try {
                    refreshEmptyState();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                adapter.setData(scriptConfigs);
                adapter.notifyDataSetChanged();
                AutoClickApplication.getInstance().recordEvent("copy_config_multi", "copy_config_multi", "多点模式-复制配置 ",  FreeScriptConfigManagerActivity.class.getName(), 1,  "多点模式-复制配置");
            }catch (Throwable e){

            }
        }

    }

    /**
     * 接收eventbus中的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(ScriptJsonEvent event) {
        // Shows the loading dialog first, so every path below can close it through
        // showResultWithDelay.
        if (TextFormatter.isNotNull(event)) {
            String modeConfigJson = event.getScriptJson();

            showLoadingDialog(getString(R.string.importing_config_str));
            if (TextFormatter.isNotBlank(modeConfigJson)) {
                try {
                    // Each parsed config goes through importFreeScriptConfig. A config that throws
                    // is logged and the rest still import.
                    List<FreeScriptModeConfig> modeConfigList = JSON.parseArray(modeConfigJson, FreeScriptModeConfig.class);
                    if(TextFormatter.isListNotEmpty(modeConfigList)){
                        for (FreeScriptModeConfig freeScriptModeConfig:modeConfigList){
                            try {
                                 AutoClickApplication.getInstance().importFreeScriptConfig(freeScriptModeConfig);
                            }catch (Throwable e){
                                e.printStackTrace();
                            }

                        }
                    }
                    // Success is reported even when the array was empty or some configs failed to
                    // import. Only a parse error or a blank payload reports import_failed.
                    showResultWithDelay(true, true,getString(R.string.import_config_success));
                } catch (Throwable e) {
                    showResultWithDelay(true, false, getString(R.string.import_failed));
                }

            } else {
                showResultWithDelay(true, false,getString(R.string.import_failed));
            }


        }

    }
    // 检查存储权限
    public boolean checkStoragePermission() {
        // Returns the flag as it is when the method ends. The request callbacks below set it when
        // the user answers the permission request.
        if (XXPermissions.isGranted(mActivity, Permission.Group.STORAGE)) {
            // 已有权限
            storagePermissionGranted=true;
        } else {
            // 申请存储权限
            XXPermissions.with(mActivity)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            // Both branches set the flag to true, so a partial grant also counts
                            // as granted.
                            if (all) {
                                storagePermissionGranted=true;
                            } else {
                                storagePermissionGranted=true;
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // After a permanent denial, the only way left is the system settings
                            // page, which this opens.
                            if (never) {
                                storagePermissionGranted=false;
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mActivity, permissions);
                            } else {
                                storagePermissionGranted=false;
                            }
                        }
                    });
        }
        return storagePermissionGranted;
    }
    /**
     * Builds the import/export menu and shows it directly below triggerView, with no offset.
     */
    public void showImportAndExportPopWindow(View triggerView) throws Throwable {
        View moreMenuView = LayoutInflater.from(this).inflate(R.layout.layout_mult_config_import_and_out, null);
        View llInport = moreMenuView.findViewById(R.id.ll_import);
        View llOut = moreMenuView.findViewById(R.id.ll_out);

        // 设置导入导出按钮点击事件
        llInport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    try {
                        // Mode 1 with an empty payload opens the import flow. The export handler
                        // below uses mode 2 and passes the JSON.
                        ActionManager.getInstance().startImportExport(mActivity,getString(R.string.import_configuration),1,type,"");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }catch (Throwable e){

                }
            }
        });

        llOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
                // Re-reads the configs, then for each one loads its steps from S_WINDOW_TASK by
                // script_id and each step's curve points from BEZIER_COORDINATE_POINT by task_id.
                // The exported JSON therefore carries each config together with its steps and
                // points.
                List<FreeScriptModeConfig> modeConfigList= ModeManager.getInstance().getFreeScriptConfigs();
                if(TextFormatter.isListNotEmpty(modeConfigList)){
                    try {
                        for (FreeScriptModeConfig modeConfig :modeConfigList){
                            List<SWindowTask> taskList =  SugarRecord.findWithQuery(  SWindowTask.class,"SELECT *  FROM S_WINDOW_TASK WHERE script_id = ?  ",modeConfig.getCode());
                            if(TextFormatter.isListNotEmpty(taskList)){
                                for (SWindowTask sWindowTask:taskList){
                                    // Every exported step is marked as not finished before
                                    // serialization.
                                    sWindowTask.setFinish(false);
                                    //获取轨迹
                                    List<BezierCoordinatePoint> bezierCoordinatePointList =  SugarRecord.findWithQuery(  BezierCoordinatePoint.class,"SELECT *  FROM BEZIER_COORDINATE_POINT WHERE task_id = ?  ",sWindowTask.getTaskId());
                                    int size=0;
                                    if(TextFormatter.isListNotEmpty(bezierCoordinatePointList)){
                                        size=bezierCoordinatePointList.size();
                                        sWindowTask.setBcpList(bezierCoordinatePointList);
                                    }
                                    LogUtils.logTagged(TAG, "freeScriptModeConfig 获取录制脚本列表 taskId "+sWindowTask.getTaskId()+" isFinish false 轨迹 size "+size  );
                                }
                                LogUtils.logTagged(TAG, "freeScriptModeConfig 步骤坐标载入数据"+taskList.size());
                                modeConfig.setsWindowTaskList(taskList);
                            }
                        }
                    }catch (Throwable e){

                    }
                    // The export still runs if loading failed partway; in that case it carries
                    // only the steps attached before the error.
                    String string = JSON.toJSONString(modeConfigList);
                    try {
                        ActionManager.getInstance().startImportExport(mActivity,getString(R.string.export_configuration), 2,type,string);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }else{
                    ToastHelper.getInstance().showMessage(getString(R.string.no_configuration));
                }
            }
        });

        // The screen size read here is not used to position this popup.
        Point point = SystemInfoUtils.getScreenSize(this);
        com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder builder = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this);
        popupWindow = builder.setView(moreMenuView).enableBackgroundDark(false).setBgDarkAlpha(0.7f).create().showAsDropDown(triggerView);
    }

    //延迟1s执行事件
    public void showResultWithDelay(boolean isImport, boolean isSuccess, String message) {
        try {
           // The Handler binds to the calling thread's looper. getEvent calls this on the main
           // thread, so the result runs there after 1000 ms.
           new Handler().postDelayed(() -> {
               finishLoadingWithResult(isImport, isSuccess, message);
           }, 1000);
        } catch (Throwable e) {
            // If posting the delayed task throws, the dialog is closed and the result shown right
            // away.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    showResultToast(isImport, isSuccess, message);
                }
            } catch (Throwable ex) {

            }
        }
    }
    /**
     * This screen registers nothing with the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull @org.jetbrains.annotations.NotNull AppComponent appComponent) {

    }

    /**
     * Tints the status bar gray and returns the layout id the base activity inflates.
     */
    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray), 0);
        return R.layout.activity_free_script_config_manager;
    }




}
