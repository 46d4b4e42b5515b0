package com.app.autoclicker.autotap.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;

import com.app.autoclicker.autotap.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * @Description:img load
 */
public class ImageLoader {

    // With the application as context, as loadImageWithPlaceholder.
    public static void loadAppImage(Application application, ImageView imageView, String imageUrl) {
        loadImageWithPlaceholder(application, imageView, imageUrl);
    }

    public static void loadImageWithPlaceholderNoFade(Context context, ImageView imageView, String imageUrl) {
        // Failed loads show the fail icon and pending loads show the loading icon. DATA caching
        // stores only the original source bytes, not transformed results.
        Glide.with(context).load(imageUrl)
                .error(R.mipmap.x_module_common_ic_load_fail)
                .placeholder(R.mipmap.x_module_common_ic_load_ing)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl)
                .error(R.mipmap.x_module_common_ic_load_fail)
                .placeholder(R.mipmap.x_module_common_ic_load_ing)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    // With the application as context, as loadImageDiskCached.
    public static void loadAppImageSimple(Application application, ImageView imageView, String imageUrl) {
        loadImageDiskCached(application, imageView, imageUrl);
    }

    public static void loadImageDiskCached(Context context, ImageView imageView, String imageUrl) {
        // No placeholder or error image is set, so the view keeps its previous drawable while
        // loading or after a failure.
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    // With the application as context, as loadImageNoAnimateWithPlaceholder.
    public static void loadAppImageDefault(Application application, ImageView imageView, String imageUrl) {
        loadImageNoAnimateWithPlaceholder(application, imageView, imageUrl);
    }

    public static void loadImageNoAnimateWithPlaceholder(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl)
                .error(R.mipmap.x_module_common_ic_load_fail)
                .placeholder(R.mipmap.x_module_common_ic_load_ing)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    public static void loadImageResized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(width, height).into(imageView);
    }

    public static void loadImageFromUri(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }


    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int height = bmpOriginal.getHeight();
        int width = bmpOriginal.getWidth();
        // RGB_565 drops the alpha channel, so transparent source pixels come out opaque.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Zero saturation maps each pixel to its luminance while keeping brightness.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }
}
