/*
 * Handles the result of sending a group text. Both outcomes clear the input and dismiss the
 * activity's popup, then null it. Only a successful send adds the message to the local chat list
 * under the user's name.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

//  群文本消息发送回调
class SendMessageCallback(private val listener: SendClickListener, val msg: String) : V2IMMessageMgr.Callback {
    /**
     * 失败回调
     */
    override fun onError(code: Int, errInfo: String) {
        LogUtils.d("send message failure[$code:$errInfo]")
        listener.editText.setText("")
        // The null check means that once one result has dismissed the popup and nulled the field,
        // a later call skips the dismiss.
        if (listener.activity.mPopWindow != null) {
            listener.activity.mPopWindow!!.dismiss()
            listener.activity.mPopWindow = null
        }
    }

    /**
     * 成功回调
     */
    override fun onSuccess(vararg args: Any?) {
        LogUtils.d("send message success")
        // This uses the msg captured at send time, because the edit text is cleared on the next
        // line.
        listener.activity.notifyChatDataChangeDMyself(listener.activity.userName, msg)
        listener.editText.setText("")
        if (listener.activity.mPopWindow != null) {
            listener.activity.mPopWindow!!.dismiss()
            listener.activity.mPopWindow = null
        }
    }
}
