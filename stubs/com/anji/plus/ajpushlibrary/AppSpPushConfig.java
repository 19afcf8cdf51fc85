/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): push set-up. init keeps the
 * settings; the push service cannot be reached here, so the device is never registered and no push arrives. */
package com.anji.plus.ajpushlibrary;

import android.content.Context;

public class AppSpPushConfig {
    private static final AppSpPushConfig INSTANCE = new AppSpPushConfig();

    private String appKey;
    private String secretKey;
    private String initUrl;

    public static AppSpPushConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String secretKey, String initUrl) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.initUrl = initUrl;
    }
}
