/*
 * Binds the time_view layout: a LinearLayout root with a title, cancel and confirm texts, a
 * divider, an inner container and hour, minute and second RecyclerViews. inflate delegates to
 * bind, which resolves all eight children by id and either returns a holder with every field set
 * or throws naming the first id it could not find. The three list ids match those in
 * TimeDialogBinding, and the container, title, cancel, confirm and divider ids match
 * UiDialogBinding.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.SmartTextView;

public final class TimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView cancelText;

  @NonNull
  public final LinearLayout uiContainer;

  @NonNull
  public final SmartTextView titleText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final RecyclerView hourList;

  @NonNull
  public final RecyclerView minuteList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final View divider;

  private TimeViewBinding(@NonNull LinearLayout rootView, @NonNull SmartTextView cancelText,
      @NonNull LinearLayout uiContainer, @NonNull SmartTextView titleText,
      @NonNull AppCompatTextView confirmText, @NonNull RecyclerView hourList,
      @NonNull RecyclerView minuteList, @NonNull RecyclerView secondList, @NonNull View divider) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.uiContainer = uiContainer;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.secondList = secondList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params; addView below attaches only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order of id name, not constructor order, and the first null one ends the
    // search. Example: with both tv_ui_cancel and v_ui_line absent, id holds tv_ui_cancel at the
    // break, so only that id is reported.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_ui_cancel;
      SmartTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      // The confirm text is typed AppCompatTextView while cancel and title are SmartTextView, so
      // each id must point at a view of the matching type.
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The divider is a plain View, so a view of any kind carrying v_ui_line satisfies this
      // lookup.
      id = R.id.v_ui_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The constructor takes its arguments in a different order
      // from the lookups above, so keep each argument matched to its parameter when editing.
      return new TimeViewBinding((LinearLayout) rootView, cancelText, uiContainer, titleText,
          confirmText, hourList, minuteList, secondList, divider);
    }
    // The message carries the full resource name of the first missing id, built from the last
    // value assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
