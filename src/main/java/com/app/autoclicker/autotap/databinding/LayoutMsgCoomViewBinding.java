/*
 * Binds the layout_msg_coom_view message layout, exposing its inner container, title, message,
 * cancel and confirm texts and a divider view. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the six children in order and constructs the holder once all are
 * present. A missing child produces a NullPointerException naming its resource.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.SmartTextView;

public final class LayoutMsgCoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final SmartTextView messageText;

  @NonNull
  public final SmartTextView titleText;

  @NonNull
  public final View dividerLine;

  private LayoutMsgCoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SmartTextView cancelText,
      @NonNull AppCompatTextView confirmText, @NonNull SmartTextView messageText,
      @NonNull SmartTextView titleText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.container = container;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgCoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgCoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only through addView, and only when attachToParent is true;
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_msg_coom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgCoomViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block carries the id of the
    // missing view to the message below.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.ll_ui_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_ui_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      // The confirm text is typed AppCompatTextView while the title, message and cancel texts are
      // SmartTextView, so the layout's confirm view must be an AppCompatTextView under
      // tv_ui_confirm or the assignment throws ClassCastException.
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tv_ui_confirm);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_ui_msg;
      SmartTextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_ui_msg);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_ui_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      // The divider is bound as a plain View, so any view type under v_ui_line satisfies this
      // lookup.
      View dividerLine = ViewBindings.findChildViewById(rootView, R.id.v_ui_line);
      if (dividerLine == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutMsgCoomViewBinding((LinearLayout) rootView, container, cancelText,
          confirmText, messageText, titleText, dividerLine);
    }
    // If several children are absent, only the first in lookup order is named, e.g. a missing
    // ll_ui_container is reported before any missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
