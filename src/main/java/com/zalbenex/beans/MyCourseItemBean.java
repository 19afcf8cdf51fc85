package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lesson of a bought course.
 */
public class MyCourseItemBean implements MultiItemEntity {
    private int id;
    private String courseTitle;
    private String hourTitle;
    private String cover;
    private int duration;
    private int free;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getHourTitle() {
        return hourTitle;
    }

    public void setHourTitle(String hourTitle) {
        this.hourTitle = hourTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
