/*
 * Each click on the bound view opens a confirmation dialog about ending the live. Its left button
 * closes the dialog and calls stopPush on the activity, and its right button only closes it. The
 * click is then reported to the Sensors analytics auto-tracker.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.view.View

import com.priderex.common.ui.CommonTipsDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class InitViewClickListener(private val activity: AnchorLiveRoom) : View.OnClickListener {
    override fun onClick(view: View?) {
        val commonTipsDialog = CommonTipsDialog(activity as Activity)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
        commonTipsDialog.setLeftButtonText("结束直播")
        commonTipsDialog.setRightButtonText("取消")
        commonTipsDialog.setTipsContent("观众正在赶来的路上,确定结束直播？")
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onLeftClick() {
                commonTipsDialog.dismiss()
                activity.stopPush(false,true)
            }

            override fun onRightClick() {
                commonTipsDialog.dismiss()
            }
        })
        // This runs as soon as the dialog is shown, before the user picks a button, so every click
        // is tracked whatever the choice.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
