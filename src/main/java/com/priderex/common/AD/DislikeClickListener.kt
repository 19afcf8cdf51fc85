/*
 * Shows the ad SDK's dislike dialog when a view is clicked and reacts to what the user does in it.
 * onClick opens the dialog, registers a callback for its show, select and cancel events, and then
 * reports the click to Sensors Analytics auto-tracking. Each dialog event shows a debug toast on
 * the activity and logs one ShenCePoint record. That record is built from the shared mad_* fields
 * and mtrace_id in GroMoreADUtilKT plus the current time. Only a selection also calls
 * removeAdView.
 */
package com.priderex.common.AD

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.mad_happen_time
import com.priderex.common.AD.GroMoreADUtilKT.mad_page_space_name
import com.priderex.common.AD.GroMoreADUtilKT.mad_platform
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_code
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_name
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_scene
import com.priderex.common.AD.GroMoreADUtilKT.mtrace_id
import com.priderex.common.AD.GroMoreADUtilKT.removeAdView
import com.priderex.common.AD.GroMoreADUtilKT.showToast
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

//点击事件
class DislikeClickListener(
    private var ttAdDislike: TTAdDislike,
    private var activity: Activity?,
    private var adViewHolder: GroMoreADUtilKT.AdViewHolder,
    private var convertView: View?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ttAdDislike.showDislikeDialog()
        // Each click creates and registers a new callback object, attached right after the dialog
        // is asked to show.
        ttAdDislike.setDislikeInteractionCallback(object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                showToast(activity, "信息流-onShow")
                //神策日志
                ShenCePoint(
                    mad_page_space_name, mad_platform, mad_space_code, mad_space_scene, mad_space_name, mad_happen_time, System.currentTimeMillis().toString(), mtrace_id, "onShow"
                )
            }

            // Picking an option removes the ad view first and only then toasts and logs, so the
            // view is already gone if the later steps throw.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            removeAdView()
                showToast(activity, "信息流-onSelected")
                //神策日志
                ShenCePoint(
                    mad_page_space_name, mad_platform, mad_space_code, mad_space_scene, mad_space_name, mad_happen_time, System.currentTimeMillis().toString(), mtrace_id, "onSelected"
                )
            }

            override fun onCancel() {
                showToast(activity, "信息流-onCancel")
                //神策日志
                ShenCePoint(
                    mad_page_space_name, mad_platform, mad_space_code, mad_space_scene, mad_space_name, mad_happen_time, System.currentTimeMillis().toString(), mtrace_id, "onCancel"
                )
            }
        })
        // Reports the tapped view to Sensors Analytics once the dialog and its callback have been
        // set up.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
