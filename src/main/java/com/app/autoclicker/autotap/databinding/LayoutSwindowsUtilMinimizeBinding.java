/*
 * Binds the layout_swindows_util_minimize tree, a LinearLayout root holding one required
 * ImageView, and exposes that ImageView as a final field. inflate creates the tree from the layout
 * resource and passes the root to bind. bind then either returns a binding with both views set or
 * throws an exception naming the missing id.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutSwindowsUtilMinimizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every binding, because bind throws before construction if this view is absent.
   */
  @NonNull
  public final ImageView ivMinimizeInstructions;

  private LayoutSwindowsUtilMinimizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMinimizeInstructions) {
    this.rootView = rootView;
    this.ivMinimizeInstructions = ivMinimizeInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwindowsUtilMinimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwindowsUtilMinimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root. If true, LayoutInflater
    // would return parent.
    View root = inflater.inflate(R.layout.layout_swindows_util_minimize, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwindowsUtilMinimizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // With a single lookup, the labeled block has only one way out besides the return: a missing
      // iv_minimize_instructions breaks out, and its resource name goes into the message.
      id = R.id.iv_minimize_instructions;
      ImageView ivMinimizeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimizeInstructions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new LayoutSwindowsUtilMinimizeBinding((LinearLayout) rootView, ivMinimizeInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
