/*
 * Binds the time_dialog layout, a LinearLayout holding three RecyclerViews for hours, minutes and
 * seconds. inflate delegates to bind, which looks the three lists up in a fixed order and throws
 * at the first one it cannot find. A returned holder therefore always has all three lists set.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class TimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hourList;

  @NonNull
  public final RecyclerView minuteList;

  @NonNull
  public final RecyclerView secondList;

  private TimeDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hourList,
      @NonNull RecyclerView minuteList, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the parent only supplies layout params; attaching happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was missing.
    // Example: if rv_time_hour resolves but rv_time_minute does not, the error names
    // rv_time_minute and rv_time_second is never searched.
    missingId: {
      id = R.id.rv_time_hour;
      RecyclerView hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView minuteList = ViewBindings.findChildViewById(rootView, id);
      if (minuteList == null) {
        break missingId;
      }

      id = R.id.rv_time_second;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TimeDialogBinding((LinearLayout) rootView, hourList, minuteList, secondList);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
