package com.priderex.intelligence_education.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.captcha.PictureVertifyView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new number: the slider puzzle before the code is sent, then the code and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String PHONE = "13900000009";
    private BackendServer server;
    private RegisterActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ScreenBackend.start();
        screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    /** Drags the slider to the place of the given piece (as far as the gap, or short of it) and lets go. */
    private static void slide(Dialog puzzle, boolean toTheGap) throws Exception {
        PictureVertifyView picture = puzzle.findViewById(R.id.vertifyView);
        SeekBar slider = puzzle.findViewById(R.id.seekbar);
        ScreenBackend.await("the puzzle is laid out", () -> picture.getWidth() > 0);
        java.lang.reflect.Method gap = PictureVertifyView.class.getDeclaredMethod("getGapLeft");
        gap.setAccessible(true);
        int target = toTheGap ? (int) gap.invoke(picture) : 0;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        slider.setProgress((int) Math.round((double) target * slider.getMax() / picture.getMaxMove()));
        drag.onStopTrackingTouch(slider);
    }

    /** An inviter's number typed and cleared may be typed again. */
    @Test
    public void theInviterFieldStaysOpenOnceCleared() {
        EditText inviter = screen.findViewById(R.id.et_invitorphone);
        inviter.setText("1");
        inviter.setText("");
        assertTrue(inviter.isEnabled());
    }

    @Test
    public void theCodeComesAfterThePuzzleThenTheAccountIsMade() throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        screen.findViewById(R.id.tv_getverifycode).performClick();
        Dialog puzzle = ShadowDialog.getLatestDialog();
        assertTrue(puzzle.isShowing());

        slide(puzzle, false);
        assertTrue("a miss keeps the puzzle up", puzzle.isShowing());
        assertNull("and sends nothing", server.store().lastCodeSentTo(PHONE));

        slide(puzzle, true);
        ScreenBackend.await("the code is sent", () -> server.store().lastCodeSentTo(PHONE) != null);

        ((EditText) screen.findViewById(R.id.et_vefifycode)).setText(server.store().lastCodeSentTo(PHONE));
        ((EditText) screen.findViewById(R.id.et_password)).setText("newuser88");
        ((EditText) screen.findViewById(R.id.et_confirmpwd)).setText("newuser88");
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_register).performClick();
        ScreenBackend.await("registered, the screen closes", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return screen.isFinishing();
        });
        assertNotNull("the new account signs in", ScreenBackend.signIn(PHONE, "newuser88"));
        assertEquals(PHONE, UserInfoManager.getIns().getUserInfo().getPhone());
    }
}
