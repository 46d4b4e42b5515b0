/*
 * Wraps the layout_single_point_view tree, whose RelativeLayout root has no child views bound, so
 * the binding holds only that root. inflate builds the tree from the layout resource and hands it
 * to bind, which null-checks the root and casts it.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.autoclicker.autotap.R;

public final class LayoutSinglePointViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutSinglePointViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params and the returned view is this
    // layout's root.
    View root = inflater.inflate(R.layout.layout_single_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePointViewBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only failure here is this explicit null guard. Its
    // message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the tree is not a RelativeLayout.
    return new LayoutSinglePointViewBinding((RelativeLayout) rootView);
  }
}
