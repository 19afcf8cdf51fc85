/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): offline push settings of a message (no offline push here). */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
