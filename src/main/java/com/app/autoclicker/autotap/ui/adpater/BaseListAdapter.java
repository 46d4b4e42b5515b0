/*
 * Base for the ListView adapters in this package: getView gets a row holder from
 * ViewHolder2.getHolder using the stored layoutId, position and flags, lets the subclass fill it
 * in bindView and returns its view. The item list is shared state read directly by getCount,
 * getItem and replaceItem; setData, clearItems and replaceItem change it without notifying, so
 * callers follow them with refresh. Static text and on-screen visibility checks and intent
 * shortcuts sit alongside.
 */
package com.app.autoclicker.autotap.ui.adpater;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrono.jess.arms.ui.ViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that gets each row from ViewHolder2.getHolder and leaves filling it to bindView.
 */
public abstract class BaseListAdapter<T> extends android.widget.BaseAdapter {

    protected List<T> items;
    public Application application;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected Context context;
    /**
     * Every constructor overwrites this initializer: 0 for those without a flags argument, the
     * given value otherwise.
     */
    protected int flags = 5;
    /**
     * Set only by the constructors taking an Activity; it stays null for the Context ones.
     */
    protected Activity activity;

    public abstract void bindView(ViewHolder2 holder, T b);

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static int indexOfChild(View child, ViewGroup parent) {

        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == child) return i;
        }
        // A view that is not a child yields getChildCount(), which makes the sibling scan in
        // isPartiallyHidden run zero times.
        return parent.getChildCount();
    }

    public static boolean isValidText(String text) {
        return null != text && !text.equals("") && !text.equals("null");
    }

    public static boolean isPartiallyHidden(View view) {
        Rect scrollBounds = new Rect();
        boolean visibleRect = view.getGlobalVisibleRect(scrollBounds);

        // True when the visible part is at least as tall (and on the next line as wide) as the
        // measured size, meaning that axis is fully shown; e.g. a 100px-high view showing 60px
        // gives false, so the method returns true.
        final boolean isVerticallyHidden = scrollBounds.bottom - scrollBounds.top >= view.getMeasuredHeight();
        final boolean isHorizontallyHidden = scrollBounds.right - scrollBounds.left >= view.getMeasuredWidth();
        boolean completelyContained = visibleRect && isVerticallyHidden && isHorizontallyHidden;
        if (!completelyContained) return true;

        View currView = view;
        // Walks up each ancestor: a non-VISIBLE parent, or any later sibling (drawn after it)
        // whose global visible rect intersects the view's, counts as hidden; reaching the root
        // with neither returns false.
        while (currView.getParent() instanceof ViewGroup) {
            final ViewGroup currentParent = (ViewGroup) currView.getParent();
            if (!((currentParent.getVisibility() == View.VISIBLE)))
                return true;
            final int start = indexOfChild(currView, currentParent);
            for (int i = start + 1; i < currentParent.getChildCount(); i++) {
                Rect otherViewBounds = new Rect();
                view.getGlobalVisibleRect(otherViewBounds);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                boolean b = Rect.intersects(otherViewBounds, otherViewRect);
                if (b) return true;
            }
            currView = currentParent;
        }
        return false;
    }

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        application = (Application) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        // The next line replaces this list with the items argument, so items ends up as the
        // caller's list and getCount reports 0 if that is null.
        if (this.items == null)
            this.items = new ArrayList<T>();
        this.items = items;
        this.layoutId = layoutId;
        this.flags = 0;
    }

    public BaseListAdapter(Context context, List<T> items, int layoutId, int flags) {
        this.context = context;
        application = (Application) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        if (this.items == null)
            this.items = new ArrayList<T>();
        this.items = items;
        this.layoutId = layoutId;
        this.flags = flags;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 设置列表项
     */
    public void setData(List<T> items) {
        // Stores the reference only; nothing is redrawn until refresh or notifyDataSetChanged is
        // called.
        this.items = items;
    }


    protected boolean isEmptyText(String value) {
        return TextUtils.isEmpty(value) || value.equals("") || value.equals("null");
    }

    public void clearItems() {
        try {
            if (items != null) {
                // Any Throwable, such as UnsupportedOperationException from a fixed-size list, is
                // swallowed, and no notify follows.
                items.clear();
            }
        } catch (Throwable e) {
        }
    }

    public void refresh(int id) {
        // Rebinds every visible row through getView, whatever the argument.
        notifyDataSetChanged();
    }

    public BaseListAdapter(Context context, int layoutId, int flags) {
        this.context = context;
        application = (Application) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.flags = flags;
        if (this.items == null)
            this.items = new ArrayList<T>();
    }

    public BaseListAdapter(Activity context, List<T> items, int layoutId) {
        this.context = context;
        this.activity = context;
        application = (Application) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        if (this.items == null)
            this.items = new ArrayList<T>();
        this.items = items;
        this.layoutId = layoutId;
        this.flags = 0;
    }

    public BaseListAdapter(Activity context, List<T> items, int layoutId, int flags) {
        this.context = context;
        this.activity = context;
        application = (Application) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        if (this.items == null)
            this.items = new ArrayList<T>();
        this.items = items;
        this.layoutId = layoutId;
        this.flags = flags;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView may be a row previously bound for another position, so bindView should set
        // every view it changes.
        ViewHolder2 holder = ViewHolder2.getHolder(context, convertView, parent, layoutId, position, flags);
        T item = getItem(position);
        bindView(holder, item);
        return holder.getConvertView();
    }

    public void launchActivity(Context context, Class cls) {

        // The intent is built on the application context but started from the given one; without
        // FLAG_ACTIVITY_NEW_TASK that context must be an Activity.
        Intent intent = new Intent(application, cls);

        context.startActivity(intent);

    }

    public void dial(String mobile, Context context) {

        // ACTION_DIAL only opens the dialer with the number filled in; the new-task flag lets a
        // non-Activity context start it.
        Intent intent = new Intent("android.intent.action.DIAL",

                Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void replaceItem(T item, int position) {
        // Changes the data only; call refresh to show it.
        items.set(position, item);
    }


}
