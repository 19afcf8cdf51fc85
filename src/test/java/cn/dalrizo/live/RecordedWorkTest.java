package cn.dalrizo.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.ui.CreateRecordedActivity;
import cn.dalrizo.live.ui.MyLiveManagerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.ui.DeleteDraftsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished live is published as a recorded work; the live centre's recorded tab lists it with its category and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class RecordedWorkTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) ended "期中复习" (record 2) in his room 2 (seed.json)
        token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
    }

    private JsonObject post(String path, String key, int value) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty(key, value);
        return LiveTestBackend.post(path, body, token);
    }

    private JsonArray myRecordedWorks() throws IOException {
        return post("/v1/opus/opusManages/queryRecordedBroadcastUserIdPage", "pageIndex", 1).getAsJsonObject("data").getAsJsonArray("records");
    }

    /** What the last toast says (the app's toasts are a view with the text in tv_content). */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.priderex.common.R.id.tv_content)).getText().toString();
    }

    /** The visible view showing exactly this text, under root (null: none). */
    private static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The cover the crop screen hands back, compressed and uploaded. */
    private static void handCover(CreateRecordedActivity publishing) throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (OutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReflectionHelpers.callInstanceMethod(Activity.class, publishing, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, PhotoHelper.Companion.getREQ_CROP()),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().setData(Uri.fromFile(cover))));
        LiveTestBackend.await(() -> publishing.findViewById(R.id.img_add_recorder_cover).getVisibility() == View.GONE);
    }

    @Test
    public void aFinishedLiveIsPublishedAsARecordedWork() throws Exception {
        // the session as the live centre's "转为录播" hands it on (LiveManageFragment)
        String session = post("v3/liveRoom/live/liveRoomInfo", "recordId", 2).get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateRecordedActivity.class)
                .putExtra("LiveInfo", session).putExtra("resultCode", 106).putExtra("recordId", 2);
        ActivityController<CreateRecordedActivity> screen = Robolectric.buildActivity(CreateRecordedActivity.class, intent).setup();
        CreateRecordedActivity publishing = screen.get();

        // nothing is published without a cover
        publishing.findViewById(R.id.btn_release_production).performClick();
        assertEquals("请先选择封面", lastToast());

        // the cover the crop screen hands back is compressed and uploaded
        handCover(publishing);

        // nor before the creation rules are agreed to
        publishing.findViewById(R.id.btn_release_production).performClick();
        assertEquals("请先同意\"智能教育创作公约\"", lastToast());
        assertTrue(myRecordedWorks().isEmpty());

        ((CheckBox) publishing.findViewById(R.id.checkbox)).setChecked(true);
        publishing.findViewById(R.id.btn_release_production).performClick();
        LiveTestBackend.await(publishing::isFinishing);
        assertEquals(106, shadowOf(publishing).getResultCode());
        assertEquals(2, shadowOf(publishing).getResultIntent().getIntExtra("recordId", -1));
        JsonArray works = myRecordedWorks();
        assertEquals(1, works.size());
        assertEquals("期中复习", works.get(0).getAsJsonObject().get("opusName").getAsString());
        // the session now reads as recorded (liveReserveStatus 4)
        assertEquals(4, post("v3/liveRoom/live/liveRoomInfo", "recordId", 2).getAsJsonObject("data").get("liveReserveStatus").getAsInt());
        screen.pause().stop().destroy();
    }

    /** A finger's tap at the view's centre (a disabled view takes it and does nothing). */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second tap on 发布 while the first is still being published publishes nothing more. */
    @Test
    public void aSecondTapWhilePublishingPublishesOnce() throws Exception {
        String session = post("v3/liveRoom/live/liveRoomInfo", "recordId", 2).get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateRecordedActivity.class)
                .putExtra("LiveInfo", session).putExtra("resultCode", 106).putExtra("recordId", 2);
        ActivityController<CreateRecordedActivity> screen = Robolectric.buildActivity(CreateRecordedActivity.class, intent).setup();
        CreateRecordedActivity publishing = screen.get();
        handCover(publishing);
        ((CheckBox) publishing.findViewById(R.id.checkbox)).setChecked(true);

        tap(publishing.findViewById(R.id.btn_release_production));
        tap(publishing.findViewById(R.id.btn_release_production));
        LiveTestBackend.await(publishing::isFinishing);
        LiveTestBackend.settle(500);
        assertEquals(1, myRecordedWorks().size());
        screen.pause().stop().destroy();
    }

    @Test
    public void theRecordedTabListsTheWorkAndDeletesIt() throws Exception {
        // the work CreateRecordedActivity publishes from the recording recordedBroadcast names
        String playUrl = post("/v1/opus/opusInfo/recordedBroadcast/2", "recordId", 2).getAsJsonObject("data").get("playUrl").getAsString();
        JsonObject work = new JsonObject();
        work.addProperty("name", "期中复习");
        work.addProperty("sortId", 1);
        work.addProperty("playUrl", playUrl);
        work.addProperty("creationType", 2);
        assertEquals(200, LiveTestBackend.post("/v1/opus/opusInfo/addOpus", work, token).get("code").getAsInt());

        ActivityController<MyLiveManagerActivity> screen = Robolectric.buildActivity(MyLiveManagerActivity.class).setup();
        RecyclerView list = screen.get().getRecordliveManagaFragment().getView().findViewById(R.id.rcy_base);
        LiveTestBackend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View row = list.getChildAt(0);
        assertEquals("期中复习", ((TextView) row.findViewById(R.id.txt_live_title)).getText().toString());
        assertEquals("学科-数学", ((TextView) row.findViewById(R.id.txt_live_class)).getText().toString());

        withText(row, "删除").performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DeleteDraftsDialog);
        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.btn_delete).performClick();
        LiveTestBackend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertTrue(myRecordedWorks().isEmpty());
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
