/*
 * Modal dialog that asks whether to abandon a reward video. Cancel tears down the player held by
 * the ad binder, runs the binder's cleanup and closes the ad activity. Submit asks the binder to
 * resume through onRestart. Neither an outside touch nor the back key closes it, so one of the two
 * buttons must be pressed.
 */
package com.elvazo.ltsdk.core.view.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvazo.ltsdk.R;
import com.elvazo.ltsdk.core.binder.RewardAdHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RewardSkipDialog extends Dialog {

    /**
     * Gives access to the binder that owns the video handler and the ad activity; it must be
     * non-null by the time a button is clicked.
     */
    public final RewardAdHolder adHolder;

    public RewardSkipDialog(@NonNull Context context,
                            RewardAdHolder adHolder) {
        super(context);
        this.adHolder = adHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ltmb_dialog_reward_video_skip);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.submit).setOnClickListener(this::onSubmitClick);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming BACK here keeps the dialog open; every other key gets the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void onCancelClick(View v) {
        // The player controller is released and then stopped. Clearing the handler afterwards
        // means a later check finds no active video.
        if (adHolder.binder.videoHandler != null) {
            adHolder.binder.videoHandler.controller.release();
            adHolder.binder.videoHandler.controller.stop();
            adHolder.binder.videoHandler = null;
        }
        adHolder.binder.cleanup();
        if (adHolder.binder.activity != null) {
            adHolder.binder.activity.finish();
            // The showing flag is reset only when there was an activity to finish.
            LTAdRewardVideoActivity.isShowing = false;
        }
        super.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onSubmitClick(View v) {
        // The binder resumes with its own current activity before the dialog goes away.
        adHolder.binder.onRestart(adHolder.binder.activity);
        super.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
