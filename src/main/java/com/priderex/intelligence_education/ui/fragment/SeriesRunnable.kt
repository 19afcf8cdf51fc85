/*
 * Fills the course series list of the fourth home-list entry from cached series when that list is
 * empty, then refreshes the adapter on the UI thread. It builds one SeriesFirstItemBean per cached
 * series, holding that series' cached videos. loadSeries lets one pass through until it is set
 * again, and the presenter's cache reads run synchronously on the calling thread.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import com.priderex.common.bean.HomePageItemBean
import com.zalbenex.beans.SeriesFirstItemBean

class SeriesRunnable(val fragment: HomeNewFragment): Runnable {
    override fun run() {
        val seriesList = arrayListOf<SeriesFirstItemBean>()
        val homePageItem = fragment.listBase[3] as HomePageItemBean

        // 系列列表为空时，用缓存的系列数据填充
        if (homePageItem.seriesBeanNewWrappers.courseSeriesList.size <= 0) {
            // The cache is read before the loadSeries check, so it is fetched even when the flag
            // then stops the run.
            val allCacheSeriesNew = fragment.mLivePresent!!.allCacheSeriesNew
            if (!fragment.loadSeries) {
                return
            }
            fragment.loadSeries = false
            if (allCacheSeriesNew == null) {
                return
            }

            for (data in allCacheSeriesNew) {
                // 取出该系列缓存的视频，填充到 seriesList
                val list = fragment.mLivePresent!!.getAllCacheSinglesVideoNew(data.seriesId)

                val bindList = homePageItem.seriesBeanNewWrappers
                // Nothing in this loop adds to courseSeriesList, because beans go into the local
                // seriesList, so each cached series gets a bean.
                if (bindList.courseSeriesList.size <= 0) {
                    val firstItemBean = SeriesFirstItemBean()
                    firstItemBean.name = data.name
                    firstItemBean.seriesId = data.seriesId
                    firstItemBean.totalSeries = data.totalSeries
                    // A null video list is added as an empty one.
                    firstItemBean.list.addAll(list ?: arrayListOf())
                    seriesList.add(firstItemBean)
                }
            }

            if (homePageItem.seriesBeanNewWrappers.courseSeriesList.isEmpty()) {
                homePageItem.seriesBeanNewWrappers.courseSeriesList.addAll(
                    seriesList
                )
            }

            // Skips the refresh when the fragment is detached or the Activity is finishing; the
            // data above is still changed.
            val activity = fragment.context as? Activity
            if (activity != null && !activity.isFinishing) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        fragment.mHomeAdapter!!.notifyDataSetChanged()
                    }
                })
            }
        }
    }
}
