package cn.dalrizo.live.ui

import android.view.View

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils
import com.priderex.common.ui.CommonTipsDialog

/**
 * Handles the result of creating the chat room group. Failures other than an existing group are
 * retried through activity.imCreateGroupFailedReloadTime.
 */
class CreateGroupRoomCallback(private val activity: AnchorAppointmentActivity) : V2IMMessageMgr.Callback {
    override fun onSuccess(vararg args: Any?) {
        // Restores the retry budget so a later creation failure again gets its full set of
        // retries.
        activity.imCreateGroupFailedReloadTime = 3
        activity.addSystemMessage("创建聊天室成功")
        activity.mV2ImMessageMgr!!.initGroupAttribute(
            if (activity.mLiveRoomInfoV3Bean!!.linkMic) 1 else 0,
            if (activity.mLiveRoomInfoV3Bean!!.roomIsSpeak) 1 else 0,
            object : V2IMMessageMgr.Callback {
                override fun onSuccess(vararg args: Any?) {}
                // Failing to set group attributes ends the push. Both dialog buttons do the same,
                // so it also ends if the hidden right button fires.
                override fun onError(code: Int, errInfo: String?) {
                    val commonTipsDialog = CommonTipsDialog(activity)
                    commonTipsDialog.showTips()
                    commonTipsDialog.setTitle("提示")
                    commonTipsDialog.setTipsContent("初始化群属性失败,请退出直播间重新开播")
                    commonTipsDialog.setLeftButtonText("确定")
                    commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
                    commonTipsDialog.setRightButtonVisiable(View.GONE)
                    commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onLeftClick() {
                            commonTipsDialog.dismiss()
                            activity.stopPush(true, true)
                        }

                        override fun onRightClick() {
                            commonTipsDialog.dismiss()
                            activity.stopPush(true, true)
                        }
                    })
                }

            })

    }

    override fun onError(code: Int, errInfo: String?) {
        // Code 10025 is treated as the group already existing, so the room is joined instead of
        // created again.
        if (10025 == code) {
            LogUtils.e("这个是聊天室已经存在，不需要重新新建im create group succeed $code  $errInfo ")
            activity.mV2ImMessageMgr!!.joinGroup(
                activity.roomId,
                object : V2IMMessageMgr.Callback {
                    // Group attributes are initialized whether joining succeeded or not
                    override fun onError(code: Int, errInfo: String?) {
                        activity.mV2ImMessageMgr!!.initGroupAttribute(
                            if (activity.mLiveRoomInfoV3Bean!!.linkMic) 1 else 0,
                            if (activity.mLiveRoomInfoV3Bean!!.roomIsSpeak) 1 else 0,
                            object : V2IMMessageMgr.Callback {
                                override fun onSuccess(vararg args: Any?) {}
                                override fun onError(code: Int, errInfo: String?) {}
                            })
                    }

                    override fun onSuccess(vararg args: Any?) {
                        activity.imCreateGroupFailedReloadTime = 3
                        activity.mV2ImMessageMgr!!.initGroupAttribute(
                            if (activity.mLiveRoomInfoV3Bean!!.linkMic) 1 else 0,
                            if (activity.mLiveRoomInfoV3Bean!!.roomIsSpeak) 1 else 0,
                            object : V2IMMessageMgr.Callback {
                                override fun onSuccess(vararg args: Any?) {}
                                override fun onError(code: Int, errInfo: String?) {}
                            })
                    }
                })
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
}
