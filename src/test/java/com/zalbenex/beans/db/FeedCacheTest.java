package com.zalbenex.beans.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priderex.common.Utils.CacheManager;
import com.zalbenex.beans.HomeAnchorBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.LiveDataBean;
import com.zalbenex.beans.SeriesBean;
import com.zalbenex.beans.SeriesFirstItemBean;
import com.zalbenex.beans.SingleVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home feed caches of the real AppDatabase through CacheManager: page items by type, anchors,
 * series with their videos and items, and the live lists by cache type.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCacheTest {
    private final CacheManager cache = CacheManager.ins;

    private static HomeBean.HomePageItemDetail item(int id, String title) {
        HomeBean.HomePageItemDetail d = new HomeBean.HomePageItemDetail();
        d.setId(id);
        d.setType(0);
        d.setJumpLinkType(2);
        d.setTitle(title);
        d.setJumpLinkUrl("app://x/" + id);
        d.setAnchorId(5);
        d.setAnchorLiveRoomId(6);
        d.setLikeNum(7);
        d.setMessageNum(8);
        return d;
    }

    @Test
    public void homePageItemsAreCachedPerTypeAndReplacedPerType() {
        cache.insertHomePageItemDetail(1, Arrays.asList(item(10, "banner a"), item(11, "banner b")));
        cache.insertHomePageItemDetail(2, Collections.singletonList(item(20, "function")));
        cache.insertHomePageItemDetail(1, Collections.singletonList(item(12, "banner c")));

        List<HomeBean.HomePageItemDetail> banners = cache.getHomePageItemDetail(1).blockingFirst();
        assertEquals(1, banners.size());
        HomeBean.HomePageItemDetail b = banners.get(0);
        assertEquals("banner c", b.getTitle());
        assertEquals(Integer.valueOf(12), b.getId());
        assertEquals(Integer.valueOf(1), b.getType());
        assertEquals("app://x/12", b.getJumpLinkUrl());
        assertEquals(Integer.valueOf(2), b.getJumpLinkType());
        assertEquals(Integer.valueOf(8), b.getMessageNum());
        assertNull(b.getCoverUrl());
        assertEquals("function", cache.getHomePageItemDetail(2).blockingFirst().get(0).getTitle());
        assertTrue(cache.getHomePageItemDetail(3).blockingFirst().isEmpty());
    }

    @Test
    public void bannersRegisteredNamesAndAnchorsReplaceTheirCache() {
        HomeBean.AdvertisingInfoDtosBean ad = new HomeBean.AdvertisingInfoDtosBean();
        ad.setTitle("ad");
        ad.setImgUrl("http://img");
        ad.setResourcesType(3);
        cache.insertBannerInfoCache(Arrays.asList(ad, new HomeBean.AdvertisingInfoDtosBean()));
        cache.insertBannerInfoCache(Collections.singletonList(ad));
        List<HomeBean.AdvertisingInfoDtosBean> ads = cache.getBannerCache().blockingFirst();
        assertEquals(1, ads.size());
        assertEquals("http://img", ads.get(0).getImgUrl());
        assertEquals(3, ads.get(0).getResourcesType());

        HomeBean.HomePageAuthenDtosBean name = new HomeBean.HomePageAuthenDtosBean();
        name.setName("li");
        name.setRestiste(true);
        cache.insertAuthInfos(Collections.singletonList(name));
        HomeBean.HomePageAuthenDtosBean back = cache.getAuthInfoCache().blockingFirst().get(0);
        assertEquals("li", back.getName());
        assertTrue(back.isRestiste());

        HomeAnchorBean a = new HomeAnchorBean();
        a.setUserId(3);
        a.setNickName("anchor");
        a.setStatus(1);
        HomeAnchorBean same = new HomeAnchorBean();
        same.setUserId(3);
        same.setNickName("renamed");
        cache.insertAnchors(Arrays.asList(a, same));
        List<HomeAnchorBean> anchors = cache.getAllCacheAnchors().blockingFirst();
        assertEquals(1, anchors.size());
        assertEquals("renamed", anchors.get(0).getNickName());
    }

    private static SeriesFirstItemBean seriesItem(int seriesId, String name) {
        SeriesFirstItemBean s = new SeriesFirstItemBean();
        s.setSeriesId(seriesId);
        s.setName(name);
        s.setTotalSeries(2);
        return s;
    }

    @Test
    public void seriesAndTheirVideosAndItemsComeBackBySeries() {
        SeriesBean old = new SeriesBean();
        old.setSeriesId(1);
        old.setName("old");
        SeriesBean s = new SeriesBean();
        s.setSeriesId(2);
        s.setName("series");
        s.setTotalSeries(4);
        cache.insertSeries2(Collections.singletonList(old));
        cache.insertSeries2(Collections.singletonList(s));
        List<SeriesBean> series = cache.getAllCacheSeries().blockingFirst();
        assertEquals(1, series.size());
        assertEquals("series", series.get(0).getName());
        assertEquals(4, series.get(0).getTotalSeries());

        SingleVideoBean v1 = new SingleVideoBean();
        v1.setCourseId(100);
        v1.setSeriesId(2);
        v1.setTitle("first");
        SingleVideoBean v2 = new SingleVideoBean();
        v2.setCourseId(101);
        v2.setSeriesId(3);
        cache.insertSingleVideos(Arrays.asList(v1, v2));
        v1.setTitle("again");
        cache.insertSingleVideos(Collections.singletonList(v1));
        List<SingleVideoBean> videos = cache.getAllCacheSinglesVideo(2).blockingFirst();
        assertEquals(1, videos.size());
        assertEquals("again", videos.get(0).getTitle());
        assertEquals(100, videos.get(0).getCourseId());
        assertEquals(1, cache.getAllCacheSinglesVideo(3).blockingFirst().size());

        // the new home page: parents (isParent 1) and, per parent, their children (isParent 0)
        SeriesFirstItemBean parent = seriesItem(7, "parent");
        cache.insertSeries2New(Arrays.asList(parent, seriesItem(8, "other")));
        SeriesFirstItemBean child = seriesItem(70, "child");
        child.setIsParent(0);
        child.setSeriesParentId(7);
        cache.insertSingleVideosNew(Collections.singletonList(child));
        List<SeriesFirstItemBean> parents = cache.getAllCacheSeriesNew();
        assertEquals(2, parents.size());
        assertEquals("parent", parents.get(0).getName());
        assertEquals(1, parents.get(0).getIsParent());
        List<SeriesFirstItemBean> children = cache.getAllCacheSinglesVideoNew(7);
        assertEquals(1, children.size());
        assertEquals("child", children.get(0).getName());
        assertEquals(70, children.get(0).getSeriesId());
        assertTrue(cache.getAllCacheSinglesVideoNew(8).isEmpty());
    }

    @Test
    public void liveListsAreCachedPerCacheType() {
        LiveDataBean live = new LiveDataBean();
        live.setCourseId(9);
        live.setTitle("live");
        live.setDuration(3_000_000_000L);
        live.setStatus(1);
        LiveDataBean course = new LiveDataBean();
        course.setCourseId(10);
        cache.insertLiveDataListCache(Collections.singletonList(live), 0);
        cache.insertLiveDataListCache(Collections.singletonList(course), 1);
        cache.insertLiveDataListCache(Collections.singletonList(live), 0);

        List<LiveDataBean> lives = cache.getLiveListCache(0).blockingFirst();
        assertEquals(1, lives.size());
        assertEquals("live", lives.get(0).getTitle());
        assertEquals(3_000_000_000L, lives.get(0).getDuration());
        assertEquals(0, lives.get(0).getCacheType());
        assertEquals(10, cache.getLiveListCache(1).blockingFirst().get(0).getCourseId());
        assertEquals(1, cache.getLiveListCache(1).blockingFirst().get(0).getCacheType());
    }
}
