// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded native ad (this stand-in never loads one). */
public final class LMBNativeAd extends LMBBaseAd {
    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIcon() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public int getAdImageWidth() {
        return 0;
    }

    public int getAdImageHeight() {
        return 0;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public int getAdVideoWidth() {
        return 0;
    }

    public int getAdVideoHeight() {
        return 0;
    }

    public long getVideoDuration() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getPublisher() {
        return null;
    }

    public String getPermissionUrl() {
        return null;
    }

    public String getPrivacyUrl() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public boolean isTemplateAd() {
        return false;
    }

    public void setListener(LMBNativeEventListener listener) {
    }

    public View getMediaView(Context context, LMBMediaListener listener) {
        return null;
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public void registerAdView(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, View closeView) {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
