/*
 * Binds the activity_multi_mode_config_setting layout's Spinner, its EditText for intervals and
 * its toolbar views to final fields. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind checks eleven ids in order and builds
 * the binding only when each view exists. Otherwise it throws a NullPointerException carrying the
 * resource name of the first one missing.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class ActivityMultiModeConfigSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.achievement_spinner_acs, which must be a Spinner, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final Spinner achievementSpinnerAcs;

    @NonNull
    public final EditText etIntervals;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final LinearLayout toolbarRight;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances exist only after bind has found every one of the eleven child views.
     */
    private ActivityMultiModeConfigSettingBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner achievementSpinnerAcs, @NonNull EditText etIntervals, @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar,
            @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle, @NonNull TextView tvLeft,
            @NonNull TextView tvRight, @NonNull View vLine) {
        this.rootView = rootView;
        this.achievementSpinnerAcs = achievementSpinnerAcs;
        this.etIntervals = etIntervals;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rlBack = rlBack;
        this.rlToolbar = rlToolbar;
        this.toolbarRight = toolbarRight;
        this.toolbarTitle = toolbarTitle;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiModeConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot itself and supply layout
        // params suited to where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiModeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root instead of the parent. The
        // parent, if given, still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_multi_mode_config_setting, parent, false);
        // addView on a null parent throws NullPointerException, so attachToParent true requires a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all the ids below. A missing id leads to the throw
     * at the end, and a root of another type fails the final cast.
     */
    @NonNull
    public static ActivityMultiModeConfigSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Breaking out skips the return and leaves id naming the view that was not found.
        missingId: {
            id = R.id.achievement_spinner_acs;
            // Lookups run in this order, so if both this Spinner and v_line are absent, only
            // achievement_spinner_acs is reported.
            Spinner achievementSpinnerAcs = ViewBindings.findChildViewById(rootView, id);
            if (achievementSpinnerAcs == null) {
                break missingId;
            }

            id = R.id.et_intervals;
            EditText etIntervals = ViewBindings.findChildViewById(rootView, id);
            if (etIntervals == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_right;
            LinearLayout toolbarRight = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRight == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Arguments are positional and include four TextViews, so reordering them would
            // compile yet bind the wrong views to toolbarTitle, tvLeft or tvRight.
            return new ActivityMultiModeConfigSettingBinding((LinearLayout) rootView, achievementSpinnerAcs,
                    etIntervals, ivLeft, ivRight, rlBack, rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvRight, vLine);
        }
        // getResourceName yields the package:type/entry form of the id, which makes the exception
        // text point at the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
