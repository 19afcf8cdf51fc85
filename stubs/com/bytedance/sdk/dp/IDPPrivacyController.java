/* Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not on Maven Central): the app's privacy switches; by default nothing is allowed and no identifier is given. */
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isCanUsePhoneState() {
        return false;
    }

    public String getImei() {
        return null;
    }

    public boolean isCanUseMac() {
        return false;
    }

    public boolean isCanUseOperatorInfo() {
        return false;
    }

    public String getImsi() {
        return null;
    }

    public boolean isCanUseICCID() {
        return false;
    }

    public boolean isCanUseSerialNumber() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseGAID() {
        return false;
    }

    public boolean isCanUseOAID() {
        return false;
    }

    public boolean isTeenagerMode() {
        return false;
    }
}
