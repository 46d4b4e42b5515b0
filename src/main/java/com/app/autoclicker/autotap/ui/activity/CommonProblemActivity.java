/*
 * Shows one of three help sections, chosen by the integer "type" intent extra, under a title from
 * the optional "title" extra. The views come from the ButterKnife binding class. The back icon
 * just closes the screen. The start button posts a TabEvent on the EventBus before closing, so a
 * subscriber elsewhere can react as this screen goes away. The sections are toggled only once, in
 * initData; nothing changes them later.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.TabEvent;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.a;
import com.calrono.jess.arms.utils.q;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CommonProblemActivity extends BaseActivity {

    @BindView(R.id.ll_common_problem)
    LinearLayout ll_common_problem;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_start_auth)
    TextView tv_start_auth;

    @BindView(R.id.ll_recording_task)
    LinearLayout ll_recording_task;

    @BindView(R.id.ll_cyclic_problem)
    LinearLayout ll_cyclic_problem;


    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        // An alpha of 0 makes the status bar fully transparent, and rl_toolbar is offset so its
        // content is not drawn under the bar. Light mode switches the status-bar icons to dark for
        // the light background.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_toolbar);
        StatusBarUtil.setLightMode(this);

        // A missing extra gives type 0, which shows the common-problem section.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        // The toolbar text is replaced only when the check on the title passes. Otherwise the text
        // from the layout stays.
        if (q.o(title)) {
            toolbar_title.setText(title);
        }

        // Only 0, 1 and 2 are handled, each showing exactly one section. Any other value changes
        // no visibility, so all three keep whatever the layout declares.
        if (type == 0) {
            ll_common_problem.setVisibility(View.VISIBLE);
            ll_recording_task.setVisibility(View.GONE);
            ll_cyclic_problem.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_common_problem.setVisibility(View.GONE);
            ll_recording_task.setVisibility(View.VISIBLE);
            ll_cyclic_problem.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_common_problem.setVisibility(View.GONE);
            ll_recording_task.setVisibility(View.GONE);
            ll_cyclic_problem.setVisibility(View.VISIBLE);
        }

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_start_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority tab (index 1) is posted before finishing so the receiving screen
                // switches tab as this one closes.
                EventBus.getDefault().post(new TabEvent(1));
                finish();
            }
        });
    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {
        // Tints the status bar bg_gray with alpha 0 before the layout id is handed back.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_gray), 0);
        return R.layout.activity_common_problem;
    }

    /**
     * Filled in initData(); the defaults only hold until then.
     */
    String title;
    int type = 0;

    @Override
    public void setupActivityComponent(@NonNull @NotNull com.calrono.jess.arms.di.component.AppComponent appComponent) {

    }
}
