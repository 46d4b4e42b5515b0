package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.app.autoclicker.autotap.R;

/**
 * Dialog made by a Builder; the builder holds the content view, so subclasses look up and fill
 * their views before the dialog exists.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
    }

    /**
     * B is the concrete builder type, so chained setters keep returning that subclass.
     */
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private View contentView;
        private BaseDialog dialog;
        private int animStyle;
        private int gravity = Gravity.NO_GRAVITY;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a throwaway parent so the root keeps the size given in its layout.
            contentView = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return contentView.findViewById(id);
        }

        /**
         * Every given view reports its clicks to this builder's onClick.
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public Context getContext() {
            return context;
        }

        public BaseDialog create() {
            dialog = new BaseDialog(context);
            dialog.setContentView(contentView, contentView.getLayoutParams());
            Window window = dialog.getWindow();
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setGravity(gravity);
            return dialog;
        }

        /**
         * Null until create or show has run.
         */
        public BaseDialog getDialog() {
            return dialog;
        }

        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * Subclasses tell the views given to setOnClickListener apart by id.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
