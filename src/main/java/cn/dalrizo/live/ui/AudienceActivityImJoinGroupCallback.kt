/*
 * Reacts to the result of joining the chat group. On failure it retries the join with the same
 * room id while the activity's retry counter stays non-negative. On success it resets the counter,
 * asks for the all-member mute state and applies that state to both input views.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

class AudienceActivityImJoinGroupCallback(private val activity: AudienceActivity
                                                  , private val roomId: String? // 房间号
                                                  ) : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String) {
        LogUtils.e("im join group failure[$code:$errInfo]")
        // The decrement comes before the check. After a success sets the counter to 3, failures
        // leave 2, 1 and 0 and retry each time. The fourth failure gives -1 and stops retrying.
        activity.imJoinFailedReloadTime = activity.imJoinFailedReloadTime - 1
        if (activity.imJoinFailedReloadTime >= 0) {
            activity.showMsg("加入聊天室失败,重连中")
            activity.imJoinGroup(roomId)
        } else {
            activity.showMsg("加入聊天室失败,请退出直播间重试")
        }
    }

    override fun onSuccess(vararg args: Any) {
        LogUtils.e("im join group success")
        activity.showMsg("加入聊天室成功")
        activity.imJoinFailedReloadTime = 3
        activity.mV2ImMessageMgr!!.queryIsSilenceAll(object : V2IMMessageMgr.CallbackSilenceAll {
            override fun onError(code: Int, errInfo: String) {}
            override fun onSuccess(arg: Any) {
                val isSilenceAll = arg as Boolean
                LogUtils.e("查询到的禁言状态" + isSilenceAll)
                activity.mSvAudienceFaceView!!.setInputFakeStatus(isSilenceAll)
                if (isSilenceAll) {
                    activity.showMsg("主播开启禁言中，禁止发送消息")
                }
                activity.chatFragment!!.setInputFaceStatus(isSilenceAll)
            }
        })
    }
}
