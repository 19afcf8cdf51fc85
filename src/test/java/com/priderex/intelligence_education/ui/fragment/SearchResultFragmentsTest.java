package com.priderex.intelligence_education.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.ProductionResultInfoBean;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.HomeSearchActivity;
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity;
import com.priderex.intelligence_education.ui.fragment.new2fragment.SearchAnchorFragment;
import com.priderex.intelligence_education.ui.fragment.new2fragment.SearchProductionFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A search from the search screen lists the works whose name holds the key, the most watched
 * first, and the users whose name holds it, each opening his page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentsTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void aSearchListsTheMatchingWorks() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText key = activity.findViewById(R.id.et_keyword);
        key.setText("方程");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        MainTabsBackend.await("the results page", () -> MainTabsBackend.fragment(activity, SearchProductionFragment.class) != null);
        SearchProductionFragment works = MainTabsBackend.fragment(activity, SearchProductionFragment.class);
        MainTabsBackend.await("the matching works", () -> titles(works).size() == 2);
        assertEquals(List.of("二元一次方程组", "一元一次方程"), titles(works));
        MainTabsBackend.await("the rows", () -> MainTabsBackend.texts(works.getView(), R.id.tv_title).contains("一元一次方程"));
    }

    @Test
    public void aSearchListsTheUsersNamedByIt() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText key = activity.findViewById(R.id.et_keyword);
        key.setText("张主播");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        MainTabsBackend.await("the users page", () -> MainTabsBackend.fragment(activity, SearchAnchorFragment.class) != null);
        SearchAnchorFragment users = MainTabsBackend.fragment(activity, SearchAnchorFragment.class);
        MainTabsBackend.await("the matching user", () -> MainTabsBackend.texts(users.getView(), R.id.tv_nickname).contains("张主播"));
        assertEquals(List.of("张主播"), MainTabsBackend.texts(users.getView(), R.id.tv_nickname));

        // a found user opens his page
        RecyclerView list = users.getView().findViewById(R.id.rcy_wshare);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("cusUserId"));
    }

    /** Back from the results shows the history, the key just searched in it. */
    @Test
    public void theHistoryShowsTheKeySearched() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText key = activity.findViewById(R.id.et_keyword);
        key.setText("方程");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainTabsBackend.await("the results page", () -> MainTabsBackend.fragment(activity, SearchProductionFragment.class) != null);

        activity.onBackPressed();
        View history = activity.findViewById(R.id.rcy_homesearch_history);
        MainTabsBackend.await("the key in the history", () -> MainTabsBackend.texts(history, R.id.tv_provincename).contains("方程"));
    }

    /** A key that begins an earlier one (方程 after 方程组) goes into the history beside it. */
    @Test
    public void aKeyBeginningAnEarlierKeyIsAddedToTheHistory() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText key = activity.findViewById(R.id.et_keyword);
        key.setText("方程组");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        key.setText("方程");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainTabsBackend.await("the results page", () -> MainTabsBackend.fragment(activity, SearchProductionFragment.class) != null);

        activity.onBackPressed();
        View history = activity.findViewById(R.id.rcy_homesearch_history);
        MainTabsBackend.await("both keys in the history",
                () -> MainTabsBackend.texts(history, R.id.tv_provincename).containsAll(List.of("方程", "方程组")));
    }

    private static List<String> titles(SearchProductionFragment works) {
        return titles(works.getListBase());
    }

    private static List<String> titles(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) out.add(((ProductionResultInfoBean.ProductionInfoBean) o).opusName);
        return out;
    }
}
