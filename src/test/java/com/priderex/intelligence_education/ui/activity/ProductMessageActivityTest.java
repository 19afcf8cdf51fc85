package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.solvoto.ModulesBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system messages (a work-review notice, read by tapping it) and the announcements. */
@RunWith(RobolectricTestRunner.class)
public class ProductMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000003", "secret3");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static int unread() throws Exception {
        return ModulesBackend.post("/v1/opus/systemMessage/queryCount", new JsonObject())
                .getAsJsonObject("data").get("messageCount").getAsInt();
    }

    @Test
    public void tappingAnUnreadMessageMarksItRead() throws Exception {
        assertEquals(1, unread());
        ProductMessageActivity messages = Robolectric.buildActivity(ProductMessageActivity.class).setup().get();
        View root = messages.getWindow().getDecorView();
        ScreenBackend.await("the review notice", () -> ScreenBackend.texts(root, R.id.txt_message_status).equals(List.of("作品审核通知")));
        assertEquals(List.of("你的作品《待审核的作品》正在审核"), ScreenBackend.texts(root, R.id.txt_product_name));
        View dot = ScreenBackend.views(root, R.id.img_point_red).get(0);
        assertEquals("unread", View.VISIBLE, dot.getVisibility());

        ScreenBackend.views(root, R.id.ll_all_layout).get(0).performClick();
        ScreenBackend.await("the dot goes", () -> ScreenBackend.views(root, R.id.img_point_red).get(0).getVisibility() == View.GONE);
        assertEquals(0, unread());
        assertTrue("a notice opens nothing", shadowOf(messages).peekNextStartedActivity() == null);
    }

    @Test
    public void anAnnouncementOpensItsPage() {
        AnnouncementActivity notices = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        View root = notices.getWindow().getDecorView();
        ScreenBackend.await("the announcement", () -> ScreenBackend.texts(root, R.id.tv_type).equals(List.of("系统维护通知")));
        assertEquals(List.of("本周六凌晨维护"), ScreenBackend.texts(root, R.id.tv_content));

        ((RecyclerView) notices.findViewById(R.id.rcy_base)).getChildAt(0).performClick();
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("weburl"), page.getStringExtra("weburl").endsWith("?detailId=1"));
        assertEquals("公告详情", page.getStringExtra("title"));
    }
}
