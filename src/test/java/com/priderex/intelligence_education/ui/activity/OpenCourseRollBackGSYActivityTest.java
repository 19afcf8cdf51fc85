package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The video page of a work or of a series' first work, and a comment left on it. */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseRollBackGSYActivityTest {

    @Before
    public void setUp() throws Exception {
        backend = ScreenBackend.start();
        ScreenBackend.signIn("13800000002", "secret2");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static backend.BackendServer backend;

    private static OpenCourseRollBackGSYActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenCourseRollBackGSYActivity.class).putExtras(extras);
        // launched in one step of the main thread, as Android does: the backend's answers wait until it is shown
        synchronized (backend.store()) {
            return Robolectric.buildActivity(OpenCourseRollBackGSYActivity.class, intent).setup().get();
        }
    }

    /** The tab titles the indicator shows. */
    private static List<String> tabs(OpenCourseRollBackGSYActivity page) {
        List<String> out = new ArrayList<>();
        collect(page.findViewById(com.micknow.edu.R.id.magic_indicator), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void aWorksPageCountsItsCommentsAndTakesANewOne() {
        OpenCourseRollBackGSYActivity page = open(new Intent().putExtra("courseId", "1"));
        ScreenBackend.await("the tabs carry the work's counts", () -> tabs(page).size() == 4 && tabs(page).get(1).startsWith("留言("));
        String before = tabs(page).get(1);
        int comments = Integer.parseInt(before.substring(3, before.length() - 1));

        page.onSendClick("讲得清楚");
        ScreenBackend.await("one comment more", () -> tabs(page).get(1).equals("留言(" + (comments + 1) + ")"));
        OpenCourseRollBackGSYActivity again = open(new Intent().putExtra("courseId", "1"));
        ScreenBackend.await("the stand-in counts it too", () -> tabs(again).size() == 4 && tabs(again).get(1).equals("留言(" + (comments + 1) + ")"));
    }

    /**
     * An open course's comments are its own: the app asks for them by the course's number as a work's, so no work
     * has that number, and a work's comment stays off the course's page.
     */
    @Test
    public void anOpenCoursesCommentsAreItsOwn() throws Exception {
        com.google.gson.JsonObject none = new com.google.gson.JsonObject();
        String course = com.solvoto.ModulesBackend.post("/v2/course/other/1/1", none).getAsJsonObject("data").getAsJsonArray("records")
                .get(0).getAsJsonObject().get("courseId").getAsString();
        assertEquals(404, com.solvoto.ModulesBackend.post("/v1/opus/opusInfo/queryOpusByOpusId/" + course, none).get("code").getAsInt());
        com.google.gson.JsonObject onWork = new com.google.gson.JsonObject();
        onWork.addProperty("opusId", 1);
        onWork.addProperty("content", "移项讲得清楚");
        assertEquals(200, com.solvoto.ModulesBackend.post("/v1/opus/comment/addComment", onWork).get("code").getAsInt());

        LivePreOpenCourseActivity page = Robolectric.buildActivity(LivePreOpenCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePreOpenCourseActivity.class).putExtra("courseId", course)).setup().get();
        page.findViewById(R.id.ctl_comment).performClick();
        page.onSendClick("几点开讲");
        ScreenBackend.await("the course's own comment", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            List<String> comments = new ArrayList<>();
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
                if (f instanceof com.priderex.intelligence_education.ui.fragment.new2fragment.VideoCommentFragment)
                    for (Object c : ((com.priderex.intelligence_education.ui.fragment.new2fragment.VideoCommentFragment) f).getListBase())
                        comments.add(((com.priderex.common.bean.CommentRecordNewBean.SimpleCommentBean) c).content);
            return comments.equals(List.of("几点开讲"));
        });
    }

    /** A series' page (as the home card's 更多 opens it) lists its sub-series with their videos; one opens on its newest work. */
    @Test
    public void aSeriesListsItsSubSeriesAndOneOpensOnItsFirstWork() {
        SeriesSingleListActivity series = Robolectric.buildActivity(SeriesSingleListActivity.class,
                new Intent().putExtra("seriesId", "1").putExtra("seriesTitle", "初中数学")).setup().get();
        ScreenBackend.await("the sub-series", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return ScreenBackend.texts(series.getWindow().getDecorView(), R.id.tv_series_name).equals(List.of("方程"));
        });
        assertEquals(List.of("共2个视频"), ScreenBackend.texts(series.getWindow().getDecorView(), R.id.tv_series_video_count));

        ((RecyclerView) series.findViewById(R.id.rcy_base)).getChildAt(0).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(series).getNextStartedActivity();
        assertEquals(OpenCourseRollBackGSYActivity.class.getName(), next.getComponent().getClassName());
        OpenCourseRollBackGSYActivity page = open(next);
        ScreenBackend.await("a work of the series is playing", () -> !playing(page).isEmpty());
        assertEquals("the series' newest work", "二元一次方程组", playing(page));
    }

    /** The author's page opened from his work leaves it in place; both count his works as others see them (not one under review). */
    @Test
    public void theAuthorsPageOpenedFromAWorkLeavesTheWorkInPlace() {
        OpenCourseRollBackGSYActivity page = open(new Intent().putExtra("courseId", "3"));
        ScreenBackend.await("the work is loaded", () -> !playing(page).isEmpty());
        String work = playing(page);
        TextView works = page.findViewById(com.micknow.edu.R.id.tv_production_num);
        ScreenBackend.await("the author's works", () -> "1作品数".equals(works.getText().toString()));
        // the head icon does nothing until the work's details (its author) have arrived
        ScreenBackend.await("the author is known", () -> {
            page.findViewById(com.micknow.edu.R.id.img_headicon).performClick();
            return org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent author = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class, author).setup().get();
        ScreenBackend.await("the author's works are counted", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return person.getTitles().get(0).matches("作品\\(\\d+\\)");
        });

        assertEquals("作品(1)", person.getTitles().get(0));
        assertEquals(work, playing(page));
        assertEquals("3", field(page, "courseId"));
    }

    /** The name of the work the page has loaded (kept in a private field for the share card). */
    private static String playing(OpenCourseRollBackGSYActivity page) {
        return field(page, "opusName");
    }

    private static String field(OpenCourseRollBackGSYActivity page, String name) {
        try {
            java.lang.reflect.Field f = OpenCourseRollBackGSYActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
