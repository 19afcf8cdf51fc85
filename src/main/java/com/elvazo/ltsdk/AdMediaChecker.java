package com.elvazo.ltsdk;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;

public final class AdMediaChecker {
    private AdMediaChecker() {
    }

    /** An ad with a picture or a video. */
    public static boolean isMediaAd(AdgainAdUnit adUnit) {
        return adUnit != null && (adUnit.isVideoAd() || adUnit.isImageAd());
    }
}
