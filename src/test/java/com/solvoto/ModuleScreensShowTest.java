package com.solvoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.micknow.edu.R;
import com.priderex.intelligence_education.ui.activity.MessageActivity;
import com.solvoto.book.ui.activity.BokDetailActivity;
import com.solvoto.school.activity.SchoolsMoreActivity;
import com.solvoto.user.activity.RedeemActivity;
import com.solvoto.user.activity.UserManageActivity;
import com.solvoto.video.activity.GaoCourseDetailsActivity;
import com.solvoto.video.activity.GaoCourseVideoPlayActivity;
import com.telnevel.message.vm.MainVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.solvoto.ScreenOpener.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feature modules' screens show what they load, in the start command's window: each view the code fills or
 * taps has a size and lies inside the window, and lists, pagers and players get their share of the height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ModuleScreensShowTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
        ModulesBackend.signIn("13800000001", "secret1");
    }

    @After
    public void tearDown() {
        ScreenOpener.closeAll();
    }

    private static void laidOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void assertShown(View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            Rect r = new Rect();
            assertTrue(name + " is not on screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r));
        }
    }

    private static View firstRow(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        ModulesBackend.await(() -> list.getChildCount() > 0);
        laidOut();
        return list.getChildAt(0);
    }

    /** A book's details, its tab over the pager, the content page's rows and the anchors who teach it. */
    @Test
    public void aBookShowsItsDetailsAndContentPage() {
        Activity book = open(BokDetailActivity.class, new Intent().putExtra("bokId", "3"));
        ModulesBackend.await(() -> ((TextView) book.findViewById(R.id.tv_bookname)).length() > 0);
        View anchor = firstRow(book, R.id.rcv_opencourse);
        assertShown(book.getWindow().getDecorView(), R.id.img_bookseal, R.id.tv_bookname, R.id.tv_isbn, R.id.tv_subscribe_mount,
                R.id.ll_sub, R.id.magic_indicator, R.id.vp_bokdetail, R.id.tv_author, R.id.ll_briefinfo, R.id.ll_menu,
                R.id.ll_createopencourse, R.id.btn_opt);
        assertShown(anchor, R.id.tv_nickname);
    }

    /** The course package lists its lessons in the pager; the lesson player is a 16:9 frame above its own pager. */
    @Test
    public void coursePagesGiveTheirPagersAndPlayerTheirHeight() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        Activity course = open(GaoCourseDetailsActivity.class, null);
        View lesson = firstRow(course, R.id.rcv);
        assertShown(course.getWindow().getDecorView(), R.id.img_back, R.id.img_top, R.id.indicator, R.id.vp, R.id.tv_buy_credits);
        assertShown(lesson, R.id.tv_title, R.id.tv_time_people_count);

        Activity player = open(GaoCourseVideoPlayActivity.class, new Intent().putExtra("courseId", "1").putExtra("fromType", 1).putExtra("videoId", 2));
        ModulesBackend.await(() -> ((TextView) player.findViewById(R.id.tv_free_watch)).getText().toString().startsWith("立即购买"));
        laidOut();
        View frame = player.findViewById(R.id.avvv_main);
        assertEquals(frame.getWidth() * 9 / 16, frame.getHeight(), 2);
        assertShown(player.getWindow().getDecorView(), R.id.avvv_main, R.id.tv_free_watch, R.id.img_back_gray, R.id.magic_indicator, R.id.vp);
    }

    /** Redeeming points and managing the account: the form, its rates and the account's rows are on screen. */
    @Test
    public void userScreensShowTheirFormsAndRows() {
        Activity redeem = open(RedeemActivity.class, null);
        laidOut();
        assertShown(redeem.getWindow().getDecorView(), R.id.ll_back, R.id.tv_current_score, R.id.et_aic, R.id.tv_aic_allin,
                R.id.tv_needaic, R.id.btn_confirm);
        Activity account = open(UserManageActivity.class, null);
        laidOut();
        assertShown(account.getWindow().getDecorView(), R.id.ll_user_phone, R.id.tv_phone, R.id.ll_change_password,
                R.id.ll_binding_wx, R.id.img_binding_wx_status, R.id.ll_binding_yun);
    }

    /** Finding a school: back, the search box and the popular regions below it. */
    @Test
    public void schoolSearchShowsItsBoxAndRegions() {
        Activity more = open(SchoolsMoreActivity.class, null);
        View region = firstRow(more, R.id.rcy_city_hot);
        assertShown(more.getWindow().getDecorView(), R.id.fl_back, R.id.et_keyword, R.id.fl_container, R.id.tv_location);
        assertShown(region, R.id.tv_provincename);
    }

    /** The message centre: four tiles, each with its name, and its count once the centre has one. */
    @Test
    public void theMessageCentreShowsFourTilesWithCounts() {
        Activity centre = open(MessageActivity.class, null);
        MainVM vm = new ViewModelProvider((androidx.fragment.app.FragmentActivity) centre).get(MainVM.class);
        // the counts the page asked the backend for come first, so they don't replace these
        ModulesBackend.await(() -> vm.getR_UnReadArray().getValue() != null);
        vm.getR_UnReadList().setValue(new ArrayList<>(Arrays.asList(2, 1, 0, 0)));
        laidOut();
        assertShown(centre.getWindow().getDecorView(), R.id.tv_clearallmsg, R.id.rcy);
        for (int tile : new int[]{R.id.mti_praise, R.id.mti_comment, R.id.mti_live, R.id.mti_plat}) {
            assertShown(centre.findViewById(tile), R.id.img_icon, R.id.tv_name);
        }
        ViewGroup praise = centre.findViewById(R.id.mti_praise);
        assertShown(praise, R.id.tv_num);
        assertEquals("2", ((TextView) praise.findViewById(R.id.tv_num)).getText().toString());
    }
}
