// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.listener;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYNativeAd;

public interface SYNativeAdLoaderListener {
    void onNativeLoadFail(AdError error);

    void onNativeLoadSuccess(SYNativeAd ad);
}
