package com.priderex.common.AD

import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager

/**
 * Logs what the mediation layer reports about a feed ad: how it renders once loaded, and which
 * network, slot and eCPM filled it once shown.
 */
object PrintUtil {
    private const val TAG = "GroMorePrintUtil"

    fun printLoadInfo(manager: MediationNativeManager?) {
        if (manager == null) return
        Log.d(TAG, "feed ad loaded: express=" + manager.isExpress + " dislike=" + manager.hasDislike())
    }

    fun printShowInfo(manager: MediationNativeManager?) {
        val info = manager?.showEcpm ?: return
        Log.d(TAG, "feed ad shown: sdk=" + info.sdkName + " slot=" + info.slotId + " ecpm=" + info.ecpm)
    }
}
