/*
 * Handles the result of a service-app list request for MineNewFragment. Success and failure both
 * end the pull-to-refresh. On success the payload becomes a ServiceAppBean and is cached as JSON
 * in SpUtil. When show is true, the fragment's vertical list is then rebuilt from the personal
 * items, with taps routed back through AppServiceItemClickListener.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.priderex.common.Utils.SpUtil
import com.priderex.common.bean.ServiceAppBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.ui.adapter.MineServiceAdapter

class AppServiceCallback(val fragment: MineNewFragment, private val show: Boolean) : IBaseViewT<Any> {
    override fun onsucess(obj: Any) {
        fragment.checkRedDot()
        fragment.refreshLayout?.finishRefresh()
        // The Gson round trip re-parses whatever shape obj arrived in, such as a generic map, into
        // the typed ServiceAppBean.
        val jsonStr=Gson().toJson(obj)
        val mine_serviceAppBean=Gson().fromJson(jsonStr, ServiceAppBean::class.java)
        SpUtil.ins.putContent("ServiceAppBean", Gson().toJson(mine_serviceAppBean))
        // Caching happens before this check, so a silent request with show false still refreshes
        // the stored copy but leaves the list untouched.
        if (!show){
            return
        }
        val data=ArrayList<MultiItemEntity>()
        data.addAll(mine_serviceAppBean.personal)
        // A new layout manager and adapter are created on every successful call, so each earlier
        // adapter is replaced rather than updated.
        fragment.linearLayoutManager= LinearLayoutManager(fragment.context)
        fragment.linearLayoutManager.orientation= LinearLayoutManager.VERTICAL
        fragment.mRcyView!!.layoutManager=fragment.linearLayoutManager
        fragment.adapter=MineServiceAdapter(data)
        fragment.adapter!!.setOnClickListener(AppServiceItemClickListener(this))
        fragment.mRcyView!!.adapter=fragment.adapter
        fragment.adapter!!.notifyDataSetChanged()
    }

    override fun onfailed(msg: String) {
        fragment.refreshLayout?.finishRefresh()
    }

}
