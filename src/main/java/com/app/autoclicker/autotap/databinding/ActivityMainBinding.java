/*
 * Binds the views of the activity_main layout, among them a NoScrollViewPager and a
 * BottomNavigationView, to final fields for the main screen. inflate builds the tree unattached,
 * adds it to the parent itself when asked, and hands it to bind. bind checks twelve ids in a fixed
 * order and returns a binding only when all are found, casting the root to LinearLayout. At the
 * first missing id it throws a NullPointerException that carries that id's resource name. All
 * fields are final, so the binding always refers to the tree it was built from.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.cvp_main, not from an id matching the field name, so renaming the id in the
     * layout means changing the lookup in bind.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llNotAds;

    /**
     * Must be a BottomNavigationView at R.id.nav_view. A view of another class there causes a
     * ClassCastException in bind.
     */
    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final LinearLayout toolbarRight;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvNotAds;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View vLine;

    /**
     * Private, so only bind creates instances, and only after all twelve lookups have succeeded.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull NoScrollViewPager viewPager,
                                @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llNotAds,
                                @NonNull BottomNavigationView navView, @NonNull RelativeLayout rlToolbar,
                                @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle,
                                @NonNull TextView tvLeft, @NonNull TextView tvNotAds, @NonNull TextView tvRight,
                                @NonNull View vLine) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llNotAds = llNotAds;
        this.navView = navView;
        this.rlToolbar = rlToolbar;
        this.toolbarRight = toolbarRight;
        this.toolbarTitle = toolbarTitle;
        this.tvLeft = tvLeft;
        this.tvNotAds = tvNotAds;
        this.tvRight = tvRight;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout attributes are not turned into LayoutParams
        // until the caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is called with attachToRoot false so it returns the layout root itself, which
        // bind can cast. The parent is passed only so the root's layout attributes become params
        // that fit it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a LinearLayout that contains every id below. Missing ids throw
     * NullPointerException and a root of the wrong class throws ClassCastException.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each break carries id out of the block unchanged, so the throw below reports the exact
        // lookup that failed.
        missingId: {
            id = R.id.cvp_main;
            // The generic lookup casts to the declared type, so a view with the right id but a
            // different class fails here instead of reading as missing.
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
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
            id = R.id.ll_not_ads;
            LinearLayout llNotAds = ViewBindings.findChildViewById(rootView, id);
            if (llNotAds == null) {
                break missingId;
            }
            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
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
            id = R.id.tv_not_ads;
            TextView tvNotAds = ViewBindings.findChildViewById(rootView, id);
            if (tvNotAds == null) {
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
            // The constructor is positional and several arguments are TextViews, so tvLeft,
            // tvNotAds and tvRight must stay in the order of its parameters.
            return new ActivityMainBinding((LinearLayout) rootView, viewPager, ivLeft, ivRight, llNotAds, navView, rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvNotAds, tvRight, vLine);
        }
        // Turns the numeric id into its package:type/entry name. With several ids missing, only
        // the first in lookup order, starting at cvp_main, is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
