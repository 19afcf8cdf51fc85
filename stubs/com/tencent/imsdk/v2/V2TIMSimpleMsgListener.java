/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): the simple message listener
 * (the code only extends it). */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
}
