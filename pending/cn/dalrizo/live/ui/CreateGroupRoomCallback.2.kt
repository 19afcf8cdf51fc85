package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

/**
 * Handles the outcome of creating the IM group room; attribute setup continues in the follow-up
 * callbacks.
 */
class CreateGroupRoomCallback(val activity: AnchorV3Activity) : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        // 10025: the group already exists, so join it instead of creating it
        if (10025 == code) {
            LogUtils.e("这个是聊天室已经存在，不需要重新新建im create group succeed " + code + "  " + errInfo + " ")
            activity.mV2ImMessageMgr!!.joinGroup(activity.roomId, (CreateGroupRoomOnErrorCallback(this)))
        } else {
            LogUtils.e("创建聊天室失败im create group failure[$code:$errInfo]")
            // Each failure spends one retry. Starting from 3, creation is retried three more times
            // (2, 1, 0) before the failure message is shown.
            activity.imCreateGroupFailedReloadTime--
            if (activity.imCreateGroupFailedReloadTime >= 0) {
                activity.createGroupRoom()
            } else {
                activity.addSystemMessage("创建聊天室失败")
            }
        }
    }

    override fun onSuccess(vararg args: Any?) {
        // Restore the full retry budget so a later failure gets three retries again.
        activity.imCreateGroupFailedReloadTime = 3
        activity.addSystemMessage("创建聊天室成功")
        // Link-mic and speak flags are sent as 1 or 0.
        activity.mV2ImMessageMgr!!.initGroupAttribute(if (activity.mLiveRoomConfig!!.linkMic) 1 else 0,
                if (activity.mLiveRoomConfig!!.isSpeak) 1 else 0,
                CreateGroupRoomOnSuccessCallback(this))
    }

}
