/*
 * Turns an ImageConfigImpl into a Glide request that loads the url into the image view, applying
 * the transformation if one was set.
 */
package com.calrono.jess.arms.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * @description 用 Glide 按 {@link ImageConfigImpl} 加载图片, 由 AppComponent 提供
 */
public class GlideImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        // Glide.with(context) ties the request to that context's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(context).load(config.url);
        if (config.transformation != null) {
            // For example, passing a CircleCropTransformation makes the image appear round.
            request = request.apply(RequestOptions.bitmapTransform(config.transformation));
        }
        request.into(config.imageView);
    }
}
