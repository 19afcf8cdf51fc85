package com.solvoto.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvoto.video.activity.CasherActivity;
import com.solvoto.video.activity.GaoCourseVideoPlayActivity;
import com.solvoto.ModulesBackend;
import com.solvoto.video.vm.GaoCommentListFragmentVM;
import com.solvoto.video.vm.GaoCoursePlayerVM;
import com.solvoto.video.vm.GoCourseListFragmentVM;
import com.solvoto.video.vm.MyOrdersViewModel;
import com.zalbenex.beans.gaocourbeans.GaoCourseListBean;
import com.zalbenex.beans.gaocourbeans.GaoSingleCourseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoto.ScreenOpener.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The paid-course jobs through the video module's ViewModels against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
        ModulesBackend.signIn("13800000002", "secret2");
    }

    private static GaoSingleCourseBean lesson(GoCourseListFragmentVM vm, String hourId) {
        vm.getR_QUERY().setValue(null);
        vm.queryForPay(hourId);
        ModulesBackend.await(() -> vm.getR_QUERY().getValue() != null);
        return new Gson().fromJson(new Gson().toJson(vm.getR_QUERY().getValue().getData()), GaoSingleCourseBean.class);
    }

    @After
    public void tearDown() {
        com.solvoto.ScreenOpener.closeAll();
    }

    /** The course's lesson list carries each lesson's price and free flag (1 free, 0 locked, 2 playable). */
    @Test
    public void theLessonListShowsWhatIsFree() {
        GoCourseListFragmentVM vm = new GoCourseListFragmentVM();
        vm.getGaoCourseList();
        ModulesBackend.await(() -> vm.getR().getValue() != null);
        GaoCourseListBean list = vm.getR().getValue().getData();
        assertEquals(3, list.getRecords().size());
        assertEquals(1, list.getRecords().get(0).getFree());
        assertEquals(0, list.getRecords().get(1).getFree());
        assertEquals(19.9, list.getRecords().get(1).getAmount(), 0.001);
    }

    /** The course package page (from the home page, with no id) shows the package and its price in yuan. */
    @Test
    public void theCoursePackagePageShowsThePackage() {
        com.solvoto.video.activity.GaoCourseDetailsActivity page = open(com.solvoto.video.activity.GaoCourseDetailsActivity.class, null);
        TextView name = page.findViewById(com.micknow.edu.R.id.tv_course_name);
        ModulesBackend.await(() -> "高中物理专题".equals(name.getText().toString()));
        assertEquals("王老师", ((TextView) page.findViewById(com.micknow.edu.R.id.tv_author)).getText().toString());
    }

    /** Ordering a paid lesson gives an order, but until it is paid the lesson stays locked, without its video. */
    @Test
    public void aPaidLessonStaysLockedUntilPaid() {
        GoCourseListFragmentVM list = new GoCourseListFragmentVM();
        GaoSingleCourseBean before = lesson(list, "2");
        assertEquals(0, before.getFree());
        assertNull(before.getUrl());

        GaoCoursePlayerVM player = new GaoCoursePlayerVM();
        player.createOrder(2, 0);
        ModulesBackend.await(() -> player.getRCreateOrder().getValue() != null);
        assertEquals(200, player.getRCreateOrder().getValue().getCode());

        GaoSingleCourseBean after = lesson(list, "2");
        assertEquals(0, after.getFree());
        assertNull(after.getUrl());
    }

    /**
     * On the player: a paid lesson opens behind the buy overlay with its price; buying makes an order and
     * goes to the cashier, while the lesson stays behind the overlay.
     */
    @Test
    public void thePlayerKeepsAPaidLessonBehindTheBuyButton() {
        GaoCourseVideoPlayActivity player = open(GaoCourseVideoPlayActivity.class,
                new Intent().putExtra("courseId", "1").putExtra("fromType", 1).putExtra("videoId", 2));
        TextView buy = player.findViewById(com.micknow.edu.R.id.tv_free_watch);
        ModulesBackend.await(() -> buy.getText().toString().startsWith("立即购买"));
        assertEquals("立即购买 19.9元", buy.getText().toString());
        View overlay = player.findViewById(com.micknow.edu.R.id.fl_filter);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        buy.performClick();
        GaoCoursePlayerVM vm = new androidx.lifecycle.ViewModelProvider(player,
                new com.solvoto.video.factory.VideoVMFactory()).get(GaoCoursePlayerVM.class);
        ModulesBackend.await(() -> vm.getRCreateOrder().getValue() != null);
        assertEquals(200, vm.getRCreateOrder().getValue().getCode());
        ModulesBackend.await(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent next = shadowOf(player).peekNextStartedActivity();
        assertEquals(CasherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    /** On the course player: the box activity is asked for, and a lesson with the box starts today's box clock. */
    @Test
    public void thePlayerStartsTheTreasureBoxClock() {
        open(GaoCourseVideoPlayActivity.class, new Intent().putExtra("courseId", "1").putExtra("fromType", 1).putExtra("videoId", 1));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ModulesBackend.await(() -> today.equals(com.priderex.common.Utils.SpUtil.Companion.getIns().getContent("box_aic_current_time")));
    }

    /** A comment on a lesson is listed among its comments. */
    @Test
    public void aCommentOnALessonIsListed() {
        GaoCoursePlayerVM player = new GaoCoursePlayerVM();
        player.setVideoId("1");
        player.setMsgContent("听懂了");
        player.addComment();
        ModulesBackend.await(() -> player.getR().getValue() != null);
        assertEquals(200, player.getR().getValue().getCode());

        GaoCommentListFragmentVM comments = new GaoCommentListFragmentVM();
        comments.setVideoId("1");
        comments.refresData();
        ModulesBackend.await(() -> comments.getR().getValue() != null);
        assertEquals(200, comments.getR().getValue().getCode());
        assertTrue(new Gson().toJson(comments.getR().getValue().getData()).contains("听懂了"));
    }

    /** An order that was never paid does not make the course mine. */
    @Test
    public void anUnpaidOrderIsNotOneOfMyCourses() {
        GaoCoursePlayerVM player = new GaoCoursePlayerVM();
        player.createOrder(2, 0);
        ModulesBackend.await(() -> player.getRCreateOrder().getValue() != null);

        com.solvoto.video.vm.MyCoursesViewModel mine = new com.solvoto.video.vm.MyCoursesViewModel();
        mine.getMyCoursesList(true);
        ModulesBackend.await(() -> mine.getR().getValue() != null);
        assertEquals(200, mine.getR().getValue().getCode());
        assertTrue(mine.getR().getValue().getData().getRecords().isEmpty());
    }

    /** Watching a free lesson from the player records it, and it is one of my lessons. */
    @Test
    public void aFreeLessonWatchedIsOneOfMyLessons() {
        GaoCourseVideoPlayActivity player = open(GaoCourseVideoPlayActivity.class,
                new Intent().putExtra("courseId", "1").putExtra("fromType", 1).putExtra("videoId", 1));
        TextView watch = player.findViewById(com.micknow.edu.R.id.tv_free_watch);
        // once the lesson list is in, the free lesson is the one chosen
        androidx.recyclerview.widget.RecyclerView lessons = player.findViewById(com.micknow.edu.R.id.rcv);
        ModulesBackend.await(() -> lessons.getAdapter().getItemCount() == 3 && "免费观看".equals(watch.getText().toString()));
        watch.performClick();

        com.solvoto.video.vm.MyCoursesViewModel mine = new com.solvoto.video.vm.MyCoursesViewModel();
        ModulesBackend.await(() -> {
            mine.getR().setValue(null);
            mine.getMyCoursesList(true);
            ModulesBackend.await(() -> mine.getR().getValue() != null);
            return !mine.getR().getValue().getData().getRecords().isEmpty();
        });
        assertEquals("力学导论", mine.getR().getValue().getData().getRecords().get(0).getHourTitle());
    }

    /** The medals a user earned from courses. */
    @Test
    public void theMedalsEarnedAreRead() throws Exception {
        ModulesBackend.signIn("13800000001", "secret1");
        GoCourseListFragmentVM vm = new GoCourseListFragmentVM();
        vm.getMedalInfo("1");
        ModulesBackend.await(() -> vm.getR_QUERY_MEDALINFO().getValue() != null);
        assertEquals(200, vm.getR_QUERY_MEDALINFO().getValue().getCode());
        com.zalbenex.beans.MedalBean medals = new Gson().fromJson(new Gson().toJson(vm.getR_QUERY_MEDALINFO().getValue().getData()),
                com.zalbenex.beans.MedalBean.class);
        assertEquals(2, medals.getPrimary().getCount());
        assertEquals(0, medals.getMiddle().getCount());
    }

    /** My orders list the lesson order just made. */
    @Test
    public void myOrdersListTheOrderMade() {
        GaoCoursePlayerVM player = new GaoCoursePlayerVM();
        player.createOrder(2, 0);
        ModulesBackend.await(() -> player.getRCreateOrder().getValue() != null);

        MyOrdersViewModel orders = new MyOrdersViewModel();
        orders.getMyorders(true);
        ModulesBackend.await(() -> orders.getR().getValue() != null);
        assertEquals(200, orders.getR().getValue().getCode());
        assertEquals(1, orders.getR().getValue().getData().getRecords().size());
        com.zalbenex.beans.MyOrdersItemBean order = orders.getR().getValue().getData().getRecords().get(0);
        assertEquals("in yuan, as the lessons", 19.9, order.getAmount(), 0.001);
        assertEquals("高中物理专题", order.getCourseName());
        assertEquals("牛顿定律", order.getHourName());
    }
}
