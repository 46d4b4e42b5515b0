package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;
import com.calrono.jess.arms.utils.g;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MultiModeConfigSettingActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    String titleText = "";
    String timeUnit = "毫秒";
    int unitIndex = 1;
    long intervalValue = 100;
    EditText intervalInput;



    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_back);
        StatusBarUtil.setLightMode(this);

        titleText = getIntent().getStringExtra("title");
        if (TextFormatter.isNotBlank(titleText)) {
            toolbar_title.setText(titleText);
        } else {
            toolbar_title.setText(this.getResources().getString(R.string.multipoint_mode_settings));
        }
        intervalValue = ModeManager.getInstance().getMultipointDefaultIntervals();
        unitIndex = ModeManager.getInstance().getMultipointDefaultTimeUnitCode();

        intervalInput = findViewById(R.id.et_intervals);
        intervalInput.setText(String.valueOf(intervalValue));

        Spinner spinner = (Spinner) findViewById(R.id.achievement_spinner_acs);
        final List<String> timeUnitNames = ModeManager.getInstance().getTimeUnitNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeUnitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    TextView m = (TextView)view;
                    m.setTextColor(getResources().getColor(R.color.color_666666));
                    m.setTextSize(16);

                    String selectedUnitName = timeUnitNames.get(i);
                    LogUtils.logTagged(TAG,"间隔时间单位 "+selectedUnitName + " position " +i);
                    unitIndex = i+1;
                    timeUnit = selectedUnitName;

                } catch (Throwable e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner.setSelection(unitIndex - 1);

        rl_toolbar.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String intervalsStr = intervalInput.getText().toString().trim();
                    LogUtils.logInfo("rl_toolbar intervalsStr " + intervalsStr);

                    if (TextFormatter.isNotBlank(intervalsStr) ) {
                        try {
                            // with the first time unit, intervals of 40 or less are rejected
                            if ( unitIndex == 1 && Integer.valueOf(intervalsStr)<=40 ) {
                                LogUtils.logInfo("rl_toolbar 数值不合法 ");
                                ToastHelper.getInstance().showMessage(MultiModeConfigSettingActivity.this.getResources().getString(R.string.click_interval_description_2));
                                return;
                            }
                        } catch (Throwable e) {}

                        try {
                            ModeManager.getInstance().setMultipointDefaultIntervals(Long.parseLong(intervalsStr));
                        } catch (Throwable e) {
                            // too long or not a number: nothing is saved and the screen stays open
                            return;
                        }
                    }

                    ModeManager.getInstance().setMultipointDefaultTimeUnitCode(unitIndex);

                    try {
                        g.A(MultiModeConfigSettingActivity.this, rl_toolbar);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    finish();
                }
        });


    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle arg0) throws Exception {
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray), 0);
        return R.layout.activity_multi_mode_config_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {

    }
}
