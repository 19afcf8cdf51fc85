package com.bytedance.gromore.custom.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays GroMore's part for the two custom adapters its console would name (no app code creates them): creates each
 * adapter by class name, initialises it, asks it for an ad, and returns what came back through the mediation
 * callbacks, one line each. Run under Robolectric (see README): the Mimo stand-in answers the Xiaomi reward-video
 * load. BeiZi is initialised only: its splash loader is not in the build yet (README, "Still in pending/").
 */
public final class GroMoreCustomAdapterExample {
    static final String XIAOMI_INIT = "com.bytedance.gromore.custom.xiaomi.XiaomiCustomInit";
    static final String XIAOMI_REWARD = "com.bytedance.gromore.custom.xiaomi.XiaomiCustomRewardLoader";
    static final String BEIZI_INIT = "com.priderex.common.AD.BeiZiCustomInit";

    private GroMoreCustomAdapterExample() {
    }

    public static List<String> run(Context context) throws Exception {
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        MediationBridge.setListener((adapter, call, args) ->
                heard.add(adapter.getClass().getSimpleName() + "." + call + (args.length == 0 ? "" : " " + Arrays.toString(args))));
        try {
            MediationCustomInitLoader xiaomiInit = (MediationCustomInitLoader) Class.forName(XIAOMI_INIT).newInstance();
            xiaomiInit.initializeADN(context, new MediationCustomInitConfig("example-mimo-app-id", ""), new HashMap<>());
            await(xiaomiInit::isInit);

            MediationCustomRewardVideoLoader reward = (MediationCustomRewardVideoLoader) Class.forName(XIAOMI_REWARD).newInstance();
            int before = heard.size();
            reward.load(context, new AdSlot.Builder().setCodeId("example-reward-code").build(),
                    new MediationCustomServiceConfig("example-mimo-up-id"));
            await(() -> heard.size() > before);
            heard.add(reward.getClass().getSimpleName() + ".isReadyCondition " + reward.isReadyCondition());

            MediationCustomInitLoader beiziInit = (MediationCustomInitLoader) Class.forName(BEIZI_INIT).newInstance();
            beiziInit.initializeADN(context, new MediationCustomInitConfig("example-beizi-app-id", ""), new HashMap<>());
            await(beiziInit::isInit);
        } finally {
            MediationBridge.setListener(null);
        }
        return heard;
    }

    /** Lets the main thread run what the adapters and stand-ins post to it until {@code done}, for at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("no mediation callback within 5 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
