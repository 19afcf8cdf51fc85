package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the videos picked for the home feed.
 */
public class CareChooseVideoListBean {
    private int current;
    private int pages;
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SingleVideoBean> getRecords() {
        return records;
    }

    public void setRecords(List<SingleVideoBean> records) {
        this.records = records;
    }
}
