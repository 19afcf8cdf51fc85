package com.priderex.intelligence_education.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.fragment.new2fragment.MineNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;

/**
 * The Mine tab of a signed-in user shows the account (and her medals) as the server counts it and the services
 * the server lists for the page; every answer on the way (the main screen's too, e.g. the session's
 * extension) reaches its screen without an error.
 */
@RunWith(RobolectricTestRunner.class)
public class MineNewFragmentTest {
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
        MainTabsBackend.signIn("13800000001", "secret1");
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void signOut() {
        RxJavaPlugins.reset();
        UserInfoManager.getIns().logout();
    }

    @Test
    public void mineShowsTheAccountAndItsServices() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(4).select();
        MainTabsBackend.await("the Mine tab", () -> MainTabsBackend.fragment(activity, MineNewFragment.class) != null);
        View mine = MainTabsBackend.fragment(activity, MineNewFragment.class).getView();

        // the seed: 王老师 has two fans and follows one user
        MainTabsBackend.await("the account's counters", () -> text(mine, R.id.tv_myfanscount).equals("2"));
        assertEquals("王老师", text(mine, R.id.tv_nickname));
        assertEquals("1", text(mine, R.id.tv_myfocuscount));
        MainTabsBackend.await("the service grid", () -> MainTabsBackend.texts(mine, R.id.txt_title).equals(
                List.of("我的课程", "我的订单", "我的记分", "创作者中心", "我的标识", "我的公开课", "我的微分享", "日常任务", "看广告", "直播管理")));
        // 日常任务 (jump 111) opens the task centre's page
        tappable(mine, "日常任务").performClick();
        android.content.Intent next;
        do next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!com.priderex.intelligence_education.ui.activity.X5WebViewActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("日常任务", next.getStringExtra("title"));
        // her AIC and her level by her growth (600: V2)
        MainTabsBackend.await("the AIC", () -> text(mine, R.id.txt_my_aic_value).equals("500"));
        MainTabsBackend.await("the level", () -> text(mine, R.id.txt_user_level).equals("V2"));
        assertEquals("进阶学员", text(mine, R.id.txt_user_level_item));
        // her medals: two of the first grade
        MainTabsBackend.await("the medal row", () -> text(mine, R.id.tv_primary_medal).equals("2"));
        assertEquals(List.of(), errors);
    }

    /** An unread review notice puts the dot on the messages entry. */
    @Test
    public void anUnreadNoticeShowsTheMessageDot() throws Exception {
        UserInfoManager.getIns().logout();
        MainTabsBackend.signIn("13800000003", "secret3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(4).select();
        MainTabsBackend.await("the Mine tab", () -> MainTabsBackend.fragment(activity, MineNewFragment.class) != null);
        View mine = MainTabsBackend.fragment(activity, MineNewFragment.class).getView();
        MainTabsBackend.await("the dot", () -> mine.findViewById(R.id.img_point_product_message).getVisibility() == View.VISIBLE);
    }

    /** Signed in while the account isn't stored (its request failed after the login stored the token): the tab shows, then the account. */
    @Test
    public void mineShowsWhileTheAccountIsNotStoredYet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabsBackend.await("the main screen's account request", () -> UserInfoManager.getIns().getUserInfo() != null);
        UserInfoManager.getIns().putUserInfo(null);
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(4).select();
        MainTabsBackend.await("the Mine tab", () -> MainTabsBackend.fragment(activity, MineNewFragment.class) != null);
        View mine = MainTabsBackend.fragment(activity, MineNewFragment.class).getView();
        MainTabsBackend.await("the account", () -> text(mine, R.id.tv_nickname).equals("王老师"));
    }

    /** What a finger on this service's title reaches. */
    private static View tappable(View v, String title) {
        if (v.getId() == R.id.txt_title && title.equals(((TextView) v).getText().toString())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = tappable(((android.view.ViewGroup) v).getChildAt(i), title);
                if (found != null) return found;
            }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
