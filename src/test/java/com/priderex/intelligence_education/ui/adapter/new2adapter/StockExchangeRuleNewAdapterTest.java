package com.priderex.intelligence_education.ui.adapter.new2adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.micknow.edu.R;
import com.priderex.common.Utils.OnDelayItemClickListener;
import com.priderex.intelligence_education.entity.StockRuleNewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stock exchange rule list shows each rule in its row, and row taps reach the throttled item listener. */
@RunWith(RobolectricTestRunner.class)
public class StockExchangeRuleNewAdapterTest {

    private static StockRuleNewBean rule(String needStock, String exchangeRule) {
        StockRuleNewBean bean = new StockRuleNewBean();
        bean.setNeedStock(needStock);
        bean.setExchangeRule(exchangeRule);
        return bean;
    }

    @Test
    public void rowsShowTheRulesAndATapWithinTheDelayIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MultiItemEntity> rules = new ArrayList<>(Arrays.asList(rule("100", "1:10"), rule("500", "1:12")));
        StockExchangeRuleNewAdapter adapter = new StockExchangeRuleNewAdapter(rules);
        final List<Integer> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new OnDelayItemClickListener() {
            @Override
            public void onMultiItemClick(BaseQuickAdapter adapter, View view, int position) {
                tapped.add(position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("500", ((TextView) second.findViewById(R.id.tv_stockamount)).getText().toString());
        assertEquals("1:12", ((TextView) second.findViewById(R.id.tv_exchange_rate)).getText().toString());

        second.performClick();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(1), tapped);
    }
}
