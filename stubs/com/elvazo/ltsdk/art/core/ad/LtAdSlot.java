// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad;

public final class LtAdSlot {
    private String pid;
    private int fetchCount;
    private int width;
    private int height;
    private boolean videoMute;
    private boolean isVideoAutoPlay;
    private boolean isHideSkipBtn;
    private boolean autoRender;

    public String getPid() {
        return pid;
    }

    public int getFetchCount() {
        return fetchCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getVideoMute() {
        return videoMute;
    }

    public boolean getIsVideoAutoPlay() {
        return isVideoAutoPlay;
    }

    public boolean getIsHideSkipBtn() {
        return isHideSkipBtn;
    }

    public boolean getAutoRender() {
        return autoRender;
    }

    public static final class Builder {
        private final LtAdSlot o = new LtAdSlot();

        public Builder setPid(String v) {
            o.pid = v;
            return this;
        }

        public Builder setFetchCount(int v) {
            o.fetchCount = v;
            return this;
        }

        public Builder setWidth(int v) {
            o.width = v;
            return this;
        }

        public Builder setHeight(int v) {
            o.height = v;
            return this;
        }

        public Builder setVideoMute(boolean v) {
            o.videoMute = v;
            return this;
        }

        public Builder setIsVideoAutoPlay(boolean v) {
            o.isVideoAutoPlay = v;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean v) {
            o.isHideSkipBtn = v;
            return this;
        }

        public Builder setAutoRender(boolean v) {
            o.autoRender = v;
            return this;
        }

        public LtAdSlot build() {
            return o;
        }
    }
}
