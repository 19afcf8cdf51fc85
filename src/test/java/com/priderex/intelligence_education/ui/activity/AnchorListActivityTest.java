package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The anchor lists, an anchor's page from a row, and unfollowing then following again from the recommended list. */
@RunWith(RobolectricTestRunner.class)
public class AnchorListActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static List<String> names(Activity screen) {
        return ScreenBackend.texts(screen.getWindow().getDecorView(), com.micknow.edu.R.id.tv_nickname);
    }

    private static String button(Activity screen) {
        return ScreenBackend.texts(screen.getWindow().getDecorView(), R.id.btn_focus).get(0);
    }

    @Test
    public void aRowOpensTheAnchorsPage() {
        AnchorListActivity list = Robolectric.buildActivity(AnchorListActivity.class).setup().get();
        ScreenBackend.await("the anchors with works, not me", () -> names(list).equals(List.of("张主播")));
        RecyclerView rows = list.findViewById(R.id.rcy_base);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonCenterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("cusUserId"));
    }

    @Test
    public void unfollowingAfterConfirmingThenFollowingAgain() throws Exception {
        AnchorListSortActivity list = Robolectric.buildActivity(AnchorListSortActivity.class).setup().get();
        ScreenBackend.await("the recommended anchor I follow", () -> names(list).equals(List.of("张主播")));
        assertEquals("she follows me too", "相互关注", button(list));

        ScreenBackend.views(list.getWindow().getDecorView(), R.id.btn_focus).get(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        ScreenBackend.await("unfollowed", () -> "+关注".equals(button(list)));
        assertEquals("the stand-in no longer has me following", 3, followState());

        View follow = ScreenBackend.views(list.getWindow().getDecorView(), R.id.btn_focus).get(0);
        follow.performClick();
        ScreenBackend.await("followed again, straight away", () -> "取消关注".equals(button(list)));
        assertEquals("following again", 0, followState());
    }

    /** What the stand-in says of my following 张主播 (0: following, 3: not). */
    private static int followState() throws Exception {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("targetUserId", 3);
        return com.solvoto.ModulesBackend.post("/v5/user/attention/followState", body).get("data").getAsInt();
    }
}
