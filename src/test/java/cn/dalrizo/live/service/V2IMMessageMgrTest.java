package cn.dalrizo.live.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dalrizo.live.bean.GroupCustomBean;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.zalbenex.beans.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A live room's chat: an anchor and a viewer, each with its own V2IMMessageMgr, talk through the in-process IM
 * service. One process plays both phones, so each user's code runs with that user's IM manager as the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class V2IMMessageMgrTest {
    private static int seq;

    /** One user of the room: its IM manager, its V2IMMessageMgr and what its callbacks heard. */
    private static final class User implements V2IMMessageMgr.CallBackIMMessageListener, V2IMMessageMgr.Callback {
        final String id;
        final V2TIMManager im = V2TIMManager.newInstance();
        final V2IMMessageMgr mgr;
        final List<String> heard = new ArrayList<>();

        User(String id) {
            this.id = id;
            V2TIMManager.setInstance(im);
            mgr = new V2IMMessageMgr(RuntimeEnvironment.getApplication());
            mgr.setIMMessageListener(this);
        }

        /** Runs this user's code and all the main-thread work it sets off. */
        void run(Runnable code) {
            V2TIMManager.setInstance(im);
            code.run();
            shadowOf(Looper.getMainLooper()).idle();
        }

        void login(final String nick, final String face) {
            run(() -> mgr.initIMAndLogin(id, nick, face, "sig-" + id, 1400000001, this));
        }

        String last() {
            return heard.isEmpty() ? null : heard.get(heard.size() - 1);
        }

        @Override public void onSuccess(Object... args) { heard.add("ok"); }
        @Override public void onError(int code, String errMsg) { heard.add("error " + code + " " + errMsg); }
        @Override public void onConnecting() { }
        @Override public void onConnectSuccess() { }
        @Override public void onConnectFailed() { heard.add("connectFailed"); }
        @Override public void onDisconnected() { }
        @Override public void onPusherChanged() { heard.add("pusherChanged"); }
        @Override public void onGroupDestroyed(String groupID) { heard.add("destroyed " + groupID); }
        @Override public void onDebugLog(String line) { }
        @Override public void onGroupMemberEnter(String groupID, List<V2TIMGroupMemberInfo> users) {
            heard.add("enter " + groupID + " " + users.get(0).getUserID());
        }
        @Override public void onGroupMemberExit(String groupID, V2TIMGroupMemberInfo user) {
            heard.add("exit " + groupID + " " + user.getUserID());
        }
        @Override public void onGroupMemberExit1(String groupID, UserBean user) { }
        @Override public void onForceOffline() { heard.add("forceOffline"); }
        @Override public void onGroupNotification(boolean allowMic) { heard.add("notification allowMic=" + allowMic); }
        @Override public void onGroupAttribute(Map<String, String> attributes) { heard.add("attributes " + new TreeMap<>(attributes)); }
        @Override public void onGroupTextMessage(String groupID, String userID, String userName, String userHeadPic, String content) {
            heard.add("text " + groupID + " " + userID + " " + userName + " " + userHeadPic + " " + content);
        }
        @Override public void onGroupCustomMessage(String groupID, String userID, String content) {
            heard.add("custom " + groupID + " " + userID + " " + content);
        }
        @Override public void onPraiseMessage(String groupID, String userName) { heard.add("praise " + groupID + " " + userName); }
        @Override public void onLinkmicMessage(long clientTime, String groupID, String userID, UserBean userBean, GroupCustomBean bean) {
            heard.add("linkmic " + groupID + " " + userID + " " + bean.command);
        }
        @Override public void onMemberCountMessage(String groupID, String userID, String allMemberCount, String onlineCount, String likeCount) {
            heard.add("count " + groupID + " " + userID + " " + allMemberCount + "/" + onlineCount + "/" + likeCount);
        }
        @Override public void onC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) { }
        @Override public void onC2CCustomMessage(String userId, String cmd, String content) {
            heard.add("c2c " + userId + " " + cmd);
        }
    }

    /** An anchor who has opened a room and a viewer who has joined it. */
    private User anchor;
    private User viewer;
    private String room;

    private void openRoom() {
        seq++;
        room = "room" + seq;
        anchor = new User("10" + seq);
        viewer = new User("20" + seq);
        anchor.login("Anchor", "face-a");
        assertEquals("ok", anchor.last());
        anchor.run(() -> anchor.mgr.createGroup(room, "AVChatRoom", room, anchor));
        assertEquals("ok", anchor.last());
        viewer.login("Viewer", "face-v");
        viewer.run(() -> viewer.mgr.joinGroup(room, viewer));
        assertEquals("ok", viewer.last());
        assertEquals("enter " + room + " " + viewer.id, anchor.last());
    }

    @Test
    public void roomMessagesReachTheOtherMember() {
        openRoom();

        anchor.run(() -> anchor.mgr.sendGroupTextMessage("Anchor", "face-a", "welcome", anchor));
        assertEquals("text " + room + " " + anchor.id + " Anchor face-a welcome", viewer.last());
        assertEquals("ok", anchor.last());

        viewer.run(() -> viewer.mgr.sendGroupTextMessage("hello", viewer));
        assertEquals("text " + room + " " + viewer.id + " Viewer face-v hello", anchor.last());

        viewer.run(() -> viewer.mgr.sendPariseCustomMessage(anchor.id, viewer));
        assertEquals("praise " + room + " Viewer", anchor.last());

        anchor.run(() -> anchor.mgr.sendGroupCustomMessage("5", "9", "12", "stream", anchor));
        assertEquals("count " + room + " " + anchor.id + " 9/5/12", viewer.last());

        anchor.run(() -> anchor.mgr.sendC2CCustomMessage(viewer.id, "{\"cmd\":\"linkmic\",\"data\":{}}", anchor));
        assertEquals("c2c " + anchor.id + " linkmic", viewer.last());

        viewer.run(() -> viewer.mgr.quitGroup(room, viewer));
        assertEquals("exit " + room + " " + viewer.id, anchor.last());
        anchor.run(() -> anchor.mgr.sendGroupTextMessage("bye", anchor));
        assertEquals("ok", viewer.last());
    }

    @Test
    public void anchorControlsReachTheRoom() {
        openRoom();

        anchor.run(() -> anchor.mgr.setGroupNotification(room, "{\"cmd\":\"groupnotification\",\"data\":{\"allowRequest\":false}}", anchor));
        assertEquals("notification allowMic=false", viewer.last());

        anchor.run(() -> anchor.mgr.initGroupAttribute(0, 0, anchor));
        viewer.run(() -> viewer.mgr.setLinkmic(2, "Viewer", "face-v", viewer));
        assertEquals("attributes {allMute=0, linkmic=2, linkmicerAvatar=face-v, linkmicerName=Viewer}", anchor.last());
        final List<Map<String, String>> read = new ArrayList<>();
        anchor.run(() -> anchor.mgr.getGroupAttributes(new V2IMMessageMgr.AttributesCallback() {
            @Override public void onSuccess(Map<String, String> attributes) { read.add(attributes); }
            @Override public void onError(int code, String errMsg) { }
        }));
        assertEquals("2", read.get(0).get("linkmic"));

        final List<Object> muted = new ArrayList<>();
        V2IMMessageMgr.CallbackSilenceAll silence = new V2IMMessageMgr.CallbackSilenceAll() {
            @Override public void onSuccess(Object value) { muted.add(value); }
            @Override public void onError(int errId, String errMsg) { muted.add("error " + errId); }
        };
        viewer.run(() -> viewer.mgr.setSilenceAll(true, silence));
        assertEquals("error 10007", muted.get(0));
        anchor.run(() -> anchor.mgr.setSilenceAll(true, silence));
        viewer.run(() -> viewer.mgr.queryIsSilenceAll(silence));
        assertEquals(true, muted.get(2));
        viewer.run(() -> viewer.mgr.sendGroupTextMessage("can I talk?", viewer));
        assertTrue(viewer.last(), viewer.last().startsWith("error 10017"));
        anchor.run(() -> anchor.mgr.sendGroupTextMessage("only me", anchor));
        assertEquals("text " + room + " " + anchor.id + " Anchor face-a only me", viewer.last());
    }

    @Test
    public void aChatTextWithAPercentSignIsSent() {
        openRoom();

        viewer.run(() -> viewer.mgr.sendGroupTextMessage("听懂了100%", viewer));
        assertEquals("text " + room + " " + viewer.id + " Viewer face-v 听懂了100%", anchor.last());
        assertEquals("ok", viewer.last());
    }

    @Test
    public void roomLifecycleErrors() {
        User stranger = new User("30" + (seq + 1));
        stranger.run(() -> stranger.mgr.joinGroup("nowhere", stranger));
        assertEquals("error -1 IM 没有初始化", stranger.last());

        openRoom();
        anchor.run(() -> anchor.mgr.createGroup(room, "AVChatRoom", room, anchor));
        assertTrue(anchor.last(), anchor.last().startsWith("error 10025"));
        viewer.run(() -> viewer.mgr.destroyGroup(room, viewer));
        assertTrue(viewer.last(), viewer.last().startsWith("error 10007"));

        anchor.run(() -> anchor.mgr.destroyGroup(room, anchor));
        assertEquals("destroyed " + room, viewer.last());
        viewer.run(() -> viewer.mgr.joinGroup(room, viewer));
        assertEquals("error 10010 房间已解散", viewer.last());

        User sameAnchor = new User(anchor.id);
        sameAnchor.login("Anchor", "face-a");
        assertEquals("forceOffline", anchor.last());
    }
}
