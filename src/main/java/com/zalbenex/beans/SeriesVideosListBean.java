package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the videos of a series.
 */
public class SeriesVideosListBean {
    private int current;
    private int pages;
    private List<SingleVideoBean> records = new ArrayList<>();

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

    public List<SingleVideoBean> getRecords() {
        return records;
    }

    public void setRecords(List<SingleVideoBean> records) {
        this.records = records;
    }
}
