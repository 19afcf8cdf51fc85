package com.solvoto.user;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.priderex.common.Utils.UserInfoManager;
import com.solvoto.ModulesBackend;
import com.solvoto.user.bean.SignInBean;
import com.solvoto.user.vm.MyScoreViewModel;
import com.solvoto.user.vm.RedeemViewModel;
import com.zalbenex.beans.MyScoreStatus;
import com.zalbenex.beans.RedeemRuleAllBean;
import com.zalbenex.beans.ResponseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs through the user module's ViewModels (MyScoreViewModel, RedeemViewModel) against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
    }

    private static <T> ResponseBean<T> answer(LiveData<ResponseBean<T>> liveData) {
        ModulesBackend.await(() -> liveData.getValue() != null);
        ResponseBean<T> value = liveData.getValue();
        ((androidx.lifecycle.MutableLiveData<ResponseBean<T>>) liveData).setValue(null);
        return value;
    }

    /** The week's rewards are read, today is signed once, and the record then says signed. */
    @Test
    public void signingInCountsOncePerDay() throws Exception {
        ModulesBackend.signIn("13800000003", "secret3");
        MyScoreViewModel vm = new MyScoreViewModel();
        vm.getSevenScore();
        assertEquals(10, answer(vm.getR_SevenDay()).getData().get(7).getAic());
        vm.searchSignInRecord();
        assertFalse(answer(vm.getR_SignInYN()).getData().getSignYN());
        vm.UserSignIn();
        assertEquals(200, answer(vm.getR_SignIn()).getCode());
        vm.UserSignIn();
        assertEquals(10059, answer(vm.getR_SignIn()).getCode());
        vm.searchSignInRecord();
        SignInBean record = answer(vm.getR_SignInYN()).getData();
        assertTrue(record.getSignYN());
        assertEquals(Integer.valueOf(1), record.getSignDays());
    }

    /** My penalty score and its threshold; redeeming points costs AIC at the rule's price. */
    @Test
    public void penaltyPointsAreRedeemedWithAic() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        MyScoreViewModel score = new MyScoreViewModel();
        score.getScoreStatus();
        MyScoreStatus status = answer(score.getR()).getData();
        assertEquals(8, status.getScore());
        assertEquals(6, status.getCritical());

        RedeemViewModel redeem = new RedeemViewModel();
        redeem.getRedeemRule();
        RedeemRuleAllBean rule = answer(redeem.getR()).getData();
        assertEquals(120, rule.AIC);
        assertEquals(50, rule.RULE.get(0).VALUE);
        redeem.commitRedeem(100, 2);
        assertEquals(200, answer(redeem.getR_REDEEM()).getCode());
        score.getScoreStatus();
        assertEquals(6, answer(score.getR()).getData().getScore());
    }

    /** Real-name verification needs a well-formed ID number. */
    @Test
    public void realNameVerificationChecksTheIdNumber() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        MyScoreViewModel vm = new MyScoreViewModel();
        vm.RealNameAuth("12345", "13800000002", "李同学");
        assertEquals(400, answer(vm.getR_RealNameAuth()).getCode());
        vm.RealNameAuth("110101200001011234", "13800000002", "李同学");
        assertEquals(200, answer(vm.getR_RealNameAuth()).getCode());
    }

    /** Unbinding WeChat is answered and the account no longer shows it bound. */
    @Test
    public void weChatIsUnbound() throws Exception {
        ModulesBackend.signIn("13800000001", "secret1");
        MyScoreViewModel vm = new MyScoreViewModel();
        vm.CancelBindIng(0);
        assertEquals(200, answer(vm.getR_Cancel_Binding()).getCode());
        JsonObject me = ModulesBackend.post("/v5/user/userInfo/getUserInfo", new JsonObject()).getAsJsonObject("data");
        assertEquals(0, me.get("isBindWx").getAsInt());
    }

    /**
     * The phone number changes only with the code sent to the new number, which its SMS brings and the change
     * checks.
     */
    @Test
    public void thePhoneNumberChangesWithTheCodeSentToIt() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        MyScoreViewModel vm = new MyScoreViewModel();
        vm.checkUserByPhone(2, "13900000009");
        assertEquals(200, answer(vm.getR_code()).getCode());
        String code = ModulesBackend.server.store().lastCodeSentTo("13900000009");
        vm.updatePhone("000000".equals(code) ? "111111" : "000000", "13800000002", "13900000009");
        assertTrue(answer(vm.getR_update_phone()).getCode() != 200);
        vm.updatePhone(code, "13800000002", "13900000009");
        assertEquals(200, answer(vm.getR_update_phone()).getCode());
    }

    /** Closing the account needs the code sent to the account's own phone. */
    @Test
    public void closingTheAccountNeedsItsPhonesCode() throws Exception {
        ModulesBackend.signIn("13800000003", "secret3");
        MyScoreViewModel vm = new MyScoreViewModel();
        vm.checkUserByPhone(2, "13800000003");
        String code = answer(vm.getR_code()).getData();
        assertEquals(ModulesBackend.server.store().lastCodeSentTo("13800000003"), code);
        vm.cancelAccount2(code, "13800000003");
        assertEquals(200, answer(vm.getR_cancelAccount()).getCode());
        JsonObject login = new JsonObject();
        login.addProperty("phoneNumber", "13800000003");
        login.addProperty("passWord", "secret3");
        login.addProperty("type", 2);
        assertTrue(ModulesBackend.post("/v5/user/login/login", login).get("code").getAsInt() != 200);
        UserInfoManager.getIns().logout();
    }
}
