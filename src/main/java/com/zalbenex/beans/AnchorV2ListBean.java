package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of anchors.
 */
public class AnchorV2ListBean {
    private int current;
    private int pages;
    private int total;
    private List<AnchorV2Bean> records = new ArrayList<>();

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

    public List<AnchorV2Bean> getRecords() {
        return records;
    }

    public void setRecords(List<AnchorV2Bean> records) {
        this.records = records;
    }
}
