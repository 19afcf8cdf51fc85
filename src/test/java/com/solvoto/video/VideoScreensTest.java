package com.solvoto.video;

import android.content.Intent;

import com.solvoto.ModulesBackend;
import com.solvoto.video.activity.CasherActivity;
import com.solvoto.video.activity.GaoCourseDetailsActivity;
import com.solvoto.video.activity.GaoCourseVideoPlayActivity;
import com.solvoto.video.activity.MyCoursesActivity;
import com.solvoto.video.activity.MyOrdersActivity;
import com.solvoto.video.activity.PayResultSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;

/**
 * The course module's screens open with the extras their callers pass (the cashier gets the order id).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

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
        assertEquals("我的订单", title(open(MyOrdersActivity.class, null)));
        assertEquals("收银台", title(open(CasherActivity.class, new Intent().putExtra("orderId", "1"))));
        assertEquals("交易成功", title(open(PayResultSuccessActivity.class, null)));
        open(GaoCourseDetailsActivity.class, null);
        open(MyCoursesActivity.class, null);
        // from My courses: a lesson by id (fromType 1)
        open(GaoCourseVideoPlayActivity.class, new Intent().putExtra("courseId", "1").putExtra("fromType", 1).putExtra("videoId", 2));
    }
}
