package com.elvazo.ltsdk;

import android.app.Activity;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;

/** How a reward ad is shown: call-to-action style, when skipping is offered, reward mode, the privacy dialog. */
public final class RewardAdConfig {
    private final int ctaStyle;
    private final int skipSeconds;
    private int rewardMode;
    private PrivacyDialog privacyDialog;

    public RewardAdConfig(int ctaStyle, int skipSeconds, int rewardMode) {
        this.ctaStyle = ctaStyle;
        this.skipSeconds = skipSeconds;
        this.rewardMode = rewardMode;
    }

    public int getCtaStyle() {
        return ctaStyle;
    }

    /** Skipping is offered once this many seconds are left. */
    public int getSkipSeconds() {
        return skipSeconds;
    }

    public int getRewardMode() {
        return rewardMode;
    }

    public void setRewardMode(int rewardMode) {
        this.rewardMode = rewardMode;
    }

    /** Prepares the privacy dialog of the ad's app; show() opens it. */
    public void showPrivacy(Activity activity, AdgainAdUnit adUnit, PrivacyDialog.PrivacyDialogListener listener) {
        privacyDialog = activity == null ? null : new PrivacyDialog(activity, adUnit.getPrivacyMap(), listener);
    }

    public void show() {
        if (privacyDialog != null) {
            privacyDialog.show();
        }
    }
}
