/*
 * Handles clicks in the input popup. The send button posts the typed text to the group through the
 * message manager. On success it echoes the text into the local chat, clears the field and closes
 * the popup.
 */
package cn.dalrizo.live.ui

import android.view.View
import android.widget.EditText

import cn.dalrizo.live.R
import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AudienceActivityShowInputClickListener(private val activity: AudienceActivity
                                                       , private val editText: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_send -> {
                // 发送消息
                val content = editText.text.toString()
                // Empty text or a missing manager sends nothing and leaves the popup open.
                if (content.isNotEmpty() && activity.mV2ImMessageMgr!= null) {
                    activity.mV2ImMessageMgr!!.sendGroupTextMessage(activity.userName!!,
                            "", content, object : V2IMMessageMgr.Callback {
                        override fun onError(code: Int, errInfo: String) {
                            LogUtils.e("send message failure[$code:$errInfo]")
                        }

                        override fun onSuccess(vararg args: Any) {
                            LogUtils.e("send message success")
                            // Uses the content read before sending, so later edits to the field do
                            // not change the echoed text.
                            activity.notifyChatDataChangeDMyself(activity.userName, content)
                            editText.setText("")
                            if (activity.mPopWindow != null) {
                                activity.mPopWindow!!.dismiss()
                                // Clearing the reference means a later success finds no popup and
                                // skips the dismiss.
                                activity.mPopWindow = null
                            }
                        }
                    })
                }
            }
        }
        // Tracking runs for every click, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
