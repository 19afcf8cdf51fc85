package com.elvazo.ltsdk.core.binder.imp;

import android.app.Activity;

import com.elvazo.ltsdk.AdLifecycleManager;

/** The app's activity in front, as AdLifecycleManager tracks it. */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static Activity getTopActivity() {
        return AdLifecycleManager.getTopActivity();
    }
}
