package com.app.autoclicker.autotap.ui.adpater;

import android.content.Context;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.ViewHolder;

import java.util.List;

/**
 * Each string item is shown unchanged as a file name in tv_file_name.
 */
public class ScriptFileAdapter extends BaseListAdapter<String> {
    public ScriptFileAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder holder, String s) {
        holder.setText(R.id.tv_file_name, s);
    }
}
