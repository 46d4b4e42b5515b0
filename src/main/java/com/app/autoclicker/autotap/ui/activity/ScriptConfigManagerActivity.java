/*
 * Shows the saved multi-point scripts and free (recorded) scripts in two lists, and lets the user
 * copy, rename, delete or play each one, or import and export all of them at once. Both lists are
 * read from ModeManager into fields that each adapter mirrors. Every change edits or reloads the
 * field, calls updateEmptyView, then pushes the list into the adapter with setData and
 * notifyDataSetChanged. Playing posts a PlayScriptEvent on EventBus and closes the screen. Export
 * packs both lists as JSON text for ActionManager, and import text arrives as a ScriptJsonEvent
 * that is parsed, saved and reported through a shared loading dialog after a one-second delay.
 */
package com.app.autoclicker.autotap.ui.activity;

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

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.BezierCoordinatePoint;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.PlayScriptEvent;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.ScriptJsonEvent;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.adpater.FreeScriptConfigAdapter;
import com.app.autoclicker.autotap.ui.adpater.MultiScriptConfigAdapter;
import com.app.autoclicker.autotap.ui.dialog.InputDialog;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.utils.DisplayUtils;
import com.app.autoclicker.autotap.utils.IdUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.orm.SugarRecord;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the action listener of the multi-point list itself, while the free-script list gets an
 * anonymous listener in initData. Both lists send their menus through the same popupWindow field
 * and the same refresh steps.
 */
public class ScriptConfigManagerActivity extends BaseActivity implements MultiScriptConfigAdapter.MultiScriptActionListener {

    @BindView(R.id.lv_multi_script)
    ListView lv_multi_script;

    @BindView(R.id.lv_free_script)
    ListView lv_free_script;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_not_data)
    TextView tv_not_data;

    /**
     * Held by the screen and handed to the adapter through setData. Removing an entry from this
     * field, as the delete menu does, is what the list shows after notifyDataSetChanged.
     */
    List<MultiScriptModeConfig> multiScriptConfigs;

    /**
     * Same role as multiScriptConfigs, for the free-script list and its adapter.
     */
    List<FreeScriptModeConfig> freeScriptConfigs;

    /**
     * Created on first use by showImportingDialog and reused after that. Result handlers close it
     * only while it is still showing.
     */
    LoadingDialog loadingDialog;
    /**
     * One reference for whichever menu is open. Each show method replaces it, so a click handler
     * dismisses the window shown most recently.
     */
    private CustomPopWindow popupWindow;

    /**
     * Read from the "title" extra in initData. When blank, the toolbar falls back to the
     * management-configuration string.
     */
    String title = "";

    /**
     * Read from the "type" extra, or 1 when the extra is absent. It is passed unchanged to
     * ActionManager.startImportExport for both import and export.
     */
    int type = 1;

    /**
     * Holds the result of the last storage check or permission callback; checkStoragePermission
     * returns it.
     */
    public boolean storageGranted = false;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    MultiScriptConfigAdapter multiScriptAdapter;

    FreeScriptConfigAdapter freeScriptAdapter;

    /**
     * Zero, used as the status-bar alpha and as the horizontal offset of the popup menus.
     */
    private static final int DEFAULT_VALUE = 0;

    @Override
    public void setupActivityComponent(@NonNull @org.jetbrains.annotations.NotNull AppComponent appComponent) {

    }

    /**
     * Tints the status bar before returning the layout id that the base class inflates.
     */
    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) throws Exception {
        com.jaeger.library.StatusBarUtil.setColor(this, getColor(R.color.bg_gray), DEFAULT_VALUE);
        return R.layout.activity_script_config_manager;
    }

    /**
     * Runs from showResultDelayed. The toast only appears if the dialog was still showing. When a
     * file has both sections, two results are queued: the first one dismisses the dialog and shows
     * its toast, and the second finds the dialog closed and shows nothing.
     */
    private void dismissDialogAndShowResult(boolean isImport, boolean isSuccess, String message) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                showResultToast(isImport, isSuccess, message);
            }
        } catch (Throwable e2) {
        }
    }

    @Override
    public void onCopy(String scriptCode) {
        // Builds a new multi-point script from the stored one with the given code. If the lookup
        // yields null, getCode throws, the outer catch swallows it, and nothing is saved.
        try {
            MultiScriptModeConfig config = ModeManager.getInstance().getMultipointScriptConfigByCode(scriptCode);
            MultiScriptModeConfig saveScriptConfig = new MultiScriptModeConfig();
            LogUtils.logTagged(TAG, "复制脚本 " + config.getCode());
            // The copy's code is the current time in milliseconds. Each copied point is tied to
            // that code through setScriptId.
            saveScriptConfig.setCode(String.valueOf(new Date().getTime()));
            saveScriptConfig.setCreateTime(new Date().getTime());
            saveScriptConfig.setName(config.getName());
            saveScriptConfig.setIntervals(config.getIntervals());
            saveScriptConfig.setAntiDetectionSettings(config.isAntiDetectionSettings());
            saveScriptConfig.setCycles(config.isCycles());
            saveScriptConfig.setCyclesNum(config.getCyclesNum());
            saveScriptConfig.setTimeUnitCode(config.getTimeUnitCode());
            saveScriptConfig.setTimeUnitName(config.getTimeUnitName());
            saveScriptConfig.setStopExeConditionCode(config.getStopExeConditionCode());
            saveScriptConfig.setUnlimitedExe(config.isUnlimitedExe());
            saveScriptConfig.setTotalTime(config.isTotalTime());
            saveScriptConfig.setTotalTimeNum(config.getTotalTimeNum());
            List<MultiPoint> multiPointList = config.getMultiPointList();
            // A source script with no points produces only the config row.
            if (TextFormatter.isListNotEmpty(multiPointList)) {
                String scriptId = saveScriptConfig.getCode();
                int n3 = multiPointList.size();
                for (MultiPoint multiPoint : multiPointList) {
                    MultiPoint newMultiPoint = new MultiPoint();
                    newMultiPoint.setScriptId(scriptId);
                    // Point codes are unique in their table, so each copied point takes its own.
                    newMultiPoint.setCode(IdUtils.generateId(String.valueOf(new Date().getTime())));
                    newMultiPoint.setMultiPointNo(multiPoint.getMultiPointNo());
                    newMultiPoint.setPointX(multiPoint.getPointX());
                    newMultiPoint.setPointY(multiPoint.getPointY());
                    newMultiPoint.setIsLandscape(multiPoint.getIsLandscape());
                    newMultiPoint.setIntervals(multiPoint.getIntervals());
                    newMultiPoint.setTimeUnitName(multiPoint.getTimeUnitName());
                    newMultiPoint.setTimeUnitCode(multiPoint.getTimeUnitCode());
                    newMultiPoint.setFinish(multiPoint.isFinish());
                    newMultiPoint.save();
                }
                LogUtils.logTagged(TAG, " setMultiScriptModeConfig  多单模式-保存点击的点 " + n3 + " 所属脚本 " + scriptId);
            }
            // Points are written before the config row. The list is then re-read from ModeManager
            // instead of appended to, so the copy appears wherever that query puts it.
            saveScriptConfig.save();
            multiScriptConfigs = ModeManager.getInstance().getMultipointScriptConfigs();
            try {
                updateEmptyView();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            multiScriptAdapter.setData(multiScriptConfigs);
            multiScriptAdapter.notifyDataSetChanged();
            AutoClickApplication.getInstance().recordEvent("copy_config_multi", "copy_config_multi", "多点模式-复制配置 ", ScriptConfigManagerActivity.class.getName(), 1, "点模式-复制配置");
        } catch (Throwable throwable) {
        }

    }

    @Override
    public void onPlay(String scriptCode) {
        try {
            LogUtils.logTagged(TAG, "播放脚本");
            // Mode 1 marks a multi-point script; playFreeScript sends 2 for free scripts. The
            // screen closes right after posting so the player can take over.
            EventBus.getDefault().post(new PlayScriptEvent(scriptCode, 1));
            AutoClickApplication.getInstance().recordEvent("quick_play_config_multi", "quick_play_config_multi", "多点模式-快捷播放-配置 ", ScriptConfigManagerActivity.class.getName(), 1, "多点模式-快捷播放-配置");
            finish();
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onMore(View view, MultiScriptModeConfig config, int index) {
        try {
            showMultiScriptMenu(view, config, index);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Inflates the shared two-entry menu for one multi-point row. The view held in copyMenu
     * (ll_rename) opens the rename dialog, and ll_del deletes the script. Both handlers capture
     * config and index from the moment the menu was opened.
     */
    public void showMultiScriptMenu(View view, MultiScriptModeConfig config, int index) throws Throwable {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_script_config_more_menus, null);
        View copyMenu = layout.findViewById(R.id.ll_rename);
        View delMenu = layout.findViewById(R.id.ll_del);
        delMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    // Removes by the adapter index captured when the menu opened. The in-memory
                    // list and the screen change first, and only then is the database row deleted.
                    multiScriptConfigs.remove(index);
                    try {
                        updateEmptyView();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    multiScriptAdapter.setData(multiScriptConfigs);
                    multiScriptAdapter.notifyDataSetChanged();
                    SugarRecord.delete(config);
                    ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.del_success_str));
                    AutoClickApplication.getInstance().recordEvent("del_config_multi", "del_config_multi", "多点模式-删除配置 ", ScriptConfigManagerActivity.class.getName(), 1, "点模式-复制配置");
                } catch (Throwable throwable) {

                }
            }
        });
        copyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    InputDialog inputDialog = new InputDialog(ScriptConfigManagerActivity.this);
                    inputDialog.setTitleText(getString(R.string.edit_configuration_name));
                    inputDialog.setInputText(config.getName());
                    inputDialog.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                inputDialog.dismiss();
                            } catch (Throwable throwable) {

                            }
                        }
                    });
                    // The right button confirms the rename. A blank name keeps the dialog open and
                    // shows a message instead.
                    inputDialog.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String configName = inputDialog.getInputText();
                                if (TextFormatter.isBlank(configName)) {
                                    ToastHelper.getInstance().showMessage(getString(R.string.config_name_not_null));
                                    return;
                                }
                                config.setName(configName);
                                // Writes the new name to the existing row, then re-reads the whole
                                // list so the adapter shows the stored value.
                                config.update();
                                inputDialog.dismiss();
                                multiScriptConfigs = ModeManager.getInstance().getMultipointScriptConfigs();
                                try {
                                    updateEmptyView();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                multiScriptAdapter.setData(multiScriptConfigs);
                                multiScriptAdapter.notifyDataSetChanged();
                            } catch (Throwable throwable) {
                            }
                        }
                    });
                    inputDialog.show();
                    AutoClickApplication.getInstance().recordEvent("rename_config_multi", "rename_config_multi", "多点模式-重命名配置 ", ScriptConfigManagerActivity.class.getName(), 1, "多点模式-重命名配置");
                } catch (Throwable throwable) {
                }
            }
        });
        int screenHeight = SystemInfoUtils.getScreenSize(this).y;
        // Estimates the row's screen position as five rows of 50 dp plus one per index. For
        // example, if a row is 150 px, index 9 gives 150 × 14 = 2100. On a 2000 px screen that is
        // at least the screen height, so the menu is raised by 450 px.
        float itemY = DisplayUtils.dpToPx(50.0F) * (5 + index);
        // near the bottom of the screen the menu is shifted up by three rows
        int positionY = itemY >= screenHeight ? DisplayUtils.dpToPx(50.0F) * 3 : 0;
        LogUtils.logTagged(TAG, "屏幕搞 " + screenHeight + " 当前view y" + itemY);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(layout)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(view, DEFAULT_VALUE, -positionY);
    }

    /**
     * Shows each ListView only while its list has entries. The no-data text is decided by the last
     * check: visible only when both lists are empty. This overrides the GONE set by the first two
     * branches.
     */
    private void updateEmptyView() throws Throwable {
        if (TextFormatter.isListNotEmpty(freeScriptConfigs)) {
            lv_free_script.setVisibility(View.VISIBLE);
            tv_not_data.setVisibility(View.GONE);
        } else {
            lv_free_script.setVisibility(View.GONE);
        }
        if (TextFormatter.isListNotEmpty(multiScriptConfigs)) {
            lv_multi_script.setVisibility(View.VISIBLE);
            tv_not_data.setVisibility(View.GONE);
        } else {
            lv_multi_script.setVisibility(View.GONE);
        }
        if (TextFormatter.isListEmpty(multiScriptConfigs) && TextFormatter.isListEmpty(freeScriptConfigs)) {
            tv_not_data.setVisibility(View.VISIBLE);
        } else {
            tv_not_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        // Makes the status bar translucent over rl_back with light-mode icons.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, DEFAULT_VALUE, rl_back);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);
        if (TextFormatter.isNotBlank(title)) {
            toolbar_title.setText(title);
        } else {
            toolbar_title.setText(getResources().getString(R.string.management_configuration));
        }
        // Tapping anywhere on the toolbar closes the screen.
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (Throwable throwable) {

                }
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens only when storage permission is already held. A first tap that
                // triggers the permission request opens nothing, and the user taps again once it
                // is granted.
                if (checkStoragePermission()) {
                    try {
                        showImportAndExportPopWindow(iv_right);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        });
        // Both lists are loaded before the adapters are built, so updateEmptyView here only
        // touches the views. Each adapter starts with the same list objects the fields hold.
        multiScriptConfigs = ModeManager.getInstance().getMultipointScriptConfigs();
        freeScriptConfigs = ModeManager.getInstance().getFreeScriptConfigs();
        try {
            updateEmptyView();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        multiScriptAdapter = new MultiScriptConfigAdapter(this, multiScriptConfigs, R.layout.layout_mult_script_config_manager_item);
        lv_multi_script.setAdapter(multiScriptAdapter);
        multiScriptAdapter.setActionListener(this);

        // Both adapters share one item layout.
        freeScriptAdapter = new FreeScriptConfigAdapter(this, freeScriptConfigs, R.layout.layout_mult_script_config_manager_item);
        lv_free_script.setAdapter(freeScriptAdapter);
        freeScriptAdapter.setActionListener(new FreeScriptConfigAdapter.FreeScriptActionListener() {
            @Override
            public void onCopy(String scriptCode) {
                try {
                    // Loads the full free-script config, including its recorded task list, through
                    // the application object rather than ModeManager.
                    FreeScriptModeConfig config = AutoClickApplication.getInstance().loadFreeScriptConfig(scriptCode);
                    FreeScriptModeConfig saveScriptConfig = new FreeScriptModeConfig();
                    LogUtils.logTagged(TAG, "复制脚本 " + config.getCode());
                    saveScriptConfig.setCode(String.valueOf(new Date().getTime()));
                    saveScriptConfig.setCreateTime(new Date().getTime());
                    saveScriptConfig.setName(config.getName());
                    saveScriptConfig.setIntervals(config.getIntervals());
                    saveScriptConfig.setAntiDetectionSettings(config.isAntiDetectionSettings());
                    saveScriptConfig.setCycles(config.isCycles());
                    saveScriptConfig.setCyclesNum(config.getCyclesNum());
                    saveScriptConfig.setTimeUnitCode(config.getTimeUnitCode());
                    saveScriptConfig.setTimeUnitName(config.getTimeUnitName());
                    saveScriptConfig.setStopExeConditionCode(config.getStopExeConditionCode());
                    saveScriptConfig.setUnlimitedExe(config.isUnlimitedExe());
                    saveScriptConfig.setTotalTime(config.isTotalTime());
                    saveScriptConfig.setTotalTimeNum(config.getTotalTimeNum());
                    // The copied orientation holds only when there are no tasks. When tasks exist,
                    // it is replaced below by the device's current orientation: 1 maps to 1, and
                    // anything else maps to 2.
                    saveScriptConfig.setIsLandscape(config.getIsLandscape());
                    List<SWindowTask> sWindowTaskList = config.getsWindowTaskList();
                    if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                        try {
                            LogUtils.logTagged(TAG, "保存录制的脚本");
                            if (AutoClickApplication.getInstance().currentOrientation == 1) {
                                saveScriptConfig.setIsLandscape(1L);
                            } else {
                                saveScriptConfig.setIsLandscape(2L);
                            }
                            saveScriptConfig.setCreateTime(new Date().getTime());
                            if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                                // The step total is the number of tasks copied, matching the 1..n
                                // step numbers assigned in the loop.
                                saveScriptConfig.setTotalSteps(sWindowTaskList.size());
                            }
                            String scriptId = saveScriptConfig.getCode();
                            LogUtils.logTagged(TAG, "保存录制的脚本  成功 " + scriptId);
                            // Copies of the loaded task objects (which Sugar would save back
                            // onto the source's rows) are renumbered from 1, re-pointed to the
                            // new script id and saved as new rows under a task id of their own,
                            // their curve points too; step numbers become 1..n in list order.
                            for (int i = 0; i < sWindowTaskList.size(); i++) {
                                SWindowTask sWindowTask = JSON.parseObject(JSON.toJSONString(sWindowTaskList.get(i)), SWindowTask.class);
                                sWindowTask.setId(null);
                                sWindowTask.setTaskId(IdUtils.generateId(String.valueOf(new Date().getTime())));
                                sWindowTask.setStepNo(i + 1);
                                sWindowTask.setScriptId(scriptId);
                                sWindowTask.setCreateTime(new Date().getTime());
                                List<BezierCoordinatePoint> bcpList = sWindowTask.getBcpList();
                                // task code 111 carries bezier curve points
                                if (sWindowTask.getTaskCode() == 111 && TextFormatter.isListNotEmpty(bcpList)) {
                                    for (BezierCoordinatePoint bezierCoordinatePoint : bcpList) {
                                        bezierCoordinatePoint.setId(null);
                                        bezierCoordinatePoint.setTaskId(sWindowTask.getTaskId());
                                        // Each curve point gets a null id and the new task id, so
                                        // it is stored as a fresh row under the copy.
                                        SugarRecord.save(bezierCoordinatePoint);
                                    }
                                }
                                SugarRecord.save(sWindowTask);
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                    // The config row is saved even if the task loop stopped partway, because the
                    // inner catch swallows the error. Only the tasks saved before the failure
                    // belong to the copy.
                    saveScriptConfig.save();
                    freeScriptConfigs = ModeManager.getInstance().getFreeScriptConfigs();
                    try {
                        updateEmptyView();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    freeScriptAdapter.setData(freeScriptConfigs);
                    freeScriptAdapter.notifyDataSetChanged();
                    AutoClickApplication.getInstance().recordEvent("copy_config_multi", "copy_config_multi", "多点模式-复制配置 ", FreeScriptConfigManagerActivity.class.getName(), 1, "多点模式-复制配置");
                } catch (Throwable throwable) {
                }
            }

            @Override
            public void onPlay(String scriptCode) {
                // Mode 2 marks a free script for the player.
                ScriptConfigManagerActivity.this.playFreeScript(scriptCode, 2);
            }

            @Override
            public void onMore(View view, FreeScriptModeConfig config, int index) {
                try {
                    ScriptConfigManagerActivity.this.showFreeScriptMenu(view, config, index);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by the free-list play action. It posts the code with the given mode, records the
     * event, and closes the screen so playback runs without it.
     */
    private void playFreeScript(String scriptCode, int playMode) {
        try {
            LogUtils.logTagged(TAG, "播放脚本");
            EventBus.getDefault().post(new PlayScriptEvent(scriptCode, playMode));
            AutoClickApplication.getInstance().recordEvent("quick_play_config_free", "quick_play_config_free", "自由模式-快捷播放 ", FreeScriptConfigManagerActivity.class.getName(), 1, "自由模式-快捷播放");
            finish();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Same menu as showMultiScriptMenu, but acting on the free-script list, its adapter and
     * FreeScriptModeConfig rows.
     */
    public void showFreeScriptMenu(View view, FreeScriptModeConfig config, int index) throws Throwable {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_script_config_more_menus, null);
        View copyMenu = layout.findViewById(R.id.ll_rename);
        View delMenu = layout.findViewById(R.id.ll_del);
        delMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    // As in the multi-point menu, the list entry at the captured index goes first,
                    // then the row is deleted.
                    freeScriptConfigs.remove(index);
                    try {
                        updateEmptyView();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    freeScriptAdapter.setData(freeScriptConfigs);
                    freeScriptAdapter.notifyDataSetChanged();
                    SugarRecord.delete(config);
                    ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.del_success_str));
                    AutoClickApplication.getInstance().recordEvent("del_config_multi", "del_config_multi", "多点模式-删除配置 ", FreeScriptConfigManagerActivity.class.getName(), 1, "多点模式-删除配置 ");
                } catch (Throwable throwable) {
                }
            }
        });
        copyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    InputDialog inputDialog = new InputDialog(ScriptConfigManagerActivity.this);
                    inputDialog.setTitleText(getString(R.string.edit_configuration_name));
                    inputDialog.setInputText(config.getName());
                    inputDialog.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                inputDialog.dismiss();
                            } catch (Throwable throwable) {

                            }
                        }
                    });
                    inputDialog.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String configName = inputDialog.getInputText();
                                if (TextFormatter.isBlank(configName)) {
                                    ToastHelper.getInstance().showMessage(getString(R.string.config_name_not_null));
                                    return;
                                }
                                config.setName(configName);
                                // Saves only the renamed row, then re-reads the free list so the
                                // adapter shows the stored value.
                                config.update();
                                inputDialog.dismiss();
                                freeScriptConfigs = ModeManager.getInstance().getFreeScriptConfigs();
                                try {
                                    updateEmptyView();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                freeScriptAdapter.setData(freeScriptConfigs);
                                freeScriptAdapter.notifyDataSetChanged();
                            } catch (Throwable throwable) {

                            }
                        }
                    });
                    inputDialog.show();
                    AutoClickApplication.getInstance().recordEvent("rename_config_multi", "rename_config_multi", "多点模式-重命名配置 ", FreeScriptConfigManagerActivity.class.getName(), 1, "多点模式-重命名配置");
                } catch (Throwable throwable) {
                }
            }
        });
        int screenHeight = SystemInfoUtils.getScreenSize(this).y;
        float itemY = DisplayUtils.dpToPx(50.0F) * (5 + index);
        // near the bottom of the screen the menu is shifted up by three rows
        int positionY = itemY >= screenHeight ? DisplayUtils.dpToPx(50.0F) * 3 : 0;
        LogUtils.logTagged(TAG, "屏幕搞 " + screenHeight + " 当前view y" + itemY);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(layout)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(view, DEFAULT_VALUE, -positionY);
    }

    /**
     * Re-reads both lists and refreshes both adapters. The adapters are built in initData, so this
     * must not run before it. It is called after a successful import.
     */
    public void reloadConfigs() {
        multiScriptConfigs = ModeManager.getInstance().getMultipointScriptConfigs();
        freeScriptConfigs = ModeManager.getInstance().getFreeScriptConfigs();
        try {
            updateEmptyView();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        multiScriptAdapter.setData(multiScriptConfigs);
        multiScriptAdapter.notifyDataSetChanged();
        freeScriptAdapter.setData(freeScriptConfigs);
        freeScriptAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the import/export menu under the toolbar icon. Import calls ActionManager with mode 1
     * and no payload, and export calls it with mode 2 and the JSON text built below.
     */
    public void showImportAndExportPopWindow(View view) throws Throwable {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_mult_config_import_and_out, null);
        View importMenu = layout.findViewById(R.id.ll_import);
        View outMenu = layout.findViewById(R.id.ll_out);
        importMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dissmiss();
                    try {
                        ActionManager.getInstance().startImportExport(mActivity, getString(R.string.import_configuration), 1, type, "");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } catch (Throwable throwable) {
                }
            }
        });
        outMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
                // The top-level object holds "multiScript" and "freeScript". Each value is a JSON
                // string of an array, not a nested array, which is why getEvent reads them with
                // getString and then parseArray.
                JSONObject scriptConfigJson = new JSONObject();
                List<MultiScriptModeConfig> multiScript = ModeManager.getInstance().getMultipointScriptConfigs();
                try {
                    if (TextFormatter.isListNotEmpty(multiScript)) {
                        try {
                            List<MultiPoint> clickPointList = null;
                            for (MultiScriptModeConfig config : multiScript) {
                                try {
                                    LogUtils.logTagged(TAG, "根据脚本id 查询配置的点击的点的集合" + config.getCode());
                                    // Reads the points stored for each script by its code, so the
                                    // exported configs carry their points.
                                    clickPointList = SugarRecord.find(MultiPoint.class, "script_Id  = ? ", config.getCode());
                                } catch (Throwable throwable) {

                                }
                                if (TextFormatter.isListNotEmpty(clickPointList)) {
                                    // Points are attached only when the query returns some, so a
                                    // script with none is exported without them.
                                    config.setMultiPointList(clickPointList);
                                }
                            }
                        } catch (Throwable throwable) {

                        }
                        scriptConfigJson.put("multiScript", JSON.toJSONString(multiScript));
                    }
                } catch (Throwable throwable) {
                }

                List<FreeScriptModeConfig> freeScript = ModeManager.getInstance().getFreeScriptConfigs();
                try {
                    if (TextFormatter.isListNotEmpty(freeScript)) {
                        for (FreeScriptModeConfig freeScriptModeConfig : freeScript) {
                            try {
                                // Each free script is reloaded in full, and its recorded task list
                                // is attached to the exported object.
                                FreeScriptModeConfig config = AutoClickApplication.getInstance().loadFreeScriptConfig(freeScriptModeConfig.getCode());
                                if (TextFormatter.isNotNull(freeScriptModeConfig)) {
                                    freeScriptModeConfig.setsWindowTaskList(config.getsWindowTaskList());
                                }
                            } catch (Throwable throwable) {
                            }
                        }
                        scriptConfigJson.put("freeScript", JSON.toJSONString(freeScript));
                    }
                } catch (Throwable throwable) {
                }
                // If both lists are empty, nothing is handed to ActionManager and the user gets
                // the no-configuration message.
                if (TextFormatter.isListNotEmpty(multiScript) || TextFormatter.isListNotEmpty(freeScript)) {
                    try {
                        ActionManager.getInstance().startImportExport(mActivity, getString(R.string.export_configuration), 2, type, scriptConfigJson.toJSONString());
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else {
                    ToastHelper.getInstance().showMessage(getString(R.string.no_configuration));
                }
            }
        });
        SystemInfoUtils.getScreenSize(this);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(layout)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(view);

    }

    /**
     * Returns true at once when the storage group is already granted. Otherwise it starts an
     * asynchronous request and returns the current field, which the callbacks update only later.
     */
    public boolean checkStoragePermission() {
        if (XXPermissions.isGranted(mActivity, Permission.Group.STORAGE)) {
            storageGranted = true;

        } else {
            XXPermissions.with(mActivity)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Any grant, full or partial, counts as granted.
                            if (all) {
                                storageGranted = true;
                            } else {
                                storageGranted = true;
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial also opens the app's permission settings screen
                            // through XXPermissions.
                            if (never) {
                                storageGranted = false;
                                XXPermissions.startPermissionActivity(mActivity, permissions);
                            } else {
                                storageGranted = false;
                            }

                        }
                    });
        }
        return storageGranted;
    }

    /**
     * Reuses a single dialog: creates it on first call, replaces its text, and calls show only
     * when it is not already visible.
     */
    public void showImportingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingText(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showResultDelayed(boolean isImport, boolean isSuccess, String message) {
        try {
            // The result waits 1000 ms before it is handled. The Handler is bound to the calling
            // thread's looper, which is the main thread when this is called from getEvent.
            new Handler().postDelayed(() -> dismissDialogAndShowResult(isImport, isSuccess, message), 1000);
        } catch (Throwable throwable) {
            // If posting throws, the dialog is closed and the result shown straight away instead.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    showResultToast(isImport, isSuccess, message);
                }
            } catch (Throwable throwable2) {
            }
        }
    }

    /**
     * Only import results lead to anything. A success shows the icon toast and reloads both lists,
     * while a failure shows the plain message.
     */
    private void showResultToast(boolean isImport, boolean isSuccess, String message) {
        if (isImport) {
            if (isSuccess) {
                ToastHelper.getInstance().showIcon(R.drawable.success_icon, message);
                try {
                    reloadConfigs();
                } catch (Throwable throwable) {

                }
            } else {
                ToastHelper.getInstance().showMessage(message);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(ScriptJsonEvent event) {
        if (TextFormatter.isNotNull(event)) {
            String scriptJson = event.getScriptJson();
            showImportingDialog(getString(R.string.importing_config_str));
            if (TextFormatter.isNotBlank(scriptJson)) {
                LogUtils.logTagged(TAG, "导入脚本数据");
                JSONObject jsonObject = null;
                try {
                    // Text that is not a JSON object (plain text, or the array that
                    // FreeScriptConfigManagerActivity exports) is refused like an empty file.
                    jsonObject = JSON.parseObject(scriptJson);
                } catch (Throwable throwable) {
                }
                if (TextFormatter.isNotNull(jsonObject)) {
                    // Each key holds the JSON array text written by the export menu. A missing key
                    // reads as null and counts as blank.
                    String multiScriptConfig = jsonObject.getString("multiScript");
                    String freeScriptConfig = jsonObject.getString("freeScript");
                    if (TextFormatter.isNotBlank(multiScriptConfig)) {
                        importMultiScripts(multiScriptConfig);
                    }
                    if (TextFormatter.isNotBlank(freeScriptConfig)) {
                        importFreeScripts(freeScriptConfig);
                    }
                    // An object with neither section is reported as a failed import.
                    if (TextFormatter.isBlank(multiScriptConfig) && TextFormatter.isBlank(freeScriptConfig)) {
                        showResultDelayed(true, false, getString(R.string.import_failed));
                    }
                } else {
                    showResultDelayed(true, false, getString(R.string.import_failed));
                }
            } else {
                showResultDelayed(true, false, getString(R.string.import_failed));
            }
        }
    }

    private void importMultiScripts(String multiScriptConfig) {
        try {
            LogUtils.logTagged(TAG, "多点模式-导入脚本数据 " + multiScriptConfig);
            // Parses the text into configs. Text that is not a JSON array throws here and is
            // reported as a failure. An empty array imports nothing and still reports success.
            List<MultiScriptModeConfig> multiScriptConfigs = JSON.parseArray(multiScriptConfig, MultiScriptModeConfig.class);
            if (TextFormatter.isListNotEmpty(multiScriptConfigs)) {
                for (MultiScriptModeConfig multiScriptModeConfig : multiScriptConfigs) {
                    try {
                        // The database ids in the file are those of the exporting device: saved
                        // as new rows, they overwrite no other script of this one.
                        multiScriptModeConfig.setId(null);
                        // An entry with no point list throws at this loop, and that entry alone is
                        // skipped by the per-entry catch.
                        for (MultiPoint multiPoint : multiScriptModeConfig.getMultiPointList()) {
                            multiPoint.setId(null);
                        }
                        AutoClickApplication.getInstance().setMultiScriptConfig(multiScriptModeConfig);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            // Success is reported once the array has parsed, even if some entries were skipped
            // along the way.
            showResultDelayed(true, true, getString(R.string.import_config_success));
        }
        catch (Throwable e){
            showResultDelayed(true, false, getString(R.string.import_failed));

        }
    }

    private void importFreeScripts(String freeScriptConfig) {
        LogUtils.logTagged(TAG, "自由模式-导入脚本数据 " + freeScriptConfig);
        try {
            // Same shape as importMultiScripts: each parsed entry is handed to the application's
            // importFreeScriptConfig. An entry that fails is skipped, and success is reported once
            // the array parses.
            List<FreeScriptModeConfig> freeScriptModeConfigs = JSON.parseArray(freeScriptConfig, FreeScriptModeConfig.class);
            if (TextFormatter.isListNotEmpty(freeScriptModeConfigs)) {
                for (FreeScriptModeConfig multiScriptModeConfig : freeScriptModeConfigs) {
                    try {
                        AutoClickApplication.getInstance().importFreeScriptConfig(multiScriptModeConfig);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            showResultDelayed(true, true, getString(R.string.import_config_success));
        }
        catch (Throwable throwable){
            showResultDelayed(true, false, getString(R.string.import_failed));
        }
    }
}
