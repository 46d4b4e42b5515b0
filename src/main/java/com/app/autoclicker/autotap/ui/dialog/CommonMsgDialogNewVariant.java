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
 * Same behaviour and layout as CommonMsgDialogNew: a two-button message dialog that ignores back
 * and outside touches.
 */
public class CommonMsgDialogNewVariant extends Dialog {

    TextView titleView, messageView, leftButton, rightButton;
    Context context;

    public CommonMsgDialogNewVariant(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    /**
     * Views are looked up before setContentView; the window layout is set last so it applies to
     * the attached content.
     */
    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_common_msg_dialog_new, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        leftButton = view.findViewById(R.id.tv_left_btn);
        rightButton = view.findViewById(R.id.tv_right_btn);
        setContentView(view);
        // With cancel disabled, only a button listener that calls dismiss can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Setters return this so they can be chained before show().
     */
    public CommonMsgDialogNewVariant setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgDialogNewVariant setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public CommonMsgDialogNewVariant setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    public CommonMsgDialogNewVariant setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgDialogNewVariant setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public CommonMsgDialogNewVariant setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * GONE removes the button from layout so the other one can fill the row.
     */
    public CommonMsgDialogNewVariant setLeftVisible(boolean visible) {
        if (visible) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonMsgDialogNewVariant setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }
}
