package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of com.priderex.intelligence_education: opened as the app opens them in the start
 * command's window, with their data loaded, the views the code sets or taps lie inside the window with a size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ActivityScreensShowTest {
    private backend.BackendServer backend;

    @Before
    public void backend() throws Exception {
        com.priderex.intelligence_education.start.JvmHost.nativeGraphicsReady();
        backend = ScreenBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    /** Launches the screen in one step, as Android does (the backend's answers wait until it is shown). */
    private <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        synchronized (backend.store()) {
            return Robolectric.buildActivity(screen, intent).setup().get();
        }
    }

    /** Lets frames and answers come until the condition holds. */
    private static void settle(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(what, done.getAsBoolean());
    }

    /** Each view is shown, with a size, and lies (at least partly) inside the window. */
    private static void inWindow(Activity screen, int... ids) {
        for (int id : ids) {
            View v = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            assertTrue(name + " is shown", v.isShown());
            assertTrue(name + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name + " is inside the window", v.getGlobalVisibleRect(new Rect()));
        }
    }

    /** The pager's current page is laid out inside the window. */
    private static boolean pageShown(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_works);
        return pager.getChildCount() > 0 && pager.getChildAt(0).getHeight() > 0 && pager.getChildAt(0).getGlobalVisibleRect(new Rect());
    }

    /** A works list (one per page of the pager) has rows inside the window. */
    private static boolean rowsLaidOut(Activity screen) {
        for (View list : ScreenBackend.views(screen.getWindow().getDecorView(), R.id.rcy_wshare)) {
            if (((RecyclerView) list).getChildCount() > 0 && list.getGlobalVisibleRect(new Rect())) return true;
        }
        return false;
    }

    @Test
    public void theVideoPagesShowAPlayerOfSixteenByNineThenTheTabsAndTheirPages() {
        ScreenBackend.signIn("13800000002", "secret2");
        OpenCourseRollBackGSYActivity page = open(OpenCourseRollBackGSYActivity.class, new Intent().putExtra("courseId", "1"));
        settle("the intro page is laid out", () -> pageShown(page));
        View player = page.findViewById(R.id.gsy_video_player);
        assertEquals(player.getWidth() * 9 / 16, player.getHeight(), 1);
        inWindow(page, R.id.gsy_video_player, com.micknow.edu.R.id.magic_indicator, R.id.vp_works);
        assertFalse("the comment bar waits for the comments page", page.findViewById(R.id.ctl_comment).isShown());

        ((ViewPager) page.findViewById(R.id.vp_works)).setCurrentItem(1);
        settle("the comment bar", () -> page.findViewById(R.id.ctl_comment).isShown());
        inWindow(page, R.id.ctl_comment, R.id.vp_works);

        OpenCourseRollBackActivity legacy = open(OpenCourseRollBackActivity.class,
                new Intent().putExtra("courseId", "1").putExtra("openCoursechoosed", true));
        settle("the legacy intro page is laid out", () -> pageShown(legacy));
        View avvv = legacy.findViewById(R.id.avvv_main);
        assertEquals(avvv.getWidth() * 9 / 16, avvv.getHeight(), 1);
        inWindow(legacy, R.id.avvv_main, com.micknow.edu.R.id.magic_indicator, R.id.vp_works);
    }

    @Test
    public void loginNamesItsTwoWaysAndPasswordRecoveryAndSwitchesToTheCode() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("loginStatus", 0));
        settle("the login form", () -> login.findViewById(R.id.et_phone).isShown());
        inWindow(login, R.id.et_phone, R.id.ll_input_password, R.id.tv_login_code, R.id.tv_getpwd, R.id.btn_login,
                R.id.checkbox, R.id.txt_user_service, R.id.txt_privacy_agree, R.id.img_login_weixin, R.id.img_login_yunzhangben);
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tv_login_code)).getText().toString());
        assertEquals("找回密码", ((TextView) login.findViewById(R.id.tv_getpwd)).getText().toString());

        login.findViewById(R.id.tv_login_code).performClick();
        settle("the code form", () -> login.findViewById(R.id.ll_input_code).isShown());
        inWindow(login, R.id.et_vefifycode, R.id.tv_getverifycode, R.id.tv_login_password);
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.tv_login_password)).getText().toString());
        assertFalse(login.findViewById(R.id.ll_input_password).isShown());

        RegisterActivity register = open(RegisterActivity.class, new Intent());
        settle("the register form", () -> register.findViewById(R.id.btn_register).isShown());
        inWindow(register, R.id.et_phone, R.id.et_vefifycode, R.id.tv_getverifycode, R.id.et_password, R.id.et_confirmpwd,
                R.id.btn_register, R.id.checkbox, R.id.txt_user_service, R.id.txt_privacy_agree);
    }

    @Test
    public void theWorksCentreAndSomeonesPageLayOutTheirWorks() {
        ScreenBackend.signIn("13800000003", "secret3");
        ProductionCenterActivity centre = open(ProductionCenterActivity.class, new Intent().putExtra("currentType", 0));
        settle("my works are rows on the screen", () -> rowsLaidOut(centre));
        inWindow(centre, com.micknow.edu.R.id.magic_indicator, R.id.vp_works);

        PersonCenterActivity person = open(PersonCenterActivity.class, new Intent().putExtra("cusUserId", "1"));
        settle("their works are rows on the screen", () -> rowsLaidOut(person));
        inWindow(person, R.id.img_back, R.id.img_headicon, R.id.tv_nickname, R.id.tv_focus, R.id.ll_fans, R.id.tv_myfanscount,
                R.id.magic_indicator, R.id.vp_personalcenter);
    }

    @Test
    public void theSweepsScreensKeepTheirViewsInTheWindow() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        settle("the splash", () -> splash.findViewById(R.id.img_logo).isShown());
        assertEquals("no ad, no room", 0, splash.findViewById(R.id.ctl_adcontainer).getHeight());
        inWindow(splash, R.id.img_logo, R.id.tv_title1, R.id.tv_title2);

        ScreenBackend.signIn("13800000001", "secret1");
        HomeSearchActivity search = open(HomeSearchActivity.class, new Intent());
        settle("the search box", () -> search.findViewById(com.micknow.edu.R.id.et_keyword).isShown());
        inWindow(search, com.micknow.edu.R.id.fl_back, R.id.img_search, com.micknow.edu.R.id.et_keyword, R.id.fl_container);

        BalanceDetailActivity balance = open(BalanceDetailActivity.class, new Intent());
        settle("the month", () -> balance.findViewById(R.id.txt_time).isShown());
        inWindow(balance, R.id.ll_select_month, R.id.txt_time, R.id.rcy_base);

        StockListActivity stock = open(StockListActivity.class, new Intent());
        settle("the totals", () -> ((TextView) stock.findViewById(R.id.tv_aiccount)).length() > 0);
        inWindow(stock, R.id.tv_aiccount, R.id.tv_income, R.id.tv_output, R.id.tv_exchange, R.id.img_question,
                R.id.ll_date, R.id.tv_all, R.id.tv_in, R.id.tv_out, R.id.rcy_base);

        TimePickerActivity picker = open(TimePickerActivity.class, new Intent());
        settle("the wheels", () -> picker.findViewById(R.id.wheelview_year).isShown());
        inWindow(picker, R.id.ll_back, R.id.tv_complete, R.id.ll_changetype, R.id.tv_starttime, R.id.wheelview_year, R.id.wheelview_month);

        PlayFullVideoActivity preview = open(PlayFullVideoActivity.class, new Intent().putExtra("videoPath", "/sdcard/DCIM/a.mp4"));
        settle("the preview", () -> preview.findViewById(R.id.avvv_main).isShown());
        inWindow(preview, R.id.avvv_main, com.solvoto.book.R.id.img_back, R.id.img_delete);
    }
}
