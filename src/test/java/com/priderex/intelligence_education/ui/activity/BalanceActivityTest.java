package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing the balance to the bound Alipay account. Alipay's own authorisation cannot run here, so
 * the test hands the screen an auth code the way the Alipay answer does (BindingZFB).
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    private BalanceActivity screen;

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
        // the device is on a network the system has validated (the screen checks before it withdraws)
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        screen = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.txt_account_balance);
        ScreenBackend.await("the balance is shown", () -> "12.50".equals(balance.getText().toString()));
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private String withdraw(String amount) {
        ((EditText) screen.findViewById(R.id.ed_withdraw_money)).setText(amount);
        screen.findViewById(R.id.btn_withdraw).performClick();
        ScreenBackend.await("the withdrawal is answered", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aBoundAccountWithdrawsWithinTheBalance() {
        screen.BindingZFB("auth-code-1");
        TextView bind = screen.findViewById(R.id.txt_binding_zfb);
        ScreenBackend.await("the account is bound", () -> "解绑".equals(bind.getText().toString()));

        assertEquals(WithdrawSuccessActivity.class.getName(), withdraw("5"));
        BalanceActivity again = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = again.findViewById(R.id.txt_account_balance);
        ScreenBackend.await("the balance is 5 less", () -> "7.50".equals(balance.getText().toString()));

        // this month's statement lists the withdrawal, going out and in progress
        BalanceDetailActivity details = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        android.view.View rows = details.getWindow().getDecorView();
        ScreenBackend.await("the withdrawal is listed", () -> ScreenBackend.texts(rows, R.id.txt_rewardType).equals(java.util.List.of("余额提现")));
        assertEquals(java.util.List.of("提现中"), ScreenBackend.texts(rows, R.id.txt_cashOutState));
        assertEquals(java.util.List.of("-5.00"), ScreenBackend.texts(rows, R.id.txt_cashOut));
    }

    @Test
    public void moreThanTheBalanceEndsOnTheFailurePage() {
        screen.BindingZFB("auth-code-1");
        TextView bind = screen.findViewById(R.id.txt_binding_zfb);
        ScreenBackend.await("the account is bound", () -> "解绑".equals(bind.getText().toString()));
        ((EditText) screen.findViewById(R.id.ed_withdraw_money)).setText("100");
        screen.findViewById(R.id.btn_withdraw).performClick();
        ScreenBackend.await("the withdrawal is answered", () -> shadowOf(screen).peekNextStartedActivity() != null);
        android.content.Intent failed = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawFailActivity.class.getName(), failed.getComponent().getClassName());
        // the failure page tells why
        WithdrawFailActivity page = Robolectric.buildActivity(WithdrawFailActivity.class, failed).setup().get();
        assertEquals("余额不足", ((TextView) page.findViewById(R.id.txt_fail_reason)).getText().toString());
    }
}
