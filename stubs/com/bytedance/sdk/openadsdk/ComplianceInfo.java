/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the compliance data of an app-download ad. */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface ComplianceInfo {
    String getAppName();

    String getDeveloperName();

    String getPrivacyUrl();

    String getAppVersion();

    Map<String, String> getPermissionsMap();
}
