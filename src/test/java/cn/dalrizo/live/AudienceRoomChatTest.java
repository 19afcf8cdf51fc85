package cn.dalrizo.live;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.dalrizo.live.dialog.LiveRoomIntroductionDialog;
import cn.dalrizo.live.ui.AudienceChatFullAdapter;
import cn.dalrizo.live.ui.AudienceV3Activity;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An audience enters a live room (V3) and the room's chat reaches its chat list; it co-hosts; it reads the room's introduction. */
@RunWith(RobolectricTestRunner.class)
public class AudienceRoomChatTest {
    private V2TIMManager anchor;
    private ActivityController<AudienceV3Activity> screen;

    @Before
    public void setUp() throws Exception {
        LiveTestBackend.start();
        // 张主播 (user 3) is live in room 1 (seed.json); his phone holds the room's IM group
        anchor = LiveTestBackend.imUser("3");
        anchor.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "1", "1", new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // and its attributes, as the anchor's screen sets them when it makes the group: viewers may ask to link mic
        Map<String, String> attributes = new HashMap<>();
        attributes.put("linkmic", "1");
        attributes.put("linkmicerName", "");
        attributes.put("linkmicerAvatar", "");
        attributes.put("allMute", "0");
        V2TIMManager own = V2TIMManager.getInstance();
        V2TIMManager.setInstance(anchor);
        V2TIMManager.getGroupManager().initGroupAttributes("1", attributes, null);
        V2TIMManager.setInstance(own);
        LiveTestBackend.signIn("13800000002", "secret2");
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // leaving the room, as its back button does
            screen.get().unInitChat();
            LiveTestBackend.settle(100);
            screen.pause().stop().destroy();
        }
        anchor.dismissGroup("1", null);
        anchor.unInitSDK();
    }

    private Intent enterRoom1() {
        return new Intent(RuntimeEnvironment.getApplication(), AudienceV3Activity.class)
                .putExtra("roomId", "1").putExtra("roomTitle", "张主播").putExtra("roomAuth", "1")
                .putExtra("equipment", 2).putExtra("linkMic", true);
    }

    /** Set once the anchor hears the viewer (user 2) enter the room's group. */
    private AtomicBoolean viewerJoins() {
        AtomicBoolean joined = new AtomicBoolean();
        anchor.setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                for (V2TIMGroupMemberInfo m : memberList) joined.compareAndSet(false, "2".equals(m.getUserID()));
            }
        });
        return joined;
    }

    @Test
    public void anAudienceJoinsTheRoomAndSeesWhatAnotherMemberSays() {
        AtomicBoolean joined = viewerJoins();
        screen = Robolectric.buildActivity(AudienceV3Activity.class, enterRoom1()).setup();
        LiveTestBackend.await(joined::get);

        anchor.sendGroupTextMessage("今晚讲递归", "1", V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        ListView chat = screen.get().findViewById(R.id.lst_chat);
        LiveTestBackend.await(() -> {
            for (int i = 0; i < chat.getAdapter().getCount(); i++) {
                AudienceChatFullAdapter.ChatHolder row = (AudienceChatFullAdapter.ChatHolder) chat.getAdapter().getItem(i);
                if ("今晚讲递归".equals(row.message)) return true;
            }
            return false;
        });
    }

    /** A room the seed has on air, whose anchor's app is not in this process, has its chat for the viewer. */
    @Test
    public void theSeedsRoomOnAirHasItsChat() {
        anchor.dismissGroup("1", null);
        AtomicBoolean joined = viewerJoins();
        screen = Robolectric.buildActivity(AudienceV3Activity.class, enterRoom1()).setup();
        LiveTestBackend.await(joined::get);
    }

    /** The viewer asks to co-host; once the anchor agrees it pushes its own stream and tells the anchor which. */
    @Test
    public void aViewerAsksToCoHostAndPushesWhenTheAnchorAgrees() {
        LiveTestBackend.grantLivePermissions();
        V2TIMManager own = V2TIMManager.getInstance();
        V2TIMManager.setInstance(anchor);
        List<String> heard = new ArrayList<>();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                if (message.getCustomElem() != null) heard.add(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            }
        });
        V2TIMManager.setInstance(own);
        AtomicBoolean joined = viewerJoins();
        screen = Robolectric.buildActivity(AudienceV3Activity.class, enterRoom1()).setup();
        AudienceV3Activity viewer = screen.get();
        LiveTestBackend.await(joined::get);
        // what the room said before this viewer came in, it learns on joining
        LiveTestBackend.settle(200);
        viewer.findViewById(R.id.img_linkmic).performClick();
        LiveTestBackend.await(() -> heard.stream().anyMatch(m -> m.contains("\"201\"")));

        // 张主播 (user 3) agrees, as AnchorV3Activity's request dialog does
        String agree = "{\"command\":\"linkmic-response\",\"value\":\"202\",\"message\":\"同意连麦\",\"toUserId\":\"2\"}";
        anchor.sendGroupCustomMessage(agree.getBytes(StandardCharsets.UTF_8), "1", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        LiveTestBackend.await(() -> heard.stream().anyMatch(m -> m.contains("\"204\"")));
        String pushed = heard.stream().filter(m -> m.contains("\"204\"")).findFirst().get();
        assertTrue(pushed, pushed.contains("\"streamId\":\"room1_1_guest2\""));
        assertTrue(viewer.getMMicingStatus());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ll_linkmic_audience_view).getVisibility());
    }

    /** The room's introduction, as the server keeps it, opens from the room. */
    @Test
    public void theRoomsIntroductionOpensFromTheRoom() {
        screen = Robolectric.buildActivity(AudienceV3Activity.class, enterRoom1()).setup();
        AudienceV3Activity viewer = screen.get();
        // the room is known once the enter answer is in: its title shows
        TextView title = viewer.findViewById(R.id.txt_live_title);
        LiveTestBackend.await(() -> "Python 答疑".equals(title.getText().toString()));
        viewer.findViewById(R.id.img_introductory).performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro instanceof LiveRoomIntroductionDialog);
        assertEquals("编程答疑", ((TextView) intro.findViewById(R.id.txt_introduction)).getText().toString());
    }
}
