/*
 * Builds the view once in the constructor, so the chained setters work before show, and each
 * returns this dialog. Listeners go straight onto the OK button and the close icon, and none of
 * them dismisses the dialog, so callers close it inside their listeners.
 */
package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;

/**
 * Message dialog with a picture above the text, one OK button and a close icon as cancel.
 */
public class CommonMsgDialog2 extends Dialog {

    TextView titleView, messageView, okButton;
    ImageView imageView, cancelButton;
    Context context;

    public CommonMsgDialog2(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so root layout params from XML are ignored and the window size
        // set below governs the width.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_common_msg_dialog3, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        okButton = view.findViewById(R.id.tv_right_btn);
        imageView = view.findViewById(R.id.iv_msg);
        cancelButton = view.findViewById(R.id.iv_Cancel);
        // Only the OK button and the close icon act here, so the layout's left button is hidden.
        view.findViewById(R.id.tv_left_btn).setVisibility(View.GONE);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        // Full screen width, with the height following the content, centred.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public CommonMsgDialog2 setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public CommonMsgDialog2 setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    /**
     * A null drawable clears the picture.
     */
    public CommonMsgDialog2 setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        return this;
    }

    public CommonMsgDialog2 setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    public CommonMsgDialog2 setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    /**
     * The close icon runs only this listener; the dialog's cancel() and its cancel listener are
     * not triggered by it.
     */
    public CommonMsgDialog2 setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    /**
     * GONE removes the view from layout so the others can take its room.
     */
    public CommonMsgDialog2 setImageVisible(boolean visible) {
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Hiding the OK button keeps its listener, so showing it again restores the earlier behaviour.
     */
    public CommonMsgDialog2 setOkVisible(boolean visible) {
        okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
