package com.priderex.intelligence_education.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: logging in with a verify code sent to the phone, through the login screen to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenBackend.start();
        // the login asks for location first; granted here, it goes straight on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private LoginActivity openWithCode(String phone, int loginStatus) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginStatus", loginStatus))
                .setup().get();
        screen.findViewById(R.id.tv_login_code).performClick();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_getverifycode).performClick();
        ScreenBackend.await("a code is sent to the phone", () -> server.store().lastCodeSentTo(phone) != null);
        ((EditText) screen.findViewById(R.id.et_vefifycode)).setText(server.store().lastCodeSentTo(phone));
        return screen;
    }

    @Test
    public void aVerifyCodeLogsTheUserIn() {
        LoginActivity screen = openWithCode("13800000002", 0);
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();

        ScreenBackend.await("the screen closes once logged in", screen::isFinishing);
        assertTrue(UserInfoManager.getIns().isLogin());
        assertEquals(2, UserInfoManager.getIns().getUserInfo().getUserId());
    }

    @Test
    public void theAgreementIsAskedForFirstAndALinkLoginReportsBack() {
        LoginActivity screen = openWithCode("13800000002", 111);
        screen.findViewById(R.id.btn_login).performClick();
        assertFalse("nothing is sent before the agreement", UserInfoManager.getIns().isLogin());

        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_confirm).performClick();
        ScreenBackend.await("agreeing logs in", screen::isFinishing);
        assertTrue(((CheckBox) screen.findViewById(R.id.checkbox)).isChecked());
        assertEquals("the deep link's login (status 111) reports 2 to the splash", 2, shadowOf(screen).getResultCode());
    }
}
