package com.priderex.intelligence_education.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password with a verify code, through the screen to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FoundPwdActivityTest {
    private BackendServer server;
    private FoundPwdActivity screen;

    /** The signed-in user would outlive the test (UserInfoManager keeps it for the process). */
    @After
    public void signOut() {
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    @Before
    public void setUp() throws Exception {
        server = ScreenBackend.start();
        screen = Robolectric.buildActivity(FoundPwdActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String hint(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aCodeSentToThePhoneSetsTheNewPassword() {
        type(R.id.et_phone, "13800000002");
        assertEquals("the number is shown in groups", "138 0000 0002", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        screen.findViewById(R.id.tv_getverifycode).performClick();
        ScreenBackend.await("no code sent", () -> server.store().lastCodeSentTo("13800000002") != null);
        ScreenBackend.await("the resend countdown starts", () -> !screen.findViewById(R.id.tv_getverifycode).isEnabled());

        type(R.id.et_vefifycode, server.store().lastCodeSentTo("13800000002"));
        type(R.id.et_password, "newpass88");
        type(R.id.et_confirmpwd, "newpass88");
        screen.findViewById(R.id.btn_commit).performClick();
        ScreenBackend.await("the screen closes once the password is set", () -> screen.isFinishing());

        assertNotNull(ScreenBackend.signIn("13800000002", "newpass88"));
    }

    @Test
    public void eachFieldIsCheckedBeforeAnythingIsSent() {
        type(R.id.et_phone, "1380000");
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals(screen.getString(R.string.intelliedu_str_tips_phoneerror), hint(R.id.txt_error_phone_hint));

        type(R.id.et_phone, "13800000002");
        type(R.id.et_vefifycode, "123456");
        type(R.id.et_password, "onlyletters");
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("", hint(R.id.txt_error_phone_hint));
        assertEquals("letters and digits both", screen.getString(R.string.intelliedu_str_tips_pwderror), hint(R.id.txt_error_password_hint_1));

        type(R.id.et_password, "newpass88");
        type(R.id.et_confirmpwd, "newpass89");
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals(screen.getString(R.string.intelliedu_str_tips_pwdconfirmerror), hint(R.id.txt_error_password_hint_2));
        assertFalse(screen.isFinishing());
        assertTrue("nothing was sent: the old password still works", ScreenBackend.signIn("13800000002", "secret2") != null);
    }
}
