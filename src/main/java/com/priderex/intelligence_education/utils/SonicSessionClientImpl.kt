package com.priderex.intelligence_education.utils

import android.os.Bundle
import com.tencent.smtt.sdk.WebView
import com.tencent.sonic.sdk.SonicSessionClient
import java.util.HashMap

/**
 * The web pages' side of a VasSonic session: bound to the session the page's screen creates, it
 * hands the WebView the session's prefetched resources (requestResource) and reports pageFinish,
 * and loads what the session asks into the WebView it is bound to (bindWebView).
 */
class SonicSessionClientImpl : SonicSessionClient() {

    private var webView: WebView? = null

    fun bindWebView(webView: WebView) {
        this.webView = webView
    }

    override fun loadUrl(url: String, extraData: Bundle?) {
        webView?.loadUrl(url)
    }

    override fun loadDataWithBaseUrl(baseUrl: String, data: String, mimeType: String, encoding: String, historyUrl: String) {
        webView?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadDataWithBaseUrlAndHeader(
        baseUrl: String, data: String, mimeType: String, encoding: String, historyUrl: String,
        headers: HashMap<String, String>?
    ) {
        // a page given as data takes no headers: it loads as its data
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl)
    }
}
