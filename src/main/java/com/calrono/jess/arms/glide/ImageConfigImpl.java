/*
 * Holds the parameters for one image load. They are set through a fluent Builder and read field by
 * field by GlideImageLoader in the same package.
 */
package com.calrono.jess.arms.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * @description {@link GlideImageLoader} 加载一张图片所需的参数
 */
public class ImageConfigImpl {
    /**
     * Package-private so GlideImageLoader can read them directly; none is checked, so any may be
     * null.
     */
    final String url;
    final BitmapTransformation transformation;
    final ImageView imageView;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.transformation = builder.transformation;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private BitmapTransformation transformation;
        private ImageView imageView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Copies the builder's current values; the builder can be changed and built again without
         * affecting configs built earlier.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
