package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeExpressEventListener;

/** Show-time events of a QingYun template draw ad. */
public final class QyNativeExpressListener implements LTAdQYNativeExpressEventListener {
    public final QyDrawAdAdapter adapter;

    public QyNativeExpressListener(QyDrawAdAdapter adapter) {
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
    public void onADClosed() {
        adapter.notifyClosed();
    }

    @Override
    public void onRenderFail(LTAdQYError error) {
        adapter.notifyRenderFail(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "Unknown error");
    }
}
