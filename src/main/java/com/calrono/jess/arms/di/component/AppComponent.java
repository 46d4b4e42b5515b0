package com.calrono.jess.arms.di.component;

import com.calrono.jess.arms.glide.GlideImageLoader;

/**
 * @description 提供全局单例对象的 Component
 */
public interface AppComponent {
    /**
     * @return 图片加载器
     */
    GlideImageLoader imageLoader();
}
