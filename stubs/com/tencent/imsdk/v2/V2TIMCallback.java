/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): the result of a call with no value. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
