/*
 * Builds the tutorials tab. Four rows each record an analytics event. Three of them then open a
 * tutorial through ActionManager.openTutorial with an index and a title, while the authorization
 * row posts a TabEvent on EventBus for whichever subscriber switches tabs. A SwitchMoreWallet
 * handler records a tab-view event only when position 1 is selected. The listeners use the
 * @BindView fields, so those views have to be bound before the listener code runs.
 */
package com.app.autoclicker.autotap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.SwitchMoreWallet;
import com.app.autoclicker.autotap.entity.TabEvent;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.calrono.jess.arms.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TutorialsFragment extends BaseFragment {

    @BindView(R.id.ll_start_auth)
    LinearLayout ll_start_auth;

    @BindView(R.id.ll_see_recording_task)
    LinearLayout ll_see_recording_task;

    @BindView(R.id.ll_problem)
    LinearLayout ll_problem;
    /**
     * Bound from fl_ad_banner as a FrameLayout, while SettingFragment binds the same id as a
     * LinearLayout, so this fragment's layout must declare that view as a FrameLayout.
     */
    @BindView(R.id.fl_ad_banner)
    FrameLayout adContainerView;
    @BindView(R.id.ll_see_cyclic_problem)
    LinearLayout ll_see_cyclic_problem;

    @Override
    public void a(@Nullable Object data) {

    }

    @Override
    public View c(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorials, container, false);
    }

    @Override
    public void e(@Nullable Bundle savedInstanceState) throws Exception {
        // Each openTutorial call pairs an index with its own title: 0 with the common-problem
        // title here, 2 with the cyclic title and 1 with the recording title below, so changing
        // one half of a pair breaks the match.
        ll_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The event is recorded inside the try, so an analytics failure also skips
                    // opening the tutorial; any Throwable is printed and the click otherwise does
                    // nothing.
                    AutoClickApplication.getInstance().recordEvent("index_common_problem", "mRightIv-Setting", "首页-查看常见问题", TutorialsFragment.class.getName(), 1, "首页-查看常见问题");
                    ActionManager.getInstance().openTutorial(h(), 0, getString(R.string.common_problem_btn_str));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        ll_start_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickApplication.getInstance().recordEvent("tutorials_start_auth", "mRightIv-Setting", "教程页面-查看授权教程", TutorialsFragment.class.getName(), 1, "\"教程页面-查看授权教程");

                // Asks the host to switch to the authority tab (1) instead of opening a page; nothing
                // here catches errors, unlike the other rows.
                EventBus.getDefault().post(new TabEvent(1));
            }
        });

        ll_see_cyclic_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AutoClickApplication.getInstance().recordEvent("tutorials_cyclic_problem", "mRightIv-Setting", "教程页面-回放设置教程", TutorialsFragment.class.getName(), 1, "教程页面-回放设置教程");

                    ActionManager.getInstance().openTutorial(h(), 2, getString(R.string.cyclic_problem_str));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        ll_see_recording_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AutoClickApplication.getInstance().recordEvent("tutorials_record_task", "mRightIv-Setting", "教程页面-录制任务教程", TutorialsFragment.class.getName(), 1, "教程页面-录制任务教程");

                    ActionManager.getInstance().openTutorial(h(), 1, getString(R.string.recording_task_str));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });


    }

    @Override
    public void g(@NonNull com.calrono.jess.arms.di.component.a appComponent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SwitchMoreWallet switchTab) {
        // Only switches to position 1 are recorded; SettingFragment checks position 2 on the same
        // event, so each tab logs its own view.
        if (switchTab.getCurrentPosition() == 1) {
            AutoClickApplication.getInstance().recordEvent("click_tab_tutorials", "mRightIv-Setting", "教程页面", TutorialsFragment.class.getName(), 1, "教程页面");
        }

    }


}
