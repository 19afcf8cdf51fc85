/* Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk, not on Maven Central): one-click login reads the
 * phone number through the mobile carrier, which cannot be reached here: opening the login page always fails
 * (code FAILED, JSON result with "innerDesc"), so no token is ever given. */
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    /** The code of a successful step. */
    public static final int SUCCESS = 1000;
    /** The code this stand-in answers: the carrier's one-click login is not available. */
    public static final int FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private boolean loadingVisible = true;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        final String result;
        try {
            result = new JSONObject().put("innerCode", FAILED)
                    .put("innerDesc", "one-click login is not available on this device").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(FAILED, result);
                }
            }
        });
    }
}
