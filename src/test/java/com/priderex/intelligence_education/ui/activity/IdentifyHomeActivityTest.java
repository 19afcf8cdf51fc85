package com.priderex.intelligence_education.ui.activity;

import android.widget.TextView;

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

/** J32: the badge page shows, for a badge the user holds, the day it expires. */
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
