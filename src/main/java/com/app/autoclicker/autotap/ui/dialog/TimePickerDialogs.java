/*
 * Wraps one builder that sets the shared UI dialog's content to three scrolling number lists for
 * hours, minutes and seconds, each with its own picker layout manager. setTime scrolls the lists,
 * and the confirm and cancel buttons route through onClick, which calls dismissIfAutoDismiss first
 * and then reports to the listener. Because each row's index equals the number it shows, a
 * manager's current position is the selected value.
 */
package com.app.autoclicker.autotap.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.manager.PickerLayoutManager;
import com.app.autoclicker.autotap.ui.adpater.AppAdapter;
import com.app.autoclicker.autotap.ui.adpater.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the builder of the hour/minute/second picker dialog on the shared UI layout.
 */
public final class TimePickerDialogs {

    public static final class TimePickerBuilder
            extends UiDialogs.UiDialogBuilder<TimePickerBuilder> {

        private final RecyclerView hourView;
        private final RecyclerView minuteView;
        private final RecyclerView secondView;
        /**
         * Each manager belongs to one list, and onClick reads its getCurrentPosition as that
         * list's value.
         */
        private final PickerLayoutManager hourManager;
        private final PickerLayoutManager minuteManager;
        private final PickerLayoutManager secondManager;
        @Nullable
        private OnTimeSelectedListener listener;

        public TimePickerBuilder(Context context) {
            super(context);
            // Must come before the lookups below, which find the three lists in this layout.
            setContentLayout(R.layout.time_dialog);
            hourView = findViewById(R.id.rv_time_hour);
            minuteView = findViewById(R.id.rv_time_minute);
            secondView = findViewById(R.id.rv_time_second);
            hourManager = new PickerLayoutManager.Builder(context).build();
            minuteManager = new PickerLayoutManager.Builder(context).build();
            secondManager = new PickerLayoutManager.Builder(context).build();
            hourView.setLayoutManager(hourManager);
            minuteView.setLayoutManager(minuteManager);
            secondView.setLayoutManager(secondManager);
            // 24 hour rows, 00 to 23, and 60 rows, 00 to 59, for minutes and seconds.
            hourView.setAdapter(new PickerAdapter(context, 24));
            minuteView.setAdapter(new PickerAdapter(context, 60));
            secondView.setAdapter(new PickerAdapter(context, 60));
        }

        /**
         * Scrolls the three lists to a "HH:mm:ss" time, e.g. "01:02:03".
         */
        public TimePickerBuilder setTime(String time) {
            // Needs at least three numeric parts: fewer throws ArrayIndexOutOfBoundsException and
            // a non-number throws NumberFormatException. "01:02:03" scrolls to rows 1, 2 and 3,
            // which show 01, 02 and 03.
            String[] parts = time.split(":");
            hourView.scrollToPosition(Integer.parseInt(parts[0]));
            minuteView.scrollToPosition(Integer.parseInt(parts[1]));
            secondView.scrollToPosition(Integer.parseInt(parts[2]));
            return this;
        }

        /**
         * A null listener is allowed; the buttons then skip the callback.
         */
        public TimePickerBuilder setListener(OnTimeSelectedListener l) {
            listener = l;
            return this;
        }

        /**
         * The picked values are the rows snapped to the middle of each list.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Only the confirm and cancel ids are handled; clicks on other views fall through.
            if (id == R.id.tv_ui_confirm) {
                // Dismissal runs before the callback, so the listener gets a dialog that may
                // already be closed.
                dismissIfAutoDismiss();
                if (listener != null) {
                    // For example, rows 07, 30 and 00 in the middle give onTimeSelected(dialog, 7,
                    // 30, 0), since positions and values match.
                    listener.onTimeSelected(getDialog(), hourManager.getCurrentPosition(),
                            minuteManager.getCurrentPosition(), secondManager.getCurrentPosition());
                }
            } else if (id == R.id.tv_ui_cancel) {
                dismissIfAutoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnTimeSelectedListener {

        void onTimeSelected(BaseDialog dialog, int hours, int minutes, int seconds);

        void onCancel(BaseDialog dialog);
    }

    /**
     * Shows the two-digit numbers 00 to count - 1, one per picker_item row.
     */
    private static final class PickerAdapter extends AppAdapter<String> {

        private PickerAdapter(Context context, int count) {
            super(context);
            List<String> numbers = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Pads single digits: 5 becomes "05", while 42 stays "42".
                numbers.add((i < 10 ? "0" : "") + i);
            }
            setItems(numbers);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Ignores parent: the holder inflates picker_item against the RecyclerView recorded in
            // BaseAdapter.onAttachedToRecyclerView.
            return new ItemViewHolder();
        }

        private final class ItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView nameText;

            ItemViewHolder() {
                super(R.layout.picker_item);
                nameText = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void bindPosition(int position) {
                // Shows the padded string at this index, so row 7 reads "07".
                nameText.setText(getItem(position));
            }
        }
    }
}
