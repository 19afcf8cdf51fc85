package com.priderex.intelligence_education.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dalrizo.live.ui.AudienceActivity;
import cn.dalrizo.live.ui.AudienceV3Activity;

import com.google.android.material.tabs.TabLayout;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.activity.LivePreOpenCourseActivity;
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveHomeFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveHomeOpenCourseFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveV3AppointmentFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveV3Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The works tab's own tab bar (LiveHomeFragment's MagicIndicator over its ViewPager) and its bookings page
 * (LiveV3AppointmentFragment: a BRVAH grid in a SmartRefreshLayout), as a user works them.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeTabsTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static LiveHomeFragment worksTab(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(1).select();
        MainTabsBackend.await("the works tab", () -> {
            LiveHomeFragment tab = MainTabsBackend.fragment(activity, LiveHomeFragment.class);
            return tab != null && tab.getView() != null;
        });
        return MainTabsBackend.fragment(activity, LiveHomeFragment.class);
    }

    /** As 李老师, starts once so the works page keeps the server's tabs, then starts again with them. */
    private static MainActivity startWithTheKeptTabs() {
        MainTabsBackend.signIn("13800000002", "secret2");
        worksTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        MainTabsBackend.await("the tabs kept for the next start", () -> SpUtil.Companion.getIns().getContent("sp_videoPage").contains("公开课"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the works page's 公开课 tab, its fourth, and returns its list. */
    private static RecyclerView openCourseList(MainActivity activity) {
        LiveHomeFragment tab = worksTab(activity);
        List<TextView> titles = titles(tab.getView().findViewById(com.micknow.edu.R.id.magic_indicator_type), new ArrayList<>());
        assertEquals("公开课", titles.get(3).getText().toString());
        titles.get(3).performClick();
        MainTabsBackend.await("the open courses", () -> MainTabsBackend.fragment(activity, LiveHomeOpenCourseFragment.class) != null
                && MainTabsBackend.fragment(activity, LiveHomeOpenCourseFragment.class).getView() != null);
        return MainTabsBackend.fragment(activity, LiveHomeOpenCourseFragment.class).getView().findViewById(R.id.rcy_wshare);
    }

    /** The titles the navigator shows, in order. */
    private static List<TextView> titles(View v, List<TextView> out) {
        if (v instanceof IPagerTitleView && v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) titles(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Which title the bar marks as selected (this bar marks it by size alone: both colours are the same). */
    private static int selected(List<TextView> titles) {
        int at = -1;
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).getScaleX() == 1f) {
                assertEquals("one title selected", -1, at);
                at = i;
            }
        }
        return at;
    }

    /** A finger drag across the view, from (x0, y0) to (x1, y1) in its own coordinates. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Lets the screen draw its frames for the given time, as the phone's display does (the pager scrolls as it draws). */
    private static void frames(View root, int millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void theTabBarShowsTheTabsAndFollowsTapsAndSwipes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveHomeFragment tab = worksTab(activity);
        MagicIndicator bar = tab.getView().findViewById(com.micknow.edu.R.id.magic_indicator_type);
        ViewPager pager = tab.getView().findViewById(com.micknow.edu.R.id.vp_boktype);

        List<TextView> titles = titles(bar, new ArrayList<>());
        List<String> names = new ArrayList<>();
        for (TextView t : titles) names.add(t.getText().toString());
        assertEquals(List.of("视频", "直播", "预约"), names);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, selected(titles));

        titles.get(2).performClick();
        MainTabsBackend.await("the bookings page", () -> pager.getCurrentItem() == 2);
        assertEquals(2, selected(titles));
        frames(activity.getWindow().getDecorView(), 1000);

        // a swipe to the right brings the page before it, and the bar follows
        drag(pager, pager.getWidth() * 0.2f, pager.getHeight() / 2f, pager.getWidth() * 0.9f, pager.getHeight() / 2f);
        MainTabsBackend.await("the live page", () -> pager.getCurrentItem() == 1);
        assertEquals(1, selected(titles));
    }

    /** An anchor books a live through the app's booking call (as LiveAppointmentActivity sends it). */
    private static void book(int roomId, String title, String time) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("roomId", roomId);
        map.put("liveTitle", title);
        map.put("sortId", 1);
        map.put("startPlayTime", time);
        map.put("liveImgUrl", "");
        map.put("labelInfo", "[]");
        assertEquals(200, OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2
                .AppointmentLive(map).blockingFirst().getCode());
    }

    private static List<String> rowTitles(LiveV3AppointmentFragment page) {
        List<String> out = new ArrayList<>();
        for (Object o : page.getListBase()) out.add(((LiveRoomInfoV3Bean) o).liveTitle);
        return out;
    }

    /** The live page lists the room on air; a tap asks for the room, finds it live and lets the viewer in (to link mic). */
    @Test
    public void aRoomOnAirOpensFromTheLivePage() {
        MainTabsBackend.signIn("13800000002", "secret2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveHomeFragment tab = worksTab(activity);
        titles(tab.getView().findViewById(com.micknow.edu.R.id.magic_indicator_type), new ArrayList<>()).get(1).performClick();
        MainTabsBackend.await("the live page", () -> MainTabsBackend.fragment(activity, LiveV3Fragment.class) != null
                && MainTabsBackend.fragment(activity, LiveV3Fragment.class).getView() != null);
        RecyclerView list = MainTabsBackend.fragment(activity, LiveV3Fragment.class).getView().findViewById(R.id.rcy_wshare);
        MainTabsBackend.await("the room on air", () -> MainTabsBackend.texts(list, R.id.txt_live_title).equals(List.of("Python 答疑")));

        list.getChildAt(0).performClick();
        MainTabsBackend.await("the room opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudienceV3Activity.class.getName(), room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("roomId"));
        // a phone's push (equipment 2) in a room that allows link-mic: the viewer's link-mic shows
        assertEquals(2, room.getIntExtra("equipment", 0));
        assertEquals("1", room.getStringExtra("roomAuth"));
    }

    /**
     * The works page's tabs come from the server for the next start: its 公开课 tab lists the course on air as
     * live, which opens its room, and the upcoming one as booked, which opens its pre-course page.
     */
    @Test
    public void theOpenCourseTabOpensTheCourseOnAirAndTheUpcomingOne() {
        RecyclerView list = openCourseList(startWithTheKeptTabs());
        MainTabsBackend.await("both courses", () -> MainTabsBackend.texts(list, com.micknow.edu.R.id.tv_title)
                .equals(List.of("Python 入门公开课", "函数入门公开课")));
        assertEquals(List.of("直播中", "预约中"), MainTabsBackend.texts(list, R.id.tv_right));

        list.getChildAt(0).performClick();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudienceActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("12", live.getStringExtra("roomId"));
        list.getChildAt(1).performClick();
        Intent upcoming = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePreOpenCourseActivity.class.getName(), upcoming.getComponent().getClassName());
        assertEquals("11", upcoming.getStringExtra("courseId"));
    }

    /** Back from a course's room, the 公开课 tab reloads: a course that ended meanwhile leaves the list. */
    @Test
    public void theOpenCourseTabReloadsOnReturnFromTheRoom() {
        MainActivity activity = startWithTheKeptTabs();
        RecyclerView list = openCourseList(activity);
        MainTabsBackend.await("both courses", () -> MainTabsBackend.texts(list, com.micknow.edu.R.id.tv_title).size() == 2);
        list.getChildAt(0).performClick();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("12", live.getStringExtra("roomId"));

        // 张主播 ends his course while the viewer is in the room; the room then closes with its result
        MainTabsBackend.signIn("13800000003", "secret3");
        assertEquals(200, OkhttpFactory.create("release", IntelligenceEduApiV2.class).mLuxgenApiServiceV2.exitLive("12").blockingFirst().getCode());
        MainTabsBackend.signIn("13800000002", "secret2");
        shadowOf(activity).receiveResult(live, 1282, null);
        MainTabsBackend.await("the reloaded list", () -> MainTabsBackend.texts(list, com.micknow.edu.R.id.tv_title).equals(List.of("函数入门公开课")));
    }

    @Test
    public void theBookingsListShowsItsRowsOpensOneAndReloadsOnAPull() {
        MainTabsBackend.signIn("13800000001", "secret1");
        book(2, "周末答疑", "2099-01-01 20:00");
        MainTabsBackend.signIn("13800000003", "secret3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveHomeFragment tab = worksTab(activity);
        List<TextView> titles = titles(tab.getView().findViewById(com.micknow.edu.R.id.magic_indicator_type), new ArrayList<>());
        titles.get(2).performClick();
        MainTabsBackend.await("the bookings page", () -> MainTabsBackend.fragment(activity, LiveV3AppointmentFragment.class) != null
                && MainTabsBackend.fragment(activity, LiveV3AppointmentFragment.class).getView() != null);
        LiveV3AppointmentFragment page = MainTabsBackend.fragment(activity, LiveV3AppointmentFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rcy_wshare);

        MainTabsBackend.await("the booked live's row", () -> MainTabsBackend.texts(list, R.id.txt_live_title).equals(List.of("周末答疑")));

        // a tap on the row tells when the booked live starts
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(MainTabsBackend.texts(dialog.getWindow().getDecorView(), com.priderex.common.R.id.tv_tips_content).get(0)
                .contains("2099-01-01 20:00"));
        dialog.dismiss();

        // 张主播 books his own live, then pulls the list down
        book(1, "Python 进阶", "2099-01-02 20:00");
        SmartRefreshLayout refresh = page.getView().findViewById(com.micknow.edu.R.id.refreshLayout);
        drag(refresh, refresh.getWidth() / 2f, 20, refresh.getWidth() / 2f, 20 + refresh.getHeight() * 0.6f);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        MainTabsBackend.await("the reloaded list", () -> rowTitles(page).size() == 2
                && MainTabsBackend.texts(list, R.id.txt_live_title).size() == 2);
        assertTrue(rowTitles(page).containsAll(List.of("周末答疑", "Python 进阶")));
        assertEquals(RefreshState.None, refresh.getState());
    }
}
