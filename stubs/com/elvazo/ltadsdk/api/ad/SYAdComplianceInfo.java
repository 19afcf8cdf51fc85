// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

public final class SYAdComplianceInfo {
    private String appVersion;
    private String appName;
    private String developer;
    private String appPkgName;
    private String privacyUrl;
    private String permissionUrl;
    private String descUrl;

    public String getAppVersion() { return appVersion; }

    public String getAppName() { return appName; }

    public String getDeveloper() { return developer; }

    public String getAppPkgName() { return appPkgName; }

    public String getPrivacyUrl() { return privacyUrl; }

    public String getPermissionUrl() { return permissionUrl; }

    public String getDescUrl() { return descUrl; }
}
