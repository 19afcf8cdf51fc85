package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the lessons of the user's courses.
 */
public class MyCourseListBean {
    private int current;
    private int pages;
    private List<MyCourseItemBean> records = new ArrayList<>();

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<MyCourseItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<MyCourseItemBean> records) {
        this.records = records;
    }
}
