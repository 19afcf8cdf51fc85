package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: change the password, log out, and the hidden developer page behind seven taps. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000002", "secret2");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void changingThePasswordFromTheSettings() {
        settings.findViewById(R.id.ll_modifypwd).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), started.getComponent().getClassName());

        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, started).setup().get();
        assertFalse("nothing to send without the old password", modify.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) modify.findViewById(R.id.et_originpassword)).setText("secret2");
        ((EditText) modify.findViewById(R.id.et_newpassword)).setText("changed77");
        modify.findViewById(R.id.btn_commit).performClick();
        ScreenBackend.await("the screen closes after the change", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return modify.isFinishing();
        });
        UserInfoManager.getIns().logout();
        assertNotNull(ScreenBackend.signIn("13800000002", "changed77"));
    }

    @Test
    public void loggingOutAfterConfirming() {
        settings.findViewById(com.micknow.edu.R.id.btn_exitlogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(UserInfoManager.getIns().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void sevenQuickTapsOpenTheDeveloperPage() {
        TextView version = settings.findViewById(R.id.txt_click_7);
        for (int i = 0; i < 7; i++) {
            version.performClick();
            assertEquals("not yet after " + (i + 1) + " taps", null, shadowOf(settings).peekNextStartedActivity());
        }
        version.performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(TestTokenH5Activity.class.getName(), started.getComponent().getClassName());

        TestTokenH5Activity dev = Robolectric.buildActivity(TestTokenH5Activity.class, started).setup().get();
        assertEquals(UserInfoManager.getIns().getToken(), ((TextView) dev.findViewById(R.id.txt_current_token)).getText().toString());
        ((EditText) dev.findViewById(R.id.et_new_token)).setText("token-by-hand");
        dev.findViewById(R.id.btn_update_token).performClick();
        assertEquals("token-by-hand", UserInfoManager.getIns().getToken());

        // switching to the test host asks first; declining keeps production
        assertTrue(((RadioButton) dev.findViewById(R.id.rb_pro)).isChecked());
        ((RadioButton) dev.findViewById(R.id.rb_test)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(((RadioButton) dev.findViewById(R.id.rb_pro)).isChecked());
        assertFalse(SpUtil.Companion.getIns().getBoolContent("SP_USE_TEST_URL_KEY", false));
    }
}
