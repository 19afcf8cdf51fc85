package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J19: the production centre's works page lists the user's works, all or by state. */
@RunWith(RobolectricTestRunner.class)
public class ProductionCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000003", "secret3");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private ProductionCenterActivity open(int currentType) {
        return Robolectric.buildActivity(ProductionCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductionCenterActivity.class).putExtra("currentType", currentType))
                .setup().get();
    }

    private static int rows(ProductionCenterActivity centre) {
        RecyclerView list = centre.findViewById(R.id.rcy_wshare);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The works page's state filter with this id (each row of the list has a view of the same id). */
    private static android.view.View stateFilter(ProductionCenterActivity centre, int id) {
        for (android.view.View v : ScreenBackend.views(centre.getWindow().getDecorView(), id)) {
            android.view.ViewParent p = v.getParent();
            while (p instanceof android.view.View && !(p instanceof RecyclerView)) p = p.getParent();
            if (!(p instanceof RecyclerView)) return v;
        }
        throw new AssertionError("no state filter");
    }

    @Test
    public void allWorksOrThoseUnderReview() {
        ProductionCenterActivity centre = open(0);
        ScreenBackend.await("both of the user's works are listed", () -> rows(centre) == 2);
        assertEquals("全部作品", ((TextView) centre.findViewById(R.id.txt_search_type)).getText().toString());

        stateFilter(centre, R.id.txt_checking).performClick();
        ScreenBackend.await("only the work under review", () -> rows(centre) == 1);
        assertEquals("审核中", ((TextView) centre.findViewById(R.id.txt_search_type)).getText().toString());
    }

    @Test
    public void afterPublishingAWorkThatNeedsReviewTheCentreOpensOnTheReviewList() {
        ProductionCenterActivity centre = open(5);
        ScreenBackend.await("the work under review", () -> rows(centre) == 1);
        assertEquals("审核中", ((TextView) centre.findViewById(R.id.txt_search_type)).getText().toString());
    }
}
