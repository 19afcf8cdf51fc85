/*
 * Handles click and impression callbacks for a native feed ad. The ad SDK calls onAdClicked,
 * onAdCreativeClick and onAdShow. Each shows a debug toast on the activity and logs a ShenCePoint
 * record from the shared mad_* fields and mtrace_id in GroMoreADUtilKT, the current time, and the
 * callback's name. On show, it also prints the ad's mediation details through PrintUtil.
 */
package com.priderex.common.AD

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.mad_happen_time
import com.priderex.common.AD.GroMoreADUtilKT.mad_page_space_name
import com.priderex.common.AD.GroMoreADUtilKT.mad_platform
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_code
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_name
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_scene
import com.priderex.common.AD.GroMoreADUtilKT.mtrace_id
import com.priderex.common.AD.GroMoreADUtilKT.showToast

class NativeAdInteractionListener(
    var activity: Activity?,
    var adViewHolder: GroMoreADUtilKT.AdViewHolder,
    var convertView: View?
) : TTNativeAd.AdInteractionListener {
    /**
     * The clicked view and ad do not go into the record, so two clicks on the same ad give two
     * records that differ only in their timestamp.
     */
    override fun onAdClicked(
        view: View?,
        ad: TTNativeAd?
    ) {
        showToast(
            activity, "信息流-onAdClicked"
        )
        //神策日志
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onAdClicked"
        )
    }

    /**
     * Creative clicks are logged separately from plain clicks, under their own event name.
     */
    override fun onAdCreativeClick(
        view: View?,
        ad: TTNativeAd?
    ) {
        showToast(activity, "信息流-onAdCreativeClick")
        //神策日志
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onAdCreativeClick"
        )
    }

    override fun onAdShow(ad: TTNativeAd?) {
        showToast(activity, "信息流-onAdShow")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onAdShow"
        )

        // The ?.let skips printing when the SDK passes a null ad, so only a non-null ad's
        // mediationManager reaches printShowInfo.
        ad?.let { PrintUtil.printShowInfo(it.mediationManager) }
    }


}
