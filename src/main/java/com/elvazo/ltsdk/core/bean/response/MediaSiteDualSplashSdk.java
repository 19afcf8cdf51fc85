package com.elvazo.ltsdk.core.bean.response;

/** The dual-splash settings of one network entry, as the init answer gives them. */
public final class MediaSiteDualSplashSdk {
    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }
}
