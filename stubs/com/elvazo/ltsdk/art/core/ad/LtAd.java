// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad;

import android.app.Activity;
import android.view.ViewGroup;

/** A loaded ad (this stand-in never loads one). */
public final class LtAd {
    private LtAd() {
    }

    public int getEcpm() {
        return 0;
    }

    public boolean isValid() {
        return false;
    }

    public void setInteractionListener(LtAdInteractionListener listener) {
    }

    public void show(ViewGroup container) {
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
