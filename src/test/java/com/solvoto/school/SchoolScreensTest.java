package com.solvoto.school;

import android.content.Intent;

import com.google.gson.Gson;
import com.solvoto.ModulesBackend;
import com.solvoto.school.activity.SchoolDetailActivity;
import com.solvoto.school.activity.SchoolHomeV2Activity;
import com.solvoto.school.activity.SchoolsMoreActivity;
import com.zalbenex.beans.kotlin.SchoolBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;

/**
 * The school module's screens open with the extras their callers pass (the detail page gets the SchoolBean
 * the list rows hold).
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolScreensTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
        ModulesBackend.signIn("13800000002", "secret2");
    }

    @After
    public void tearDown() {
        com.solvoto.ScreenOpener.closeAll();
    }

    @Test
    public void screensOpenWithTheirCallersExtras() {
        assertEquals("学校", title(open(SchoolHomeV2Activity.class, null)));
        open(SchoolsMoreActivity.class, null);
        SchoolBean school = new Gson().fromJson("{\"collegeId\":1,\"name\":\"北京第一中学\",\"status\":false,\"invited\":0}", SchoolBean.class);
        assertEquals("学校详情", title(open(SchoolDetailActivity.class, new Intent().putExtra("SchoolBean", school))));
    }
}
