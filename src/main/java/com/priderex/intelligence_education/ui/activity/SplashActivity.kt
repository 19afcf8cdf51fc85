/*
 * Runs the launch screen and decides where the app goes next. onCreate logs the user out after a
 * version change, makes the status bar transparent, routes the launch in initData and animates the
 * logo. A launch link with a JSON query either opens authentication (through login if needed) or
 * closes the screen. A normal launch starts the data service, then shows the privacy dialog on
 * first run, or else a splash ad or a short countdown. canJumpImmediately links countToMain with
 * onResume and onPause, so the jump to the guide or main screen only happens while the activity is
 * in the foreground; the push SDK is configured just before leaving.
 */
package com.priderex.intelligence_education.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.anji.plus.ajpushlibrary.AppSpPushConfig
import com.anji.plus.ajpushlibrary.AppSpPushConstant
import com.anji.plus.ajpushlibrary.AppSpPushLog
import com.anji.plus.ajpushlibrary.http.AppSpPushRequestUrl
import com.beizi.fusion.SplashAd
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.DeviceUtil
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.service.PrepareDataService
import com.priderex.common.ui.TipsWithHtmlDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.priderex.intelligence_education.utils.LogUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code checked in onRequestPermissionsResult.
         */
        private var PERMISSIONCODE = 1
        /**
         * Request code 2, used for both the login screen and the authentication screen, so
         * onActivityResult handles both with one branch.
         */
        val AUTHREQUESTCODE = 0X02
    }

    /**
     * Handshake flag: the first countToMain call while it is false only sets it to true. The timer
     * starts on a later call, from onResume or an ad callback. onPause resets it so no jump is
     * started while another screen, such as an ad landing page, is in front.
     */
    var canJumpImmediately = false
    private val IS_SHOW_STATUS_BAR = true
    private var optimalHeightWithPX = 0
    private var isFirstIntoMainActivity = true
    private val TIMEOUT: Long = 5000
    private val SKIP_SECOND = 5
    private var isAdDismiss = false
    private var isClicked = false
    private var mImgLogo: ImageView? = null
    private var mSplashAd: SplashAd? = null
    private var mTvTitle1: TextView? = null
    private var mTvTitle2: TextView? = null
    private var mCommonTips: TipsWithHtmlDialog? = null
    lateinit var mCtlAdcontainer: ConstraintLayout
    lateinit var mFlSplashAD: FrameLayout
    /**
     * Link read from a type 1 launch link, kept so onActivityResult can pass it on after login.
     */
    var resulturl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Runs before initData so that a stale login is already cleared when a launch link checks
        // whether the user is logged in.
        judgeVersionForLoginStatus()
        initWindowFeature()
        // initData may call finish() and return, but finish() does not end onCreate, so initView
        // still runs afterwards.
        initData()
        initView()
    }

    //判断版本
    private fun judgeVersionForLoginStatus() {
        //如果版本发生变化则退出登录
        if (DeviceUtil.getVersionCode(this) != SpUtil.getIns().getIntContent("lastDeviceCode")) {
            // Any mismatch between the stored and the installed version code logs the user out,
            // whether the app was upgraded or downgraded. The new code is then stored, so this
            // happens once per version change.
            UserInfoManager.getIns().logout()
            //更改版本
            SpUtil.getIns().putIntConent("lastDeviceCode", DeviceUtil.getVersionCode(this))
        }
    }

    /**
     * 初始化windows属性
     */
    private fun initWindowFeature() {
        // On Lollipop and later, the layout extends under the status bar and the bar is drawn
        // transparent. On KitKat only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Older than KitKat nothing is changed, and the status bar stays opaque.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    fun initView() {
        mTvTitle1 = findViewById<TextView>(R.id.tv_title1)
        mTvTitle2 = findViewById<TextView>(R.id.tv_title2)
        mImgLogo = findViewById<ImageView>(R.id.img_logo)
        // The logo starts below its final place, at density × 123.5 × 0.8 px; at density 3 that is
        // 296.4 px. It slides to 0 while fading from invisible to opaque, both over 1000 ms.
        val logoanimate1 = ObjectAnimator.ofFloat(
            mImgLogo,
            "TranslationY",
            (resources.displayMetrics.density * 123.5 * 0.8).toFloat(),
            0f
        )
        val logoanimate2 = ObjectAnimator.ofFloat(mImgLogo, "alpha", 0f, 1.0f)
        val set = AnimatorSet()
        set.playTogether(logoanimate1, logoanimate2)
        set.duration = 1000
        set.start()

        // Both titles fade from half to full opacity over the same second as the logo, so the two
        // sets run in parallel.
        val anitamte2 = ObjectAnimator.ofFloat(mTvTitle1, "alpha", 0.5f, 1.0f)
        val anitamte3 = ObjectAnimator.ofFloat(mTvTitle2, "alpha", 0.5f, 1.0f)
        val set2 = AnimatorSet()
        set2.playTogether(anitamte2, anitamte3)
        set2.setDuration(1000)
        set2.start()
    }

    /**
     * 获得状态栏高度
     */
    private fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        // Looks up the platform's own status_bar_height dimension by name and returns it in
        // pixels.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }

    private fun getActivityHeight(): Int {
        val statusBarHeight = getStatusBarHeight(this)
        var activityHeight = ScreenHelper.getScreenHeight(this)
        // IS_SHOW_STATUS_BAR is constant true, so the result is always the screen height minus the
        // status bar; for example 2340 − 80 = 2260 px.
        if (IS_SHOW_STATUS_BAR) {
            activityHeight -= statusBarHeight
        }
        LogUtils.e("resetLayoutSize statusBarHeight:$statusBarHeight, activityHeight:$activityHeight")
        return activityHeight
    }

    /**
     * 从url中通过正则表达式匹配参数
     * @param url String
     * @param name String 参数名
     * @return String?
     */
    private fun getParamByUrl(url: String, name: String): String? {
        var url = url
        // A trailing "&" is appended so that the last parameter also ends in "&", which the
        // pattern requires.
        url += "&"
        // Matches "?" or "&", an optional "#", then name=value where value is letters and digits
        // only. A value with any other character does not match and the result is null. name is
        // inserted into the pattern unescaped.
        val pattern = Pattern.compile("(\\?|&){1}#{0,1}$name=[a-zA-Z0-9]*(&{1})")
        val matcher = pattern.matcher(url)
        var tmp: String? = null
        if (matcher.find()) {
            tmp = matcher.group(0)
            // Example: "x?a=1&b=2" with name "b" becomes "x?a=1&b=2&". The match is "&b=2&",
            // splitting on "=" gives "2&", and removing "&" leaves "2". An empty value such as
            // "b=&" yields "".
            tmp = tmp!!.split("=".toRegex()).toTypedArray()[1].replace("&", "")
        }
        return tmp
    }

    /**
     * 初始化广告页用到的参数
     */
    private fun initData() {
        // Screen height without the status bar, worked out in getActivityHeight.
        optimalHeightWithPX = getActivityHeight()
        mCtlAdcontainer = findViewById(R.id.ctl_adcontainer)
        mFlSplashAD = findViewById(R.id.fl_splash_ad)

        //读取启动链接中携带的参数
        Log.d("wasonurl", "initData: " + intent.dataString)
        // A launch link is only handled if its data contains "?" past the first character. Any
        // other launch falls through to the normal splash flow below.
        if (!TextUtils.isEmpty(intent.dataString)
            && intent.dataString!!.indexOf("?") > 0
        ) {
            // The link is URL-decoded first, so the part after "?" can be read as raw JSON text.
            // For example, an encoded query holding {"type":1,"resulturl":"..."} decodes to that
            // JSON.
            var actionUrl = URLDecoder.decode(intent.dataString, "UTF-8")
            if (TextUtils.isEmpty(actionUrl)) {
                finish()
                return
            }
            //解码后不含参数，关闭当前界面
            if (actionUrl.indexOf("?") <= 0) {
                finish()
                return
            }
            // Everything after the first "?" must be one JSON object. A malformed object or a
            // missing "type" closes the screen.
            actionUrl = actionUrl.substring(actionUrl.indexOf("?") + 1)
            val jsonResult = try {
                JSONObject(actionUrl)
            } catch (e: JSONException) {
                finish()
                return
            }
            if (!jsonResult.has("type")) {
                finish()
                return
            }
            val pushType = jsonResult.getInt("type")
            // Only type 1 is handled. Any other type closes the screen without starting the data
            // service, the privacy dialog or ads.
            when (pushType) {
                1 -> {
                    if (!jsonResult.has("resulturl")) {
                        finish()
                        return
                    }
                    resulturl = jsonResult.getString("resulturl")
                    //判断登录
                    if (!UserInfoManager.getIns().isLogin()) {
                        // A logged-out user is sent to login first, with loginStatus 111.
                        // onActivityResult continues to authentication once login succeeds.
                        val mIntent = Intent(this, LoginActivity::class.java)
                        mIntent.putExtra("loginStatus", 111)
                        startActivityForResult(mIntent, AUTHREQUESTCODE)
                        return
                    }
                    // A logged-in user goes straight to authentication with the link as "linkRrl",
                    // and the splash screen closes.
                    val authen = Intent(this, AuthenActivity::class.java)
                    authen.putExtra("linkRrl", resulturl)
                    startActivityForResult(authen, AUTHREQUESTCODE)
                    finish()
                }
                else -> finish()
            }
            // Every launch-link path ends here, so the normal splash flow below never runs for
            // such a launch.
            return
        }

        //开始加载准备数据
        startPrepareData()
        // The privacy dialog shows while "firstCheckPrivacy" reads true, the default for an unset
        // key. Agreeing stores false, so later launches go to the ad or the countdown instead.
        if (SpUtil.getIns().getBoolContent("firstCheckPrivacy", true)) {
            mCommonTips = TipsWithHtmlDialog(this)
            mCommonTips!!.showTips()
            mCommonTips!!.setTitle("服务协议和隐私政策")
            mCommonTips!!.setLeftButtonText("不同意")
            mCommonTips!!.setRightButtonText("同意")
            mCommonTips!!.setCanceledOnTouchOutside_(false)
            mCommonTips!!.setTipsContent(
                "请您务必审慎阅读、充分理解《服务协议》和《隐私政策》各条款，"
                        + "包括但不限于：为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息。"
                        + "您可以在“设置”中查看、变更、删除个人信息并管理您的授权。\n"
                        + "您可阅读<a href=\""
                        + IntelligenceEduUrlConstant.BASE_SERVER_URL_H5
                        + "\">《服务协议》</a>及<a href=\""
                        + IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5 + "\">《隐私政策》</a>了解详细信息。" +
                        "如您同意，请点击“同意”开始接受我们的服务。"
            )
            mCommonTips!!.setOnClickListener(object : TipsWithHtmlDialog.TipsClickListener {
                // Agreeing skips both the ad and the countdown and leaves the splash screen at
                // once.
                override fun onRightClick() {
                    mCommonTips!!.dismiss()
                    SpUtil.getIns().putBoolContent("firstCheckPrivacy", false)
                    LogUtils.e("开始加载启动页")
                    // The first agreed launch opens the guide and marks the app as used, so later
                    // launches go to the main screen.
                    if (SpUtil.getIns().getBoolContent("firstTimeUseApp", true)) {
                        SpUtil.getIns().putBoolContent("firstTimeUseApp", false)
                        startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
                        // SDK setup is posted on the main looper 3 s later, not tied to this
                        // activity, so it still runs after finish().
                        Handler(Looper.getMainLooper()).postDelayed({
                            IntellApplication.getApp().initSDK()
                        }, 3000)
                    } else {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    }
                    // Push configuration and its log run on every path that leaves for the guide
                    // or main screen.
                    initConfiguration()
                    debugConfiguration()
                    this@SplashActivity.overridePendingTransition(0, 0)
                    finish()
                }

                override fun onLeftClick() {
                    mCommonTips!!.dismiss()
                    // Declining ends the whole process, not only this activity.
                    System.exit(0)
                }
            })
            // Links in the dialog text open in the in-app web view, with the link text as title.
            mCommonTips!!.setOnUrlClickListener { url, title ->
                val intent  = Intent(this@SplashActivity, X5WebViewActivity::class.java)
                intent.putExtra("weburl", url)
                intent.putExtra("title", title)
                intent.putExtra("hasTitle", true)
                startActivity(intent)
            }
        } else {
            // Any exception while choosing between the ad and the countdown falls back to
            // failIntent, which goes straight to the main screen.
            try {
                if (getAdFlag()) {
                    checkPublishPermission()
                } else {
                    countToMain()
                }
            } catch (e: Exception) {
                LogUtils.e(e.toString())
                failIntent()
            }
        }
    }

    //获取活动开启和开屏广告的开关
    private fun getAdFlag(): Boolean {
        // Both stored switches are combined bitwise, so the ad path runs only if they share at
        // least one set bit. For example, 1 and 1 gives 1 (ad), while 1 and 2 gives 0 (countdown).
        val flags = SpUtil.getIns().getAdFlgIntContent() and SpUtil.getIns().getAdFlgIntContent_1()
        return flags != 0
    }

    //开始准备工作，加载相关数据
    private fun startPrepareData() {
        // Starts PrepareDataService explicitly by class, with the action string set as well.
        val service = Intent()
        service.action = "com.priderex.intelligence_education.service.PrepareDataService"
        service.setClass(this, PrepareDataService::class.java)
        startService(service)
    }

    //跳转主界面
    private fun countToMain(count: Long = 2) {
        //rxjava 倒计时实现
        LogUtils.e("开屏广告配置的开关： " + SpUtil.getIns().getAdFlgIntContent().toString())
        if (canJumpImmediately) {
            // The timer emits one tick after `count` seconds, 2 by default, and take(1) then
            // completes it. The scheduler helper delivers results on the main thread. AutoDispose
            // ends the subscription at the lifecycle event opposite the one it started in, so
            // pausing during the wait cancels the jump.
            Observable.interval(count, 0, TimeUnit.SECONDS)
                .take(1)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : Observer<Any?> {
                    // The tick value is cast to a number and passed to the Long overload, which
                    // only logs it.
                    override fun onNext(o: Any) {
                        this.onNext((o as Number).toLong())
                    }

                    fun onNext(t: Long) {
                        Log.d("onNext", t.toString())
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    // Navigation happens on completion, not on the tick. It picks the guide screen
                    // on first use and the main screen otherwise, then configures push and closes
                    // without a transition animation.
                    override fun onComplete() {
                        if (SpUtil.getIns().getBoolContent("firstTimeUseApp", true)) {
                            SpUtil.getIns().putBoolContent("firstTimeUseApp", false)
                            startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
                        } else {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        }
                        initConfiguration()
                        debugConfiguration()
                        this@SplashActivity.overridePendingTransition(0, 0)
                        finish()
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
        } else {
            // First call only arms the flag; the next countToMain, from onResume or an ad
            // callback, starts the timer.
            canJumpImmediately = true;
        }
    }

    /**
     * 出错跳转主界面
     */
    fun failIntent() {
        // Fallback after errors: it always opens the main screen, even on first use, then
        // configures push and closes.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        initConfiguration()
        debugConfiguration()
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Logs each permission with its grant result, then takes the same ad-or-countdown branch
        // as initData.
        if (requestCode == PERMISSIONCODE) {
            var i = 0
            val size = permissions.size
            while (i < size) {
                Log.d("PermissionsResult", permissions[i] + "  " + grantResults[i])
                i++
            }
            if (getAdFlag()) {
                checkPublishPermission()
            } else {
                countToMain()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the login or authentication screen. The login state is checked again instead
        // of relying on resultCode.
        if (requestCode == AUTHREQUESTCODE) {
            // Once logged in, the stored link goes to authentication. Otherwise a "not logged in"
            // toast is shown and the screen closes.
            if (UserInfoManager.getIns().isLogin()) {
                val authen = Intent(this, AuthenActivity::class.java)
                authen.putExtra("linkRrl", resulturl)
                startActivityForResult(authen, AUTHREQUESTCODE)
                finish()

            } else {
                Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    fun checkPublishPermission() {
        fetchAd()
    }

    //加载Gromore配置广告
    fun fetchAd() {
        // While "SP_216" reads false, it is stored as true and the countdown runs without an ad.
        // An ad is only requested once the flag has already been true.
        if (!SpUtil.getIns().getBoolContent("SP_216")) {
            SpUtil.getIns().putBoolContent("SP_216", true)
            countToMain()
            return
        }
            try {
                LogUtils.e("开始加载开屏广告 延时一秒")
                // Blocks the calling thread for one second before the ad request starts.
                Thread.sleep(1000)
                LogUtils.e("开始请求开屏广告 ")
                // A fresh UUID is used as the trace id for this request and is passed to every
                // report from its callbacks, so they can be matched up.
                val mUUID = UUID.randomUUID().toString()
                GroMoreADUtilKT.SplashAD(
                    this,
                    "开屏",
                    "",
                    GroMoreADUtilKT.groMore_Splash_ADID,
                    "开屏",
                    "智能教育_ad_开屏_首页开屏",
                    System.currentTimeMillis().toString(),
                    mUUID,
                    mFlSplashAD,
                    object : GroMoreADUtilKT.GroMoreSplashAdListener {
                        override fun onError(
                            code: Int,
                            message: String?
                        ) {
                            // Each callback reports its type with the ad id, the platform name,
                            // the device's Android id, the trace id and the current time.
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onError",
                                message!!,
                                System.currentTimeMillis().toString()
                            )
                            // Callbacks that end the ad (error, timeout, skip, time over, eye
                            // close) go on through countToMain. Load, show and click only report,
                            // so the screen waits for a closing callback.
                            countToMain();
                        }

                        override fun onTimeout() {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onTimeout",
                                "",
                                System.currentTimeMillis().toString()
                            )
                            countToMain();
                        }

                        override fun onSplashAdLoad(ad: CSJSplashAd?) {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onSplashAdLoad",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onAdClicked() {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdClicked",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onAdShow() {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdShow",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onAdSkip() {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdSkip",
                                "",
                                System.currentTimeMillis().toString()
                            )
                            countToMain();
                        }

                        override fun onAdTimeOver() {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdTimeOver",
                                "",
                                System.currentTimeMillis().toString()
                            )
                            countToMain();
                        }

                        override fun onSplashClickEyeClose() {
                            uploadGroMore(
                                GroMoreADUtilKT.groMore_Splash_ADID,
                                "Android",
                                Settings.System.getString(
                                    this@SplashActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdClicked",
                                "",
                                System.currentTimeMillis().toString()
                            )
                            countToMain()
                        }

                    })
            } catch (e: Exception) {
                LogUtils.e("加载开屏广告出错：$e")
                failIntent()
            }
    }

    /**
     * 聚合广告回调上报，目前为空实现
     */
    private fun uploadGroMore(
        adId: String, osName: String, deviceId: String,
        traceId: String, adCallbackType: String, callbackContent: String,
        timestamp: String
    ) {
    }

    /**
     * A countToMain that ran before this resume has armed the flag, so the jump is started now.
     * Otherwise the flag is only armed for the next call.
     */
    override fun onResume() {
        super.onResume()
        if (canJumpImmediately) {
            countToMain()
        }
        canJumpImmediately = true
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("onPause. 开屏界面跳转落地页或者拉起应用")
        // Disarms the handshake while an ad landing page or another app is in front. The next
        // resume re-arms it.
        canJumpImmediately = false
    }

    /**
     * Empty override: the back button is ignored on the splash screen.
     */
    override fun onBackPressed() {
    }

    private fun initConfiguration() {
        // Copies manifest meta-data into the push library's static fields, and the request host
        // follows appspHost. Any exception is swallowed, so init below still runs with whatever
        // values were set before the failure.
        try {
            val app = IntellApplication.getApp()
            val info = app.packageManager.getApplicationInfo(
                    IntellApplication.getApp().packageName,
                    PackageManager.GET_META_DATA
            )
            AppSpPushConstant.packageName = IntellApplication.getApp().packageName
            AppSpPushConstant.appspHost = getMetaInfoByKey(info, "appspHost")
            AppSpPushRequestUrl.Host = AppSpPushConstant.appspHost
            AppSpPushConstant.appspAppKey = getMetaInfoByKey(info, "appspAppKey")
            AppSpPushConstant.appspSecretKey = getMetaInfoByKey(info, "appspSecretKey")
            AppSpPushConstant.oppoAppKey = getMetaInfoByKey(info, "oppoAppKey")
            AppSpPushConstant.oppoAppSecret = getMetaInfoByKey(info, "oppoAppSecret")
            AppSpPushConstant.xmAppId = getMetaInfoByKey(info, "xmAppId")
            AppSpPushConstant.xmAppKey = getMetaInfoByKey(info, "xmAppKey")
        } catch (e: Exception) {
        }
        // The init URL is the loaded host plus "/sp/push/init". With no host read, only the path
        // remains.
        AppSpPushConfig.getInstance().init(
                IntellApplication.getApp(),
                AppSpPushConstant.appspAppKey,
                AppSpPushConstant.appspSecretKey,
                AppSpPushRequestUrl.Host + "/sp/push/init"
        )
    }

    private fun getMetaInfoByKey(appInfo: ApplicationInfo, key: String): String {
        var value: String = ""
        // A missing key gives an empty string. A non-string value, such as a number, is turned
        // into text with toString.
        val obj = appInfo.metaData.get(key)
        // Trimming removes every leading and trailing character at or below space, control
        // characters included. For example, " key\n" becomes "key".
        if (obj != null) {
            //去掉首尾空白字符
            value = obj.toString().trim { it <= ' ' }
        }
        return value
    }

    /**
     * Logs the values that initConfiguration loaded, so it is called right after it. The two
     * secrets are printed as asterisks.
     */
    private fun debugConfiguration() {
        AppSpPushLog.d(" AppSpPushRequestUrl.Host " + AppSpPushRequestUrl.Host)
        AppSpPushLog.d(" AppSpPushConstant.packageName " + AppSpPushConstant.packageName)
        AppSpPushLog.d(" AppSpPushConstant.appspAppKey " + AppSpPushConstant.appspAppKey)
        AppSpPushLog.d(" AppSpPushConstant.appspSecretKey " + "******")
        AppSpPushLog.d(" AppSpPushConstant.oppoAppKey " + AppSpPushConstant.oppoAppKey)
        AppSpPushLog.d(" AppSpPushConstant.oppoAppSecret " + "******")
        AppSpPushLog.d(" AppSpPushConstant.xmAppId " + AppSpPushConstant.xmAppId)
        AppSpPushLog.d(" AppSpPushConstant.xmAppKey " + AppSpPushConstant.xmAppKey)
    }
}
