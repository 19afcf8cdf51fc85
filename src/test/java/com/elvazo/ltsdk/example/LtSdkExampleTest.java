package com.elvazo.ltsdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The example's path: init against the server stand-in, then splash and reward video per network and bidding. */
@RunWith(RobolectricTestRunner.class)
public class LtSdkExampleTest {

    @Test
    public void initReachesTheServerAndEachNetworkOutcomeReachesTheListeners() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> lines = new LtSdkExample(activity).run();

        assertTrue(LtSdkExample.server().initSiteIds().contains(LtSdkExample.SITE_ID));
        assertTrue(LtSdkExample.server().requests().stream().anyMatch(r -> r.startsWith("POST /sdk/ad")));
        assertEquals(Arrays.asList(
                "init: success",
                "splash-LITEMOB: failed 1002 广告无填充: LITEMOB 204 无填充",
                "splash-FANWEI: failed 1002 广告无填充: FANWEI 30001 无填充",
                "splash-ADGAIN: failed 1002 广告无填充: ADGAIN 20001 无填充",
                "splash-MEISHU: failed 1002 广告无填充: MEISHU 40001 无填充",
                "splash-BLK: failed 1002 广告无填充: BLK 20001 无填充",
                "splash-FANGGE: loaded SplashAdapter ecpm 0.0",
                "splash-QINGYUN: failed 1002 广告无填充: QINGYUN 50001 无填充",
                "splash-SIGMOB: failed 1002 广告无填充: SIGMOB 70001 无填充",
                "splash-TAKU: failed 1002 广告无填充: TAKU 60001 无填充",
                "splash-TUIA: failed 1002 广告无填充: TUIA 20001 无填充",
                "splash-all: loaded SplashAdapter ecpm 0.0",
                "splash-all: shown",
                "splash-all: closed",
                "reward-LITEMOB: failed 1002 广告无填充: LITEMOB 204 无填充",
                "reward-FANWEI: failed 1002 广告无填充: FANWEI 30001 无填充",
                "reward-ADGAIN: failed 1002 广告无填充: ADGAIN 20001 无填充",
                "reward-MEISHU: failed 1002 广告无填充: MEISHU 40001 无填充",
                "reward-BLK: failed 1002 广告无填充: BLK 20001 无填充",
                "reward-FANGGE: loaded RewardVideoAdapter ecpm 0.0",
                "reward-QINGYUN: failed 1002 广告无填充: QINGYUN 50001 无填充",
                "reward-SIGMOB: failed 1002 广告无填充: SIGMOB 70001 无填充",
                "reward-TAKU: failed 1002 广告无填充: TAKU 60001 无填充",
                "reward-TUIA: failed 1002 广告无填充: TUIA 20001 无填充",
                "reward-all: loaded RewardVideoAdapter ecpm 0.0",
                "reward-all: shown",
                "reward-all: closed, no reward"), lines);
    }
}
