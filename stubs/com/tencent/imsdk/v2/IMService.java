/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; see V2TIMManager): the IM service, inside this process.
 * It keeps the users' profiles, who is online on which manager, and the groups (owner, members, profile,
 * attributes); it checks each request as the service would and answers and tells the members' listeners on the
 * main thread. Nothing is kept for users who are offline. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.message.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class IMService {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_PERMISSION_DENIED = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_SHUT_UP = 10017;
    static final int ERR_GROUP_ID_USED_BY_OTHER = 10021;
    static final int ERR_GROUP_ID_USED_BY_SELF = 10025;

    private static final List<String> GROUP_TYPES = Arrays.asList(V2TIMManager.GROUP_TYPE_WORK,
            V2TIMManager.GROUP_TYPE_PUBLIC, V2TIMManager.GROUP_TYPE_MEETING, V2TIMManager.GROUP_TYPE_AVCHATROOM);
    private static final IMService SERVICE = new IMService();

    private static final class Group {
        final String id;
        final String type;
        String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        String notification = "";
        boolean allMuted;
        final Map<String, String> attributes = new LinkedHashMap<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }

        V2TIMGroupInfo info() {
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.groupID = id;
            info.groupType = type;
            info.groupName = name;
            info.owner = owner;
            info.notification = notification;
            info.allMuted = allMuted;
            return info;
        }
    }

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, V2TIMManager> online = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    /** The groups of rooms on air that the service opened for their anchors (openRoomGroup). */
    private final Set<String> roomGroups = new LinkedHashSet<>();
    private int groupSeq;
    private long messageSeq;

    static IMService get() {
        return SERVICE;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void success(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    static <T> void value(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    static void error(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    static void error(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- users

    void login(V2TIMManager client, String userID, String userSig, V2TIMCallback callback) {
        if (!client.initialized) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (isEmpty(userID) || isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        V2TIMManager kicked;
        synchronized (this) {
            if (client.loginUser != null && !client.loginUser.equals(userID)) {
                logoutLocked(client);
            }
            kicked = online.put(userID, client);
            if (kicked == client) {
                kicked = null;
            } else if (kicked != null) {
                kicked.loginUser = null;
            }
            client.loginUser = userID;
            if (!profiles.containsKey(userID)) {
                profiles.put(userID, new V2TIMUserFullInfo(userID, "", ""));
            }
        }
        if (kicked != null) {
            final V2TIMSDKListener listener = kicked.sdkListener;
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onKickedOffline();
                    }
                });
            }
        }
        success(callback);
    }

    synchronized void logout(V2TIMManager client) {
        logoutLocked(client);
    }

    private void logoutLocked(V2TIMManager client) {
        String user = client.loginUser;
        if (user != null && online.get(user) == client) {
            online.remove(user);
        }
        client.loginUser = null;
    }

    private String loggedIn(V2TIMManager client, V2TIMCallback callback) {
        String user = client.loginUser;
        if (user == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    private String loggedIn(V2TIMManager client, V2TIMValueCallback<?> callback) {
        String user = client.loginUser;
        if (user == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    void getUsersInfo(V2TIMManager client, List<String> userIDs, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loggedIn(client, callback) == null) {
            return;
        }
        if (userIDs == null) {
            error(callback, ERR_INVALID_PARAMETERS, "userIDList is null");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDs) {
                V2TIMUserFullInfo profile = profiles.get(id);
                if (profile != null) {
                    result.add(new V2TIMUserFullInfo(profile.userID, profile.nickName, profile.faceUrl));
                }
            }
        }
        value(callback, result);
    }

    void setSelfInfo(V2TIMManager client, V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        if (info == null) {
            error(callback, ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        final V2TIMUserFullInfo updated;
        synchronized (this) {
            V2TIMUserFullInfo profile = profiles.get(user);
            if (info.nickName != null) {
                profile.nickName = info.nickName;
            }
            if (info.faceUrl != null) {
                profile.faceUrl = info.faceUrl;
            }
            updated = new V2TIMUserFullInfo(profile.userID, profile.nickName, profile.faceUrl);
        }
        success(callback);
        final V2TIMSDKListener listener = client.sdkListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSelfInfoUpdated(updated);
                }
            });
        }
    }

    private V2TIMGroupMemberInfo member(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        return profile == null ? new V2TIMGroupMemberInfo(userID, "", "")
                : new V2TIMGroupMemberInfo(userID, profile.nickName, profile.faceUrl);
    }

    // ---- groups

    /** Calls event.on(listener) on the main thread for each online member's group listener, but the one left out. */
    private interface GroupEvent {
        void on(V2TIMGroupListener listener);
    }

    private void tellMembers(Set<String> members, String except, final GroupEvent event) {
        for (String id : members) {
            V2TIMManager client = online.get(id);
            if (id.equals(except) || client == null) {
                continue;
            }
            final V2TIMGroupListener listener = client.groupListener;
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        event.on(listener);
                    }
                });
            }
        }
    }

    void createGroup(V2TIMManager client, String type, String groupID, String name, V2TIMValueCallback<String> callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        if (!GROUP_TYPES.contains(type)) {
            error(callback, ERR_INVALID_PARAMETERS, "invalid group type: " + type);
            return;
        }
        final String id;
        synchronized (this) {
            if (isEmpty(groupID)) {
                do {
                    groupSeq++;
                } while (groups.containsKey("@TGS#" + groupSeq));
                groupID = "@TGS#" + groupSeq;
            }
            Group existing = groups.get(groupID);
            if (existing != null) {
                if (existing.owner.equals(user)) {
                    error(callback, ERR_GROUP_ID_USED_BY_SELF, "group id has been used by yourself");
                } else {
                    error(callback, ERR_GROUP_ID_USED_BY_OTHER, "group id has been used");
                }
                return;
            }
            Group group = new Group(groupID, type, name, user);
            group.members.add(user);
            groups.put(groupID, group);
            id = groupID;
        }
        value(callback, id);
        final V2TIMGroupListener listener = client.groupListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onGroupCreated(id);
                }
            });
        }
    }

    synchronized void openRoomGroup(String groupID, String owner, Map<String, String> attributes) {
        if (!groups.containsKey(groupID)) {
            Group group = new Group(groupID, V2TIMManager.GROUP_TYPE_AVCHATROOM, groupID, owner);
            group.members.add(owner);
            if (attributes != null) {
                group.attributes.putAll(attributes);
            }
            groups.put(groupID, group);
            roomGroups.add(groupID);
        }
    }

    synchronized void closeRoomGroups() {
        groups.keySet().removeAll(roomGroups);
        roomGroups.clear();
    }

    /** Joining a group one is already in succeeds and tells no one. */
    void joinGroup(V2TIMManager client, final String groupID, V2TIMCallback callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        synchronized (this) {
            Group group = groups.get(groupID);
            if (group == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (group.members.add(user)) {
                final List<V2TIMGroupMemberInfo> entered = Collections.singletonList(member(user));
                tellMembers(group.members, user, new GroupEvent() {
                    @Override
                    public void on(V2TIMGroupListener listener) {
                        listener.onMemberEnter(groupID, entered);
                    }
                });
            }
        }
        success(callback);
    }

    void quitGroup(V2TIMManager client, final String groupID, V2TIMCallback callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        synchronized (this) {
            Group group = groups.get(groupID);
            if (group == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.members.remove(user)) {
                error(callback, ERR_GROUP_PERMISSION_DENIED, "not a group member");
                return;
            }
            final V2TIMGroupMemberInfo left = member(user);
            tellMembers(group.members, user, new GroupEvent() {
                @Override
                public void on(V2TIMGroupListener listener) {
                    listener.onMemberLeave(groupID, left);
                }
            });
        }
        success(callback);
    }

    /** Only the owner may dismiss a group; the other members hear onGroupDismissed. */
    void dismissGroup(V2TIMManager client, final String groupID, V2TIMCallback callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        synchronized (this) {
            Group group = groups.get(groupID);
            if (group == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.owner.equals(user)) {
                error(callback, ERR_GROUP_PERMISSION_DENIED, "only the group owner can dismiss the group");
                return;
            }
            groups.remove(groupID);
            roomGroups.remove(groupID);
            final V2TIMGroupMemberInfo opUser = member(user);
            tellMembers(group.members, user, new GroupEvent() {
                @Override
                public void on(V2TIMGroupListener listener) {
                    listener.onGroupDismissed(groupID, opUser);
                }
            });
        }
        success(callback);
    }

    void getGroupsInfo(V2TIMManager client, List<String> groupIDs, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (loggedIn(client, callback) == null) {
            return;
        }
        if (groupIDs == null) {
            error(callback, ERR_INVALID_PARAMETERS, "groupIDList is null");
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        synchronized (this) {
            for (String id : groupIDs) {
                Group group = groups.get(id);
                if (group != null) {
                    results.add(new V2TIMGroupInfoResult(0, "", group.info()));
                } else {
                    V2TIMGroupInfo info = new V2TIMGroupInfo();
                    info.groupID = id;
                    results.add(new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", info));
                }
            }
        }
        value(callback, results);
    }

    /** Only the owner may change the profile; every online member (the owner too) hears what changed. */
    void setGroupInfo(V2TIMManager client, V2TIMGroupInfo info, V2TIMCallback callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        if (info == null || info.groupID == null) {
            error(callback, ERR_INVALID_PARAMETERS, "group info without a group ID");
            return;
        }
        synchronized (this) {
            Group group = groups.get(info.groupID);
            if (group == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.owner.equals(user)) {
                error(callback, ERR_GROUP_PERMISSION_DENIED, "only the group owner can change the group profile");
                return;
            }
            final List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
            if ((info.modifyFlags & V2TIMGroupInfo.MODIFY_NAME) != 0) {
                group.name = info.groupName;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, group.name));
            }
            if ((info.modifyFlags & V2TIMGroupInfo.MODIFY_NOTIFICATION) != 0) {
                group.notification = info.notification == null ? "" : info.notification;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, group.notification));
            }
            if ((info.modifyFlags & V2TIMGroupInfo.MODIFY_ALL_MUTED) != 0) {
                group.allMuted = info.allMuted;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, String.valueOf(group.allMuted)));
            }
            info.modifyFlags = 0;
            if (!changes.isEmpty()) {
                final String groupID = group.id;
                tellMembers(group.members, null, new GroupEvent() {
                    @Override
                    public void on(V2TIMGroupListener listener) {
                        listener.onGroupInfoChanged(groupID, changes);
                    }
                });
            }
        }
        success(callback);
    }

    /** Members may change the attributes; every online member hears the whole new set. */
    void changeAttributes(V2TIMManager client, final String groupID, Map<String, String> attributes, boolean replace,
                          V2TIMCallback callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        if (attributes == null) {
            error(callback, ERR_INVALID_PARAMETERS, "attributes are null");
            return;
        }
        synchronized (this) {
            Group group = groups.get(groupID);
            if (group == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.members.contains(user)) {
                error(callback, ERR_GROUP_PERMISSION_DENIED, "not a group member");
                return;
            }
            if (replace) {
                group.attributes.clear();
            }
            group.attributes.putAll(attributes);
            final Map<String, String> all = new HashMap<>(group.attributes);
            tellMembers(group.members, null, new GroupEvent() {
                @Override
                public void on(V2TIMGroupListener listener) {
                    listener.onGroupAttributeChanged(groupID, all);
                }
            });
        }
        success(callback);
    }

    void getAttributes(V2TIMManager client, String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return;
        }
        Map<String, String> result = new HashMap<>();
        synchronized (this) {
            Group group = groups.get(groupID);
            if (group == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.members.contains(user)) {
                error(callback, ERR_GROUP_PERMISSION_DENIED, "not a group member");
                return;
            }
            if (keys == null) {
                result.putAll(group.attributes);
            } else {
                for (String key : keys) {
                    if (group.attributes.containsKey(key)) {
                        result.put(key, group.attributes.get(key));
                    }
                }
            }
        }
        value(callback, result);
    }

    // ---- messages

    /**
     * Sends to the group when groupID is not empty (members only; while the group is muted, only its owner), else to
     * the online receiver. Returns the message ID, or null when the message was refused.
     */
    String send(V2TIMManager client, V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                V2TIMSendCallback<V2TIMMessage> callback) {
        String user = loggedIn(client, callback);
        if (user == null) {
            return null;
        }
        boolean toGroup = !isEmpty(groupID);
        if (message == null || (!toGroup && isEmpty(receiver))) {
            error(callback, ERR_INVALID_PARAMETERS, "no message or no receiver");
            return null;
        }
        List<V2TIMManager> recipients = new ArrayList<>();
        synchronized (this) {
            if (toGroup) {
                Group group = groups.get(groupID);
                if (group == null) {
                    error(callback, ERR_GROUP_NOT_FOUND, "group not found");
                    return null;
                }
                if (!group.members.contains(user)) {
                    error(callback, ERR_GROUP_PERMISSION_DENIED, "not a group member");
                    return null;
                }
                if (group.allMuted && !group.owner.equals(user)) {
                    error(callback, ERR_GROUP_SHUT_UP, "the group is muted");
                    return null;
                }
                for (String id : group.members) {
                    V2TIMManager other = online.get(id);
                    if (!id.equals(user) && other != null) {
                        recipients.add(other);
                    }
                }
            } else if (online.get(receiver) != null) {
                recipients.add(online.get(receiver));
            }
            V2TIMUserFullInfo profile = profiles.get(user);
            Message body = message.getMessage();
            body.setMessageType(toGroup ? Message.MESSAGE_TYPE_GROUP : Message.MESSAGE_TYPE_C2C);
            body.setSenderUserID(user);
            body.setNickName(profile.nickName);
            body.setFaceUrl(profile.faceUrl);
            body.setClientTime(System.currentTimeMillis() / 1000);
            message.msgID = user + "-" + (++messageSeq);
            message.groupID = toGroup ? groupID : null;
            message.userID = toGroup ? user : receiver;
        }
        value(callback, message);
        for (V2TIMManager recipient : recipients) {
            final V2TIMMessage copy = message.copyFor(user);
            for (final V2TIMAdvancedMsgListener listener : recipient.messageManager.listeners) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecvNewMessage(copy);
                    }
                });
            }
        }
        return message.msgID;
    }
}
