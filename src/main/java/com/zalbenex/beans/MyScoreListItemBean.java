package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A change of the user's score.
 */
public class MyScoreListItemBean implements MultiItemEntity {
    private int score;
    private String fromType;
    private String reason;
    private String createTime;
    public boolean moreOpen;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isMoreOpen() {
        return moreOpen;
    }

    public void setMoreOpen(boolean moreOpen) {
        this.moreOpen = moreOpen;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
