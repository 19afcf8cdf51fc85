// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.entity.AdError;
import com.elvazo.ltsdk.core.tp.listener.AdEventListener;

/** A splash of one picture. */
public class SinglePictureSplashATView extends BaseSdkSplashATView {
    public static final int STYLE = 1;
    public AdEventListener splashListener;
    public AdError lastError;

    public SinglePictureSplashATView(Context context) {
        super(context);
    }

    public void notifyError(AdError error) {
        lastError = error;
    }
}
