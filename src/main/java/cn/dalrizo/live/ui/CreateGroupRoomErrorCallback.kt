/*
 * Acts as a V2IMMessageMgr callback for creating the group room. On error it shows a one-button
 * tips dialog telling the host to leave the room and start again, and its
 * CreateGroupRoomTipsListener then stops the push. Success does nothing.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.view.View

import com.priderex.common.ui.CommonTipsDialog

import cn.dalrizo.live.service.V2IMMessageMgr

class CreateGroupRoomErrorCallback(val parent: CreateGroupRoomOnErrorCallback) :
    V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        // The activity is reached through the parent's callback; the error code and errInfo are
        // not used.
        val commonTipsDialog = CommonTipsDialog(this.parent.callback.activity as Activity)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setTipsContent("程序异常出错,请退出直播间重新开播")
        commonTipsDialog.setLeftButtonText("确定")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonVisiable(View.GONE)
        commonTipsDialog.setOnClickListener(
            CreateGroupRoomTipsListener(
                this,
                commonTipsDialog
            )
        )
    }

    override fun onSuccess(vararg args: Any?) {
        
    }
}
