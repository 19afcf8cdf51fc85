package com.elvazo.ltsdk.utils;

import android.content.Context;

/** The application context, set by LTAdSdk.init alongside AppContext. */
public final class ContextUtils {
    public static Context appContext;

    private ContextUtils() {
    }
}
