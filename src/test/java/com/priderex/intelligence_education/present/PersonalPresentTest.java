package com.priderex.intelligence_education.present;

import androidx.activity.ComponentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priderex.common.bean.ProductionDetailBean;
import com.priderex.common.contact.IBaseViewT;
import com.priderex.intelligence_education.contract.PersonalContract;
import com.solvoto.ModulesBackend;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.MyfocusListBean;
import com.zalbenex.beans.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Accounts, the home page and follows, through PersonalPresent, PersonalModel and IntelligenceEduApi to the
 * backend stand-in and back to the screen's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPresentTest {
    private BackendServer server;
    private PersonalPresent present;
    private final Screen screen = new Screen();

    /** A login screen: what the presenter told it. */
    static class Screen implements PersonalContract.ILoginV5CallBack, PersonalContract.IVerifyCodeCallBack, PersonalContract.IFocusV5Back {
        String codeSent, codeRefused, failed, success;
        int codeRefusedWith, focusState = -1;
        UserBean user;
        boolean frozen, tooManyWrongPasswords;

        void clear() {
            codeSent = codeRefused = failed = success = null;
            user = null;
            frozen = tooManyWrongPasswords = false;
            focusState = -1;
        }

        boolean answered() {
            return codeSent != null || codeRefused != null || failed != null || success != null || user != null || frozen
                    || tooManyWrongPasswords || focusState != -1;
        }

        @Override public void getVerifyCodeSuccess(String msg) { codeSent = msg; }
        @Override public void getVerifyCodeFailed(int code, String msg) { codeRefusedWith = code; codeRefused = msg; }
        @Override public void LoginonSucess(Object obj) { user = (UserBean) obj; }
        @Override public void Loginonfailed(String msg) { failed = msg; }
        @Override public void LoginonAccountFrozen() { frozen = true; }
        @Override public void LoginonFailedByNum() { tooManyWrongPasswords = true; }
        @Override public void onsucess(Object obj) { success = String.valueOf(obj); }
        @Override public void onfailed(String msg) { failed = msg; }
        @Override public void focusSuccess(int fbBean, String currentId) { focusState = fbBean; }
        @Override public void focusFailed(String msg) { failed = msg; }
    }

    static class Result<T> implements IBaseViewT<T> {
        T value;
        String failed;

        @Override public void onsucess(T obj) { value = obj; }
        @Override public void onfailed(String msg) { failed = msg; }

        boolean answered() { return value != null || failed != null; }
    }

    /** The stored session outlives the test (SpUtil is one store per process): sign out. */
    @After
    public void signOut() {
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ComponentActivity activity = TestBackend.screen();
        present = new PersonalPresent(screen);
        present.setLifeCycleOwner(activity);
    }

    private void ask(Runnable call) {
        screen.clear();
        call.run();
        TestBackend.await(screen::answered);
    }

    private UserBean signIn(String phone, String password) {
        ask(() -> present.loginV5("", password, phone, "", 2, screen));
        assertNotNull(screen.failed, screen.user);
        TestBackend.keep(screen.user);
        return screen.user;
    }

    @Test
    public void verifyCodeLoginReturnsTheUserAndAToken() {
        ask(() -> present.getVerifyCodeV5("13800000002", 1, screen));
        assertNotNull(screen.codeSent);
        String code = server.store().lastCodeSentTo("13800000002");

        ask(() -> present.loginV5(code, "", "13800000002", "", 1, screen));
        assertNotNull(screen.failed, screen.user);
        assertEquals(2, screen.user.getUserId());
        assertEquals("李同学", screen.user.getNickName());
        assertFalse(screen.user.getToken().isEmpty());
    }

    @Test
    public void aWrongOrSpentCodeIsRefused() {
        ask(() -> present.getVerifyCodeV5("13800000002", 1, screen));
        String code = server.store().lastCodeSentTo("13800000002");
        String wrong = code.equals("000000") ? "111111" : "000000";

        ask(() -> present.loginV5(wrong, "", "13800000002", "", 1, screen));
        assertNull(screen.user);
        assertNotNull(screen.failed);

        ask(() -> present.loginV5(code, "", "13800000002", "", 1, screen));
        assertNotNull(screen.user);
        ask(() -> present.loginV5(code, "", "13800000002", "", 1, screen));
        assertNull("a code logs in once", screen.user);

        ask(() -> present.getVerifyCodeV5("13900000009", 1, screen));
        assertEquals("no code for a phone without an account", 10002, screen.codeRefusedWith);
    }

    @Test
    public void passwordLoginCountsWrongPasswordsAndRefusesAFrozenAccount() {
        for (int i = 1; i <= 3; i++) {
            ask(() -> present.loginV5("", "nope", "13800000001", "", 2, screen));
            assertNotNull(screen.failed);
            assertFalse(screen.tooManyWrongPasswords);
        }
        ask(() -> present.loginV5("", "nope", "13800000001", "", 2, screen));
        assertTrue(screen.tooManyWrongPasswords);

        ask(() -> present.loginV5("", "secret1", "13800000001", "", 2, screen));
        assertEquals(1, screen.user.getUserId());

        ask(() -> present.loginV5("", "secret4", "13800000004", "", 2, screen));
        assertTrue(screen.frozen);
        assertNull(screen.user);
    }

    @Test
    public void registeringTakesTheCodeSentToThatPhone() {
        ask(() -> present.getVerifyCodeV5("13800000001", 0, screen));
        assertEquals("a registered phone gets no sign-up code", 10001, screen.codeRefusedWith);

        ask(() -> present.getVerifyCodeV5("13900000009", 0, screen));
        assertNotNull(screen.codeSent);
        String code = server.store().lastCodeSentTo("13900000009");
        ask(() -> present.registerV5("13900000009", "hello123", code.equals("000000") ? "111111" : "000000"));
        assertNotNull(screen.failed);
        ask(() -> present.registerV5("13900000009", "hello123", code));
        assertNotNull(screen.failed, screen.success);

        UserBean user = signIn("13900000009", "hello123");
        assertEquals("用户0009", user.getNickName());
    }

    @Test
    public void theHomePageShowsTheItemsTheServerHolds() {
        Result<List<HomeBean.HomePageItemDetail>> functions = new Result<>();
        present.getHomePageItemDetail(2, functions);
        TestBackend.await(functions::answered);
        List<String> titles = new ArrayList<>();
        for (HomeBean.HomePageItemDetail d : functions.value) titles.add(d.getTitle());
        assertEquals(List.of("我的课程", "我的订单", "我的直播", "开播", "推荐教材", "我的订阅", "学校", "平台建设", "我的任务",
                "我的公开课", "我的微分享", "看广告", "直播管理", "作品中心", "作品投稿", "申请标识", "领取AIC", "平台公告", "平台介绍"), titles);
        assertEquals(Integer.valueOf(103), functions.value.get(2).getJumpLinkType());
    }

    @Test
    public void followingAndUnfollowingChangeWhoIFollow() {
        signIn("13800000002", "secret2");
        assertEquals(List.of("1"), following());

        ask(() -> present.focusV5("3", screen));
        assertEquals("3 does not follow 2 back", 0, screen.focusState);
        assertEquals(List.of("3", "1"), following());

        ask(() -> present.focusV5("2", screen));
        assertNotNull("nobody follows themselves", screen.failed);

        ask(() -> present.unfocusV5("3", screen));
        assertEquals(3, screen.focusState);
        assertEquals(List.of("1"), following());

        signIn("13800000001", "secret1");
        ask(() -> present.focusV5("2", screen));
        assertEquals("following 2, who follows 1 already", 0, screen.focusState);
    }

    /** Saving a work's edited details without a new video (videoState 0, its fields sent empty) keeps its video. */
    @Test
    public void editingAWorkWithoutANewVideoKeepsItsVideo() throws Exception {
        signIn("13800000003", "secret3");
        JsonObject work = ModulesBackend.post("/v1/opus/opusInfo/queryOpusByOpusId/3", new JsonObject()).getAsJsonObject("data");
        ProductionDetailBean edited = new Gson().fromJson(work, ProductionDetailBean.class);
        edited.opusName = "Python 第一课（修订）";
        Result<Object> saved = new Result<>();
        present.updateProduction(edited, saved);
        TestBackend.await(saved::answered);
        assertNull(saved.failed);

        JsonObject after = ModulesBackend.post("/v1/opus/opusInfo/queryOpusByOpusId/3", new JsonObject()).getAsJsonObject("data");
        assertEquals("Python 第一课（修订）", after.get("name").getAsString());
        for (String video : new String[]{"playUrl", "fileID", "duration", "size"}) assertEquals(work.get(video), after.get(video));
    }

    private List<String> following() {
        Result<MyfocusListBean> page = new Result<>();
        present.myFocusV5(1, 10, page);
        TestBackend.await(page::answered);
        assertNull(page.failed);
        List<String> ids = new ArrayList<>();
        for (MyfocusListBean.RecordsBean r : page.value.getRecords()) ids.add(r.getId());
        return ids;
    }
}
