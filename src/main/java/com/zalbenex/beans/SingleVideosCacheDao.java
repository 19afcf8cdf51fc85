package com.zalbenex.beans;

import io.reactivex.Observable;
import java.util.List;

/**
 * Room DAO of the cached videos of a series (tb_singlevideo) and the series items of the new home page (children in tb_seriesfirstitemBean).
 */
public interface SingleVideosCacheDao {
    void addAllVideosToCache(List<SingleVideoBean> singlevideoBeans);

    void addAllVideosToCacheNew(List<SeriesFirstItemBean> list);

    void deleteSinglevideo(int seriesId);

    void deleteSinglevideoNew(int seriesParentId);

    Observable<List<SingleVideoBean>> getAllVideosBySeries(int seriesId);

    List<SeriesFirstItemBean> getAllVideosBySeriesNew(int seriesParentId);
}
