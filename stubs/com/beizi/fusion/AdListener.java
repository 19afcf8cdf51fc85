/* Stand-in for the BeiZi ads SDK (com.beizi.fusion, not on Maven Central): the events of a splash ad. */
package com.beizi.fusion;

public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int code);

    void onAdLoaded();

    void onAdShown();

    void onAdTick(long millisUntilFinished);
}
