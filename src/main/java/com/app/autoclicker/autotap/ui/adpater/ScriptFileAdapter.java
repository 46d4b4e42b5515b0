/*
 * Lists strings one per row, putting each into the tv_file_name view of the layout given at
 * construction; rows have no click callbacks.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.content.Context;

import com.app.autoclicker.autotap.R;
import com.calrono.jess.arms.ui.ViewHolder2;

import java.util.List;

public class ScriptFileAdapter extends BaseListAdapter<String> {
    public ScriptFileAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder2 holder, String s) {
        holder.setText2(R.id.tv_file_name, s);
    }
}
