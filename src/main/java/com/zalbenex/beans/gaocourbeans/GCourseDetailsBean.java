package com.zalbenex.beans.gaocourbeans;

import java.util.ArrayList;
import java.util.List;

/**
 * A paid course and its lessons.
 */
public class GCourseDetailsBean {
    private int id;
    private String title;
    private String cover;
    private String intro;
    private String remark;
    private String author;
    private int peopleCount;
    private int buyCount;
    private double price;
    private List<GaoSingleCourseBean> records = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<GaoSingleCourseBean> getRecords() {
        return records;
    }

    public void setRecords(List<GaoSingleCourseBean> records) {
        this.records = records;
    }

    public String getIntro() {
        return intro;
    }

    public String getRemark() {
        return remark;
    }

    public String getAuthor() {
        return author;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public double getPrice() {
        return price;
    }
}
