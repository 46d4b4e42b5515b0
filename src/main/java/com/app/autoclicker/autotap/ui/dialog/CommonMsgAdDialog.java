/*
 * Builds its whole view in the constructor, so the chained setters can be called before show, and
 * each setter returns the same dialog. Button listeners are passed straight to the views and
 * nothing here dismisses the dialog, so a listener that should close it must call dismiss itself.
 * The ad containers are exposed untouched: this class neither fills nor clears them.
 */
package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;

/**
 * Message dialog with room for a banner ad under the message; the caller loads the ad into the
 * containers it gets from the getters. The close icon is the cancel button.
 */
public class CommonMsgAdDialog extends Dialog {

    /**
     * Set once in initViews and never reassigned; they are package-private, so classes in this
     * package can reach the views directly.
     */
    TextView titleView, messageView, leftButton, okButton;
    ImageView iconView, cancelButton;
    LinearLayout adContainer, adsLayout;
    FrameLayout adLoadFlagLayout;
    Context context;

    public CommonMsgAdDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the root's XML layout params are dropped and the window size
        // set below decides the width instead.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_common_msg_dialog2, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        leftButton = view.findViewById(R.id.tv_left_btn);
        okButton = view.findViewById(R.id.tv_right_btn);
        iconView = view.findViewById(R.id.iv_msg);
        cancelButton = view.findViewById(R.id.iv_Cancel);
        adContainer = view.findViewById(R.id.fl_ad_banner);
        adsLayout = view.findViewById(R.id.fl_ads);
        adLoadFlagLayout = view.findViewById(R.id.fl_df_ad_load_flag);
        // The left button shows only once setLeftText gives it a label.
        leftButton.setVisibility(View.GONE);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        // Full screen width with the height following the content; with the centre gravity above,
        // a short dialog sits mid-screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The caller loads the banner into this container; its visibility is left as the layout sets
     * it.
     */
    public LinearLayout getAdContainer() {
        return adContainer;
    }

    public LinearLayout getAdsLayout() {
        return adsLayout;
    }

    public FrameLayout getAdLoadFlagLayout() {
        return adLoadFlagLayout;
    }

    public CommonMsgAdDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public CommonMsgAdDialog setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    /**
     * Labels the left button and shows it.
     */
    public CommonMsgAdDialog setLeftText(String text) {
        // An empty string still makes the button visible, showing a blank label.
        leftButton.setText(text);
        leftButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonMsgAdDialog setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public CommonMsgAdDialog setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Tapping the close icon only runs this listener; it doesn't call cancel(), so a cancel
     * listener on the dialog is not triggered by the icon.
     */
    public CommonMsgAdDialog setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    /**
     * GONE removes the view from layout so the others can take its room.
     */
    public CommonMsgAdDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonMsgAdDialog setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Hiding the OK button doesn't clear its listener, so showing it again restores the earlier
     * behaviour.
     */
    public CommonMsgAdDialog setOkVisible(boolean visible) {
        okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonMsgAdDialog setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
