package com.priderex.intelligence_education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.LoginActivity;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveHomeFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.MineNewFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.ProductionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fragments and rows of the main tabs and the works centre show what they load in the start command's
 * window: each view the code fills or taps has a size inside the window (or is reached by scrolling its list), the
 * Mine header holds the avatar and name it opens the profile (or login) from, and each count stands beside its label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class FragmentScreensShowTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    /** Signed out, the Mine header reads 未登录 beside the avatar and a tap on it opens login; each entry shows. */
    @Test
    public void theMineHeaderSignsInAndEveryEntryShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(activity, 4, MineNewFragment.class).getView();
        View header = mine.findViewById(R.id.ll_personinfo);

        assertEquals("未登录", ((TextView) header.findViewById(R.id.tv_nickname)).getText().toString());
        shown(header.findViewById(R.id.tv_nickname));
        shown(header.findViewById(R.id.img_headicon));
        for (int id : new int[]{R.id.img_setting, R.id.img_message, R.id.ll_fans, R.id.ll_focus, R.id.ll_subscribe,
                R.id.rl_product_message, R.id.ctl_my_aic, R.id.ctl_my_balance, R.id.ctl_my_stock, R.id.ll_new_my_medal}) {
            shown(mine.findViewById(id));
        }
        header.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signed in, each counter shows its count beside its label, inside the entry that opens its list. */
    @Test
    public void theMineCountsStandBesideTheirLabels() {
        MainTabsBackend.signIn("13800000001", "secret1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(activity, 4, MineNewFragment.class).getView();

        // the seed: 王老师 has two fans and follows one user
        MainTabsBackend.await("the account's counters", () -> texts(mine.findViewById(R.id.ll_fans)).equals(List.of("2", "粉丝")));
        assertEquals(List.of("1", "关注"), texts(mine.findViewById(R.id.ll_focus)));
        assertEquals(List.of("0", "订阅"), texts(mine.findViewById(R.id.ll_subscribe)));
        shown(mine.findViewById(R.id.tv_myfanscount));
        shown(mine.findViewById(R.id.tv_myfocuscount));
    }

    /** The home tab's chosen works and the works tab's list lay out their rows, two to a line. */
    @Test
    public void theHomeAndWorksListsLayOutTheirRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = MainTabsBackend.fragment(activity, HomeNewFragment.class).getView().findViewById(R.id.rcy_main);
        MainTabsBackend.await("the function grid", () -> home.findViewById(R.id.rcy_fouction) != null
                && rows(home.findViewById(R.id.rcy_fouction), R.id.tv_functionname, "我的课程").size() == 1);
        shown(rows(home.findViewById(R.id.rcy_fouction), R.id.tv_functionname, "我的课程").get(0));
        // the chosen works follow the fixed rows, below the first screen
        MainTabsBackend.await("the chosen works", () -> {
            home.scrollBy(0, 400);
            return rows(home, R.id.tv_title, "一元一次方程").size() == 1;
        });
        twoColumns(home, R.id.tv_title, "二元一次方程组", "一元一次方程");

        View works = tab(activity, 1, LiveHomeFragment.class).getView();
        shown(works.findViewById(R.id.img_class));
        shown(works.findViewById(R.id.sortName));
        MainTabsBackend.await("the works list", () -> MainTabsBackend.fragment(activity, ProductionFragment.class) != null
                && rows(list(activity), R.id.tv_title, "一元一次方程").size() == 1);
        twoColumns(list(activity), R.id.tv_title, "Python 第一课", "二元一次方程组");
    }

    /**
     * The works centre's works tab (ProductionCenterActivity's pager holds it) lists my works, each with its
     * counts and the buttons the row answers.
     */
    @Test
    public void theWorksCentreListsMyWorksWithTheirButtons() {
        MainTabsBackend.signIn("13800000001", "secret1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        ProductionManageFragment works = new ProductionManageFragment();
        works.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), works).commitNow();

        View list = works.getView().findViewById(R.id.rcy_wshare);
        MainTabsBackend.await("my works", () -> rows(list, R.id.txt_live_title, "一元一次方程").size() == 1);
        View row = rows(list, R.id.txt_live_title, "一元一次方程").get(0);
        for (int id : new int[]{R.id.txt_live_title, R.id.txt_watch_num, R.id.txt_button_compile, R.id.txt_button_delete,
                R.id.txt_button_catalog_manage, R.id.txt_button_comment_manage}) {
            shown(row.findViewById(id));
        }
        shown(works.getView().findViewById(R.id.ll_select_product_type));
    }

    private static View list(MainActivity activity) {
        return MainTabsBackend.fragment(activity, ProductionFragment.class).getView().findViewById(R.id.rcy_wshare);
    }

    private static <T extends androidx.fragment.app.Fragment> T tab(MainActivity activity, int index, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(index).select();
        MainTabsBackend.await("the tab", () -> MainTabsBackend.fragment(activity, type) != null
                && MainTabsBackend.fragment(activity, type).getView() != null);
        return MainTabsBackend.fragment(activity, type);
    }

    /** The view has a size and lies across the window's width, and inside its height unless a list or scroll view holds it. */
    private static void shown(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        assertTrue(name + " has a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " lies across the window", at[0] >= 0 && at[0] + v.getWidth() <= window.getWidth());
        assertTrue(name + " lies in the window or in a list", at[1] + v.getHeight() <= window.getHeight() || scrolled(v));
    }

    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof NestedScrollView) return true;
        }
        return false;
    }

    /** The rows of a list whose view of this id reads the text. */
    private static List<View> rows(View list, int id, String text) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            View v = row.findViewById(id);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(row);
        }
        return out;
    }

    /** Two rows of a two-column list: each shown with its title, side by side on one line. */
    private static void twoColumns(View list, int id, String left, String right) {
        View a = rows(list, id, left).get(0);
        View b = rows(list, id, right).get(0);
        shown(a);
        shown(b);
        assertEquals(a.getTop(), b.getTop());
        assertTrue(left + " left of " + right, a.getRight() <= b.getLeft());
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
