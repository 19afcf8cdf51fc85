/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): the settings of the drama detail page. */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    private final DJXDramaUnlockAdMode mode;
    private final int freeSet;
    private final IDJXDramaUnlockListener unlockListener;
    private boolean hideTopInfo;
    private boolean hideBottomInfo;
    private boolean hideFavorButton;
    private IDJXAdListener adListener;
    private IDJXDramaListener listener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        hideTopInfo = hide;
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        hideBottomInfo = hide;
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        hideFavorButton = hide;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
