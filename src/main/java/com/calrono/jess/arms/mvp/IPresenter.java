/*
 * Lifecycle contract for presenters: onStart sets up, onDestroy releases.
 */
package com.calrono.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();

    void onStart();
}
