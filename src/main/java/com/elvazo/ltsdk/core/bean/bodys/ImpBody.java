package com.elvazo.ltsdk.core.bean.bodys;

/** The ad position part of an ad request. */
public final class ImpBody {
    private int down;
    private int dplink;
    private String id;
    private NativesBody natives;
    private String tagid;
    private String type;
    private VideoBody video;

    public void setDown(int down) {
        this.down = down;
    }

    public void setDplink(int dplink) {
        this.dplink = dplink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNatives(NativesBody natives) {
        this.natives = natives;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(VideoBody video) {
        this.video = video;
    }
}
