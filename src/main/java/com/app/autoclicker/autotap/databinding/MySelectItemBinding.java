/*
 * Binds the my_select_item layout: a LinearLayout root with an AppCompatImageView and an
 * AppCompatTextView below it. inflate builds the tree and passes the root to bind. bind finds both
 * children and throws an exception naming the first missing id before any binding is created.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class MySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.tv_select_checkbox, an id that does not match this field's name. Renaming the id
   * in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final AppCompatImageView selectCheckbox;

  /**
   * Found by R.id.tv_select_text; it is always non-null once bind returns.
   */
  @NonNull
  public final AppCompatTextView selectText;

  private MySelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView selectCheckbox, @NonNull AppCompatTextView selectText) {
    this.rootView = rootView;
    this.selectCheckbox = selectCheckbox;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this item's own root. A parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.my_select_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The checkbox is looked up first. If both children are missing, the message names
      // tv_select_checkbox.
      id = R.id.tv_select_checkbox;
      AppCompatImageView selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      AppCompatTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new MySelectItemBinding((LinearLayout) rootView, selectCheckbox, selectText);
    }
    // id is the first failed lookup, expanded to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
