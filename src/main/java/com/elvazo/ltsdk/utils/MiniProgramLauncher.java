/*
 * Opens a released mini program with the WX open SDK, using the app id stored in Prefs under
 * KEY_WX_APP_ID and the given user name and path. Any exception while creating the API object or
 * sending the request is logged through SdkLogger and not rethrown.
 */
package com.elvazo.ltsdk.utils;

import android.content.Context;

import com.elvazo.ltsdk.core.AppConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class MiniProgramLauncher {

    public static void launchMiniProgram(Context context, String userName, String path) {

        try {
            // Without a stored id an empty app id is passed to createWXAPI.
            String appId = Prefs.getInstance().preferences.getString(AppConstants.KEY_WX_APP_ID, "");
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            iwxapi.sendReq(req);
        } catch (Exception e) {
            SdkLogger.writeLog("pull mini app error = %s", e.getLocalizedMessage());
        }
    }
}
