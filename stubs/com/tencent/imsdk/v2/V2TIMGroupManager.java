/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): group profiles and group
 * attributes. */
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final V2TIMManager owner;

    V2TIMGroupManager(V2TIMManager owner) {
        this.owner = owner;
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        IMService.get().getGroupsInfo(owner, groupIDList, callback);
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        IMService.get().setGroupInfo(owner, info, callback);
    }

    /** Replaces all of the group's attributes. */
    public void initGroupAttributes(String groupID, Map<String, String> attributes, V2TIMCallback callback) {
        IMService.get().changeAttributes(owner, groupID, attributes, true, callback);
    }

    /** Adds or overwrites the given attributes. */
    public void setGroupAttributes(String groupID, Map<String, String> attributes, V2TIMCallback callback) {
        IMService.get().changeAttributes(owner, groupID, attributes, false, callback);
    }

    /** The given attributes, or all of them when keys is null. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        IMService.get().getAttributes(owner, groupID, keys, callback);
    }
}
