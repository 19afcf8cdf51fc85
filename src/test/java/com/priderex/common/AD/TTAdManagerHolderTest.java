package com.priderex.common.AD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's ad start-up: the ad SDK starts, and once it reports success the drama and content SDKs start. */
@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    @Test
    public void adSdkStartThenStartsTheDramaSdks() {
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TTAdSdk.isInitSuccess());
        assertTrue(DJXSdk.isStartSuccess());
        assertTrue(DPSdk.isStartSuccess());
    }
}
