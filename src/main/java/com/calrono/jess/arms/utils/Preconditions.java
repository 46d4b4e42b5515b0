/*
 * Null checks that return the argument, so they can be used inline in assignments.
 */
package com.calrono.jess.arms.utils;

/**
 * @description 参数检查
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The message is formatted only when the reference is null, so a passing call does no
     * formatting.
     */
    public static <T> T checkNotNullWithMessage(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }
}
