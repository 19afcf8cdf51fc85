/* Stand-in for the Xiaomi Mimo ads SDK (com.miui.zeus.mimo.sdk, not on Maven Central): the app's privacy switches. */
package com.miui.zeus.mimo.sdk;

public abstract class MimoCustomController {
    public boolean alist() {
        return false;
    }

    public MimoLocation getMimoLocation() {
        return null;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }
}
