/*
 * Wraps the default EventBus so that an object is registered only when its own classes declare a
 * @Subscribe method. BaseActivity and BaseFragment call register and unregister for every
 * instance, and this class filters those calls. haveAnnotation decides by reflection before each
 * registration.
 */
package com.calrono.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * @description EventBus 的注册管理: 只注册含有 {@link Subscribe} 方法的对象 (EventBus 对没有订阅方法的对象会抛出异常)
 */
public class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // isRegistered prevents a second registration when register is called again on the same
        // object.
        if (haveAnnotation(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // Objects that were never registered pass through without effect.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 与 EventBus 一样查找到框架类为止
     */
    private boolean haveAnnotation(Object subscriber) {
        // Walks up from the runtime class. For a subclass of BaseActivity it checks that subclass,
        // then BaseActivity, then stops at AppCompatActivity because its name starts with
        // androidx.
        for (Class<?> clazz = subscriber.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            // getDeclaredMethods includes private methods but not inherited ones; the loop reaches
            // inherited ones on the next superclass.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
