/*
 * Base fragment that runs setup in lifecycle order. onAttach stores the context, onCreate passes
 * the application's component to g, and onCreateView asks c for the view and binds it with
 * ButterKnife. onViewCreated then registers the fragment with EventBus and calls e. onDestroyView
 * unbinds and unregisters, so both the binding and the registration last only as long as the view.
 */
package com.calrono.jess.arms.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrono.jess.arms.di.component.a;
import com.calrono.jess.arms.integration.EventBusManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @description Fragment基类: g 注入 Component, c 创建布局 (ButterKnife 绑定在它返回的 View 上), e 初始化数据,
 * a 接收外部数据
 */
public class BaseFragment extends Fragment {
    protected final String a_4 = getClass().getSimpleName();
    protected Context d_3;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Nothing here clears d_3, so it keeps the context after detach.
        d_3 = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate follows onAttach, so requireActivity has a host here; the cast requires the
        // application to extend d.
        g(((d) requireActivity().getApplication()).c());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = c(inflater, container, savedInstanceState);
        // c returns null by default, meaning a fragment without a view: no binding is made, and
        // the Fragment lifecycle then skips onViewCreated.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view rather than in onCreate, so subscriptions exist only while the
        // view does, and events can already reach the fragment when e runs.
        EventBusManager.getInstance().register(this);
        try {
            e(savedInstanceState);
        } catch (Exception ex) {
            Log.e(a_4, "e", ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Reset so a later onDestroyView without a new binding does not call unbind twice, which
        // ButterKnife bindings reject.
        mUnbinder = null;
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * 提供 AppComponent 的实现类, 进行 Component 依赖
     */
    public void g(@NonNull a appComponent) {
    }

    /**
     * 初始化 View
     */
    public View c(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * 初始化数据, 在 View 创建之后调用
     */
    public void e(@Nullable Bundle savedInstanceState) throws Exception {
    }

    /**
     * 接收外部数据, 由 {@link #setData(Object)} 转交
     */
    public void a(@Nullable Object data) {
    }

    public void setData(@Nullable Object data) {
        a(data);
    }

    /**
     * @return 宿主 Activity
     */
    public Activity h() {
        // getActivity returns null once the fragment is detached.
        return getActivity();
    }
}
