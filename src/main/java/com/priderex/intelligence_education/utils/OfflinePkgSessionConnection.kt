package com.priderex.intelligence_education.utils

import android.content.Context
import android.content.Intent
import com.tencent.sonic.sdk.SonicConstants
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConnection
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The connection a VasSonic session in offline-cache mode uses to reach the page's server (a GET of
 * the session's URL); the screen's connection interceptor makes one per session.
 */
class OfflinePkgSessionConnection(val context: Context, session: SonicSession, intent: Intent?) :
    SonicSessionConnection(session, intent) {

    private var connection: HttpURLConnection? = null

    override fun internalConnect(): Int {
        return try {
            connection = (URL(session.currentUrl).openConnection() as HttpURLConnection).apply { connect() }
            SonicConstants.ERROR_CODE_SUCCESS
        } catch (e: IOException) {
            SonicConstants.ERROR_CODE_CONNECT_IOE
        }
    }

    override fun internalGetResponseStream(): BufferedInputStream? {
        return try {
            connection?.let { BufferedInputStream(it.inputStream) }
        } catch (e: IOException) {
            null
        }
    }

    override fun internalGetCustomHeadFieldEtag(): String = CUSTOM_HEAD_FILED_ETAG

    override fun disconnect() {
        connection?.disconnect()
    }

    override fun getResponseCode(): Int {
        val opened = connection ?: return SonicConstants.ERROR_CODE_UNKNOWN
        return try {
            opened.responseCode
        } catch (e: IOException) {
            SonicConstants.ERROR_CODE_CONNECT_IOE
        }
    }

    override fun getResponseHeaderFields(): Map<String, List<String>>? = connection?.headerFields

    override fun getResponseHeaderField(key: String): String? = connection?.getHeaderField(key)
}
