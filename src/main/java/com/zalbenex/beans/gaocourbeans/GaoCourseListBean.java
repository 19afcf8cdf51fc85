package com.zalbenex.beans.gaocourbeans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of paid courses.
 */
public class GaoCourseListBean {
    private int current;
    private int pages;
    private List<GaoSingleCourseBean> records = new ArrayList<>();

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

    public List<GaoSingleCourseBean> getRecords() {
        return records;
    }

    public void setRecords(List<GaoSingleCourseBean> records) {
        this.records = records;
    }
}
