package com.priderex.intelligence_education.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.priderex.common.Utils.SpUtil;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.dialog.UpdateDialog;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A start asks for the privacy consent once, then opens the home tabs; the guide leads there too. (A
 * very first start also starts the SDKs, IntellApplication.initSDK, which reach their vendors' servers:
 * not run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenBackend.start();
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", true);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
    }

    /** The consent outlives the test (SpUtil keeps its store for the process): a later app start would start the SDKs. */
    @After
    public void forgetTheConsent() {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", true);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", true);
    }

    @Test
    public void consentThenHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse("the splash waits for the consent", splash.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_confirm).performClick();

        assertTrue(splash.isFinishing());
        assertFalse("consent is asked once", SpUtil.Companion.getIns().getBoolContent("firstCheckPrivacy", true));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("five bottom tabs", 5, ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_home)).getTabCount());
    }

    /** The home screen asks the backend for a newer release (POST /app/check): one it holds is offered, and the offer closes. */
    @Test
    public void aNewerReleaseIsOffered() {
        backend.store().publishRelease("release-1.1", backend.url() + "/download/edu-1.1.apk", "1.1 新版本");
        Robolectric.buildActivity(MainActivity.class).setup();

        ScreenBackend.await("the update dialog", () -> update() != null);
        Dialog update = update();
        assertEquals("1.1 新版本", ((TextView) update.findViewById(R.id.tv_tips_content)).getText().toString());
        update.findViewById(R.id.iv_close).performClick();
        assertFalse(update.isShowing());
    }

    private static Dialog update() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theGuideLeadsToTheHomeTabs() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
