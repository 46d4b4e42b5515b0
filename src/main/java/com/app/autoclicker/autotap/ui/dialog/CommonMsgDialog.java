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
 * Two-button message dialog on its own layout; back and outside touches don't close it.
 */
public class CommonMsgDialog extends Dialog {

    TextView titleView, messageView, leftButton, rightButton;
    Context context;


    public CommonMsgDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Uses layout_common_msg_dialog, not the _new layout, so view ids must match that file.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_common_msg_dialog, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        leftButton = view.findViewById(R.id.tv_left_btn);
        rightButton = view.findViewById(R.id.tv_right_btn);
        setContentView(view);
        // Only a button listener that calls dismiss can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Setters return this so they can be chained before show().
     */
    public CommonMsgDialog setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgDialog setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public CommonMsgDialog setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    public CommonMsgDialog setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public CommonMsgDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * GONE removes the button from layout so the other one can take its room.
     */
    public CommonMsgDialog setLeftVisible(boolean visible) {
        if (visible) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonMsgDialog setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }
}
