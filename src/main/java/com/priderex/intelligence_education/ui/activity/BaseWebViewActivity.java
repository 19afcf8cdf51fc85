/*
 * Hosts a WebView that opens a fixed home page and lets the user type and load other addresses. It
 * also exposes a bridge object named "injectedObject", through which pages can open activities,
 * use the clipboard, show notices and dialogs, open a share sheet and request rewarded video ads.
 * onCreate inflates the layout, then initWebView builds the WebView, installs its clients and
 * bridge and starts the first load, then initButtons wires the address bar and back controls. A
 * page's file-chooser request is held in uploadMessageAboveL and acceptTypes until
 * onActivityResult, onActivityResultAboveL or webViewFileChooserEnd answers it and clears the
 * callback. currentUrl is updated on each page start and gates the bridge methods that call
 * isOwnPage.
 */
package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.priderex.common.AD.GroMoreADUtilKT;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.common.ui.CommonLoadingDialog;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.dialog.H5Dialog;
import com.priderex.intelligence_education.utils.FileUtils;
import com.priderex.intelligence_education.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.solvoto.video.activity.GaoCourseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseWebViewActivity extends AppCompatActivity {
    /**
     * Request code used by both the video-capture intent and the file picker;
     * onActivityResultAboveL passes a result to the page only when it arrives under this code.
     */
    private static final int FILE_SELECT_CODE = 1;
    private static final int FILE_CHOOSER_REQUEST = 100;
    private TextView mTitle;

    protected WebView mWebView;

    private ValueCallback<Uri> uploadMessage;

    /**
     * Callback handed over by onShowFileChooser. It is set back to null once answered, so a later
     * answer path does not call it a second time.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private EditText mUrlEditText;
    private String TAG = "BaseWebViewActivity";
    private Button mBtnOpenTaobao;


    private static final int ENABLE_ALPHA = 255;  // 完全不透明
    private static final int DISABLE_ALPHA = 120;

    /**
     * Page loaded by initWebView when the activity starts.
     */
    private static final String mHomeUrl = "https://s.click.taobao.com/m0JAL7u";

    private LinearLayout mLlback;
    /**
     * Address that openTaobaoShopPage puts into its VIEW intent.
     */
    String Baseurl = "";

    private GeolocationPermissionsCallback mGeolocationCallback;

    private String locationPermissionUrl;
    boolean showTaoBaoButton = true;

    /**
     * Created lazily by showLoading and reused on later calls; finishLoading dismisses it.
     */
    private CommonLoadingDialog commonLoadingDialog;

    /**
     * Written on the UI thread by onPageStarted and read by isOwnPage from bridge methods, which
     * WebView calls on its own background thread; volatile makes the latest address visible to
     * that thread.
     */
    private volatile String currentUrl;//当前显示的网页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must supply ll_back, btn_open_taobao, urlEdit, urlLoad and webViewContainer;
        // the title view comes from another module's R class.
        setContentView(R.layout.activity_taobao_x5webview);
        mLlback = findViewById(R.id.ll_back);
        mTitle = findViewById(com.micknow.edu.R.id.tv_title);
        mBtnOpenTaobao = findViewById(R.id.btn_open_taobao);
        // initWebView runs first so mWebView exists before any listener set in initButtons can
        // fire. onPageStarted writes to mUrlEditText, which initButtons assigns; the first load
        // only reports its start later on the UI thread, after onCreate has returned.
        initWebView();
        initButtons();
    }

    private void initButtons() {
        // Application context, used by the focus listener below to fetch the input method service.
        final Context context = getApplicationContext();


        mBtnOpenTaobao.setOnClickListener(view -> {
            openTaobaoShopPage(BaseWebViewActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mUrlEditText = findViewById(R.id.urlEdit);

        // Returns true for every IME action, so the keyboard's default handling never runs, even
        // for actions other than search.
        mUrlEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String url = mUrlEditText.getEditableText().toString();

                if (!url.contains("://") && !url.startsWith("javascript:")) {
                    url = "https://" + url;
                }
                Log.e(TAG, "开始请求url setOnEditorActionListener:" + url);
                mWebView.loadUrl(url);
                // Reports the address to the analytics helper after the load has started.
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
                // Clearing focus makes the focus listener below hide the keyboard.
                if (mUrlEditText != null) {
                    // 取消edittext的焦点
                    mUrlEditText.clearFocus();
                }
            }
            return true;
        });

        // Hides the soft keyboard whenever the address field loses focus, whether through search,
        // the load button or a user tap elsewhere.
        mUrlEditText.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    if (!hasFocus) {
                        InputMethodManager imm = (InputMethodManager)
                                context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });

        // Uses the same scheme rule as the search action, but only when the WebView exists; focus
        // is cleared in either case.
        findViewById(R.id.urlLoad).setOnClickListener(view -> {
            if (mWebView != null) {
                String url = mUrlEditText.getEditableText().toString();
                if (!url.contains("://") && !url.startsWith("javascript:")) {
                    url = "https://" + url;
                }
                mWebView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
            }
            if (mUrlEditText != null) {
                // 取消edittext的焦点
                mUrlEditText.clearFocus();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The on-screen back control follows the same rule as the hardware back key in onKeyDown
        // and shares mClickBackTime with it.
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    long currentTime = System.currentTimeMillis();
                    // A second press within 3000 ms closes the activity. For example, presses at
                    // 10000 and 12500 ms finish it, but presses at 10000 and 14000 ms only restart
                    // the window. mClickBackTime starts at 0, so the first press always shows the
                    // toast.
                    if ((currentTime - mClickBackTime) < 3000) {
                        finish();
                    } else {
                        mClickBackTime = currentTime;
                        Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                    }

                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    protected void initWebView() {
        // The WebView is built in code with the activity as its context and added to
        // webViewContainer, not inflated from the layout.
        mWebView = new WebView(this);

        ((ViewGroup) findViewById(R.id.webViewContainer)).addView(mWebView);

        WebSettings webSetting = mWebView.getSettings();

        // JavaScript must be on for the injectedObject bridge and for callJs, which uses
        // evaluateJavascript.
        webSetting.setJavaScriptEnabled(true);

        webSetting.setAllowFileAccess(true);

        webSetting.setSupportZoom(true);

        webSetting.setDatabaseEnabled(true);

        webSetting.setAllowFileAccess(true);

        webSetting.setDomStorageEnabled(true);

        webSetting.setAppCacheEnabled(true);

        // Lets pages loaded over https also load http subresources.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // The clients and the bridge are installed before the first loadUrl, so the home page
        // already gets the callbacks and the injectedObject binding.
        initWebViewClient();

        initWebChromeClient();

        initJavaScriptInterface();

        Log.e(TAG, "开始请求url initWebView:" + mHomeUrl);
        mWebView.loadUrl(mHomeUrl);

        SensorsDataAutoTrackHelper.loadUrl2(mWebView, mHomeUrl);
    }

    /**
     * Lets a subclass change the log tag. The clients read TAG when each log line is written, so
     * the change applies to later logs.
     */
    protected void setTAG(String TAG) {
        this.TAG = TAG;
    }

    private void initWebViewClient() {
        mWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                        // Defers to the default, which lets the WebView itself load every link.
                        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        Log.e(TAG, "onPageStarted, view:" + view + ", url:" + url);
                        // Every page start replaces currentUrl, so isOwnPage judges the page whose
                        // load has most recently begun.
                        currentUrl = url;
                        // Mirrors the page address into the address field so it matches what is
                        // shown.
                        mUrlEditText.setText(url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.e(TAG, "onPageFinished, view:" + view + ", url:" + url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Log.e(
                                TAG,
                                "onReceivedError: "
                                        + errorCode
                                        + ", description: "
                                        + description
                                        + ", url: "
                                        + failingUrl);
                    }

                    // Cancelling stops the load that hit the certificate error; the user gets no
                    // prompt to continue.
                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        //证书错误时取消加载
                        sslErrorHandler.cancel();
                    }

                    // Older string-based overload: it only logs the address and then takes the
                    // default path as well.
                    @Override
                    public boolean shouldOverrideUrlLoading( WebView view,  String url) {
                        LogUtils.Companion.e("shouldOverrideUrlLoading:" + url);
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });
    }

    private void initWebChromeClient() {
        mWebView.setWebChromeClient(
                new WebChromeClient() {

                    @Override
                    public void onReceivedTitle(WebView webView, String s) {
                        super.onReceivedTitle(webView, s);

                        // Empty titles are ignored, so the previous title stays on screen.
                        if (!TextUtils.isEmpty(s)) {
                            mTitle.setText(s);
                        }
                    }

                    @Override
                    public void onProgressChanged(WebView webView, int newProgress) {
                        Log.e(TAG, "onProgressChanged, newProgress:" + newProgress + ", view:" + webView);
                    }

                    // For Android API >= 21 (5.0 Android)
                    @Override
                    public boolean onShowFileChooser(
                            WebView webView,
                            ValueCallback<Uri[]> filePathCallback,
                            FileChooserParams fileChooserParams) {
                        // Keeps the callback until a result or a refusal answers it; the answer
                        // path also depends on acceptTypes set below.
                        uploadMessageAboveL = filePathCallback;

                        acceptTypes = fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length == 1 ? fileChooserParams.getAcceptTypes()[0] : "";

                        //视频
                        if (acceptTypes.toLowerCase().startsWith("video/") && fileChooserParams.isCaptureEnabled()) {
                            showVideoCamera();
                            return true;
                        }

                        //图片
                        if (acceptTypes.toLowerCase().startsWith("image/") && fileChooserParams.isCaptureEnabled()) {
                            // The photo result is delivered through onActivityResult like the
                            // other paths.
                            new PhotoHelper().takePhoto(BaseWebViewActivity.this);
                            return true;
                        }

                        showFileChooser(fileChooserParams.getAcceptTypes(), fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                        // Returning true tells the WebView this activity will answer
                        // filePathCallback itself.
                        return true;
                    }
                });
    }

    /**
     * 上传视频
     */
    private void showVideoCamera() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.CAMERA);
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; here only
                        // the camera is requested.
                        if (all) {
                            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // Per MediaStore, a quality of 1 asks the camera app for high-quality
                            // video.
                            videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            // The recorded video comes back through onActivityResult under
                            // FILE_SELECT_CODE.
                            startActivityForResult(videoIntent, FILE_SELECT_CODE);
                        } else {
                            ToastHelper.Companion.toastMultiShortCenter("权限未授予");
                            webViewFileChooserEnd();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the refusal is permanent, the app's permission settings page is
                        // opened. In both cases the held callback is answered with null so the
                        // page is not left waiting.
                        if (never) {
                            LogUtils.Companion.e("被永久拒绝授权，请手动授予相关权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(BaseWebViewActivity.this, permissions);
                        } else {
                            LogUtils.Companion.e("获取相关权限失败");
                        }
                        webViewFileChooserEnd();
                    }
                });

    }

    /**
     * 上传文件
     */

    private void showFileChooser(String[] acceptType, boolean isMulti) {
        // Asks for full storage access first, but the picker opens whether or not it is granted.
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.MANAGE_EXTERNAL_STORAGE);
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant answers the page with null instead of opening the
                        // picker.
                        if (all) {
                            startFileChooser(acceptType, isMulti);
                        } else {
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
                        // 系统文件选择器无需存储权限，仍然打开
                        startFileChooser(acceptType, isMulti);
                    }
                });
    }

    /**
     * Builds an ACTION_GET_CONTENT picker limited to openable documents.
     */
    private void startFileChooser(String[] acceptType, boolean isMulti) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // 意图打开文件管理器

        if (isMulti) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        intent.addCategory(Intent.CATEGORY_OPENABLE);    // 筛选,只显示可以打开的
        // The base type accepts every file; EXTRA_MIME_TYPES below narrows the picker when the
        // page supplied types.
        intent.setType("*/*");// 无类型限制
        if (acceptType != null && acceptType.length > 0) {
            // EXTRA_MIME_TYPES is only honoured from API 19, so older releases keep the
            // unrestricted picker.
            if (Build.VERSION.SDK_INT >= 19) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType);
            }
        }

        // createChooser lets the user pick which file app handles the request; the result returns
        // under FILE_SELECT_CODE.
        startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_SELECT_CODE); // 打开文件管理器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // result is null when the user cancelled, no intent came back, or a multiple selection
        // carried only ClipData.
        Uri result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;

        // Type checking runs only for a single returned Uri after a chooser request has set
        // acceptTypes. acceptTypes starts as null, so a result before any chooser request skips
        // the check.
        if (result != null && acceptTypes != null) {
            String fileName = FileUtils.getFilePathFromUri(this, result);
            String fileType = FileUtils.getFileType(fileName);
            LogUtils.Companion.e("onActivityResult--fileName:" + fileName + ",fileType" + fileType);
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


        // The array callback takes precedence; the single-Uri callback is answered only when no
        // array callback is held.
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * Answers whichever callback is held with null, which the WebView treats as a cancelled
     * selection, then clears it.
     */
    private void webViewFileChooserEnd() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Results under another request code, or with no held callback, are left alone.
        if (requestCode != FILE_SELECT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries multiple selections and the data string carries a single one.
                // When both are present, the data string replaces the array. For example, three
                // clip items plus a data string give a one-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // results stays null on cancel or on an empty result, and the page receives that as a
        // cancelled selection.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Holds the trace_id of the latest reward-ad request from the page.
     */
    String mUUID = "";
    /**
     * Single accepted MIME type of the current chooser request, or "" when the page gave none or
     * several; null until the first request.
     */
    String acceptTypes = null;


    /***
     * 请求视频广告
     */
    private void requestVideo(String ad_page_space_name,//放置广告的页面名称
                              String ad_platform,//广告的聚合广告平台
                              String ad_space_code,//广告位的广告位ID
                              String ad_space_scene,//广告场景
                              String ad_space_name,//广告位名称
                              String ad_happen_time,//广告被调用的时间
                              String trace_id,//链路id
                              int interaction//互动性

    ) {

        // Every listener event first dismisses the loading dialog shown by jsCallJavaToRewardAD.
        // When interaction is 1, the event also calls a page function named after it ("ad_" prefix
        // for one group, "_second" suffix for the other) with the request arguments as quoted
        // strings in call order.
        GroMoreADUtilKT.INSTANCE.RewardAD(this, ad_page_space_name, ad_platform, ad_space_code, ad_space_scene, ad_space_name, ad_happen_time, trace_id, new GroMoreADUtilKT.RewardAdListener() {
            @Override
            public void onSkippedVideo_second() {
                finishLoading();
                if (interaction == 1) {
                    // For example, arguments ("p","plat","c","s","n","t","id",1) produce
                    // javascript:onSkippedVideo_second('p','plat','c','s','n','t','id','1');
                    // interaction reaches the page as the string '1'.
                    callJs("javascript:onSkippedVideo_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onRewardArrived_second() {
                finishLoading();
                if (interaction == 1) {
                    callJs("javascript:onRewardArrived_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onVideoError_second() {
                finishLoading();
                if (interaction == 1) {
                    callJs("javascript:onVideoError_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onVideoComplete_second() {
                finishLoading();
                if (interaction == 1) {
                    callJs("javascript:onVideoComplete_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onAdClose_second() {
                finishLoading();
                if (interaction == 1) {
                    callJs("javascript:onAdClose_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onAdVideoBarClick_second() {
                finishLoading();
                if (interaction == 1) {
                    callJs("javascript:onAdVideoBarClick_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onAdShow_second() {
                finishLoading();
                if (interaction == 1) {
                    callJs("javascript:onAdShow_second('" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onRewardArrived() {
                finishLoading();
                String key = ad_space_code + String.valueOf(System.currentTimeMillis());
                uploadGroMore(ad_space_code, "onRewardArrived", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onRewardArrived('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onAdClose() {
                finishLoading();
                uploadGroMore(ad_space_code, "onAdClose", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onAdClose('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onAdVideoBarClick() {
                finishLoading();
                uploadGroMore(ad_space_code, "onAdVideoBarClick", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onAdVideoBarClick('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }

            }

            @Override
            public void onAdShow() {
                finishLoading();
                uploadGroMore(ad_space_code, "onAdShow", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onAdShow('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            // Errors show a toast. The page call puts the numeric code and the message, passed
            // through X5WebViewActivity.jsEscape, ahead of the usual arguments.
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                uploadGroMore(ad_space_code, "onError", msg);
                if (interaction == 1) {
                    callJs("javascript:ad_onError('" + String.valueOf(code) + "','" + X5WebViewActivity.jsEscape(msg) + "','" +
                            ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                finishLoading();
                uploadGroMore(ad_space_code, "onRewardVideoAdLoad", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onRewardVideoAdLoad('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onRewardVideoCached() {
                finishLoading();
                uploadGroMore(ad_space_code, "onRewardVideoCached", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onRewardVideoCached('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onSkippedVideo() {
                finishLoading();
                uploadGroMore(ad_space_code, "onSkippedVideo", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onSkippedVideo('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            @Override
            public void onVideoComplete() {
                finishLoading();
                uploadGroMore(ad_space_code, "onVideoComplete", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onVideoComplete('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }

            // Like onError, a video error shows the same toast before notifying the page.
            @Override
            public void onVideoError() {
                finishLoading();
                ToastHelper.Companion.toastMultiShortCenter("广告悄悄溜走了，请稍后重试！");
                uploadGroMore(ad_space_code, "onVideoError", "");
                if (interaction == 1) {
                    callJs("javascript:ad_onVideoError('" + ad_page_space_name + "','" + ad_platform + "','" + ad_space_code + "','" +
                            ad_space_scene + "','" + ad_space_name + "','" + ad_happen_time + "','" +
                            trace_id + "','" + interaction + "')");
                }
            }
        });
    }

    private void uploadGroMore(String ad_space_id, String status, String trcId) {
    }

    /**
     * Callers include SDK listener threads, so the script is posted to the UI thread, where
     * WebView calls must run.
     */
    private void callJs(final String javascript) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(javascript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (s.equals("null")) {
                            //"null"代表失败，s不为"null"的时就会返回执行结果
                        }
                    }
                });
            }
        });
    }

    /** 当前网页是否在应用自己的H5主机上 */
    private boolean isOwnPage() {
        // True only when the host of the page currently loading or shown matches the release H5
        // host, as judged by X5WebViewActivity.sameHost.
        return X5WebViewActivity.sameHost(currentUrl, IntelligenceEduHostConstant.getHost_H5("release"));
    }

    /**
     * Bound to pages as "injectedObject". Its methods run on a WebView background thread, so
     * anything that touches views is posted with runOnUiThread.
     */
    class JsObject {
        @JavascriptInterface
        public void jumpToActivity(String className) {
            // Only pages on the app's own H5 host may launch activities. className must be a fully
            // qualified name; an unknown class shows a toast.
            if (!isOwnPage()) {
                return;
            }
            try {
                Class<?> cls = Class.forName(className);
                Intent intent = new Intent(BaseWebViewActivity.this, cls);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                ToastHelper.Companion.toastMultiShortCenter("Activity不存在!");
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jsCallGJBView() {
            LogUtils.Companion.e("jsCallGJBView....");
            // Sends users who are not logged in to the login screen instead of the course page.
            if (!UserInfoManager.getIns().isLogin()) {
                Intent intent = new Intent(BaseWebViewActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(BaseWebViewActivity.this, GaoCourseDetailsActivity.class);

                startActivity(intent);
            }
        }


        /***
         * 通知消息
         */
        @JavascriptInterface
        public void showNoticeDialog(String title, String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread because it shows a toast.
                    ToastHelper.Companion.showNoticeToast(title, content);
                }
            });
        }

        @JavascriptInterface
        public void setClipboardContent(String content) {
            // Replaces the clipboard text with the page's string; any exception is printed and the
            // page gets no error back.
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getClipboardContent() {
            // Pages off the app's host get "". They also get "" when the clipboard is empty, when
            // the first clip item has no text, or on any exception; only the first item is read.
            if (!isOwnPage()) {
                return "";
            }
            try {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager.hasPrimaryClip()) {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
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
            // Sets a fixed title text, posted because the bridge runs off the UI thread.
            runOnUiThread(() -> mTitle.setText("我的投稿"));
        }

        /***
         *
         * @param ad_page_space_name 放置广告的页面名称
         * @param ad_platform 广告的聚合广告平台
         * @param ad_space_code 广告位的广告位ID
         * @param ad_space_scene 广告场景
         * @param ad_space_name 广告位名称
         * @param ad_happen_time 广告被调用的时间
         * @param trace_id 链路id
         * @param interaction 互动性（1=开启互动广告，0=不开启）
         */
        @JavascriptInterface
        public void jsCallJavaToRewardAD(String ad_page_space_name,//放置广告的页面名称
                                         String ad_platform,//广告的聚合广告平台
                                         String ad_space_code,//广告位的广告位ID
                                         String ad_space_scene,//广告场景
                                         String ad_space_name,//广告位名称
                                         String ad_happen_time,//广告被调用的时间
                                         String trace_id,//链路id
                                         int interaction//互动性
        ) {
            // Stored on the bridge thread before the ad request is posted to the UI thread.
            mUUID = trace_id;

            runOnUiThread(() -> {
                // The dialog is neither cancellable nor dismissed by outside touches, so it stays
                // until an ad callback calls finishLoading.
                showLoading(false, false);
                requestVideo(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene, ad_space_name, ad_happen_time, trace_id, interaction);
            });
        }


        @JavascriptInterface
        public void jsCallAppH5Dialog(String url, float height, float width,
                                      int ad_type,//广告样式
                                      String ad_page_space_name,//放置广告的页面名称
                                      String ad_platform,//广告的聚合广告平台
                                      String ad_space_code,//广告位的广告位ID
                                      String ad_space_scene,//广告场景
                                      String ad_space_name,//广告位名称
                                      String ad_happen_time,//广告被调用的时间
                                      String trace_id,//链路id
                                      int interaction//互动性
        ) {
            // Each call builds a new H5Dialog on the UI thread and passes the page's size and ad
            // arguments straight through.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.Companion.e("开始加载dialog " + url + "  " + height + "  " + width + " " + ad_type);
                    H5Dialog h5Dialog = new H5Dialog(BaseWebViewActivity.this);
                    h5Dialog.showTips(url, height, width, ad_type,
                            ad_page_space_name,//放置广告的页面名称
                            ad_platform,//广告的聚合广告平台
                            ad_space_code,//广告位的广告位ID
                            ad_space_scene,//广告场景
                            ad_space_name,//广告位名称
                            ad_happen_time,//广告被调用的时间
                            trace_id,//链路id
                            interaction);
                }
            });
        }

        @JavascriptInterface
        public void jsCallWeChatShare(String title, String desc, String thumbImage, String webpageUrl) {
            runOnUiThread(() -> showVShare(title, desc, thumbImage, webpageUrl));
        }
    }


    /**
     * Shows a bottom sheet with two share targets that pass scene values 1 and 0 to the share
     * helper; tapping either target or the root area dismisses it.
     */
    private void showVShare(String title, String desc, String thumbImage, String shareUrl) {
        final Dialog alertDialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.layout_dilog_share_h5, null, false);
        alertDialog.setContentView(v);
        v.findViewById(R.id.img_share_quan_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WRKShareUtil.getInstance().shareUrlToWx(shareUrl, title, desc, thumbImage, 1, BaseWebViewActivity.this);

                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        v.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        v.findViewById(R.id.img_share_wechat_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WRKShareUtil.getInstance().shareUrlToWx(shareUrl, title, desc, thumbImage, 0, BaseWebViewActivity.this);

                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        Window dialogWindow = alertDialog.getWindow();
        // As an ARGB int, 0xFFFFFF has zero alpha, so the decor background is fully transparent.
        dialogWindow.getDecorView().setBackgroundColor(0xFFFFFF);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        lp.width = ScreenHelper.getScreenWidth(this);
        // Window and root view both take 57% of the screen height. For example, a 2000-pixel
        // screen gives 1140 pixels; the two values must match for the sheet to fill its window.
        lp.height = (int) (ScreenHelper.getScreenHeight(this) * 0.57);
        dialogWindow.setAttributes(lp);
        View ctlRoot = v.findViewById(R.id.ctl_root);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ctlRoot.getLayoutParams();
        layoutParams.height = (int) (ScreenHelper.getScreenHeight(this) * 0.57);
        ctlRoot.setLayoutParams(layoutParams);
        alertDialog.show();
    }

    private void initJavaScriptInterface() {
        // Page scripts reach the bridge as window.injectedObject. The binding appears on the next
        // page load, which is why initWebView adds it before loading the home page.
        mWebView.addJavascriptInterface(new JsObject(), "injectedObject");
    }


    /**
     * Time of the last back press that did not close the activity. It is shared by the on-screen
     * back control and onKeyDown, so presses of either count toward the same 3000 ms window.
     */
    private long mClickBackTime = 0;

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView's resources before the activity is torn down.
            mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true, so the back key never reaches the default handling, which
        // would close the activity at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                long currentTime = System.currentTimeMillis();
                if ((currentTime - mClickBackTime) < 3000) {
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                    mClickBackTime = currentTime;
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The cancel argument controls dismissal by outside touches, and outsideCancel controls
     * cancellation with the back key.
     */
    private void showLoading(boolean cancel, boolean outsideCancel) {
        if (commonLoadingDialog == null) {
            commonLoadingDialog = new CommonLoadingDialog(this);
        }
        commonLoadingDialog.setCancelable(outsideCancel);
        commonLoadingDialog.setCanceledOnTouchOutside(cancel);
        UIUtils.showDialog(commonLoadingDialog);
    }

    /**
     * Called by every reward-ad callback, so one ad request can dismiss the dialog several times.
     */
    private void finishLoading() {
        UIUtils.dissMissDialog(commonLoadingDialog);
    }


    /**
     * When the app package checked by isTaobaoInstalled is present, the VIEW intent is pinned to
     * it; otherwise any app that can handle the address may open it.
     */
    public void openTaobaoShopPage(Context context) {

        String url = Baseurl;
        if (isTaobaoInstalled(context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.taobao.taobao");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    private boolean isTaobaoInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not present on the
            // device, which maps to false.
            context.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
