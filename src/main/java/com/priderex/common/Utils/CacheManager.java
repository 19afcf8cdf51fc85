package com.priderex.common.Utils;

import android.content.Context;

import androidx.room.Room;

import com.priderex.common.MyApplication;
import com.zalbenex.beans.HomeAnchorBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.LiveDataBean;
import com.zalbenex.beans.SeriesBean;
import com.zalbenex.beans.SeriesFirstItemBean;
import com.zalbenex.beans.SingleVideoBean;
import com.zalbenex.beans.beanfcache.WatchTimeBean;
import com.zalbenex.beans.book.RecordBokBeanV2;
import com.zalbenex.beans.db.AppDatabase;
import com.zalbenex.beans.kotlin.BokCategoryBean;
import com.zalbenex.beans.kotlin.QaBean;
import com.zalbenex.beans.kotlin.SchoolBean;
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean;
import com.zalbenex.beans.message.MessageCommentDTO;
import com.zalbenex.beans.message.MessageComplainFeedbackDTO;
import com.zalbenex.beans.message.MessageDao;
import com.zalbenex.beans.message.MessageLiveAttentionDTO;
import com.zalbenex.beans.message.MessageOperationInformDTO;
import com.zalbenex.beans.message.MessagePraiseDTO;
import com.zalbenex.beans.message.MessageSubscriptionDTO;
import com.zalbenex.beans.message.MessageSystemHintDTO;
import com.zalbenex.beans.point.WatchVideoBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * The app's only way to its local database (AppDatabase): caches of the home page, series, videos,
 * anchors, live lists, schools, books, Q&amp;A, watch time and watched-video points, and the seven
 * kinds of messages. Plain methods block the calling thread; Observable ones query on Room's
 * executor and emit again whenever their table changes (getWatchVideo emits once).
 * <p>
 * The database is opened on first use with the context of {@link MyApplication#getGlApplication()}.
 */
public class CacheManager {

    /** File name of the database in the app's database folder. */
    public static final String DB_NAME = "app_cache.db";

    public static final CacheManager ins = new CacheManager();

    private AppDatabase db;
    private Context dbContext;

    private CacheManager() {
    }

    public static CacheManager getIns() {
        return ins;
    }

    /**
     * Opens the database for the current application, again if the application was replaced. As
     * a cache it is rebuilt empty when its schema version changes.
     */
    private synchronized AppDatabase db() {
        Context app = MyApplication.getGlApplication();
        if (db == null || dbContext != app) {
            db = Room.databaseBuilder(app, AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            dbContext = app;
        }
        return db;
    }

    // ---- series, videos and anchors of the home page ----

    /** Replaces the cached series. */
    public void insertSeries2(final List<SeriesBean> list) {
        db().runInTransaction(() -> {
            db().seriesCacheDao().deleteSeries();
            db().seriesCacheDao().addAllSeriesToCache(list);
        });
    }

    public Observable<List<SeriesBean>> getAllCacheSeries() {
        return db().seriesCacheDao().getAllCacheSeries();
    }

    /** Replaces the cached series of the new home page, together with every series item. */
    public void insertSeries2New(final List<SeriesFirstItemBean> list) {
        db().runInTransaction(() -> {
            db().seriesCacheDao().deleteSeriesNew();
            db().seriesCacheDao().addAllSeriesToCacheNew(list);
        });
    }

    public List<SeriesFirstItemBean> getAllCacheSeriesNew() {
        return db().seriesCacheDao().getAllCacheSeriesNew();
    }

    /** Replaces the cached videos of each series the list holds videos of. */
    public void insertSingleVideos(final List<SingleVideoBean> list) {
        db().runInTransaction(() -> {
            Set<Integer> seriesIds = new LinkedHashSet<>();
            for (SingleVideoBean bean : list) {
                seriesIds.add(bean.getSeriesId());
            }
            for (int seriesId : seriesIds) {
                db().singleVideosCacheDao().deleteSinglevideo(seriesId);
            }
            db().singleVideosCacheDao().addAllVideosToCache(list);
        });
    }

    public Observable<List<SingleVideoBean>> getAllCacheSinglesVideo(int seriesId) {
        return db().singleVideosCacheDao().getAllVideosBySeries(seriesId);
    }

    /** Replaces the cached items (isParent 0) of each series the list holds items of. */
    public void insertSingleVideosNew(final List<SeriesFirstItemBean> list) {
        db().runInTransaction(() -> {
            Set<Integer> parentIds = new LinkedHashSet<>();
            for (SeriesFirstItemBean bean : list) {
                parentIds.add(bean.getSeriesParentId());
            }
            for (int parentId : parentIds) {
                db().singleVideosCacheDao().deleteSinglevideoNew(parentId);
            }
            db().singleVideosCacheDao().addAllVideosToCacheNew(list);
        });
    }

    public List<SeriesFirstItemBean> getAllCacheSinglesVideoNew(int seriesId) {
        return db().singleVideosCacheDao().getAllVideosBySeriesNew(seriesId);
    }

    /** Replaces the cached anchors. */
    public void insertAnchors(final List<HomeAnchorBean> list) {
        db().runInTransaction(() -> {
            db().anchorsCacheDao().deleteAnchors();
            db().anchorsCacheDao().addAllAnchorsToCache(list);
        });
    }

    public Observable<List<HomeAnchorBean>> getAllCacheAnchors() {
        return db().anchorsCacheDao().getAllCacheAnchors();
    }

    // ---- home page: banners, registered names, page items, schools ----

    /**
     * Replaces the home page items cached under type (1 banners, 2 functions, 3 activities); each
     * item is stored with that type.
     */
    public void insertHomePageItemDetail(final int type, final List<HomeBean.HomePageItemDetail> list) {
        db().runInTransaction(() -> {
            db().homeCacheDao().deleteHomePageItemDetailByType(type);
            for (HomeBean.HomePageItemDetail item : list) {
                item.setType(type);
            }
            db().homeCacheDao().insertHomePageItemDetail(list);
        });
    }

    public Observable<List<HomeBean.HomePageItemDetail>> getHomePageItemDetail(int type) {
        return db().homeCacheDao().selectHomePageItemDetailByType(type);
    }

    /** Replaces the cached banners. */
    public void insertBannerInfoCache(final List<HomeBean.AdvertisingInfoDtosBean> list) {
        db().runInTransaction(() -> {
            db().homeCacheDao().deleteBanner();
            db().homeCacheDao().insertBanner(list);
        });
    }

    public Observable<List<HomeBean.AdvertisingInfoDtosBean>> getBannerCache() {
        return db().homeCacheDao().findBanner();
    }

    /** Replaces the cached names of registered users. */
    public void insertAuthInfos(final List<HomeBean.HomePageAuthenDtosBean> list) {
        db().runInTransaction(() -> {
            db().homeCacheDao().deleteAuthInfos();
            db().homeCacheDao().insertAuthInfos(list);
        });
    }

    public Observable<List<HomeBean.HomePageAuthenDtosBean>> getAuthInfoCache() {
        return db().homeCacheDao().findAuthInfos();
    }

    /** Replaces the cached school regions. */
    public void insertHomeSchoolRegionCache(final List<SchoolRegionRecorderBean> list) {
        db().runInTransaction(() -> {
            db().homeCacheDao().deleteSchoolRegions();
            db().homeCacheDao().insertSchoolRegions(list);
        });
    }

    public Observable<List<SchoolRegionRecorderBean>> getHomeSchoolRegionCache() {
        return db().homeCacheDao().findSchoolRegions();
    }

    /** Replaces the cached schools. */
    public void insertSchoolListCache(final List<SchoolBean> list) {
        db().runInTransaction(() -> {
            db().homeCacheDao().deleteSchools();
            db().homeCacheDao().insertSchools(list);
        });
    }

    public Observable<List<SchoolBean>> getSchoolListCache() {
        return db().homeCacheDao().findSchools();
    }

    // ---- live lists ----

    /** Replaces the live list cached under cacheType; each entry is stored with that type. */
    public void insertLiveDataListCache(final List<LiveDataBean> list, final int cacheType) {
        db().runInTransaction(() -> {
            db().liveDataCacheDao().deleteLiveDataByCacheType(cacheType);
            for (LiveDataBean bean : list) {
                bean.setCacheType(cacheType);
            }
            db().liveDataCacheDao().addLiveDataByType(list);
        });
    }

    public Observable<List<LiveDataBean>> getLiveListCache(int cacheType) {
        return db().liveDataCacheDao().getLiveDatasByType(cacheType);
    }

    // ---- books ----

    /** Replaces the cached book categories. */
    public void insertBokCategoryCache(final List<BokCategoryBean> list) {
        db().runInTransaction(() -> {
            db().recordBokDao().deleteAllBokcategory();
            db().recordBokDao().addAllBokCategoryBeans(list);
        });
    }

    public List<BokCategoryBean> getBokCategoryBeanCache() {
        return db().recordBokDao().findAllBokCategoryBeans();
    }

    /** Replaces the book list cached under type; each book is stored with that persistentType. */
    public void insertRecordBoksCache(final List<RecordBokBeanV2> list, final int type) {
        db().runInTransaction(() -> {
            db().recordBokDao().delete(type);
            for (RecordBokBeanV2 bean : list) {
                bean.setPersistentType(type);
            }
            db().recordBokDao().addAllRecordBokBean(list);
        });
    }

    public List<RecordBokBeanV2> getRecordBokCache(int type) {
        return db().recordBokDao().findecordbokList(type);
    }

    // ---- Q&A ----

    /** Stores the questions; one with the id of a stored question replaces it. */
    public void insertQaList(ArrayList<QaBean> list) {
        db().qaDataCacheDao().insertQaDats(list);
    }

    /** The frequent questions. */
    public Observable<List<QaBean>> queryQaFreqList() {
        return db().qaDataCacheDao().queryQaFreq();
    }

    public Observable<List<QaBean>> queryQaTypeList(int type) {
        return db().qaDataCacheDao().queryQaByTpe(type);
    }

    // ---- watch time of open courses ----

    /**
     * Records that the viewing of videoId started at timeFlag (milliseconds) has lasted until now:
     * the seconds since timeFlag are stored under timeFlag, in a new row on the first call.
     */
    public void updateWatchTime(final long timeFlag, final String videoId) {
        final long seconds = (System.currentTimeMillis() - timeFlag) / 1000;
        db().runInTransaction(() -> {
            if (db().openCourseDao().queryWatchTimeData(timeFlag) == null) {
                db().openCourseDao().addWatchTimeData(new WatchTimeBean(timeFlag, videoId, 0, seconds));
            } else {
                db().openCourseDao().updateWatchTimeData(timeFlag, seconds);
            }
        });
    }

    /** The viewing started at timeFlag, or null. */
    public WatchTimeBean queryWatchTimeData(long timeFlag) {
        return db().openCourseDao().queryWatchTimeData(timeFlag);
    }

    /** The viewings whose time has not been uploaded yet. */
    public List<WatchTimeBean> queryWatchTimeDataList() {
        return db().openCourseDao().queryWatchTimeDataList();
    }

    /** Marks the viewing started at timeFlag as uploaded. */
    public void updateWatchTimeuploadFlag(long timeFlag) {
        db().openCourseDao().updateWatchTimeUploadFlag(timeFlag);
    }

    // ---- watched-video points ----

    public void insertWatchVideo(WatchVideoBean bean) {
        db().mWatchVideoDao().insertWatchVideo(bean);
    }

    /** Emits the oldest stored point once, or completes without one when none is stored. */
    public Observable<WatchVideoBean> getWatchVideo() {
        return db().mWatchVideoDao().getWatchVideo().toObservable();
    }

    public void deleteWatchVideo(int id) {
        db().mWatchVideoDao().deleteWatchVideo(id);
    }

    // ---- messages ----

    private MessageDao msg() {
        return db().qaMessageDao();
    }

    /** Stores every kind of message at once; a null list is skipped. */
    public void addAllNewMessage(final List<MessagePraiseDTO> praise, final List<MessageCommentDTO> comment,
                                 final List<MessageLiveAttentionDTO> live, final List<MessageSystemHintDTO> system,
                                 final List<MessageOperationInformDTO> operation,
                                 final List<MessageComplainFeedbackDTO> complain,
                                 final List<MessageSubscriptionDTO> subscription) {
        db().runInTransaction(() -> {
            if (praise != null) msg().addPraiseMsgs(praise);
            if (comment != null) msg().addCommentMsgs(comment);
            if (live != null) msg().addLiveMsgs(live);
            if (system != null) msg().addSystemMsgs(system);
            if (operation != null) msg().addOperationInformMsgs(operation);
            if (complain != null) msg().addComplainFeedbackMsgs(complain);
            if (subscription != null) msg().addSubscriptionMsgs(subscription);
        });
    }

    /** Deletes the praise, comment and live messages that belong to no login (loginId 0). */
    public void deleteInvilideMsgDat() {
        db().runInTransaction(() -> {
            msg().deleteInvalidPraiseMsgs();
            msg().deleteInvalidCommentMsgs();
            msg().deleteInvalidLiveMsgs();
        });
    }

    public void addPraiseListMessage(List<MessagePraiseDTO> list) {
        msg().addPraiseMsgs(list);
    }

    public void addCommentListMessage(List<MessageCommentDTO> list) {
        msg().addCommentMsgs(list);
    }

    public void addLiveAttentionListMessage(List<MessageLiveAttentionDTO> list) {
        msg().addLiveMsgs(list);
    }

    /** Keeps only the num newest praise messages of loginId. */
    public void deleteBeyondPraiseMsgsByNum(int num, int loginId) {
        msg().deleteBeyondPraiseMsgsByNum(num, loginId);
    }

    public void deleteBeyondCommentMsgsByNum(int num, int loginId) {
        msg().deleteBeyondCommentMsgsByNum(num, loginId);
    }

    public void deleteBeyondLiveAttentionMsgsByNum(int num, int loginId) {
        msg().deleteBeyondLiveMsgsByNum(num, loginId);
    }

    /** Unread praise messages of loginId. */
    public int getPraiseMsgsCount(int loginId) {
        return msg().getPraiseMsgsCount(loginId);
    }

    public int getCommentMsgsCount(int loginId) {
        return msg().getCommentMsgsCount(loginId);
    }

    public int getLiveMsgsCount(int loginId) {
        return msg().getLiveMsgsCount(loginId);
    }

    public int getSystemMsgsCount() {
        return msg().getSystemMsgsCount();
    }

    public int getOperationInformMsgsCount() {
        return msg().getOperationInformMsgsCount();
    }

    public int getComplainFeedbackMsgsCount() {
        return msg().getComplainFeedbackMsgsCount();
    }

    public int getSubscriptionMsgsCount() {
        return msg().getSubscriptionMsgsCount();
    }

    /** Marks every praise message of loginId read, so its unread count drops to 0. */
    public void updatePraiseMsgsCount(int loginId) {
        msg().updatePraiseMsgsCount(loginId);
    }

    public void updateCommentMsgsCount(int loginId) {
        msg().updateCommentMsgsCount(loginId);
    }

    public void updateLiveMsgsCount(int loginId) {
        msg().updateLiveMsgsCount(loginId);
    }

    public void updateSystemMsgsCount() {
        msg().updateSystemMsgsCount();
    }

    public void updateOperationInformMsgsCount() {
        msg().updateOperationInformMsgsCount();
    }

    public void updateComplainFeedbackMsgsCount() {
        msg().updateComplainFeedbackMsgsCount();
    }

    public void updateSubscriptionMsgsCount() {
        msg().updateSubscriptionMsgsCount();
    }

    public void deletePraiseMsgs(int loginId) {
        msg().deletePraiseMsgs(loginId);
    }

    public void deleteCommentMsgs(int loginId) {
        msg().deleteCommentMsgs(loginId);
    }

    public void deleteLiveMsgs(int loginId) {
        msg().deleteLiveMsgs(loginId);
    }

    public void deleteSystemMsgs() {
        msg().deleteSystemMsgs();
    }

    public void deleteOperationInformMsgs() {
        msg().deleteOperationInformMsgs();
    }

    public void deleteComplainFeedbackMsgs() {
        msg().deleteComplainFeedbackMsgs();
    }

    public void deleteSubscriptionMsgs() {
        msg().deleteSubscriptionMsgs();
    }

    /** The praise messages of loginId, newest first. */
    public List<MessagePraiseDTO> getPraiseMsgs(int loginId) {
        return msg().getPraiseMsgs(loginId);
    }

    public List<MessageCommentDTO> getCommentMsgs(int loginId) {
        return msg().getCommentMsgs(loginId);
    }

    public List<MessageLiveAttentionDTO> getLiveMsgs(int loginId) {
        return msg().getLiveMsgs(loginId);
    }

    public List<MessageSystemHintDTO> getSystemMsgs() {
        return msg().getSystemMsgs();
    }

    public List<MessageOperationInformDTO> getOperationInformMsgs() {
        return msg().getOperationInformMsgs();
    }

    public List<MessageComplainFeedbackDTO> getComplainFeedbackMsgs() {
        return msg().getComplainFeedbackMsgs();
    }

    public List<MessageSubscriptionDTO> getSubscriptionMsgs() {
        return msg().getSubscriptionMsgs();
    }

    public void deleteSystemMsgsById(int id) {
        msg().deleteSystemMsgsById(id);
    }

    public void deleteOperationInformMsgsById(int id) {
        msg().deleteOperationInformMsgsById(id);
    }

    public void deleteComplainFeedbackMsgsById(int id) {
        msg().deleteComplainFeedbackMsgsById(id);
    }

    public void deleteSubscriptionMsgsById(int id) {
        msg().deleteSubscriptionMsgsById(id);
    }

    public void deletePraiseMsgsById(int id, int loginId) {
        msg().deletePraiseMsgsById(id, loginId);
    }

    public void deleteCommentMsgsById(int id, int loginId) {
        msg().deleteCommentMsgsById(id, loginId);
    }

    public void deleteLiveMsgsById(int id, int loginId) {
        msg().deleteLiveMsgsById(id, loginId);
    }
}
