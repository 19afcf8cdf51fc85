package com.priderex.intelligence_education.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.priderex.intelligence_education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;

/** The set-password screen of a third-party sign-in: a sign-in the server turns down. */
@RunWith(RobolectricTestRunner.class)
public class BindingPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
    }

    @Test
    public void aRefusedSignInLeavesTheScreenUsable() {
        BindingPwdActivity screen = Robolectric.buildActivity(BindingPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindingPwdActivity.class)
                        .putExtra("loginStatus", 0).putExtra("phoneNumber", "13800000009").putExtra("thirdPrimarykey", "yun-9"))
                .setup().get();
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.et_confirmpwd)).setText("abc12345");
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();

        ScreenBackend.await("the refusal is shown", () -> ShadowToast.getLatestToast() != null);
        assertFalse("the loading dialog is gone", loading.isShowing());
    }
}
