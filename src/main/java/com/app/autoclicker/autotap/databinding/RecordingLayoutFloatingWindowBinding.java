/*
 * Wraps the recording_layout_floating_window layout so callers reach its LinearLayout root and the
 * MoveQuatoView child through typed fields. Both inflate overloads end in bind, which resolves the
 * child once and either builds the holder or throws, so every instance has non-null fields.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.MoveQuatoView;

public final class RecordingLayoutFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoveQuatoView moveQuatoView;

  private RecordingLayoutFloatingWindowBinding(@NonNull LinearLayout rootView,
      @NonNull MoveQuatoView moveQuatoView) {
    this.rootView = rootView;
    this.moveQuatoView = moveQuatoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingLayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingLayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent still supplies layout
    // params, then adds the view only when attachToParent is set.
    View root = inflater.inflate(R.layout.recording_layout_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingLayoutFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that came back null.
    missingId: {
      id = R.id.diyView;
      MoveQuatoView moveQuatoView = ViewBindings.findChildViewById(rootView, id);
      if (moveQuatoView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new RecordingLayoutFloatingWindowBinding((LinearLayout) rootView, moveQuatoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
