package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBMediaListener;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Video events of a Taku native ad: only logged. */
public final class NativeMediaListener implements LMBMediaListener {
    @Override
    public void onVideoStart() {
        SdkLogger.writeLog("taku native video start");
    }

    @Override
    public void onVideoEnd() {
        SdkLogger.writeLog("taku native video end");
    }

    @Override
    public void onVideoError(AdError adError) {
        SdkLogger.writeLog("taku native video error %s", adError == null ? "" : adError.getErrorInfo());
    }
}
