package com.zalbenex.beans;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of tb_homeanchor: the anchors of the home page, keyed by userId.
 */
public interface AnchorsCacheDao {
    void addAllAnchorsToCache(List<HomeAnchorBean> list);

    void deleteAnchors();

    Observable<List<HomeAnchorBean>> getAllCacheAnchors();
}
