/*
 * Handles the result of a group-attribute call during room creation. Success does nothing. On
 * error, the code and message are ignored, and a single-button dialog asks the anchor to leave the
 * room and start broadcasting again. That button stops pushing through
 * `JoinedGroupAttributeTipsListener`.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.view.View

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.ui.CommonTipsDialog

internal
class JoinedGroupAttributeCallback internal constructor(val parent: CreateGroupRoomOnErrorCallback) : V2IMMessageMgr.Callback {
    override fun onSuccess(vararg args: Any?) {
    }

    /**
     * The activity is cast to `Activity` for the dialog. Only the left button is visible.
     */
    override fun onError(code: Int, errInfo: String?) {
        var commonTipsDialog = CommonTipsDialog(parent.callback.activity as Activity)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setTipsContent("程序异常出错,请退出直播间重新开播")
        commonTipsDialog.setLeftButtonText("确定")
        commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonVisiable(View.GONE)
        commonTipsDialog.setOnClickListener(
            JoinedGroupAttributeTipsListener(
                this,
                commonTipsDialog
            )
        )
    }
}
