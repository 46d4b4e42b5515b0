/*
 * Shows each FreeScriptModeConfig's name, cycle interval with an "ms" suffix, cycle count and
 * orientation label, gives selected ones a different background, and reports taps on the delete
 * icon to a DeleteListener with the row position and config.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.calrono.jess.arms.ui.ViewHolder2;
import com.app.autoclicker.autotap.utils.TextFormatter;

import java.util.List;

public class FreeScriptDetailAdapter extends BaseListAdapter<FreeScriptModeConfig> {
    public FreeScriptDetailAdapter(Context context, List<FreeScriptModeConfig> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder2 holder, FreeScriptModeConfig freeScriptModeConfig) {
        View root = holder.getConvertView();
        int position = holder.getPosition();
        TextView isLandscape = holder.findView(R.id.tv_isLandscape);
        View del = holder.findView(R.id.iv_del);
        holder.setText2(R.id.tv_name, freeScriptModeConfig.getName())
                .setText2(R.id.tv_cycle_nterval, freeScriptModeConfig.getCycleInterval() + "ms")
                .setText2(R.id.tv_cycles, freeScriptModeConfig.getCyclesNum() + "");
        // Both branches set a background so a reused row never keeps the previous item's
        // highlight.
        if (freeScriptModeConfig.isSelected()) {
            root.setBackground(context.getDrawable(R.drawable.bg_dark_r8_bg));
        } else {
            root.setBackground(context.getDrawable(R.drawable.bg_dark_r8_bg_tm));
        }
        // Only the value 1 shows the landscape label; 0 or any other value shows portrait.
        if (freeScriptModeConfig.getIsLandscape() == 1) {
            isLandscape.setText(R.string.landscape_str);
        } else {
            isLandscape.setText(R.string.portrait_str);
        }
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no try/catch here, so an exception from onDelete propagates to the
                // click dispatch; position is the one captured when the row was bound.
                if (TextFormatter.isNotNull(deleteListener)) {
                    deleteListener.onDelete(position, freeScriptModeConfig);
                }
            }
        });
    }

    private DeleteListener deleteListener;

    public interface DeleteListener {
        void onDelete(int position, FreeScriptModeConfig freeScriptModeConfig);
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
