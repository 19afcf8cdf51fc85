package com.priderex.intelligence_education.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The task centre: the tasks the app shows, with their credits and my progress, and a task's detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void listsTheTasksAndOpensOnesDetail() {
        TaskActivity screen = Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)).setup().get();
        View list = screen.findViewById(R.id.rcy_base);
        ScreenBackend.await("the tasks are listed", () -> !ScreenBackend.texts(list, R.id.txt_task_name).isEmpty());

        assertEquals(Arrays.asList("每日签到", "发布作品"), ScreenBackend.texts(list, R.id.txt_task_name));
        assertEquals(Arrays.asList("1学分", "10学分"), ScreenBackend.texts(list, R.id.txt_task_aic));
        assertEquals(Arrays.asList("0/1", "0/1"), ScreenBackend.texts(list, R.id.txt_task_progress));

        ((androidx.recyclerview.widget.RecyclerView) list).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("发布作品"), ScreenBackend.texts(detail.getWindow().getDecorView(), R.id.txt_task_name));
    }
}
