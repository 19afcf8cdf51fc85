/*
 * Handles the outcome of a group-room call by initializing group attributes in both cases. It
 * passes the activity's link-mic and all-mute flags as 1 or 0.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

class CreateGroupRoomOnErrorCallback(val callback: CreateGroupRoomCallback) : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        callback.activity.mV2ImMessageMgr!!.initGroupAttribute(if (callback.activity.groupLinkMic) 1 else 0,
                if (callback.activity.groupAllMute) 1 else 0,
                CreateGroupRoomErrorCallback(this))
    }

    override fun onSuccess(vararg args: Any?) {
        // Only success resets imCreateGroupFailedReloadTime to 3, before the attribute call.
        callback.activity.imCreateGroupFailedReloadTime = 3
        callback.activity.mV2ImMessageMgr!!.initGroupAttribute(if (callback.activity.groupLinkMic) 1 else 0,
                if (callback.activity.groupAllMute) 1 else 0,
                CreateGroupRoomSuccessCallback(this))
    }
}
