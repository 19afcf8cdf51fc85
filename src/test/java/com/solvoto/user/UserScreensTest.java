package com.solvoto.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.priderex.intelligence_education.ui.activity.ModifyPwdActivity;
import com.solvoto.ModulesBackend;
import com.solvoto.user.activity.ChangeNewPhoneActivity;
import com.solvoto.user.activity.ChangePhoneActivity;
import com.solvoto.user.activity.GrowthValueActivity;
import com.solvoto.user.activity.MyMedalActivity;
import com.solvoto.user.activity.MyScoreActivity;
import com.solvoto.user.activity.MyScoreListActivity;
import com.solvoto.user.activity.RealNameActivity;
import com.solvoto.user.activity.RedeemActivity;
import com.solvoto.user.activity.SignInActivity;
import com.solvoto.user.activity.UnsubscribeAccountActivity;
import com.solvoto.user.activity.UserManageActivity;
import com.solvoto.user.activity.VerifyAccountActivity;
import com.zalbenex.beans.MyScoreListItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user module's screens open as their callers start them (none passes extras), signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
        ModulesBackend.signIn("13800000001", "secret1");
    }

    @After
    public void tearDown() {
        com.solvoto.ScreenOpener.closeAll();
    }

    @Test
    public void screensOpenWithTheirCallersExtras() {
        open(MyScoreActivity.class, null);
        assertEquals("记分历史记录", title(open(MyScoreListActivity.class, null)));
        open(RedeemActivity.class, null);
        assertEquals("账号管理", title(open(UserManageActivity.class, null)));
        assertEquals("修改手机号", title(open(ChangePhoneActivity.class, null)));
        assertEquals("新手机号", title(open(ChangeNewPhoneActivity.class, null)));
        assertEquals("注销申请", title(open(UnsubscribeAccountActivity.class, null)));
        assertEquals("验证身份", title(open(VerifyAccountActivity.class, null)));
        open(RealNameActivity.class, null);
        open(SignInActivity.class, null);
    }

    /** A new number takes the code its SMS brings, which the change hands to the server to check. */
    @Test
    public void aNewNumberTakesTheCodeOfItsSms() throws Exception {
        ChangeNewPhoneActivity page = open(ChangeNewPhoneActivity.class, null);
        ((EditText) page.findViewById(com.micknow.edu.R.id.et_phone)).setText("13900000009");
        page.findViewById(com.micknow.edu.R.id.tv_getverifycode).performClick();
        ModulesBackend.await(() -> !page.findViewById(com.micknow.edu.R.id.tv_getverifycode).isEnabled());
        ((EditText) page.findViewById(com.micknow.edu.R.id.et_code)).setText(ModulesBackend.server.store().lastCodeSentTo("13900000009"));
        page.findViewById(com.micknow.edu.R.id.btn_next).performClick();
        ModulesBackend.await(page::isFinishing);
        assertEquals("13900000009", ModulesBackend.signIn("13900000009", "secret1").get("phoneNumber").getAsString());
    }

    /** Change password from account management opens the app's change-password screen. */
    @Test
    public void accountManagementChangesThePassword() {
        open(UserManageActivity.class, null).findViewById(com.micknow.edu.R.id.ll_change_password).performClick();
        ModulesBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ModifyPwdActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** My penalty score, over the critical value since the report that took it there. */
    @Test
    public void myScoreIsShown() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        MyScoreActivity page = open(MyScoreActivity.class, null);
        TextView score = page.findViewById(com.micknow.edu.R.id.tv_myscore);
        ModulesBackend.await(() -> score.getText().length() > 0);
        assertEquals("8", score.getText().toString());
        assertTrue(((TextView) page.findViewById(com.micknow.edu.R.id.tv_myscore_status)).getText().toString().endsWith("天超过8分,请尽快赎回"));
    }

    /** My score's history, newest change first. */
    @Test
    public void myScoreHistoryIsListed() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        MyScoreListActivity page = open(MyScoreListActivity.class, null);
        ModulesBackend.await(() -> page.getViewModel().getData().size() == 2);
        assertEquals("推荐的教材内容简介不符", ((MyScoreListItemBean) page.getViewModel().getData().get(0)).getReason());
        assertEquals("8", ((TextView) page.findViewById(com.micknow.edu.R.id.tv_score_count)).getText().toString());
    }

    /** The AIC I hold, the points it redeems, the AIC a number of points needs, and redeeming them. */
    @Test
    public void redeemShowsWhatPointsCost() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        RedeemActivity page = open(RedeemActivity.class, new Intent().putExtra("score", 8));
        EditText amount = page.findViewById(com.micknow.edu.R.id.et_aic);
        ModulesBackend.await(() -> amount.getHint() != null && amount.getHint().length() > 0);
        assertEquals("剩余AIC 120", ((TextView) page.findViewById(com.micknow.edu.R.id.tv_remain_score)).getText().toString());
        assertEquals("可赎回记分:2", amount.getHint().toString());
        amount.setText("1");
        assertEquals("50", ((TextView) page.findViewById(com.micknow.edu.R.id.tv_needaic)).getText().toString());
        page.findViewById(com.micknow.edu.R.id.btn_confirm).performClick();
        TextView current = page.findViewById(com.micknow.edu.R.id.tv_current_score);
        ModulesBackend.await(() -> current.getText().toString().equals("当前记分:7"));
        assertEquals("剩余AIC 70", ((TextView) page.findViewById(com.micknow.edu.R.id.tv_remain_score)).getText().toString());
    }

    /** Redeeming: the button waits for a number of points to be typed. */
    @Test
    public void redeemWaitsForAnAmount() {
        RedeemActivity page = open(RedeemActivity.class, null);
        assertFalse(page.findViewById(com.micknow.edu.R.id.btn_confirm).isEnabled());
    }

    /** Another user's medals, as their profile passes them: the summary names what they hold. */
    @Test
    public void someonesMedalsAreSummed() {
        String medals = "{\"primary\":{\"name\":\"初级\",\"count\":3},\"middle\":{\"name\":\"中级\",\"count\":2},"
                + "\"senior\":{\"name\":\"高级\",\"count\":0}}";
        MyMedalActivity page = open(MyMedalActivity.class, new Intent().putExtra("isMyMedal", false).putExtra("medalinfo", medals));
        assertEquals("Ta的勋章", title(page));
        assertEquals("Ta当前拥有:中级x2,初级勋章x3", page.getViewBinding().tvMedalAmount.getText().toString());
    }

    /** The growth page shows the level the mine page passes and starts on that level's equities. */
    @Test
    public void theGrowthPageStartsOnMyLevel() {
        GrowthValueActivity page = open(GrowthValueActivity.class,
                new Intent().putExtra("UserGrowthValueBean", "{\"levelName\":\"V2\",\"subName\":\"进阶学员\"}"));
        assertEquals("V2", page.getViewBinding().txtUserLevel.getText().toString());
        assertEquals("进阶学员", page.getViewBinding().txtUserLevelItem.getText().toString());
        assertEquals(1, page.getViewBinding().viewPage.getCurrentItem());
    }
}
