/*
 * Supplies the platform hooks that a Sonic web-cache session calls, bridging them to Android's
 * CookieManager, Log and WebResourceResponse. Several hooks return fixed answers: every URL counts
 * as a Sonic URL, the network is reported valid, the user account is an empty string and no direct
 * host address is given. Toasts and error notices are ignored. Delayed work runs on a fresh thread
 * for each task.
 */
package com.priderex.intelligence_education.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import com.tencent.sonic.sdk.SonicRuntime
import com.tencent.sonic.sdk.SonicSessionClient
import java.io.File
import java.io.InputStream

class SonicRuntimeImpl(context: Context?) : SonicRuntime(context) {

    override fun getUserAgent(): String {
        // Falls back to "unknown" when the http.agent system property is not set.
        return System.getProperty("http.agent") ?: "unknown"
    }

    override fun getCurrentUserAccount(): String {
        return ""
    }

    override fun isNetworkValid(): Boolean {
        return true
    }

    override fun getCookie(url: String?): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    override fun log(tag: String, level: Int, message: String) {
        // Only INFO and ERROR get their own log calls; any other level, for example WARN, is
        // written at debug level.
        when (level) {
            Log.INFO -> Log.i(tag, message)
            Log.ERROR -> Log.e(tag, message)
            else -> Log.d(tag, message)
        }
    }

    override fun showToast(text: CharSequence, duration: Int) {
    }

    override fun isSonicUrl(url: String): Boolean {
        return true
    }

    override fun createWebResourceResponse(
            mimeType: String,
            encoding: String,
            data: InputStream,
            headers: MutableMap<String, String>
    ): Any? {
        val response = WebResourceResponse(mimeType, encoding, data)
        // Response headers can only be set from API 21 on, so on older devices the response
        // carries only the MIME type, encoding and body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            response.responseHeaders = headers
        }
        return response
    }

    override fun getHostDirectAddress(url: String): String? {
        return null
    }

    override fun setCookie(url: String?, cookies: List<String?>?): Boolean {
        // Returns false without touching the cookie store when url is null or empty, or when the
        // list is null or empty. Otherwise each entry is stored against url and the method returns
        // true.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.isNotEmpty()) {
            val cookieManager = CookieManager.getInstance()
            for (cookie in cookies) {
                cookieManager.setCookie(url, cookie)
            }
            return true
        }
        return false
    }

    override fun getSonicCacheDir(): File {
        return super.getSonicCacheDir()
    }

    override fun notifyError(client: SonicSessionClient?, url: String?, errorCode: Int) {
    }

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        // Each call starts its own thread, which sleeps for delayMillis when it is positive and
        // then runs the task. Tasks therefore run concurrently, not in the order they were posted.
        Thread(Runnable {
            if (delayMillis > 0) {
                Thread.sleep(delayMillis)
            }
            task.run()
        }, "SonicThread").start()
    }
}
