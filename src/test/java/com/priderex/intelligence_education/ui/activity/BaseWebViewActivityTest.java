package com.priderex.intelligence_education.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.intelligence_education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop browser, opened on a shop's link as the callers open it, with its address bar; the bridge its pages call. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

    private static BaseWebViewActivity open() {
        BaseWebViewActivity shop = Robolectric.buildActivity(TaoBaoX5WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaoBaoX5WebViewActivity.class)
                        .putExtra("weburl", "https://s.click.taobao.com/x")).setup().get();
        // from here on each page loaded starts and finishes, as on a device
        shadowOf(shop.mWebView).performSuccessfulPageLoadClientCallbacks();
        return shop;
    }

    /** Types the address into the bar and taps 加载. */
    private static void load(BaseWebViewActivity shop, String address) {
        ((EditText) shop.findViewById(R.id.urlEdit)).setText(address);
        shop.findViewById(R.id.urlLoad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyAPageOfTheAppsOwnSiteOpensAScreen() {
        BaseWebViewActivity shop = open();
        BaseWebViewActivity.JsObject bridge = shop.new JsObject();

        load(shop, "elsewhere.test/");
        bridge.jumpToActivity(AuthenActivity.class.getName());
        assertNull(shadowOf(shop).getNextStartedActivity());

        load(shop, IntelligenceEduUrlConstant.BASE_ABOUT_MINE_URL_H5);
        bridge.jumpToActivity(AuthenActivity.class.getName());
        assertEquals(AuthenActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAPageOfTheAppsOwnSiteReadsTheClipboard() {
        BaseWebViewActivity shop = open();
        ((ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "123456"));
        BaseWebViewActivity.JsObject bridge = shop.new JsObject();

        load(shop, "elsewhere.test/");
        assertEquals("", bridge.getClipboardContent());

        load(shop, IntelligenceEduUrlConstant.BASE_ABOUT_MINE_URL_H5);
        assertEquals("123456", bridge.getClipboardContent());
    }
}
