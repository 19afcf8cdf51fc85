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
}
