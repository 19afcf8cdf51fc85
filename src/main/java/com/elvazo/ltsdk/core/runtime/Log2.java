package com.elvazo.ltsdk.core.runtime;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static void error(String message, Throwable e) {
        Log.e("LTAdSdk-runtime", message, e);
    }
}
