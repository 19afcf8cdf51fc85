package com.solvoto.book;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priderex.intelligence_education.ui.activity.MySubActivity;
import com.solvoto.ModulesBackend;
import com.solvoto.book.ui.activity.BokDetailActivity;
import com.solvoto.book.ui.activity.BookTestActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendFailActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendSecondStepActivity;
import com.solvoto.book.ui.activity.MissionDetailActivity;
import com.solvoto.book.ui.activity.MissionOptActivity;
import com.solvoto.book.ui.activity.MyMissionsActivity;
import com.solvoto.book.ui.activity.ReportBookAuthorPressActivity;
import com.solvoto.book.ui.activity.ReportBookCatalogueActivity;
import com.solvoto.book.ui.activity.ReportBookDetailActivity;
import com.solvoto.book.ui.activity.ReportBookNameActivity;
import com.solvoto.book.ui.activity.ReportMainActivity;
import com.zalbenex.beans.book.MissionBean;
import com.solvoto.book.ui.activity.BokDeatailsDBriefInfoActivity;
import com.solvoto.book.ui.activity.BookEditeMenu2DirectoryActivity;
import com.solvoto.book.ui.activity.BookEditeRuleActivity;
import com.solvoto.book.ui.activity.CommitSuccessActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendSucActivity;
import com.solvoto.book.ui.activity.PlatformBuildActivity;
import com.solvoto.book.ui.activity.ReportRuleActivity;
import com.solvoto.book.ui.activity.TitlePageIntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The book module's screens open with the extras their callers pass, signed in as the callers require.
 */
@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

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
        assertEquals("内容简介", title(open(BokDeatailsDBriefInfoActivity.class,
                new Intent().putExtra("breifinfo", "覆盖初中全部知识点").putExtra("type", 0))));
        open(BookEditeMenu2DirectoryActivity.class, new Intent().putExtra("content", "第一章").putExtra("type", 2));
        open(BookEditeRuleActivity.class, null);
        assertEquals("提交成功", title(open(CommitSuccessActivity.class, null)));
        open(GoBooksRecmmendSucActivity.class, new Intent().putExtra("msg", "推荐成功，等待审核"));
        assertEquals("平台共建", title(open(PlatformBuildActivity.class, null)));
        open(ReportRuleActivity.class, null);
        open(TitlePageIntroActivity.class, null);
        assertEquals("教材详情", title(open(BokDetailActivity.class, new Intent().putExtra("bokId", "1"))));
        assertEquals("教材推荐", title(open(GoBooksRecmmendActivity.class, new Intent().putExtra("MountCanRecPerDay", 3))));
        open(GoBooksRecmmendSecondStepActivity.class, new Intent().putExtra("contentAic", 5).putExtra("directoryAic", 5)
                .putExtra("authorAic", 3).putExtra("bookName", "高中物理").putExtra("isbn", "9787000000035")
                .putExtra("titlePage", "1").putExtra("classify", "1").putExtra("cover", "2,3"));
        open(GoBooksRecmmendFailActivity.class, new Intent().putExtra("errorCode", "10041").putExtra("type", 0));
        open(BookTestActivity.class, null);
        MissionBean mission = new Gson().fromJson("{\"isbn\":\"9787000000025\",\"bookName\":\"少年文学选\",\"countdownTime\":7200}", MissionBean.class);
        assertEquals("教材完善", title(open(MissionOptActivity.class, new Intent().putExtra("missionBean", mission))));
        assertEquals("我的任务", title(open(MyMissionsActivity.class, null)));
        assertEquals("任务详情", title(open(MissionDetailActivity.class, new Intent().putExtra("isbn", "9787000000025"))));
        Intent book = new Intent().putExtra("bookID", "1").putExtra("name", "初中数学精讲").putExtra("category", "教辅")
                .putExtra("author", "王某").putExtra("publishing", "教育出版社").putExtra("publishTime", "2020-1")
                .putExtra("intro", "覆盖初中全部知识点").putExtra("catalog", "第一章");
        assertEquals("举报内容", title(open(ReportMainActivity.class, new Intent(book).putExtra("data", 0))));
        open(ReportBookNameActivity.class, book);
        open(ReportBookAuthorPressActivity.class, book);
        open(ReportBookDetailActivity.class, book);
        open(ReportBookCatalogueActivity.class, book);
    }

    /** The book page shows its more button, whose report entry opens the report screen on the book. */
    @Test
    public void aBooksMoreButtonLeadsToItsReport() {
        BokDetailActivity page = open(BokDetailActivity.class, new Intent().putExtra("bokId", "1"));
        View more = page.findViewById(com.micknow.edu.R.id.ll_more_operation);
        assertEquals(View.VISIBLE, more.getVisibility());
        TextView name = page.findViewById(com.micknow.edu.R.id.tv_bookname);
        ModulesBackend.await(() -> "初中数学精讲".equals(name.getText().toString()));

        more.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.micknow.edu.R.id.tv_more_report).performClick();
        ModulesBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportMainActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("bookID"));
    }

    /** Report tapped before the book's detail has come (an unknown book's never comes) leaves the page open. */
    @Test
    public void aReportBeforeTheDetailLeavesThePageOpen() {
        BokDetailActivity page = open(BokDetailActivity.class, new Intent().putExtra("bokId", "999"));
        page.findViewById(com.micknow.edu.R.id.ll_more_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.micknow.edu.R.id.tv_more_report).performClick();
        assertTrue(!page.isFinishing() && shadowOf(page).peekNextStartedActivity() == null);
    }

    /** The book page's second tab is its comments, with the bar to write one in place of the book's to-do button. */
    @Test
    public void aBooksSecondTabIsItsComments() {
        BokDetailActivity page = open(BokDetailActivity.class, new Intent().putExtra("bokId", "1"));
        TextView name = page.findViewById(com.micknow.edu.R.id.tv_bookname);
        ModulesBackend.await(() -> "初中数学精讲".equals(name.getText().toString()));

        ((androidx.viewpager.widget.ViewPager) page.findViewById(com.micknow.edu.R.id.vp_bokdetail)).setCurrentItem(1);
        assertEquals(View.GONE, page.findViewById(com.micknow.edu.R.id.fl_opt).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(com.micknow.edu.R.id.ll_comment).getVisibility());
    }

    /**
     * A recommendation or completion shows a seal only once one is uploaded (tapping a seal opens it) and the
     * recommendation's commit only after the ISBN check passes.
     */
    @Test
    public void sealSlotsWaitForAnUpload() {
        GoBooksRecmmendActivity recommend = open(GoBooksRecmmendActivity.class, new Intent().putExtra("MountCanRecPerDay", 3));
        assertEquals(View.GONE, recommend.findViewById(com.micknow.edu.R.id.img_seal).getVisibility());
        assertEquals(View.GONE, recommend.findViewById(com.micknow.edu.R.id.img_seal_2).getVisibility());
        assertEquals(View.GONE, recommend.findViewById(com.micknow.edu.R.id.ctl_commit).getVisibility());
        MissionBean mission = new Gson().fromJson("{\"isbn\":\"9787000000025\",\"bookName\":\"少年文学选\",\"countdownTime\":7200}", MissionBean.class);
        MissionOptActivity opt = open(MissionOptActivity.class, new Intent().putExtra("missionBean", mission));
        assertEquals(View.GONE, opt.findViewById(com.micknow.edu.R.id.img_seal).getVisibility());
        assertEquals(View.GONE, opt.findViewById(com.micknow.edu.R.id.img_seal_2).getVisibility());
    }

    /** Lets the clock run while waiting, as the phone's does (lists lay out, timers tick). */
    private static void settle(java.util.function.BooleanSupplier done) {
        ModulesBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** A subscribed book that is on the shelf opens from my subscriptions. */
    @Test
    public void aSubscribedBookOpensFromMySubscriptions() throws Exception {
        // the app's own screen: its models are pointed at the stand-in as the screens' tests point them
        com.priderex.intelligence_education.ui.activity.ScreenBackend.start();
        ModulesBackend.signIn("13800000002", "secret2");
        MySubActivity mine = open(MySubActivity.class, new Intent());
        RecyclerView list = mine.findViewById(com.micknow.edu.R.id.rcy_base);
        settle(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(com.micknow.edu.R.id.tv_bookname) != null);
        assertEquals("初中数学精讲", ((TextView) list.getChildAt(0).findViewById(com.micknow.edu.R.id.tv_bookname)).getText().toString());

        list.getChildAt(0).performClick();
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BokDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("bokId"));
    }

    /** A book's catalogue is there to read, and its cover opens the gallery of its cover and title page, served by the backend. */
    @Test
    public void aBooksCatalogueAndCoversShow() throws Exception {
        BokDetailActivity page = open(BokDetailActivity.class, new Intent().putExtra("bokId", "1"));
        TextView catalogue = page.findViewById(com.micknow.edu.R.id.tv_directory_text_flag);
        settle(() -> "去查看".equals(catalogue.getText().toString()));

        page.findViewById(com.micknow.edu.R.id.img_bookseal).performClick();
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(com.priderex.common.baseview.activity.SealDisplayActivity.class.getName(), gallery.getComponent().getClassName());
        java.util.List<String> pictures = gallery.getStringArrayListExtra("imgPathArr");
        assertEquals(2, pictures.size());
        for (String picture : pictures)
            assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(picture).openConnection()).getResponseCode());
    }

    /** A book's anchor opens his lives on it, the course on air marked 直播中 (his booked ones are not listed). */
    @Test
    public void aBooksAnchorShowsHisLiveOnIt() {
        BokDetailActivity page = open(BokDetailActivity.class, new Intent().putExtra("bokId", "3"));
        RecyclerView anchors = page.findViewById(com.micknow.edu.R.id.rcv_opencourse);
        settle(() -> anchors.getChildCount() == 1);
        anchors.getChildAt(0).performClick();
        RecyclerView lives = ShadowDialog.getLatestDialog().findViewById(com.micknow.edu.R.id.rcy_base);
        settle(() -> lives.getChildCount() == 1);
        TextView mark = lives.getChildAt(0).findViewById(com.micknow.edu.R.id.tv_live_status);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals("直播中", mark.getText().toString());
    }

    /**
     * The ISBN check sends a book the platform has to its page (501); a new one is reserved for the recommender,
     * with the time left to finish it, while others are told it is being recommended (502); the second step commits it.
     */
    @Test
    public void aRecommendationIsCheckedReservedAndCommitted() throws Exception {
        GoBooksRecmmendActivity recommend = open(GoBooksRecmmendActivity.class, new Intent().putExtra("MountCanRecPerDay", 3));
        EditText name = recommend.findViewById(com.micknow.edu.R.id.et_bookname), isbn = recommend.findViewById(com.micknow.edu.R.id.et_isbn);
        name.setText("初中数学精讲");
        isbn.setText("9787000000018");
        recommend.findViewById(com.micknow.edu.R.id.btn_checkbook).performClick();
        Dialog[] exists = new Dialog[1];
        settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView tips = d.isShowing() ? d.findViewById(com.priderex.common.R.id.tv_tips_content) : null;
                if (tips != null && tips.getText().toString().contains("ISBN已存在")) exists[0] = d;
            }
            return exists[0] != null;
        });
        exists[0].dismiss();

        name.setText("高中物理");
        isbn.setText("9787000000032");
        Thread.sleep(600); // the check button drops a second tap within 0.5 s (of the wall clock)
        recommend.findViewById(com.micknow.edu.R.id.btn_checkbook).performClick();
        settle(() -> recommend.findViewById(com.micknow.edu.R.id.ctl_commit).getVisibility() == View.VISIBLE);
        TextView left = recommend.findViewById(com.micknow.edu.R.id.tv_reminder);
        settle(() -> left.getText().toString().matches("距结束(120:00|119:5\\d)"));

        JsonObject check = new JsonObject();
        check.addProperty("isbn", "9787000000032");
        check.addProperty("bookName", "高中物理");
        ModulesBackend.signIn("13800000003", "secret3");
        assertEquals(502, ModulesBackend.post("/v2/book/app/recommend/bookTest", check).get("code").getAsInt());

        ModulesBackend.signIn("13800000001", "secret1");
        GoBooksRecmmendSecondStepActivity second = open(GoBooksRecmmendSecondStepActivity.class, new Intent()
                .putExtra("bookName", "高中物理").putExtra("isbn", "9787000000032").putExtra("classify", "1")
                .putExtra("titlePage", "1").putExtra("cover", "2").putExtra("authorAic", 10).putExtra("contentAic", 10)
                .putExtra("directoryAic", 10));
        ((EditText) second.findViewById(com.micknow.edu.R.id.et_author)).setText("赵某");
        ((EditText) second.findViewById(com.micknow.edu.R.id.et_publisher)).setText("科学出版社");
        ((TextView) second.findViewById(com.micknow.edu.R.id.tv_publishtime)).setText("2020-9");
        second.findViewById(com.micknow.edu.R.id.img_rule).performClick();
        second.findViewById(com.micknow.edu.R.id.ctl_commit).performClick();
        settle(second::isFinishing);
        assertEquals(GoBooksRecmmendSucActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
