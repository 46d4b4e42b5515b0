package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;

/**
 * Two-button message dialog; it can't be closed by back or an outside touch, so one of the buttons
 * must dismiss it.
 */
public class CommonMsgDialogNew extends Dialog {

    TextView titleView, messageView, leftButton, rightButton;
    Context context;

    public CommonMsgDialogNew(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    /**
     * Content is set before the window layout, since the window size applies to the content
     * already attached.
     */
    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_common_msg_dialog_new, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        leftButton = view.findViewById(R.id.tv_left_btn);
        rightButton = view.findViewById(R.id.tv_right_btn);
        setContentView(view);
        // Blocks the back key as well as outside touches; a listener must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Setters return this so calls can be chained before show().
     */
    public CommonMsgDialogNew setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgDialogNew setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public CommonMsgDialogNew setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    public CommonMsgDialogNew setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgDialogNew setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public CommonMsgDialogNew setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * GONE frees the space, so the remaining button can take the full row.
     */
    public CommonMsgDialogNew setLeftVisible(boolean visible) {
        if (visible) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonMsgDialogNew setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }
}
