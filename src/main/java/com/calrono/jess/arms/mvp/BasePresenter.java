/*
 * Base MVP presenter that holds a model and a view and wires them up when it is built. If the view
 * is a LifecycleOwner, it adds itself to that Lifecycle, and adds the model too when the model is
 * a LifecycleObserver. It also registers with EventBusManager when useEventBus returns true. Every
 * constructor ends by calling onStart, so this wiring happens during construction. onDestroy
 * undoes the EventBus registration, clears tracked RxJava disposables, destroys the model and
 * drops all three references.
 */
package com.calrono.jess.arms.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calrono.jess.arms.integration.EventBusManager;
import com.calrono.jess.arms.utils.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description 基类Presenter
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected M model;
    protected V view;

    /**
     * 如果当前页面同时使用了 IModel 和 IView, 则可使用此构造函数
     *
     * @param model {@link IModel}
     * @param rootView {@link IView}
     */
    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNullWithMessage(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNullWithMessage(rootView, "%s cannot be null", IView.class.getName());
        this.model = model;
        this.view = rootView;
        // onStart runs from the constructor, so a subclass override of onStart or useEventBus
        // executes before the subclass's own field initializers have run.
        onStart();
    }

    protected final String className = getClass().getSimpleName();

    /**
     * Created lazily by addDisposable; null until the first add and null again after onDestroy,
     * after which a new add creates a fresh container.
     */
    protected CompositeDisposable disposables;

    /**
     * 是否使用 EventBus
     *
     * @return 返回 {@code true} (默认为 {@code true}) 时会自动注册 EventBus
     */
    public boolean useEventBus() {
        // onStart and onDestroy both consult this, so an override must return the same value each
        // time or register and unregister will not pair up.
        return true;
    }

    @Override
    public void onStart() {
        if (this.view != null && (this.view instanceof LifecycleOwner)) {
            ((LifecycleOwner) this.view).getLifecycle().addObserver(this);
            if (this.model != null && (this.model instanceof LifecycleObserver)) {
                ((LifecycleOwner) this.view).getLifecycle().addObserver((LifecycleObserver) this.model);
            }
        }
        if (this.useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
    }

    /**
     * 如果当前页面只使用了 IView, 则可使用此构造函数
     *
     * @param rootView {@link IView}
     */
    public BasePresenter(V rootView) {
        Preconditions.checkNotNullWithMessage(rootView, "%s cannot be null", IView.class.getName());
        this.view = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }


    /**
     * 将 Disposable 添加到 CompositeDisposable 中统一管理
     * 可在 {@link #onDestroy()} 中使用 {@link #clearDisposables()} 停止正在执行的 RxJava 任务,避免内存泄漏
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (this.useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
        // clear() disposes the tracked tasks but keeps the container usable; the reference is then
        // dropped below anyway.
        this.clearDisposables();
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        view = null;
        disposables = null;
    }

    /**
     * 页面销毁时将当前的 {@link BasePresenter} 从生命周期观察者中移除
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner lifecycleOwner) {
        // Only detaches the presenter from the lifecycle; it does not call the no-argument
        // onDestroy, and a model added as an observer stays registered.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    /**
     * 调用 {@link CompositeDisposable#clear()}
     */
    public void clearDisposables() {
        if (disposables != null) disposables.clear();
    }

}
