/*
 * Shows the name of each FreeScriptModeConfig in tv_script_name, one row per config; it uses the
 * Context constructor, so the activity field stays null.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.content.Context;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.calrono.jess.arms.ui.ViewHolder2;

import java.util.List;

public class ScriptListAdapter extends BaseListAdapter<FreeScriptModeConfig> {
    public ScriptListAdapter(Context context, List<FreeScriptModeConfig> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder2 holder, FreeScriptModeConfig freeScriptModeConfig) {
        holder.setText2(R.id.tv_script_name,freeScriptModeConfig.getName());
    }
}
