/* Stand-in for the Xiaomi Mimo ads SDK (com.miui.zeus.mimo.sdk, not on Maven Central): a rewarded video ad. Every load
 * answers "no fill" through onAdLoadFailed, posted to the main thread; showing without a loaded ad answers
 * onAdFailed. No reward is ever given. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    /** The code onAdLoadFailed reports: no ad to serve. */
    public static final int NO_FILL = 204;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdFailed(String msg);

        void onAdClick();

        void onAdDismissed();

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onReward();
    }

    private boolean mute;

    public void loadAd(ADParams params, final RewardVideoLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(NO_FILL, "no ad fill");
                }
            }
        });
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (listener != null) {
            listener.onAdFailed("no ad loaded");
        }
    }
}
