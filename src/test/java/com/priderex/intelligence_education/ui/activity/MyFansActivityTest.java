package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.view.View;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** My fans and the people I follow; following a fan back from the fans list. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static List<String> names(Activity screen) {
        return ScreenBackend.texts(screen.getWindow().getDecorView(), com.micknow.edu.R.id.tv_nickname);
    }

    @Test
    public void followingAFanBackMakesThemAMutualFollow() {
        MyFocusActivity before = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        ScreenBackend.await("I follow 张主播 only", () -> names(before).equals(List.of("张主播")));

        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        ScreenBackend.await("both fans, the newest first", () -> names(fans).equals(List.of("张主播", "李同学")));
        assertEquals("张主播 and I follow each other", "相互关注", ScreenBackend.texts(fans.getWindow().getDecorView(), R.id.btn_focus).get(0));
        View follow = ScreenBackend.views(fans.getWindow().getDecorView(), R.id.btn_focus).get(1);
        assertEquals("+关注", ScreenBackend.texts(fans.getWindow().getDecorView(), R.id.btn_focus).get(1));

        follow.performClick();
        ScreenBackend.await("the row shows the mutual follow",
                () -> "相互关注".equals(ScreenBackend.texts(fans.getWindow().getDecorView(), R.id.btn_focus).get(1)));

        MyFocusActivity after = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        ScreenBackend.await("I now follow 李同学 too", () -> names(after).size() == 2 && names(after).contains("李同学"));
    }
}
