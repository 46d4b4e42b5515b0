package com.calrono.jess.arms.base;

/**
 * @description 退出应用的入口, 交给 {@link ActivityStackManager} 处理
 */
public class a {
    private static final a INSTANCE = new a();

    public static a c() {
        return INSTANCE;
    }

    /**
     * 关闭所有 Activity, 退出应用
     */
    public void b() {
        ActivityStackManager.getInstance().exitApp();
    }
}
