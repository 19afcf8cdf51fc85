/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the imsdk-plus API the code is written against is not on
 * Maven Central). A small working replacement: the IM service runs inside this process (IMService), so users log in,
 * create, join, quit and dismiss groups, send text and custom messages to a group or to one user, and read and change
 * profiles, group profiles and group attributes, and every online member's listeners hear of it. As in the SDK, every
 * answer and event comes on the main thread.
 *
 * getInstance() (and the static getMessageManager()/getGroupManager()) is this process's IM user. A process that
 * plays several users at once (a test standing in for several phones) makes one manager per user with newInstance()
 * and makes it the current one with setInstance() before running that user's code. */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

public class V2TIMManager {
    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static volatile V2TIMManager instance = new V2TIMManager();

    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    volatile boolean initialized;
    volatile V2TIMSDKListener sdkListener;
    volatile V2TIMGroupListener groupListener;
    /** The user logged in on this manager, or null. */
    volatile String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return instance.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return instance.groupManager;
    }

    /** A manager for one more IM user of this process, on the same service. */
    public static V2TIMManager newInstance() {
        return new V2TIMManager();
    }

    /** Makes the given manager the one getInstance(), getMessageManager() and getGroupManager() return. */
    public static void setInstance(V2TIMManager manager) {
        instance = manager;
    }

    /**
     * Stand-in addition, the service's own side (the backend stand-in calls it): opens the chat group of a room on
     * air whose anchor's app is not in this process, as that app made it on going live (the seeded rooms on air),
     * with the attributes that app gives it (or none). A group of that id already there stays as it is.
     */
    public static void openRoomGroup(String groupID, String owner, java.util.Map<String, String> attributes) {
        IMService.get().openRoomGroup(groupID, owner, attributes);
    }

    /** Stand-in addition: closes the groups openRoomGroup opened (the backend's store going back to its seed). */
    public static void closeRoomGroups() {
        IMService.get().closeRoomGroups();
    }

    /** Starts the SDK; false for an invalid app ID. The listener hears onConnecting, then onConnectSuccess. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        sdkListener = listener;
        initialized = true;
        if (listener != null) {
            IMService.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public void unInitSDK() {
        IMService.get().logout(this);
        initialized = false;
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMService.get().login(this, userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        IMService.get().logout(this);
        IMService.success(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        IMService.get().createGroup(this, groupType, groupID, groupName, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        IMService.get().joinGroup(this, groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        IMService.get().quitGroup(this, groupID, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        IMService.get().dismissGroup(this, groupID, callback);
    }

    /** Sends a text message to a group; returns the message ID (null if it was refused). */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return IMService.get().send(this, message, null, groupID, false, callback);
    }

    /** Sends a custom message to a group; returns the message ID (null if it was refused). */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createCustomMessage(customData);
        return IMService.get().send(this, message, null, groupID, false, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        IMService.get().getUsersInfo(this, userIDList, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        IMService.get().setSelfInfo(this, info, callback);
    }
}
