/*
 * Receives QY reward video events and forwards each one to the owning QyRewardVideoAdapter. A load
 * marks the adapter loaded and settles the fill with or without a price. Exposure, click, close
 * and reward map to the adapter's matching notify calls, and errors are split between notifyError
 * and notifyFail. A null error object is reported as code -1 with a generic message.
 */
package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.rewardvideo.LTAdQYRewardVideoEventListener;

/**
 * <p> 描述 : QY 激励视频 回调</li>
 */
public final class QyRewardVideoListener implements LTAdQYRewardVideoEventListener {

    public final QyRewardVideoAdapter adapter;

    public QyRewardVideoListener(QyRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded() {
        // loaded is set before the price check, so the adapter counts as ready even when the fill
        // is then settled without a price.
        adapter.loaded = true;
        if (adapter.rewardVideo != null) {
            int ecpmInt = adapter.rewardVideo.getECPM();
            // A positive ECPM such as 15 is passed to loadWithPrice. A value of 0 or below leaves
            // the outcome to checkFillOrFail.
            if (ecpmInt > 0) {
                adapter.loadWithPrice(ecpmInt);
            } else {
                adapter.checkFillOrFail();
            }
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onADExposed() {
        adapter.notifyExposed();
    }

    @Override
    public void onADClicked() {
        adapter.notifyClicked();
    }

    @Override
    public void onADClosed() {
        adapter.notifyClosed();
    }

    @Override
    public void onADError(LTAdQYError ltAdQYError) {
        if (ltAdQYError != null) {
            adapter.notifyError(ltAdQYError.getErrorCode(), ltAdQYError.getErrorMsg());
        } else {
            adapter.notifyError(-1, "Unknown error");
        }
    }

    @Override
    public void onADFailed(LTAdQYError ltAdQYError) {
        if (ltAdQYError != null) {
            adapter.notifyFail(ltAdQYError.getErrorCode(), ltAdQYError.getErrorMsg());
        } else {
            adapter.notifyFail(-1, "Unknown error");
        }
    }

    @Override
    public void onVideoComplete() {
        // no-op
    }

    @Override
    public void onRewards() {
        adapter.notifyRewarded();
    }
}
