/*
 * Click listener that flips the splash video's mute state, updating the mute icon and then the
 * video controller, and tracks every click.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseSdkSplashATView;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.animplayerview.BasePlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class SplashMuteClickListener implements View.OnClickListener {
    public final BaseSdkSplashATView view;

    public SplashMuteClickListener(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Without a controller or a mute view, the click is only tracked.
        if (this.view.videoController != null && this.view.muteView != null) {
            boolean isMute;
            BasePlayerView playerView = this.view.videoController.playerView;
            // With no player view the video counts as unmuted, so the click mutes it.
            if (playerView != null) {
                isMute = playerView.isMute();
            } else {
                isMute = false;
            }

            if (!isMute) {
                this.view.muteView.setMute(true);

                this.view.videoController.setMute(true);
            } else {
                this.view.muteView.setMute(false);

                this.view.videoController.setMute(false);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
