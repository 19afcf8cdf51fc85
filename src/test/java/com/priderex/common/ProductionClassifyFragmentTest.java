package com.priderex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priderex.common.bean.ProductionClassBean;
import com.priderex.common.ui.ProductionClassifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The work-class picker's page: a class's sub-classes are listed, the one already chosen starred, and a tap reports the sub-class. */
@RunWith(RobolectricTestRunner.class)
public class ProductionClassifyFragmentTest {
    @Test
    public void listsSubClassesStarsTheChosenOneAndReportsATap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductionClassBean math = new ProductionClassBean();
        math.sortName = "数学";
        math.children = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ProductionClassBean.SimpleProductionSubClassLabel label = new ProductionClassBean.SimpleProductionSubClassLabel();
            label.id = 10 + i;
            label.sortName = "数学" + i;
            math.children.add(label);
        }
        ProductionClassifyFragment fragment = new ProductionClassifyFragment(activity, math, 12);
        List<ProductionClassBean.SimpleProductionSubClassLabel> tapped = new ArrayList<>();
        fragment.setOnItemClickListener(tapped::add);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.getView().findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("数学", ((TextView) fragment.getView().findViewById(R.id.txt_production_class_name)).getText().toString());
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("数学2", ((TextView) second.findViewById(R.id.txt_production_subclass_name)).getText().toString());
        assertTrue(second.findViewById(R.id.txt_production_subclass_name).isSelected());
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_sort_star).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.img_sort_star).getVisibility());

        list.getChildAt(2).performClick();
        assertEquals(1, tapped.size());
        assertEquals(13, tapped.get(0).id);
    }

    /** The screen turned (recreated by the system): the page comes back instead of the app crashing. */
    @Test
    public void thePageComesBackWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ProductionClassBean math = new ProductionClassBean();
        math.sortName = "数学";
        math.children = new ArrayList<>();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProductionClassifyFragment(screen.get(), math, -1)).commitNow();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0) instanceof ProductionClassifyFragment);
    }
}
