package cn.dalrizo.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.ui.AnchorActivity;
import cn.dalrizo.live.ui.AnchorV3Activity;
import cn.dalrizo.live.ui.AudienceV3Activity;
import cn.dalrizo.live.ui.MyLiveManagerActivity;
import cn.dalrizo.live.ui.MyLiveRoomActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.priderex.common.bean.LiveLabelBean;
import com.priderex.common.ui.QuizDialog;
import com.priderex.intelligence_education.ui.activity.ScreenBackend;
import com.priderex.intelligence_education.ui.activity.WorldCupActivity;
import com.solvoto.ModulesBackend;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common layer's and the live module's screens as a person sees them in the start command's window:
 * what the code fills or taps lies inside the window with a size (icons with a picture), and the guessing dialog's
 * stake follows the choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CommonLiveScreensShowTest {
    private ActivityController<? extends Activity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            if (screen.get() instanceof AudienceV3Activity) ((AudienceV3Activity) screen.get()).unInitChat();
            LiveTestBackend.settle(100);
            screen.pause().stop().destroy();
        }
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screen = c;
        return c.get();
    }

    private static Intent to(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Lets the answers in and a frame be drawn. */
    private static void frame() {
        LiveTestBackend.settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Each view is shown inside its window (the screen or dialog under root) with a size; an ImageView has a picture. */
    private static void shown(View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            String name = v == null ? String.valueOf(id) : v.getResources().getResourceEntryName(id);
            assertNotNull(name, v);
            assertTrue(name + " shown", v.isShown());
            Rect r = new Rect();
            assertTrue(name + " on screen", v.getGlobalVisibleRect(r));
            assertEquals(name + " whole", v.getWidth() * v.getHeight(), r.width() * r.height());
            assertTrue(name + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            if (v instanceof ImageView) assertNotNull(name + " has a picture", ((ImageView) v).getDrawable());
        }
    }

    /** The colour a control's picture is filled with (above its word). */
    private static int fill(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 12);
    }

    /** A control's picture holds a word (one line or two): its middle rows cross another colour than its fill. */
    private static boolean worded(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        for (int y : new int[] {b.getHeight() / 3, b.getHeight() / 2, b.getHeight() * 2 / 3})
            for (int x = b.getWidth() / 4; x < b.getWidth() * 3 / 4; x++)
                if (b.getPixel(x, y) != fill(v)) return true;
        return false;
    }

    @Test
    public void theGuessingDialogStakesTheCreditsChosen() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
        WorldCupActivity cup = open(WorldCupActivity.class, to(WorldCupActivity.class).putExtra("guessEventInfoId", "1").putExtra("title", "竞猜"));
        // 王老师 has 500 credits (seed.json)
        LiveTestBackend.await(() -> cup.getGuessEventMatchLeft() != null && cup.getGuessMineData() != null && cup.getMineaic() == 500);
        int credits = cup.getMineaic();
        cup.findViewById(com.priderex.intelligence_education.R.id.ll_left_country_return).performClick();
        QuizDialog quiz = cup.getQuizDialog();
        TextView chances = quiz.findViewById(com.priderex.common.R.id.txt_guess_num);
        LiveTestBackend.await(() -> chances.getText().length() > 0);
        frame();
        View dialog = quiz.getWindow().getDecorView();
        shown(dialog, com.priderex.common.R.id.txt_guess_detail, com.priderex.common.R.id.img_close, com.priderex.common.R.id.rb_num_20,
                com.priderex.common.R.id.txt_aic_quiz, com.priderex.common.R.id.txt_ad_quiz);
        RadioButton twenty = quiz.findViewById(com.priderex.common.R.id.rb_num_20);
        assertSame(quiz.findViewById(com.priderex.common.R.id.rg_number), twenty.getParent());

        twenty.performClick();
        quiz.findViewById(com.priderex.common.R.id.txt_aic_quiz).performClick();
        LiveTestBackend.await(() -> !quiz.isShowing());
        assertEquals(credits - 20, cup.getMineaic());
        JsonObject left = ModulesBackend.post("/v1/opus/guessEvent/queryUserUsableAic", new JsonObject());
        assertEquals(credits - 20, left.get("data").getAsInt());
    }

    @Test
    public void thePhotoSheetNamesItsRows() throws Exception {
        LiveTestBackend.start();
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        LiveTestBackend.grantLivePermissions();
        String room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).get("data").toString();
        MyLiveRoomActivity profile = open(MyLiveRoomActivity.class, to(MyLiveRoomActivity.class).putExtra("LiveRoomInfoV3Bean", room));
        frame();
        shown(profile.getWindow().getDecorView(), R.id.tv_title, R.id.ll_back, R.id.rl_live_cover, R.id.txt_live_name,
                R.id.ll_amend_autoPhrase, R.id.ll_amend_liveIntroduction, R.id.btn_start_live);
        profile.findViewById(R.id.rl_live_cover).performClick();
        frame();
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] rows = {com.priderex.common.R.id.tv_takefromcamera, com.priderex.common.R.id.tv_takealbum, com.priderex.common.R.id.tv_cancle};
        shown(sheet.getWindow().getDecorView(), rows);
        for (int row : rows) assertFalse(((TextView) sheet.findViewById(row)).getText().toString().isEmpty());
    }

    @Test
    public void theLiveCentreShowsMySessionsAndTheirButtons() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) ended "期中复习" in his room 2 (seed.json)
        LiveTestBackend.signIn("13800000001", "secret1");
        MyLiveManagerActivity centre = open(MyLiveManagerActivity.class, to(MyLiveManagerActivity.class));
        View page = centre.getAllliveManagaFragment().getView();
        RecyclerView rows = page.findViewById(R.id.rcy_base);
        LiveTestBackend.await(() -> !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        frame();
        shown(centre.getWindow().getDecorView(), R.id.tv_title, R.id.tv_complete, R.id.magic_indicator);
        shown(page, R.id.img_live_cover, R.id.txt_live_title, R.id.txt_live_time, R.id.txt_watch_num);
        // the ended session's row and its buttons
        View ended = rows.getChildAt(0);
        assertEquals("期中复习", ((TextView) ended.findViewById(R.id.txt_live_title)).getText().toString());
        RecyclerView buttons = ended.findViewById(R.id.recyclerView);
        int shownButtons = 0;
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (buttons.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown(buttons.getChildAt(i), R.id.txt_button);
                shownButtons++;
            }
        assertEquals("转为录播 and 删除", 2, shownButtons);
    }

    @Test
    public void theAnchorsRoomShowsItsControlsBeforeAndDuringTheLive() throws Exception {
        LiveTestBackend.start();
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        LiveTestBackend.grantLivePermissions();
        String room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).get("data").toString();
        AnchorV3Activity anchor = open(AnchorV3Activity.class, to(AnchorV3Activity.class).putExtra("LiveRoomInfoV3Bean", room).putExtra("address", "0,0"));
        frame();
        View window = anchor.getWindow().getDecorView();
        shown(window, R.id.img_switch_camera, R.id.img_more, R.id.img_close, R.id.img_live_cover, R.id.ed_live_title,
                R.id.ll_classify, R.id.ll_label, R.id.btn_start_live);

        // on air, the microphone control says what it is, and its colour changes when it mutes
        ((TextView) anchor.findViewById(R.id.ed_live_title)).setText("期末复习");
        LiveLabelBean.SimpleLabel label = new LiveLabelBean.SimpleLabel();
        label.labelId = "1";
        anchor.getMyLabels().add(label);
        anchor.setMyClassify(1);
        anchor.findViewById(R.id.btn_start_live).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        frame();
        ImageView mic = anchor.findViewById(R.id.img_live_normal_mute);
        shown(window, R.id.img_live_normal_speak, R.id.img_live_normal_mute);
        int on = fill(mic);
        assertTrue(worded(mic));
        mic.performClick();
        assertNotEquals(on, fill(mic));
        assertTrue(worded(mic));
    }

    /** In the legacy open-course room on air, the microphone control is worded and changes colour when it mutes. */
    @Test
    public void theLegacyAnchorsMicrophoneIsWorded() throws Exception {
        LiveTestBackend.start();
        LiveTestBackend.signIn("13800000001", "secret1");
        LiveTestBackend.grantLivePermissions();
        AnchorActivity anchor = open(AnchorActivity.class, to(AnchorActivity.class).putExtra("roomId", "11")
                .putExtra("roomTitle", "函数入门公开课").putExtra("roomCover", "").putExtra("userId", "1").putExtra("userName", "王老师")
                .putExtra("userAvatar", "").putExtra("myOpenCourseFlag", true).putExtra("screenOrientation", "portrait"));
        anchor.findViewById(R.id.btn_start_live).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        frame();
        ImageView mic = anchor.findViewById(R.id.img_mute);
        shown(anchor.getWindow().getDecorView(), R.id.img_mute);
        int on = fill(mic);
        assertTrue(worded(mic));
        mic.performClick();
        assertNotEquals(on, fill(mic));
        assertTrue(worded(mic));
    }

    @Test
    public void theAudiencesRoomShowsTheVideoChatAndButtons() throws Exception {
        LiveTestBackend.start();
        // 张主播 (user 3) is live in room 1 (seed.json); his phone holds the room's chat
        V2TIMManager anchor = LiveTestBackend.imUser("3");
        anchor.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "1", "1", null);
        java.util.Map<String, String> attributes = new java.util.HashMap<>();
        attributes.put("linkmic", "1");
        attributes.put("allMute", "0");
        V2TIMManager own = V2TIMManager.getInstance();
        V2TIMManager.setInstance(anchor);
        V2TIMManager.getGroupManager().initGroupAttributes("1", attributes, null);
        V2TIMManager.setInstance(own);
        try {
            LiveTestBackend.signIn("13800000002", "secret2");
            AudienceV3Activity viewer = open(AudienceV3Activity.class, to(AudienceV3Activity.class).putExtra("roomId", "1")
                    .putExtra("roomTitle", "张主播").putExtra("roomAuth", "1").putExtra("equipment", 2).putExtra("linkMic", true));
            TextView title = viewer.findViewById(R.id.txt_live_title);
            LiveTestBackend.await(() -> "Python 答疑".equals(title.getText().toString()));
            anchor.sendGroupTextMessage("今晚讲递归", "1", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
            ListView chat = viewer.findViewById(R.id.lst_chat);
            LiveTestBackend.await(() -> chat.getAdapter().getCount() >= 2);
            frame();
            View window = viewer.getWindow().getDecorView();
            View video = viewer.findViewById(R.id.video_view);
            assertEquals(window.getWidth(), video.getWidth());
            assertEquals(window.getHeight(), video.getHeight());
            shown(window, R.id.all_img_avatar, R.id.all_avatar_name, R.id.txt_live_title, R.id.img_more_share, R.id.img_close,
                    R.id.lst_chat, R.id.img_chat, R.id.img_linkmic, R.id.img_introductory, R.id.img_praise);
            assertTrue(worded(viewer.findViewById(R.id.img_praise)));
            shown(chat.getChildAt(chat.getChildCount() - 1), R.id.txt_content);

            // the link-mic control is worded in each state, in its own colour: the viewer may ask; the anchor
            // forbids it (off, the grey of the anchor's own forbidden link-mic); the viewer has asked
            ImageView linkmic = viewer.findViewById(R.id.img_linkmic);
            int mayAsk = fill(linkmic);
            assertTrue(worded(linkmic));
            V2TIMManager.setInstance(anchor);
            V2TIMManager.getGroupManager().setGroupAttributes("1", java.util.Map.of("linkmic", "0"), null);
            V2TIMManager.setInstance(own);
            LiveTestBackend.await(() -> fill(linkmic) != mayAsk);
            ImageView anchorsForbidden = new ImageView(viewer);
            anchorsForbidden.setImageResource(R.mipmap.unallow_linkmic);
            assertEquals(fill(anchorsForbidden), fill(linkmic));
            assertTrue(worded(linkmic));
            V2TIMManager.setInstance(anchor);
            V2TIMManager.getGroupManager().setGroupAttributes("1", java.util.Map.of("linkmic", "1"), null);
            V2TIMManager.setInstance(own);
            LiveTestBackend.await(() -> fill(linkmic) == mayAsk);
            LiveTestBackend.grantLivePermissions();
            linkmic.performClick();
            LiveTestBackend.await(() -> fill(linkmic) != mayAsk);
            assertNotEquals(fill(anchorsForbidden), fill(linkmic));
            assertTrue(worded(linkmic));
        } finally {
            anchor.dismissGroup("1", null);
            anchor.unInitSDK();
        }
    }
}
