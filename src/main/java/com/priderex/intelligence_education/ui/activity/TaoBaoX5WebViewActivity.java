/*
 * Web view screen that opens the link passed in the "weburl" intent extra. onCreate sets the log
 * tag before the superclass's onCreate runs, then stores the link in Baseurl. When mWebView
 * exists, the link is also loaded into it.
 */
package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.priderex.common.Utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaoBaoX5WebViewActivity extends BaseWebViewActivity {
    private static final String M_TAG = "X5WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTAG(M_TAG);
        super.onCreate(savedInstanceState);
        startDefinedUrl();
    }

    @Override
    protected void initWebView() {
        super.initWebView();
    }

    private void startDefinedUrl() {
        //tao bao 特殊获取URL
        Intent intent = getIntent();
        if (intent != null) {
            String weburl = intent.getStringExtra("weburl");
            LogUtils.Companion.e("传递过来的淘宝链接：" + weburl);
            // Baseurl is set even when the web view is null and nothing is loaded.
            Baseurl = weburl;
            if(mWebView != null){
                mWebView.loadUrl(weburl);
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, weburl);
            }

        } else {
            Log.i(M_TAG, "Intent is null");
        }
    }


}
