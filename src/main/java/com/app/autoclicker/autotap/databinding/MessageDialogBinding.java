/*
 * Binds the message_dialog layout, whose root view is itself an AppCompatTextView, so there are no
 * child ids to look up. inflate builds the view and passes it to bind. bind null-checks it and
 * returns a binding in which rootView and messageText are the same object.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.autoclicker.autotap.R;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, so text or style set through either reference changes the one view.
   */
  @NonNull
  public final AppCompatTextView messageText;

  private MessageDialogBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the AppCompatTextView root rather than parent.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // This guard is the only check, and its message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root, so it is cast rather than looked up by id. A root of any other
    // type throws ClassCastException here.
    AppCompatTextView messageText = (AppCompatTextView) rootView;

    return new MessageDialogBinding((AppCompatTextView) rootView, messageText);
  }
}
