package com.app.autoclicker.autotap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.entity.ActivityResultEvent;
import com.app.autoclicker.autotap.entity.HowCanWeHelp;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.ui.adpater.SelectItemAdapter;
import com.app.autoclicker.autotap.ui.view.ListViewInScrollView;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Feedback picker: shows a fixed list of help topics, allows at most one selected at a time, and
 * passes the chosen topic on through ActionManager.
 */
public class HowCanWeHelpActivity extends BaseActivity {


    private int count = 0;

    private String title = "";
    private int score = 0;
    private List<HowCanWeHelp> helpItems;

    private SelectItemAdapter adapter;
    private ListViewInScrollView gridView;

    private AppCompatTextView nextButton;
    private RelativeLayout toolbarLayout;

    /**
     * One-based index of the selected topic; findSelected stores i + 1, so the first row is 1. It
     * keeps its last value when a selection is cleared.
     */
    private int position = 1;//当前选中的positon
    private String selectedTitle = "";//当前选中的标题


    @Override
    public int initView(@Nullable Bundle savedInstanceState) throws Exception {
        return R.layout.activity_how_can_we_help;
    }

    @Override
    public void setupActivityComponent(@NonNull final AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) throws Exception {

        observeActivityResult();

        gridView = findViewById(R.id.grid_view);
        nextButton = findViewById(R.id.tv_next);
        toolbarLayout = findViewById(R.id.rl_toolbar);

        // The adapter is built while helpItems is still null; the real list is supplied later
        // through setData, so the adapter must cope with null data until then.
        adapter = new SelectItemAdapter(this, helpItems, R.layout.my_select_item);
        gridView.setAdapter(adapter);

        Intent intent = getIntent();
        // The title extra is read here, and score defaults to 0 when the extra is missing.
        title = intent.getStringExtra("title");
        score = intent.getIntExtra("score", 0);

        // Listeners are attached before helpItems is filled. This is fine because no click can
        // arrive until this method returns on the UI thread.
        setListeners();


        // The eight topics are fixed, and their order defines the position sent with the feedback.
        helpItems = new ArrayList<>();
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_1)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_2)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_3)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_4)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_5)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_6)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_7)));
        helpItems.add(new HowCanWeHelp(getString(R.string.feedback_questions_str_8)));

        adapter.setData(helpItems);
        adapter.notifyDataSetChanged();
    }


    /**
     * 设置各控件的点击监听
     */
    private void setListeners() {

        toolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The score is inverted into a proportion, so score 5 gives 0 and the default
                    // score 0 gives 5.
                    int proportion = 5 - score;

                    ActionManager.getInstance().openFeedback(HowCanWeHelpActivity.this, selectedTitle, proportion, position);
                } catch (Throwable throwable) {

                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the clicked row is toggled, so tapping the selected item again
                // clears it.
                HowCanWeHelp item = helpItems.get(position);
                if (TextFormatter.isNotNull(item)) {
                    item.setSelected(!item.isSelected());
                }
                // Matching is by title, not by identity. Any item whose title equals the clicked
                // one keeps its state, which makes the selection single only while titles are
                // unique.
                for (HowCanWeHelp i : helpItems) {
                    if (!i.getTitle().equals(item.getTitle())) {
                        i.setSelected(false);
                    }
                }
                adapter.setData(helpItems);
                adapter.notifyDataSetChanged();
                try {
                    // The result is 1 if any item is selected and 0 otherwise; the next button is
                    // enabled only for 1.
                    int count = findSelected(helpItems);
                    updateNextButton(count);
                    Timber.i("通用 %d ", count);
                } catch (Throwable throwable) {

                }
            }
        });
    }


    /**
     * 订阅事件
     */
    private void observeActivityResult() {
        // Any event posted on the shared activity-result key closes this screen. The finish is
        // posted with a 5 ms delay rather than called inside the callback.
        LiveEventBus.get(AppConfig.ACTIVITY_RESULT_KEY, ActivityResultEvent.class).observe(this, new Observer<ActivityResultEvent>() {
            @Override
            public void onChanged(@Nullable ActivityResultEvent activityResultEvent) {
                if (TextFormatter.isNotNull(activityResultEvent)) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 5);

                }
            }
        });
    }

    /**
     * This returns as soon as the first selected item is found, and also records its one-based
     * position and title. When nothing is selected it returns 0 and leaves position and
     * selectedTitle unchanged.
     */
    private int findSelected(List<HowCanWeHelp> helpItems) throws Throwable {
        int guiCount = 0;
        for (int i = 0; i < helpItems.size(); i++) {
            try {
                HowCanWeHelp grade = helpItems.get(i);
                if (grade.isSelected()) {

                    guiCount = 1;
                    position = i + 1;
                    selectedTitle = helpItems.get(i).getTitle();
                    break;
                }
            } catch (Throwable throwable) {
                return guiCount;
            }
        }
        return guiCount;
    }

    private void updateNextButton(int count) {
        if (count > 0) {
            if (TextFormatter.isNotNull(nextButton)) {
                nextButton.setEnabled(true);
            }
        } else {
            if (TextFormatter.isNotNull(nextButton)) {
                nextButton.setEnabled(false);
            }
        }
    }
}
