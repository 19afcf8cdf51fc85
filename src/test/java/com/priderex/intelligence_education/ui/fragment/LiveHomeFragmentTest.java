package com.priderex.intelligence_education.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.ProductionResultInfoBean;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.activity.ProductionClassActivity;
import com.priderex.intelligence_education.ui.activity.ScreenBackend;
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveHomeFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.ProductionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The works tab lists the published works, newest first, and a sub-category picked in the class
 * screen narrows the list to that category.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeFragmentTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void worksTabListsTheWorksAndFiltersThemByTheChosenCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(1).select();
        MainTabsBackend.await("the works tab", () -> MainTabsBackend.fragment(activity, ProductionFragment.class) != null);
        LiveHomeFragment tab = MainTabsBackend.fragment(activity, LiveHomeFragment.class);
        ProductionFragment works = MainTabsBackend.fragment(activity, ProductionFragment.class);

        MainTabsBackend.await("every category", () -> titles(works).size() == 3);
        assertEquals(List.of("Python 第一课", "二元一次方程组", "一元一次方程"), titles(works));
        MainTabsBackend.await("the rows", () -> MainTabsBackend.texts(works.getView(), R.id.tv_title).contains("一元一次方程"));

        // the class screen lists the server's categories with their sub-categories; 编程 is picked (only the Python course)
        tab.getView().findViewById(R.id.img_class).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductionClassActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, ScreenBackend.pickCategory(picker, "编程"));

        MainTabsBackend.await("the chosen category", () -> titles(works).equals(List.of("Python 第一课")));
        assertEquals("编程", ((TextView) tab.getView().findViewById(R.id.sortName)).getText().toString());
    }

    private static List<String> titles(ProductionFragment works) {
        List<String> out = new ArrayList<>();
        for (Object o : works.getListBase()) out.add(((ProductionResultInfoBean.ProductionInfoBean) o).opusName);
        return out;
    }
}
