package com.priderex.intelligence_education.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.http.CheckFeedBack;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.activity.SuggestionsActivity;
import com.priderex.intelligence_education.ui.dialog.FeedBackDialog;
import com.priderex.intelligence_education.ui.dialog.NoticeDialog;
import com.priderex.intelligence_education.ui.dialog.InvitationDialog;
import com.zalbenex.beans.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parts of the main screen that the first commit had apart from their screen: the profile kept after
 * MainActivity's refresh (PersonalViewCallback), the notice of replies to my feedback (FeedBackDialog), the
 * invitation notice (CheckInvitation).
 */
@RunWith(RobolectricTestRunner.class)
public class MainHandOnsTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        CheckFeedBack.getInstance().resetShow(RuntimeEnvironment.getApplication());
        UserInfoManager.getIns().logout();
    }

    @Test
    public void theMainScreenKeepsTheProfileTheServerHolds() {
        UserBean me = MainTabsBackend.signIn("13800000001", "secret1");
        me.setNickName("旧昵称");
        UserInfoManager.getIns().putUserInfo(new Gson().toJson(me));

        Robolectric.buildActivity(MainActivity.class).setup();
        MainTabsBackend.await("the refreshed profile is kept", () -> "王老师".equals(UserInfoManager.getIns().getUserInfo().getNickName()));
    }

    /** The notice the server holds for this device shows at start, and closes once its countdown is over. */
    @Test
    public void theStartUpNoticeIsShown() {
        // notices wait while an update is offered; no update dialog is up in a new process (an earlier test's may be)
        com.priderex.intelligence_education.http.CheckUpdate.getInstance().setDialogIsShowIng(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        MainTabsBackend.await("the notice", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        String text = ((TextView) notice.findViewById(R.id.tv_tips_content)).getText().toString();
        assertTrue(text, text.contains("系统维护通知") && text.contains("本周六凌晨维护"));
        View ok = notice.findViewById(R.id.btn_i_know);
        MainTabsBackend.await("the countdown", ok::isClickable);
        ok.performClick();
        assertTrue(!notice.isShowing());
    }

    @Test
    public void repliesToMyFeedbackAreToldOnTheMinePageAndLeadToMyFeedback() {
        // the seed: the platform has answered one of 张主播's complaints
        MainTabsBackend.signIn("13800000003", "secret3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(4).select();

        MainTabsBackend.await("the replies notice", () -> ShadowDialog.getLatestDialog() instanceof FeedBackDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.tv_tips_content)).getText().toString().contains("1条"));
        assertTrue(CheckFeedBack.getInstance().isShow());

        notice.findViewById(R.id.btn_check_now).performClick();
        assertEquals(SuggestionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!notice.isShowing());
    }

    /** At the start of the main screen, a signed-in user nobody has invited is asked to fill in an invitation code. */
    @Test
    public void theInvitationNoticeAsksForACode() {
        MainTabsBackend.signIn("13800000002", "secret2");
        Robolectric.buildActivity(MainActivity.class).setup();
        MainTabsBackend.await("the invitation notice", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof InvitationDialog));
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof InvitationDialog).findFirst().get();
        assertEquals("欢迎您，尊敬的学者", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The credits notice that follows the start-up notices, after the notice check is answered with this body. */
    private static void creditsNoticeAfter(String body) throws Exception {
        com.zalbenex.beans.UserBean me = MainTabsBackend.signIn("13800000001", "secret1");
        com.priderex.common.Utils.SpUtil.Companion.getIns().putContent("sp_credits_notice_" + me.getUserId(), "");
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notice/check", exchange -> {
            byte[] answer = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String host = System.getProperty("edu.api.host");
        try {
            android.app.Activity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
            System.setProperty("edu.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
            new com.priderex.intelligence_education.http.CheckNotice().checkNotice(activity);
            System.setProperty("edu.api.host", host);
            MainTabsBackend.await("the credits notice", () -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d instanceof com.priderex.intelligence_education.ui.dialog.CourseCreditsDialog && d.isShowing()));
        } finally {
            System.setProperty("edu.api.host", host);
            server.stop(0);
        }
    }

    @Test
    public void aNoticeCheckAnsweredWithAnErrorPageGoesOnToTheCreditsNotice() throws Exception {
        creditsNoticeAfter("<html><body>502 Bad Gateway</body></html>");
    }

    @Test
    public void aNoticeCheckAnsweredWithoutDataGoesOnToTheCreditsNotice() throws Exception {
        creditsNoticeAfter("{\"code\":200,\"msg\":\"success\"}");
    }
}
