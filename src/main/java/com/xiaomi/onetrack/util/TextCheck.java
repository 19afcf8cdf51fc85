package com.xiaomi.onetrack.util;

import android.text.TextUtils;

/** Tells a real device id from an empty or zeroed one (a limited OAID reads as zeros). */
public class TextCheck {
    public static boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-' && c != ':') {
                return true;
            }
        }
        return false;
    }

    public static boolean check(String id) {
        return isValid(id);
    }
}
