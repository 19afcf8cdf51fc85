package com.zalbenex.beans.gaocourbeans;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments on a paid course.
 */
public class GaoCourseCommentListBean {
    private int current;
    private int pages;
    private List<GaoCourseSingleCommentBean> records = new ArrayList<>();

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

    public List<GaoCourseSingleCommentBean> getRecords() {
        return records;
    }

    public void setRecords(List<GaoCourseSingleCommentBean> records) {
        this.records = records;
    }
}
