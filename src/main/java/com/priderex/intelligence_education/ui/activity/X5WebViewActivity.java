package com.priderex.intelligence_education.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.priderex.common.AD.GroMoreADUtilKT;
import com.priderex.common.Utils.StatusBarUtil;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.http.BuryingPointHelper;
import com.priderex.common.ui.CommonLoadingDialog;
import com.priderex.common.ui.CommonTipsDialog;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.databinding.ActivityX5webviewBinding;
import com.priderex.intelligence_education.ui.dialog.H5Dialog;
import com.priderex.intelligence_education.utils.LogUtils;
import com.priderex.intelligence_education.utils.OfflinePkgSessionConnection;
import com.priderex.intelligence_education.utils.SonicRuntimeImpl;
import com.priderex.intelligence_education.utils.SonicSessionClientImpl;
import com.priderex.intelligence_education.utils.ToastHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import java.util.List;

/**
 * The app's web page hub (route /app/x5webinfoactivity): shows an H5 page in the X5 WebView under
 * the layout's own title bar. Extras: "weburl" (the page), "title", "hasTitle" (default true; false
 * hides the title bar), "hasGetIt" (a "got it" button that closes the page once it has loaded),
 * "activity" with "userId" and "token" (appended to the URL for pages that act for the user),
 * "activityType" 9 with "suffix" (appended with the token), "pageId" (the analytics page id).
 * The page reaches the app through the "injectedObject" bridge ({@link JsObject}).
 */
public class X5WebViewActivity extends AppCompatActivity {

    private static final int MODE_SONIC_WITH_OFFLINE_CACHE = 2;

    protected ActivityX5webviewBinding binding;
    protected String wvUrl;
    private String mMytitle;
    private int userId;
    private String token;
    private boolean hasTitle;
    private boolean hasGetIt;
    private String pageId;
    /** Pages the user reached by tapping inside the page; the back button walks them back first. */
    private int jumpTimes = 0;
    private boolean isTouched = false;
    /** The page now shown in the WebView: the one this screen loads, then as reported by onPageStarted. */
    private volatile String currentUrl;

    private SonicSession sonicSession;
    private CommonLoadingDialog mCommonLoadingDialogRoot;
    private CommonTipsDialog commonTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityX5webviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mCommonLoadingDialogRoot = new CommonLoadingDialog(this);
        commonTipsDialog = new CommonTipsDialog(this);

        Intent intent = getIntent();
        wvUrl = intent.getStringExtra("weburl");
        mMytitle = intent.getStringExtra("title");
        userId = intent.getIntExtra("userId", -1);
        token = intent.getStringExtra("token");
        hasTitle = intent.getBooleanExtra("hasTitle", true);
        hasGetIt = intent.getBooleanExtra("hasGetIt", false);
        pageId = intent.getStringExtra("pageId");
        if (intent.getBooleanExtra("activity", false) && wvUrl != null) {
            wvUrl += (wvUrl.contains("?") && wvUrl.contains("=") ? "&" : "?") + "userId=" + userId + "&token=" + token;
        }
        if (intent.getIntExtra("activityType", 0) == 9 && wvUrl != null) {
            wvUrl += (wvUrl.contains("?") && wvUrl.contains("=") ? "&" : "?")
                    + intent.getStringExtra("suffix") + "&token=" + token;
        }
        BuryingPointHelper.updPageId(this, pageId);

        binding.rlHead.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        binding.vTitleLine.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(mMytitle);
        binding.tvRightBtn.setVisibility(View.GONE);
        binding.txtGetIt.setVisibility(View.GONE);
        binding.llSavePhotoLocal.setVisibility(View.GONE);
        binding.flAd.setVisibility(View.GONE);

        binding.llBack.setOnClickListener(v -> goBackOrFinish());
        binding.txtGetIt.setOnClickListener(v -> finish());
        binding.llSavePhotoLocal.setOnClickListener(v -> savePhotoToLocal());

        if (!TextUtils.isEmpty(wvUrl)) {
            initWebView();
            UIUtils.showDialog(mCommonLoadingDialogRoot);
            currentUrl = wvUrl;
            binding.wvWebviewNew.loadUrl(wvUrl);
        }
    }

    public String getPageId() {
        return pageId;
    }

    private void initWebView() {
        preloadInitVasSonic();
        WebView webView = binding.wvWebviewNew;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces the one passed in, unless the caller gave one.
                if (TextUtils.isEmpty(mMytitle) && !TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(title);
                }
            }
        });
        webView.addJavascriptInterface(new JsObject(), "injectedObject");
        webView.setOnTouchListener((v, event) -> {
            isTouched = true;
            return false;
        });
    }

    /** Sets up a VasSonic session for the page, served through the offline-package connection. */
    private void preloadInitVasSonic() {
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder configBuilder = new SonicSessionConfig.Builder();
        configBuilder.setSupportLocalServer(true);
        configBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
            @Override
            public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                return new OfflinePkgSessionConnection(X5WebViewActivity.this, session, intent);
            }
        });
        sonicSession = SonicEngine.getInstance().createSession(wvUrl, configBuilder.build());
        if (sonicSession != null) {
            sonicSession.bindClient(new SonicSessionClientImpl());
        } else {
            LogUtils.Companion.e("sonic: " + wvUrl + ": create sonic session fail!");
        }
    }

    /** Opens links inside the page, counts the pages the user reached, shows "got it" when loaded. */
    class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isTouched) {
                isTouched = false;
                jumpTimes++;
            }
            if (sonicSession != null && sonicSession.getSessionClient() != null) {
                sonicSession.getSessionClient().pageFinish(url);
            }
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
            binding.txtGetIt.setVisibility(hasGetIt ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        }
    }

    private void goBackOrFinish() {
        if (binding.wvWebviewNew.canGoBack() && jumpTimes > 0) {
            jumpTimes--;
            binding.wvWebviewNew.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void callJs(final String script) {
        runOnUiThread(() -> binding.wvWebviewNew.evaluateJavascript(script, null));
    }

    /** Makes a value safe to place inside a single-quoted JavaScript string. */
    public static String jsEscape(String s) {
        return String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
                .replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /** Whether the page now shown is on the same host as the page this screen was opened with. */
    private boolean isOwnPage() {
        return sameHost(currentUrl, wvUrl);
    }

    /** Whether url is on the same host as own; false where either is unknown. */
    static boolean sameHost(String url, String own) {
        if (url == null || own == null) {
            return false;
        }
        String host = Uri.parse(own).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Plays a rewarded video the page asked for. With interaction 1 the page hears each step through
     * its ad_on* functions (ad_onRewardArrived, ad_onAdClose, ad_onError...), given the ad's names back.
     */
    private void requestRewardAd(final String pageSpaceName, final String platform, final String spaceCode,
                                 final String spaceScene, final String spaceName, final String happenTime,
                                 final String traceId, final int interaction) {
        final String args = "'" + jsEscape(pageSpaceName) + "','" + jsEscape(platform) + "','" + jsEscape(spaceCode) + "','"
                + jsEscape(spaceScene) + "','" + jsEscape(spaceName) + "','" + jsEscape(happenTime) + "','"
                + jsEscape(traceId) + "','" + interaction + "'";
        GroMoreADUtilKT.INSTANCE.RewardAD(this, pageSpaceName, platform, spaceCode, spaceScene, spaceName, happenTime, traceId,
                new GroMoreADUtilKT.RewardAdListener() {
                    private void tell(String function) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
                        if (interaction == 1) {
                            callJs("javascript:" + function + "(" + args + ")");
                        }
                    }

                    @Override public void onError(int code, String message) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
                        ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                        if (interaction == 1) {
                            callJs("javascript:ad_onError('" + code + "','" + jsEscape(message) + "'," + args + ")");
                        }
                    }
                    @Override public void onRewardVideoAdLoad() { tell("ad_onRewardVideoAdLoad"); }
                    @Override public void onRewardVideoCached() { tell("ad_onRewardVideoCached"); }
                    @Override public void onAdShow() { tell("ad_onAdShow"); }
                    @Override public void onAdVideoBarClick() { tell("ad_onAdVideoBarClick"); }
                    @Override public void onAdClose() { tell("ad_onAdClose"); }
                    @Override public void onVideoComplete() { tell("ad_onVideoComplete"); }
                    @Override public void onVideoError() { tell("ad_onVideoError"); }
                    @Override public void onRewardArrived() { tell("ad_onRewardArrived"); }
                    @Override public void onSkippedVideo() { tell("ad_onSkippedVideo"); }
                    @Override public void onAdShow_second() { tell("onAdShow_second"); }
                    @Override public void onAdVideoBarClick_second() { tell("onAdVideoBarClick_second"); }
                    @Override public void onAdClose_second() { tell("onAdClose_second"); }
                    @Override public void onVideoComplete_second() { tell("onVideoComplete_second"); }
                    @Override public void onVideoError_second() { tell("onVideoError_second"); }
                    @Override public void onRewardArrived_second() { tell("onRewardArrived_second"); }
                    @Override public void onSkippedVideo_second() { tell("onSkippedVideo_second"); }
                });
    }

    /** Saves a picture of the whole page to the photo album, after the user agrees. */
    private void savePhotoToLocal() {
        commonTipsDialog.showTips()
                .setTitle("提示")
                .setTipsContent("是否将战绩保存到相册？")
                .setLeftButtonVisiable(View.VISIBLE)
                .setRightButtonVisiable(View.VISIBLE)
                .setRightButtonText("确定")
                .setLeftButtonText("取消")
                .setOnClickListener(new CommonTipsDialog.TipsClickListener() {
                    @Override
                    public void onRightClick() {
                        commonTipsDialog.dismiss();
                        XXPermissions.with(X5WebViewActivity.this)
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            ToastHelper.Companion.toastMultiShort("获取相关权限失败");
                                            return;
                                        }
                                        Picture picture = binding.wvWebviewNew.capturePicture();
                                        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, picture.getWidth()),
                                                Math.max(1, picture.getHeight()), Bitmap.Config.ARGB_8888);
                                        picture.draw(new Canvas(bitmap));
                                        String imgUrl = MediaStore.Images.Media.insertImage(getContentResolver(),
                                                bitmap, "智能教育", "我的战绩");
                                        ToastHelper.Companion.toastMultiShort(TextUtils.isEmpty(imgUrl) ? "图片保存失败" : "图片保存成功");
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            ToastHelper.Companion.toastMultiShort("被永久拒绝授权，请手动授予相关权限");
                                            XXPermissions.startPermissionActivity(X5WebViewActivity.this, permissions);
                                        } else {
                                            ToastHelper.Companion.toastMultiShort("获取相关权限失败");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onLeftClick() {
                        commonTipsDialog.dismiss();
                    }
                });
    }

    /** Asks where to share the page's link on WeChat: a chat or Moments. */
    private void showWeChatShare(String title, String desc, String thumbImage, String webpageUrl) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"微信好友", "朋友圈"}, (dialog, which) ->
                        WRKShareUtil.getInstance().shareUrlToWx(webpageUrl, title, desc, thumbImage, which, X5WebViewActivity.this))
                .show();
    }

    @Override
    protected void onDestroy() {
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        binding.wvWebviewNew.destroy();
        super.onDestroy();
    }

    /** What the H5 pages call in the app. */
    class JsObject {
        /** Opens the activity of the given class name. */
        @JavascriptInterface
        public void jumpToActivity(String className) {
            if (!isOwnPage()) {
                return;
            }
            try {
                startActivity(new Intent(X5WebViewActivity.this, Class.forName(className)));
            } catch (ClassNotFoundException e) {
                ToastHelper.Companion.toastMultiShortCenter("Activity不存在!");
            }
        }

        /** Plays a work or a replay with its catalog and comments. */
        @JavascriptInterface
        public void jsCallJavaPlayVideo(String courseId) {
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", courseId).navigation();
        }

        /** Plays a replay without the catalog and comments. */
        @JavascriptInterface
        public void jsCallJavaSimplePlayVideo(String courseId) {
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", courseId)
                    .withBoolean("isSmiplePlay", true).navigation();
        }

        /** Opens the stock-for-credits exchange. */
        @JavascriptInterface
        public void jsCallJavaExchangeStock() {
            ARouter.getInstance().build("/app/ExchangeStockActivity").navigation();
        }

        @JavascriptInterface
        public void jsCallJavaFinish() {
            finish();
        }

        /** Shows the button that saves the page as a picture. */
        @JavascriptInterface
        public void jsCallJavaSaveLocalPhoto() {
            runOnUiThread(() -> binding.llSavePhotoLocal.setVisibility(View.VISIBLE));
        }

        @JavascriptInterface
        public void jsCallWeChatShare(String title, String desc, String thumbImage, String webpageUrl) {
            runOnUiThread(() -> showWeChatShare(title, desc, thumbImage, webpageUrl));
        }

        /** A rewarded video for the page (sign-in, tasks, votes...); see requestRewardAd. */
        @JavascriptInterface
        public void jsCallJavaToRewardAD(String ad_page_space_name, String ad_platform, String ad_space_code,
                                         String ad_space_scene, String ad_space_name, String ad_happen_time,
                                         String trace_id, int interaction) {
            runOnUiThread(() -> {
                UIUtils.showDialog(mCommonLoadingDialogRoot);
                requestRewardAd(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene, ad_space_name,
                        ad_happen_time, trace_id, interaction);
            });
        }

        /** Another H5 page over this one, in a dialog of the given size (with its own ad). */
        @JavascriptInterface
        public void jsCallAppH5Dialog(String url, float height, float width, int ad_type, String ad_page_space_name,
                                      String ad_platform, String ad_space_code, String ad_space_scene,
                                      String ad_space_name, String ad_happen_time, String trace_id, int interaction) {
            runOnUiThread(() -> new H5Dialog(X5WebViewActivity.this).showTips(url, height, width, ad_type,
                    ad_page_space_name, ad_platform, ad_space_code, ad_space_scene, ad_space_name, ad_happen_time,
                    trace_id, interaction));
        }

        @JavascriptInterface
        public void setClipboardContent(String content) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }

        @JavascriptInterface
        public String getClipboardContent() {
            if (!isOwnPage()) {
                return "";
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return "";
            }
            return clip.getItemAt(0).getText().toString();
        }

    }
}
