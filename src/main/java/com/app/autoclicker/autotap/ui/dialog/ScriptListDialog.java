package com.app.autoclicker.autotap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.ui.adpater.ScriptListAdapter;
import com.app.autoclicker.autotap.utils.TextFormatter;

import java.util.List;

/**
 * Dialog listing saved scripts with a new-config action; back and outside touches don't close it.
 */
public class ScriptListDialog extends Dialog {

    TextView rightButton, newConfigButton;
    ListView listView;
    ScriptListAdapter adapter;
    List<FreeScriptModeConfig> scripts;
    Context context;

    public ScriptListDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_script_list_dialog_new, null);
        rightButton = view.findViewById(R.id.tv_right_btn);
        newConfigButton = view.findViewById(R.id.tv_new_config);
        listView = view.findViewById(R.id.lv_script);
        // scripts is still null when this runs, so the adapter starts empty until setScripts
        // supplies a list.
        adapter = new ScriptListAdapter(this.context, scripts, R.layout.layout_mult_script_list_item);
        listView.setAdapter(adapter);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ScriptListAdapter getAdapter() {
        return adapter;
    }

    public List<FreeScriptModeConfig> getScripts() {
        return scripts;
    }

    /**
     * Replaces the list and refreshes the adapter so the visible rows follow the new data.
     */
    public void setScripts(List<FreeScriptModeConfig> scripts) {
        this.scripts = scripts;
        if (TextFormatter.isNotNull(adapter)) {
            adapter.setData(this.scripts);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only swaps the field; the ListView keeps showing the adapter it was given in initViews.
     */
    public void setAdapter(ScriptListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stores the list without touching the adapter, so nothing on screen changes until setScripts.
     */
    public void assignScripts(List<FreeScriptModeConfig> scripts) {
        this.scripts = scripts;
    }

    public ScriptListDialog setNewConfigClickListener(View.OnClickListener listener) {
        newConfigButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Row clicks come from the ListView, not from the adapter.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        if (TextFormatter.isNotNull(listView)) {
            listView.setOnItemClickListener(listener);
        }
    }

    public ScriptListDialog setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public ScriptListDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    /**
     * GONE removes the button from layout.
     */
    public ScriptListDialog setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }
}
