/*
 * Binds one row of the script file list: a LinearLayout root with a single TextView for the file
 * name. inflate uses layout_import_export_script_file_list_item and calls bind, which fails with a
 * NullPointerException naming tv_file_name when that child is absent.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutImportExportScriptFileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  private LayoutImportExportScriptFileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportExportScriptFileListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImportExportScriptFileListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params to the row root, while attaching is left to
    // addView when requested.
    View root = inflater.inflate(R.layout.layout_import_export_script_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImportExportScriptFileListItemBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the missing id is known directly and
    // reported in the branch below.
    TextView fileName = ViewBindings.findChildViewById(rootView, R.id.tv_file_name);
    if (fileName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_file_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the file name
    // lookup has already succeeded.
    return new LayoutImportExportScriptFileListItemBinding((LinearLayout) rootView, fileName);
  }
}
