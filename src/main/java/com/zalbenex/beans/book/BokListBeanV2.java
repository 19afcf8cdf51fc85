package com.zalbenex.beans.book;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of books.
 */
public class BokListBeanV2 {
    private int current;
    private int pages;
    private int size;
    private int total;
    private List<RecordBokBeanV2> records = new ArrayList<>();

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordBokBeanV2> getRecords() {
        return records;
    }

    public void setRecords(List<RecordBokBeanV2> records) {
        this.records = records;
    }
}
