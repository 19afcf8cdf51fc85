/*
 * Replaces the items of the first home-list entry, listBase[0], with the banner details passed to
 * onsucess, then refreshes the fragment's adapter on the UI thread. loadBanner lets one delivery
 * through until it is set again, and failures are ignored.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import com.priderex.common.bean.HomePageItemBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.LogUtils
import com.zalbenex.beans.HomeBean

internal class BannerCacheCallback(val fragment: HomeNewFragment): IBaseViewT<List<HomeBean.HomePageItemDetail>> {

    override fun onsucess(obj: List<HomeBean.HomePageItemDetail>) {
        LogUtils.e("banner请求成功")
        if (!fragment.loadBanner) {
            return
        }
        // The flag is cleared before the empty check, so an empty result ends this load too.
        fragment.loadBanner = false
        if (obj.isEmpty()) {
            LogUtils.e("banner请求成功  为空")
            return
        }
        val bean = fragment.listBase[0] as HomePageItemBean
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
