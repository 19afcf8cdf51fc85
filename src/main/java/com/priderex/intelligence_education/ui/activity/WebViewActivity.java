/*
 * Hosts a WebView that loads a URL taken from intent extras, optionally appending userId, token or
 * a suffix as query parameters. It also wires a VasSonic session, a file-chooser flow and two
 * JavaScript bridges ("injectedObject" and "Android") into that page. Page scripts drive native
 * work through JsObject: rewarded ads followed by sponsor or vote requests, Alipay and WeChat
 * payments, clipboard access, screen navigation and analytics events. Results go back to the page
 * as JavaScript calls through callJs, from Rx observers, from mHandler and from PayWxReceiver.
 * State shared across these paths includes type and eventId (set by ad bridge calls, read when a
 * reward arrives), isPay (set by payV2, consumed by mHandler), the two upload callbacks, and
 * jumpTimes/isTouched, which drive the back button.
 */
package com.priderex.intelligence_education.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.priderex.common.AD.GroMoreADUtilKT;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.Utils.ShareUINewHelper;
import com.priderex.common.Utils.StatusBarUtil;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.bean.WxPayBean;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.common.ui.CommonLoadingDialog;
import com.priderex.common.ui.CommonTipsDialog;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.utils.FileUtils;
import com.priderex.intelligence_education.utils.OfflinePkgSessionConnection;
import com.priderex.intelligence_education.utils.SonicRuntimeImpl;
import com.priderex.intelligence_education.utils.SonicSessionClientImpl;
import com.priderex.intelligence_education.utils.ToastHelper;
import com.priderex.intelligence_education.utils.WebViewJavaScriptFunction;
import com.zalbenex.beans.ResponseBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.cos.xml.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;
import com.solvoto.pay.PayIns;
import com.solvoto.pay.PayResult;
import com.solvoto.video.activity.GaoCourseDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTouchListener only so that onTouch can mark user touches, which onPageFinished
 * turns into back-navigation history counts.
 */
public class WebViewActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Single request code shared by video capture and the file chooser; onActivityResultAboveL
     * answers the page only for this code.
     */
    private static final int FILE_SELECT_CODE = 1;
    private static final int MODE_DEFAULT = 0;
    /**
     * mHandler compares msg.what with this value: a match means a result from PayIns, and any
     * other value is reported to the page as an authorization failure.
     */
    private static final int SDK_PAY_FLAG = 1;

    private PhotoHelper mPhotoHelper;

    private LinearLayout mLlback;
    private TextView mTitle;
    private TextView mIGetIt;
    private View mVTitleLine;
    /**
     * Assigned the WebView passed to onPageFinished, so it stays null until the first page
     * finishes loading; savePhotoToLocal captures its content.
     */
    public WebView mWebView;
    /**
     * The WebView this activity configures, loads and destroys; every callJs script runs in it.
     */
    private WebView mX5WebView;
    private LinearLayout mLlSavePhotoLocal;
    /**
     * Holds the opening URL after the query parameters have been appended. It keys the Sonic
     * session, is reloaded by the back button on a "一键赞助" page, and is the reference host for
     * isOwnPage.
     */
    private String wvUrl;
    private String mMytitle;
    private int userId;
    private String token;
    /**
     * Assigned only here, so preloadInitVasSonic always takes its session-creating branch.
     */
    private int mode = MODE_DEFAULT;//是否使用VasSonic
    /**
     * Never equal to mode (0), so the interceptor branch in preloadInitVasSonic always runs.
     */
    private int MODE_SONIC_WITH_OFFLINE_CACHE = 2;
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient;
    /**
     * Set true by payV2 just before the payment request. mHandler reads it and clears it, so that
     * a message with what == SDK_PAY_FLAG is treated as a payment result rather than an
     * authorization result.
     */
    private boolean isPay = false;

    private IWXAPI mWXapi;
    private int RIGHT_RULE_CASE = 100;

    /**
     * Incremented when a page finishes after a touch and decremented by each back-button goBack.
     * The back button navigates history only while this is positive; otherwise it closes the
     * activity.
     */
    private int jumpTimes = 0;//跳转history的次数
    private boolean isTouched = false;//是否触摸过网页
    /**
     * Written from WebViewClient callbacks on the UI thread and read by JsObject methods, which
     * WebView invokes on its own background thread; volatile makes each write visible to those
     * reads.
     */
    private volatile String currentUrl;//当前显示的网页
    private int mRightRule = 0;

    /**
     * Once true, the back button finishes immediately. It is set after the back button reloads
     * wvUrl from a "一键赞助" page, and reset whenever a title containing that text arrives.
     */
    private boolean first = false;
    private boolean isActivity = false;
    /**
     * Read from the "hasGetIt" extra; initGetIt applies it to mIGetIt after each page finish.
     */
    private boolean hasGetIt = false;

    /**
     * Appended to the URL, followed by the token, only when activityType is 9.
     */
    private String suffix;
    private int activityType;
    /**
     * eventId and type are written by jsCallJavaADSponsor / jsCallJavaGetVote and read later in
     * onRewardArrived. A second bridge call before a reward arrives overwrites them.
     */
    private String eventId;
    private String type;
    /**
     * Dismissed when a page finishes or fails and on the payV2 error path, whereas
     * commonLoadingDialog is the lazily created dialog that showLoading/finishLoading use for ad
     * and network waits.
     */
    private CommonLoadingDialog mCommonLoadingDialogRoot;
    private CommonLoadingDialog commonLoadingDialog;
    public CommonTipsDialog commonTipsDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy; it turns WeChat pay broadcasts into
     * page callbacks.
     */
    private PayWxReceiver payWxReceiver;
    private IntentFilter intentFilter;

    /**
     * 用于接收视频录制和文件选择缓存回调
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * 用于接收图片上传文件选择回调
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * The single accept type recorded by onShowFileChooser, or "" when the page gives none or
     * several. onActivityResult checks picked files against it only when it begins with "video/"
     * or "image/".
     */
    String acceptTypes = null;
    /**
     * Regenerated for every rewarded-ad request from the page and passed to requestVideo as that
     * request's id.
     */
    String mUUID = "";

    /**
     * Receives the messages PayIns posts for both sendPayQuest (payment) and getCode
     * (authorization). A plain Handler() binds to the looper of the thread that creates the
     * activity, here the main thread. It picks one of three page callbacks from msg.what and
     * isPay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.Companion.e("handleMessage-->" + msg);
            if (msg.what != SDK_PAY_FLAG) {
                callJs("javascript:AuthorizationAlipayFail()");
            } else if (isPay) {
                isPay = false;
                // msg.obj is expected to be a Map here; PayResult reads the status out of it.
                PayResult payResult = new PayResult((Map) msg.obj);
                // Only a status string of exactly "9000" takes the success path; any other status,
                // for example "6001", calls AlipayFailBySponsor.
                if (payResult.getResultStatus().equals("9000")) {
                    LogUtils.Companion.e("购买成功" + payResult.toString());
                    callJs("javascript:AlipaySuccessBySponsor()");
                } else {
                    LogUtils.Companion.e("购买失败");
                    callJs("javascript:AlipayFailBySponsor()");
                }
            } else {
                // The authorization path passes msg.obj's text into the page as a single-quoted
                // string argument.
                callJs("javascript:AuthorizationAlipaySuccess('" + msg.obj.toString() + "')");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_webview);
        setTranslucentStatus(this, true);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        commonTipsDialog = new CommonTipsDialog(this);
        mWXapi = WRKShareUtil.getInstance().getWxApi(this);
        mVTitleLine = findViewById(R.id.v_title_line);
        mLlback = (LinearLayout) findViewById(R.id.ll_back);
        // This title view's id comes from the com.micknow.edu resource class rather than this
        // module's R.
        mTitle = (TextView) findViewById(com.micknow.edu.R.id.tv_title);
        mIGetIt = (TextView) findViewById(R.id.txt_get_it);
        mX5WebView = (WebView) findViewById(R.id.wv_webview_new);
        mLlSavePhotoLocal = (LinearLayout) findViewById(R.id.ll_save_photo_local);
        payWxReceiver = new PayWxReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(WRKShareUtil.getInstance().getAppReceiverByWxPay());
        // Registered for the single action WRKShareUtil reports for WeChat pay; onDestroy must
        // unregister it, or the activity would leak the receiver.
        registerReceiver(payWxReceiver, intentFilter);
        mPhotoHelper = new PhotoHelper();
        mCommonLoadingDialogRoot = new CommonLoadingDialog(this);

        wvUrl = getIntent().getStringExtra("weburl");
        mMytitle = getIntent().getStringExtra("title");
        // userId falls back to -1 when the extra is missing; that value is still appended to URLs
        // and sent in request bodies.
        userId = getIntent().getIntExtra("userId", -1);
        token = getIntent().getStringExtra("token");
        hasGetIt = getIntent().getBooleanExtra("hasGetIt", false);
        isActivity = getIntent().getBooleanExtra("activity", false);
        suffix = getIntent().getStringExtra("suffix");
        activityType = getIntent().getIntExtra("activityType", 0);

        mTitle.setText(mMytitle);
        if (isActivity) {
            if (wvUrl.contains("?") && wvUrl.contains("=")) {
                wvUrl += "&";
            } else {
                wvUrl += "?";
            }
            wvUrl += "userId=" + userId + "&" + "token=" + token;
        }
        // Runs independently of the block above, so both can append. With isActivity true and
        // activityType 9, the second pass sees "?" and "=" and adds "&" + suffix + "&token=" +
        // token, putting the token in the URL twice.
        if (activityType == 9) {
            if (wvUrl.contains("?") && wvUrl.contains("=")) {
                wvUrl += "&";
            } else {
                wvUrl += "?";
            }
            wvUrl += (suffix + "&" + "token=" + token);
        }

        // When there is no URL, the Sonic session, settings, clients, bridges and click listeners
        // are all skipped; only the touch listener below is still attached.
        if (!TextUtils.isEmpty(wvUrl)) {
            // Creates the Sonic session before the first loadUrl, so that onPageFinished can
            // report pageFinish on it.
            preloadInitVasSonic();
            WebSettings webSettings = mX5WebView.getSettings();

            webSettings.setJavaScriptEnabled(true);//支持js
            webSettings.setAllowFileAccess(true);//允许访问文件
            webSettings.setSupportZoom(true);//支持缩放
            webSettings.setDatabaseEnabled(true);//开启DatabaseStorage API
            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);//开启DomStorage API

            // Keeps every link navigation inside this WebView instead of handing it to another
            // app.
            mX5WebView.setWebViewClient(new InnerWebViewClient());

            mX5WebView.setWebChromeClient(new WebChromeClient() //设置WebChromeCLient
            {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // 系统在处理如input标签、上传文件等web请去时会调用这个方法。filePathCallback：回调接口，给web页面的input组件回传选择、拍照结果
                    uploadMessageAboveL = filePathCallback;

                    // 只有一个accept类型时记下它，用于拍照、录像以及校验所选文件的类型
                    acceptTypes = fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length == 1
                            ? fileChooserParams.getAcceptTypes()[0] : "";
                    // 拍视频、拍照结果立即回调到页面
                    if (acceptTypes.toLowerCase().startsWith("video/") && fileChooserParams.isCaptureEnabled()) {
                        // Returning true tells WebView that this activity owns filePathCallback.
                        // Every path must later answer it, through onActivityResult or
                        // webViewFileChooserEnd, or the page input stays blocked.
                        showVideoCamera();
                        return true;
                    }
                    if (acceptTypes.toLowerCase().startsWith("image/") && fileChooserParams.isCaptureEnabled()) {
                        // Uses a fresh PhotoHelper rather than mPhotoHelper for the camera
                        // capture.
                        new PhotoHelper().takePhoto(WebViewActivity.this);//拍照
                        return true;
                    }
                    //打开文件选择器让客户选择
                    showFileChooser(fileChooserParams.getAcceptTypes(),
                            fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
                    return true;
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Replaces the toolbar title with each non-empty page title, and keeps
                    // mMytitle in sync because the back button checks it.
                    super.onReceivedTitle(view, title);
                    LogUtils.Companion.e("加载的网址" + view.getUrl() + "  " + title);

                    if (!TextUtils.isEmpty(title)) {
                        mTitle.setText(title);
                        mMytitle = title;
                        // Reaching a "一键赞助" page re-arms the back button, so its next press
                        // reloads wvUrl instead of finishing.
                        if (mMytitle.contains("一键赞助")) {
                            first = false;
                        }
                        mX5WebView.canGoBack();
                    }
                }
            });

            // 添加javascript接口
            initJavaScriptInterface();
            // Exposes JsObject to page scripts as window.injectedObject; initJavaScriptInterface
            // above adds the separate "Android" object.
            mX5WebView.addJavascriptInterface(new JsObject(), "injectedObject");
            WebView webView = mX5WebView;
            String wvUrl2 = wvUrl;
            // Set before loading, so isOwnPage already compares against the opening URL for bridge
            // calls made before onPageStarted fires.
            currentUrl = wvUrl2;
            webView.loadUrl(wvUrl2);
            // Each loadUrl in this class is followed by this analytics call with the same WebView
            // and URL.
            SensorsDataAutoTrackHelper.loadUrl2(webView, wvUrl2);

            mLlback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button has three outcomes, checked in this order: finish once first
                    // is set; on a "一键赞助" page, reload wvUrl and set first; otherwise go back in
                    // history while jumpTimes > 0, or finish.
                    if (first) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (mMytitle.contains("一键赞助")) {
                        WebView webView = mX5WebView;
                        String wvUrl2 = wvUrl;
                        webView.loadUrl(wvUrl2);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, wvUrl2);
                        first = true;
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Both conditions must hold: pages reached by redirects without a touch are in
                    // WebView history but not counted, so the button finishes instead of stepping
                    // back through them.
                    if (mX5WebView.canGoBack() && jumpTimes > 0) {
                        jumpTimes--;
                        mX5WebView.goBack();
                    } else {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mIGetIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The save-photo button is hidden until the page calls jsCallJavaSaveLocalPhoto.
            mLlSavePhotoLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    savePhotoToLocal();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // Attached even when no URL was given, since mX5WebView comes from the layout either way.
        mX5WebView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN marks a touch. Returning false leaves the event to the WebView, so
        // scrolling and link taps still work.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTouched = true;
        }
        return false;
    }

    private void initJavaScriptInterface() {
        // The name "Android" is the global object the page sees. The listener body is empty, so
        // calls that reach onJsFunctionCalled cause no native action here.
        mX5WebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "Android"); // 这个名字要和 JavaScript 中函数所在的类名一致
    }

    /**
     * Callers include JavaScript bridge threads, Rx main-thread observers, mHandler and a
     * broadcast receiver. Posting to the UI thread lets evaluateJavascript run on the thread
     * WebView requires. The returned value is not used.
     */
    private void callJs(String script) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mX5WebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        s.equals("null");
                    }
                });
            }
        });
    }

    /**
     * Shows the "get it" control only when the intent asked for it; it runs after every page
     * finish.
     */
    private void initGetIt() {
        if (hasGetIt) {
            mIGetIt.setVisibility(View.VISIBLE);
        } else {
            mIGetIt.setVisibility(View.GONE);
        }
    }

    /**
     * 内部类WebViewClient，在当前WebView中加载跳转的网址
     */
    class InnerWebViewClient extends WebViewClient {

        /**
         * Loads every requested URL, whatever its scheme, in this same WebView and returns true so
         * the system does not open it elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(view, url);
            return true;//让当前WebView加载Url
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated at the start of each load, so isOwnPage checks the page being loaded and not
            // the one that was loaded before it.
            currentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // 用户触摸过网页后加载完成的页面计入跳转历史
            try {
                LogUtils.Companion.e("网页加载完毕");
                // A touch followed by a finished load counts as one user navigation. For example,
                // tapping a link yields jumpTimes 1, and one back press then goes back and returns
                // it to 0.
                if (isTouched) {
                    isTouched = false;
                    jumpTimes++;
                }
                // Keeps the WebView that finished loading for savePhotoToLocal's screen capture.
                mWebView = view;
                // The whole block sits in a try, so an exception here or below is logged instead
                // of crashing the page callback.
                sonicSession.getSessionClient().pageFinish(wvUrl);
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
                initGetIt();
            } catch (Exception e) {
                LogUtils.Companion.e(e.toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        }
    }

    /**
     * On Lollipop and later it always draws a transparent status bar behind laid-out content and
     * ignores isTranslucent. Only KitKat up to before Lollipop honors the flag, by setting or
     * clearing FLAG_TRANSLUCENT_STATUS in the window attributes.
     */
    public void setTranslucentStatus(Activity activity, boolean isTranslucent) {// 参数1：Activity,参数2：是否沉浸
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 清除半透明标志，改为绘制系统栏背景并设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 进行透明色彩设置
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            if (isTranslucent) {
                // 采用 | 按位或运算添加
                localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS; // 修改对应的flag 为全局透明状态
            } else {
                // Clears only the translucent-status bit and keeps every other window flag as it
                // was.
                localLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS; // 还原状态栏
            }
            window.setAttributes(localLayoutParams);
        }
    }

    // 用于预加载初始化VasSonic
    private void preloadInitVasSonic() {
        // Turns on hardware acceleration for this window before the page starts rendering.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The Sonic engine is process-wide: it is created once with the default config, and later
        // activities reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }

        if (mode == MODE_DEFAULT) {

            SonicSessionConfig.Builder configBuilder = new SonicSessionConfig.Builder();
            // Allows the session to use Sonic's local server mode for this URL.
            configBuilder.setSupportLocalServer(true);

            if (MODE_SONIC_WITH_OFFLINE_CACHE != mode) {
                // Returns null for every session, so no stored cache data is offered and page data
                // comes from the connection below.
                configBuilder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null;
                    }
                });

                // Every session this config creates fetches data through
                // OfflinePkgSessionConnection, built with this activity, the session and the
                // request intent.
                configBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        return new OfflinePkgSessionConnection(WebViewActivity.this, session, intent);
                    }
                });
            }

            // Sessions are keyed by wvUrl with its appended parameters, so the same page with a
            // different token gets its own session. A null result leaves sonicSession null.
            SonicSession session = SonicEngine.getInstance().createSession(wvUrl, configBuilder.build());
            sonicSession = session;
            if (session != null) {
                try {
                    // A failure to bind the client is ignored; the session is still kept in
                    // sonicSession.
                    session.bindClient(new SonicSessionClientImpl());
                } catch (Exception e) {
                }

            } else {
                // 如果sonicSession返回为null，说明初始化失败或url有问题
                Log.d("sonic", "${mMytitle},${wvUrl!!}:create sonic session fail!");
            }
        }
    }

    /**
     * 上传图片
     */
    private void showPhotoPan() {
        mPhotoHelper.showPanDialog(this);
    }

    /**
     * 打开相机录制视频
     */
    private void showVideoCamera() {
        ArrayList<String> grantedList2 = new ArrayList<>();
        // 录制视频需要相机权限
        grantedList2.add(Manifest.permission.CAMERA);
        // Video capture goes ahead only if CAMERA is granted. Every refusal path answers the
        // page's file callback with null, so the upload input is released.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // 限制视频清晰度
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            // 启动Activity
                            startActivityForResult(intent, FILE_SELECT_CODE);
                        } else {
                            // 拒绝授权回调
                            ToastHelper.Companion.toastMultiShortCenter("权限未授予");
                            webViewFileChooserEnd();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            LogUtils.Companion.e("被永久拒绝授权，请手动授予相关权限");
                            // When the permission is denied for good, opens the app's permission
                            // screen, but the page callback is still cancelled right after.
                            XXPermissions.startPermissionActivity(WebViewActivity.this, permissions);
                        } else {
                            LogUtils.Companion.e("获取相关权限失败");
                        }
                        // 拒绝授权回调
                        webViewFileChooserEnd();
                    }
                });
    }

    /**
     * 打开文件选择器
     */
    private void showFileChooser(String[] acceptType, boolean isMultiple) {
        ArrayList<String> grantedList2 = new ArrayList<>();
        // 选择文件需要存储权限
        grantedList2.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The chooser opens whether storage access is granted or denied, since onDenied below
        // falls through to onGranted with all set to true.
        XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // ACTION_GET_CONTENT with CATEGORY_OPENABLE returns content URIs the
                            // app can open, and createChooser always shows the picker list.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            if (isMultiple) {
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            }
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            if (acceptType != null && acceptType.length > 0
                                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType);
                            }
                            startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_SELECT_CODE);
                        } else {
                            // 拒绝授权回调
                            webViewFileChooserEnd();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            LogUtils.Companion.e("被永久拒绝授权，请手动授予相关权限");
                        } else {
                            LogUtils.Companion.e("获取相关权限失败");
                        }
                        // 系统选择器无需存储权限，仍打开文件选择器
                        onGranted(permissions, true);
                    }
                });
    }

    /**
     * HTML5 支持录像或者拍照实现页面文件上传,接收拍照、录像和选择文件的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择文件或视频的回调对象
        Uri result;
        // A cancelled pick, or one with no intent data, yields a null result, which the page
        // receives as "no file".
        if (data != null && resultCode == Activity.RESULT_OK) {
            result = data.getData();
        } else {
            result = null;
        }
        // Validation runs only when a single accept type was recorded and the intent carries a
        // primary URI. A multi-select that returns only ClipData, or a page that listed several
        // types, skips this check.
        if (result != null && acceptTypes != null) {
            String filePath = FileUtils.getFilePathFromUri(this, result);
            String fileType = FileUtils.getFileType(filePath);
            LogUtils.Companion.e("onActivityResult--fileName:" + filePath + ",fileType" + fileType);
            // For example, acceptTypes "video/mp4" with a picked image whose fileType is not
            // exactly "video" shows a toast and cancels the page callback.
            if (acceptTypes.toLowerCase().startsWith("video/") && !fileType.equals("video")) {
                ToastHelper.Companion.toastMultiShortCenter("请选择视频文件");
                webViewFileChooserEnd();
                return;
            }
            if (acceptTypes.toLowerCase().startsWith("image/") && !fileType.equals("image")) {
                ToastHelper.Companion.toastMultiShortCenter("请选择图片文件");
                webViewFileChooserEnd();
                return;
            }
        }
        // Newer pages registered uploadMessageAboveL and get the full intent, so multi-select
        // works; the single-Uri uploadMessage only ever receives data.getData().
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else {
            ValueCallback<Uri> uploadMessage = this.uploadMessage;
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                this.uploadMessage = null;
            }
        }
    }

    /**
     * Answers whichever callback is pending with null, which WebView treats as a cancelled
     * selection, and clears it. A second call is therefore harmless.
     */
    private void webViewFileChooserEnd() {
        // 收回选择, 取消页面事件加载.
        ValueCallback<Uri[]> uploadMessageAboveL = this.uploadMessageAboveL;
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            this.uploadMessageAboveL = null;
        } else {
            ValueCallback<Uri> uploadMessage = this.uploadMessage;
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                this.uploadMessage = null;
            }
        }
    }

    /**
     * 得到所选文件的uri，并传递给h5页面
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Results under any other request code leave uploadMessageAboveL untouched.
        if (requestCode == FILE_SELECT_CODE && uploadMessageAboveL != null) {
            Uri[] result;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String fileUriString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select results arrive as ClipData. For example, three picked files give a
                // three-element array in selection order.
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        result[i] = clipData.getItemAt(i).getUri(); // 获取需要上传的所有文件
                    }
                } else {
                    result = null;
                }
                // A single pick arrives as the intent's data string instead of ClipData.
                if (clipData == null && fileUriString != null) {
                    result = new Uri[]{Uri.parse(fileUriString)}; // 如果不是多选，就使用这个单一的URI
                }
            } else {
                result = null;
            }
            // 将数组传入该方法，调用js回传图片或者视频
            uploadMessageAboveL.onReceiveValue(result);
            // Cleared so the next onShowFileChooser starts clean and webViewFileChooserEnd does
            // not answer the same callback twice.
            uploadMessageAboveL = null;
        }
    }

    /**
     * 观看广告
     */
    private void requestVideo(String rewardName, String rewardAmount, String ad_space_code, String ad_space_name,
            String ad_space_desc, String timestamp, String uuid) {
        // Every listener event below closes the loading dialog that the bridge method opened. Only
        // onRewardArrived triggers server work, and onError adds a retry toast.
        GroMoreADUtilKT.INSTANCE.RewardAD(this, rewardName, rewardAmount, ad_space_code, ad_space_name,
                ad_space_desc, timestamp, uuid, new GroMoreADUtilKT.RewardAdListener() {
                    /**
                     *发送奖励
                     */
                    @Override
                    public void onRewardArrived() {
                        finishLoading();
                        uploadGroMore(ad_space_code, "onRewardVerify", "");
                        //一键赞助
                        if ("0".equals(type)) {
                            ADSponsor();
                        } else if ("1".equals(type)) {
                            getVote();
                        }
                        // 发送额外激励
                        String traceId = ad_space_code + String.valueOf(System.currentTimeMillis());
                        // Any type other than "0", including one for which nothing was sent above,
                        // is labelled as the vote reward.
                        String rewardExplain = "0".equals(type) ? "广告赞助奖励" : "获取票数奖励";
                        adExtraReward(traceId, userId, 2, rewardExplain, ad_space_code);
                    }

                    @Override
                    public void onAdClose() {
                        finishLoading();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        finishLoading();
                    }

                    /**
                     *展示激励广告
                     */
                    @Override
                    public void onAdShow() {
                        finishLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        finishLoading();
                        ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                    }

                    @Override
                    public void onRewardVideoAdLoad() {
                        finishLoading();
                        uploadGroMore(ad_space_code, "onRewardVideoAdLoad", "");
                    }

                    @Override
                    public void onRewardVideoCached() {
                        finishLoading();
                        uploadGroMore(ad_space_code, "onRewardVideoCached", "");
                    }

                    /**
                     * 视频被用户跳过
                     */
                    @Override
                    public void onSkippedVideo() {
                        finishLoading();
                        uploadGroMore(ad_space_code, "onSkippedVideo", "");
                    }

                    /**
                     * 视频播放完毕
                     */
                    @Override
                    public void onVideoComplete() {
                        finishLoading();
                        uploadGroMore(ad_space_code, "onVideoComplete", "");
                    }

                    /**
                     *   视频播放出错
                     */
                    @Override
                    public void onVideoError() {
                        finishLoading();
                        uploadGroMore(ad_space_code, "onVideoError", "");
                    }

                    @Override
                    public void onAdClose_second() {
                    }

                    @Override
                    public void onAdShow_second() {
                    }

                    @Override
                    public void onAdVideoBarClick_second() {
                    }

                    @Override
                    public void onRewardArrived_second() {
                    }

                    @Override
                    public void onSkippedVideo_second() {
                    }

                    @Override
                    public void onVideoComplete_second() {
                    }

                    @Override
                    public void onVideoError_second() {
                    }
                });
    }

    /**
     * 显示加载框
     */
    private void showLoading(boolean canceledOnTouchOutside, boolean cancelable) {
        // Created on first use and then reused; the cancel settings are applied on every call, so
        // the latest caller's choice wins.
        if (commonLoadingDialog == null) {
            commonLoadingDialog = new CommonLoadingDialog(this);
        }
        commonLoadingDialog.setCancelable(cancelable);
        commonLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        UIUtils.showDialog(commonLoadingDialog);
    }

    private void finishLoading() {
        UIUtils.dissMissDialog(commonLoadingDialog);
    }

    /**
     * 广告奖励
     */
    private void ADSponsor() {
        // TreeMap keeps the body keys in sorted order (eventId, supportNum, supportType, userId)
        // whatever the order of insertion.
        TreeMap<String, Object> openCourseMap = new TreeMap<>();
        openCourseMap.put("eventId", eventId);
        openCourseMap.put("supportNum", 0);
        openCourseMap.put("supportType", 1);
        openCourseMap.put("userId", userId);

        ((IntelligenceEduApiV3) OkhttpFactory.create("env_test", IntelligenceEduApiV3.class).mLuxgenApiServiceV2)
                .addSupport(openCourseMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<Object> t) {
                        // The page is told to refresh on success and on failure alike, so it
                        // reloads its own state either way. The response body is not checked.
                        callJs("javascript:refresh()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.Companion.toastMultiShortCenter("网络错误");
                        callJs("javascript:refresh()");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 广告投票
     */
    private void getVote() {
        ((IntelligenceEduApiV3) OkhttpFactory.create("env_test", IntelligenceEduApiV3.class).mLuxgenApiServiceV2)
                .getVote(eventId, "" + userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<Object> mes) {
                        callJs("javascript:refresh()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.Companion.toastMultiShortCenter("网络错误");
                        callJs("javascript:refresh()");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 广告额外奖励
     */
    private void adExtraReward(String traceId, int userId, int rewardVal, String rewardExplain, String adId) {
        TreeMap<String, Object> openCourseMap = new TreeMap<>();
        openCourseMap.put("traceId", traceId);
        openCourseMap.put("userId", userId);
        openCourseMap.put("rewardVal", rewardVal);
        openCourseMap.put("rewardExplain", rewardExplain);
        openCourseMap.put("adId", adId);

        ((IntelligenceEduApiV3) OkhttpFactory.create("env_test", IntelligenceEduApiV3.class).mLuxgenApiServiceV2)
                .adExtraReward(openCourseMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<Object> t) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 调后台接口得到AliOrderStr
     */
    private void getAliPayOrderStr(String orderNo, String money, String remarks, String goodsName) {
        // Non-cancelable, so the user cannot dismiss it while the order string is fetched; both
        // the success and the error callbacks close it.
        showLoading(false, false);
        TreeMap<String, Object> openCourseMap = new TreeMap<>();
        openCourseMap.put("orderNo", orderNo);
        openCourseMap.put("money", money);
        openCourseMap.put("remarks", remarks);
        openCourseMap.put("goodsName", goodsName);

        ((IntelligenceEduApiV3) OkhttpFactory.create("env_test", IntelligenceEduApiV3.class).mLuxgenApiServiceV2)
                .getAliPayOrderStr(openCourseMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<Object> t) {
                        finishLoading();
                        LogUtils.Companion.e(t.toString());
                        // Whatever the server returns as data is passed as text to payV2 for the
                        // Alipay request.
                        payV2(t.getData().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading();
                        ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 调后台接口–微信
     */
    private void getWxPayOrderStr(String orderNo, String money, String remarks, String goodsName) {
        // Same request shape as the Alipay order call; on success the returned WxPayBean is handed
        // straight to WxPay.
        showLoading(false, false);
        TreeMap<String, Object> openCourseMap = new TreeMap<>();
        openCourseMap.put("orderNo", orderNo);
        openCourseMap.put("money", money);
        openCourseMap.put("remarks", remarks);
        openCourseMap.put("goodsName", goodsName);

        ((IntelligenceEduApiV3) OkhttpFactory.create("env_test", IntelligenceEduApiV3.class).mLuxgenApiServiceV2)
                .getWxPayOrderStr(openCourseMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<WxPayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<WxPayBean> t) {
                        finishLoading();
                        LogUtils.Companion.e(new Gson().toJson(t));

                        WxPayBean bb = t.getData();

                        LogUtils.Companion.e(bb.nonceStr);

                        WxPay(t.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading();
                        ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(String data) {
        // 检查支付宝应用id和密钥是否已配置
        if (!TextUtils.isEmpty("YOUR_ALIPAY_APP_ID")
                && !TextUtils.isEmpty("YOUR_RSA2_PRIVATE_KEY")) {
            LogUtils.Companion.e("支付参数->" + data);
            // Setting isPay before sending makes mHandler treat the next SDK_PAY_FLAG message as a
            // payment result and call the sponsor success or fail script.
            isPay = true;
            PayIns.Companion.sendPayQuest(this, data, mHandler);
            return;
        }
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        ToastHelper.Companion.toastMultiShortCenter("支付参数错误");
    }

    /**
     * 微信支付
     */
    public void WxPay(WxPayBean bb) {
        // Copies each server-provided field into the WeChat PayReq and fixes extData to "app
        // data". PayWxReceiver is the only code here that turns a WeChat pay outcome into a page
        // callback.
        PayReq req = new PayReq();
        req.appId = bb.appId;
        req.partnerId = bb.partnerId;
        req.prepayId = bb.prepayId;
        req.packageValue = bb.packageValue;
        req.nonceStr = bb.nonceStr;
        req.timeStamp = bb.timeStamp;
        req.sign = bb.sign;
        req.extData = "app data";
        LogUtils.Companion.e(new Gson().toJson(req));
        mWXapi.sendReq(req);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key closes the activity at once, whatever the WebView history; only
        // the toolbar back button steps back through pages.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops late pay broadcasts from calling callJs on the WebView
        // destroyed next.
        unregisterReceiver(payWxReceiver);
        mX5WebView.destroy();

        SonicSession sonicSession = this.sonicSession;
        // The Sonic session is destroyed and cleared only if creation had succeeded.
        if (sonicSession != null) {
            sonicSession.destroy();
            this.sonicSession = null;
        }
        super.onDestroy();
    }

    /** 当前网页是否与打开时的网页同一主机 */
    private boolean isOwnPage() {
        // Compares the page currently loading or shown with the opening URL using
        // X5WebViewActivity.sameHost. The payment, ad, clipboard-read and activity-jump bridge
        // methods return early when it is false.
        return X5WebViewActivity.sameHost(currentUrl, wvUrl);
    }

    /**
     * Exposed as "injectedObject". WebView runs these methods on a background thread, so the ones
     * that touch views or dialogs post to the UI thread first.
     */
    class JsObject {
        @JavascriptInterface
        public void jumpToActivity(String className) {
            if (!isOwnPage()) {
                return;
            }
            try {
                // 使用反射动态加载类
                Class activityClass = Class.forName(className);
                Intent intent = new Intent(WebViewActivity.this, activityClass);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // 处理类不存在的异常
                ToastHelper.Companion.toastMultiShortCenter("Activity不存在!");
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jsCallGJBView() {
            LogUtils.Companion.e("jsCallGJBView....");
            // Logged-out users are sent to login; logged-in users go straight to the course
            // details screen.
            if (!UserInfoManager.getIns().isLogin()) {
                Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(WebViewActivity.this, GaoCourseDetailsActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void showNoticeDialog(String title, String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.Companion.showNoticeToast(title, content);
                }
            });
        }

        // 设置剪切板内容
        @JavascriptInterface
        public void setClipboardContent(String content) {
            // Overwrites the system clipboard with the given text; any exception is printed and
            // otherwise ignored.
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 获取剪切板内容
        @JavascriptInterface
        public String getClipboardContent() {
            if (!isOwnPage()) {
                return "";
            }
            // Returns the first clip item's text. It returns "" when the page is off-host, there
            // is no clip, the text is null or empty, or an exception is thrown.
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.hasPrimaryClip()) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    if (item.getText() != null && !item.getText().toString().equals("")) {
                        return item.getText().toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @JavascriptInterface
        public void jsCallJavaNoParam() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTitle.setText("我的投稿");
                }
            });
        }

        @JavascriptInterface
        public void jsCallJavaToAliPay(String orderNo, String money, String goodsName, String remarks) {
            if (!isOwnPage()) {
                return;
            }
            LogUtils.Companion.e("一键赞助支付宝--》" + orderNo + "  " + money + "  " + remarks);
            // The bridge receives goodsName before remarks, but getAliPayOrderStr takes remarks
            // first, so the arguments are reordered here.
            getAliPayOrderStr(orderNo, money, remarks, goodsName);
        }

        @JavascriptInterface
        public void jsCallJavaToWxPay(String orderNo, String money, String goodsName, String remarks) {
            if (!isOwnPage()) {
                return;
            }
            LogUtils.Companion.e("确认订单-微信支付--》" + orderNo + "  " + money + "  " + remarks);
            // Without WeChat installed the call returns silently, and the page gets no callback.
            if (!WRKShareUtil.getInstance().isWeiXinAppInstall(WebViewActivity.this)) {
                return;
            }
            getWxPayOrderStr(orderNo, money, remarks, goodsName);
        }

        /**
         * 供H5调用的微信支付
         */
        @JavascriptInterface
        public boolean jsCallWxPay(String appId, String partnerId, String prepayId, String packageValue,
                String nonceStr, String timeStamp, String sign, String extData) {
            if (!isOwnPage()) {
                return false;
            }
            LogUtils.Companion.e("jsCallWxPay-appId:" + appId);
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            // An empty extData falls back to "app data"; the boolean from sendReq is returned to
            // the page unchanged.
            req.extData = StringUtils.isEmpty(extData) ? "app data" : extData; // optional

            LogUtils.Companion.e("jsCallWxPay-req:" + new Gson().toJson(req));
            boolean res = mWXapi.sendReq(req);
            LogUtils.Companion.e("jsCallWxPay-res:" + res);
            return res;
        }

        @JavascriptInterface
        public void jsCallAliPay(String payParam) {
            if (!isOwnPage()) {
                return;
            }
            LogUtils.Companion.e("jsCallAliPay-start...");
            // The page supplies the complete Alipay order string, which goes to payV2 without the
            // server order call.
            payV2(payParam);
            LogUtils.Companion.e("jsCallAliPay-end...");
        }

        @JavascriptInterface
        public void jsCallJavaHaveOneParam(String s) {
            LogUtils.Companion.e("js给我的一个带参数的方法--》" + s);
        }

        @JavascriptInterface
        public String jsCallJavaHaveReturn() {
            // Returns a random double as text, for example "0.4213".
            return "" + Math.random();
        }

        /**
         * 广告赞助
         */
        @JavascriptInterface
        public void jsCallJavaADSponsor(String activityId) {
            if (!isOwnPage()) {
                return;
            }
            LogUtils.Companion.e("广告赞助");

            // type "0" and this eventId are stored for onRewardArrived, which later sends the
            // sponsor request for this activity id.
            type = "0";
            eventId = activityId;
            LogUtils.Companion.e("H5给我传的活动Id" + activityId);
            mUUID = UUID.randomUUID().toString();
            // A final copy is captured so that the posted Runnable sends this call's uuid even if
            // another bridge call replaces mUUID first.
            final String uuid = mUUID;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both the dialog and the ad must start on the UI thread, not on the bridge
                    // thread this method runs on.
                    showLoading(false, false);
                    requestVideo("赞助", "", "YOUR_AD_SPACE_CODE_SPONSOR", "激励视频", "智能教育_ad_激励视频_赞助",
                            String.valueOf(System.currentTimeMillis()), uuid);
                }
            });
        }

        /**
         * 广告获取票数
         */
        @JavascriptInterface
        public void jsCallJavaGetVote(String activityId) {
            if (!isOwnPage()) {
                return;
            }
            LogUtils.Companion.e("投票");
            // Same flow as the sponsor method, but with type "1", so the reward triggers getVote.
            type = "1";
            eventId = activityId;
            mUUID = UUID.randomUUID().toString();
            final String uuid = mUUID;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading(false, false);
                    requestVideo("投票", "", "YOUR_AD_SPACE_CODE_VOTE", "激励视频", "智能教育_ad_激励视频_投票",
                            String.valueOf(System.currentTimeMillis()), uuid);
                }
            });
        }

        /**
         * @param courseId 课程id
         * 每日一课，直播回看播放(直播课已结束且存在回放视频)
         */
        @JavascriptInterface
        public void jsCallJavaPlayVideo(String courseId) {
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", courseId).navigation();
        }

        /**
         * @param courseId 课程id
         * 每日一课，直播回看简单播放
         */
        @JavascriptInterface
        public void jsCallJavaSimplePlayVideo(String courseId) {
            // Opens the same replay screen as jsCallJavaPlayVideo, with the extra boolean for
            // simple playback.
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", courseId)
                    .withBoolean("isSmiplePlay", true).navigation();
        }

        /**
         * 积分商城
         */
        @JavascriptInterface
        public void jsCallJavaExchangeStock() {
            ARouter.getInstance().build("/app/ExchangeStockActivity").navigation();
        }

        /**
         * 支付宝授权
         */
        @JavascriptInterface
        public void jsCallJavaQueryAlipay() {
            if (!isOwnPage()) {
                return;
            }
            // isPay is not set here, so the SDK_PAY_FLAG message this produces reaches mHandler's
            // authorization-success branch.
            PayIns.Companion.getCode(WebViewActivity.this, "YOUR_ALIPAY_AUTH_APP_ID", mHandler);
        }

        /**
         * JS调用Java，关闭当前页面
         */
        @JavascriptInterface
        public void jsCallJavaFinish() {
            finish();
        }

        /**
         * JS调用Java，显示保存长图到本地的按钮
         */
        @JavascriptInterface
        public void jsCallJavaSaveLocalPhoto() {
            LogUtils.Companion.e("开始下载图片");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only reveals the save button; the capture and save happen when the user taps
                    // it and confirms in savePhotoToLocal.
                    mLlSavePhotoLocal.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * H5调用埋点
         */
        @JavascriptInterface
        public void jsCallFillingPoint(String eventRelationId, int funcUsage, String eventName) {
            // Shows a toast with the event details on every call, before the event is tracked.
            ToastHelper.Companion.toastMultiShort("H5调用了埋点" + eventRelationId + " " + funcUsage + " " + eventName);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_user_id", userId);
                jsonObject.put("event_relation_id", eventRelationId);
                jsonObject.put("func_usage", funcUsage);
                // Each event carries app_user_id plus the two page values; flush right after track
                // asks the SDK to send queued events now rather than later.
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
                SensorsDataAPI.sharedInstance().flush();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * JSBridge入参和出参的值类型为String也应该明确
     */
    class JsInterface {

        @JavascriptInterface
        void shareButton() {
            // Opens the share panel for the H5 download route under BASE_URL_H5.
            new ShareUINewHelper().showPan(WebViewActivity.this, IntelligenceEduUrlConstant.BASE_URL_H5 + "#/download",
                    "智能教育APP", "公共网络十大创新方向之一", "");
        }

        @JavascriptInterface
        void goIdentifyHomePage() {
            Intent intent = new Intent(WebViewActivity.this, IdentifyHomeActivity.class);
            // Starts the identify home screen in a new task, then closes this web page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 下载长图到本地
     */
    private void savePhotoToLocal() {
        // Confirmation dialog first; the capture runs only after the right button is pressed and
        // both permissions are granted.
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
                        XXPermissions.with(WebViewActivity.this).permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            // capturePicture records the whole page content, not
                                            // just the visible part, from the WebView saved in
                                            // onPageFinished.
                                            Picture mPicture = mWebView.capturePicture();//使用WebView组件进行截屏
                                            // The bitmap matches the picture size at 4 bytes per
                                            // pixel; for example, a 1080 × 5000 page needs about
                                            // 21.6 MB.
                                            Bitmap bitmap = Bitmap.createBitmap(mPicture.getWidth(), mPicture.getHeight(),
                                                    Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmap);
                                            mPicture.draw(canvas);
                                            // insertImage returns the new image's URI as a string,
                                            // or null when the insert fails; that null takes the
                                            // failure toast below.
                                            String imgUrl = MediaStore.Images.Media.insertImage(getContentResolver(),
                                                    bitmap, "智能教育", "我的战绩");
                                            if (!TextUtils.isEmpty(imgUrl)) {
                                                ToastHelper.Companion.toastMultiShort("图片保存成功");
                                                LogUtils.Companion.e("打印保存路径 insertImage" + imgUrl + "-");
                                            } else {
                                                ToastHelper.Companion.toastMultiShort("图片保存失败");
                                            }
                                        } else {
                                            ToastHelper.Companion.toastMultiShort("获取相关权限失败");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Calls the interface's default onDenied before showing
                                        // this activity's own messages.
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        if (never) {
                                            ToastHelper.Companion.toastMultiShort("被永久拒绝授权，请手动授予相关权限");
                                            XXPermissions.startPermissionActivity(WebViewActivity.this, permissions);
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
        // The dialog can be closed only through its two buttons, not by the back key or a touch
        // outside it.
        commonTipsDialog.setCancelable(false);
        commonTipsDialog.setCanceledOnTouchOutside(false);
    }

    private void initWebViewSettings() {
    }

    private void uploadGroMore(String adn_appId, String event, String extra) {
    }

    private class PayWxReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Reacts only to the WeChat pay action. A missing "code" extra defaults to 0 and is
            // treated as success; any other code, for example -2, calls the sponsor failure
            // script.
            if (intent.getAction().equals(WRKShareUtil.getInstance().getAppReceiverByWxPay())) {
                LogUtils.Companion.e("微信支付结果");
                if (intent.getIntExtra("code", 0) == 0) {
                    callJs("javascript:AlipaySuccessBySponsor()");
                } else {
                    callJs("javascript:AlipayFailBySponsor()");
                }
            }
        }
    }
}
