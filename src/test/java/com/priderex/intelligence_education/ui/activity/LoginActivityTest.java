package com.priderex.intelligence_education.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.TextView;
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

/** Logging in with a verify code sent to the phone, through the login screen to the backend stand-in. */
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

    /**
     * With the old app on this device, the signed-out login screen offers the old app's account; taking it
     * moves the account and signs it in. The requests carry the app's own headers (the device's IMEI among them).
     */
    @Test
    public void theOldAppsAccountOnThisDeviceSignsIn() throws Exception {
        android.content.pm.PackageInfo old = new android.content.pm.PackageInfo();
        old.packageName = "cn.com.partical.priderex";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(old);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the seed's old account was used on the device with this IMEI
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setDeviceId("860000000000002");
        com.priderex.common.http.OkhttpFactory.init().setHeader(new com.priderex.intelligence_education.http.IntellieduHeaderInteceptor());
        com.priderex.common.http.OkhttpFactory.helperMap.clear();
        com.priderex.intelligence_education.model.PersonalModel.Companion.setOkHttpHelper(
                com.priderex.common.http.OkhttpFactory.create("release", com.priderex.common.http.IntelligenceEduApi.class));
        com.priderex.intelligence_education.model.PersonalModel.Companion.setOkHttpHelperV3(
                com.priderex.common.http.OkhttpFactory.create("release", com.priderex.common.http.IntelligenceEduApiV3.class));
        try {
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ScreenBackend.await("the old account is offered", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_confirm) != null);
            ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_confirm).performClick();
            ScreenBackend.await("signed in with it", screen::isFinishing);
            assertEquals(2, UserInfoManager.getIns().getUserInfo().getUserId());
        } finally {
            ScreenBackend.start();
        }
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

    /** A tap on the agreement dialog's 《隐私政策》 opens it in the app's own web page, titled. */
    @Test
    public void theAgreementDialogsLinkOpensInTheApp() {
        LoginActivity screen = openWithCode("13800000002", 0);
        screen.findViewById(R.id.btn_login).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_tips_content);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).clearNextStartedActivities();

        Layout layout = content.getLayout();
        int at = content.getText().toString().indexOf("《隐私政策》") + 2;
        float x = layout.getPrimaryHorizontal(at) + content.getTotalPaddingLeft();
        float y = (layout.getLineTop(layout.getLineForOffset(at)) + layout.getLineBottom(layout.getLineForOffset(at))) / 2f + content.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), opened.getComponent() == null ? null : opened.getComponent().getClassName());
        assertEquals("隐私政策", opened.getStringExtra("title"));
    }
}
