/*
 * Shows a screen with a transparent status bar and no setup logic. It only tells its base class
 * which layout to use.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.autoclicker.autotap.R;
import com.jaeger.library.StatusBarUtil;
import com.calrono.jess.arms.base.BaseActivity;
import com.calrono.jess.arms.di.component.AppComponent;

import org.jetbrains.annotations.NotNull;

public class RecordTrackActivity extends BaseActivity {


    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws Exception {

    }

    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle arg0) throws Exception {
        // Alpha 0 applies the trans color as it is, with no extra dark overlay on the status bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.trans), 0);
        // The layout resource id is returned rather than inflated here.
        return R.layout.activity_record_track;
    }

    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {

    }

}
