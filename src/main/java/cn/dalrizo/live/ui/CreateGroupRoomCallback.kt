package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

/**
 * Handles the result of creating the chat room group of an anchor's live. Failures other than an
 * existing group are retried through activity.imCreateGroupFailedReloadTime; once the group is
 * there (created, or joined when it already existed), its link-mic and mute attributes are set up
 * in the follow-up callbacks, which end the push if that fails.
 */
class CreateGroupRoomCallback(val activity: AnchorLiveRoom) : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        // Code 10025 is treated as the group already existing, so the room is joined instead of
        // created again.
        if (10025 == code) {
            LogUtils.e("这个是聊天室已经存在，不需要重新新建im create group succeed $code  $errInfo ")
            activity.mV2ImMessageMgr!!.joinGroup(activity.roomId, CreateGroupRoomOnErrorCallback(this))
        } else {
            LogUtils.e("创建聊天室失败im create group failure[$code:$errInfo]")
            // The count drops before the check. Starting at 3, failures leave 2, 1 and 0 and each
            // retries, giving three retries; the fourth leaves -1 and only posts a message.
            activity.imCreateGroupFailedReloadTime -= 1
            if (activity.imCreateGroupFailedReloadTime >= 0) {
                activity.createGroupRoom()
            } else {
                activity.addSystemMessage("创建聊天室失败")
            }
        }
    }

    override fun onSuccess(vararg args: Any?) {
        // Restores the retry budget so a later creation failure again gets its full set of
        // retries.
        activity.imCreateGroupFailedReloadTime = 3
        activity.addSystemMessage("创建聊天室成功")
        // Link-mic and speak flags are sent as 1 or 0.
        activity.mV2ImMessageMgr!!.initGroupAttribute(if (activity.groupLinkMic) 1 else 0,
                if (activity.groupAllMute) 1 else 0,
                CreateGroupRoomOnSuccessCallback(this))
    }
}
