package com.elvazo.ltsdk.core.view.holder.custom;

import android.view.View;
import android.view.ViewGroup;

/** The app's own layout for a self-rendered draw ad: its root, its close view, and what to do once shown. */
public interface DrawAdCustomHolder {
    ViewGroup getRootView();

    View getCloseView();

    void showAd();
}
