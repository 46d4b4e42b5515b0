/*
 * Renders HowCanWeHelp entries as a title plus a check image chosen from isSelected.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.HowCanWeHelp;
import com.calrono.jess.arms.ui.ViewHolder2;

import java.util.List;

public class SelectItemAdapter extends BaseListAdapter<HowCanWeHelp> {
    /**
     * Taking an Activity selects the Activity overload of the base constructor, which sets the
     * activity field that bindView needs for resources.
     */
    public SelectItemAdapter(Activity context, List<HowCanWeHelp> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder2 holder, HowCanWeHelp config) {
        holder.setText2(R.id.tv_select_text, config.getTitle());
        AppCompatImageView appCompatImageView=holder.findView(R.id.tv_select_checkbox);
        // Both states set an image so a reused row does not keep the old check mark.
        if(config.isSelected()){
            appCompatImageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_in_period_yeas));
        }else {
            appCompatImageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_in_period_no));
        }
    }
}
