package com.zalbenex.beans.kotlin;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An AIC statement entry: what came in (positive) or went out (negative), when and why.
 */
public class RecordMyAic implements MultiItemEntity {
    private int aicCount;
    private String aicTime;
    private String description;
    private int aicInCount;
    private int aicOutCount;

    public int getAicCount() {
        return aicCount;
    }

    public void setAicCount(int aicCount) {
        this.aicCount = aicCount;
    }

    public String getAicTime() {
        return aicTime;
    }

    public void setAicTime(String aicTime) {
        this.aicTime = aicTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAicInCount() {
        return aicInCount;
    }

    public void setAicInCount(int aicInCount) {
        this.aicInCount = aicInCount;
    }

    public int getAicOutCount() {
        return aicOutCount;
    }

    public void setAicOutCount(int aicOutCount) {
        this.aicOutCount = aicOutCount;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
