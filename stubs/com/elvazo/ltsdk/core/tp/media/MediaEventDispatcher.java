// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.media;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseATView;

/** Passes a media view's events to the ad view that owns it. */
public final class MediaEventDispatcher implements MediaEventListener {
    public final BaseATView owner;

    public MediaEventDispatcher(BaseATView owner) {
        this.owner = owner;
    }

    @Override
    public void onMediaEvent(int event) {
    }
}
