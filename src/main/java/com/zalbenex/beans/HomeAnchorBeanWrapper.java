package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors row of the home page.
 */
public class HomeAnchorBeanWrapper {
    private List<HomeAnchorBean> siftAnchorList = new ArrayList<>();

    public List<HomeAnchorBean> getSiftAnchorList() {
        return siftAnchorList;
    }

    public void setSiftAnchorList(List<HomeAnchorBean> siftAnchorList) {
        this.siftAnchorList = siftAnchorList;
    }
}
