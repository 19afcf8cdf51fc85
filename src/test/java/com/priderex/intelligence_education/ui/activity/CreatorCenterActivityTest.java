package com.priderex.intelligence_education.ui.activity;

import android.view.View;
import android.widget.TextView;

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

/** The creator centre shows this month's reward and claims it into the user's AIC. */
@RunWith(RobolectricTestRunner.class)
public class CreatorCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static int aic() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("uid", 1);
        return ModulesBackend.post("/v3/op/user/wallet/creditNum", body).get("data").getAsInt();
    }

    @Test
    public void claimingTheMonthsReward() throws Exception {
        CreatorCenterActivity centre = Robolectric.buildActivity(CreatorCenterActivity.class).setup().get();
        View root = centre.getWindow().getDecorView();
        TextView toClaim = centre.findViewById(R.id.tv_count_aic);
        ScreenBackend.await("30 AIC to claim", () -> "30".equals(toClaim.getText().toString()));
        assertEquals(List.of("月度创作奖励"), ScreenBackend.texts(root, R.id.tv_data));
        assertEquals(List.of("30"), ScreenBackend.texts(root, R.id.tv_aic_count));
        assertTrue(ScreenBackend.texts(root, R.id.tv_status_introduce).get(0).endsWith("天后过期"));
        assertEquals(500, aic());

        View claim = ScreenBackend.views(root, R.id.tv_fetch).get(0);
        assertEquals(View.VISIBLE, claim.getVisibility());
        claim.performClick();
        ScreenBackend.await("the row says claimed", () -> ScreenBackend.texts(root, R.id.tv_status_introduce).get(0).endsWith("日领取"));
        assertEquals(View.GONE, ScreenBackend.views(root, R.id.tv_fetch).get(0).getVisibility());
        assertEquals(530, aic());
        // the month's and the total reward given stay as they were once claimed
        assertEquals("30", toClaim.getText().toString());
        assertEquals("累计：30", ((TextView) centre.findViewById(R.id.tv_award_count)).getText().toString());
    }

    /** My AIC statement lists a claim with its reason, amount and time under its month, and the month's income. */
    @Test
    public void theStatementListsAClaim() throws Exception {
        JsonObject claim = new JsonObject();
        claim.addProperty("aicId", 3);
        assertEquals(200, ModulesBackend.post("/v2/wallet/aic/fetchNew", claim).get("code").getAsInt());
        AICListActivity statement = Robolectric.buildActivity(AICListActivity.class).setup().get();
        View list = statement.findViewById(R.id.rcy_base);
        ScreenBackend.await("the claim", () -> ScreenBackend.texts(list, R.id.tv_source).equals(List.of("系统发放")));
        assertEquals(List.of("+20AIC"), ScreenBackend.texts(list, R.id.tv_amount));
        assertTrue(ScreenBackend.texts(list, R.id.tv_time).get(0).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(List.of("本月"), ScreenBackend.texts(list, R.id.tv_month));
        assertEquals(List.of("收入20"), ScreenBackend.texts(list, R.id.tv_income));
    }

    /** The receive centre lists the AIC waiting for me and the certificates' dividend; claiming adds it to my AIC. */
    @Test
    public void theReceiveCentreClaimsWhatWaits() throws Exception {
        AcitivityFetchAICListActivity centre = Robolectric.buildActivity(AcitivityFetchAICListActivity.class).setup().get();
        View root = centre.getWindow().getDecorView();
        ScreenBackend.await("the AIC waiting", () -> ScreenBackend.texts(root, R.id.tv_type).equals(List.of("系统发放")));
        assertEquals(List.of("20AIC"), ScreenBackend.texts(root, R.id.tv_aic));
        TextView dividend = centre.findViewById(R.id.btn_fetchaic);
        ScreenBackend.await("the dividend", () -> dividend.isEnabled() && dividend.getText().toString().startsWith("6"));

        TextView mine = centre.findViewById(R.id.tv_currentaic);
        assertEquals("500", mine.getText().toString());
        ScreenBackend.views(root, R.id.tv_aic).get(0).performClick();
        ScreenBackend.await("claimed", () -> "520".equals(mine.getText().toString()));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_aic_empty).getVisibility());
        assertEquals(520, aic());
    }

    /** An AIC amount typed longer than an int holds is brought down to my AIC, as a larger one is. */
    @Test
    public void aTooLongAicAmountIsBroughtDownToMyAic() {
        ExchangeStockActivity page = Robolectric.buildActivity(ExchangeStockActivity.class).setup().get();
        TextView aic = page.findViewById(R.id.tv_aicyue);
        ScreenBackend.await("my AIC", () -> "500".equals(aic.getText().toString()));
        android.widget.EditText amount = page.findViewById(R.id.et_aic);
        amount.setText("12345678901");
        assertEquals("500", amount.getText().toString());
    }

    /** Certificates are turned into AIC at the server's proportion (1000 AIC each, as the page's rules say), and back. */
    @Test
    public void certificatesAreExchangedForAicAndBack() {
        ExchangeStockActivity page = Robolectric.buildActivity(ExchangeStockActivity.class).setup().get();
        TextView aic = page.findViewById(R.id.tv_aicyue), stock = page.findViewById(R.id.tv_stockyue);
        ScreenBackend.await("my AIC and certificate", () -> "500".equals(aic.getText().toString()) && "1".equals(stock.getText().toString()));
        page.findViewById(R.id.img_exchange_money).performClick();
        ((android.widget.EditText) page.findViewById(R.id.et_stock2aic_stock)).setText("1");
        assertEquals("1000", ((TextView) page.findViewById(R.id.tv_stock2aic_can2aic)).getText().toString());
        page.findViewById(R.id.btn_exchange).performClick();
        ScreenBackend.await("the certificate became 1000 AIC", () -> "1500".equals(aic.getText().toString()) && "0".equals(stock.getText().toString()));

        ExchangeStockActivity back = Robolectric.buildActivity(ExchangeStockActivity.class).setup().get();
        TextView aicBack = back.findViewById(R.id.tv_aicyue), stockBack = back.findViewById(R.id.tv_stockyue);
        ScreenBackend.await("my AIC", () -> "1500".equals(aicBack.getText().toString()));
        ((android.widget.EditText) back.findViewById(R.id.et_aic)).setText("1200");
        assertEquals("1", ((TextView) back.findViewById(R.id.tv_can2stock)).getText().toString());
        back.findViewById(R.id.btn_exchange).performClick();
        ScreenBackend.await("1000 AIC became a certificate", () -> "500".equals(aicBack.getText().toString()) && "1".equals(stockBack.getText().toString()));
    }
}
