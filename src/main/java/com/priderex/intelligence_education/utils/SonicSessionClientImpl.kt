package com.priderex.intelligence_education.utils

import com.tencent.sonic.sdk.SonicSessionClient

/**
 * The web pages' side of a VasSonic session: bound to the session the page's screen creates, it
 * hands the WebView the session's prefetched resources (requestResource) and reports pageFinish.
 */
class SonicSessionClientImpl : SonicSessionClient()
