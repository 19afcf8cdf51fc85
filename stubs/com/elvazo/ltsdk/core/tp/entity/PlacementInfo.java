// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.entity;

/** A placement's settings. */
public final class PlacementInfo {
    public String placementId;
    public final VideoSetting videoSetting = new VideoSetting();

    /** clickMode 1: a click on the video is not a click on the ad. */
    public static final class VideoSetting {
        public int clickMode;
    }
}
