package com.elvazo.ltsdk.core.tp.listeners;

import android.view.ViewGroup;

/** Puts the helper's content into its host (when the host is a container and the content is loose). */
public final class ViewPostTask implements Runnable {
    public final ViewPostHelper helper;

    public ViewPostTask(ViewPostHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.content != null && helper.content.getParent() == null && helper.hostView instanceof ViewGroup) {
            ((ViewGroup) helper.hostView).addView(helper.content);
        }
    }
}
