/*
 * Runnable that, when run, posts a ViewPostTask for the view's post helper onto that helper's host
 * view queue.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseScreenATView;

public final class BaseScreenPostRunnable implements Runnable {
    public final BaseScreenATView view;

    public BaseScreenPostRunnable(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewPostHelper helper = this.view.postHelper;
        // Nothing is posted when the helper or its content is null.
        if (helper != null && helper.content != null) {
            helper.hostView.post(new ViewPostTask(helper));
        }

    }
}
