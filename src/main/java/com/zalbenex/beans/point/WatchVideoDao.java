package com.zalbenex.beans.point;

import io.reactivex.Maybe;

/**
 * Room DAO of tb_WatchVideoBean: watched-video points are stored, reported one at a time (oldest
 * first) and deleted once reported.
 */
public interface WatchVideoDao {
    void insertWatchVideo(WatchVideoBean watchVideoBean);

    /** The oldest stored point, or nothing when none is stored. */
    Maybe<WatchVideoBean> getWatchVideo();

    void deleteWatchVideo(int id);
}
