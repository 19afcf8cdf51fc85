/*
 * Shows stored search terms as a four-column grid of tappable items and lets the user wipe them.
 * The history is one comma-separated string in SpUtil under HomeSearchHistory_key. getHistoryCity
 * splits that string into HomeSearchTempBean items in listBase, which the adapter displays.
 * Tapping an item hands its term to the host HomeSearchActivity, so the cast in the click handler
 * requires that host.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.activity.HomeSearchActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeSearchHisAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeSearchHisFragment : BaseNewFragment() {
    /**
     * Wraps one history term as a single-type item for the adapter; every item reports type 0.
     */
    class HomeSearchTempBean(homeSearParam: String) : MultiItemEntity {
        var homeSearParam: String?
        override fun getItemType(): Int {
            return 0
        }

        init {
            this.homeSearParam = homeSearParam
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_homesearch_his
    }

    var rcy_homesearch_history: RecyclerView? = null
    var tv_clear: TextView? = null
    var mHistoryCityAdapter: HomeSearchHisAdapter? = null
    override fun dealView() {
        // The adapter is given listBase itself, so later changes to that list appear after
        // notifyDataSetChanged.
        mHistoryCityAdapter = HomeSearchHisAdapter(listBase!!)
        rcy_homesearch_history = mContentView!!.findViewById(R.id.rcy_homesearch_history)
        tv_clear = mContentView!!.findViewById(R.id.tv_clear)
        rcy_homesearch_history!!.layoutManager = GridLayoutManager(context, 4)
        rcy_homesearch_history!!.adapter = mHistoryCityAdapter
        mHistoryCityAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                (context as HomeSearchActivity).changeFragment(
                    (listBase!![i] as HomeSearchTempBean).homeSearParam!!
                )
            }
        })
        tv_clear!!.setOnClickListener { view ->
            listBase.removeAll(listBase)
            mHistoryCityAdapter!!.notifyDataSetChanged()
            SpUtil.ins.putContent("HomeSearchHistory_key", "")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    override fun dealData() {
        getHistoryCity()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The list is reloaded when the fragment becomes hidden, not when it is shown again.
        if (hidden) {
            getHistoryCity()
        }
    }

    private fun getHistoryCity() {
        // Splitting and dropping trailing empties turns "a,,b," into [a, "", b]; the empty middle
        // entry is then skipped, giving two items, and an empty stored string gives none.
        val historyCityList = SpUtil.ins.getContent("HomeSearchHistory_key").split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        listBase!!.removeAll(listBase!!)
        if (historyCityList.isNotEmpty()) {
            for (city in historyCityList) {
                //不为空
                if (!TextUtils.isEmpty(city)) {
                    listBase!!.add(HomeSearchTempBean(city))
                }
            }
        }
        // If dealView has not yet created the adapter, this refresh is skipped.
        mHistoryCityAdapter?.notifyDataSetChanged()
    }
}
