package com.elvazo.ltsdk.core.binder.imp;

import android.app.Activity;

import com.elvazo.ltsdk.AdLifecycleManager;

/** The app's current activity, as AdLifecycleManager tracks it. */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static Activity getCurrentActivity() {
        return AdLifecycleManager.getTopActivity();
    }
}
