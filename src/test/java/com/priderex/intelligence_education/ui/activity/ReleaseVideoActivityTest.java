package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priderex.common.bean.UploadVideoResultBean;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a video picked from the device: its first frame becomes the cover, a sub-category and a label are
 * chosen, and publishing uploads the video to the cloud stand-in before the work reaches the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoActivityTest {
    private File video;
    private Uri picked;

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000002", "secret2");
        video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64 * 1024]);
        }
        picked = DeviceMedia.hold(video);
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    /** A picked video whose first frame can't be read is kept, without a cover (one may be picked). */
    @Test
    public void aPickedVideoWithoutAFrameIsKeptWithoutACover() throws Exception {
        File noFrame = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noframe.mp4");
        try (FileOutputStream out = new FileOutputStream(noFrame)) {
            out.write(new byte[1024]);
        }
        Uri pickedNoFrame = DeviceMedia.hold(noFrame);
        ReleaseVideoActivity screen = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();

        screen.onActivityResult(PhotoHelper.Companion.getVIDEO_PICKED_WITH_DATA(), Activity.RESULT_OK,
                new Intent().setData(pickedNoFrame));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.rtl_video_thumbnail).getVisibility());
        assertEquals(-1, screen.getVideoCoverCloudId());
    }

    /** A cover picked from the gallery that its provider no longer answers for leaves the screen open. */
    @Test
    public void aPickedCoverTheGalleryNoLongerHasLeavesTheScreenOpen() {
        ReleaseVideoActivity screen = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();

        screen.onActivityResult(PhotoHelper.Companion.getPHOTO_PICKED_WITH_DATA(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A404")));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPickedVideoIsUploadedThenPublished() throws Exception {
        ReleaseVideoActivity screen = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();

        // the picker's answer: the first frame is saved and uploaded as the cover
        screen.onActivityResult(PhotoHelper.Companion.getVIDEO_PICKED_WITH_DATA(), Activity.RESULT_OK,
                new Intent().setData(picked));
        ScreenBackend.await("the cover is uploaded", () -> screen.getVideoCoverCloudId() != -1);
        assertEquals(12, screen.getVideoDuration());

        ((EditText) screen.findViewById(R.id.et_production_title)).setText("一次函数图像");
        ((EditText) screen.findViewById(R.id.et_production_video_introduce)).setText("画图理解斜率");

        // the category screen lists the server's categories with their sub-categories, and 数学 is picked
        screen.findViewById(R.id.ll_select_class).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ProductionClassActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, ScreenBackend.pickCategory(picker, "数学"));

        // a label from the backend's list
        screen.findViewById(R.id.ll_select_tips).performClick();
        ScreenBackend.await("the label picker opens", () -> screen.getSelectLabelDialog() != null && screen.getSelectLabelDialog().isShowing());
        Dialog labels = screen.getSelectLabelDialog();
        ViewGroup ordinary = labels.findViewById(R.id.flow_ordinary);
        ScreenBackend.await("the labels are listed", () -> ordinary.getChildCount() == 3);
        ordinary.getChildAt(0).findViewById(R.id.ll_item).performClick();
        labels.findViewById(R.id.btn_ok).performClick();
        assertEquals(1, screen.getMSelectLabel().size());

        ((RadioButton) screen.findViewById(R.id.rb_production_type_by_self)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_release_production).performClick();

        ScreenBackend.await("published, the screen closes", screen::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the new work's page", OpenCourseRollBackGSYActivity.class.getName(), next.getComponent().getClassName());
        String opusId = next.getStringExtra("courseId");

        JsonObject work = ModulesBackend.post("/v1/opus/opusInfo/queryOpusByOpusId/" + opusId, new JsonObject()).getAsJsonObject("data");
        assertEquals("一次函数图像", work.get("opusName").getAsString());
        assertEquals("学科-数学", work.get("sortParentName").getAsString() + "-" + work.get("sortName").getAsString());
        assertTrue("the cloud copy's address", work.toString().contains("file:"));
    }

    /** Publishing fails at the signature or at the cloud upload: the publish button takes another tap. */
    @Test
    public void aFailedUploadLeavesPublishingOpenToAnotherTap() {
        ReleaseVideoActivity screen = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();
        VideoUploadCallback callback = new VideoUploadCallback(new UploadClickListener(screen));
        screen.setUploadIng(true);
        callback.onfailed("网络错误");
        assertFalse(screen.isUploadIng());

        screen.setUploadIng(true);
        UploadVideoResultBean signature = new UploadVideoResultBean();
        signature.signature = "sig";
        callback.onsucess(signature); // no video picked: the upload fails
        ScreenBackend.await("the failed upload frees the button", () -> !screen.isUploadIng());
    }

    /** A draft with every field filled, published from the drafts' editor: its video goes up and the work is saved. */
    @Test
    public void aDraftIsPublishedFromItsEditor() throws Exception {
        Intent math = ScreenBackend.pickCategory(new Intent(RuntimeEnvironment.getApplication(), ProductionClassActivity.class), "数学");
        JsonObject draft = new JsonObject();
        draft.addProperty("videoLocalPath", video.getAbsolutePath());
        draft.addProperty("size", String.valueOf(video.length()));
        draft.addProperty("duration", 12);
        draft.addProperty("name", "草稿里的一次函数");
        draft.addProperty("creationType", 2);
        draft.add("simpleProductionSubClassLabel", JsonParser.parseString(math.getStringExtra("SimpleProductionSubClassLabel")));
        draft.add("simpleProductionLabelList", JsonParser.parseString("[{\"id\":1,\"tagName\":\"数学\"}]"));
        CompileVideoActivity editor = Robolectric.buildActivity(CompileVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompileVideoActivity.class)
                        .putExtra("position", 0).putExtra("info", draft.toString())).setup().get();
        ((CheckBox) editor.findViewById(R.id.checkbox)).setChecked(true);
        editor.findViewById(R.id.btn_release_production).performClick();

        ScreenBackend.await("published, the editor closes", editor::isFinishing);
        assertEquals("the drafts list drops it", 1, shadowOf(editor).getResultIntent().getIntExtra("type", -1));
        JsonObject state = new JsonObject();
        state.addProperty("state", 0);
        String mine = ModulesBackend.post("/v1/opus/opusManages/queryOpusByState", state).toString();
        assertTrue(mine, mine.contains("草稿里的一次函数") && mine.contains("file:"));
    }
}
