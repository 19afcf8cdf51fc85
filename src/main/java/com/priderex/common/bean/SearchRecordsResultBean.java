package com.priderex.common.bean;

/**
 * describe: a recording turned into a video
 */
public class SearchRecordsResultBean {
    public String fileID;
    public String playUrl;
    public int duration;
    public String size;
}
