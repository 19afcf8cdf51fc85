/*
 * Adapts the splash view to AdInfoProvider by passing both queries straight to the view, so each
 * call returns whatever the view holds at that moment.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.entity.AdClickRecord;
import com.elvazo.ltsdk.core.tp.entity.AdInfo;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseSdkSplashATView;
import com.elvazo.ltsdk.core.tp.video.AdInfoProvider;

/**
 * 基类的接口实现类
 */
public final class BaseSdkSplashInfoProvider implements AdInfoProvider {
    public final BaseSdkSplashATView view;

    public BaseSdkSplashInfoProvider(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final AdInfo getAdInfo() {
        return this.view.getAdInfo();
    }

    @Override
    public final AdClickRecord getAdClickRecord() {
        return this.view.getAdClickRecord();
    }
}
