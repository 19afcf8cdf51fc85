// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

public final class SYImage {
    private String url;
    private int width;
    private int height;

    public String getUrl() { return url; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
