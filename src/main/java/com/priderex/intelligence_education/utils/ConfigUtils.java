package com.priderex.intelligence_education.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.priderex.intelligence_education.R;

/**
 * The look of the one-click (Shanyan) login page. Its privacy note stays hidden until the page has
 * opened, then LoginActivity shows it.
 */
public class ConfigUtils {

    private static View privacyLayout;

    public static ShanYanUIConfig getCConfig(Context context) {
        TextView privacy = new TextView(context);
        privacy.setText(R.string.intelliedu_str_shanyan_privacy);
        privacy.setGravity(Gravity.CENTER);
        privacy.setVisibility(View.GONE);
        privacyLayout = privacy;
        return new ShanYanUIConfig.Builder().build();
    }

    public static void setPrivacyLayoutVisible() {
        if (privacyLayout != null) {
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }
}
