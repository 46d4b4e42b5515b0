/*
 * Binds the layout_floating_window_single layout to the same seven typed views the plain floating
 * window binding exposes: close, minimize, playback, recording, setting and move icons and a
 * message text. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by id in a fixed order and returns the holder, or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutFloatingWindowSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView minimizeIcon;

  @NonNull
  public final ImageView playbackIcon;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final TextView message;

  private LayoutFloatingWindowSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView minimizeIcon,
      @NonNull ImageView playbackIcon, @NonNull ImageView recordingIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView moveIcon, @NonNull TextView message) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.minimizeIcon = minimizeIcon;
    this.playbackIcon = playbackIcon;
    this.recordingIcon = recordingIcon;
    this.settingIcon = settingIcon;
    this.moveIcon = moveIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingWindowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is done explicitly after inflation; a null parent with
    // attachToParent true fails at this addView.
    View root = inflater.inflate(R.layout.layout_floating_window_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowSingleBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each search means a break lands below with the id of the view that was
    // absent, which the exception message then names.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_minimize;
      ImageView minimizeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_minimize);
      if (minimizeIcon == null) {
        break missingId;
      }

      id = R.id.iv_playback;
      ImageView playbackIcon = ViewBindings.findChildViewById(rootView, R.id.iv_playback);
      if (playbackIcon == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, R.id.iv_recording);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, R.id.iv_setting);
      if (settingIcon == null) {
        break missingId;
      }

      // The field moveIcon is bound from iv_tool_move; keep this id in step with the layout when
      // renaming.
      id = R.id.iv_tool_move;
      ImageView moveIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tool_move);
      if (moveIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
      if (message == null) {
        break missingId;
      }

      // With every lookup successful, the root is cast to LinearLayout; a layout with another root
      // type throws ClassCastException here.
      return new LayoutFloatingWindowSingleBinding((LinearLayout) rootView, closeIcon, minimizeIcon,
          playbackIcon, recordingIcon, settingIcon, moveIcon, message);
    }
    // Only the first absent view appears in the message; later steps never run once a break
    // happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
