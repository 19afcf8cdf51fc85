package com.solvoto.book;

import android.content.Intent;

import com.solvoto.ModulesBackend;
import com.solvoto.book.ui.activity.BokDeatailsDBriefInfoActivity;
import com.solvoto.book.ui.activity.BookEditeMenu2DirectoryActivity;
import com.solvoto.book.ui.activity.BookEditeRuleActivity;
import com.solvoto.book.ui.activity.CommitSuccessActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendSucActivity;
import com.solvoto.book.ui.activity.PlatformBuildActivity;
import com.solvoto.book.ui.activity.ReportRuleActivity;
import com.solvoto.book.ui.activity.TitlePageIntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;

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
    }
}
