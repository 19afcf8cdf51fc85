package cn.dalrizo.live.ui

import android.view.View

import com.priderex.common.ui.CommonTipsDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class InitViewClickListener(val activity: AnchorV3Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val commonTipsDialog = CommonTipsDialog(activity)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
        commonTipsDialog.setLeftButtonText("结束直播")
        commonTipsDialog.setRightButtonText("取消")
        commonTipsDialog.setTipsContent("观众正在赶来的路上,确定结束直播？")
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            // The right button is cancel, so it only closes the dialog.
            override fun onRightClick() {
                commonTipsDialog.dismiss()
            }

            override fun onLeftClick() {
                commonTipsDialog.dismiss()
                // Ends the push and clears data but keeps the activity open.
                activity.stopPush(finish = false, clearData = true)
            }
        })
        // Reports the click to Sensors Analytics after the dialog is set up.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
