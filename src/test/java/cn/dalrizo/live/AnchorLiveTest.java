package cn.dalrizo.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import cn.dalrizo.live.ui.AnchorChatAdapter;
import cn.dalrizo.live.ui.AnchorV3Activity;

import com.google.gson.JsonObject;
import com.priderex.common.bean.LiveLabelBean;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An anchor going live from AnchorV3Activity and running the room. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveTest {
    private ActivityController<AnchorV3Activity> screen;
    private AnchorV3Activity anchor;
    private V2TIMManager viewer;
    private String token;

    @Before
    public void goLive() throws Exception {
        // 王老师 (user 1) owns room 2, not live yet, which may offer link-mic (roomAuth bit 1; seed.json)
        LiveTestBackend.start();
        token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        LiveTestBackend.grantLivePermissions();
        String room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorV3Activity.class)
                .putExtra("LiveRoomInfoV3Bean", room).putExtra("address", "116.4,39.9");
        screen = Robolectric.buildActivity(AnchorV3Activity.class, intent).setup();
        anchor = screen.get();

        // the room settings: viewers may ask to link mic
        anchor.findViewById(R.id.img_more).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CheckBox) settings.findViewById(R.id.rb_linkmic)).setChecked(true);
        settings.findViewById(R.id.btn_ok).performClick();
        ((EditText) anchor.findViewById(R.id.ed_live_title)).setText("期末复习");
        // what the label and category choosers leave behind
        LiveLabelBean.SimpleLabel label = new LiveLabelBean.SimpleLabel();
        label.labelId = "1";
        label.labelName = "数学";
        anchor.getMyLabels().add(label);
        anchor.setMyClassify(1);
        anchor.findViewById(R.id.btn_start_live).performClick();
        // the 3-2-1 countdown before the push starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        viewer = LiveTestBackend.imUser("2");
        LiveTestBackend.joinWhenOpen(viewer, "2");
    }

    /** The room's live state as the server keeps it (1 live, 0 not). */
    private int liveState() {
        try {
            return LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).getAsJsonObject("data").get("liveState").getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The end button, then "结束直播" in the confirmation it asks. */
    private void endTheLive() {
        anchor.findViewById(R.id.img_close_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_cancle).performClick();
    }

    @After
    public void tearDown() {
        if (anchor.findViewById(R.id.ctl_live_normal_status).getVisibility() == View.VISIBLE) endTheLive();
        LiveTestBackend.settle(200);
        screen.pause().stop().destroy();
        viewer.unInitSDK();
    }

    @Test
    public void theAnchorsLiveIsOnTheServerAndItsRoomOpen() throws Exception {
        JsonObject room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).getAsJsonObject("data");
        assertEquals(1, room.get("liveState").getAsInt());
        assertEquals("期末复习", room.get("liveTitle").getAsString());
    }

    /** The end button asks first: "取消" keeps the live on; "结束直播" ends it on the server and shows the end screen. */
    @Test
    public void endingTheLiveAsksFirst() {
        anchor.findViewById(R.id.img_close_live).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("观众正在赶来的路上,确定结束直播？",
                ((TextView) ask.findViewById(com.priderex.common.R.id.tv_tips_content)).getText().toString());
        ask.findViewById(com.priderex.common.R.id.tv_confirm).performClick();
        LiveTestBackend.settle(200);
        assertEquals(1, liveState());

        endTheLive();
        LiveTestBackend.await(() -> liveState() == 0);
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.ctl_live_over_status).getVisibility());
    }

    @Test
    public void theAnchorReadsTheViewersAndSilencesThem() {
        viewer.sendGroupTextMessage("老师好", "2", V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMSendCallback<V2TIMMessage>() {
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
        ListView chat = anchor.findViewById(R.id.lst_chat);
        LiveTestBackend.await(() -> {
            for (int i = 0; i < chat.getAdapter().getCount(); i++)
                if ("老师好".equals(((AnchorChatAdapter.ChatHolder) chat.getAdapter().getItem(i)).message)) return true;
            return false;
        });

        AtomicReference<String> allMute = new AtomicReference<>();
        viewer.setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> attributes) {
                allMute.set(attributes.get("allMute"));
            }
        });
        anchor.findViewById(R.id.img_live_normal_speak).performClick();
        LiveTestBackend.await(() -> "1".equals(allMute.get()));
    }

    /** A viewer's request to link mic reaches the anchor, and the anchor's yes reaches the viewer. */
    @Test
    public void aViewersLinkMicRequestReachesTheAnchorWhoAgrees() {
        AtomicReference<String> answer = requestLinkMic(R.id.btn_linkmic_agree_connect);
        LiveTestBackend.await(() -> answer.get() != null && answer.get().contains("\"202\""));
        assertTrue(answer.get().contains("\"toUserId\":\"2\""));
    }

    /** The anchor's no reaches the viewer. */
    @Test
    public void aViewersLinkMicRequestRefused() {
        AtomicReference<String> answer = requestLinkMic(R.id.btn_linkmic_reject_connect);
        LiveTestBackend.await(() -> answer.get() != null && answer.get().contains("\"203\""));
        assertTrue(answer.get().contains("\"toUserId\":\"2\""));
    }

    /** The viewer (user 2) asks to link mic; the anchor opens the requests and answers with this button: what the viewer hears. */
    private AtomicReference<String> requestLinkMic(int button) {
        // the room's settings opened link-mic: the room's "linkmic" attribute says so from the start
        LiveTestBackend.await(() -> "1".equals(LiveTestBackend.groupAttributes(viewer, "2").get("linkmic")));
        AtomicReference<String> answer = new AtomicReference<>();
        V2TIMManager own = V2TIMManager.getInstance();
        V2TIMManager.setInstance(viewer);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                String data = message.getCustomElem() == null ? "" : new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                if (data.contains("linkmic-response")) answer.set(data);
            }
        });
        V2TIMManager.setInstance(own);

        // what AudienceV3Activity.applyLinkmic sends to the anchor (user 1)
        String request = "{\"command\":\"linkmic-request\",\"value\":\"201\",\"message\":\"请求连麦理由\",\"toUserId\":\"1\"}";
        viewer.sendGroupCustomMessage(request.getBytes(StandardCharsets.UTF_8), "2", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        TextView waiting = anchor.findViewById(R.id.txt_linkmic_inform_num);
        LiveTestBackend.await(() -> "1".equals(waiting.getText().toString()));

        anchor.findViewById(R.id.img_live_normal_linkmic).performClick();
        Dialog requests = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        requests.findViewById(button).performClick();
        return answer;
    }
}
