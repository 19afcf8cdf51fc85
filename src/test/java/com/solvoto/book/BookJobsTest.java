package com.solvoto.book;

import androidx.lifecycle.LiveData;

import com.solvoto.ModulesBackend;
import com.solvoto.book.bean.ResultReportBean;
import com.solvoto.book.present.BooksRecPresent;
import com.solvoto.book.vm.BookDetailsViewModel;
import com.solvoto.book.vm.BookHomeTypeViewModel;
import com.solvoto.book.vm.MyMissionsViewModel;
import com.solvoto.book.vm.PlatformBuildViewModel;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.book.CheckAutorityBean;
import com.zalbenex.beans.book.RecordBokBeanV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The textbook jobs through the book module's ViewModels and BooksRecPresent against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
    }

    private static <T> ResponseBean<T> answer(LiveData<ResponseBean<T>> liveData) {
        ModulesBackend.await(() -> liveData.getValue() != null);
        return liveData.getValue();
    }

    /** A category tab lists the books of the search; the first unfiltered page is kept for the next start. */
    @Test
    public void browsingTheLibraryListsBooksAndCachesTheFirstPage() {
        BookHomeTypeViewModel vm = new BookHomeTypeViewModel();
        vm.refreshData();
        ResponseBean<com.zalbenex.beans.book.BokListBeanV2> page = answer(vm.getBookRes());
        assertEquals(200, page.getCode());
        assertFalse(page.getData().getRecords().isEmpty());
        assertEquals(page.getData().getRecords().size(), vm.getRecordBokCache(2).size());
    }

    /** A book's details load; subscribing marks it subscribed on the next load. */
    @Test
    public void aBooksDetailsShowItsSubscription() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        BookDetailsViewModel vm = new BookDetailsViewModel();
        vm.getBokDetails("1");
        RecordBokBeanV2 book = answer(vm.getR()).getData();
        assertEquals("初中数学精讲", book.getName());
        assertEquals("9787000000018", book.getIsbn());

        vm.getR().setValue(null);
        vm.getBokDetails("2");
        assertEquals(Integer.valueOf(0), answer(vm.getR()).getData().getUserSubscribed());
        vm.subBok("2");
        assertEquals(200, answer(vm.getSubR()).getCode());
        vm.getR().setValue(null);
        vm.getBokDetails("2");
        assertEquals(Integer.valueOf(1), answer(vm.getR()).getData().getUserSubscribed());
    }

    /** A comment on a book is listed first among its comments. */
    @Test
    public void aCommentOnABookIsListed() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        BookDetailsViewModel vm = new BookDetailsViewModel();
        vm.addComment("0", "1", "例题很多");
        assertEquals(200, answer(vm.getCommentR()).getCode());
        vm.getComments("1", 1, 10);
        assertEquals("例题很多", answer(vm.getCommentsR()).getData().getRecords().get(0).content);
    }

    /** The anchors who teach a book come with its details, with their lives on it; a booked course is none yet. */
    @Test
    public void aBooksAnchorsAreListed() {
        BookDetailsViewModel vm = new BookDetailsViewModel();
        vm.getBokDetails("3");
        ResponseBean<java.util.List<com.zalbenex.beans.kotlin.RecordAnchor>> anchors = answer(vm.getAnchorListR());
        assertEquals(200, anchors.getCode());
        assertEquals(3, anchors.getData().get(0).getUserId());
        assertEquals(1, anchors.getData().get(0).getLiveVideoCount());

        BookDetailsViewModel booked = new BookDetailsViewModel();
        booked.getBokDetails("1");
        assertTrue(answer(booked.getAnchorListR()).getData().isEmpty());
    }

    /** Opening a course on a book needs real-name or teacher status. */
    @Test
    public void openingACourseNeedsTheRight() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        BookDetailsViewModel vm = new BookDetailsViewModel();
        vm.verifyCreateRightV2("1");
        assertTrue(answer(vm.getVerifyR()).getCode() != 200);

        ModulesBackend.signIn("13800000001", "secret1");
        BookDetailsViewModel teacher = new BookDetailsViewModel();
        teacher.verifyCreateRightV2("1");
        assertEquals(200, answer(teacher.getVerifyR()).getCode());
    }

    /**
     * Recommending is for badge holders only; they learn their daily allowance. The home page gets the book
     * service from ARouter and asks it before opening the recommend page.
     */
    @Test
    public void recommendingIsGatedByTheAuthorityCheck() throws Exception {
        com.solvoto.book.present.IBooksRecPresent service =
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.solvoto.book.present.IBooksRecPresent.class);
        assertTrue(service instanceof BooksRecPresent);
        ModulesBackend.signIn("13800000002", "secret2");
        ResponseBean<CheckAutorityBean> refused = ModulesBackend.call(c -> service.checkAuthority(c));
        assertEquals(10040, refused.getCode());

        ModulesBackend.signIn("13800000001", "secret1");
        ResponseBean<CheckAutorityBean> allowed = ModulesBackend.call(c -> service.checkAuthority(c));
        assertEquals(200, allowed.getCode());
        assertEquals(3, allowed.getData().getMaxRecommend());
    }

    /** Completing a book's information is for badge holders; the check hands over the task, then it is committed. */
    @Test
    public void completingABookIsGatedAndCommitted() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        BookDetailsViewModel refused = new BookDetailsViewModel();
        refused.optVerify("9787000000025");
        assertEquals(10040, answer(refused.getOptVerifyR()).getCode());

        ModulesBackend.signIn("13800000001", "secret1");
        BookDetailsViewModel vm = new BookDetailsViewModel();
        vm.optVerify("9787000000025");
        ResponseBean<Object> task = answer(vm.getOptVerifyR());
        assertEquals(200, task.getCode());
        com.zalbenex.beans.book.MissionBean mission = new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(task.getData()), com.zalbenex.beans.book.MissionBean.class);
        assertEquals(7200, mission.getCountdownTime());
        assertEquals("文学", mission.getClassify());

        com.solvoto.book.vm.MissionOptViewModel opt = new com.solvoto.book.vm.MissionOptViewModel();
        opt.setIsbn("9787000000025");
        opt.setContent("收录当代少年文学名篇");
        opt.commitOpt();
        ModulesBackend.await(() -> opt.getCommitResut().getValue() != null);
        assertEquals(200, opt.getCommitResut().getValue().getCode());
    }

    /** My missions are listed by their kind with their reward, and one opens by its book's ISBN. */
    @Test
    public void myMissionsAreListed() throws Exception {
        ModulesBackend.signIn("13800000001", "secret1");
        MyMissionsViewModel vm = new MyMissionsViewModel();
        vm.getMissionsList(1, 10, 0);
        com.zalbenex.beans.book.MissionBean first = answer(vm.getMissionsR()).getData().getRecords().get(0);
        assertEquals("少年文学选", first.getBookName());
        // the row's 预计可奖励, under the tab of its kind (a recommend mission) only
        assertEquals(20, first.getPredictAic());
        vm.getMissionsR().setValue(null);
        vm.getMissionsList(1, 10, 1);
        assertTrue(answer(vm.getMissionsR()).getData().getRecords().isEmpty());
        vm.getMissionDetail(first.getIsbn());
        assertEquals(first.getIsbn(), answer(vm.getMissionR()).getData().getIsbn());
    }

    /** A report is accepted once and then shows in my report records. */
    @Test
    public void aReportShowsInMyRecords() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        ResponseBean<Object> report = ModulesBackend.call(c -> new BooksRecPresent().submitReport("1",
                "{\"name\":\"初中数学精讲（第二版）\",\"category\":1}", "3", "2", c));
        assertEquals(200, report.getCode());

        PlatformBuildViewModel records = new PlatformBuildViewModel();
        records.getReportList(1, 10);
        ResultReportBean mine = answer(records.getReportR()).getData();
        assertEquals(1, mine.getRecords().size());
        // 举报教材 and 处理状态 as the record's row shows them
        assertEquals("初中数学精讲", mine.getRecords().get(0).getContent());
        assertEquals(10, mine.getRecords().get(0).getStatus());
    }

    /** A part of a book under report is closed to reports (bit 1<<model of the answer), the others stay open. */
    @Test
    public void aReportedPartOfABookIsClosed() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        ModulesBackend.call(c -> new BooksRecPresent().submitReport("1", "{\"name\":\"初中数学\"}", "3", "2", c));
        BookDetailsViewModel vm = new BookDetailsViewModel();
        vm.getModel(1);
        assertEquals(8, ((Number) answer(vm.getModel()).getData()).intValue());
    }
}
