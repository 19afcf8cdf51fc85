package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.priderex.intelligence_education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The event page screen, opened on an event's page, whose links are followed in place; the bridge its pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void backend() throws Exception {
        ScreenBackend.start();
    }

    /** The page follows a link to the address, as a tap on it does. */
    private static void follow(WebView page, String address) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, address);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageReachedByALinkToAnotherSiteStartsNoPaymentNorRewardAd() {
        WebViewActivity event = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                        .putExtra("weburl", "https://h5.test/event.html").putExtra("title", "活动")
                        .putExtra("activity", true).putExtra("userId", 1).putExtra("token", "t")).setup().get();
        WebView page = event.findViewById(R.id.wv_webview_new);
        // from here on each page loaded starts and finishes, as on a device
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        WebViewActivity.JsObject bridge = event.new JsObject();

        follow(page, "https://elsewhere.test/");
        bridge.jsCallJavaToAliPay("1", "0.01", "赞助", "");
        bridge.jsCallJavaADSponsor("1");
        assertNull(ShadowDialog.getLatestDialog());

        follow(page, "https://h5.test/vote.html");
        bridge.jsCallJavaGetVote("1");
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
