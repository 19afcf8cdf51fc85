package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

/** A content view to put into a host view once the host is laid out. */
public final class ViewPostHelper {
    public final View hostView;
    public View content;

    public ViewPostHelper(View hostView, View content) {
        this.hostView = hostView;
        this.content = content;
    }
}
