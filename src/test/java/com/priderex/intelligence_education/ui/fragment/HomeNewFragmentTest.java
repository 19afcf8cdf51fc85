package com.priderex.intelligence_education.ui.fragment;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.HomePageItemBean;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.AnchorListSortActivity;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.zalbenex.beans.HomeAnchorBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.SingleVideoBean;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J08: the home tab, as MainActivity opens on it, shows what the backend's home page holds.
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

        MainTabsBackend.await("the function grid", () ->
                MainTabsBackend.texts(home.getView(), R.id.tv_functionname).equals(List.of("我的课程", "我的订单", "我的直播")));
        assertEquals(List.of("新学期", "数学系列"), titles(((HomePageItemBean) home.getListBase().get(0)).getItemDetailBean()));

        // the chosen works follow the fixed rows, cards alternating left (5) and right (6)
        MainTabsBackend.await("the chosen works", () -> works(home).size() == 3);
        assertEquals(List.of("二元一次方程组:5", "一元一次方程:6", "Python 第一课:5"), works(home));
    }

    /** J08: "my live" in the function grid opens the signed-in user's open room. */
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

    /** J08/J11: the anchor block shows the anchors with works, and its 更多 opens the sorted anchor list. */
    @Test
    public void theAnchorBlockShowsTheAnchorsAndOpensTheirList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(activity, HomeNewFragment.class);
        MainTabsBackend.await("the anchors", () -> anchors(home).size() == 2);
        assertEquals(List.of("王老师", "张主播"), anchors(home));
        ((RecyclerView) home.getView().findViewById(R.id.rcy_main)).scrollToPosition(4);
        MainTabsBackend.await("the anchor block", () -> home.getView().findViewById(R.id.tv_more_anchor) != null);

        home.getView().findViewById(R.id.tv_more_anchor).performClick();
        assertEquals(AnchorListSortActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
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

    private static List<String> works(HomeNewFragment home) {
        List<String> out = new ArrayList<>();
        for (Object o : home.getListBase()) {
            if (o instanceof SingleVideoBean) out.add(((SingleVideoBean) o).getTitle() + ":" + ((SingleVideoBean) o).getItemType());
        }
        return out;
    }
}
