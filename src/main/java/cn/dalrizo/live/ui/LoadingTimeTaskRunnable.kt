/*
 * Runs when a link-mic loading wait has expired and shows a two-button dialog saying the linked
 * audience member's network is poor and buffering. "Keep waiting" only closes the dialog. "Close
 * link-mic" stops the audience player, clears mix transcoding, resets the link-mic state, hides
 * the audience window and returns the anchor video to full screen.
 */
package cn.dalrizo.live.ui

import android.view.View
import android.widget.RelativeLayout

import cn.dalrizo.live.R

import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.ui.CommonTipsDialog
import com.tencent.rtmp.ui.TXCloudVideoView

class LoadingTimeTaskRunnable(private val task: AnchorV3Activity.MyLoadingTimeTask) : Runnable {
    override fun run() {
        val commonTipsDialog = CommonTipsDialog(task.activity)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setTipsContent("连麦观众网络较差,缓冲中")
        commonTipsDialog.setLeftButtonText("继续等待")
        commonTipsDialog.setRightButtonText("关闭连麦")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onRightClick() {
                commonTipsDialog.dismiss()
                // mV2TXLivePlayer, mV2TXLivePusher and mLiveRoomConfig must all be set, or this
                // handler throws partway through the reset.
                task.activity.mV2TXLivePlayer!!.stopPlay()
                task.activity.mV2TXLivePusher!!.setMixTranscodingConfig(null)
                // Example: if the room config allows link-mic the status becomes 1, otherwise 0;
                // onLinkMic then receives that status with two empty strings.
                task.activity.linkmicStatus =
                    if (task.activity.mLiveRoomConfig!!.linkMic) 1 else 0
                task.activity.isMicing = false
                task.activity.onLinkMic(task.activity.linkmicStatus!!, "", "")
                task.activity.findViewById<RelativeLayout>(R.id.rl_show_audience)!!.visibility =
                    View.GONE
                // The anchor video view gets the real screen width and height, because the
                // audience window it shared the screen with is now gone.
                val vp2 = RelativeLayout.LayoutParams(
                    ScreenHelper.getScreenRealWidth(
                        task.activity
                    ), ScreenHelper.getScreenRealHeight(
                        task.activity
                    )
                )
                task.activity.findViewById<TXCloudVideoView>(R.id.video_view)!!.layoutParams =
                    vp2
            }

            override fun onLeftClick() {
                commonTipsDialog.dismiss()
            }

        })
    }

}
