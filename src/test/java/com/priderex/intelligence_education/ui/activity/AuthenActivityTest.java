package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Authorising a third-party page with the signed-in user's token. */
@RunWith(RobolectricTestRunner.class)
public class AuthenActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private String authorise(String link) {
        AuthenActivity screen = Robolectric.buildActivity(AuthenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenActivity.class).putExtra("linkRrl", link)).setup().get();
        screen.findViewById(R.id.btn_auth).performClick();
        assertTrue("the screen closes", screen.isFinishing());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    @Test
    public void theLinkGetsTheTokenAfterItsQuery() {
        String token = UserInfoManager.getIns().getToken();
        assertEquals("https://partner.test/cb?state=1&token=" + token, authorise("https://partner.test/cb?state=1"));
        assertEquals("https://partner.test/cb?token=" + token, authorise("https://partner.test/cb"));
    }
}
