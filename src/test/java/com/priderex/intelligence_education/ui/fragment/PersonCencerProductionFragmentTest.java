package com.priderex.intelligence_education.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.ProductionResultInfoBean;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity;
import com.priderex.intelligence_education.ui.fragment.new2fragment.PersonCencerProductionFragment;
import com.solvoto.user.activity.MyMedalActivity;
import com.zalbenex.beans.MedalBean;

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
 * Another user's page (opened by a signed-in user) lists that user's published works, newest
 * first; a signed-out user's page asks whether he follows its owner, and shows the button to follow; the
 * page shows its owner's medals.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCencerProductionFragmentTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
        MainTabsBackend.signIn("13800000002", "secret2");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void aUsersPageListsTheirWorks() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity.class).putExtra("cusUserId", "1");
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class, open).setup().get();
        PersonCencerProductionFragment works = MainTabsBackend.fragment(activity, PersonCencerProductionFragment.class);

        MainTabsBackend.await("王老师's works", () -> titles(works).size() == 2);
        assertEquals(List.of("二元一次方程组", "一元一次方程"), titles(works));
    }

    @Test
    public void aSignedOutUserIsOfferedToFollow() {
        UserInfoManager.getIns().logout();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity.class).putExtra("cusUserId", "1");
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class, open).setup().get();
        TextView focus = activity.findViewById(R.id.tv_focus);
        Drawable notFollowed = activity.getDrawable(R.drawable.intelliedu_shape_corner3dp_bgf5);

        MainTabsBackend.await("the follow state", () -> focus.getBackground() != null
                && focus.getBackground().getConstantState() == notFollowed.getConstantState());
        assertEquals("关注", focus.getText().toString());
        assertEquals(View.VISIBLE, focus.getVisibility());
    }

    /** The page shows its owner's medals by grade, and its medal row opens them as theirs. */
    @Test
    public void aUsersMedalsAreShownAndOpened() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity.class).putExtra("cusUserId", "1");
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class, open).setup().get();
        TextView primary = activity.findViewById(R.id.tv_primary_medal);
        MainTabsBackend.await("王老师's medals", () -> primary.getVisibility() == View.VISIBLE);
        assertEquals("2", primary.getText().toString());

        activity.findViewById(R.id.ll_medal).performClick();
        Intent medals = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMedalActivity.class.getName(), medals.getComponent().getClassName());
        assertEquals(2, new Gson().fromJson(medals.getStringExtra("medalinfo"), MedalBean.class).getPrimary().getCount());
    }

    private static List<String> titles(PersonCencerProductionFragment works) {
        List<String> out = new ArrayList<>();
        for (Object o : works.getListBase()) out.add(((ProductionResultInfoBean.ProductionInfoBean) o).opusName);
        return out;
    }
}
