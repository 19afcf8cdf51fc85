package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A live or course about a book.
 */
public class BokAnchorLiveItemBean implements MultiItemEntity {
    private int courseId;
    private String title;
    private String coverUrl;
    private int status;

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

    @Override
    public int getItemType() {
        return 0;
    }
}
