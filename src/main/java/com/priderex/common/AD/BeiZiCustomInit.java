/*
 * Registers BeiZi as a custom ad network initializer for the mediation framework. When isInit() is
 * false, initializeADN reports success from a new background thread; getNetworkSdkVersion returns
 * the version string that BeiZis reports.
 */
package com.priderex.common.AD;

import android.content.Context;

import com.beizi.fusion.BeiZis;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

//创建class继承MediationCustomInitLoader，实现com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader.initializeADN()方法。
public class BeiZiCustomInit extends MediationCustomInitLoader {

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig adapterInitConfig, Map<String, Object> extra) {
        //已初始化过就不再初始化
        if (!isInit()) {
            // The success callback runs on a separate thread, so initializeADN returns before
            // callInitSuccess is reached.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //初始化成功的回调
                    callInitSuccess();
                }
            }).start();
        }


    }

    @Override
    public String getNetworkSdkVersion() {
        return BeiZis.getSdkVersion();
    }

}
