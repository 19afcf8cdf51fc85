package com.zalbenex.beans;

/**
 * What a live room's heartbeat reports.
 */
public class LiveHeartBeatBean {
    private int inAllNumber;
    private int praiseCount;

    public int getInAllNumber() {
        return inAllNumber;
    }

    public void setInAllNumber(int inAllNumber) {
        this.inAllNumber = inAllNumber;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
