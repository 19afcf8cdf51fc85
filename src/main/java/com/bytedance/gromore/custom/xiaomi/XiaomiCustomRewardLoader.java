/*
 * Loads and shows a Mimo reward video for the mediation layer, with rewardVideoAd and isLoaded as
 * the state its methods share. load posts work through ThreadUtils.runOnUIThread, which creates a
 * fresh ad for the configured slot and reports the outcome through callLoadSuccess or
 * callLoadFail. isReadyCondition reads both fields on a pool thread. showAd uses the held ad and
 * turns each playback event into the matching mediation callback. onDestroy clears both fields, so
 * the next load begins from nothing, and showAd needs a successful load first.
 */
package com.bytedance.gromore.custom.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.priderex.common.Utils.LogUtils;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class XiaomiCustomRewardLoader extends MediationCustomRewardVideoLoader {

    /**
     * Created by each new load, and set to null when a load fails or on destroy.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Volatile because SDK callbacks write it and isReadyCondition reads it from a pool thread. It
     * is true only after onAdLoadSuccess for the current ad.
     */
    private volatile boolean isLoaded;

    /**
     * Only a bidding type of 1 returns true; any other value returns false.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }


    @Override
    public void load(Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        LogUtils.Companion.e("XiaomiCustomRewardLoader");
        ThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A load starts while no ad object is held or the held ad has already loaded. A
                // repeat load while one is pending leaves the result to that pending load.
                if (rewardVideoAd == null || isLoaded){
                    // Reset before the new ad is created so that a readiness check in between
                    // reports not ready.
                    isLoaded = false;
                    rewardVideoAd = new RewardVideoAd();
                    // The network slot id from the service config is passed unchanged as the Mimo
                    // upId.
                    String gromoreParams = mediationCustomServiceConfig.getADNNetworkSlotId();
                    ADParams adParams = new ADParams.Builder()
                            .setUpId(gromoreParams)
                            .build();
                    rewardVideoAd.loadAd(adParams, new RewardVideoAd.RewardVideoLoadListener() {
                        @Override
                        public void onAdRequestSuccess() {
                            LogUtils.Companion.e("XiaomiCustomRewardLoader onAdRequestSuccess...");
                        }

                        @Override
                        public void onAdLoadSuccess() {
                            LogUtils.Companion.e("XiaomiCustomRewardLoader onAdLoadSuccess...");
                            // Set before callLoadSuccess so that a readiness check made from
                            // inside that callback already sees the ad as ready.
                            isLoaded = true;
                            callLoadSuccess();
                        }

                        @Override
                        public void onAdLoadFailed(int code, String s) {
                            LogUtils.Companion.e("XiaomiCustomRewardLoader onAdLoadFailed errorCode:" + code);
                            // Dropping the ad lets the next load start at once, because the guard
                            // above then sees null.
                            rewardVideoAd = null;
                            callLoadFail(code,s);
                        }
                    });
                }
            }
        });
    }



    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition(){
        // Readiness means an ad is held and its load has succeeded. The check waits at most
        // 500 ms. A timeout, an interruption or any other
        // exception yields AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return rewardVideoAd != null && isLoaded? MediationConstant.AdIsReadyStatus.AD_IS_READY:MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReadyStatus = future.get(500, TimeUnit.MILLISECONDS);
            // A null result from the future is also mapped to AD_IS_NOT_READY.
            return adIsReadyStatus != null? adIsReadyStatus: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onPause() {
        LogUtils.Companion.d("TMe custom,onPause");
    }

    @Override
    public void onResume() {
        LogUtils.Companion.d("TMe custom,onResume");
    }

    @Override
    public void onDestroy() {
        // Clearing both fields makes isReadyCondition report not ready and lets the next load
        // build a new ad.
        rewardVideoAd = null;
        isLoaded = false;
        LogUtils.Companion.d("TMe custom,onDestroy");
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base class still gets the bid outcome; this override only adds a log line.
        super.receiveBidResult(win,winnerPrice,loseReason,extra);
        LogUtils.Companion.d("XiaomiCustomRewardLoader receiveBidResult...");
    }

    @Override
    public void showAd(Activity activity) {
        LogUtils.Companion.d("showRewardVideoAd by xiaomi... ");
        // The video always plays muted.
        rewardVideoAd.setMute(true);
        rewardVideoAd.showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onAdPresent() {

            }

            @Override
            public void onAdFailed(String msg) {
                // A show failure reaches the mediation layer as a reward video error; the message
                // is not passed on.
                callRewardVideoError();
            }

            @Override
            public void onAdClick() {
                callRewardVideoAdClick();

            }

            @Override
            public void onAdDismissed() {
                callRewardVideoAdClosed();

            }

            @Override
            public void onVideoStart() {
                // The show event is reported when the video starts, not when onAdPresent fires.
                callRewardVideoAdShow();
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
                callRewardVideoComplete();
            }

            @Override
            public void onVideoSkip() {
                callRewardVideoSkippedVideo();
            }

            @Override
            public void onPicAdEnd() {
                // The end of a picture ad counts as completion, the same as a finished video.
                callRewardVideoComplete();
            }

            @Override
            public void onReward() {
                // Each Mimo reward event is reported as verified, with amount 0, an empty name and
                // no custom data.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                });
            }
        });

    }
}
