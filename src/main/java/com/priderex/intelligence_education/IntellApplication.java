package com.priderex.intelligence_education;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priderex.common.AD.TTAdManagerHolder;
import com.priderex.common.MyApplication;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.constant.Constant;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.http.IntellieduHeaderInteceptor;
import com.priderex.intelligence_education.http.ResCodeDealCallBack;
import com.priderex.intelligence_education.utils.ThrowableReport;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

/**
 * The app's Application: the Context that presenters, utils and views reach through {@link #getApp()}.
 * It sets up the HTTP clients and the router; the SDKs start only once the user has agreed to the privacy
 * terms (SplashActivity stores "firstCheckPrivacy" and calls {@link #initSDK()} on that first agreement).
 */
public class IntellApplication extends MyApplication {
    private static IntellApplication app;

    public static IntellApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        OkhttpFactory.init().setHeader(new IntellieduHeaderInteceptor()).dealBackCode(new ResCodeDealCallBack());
        ARouter.init(this);
        if (!SpUtil.Companion.getIns().getBoolContent("firstCheckPrivacy", true)) {
            initSDK();
        }
    }

    public boolean isLogin() {
        return UserInfoManager.getIns().isLogin();
    }

    /** Starts the SDKs that may run only after the user agreed to the privacy terms. */
    public void initSDK() {
        // ads, then (once the ad SDK has started) the short-drama and content SDKs
        TTAdManagerHolder.init(this);
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(IntelligenceEduHostConstant.getSAHost("release")));
        UMConfigure.init(this, Constant.THIRDCOUNT.UMENGKEY, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        CrashReport.initCrashReport(this, Constant.BuglyAppId, false);
        QbSdk.initX5Environment(this, null);
        WRKShareUtil.getInstance().getWxApi(this);
        // a crash is reported to the app's own server too, then handled as before
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ThrowableReport.postThrowable(throwable, this);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
