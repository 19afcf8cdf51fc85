package com.zalbenex.beans.book;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of missions.
 */
public class MissionListBean {
    private int current;
    private int pages;
    private List<MissionBean> records = new ArrayList<>();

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

    public List<MissionBean> getRecords() {
        return records;
    }

    public void setRecords(List<MissionBean> records) {
        this.records = records;
    }
}
