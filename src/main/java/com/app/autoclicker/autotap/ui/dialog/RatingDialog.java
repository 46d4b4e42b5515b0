package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;

import per.wsj.library.AndRatingBar;

/**
 * Rating prompt with a star bar, close button and two text buttons; uses the UpdateDialog2 style
 * and ignores back and outside touches.
 */
public class RatingDialog extends Dialog {

    TextView titleView, messageView, leftButton, rightButton;
    Context context;
    ImageButton closeButton;
    AndRatingBar ratingBar;
    ImageView arrowView;

    public RatingDialog(@NonNull Context context) {
        // A different style from the other dialogs here, so its window look is set separately.
        super(context, R.style.UpdateDialog2);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_evaluation_app_dialog_new, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        leftButton = view.findViewById(R.id.tv_left_btn);
        closeButton = view.findViewById(R.id.ib_closure);
        ratingBar = view.findViewById(R.id.ratingBar);
        arrowView = view.findViewById(R.id.iv_arrow_right);
        rightButton = view.findViewById(R.id.tv_right_btn);
        // Views are found before the content is set; the window layout goes last so it applies to
        // the attached view.
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public RatingDialog setCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
        return this;
    }

    public RatingDialog setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public RatingDialog setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public RatingDialog setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    /**
     * Rating changes go straight to the caller; the dialog keeps no rating of its own.
     */
    public RatingDialog setRatingChangeListener(AndRatingBar.OnRatingChangeListener listener) {
        ratingBar.setOnRatingChangeListener(listener);
        return this;
    }

    public RatingDialog setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public RatingDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public RatingDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * INVISIBLE, not GONE, keeps the arrow's space so the layout around it doesn't shift.
     */
    public RatingDialog setArrowVisible(boolean visible) {
        // Any failure while changing visibility is swallowed and the call still returns this.
        try {
            if (visible) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * The close button is the usual way out, since back and outside touches are disabled.
     */
    public RatingDialog setCloseVisible(boolean visible) {
        if (visible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * GONE removes the button from layout, unlike the arrow.
     */
    public RatingDialog setLeftVisible(boolean visible) {
        if (visible) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        return this;
    }

    public RatingDialog setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }
}
