package com.bytedance.gromore.custom.example;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beizi.fusion.SplashAd;
import com.bytedance.gromore.custom.xiaomi.XiaomiCustomRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Runs the example: what GroMore hears from each adapter it loads by class name, with the stand-ins answering. */
@RunWith(RobolectricTestRunner.class)
public class GroMoreCustomAdapterExampleTest {
    @Test
    public void adaptersReportInitAndNoFillThroughMediationCallbacks() throws Exception {
        List<String> heard = GroMoreCustomAdapterExample.run(RuntimeEnvironment.getApplication());
        heard.forEach(line -> System.out.println("GroMore heard: " + line));
        assertEquals(Arrays.asList(
                "XiaomiCustomInit.callInitSuccess",
                "XiaomiCustomRewardLoader.callLoadFail [" + RewardVideoAd.NO_FILL + ", no ad fill]",
                "XiaomiCustomRewardLoader.isReadyCondition AD_IS_NOT_READY",
                "BeiZiCustomInit.callInitSuccess",
                "BeiZiCustomSplashLoader.callLoadFail [" + SplashAd.NO_FILL + ", beizi广告加载失败]"), heard);
    }

    @Test
    public void xiaomiLoadWhileAnAdIsHeldStartsNoSecondRequest() throws Exception {
        List<String> heard = new java.util.ArrayList<>();
        MediationBridge.setListener((adapter, call, args) -> heard.add(call));
        try {
            XiaomiCustomRewardLoader loader = new XiaomiCustomRewardLoader();
            MediationCustomServiceConfig config = new MediationCustomServiceConfig("example-mimo-up-id");
            loader.load(RuntimeEnvironment.getApplication(), null, config);
            loader.load(RuntimeEnvironment.getApplication(), null, config);
            assertEquals("not ready while the load waits for Mimo", AdIsReadyStatus.AD_IS_NOT_READY, loader.isReadyCondition());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("callLoadFail"), heard);
            assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, loader.isReadyCondition());
            loader.load(RuntimeEnvironment.getApplication(), null, config);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("a failed load lets the next one ask again", Arrays.asList("callLoadFail", "callLoadFail"), heard);
        } finally {
            MediationBridge.setListener(null);
        }
    }
}
