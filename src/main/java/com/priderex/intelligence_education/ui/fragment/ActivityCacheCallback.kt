/*
 * Puts the activity details passed to onsucess into the third home-list entry, listBase[2], and
 * refreshes the fragment's adapter on the UI thread. loadAcitivity lets one delivery through until
 * it is set again, and failures are ignored.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import com.priderex.common.bean.HomePageItemBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.ui.adapter.HomeNewAdapter
import com.priderex.intelligence_education.utils.LogUtils
import com.zalbenex.beans.HomeBean

internal class ActivityCacheCallback(val fragment: HomeNewFragment): IBaseViewT<List<HomeBean.HomePageItemDetail>> {
    override fun onsucess(obj: List<HomeBean.HomePageItemDetail>) {
        LogUtils.e("活动位 " + obj.size)

        // The flag is cleared before the empty check, so an empty result also ends this load.
        if (!fragment.loadAcitivity) {
            return
        }
        fragment.loadAcitivity = false
        if (obj.isEmpty()) {
            return
        }
        val bean = fragment.listBase[2] as HomePageItemBean
        bean.itemDetailBean.clear()
        // Only a list of exactly three items changes the entry's item type.
        if (obj.size == 3) {
            bean.itemType = HomeNewAdapter.ITEM_TYPE_REC_3
        }

        bean.itemDetailBean.addAll(obj)
        val context = fragment.context as? Activity ?: return

        context.runOnUiThread(object : Runnable {
            override fun run() {
                fragment.mHomeAdapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun onfailed(msg: String) {
    }
}
