/*
 * Hosts a WebView page whose title, URL and optional app name arrive as Intent extras. onCreate
 * binds the three views from the layout and only then calls setupWebView, which dereferences all
 * of them. Link handling is delegated to CommentWebClient. The back control walks the WebView
 * history before closing the activity.
 */
package com.elvazo.ltsdk.core.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvazo.ltsdk.R;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LitemizeCommentDetailsActivity extends AppCompatActivity {
    public WebView webView;
    public TextView titleView;
    public ImageView returnButton;

    /**
     * Reads the "title", "url" and "appname" extras. A missing title becomes an empty string. A
     * missing URL leaves the page unloaded, though settings, the back handler and the client are
     * still installed.
     */
    public final void setupWebView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String appName = getIntent().getStringExtra("appname");
        DebugLogSender.debugLog("web open：%s", url);
        if (title == null || title.isEmpty()) {
            title = "";
        }
        titleView.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(12);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // Back steps through page history first; finish() runs only when there is no earlier page
        // to return to.
        returnButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The client gets this activity as its Context, plus the app name used to name APK
        // downloads.
        webView.setWebViewClient(new CommentWebClient(LitemizeCommentDetailsActivity.this, appName));
        if (url != null) {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        try {
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_litemize_comment_details);
        this.titleView = findViewById(R.id.title);
        this.webView = findViewById(R.id.webView);
        this.returnButton = findViewById(R.id.returnBtn);
        setupWebView();
    }
}
