/*
 * Sets up the Mimo SDK as a custom network for the mediation layer and returns fixed strings for
 * the bidding token, network SDK version and SDK info. initializeADN returns at once when isInit()
 * is true. Otherwise it starts a new thread that calls MimoSdk.init with a controller that allows
 * list access, location and Wi-Fi state but supplies no location. The success callback reports
 * back through callInitSuccess.
 */
package com.bytedance.gromore.custom.xiaomi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.priderex.common.Utils.LogUtils;
import com.miui.zeus.mimo.sdk.MimoCustomController;
import com.miui.zeus.mimo.sdk.MimoLocation;
import com.miui.zeus.mimo.sdk.MimoSdk;

import java.util.Map;

public class XiaomiCustomInit extends MediationCustomInitLoader {
    @Override
    public String getBiddingToken(Context context, Map<String, Object> map) {
        // The extra map is only logged; the token returned never depends on it.
        LogUtils.Companion.d("initMimoSdk extra = " + map);
        return "bidding token";
    }

    @Override
    public String getNetworkSdkVersion() {
        return "5.3.4";
    }

    @Override
    public String getSdkInfo(Context context, Map<String, Object> map) {
        LogUtils.Companion.d("initMimoSdk getSdkInfo extra = " + map);
        return "sdk info";
    }

    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig customInitConfig, Map<String, Object> map) {
        LogUtils.Companion.d("initMimoSdk customInitConfig = " + customInitConfig);
        // Once init has been reported, later calls do nothing. Calls made before the success
        // callback arrives each start another init thread.
        if (isInit()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.Companion.e("initMimoSdk");
                // Location use is allowed, but getMimoLocation returns null, so this controller
                // gives the SDK no location of its own.
                MimoSdk.init(context, new MimoCustomController() {
                    @Override
                    public boolean alist() {
                        return true;
                    }

                    @Override
                    public MimoLocation getMimoLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }
                }, new MimoSdk.InitCallback() {
                    @Override
                    public void success() {
                        // Only this path reports back to the mediation layer; fail only logs the
                        // message and never calls callInitSuccess.
                        callInitSuccess();
                        LogUtils.Companion.e("initMimoSdk succ");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogUtils.Companion.e("initMimoSdk fail:" + msg);
                    }
                });
                // These run on the same background thread right after MimoSdk.init returns,
                // without waiting for either callback.
                MimoSdk.setPersonalizedAdEnabled(false);
                MimoSdk.setDebugOn(true);
            }
        }).start();
    }
}
