package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the lives and courses about a book.
 */
public class BokAnchorLiveListBean {
    private int current;
    private int pages;
    private List<BokAnchorLiveItemBean> records = new ArrayList<>();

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

    public List<BokAnchorLiveItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<BokAnchorLiveItemBean> records) {
        this.records = records;
    }
}
