/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): a read receipt (no receipts are sent here). */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
