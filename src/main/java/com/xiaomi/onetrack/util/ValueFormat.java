package com.xiaomi.onetrack.util;

/** A saved value as event text: nothing saved reads as an empty string. */
public class ValueFormat {
    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
