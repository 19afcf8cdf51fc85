/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the view ids of a self-rendered ad layout. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationViewBinder {
}
