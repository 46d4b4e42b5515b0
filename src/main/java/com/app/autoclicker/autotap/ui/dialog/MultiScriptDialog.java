/*
 * Inflates its list view in the constructor and binds it to one ScriptListAdapter2 that lives as
 * long as the dialog. Callers then push the configs through updateScripts and attach listeners for
 * the rows and both buttons.
 */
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
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.ui.adpater.ScriptListAdapter2;

import java.util.List;

/**
 * Dialog listing saved multi-point configs with a new-config action; back and outside touches
 * don't close it.
 */
public class MultiScriptDialog extends Dialog {

    TextView rightButton, newConfigButton;
    ListView listView;
    ScriptListAdapter2 adapter;
    List<MultiScriptModeConfig> scripts;
    Context context;

    public MultiScriptDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_script_list_dialog_new, null);
        rightButton = view.findViewById(R.id.tv_right_btn);
        newConfigButton = view.findViewById(R.id.tv_new_config);
        listView = view.findViewById(R.id.lv_script);
        // scripts is still null when the adapter is made, so rows come only from a later
        // updateScripts call.
        adapter = new ScriptListAdapter2(this.context, scripts, R.layout.layout_mult_script_list_item);
        listView.setAdapter(adapter);
        setContentView(view);
        // With back and outside taps disabled, a caller's button listener has to call dismiss, or
        // the dialog stays open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public List<MultiScriptModeConfig> getScripts() {
        return scripts;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so getScripts returns that same list;
     * notifyDataSetChanged makes the ListView redraw from the new data.
     */
    public void updateScripts(List<MultiScriptModeConfig> scripts) {
        this.scripts = scripts;
        adapter.setData(this.scripts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Listeners are set straight on the views, and none of them closes the dialog.
     */
    public void setNewConfigClickListener(View.OnClickListener listener) {
        newConfigButton.setOnClickListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
