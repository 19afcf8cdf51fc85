package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating an open course (a textbook, a start time, a title and a cover) and arriving on its pre-course page,
 * which shows when it starts and offers its start to the teacher only.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCreateActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    /** The view showing this text (the picker's confirm button has no id). */
    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anOpenCourseIsCreatedAndItsPageOpens() throws Exception {
        LiveCreateActivity create = Robolectric.buildActivity(LiveCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveCreateActivity.class).putExtra("myOpenCourseFlag", true)).setup().get();
        assertEquals("创建公开课", ((TextView) create.findViewById(R.id.btn_create)).getText().toString());

        // the textbook, from the book chooser
        create.findViewById(R.id.ll_name).performClick();
        Intent chooser = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(LiveChoiceBokActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bookName", "初中数学精讲").putExtra("bokId", "1"));
        assertEquals("初中数学精讲", ((TextView) create.findViewById(R.id.tv_name)).getText().toString());

        // the start time, confirmed on the picker as it opens
        create.findViewById(R.id.ll_createtime).performClick();
        withText(create.getWindow().getDecorView(), create.getString(com.bigkoo.pickerview.R.string.pickerview_submit)).performClick();
        assertFalse(((TextView) create.findViewById(R.id.tv_createtime)).getText().toString().isEmpty());

        ((EditText) create.findViewById(R.id.et_title)).setText("一次函数公开课");
        ((EditText) create.findViewById(R.id.et_introduce)).setText("从图像讲起");

        // the cover, picked from the device's pictures
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        create.onActivityResult(PhotoHelper.Companion.getPHOTO_PICKED_WITH_DATA(), Activity.RESULT_OK, new Intent().setData(DeviceMedia.hold(picture)));
        ScreenBackend.await("the cover is uploaded", () -> !create.getCurrentSealPath().isEmpty());

        create.findViewById(R.id.btn_create).performClick();
        ScreenBackend.await("created, the pre-course page opens", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return create.isFinishing();
        });
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(LivePreOpenCourseActivity.class.getName(), next.getComponent().getClassName());

        JsonObject course = ModulesBackend.post("/v2/course/user/manage/course/details/" + next.getStringExtra("courseId"), new JsonObject())
                .getAsJsonObject("data");
        assertEquals("一次函数公开课", course.get("title").getAsString());
        assertEquals(1, course.get("bookId").getAsInt());
        assertTrue("an open course", course.get("type").getAsInt() == 1);

        // the pre-course page shows when the course starts, and offers its start to the teacher only
        LivePreOpenCourseActivity page = Robolectric.buildActivity(LivePreOpenCourseActivity.class, next).setup().get();
        TextView time = page.findViewById(R.id.tv_time);
        ScreenBackend.await("the course's details", () -> time.getText().toString().equals("开播时间:" + course.get("predictStartTime").getAsString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_status_action).getVisibility());
        ScreenBackend.signIn("13800000002", "secret2");
        LivePreOpenCourseActivity student = Robolectric.buildActivity(LivePreOpenCourseActivity.class, next).setup().get();
        ScreenBackend.await("the course's details", () -> ((TextView) student.findViewById(R.id.tv_time)).getText().toString().startsWith("开播时间:2"));
        assertEquals(View.GONE, student.findViewById(R.id.tv_status_action).getVisibility());
    }
}
