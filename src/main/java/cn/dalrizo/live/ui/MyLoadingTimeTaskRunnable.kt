/*
 * Runs when loading has timed out. During a mic link it asks the viewer whether to keep waiting or
 * close the link. Otherwise it shows the live-over panel, stops the link and stops playback.
 */
package cn.dalrizo.live.ui

import android.view.View

import com.priderex.common.ui.CommonTipsDialog

//  定时任务
class MyLoadingTimeTaskRunnable(var task: AudienceV3Activity.MyLoadingTimeTask) : Runnable {
    /**
     * 连麦中时提示主播网络较差,否则显示直播结束并停止连麦和播放
     */
    override fun run() {
        if (task.activity.mMicingStatus) {
            val commonTipsDialog = CommonTipsDialog(task.activity)
            commonTipsDialog.showTips()
            commonTipsDialog.setTitle("提示")
            commonTipsDialog.setTipsContent("主播网络较差,缓冲中")
            commonTipsDialog.setLeftButtonText("继续等待")
            commonTipsDialog.setRightButtonText("关闭连麦")
            commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
            commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
            commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                // The right button dismisses the dialog and ends the link with
                // onStopLinkmic(false), while the left button only dismisses it and leaves the
                // link running.
                override fun onRightClick() {
                    commonTipsDialog.dismiss()
                    task.activity.onStopLinkmic(false)
                }

                override fun onLeftClick() {
                    commonTipsDialog.dismiss()
                }

            })
        } else {
            task.activity.mLiveOverCtl!!.visibility = View.VISIBLE
            task.activity.stopLinkmic()
            // The player can be null here, and in that case the stopPlay call is skipped.
            if (task.activity.mLivePlayer != null) {
                task.activity.mLivePlayer!!.stopPlay()
            }
        }
    }
}
