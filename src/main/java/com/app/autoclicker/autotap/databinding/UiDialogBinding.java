/*
 * Binds the ui_dialog layout, whose root is a CardView holding a title, cancel and confirm texts,
 * a divider and a LinearLayout container. bind resolves the five children in a fixed order and
 * throws at the first missing one. A returned holder therefore has every field non-null, and
 * getRoot exposes the CardView rather than a LinearLayout.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.SmartTextView;

public final class UiDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SmartTextView cancelText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartTextView titleText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final View divider;

  private UiDialogBinding(@NonNull CardView rootView, @NonNull SmartTextView cancelText,
      @NonNull LinearLayout container, @NonNull SmartTextView titleText,
      @NonNull AppCompatTextView confirmText, @NonNull View divider) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.container = container;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so layout params come from the parent; the view is added explicitly only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that failed. Example: if
    // ll_ui_container is absent, the first lookup breaks and the message names ll_ui_container
    // without the other four being searched.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Typed as plain View, so any view with the v_ui_line id is accepted.
      id = R.id.v_ui_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException; the arguments follow
      // the constructor order, not the lookup order.
      return new UiDialogBinding((CardView) rootView, cancelText, container, titleText, confirmText,
          divider);
    }
    // The numeric id is converted to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
