/*
 * Wraps the Alipay SDK for two flows, payment and account authorization, and reports each outcome
 * to the caller only through the supplied Handler. Payment runs the blocking payV2 call on a new
 * background thread and posts its result map with what = 1. Authorization gives OpenAuthTask a
 * callback that turns the SDK result into what = 1 with the auth code, or what = -1 with a fixed
 * message. The caller's Handler decides which thread handles these messages.
 */
package com.solvoto.pay

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask

/**
 * 支付宝支付
 */
class PayIns {
    companion object {
        /**
         * Formats each bundle entry as a key=>value line for logging; a null bundle gives the text
         * "null" rather than null.
         */
        private fun bundleToString(bundle: Bundle?): String? {
            if (bundle == null) {
                return "null"
            }
            val sb = StringBuilder()
            for (key in bundle.keySet()) {
                sb.append(key).append("=>").append(bundle[key]).append("\n")
            }
            return sb.toString()
        }

        /**
         * 支付宝支付
         * @param activity Activity
         * @param orderInfo String
         * @param handler Handler
         */
        fun sendPayQuest(activity: Activity, orderInfo: String, handler: Handler) {
            // payV2 blocks until the pay flow ends, so it runs off the calling thread and the
            // Handler carries the result back.
            val runnable =
                Runnable {
                    val alipay = PayTask(activity)
                    val result = alipay.payV2(orderInfo, true)
                    Log.i("msp", result.toString())
                    // what = 1 only means payV2 returned; whether payment succeeded must be read
                    // from the result map itself.
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    handler.sendMessage(msg)
                }
            Thread(runnable).start()
        }

        /**
         * 支付宝授权
         * @param activity Activity
         * @param appId 支付宝应用ID
         * @param handler Handler
         */
        fun getCode(activity: Activity, appId: String, handler: Handler) {
            val callback = OpenAuthTask.Callback { resultCode, _, bundle ->
                Log.e("支付宝授权--》", resultCode.toString() + "\n" + bundleToString(bundle))
                // Only result code 9000 counts as success here; any other code sends what = -1.
                if (resultCode == 9000) {
                    val msg = Message()
                    val result = bundle["authStatus"]
                    // USER_CANCEL and USER_BACK send the same cancel message; any other status,
                    // including a missing one, is treated as success.
                    if (result == "USER_CANCEL") {
                        msg.what = -1
                        msg.obj = "绑定取消"
                        handler.sendMessage(msg)
                    } else if (result == "USER_BACK") {
                        msg.what = -1
                        msg.obj = "绑定取消"
                        handler.sendMessage(msg)
                    } else {
                        msg.what = 1
                        // toString() turns a missing auth_code into the text "null" instead of
                        // failing.
                        msg.obj = bundle["auth_code"].toString()
                        handler.sendMessage(msg)
                    }
                } else {
                    val msg = Message()
                    msg.what = -1
                    msg.obj = "调用支付宝授权失败"
                    handler.sendMessage(msg)
                }
            }
            val params: MutableMap<String, String> = HashMap()
            // The app id fills the app_id query parameter; scope and state are fixed.
            params["url"] =
                    "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" +
                    appId + "&scope=auth_user&state=init"
            // Starts the auth flow; its outcome arrives in the callback defined above.
            OpenAuthTask(activity).execute(
                    "__alipaysdkdemo__",
                    OpenAuthTask.BizType.AccountAuth,
                    params,
                    callback,
                    true
                                          )
        }
    }
}
