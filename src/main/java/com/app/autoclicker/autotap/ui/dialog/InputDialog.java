package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;

/**
 * Two-button dialog whose body is an editable text field; it ignores back and outside touches.
 */
public class InputDialog extends Dialog {

    TextView titleView, leftButton, rightButton;
    EditText inputView;
    Context context;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_common_msg_dialog3_new, null);
        titleView = view.findViewById(R.id.tv_title);
        // The field keeps the tv_msg id from the shared layout, but here it is an EditText.
        inputView = view.findViewById(R.id.tv_msg);
        leftButton = view.findViewById(R.id.tv_left_btn);
        rightButton = view.findViewById(R.id.tv_right_btn);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the input with leading and trailing whitespace removed, so a field of spaces gives
     * an empty string.
     */
    public String getInputText() {
        try {
            return inputView.getText().toString().trim();
        } catch (Throwable t) {
            // If reading the field throws, the caller gets "Config0" instead of an exception.
            String str = "Config0";
            return str;
        }
    }

    public InputDialog setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public InputDialog setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    /**
     * Prefills the field; getInputText returns this until the user edits it.
     */
    public InputDialog setInputText(String text) {
        inputView.setText(text);
        return this;
    }

    public InputDialog setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public InputDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public InputDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * GONE frees the space so the remaining button can widen.
     */
    public InputDialog setLeftVisible(boolean visible) {
        if (visible) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        return this;
    }

    public InputDialog setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }
}
