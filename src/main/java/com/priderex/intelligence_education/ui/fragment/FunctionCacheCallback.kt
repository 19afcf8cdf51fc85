/*
 * Swaps the items of the second home-list entry, listBase[1], for the details passed to onsucess,
 * then refreshes the fragment's adapter on the UI thread. loadFunction lets one delivery through
 * until it is set again, and failures are ignored.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import com.priderex.common.bean.HomePageItemBean
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.HomeBean

internal class FunctionCacheCallback(val fragment: HomeNewFragment): IBaseViewT<List<HomeBean.HomePageItemDetail>> {
    override fun onsucess(obj: List<HomeBean.HomePageItemDetail>) {
        if (!fragment.loadFunction) {
            return
        }
        // The flag is cleared first, so an empty result also ends this load.
        fragment.loadFunction = false
        if (obj.isEmpty()) {
            return
        }
        val bean = fragment.listBase[1] as HomePageItemBean
        bean.itemDetailBean.removeAll(bean.itemDetailBean)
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
