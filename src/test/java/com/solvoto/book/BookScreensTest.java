package com.solvoto.book;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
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

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;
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
        MissionBean mission = new Gson().fromJson("{\"isbn\":\"9787000000028\",\"bookName\":\"少年文学选\",\"countdownTime\":7200}", MissionBean.class);
        assertEquals("教材完善", title(open(MissionOptActivity.class, new Intent().putExtra("missionBean", mission))));
        assertEquals("我的任务", title(open(MyMissionsActivity.class, null)));
        assertEquals("任务详情", title(open(MissionDetailActivity.class, new Intent().putExtra("isbn", "9787000000028"))));
        Intent book = new Intent().putExtra("bookID", "1").putExtra("name", "初中数学精讲").putExtra("category", "教辅")
                .putExtra("author", "王某").putExtra("publishing", "教育出版社").putExtra("publishTime", "2020-1")
                .putExtra("intro", "覆盖初中全部知识点").putExtra("catalog", "第一章");
        assertEquals("举报内容", title(open(ReportMainActivity.class, new Intent(book).putExtra("data", 0))));
        open(ReportBookNameActivity.class, book);
        open(ReportBookAuthorPressActivity.class, book);
        open(ReportBookDetailActivity.class, book);
        open(ReportBookCatalogueActivity.class, book);
    }

    /** B10: the book page shows its more button, whose report entry opens the report screen on the book. */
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
        MissionBean mission = new Gson().fromJson("{\"isbn\":\"9787000000028\",\"bookName\":\"少年文学选\",\"countdownTime\":7200}", MissionBean.class);
        MissionOptActivity opt = open(MissionOptActivity.class, new Intent().putExtra("missionBean", mission));
        assertEquals(View.GONE, opt.findViewById(com.micknow.edu.R.id.img_seal).getVisibility());
        assertEquals(View.GONE, opt.findViewById(com.micknow.edu.R.id.img_seal_2).getVisibility());
    }
}
