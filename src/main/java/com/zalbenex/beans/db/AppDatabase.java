package com.zalbenex.beans.db;

import androidx.room.RoomDatabase;

import com.zalbenex.beans.AnchorsCacheDao;
import com.zalbenex.beans.BannerDao;
import com.zalbenex.beans.HomeCacheDao;
import com.zalbenex.beans.LiveDataCacheDao;
import com.zalbenex.beans.QaDataCacheDao;
import com.zalbenex.beans.RecordBokDao;
import com.zalbenex.beans.SeriesCacheDao;
import com.zalbenex.beans.SingleVideosCacheDao;
import com.zalbenex.beans.message.MessageDao;
import com.zalbenex.beans.point.WatchVideoDao;
import com.zalbenex.beans.xOpenCourseDao;

/**
 * The app's local cache and message database (schema version 10). Room builds AppDatabase_Impl
 * for it; com.priderex.common.Utils.CacheManager is the only place that opens it.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract BannerDao bannerDao();

    public abstract xOpenCourseDao openCourseDao();

    public abstract RecordBokDao recordBokDao();

    public abstract HomeCacheDao homeCacheDao();

    public abstract SeriesCacheDao seriesCacheDao();

    public abstract AnchorsCacheDao anchorsCacheDao();

    public abstract SingleVideosCacheDao singleVideosCacheDao();

    public abstract LiveDataCacheDao liveDataCacheDao();

    public abstract QaDataCacheDao qaDataCacheDao();

    public abstract MessageDao qaMessageDao();

    public abstract WatchVideoDao mWatchVideoDao();
}
