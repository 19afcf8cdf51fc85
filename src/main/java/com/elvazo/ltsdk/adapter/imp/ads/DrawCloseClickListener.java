package com.elvazo.ltsdk.adapter.imp.ads;

import android.view.View;

/** The close view of a self-rendered draw ad: closes the ad. */
public final class DrawCloseClickListener implements View.OnClickListener {
    public final DrawAdAdapter adapter;

    public DrawCloseClickListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onCloseClick(v);
    }
}
