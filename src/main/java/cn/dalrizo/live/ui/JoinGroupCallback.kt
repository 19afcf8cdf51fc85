/*
 * Reacts to the result of joining the IM group. A failure spends one retry from the activity's
 * shared counter and rejoins the same room. Success resets that counter and requests the group
 * attributes for the activity.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

//  加入IM群的回调
class JoinGroupCallback(val activity: AudienceV3Activity, var roomId: String) : V2IMMessageMgr.Callback {
    /**
     * 失败回调
     */
    override fun onError(code: Int, errInfo: String) {
        LogUtils.d("im join group failure[$code:$errInfo]")
        activity.imJoinFailedReloadTime--
        if (activity.imJoinFailedReloadTime >= 0) {
            activity.showMsg("加入聊天室失败,重连中")
            activity.imJoinGroup(roomId)
        } else {
            activity.showMsg("加入聊天室失败,请退出直播间重试")
        }
    }

    /**
     * 成功回调
     */
    override fun onSuccess(vararg args: Any?) {
        LogUtils.d("im join group success")
        activity.showMsg("加入聊天室成功")
        activity.imJoinFailedReloadTime = 3
        activity.mV2ImMessageMgr!!
                .getGroupAttributes(JoinGroupAttributesCallback(this))
    }
}
