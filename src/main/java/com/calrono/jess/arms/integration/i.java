/*
 * Concrete component that holds one GlideImageLoader per instance; k returns this same object.
 */
package com.calrono.jess.arms.integration;

import com.calrono.jess.arms.di.component.a;
import com.calrono.jess.arms.glide.GlideImageLoader;

/**
 * @description {@link a} 的实现, 持有全局单例对象
 */
public class i implements a {
    private final GlideImageLoader imageLoader = new GlideImageLoader();

    @Override
    public GlideImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public i k() {
        return this;
    }
}
