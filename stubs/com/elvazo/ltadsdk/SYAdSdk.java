// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk;

public final class SYAdSdk {
    private static final SYAdManager MANAGER = new SYAdManager();

    public static SYAdManager getAdManger() {
        return MANAGER;
    }
}
