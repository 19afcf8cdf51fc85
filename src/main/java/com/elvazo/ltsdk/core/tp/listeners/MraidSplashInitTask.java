/*
 * Runnable whose run checks the view's splash listener and then calls notifyShow; the view is read
 * at run time, so a listener set after the task is built still counts.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.MraidSplashATView;

/**
* 监听存在时通知开屏展示
*/
public final class MraidSplashInitTask implements Runnable {
    public final MraidSplashATView view;

    public MraidSplashInitTask(MraidSplashATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        MraidSplashATView v = this.view;
        if (v.splashListener == null) {
            return;
        }
        v.notifyShow();
    }
}
