package com.zalbenex.beans;

import io.reactivex.Observable;
import java.util.List;

/**
 * Room DAO of tb_livedata: live list entries cached by cacheType.
 */
public interface LiveDataCacheDao {
    void addLiveDataByType(List<LiveDataBean> dataBeans);

    void deleteLiveDataByCacheType(int cacheType);

    Observable<List<LiveDataBean>> getLiveDatasByType(int cacheType);
}
