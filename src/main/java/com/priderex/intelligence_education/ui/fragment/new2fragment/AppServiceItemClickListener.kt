/*
 * Passes a tapped service item from MineServiceAdapter to the fragment held by the owning
 * AppServiceCallback, ignoring the position.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import com.priderex.common.bean.ServiceAppBean
import com.priderex.intelligence_education.ui.adapter.MineServiceAdapter

class AppServiceItemClickListener(private val callback: AppServiceCallback) : MineServiceAdapter.OnClickListener {
    override fun onClick(position: Int, info: ServiceAppBean.ServiceItemBean) {
        callback.fragment.selectItem(info)
    }

}
