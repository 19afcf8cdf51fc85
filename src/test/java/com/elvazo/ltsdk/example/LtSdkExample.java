package com.elvazo.ltsdk.example;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.adapter.base.ChannelType;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.LTAdEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoader;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoader;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ltsdkserver.LtSdkServer;

/**
 * A short caller of the ad SDK. It starts the local server stand-in and points the SDK at it (the setting
 * {@code ltsdk.server}), initialises it for site 1001, then loads a splash and a reward video through the
 * loaders and the bidding manager: once per network (a position that only that network fills), and once with
 * every network bidding. It shows and closes what loaded, and reports what each network's stand-in gave, as the
 * SDK's listeners heard it.
 */
public final class LtSdkExample {
    public static final String SITE_ID = "1001";

    private final Activity activity;
    public final List<String> lines = new ArrayList<>();

    public LtSdkExample(Activity activity) {
        this.activity = activity;
    }

    /** The configuration site 1001 gets from the server: splash-X and reward-X ask network X; *-all ask all ten. */
    public static String siteConfig() {
        StringBuilder sites = new StringBuilder();
        for (String type : new String[]{"splash", "reward"}) {
            StringBuilder all = new StringBuilder();
            for (ChannelType ch : ChannelType.values()) {
                String entry = "{\"channel\":\"" + ch + "\",\"mediaId\":\"" + type + "-" + ch.name().toLowerCase() + "-id\"}";
                sites.append("{\"adId\":\"").append(type).append('-').append(ch).append("\",\"concatList\":[").append(entry).append("]},");
                all.append(all.length() == 0 ? "" : ",").append(entry);
            }
            sites.append("{\"adId\":\"").append(type).append("-all\",\"concatList\":[").append(all).append("]},");
        }
        sites.setLength(sites.length() - 1);
        return "{\"reportUrl\":\"/stats/report\",\"mediaSites\":[" + sites + "]}";
    }

    public List<String> run() throws java.io.IOException {
        server();
        String[] init = {null};
        LTAdSdk.init(activity, Integer.parseInt(SITE_ID), new SdkInitListener() {
            @Override
            public void onSdkInitSuccess() {
                init[0] = "init: success";
            }

            @Override
            public void onSdkInitFailed(int code, String message) {
                init[0] = "init: failed " + code + " " + message;
            }
        });
        await(() -> init[0] != null);
        report(init[0]);
        if (!LTAdSdk.initSuccess) {
            return lines;
        }
        for (ChannelType ch : ChannelType.values()) {
            splash("splash-" + ch, false);
        }
        splash("splash-all", true);
        for (ChannelType ch : ChannelType.values()) {
            reward("reward-" + ch, false);
        }
        reward("reward-all", true);
        return lines;
    }

    private void splash(String adId, boolean show) {
        LTSplashAd[] ad = {null};
        boolean[] done = {false};
        new LTAdSplashLoader(slot(adId), new LTAdSplashLoadListener() {
            @Override
            public void onLoaded(LTSplashAd loaded) {
                ad[0] = loaded;
                report(adId + ": loaded " + loaded.getClass().getSimpleName() + " ecpm " + loaded.getEcpm());
                done[0] = true;
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                report(adId + ": failed " + code + " " + message);
                done[0] = true;
            }
        }).load();
        await(() -> done[0]);
        if (show && ad[0] != null) {
            FrameLayout container = new FrameLayout(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
            ad[0].setLTAdEventListener(new LTAdSplashEventListener() {
                @Override
                public void onAdShow() {
                    report(adId + ": shown");
                }

                @Override
                public void onAdClicked() {
                    report(adId + ": clicked");
                }

                @Override
                public void onAdSkip() {
                    report(adId + ": skipped");
                }

                @Override
                public void onClosed() {
                    report(adId + ": closed");
                }

                @Override
                public void onAdRenderFail(int code, String message) {
                    report(adId + ": render failed " + code + " " + message);
                }
            });
            ad[0].showAd(container);
            idle();
            if (container.getChildCount() > 0) {
                container.getChildAt(0).performClick();
            }
            idle();
            ad[0].destroy();
        }
    }

    private void reward(String adId, boolean show) {
        LTRewardVideoAd[] ad = {null};
        boolean[] done = {false};
        new LTAdRewardVideoLoader(slot(adId), new LTAdRewardVideoLoadListener() {
            @Override
            public void onLoaded(LTRewardVideoAd loaded) {
                ad[0] = loaded;
                report(adId + ": loaded " + loaded.getClass().getSimpleName() + " ecpm " + loaded.getEcpm());
                done[0] = true;
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                report(adId + ": failed " + code + " " + message);
                done[0] = true;
            }
        }).load();
        await(() -> done[0]);
        if (show && ad[0] != null) {
            boolean[] rewarded = {false};
            ad[0].setLTAdEventListener(new LTAdEventListener() {
                @Override
                public void onAdShow() {
                    report(adId + ": shown");
                }

                @Override
                public void onAdClicked() {
                    report(adId + ": clicked");
                }

                @Override
                public void onClosed() {
                    report(adId + ": closed, " + (rewarded[0] ? "rewarded" : "no reward"));
                }

                @Override
                public void onAdRenderFail(int code, String message) {
                    report(adId + ": render failed " + code + " " + message);
                }

                @Override
                public void onRewardArrived() {
                    rewarded[0] = true;
                }
            });
            ViewGroup content = activity.findViewById(android.R.id.content);
            int before = content.getChildCount();
            ad[0].showAd(activity);
            idle();
            if (content.getChildCount() > before) {
                content.getChildAt(content.getChildCount() - 1).performClick();
            }
            idle();
            ad[0].destroy();
        }
    }

    private static LTAdSlot slot(String adId) {
        return new LTAdSlot.Builder().setAdId(adId).setWidth(1080).setHeight(1920).build();
    }

    private void report(String line) {
        lines.add(line);
        System.out.println("ltsdk example: " + line);
    }

    /** Runs the main thread's queue until the condition holds (the SDK's network work runs on its own threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static LtSdkServer server;

    /**
     * The server stand-in that knows site 1001, started once: the SDK reads its server setting once, so every
     * caller in this JVM talks to the same one.
     */
    public static synchronized LtSdkServer server() throws java.io.IOException {
        if (server == null) {
            java.util.Map<String, String> sites = new java.util.HashMap<>();
            sites.put(SITE_ID, siteConfig());
            server = LtSdkServer.start(0, sites);
            System.setProperty("ltsdk.server", server.url());
        }
        return server;
    }
}
