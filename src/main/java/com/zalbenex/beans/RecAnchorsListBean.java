package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of recommended anchors.
 */
public class RecAnchorsListBean {
    private int current;
    private int pages;
    private List<HomeAnchorBean> records = new ArrayList<>();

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

    public List<HomeAnchorBean> getRecords() {
        return records;
    }

    public void setRecords(List<HomeAnchorBean> records) {
        this.records = records;
    }
}
