package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of the series shown with a video.
 */
public class VideoDetailSeriesListBean {
    private List<VideoDetailSeriesBean> records = new ArrayList<>();

    public List<VideoDetailSeriesBean> getRecords() {
        return records;
    }

    public void setRecords(List<VideoDetailSeriesBean> records) {
        this.records = records;
    }
}
