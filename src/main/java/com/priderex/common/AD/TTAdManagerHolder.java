/*
 * Starts the ad SDK once and then the two content SDKs that follow it. init passes control to
 * doInit, which calls TTAdSdk.init with the config from buildConfig and then TTAdSdk.start. Only
 * that start's success callback runs initJXDP, which initializes and starts the DJX and DP SDKs
 * from the same settings file. Privacy answers come from anonymous controllers built fresh on each
 * call, and get() returns the manager that TTAdSdk holds.
 */
package com.priderex.common.AD;

import android.content.Context;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXPrivacyController;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.priderex.common.Utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Static, so it guards every init call in the process; it is set as soon as start has been
     * requested, whatever the start callback reports later, and any later init then returns
     * without doing anything.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(final Context context) {
        if (!sInit) {
            // Configuration goes in with init, and start is called after it; the content SDKs are
            // brought up only from start's success callback, so they do not start when the ad SDK
            // reports failure.
            TTAdSdk.init(context, buildConfig(context));

            // 注意SDK提供的服务, 需要在调用TTAdSdk.start()回调后使用.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Logs whether the SDK reports itself ready, then brings up the content SDKs
                    // with the same context.
                    LogUtils.Companion.e("success: " + TTAdSdk.isSdkReady());

                    initJXDP(context);
                }

                @Override
                public void fail(int code, String msg) {
                    // On failure, only the code and message are logged.
                    LogUtils.Companion.e("广告sdk fail:  code = " + code + " msg = " + msg);
                }

            });
            sInit = true;
            // getTTCustomController builds a new controller, so this logs the value that the new
            // instance returns from getDevOaid.
            LogUtils.Companion.e("设备的oaid：" + getTTCustomController().getDevOaid());

        }
    }

    /**
     * 初始化短剧sdk和滑滑流sdk
     */
    private static void initJXDP(final Context context) {
        // DJX and DP are each initialized with the same settings file name and then started; their
        // start results are only logged.
        DJXSdk.init(context, "SDK_Setting_5377373.json", new DJXSdkConfig
                .Builder()
                .privacyController(getIDJXPrivacyController())
                .build());
        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String msg) {
                LogUtils.Companion.e("短剧sdk 是否成功：" + isSuccess + " " + msg);
            }
        });


        DPSdk.init(context, "SDK_Setting_5377373.json", new DPSdkConfig.Builder()
                .privacyController(getIDPPrivacyController())
                .build());
        DPSdk.start(new DPSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String msg) {
                LogUtils.Companion.e("滑滑流sdk 是否成功：" + isSuccess + " " + msg);
            }
        });
    }

    private static TTAdConfig buildConfig(Context context) {
        // If the string cannot be parsed, the exception is swallowed and null is passed on to
        // setCustomLocalConfig.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject("site_config_5377373");
        } catch (JSONException e) {
        }

        // Mediation is turned on, multi-process support is on and debug is off; the custom
        // controller supplies the privacy answers for the ad SDK.
        return new TTAdConfig.Builder()
                .appId("5377373")
                .appName("智能教育_android")

                .setMediationConfig(new MediationConfig.Builder()
                        .setCustomLocalConfig(jsonObject)
                        .build()
                )

                .customController(getTTCustomController())
                .supportMultiProcess(true)//是否支持多进程，true支持
                .debug(false)
                .useMediation(true) //是否使用中介， 此处需要使用到穿山甲聚合的功能，设置true
                .build();

    }


    /**
     * Builds a segment profile from fixed values, including two entries in the custom info map;
     * each call returns a new object.
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo");
        userInfo.setGender("male");
        userInfo.setChannel("msdk-channel");
        userInfo.setSubChannel("msdk-sub-channel");
        userInfo.setAge(999);
        userInfo.setUserValueGroup("msdk-demo-user-value-group");

        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(customInfos);

        return userInfo;
    }

    //自定义权限 Adn初始化可配置
    private static TTCustomController getTTCustomController() {//自定义个性化方法
        // Wifi state, external storage writes and Android ID use are refused. The MAC address,
        // OAID, Android ID value, record-audio permission and both mediation privacy flags defer
        // to the base class through super.
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }

    private static IDPPrivacyController getIDPPrivacyController() {
        // Every permission check here returns false, every identifier getter returns null, and
        // teenager mode is reported as off.
        return new IDPPrivacyController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getImei() {
                return null;
            }

            @Override
            public boolean isCanUseMac() {
                return false;
            }

            @Override
            public boolean isCanUseOperatorInfo() {
                return false;
            }

            @Override
            public String getImsi() {
                return null;
            }

            @Override
            public boolean isCanUseICCID() {
                return false;
            }

            @Override
            public boolean isCanUseSerialNumber() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getAndroidId() {
                return null;
            }

            @Override
            public boolean isCanUseGAID() {
                return false;
            }

            @Override
            public boolean isCanUseOAID() {
                return false;
            }

            @Override
            public boolean isTeenagerMode() {
                return false;
            }
        };
    }

    private static IDJXPrivacyController getIDJXPrivacyController() {
        // Gives the same answers as the DP controller: every permission check false, every
        // identifier null, and teenager mode off.
        return new IDJXPrivacyController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getImei() {
                return null;
            }

            @Override
            public boolean isCanUseMac() {
                return false;
            }

            @Override
            public boolean isCanUseOperatorInfo() {
                return false;
            }

            @Override
            public String getImsi() {
                return null;
            }

            @Override
            public boolean isCanUseICCID() {
                return false;
            }

            @Override
            public boolean isCanUseSerialNumber() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getAndroidId() {
                return null;
            }

            @Override
            public boolean isCanUseGAID() {
                return false;
            }

            @Override
            public boolean isCanUseOAID() {
                return false;
            }

            @Override
            public boolean isTeenagerMode() {
                return false;
            }
        };
    }

}
