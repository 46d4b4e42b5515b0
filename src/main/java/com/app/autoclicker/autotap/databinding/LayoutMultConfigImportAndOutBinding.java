/*
 * Gives typed access to the two LinearLayout children, ll_import and ll_out, of the
 * layout_mult_config_import_and_out layout. inflate creates the tree without attaching it, adds it
 * to the parent only when attachToParent is true, and then hands it to bind. bind looks up both
 * ids and returns a binding holding them, or throws a NullPointerException that names the absent
 * one.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutMultConfigImportAndOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llOut;

  private LayoutMultConfigImportAndOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImport, @NonNull LinearLayout llOut) {
    this.rootView = rootView;
    this.llImport = llImport;
    this.llOut = llOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultConfigImportAndOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultConfigImportAndOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so the view returned here is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_mult_config_import_and_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultConfigImportAndOutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // ll_import is checked before ll_out, so when both are missing the message names ll_import.
    missingId: {
      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      // Besides having both children, the root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutMultConfigImportAndOutBinding((LinearLayout) rootView, llImport, llOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
