package com.elvazo.ltsdk.core.load.draw;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.load.LTAdEventListener;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public interface LTDrawAd extends LTBaseAd {
    void setLTAdEventListener(LTAdEventListener listener);

    void showAd(ViewGroup container);

    boolean isExpress();

    void setExpressViewHolder(com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder holder);

    com.elvazo.ltsdk.core.load.data.DrawAdDataSource getDrawAdDataSource();
}
