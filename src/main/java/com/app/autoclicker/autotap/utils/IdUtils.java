/*
 * Builds identifiers from a seed supplied by the caller plus one counter shared by the whole
 * process.
 */
package com.app.autoclicker.autotap.utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 生成唯一编号
 */
public class IdUtils {
    /**
     * Shared by every seed and starting at 0, so the first id ends in _1; it starts again from 0
     * in a new process.
     */
    private static final AtomicLong sequence = new AtomicLong();

    /**
     * 以 seed（如当前毫秒数）加上递增序号生成编号，同一毫秒内多次调用也不会重复
     */
    public static String generateId(String seed) {
        return seed + "_" + sequence.incrementAndGet();
    }
}
