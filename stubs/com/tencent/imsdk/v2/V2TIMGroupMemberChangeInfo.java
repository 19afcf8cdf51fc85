/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): a change of a member's group settings (none are made here). */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
}
