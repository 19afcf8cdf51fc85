package com.priderex.intelligence_education.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish tab asks the phone for its permissions and, once they are granted, opens the publishing screen. */
@RunWith(RobolectricTestRunner.class)
public class PublishPermissionTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static boolean started(ShadowActivity shadow, Class<?> screen) {
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity())
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return true;
        return false;
    }

    @Test
    public void thePublishTabAsksForItsPermissionsAndOpensThePublishingScreenOnceGranted() {
        // all-files access is granted on its own settings page, which this phone already did
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clearNextStartedActivities();

        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertNotNull("the activity asked the phone", asked);
        List<String> permissions = Arrays.asList(asked.requestedPermissions);
        assertTrue(permissions.containsAll(List.of(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)));
        assertEquals("nothing opens while the question is open", false, started(shadow, ReleaseVideoActivity.class));

        // the user allows all of them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the publishing screen opens", started(shadow, ReleaseVideoActivity.class));
    }
}
