package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors picked for the home page.
 */
public class Anchors2SeriesBean {
    private List<HomeAnchorBean> siftAnchorList = new ArrayList<>();

    public List<HomeAnchorBean> getSiftAnchorList() {
        return siftAnchorList;
    }

    public void setSiftAnchorList(List<HomeAnchorBean> siftAnchorList) {
        this.siftAnchorList = siftAnchorList;
    }
}
