/*
 * Binds the floating control window layout: a LinearLayout root holding close, minimize, playback,
 * recording, setting and move icons plus a message text. Inflation goes through
 * layout_floating_window and then bind. bind resolves all seven children in a fixed order and
 * fails with a NullPointerException naming the first absent id. The binding only exposes
 * references; handlers for the icons are attached by whoever holds it.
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

public final class LayoutFloatingWindowBinding implements ViewBinding {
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

  private LayoutFloatingWindowBinding(@NonNull LinearLayout rootView,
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
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so both inflate paths share one route;
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the missing view;
    // without these assignments the message would report the wrong resource.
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

      // The move icon is found under iv_tool_move, so the field name and resource id differ;
      // renaming either side must keep this lookup in step.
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

      // The root cast requires a LinearLayout at the top of the layout; a different root type
      // throws ClassCastException even with every child present.
      return new LayoutFloatingWindowBinding((LinearLayout) rootView, closeIcon, minimizeIcon,
          playbackIcon, recordingIcon, settingIcon, moveIcon, message);
    }
    // Only the first missing id is reported: if both iv_setting and tv_msg are absent, the message
    // names iv_setting because its step runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
