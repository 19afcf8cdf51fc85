/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the mediation view of a loaded native ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();

    boolean hasDislike();

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
