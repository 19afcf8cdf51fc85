package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A live or course entry of the live home lists, also cached in tb_livedata under its cacheType.
 */
public class LiveDataBean implements MultiItemEntity {
    private int fakeId;  // tb_livedata key; 0 lets the database choose it
    private int courseId;
    private String title;
    private String coverUrl;
    private int status;
    private long duration;
    private int watchNumber;
    private int cacheType;

    public int getFakeId() {
        return fakeId;
    }

    public void setFakeId(int fakeId) {
        this.fakeId = fakeId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
