// Stand-in for the TuiA ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.ta.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** One ad: loadAd asks the network; this stand-in's network never fills. */
public abstract class JuTuiAd {
    public static final int NO_FILL = 20001;
    protected final JuTuiAdListener listener;
    private boolean destroyed;

    protected JuTuiAd(JuTuiAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_FILL, "无填充"));
    }

    public int getEcpm() {
        return 0;
    }

    public boolean isValid() {
        return false;
    }

    public void show(ViewGroup container) {
    }

    public void show(Activity activity) {
    }

    public void destroy() {
        destroyed = true;
    }
}
