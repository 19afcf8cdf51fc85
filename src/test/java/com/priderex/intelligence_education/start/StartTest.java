package com.priderex.intelligence_education.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.tabs.TabLayout;
import com.micknow.edu.R;
import com.priderex.common.DuanJu.DuanJuFragment;
import com.priderex.common.Utils.DownLoaderNewManager;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.baseview.activity.ClipImageActivity;
import com.priderex.common.ui.TipsWithHtmlDialog;
import com.priderex.intelligence_education.ui.activity.AnchorListSortActivity;
import com.priderex.intelligence_education.ui.activity.AuthenActivity;
import com.priderex.intelligence_education.ui.activity.BalanceActivity;
import com.priderex.intelligence_education.ui.activity.CreateCatalogActivity;
import com.priderex.intelligence_education.ui.activity.CreateExpandActivity;
import com.priderex.intelligence_education.ui.activity.GuideActivity;
import com.priderex.intelligence_education.ui.activity.HomeSearchActivity;
import com.priderex.intelligence_education.ui.activity.LoginActivity;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.activity.MyInfoActivity;
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity;
import com.priderex.intelligence_education.ui.activity.PlayFullVideoActivity;
import com.priderex.intelligence_education.ui.activity.ReleaseVideoActivity;
import com.priderex.intelligence_education.ui.activity.ScreenBackend;
import com.priderex.intelligence_education.ui.activity.SettingActivity;
import com.priderex.intelligence_education.ui.activity.SplashActivity;
import com.priderex.intelligence_education.ui.activity.VideoPlayerActivity;
import com.priderex.intelligence_education.ui.activity.WithdrawFailActivity;
import com.priderex.intelligence_education.ui.activity.WithdrawSuccessActivity;
import com.priderex.intelligence_education.ui.activity.WorldCupActivity;
import com.priderex.intelligence_education.ui.dialog.UpdateDialog;
import com.solvoto.book.ui.activity.CommitSuccessActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendSecondStepActivity;
import com.solvoto.book.ui.activity.PlatformBuildActivity;
import com.solvoto.book.ui.activity.ReportBookAuthorPressActivity;
import com.solvoto.school.activity.SchoolsMoreActivity;
import com.solvoto.setting.QAContactActivity;
import com.solvoto.video.activity.GaoCourseVideoPlayActivity;
import com.solvoto.video.activity.MyOrdersActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as the start command plays it, the router the app's screens open each other through, and what the
 * host does for the jobs beyond it: results handed back, a single-top login, typing, permissions and settings pages,
 * the gallery, a popup, the media store, another app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartTest {
    private final Host host = new Host();

    @Before
    public void backend() throws Exception {
        Host.backend();
        UserInfoManager.getIns().logout();
    }

    @Test
    public void firstRunAsksForConsentAndRefusingEndsTheApp() throws Exception {
        assertTrue(host.launch(null) instanceof SplashActivity);
        host.settle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsWithHtmlDialog);
        assertTrue(host.texts().contains("服务协议和隐私政策"));

        host.tap("不同意");
        assertEquals(Integer.valueOf(0), host.exitStatus);
        assertTrue(SpUtil.Companion.getIns().getBoolContent("firstCheckPrivacy", true));
    }

    /**
     * Agreeing starts the SDKs and opens the guide; past it the main screen has five tabs, whose pages show what the
     * backend holds (the drama page is the drama SDK's, the publish tab no page).
     */
    @Test
    public void agreeingOpensTheGuideThenMainWithItsTabs() throws Exception {
        host.launch(null);
        host.settle(500);
        host.tap("同意");
        assertTrue(host.settle(1000) instanceof GuideActivity);
        assertFalse(SpUtil.Companion.getIns().getBoolContent("firstCheckPrivacy", true));
        assertTrue(TTAdSdk.isInitSuccess());

        host.tap("跳过");
        MainActivity main = (MainActivity) host.settle(3000);
        TabLayout tabs = main.findViewById(R.id.tab_home);
        assertEquals(5, tabs.getTabCount());
        // the backend's series lie below the function grid: a person scrolls to them
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rcy_main)).scrollBy(0, 800);
        host.settle(500);
        assertTrue(host.texts().containsAll(Arrays.asList("初中数学", "方程")));
        tabs.getTabAt(1).select();
        host.settle(2000);
        assertTrue(host.texts().containsAll(Arrays.asList("视频", "直播", "预约", "Python 第一课")));
        tabs.getTabAt(3).select();
        host.settle(1000);
        assertTrue(shown(main) instanceof DuanJuFragment);
        tabs.getTabAt(4).select();
        host.settle(2000);
        assertTrue(host.texts().containsAll(Arrays.asList("我的服务", "创作者中心", "未登录")));
        assertTrue(host.top() instanceof MainActivity);
        assertFalse("the installed release is the latest: no update is offered", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof UpdateDialog && d.isShowing()));
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aLaterRunGoesToMain() throws Exception {
        host.launch(null);
        host.settle(500);
        host.tap("同意");
        host.settle(500);
        host.tap("跳过");
        host.settle(1000);

        assertTrue(host.launch(null) instanceof SplashActivity);
        assertFalse("no consent is asked again", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof TipsWithHtmlDialog && d.isShowing()));
        assertTrue(host.settle(4000) instanceof MainActivity);
    }

    /**
     * With ads switched on (as the backend's config leaves them) a later run loads the splash ad, whose "no fill" is
     * reported with the device's ANDROID_ID (SplashActivity reads it into a non-null String), then goes to main.
     */
    @Test
    public void aRunWithAdsOnGoesThroughTheSplashAd() throws Exception {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", false);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
        SpUtil.Companion.getIns().putBoolContent("SP_216", true);
        SpUtil.Companion.getIns().putAdFlgIntContent(1);
        SpUtil.Companion.getIns().putAdFlgIntContent_1(1);
        host.launch(null);
        assertTrue(host.settle(6000) instanceof MainActivity);
    }

    /** The home page's search box opens the search screen through ARouter's generated tables. */
    @Test
    public void theSearchBoxOpensSearchThroughTheRouter() throws Exception {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", false);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
        host.launch(null);
        assertTrue(host.settle(4000) instanceof MainActivity);
        host.tap("ll_search");
        assertTrue(host.settle(1000) instanceof HomeSearchActivity);
        // the key typed and sent with the keyboard's search key
        host.type("et_keyword", "方程");
        host.tap(Host.ENTER);
        host.settle(2000);
        assertTrue(host.texts().contains("一元一次方程"));
    }

    /** A tap on the home banner reaches its shown page, as a finger does (each page asks a signed-out user to sign in). */
    @Test
    public void aTapOnTheHomeBannerOpensItsPage() throws Exception {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", false);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
        host.launch(null);
        assertTrue(host.settle(4000) instanceof MainActivity);
        host.tap("banner_home");
        assertTrue(host.settle(1000) instanceof LoginActivity);
    }

    /** A swipe up the home list brings its anchor block, whose 更多 opens the sorted anchor list. */
    @Test
    public void aSwipeUpTheHomeReachesTheAnchorBlock() throws Exception {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", false);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
        host.launch(null);
        assertTrue(host.settle(4000) instanceof MainActivity);
        // the seed's start-up notice, once per device, is put away first
        if (host.texts().contains("我知道了")) host.tap("我知道了");
        host.tap(Host.SWIPE);
        host.settle(500);
        host.tap("tv_more_anchor");
        assertTrue(host.settle(1000) instanceof AnchorListSortActivity);
    }

    /**
     * The local video is picked from the device's gallery, and the publishing screen shows it; its preview
     * plays it for the length its file holds.
     */
    @Test
    public void aVideoIsPickedFromTheGalleryToPublish() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        Activity release = host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class));
        host.settle(500);
        host.tap("ll_select_local_video");
        assertSame(release, host.settle(1000));
        assertTrue(release.findViewById(R.id.rtl_video_thumbnail).isShown());
        host.tap("img_play_production");
        assertTrue(host.settle(1000) instanceof PlayFullVideoActivity);
        assertEquals("00:12", ((TextView) host.top().findViewById(com.priderex.common.R.id.tv_totaltime)).getText().toString());
    }

    /**
     * A work plays the backend's file of it for the length its header gives, its catalogue entry (at 30 s) seeks
     * there, and it plays to its end.
     */
    @Test
    public void aWorkPlaysSeeksToItsCatalogueEntryAndEnds() throws Exception {
        ScreenBackend.signIn("13800000002", "secret2");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), OpenCourseRollBackGSYActivity.class)
                .putExtra("courseId", "1"));
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.matches("00:0[1-9] / 00:36")));
        host.tap("目录(1)");
        // the pager scrolls to the catalogue page with the frames that follow, as many as a loaded machine takes
        host.settleUntilShown("00:30");
        host.tap("00:30");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.matches("00:3[0-5] / 00:36")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(host.texts().toString(), host.texts().contains("00:36 / 00:36"));
    }

    /**
     * A work's owner adds a catalogue entry from its video page at a time picked on the player's bar (its cover the
     * player's frame; not without a title), and the page lists it with its time.
     */
    @Test
    public void aWorksOwnerAddsACatalogueEntryThatItsPageLists() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), OpenCourseRollBackGSYActivity.class)
                .putExtra("courseId", "2"));
        host.settle(2000);
        host.tap("目录(0)");
        host.settleUntilShown("创建目录");
        host.tap("创建目录");
        assertTrue(host.settle(2000) instanceof CreateCatalogActivity);
        host.tap("vv_works");
        host.tap("vv_progress", 0.5f);
        host.tap("发布");
        host.settle(500);
        assertTrue(host.toasts.contains("目录标题不能为空"));
        host.type("et_catalog_title", "消元的思路");
        host.tap("发布");
        assertTrue(host.settle(3000) instanceof OpenCourseRollBackGSYActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("目录(1)", "00:21", "消元的思路")));
    }

    /** The catalogue's time picker offers every hour, minute and second of a video, whatever the time of day. */
    @Test
    public void theCatalogueTimePickerOffersTheWholeDay() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), CreateCatalogActivity.class)
                .putExtra("courseId", "2").putExtra("compile", false).putExtra("isSeries", 0));
        host.settle(1000);
        host.tap("txt_select_time");
        host.settle(500);
        List<Integer> counts = new ArrayList<>();
        for (View root : host.roots()) wheels(root, counts);
        assertEquals(Arrays.asList(24, 60, 60), counts);
    }

    private static void wheels(View v, List<Integer> counts) {
        if (v instanceof com.contrarywind.view.WheelView && v.isShown()) {
            counts.add(((com.contrarywind.view.WheelView) v).getAdapter().getItemsCount());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), counts);
        }
    }

    /**
     * A user expands another's open work from its video page with the gallery's video (its cover the video's
     * frame); the expand is saved and linked to the work, and the page lists it.
     */
    @Test
    public void anExpandOfAnothersWorkIsCreatedAndItsPageListsIt() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), OpenCourseRollBackGSYActivity.class)
                .putExtra("courseId", "3"));
        host.settle(2000);
        host.tap("拓展内容(0)");
        host.settleUntilShown("创建拓展");
        host.tap("创建拓展");
        CreateExpandActivity expand = (CreateExpandActivity) host.settle(2000);
        host.tap("ll_select_local_video");
        host.settle(2000);
        assertNotEquals(-1, expand.getVideoCoverCloudId());
        host.type("et_production_title", "变量的练习");
        host.tap("ll_select_tips");
        host.settle(500);
        host.tap("#编程");
        host.tap("确定");
        host.tap("原创");
        host.tap("checkbox");
        host.tap("发布");
        assertTrue(host.settle(3000) instanceof OpenCourseRollBackGSYActivity);
        assertTrue(host.toasts.contains("创建拓展成功"));
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("拓展内容(1)", "变量的练习")));
    }

    /** Labels picked first (their loader shown and closed), the video's frame uploaded as the cover leaves no loader. */
    @Test
    public void theExpandsCoverUploadedAfterItsLabelsLeavesNoLoader() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        CreateExpandActivity expand = (CreateExpandActivity) host.launch(new Intent()
                .setClass(RuntimeEnvironment.getApplication(), CreateExpandActivity.class).putExtra("courseId", "3"));
        host.settle(1000);
        host.tap("ll_select_tips");
        host.settle(500);
        host.tap("#编程");
        host.tap("确定");
        host.tap("ll_select_local_video");
        host.settle(2000);
        assertNotEquals(-1, expand.getVideoCoverCloudId());
        assertFalse(host.texts().toString(), host.texts().contains("加载中…"));
    }

    /** The free lesson plays in the lesson player for the length its file holds, its time going on. */
    @Test
    public void theFreeLessonPlays() throws Exception {
        ScreenBackend.signIn("13800000002", "secret2");
        Activity player = host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), GaoCourseVideoPlayActivity.class)
                .putExtra("courseId", "1").putExtra("fromType", 1).putExtra("videoId", 1));
        host.settle(1000);
        host.tap("免费观看");
        host.settle(3000);
        assertEquals("01:00", ((TextView) player.findViewById(com.priderex.common.R.id.tv_totaltime)).getText().toString());
        assertTrue(((TextView) player.findViewById(com.priderex.common.R.id.tv_currenttime)).getText().toString().matches("00:0[1-9]"));
    }

    /**
     * The home's video link plays in Android's VideoView for the length its file holds, shown by its controls when
     * the video is touched; one to nothing can't.
     */
    @Test
    public void theHomesVideoLinkPlaysAndABrokenOneCant() throws Exception {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", false);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
        host.launch(null);
        assertTrue(host.settle(4000) instanceof MainActivity);
        if (host.texts().contains("我知道了")) host.tap("我知道了");
        host.tap("平台介绍");
        Activity player = host.settle(1000);
        assertTrue(player instanceof VideoPlayerActivity);
        VideoView video = player.findViewById(R.id.vv_video);
        assertTrue(video.isPlaying());
        assertEquals(15_000, video.getDuration());
        // once the controls shown at its start have gone (3 s), a finger on the video, which takes no click, shows them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        host.tap("vv_video");
        host.settle(1000);
        assertTrue(host.texts().toString(), host.texts().contains("00:15"));

        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("videolink", System.getProperty("edu.api.host") + "/videos/none.mp4"));
        host.settle(1000);
        assertTrue(host.texts().toString(), host.texts().contains("Can't play this video."));
    }

    /** The player's share icon, tapped by its description, opens the share sheet. */
    @Test
    public void theVideoPagesShareIconOpensTheShareSheet() throws Exception {
        ScreenBackend.signIn("13800000002", "secret2");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), OpenCourseRollBackGSYActivity.class)
                .putExtra("courseId", "1"));
        host.settle(2000);
        host.tap("分享");
        host.settle(500);
        assertTrue(host.texts().containsAll(Arrays.asList("微信好友", "朋友圈")));
    }

    /**
     * The report screen's "[平台共建]" link goes through ARouter's generated tables to the platform page; its list
     * needs a session, so the backend's 401 sends a signed-out user on to the login screen.
     */
    @Test
    public void aRouterLinkOpensItsActivity() throws Exception {
        CommitSuccessActivity report = (CommitSuccessActivity) host.launch(
                new Intent().setClass(RuntimeEnvironment.getApplication(), CommitSuccessActivity.class));
        TextView link = report.findViewById(R.id.txt_platform_build);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(link);
        assertTrue(host.settle(1000) instanceof LoginActivity);
        assertTrue(host.started().get(1) instanceof PlatformBuildActivity);
        assertTrue(report.isFinishing());
    }

    /**
     * A link carrying {"type":1,"resulturl":..} asks a signed-out user to sign in (the login screen started for a
     * result), then authorises with the user's token once the login hands its result back.
     */
    @Test
    public void anAuthorisationLinkGoesThroughLogin() throws Exception {
        String resultUrl = "https://partner.example/auth?x=1";
        String query = URLEncoder.encode("{\"type\":1,\"resulturl\":\"" + resultUrl + "\"}", "UTF-8");
        Activity splash = host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("com.micknow.edu://auth?" + query)));
        assertTrue(splash instanceof SplashActivity);
        Activity login = host.settle(500);
        assertTrue(login instanceof LoginActivity);
        assertEquals(111, login.getIntent().getIntExtra("loginStatus", 0));

        signIn();
        Activity authen = host.settle(1000);
        assertTrue(authen instanceof AuthenActivity);
        assertEquals(resultUrl, authen.getIntent().getStringExtra("linkRrl"));
        assertTrue(splash.isFinishing());
    }

    /** A link whose query is plain key=value text, not the JSON the splash reads, closes the splash. */
    @Test
    public void aLinkWithAPlainQueryClosesTheSplash() throws Exception {
        Activity splash = host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("com.micknow.edu://auth?type=1")));
        assertTrue(splash.isFinishing());
    }

    /** A signed-in user's link authorises once: authorising ends the visit, the authorisation is not asked again. */
    @Test
    public void aSignedInUsersAuthorisationLinkAuthorisesOnce() throws Exception {
        String query = URLEncoder.encode("{\"type\":1,\"resulturl\":\"https://partner.example/auth?x=1\"}", "UTF-8");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.micknow.edu://auth?" + query));
        host.launch(new Intent(link));
        host.settle(500);
        signIn();
        host.settle(1000);
        host.tap("btn_auth");
        host.settle(500);

        host.launch(new Intent(link));
        assertTrue(host.settle(500) instanceof AuthenActivity);
        host.tap("btn_auth");
        assertFalse(host.settle(1000) instanceof AuthenActivity);
    }

    /** A person signs in on the login screen shown: typing the seeded phone and password, ticking the terms. */
    private void signIn() throws Exception {
        host.type("et_phone", "13800000001");
        host.type("et_password", "secret1");
        host.tap("checkbox");
        host.tap("btn_login");
    }

    /**
     * Each 401 starts login with SINGLE_TOP (IntellieduHeaderInteceptor): the orders page's two refused requests
     * open one login screen, and signing in there (the location prompt allowed) goes back to the page.
     */
    @Test
    public void a401OpensOneLoginAndSigningInGoesBack() throws Exception {
        Activity orders = host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
        assertTrue(host.settle(1500) instanceof LoginActivity);
        assertEquals(1, host.started().stream().filter(a -> a instanceof LoginActivity).count());

        signIn();
        assertSame(orders, host.settle(1500));
        assertTrue(UserInfoManager.getIns().isLogin());
    }

    /**
     * The avatar. One tap: the all-files access page switched on, then the camera prompt allowed, the gallery answers
     * the device's photo, the crop screen hands the cut back, and the upload is kept in the profile as the picture's address.
     */
    @Test
    public void anAvatarIsPickedCroppedAndSaved() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        Activity info = host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MyInfoActivity.class));
        host.settle(500);
        host.tap("ll_headicon");
        host.settle(500);
        assertTrue(Environment.isExternalStorageManager());
        host.tap("tv_takealbum");
        assertTrue(host.settle(500) instanceof ClipImageActivity);

        host.tap("确定");
        assertSame(info, host.settle(3000));
        assertTrue(UserInfoManager.getIns().getUserInfo().getHeadPortrait().startsWith("http"));
    }

    /** From the start command: eight quick taps on Settings' app name open the developer page. */
    @Test
    public void theStartCommandTapsQuicklyForTheDeveloperPage() throws Exception {
        assertEquals("activity: com.priderex.intelligence_education.ui.activity.TestTokenH5Activity", startCommand("img_setting,txt_click_7*8"));
    }

    /** From the start command: the code sent to the account's phone is typed as read off its SMS. */
    @Test
    public void theStartCommandTypesTheCodeOfThePhonesSms() throws Exception {
        assertEquals("activity: com.solvoto.user.activity.ChangeNewPhoneActivity", startCommand(
                "img_setting,账号管理,ll_user_phone,et_phone=13800000001,tv_getverifycode,et_code=@sms:13800000001,btn_next"));
    }

    /** From the start command: Mine's level row opens the growth page, whose ring holds 王老师's growth value. */
    @Test
    public void theStartCommandShowsMyGrowthValue() throws Exception {
        assertEquals("activity: com.solvoto.user.activity.GrowthValueActivity", startCommand("ll_level"));
        assertTrue(Files.readAllLines(new File("target/start/screen.txt").toPath()).contains("600"));
    }

    /**
     * Step one's photos go on to step two as upload ids only, so step two leaves out the book's picture, its
     * category and the 扉页 / 书封 rows rather than showing them empty.
     */
    @Test
    public void aRecommendationsSecondStepShowsOnlyWhatItHas() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(4000);
        if (host.texts().contains("我知道了")) host.tap("我知道了");
        host.tap("推荐教材");
        host.settle(1000);
        host.tap("我知道了");
        host.type("et_bookname", "初中化学实验");
        host.type("et_isbn", "9787040500004");
        host.tap("btn_checkbook");
        host.settleUntilShown("教材分类");
        host.tap("ll_choosetype");
        host.settle(1000);
        host.tap("确定");
        for (String photo : Arrays.asList("img_title_page", "img_auth_add")) {
            host.tap(photo);
            host.settle(1000);
            host.tap("从相册选择");
            host.settle(1000);
            // the upload's loading dialog stays until the backend has answered
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && ShadowDialog.getLatestDialog().isShowing(); ) {
                host.settle(200);
            }
        }
        host.tap("下一步");
        Activity second = host.settle(1000);
        assertTrue(second instanceof GoBooksRecmmendSecondStepActivity);
        assertTrue(host.texts().contains("初中化学实验"));
        assertFalse(host.texts().contains("扉页") || host.texts().contains("书封"));
        for (int id : new int[]{R.id.img_bookseal, R.id.tv_booktype, R.id.ll_photos})
            assertEquals(View.GONE, second.findViewById(id).getVisibility());
    }

    /** With the first of two seals deleted, the second is previewed alone and deleting it goes back to step one. */
    @Test
    public void theSecondSealLeftAloneIsDeletedInItsPreview() throws Exception {
        assertEquals("activity: com.solvoto.book.ui.activity.GoBooksRecmmendActivity", startCommand("我知道了,首 页,推荐教材,我知道了,"
                + "et_bookname=高中物理,et_isbn=9787000000032,btn_checkbook,img_auth_add,从相册选择,img_auth_add,从相册选择,"
                + "img_seal,fl_delseal,确定,ll_back,img_seal_2,fl_delseal,确定"));
    }

    /** Runs the start command signed in as 王老师, then these taps; the first line of screen.txt. */
    private static String startCommand(String taps) throws Exception {
        System.setProperty("start.tap", "同意,跳过,我 的,ll_personinfo,et_phone=13800000001,et_password=secret1,checkbox,btn_login," + taps);
        try {
            new StartApp().start();
        } finally {
            System.clearProperty("start.tap");
        }
        return Files.readAllLines(new File("target/start/screen.txt").toPath()).get(0);
    }

    /** The home page's "+" menu is a PopupWindow: shown over the screen and tapped like a dialog. */
    @Test
    public void thePublishMenuIsTappedInItsPopup() throws Exception {
        SpUtil.Companion.getIns().putBoolContent("firstCheckPrivacy", false);
        SpUtil.Companion.getIns().putBoolContent("firstTimeUseApp", false);
        host.launch(null);
        host.settle(4000);
        host.tap("ll_publish");
        host.settle(200);
        assertTrue(host.texts().containsAll(Arrays.asList("开公开课", "发微分享")));
        host.tap("发微分享");
        assertTrue(host.settle(1000) instanceof LoginActivity);
    }

    /** The operator's support QR code, from its server, is saved into the device's media store. */
    @Test
    public void theQrCodeIsSavedToTheGallery() throws Exception {
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), QAContactActivity.class));
        host.settle(200);
        host.tap("btn_confirm");
        host.settle(500);
        assertEquals(Arrays.asList("二维码已保存至相册"), host.toasts);
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://media/external/images/media/8"), null, null, null, null)) {
            saved.moveToFirst();
            // the server's picture (240 px square), not the placeholder
            assertEquals(240, BitmapFactory.decodeFile(saved.getString(1)).getWidth());
        }
    }

    /**
     * The guessing event's standings page (its 分享) offers its 战绩 picture, as its script does on a device through
     * the page's bridge; 保存到相册, 确定 saves the page as shown into the device's media store.
     */
    @Test
    public void aPagesPictureIsSavedToTheGallery() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), WorldCupActivity.class)
                .putExtra("guessEventInfoId", "1").putExtra("title", "世界杯竞猜"));
        host.settle(1000);
        host.tap("分享");
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) host.settle(1000).findViewById(R.id.wv_webview_new)).getView();
        // the standings page's script offers the save, as it does on a device
        host.tap("js:injectedObject.jsCallJavaSaveLocalPhoto()");
        host.settle(200);
        host.tap("保存到相册");
        host.settle(200);
        host.tap("确定");
        host.settle(1000);
        assertEquals(Arrays.asList("图片保存成功"), host.toasts);
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://media/external/images/media/8"), null, null, null, null)) {
            saved.moveToFirst();
            // the page's picture, of the page's size
            android.graphics.Bitmap picture = BitmapFactory.decodeFile(saved.getString(1));
            assertEquals(page.getWidth(), picture.getWidth());
            assertEquals(page.getHeight(), picture.getHeight());
        }
    }

    /**
     * Installing a downloaded release with unknown sources off opens its settings page, which the person
     * switches on; the installer, another app, is handed the package and the app goes on.
     */
    @Test
    public void theUnknownSourcesPageIsSwitchedOnForTheInstaller() throws Exception {
        Activity settings = host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), SettingActivity.class));
        host.settle(200);
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "edu-1.1.apk");
        Files.write(apk.toPath(), new byte[1024]);
        DownLoaderNewManager.Companion.installApp(settings, apk);
        assertSame(settings, host.settle(500));
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().canRequestPackageInstalls());
        assertTrue(host.elsewhere.get(host.elsewhere.size() - 1).contains("application/vnd.android.package-archive"));
    }

    /**
     * The device's network is validated, so the balance screen's withdrawal reaches the backend, which refuses
     * more than the balance and pays out within it (the Alipay binding answered as Alipay's answer comes back).
     */
    @Test
    public void aWithdrawalReachesTheBackend() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        BalanceActivity balance = (BalanceActivity) host.launch(
                new Intent().setClass(RuntimeEnvironment.getApplication(), BalanceActivity.class));
        host.settle(500);
        balance.BindingZFB("auth-code-1");
        host.settle(500);
        host.type("ed_withdraw_money", "100");
        host.tap("btn_withdraw");
        assertTrue(host.settle(1000) instanceof WithdrawFailActivity);
        assertTrue(host.texts().contains("余额不足"));
        host.tap("btn_get_it");
        host.settle(500);
        host.type("ed_withdraw_money", "5");
        host.tap("btn_withdraw");
        assertTrue(host.settle(1000) instanceof WithdrawSuccessActivity);
    }

    /** A tap on a greyed button does nothing: the book report's 提交 sends only once a field has text. */
    @Test
    public void aGreyedButtonIgnoresATap() throws Exception {
        ScreenBackend.signIn("13800000002", "secret2");
        Activity report = host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(),
                ReportBookAuthorPressActivity.class).putExtra("bookID", "1"));
        host.settle(500);
        host.tap("btn_commit");
        assertSame(report, host.settle(1000));
        host.type("ed_author", "王老师");
        host.tap("btn_commit");
        // sent: the backend's answer leaves the screen (for the success page, or login where it asks for a session)
        assertNotSame(report, host.settle(1000));
    }

    /** After a tab switch the texts are the page shown, not the pager's first page (the users found for 张). */
    @Test
    public void aTabSwitchListsThePageShown() throws Exception {
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), HomeSearchActivity.class));
        host.settle(500);
        host.type("et_keyword", "张");
        host.tap(Host.ENTER);
        host.settle(2000);
        host.tap("用户");
        host.settle(1000);
        assertTrue(host.texts().contains("张主播"));
        assertFalse(host.texts().contains("暂无数据"));
    }

    /** The device's position is located to its province (浙江省), and tapping it lists that province's schools. */
    @Test
    public void theCurrentLocationListsItsSchools() throws Exception {
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), SchoolsMoreActivity.class));
        host.settle(1000);
        host.tap("浙江省");
        host.settle(1000);
        assertTrue(host.texts().contains("杭州实验学校"));
        assertFalse(host.texts().contains("北京第一中学"));
    }

    /** Signed in, a result row's 邀请公开课 keeps the app; invited from the school's page, the row counts it, invited. */
    @Test
    public void aSchoolInvitedFromItsPageReadsInvitedInTheResults() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), SchoolsMoreActivity.class));
        host.settle(1000);
        for (String tap : Arrays.asList("浙江省", "邀请公开课", "杭州实验学校", "邀请公开课", "返回", "fl_back", "浙江")) {
            host.tap(tap);
            host.settle(1000);
        }
        assertTrue(host.texts().containsAll(Arrays.asList("杭州实验学校", "1", "人已邀请", "已邀请")));
        assertFalse(host.texts().contains("邀请公开课"));
    }

    /**
     * 王老师 goes live allowing link-mic and takes on a viewer's co-hosting (李同学, user 2, on another phone); a
     * finger on 下麦 of the co-host's window ends the co-hosting, not the live.
     */
    @Test
    public void underMicOnTheCoHostEndsTheCoHosting() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(4000);
        for (String tap : Arrays.asList("我的直播", "开始直播", "img_more", "允许连麦", "确定", "txt_classify", "数学", "确定",
                "txt_label", "#数学", "确定")) {
            host.tap(tap);
            host.settle(1000);
        }
        host.type("ed_live_title", "期末复习");
        host.tap("btn_start_live");
        Activity anchor = host.settle(4000);
        V2TIMManager viewer = V2TIMManager.newInstance();
        viewer.initSDK(RuntimeEnvironment.getApplication(), 1400000000, new V2TIMSDKConfig(), null);
        viewer.login("2", "sig-2", null);
        host.settle(500);
        viewer.joinGroup("2", "", null);
        // what the viewer's AudienceV3Activity sends: the request, then, agreed, that its push is on
        viewer.sendGroupCustomMessage("{\"command\":\"linkmic-request\",\"value\":\"201\",\"toUserId\":\"1\"}"
                .getBytes(StandardCharsets.UTF_8), "2", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        host.settle(1000);
        host.tap("img_live_normal_linkmic");
        host.settle(500);
        host.tap("btn_linkmic_agree_connect");
        viewer.sendGroupCustomMessage("{\"command\":\"linkmic-audiencePush\",\"value\":\"204\",\"streamId\":\"s2\",\"toUserId\":\"1\"}"
                .getBytes(StandardCharsets.UTF_8), "2", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        host.settle(1000);
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.rl_show_audience).getVisibility());

        host.tap("over_linkmic_audience");
        host.settle(1000);
        assertEquals(View.GONE, anchor.findViewById(R.id.rl_show_audience).getVisibility());
        assertFalse(host.texts().contains("观众正在赶来的路上,确定结束直播？"));
        viewer.unInitSDK();
    }

    /**
     * 李同学 enters 张主播's room on air from the works' 直播 tab; its stream plays, so the loading dialog
     * goes, what he says shows in the room's chat and the back key leaves the room.
     */
    @Test
    public void aViewerChatsInARoomOnAirAndLeavesItWithBack() throws Exception {
        host.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(3000);
        host.tap("我 的");
        host.settle(1000);
        host.tap("ll_personinfo");
        host.settle(1000);
        host.type("et_phone", "13800000002");
        host.type("et_password", "secret2");
        for (String tap : Arrays.asList("checkbox", "btn_login", "我知道了", "作 品", "直播", "Python 答疑")) {
            host.tap(tap);
            host.settle(2000);
        }
        assertFalse(host.texts().contains("加载中"));
        host.tap("说点什么");
        host.settle(500);
        host.type("edt_input", "老师好");
        host.tap("img_send");
        host.settle(1000);
        assertTrue(host.texts().contains("李同学: 老师好"));
        host.tap(Host.BACK);
        assertTrue(host.settle(1000) instanceof MainActivity);
    }

    @Test
    public void aLinkOfAnotherTypeClosesTheSplash() throws Exception {
        String query = URLEncoder.encode("{\"type\":2}", "UTF-8");
        Activity splash = host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("com.micknow.edu://auth?" + query)));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
