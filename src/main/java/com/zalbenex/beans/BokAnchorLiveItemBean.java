package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A live or course about a book.
 */
public class BokAnchorLiveItemBean implements MultiItemEntity {
    private int courseId;
    private String title;
    private String coverUrl;
    private String intro;
    private int status;
    private int duration;
    private int watchNumber;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
