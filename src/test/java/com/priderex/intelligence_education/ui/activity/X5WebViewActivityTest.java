package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.intelligence_education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The web page hub, opened by the screens with their extras; the bridge the pages call. */
@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {

    @Before
    public void backend() throws Exception {
        ScreenBackend.start();
    }

    private static X5WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
    }

    private static String loaded(X5WebViewActivity hub) {
        return shadowOf((WebView) hub.binding.wvWebviewNew.getView()).getLastLoadedUrl();
    }

    @Test
    public void privacySettingOpensThePolicyPageWithItsTitle() {
        PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_privacy).performClick();

        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), started.getComponent().getClassName());
        X5WebViewActivity hub = open(started);
        assertEquals(IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5, loaded(hub));
        assertEquals("隐私政策", hub.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, hub.binding.rlHead.getVisibility());
        assertEquals("4.0.1", hub.getPageId());
    }

    @Test
    public void pagesForTheUserGetItsIdAndTokenAndMayHideTheTitleBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("weburl", "https://h5.test/app/#/medal").putExtra("activity", true)
                .putExtra("userId", 7).putExtra("token", "tk").putExtra("hasTitle", false);
        X5WebViewActivity hub = open(intent);
        assertEquals("https://h5.test/app/#/medal?userId=7&token=tk", loaded(hub));
        assertEquals(View.GONE, hub.binding.rlHead.getVisibility());

        intent.putExtra("weburl", "https://h5.test/signin.html?from=mine");
        assertEquals("https://h5.test/signin.html?from=mine&userId=7&token=tk", loaded(open(intent)));
    }

    @Test
    public void bridgeOpensNamedScreensAndShowsTheSaveButton() {
        X5WebViewActivity hub = open(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("weburl", "https://h5.test/event.html"));
        X5WebViewActivity.JsObject bridge = hub.new JsObject();

        bridge.jumpToActivity(AuthenActivity.class.getName());
        assertEquals(AuthenActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        bridge.jumpToActivity("com.example.NoSuchScreen");
        assertNull(shadowOf(hub).getNextStartedActivity());

        assertEquals(View.GONE, hub.binding.llSavePhotoLocal.getVisibility());
        bridge.jsCallJavaSaveLocalPhoto();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, hub.binding.llSavePhotoLocal.getVisibility());
    }

    @Test
    public void aPageReachedByALinkToAnotherSiteOpensNoScreenNorReadsTheClipboard() {
        X5WebViewActivity hub = open(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("weburl", "https://h5.test/event.html"));
        ((android.content.ClipboardManager) hub.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("text", "123456"));
        // a link followed in place starts the other site's page in this WebView
        hub.new InnerWebViewClient().onPageStarted(hub.binding.wvWebviewNew, "https://elsewhere.test/", null);
        X5WebViewActivity.JsObject bridge = hub.new JsObject();

        bridge.jumpToActivity(AuthenActivity.class.getName());
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals("", bridge.getClipboardContent());
    }

    @Test
    public void aRewardAdThePageAsksForIsNeverARewardHereAndThePageIsTold() {
        X5WebViewActivity hub = open(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("weburl", "https://h5.test/signin.html"));
        hub.new JsObject().jsCallJavaToRewardAD("签到页", "GroMore", "102293629", "签到", "签到激励", "1", "t-1", 1);
        WebView page = (WebView) hub.binding.wvWebviewNew.getView();
        ScreenBackend.await("the page hears how the ad went",
                () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:ad_onError("));
        assertEquals(false, String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("onRewardArrived"));
    }
}
