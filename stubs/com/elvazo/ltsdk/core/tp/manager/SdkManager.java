// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.manager;

import android.content.Context;

/** The SDK's application context. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    public Context context;

    public static SdkManager getInstance() {
        return INSTANCE;
    }
}
