/*
 * Receives native load results for a NativeAdapter, storing the loaded ad on it and reporting a
 * priced load, an unpriced load or a load failure.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeLoadListener;

public final class NativeLoadListener implements LMBNativeLoadListener {

    public final NativeAdapter nativeAdapter;

    public NativeLoadListener(NativeAdapter res) {
        this.nativeAdapter = res;
    }

    @Override
    public void onAdLoaded(LMBNativeAd nativeAd) {
        // The ad is stored before the price check, so even an unpriced or null ad replaces the
        // adapter's previous nativeAd.
        nativeAdapter.nativeAd = nativeAd;
        if (nativeAd != null && nativeAd.getLMBAd() != null && nativeAdapter.nativeAd.getLMBAd().getEcpmInfo() != null
                && nativeAdapter.nativeAd.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT) > 0d) {
            nativeAdapter.onLoaded(nativeAdapter.nativeAd.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT));
        } else {
            nativeAdapter.onLoadedNoEcpm();
        }
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        if (adError != null) {
            try {
                // A non-numeric error code falls back to 0 with the SDK's message, and a null
                // error uses a fixed message.
                int errorCode = Integer.parseInt(adError.getCode());
                nativeAdapter.onLoadFail(errorCode, adError.getErrorInfo());
            } catch (Exception e) {
                nativeAdapter.onLoadFail(0, adError.getErrorInfo());
            }
        } else {
            nativeAdapter.onLoadFail(0, "native ad load fail");
        }
    }
}
