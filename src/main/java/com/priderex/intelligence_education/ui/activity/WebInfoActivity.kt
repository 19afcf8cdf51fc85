/*
 * Shows a web page passed in by intent extras inside a Tencent X5 WebView, using a Tencent Sonic
 * session to serve the page's resources. initData reads the URL, title and display flags from the
 * intent, and initView uses them to set up the session, the WebView clients and the title bar,
 * then loads the URL. Page loads show the shared loading dialog, and every finish or error path
 * dismisses it. The page's file chooser opens a photo picker instead of the WebView's own chooser,
 * and the picked or captured image goes back into the page as a base64 data URL through the page's
 * getPhotoImgFile function.
 */
package com.priderex.intelligence_education.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.TextView

import com.google.gson.Gson
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ShareUINewHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.OfflinePkgSessionConnection
import com.priderex.intelligence_education.utils.SonicRuntimeImpl
import com.priderex.intelligence_education.utils.SonicSessionClientImpl
import com.priderex.intelligence_education.utils.ToastHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.sonic.sdk.SonicCacheInterceptor
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import com.tencent.sonic.sdk.SonicSessionConnection
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor

class WebInfoActivity : BaseActivity() {

    /**
     * Bound to the same view id as txt_get_it; initGetIt shows or hides it through this reference
     * after each page finishes.
     */
    var mTvGetIt: TextView? = null
    var wvUrl: String? = null
    var mMytitle: String? = null
    var hasTitle = true
    var hasGetIt = false
    var tvTitle: TextView? = null
    var mTvComplete: TextView? = null
    var wv_webview_new: WebView? = null
    var txt_get_it: TextView? = null
    var mPageId: String? = null


    /**
     * Set from the "rightShowRule" extra, which defaults to 0; only the value RIGHT_RULE_CASE
     * turns on the right-hand button and the title updates.
     */
    var mRightRule = 0
    /**
     * Stays -1 unless the "activity" extra is true or setUserId is called; getUserId reports it to
     * BaseActivity.
     */
    private var userId = -1
    var token = ""
    var IsActivity = false
    private lateinit var mPhotoHelper: PhotoHelper

    /**
     * sonic
     */
    private var sonicSession: SonicSession? = null
    private var sonicSessionClient: SonicSessionClientImpl? = null
    /**
     * Never reassigned here, so preloadInitVasSonic always takes the MODE_DEFAULT branch.
     */
    private var mode = MODE_DEFAULT


    override fun getUserId(): Int {
        return userId
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_webinfo_new
    }


    override fun getTitleBarColor(): Int {
        return R.color.common_color_tititlebg
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }


    /**
     * Relies on wvUrl, mRightRule and hasTitle already set by initData. When wvUrl is null or
     * empty, nothing is loaded and no Sonic session exists, but the view references and back
     * handling are still set up.
     */
    override fun initView() {
        mTvGetIt = findViewById(R.id.txt_get_it)
        wv_webview_new=findViewById<WebView>(R.id.wv_webview_new)
        txt_get_it=findViewById<TextView>(R.id.txt_get_it)
        if (!TextUtils.isEmpty(wvUrl)) {
            // Runs before the clients are attached and before loadUrl, so shouldInterceptRequest
            // already has sonicSession when the first request arrives.
            preloadInitVasSonic()
            wv_webview_new!!.webViewClient = InnerWebViewClient()
            initWebViewSettings()


            wv_webview_new!!.webChromeClient = object : WebChromeClient() {

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)

                    // Only in the case rule does the page title replace the header text. The right
                    // button then shows only on the first history entry, for example visible on
                    // the root page and hidden after following one link.
                    if (mRightRule == RIGHT_RULE_CASE) {

                        if (!TextUtils.isEmpty(title)) {
                            tvTitle!!.text =title
                            if (wv_webview_new!!.canGoBack()) {
                                mTvComplete!!.visibility = View.GONE
                            } else {
                                mTvComplete!!.visibility = View.VISIBLE
                            }
                        }
                    }

                }

                // uploadMsg is never kept or answered. The chosen image reaches the page later
                // through comPressBase64ToH5 and getPhotoImgFile.
                override fun onShowFileChooser(webView: WebView?, uploadMsg: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                    LogUtils.d("onShowFileChooser")
                    showPhotoPan()

                    return false
                }
            }


            wv_webview_new!!.loadUrl(wvUrl)

            wv_webview_new!!.addJavascriptInterface(JsInterface(), "jsBridge")//别忘了给位js命令行的数据交互起一个名字
        }
        initTitle()

        // Steps back through the WebView's history first, and closes the screen only when there is
        // nothing to go back to.
        findViewById<View>(R.id.ll_back).setOnClickListener(View.OnClickListener {
            if (wv_webview_new!!.canGoBack()) {
                wv_webview_new!!.goBack()
            } else {
                finish()
            }
        })

        txt_get_it!!.setOnClickListener { finish() }


        mTvComplete = findViewById(R.id.tv_complete)
        dealRightShowRule()

    }


    /**
     * Creates the Sonic engine only if it does not exist yet, so later screens reuse the same
     * engine. Only called when wvUrl is non-empty, which makes the wvUrl!! below hold.
     */
    private fun preloadInitVasSonic() {

        this.window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(SonicRuntimeImpl(application), SonicConfig.Builder().build())
        }

        if (MODE_DEFAULT == mode)
        // MODE_DEFAULT means SonicSession is enabled
        {
            val sessionConfigBuilder = SonicSessionConfig.Builder()
            sessionConfigBuilder.setSupportLocalServer(true)

            // The offline constant is 2 and mode stays 0, so this branch runs and both
            // interceptors are installed.
            if (MODE_SONIC_WITH_OFFLINE_CACHE != mode) {

                sessionConfigBuilder.setCacheInterceptor(object : SonicCacheInterceptor(null) {
                    override fun getCacheData(session: SonicSession): String? {

                        return null // never serve cached data
                    }

                })



                // Every connection Sonic opens for this session goes through
                // OfflinePkgSessionConnection, bound to this activity, the session and the request
                // intent.
                sessionConfigBuilder.setConnectionInterceptor(object : SonicSessionConnectionInterceptor() {
                    override fun getConnection(session: SonicSession, intent: Intent): SonicSessionConnection {
                        return OfflinePkgSessionConnection(this@WebInfoActivity, session, intent)
                    }
                })
            }

            // create sonic session and run sonic flow
            sonicSession = SonicEngine.getInstance().createSession(wvUrl!!, sessionConfigBuilder.build())
            // When createSession returns null, sonicSessionClient stays null, and
            // shouldInterceptRequest then returns null so the WebView fetches everything itself.
            if (null != sonicSession) {
                sonicSession?.apply {
                    sonicSessionClient = SonicSessionClientImpl()
                    bindClient(sonicSessionClient!!)
                }
            } else {
                // the query part may carry the user token, so it is left out of the log
                Log.d("sonic", "$mMytitle,${wvUrl!!.substringBefore('?')}:create sonic session fail!")
            }
        }

    }

    /**
     * Tapping the button loads the H5 base URL with the "#/case" fragment into the same WebView,
     * so the back button returns to the previous page.
     */
    private fun dealRightShowRule() {
        if (mRightRule == RIGHT_RULE_CASE) {
            mTvComplete!!.visibility=View.VISIBLE
            mTvComplete!!.text="案例说明"
            mTvComplete!!.setOnClickListener {
                val url = IntelligenceEduUrlConstant.BASE_URL_H5 + "#/case"
                wv_webview_new!!.loadUrl(url)
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebViewSettings() {

        val webSettings = wv_webview_new!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mixed content compatibility mode
            webSettings.mixedContentMode = 2
        }
    }

    /**
     * Reads the extras that initView depends on. A missing "weburl" leaves wvUrl null, and nothing
     * gets loaded.
     */
    @SuppressLint("JavascriptInterface")
    override fun initData() {
        wvUrl = intent.getStringExtra("weburl")
        mMytitle = intent.getStringExtra("title")
        mPageId = intent.getStringExtra("pageId")
        mRightRule = intent.getIntExtra("rightShowRule", 0)
        hasTitle = intent.getBooleanExtra("hasTitle", true)
        hasGetIt = intent.getBooleanExtra("hasGetIt", false)
        IsActivity = intent.getBooleanExtra("activity", false)

        if (IsActivity) {

            userId=intent.getIntExtra("userId",-1)
            token=(intent.getStringExtra("token") as String?).toString()
            wvUrl="$wvUrl?userId=$userId&token=$token"
        }
        mPhotoHelper = PhotoHelper()


    }

    /**
     * Keeps navigation inside this WebView and drives the loading dialog: it is shown on page
     * start and dismissed on finish, on each of the error callbacks and on an SSL error.
     */
    open inner class InnerWebViewClient : WebViewClient() {

        /**
         * Loads every clicked URL in this same view and returns true, so links never hand off to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view!!.loadUrl(url)
            Log.d("wasonwebview", "shouldOverrideUrlLoading: $url")
            return true
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            LogUtils.e("onPageStarted $url $favicon")
            UIUtils.showDialog(mCommonLoadingDialogRoot)

        }

        override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            LogUtils.e("onReceivedError " + Gson().toJson(webResourceRequest)+" "+Gson().toJson(webResourceError))
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        }

        /**
         * Tells the Sonic client that the page finished using wvUrl, the URL the session was
         * created with, not the URL that just finished. It then re-applies the hasGetIt
         * visibility.
         */
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            LogUtils.e("onPageFinished: $url")
            if (null != sonicSession) {
                sonicSession?.getSessionClient()?.pageFinish(wvUrl)
            }
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            initGetIt()
        }

        override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(webView, errorCode, description, failingUrl)
            LogUtils.e("onReceivedError: $errorCode  $description  $failingUrl")
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        }

        override fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
            LogUtils.e("onReceivedHttpError: " + Gson().toJson(webResourceRequest)+" "+Gson().toJson(webResourceResponse))
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        }

        /**
         * Cancelling the handler stops loading the resource with the certificate error; the dialog
         * is dismissed here because no finish callback is relied on.
         */
        override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
            sslErrorHandler!!.cancel()
            LogUtils.e("onReceivedSslError: " + Gson().toJson(sslErrorHandler)+"  "+ Gson().toJson(sslError))
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        }

        @SuppressLint("NewApi")
        override fun shouldInterceptRequest(view: WebView?, webResourceRequest: WebResourceRequest?, bundle: Bundle?): WebResourceResponse? {

            if (null == sonicSession) {
                return null
            }
            val webResourceResponse = sonicSessionClient?.requestResource(webResourceRequest?.url.toString())
            if (webResourceResponse is android.webkit.WebResourceResponse) {
                return webResourceResponse as WebResourceResponse?
            } else {
                return null
            }

        }


    }

    /**
     * js调用的方法
     */
    inner class JsInterface {

        @JavascriptInterface
        fun shareButton() {
            ShareUINewHelper().showPan(this@WebInfoActivity, IntelligenceEduUrlConstant.BASE_URL_H5 + "#/download", "智能教育APP", "公共网络十大创新方向之一", "")
        }

        @JavascriptInterface
        fun goIdentifyHomePage() {
            val intent = Intent(this@WebInfoActivity, IdentifyHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * When hasTitle is false the whole title bar is hidden, and tvTitle stays null.
     */
    private fun initTitle() {
        if (hasTitle) {
            tvTitle = findViewById<TextView>(com.micknow.edu.R.id.tv_title)
            if (!TextUtils.isEmpty(mMytitle)) {
                tvTitle!!.text = mMytitle

            }
        } else {
            titleView!!.visibility = View.GONE
        }
    }

    private fun initGetIt() {

        if (hasGetIt) {

            mTvGetIt!!.visibility = View.VISIBLE
        } else {
            mTvGetIt!!.visibility = View.GONE

        }
    }

    private fun showPhotoPan() {

        mPhotoHelper.showPanDialog(this)
    }


    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun getPageId(): String? {
        return mPageId
    }

    /**
     * Handles the two request codes PhotoHelper defines: a picked image arrives as a content URI,
     * and a camera shot is read from mPhotoHelper.tempuri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            if (data != null && data.data != null) {

                val localImgPathFromProvider = getLocalImgPathFromProvider(data)
                if (TextUtils.isEmpty(localImgPathFromProvider)) {
                    return
                }
                val imgFormat = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                // The extension is everything after the last dot, for example "/a.b/photo.PNG"
                // gives "PNG", which is accepted. A path with no dot gives index 0, so the whole
                // path is compared and rejected. Mixed case such as "Png" is rejected because the
                // match is exact.
                val index = localImgPathFromProvider!!.lastIndexOf(".") + 1
                val imgType = localImgPathFromProvider.substring(index, localImgPathFromProvider.length)
                if (!imgFormat.contains(imgType)) {
                    val tip = getString(R.string.intelliedu_str_photo_tips)
                    ToastHelper.toastMultiShortCenter(tip)
                    return
                }
                try {
                    comPressBase64ToH5(localImgPathFromProvider)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // A cancelled capture is ignored silently. A missing tempuri or path throws inside the
            // try block, and the catch shows the failure toast.
            if (resultCode == RESULT_CANCELED) {
                return
            }
            try {
                comPressBase64ToH5(mPhotoHelper.tempuri!!.path!!)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.toastMultiShortCenter("拍照失败，请重试")
            }

        }
    }


    /**
     * Resolves the content URI to a file path through the MediaStore DATA column. It returns null
     * when the query returns no cursor, when the column is absent or when there are no rows. use
     * closes the cursor on every path.
     */
    private fun getLocalImgPathFromProvider(data: Intent): String? {
        val uri = data.data
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri!!,
                filePathColumn, null, null, null) ?: return null
        val targetPath: String? = cursor.use {
            val columnIndex = it.getColumnIndex(filePathColumn[0])
            if (columnIndex >= 0 && it.moveToFirst()) it.getString(columnIndex) else null
        }
        Log.d("图片格式", "onActivityResult: $targetPath")
        return targetPath
    }


    /**
     * Shows the loading dialog until BitmapUtils reports success or error. On success it calls the
     * page's global getPhotoImgFile with a data URL that always carries the image/jpeg type.
     */
    private fun comPressBase64ToH5(filePath: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.bitmapToBase64(filePath, object : BitmapUtils.CompressToBase64CallBack {
            override fun onSuccess(base64File: String?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val url1 = "javascript:getPhotoImgFile('data:image/jpeg;base64,$base64File')"
                wv_webview_new!!.loadUrl(url1)

            }

            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                LogUtils.e("comPressBase64ToH5 onError: $e")
                ToastHelper.toastMultiShortCenter("图片处理失败")
            }

            override fun onStart(base64File: String?) {
            }
        })
    }

    /**
     * RIGHT_RULE_CASE is matched against the "rightShowRule" extra, and MODE_DEFAULT is the only
     * mode this screen uses.
     */
    companion object {
        val MODE_DEFAULT = 0

        var MODE_SONIC_WITH_OFFLINE_CACHE = 2 // sonic mode with offline cache

        var RIGHT_RULE_CASE = 100
            private set

    }


    /**
     * Clears the WebView's cache, form data and history and destroys it, then destroys the Sonic
     * session, before calling through to BaseActivity.
     */
    override fun onDestroy() {
        wv_webview_new!!.clearCache(true)
        wv_webview_new!!.clearFormData()
        wv_webview_new!!.clearHistory()
        wv_webview_new!!.destroy()

        if (null != sonicSession) {
            sonicSession?.destroy()
            sonicSession = null
        }
        super.onDestroy()
    }
     /**
      * Same behaviour as the header back button: web history first, then the normal back
      * behaviour.
      */
     override fun onBackPressed() {
        if (wv_webview_new!!.canGoBack()) {
            wv_webview_new!!.goBack()
        } else {
            super.onBackPressed()
        }
    }



}
