package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseSdkSplashATView;

/** The end card of a splash: its call-to-action is a click on the splash. */
public final class SplashEndCardActionListener implements EndCardActionListener {
    public final BaseSdkSplashATView splashView;

    public SplashEndCardActionListener(BaseSdkSplashATView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onAction(int action) {
        splashView.handleClick(1, action);
    }
}
