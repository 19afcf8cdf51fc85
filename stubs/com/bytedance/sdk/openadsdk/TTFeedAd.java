/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): a loaded feed ad. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd extends TTNativeAd {
    CustomizeVideo getCustomVideo();

    void setVideoAdListener(VideoAdListener listener);

    void setExpressRenderListener(MediationExpressRenderListener listener);

    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoFinish();

        void reportVideoError(int position, int what, int extra);
    }

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
