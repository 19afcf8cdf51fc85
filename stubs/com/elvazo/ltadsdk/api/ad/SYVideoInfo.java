// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

public final class SYVideoInfo {
    private int videoDuration;
    private String videoUrl;

    public int getVideoDuration() { return videoDuration; }

    public String getVideoUrl() { return videoUrl; }
}
