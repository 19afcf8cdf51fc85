/*
 * Reacts to a failed group-attribute initialization by showing a tips dialog that tells the host
 * to leave the live room and start again. Either click dismisses the dialog and ends the push. A
 * successful result does nothing.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.view.View

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.ui.CommonTipsDialog

class CreateGroupRoomOnSuccessCallback(val callback: CreateGroupRoomCallback) : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        // The dialog needs an Activity, so the callback's activity is cast to one.
        val commonTipsDialog = CommonTipsDialog(callback.activity as Activity)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setTipsContent("初始化群属性失败,请退出直播间重新开播")
        commonTipsDialog.setLeftButtonText("确定")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        // Only the left button is visible. Both click handlers dismiss the dialog before calling
        // stopPush(true, true).
        commonTipsDialog.setRightButtonVisiable(View.GONE)
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onRightClick() {
                commonTipsDialog.dismiss()
                callback.activity.stopPush(true, true)
            }

            override fun onLeftClick() {
                commonTipsDialog.dismiss()
                callback.activity.stopPush(true, true)
            }
        })

    }

    override fun onSuccess(vararg args: Any?) {

    }
}
