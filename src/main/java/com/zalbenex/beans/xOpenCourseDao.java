package com.zalbenex.beans;

import com.zalbenex.beans.beanfcache.WatchTimeBean;
import java.util.List;

/**
 * Room DAO of tb_watchtimebean: how long each course was watched, and whether that was uploaded.
 */
public interface xOpenCourseDao {
    void addWatchTimeData(WatchTimeBean watchTimeBeans);

    void updateWatchTimeData(long timeFlag, long timeSeconds);

    void updateWatchTimeUploadFlag(long timeFlag);

    WatchTimeBean queryWatchTimeData(long timeFlag);

    List<WatchTimeBean> queryWatchTimeDataList();
}
