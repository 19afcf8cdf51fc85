package com.elvazo.ltsdk.core.runtime;

public final class Strings {
    private Strings() {
    }

    /** Non-null and not empty. */
    public static boolean isValid(String s) {
        return s != null && !s.isEmpty();
    }
}
