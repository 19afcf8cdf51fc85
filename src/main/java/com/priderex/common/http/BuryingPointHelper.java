package com.priderex.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.priderex.common.Utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics points: the page the user is on is registered with the analytics SDK, so every event
 * sent from then on carries its page id.
 */
public class BuryingPointHelper {
    public static final String KEY_PAGE_ID = "pageId";

    public static void updPageId(Context context, String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        LogUtils.Companion.d("page " + pageId + " " + context.getClass().getSimpleName());
        try {
            JSONObject properties = new JSONObject();
            properties.put(KEY_PAGE_ID, pageId);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException ignored) {
        }
    }
}
