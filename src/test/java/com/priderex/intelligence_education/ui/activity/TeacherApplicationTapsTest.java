package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a tap on the screens' controls opens, with what the next screen reads. */
@RunWith(RobolectricTestRunner.class)
public class TeacherApplicationTapsTest {

    private backend.BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    /** The list of my applications names a teacher application so and opens its record by its id. */
    @Test
    public void aTeacherApplicationOpensItsRecord() {
        ScreenBackend.signIn("13800000001", "secret1");
        AskForListActivity list;
        synchronized (backend.store()) {
            list = Robolectric.buildActivity(AskForListActivity.class).setup().get();
        }
        RecyclerView rows = list.findViewById(R.id.rcy_base);
        ScreenBackend.await("my applications", () -> rows.getChildCount() > 0);
        assertEquals("[教师认证申请]", ScreenBackend.texts(rows, R.id.tv_name).toString());

        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(IdentityTeacherRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("logId"));
    }

    /** A user who has not applied is offered the teacher application, which opens on the open teacher campaign. */
    @Test
    public void aUserWhoHasNotAppliedOpensTheTeacherApplication() {
        ScreenBackend.signIn("13800000003", "secret3");
        IdentityAuthHomeActivity home;
        synchronized (backend.store()) {
            home = Robolectric.buildActivity(IdentityAuthHomeActivity.class).setup().get();
        }
        ScreenBackend.await("where my applications stand", () -> home.getMIdentityHomeDatBean() != null);
        android.view.View apply = home.findViewById(R.id.img_askfor_btn);
        assertEquals(android.view.View.VISIBLE, apply.getVisibility());

        apply.performClick();
        ScreenBackend.await("the teacher application", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(IdentityTeacherAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c-2", next.getStringExtra("campaignId"));
        assertEquals(100, next.getIntExtra("aicMoney", 0));
    }
}
