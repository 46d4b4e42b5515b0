/*
 * GridView that lays out every row instead of scrolling: onMeasure replaces the height spec with
 * AT_MOST and a very large size.
 */
package com.calrono.jess.arms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandedGridView extends GridView
{

    public ExpandedGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExpandedGridView(Context context)
    {
        super(context);
    }

    public ExpandedGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }





    /**
     *
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

        // MAX_VALUE >> 2 fits the size field, since MeasureSpec keeps the mode in the top two
        // bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
