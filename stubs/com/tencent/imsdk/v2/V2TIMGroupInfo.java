/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): a group's profile. getGroupsInfo
 * hands out copies; setGroupInfo applies the fields changed with the setters. */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    static final int MODIFY_NAME = 1;
    static final int MODIFY_NOTIFICATION = 2;
    static final int MODIFY_ALL_MUTED = 4;

    String groupID;
    String groupType;
    String groupName;
    String owner;
    String notification = "";
    boolean allMuted;
    int modifyFlags;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        modifyFlags |= MODIFY_NAME;
    }

    public String getOwner() {
        return owner;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
        modifyFlags |= MODIFY_NOTIFICATION;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
        modifyFlags |= MODIFY_ALL_MUTED;
    }
}
