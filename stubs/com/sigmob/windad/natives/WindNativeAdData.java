// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad.natives;

import android.content.Context;
import android.view.View;

/** One loaded native ad (this stand-in never loads one): a template view and its events. */
public final class WindNativeAdData {
    public int getEcpm() {
        return 0;
    }

    public View getExpressView(Context context) {
        return null;
    }

    public void setInteractionListener(NativeADEventListener listener) {
    }

    public void destroy() {
    }

    public interface NativeADEventListener {
        void onADExposed();

        void onADClicked();

        void onADClosed();
    }
}
