package com.app.autoclicker.autotap.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.app.autoclicker.autotap.R;

/**
 * Holder for the shared builder used by dialogs with title, body container and cancel/confirm
 * buttons.
 */
public final class UiDialogs {

    /**
     * B is the concrete subclass type, so chained setters keep returning that subclass.
     */
    public static class UiDialogBuilder<B extends UiDialogBuilder<?>> extends BaseDialog.Builder<B> {

        private final TextView titleView;
        private final TextView cancelView;
        private final TextView confirmView;
        private final View divider;
        private final ViewGroup container;
        private boolean autoDismiss = true;

        public UiDialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            container = (ViewGroup) findViewById(R.id.ll_ui_container);
            titleView = (TextView) findViewById(R.id.tv_ui_title);
            cancelView = (TextView) findViewById(R.id.tv_ui_cancel);
            divider = findViewById(R.id.v_ui_line);
            confirmView = (TextView) findViewById(R.id.tv_ui_confirm);
            // Both buttons route to the builder's onClick, which subclasses override to tell them
            // apart by id.
            setOnClickListener(cancelView, confirmView);
        }

        /**
         * Buttons call this so setAutoDismiss(false) can keep the dialog open after a press.
         */
        public void dismissIfAutoDismiss() {
            if (autoDismiss) {
                dismiss();
            }
        }

        public B setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return (B) this;
        }

        public B setCancelText(@StringRes int id) {
            return setCancelText(getString(id));
        }

        public B setCancelText(CharSequence text) {
            cancelView.setText(text);
            // A null or empty cancel label hides the divider so no stray line sits beside a lone
            // confirm button.
            divider.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirmText(@StringRes int id) {
            return setConfirmText(getString(id));
        }

        public B setConfirmText(CharSequence text) {
            confirmView.setText(text);
            return (B) this;
        }

        public B setContentLayout(@LayoutRes int id) {
            // Inflated against the container for its layout params but not attached; setCustomView
            // adds it.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, container, false));
        }

        public B setCustomView(View view) {
            // Index 1 puts the view right after the container's first child, so each new view goes
            // before earlier ones.
            container.addView(view, 1);
            return (B) this;
        }

        public B setTitleText(@StringRes int id) {
            return setTitleText(getString(id));
        }

        public B setTitleText(CharSequence text) {
            titleView.setText(text);
            return (B) this;
        }
    }
}
