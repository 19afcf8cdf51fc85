/*
 * Handles the first praise from LoveView. When the message manager exists and the group is not
 * muted for all, it reports the praise to the server and posts a praise text to the group. It
 * echoes that text into the local chat only after the group send succeeds.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.myviews.LoveView
import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

class AudienceActivityPraiseListener(private val activity: AudienceActivity
                                                 , private val userName: String?) : LoveView.PraiseListener {
    override fun onFirstPraise() {
        if (activity.mV2ImMessageMgr == null) {
            return
        }
        activity.mV2ImMessageMgr!!.queryIsSilenceAll(object : V2IMMessageMgr.CallbackSilenceAll {
            // If the mute query fails, nothing is sent, neither to the server nor to the group.
            override fun onError(code: Int, errInfo: String) {}
            override fun onSuccess(arg: Any) {
                val isSilenceAll = arg as Boolean
                if (!isSilenceAll) {
                    // The server report does not wait for the group message, so it happens even if
                    // that send later fails.
                    activity.sendPraiseToServer()
                    activity.mV2ImMessageMgr!!.sendGroupTextMessage(userName!!, "", "给主播点赞", object : V2IMMessageMgr.Callback {
                        override fun onError(code: Int, errInfo: String) {
                            LogUtils.e("send message failure[$code:$errInfo]")
                        }

                        override fun onSuccess(vararg args: Any) {
                            LogUtils.e("send message success")
                            activity.notifyChatDataChangeDMyself(userName, "给主播点赞")
                        }
                    })
                }
            }
        })
    }
}
