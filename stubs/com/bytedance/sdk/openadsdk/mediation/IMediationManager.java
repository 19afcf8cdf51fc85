/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the mediation manager
 * returned by TTAdSdk.getMediationManager(); preloading does nothing because the stand-in serves no ads. */
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import java.util.List;

public interface IMediationManager {
    void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int concurrent, int interval);
}
