package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeMediaListener;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Video events of a QingYun draw ad: only logged. */
public final class QyNativeExpressMediaListener implements LTAdQYNativeMediaListener {
    @Override
    public void onVideoStart() {
        SdkLogger.writeLog("QY video start");
    }

    @Override
    public void onVideoComplete() {
        SdkLogger.writeLog("QY video complete");
    }

    @Override
    public void onVideoError(LTAdQYError error) {
        SdkLogger.writeLog("QY video error %s", error != null ? error.getErrorMsg() : "");
    }
}
