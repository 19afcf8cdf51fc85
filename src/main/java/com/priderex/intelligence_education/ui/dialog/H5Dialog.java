/*
 * Hosts a web page in a dimmed, resizable dialog built on the Tencent X5 WebView, speeds its
 * loading with a Sonic session, and lets the page drive native features through JavaScript
 * bridges. A caller uses showTips, which shows the dialog first so onCreate can capture the
 * window, then stores the URL, sizes the window as a fraction of the display, loads the page and
 * may request a native or banner ad into fl_ad. The page calls JsObject methods to open
 * activities, route through ARouter, share a link, or request native, banner, rewarded and
 * interstitial ads through GroMoreADUtilKT. callJs reports ad events back to the page as calls to
 * named global JavaScript functions, and only when the request's interaction flag is 1.
 * InnerWebViewClient keeps every navigation in the same view, shows a white cover while a page
 * loads and serves resources from the Sonic session when it has them; onStop tears down the
 * session and the WebView.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.priderex.common.AD.GroMoreADUtilKT;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.ui.CommonLoadingDialog;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.MyInfoActivity;
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity;
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity;
import com.priderex.intelligence_education.utils.OfflinePkgSessionConnection;
import com.priderex.intelligence_education.utils.SonicRuntimeImpl;
import com.priderex.intelligence_education.utils.SonicSessionClientImpl;
import com.priderex.intelligence_education.utils.ToastHelper;
import com.priderex.intelligence_education.utils.WebViewJavaScriptFunction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Dialog that shows one page, sized by the caller, plus an ad container. It uses the
 * R.style.dialogDim theme. It is built with an Activity because it needs runOnUiThread, the window
 * manager and activity starts.
 */
public class H5Dialog extends Dialog {
    /**
     * Holds the Activity from the constructor. It is used as the UI-thread poster, the display
     * source for setSize, the starter for activities, the host for ad SDK calls and the parent of
     * the loading and share dialogs.
     */
    private Activity mContext;
    /**
     * Created lazily by showLoading for the rewarded-ad wait and closed by finishLoading. It is
     * separate from mCommonLoadingDialogRoot, so closing one never affects the other.
     */
    private CommonLoadingDialog commonLoadingDialog;
    /**
     * Created in initView. onPageFinished and each load-error callback of InnerWebViewClient
     * dismiss it.
     */
    private CommonLoadingDialog mCommonLoadingDialogRoot;
    /**
     * Entry page URL. showTips sets it after show(), and loadUrl, preloadInitVasSonic,
     * isSameOriginAsEntry and the Sonic pageFinish call in onPageFinished read it.
     */
    private String wvUrl;
    private String type;
    private String eventId;

    private View mContentView;
    private WebView mX5WebView;
    private Window mWindow;
    private static final int MODE_DEFAULT = 0;
    /**
     * This is the only assignment of mode in the shown code, so preloadInitVasSonic always takes
     * the branch that builds a session.
     */
    private int mode = MODE_DEFAULT;
    private boolean isPay = false;
    private int RIGHT_RULE_CASE = 100;

    /**
     * Container for ad views. The native listener's showView replaces its children and removeView
     * clears them. The banner SDK call also receives it as its container.
     */
    public FrameLayout fl_ad;

    /**
     * Last trace id the page passed with a rewarded or interstitial ad request. Both JsObject
     * entry points write to this field.
     */
    String mUUID = "";
    /**
     * Last trace id the page passed to jsCallAppNativeAD.
     */
    String mNativeUUID = "";
    /**
     * Last trace id the page passed to jsCallAppBannerAD.
     */
    String mBannerUUID="";

    /**
     * The cast means the context must be an Activity. Any other Context throws ClassCastException
     * here, before the dialog is usable.
     */
    public H5Dialog(Context context) {
        super(context, R.style.dialogDim);
        this.mContext = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for setSize, which reads and writes this window's attributes. Because it is
        // assigned only here, setSize can work only after the dialog has been shown once and
        // onCreate has run.
        mWindow = getWindow();

        mWindow.setContentView(R.layout.h5_dialog);
        // ColorDrawable(0) is fully transparent. Only the layout's own backgrounds and the dim
        // from the dialog style stay visible around the content.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        // On the first showTips call, wvUrl is still unset here, because show() runs before the
        // URL is stored. That pass therefore only binds views, builds the root loading dialog and
        // installs the client. loadUrl then does the page setup.
        initView(mWindow);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.onStop runs when the dialog is dismissed. Closing it, including through
        // jsCallJavaFinish, releases the Sonic session and the WebView. Setting the field to null
        // makes the null check in shouldInterceptRequest skip Sonic afterwards.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        mX5WebView.destroy();
    }

    View mLoadingView;
    /**
     * Set in onPageFinished to the view that has just finished loading. Until then it is null.
     */
    public WebView mWebView;
    /**
     * Cover view. onPageStarted shows it and onPageFinished hides it, so the page is hidden while
     * it loads and renders.
     */
    public View mWhiteView;

    /**
     * Binds the views and installs InnerWebViewClient. When wvUrl is already known, it runs the
     * same settings, Sonic session, bridge and load steps as loadUrl. Otherwise it only logs.
     */
    protected void initView(Window window) {
        mX5WebView = window.findViewById(R.id.wv_webview_new);
        mWhiteView = window.findViewById(R.id.white_view);
        // Looked up through the dialog rather than the window parameter. Dialog.findViewById
        // searches the same window's views, so both find the same layout.
        fl_ad = findViewById(R.id.fl_ad);
        // Root loading dialog. It is built here and dismissed by onPageFinished and the error
        // callbacks.
        mCommonLoadingDialogRoot = new CommonLoadingDialog(mContext);
        mX5WebView.setWebViewClient(new InnerWebViewClient());
        if (!TextUtils.isEmpty(wvUrl)) {
            // The Sonic session is created before loadUrl, so shouldInterceptRequest can serve the
            // very first request from it.
            preloadInitVasSonic();
            WebSettings webSettings = mX5WebView.getSettings();
            webSettings.setDomStorageEnabled(true);
            // 1024 * 1024 * 8 = 8,388,608 bytes, the app cache size limit.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            String appCacheDir = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
            webSettings.setAppCachePath(appCacheDir);
            // JavaScript must be on, or the page cannot call the injectedObject and Android
            // bridges or receive the callJs calls.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
            webSettings.setAppCacheEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 2: 混合内容兼容模式
                webSettings.setMixedContentMode(2);
            }

            // Renders the WebView in a software layer. loadUrl sets the same layer type again.
            mX5WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            mX5WebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Returning false tells the WebView that the app does not handle the file
                    // chooser request.
                    return false;
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Logs the URL the view reports together with the received title, to trace
                    // each page load.
                    LogUtils.Companion.e("加载的网址" + view.getUrl() + "  " + title);
                    if (!TextUtils.isEmpty(title)) {
                        mX5WebView.canGoBack();
                    }
                }
            });

            initJavaScriptInterface();
            // Page scripts reach JsObject as window.injectedObject and the
            // WebViewJavaScriptFunction as window.Android. Both are added before loadUrl so the
            // page being loaded can see them.
            mX5WebView.addJavascriptInterface(new JsObject(), "injectedObject");
            mX5WebView.loadUrl(wvUrl);
            // Passes the same WebView and URL to SensorsDataAutoTrackHelper.loadUrl2 right after
            // the real load.
            SensorsDataAutoTrackHelper.loadUrl2(mX5WebView, wvUrl);
        } else {
            // Reached on the first show from showTips, because wvUrl is set only after show()
            // returns.
            LogUtils.Companion.e("url为空");
        }
    }


    /**
     * 初始化 js 接口
     */
    private void initJavaScriptInterface() {
        // Registers a second bridge under the name "Android". Its onJsFunctionCalled receives the
        // tag and does nothing with it.
        mX5WebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "Android");
    }

    private boolean isSameOriginAsEntry(String url) {
        // Empty input on either side counts as a mismatch. This stops jsCallAppGetUserIdAndToken
        // from sending anything before an entry URL exists.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(wvUrl)) {
            return false;
        }
        // Compares scheme and host of the current page with those of the entry URL, ignoring case.
        // Example: entry scheme "https" and host "h", current "HTTPS" and "H" gives true; current
        // scheme "http" gives false.
        Uri current = Uri.parse(url);
        Uri entry = Uri.parse(wvUrl);
        String host = current.getHost();
        String scheme = current.getScheme();
        // Ports and paths are not compared. A null current host or scheme returns false, and a
        // null entry host makes equalsIgnoreCase return false.
        return host != null && scheme != null
                && host.equalsIgnoreCase(entry.getHost())
                && scheme.equalsIgnoreCase(entry.getScheme());
    }

    /**
     * Callers include ad SDK listeners and bridge methods, which may run off the main thread. The
     * script is therefore posted to the UI thread, where WebView calls must run.
     */
    private void callJs(String javascript) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The script string is whatever the caller built, usually "javascript:" plus a
                // call to one global page function. The result string goes to the callback below.
                mX5WebView.evaluateJavascript(javascript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (value.equals("null")) {
                            // 该唤起方法不存在
                        } else {
                            // 该唤起方法存在
                        }
                    }
                });
            }
        });
    }


    /**
     * 预加载 Sonic 会话
     */
    private void preloadInitVasSonic() {
        // Adds the hardware-acceleration flag to this dialog's window, not to the Activity's
        // window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // SonicEngine is a single shared instance. isGetInstanceAllowed stays false until
        // createInstance has run, so only the first call creates it, with the application context
        // and a default SonicConfig.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(mContext.getApplication()), new SonicConfig.Builder().build());
        }


        // mode stays MODE_DEFAULT, so this empty branch is skipped and the else branch builds the
        // session.
        if (mode != MODE_DEFAULT) {

        } else {
            SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
            sessionConfigBuilder.setSupportLocalServer(true);


            // MODE_SONIC_WITH_OFFLINE_CACHE is 2 and mode is 0, so both interceptors below are
            // installed.
            if (MODE_SONIC_WITH_OFFLINE_CACHE != mode) {
                // Returning null from getCacheData gives Sonic no stored page data for this
                // session.
                sessionConfigBuilder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null;
                    }
                });
                // Each connection Sonic opens for this session is an OfflinePkgSessionConnection,
                // built from the Activity, the session and the intent.
                sessionConfigBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        return new OfflinePkgSessionConnection(mContext, session, intent);
                    }
                });
            }


            // initView and loadUrl can both reach this method. A session left by an earlier call
            // is destroyed before the new one replaces it in the field.
            if (null != sonicSession) {
                sonicSession.destroy();
            }
            // The session is keyed by wvUrl. A null result skips client binding and leaves
            // sonicSession null, which shouldInterceptRequest checks before using Sonic.
            sonicSession = SonicEngine.getInstance().createSession(wvUrl, sessionConfigBuilder.build());
            if (null != sonicSession) {
                try {
                    // A new client is bound each time, so onPageFinished and
                    // shouldInterceptRequest reach the current session through it. If bindClient
                    // throws, the exception is ignored and the new client stays assigned.
                    sonicSessionClient = new SonicSessionClientImpl();
                    sonicSession.bindClient(sonicSessionClient);
                } catch (Exception e) {

                }
            } else {
                Log.d("sonic", "${mMytitle},${wvUrl!!}:create sonic session fail!");
            }
        }

    }

    /**
     * Current Sonic session. preloadInitVasSonic creates it, onStop destroys it and sets it to
     * null, and onPageFinished and shouldInterceptRequest use it.
     */
    private SonicSession sonicSession;
    /**
     * Client bound to sonicSession. shouldInterceptRequest asks it for each resource.
     */
    private SonicSessionClientImpl sonicSessionClient;
    private int MODE_SONIC_WITH_OFFLINE_CACHE = 2;


    /**
     * Entry point that shows and configures the dialog in a fixed order. show() triggers onCreate,
     * which sets the mWindow that setSize needs; the URL is stored after that, so loadUrl does the
     * page setup. Type 1 forces full width and requests a native ad; type 2 keeps sizeWidth and
     * requests a banner ad; any other type only sizes and loads. The ad arguments pass through
     * unchanged, and interaction decides whether ad events are reported to the page.
     */
    public H5Dialog showTips(String url, float sizeHeight, float sizeWidth, int type, String ad_page_space_name, String ad_platform, String ad_space_code, String ad_space_scene, String ad_space_name, String ad_happen_time, String trace_id, int interaction) {
        show();
        wvUrl = url;
        if (type == 1) {
            // Example: type 1 with sizeHeight 0.5 on a 1080 by 2340 display gives a window of 1080
            // by 1170.
            setSize(sizeHeight, 1);
        } else {
            setSize(sizeHeight, sizeWidth);
        }

        // Taps outside the window do not close the dialog. It closes only through an explicit
        // dismiss or cancel, such as jsCallJavaFinish.
        setCanceledOnTouchOutside(false);
        loadUrl();
        if (type == 1) {
            // The native ad is requested after loadUrl has started, with trace_id as its trace id.
            // Its events reach the page only when interaction is 1.
            requestNativeAd(ad_page_space_name, ad_platform, ad_space_code,
                    ad_space_scene, ad_space_name, ad_happen_time, trace_id, interaction);
        }
        if (type == 2) {
            requestBannerAd(ad_page_space_name, ad_platform, ad_space_code,
                    ad_space_scene, ad_space_name, ad_happen_time, trace_id, interaction);
        }

        return this;
    }

    /**
     * 设置尺寸（按屏幕比例）
     */
    public H5Dialog setSize(float height, float width) {
        // Both arguments are fractions of the default display size, and each product is cast down
        // to an int. Example: on a 1080 by 2340 display, height 0.6 and width 0.8 give 2340 * 0.6
        // = 1404 and 1080 * 0.8 = 864. mWindow comes from onCreate, so this works only after the
        // dialog has been shown.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes();
        p.height = (int) (d.getHeight() * height);
        p.width = (int) (d.getWidth() * width);
        mWindow.setAttributes(p);
        return this;
    }


    private void loadUrl() {
        // Page setup for when the URL arrives after onCreate. It installs the client, settings,
        // Sonic session, chrome client and bridges, then loads wvUrl. With an empty wvUrl it only
        // logs.
        mX5WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A fresh InnerWebViewClient is installed before the load, so the white cover, Sonic
        // interception and loading-dialog dismissal apply to this page.
        mX5WebView.setWebViewClient(new InnerWebViewClient());

        if (!TextUtils.isEmpty(wvUrl)) {
            // Runs before loadUrl, so the Sonic session exists when the first request is
            // intercepted.
            preloadInitVasSonic();
            WebSettings webSettings = mX5WebView.getSettings();
            webSettings.setDomStorageEnabled(true);
            // Same 8,388,608-byte app cache limit as in initView.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            String appCacheDir = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
            webSettings.setAppCachePath(appCacheDir);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
            webSettings.setAppCacheEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 2: 混合内容兼容模式
                webSettings.setMixedContentMode(2);
            }
            mX5WebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return false;
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    LogUtils.Companion.e("加载的网址" + view.getUrl() + "  " + title);
                    if (!TextUtils.isEmpty(title)) {
                        mX5WebView.canGoBack();
                    }
                }
            });

            initJavaScriptInterface();
            // Both bridges are added before loadUrl, as in initView, so the page can call them.
            mX5WebView.addJavascriptInterface(new JsObject(), "injectedObject");
            mX5WebView.loadUrl(wvUrl);
            SensorsDataAutoTrackHelper.loadUrl2(mX5WebView, wvUrl);
        } else {
            LogUtils.Companion.e("url为空");
        }

    }


    /**
     * Gson target for jsCallAppMethod. Fields are matched to JSON keys by name, and a missing key
     * leaves its field null.
     */
    class JsParamObject {
        public String method;
        public String methodId;
        public String targetId;
    }

    class JsObject {

        @JavascriptInterface
        public void jsCallJavaADSponsor(String params) {
            //广告赞助
            LogUtils.Companion.e("广告赞助");

        }

        @JavascriptInterface
        public void jsCallJavaToWxPay(String pay_order_cd, String pay_fee, String paytype, String courses_cd) {
            // Returns early when WRKShareUtil reports that the WeChat app is not installed.
            // Otherwise it logs the order code, fee and course code.
            if (!WRKShareUtil.getInstance().isWeiXinAppInstall(mContext)) {
                return;
            }
            LogUtils.Companion.e("确认订单-微信支付--》" + pay_order_cd + "  " + pay_fee + "  " + courses_cd);


        }

        @JavascriptInterface
        public void jsCallJavaToAliPay(String pay_order_cd, String pay_fee, String paytype, String courses_cd) {
            // Logs the order code, fee and course code the page sent for the Alipay path.
            LogUtils.Companion.e("一键赞助支付宝--》" + pay_order_cd + "  " + pay_fee + "  " + courses_cd);
        }

        @JavascriptInterface
        public void jsCallJavaGetVote(String params) {
            //投票
            LogUtils.Companion.e("投票");

        }

        @JavascriptInterface
        public void jsCallJavaPlayVideo(String activityId) {

            // Routes through ARouter to the video screen, passing the page's id as the courseId
            // extra.
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity")
                    .withString("courseId", activityId)
                    .navigation();
        }

        @JavascriptInterface
        public void jsCallJavaSimplePlayVideo(String activityId) {

            // Same route with the same courseId extra, plus isSmiplePlay set to true.
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity")
                    .withString("courseId", activityId)
                    .withBoolean("isSmiplePlay", true)
                    .navigation();
        }

        @JavascriptInterface
        public void jsCallJavaExchangeStock() {

            // Opens the ARouter route "/app/ExchangeStockActivity" with no extras.
            ARouter.getInstance().build("/app/ExchangeStockActivity").navigation();

        }


        @JavascriptInterface
        public void jsCallJavaFinish() {
            // Dismissing triggers onStop, which destroys the Sonic session and this WebView. The
            // page cannot be reused after this call.
            dismiss();
        }

        @JavascriptInterface
        public void jsCallJavaSaveLocalPhoto() {
            LogUtils.Companion.e("开始下载图片");
        }

        @JavascriptInterface
        public void jsCallFillingPoint(String eventName, int valnum, String parameters) {

            // Shows the event name, value and parameters the page sent as a short toast.
            ToastHelper.Companion.toastMultiShort("H5调用了埋点" + eventName + " " + valnum + " " + parameters);
        }

        @JavascriptInterface
        public void jsCallAppMyInfoActivity() {
            // Opens MyInfoActivity from the dialog's Activity with FLAG_ACTIVITY_NEW_TASK set.
            Intent intent = new Intent(mContext, MyInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void jsCallAppMethod(String methodString) {
            // Parses a JSON command. Example: {"method":"m","methodId":"100","targetId":"42"}
            // opens PersonCenterActivity with cusUserId "42". Any other methodId, or none, shows
            // the unsupported-feature toast.
            try {
                Gson gson = new Gson();
                JsParamObject jsParamObject = gson.fromJson(methodString, JsParamObject.class);

                // Writing "100".equals(...) keeps a null methodId on the else branch instead of
                // throwing.
                if ("100".equals(jsParamObject.methodId)) {
                    Intent intent = new Intent(mContext, PersonCenterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("cusUserId", jsParamObject.targetId);
                    mContext.startActivity(intent);
                } else {
                    ToastHelper.Companion.toastMultiShortCenter("暂不支持此功能");
                }
            } catch (Exception e) {
                // Reached on malformed JSON. It is also reached on input such as "null" or an
                // empty string, for which Gson returns null and the field access throws.
                ToastHelper.Companion.toastMultiShortCenter("参数传递出错");
            }
        }

        @JavascriptInterface
        public void jsCallAppNativeAD(String ad_page_space_name, String ad_platform, String ad_space_code,
                                      String ad_space_scene, String ad_space_name, String ad_happen_time, String mUUID, int interaction) {
            //原生广告
            mNativeUUID = mUUID;
            // The mUUID parameter shadows the field, so the line above stores the page's trace id
            // in mNativeUUID. The same value is sent as trace_id with every native ad event.
            requestNativeAd(ad_page_space_name, ad_platform, ad_space_code,
                    ad_space_scene, ad_space_name, ad_happen_time, mUUID, interaction);
        }
        @JavascriptInterface
        public void jsCallAppBannerAD(String ad_page_space_name, String ad_platform, String ad_space_code,
                                      String ad_space_scene, String ad_space_name, String ad_happen_time, String mUUID, int interaction) {
            //横幅广告
            mBannerUUID = mUUID;
            // As in the native case, the shadowing parameter's value goes into mBannerUUID and is
            // passed on as trace_id.
            requestBannerAd(ad_page_space_name, ad_platform, ad_space_code,
                    ad_space_scene, ad_space_name, ad_happen_time, mUUID, interaction);
        }

        @JavascriptInterface
        public void jsCallAppGetUserIdAndToken() {
            // getUrl is read on the UI thread, so the origin check runs inside this Runnable.
            // callJs then posts its script a second time.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the user id and token only when the current page has the entry URL's
                    // scheme and host. Because shouldOverrideUrlLoading keeps every navigation in
                    // this WebView, a page reached elsewhere gets nothing.
                    if (!isSameOriginAsEntry(mX5WebView.getUrl())) {
                        return;
                    }
                    // Calls the page's global function app_SendUserIdAndToken with the id and the
                    // token, each wrapped in single quotes.
                    callJs("javascript:app_SendUserIdAndToken('" + UserInfoManager.getIns().getUserInfo().getUserId() + "','" + UserInfoManager.getIns().getToken() + "')");
                }
            });
        }

        @JavascriptInterface
        public void jsCallJavaToRewardAD(String ad_page_space_name, String ad_platform, String ad_space_code,
                                         String ad_space_scene, String ad_space_name, String ad_happen_time, String mUUID, int interaction) {
            //激励广告
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading dialog cannot be cancelled and ignores taps outside. Every
                    // callback of the rewarded listener calls finishLoading, so the first ad event
                    // closes it.
                    showLoading(false, false);
                }
            });
            LogUtils.Companion.e("开始请求激励广告");
            // H5Dialog.this is needed because the parameter has the same name as the field.
            // Without it the field would stay unchanged.
            H5Dialog.this.mUUID = mUUID;
            LogUtils.Companion.e("开始请求激励广告");
            // The value just stored in the shared field is passed as trace_id, so the rewarded
            // events carry the page's id.
            requestVideo(ad_page_space_name, ad_platform, ad_space_code,
                    ad_space_scene, ad_space_name, ad_happen_time, H5Dialog.this.mUUID, interaction);
        }

        @JavascriptInterface
        public void jsCallJavaToInterstitialAD(String ad_page_space_name, String ad_platform, String ad_space_code,
                                               String ad_space_scene, String ad_space_name, String ad_happen_time, String mUUID, int interaction) {
            //插屏广告
            H5Dialog.this.mUUID = mUUID;
            // Stores the trace id in the shared mUUID field, which the rewarded path writes as
            // well. It is then passed as trace_id.
            requestInterstitialAD(ad_page_space_name, ad_platform, ad_space_code,
                    ad_space_scene, ad_space_name, ad_happen_time, H5Dialog.this.mUUID, interaction);
        }


        @JavascriptInterface
        public void jsCallWeChatShare(String title, String desc, String thumbImage, String webpageUrl) {
            // showVShare creates and shows a Dialog and inflates views, so it is posted to the UI
            // thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showVShare(title, desc, thumbImage, webpageUrl);
                }
            });
        }


        @JavascriptInterface
        public void jsCallJavaNoParam() {
            //无参数js调用java 方法

        }

        @JavascriptInterface
        public void jsCallJavaHaveOneParam(String param) {
            //单参数js调用java 方法
            LogUtils.Companion.e("js给我的一个带参数的方法--》" + param);
        }

        @JavascriptInterface
        public String jsCallJavaHaveReturn() {
            // Returns a new random double as text, for example "0.4173…", to the calling script.
            return "" + Math.random();
        }

        @JavascriptInterface
        public void jsCallJavaQueryAlipay() {
        }
    }

    /**
     * 请求原生广告
     */
    private void requestNativeAd(final String ad_page_space_name, String ad_platform, String ad_space_code,
                                 String ad_space_scene, String ad_space_name, String ad_happen_time, String trace_id, int interaction) {
        // Posted to the UI thread because the listener adds views to fl_ad. Requests a native ad
        // with the screen width and a height value of 340, rendered into fl_ad. Each callback
        // forwards the original request fields to a page function named NativeAd_ plus the event,
        // but only when interaction is 1; with any other value the page hears nothing.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logs the screen width that is passed to the SDK on the next line.
                LogUtils.Companion.e("屏幕宽度：" + UIUtil.getScreenWidth(mContext));
                GroMoreADUtilKT.INSTANCE.NativeAd(mContext, 2, UIUtil.getScreenWidth(mContext), 340,
                        ad_page_space_name, ad_platform, ad_space_code,
                        ad_space_scene, ad_space_name, ad_happen_time, trace_id, fl_ad, new GroMoreADUtilKT.NativeAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                if (interaction == 1) {
                                    // onError passes the code, then the message and every request
                                    // field through X5WebViewActivity.jsEscape before quoting
                                    // them. The page receives code, message, then the eight
                                    // request fields.
                                    callJs("javascript:NativeAd_onError('" + String.valueOf(code) + "','" + X5WebViewActivity.jsEscape(message) + "','"
                                            + X5WebViewActivity.jsEscape(ad_page_space_name) + "','" + X5WebViewActivity.jsEscape(ad_platform) + "','" + X5WebViewActivity.jsEscape(ad_space_code) + "','"
                                            + X5WebViewActivity.jsEscape(ad_space_scene) + "','" + X5WebViewActivity.jsEscape(ad_space_name) + "','" + X5WebViewActivity.jsEscape(ad_happen_time) + "','" + X5WebViewActivity.jsEscape(trace_id) + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onFeedAdLoad() {
                                if (interaction == 1) {
                                    // Arguments are passed in the order page space name, platform,
                                    // space code, scene, space name, happen time, trace id,
                                    // interaction. Every other native event uses the same order,
                                    // each value in single quotes.
                                    callJs("javascript:NativeAd_onFeedAdLoad('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onShow() {
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_onShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onSelected() {
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_onSelected('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_onCancel('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdClick() {
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_onAdClick('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onRenderFail(int code, String message) {
                                if (interaction == 1) {
                                    // The code and the escaped message come first, followed by the
                                    // request fields as given.
                                    callJs("javascript:NativeAd_onRenderFail('" + String.valueOf(code) + "','" + X5WebViewActivity.jsEscape(message) + "','"
                                            + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdShow() {
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_onAdShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void showView(View adView) {
                                // The container is cleared before adding, so a new ad replaces the
                                // previous one instead of stacking under it.
                                fl_ad.removeAllViews();
                                fl_ad.addView(adView);
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_showView('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void removeView() {
                                // Clears the ad, then tells the page when interaction is 1.
                                fl_ad.removeAllViews();
                                if (interaction == 1) {
                                    callJs("javascript:NativeAd_removeView('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }
                        });
            }
        });

    }

    /**
     * 请求横幅广告
     */
    private void requestBannerAd(final String ad_page_space_name, String ad_platform, String ad_space_code,
                                 String ad_space_scene, String ad_space_name, String ad_happen_time, String trace_id, int interaction) {
        // Same pattern as requestNativeAd, with page function names starting BannerAd_. The SDK
        // receives fl_ad as the container to render into.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GroMoreADUtilKT.INSTANCE.BannerAd(mContext, ad_page_space_name, ad_platform, ad_space_code, ad_space_scene, ad_space_name, ad_happen_time, trace_id,
                        fl_ad, new GroMoreADUtilKT.BannerAdListener() {
                            @Override
                            public void onAdClicked() {
                                if (interaction == 1) {
                                    callJs("javascript:BannerAd_onAdClicked('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdShow() {
                                if (interaction == 1) {
                                    callJs("javascript:BannerAd_onAdShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onRenderFail(String paramString, int code) {
                                if (interaction == 1) {
                                    // The listener supplies the message before the code, but the
                                    // page receives the code first, then the escaped message, then
                                    // the request fields.
                                    callJs("javascript:BannerAd_onRenderFail('" + String.valueOf(code) + "','" + X5WebViewActivity.jsEscape(paramString) + "','"
                                            + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onRenderSuccess() {
                                if (interaction == 1) {
                                    callJs("javascript:BannerAd_onRenderSuccess('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onShow() {
                                if (interaction == 1) {
                                    callJs("javascript:BannerAd_onShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onSelected() {
                                if (interaction == 1) {
                                    callJs("javascript:BannerAd_onSelected('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (interaction == 1) {
                                    callJs("javascript:BannerAd_onCancel('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onError() {
                                if (interaction == 1) {
                                    // This onError carries no code or message, so the page gets
                                    // only the request fields.
                                    callJs("javascript:BannerAd_onError('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }
                        });
            }
        });

    }

    /**
     * 请求激励广告
     */
    private void requestVideo(final String ad_page_space_name, String ad_platform, String ad_space_code,
                              String ad_space_scene, String ad_space_name, String ad_happen_time, String trace_id, int interaction) {
        // Requests a rewarded ad. Each listener callback first calls finishLoading to close the
        // dialog opened by jsCallJavaToRewardAD, then forwards to the page when interaction is 1.
        // First-pass events call functions named ad_ plus the event; the _second events call
        // functions named without the ad_ prefix, such as onRewardArrived_second.
        LogUtils.Companion.e("开始请求激励广告");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GroMoreADUtilKT.INSTANCE.RewardAD(mContext, ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,
                        ad_space_name, ad_happen_time, trace_id, new GroMoreADUtilKT.RewardAdListener() {
                            @Override
                            public void onAdClose() {
                                // Closing the loading dialog on every event means it goes away
                                // even if the ad skips straight to close.
                                finishLoading();
                                if (interaction == 1) {
                                    callJs("javascript:ad_onAdClose('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdShow() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:ad_onAdShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onError(int paramInt, String paramString) {
                                finishLoading();
                                // All three error callbacks show a retry toast whatever
                                // interaction is, so the user is told even when the page is not.
                                ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                                if (interaction == 1) {
                                    // Error arguments are the code, the escaped message, then the
                                    // request fields.
                                    callJs("javascript:ad_onError('" + String.valueOf(paramInt) + "','" + X5WebViewActivity.jsEscape(paramString) + "','"
                                            + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }

                            }

                            @Override
                            public void onRewardArrived() {
                                finishLoading();
                                // Joins ad_space_code with the current time in milliseconds.
                                // Example: space code "s1" and 12345 give "s112345".
                                String mUUIDLocal = ad_space_code + String.valueOf(System.currentTimeMillis());
                                LogUtils.Companion.e("interaction：" + interaction + " callJs(\"javascript:ad_onRewardArrived()\");");
                                if (interaction == 1) {
                                    callJs("javascript:ad_onRewardArrived('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                finishLoading();
                                if (interaction == 1) {
                                    callJs("javascript:ad_onAdVideoBarClick('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }

                            }

                            @Override
                            public void onRewardVideoCached() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:ad_onRewardVideoCached('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoad() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:ad_onRewardVideoAdLoad('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:ad_onSkippedVideo('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                finishLoading();
                                if (interaction == 1) {
                                    callJs("javascript:ad_onVideoComplete('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onVideoError() {
                                finishLoading();

                                ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                                if (interaction == 1) {
                                    callJs("javascript:ad_onVideoError('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }

                            }

                            @Override
                            public void onSkippedVideo_second() {
                                finishLoading();

                                if (interaction == 1) {
                                    // Second-pass events call page functions without the ad_
                                    // prefix, so the page must define them under these exact
                                    // names.
                                    callJs("javascript:onSkippedVideo_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onRewardArrived_second() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:onRewardArrived_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onVideoError_second() {
                                finishLoading();
                                // Second-pass video errors also show the retry toast before
                                // telling the page.
                                ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                                if (interaction == 1) {
                                    callJs("javascript:onVideoError_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onVideoComplete_second() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:onVideoComplete_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdClose_second() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:onAdClose_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdVideoBarClick_second() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:onAdVideoBarClick_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdShow_second() {
                                finishLoading();

                                if (interaction == 1) {
                                    callJs("javascript:onAdShow_second('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }
                        });
            }

        });

    }

    private void requestInterstitialAD(String ad_page_space_name, String ad_platform, String ad_space_code,
                                       String ad_space_scene, String ad_space_name, String ad_happen_time, String trace_id, int interaction) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Same pattern for interstitial ads, with page function names starting
                // InterstitialAD_. No loading dialog is opened or closed on this path.
                GroMoreADUtilKT.INSTANCE.InterstitialAD(mContext, ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,
                        ad_space_name, ad_happen_time, trace_id, new GroMoreADUtilKT.InterstitialFullAdListener() {
                            @Override
                            public void onAdClose() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onAdClose('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdShow() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onAdShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onError(int paramInt, String paramString) {
                                if (interaction == 1) {
                                    // Unlike the other error callbacks, the code and escaped
                                    // message come last, after the interaction value.
                                    callJs("javascript:InterstitialAD_onError('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "','" + paramInt + "','" + X5WebViewActivity.jsEscape(paramString) + "')");
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onFullScreenVideoAdLoad('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onFullScreenVideoCached('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onAdVideoBarClick('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onVideoComplete('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if (interaction == 1) {
                                    callJs("javascript:InterstitialAD_onSkippedVideo('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','"
                                            + ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" + trace_id + "','" + interaction + "')");
                                }
                            }
                        });
            }
        });

    }


    /**
     * 微信分享
     *
     * @param title
     * @param desc
     * @param thumbUrl
     * @param webpageUrl
     */
    private void showVShare(String title, String desc, String thumbUrl, String webpageUrl) {
        // Bottom sheet with two share targets. Both share handlers and the root handler dismiss
        // the sheet after acting, and each reports its click to SensorsDataAutoTrackHelper.
        Dialog alertDialog = new Dialog(mContext, R.style.dialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_dilog_share_h5, null, false);
        alertDialog.setContentView(v);

        v.findViewById(R.id.img_share_quan_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: 分享到朋友圈
                WRKShareUtil.getInstance().shareUrlToWx(webpageUrl, title, desc, thumbUrl, 1, mContext);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Tapping the sheet root only dismisses it, without sharing.
        v.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        v.findViewById(R.id.img_share_wechat_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0: 分享给微信好友
                WRKShareUtil.getInstance().shareUrlToWx(webpageUrl, title, desc, thumbUrl, 0, mContext);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Window dialogWindow = alertDialog.getWindow();
        // 0x00FFFFFF has zero alpha, so the decor view is transparent and only the inflated layout
        // is visible.
        dialogWindow.getDecorView().setBackgroundColor(0x00FFFFFF);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.dialog_anim); // 添加动画
        // Full screen width, with the gravity above placing the sheet at the bottom.
        lp.width = ScreenHelper.getScreenWidth(mContext);
        // Example: on a screen 2340 pixels tall, 2340 * 0.57 = 1333.8, truncated to 1333.
        lp.height = (int) (ScreenHelper.getScreenHeight(mContext)*0.57);
        dialogWindow.setAttributes(lp);

        View dialogView = v.findViewById(R.id.ctl_root);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogView.getLayoutParams();
        // The root view gets the same height as the window, so the layout fills the sheet. Its
        // parent must be a ConstraintLayout for this cast to work.
        layoutParams.height = (int) (ScreenHelper.getScreenHeight(mContext)*0.57);
        dialogView.setLayoutParams(layoutParams);

        alertDialog.show();
    }


    private static final int SDK_PAY_FLAG = 1;

    private void showLoading(boolean canceledOnTouchOutside, boolean cancelable) {
        // One dialog is reused across calls, and its cancel flags are set again each time.
        if (commonLoadingDialog == null) {
            commonLoadingDialog = new CommonLoadingDialog(mContext);
        }
        commonLoadingDialog.setCancelable(cancelable);
        commonLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        UIUtils.showDialog(commonLoadingDialog);
    }

    private void finishLoading() {
        // Closes the dialog opened by showLoading. Each rewarded-ad callback calls this.
        UIUtils.dissMissDialog(commonLoadingDialog);
    }


    /**
     * web管理者：辅助web处理事件回调
     */
    class InnerWebViewClient extends WebViewClient {

        /**
         * Every navigation, including links to other hosts, loads in this same WebView, and
         * returning true stops the default handling. This is why jsCallAppGetUserIdAndToken checks
         * the origin first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Covers each new page until onPageFinished hides the view again.
            mWhiteView.setVisibility(View.VISIBLE);
        }


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Each error callback dismisses the root loading dialog, so it does not stay open
            // after a failed load.
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The steps run in order inside one try. If sonicSession is null, because creation
            // failed or onStop cleared it, pageFinish throws; the catch logs it, and the dismiss
            // that follows is skipped.
            try {

                LogUtils.Companion.e("网页加载完毕");
                mWhiteView.setVisibility(View.GONE);
                mWebView = view;
                // Tells Sonic that the entry page has finished, using wvUrl rather than the url
                // argument.
                sonicSession.getSessionClient().pageFinish(wvUrl);
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
            } catch (Exception e) {
                LogUtils.Companion.e(e.toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older four-argument error callback. It logs the code, description and failing URL,
            // then closes the loading dialog.
            LogUtils.Companion.e("onReceivedError: " + errorCode + ", description: " + description + ", url: " + failingUrl);

            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            // HTTP error responses also close the root loading dialog.
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
            // The load stops after cancel, so the loading dialog is closed here as well.
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request, Bundle bundle) {
            // X5 variant of the callback that takes a Bundle. It asks the bound Sonic client for
            // each request's URL. A WebResourceResponse is returned, so Sonic serves the request;
            // any other result or any exception falls through to null, and the WebView loads the
            // resource itself.
            if (null != sonicSession) {
                try {
                    final Object resource = sonicSessionClient.requestResource(request.getUrl().toString());
                    if (resource instanceof WebResourceResponse) {
                        return (WebResourceResponse) resource;
                    }
                } catch (Exception e) {
                }
            }
            return null;
        }
    }

}
