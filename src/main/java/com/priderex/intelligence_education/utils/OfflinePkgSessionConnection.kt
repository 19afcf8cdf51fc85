package com.priderex.intelligence_education.utils

import android.content.Context
import android.content.Intent
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConnection

/**
 * The connection a VasSonic session in offline-cache mode uses to reach the page's server; the
 * screen's connection interceptor makes one per session.
 */
class OfflinePkgSessionConnection(val context: Context, session: SonicSession, intent: Intent?) :
    SonicSessionConnection(session, intent)
