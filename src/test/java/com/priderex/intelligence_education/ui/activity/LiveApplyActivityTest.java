package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.solvoto.ModulesBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Applying for a live room with a name and a cropped cover. */
@RunWith(RobolectricTestRunner.class)
public class LiveApplyActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000002", "secret2");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void aNamedRoomWithACoverIsApplied() throws Exception {
        JsonObject none = ModulesBackend.post("/v3/liveRoom/live/selUserLive", new JsonObject());
        assertEquals("no room yet", 20002, none.get("code").getAsInt());

        LiveApplyActivity apply = Robolectric.buildActivity(LiveApplyActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_live_room_name)).setText("数学答疑室");
        apply.findViewById(R.id.btn_create).performClick();
        assertFalse("no cover, nothing sent", apply.isFinishing());

        // the cropper's answer: a 2:3 picture
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        apply.onActivityResult(PhotoHelper.Companion.getREQ_CROP(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        ScreenBackend.await("the cover is uploaded", () -> !apply.getCurrentSealPath().isEmpty());

        apply.findViewById(R.id.btn_create).performClick();
        ScreenBackend.await("submitted", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(true, apply.isFinishing());

        JsonObject room = ModulesBackend.post("/v3/liveRoom/live/selUserLive", new JsonObject()).getAsJsonObject("data");
        assertEquals("数学答疑室", room.get("liveRoomName").getAsString());
        assertEquals(apply.getCurrentSealPath(), room.get("liveImageUrl").getAsString());
    }
}
