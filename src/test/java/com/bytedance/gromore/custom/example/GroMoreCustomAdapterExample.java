package com.bytedance.gromore.custom.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays GroMore's part for the two custom adapters its console would name (no app code creates them): creates each
 * adapter by class name, initialises it, asks it for an ad, and returns what came back through the mediation
 * callbacks, one line each. Run under Robolectric (see README): the Mimo stand-in answers the Xiaomi reward-video
 * load, the BeiZi stand-in the BeiZi splash load. Each step waits for the callback it asked for.
 */
public final class GroMoreCustomAdapterExample {
    static final String XIAOMI_INIT = "com.bytedance.gromore.custom.xiaomi.XiaomiCustomInit";
    static final String XIAOMI_REWARD = "com.bytedance.gromore.custom.xiaomi.XiaomiCustomRewardLoader";
    static final String BEIZI_INIT = "com.priderex.common.AD.BeiZiCustomInit";
    static final String BEIZI_SPLASH = "com.priderex.common.AD.BeiZiCustomSplashLoader";

    private GroMoreCustomAdapterExample() {
    }

    public static List<String> run(Context context) throws Exception {
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        BlockingQueue<String> next = new LinkedBlockingQueue<>();
        MediationBridge.setListener((adapter, call, args) -> {
            String line = adapter.getClass().getSimpleName() + "." + call + (args.length == 0 ? "" : " " + Arrays.toString(args));
            heard.add(line);
            next.add(line);
        });
        try {
            MediationCustomInitLoader xiaomiInit = (MediationCustomInitLoader) Class.forName(XIAOMI_INIT).newInstance();
            xiaomiInit.initializeADN(context, new MediationCustomInitConfig("example-mimo-app-id", ""), new HashMap<>());
            await(next);

            MediationCustomRewardVideoLoader reward = (MediationCustomRewardVideoLoader) Class.forName(XIAOMI_REWARD).newInstance();
            reward.load(context, new AdSlot.Builder().setCodeId("example-reward-code").build(),
                    new MediationCustomServiceConfig("example-mimo-up-id"));
            await(next);
            heard.add(reward.getClass().getSimpleName() + ".isReadyCondition " + reward.isReadyCondition());

            MediationCustomInitLoader beiziInit = (MediationCustomInitLoader) Class.forName(BEIZI_INIT).newInstance();
            beiziInit.initializeADN(context, new MediationCustomInitConfig("example-beizi-app-id", ""), new HashMap<>());
            await(next);

            MediationCustomSplashLoader splash = (MediationCustomSplashLoader) Class.forName(BEIZI_SPLASH).newInstance();
            splash.load(context, new AdSlot.Builder().setCodeId("example-splash-code").setImageAcceptedSize(1080, 1920).build(),
                    new MediationCustomServiceConfig("example-beizi-slot-id"));
            await(next);
        } finally {
            MediationBridge.setListener(null);
        }
        return heard;
    }

    /**
     * Waits for the next mediation callback, for at most 30 s. The adapters and stand-ins answer on the main thread, some
     * after a hop through another thread, so between waits the main looper runs what has been posted to it.
     */
    private static void await(BlockingQueue<String> next) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (next.poll(10, TimeUnit.MILLISECONDS) != null) {
                return;
            }
        } while (System.nanoTime() < end);
        throw new IllegalStateException("no mediation callback within 30 s");
    }
}
