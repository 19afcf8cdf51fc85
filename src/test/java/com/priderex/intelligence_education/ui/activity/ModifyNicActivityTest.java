package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile's nickname on its screen, saved on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModifyNicActivityTest {

    /** The signed-in user would outlive the test (UserInfoManager keeps it for the process). */
    @After
    public void signOut() {
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    private ModifyNicActivity open() {
        return Robolectric.buildActivity(ModifyNicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyNicActivity.class).putExtra("modifytype", "nickname"))
                .setup().get();
    }

    @Test
    public void aNewNicknameIsSavedAndTheScreenCloses() {
        ModifyNicActivity screen = open();
        EditText name = screen.findViewById(R.id.et_nickname);
        assertEquals("the current nickname is shown", "王老师", name.getText().toString());

        name.setText("王老师2");
        screen.findViewById(R.id.tv_complete).performClick();
        ScreenBackend.await("the nickname is saved", () -> "王老师2".equals(ScreenBackend.signIn("13800000001", "secret1").getNickName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenBackend.await("the screen closes after the toast", screen::isFinishing);
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        ModifyNicActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("  ");
        screen.findViewById(R.id.tv_complete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        assertEquals("王老师", ScreenBackend.signIn("13800000001", "secret1").getNickName());
    }
}
