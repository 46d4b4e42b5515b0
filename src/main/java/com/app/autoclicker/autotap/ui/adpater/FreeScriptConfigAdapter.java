/*
 * Shows each FreeScriptModeConfig row's name and forwards taps on its play, copy and more views to
 * a FreeScriptActionListener, passing the config's code for play and copy, and the more view,
 * config and row position for more.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.content.Context;
import android.view.View;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.calrono.jess.arms.ui.ViewHolder2;
import com.app.autoclicker.autotap.utils.TextFormatter;

import java.util.List;

public class FreeScriptConfigAdapter extends BaseListAdapter<FreeScriptModeConfig> {
    public FreeScriptConfigAdapter(Context context, List<FreeScriptModeConfig> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder2 holder, FreeScriptModeConfig freeScriptModeConfig) {
        // Position and config are captured at bind time, while listener is read from the field on
        // each tap, so a listener set after binding still receives clicks.
        int position = holder.getPosition();
        View play = holder.findView(R.id.iv_play);
        View copy = holder.findView(R.id.iv_copy);
        View more = holder.findView(R.id.tv_more);
        holder.setText2(R.id.tv_config_name, freeScriptModeConfig.getName());
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until listener passes TextFormatter.isNotNull, and any
                // Throwable from the callback is discarded.
                try {
                    if (TextFormatter.isNotNull(listener)) {
                        listener.onPlay(freeScriptModeConfig.getCode());
                    }
                } catch (Throwable e) {

                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (TextFormatter.isNotNull(listener)) {
                        // Passes the tapped view itself along with the position captured when the
                        // row was bound.
                        listener.onMore(more, freeScriptModeConfig, position);
                    }
                } catch (Throwable e) {

                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (TextFormatter.isNotNull(listener)) {
                        listener.onCopy(freeScriptModeConfig.getCode());
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    FreeScriptActionListener listener;

    /**
     * Each method matches one row button's click and runs on the UI thread; only onMore also
     * receives the tapped view and position.
     */
    public interface FreeScriptActionListener {
        void onCopy(String code);

        void onPlay(String code);

        void onMore(View view, FreeScriptModeConfig freeScriptModeConfig, int position);
    }

    public FreeScriptActionListener getListener() {
        return listener;
    }

    public void setActionListener(FreeScriptActionListener listener) {
        this.listener = listener;
    }
}
