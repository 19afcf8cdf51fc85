/*
 * Shows the DJX SDK drama home page as a child fragment in fl_container. dealView builds a detail
 * config for dramas opened from the home page, wraps it in home params and replaces the container
 * with the created widget's fragment. The SDK start state is only logged here, not checked, and no
 * lifecycle calls are forwarded.
 */
package com.priderex.common.DuanJu

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.priderex.common.R
import com.priderex.common.Utils.LogUtils
import com.priderex.common.baseview.fragment.BaseNewFragment

class JuChangFragment : BaseNewFragment() {
    private var dpWidget: IDJXWidget? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_duan_ju
    }

    override fun dealData() {
    }

    @Synchronized
    override fun dealView() {
        LogUtils.e("dealView: DuanJuFragment+"+DJXSdk.isStartSuccess())
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, 3,
            DefaultDramaUnlockListener(2, null)
        )
        // Top and bottom info stay visible on the detail page; 3 and 2 above go to the SDK as
        // given.
        config
            .hideTopInfo(false)
            .hideBottomInfo(false)
            .adListener(DefaultAdListener())
            .listener(DefaultDramaListener())

        val params: DJXWidgetDramaHomeParams = DJXWidgetDramaHomeParams.obtain(
            config
        ).listener(
            object : IDJXDramaHomeListener() {
                // Adds nothing to the SDK's default click handling.
                override fun onItemClick(djxDrama: DJXDrama, params: Map<String, Any>) {
                    super.onItemClick(djxDrama, params)
                }
            })
            .topDramaId(123)
            .showBackBtn(false)
        var factory = DJXSdk.factory()
        dpWidget = factory.createDramaHome(params)
        dpWidget?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            // Runs the replace at once, even after state is saved.
            transaction.commitNowAllowingStateLoss()
        }
    }
}
