package com.priderex.intelligence_education.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.adapter.new2adapter.IdentifyAdapter;
import com.zalbenex.beans.IdentifyHomeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The badge page shows, for a badge the user holds, the day it expires. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void aHeldBadgeShowsItsExpiry() {
        IdentifyHomeActivity page = Robolectric.buildActivity(IdentifyHomeActivity.class).setup().get();
        // the seed: 王老师 holds the teacher badge until 2099-12-12
        ScreenBackend.await("the badges", () -> row(page, "教师认证") != null);
        assertEquals("2099/12/12失效", row(page, "教师认证"));
    }

    /** A badge not applied for yet is open for application: tapping it opens its application page. */
    @Test
    public void aBadgeNotAppliedForOpensItsApplication() {
        IdentifyHomeActivity page = Robolectric.buildActivity(IdentifyHomeActivity.class).setup().get();
        ScreenBackend.await("the badges", () -> row(page, "志愿者认证") != null);
        assertEquals("有效期30天", row(page, "志愿者认证"));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_identify_name);
            if (title != null && "志愿者认证".contentEquals(title.getText())) list.getChildAt(i).performClick();
        }
        android.content.Intent apply = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("志愿者认证申请", apply.getStringExtra("title"));
    }

    /** My applications' history lists the teacher badge with the day I applied. */
    @Test
    public void theHistoryListsMyApplication() {
        IdentifyHistoryActivity page = Robolectric.buildActivity(IdentifyHistoryActivity.class).setup().get();
        android.view.View root = page.getWindow().getDecorView();
        ScreenBackend.await("the long-term badges", () -> ScreenBackend.texts(root, R.id.tv_identifyhis_asktime)
                .contains("申请时间:2024-09-01 09:00:00"));
        assertEquals("教师认证", ScreenBackend.texts(root, R.id.tv_identify_name).get(0));
    }

    /** A row shown before as closed and long-term, bound again to an open badge, shows it in that badge's own colours. */
    @Test
    public void aReboundRowKeepsNoColoursOfTheLastBadge() {
        IdentifyHomeActivity page = Robolectric.buildActivity(IdentifyHomeActivity.class).setup().get();
        IdentifyHomeBean closed = new IdentifyHomeBean();
        closed.setName("志愿者认证");
        closed.setTerm("长期");
        IdentifyHomeBean open = new IdentifyHomeBean();
        open.setName("教师认证");
        open.setOnOff(1);
        open.setTerm("30");
        IdentifyAdapter adapter = new IdentifyAdapter(java.util.Arrays.asList(closed, open));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        BaseViewHolder reused = adapter.createViewHolder(list, 0), fresh = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        adapter.bindViewHolder(fresh, 1);
        for (int id : new int[]{R.id.tv_identify_name, R.id.tv_identify_vilidestatus}) {
            assertEquals(((TextView) fresh.itemView.findViewById(id)).getCurrentTextColor(),
                    ((TextView) reused.itemView.findViewById(id)).getCurrentTextColor());
        }
    }

    /** The validity line of the badge row with this name, as the page's adapter binds it, or null. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String row(IdentifyHomeActivity page, String name) {
        RecyclerView list = page.findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.tv_identify_name);
            if (title != null && name.contentEquals(title.getText())) {
                return ((TextView) holder.itemView.findViewById(R.id.tv_identify_vilidestatus)).getText().toString();
            }
        }
        return null;
    }
}
