/*
 * Handles clicks on the chat send button. It trims the input and, when the text is non-empty and
 * the message manager exists, sends it as a group text message whose result goes to
 * SendMessageCallback.
 */
package cn.dalrizo.live.ui

import android.view.View
import android.widget.EditText

import cn.dalrizo.live.R

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SendClickListener(var activity: AudienceV3Activity, var editText: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img_send -> {
                val msg = editText.text.trim().toString()
                if (msg.isNotEmpty() && activity.mV2ImMessageMgr != null) {
                    activity.mV2ImMessageMgr!!
                            .sendGroupTextMessage(
                                    msg, SendMessageCallback(this, msg))
                }
            }
        }
        // This runs on every click, whether or not the view id matched the send button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
