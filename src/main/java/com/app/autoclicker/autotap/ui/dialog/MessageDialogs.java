package com.app.autoclicker.autotap.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.app.autoclicker.autotap.R;

/**
 * Holder for the builder of plain message dialogs on the shared UI layout.
 */
public final class MessageDialogs {

    public static final class MessageDialogBuilder
            extends UiDialogs.UiDialogBuilder<MessageDialogBuilder> {

        private final TextView messageView;
        @Nullable
        private MessageButtonListener listener;

        public MessageDialogBuilder(Context context) {
            super(context);
            // The message layout goes into the shared container before the message view is looked
            // up.
            setContentLayout(R.layout.message_dialog);
            messageView = (TextView) findViewById(R.id.tv_message_message);
        }

        @Override
        public BaseDialog create() {
            // An empty message is refused at create time, so a message must be set before
            // building.
            if ("".equals(messageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        public MessageDialogBuilder setButtonListener(MessageButtonListener l) {
            listener = l;
            return this;
        }

        public MessageDialogBuilder setMessageText(@StringRes int id) {
            return setMessageText(getString(id));
        }

        public MessageDialogBuilder setMessageText(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        /**
         * Dismisses first when auto-dismiss is on, then notifies; the listener gets the dialog
         * even if it is already closed.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                dismissIfAutoDismiss();
                if (listener != null) {
                    listener.onConfirm(getDialog());
                }
            } else if (id == R.id.tv_ui_cancel) {
                dismissIfAutoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    public interface MessageButtonListener {

        void onConfirm(BaseDialog dialog);

        /**
         * Empty by default, so callers need only handle confirm.
         */
        default void onCancel(BaseDialog dialog) {

        }
    }
}
