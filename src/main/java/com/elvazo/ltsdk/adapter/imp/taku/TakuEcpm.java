package com.elvazo.ltsdk.adapter.imp.taku;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;

/** Reading Taku's answers: the eCPM in RMB cents (0 when absent) and numeric error codes (0 when not). */
final class TakuEcpm {
    private TakuEcpm() {
    }

    static double of(LMBAd ad) {
        return ad != null && ad.getEcpmInfo() != null ? ad.getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT) : 0;
    }

    static int code(AdError error) {
        try {
            return Integer.parseInt(error.getCode());
        } catch (Exception e) {
            return 0;
        }
    }

    static String message(AdError error) {
        return error == null ? "taku load fail" : error.getErrorInfo();
    }
}
