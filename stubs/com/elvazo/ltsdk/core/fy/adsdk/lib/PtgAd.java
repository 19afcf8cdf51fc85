// Stand-in for the FanWei ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.fy.adsdk.lib;

import android.app.Activity;
import android.view.ViewGroup;

/** A loaded ad (this stand-in never loads one). */
public final class PtgAd {
    private PtgAd() {
    }

    public int getEcpm() {
        return 0;
    }

    public boolean isValid() {
        return false;
    }

    public void setInteractionListener(PtgAdInteractionListener listener) {
    }

    public void show(ViewGroup container) {
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
