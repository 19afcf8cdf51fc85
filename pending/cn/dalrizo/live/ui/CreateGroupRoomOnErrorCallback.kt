package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

class CreateGroupRoomOnErrorCallback(val callback: CreateGroupRoomCallback) : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        // A failed join still goes on to initialise group attributes, just like a successful join.
        // Only success resets the retry budget.
        callback.activity.mV2ImMessageMgr!!.initGroupAttribute(if (callback.activity.mLiveRoomConfig!!.linkMic) 1 else 0,
                if (callback.activity.mLiveRoomConfig!!.isSpeak) 1 else 0,
                CreateGroupRoomOnErrorOnErrorCallback(this))
    }

    override fun onSuccess(vararg args: Any?) {
        callback.activity.imCreateGroupFailedReloadTime = 3
        callback.activity.mV2ImMessageMgr!!.initGroupAttribute(if (callback.activity.mLiveRoomConfig!!.linkMic) 1 else 0,
                if (callback.activity.mLiveRoomConfig!!.isSpeak) 1 else 0,
                CreateGroupRoomOnErrorOnSuccessCallback(this))
    }
}
