package com.elvazo.ltsdk.core.runtime;

public final class ValueUtils {
    private ValueUtils() {
    }

    /** Null-safe equality. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
