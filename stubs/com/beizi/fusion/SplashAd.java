/* Stand-in for the BeiZi ads SDK (com.beizi.fusion, not on Maven Central): a splash ad. Every load answers
 * "no fill" through onAdFailedToLoad, posted to the main thread; nothing is ever shown. */
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The code onAdFailedToLoad reports: no ad to serve. */
    public static final int NO_FILL = 9999;

    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public void show(ViewGroup container) {
        // no ad was loaded: nothing to show
    }

    public int getECPM() {
        return -1;
    }
}
