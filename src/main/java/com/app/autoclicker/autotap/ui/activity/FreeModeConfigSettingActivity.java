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
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.a;
import com.calrono.jess.arms.utils.g;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Edits free-mode defaults: click interval, its time unit, and sliding duration.
 */
public class FreeModeConfigSettingActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    String title = "";
    @BindView(R.id.et_sliding_duration)
    EditText et_sliding_duration;
    @BindView(R.id.et_intervals)
    EditText et_intervals;


    @Override
    public void e(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_back);
        StatusBarUtil.setLightMode(this);

        title = getIntent().getStringExtra("title");
        if (TextFormatter.isNotBlank(title)) {
            toolbar_title.setText(title);
        } else {
            toolbar_title.setText(getResources().getString(R.string.free_model_setting_str));
        }


        //点击间隔 滑动时长 时间单位 3个数据
        intervalMillis = ModeManager.getInstance().getFreeDefaultIntervals();
        slidingDurationMillis = ModeManager.getInstance().getFreeDefaultSlidingDuration();
        intervalUnitPosition = ModeManager.getInstance().getFreeDefaultTimeUnitCode();
        et_intervals.setText(String.valueOf(intervalMillis));
        et_sliding_duration.setText(String.valueOf(slidingDurationMillis));


        // 获取Spinner控件
        Spinner spinner = (Spinner) findViewById(R.id.achievement_spinner_acs);
        List<String> units = ModeManager.getInstance().getTimeUnitNames();
        // 创建一个ArrayAdapter，将数据源连接到Spinner上
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        // 指定下拉列表的布局
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器设置到Spinner上
        spinner.setAdapter(adapter);
        // 设置Spinner的选择监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    TextView selectedText = (TextView) view;
                    selectedText.setTextColor(getResources().getColor(R.color.color_666666));
                    selectedText.setTextSize(16);
                    // 当选项被选择时执行的代码
                    String selectedItem = units.get(position);
                    LogUtils.logTagged(a_4, "间隔时间单位 " + selectedItem + " position " + position);

                    // Unit codes are 1-based while spinner positions are 0-based; position 0 gives
                    // code 1.
                    intervalUnitPosition = position + 1;
                    intervalUnit = selectedItem;
                } catch (Throwable throwable) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 当没有选项被选择时执行的代码
            }
        });
        // 设置Spinner的默认选项
        spinner.setSelection(intervalUnitPosition - 1);

        // The toolbar acts as the save button.
        rl_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String intervalTimesValue = et_intervals.getText().toString().trim();
                    if (TextFormatter.isNotBlank(intervalTimesValue)) {
                        try {
                            // Under code 1 an interval of 40 or less is rejected, e.g. 40 fails,
                            // 41 passes; other units skip the check.
                            if(intervalUnitPosition == 1
                                    &&  Integer.valueOf(intervalTimesValue) <= 40){
                                LogUtils.logInfo("rl_toolbar 数值不合法 ");
                                //点击间隔应设置为40毫秒以上。
                                ToastHelper.getInstance().showMessage(getResources().getString(R.string.click_interval_description_2));
                                return;
                            }
                        }catch(Throwable throwable){}
                        // Long.parseLong throws on non-numeric text; the outer catch then drops
                        // the save and the screen stays open.
                        ModeManager.getInstance().setFreeDefaultIntervals(Long.parseLong(intervalTimesValue));
                    }
                    // The unit code is saved even when the interval field is blank.
                    ModeManager.getInstance().setFreeDefaultTimeUnitCode(intervalUnitPosition);

                    String slidingValue = et_sliding_duration.getText().toString().trim();
                    if (TextFormatter.isNotBlank(slidingValue)) {
                        ModeManager.getInstance().setFreeDefaultSlidingDuration(Long.parseLong(slidingValue));
                    }
                    // Sliding unit is always stored as code 1 whatever the user chose.
                    ModeManager.getInstance().setFreeDefaultSlidingUnitCode(1);

                try {
                    // Failure here is only logged so finish still runs.
                    g.A(FreeModeConfigSettingActivity.this, rl_toolbar);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                finish();
                } catch (Throwable throwable) {

                }
            }
        });
    }

    @Override
    public int i(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray), 0);
        return R.layout.activity_free_mode_config_setting;
    }


    @Override
    public void k(@NonNull @NotNull a appComponent) {

    }

    long slidingDurationMillis = 500L;
    long intervalMillis = 100L;
    int intervalUnitPosition = 1;
    String intervalUnit = "毫秒";
}
