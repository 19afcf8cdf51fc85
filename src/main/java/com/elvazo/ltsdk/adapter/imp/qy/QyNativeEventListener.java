package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeEventListener;

/** Show-time events of a QingYun self-rendered draw ad. The show report is sent by the adapter. */
public final class QyNativeEventListener implements LTAdQYNativeEventListener {
    public final QyDrawAdAdapter adapter;

    public QyNativeEventListener(QyDrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADExposed() {
        adapter.notifyShow();
    }

    @Override
    public void onADClicked() {
        adapter.notifyClick();
    }

    @Override
    public void onADError(LTAdQYError error) {
        adapter.notifyError(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "Unknown error");
    }
}
