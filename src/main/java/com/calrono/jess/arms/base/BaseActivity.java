/*
 * Base activity that fixes the setup order for its subclasses. It records the activity in
 * ActivityStackManager and registers it through EventBusManager. It then passes the application's
 * component to setupActivityComponent, sets and binds the layout that initView returns, and
 * finally calls initData. onDestroy undoes the binding, the EventBus registration and the stack
 * entry.
 */
package com.calrono.jess.arms.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calrono.jess.arms.di.component.AppComponent;
import com.calrono.jess.arms.integration.EventBusManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @description Activity基类: 依次调用 setupActivityComponent、initView (布局 id)、ButterKnife 绑定、initData,
 * 有 @Subscribe 方法时先注册 EventBus
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * TAG, mTag and a_4 all hold the simple class name of the running subclass, so log lines name
     * that subclass.
     */
    protected final String TAG = getClass().getSimpleName();
    protected final String mTag = TAG;
    protected final String a_4 = TAG;
    protected Activity mActivity;
    protected Activity g_3;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this activity.
        mActivity = g_3 = this;
        ActivityStackManager.getInstance().addActivity(this);
        // Registering before initView and initData lets events posted during setup reach this
        // subscriber.
        EventBusManager.getInstance().register(this);
        // The cast throws ClassCastException unless the application class extends d.
        setupActivityComponent(((d) getApplication()).c());
        try {
            int layoutResID = initView(savedInstanceState);
            // When a subclass returns 0, no layout is set, no ButterKnife binding is made and
            // mUnbinder stays null.
            if (layoutResID != 0) {
                setContentView(layoutResID);
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "initView", e);
        }
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, "initData", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers activities that returned 0 from initView or whose initView threw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        EventBusManager.getInstance().unregister(this);
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * 提供 AppComponent (提供所有的单例对象) 的实现类, 进行 Component 依赖
     */
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * 初始化 View, 如果返回 0, 框架则不会调用 {@link #setContentView(int)}
     *
     * @return 布局 id
     */
    public int initView(@Nullable Bundle savedInstanceState) throws Exception {
        return 0;
    }

    /**
     * 初始化数据, 在布局绑定之后调用
     */
    public void initData(@Nullable Bundle savedInstanceState) throws Exception {
    }
}
