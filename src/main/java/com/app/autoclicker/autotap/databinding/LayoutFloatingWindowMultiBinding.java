/*
 * Binds the multi-point floating window layout, which adds add and reduce icons to the close,
 * minimize, playback, recording, setting and move icons and the message text. Both inflate
 * overloads use layout_floating_window_multi and then call bind. bind resolves the nine children
 * in declaration order and builds the holder only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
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

public final class LayoutFloatingWindowMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView minimizeIcon;

  @NonNull
  public final ImageView playbackIcon;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final ImageView reduceIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final TextView message;

  private LayoutFloatingWindowMultiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIcon, @NonNull ImageView closeIcon, @NonNull ImageView minimizeIcon,
      @NonNull ImageView playbackIcon, @NonNull ImageView recordingIcon,
      @NonNull ImageView reduceIcon, @NonNull ImageView settingIcon, @NonNull ImageView moveIcon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.closeIcon = closeIcon;
    this.minimizeIcon = minimizeIcon;
    this.playbackIcon = playbackIcon;
    this.recordingIcon = recordingIcon;
    this.reduceIcon = reduceIcon;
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
  public static LayoutFloatingWindowMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens through
    // addView when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_window_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowMultiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out with id still set to
    // the resource that was being searched for.
    missingId: {
      // iv_add is checked first, so a layout missing it is reported as missing iv_add no matter
      // what else is absent.
      id = R.id.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (addIcon == null) {
        break missingId;
      }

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

      // iv_reduce is the other child this binding needs beyond the plain floating window's set; it
      // is checked between recording and setting.
      id = R.id.iv_reduce;
      ImageView reduceIcon = ViewBindings.findChildViewById(rootView, R.id.iv_reduce);
      if (reduceIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, R.id.iv_setting);
      if (settingIcon == null) {
        break missingId;
      }

      // As in the other window bindings, the move icon lives under iv_tool_move rather than a name
      // matching the field.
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

      // Reaching this return means all nine lookups succeeded; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new LayoutFloatingWindowMultiBinding((LinearLayout) rootView, addIcon, closeIcon,
          minimizeIcon, playbackIcon, recordingIcon, reduceIcon, settingIcon, moveIcon, message);
    }
    // The numeric id is converted to its full resource name for the message, e.g. a layout lacking
    // iv_reduce fails naming that entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
