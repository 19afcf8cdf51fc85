/*
 * Runs when a buffering timeout fires for a co-streaming viewer, and shows a two-button tips
 * dialog about that viewer's poor network. The left button ("keep waiting") only closes the
 * dialog, so the link stays as it is. The right button ("close link") tears the link down on the
 * activity reached through `task`. It stops the viewer's player, drops the pusher's mix layout,
 * resets the link status and tells `onLinkMic`. It then hides the audience panel and resizes the
 * main video view to fill the screen.
 */
package cn.dalrizo.live.ui

import android.view.View
import android.widget.RelativeLayout
import cn.dalrizo.live.R
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.ui.CommonTipsDialog
import com.tencent.rtmp.ui.TXCloudVideoView

internal
class AnchorAppointmentLoadingTimeTaskRunnable internal constructor(private val task: AnchorAppointmentActivity.MyLoadingTimeTask) : Runnable {
    override fun run() {
		// Every `!!` here throws a `NullPointerException` if the task has lost its activity, or if
		// the activity has no player, pusher or room info yet.
		var commonTipsDialog = CommonTipsDialog(task.mAnchorAppointmentActivity!!)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setTipsContent("连麦观众网络较差,缓冲中")
        commonTipsDialog.setLeftButtonText("继续等待")
        commonTipsDialog.setRightButtonText("关闭连麦")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override  fun onLeftClick() {
                //继续等待 就是啥都不需要做，啥都不需要变
                commonTipsDialog.dismiss()
            }

            // Steps run in order: the remote stream stops and mixing is cleared before the link
            // state is rewritten, then the UI is restored.
            override  fun onRightClick() {
                commonTipsDialog.dismiss()
                task.mAnchorAppointmentActivity!!.mV2TXLivePlayer!!.stopPlay()
                task.mAnchorAppointmentActivity!!.mV2TXLivePusher!!.setMixTranscodingConfig(null)
                // The status comes from the room's `linkMic` flag: `true` gives 1 and `false`
                // gives 0. That value is then passed straight into `onLinkMic` with two empty
                // strings.
                task.mAnchorAppointmentActivity!!.linkmicStatus =
                    if ((task.mAnchorAppointmentActivity!!.mLiveRoomInfoV3Bean!!.linkMic)) 1 else 0
                task.mAnchorAppointmentActivity!!.isMicing = false
                task.mAnchorAppointmentActivity!!.onLinkMic(
                    task.mAnchorAppointmentActivity!!.linkmicStatus!!,
                    "",
                    ""
                )

                task.mAnchorAppointmentActivity!!.findViewById<RelativeLayout>(R.id.rl_show_audience).visibility = View.GONE
                // The width and height are the device's real screen size in pixels, so the video
                // view is returned to full screen after the audience panel is hidden.
                var params =
                    RelativeLayout.LayoutParams(ScreenHelper.getScreenRealWidth(task.mAnchorAppointmentActivity),
                        ScreenHelper.getScreenRealHeight(task.mAnchorAppointmentActivity))
                task.mAnchorAppointmentActivity!!.findViewById<TXCloudVideoView>(R.id.video_view).layoutParams = params
            }
        })
    }
}
