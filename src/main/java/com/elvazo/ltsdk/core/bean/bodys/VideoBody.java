package com.elvazo.ltsdk.core.bean.bodys;

import java.util.List;

/** The video the position accepts. */
public final class VideoBody {
    private int h;
    private int maxduration;
    private List<String> mimes;
    private int minduration;
    private int w;

    public void setH(int h) {
        this.h = h;
    }

    public void setMaxduration(int maxduration) {
        this.maxduration = maxduration;
    }

    public void setMimes(List<String> mimes) {
        this.mimes = mimes;
    }

    public void setMinduration(int minduration) {
        this.minduration = minduration;
    }

    public void setW(int w) {
        this.w = w;
    }
}
