/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): a loaded native (self-rendered) ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;
import java.util.Map;

public interface TTNativeAd {
    MediationNativeManager getMediationManager();

    int getImageMode();

    List<TTImage> getImageList();

    TTImage getIcon();

    String getTitle();

    String getDescription();

    String getSource();

    String getButtonText();

    int getInteractionType();

    ComplianceInfo getComplianceInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    TTAdDislike getDislikeDialog(Activity activity);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getAdView();

    Map<String, Object> getMediaExtraInfo();

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    List<View> directDownloadViews, AdInteractionListener listener, IMediationViewBinder viewBinder);

    void render();

    void destroy();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
