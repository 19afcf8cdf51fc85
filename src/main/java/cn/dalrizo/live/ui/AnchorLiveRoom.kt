package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

/**
 * An anchor's live screen (AnchorV3Activity, AnchorAppointmentActivity) as the IM group-room
 * callbacks and the end-live confirmation see it; implementers are activities.
 */
interface AnchorLiveRoom {
    val mV2ImMessageMgr: V2IMMessageMgr?
    val roomId: String?
    var imCreateGroupFailedReloadTime: Int

    /** Whether viewers may ask to link mic, as the room's group attributes start. */
    val groupLinkMic: Boolean

    /** Whether all viewers are silenced, as the room's group attributes start. */
    val groupAllMute: Boolean

    fun createGroupRoom()

    fun addSystemMessage(msg: String)

    fun stopPush(isFinish: Boolean, needClose: Boolean)
}
