package com.priderex.common.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reward-video flow the screens use: with no ad to serve, the caller hears the error and never a reward. */
@RunWith(RobolectricTestRunner.class)
public class GroMoreRewardAdTest {
    @Test
    public void noFillReachesTheCallerAndShowingWithoutAnAdGrantsNoReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        GroMoreADUtilKT.RewardAdListener listener = (GroMoreADUtilKT.RewardAdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GroMoreADUtilKT.RewardAdListener.class},
                (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                });

        GroMoreADUtilKT.INSTANCE.RewardAD(activity, "看广告", "csj", GroMoreADUtilKT.INSTANCE.getGroMore_LookAD_Reward_ADID(),
                "reward", "激励视频", "0", "trace-1", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onError [20001, no ad fill]"), heard);
        assertNull(GroMoreADUtilKT.INSTANCE.getMTTRewardVideoAd());

        heard.clear();
        GroMoreADUtilKT.INSTANCE.showReward(activity, "看广告", "csj", GroMoreADUtilKT.INSTANCE.getGroMore_LookAD_Reward_ADID(),
                "reward", "激励视频", "0", "trace-1", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onError [0, 请先加载广告或等待广告加载完毕后再调用show方法]"), heard);
    }

    @Test
    public void aRewardTheSdkMarksInvalidIsNotPassedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        GroMoreADUtilKT.RewardAdListener listener = (GroMoreADUtilKT.RewardAdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GroMoreADUtilKT.RewardAdListener.class},
                (proxy, method, args) -> heard.add(method.getName()));
        ShowRewardAdListener shown = new ShowRewardAdListener(activity, listener, "看广告", "csj",
                GroMoreADUtilKT.INSTANCE.getGroMore_LookAD_Reward_ADID(), "reward", "激励视频", "0", "trace-1");

        shown.onRewardArrived(false, 0, null);
        assertEquals(new ArrayList<String>(), heard);
        shown.onRewardArrived(true, 0, null);
        assertEquals(Arrays.asList("onRewardArrived"), heard);
    }
}
