/* Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk, not on Maven Central): the result of the user's login on the page. */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
