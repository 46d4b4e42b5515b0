/*
 * Collects the views of the activity_how_can_we_help layout into final fields so a screen can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated tree can call bind directly. bind looks up eleven child views by id in
 * a fixed order, casts the root to LinearLayout and passes everything to the private constructor.
 * If any lookup finds nothing, it stops at the first missing id and throws a NullPointerException
 * naming that id's resource. The fields never change after construction, so a binding stays tied
 * to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.ListViewInScrollView;

public final class ActivityHowCanWeHelpBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the view handed to bind, cast to LinearLayout, and is exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ListViewInScrollView and filled from R.id.grid_view, so the layout must use that
     * class under that id.
     */
    @NonNull
    public final ListViewInScrollView gridView;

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
    public final AppCompatTextView tvNext;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View vLine;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed a
     * null check.
     */
    private ActivityHowCanWeHelpBinding(@NonNull LinearLayout rootView, @NonNull ListViewInScrollView gridView,
                                        @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
                                        @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar,
                                        @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle,
                                        @NonNull TextView tvLeft, @NonNull AppCompatTextView tvNext,
                                        @NonNull TextView tvRight, @NonNull View vLine) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rlBack = rlBack;
        this.rlToolbar = rlToolbar;
        this.toolbarRight = toolbarRight;
        this.toolbarTitle = toolbarTitle;
        this.tvLeft = tvLeft;
        this.tvNext = tvNext;
        this.tvRight = tvRight;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowCanWeHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root has no parent to build LayoutParams from, so the
        // caller must attach it and supply its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowCanWeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout root rather than the parent.
        // The parent is still passed so the root's layout attributes are turned into params that
        // fit it.
        View root = inflater.inflate(R.layout.activity_how_can_we_help, parent, false);
        // A null parent combined with attachToParent true fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast before the constructor call throws
     * ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActivityHowCanWeHelpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every break leaves this block with id still holding the id that was not found, which the
        // code after the block reports.
        missingId: {
            id = R.id.grid_view;
            // findChildViewById is generic, so a view that has the right id but a different class
            // throws ClassCastException here rather than being treated as missing.
            ListViewInScrollView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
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

            id = R.id.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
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

            return new ActivityHowCanWeHelpBinding((LinearLayout) rootView, gridView, ivLeft, ivRight, rlBack,
                    rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvNext, tvRight, vLine);
        }
        // getResourceName gives the full package:type/entry name, so the message shows which id
        // was absent, for example one ending in id/tv_next. When several ids are missing, only the
        // first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
