package com.elvazo.ltsdk.adapter.imp.qy;

import android.view.View;

/** The close view of a QingYun self-rendered draw ad: closes the ad. */
public final class QyNativeCloseListener implements View.OnClickListener {
    public final QyDrawAdAdapter adapter;

    public QyNativeCloseListener(QyDrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onCloseClick(v);
    }
}
