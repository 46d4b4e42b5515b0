package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.app.autoclicker.autotap.R;

import per.wsj.library.AndRatingBar;

/**
 * Star rating prompt whose logo and message follow the chosen stars; the OK button stays hidden
 * until the caller shows it after the first rating change.
 */
public class RateAppDialog extends Dialog {

    ImageView logoView;
    TextView messageView;
    Button okButton;
    AndRatingBar ratingBar;
    Context context;

    public RateAppDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog2);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_rate_app_dialog_new, null);
        logoView = view.findViewById(R.id.ac_iv_loago);
        messageView = view.findViewById(R.id.actv_msg);
        okButton = view.findViewById(R.id.btn_dialog_custom_ok);
        ratingBar = view.findViewById(R.id.ratingBar);
        okButton.setVisibility(View.GONE);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public RateAppDialog setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Callers read the rating as the stars left unlit: 0 for five stars (the store listing, logo 4)
     * up to 4 for one star (logo 0), and HowCanWeHelpActivity turns it back into stars (5 - score).
     */
    public RateAppDialog setOnRatingChangeListener(AndRatingBar.OnRatingChangeListener listener) {
        ratingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar bar, float rating, boolean fromUser) {
                listener.onRatingChanged(bar, bar.getNumStars() - rating, fromUser);
            }
        });
        return this;
    }

    public void setOkVisibility(int visibility) {
        okButton.setVisibility(visibility);
    }

    public void setLogoRes(@DrawableRes int id) {
        logoView.setImageResource(id);
    }

    public void setMessageRes(@StringRes int id) {
        messageView.setText(id);
    }
}
