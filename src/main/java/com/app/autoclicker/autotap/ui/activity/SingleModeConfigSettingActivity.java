/*
 * Lets the user edit the single-point mode settings: the tap interval and its time unit, the stop
 * condition (unlimited, total time or cycle count), the total run time, the cycle count and an
 * anti-detection flag. initData makes a JSON round-trip copy of the application's single-point
 * config, fills the views from it, and then calls setClickListeners. Clicks on a stop condition or
 * on anti-detection change the copy at once. The interval, cycles, time unit and total time are
 * held in views or fields and are written onto the copy only when the toolbar is tapped, which
 * hands the copy to the application and closes the page.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.SinglePointModeConfig;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.dialog.BaseDialog;
import com.app.autoclicker.autotap.ui.dialog.TimePickerDialogs;
import com.app.autoclicker.autotap.utils.DateUtils2;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.a;

import java.util.List;

/**
 * 单点模式配置设置
 */
public class SingleModeConfigSettingActivity extends BaseActivity {

    /**
     * Bound by the view binding class rather than by findViewById; initData uses rl_back for the
     * status bar setup.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * The whole toolbar layout acts as the save button: its click handler validates the inputs,
     * stores the edited copy and finishes the page.
     */
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    // 标题
    String title = "";

    /**
     * These views are looked up with findViewById in initData, so they stay null until it runs;
     * the click listeners read them afterwards.
     */
    EditText intervalsInput;
    View updateTimeUnitLayout;
    View antiDetectionLayout;
    TextView timeUnitNameText;
    ImageView timeUnitIcon;
    ImageView unlimitedExeIcon;
    TextView unlimitedExeTitle;
    ImageView totalTimeIcon;
    TextView totalTimeTitle;
    TextView totalTimeText;
    ImageView cyclesIcon;
    TextView cyclesTitle;
    EditText cyclesInput;
    ImageView antiDetectionIcon;

    // 时间单位
    String timeUnitLabel = "毫秒";
    // 时间单位编码
    int timeUnitCode = 1;
    // 脚本执行总时间 默认5分钟 单位是秒
    long totalTimeSeconds = 300L;
    /**
     * The page's editable copy of the application's config; it is null until initData parses it.
     */
    SinglePointModeConfig config = null;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) throws Exception {
        // Makes the status bar translucent over rl_back with zero alpha and switches it to dark
        // status bar icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_back);
        StatusBarUtil.setLightMode(this);
        // A missing or blank title extra falls back to the default title string resource.
        title = getIntent().getStringExtra("title");
        if (TextFormatter.isNotBlank(title)) {
            toolbar_title.setText(title);
        } else {
            toolbar_title.setText(getResources().getString(R.string.single_mode_config_setting_str));
        }
        try {
            // 编辑副本，保存时才替换应用中的配置
            config = JSON.parseObject(JSON.toJSONString(AutoClickApplication.getInstance().getSinglePointConfig()), SinglePointModeConfig.class);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        intervalsInput = findViewById(R.id.et_intervals);
        // 修改时间单位
        updateTimeUnitLayout = findViewById(R.id.ll_update_time_unit);
        antiDetectionLayout = findViewById(R.id.ll_anti_detection_settings);

        // 时间单位名称
        timeUnitNameText = findViewById(R.id.tv_time_unit_name);
        // 时间单位图标
        timeUnitIcon = findViewById(R.id.iv_time_unit);
        unlimitedExeIcon = findViewById(R.id.iv_unlimited_exe);
        unlimitedExeTitle = findViewById(R.id.tv_unlimited_exe_title);
        totalTimeIcon = findViewById(R.id.iv_total_time);
        totalTimeTitle = findViewById(R.id.tv_total_time_title);
        totalTimeText = findViewById(R.id.tv_total_time_num);
        cyclesIcon = findViewById(R.id.iv_cycles);
        cyclesTitle = findViewById(R.id.tv_tv_cycles_title);
        cyclesInput = findViewById(R.id.et_cycles);
        antiDetectionIcon = findViewById(R.id.iv_anti_detection_settings);

        // 时间单位选择器
        Spinner spinner = findViewById(R.id.achievement_spinner_acs);
        // Spinner position i maps to time unit code i + 1, so this list's order must match the
        // codes stored in the config; position 0 is code 1, the unit the save check limits to
        // above 40.
        final List<String> timeUnitNames = ModeManager.getInstance().getTimeUnitNames();
        // 使用原生的Adapter
        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The listener is attached before setSelection below, so when the spinner reports that
        // selection, the listener writes the same code and name back into the fields.
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(
                            AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Styling sits in its own try so that a null or non-text view cannot
                            // stop the selection from being stored in the block below.
                            TextView tvText = (TextView) view;
                            // 修改字体颜色
                            tvText.setTextColor(getResources().getColor(R.color.color_666666));
                            tvText.setTextSize(16);
                        } catch (Throwable e2) {
                        }
                        try {
                            String currentTimeUnitName = (String) timeUnitNames.get(position);
                            LogUtils.logTagged(a_4, "间隔时间单位 " + currentTimeUnitName + " position " + position);
                            timeUnitCode = position + 1;
                            timeUnitLabel = currentTimeUnitName;
                        } catch (Throwable e2) {
                        }
                    }

                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }
                });

        // Every view is filled from the copy, so the field defaults above only matter until these
        // assignments run.
        long intervals = config.getIntervals();
        long stopExeConditionCode = config.getStopExeConditionCode();
        long cyclesNum = config.getCyclesNum();

        boolean antiDetectionSettings = config.isAntiDetectionSettings();
        totalTimeSeconds = config.getTotalTimeNum();

        timeUnitCode = config.getTimeUnitCode();
        timeUnitLabel = config.getTimeUnitName();

        // This is the inverse of the listener's position + 1; for example, a stored code of 3
        // selects position 2.
        spinner.setSelection(timeUnitCode - 1);

        intervalsInput.setText(String.valueOf(intervals));
        cyclesInput.setText(String.valueOf(cyclesNum));

        // Total time is kept in seconds but formatted from milliseconds, so the default 300
        // seconds is passed as 300000 ms; zero or a negative value shows a zeroed clock instead.
        if (totalTimeSeconds > 0) {
            long totalTimeMills = totalTimeSeconds * 1000;
            String totalTimeStr = DateUtils2.formatDuration(totalTimeMills);
            totalTimeText.setText(totalTimeStr);
        } else {
            totalTimeText.setText("00:00:00");
        }

        // The two check drawables mark on and off; the anti-detection toggle later swaps between
        // the same pair.
        if (antiDetectionSettings) {
            antiDetectionIcon.setImageDrawable(g_3.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
        } else {
            antiDetectionIcon.setImageDrawable(g_3.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_000));
        }

        updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, stopExeConditionCode);

        // Listeners are attached last, after the fields already hold the config's values.
        setClickListeners();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) throws Exception {
        // Sets the gray status bar colour and returns the layout id used for this page.
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray), 0);
        return R.layout.activity_single_mode_config_setting;
    }

    /**
     * Nothing is injected for this page.
     */
    @Override
    public void setupActivityComponent(@NonNull com.calrono.jess.arms.di.component.AppComponent component) {
    }

    // 更新模式图标
    private void updateModeIcons(ImageView unlimitedExeIcon, ImageView totalTimeIcon, ImageView cyclesIcon, long stopExeConditionCode) {
        // Codes 1, 2 and 3 select unlimited, total time and cycles respectively; any other code
        // leaves all three icons as they are.
        if (1L == stopExeConditionCode) {
            unlimitedExeIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_selected));
            totalTimeIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_not_selected));
            cyclesIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_not_selected));
        } else if (2L == stopExeConditionCode) {
            unlimitedExeIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_not_selected));
            totalTimeIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_selected));
            cyclesIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_not_selected));
        } else if (3L == stopExeConditionCode) {
            unlimitedExeIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_not_selected));
            totalTimeIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_not_selected));
            cyclesIcon.setImageDrawable(g_3.getDrawable(R.drawable.ic_button_selected));
        }
    }

    // 设置点击监听器
    private void setClickListeners() {
        // 配置总时间选择事件
        totalTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The picker opens at the currently held total, for example 300 seconds passed
                    // as 300000 ms.
                    String f = DateUtils2.formatDuration(totalTimeSeconds * 1000);
                    TimePickerDialogs.TimePickerBuilder timePickerDialog = new TimePickerDialogs.TimePickerBuilder(g_3)
                            .setTitleText(getString(R.string.time_title))
                            .setConfirmText(getString(R.string.replay_task_success_ok_str))
                            .setCancelText(getString(R.string.cancel_text)).setTime(f);

                    timePickerDialog.setListener(new TimePickerDialogs.OnTimeSelectedListener() {
                        @Override
                        public void onCancel(BaseDialog d) {
                            LogUtils.logTagged(a_4, "取消了");
                        }

                        @Override
                        public void onTimeSelected(BaseDialog d, int hours, int minutes, int seconds) {
                            try {
                                // The sum is computed in int and then widened; 1 h 2 min 3 s gives
                                // 3600 + 120 + 3 = 3723 seconds. Only the field and the label
                                // change here; the copy receives the value on save.
                                totalTimeSeconds = hours * 60 * 60 + minutes * 60 + seconds;
                                long totalTimeMills = totalTimeSeconds * 1000;
                                String totalTimeStr = DateUtils2.formatDuration(totalTimeMills);
                                LogUtils.logTagged(a_4, "时间戳：" + totalTimeStr);
                                totalTimeText.setText(totalTimeStr);
                            } catch (Throwable e) {
                            }
                        }
                    }).show();
                } catch (Throwable e) {
                }

            }
        });

        // 配置单点模式的执行模式
        unlimitedExeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the title of each option set the same code, so a tap on either one
                // selects it; the copy's code changes immediately, not on save.
                try {
                    config.setStopExeConditionCode(1L);
                    updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, 1L);
                } catch (Throwable e) {
                }
            }
        });
        unlimitedExeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    config.setStopExeConditionCode(1L);
                    updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, 1L);
                } catch (Throwable e) {
                }
            }
        });

        totalTimeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    config.setStopExeConditionCode(2L);
                    updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, 2L);
                } catch (Throwable e) {
                }
            }
        });
        totalTimeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    config.setStopExeConditionCode(2L);
                    updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, 2L);
                } catch (Throwable e) {
                }
            }
        });

        cyclesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Code 3 is the only stop condition for which the save handler reads the
                    // cycles input.
                    config.setStopExeConditionCode(3L);
                    updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, 3L);
                } catch (Throwable e) {
                }
            }
        });
        cyclesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    config.setStopExeConditionCode(3L);
                    updateModeIcons(unlimitedExeIcon, totalTimeIcon, cyclesIcon, 3L);
                } catch (Throwable e) {
                }
            }
        });

        // 是否启用反检测设置
        antiDetectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The toggle reads and flips the flag on the page's copy, so the icon always
                    // matches it.
                    boolean antiDetectionSettings = config.isAntiDetectionSettings();
                    if (antiDetectionSettings) {
                        antiDetectionIcon.setImageDrawable(g_3.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_000));
                        config.setAntiDetectionSettings(false);
                    } else {
                        antiDetectionIcon.setImageDrawable(g_3.getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
                        config.setAntiDetectionSettings(true);
                    }
                    // The value read before the flip is negated here, so the log shows the new
                    // state.
                    LogUtils.logTagged(a_4, "是否启用反检测设置 " + !antiDetectionSettings);
                } catch (Throwable e) {
                }
            }
        });

        // 保存配置
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // 合法性判断时间单位的设置
                    String intervalsStr = intervalsInput.getText().toString().trim();
                    if (TextFormatter.isNotBlank(intervalsStr)) {
                        try {
                            // Only the first unit code is bounded: with code 1, an interval of 40
                            // shows a toast and keeps the page open, while 41 passes. Text that
                            // Integer.valueOf cannot parse skips this check and falls through to
                            // Long.parseLong.
                            if (timeUnitCode == 1 && Integer.valueOf(intervalsStr) <= 40) {
                                LogUtils.logInfo("rl_toolbar 数值不合法 ");
                                ToastHelper.getInstance().showMessage(getResources().getString(R.string.click_interval_description_2));
                                return;
                            }
                        } catch (Throwable e) {
                        }
                        // If the text is not a number, Long.parseLong throws, the outer catch
                        // swallows the exception, and nothing is saved and the page stays open.
                        long intervals = Long.parseLong(intervalsStr);
                        config.setIntervals(intervals);
                    }
                    long stopExeConditionCode = config.getStopExeConditionCode();

                    // For stop conditions other than 3, the copy keeps its earlier cycle count
                    // whatever the input shows.
                    if (3L == stopExeConditionCode) {
                        String cyclesStr = cyclesInput.getText().toString().trim();
                        if (TextFormatter.isNotBlank(cyclesStr)) {
                            long cyclesNum = Long.parseLong(cyclesStr);
                            config.setCyclesNum(cyclesNum);
                        }
                    }
                    // Time unit and total time are written whatever stop condition is chosen.
                    config.setTimeUnitCode(timeUnitCode);
                    config.setTimeUnitName(timeUnitLabel);
                    config.setTotalTimeNum(totalTimeSeconds);

                    if (TextFormatter.isNotNull(config)) {
                        try {
                            // Replaces the application's config with this copy; if this throws,
                            // the error is printed but the page still closes.
                            AutoClickApplication.getInstance().setSinglePointConfig(config);
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    }
                    try {
                        com.calrono.jess.arms.utils.g.A(SingleModeConfigSettingActivity.this, rl_toolbar);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    finish();
                } catch (Throwable e) {
                }
            }
        });

    }
}
