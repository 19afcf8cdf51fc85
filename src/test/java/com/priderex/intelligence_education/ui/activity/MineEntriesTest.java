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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entries of Mine: the task centre (tasks with credits and my progress, a task's detail) and my open courses. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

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

    /** My medals, the ordinary and the upgrade ones, with those I hold counted and each named. */
    @Test
    public void myMedalsCountThoseIHold() {
        // the medal lists another visit left behind are dropped, as the main screen does at its start
        com.priderex.common.Utils.SpUtil.Companion.getIns().putContent("medalList_General", "");
        com.priderex.common.Utils.SpUtil.Companion.getIns().putContent("medalList_Up", "");
        MyNewMedalActivity screen = Robolectric.buildActivity(MyNewMedalActivity.class).setup().get();
        android.widget.TextView count = screen.findViewById(R.id.txt_medal_num);
        ScreenBackend.await("the medals I hold", () -> "共获得2枚勋章".equals(count.getText().toString()));
        // each section's medals by name: the shareholder's, and the creator's first grade for the upgrade medal
        View page = screen.getWindow().getDecorView();
        ScreenBackend.await("the medals' names", () -> ScreenBackend.texts(page, R.id.txt_medal_name)
                .containsAll(Arrays.asList("普通勋章", "股东勋章", "升级勋章", "创作者·初级")));
    }

    @Test
    public void myBookedOpenCourseShowsItsStartAndOpensItsPreLivePage() {
        MyOpenCourseActivity screen = Robolectric.buildActivity(MyOpenCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOpenCourseActivity.class).putExtra("myOpenCourseFlag", true)).setup().get();
        View list = screen.findViewById(R.id.rcy_base);
        ScreenBackend.await("my open courses are listed", () -> !ScreenBackend.texts(list, R.id.tv_title).isEmpty());
        assertEquals(Arrays.asList("开播时间:2023-07-10 19:00:00"), ScreenBackend.texts(list, R.id.tv_time));

        ((androidx.recyclerview.widget.RecyclerView) list).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LivePreOpenCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("courseId"));

        // its 简介: the course's introduction and its play count
        LivePreOpenCourseActivity pre = Robolectric.buildActivity(LivePreOpenCourseActivity.class, next).setup().get();
        View intro = pre.getWindow().getDecorView();
        ScreenBackend.await("the course's introduction", () -> ScreenBackend.texts(intro, R.id.tv_briefinfo).equals(Arrays.asList("从函数的概念讲起")));
        assertEquals(Arrays.asList("0"), ScreenBackend.texts(intro, R.id.tv_watchcount));
        // and no author row shown empty (an avatar with no name, fans or works)
        for (int id : new int[] {R.id.tv_nickname, R.id.tv_fans_num, R.id.tv_production_num})
            for (View v : ScreenBackend.views(intro, id)) assertTrue(!v.isShown() || ((android.widget.TextView) v).length() > 0);
    }
}
