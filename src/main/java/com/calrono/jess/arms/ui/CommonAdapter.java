/*
 * Generic BaseAdapter over a List: getView obtains a ViewHolder2 for layoutId, new or recovered
 * from convertView, and passes it with the item to the subclass's convert. The list is held by
 * reference, so setItems, setItem and clearItems act on the caller's list and do not redraw; call
 * refresh or notifyDataSetChanged afterwards. Static helpers check strings and test whether a view
 * is covered within its parent chain.
 */
package com.calrono.jess.arms.ui;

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
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected Context context;
    protected Activity activity;
    /**
     * Forwarded to ViewHolder2.getHolder on every getView; every constructor overwrites this
     * initial 5, and the two without a count set 0.
     */
    protected int viewTypeCount = 5;
    public Application application;


    public CommonAdapter(Activity context, List<T> items, int layoutId, int viewTypeCount) {
        this.context = context;
        this.activity = context;
        application = (Application) activity.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        // items ends up as the passed list itself, so a null list leaves items null and getCount
        // reports 0.
        if (this.items == null)
            this.items = new ArrayList();
        this.items = items;
        this.layoutId = layoutId;
        this.viewTypeCount = viewTypeCount;
    }

    public CommonAdapter(Context context, List<T> items, int layoutId, int viewTypeCount) {
        this.context = context;

        application = (Application) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        if (this.items == null)
            this.items = new ArrayList();
        this.items = items;
        this.layoutId = layoutId;
        this.viewTypeCount = viewTypeCount;
    }

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        application = (Application) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        if (this.items == null)
            this.items = new ArrayList();
        this.items = items;
        this.layoutId = layoutId;
        this.viewTypeCount = 0;
    }


    public CommonAdapter(Activity context, List<T> items, int layoutId) {
        this.context = context;
        this.activity = context;
        application = (Application) activity.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        if (this.items == null)
            this.items = new ArrayList();
        this.items = items;
        this.layoutId = layoutId;
        this.viewTypeCount = 0;
    }

    /**
     * Only this constructor starts with an empty list; the others keep whatever list was passed.
     */
    public CommonAdapter(Context context, int layoutId, int viewTypeCount) {
        this.context = context;
        application = (Application) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);

        this.layoutId = layoutId;
        this.viewTypeCount = viewTypeCount;

        if (this.items == null)
            this.items = new ArrayList();

    }

    //=======================================抽象方法==================================================

    public abstract void convert(ViewHolder2 holder, T item);

    //-------------------------------------------------------------------------------------------------


    private static int indexOfChild(View v, ViewGroup parent) {
        // Linear scan by identity; when v is not a child the result is getChildCount(), so the
        // caller's sibling loop runs zero times.
        int i = 0;
        for (; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == v) {
                return i;
            }

        }
        return i;
    }


    public static boolean isValidString(String str) {
        // The literal text "null" also counts as missing: "null" gives false, " " gives true.
        return str != null && !str.equals("") && !str.equals("null");
    }


    /**
     * Returns true when the view's global visible rect is unavailable or smaller than its measured
     * size (a 100×40 view showing 100×30 counts as obscured). It also returns true when an
     * ancestor's visibility is not 0, or when a later sibling of any ancestor branch overlaps the
     * view.
     */
    public static boolean isViewObscured(View view) {
        Rect outRect = new Rect();
        boolean visibility = view.getGlobalVisibleRect(outRect);

        boolean opaque = outRect.bottom - outRect.top >= view.getMeasuredHeight() &&
                outRect.right - outRect.left >= view.getMeasuredWidth();

        boolean visualViewport = visibility && opaque;
        if (!visualViewport) {
            return true;
        }

        View root = view;
        View parent;
        Rect tempOutRect;
        while (root.getParent() instanceof ViewGroup) {
            parent = (View) root.getParent();

            if (parent.getVisibility() != 0) {
                return true;
            }

            // Only children after the current branch in the parent's child list are compared.
            for (int i = indexOfChild(root, (ViewGroup) parent) + 1; i < ((ViewGroup) parent).getChildCount(); i++) {
                tempOutRect = new Rect(); // Just making sure we do not use this outRect anywhere else
                view.getGlobalVisibleRect(tempOutRect); // use rect to check for overlaps
                View siblingView = ((ViewGroup) parent).getChildAt(i);
                outRect = new Rect(); // Also use the second rect to check for overlaps
                siblingView.getGlobalVisibleRect(outRect);
                if (Rect.intersects(tempOutRect, outRect)) {
                    return true;
                }
            }

            root = parent;
        }
        return false;
    }


    public List<T> getItems() {
        return items;
    }

    protected boolean isStringEmpty(String repeated) {
        // Exact inverse of isValidString: null, "" and "null" all count as empty.
        return TextUtils.isEmpty(repeated) || repeated.equals("null");

    }

    public void clearItems() {
        if (items != null) {
            // Any Throwable, such as an UnsupportedOperationException from an unmodifiable list,
            // is only printed, and the list stays as it was.
            try {
                items.clear();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // With items null or position out of range, this throws.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A non-null convertView must carry a ViewHolder2 tag, because getHolder casts it without
        // checking.
        ViewHolder2 holder = ViewHolder2.getHolder(this.context, convertView, parent, this.layoutId, position, viewTypeCount);
        this.convert(holder, getItem(position));
        return holder.getConvertView();
    }


    public void refresh(int index) {
        // index is ignored; the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItem(T item, int selectProgramIndex) {
        this.items.set(selectProgramIndex, item);
    }


    public void navigateTo(Context context, Class cls) {
        context.startActivity(new Intent(this.application, cls));
    }

    public void dialPhone(String strMob, Context context) {
        Intent local = new Intent();
        local.setAction("android.intent.action.DIAL");
        // Opens the dialer with the number filled in rather than placing the call, e.g. "12345"
        // becomes tel:12345.
        local.setData(Uri.parse("tel:" + strMob));
        local.setFlags(268435456);
        context.startActivity(local);

    }


}
