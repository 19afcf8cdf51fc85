// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

/** Outcome of a native load. */
public interface LMBNativeLoadListener {
    void onAdLoaded(LMBNativeAd nativeAd);

    void onAdLoadFail(AdError adError);
}
