package cn.dalrizo.live;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalrizo.live.ui.AnchorActivity;
import cn.dalrizo.live.ui.AudienceActivity;
import cn.dalrizo.live.ui.AudienceChatAdapter;

import com.google.gson.JsonObject;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy open-course live: the teacher broadcasts it, a student watches it with its detail tab and chat,
 * known in the room by his avatar, follows the teacher from there and claims a treasure box.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseLiveTest {

    @Test
    public void theTeacherBroadcastsTheOpenCourse() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) has the open course 11, not started (seed.json)
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        LiveTestBackend.grantLivePermissions();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorActivity.class)
                .putExtra("roomId", "11").putExtra("roomTitle", "函数入门公开课").putExtra("roomCover", "")
                .putExtra("userId", "1").putExtra("userName", "王老师").putExtra("userAvatar", "")
                .putExtra("myOpenCourseFlag", true).putExtra("screenOrientation", "portrait");
        ActivityController<AnchorActivity> screen = Robolectric.buildActivity(AnchorActivity.class, intent).setup();
        screen.get().findViewById(R.id.btn_start_live).performClick();
        // the countdown before the push starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        V2TIMManager student = LiveTestBackend.imUser("2");
        LiveTestBackend.joinWhenOpen(student, "11");
        JsonObject course = LiveTestBackend.post("v2/course/user/manage/course/details/11", new JsonObject(), token).getAsJsonObject("data");
        assertEquals(1, course.get("status").getAsInt());
        student.unInitSDK();
        // leaving ends the live: the room's chat is closed and the server told
        screen.pause().stop().destroy();
        LiveTestBackend.settle(300);
    }

    private static final String AVATAR = "http://127.0.0.1/avatar-2.png";
    private V2TIMManager teachersPhone;
    private ActivityController<AudienceActivity> screen;

    /** The teacher's phone has started course 11 and holds its chat; 李同学 (user 2, who follows him) comes in. */
    private AudienceActivity watchCourse11() throws Exception {
        LiveTestBackend.start();
        String teacher = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        JsonObject start = new JsonObject();
        start.addProperty("courseId", "11");
        assertEquals(200, LiveTestBackend.post("v2/live/room/liveParams?courseId=11", start, teacher).get("code").getAsInt());
        teachersPhone = LiveTestBackend.imUser("1");
        teachersPhone.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "11", "11", null);
        AtomicBoolean joined = new AtomicBoolean();
        teachersPhone.setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                for (V2TIMGroupMemberInfo m : memberList) joined.compareAndSet(false, "2".equals(m.getUserID()));
            }
        });

        LiveTestBackend.signIn("13800000002", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudienceActivity.class)
                .putExtra("roomId", "11").putExtra("roomTitle", "函数入门公开课").putExtra("roomCover", "")
                .putExtra("userId", "2").putExtra("userName", "李同学").putExtra("userAvatar", AVATAR).putExtra("refreshStatus", 1);
        screen = Robolectric.buildActivity(AudienceActivity.class, intent).setup();
        AudienceActivity student = screen.get();
        TextView teacherName = student.findViewById(R.id.all_txt_avatar);
        LiveTestBackend.await(() -> "王老师".equals(teacherName.getText().toString()));
        LiveTestBackend.await(joined::get);
        return student;
    }

    @After
    public void leave() {
        if (screen == null) return;
        screen.get().unInitChat();
        LiveTestBackend.settle(100);
        screen.pause().stop().destroy();
        teachersPhone.dismissGroup("11", null);
        teachersPhone.unInitSDK();
    }

    @Test
    public void aStudentWatchesTheOpenCourseAndItsChat() throws Exception {
        AudienceActivity student = watchCourse11();
        teachersPhone.sendGroupTextMessage("同学们好", "11", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        // the chat tab's list
        ListView chat = student.getSupportFragmentManager().findFragmentById(R.id.frag_chat).getView().findViewById(R.id.lst_chat);
        LiveTestBackend.await(() -> {
            for (int i = 0; i < chat.getAdapter().getCount(); i++)
                if ("同学们好".equals(((AudienceChatAdapter.ChatHolder) chat.getAdapter().getItem(i)).message)) return true;
            return false;
        });
        // the room knows the student by the avatar the caller passed
        String[] face = new String[1];
        teachersPhone.getUsersInfo(List.of("2"), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                face[0] = users.get(0).getFaceUrl();
            }

            @Override
            public void onError(int code, String desc) {
                face[0] = desc;
            }
        });
        LiveTestBackend.await(() -> face[0] != null);
        assertEquals(AVATAR, face[0]);
    }

    /** While the student watches, the treasure box's clock runs, and a box whose time is up is claimed for AIC. */
    @Test
    public void theTreasureBoxCountsAndItsAwardIsClaimed() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        SpUtil.Companion.getIns().putContent("box_aic_current_time", today);
        // the first box a second from its end
        SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "1,2,2,2,899,0,0,0,0");
        AudienceActivity student = watchCourse11();
        LiveTestBackend.await(() -> SpUtil.Companion.getIns().getContent("box_aic_box_all_status").startsWith("3,"));

        student.findViewById(R.id.ctl_click_event).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.box1).performClick();
        LiveTestBackend.await(() -> SpUtil.Companion.getIns().getContent("box_aic_box_all_status").startsWith("4,"));
        JsonObject me = LiveTestBackend.post("/v5/user/userInfo/getUserInfo", new JsonObject(), UserInfoManager.getIns().getToken());
        assertEquals(125, me.getAsJsonObject("data").get("aic").getAsInt());
    }

    /** The detail tab's follow button follows or unfollows the teacher, and shows what the server then says. */
    @Test
    public void theStudentUnfollowsAndFollowsTheTeacherFromTheDetailTab() throws Exception {
        AudienceActivity student = watchCourse11();
        Button follow = student.findViewById(R.id.btn_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        LiveTestBackend.await(() -> "关注".equals(follow.getText().toString()));
        follow.performClick();
        LiveTestBackend.await(() -> "已关注".equals(follow.getText().toString()));
    }
}
