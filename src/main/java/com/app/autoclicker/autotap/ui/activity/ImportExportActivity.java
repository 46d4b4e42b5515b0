package com.app.autoclicker.autotap.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.ScriptJsonEvent;
import com.app.autoclicker.autotap.ui.adpater.ScriptFileAdapter;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.utils.FileUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists saved configuration files for import (type 1) or saves the given scriptJson as a new file
 * (type 2). Any other type shows the list empty and does not load it.
 */
public class ImportExportActivity extends BaseActivity {

    String title = "";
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
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.et_script_name)
    EditText et_script_name;
    @BindView(R.id.tv_save)
    TextView tv_save;

    int type;
    int scriptType;
    String scriptJson;

    ArrayList<String> scriptNames;
    ScriptFileAdapter adapter;
    LoadingDialog progressDialog;

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setColor(ImportExportActivity.this, getColor(R.color.bg_gray), 0);
        return R.layout.activity_import_export;
    }

    @Override
    public void setupActivityComponent(@NonNull @org.jetbrains.annotations.NotNull final AppComponent appComponent) {

    }


    /**
     * refreshScriptList and loadScriptListSafely behave the same: both reload and log any failure.
     */
    private void refreshScriptList() {
        try {
            loadScriptList();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns null if listing fails, and the caller treats null the same as an empty list.
     */
    private ArrayList<String> readScriptNames(Context context, File dir) {

        ArrayList<String> scriptFileNames = null;
        try {
            scriptFileNames = FileUtils.listFileNames(dir);

        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        return scriptFileNames;
    }


    /**
     * Reads the config directory, shows its path, and switches between the list and the empty-data
     * view. This must run after the adapter is created in initData, because it calls adapter.setData.
     */
    private void loadScriptList() throws Throwable {
        String configPath = null;

        try {
            configPath = FileUtils.getConfigDir(g_3);

            if (TextFormatter.isNotBlank(configPath)) {
                tv_path.setText("配置路径:\n" + configPath);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // If getConfigDir threw, configPath is still null here, and new File(null) throws
        // NullPointerException. That exception propagates to the callers' catch blocks.
        File configDir = new File(configPath);
        scriptNames = readScriptNames(g_3, configDir);


        if (TextFormatter.isListNotEmpty(scriptNames)) {
            lv_script.setVisibility(View.VISIBLE);
            tv_not_data.setVisibility(View.GONE);
        } else {
            lv_script.setVisibility(View.GONE);
            tv_not_data.setVisibility(View.VISIBLE);
        }
        adapter.setData(scriptNames);
        adapter.notifyDataSetChanged();
    }


    private void loadScriptListSafely() {
        try {
            loadScriptList();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_back);
        StatusBarUtil.setLightMode(this);
        title = getIntent().getStringExtra("title");
        scriptJson = getIntent().getStringExtra("scriptJson");
        type = getIntent().getIntExtra("type", 0);
        scriptType = getIntent().getIntExtra("scriptType", 1);
        // scriptNames is still null at this point; loadScriptList fills it in just below.
        adapter = new ScriptFileAdapter(g_3, scriptNames, R.layout.layout_import_export_script_file_list_item);
        lv_script.setAdapter(adapter);
        if (TextFormatter.isNotBlank(title)) {
            toolbar_title.setText(title);
        } else {
            toolbar_title.setText(getResources().getString(R.string.management_configuration));

        }
        if (type == 1) {
            ll_save.setVisibility(View.GONE);
            loadScriptListSafely();
        } else if (type == 2) {
            ll_save.setVisibility(View.VISIBLE);
            refreshScriptList();
        }

        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        lv_script.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only in import mode does a tap load a file. Its single line of JSON is posted on
                // EventBus and the screen closes, but a blank file is ignored.
                if (type == 1) {
                    if (TextFormatter.isListNotEmpty(scriptNames)) {
                        String name = scriptNames.get(i);
                        String json = FileUtils.readConfigLine(g_3, name);

                        LogUtils.logTagged(TAG, "导入配置 name  " + name + " " + json);

                        if (TextFormatter.isNotBlank(json)) {
                            EventBus.getDefault().post(new ScriptJsonEvent(json));
                            finish();
                        }
                    }

                }

            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before the blank check. ".txt" is appended to form the file
                // name, so "abc" is saved as abc.txt.
                String name = et_script_name.getText().toString().trim();
                if (TextFormatter.isBlank(name)) {
                    ToastHelper.getInstance().showMessage(getString(R.string.config_name_not_null));
                    return;
                }

                // When scriptJson is blank, nothing happens and no message is shown.
                if (TextFormatter.isNotBlank(scriptJson)) {
                    showProgress("配置导出中...");
                    LogUtils.logTagged(TAG, "保存脚本 " + scriptJson);
                    try {
                        boolean isSuccess = FileUtils.writeConfigFile(g_3, name + ".txt", scriptJson);

                        if (isSuccess) {
                            showExportResult(true, true, getString(R.string.exported_successfully_str));
                        } else {
                            showExportResult(true, false, getString(R.string.exported_fial_str));
                        }

                    } catch (Throwable throwable) {
                        showExportResult(true, false, getString(R.string.exported_fial_str));
                    }

                }
            }
        });
    }

    /**
     * The result is shown only if the dialog is still up. If it was already dismissed, the toast
     * and the list reload are skipped.
     */
    private void dismissProgressAndNotify(boolean isShow, boolean isSucceed, String msg) {

        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    showResultMessage(isShow, isSucceed, msg);
                }
            }
        } catch (Throwable throwable) {

        }


    }

    /**
     * After a successful save the list is reloaded so the new file appears; a failure only shows
     * the message.
     */
    private void showResultMessage(boolean isShow, boolean isSucceed, String msg) {
        if (isShow) {
            if (isSucceed) {
                ToastHelper.getInstance().showIcon(R.drawable.success_icon, msg);

                try {
                    loadScriptList();
                } catch (Throwable throwable) {

                }
            } else {
                ToastHelper.getInstance().showMessage(msg);
            }
        }
    }

    /**
     * The dialog is kept visible for 1 s before the result is shown. If posting fails, the same
     * steps run at once.
     */
    public void showExportResult(boolean isShow, boolean isSucceed, String msg) {
        try {
            new Handler().postDelayed(() -> dismissProgressAndNotify(isShow, isSucceed, msg), 1000);
        } catch (Throwable throwable) {
            try {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        showResultMessage(isShow, isSucceed, msg);
                    }
                }
            } catch (Throwable th) {

            }

        }
    }

    /**
     * One dialog is reused for every export; only its text changes, and show is skipped if it is
     * already visible.
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setLoadingText(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
