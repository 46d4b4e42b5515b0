package com.calrono.jess.arms.di.component;

import com.calrono.jess.arms.integration.i;

/**
 * @description Application 持有的 {@link AppComponent}
 */
public interface a extends AppComponent {
    /**
     * @return Component 的实现
     */
    i k();
}
