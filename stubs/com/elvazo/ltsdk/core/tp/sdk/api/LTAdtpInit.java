// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Init of the SDK: start answers success once init has been given a config with an app id. */
public final class LTAdtpInit {
    private static final LTAdtpInit INSTANCE = new LTAdtpInit();
    private final Setting setting = new Setting();
    private LMBInitConfig config;

    public static LTAdtpInit getInstance() {
        return INSTANCE;
    }

    public Setting getSetting() {
        return setting;
    }

    public void init(Context context, LMBInitConfig config) {
        this.config = config;
    }

    public void start(InitCallBack callBack) {
        boolean ok = config != null && config.getAppId() != null && !config.getAppId().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) callBack.success(); else callBack.fail("no app id");
        });
    }

    public interface InitCallBack {
        void success();

        void fail(String error);
    }

    /** What device facts the SDK may read. */
    public static final class Setting {
        public void deniedUploadDeviceInfo(String... keys) {
        }

        public void setUserDeviceInfo(LMBUserDeviceInfo info) {
        }
    }
}
