/*
 * Binds the single tv_point_no text view of the layout_multi_point_view layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind returns a binding holding
 * the root and that text view, or throws a NullPointerException naming tv_point_no when the view
 * is absent.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutMultiPointViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPointNo;

  private LayoutMultiPointViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPointNo) {
    this.rootView = rootView;
    this.tvPointNo = tvPointNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPointViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Only one id is checked, so any failure names tv_point_no.
    missingId: {
      id = R.id.tv_point_no;
      TextView tvPointNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNo == null) {
        break missingId;
      }

      // Unlike the root of the layout_msg_dialog binding, this root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new LayoutMultiPointViewBinding((RelativeLayout) rootView, tvPointNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
