package com.priderex.common.bean;

/**
 * describe: what a live room's heartbeat reports
 */
public class LiveHeartBeatV3Bean {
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
