package com.elvazo.ltsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.binder.RewardAdHolder;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoader;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoader;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.core.runtime.ByteString;
import com.elvazo.ltsdk.core.runtime.GeoPoint;
import com.elvazo.ltsdk.core.runtime.ProtoReader;
import com.elvazo.ltsdk.core.view.ad.RewardSkipDialog;
import com.elvazo.ltsdk.example.LtSdkExample;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The rules the SDK's loads rest on: init, bidding (price, floor), the draw loader's listeners, its fixed R ids;
 * and its protobuf runtime (GeoPoint).
 */
@RunWith(RobolectricTestRunner.class)
public class LtSdkRulesTest {
    private static final String SITE = "1002";
    private static final String FANGGE = "{\"channel\":\"FANGGE\",\"mediaId\":\"%s\",\"price\":%s,\"floor\":%s}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String result;

    private void init(String siteId) throws Exception {
        LtSdkExample.server().putSite(SITE, "{\"mediaSites\":["
                + "{\"adId\":\"two-prices\",\"concatList\":[" + String.format(FANGGE, "a", 8, 0) + "," + String.format(FANGGE, "b", 5, 0) + "," + String.format(FANGGE, "c", 9, 0) + "]},"
                + "{\"adId\":\"under-floor\",\"concatList\":[" + String.format(FANGGE, "d", -1, 3) + "]},"
                + "{\"adId\":\"fixed-over-floor\",\"concatList\":[" + String.format(FANGGE, "e", 4, 3) + "]},"
                + "{\"adId\":\"draw\",\"express\":true,\"concatList\":[" + String.format(FANGGE, "f", -1, 0) + "]}]}");
        result = null;
        LTAdSdk.init(activity, Integer.parseInt(siteId), new SdkInitListener() {
            @Override
            public void onSdkInitSuccess() {
                result = "success";
            }

            @Override
            public void onSdkInitFailed(int code, String message) {
                result = code + " " + message;
            }
        });
        LtSdkExample.await(() -> result != null);
    }

    private String loadSplash(String adId) {
        result = null;
        new LTAdSplashLoader(adId == null ? null : new LTAdSlot.Builder().setAdId(adId).build(), new LTAdSplashLoadListener() {
            @Override
            public void onLoaded(LTSplashAd ad) {
                result = "loaded " + ad.getEcpm();
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                result = code + " " + message;
            }
        }).load();
        LtSdkExample.await(() -> result != null);
        return result;
    }

    @Test
    public void anUnknownSiteFailsInitAndLoadsThenAnswerNotInitialised() throws Exception {
        init("4040");
        assertEquals("0 初始化失败", result);
        assertFalse(LTAdSdk.initSuccess);
        assertEquals("1003 SDK未初始化", loadSplash("two-prices"));
    }

    @Test
    public void theHighestPriceWinsAndTheFloorDropsCheaperAds() throws Exception {
        init(SITE);
        assertEquals("success", result);
        assertEquals("loaded 9.0", loadSplash("two-prices"));
        assertEquals("1002 广告无填充: FANGGE 1002 广告无填充", loadSplash("under-floor"));
        assertEquals("loaded 4.0", loadSplash("fixed-over-floor"));
        assertEquals("1001 LTAdSlot is null", loadSplash(null));
        assertEquals("1002 no network for ad id nowhere", loadSplash("nowhere"));
    }

    @Test
    public void theDrawLoadersNativeListenerHearsTheLoadedAd() throws Exception {
        init(SITE);
        result = null;
        LTDrawAd[] loaded = {null};
        new LTAdDrawLoader(new LTAdSlot.Builder().setAdId("draw").build(), new LTAdDrawNativeLoadListener() {
            @Override
            public void onLoaded(LTDrawAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                result = code + " " + message;
            }
        }).load();
        LtSdkExample.await(() -> loaded[0] != null || result != null);
        assertNotNull(result, loaded[0]);
        assertTrue(loaded[0].isExpress());
    }

    @Test
    public void aGeoPointSurvivesAParcelKeepingFieldsItDoesNotKnow() throws Exception {
        GeoPoint point = new GeoPoint(31.23, 121.47, 1700000000000L, -2, ByteString.EMPTY);
        byte[] known = GeoPoint.ADAPTER.encode(point);
        byte[] withUnknown = Arrays.copyOf(known, known.length + 2);
        withUnknown[known.length] = (byte) ((9 << 3) | 0);
        withUnknown[known.length + 1] = 42;
        GeoPoint decoded = GeoPoint.ADAPTER.decode(new ProtoReader(withUnknown));
        assertEquals(point.latitude, decoded.latitude);
        assertEquals(point.time, decoded.time);
        assertEquals(point.type, decoded.type);
        assertEquals(2, decoded.unknownFields().size());

        Parcel parcel = Parcel.obtain();
        decoded.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GeoPoint back = GeoPoint.CREATOR.createFromParcel(parcel);
        assertEquals(decoded, back);
        assertTrue(Arrays.equals(withUnknown, back.encode()));
    }

    @Test
    public void theSkipDialogFindsItsFixedNumberedLayoutAndGivingUpEndsTheShow() {
        assertEquals(com.micknow.edu.R.layout.ltmb_dialog_reward_video_skip, R.layout.ltmb_dialog_reward_video_skip);
        assertEquals(com.micknow.edu.R.layout.activity_litemize_comment_details, R.layout.activity_litemize_comment_details);
        assertEquals(com.micknow.edu.R.mipmap.ltmb_video_mute_on, R.mipmap.ltmb_video_mute_on);
        assertEquals(com.micknow.edu.R.mipmap.ltmb_reward_video_mute_off, R.mipmap.ltmb_reward_video_mute_off);
        assertEquals(com.micknow.edu.R.id.webView, R.id.webView);
        boolean[] cleaned = {false};
        RewardAdHolder.Binder binder = new RewardAdHolder.Binder() {
            @Override
            public void cleanup() {
                cleaned[0] = true;
            }

            @Override
            public void onRestart(Activity a) {
            }
        };
        binder.activity = activity;
        new RewardSkipDialog(activity, new RewardAdHolder(binder)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(cleaned[0]);
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
