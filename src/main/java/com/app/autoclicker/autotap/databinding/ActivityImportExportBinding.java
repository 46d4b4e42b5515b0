/*
 * Binds the fifteen child views of the activity_import_export layout, plus its LinearLayout root,
 * to final fields for one screen. inflate inflates the layout without attaching it, optionally
 * adds it to a parent itself, and then always calls bind. bind walks the ids one by one and builds
 * the binding only when every view is present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id it could not find. Callers then use the public fields directly
 * and getRoot for the top-level view, for example to pass to setContentView.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class ActivityImportExportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.et_script_name, which must be an EditText. Any other class causes a
     * ClassCastException in bind.
     */
    @NonNull
    public final EditText etScriptName;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final ListView lvScript;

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
    public final TextView tvNotData;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances only come from bind, after each of the fifteen lookups has returned a
     * non-null view.
     */
    private ActivityImportExportBinding(@NonNull LinearLayout rootView, @NonNull EditText etScriptName,
            @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llSave,
            @NonNull ListView lvScript, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar,
            @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle, @NonNull TextView tvLeft,
            @NonNull TextView tvNotData, @NonNull TextView tvPath, @NonNull TextView tvRight,
            @NonNull TextView tvSave, @NonNull View vLine) {
        this.rootView = rootView;
        this.etScriptName = etScriptName;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llSave = llSave;
        this.lvScript = lvScript;
        this.rlBack = rlBack;
        this.rlToolbar = rlToolbar;
        this.toolbarRight = toolbarRight;
        this.toolbarTitle = toolbarTitle;
        this.tvLeft = tvLeft;
        this.tvNotData = tvNotData;
        this.tvPath = tvPath;
        this.tvRight = tvRight;
        this.tvSave = tvSave;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated tree unattached with no parent, so the caller is responsible for
        // adding getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImportExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout attributes produce params
        // suited to that parent, while inflate still returns the layout root itself.
        View root = inflater.inflate(R.layout.activity_import_export, parent, false);
        // Attaching is done here rather than inside inflate because inflate with attachToRoot true
        // returns the parent, which bind could not cast to LinearLayout. A null parent with
        // attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that holds these ids below rootView. rootView itself must be a
     * LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityImportExportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break here skips the return, so control reaches the throw below only when a view is
        // absent, with id set to that view's id.
        missingId: {
            id = R.id.et_script_name;
            // Lookup order decides what gets reported: if et_script_name and v_line are both
            // missing, only et_script_name appears in the message.
            EditText etScriptName = ViewBindings.findChildViewById(rootView, id);
            if (etScriptName == null) {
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

            id = R.id.ll_save;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.lv_script;
            ListView lvScript = ViewBindings.findChildViewById(rootView, id);
            if (lvScript == null) {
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

            id = R.id.tv_not_data;
            TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
            if (tvNotData == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Many arguments share the type TextView, so swapping two of them, such as tvPath and
            // tvRight, would still compile but leave the fields pointing at the wrong views.
            return new ActivityImportExportBinding((LinearLayout) rootView, etScriptName, ivLeft, ivRight, llSave,
                    lvScript, rlBack, rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvNotData, tvPath, tvRight, tvSave,
                    vLine);
        }
        // Resolves the numeric id to its package:type/entry name so the exception text names the
        // missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
