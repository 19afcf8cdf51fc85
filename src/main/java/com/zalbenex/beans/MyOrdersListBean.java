package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of course orders.
 */
public class MyOrdersListBean {
    private int current;
    private int pages;
    private List<MyOrdersItemBean> records = new ArrayList<>();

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

    public List<MyOrdersItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<MyOrdersItemBean> records) {
        this.records = records;
    }
}
