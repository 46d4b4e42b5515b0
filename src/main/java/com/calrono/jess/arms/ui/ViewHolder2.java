/*
 * Per-row holder for CommonAdapter. The constructor inflates layoutId and stores itself as the
 * root view's tag; getHolder builds one for a null convertView, or recovers it from the tag and
 * updates its position. findView caches lookups by id in a SparseArray, and the setters resolve
 * views through it, returning either the holder for chaining or the view. Image loads go through
 * the app component's imageLoader with a circle crop.
 */
package com.calrono.jess.arms.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrono.jess.arms.glide.CircleCropTransformation;
import com.calrono.jess.arms.glide.ImageConfigImpl;
import com.calrono.jess.arms.utils.ArmsUtils;
import com.calrono.jess.arms.utils.BitmapUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ViewHolder2 {

    private SparseArray<View> views;
    private View rootView;

    /**
     * Results of getImageOrientation; -1 means the file could not be opened or decoded.
     */
    public static final int ORIENTATION_SQUARE = 0;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int ORIENTATION_OTHER = 3;
    public static final int ORIENTATION_PORTRAIT = 4;


    private int position;
    private int viewType;

    private Context context;

    /**
     * 构造函数
     */
    public ViewHolder2(Context cxt, ViewGroup parent, int layoutId, int pos,
                       int viewType) {
        this.position = pos;
        this.views = new SparseArray<View>();
        this.viewType = viewType;
        this.context = cxt;
        // attachToRoot is false, so the parent only supplies layout params and the adapter view
        // attaches the returned row itself.
        this.rootView = LayoutInflater.from(cxt).inflate(layoutId, parent,
                false);
        // getHolder depends on this tag to recover the holder from a recycled row.
        rootView.setTag(this);
    }

    public static ViewHolder2 getHolder(Context context, View view,
                                        ViewGroup parent, int layoutId, int pos, int viewType) {

        if (view == null) {
            return new ViewHolder2(context, parent, layoutId, pos, viewType);
        } else {
            // A recycled holder keeps its original layout and viewType; only position changes, so
            // the layoutId and viewType arguments are ignored on this path.
            ViewHolder2 holder = (ViewHolder2) view.getTag();
            holder.position = pos;
            return holder;
        }
    }

    /**
     * 找到对应的控件
     *
     * @param viewId 对应的id
     * @param <T> 控件类型
     * @return T
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // On a miss findViewById runs again; an id absent from the layout stores null, so it is
        // searched for on every call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment.
        return (T) view;
    }

    /**
     * 得到根视图
     */
    public View getConvertView() {
        return rootView;
    }

    /**
     * 得到Item的position
     */
    public int getPosition() {
        // Updated by getHolder on every reuse, so it matches the row currently bound.
        return position;
    }


    /**
     * loadImage and loadImageToView do the same thing and both return the holder for chaining.
     */
    public ViewHolder2 loadImage(ImageView imageView, String url) {
        ArmsUtils.obtainAppComponentFromContext(this.context)
                .imageLoader()
                .loadImage(this.context, ImageConfigImpl.builder()
                        .url(url)
                        .transformation(new CircleCropTransformation())
                        .imageView(imageView)
                        .build());
        return this;
    }

    public ViewHolder2 loadImageToView(ImageView imageView, String changePhoto) {
        ArmsUtils.obtainAppComponentFromContext(this.context)
                .imageLoader()
                .loadImage(this.context, ImageConfigImpl.builder()
                        .url(changePhoto)
                        .transformation(new CircleCropTransformation())
                        .imageView(imageView)
                        .build());
        return this;
    }

    /**
     * Returns the nested GridView for further setup; the adapter is replaced on every bind.
     */
    public GridView setGridAdapter(int viewId, BaseAdapter adapter) {
        GridView gridView = findView(viewId);
        gridView.setAdapter(adapter);
        return gridView;
    }

    public ViewHolder2 setHtmlText(int viewId, String text) {
        TextView textView = findView(viewId);
        // The text is wrapped in bold tags before HTML parsing, so markup inside it is also
        // rendered, e.g. "a<i>b</i>" shows bold a and bold-italic b.
        textView.setText(Html.fromHtml("<b>" + text + "</b>"));
        return this;
    }

    public ViewHolder2 setImageBitmap2(int viewId, Bitmap bm) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder2 setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder2 setImageMatrix2(int viewId, Matrix m) {
        ImageView view = findView(viewId);
        view.setImageMatrix(m);
        return this;
    }

    public ImageView getImageView(int viewId) {
        ImageView view = findView(viewId);
        return view;
    }

    public ViewHolder2 setImageResource2(int viewId, int imgRes) {
        ImageView view = findView(viewId);
        view.setImageResource(imgRes);
        return this;
    }

    public ViewHolder2 setImageUri(int viewId, Uri uri) {
        ImageView view = findView(viewId);
        view.setImageURI(uri);
        return this;
    }

    /**
     * Finds the view by id, then loads exactly as loadImageInto does.
     */
    public ImageView loadImageById(int viewId, String url) {
        ImageView imageView = findView(viewId);
        ArmsUtils.obtainAppComponentFromContext(this.context)
                .imageLoader()
                .loadImage(this.context, ImageConfigImpl.builder()
                        .url(url)
                        .transformation(new CircleCropTransformation())
                        .imageView(imageView)
                        .build());
        return imageView;
    }


    public ImageView loadImageInto(ImageView imageView, String url) {
        ArmsUtils.obtainAppComponentFromContext(this.context)
                .imageLoader()
                .loadImage(this.context, ImageConfigImpl.builder()
                        .url(url)
                        .transformation(new CircleCropTransformation())
                        .imageView(imageView)
                        .build());
        return imageView;
    }

    /**
     * Returns the nested ListView; the adapter is replaced on every bind.
     */
    public ListView setListAdapter(int viewId, BaseAdapter adapter) {
        ListView listView = findView(viewId);
        listView.setAdapter(adapter);
        return listView;
    }


    public ViewHolder2 setSpannableText(int viewId, SpannableString text)
            throws Throwable {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder2 setText2(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public TextView setTextAndGet(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return textView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Decodes the whole file to compare its sides: taller is PORTRAIT, wider is LANDSCAPE, equal
     * is SQUARE, e.g. 1080 wide by 1920 high gives PORTRAIT. A missing file, or a bitmap that
     * BitmapUtils.isValid rejects, yields -1.
     */
    public int getImageOrientation(String filepath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(filepath));
            if (BitmapUtils.isValid(bitmap)) {
                int h = bitmap.getHeight();
                int w = bitmap.getWidth();
                if (h > w) {
                    return ORIENTATION_PORTRAIT;
                } else if (h < w) {
                    return ORIENTATION_LANDSCAPE;
                } else {
                    return ORIENTATION_SQUARE;
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return -1;


    }


    public ViewHolder2 strikeThroughText(int viewId) {
        TextView tv = (TextView) findView(viewId);
        // setFlags replaces every existing paint flag with strike-through plus anti-alias instead
        // of adding to them.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }
}
