/* Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk, not on Maven Central): the result of opening the login page. */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
