/*
 * Appends cached single videos to the fragment's home list when the list has no care-video rows,
 * and gives the videos alternating left and right row types. run checks the list and then asks
 * mLivePresent for the cache. The callback is gated by loadCareVideo: it sets the row types, adds
 * the videos to listBase and refreshes the adapter on the UI thread.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.ui.adapter.HomeNewAdapter
import com.zalbenex.beans.SingleVideoBean

class CareVideoRunnable(val fragment: HomeNewFragment): Runnable {
    /* 列表中还没有视频条目时，加载缓存的视频 */

    override fun run() {
        val hasVideoRow = fragment.listBase.any {
            it.itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT || it.itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT
        }

        if (!hasVideoRow) {
            fragment.mLivePresent!!.getAllCacheSinglesVideo(0, object : IBaseViewT<List<SingleVideoBean>> {
                override fun onsucess(obj: List<SingleVideoBean>) {

                    if (!fragment.loadCareVideo) {
                        return
                    }
                    fragment.loadCareVideo = false

                    // The counter starts at -1, so after counting the existing care rows it holds
                    // the index of the last one. For example, two existing rows give 1.
                    var addItemIndex = -1

                    for (index in fragment.listBase.indices) {
                        if (fragment.listBase[index].itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT
                            || fragment.listBase[index].itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT) {
                            addItemIndex ++
                        }
                    }

                    // 接着已有视频条目的数量交替设置条目类型 5 和 6
                    for (index in 0 until obj.size) {
                        // Example: with two existing rows the counter reaches 2 here, so the first
                        // new video becomes LEFT and the next becomes RIGHT. With no existing
                        // rows, the first video is also LEFT.
                        addItemIndex ++
                        val bean = obj[index]
                        if (addItemIndex % 2 == 0) {
                            bean.itemType = HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT
                        } else {
                            bean.itemType = HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT
                        }
                    }

                    fragment.listBase.addAll(obj)
                    (fragment.context as? Activity)?.runOnUiThread(object : Runnable {
                        override fun run() {
                            fragment.mHomeAdapter!!.notifyDataSetChanged()
                        }
                    })
                }

                override fun onfailed(msg: String) {
                }
            })
        }
    }
}
