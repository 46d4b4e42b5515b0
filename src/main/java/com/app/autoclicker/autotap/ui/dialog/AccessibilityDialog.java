package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.utils.TextFormatter;

/**
 * Accessibility prompt with OK, cancel and play-video buttons; it can be closed with back but not
 * by touching outside.
 */
public class AccessibilityDialog extends Dialog {

    TextView titleView, messageView, okButton, cancelButton, videoButton;
    ImageView imageView;
    Context context;

    public AccessibilityDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        // Empty title and message leave the layout's own texts in place, and the image is shown.
        populate("", "", true);
    }


    /**
     * Builds the whole view once; the button fields are only usable after this has run in a
     * constructor.
     */
    private void populate(String title, String msg, boolean isShowImg) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_accessibility, null);
        okButton = view.findViewById(R.id.tv_ok);
        cancelButton = view.findViewById(R.id.tv_cancel);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        imageView = view.findViewById(R.id.iv_img);
        videoButton = view.findViewById(R.id.tv_play_video);
        if (isShowImg) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Blank or null text keeps the layout's default string rather than clearing it.
        if (TextFormatter.isNotBlank(msg)) {
            messageView.setText(msg);
        }
        if (TextFormatter.isNotBlank(title)) {
            titleView.setText(title);
        }
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // Must run after setContentView so the window takes full width and wraps its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void setVideoClickListener(View.OnClickListener listener) {
        videoButton.setOnClickListener(listener);
    }


    /**
     * Same as the one-argument form, but with the caller's texts and image choice.
     */
    public AccessibilityDialog(@NonNull Context context, String title, String msg, boolean isShowImg) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        populate(title, msg, isShowImg);
    }
}
