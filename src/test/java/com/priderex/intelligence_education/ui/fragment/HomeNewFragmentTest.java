package com.priderex.intelligence_education.ui.fragment;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.HomePageItemBean;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.AnchorListSortActivity;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.zalbenex.beans.HomeAnchorBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.SeriesFirstItemBean;
import com.zalbenex.beans.SingleVideoBean;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.priderex.common.bean.LiveRoomInfoV3Bean;

import cn.dalrizo.live.ui.MyLiveRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab, as MainActivity opens on it, shows what the backend's home page holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void homeShowsTheBannersTheFunctionGridAndTheChosenWorks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);

        MainTabsBackend.await("the function grid", () -> MainTabsBackend.texts(home.getView(), R.id.tv_functionname).equals(
                List.of("我的课程", "我的订单", "我的直播", "开播", "推荐教材", "我的订阅", "学校", "平台建设", "我的任务", "我的公开课",
                        "我的微分享", "看广告", "直播管理", "作品中心", "作品投稿", "申请标识", "领取AIC", "平台公告", "平台介绍")));
        assertEquals(List.of("Python 答疑直播中", "高中物理专题"), titles(((HomePageItemBean) home.getListBase().get(0)).getItemDetailBean()));
        // the series cards hold their sub-series, each counting its videos
        MainTabsBackend.await("the series", () -> !series(home).isEmpty());
        assertEquals(List.of("初中数学:2[方程:2]", "编程入门:1[Python 基础:1]"), series(home));

        // the chosen works follow the fixed rows, cards alternating left (5) and right (6)
        MainTabsBackend.await("the chosen works", () -> works(home).size() == 3);
        assertEquals(List.of("二元一次方程组:5", "一元一次方程:6", "Python 第一课:5"), works(home));
    }

    /** 换一批 replaces the chosen works, and the new batch starts again in the left column. */
    @Test
    public void anotherBatchOfWorksStartsInTheLeftColumn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);
        MainTabsBackend.await("the chosen works", () -> works(home).size() == 3);
        Object shown = home.getListBase().get(home.getListBase().size() - 1);
        RecyclerView main = home.getView().findViewById(R.id.rcy_main);
        MainTabsBackend.await("the works' title row", () -> {
            main.scrollToPosition(5);
            return home.getView().findViewById(R.id.tv_change_another_batch_video) != null;
        });

        home.getView().findViewById(R.id.tv_change_another_batch_video).performClick();
        MainTabsBackend.await("the new batch", () -> works(home).size() == 3 && home.getListBase().stream().noneMatch(o -> o == shown));
        assertEquals(List.of("二元一次方程组:5", "一元一次方程:6", "Python 第一课:5"), works(home));
    }

    /** "My live" in the function grid opens the signed-in user's open room. */
    @Test
    public void myLiveInTheFunctionGridOpensMyRoom() {
        MainTabsBackend.signIn("13800000001", "secret1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);
        View[] entry = new View[1];
        MainTabsBackend.await("the function grid", () -> (entry[0] = row(home.getView(), "我的直播")) != null);

        entry[0].performClick();
        MainTabsBackend.await("my room opens", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MyLiveRoomActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("王老师的直播间", new Gson().fromJson(open.getStringExtra("LiveRoomInfoV3Bean"), LiveRoomInfoV3Bean.class).liveRoomName);
    }

    /** The home page's entries (the seed has one for each jump type the page handles) open their screens. */
    @Test
    public void theHomeEntriesOpenTheirScreens() throws InterruptedException {
        MainTabsBackend.signIn("13800000001", "secret1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);
        MainTabsBackend.await("the function grid", () -> row(home.getView(), "平台公告") != null);
        Map<String, Class<?>> entries = new LinkedHashMap<>();
        entries.put("开播", cn.dalrizo.live.ui.MyLiveRoomActivity.class);
        entries.put("推荐教材", com.solvoto.book.ui.activity.GoBooksRecmmendActivity.class);
        entries.put("我的订阅", com.priderex.intelligence_education.ui.activity.MySubActivity.class);
        entries.put("学校", com.solvoto.school.activity.SchoolHomeV2Activity.class);
        entries.put("平台建设", com.solvoto.book.ui.activity.PlatformBuildActivity.class);
        entries.put("我的任务", com.solvoto.book.ui.activity.MyMissionsActivity.class);
        entries.put("我的公开课", com.priderex.intelligence_education.ui.activity.MyOpenCourseActivity.class);
        entries.put("我的微分享", com.priderex.intelligence_education.ui.activity.MyOpenCourseActivity.class);
        entries.put("直播管理", cn.dalrizo.live.ui.MyLiveManagerActivity.class);
        entries.put("作品中心", com.priderex.intelligence_education.ui.activity.ProductionCenterActivity.class);
        entries.put("作品投稿", com.priderex.intelligence_education.ui.activity.X5WebViewActivity.class);
        entries.put("申请标识", com.priderex.intelligence_education.ui.activity.IdentifyHomeActivity.class);
        entries.put("领取AIC", com.priderex.intelligence_education.ui.activity.AcitivityFetchAICListActivity.class);
        entries.put("平台公告", com.priderex.intelligence_education.ui.activity.AnnouncementActivity.class);
        for (Map.Entry<String, Class<?>> e : entries.entrySet()) {
            // the grid drops a tap that follows the last within half a second (of the wall clock)
            Thread.sleep(600);
            row(home.getView(), e.getKey()).performClick();
            opens(e.getKey(), e.getValue());
        }
        // the activity row's three pictures: the guessing event, the vote and the sponsorship pages
        View activities = home.getView();
        ((RecyclerView) activities.findViewById(R.id.rcy_main)).scrollToPosition(2);
        MainTabsBackend.await("the activity row", () -> activities.findViewById(R.id.img_3) != null);
        activities.findViewById(R.id.img_1).performClick();
        opens("世界杯竞猜", com.priderex.intelligence_education.ui.activity.WorldCupActivity.class);
        activities.findViewById(R.id.img_3).performClick();
        opens("活动赞助", com.priderex.intelligence_education.ui.activity.X5WebViewActivity.class);
    }

    private static void opens(String entry, Class<?> screen) {
        boolean[] opened = new boolean[1];
        MainTabsBackend.await(entry + " opens " + screen.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened[0] |= next != null && screen.getName().equals(next.getComponent().getClassName());
            return opened[0];
        });
    }

    /** The anchor block shows the anchors with works, and its 更多 opens the sorted anchor list. */
    @Test
    public void theAnchorBlockShowsTheAnchorsAndOpensTheirList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);
        MainTabsBackend.await("the anchors", () -> anchors(home).size() == 2);
        assertEquals(List.of("王老师", "张主播"), anchors(home));
        RecyclerView main = home.getView().findViewById(R.id.rcy_main);
        // scrolled again while waiting: the blocks answered later move the anchor block after a single scroll
        MainTabsBackend.await("the anchor block", () -> {
            main.scrollToPosition(4);
            return home.getView().findViewById(R.id.tv_more_anchor) != null;
        });

        home.getView().findViewById(R.id.tv_more_anchor).performClick();
        assertEquals(AnchorListSortActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The banners show the pictures the backend names (not the placeholder a banner without one keeps). */
    @Test
    public void theBannersShowTheirPictures() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);
        MainTabsBackend.await("a banner's picture", () -> home.getView().findViewById(R.id.banner_home) != null
                && picture(home.getView().findViewById(R.id.banner_home)));
    }

    /** Whether an image under the view shows a picture wider than an icon (the placeholder is 48 px). */
    private static boolean picture(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable)
            return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getWidth() > 100;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (picture(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** The list row (the RecyclerView's child) holding a function name. */
    private static View row(View v, String name) {
        if (v instanceof TextView && v.getId() == R.id.tv_functionname && name.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }

    private static List<String> anchors(HomeNewFragment home) {
        List<String> out = new ArrayList<>();
        for (HomeAnchorBean a : ((HomePageItemBean) home.getListBase().get(4)).getHomeAnchorBeanWrapper().getSiftAnchorList()) out.add(a.getNickName());
        return out;
    }

    private static List<String> titles(List<HomeBean.HomePageItemDetail> items) {
        List<String> out = new ArrayList<>();
        for (HomeBean.HomePageItemDetail item : items) out.add(item.getTitle());
        return out;
    }

    /** The series cards' data: each series with its count of videos and its sub-series with theirs. */
    private static List<String> series(HomeNewFragment home) {
        List<String> out = new ArrayList<>();
        for (Object o : ((HomePageItemBean) home.getListBase().get(3)).getSeriesBeanNewWrappers().getCourseSeriesList()) {
            SeriesFirstItemBean s = (SeriesFirstItemBean) o;
            List<String> subs = new ArrayList<>();
            for (SeriesFirstItemBean sub : s.getList()) subs.add(sub.getName() + ":" + sub.getTotalSeries());
            out.add(s.getName() + ":" + s.getTotalSeries() + subs.toString().replace(", ", ","));
        }
        return out;
    }

    private static List<String> works(HomeNewFragment home) {
        List<String> out = new ArrayList<>();
        for (Object o : home.getListBase()) {
            if (o instanceof SingleVideoBean) out.add(((SingleVideoBean) o).getTitle() + ":" + ((SingleVideoBean) o).getItemType());
        }
        return out;
    }
}
