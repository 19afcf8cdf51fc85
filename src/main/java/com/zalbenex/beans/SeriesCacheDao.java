package com.zalbenex.beans;

import io.reactivex.Observable;
import java.util.List;

/**
 * Room DAO of the cached series (tb_series) and the series of the new home page (parents in tb_seriesfirstitemBean).
 */
public interface SeriesCacheDao {
    void addAllSeriesToCache(List<SeriesBean> list);

    void addAllSeriesToCacheNew(List<SeriesFirstItemBean> list);

    void deleteSeries();

    void deleteSeriesNew();

    Observable<List<SeriesBean>> getAllCacheSeries();

    List<SeriesFirstItemBean> getAllCacheSeriesNew();
}
