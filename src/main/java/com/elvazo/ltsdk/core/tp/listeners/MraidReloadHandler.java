package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.MraidSplashATView;

/** Reloads an MRAID splash's page when the user asks (reason 3). */
public final class MraidReloadHandler implements ReloadListener {
    public final MraidSplashATView mraidView;

    public MraidReloadHandler(MraidSplashATView mraidView) {
        this.mraidView = mraidView;
    }

    @Override
    public void onReload() {
        mraidView.loadMraidWebView(3);
    }
}
