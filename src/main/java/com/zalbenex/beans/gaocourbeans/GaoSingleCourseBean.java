package com.zalbenex.beans.gaocourbeans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lesson of a paid course.
 */
public class GaoSingleCourseBean implements MultiItemEntity, java.io.Serializable {
    private int id;
    private String name;
    private String title;
    private String cover;
    private String url;
    private int duration;
    private int peopleCount;
    private boolean selectStatus;
    private double amount;
    private int free;
    private int boxFlag;
    private int position;
    private GaoSingleCourseBean gaosingleCourseBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public boolean getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getBoxFlag() {
        return boxFlag;
    }

    public void setBoxFlag(int boxFlag) {
        this.boxFlag = boxFlag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public GaoSingleCourseBean getGaosingleCourseBean() {
        return gaosingleCourseBean;
    }

    public void setGaosingleCourseBean(GaoSingleCourseBean gaosingleCourseBean) {
        this.gaosingleCourseBean = gaosingleCourseBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
