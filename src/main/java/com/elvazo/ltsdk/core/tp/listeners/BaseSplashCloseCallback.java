/*
 * Action callback that turns each action into event 110 on the splash view's handleEvent.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.callback.ActionCallback;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseSplashATView;

public final class BaseSplashCloseCallback implements ActionCallback {
    public final BaseSplashATView view;

    public BaseSplashCloseCallback(BaseSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        this.view.handleEvent(110);
    }
}
