package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the live home lists.
 */
public class LiveDataListBean {
    private int current;
    private int pages;
    private List<LiveDataBean> records = new ArrayList<>();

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

    public List<LiveDataBean> getRecords() {
        return records;
    }

    public void setRecords(List<LiveDataBean> records) {
        this.records = records;
    }
}
