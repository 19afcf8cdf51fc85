/*
 * Runs the login screen, where a user signs in by phone number with a password or SMS code,
 * through WeChat authorization, or through the OneKeyLoginManager one-key flow. Each path checks
 * the agreement checkbox first; if it is unticked, a tip dialog ticks it on consent and resumes
 * the same path. Requests go through the PersonalPresent presenter, and results come back to this
 * activity's callback overrides. Every success callback stores the user, closes the shared loading
 * dialog and any maintenance screen, then finishes. A broadcast receiver, registered in initView
 * and unregistered in onDestroy, carries the WeChat auth code back. loginStatus, read from the
 * launching intent, decides which header links show and whether a result is set on success.
 */
package com.priderex.intelligence_education.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.CacheUserBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduHostConstant
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.TipsWithHtml100Dialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.dialog.CommonAccountFrozenDialog
import com.priderex.intelligence_education.utils.ConfigUtils
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.UserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

import org.json.JSONObject

/**
 * Acts as its own TextWatcher for the phone field and as the callback target for password or code
 * login, verification-code requests and one-key token checks.
 */
class LoginActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.ILoginV5CallBack, TextWatcher, PersonalContract.IVerifyCodeCallBack, PersonalContract.ICheckYunCallBack {

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }

    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_login)
    }

    private var mEtPhone: EditText? = null
    private var mEtPassword: EditText? = null
    private var mBtnLogin: TextView? = null
    private var mPwdStatus: ImageView? = null
    /**
     * True while the password is shown in plain text; changePwdStatus flips it after applying the
     * opposite transformation.
     */
    private var isOpen = false
    private var commonLoadingDialog: CommonLoadingDialog? = null
    /**
     * Assigned only when a verification code request succeeds, so onDestroy must check
     * isInitialized before cancelling it.
     */
    lateinit var countDownTimerWordCup: CountDownTimer
    private var mWXapi: IWXAPI? = null
    private var mImgLoginWX: ImageView? = null
    private var mImgLoginYun: ImageView? = null
    private var WXloginReceiver: LoginWXReceiver? = null
    private var intentFilter: IntentFilter? = null
    private var mEtCode: EditText? = null
    private var mBtnGetCode: Button? = null
    private var mTxtErrorPhoneHint: TextView? = null
    private var mTxtErrorCodeHint: TextView? = null
    private var mTxtErrorPasswordHint: TextView? = null

    private var mSelectLoginCode: TextView? = null
    private var mSelectLoginPassword: TextView? = null
    /**
     * Read by doLogin to pick which field to validate, and sent as-is to loginV5 by login1.
     */
    private var loginWay: Int = 2 //1.验证码，2.密码

    private var mCheckBox: CheckBox? = null
    private var mLlInputPassword: LinearLayout? = null
    private var mLlInputCode: LinearLayout? = null

    /**
     * Filled from the "loginStatus" extra in initData with 0 as default; 110 hides the register
     * and find-password links, and 111 makes every success path set result 2 before finishing.
     */
    private var loginStatus = 0
    private var loginFromYZB = false
    private var loginFromWX = false

    /**
     * Shared by getVerifyCodeFailed and LoginonFailedByNum; each use re-sets title, content,
     * buttons and listener before showing it.
     */
    private var commonTipsDialog: CommonTipsDialog? = null

    override fun initView() {
        findViewById<View>(R.id.tv_complete).visibility = View.VISIBLE
        // The title-bar back button returns SplashActivity.AUTHREQUESTCODE as the result code,
        // unlike onBackPressed, which sets 2.
        findViewById<View>(R.id.ll_back).setOnClickListener {
            setResult(SplashActivity.AUTHREQUESTCODE)
            finish()
        }
        //注册
        findViewById<TextView>(R.id.tv_complete).text = "注册"
        mEtPhone = findViewById(R.id.et_phone)
        mEtPassword = findViewById(R.id.et_password)
        mBtnLogin = findViewById(R.id.btn_login)
        mPwdStatus = findViewById(R.id.img_pwdstatus)
        mImgLoginYun = findViewById(R.id.img_login_yunzhangben)
        mImgLoginWX = findViewById<ImageView>(R.id.img_login_weixin)//微信登录
        mLlInputCode = findViewById(R.id.ll_input_code)
        mEtCode = findViewById(R.id.et_vefifycode)
        mBtnGetCode = findViewById(R.id.tv_getverifycode)
        mLlInputPassword = findViewById(R.id.ll_input_password)

        mTxtErrorPhoneHint = findViewById(R.id.txt_error_phone_hint)
        mTxtErrorCodeHint = findViewById(R.id.txt_error_code_hint)
        mTxtErrorPasswordHint = findViewById(R.id.txt_error_password_hint)
        mSelectLoginCode = findViewById<TextView>(R.id.tv_login_code)//验证码登录
        mSelectLoginPassword = findViewById<TextView>(R.id.tv_login_password)//密码登录
        mCheckBox = findViewById(R.id.checkbox)

        //微信登录
        mWXapi = WRKShareUtil.getInstance().getWxApi(this)
        //监听微信登陆广播
        WXloginReceiver = LoginWXReceiver()
        intentFilter = IntentFilter()
        intentFilter!!.addAction(WRKShareUtil.getInstance().appReceiver)
        // The receiver must be registered before any WeChat request is sent, or the returned code
        // is lost. From API 26 the flags overload is used with RECEIVER_NOT_EXPORTED; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 26) registerReceiver(WXloginReceiver!!, intentFilter!!, Context.RECEIVER_NOT_EXPORTED) else registerReceiver(WXloginReceiver!!, intentFilter!!)

        // Every edit of the phone field runs afterTextChanged, which regroups the digits with
        // spaces.
        mEtPhone!!.addTextChangedListener(this)

        // For 110 both header links are hidden, for 111 they keep their layout visibility, and any
        // other value, including the default 0, shows both.
        if (loginStatus == 110) {
            findViewById<TextView>(R.id.tv_complete).visibility = View.GONE
            findViewById<View>(R.id.tv_getpwd).visibility = View.GONE
        } else if (loginStatus != 111) {
            findViewById<View>(R.id.tv_complete).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_getpwd).visibility = View.VISIBLE
        }

        // Scans the installed packages for this package name; only when it is present does the
        // migration check run and possibly offer a dialog.
        val oldPackageName = "cn.com.partical.priderex"
        if (isAppInstalledByPackageInstaller(this, oldPackageName)) {

            //检测升级
            migrateCheck()
        }
    }

    /**
     * Asks for fine location through XXPermissions: a partial grant only shows a toast, and a
     * permanent denial opens the app's permission settings page with the denied list.
     */
    fun checkPublishPermission() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (!all) {
                    toast("部分权限未授予")
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    toast("被永久拒绝授权，请手动授予相关权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@LoginActivity, permissions)
                } else {
                    toast("获取相关权限失败")
                }
            }
        })
    }

    override fun initData() {
        // The presenter is created here, and every later call uses basePresent!!, so this must run
        // before any click or callback reaches it.
        basePresent = PersonalPresent(this)
        loginStatus = intent.getIntExtra("loginStatus", 0)
    }

    private var mCommonTips: TipsWithHtml100Dialog? = null
    override fun initListener() {
        mEtPassword!!.transformationMethod = PasswordTransformationMethod.getInstance()
        // The eye icon toggles between masked and plain password text through changePwdStatus.
        mPwdStatus!!.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View?) {
                changePwdStatus()
            }
        })

        mBtnLogin!!.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                // Login first passes through the location permission check; doLogin runs either
                // directly or from onRequestPermissionsResult.
                checkLocalAddress()
            }
        })

        findViewById<TextView>(R.id.tv_complete).setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                var intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                startActivity(intent)
            }
        })
        mBtnGetCode!!.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                getLocalVerifyCode()
            }
        })

        //切换验证码登录
        mSelectLoginCode!!.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                mEtCode!!.text.clear()
                mEtPassword!!.text.clear()
                // Setting isOpen to true before changePwdStatus forces the password back to
                // masked, so switching modes never leaves a revealed password.
                isOpen = true
                changePwdStatus()
                mTxtErrorPasswordHint!!.text = ""
                mTxtErrorCodeHint!!.text = ""
                // Switching to code mode clears both inputs and the error hints, so validation in
                // doLogin starts from empty fields.
                loginWay = 1
                mSelectLoginCode!!.visibility = View.GONE
                mSelectLoginPassword!!.visibility = View.VISIBLE
                mLlInputCode!!.visibility = View.VISIBLE
                mLlInputPassword!!.visibility = View.GONE
            }
        })
        //切换密码登录
        mSelectLoginPassword!!.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                mEtCode!!.text.clear()
                mEtPassword!!.text.clear()
                isOpen = true
                changePwdStatus()
                mTxtErrorPasswordHint!!.text = ""
                mTxtErrorCodeHint!!.text = ""
                // Same reset as the code switch, but selects password mode and shows the password
                // row.
                loginWay = 2
                mSelectLoginCode!!.visibility = View.VISIBLE
                mSelectLoginPassword!!.visibility = View.GONE
                mLlInputCode!!.visibility = View.GONE
                mLlInputPassword!!.visibility = View.VISIBLE
            }
        })

        //找回密码
        findViewById<View>(R.id.tv_getpwd).setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                var intent = Intent(this@LoginActivity, FoundPwdActivity::class.java)
                startActivity(intent)
            }

        })

        //用户协议
        findViewById<View>(R.id.txt_user_service).setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(this@LoginActivity, X5WebViewActivity::class.java)
                intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_SERVER_URL_H5)
                intent.putExtra("title", "服务协议")
                intent.putExtra("hasTitle", true)
                intent.putExtra("changeAPI", true)
                intent.putExtra("hasGetIt", true)
                intent.putExtra("pageId", "4.0.2")
                startActivity(intent)
            }
        })
        //隐私政策协议
        findViewById<View>(R.id.txt_privacy_agree).setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(this@LoginActivity, X5WebViewActivity::class.java)
                intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("hasTitle", true)
                intent.putExtra("changeAPI", true)
                intent.putExtra("hasGetIt", true)
                intent.putExtra("pageId", "4.0.1")
                startActivity(intent)
            }
        })

        // WeChat and one-key buttons skip doLogin and run their own checkbox and install checks.
        mImgLoginWX!!.setOnClickListener {
            doLoginFromWX()
        }

        mImgLoginYun!!.setOnClickListener {
            doLoginFromYZB()
        }
    }

    /**
     * When fine location is missing, a usage note is shown and the permission is requested with
     * code 20001. onRequestPermissionsResult then calls doLogin whatever the user chose, so a
     * denial does not block login. When the permission is already held, login proceeds at once.
     */
    fun checkLocalAddress() {
        var permissions: ArrayList<String> = ArrayList()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            var permissionReq = ArrayList<String>()
            permissionReq.add(Manifest.permission.ACCESS_FINE_LOCATION)
            var isPermission: Boolean = XXPermissions.isGranted(this, permissionReq)
            if (!isPermission) {
                ToastHelper.toastMultiShortTop("登录权限使用说明:快捷登录、用于了解登录位置等场盘")
            }
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 20001)
        } else {
            doLogin(loginWay)
        }
    }

    /**
     * Request code 20001 matches checkLocalAddress; grantResults is not read, so login goes on
     * after both grant and denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("request-->" + requestCode)
        when (requestCode) {
            20001 -> {
                doLogin(loginWay)
            }
        }
    }

    /**
     * Types 1 and 2 share phone validation on the number with spaces removed. The second field is
     * then chosen by the loginWay field, not by type: password mode only needs non-empty text, and
     * code mode must pass TextUtilsHelper.checkCode. Each failed check writes its hint and stops;
     * each passed check clears its hint. Only then is the agreement checked, and the number passed
     * to showCommonTip tells the dialog which login to resume.
     */
    private fun doLogin(type: Int) {
        when (type) {
            1, 2 -> {
                if (!TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(mEtPhone!!))) {
                    mTxtErrorPhoneHint!!.text = getString(R.string.intelliedu_str_tips_phoneerror)
                    return
                }
                mTxtErrorPhoneHint!!.text = ""
                if (loginWay == 2) {
                    if (TextUtils.isEmpty(mEtPassword!!.text.toString())) {
                        mTxtErrorPasswordHint!!.text = "密码不能为空"
                        return
                    }
                    mTxtErrorPasswordHint!!.text = ""
                } else if (loginWay == 1) {
                    if (!TextUtilsHelper.checkCode(mEtCode!!.text.toString())) {
                        mTxtErrorCodeHint!!.text = getString(R.string.intelliedu_str_tips_verifycodeerror)
                        return
                    }
                    mTxtErrorCodeHint!!.text = ""
                }
                //验证协议
                if (!mCheckBox!!.isChecked) {
                    // On consent the tip dialog calls login1 directly, which is correct only
                    // because the inputs were already validated above.
                    showCommonTip(1)
                } else {
                    login1()
                }
            }
            3 -> {
                if (!mCheckBox!!.isChecked) {
                    showCommonTip(2)
                } else {
                    if (!WRKShareUtil.getInstance().isWeiXinAppInstall(this)) {
                        return
                    }
                    login2()
                }
            }
            4 -> {
                if (!mCheckBox!!.isChecked) {
                    showCommonTip(3)
                } else {
                    login3()
                }
            }
        }
    }

    //登录接口
    private fun login1() {
        if (commonLoadingDialog == null) {
            commonLoadingDialog = CommonLoadingDialog(this)
            commonLoadingDialog!!.setCancelable(true)
        }
        if (!commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.show()
        }
        basePresent!!.loginV5(
            mEtCode!!.text.toString(),
            mEtPassword!!.text.toString(),
            TextUtilsHelper.getStrWithoutSpace(mEtPhone!!), "", loginWay, this
        )
    }

    /**
     * Sends a WeChat SendAuth request with the snsapi_userinfo scope and a fixed state string. The
     * auth code does not come back here; it arrives through LoginWXReceiver.
     */
    private fun login2() {
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        mWXapi!!.sendReq(req)
    }

    /**
     * Applies the auth page theme, then opens the one-key auth page with two listeners. The first
     * handles the page opening: any code other than 1000 shows the result's innerDesc, while 1000
     * shows the privacy layout. The second handles the login result.
     */
    private fun login3() {
        OneKeyLoginManager.getInstance()
            .setAuthThemeConfig(ConfigUtils.getCConfig(IntellApplication.getApp()), null)

        OneKeyLoginManager.getInstance().openLoginAuth(true, object : OpenLoginAuthListener {
            override fun getOpenLoginAuthStatus(code: Int, result: String?) {
                try {
                    com.priderex.common.Utils.LogUtils.e("OpenLoginAuthListener--》code->${code.toString()}   result->${result.toString()}")
                    if (code != 1000) {
                        val innerDesc = JSONObject(result).optString("innerDesc")
                        ToastHelper.toastMultiShortCenter(innerDesc)
                    } else {
                        ConfigUtils.setPrivacyLayoutVisible()
                    }
                } catch (e: Exception) {
                    LogUtils.e("拉取授权页失败$e")
                    e.printStackTrace()
                }
            }
        }, object : OneKeyLoginListener {
            override fun getOneKeyLoginStatus(code: Int, result: String?) {
                try {
                    LogUtils.e("OneKeyLoginListener-->code:$code")

                    // For 1000 the token from the result JSON is sent to checkYun with the
                    // "release" app id and key, and the answer comes back through
                    // YunCheckOnSucess, YunCheckOnfailed or YunCheckOnAccountFrozen. For 1011 only
                    // innerDesc is shown; for other codes the SDK loading indicator is also
                    // hidden.
                    if (code == 1000) {
                        val token = JSONObject(result).optString("token")
                        //获取token成功
                        showDialog()
                        basePresent!!.checkYun(
                            IntelligenceEduHostConstant.getShanAppId("release"),
                            IntelligenceEduHostConstant.getShanAppKey("release"),
                            token,
                            this@LoginActivity
                        )

                    } else if (code == 1011) {
                        val innerDesc = JSONObject(result).optString("innerDesc")
                        ToastHelper.toastMultiShortCenter(innerDesc)
                    } else {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                        val innerDesc = JSONObject(result).optString("innerDesc")
                        ToastHelper.toastMultiShortCenter(innerDesc)
                    }
                } catch (e: Exception) {
                    LogUtils.e("闪验授权  点击返回键 出错$e")
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Follows the same steps as login3 and is reached from doLoginFromYZB and from the consent
     * dialog with which = 4.
     */
    private fun login4() {
        OneKeyLoginManager.getInstance()
            .setAuthThemeConfig(ConfigUtils.getCConfig(IntellApplication.getApp()), null)

        OneKeyLoginManager.getInstance().openLoginAuth(true, object : OpenLoginAuthListener {
            override fun getOpenLoginAuthStatus(code: Int, result: String?) {
                try {
                    com.priderex.common.Utils.LogUtils.e("OpenLoginAuthListener--》code->${code.toString()}   result->${result.toString()}")
                    if (code != 1000) {
                        val innerDesc = JSONObject(result).optString("innerDesc")
                        ToastHelper.toastMultiShortCenter(innerDesc)
                    } else {
                        ConfigUtils.setPrivacyLayoutVisible()
                    }
                } catch (e: Exception) {
                    LogUtils.e("拉取授权页失败$e")
                    e.printStackTrace()
                }
            }
        }, object : OneKeyLoginListener {
            override fun getOneKeyLoginStatus(code: Int, result: String?) {
                try {
                    LogUtils.e("OneKeyLoginListener-->code:$code")

                    if (code == 1000) {
                        val token = JSONObject(result).optString("token")
                        //获取token成功
                        showDialog()
                        basePresent!!.checkYun(
                            IntelligenceEduHostConstant.getShanAppId("release"),
                            IntelligenceEduHostConstant.getShanAppKey("release"),
                            token,
                            this@LoginActivity
                        )
                    } else if (code == 1011) {
                        val innerDesc = JSONObject(result).optString("innerDesc")
                        ToastHelper.toastMultiShortCenter(innerDesc)
                    } else {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                        val innerDesc = JSONObject(result).optString("innerDesc")
                        ToastHelper.toastMultiShortCenter(innerDesc)
                    }
                } catch (e: Exception) {
                    LogUtils.e("闪验授权  点击返回键 出错$e")
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same WeChat request as login2, reached from doLoginFromWX and from the consent dialog with
     * which = 5.
     */
    private fun login5() {
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        mWXapi!!.sendReq(req)
    }

    //闪验登录
    private fun doLoginFromYZB() {
        // Without consent, tip 4 is shown and login4 runs only after the user agrees.
        if (!mCheckBox!!.isChecked) {
            showCommonTip(4)
            return
        }
        login4()
    }

    /**
     * Builds a new dialog on every call whose HTML content links to the service agreement and
     * privacy policy pages. "同意" ticks the checkbox and resumes by which: 1 runs login1, 2 and 3
     * run login2, 4 runs login4 and 5 runs login5. "拒绝" only closes the dialog.
     */
    private fun showCommonTip(which: Int) {
        mCommonTips = TipsWithHtml100Dialog(this@LoginActivity)
        mCommonTips!!.showTips()
        mCommonTips!!.setTitle("提示")
        mCommonTips!!.setLeftButtonText("拒绝")
        mCommonTips!!.setRightButtonText("同意")
        mCommonTips!!.setCanceledOnTouchOutside_(false)
        mCommonTips!!.setTipsContent(
            "请阅读并同意" + "<a href=\"" + IntelligenceEduUrlConstant.BASE_SERVER_URL_H5 + "\">" + "《服务协议》" + "</a>" + "与" +
                    "<a href=\"" + IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5 + "\">" + "《隐私政策》" + "</a>"
        )
        mCommonTips!!.setOnClickListener(object : TipsWithHtml100Dialog.TipsClickListener {
            override fun onRightClick() {
                mCommonTips!!.dismiss()
                mCheckBox!!.isChecked = true
                when (which) {
                    1 -> login1()
                    2 -> login2()
                    3 -> login2()
                    4 -> login4()
                    5 -> login5()
                }
            }

            override fun onLeftClick() {
                mCommonTips!!.dismiss()
            }
        })
        // Links inside the tip open the web page activity with the link's URL and title.
        mCommonTips!!.setOnUrlClickListener(object : TipsWithHtml100Dialog.OnUrlClickListener {
            override fun onUrlClick(url: String, title: String) {
                val intent = Intent(this@LoginActivity, X5WebViewActivity::class.java)
                intent.putExtra("weburl", url)
                intent.putExtra("title", title)
                intent.putExtra("hasTitle", true)
                startActivity(intent)
            }
        })
    }

    private fun doLoginFromWX() {
        // Consent is checked before the install check, so an unticked box shows tip 5 even when
        // WeChat is missing. After consent, a failed install check returns without sending a
        // request.
        if (!mCheckBox!!.isChecked) {
            showCommonTip(5)
            return
        }
        if (!WRKShareUtil.getInstance().isWeiXinAppInstall(this)) {
            return
        }
        login5()
    }

    /**
     * Validates the phone the same way as doLogin, then requests a code for the number with spaces
     * removed. The reply goes to getVerifyCodeSuccess or getVerifyCodeFailed, both of which close
     * the dialog opened here.
     */
    private fun getLocalVerifyCode() {
        if (!TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(mEtPhone!!))) {
            mTxtErrorPhoneHint!!.text = getString(R.string.intelliedu_str_tips_phoneerror)
            return
        }
        mTxtErrorPhoneHint!!.text = ""
        showDialog()
        basePresent!!.getVerifyCodeV5(TextUtilsHelper.getStrWithoutSpace(mEtPhone!!), 1, this)
    }

    private fun doLoginIm() {
    }

    /**
     * Shows the base-class loading view and asks the presenter whether migration is possible.
     * Success ends the loading and offers a confirm dialog whose right button restarts loading and
     * calls migrateAction. Failure only ends the loading, with no message.
     */
    private fun migrateCheck() {
        showLoading(false, false)
        basePresent!!.migrateCheck(object : IBaseViewT<Any> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: Any) {
                finishLoading()
                val commonTipsDialog = CommonTipsDialog(this@LoginActivity)
                commonTipsDialog.showTips()
                    .setTitle("温馨提示")
                    .setTipsContent("系统检测到您可以使用老版本\"智能教育\"APP登录，是否直接登录？")
                    .setLeftButtonText("使用新账号")
                    .setRightButtonText("老版本登录")
                    .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            commonTipsDialog.dismiss()
                            showLoading(false, false)
                            migrateAction()
                        }

                        override fun onLeftClick() {
                            commonTipsDialog.dismiss()
                        }
                    })
            }

            override fun onfailed(msg: String) {
                finishLoading()
            }
        })
    }

    /**
     * On success the returned token is stored before getUserInfoV5 is called, so that request can
     * run with it. On failure the message is shown and the user stays on this screen.
     */
    internal fun migrateAction() {
        basePresent!!.migrateAction(object : IBaseViewT<CacheUserBean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: CacheUserBean) {
                finishLoading()
                UserInfoManager.getIns().putToken(obj.token)
                basePresent!!.getUserInfoV5()
            }

            override fun onfailed(msg: String) {
                finishLoading()
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    /**
     * Creates the loading dialog as non-cancelable only when none exists, then shows it if it is
     * hidden; it is used before the verification code, one-key and WeChat requests.
     */
    private fun showDialog() {
        if (commonLoadingDialog == null) {
            commonLoadingDialog = CommonLoadingDialog(this)
            commonLoadingDialog!!.setCancelable(false)
        }
        if (!commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.show()
        }
    }

    /**
     * Casts the result to UserBean, so any other type throws here. This path saves the phone from
     * the bean and the user JSON but not a token; it then logs the user id in to analytics and
     * closes the dialog.
     */
    override fun onsucess(obj: Any) {
        var userBean: UserBean = obj as UserBean
        SpUtil.getIns().putContent("loginImPhoneKey", userBean.phone)
        UserInfoManager.getIns().putUserInfo(Gson().toJson(userBean))
        SensorsDataAPI.sharedInstance().login(userBean.userId.toString())
        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_login_success))
        if (commonLoadingDialog != null && commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.dismiss()
        }
        //兼容在维护页的登录
        if (BaseActivity.mSystemMaintenanceActivity != null) {
            BaseActivity.mSystemMaintenanceActivity!!.finish()
            BaseActivity.mSystemMaintenanceActivity = null
        }

        // Callers that pass loginStatus 111 receive result 2; all others fall through to doLoginIm
        // before the activity finishes.
        if (loginStatus == 111) {
            setResult(2)
        } else {
            doLoginIm()
        }
        finish()
    }

    override fun onfailed(msg: String) {
    }

    /**
     * Shows the server message and closes the loading dialog, leaving the inputs as typed so the
     * user can retry.
     */
    override fun Loginonfailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
        if (commonLoadingDialog != null && commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.dismiss()
        }
    }

    /**
     * Applies the opposite of the current state, then flips the flag. Starting from isOpen =
     * false, the text becomes plain with the open-eye icon and isOpen turns true; the next call
     * masks it again with the closed-eye icon.
     */
    private fun changePwdStatus() {
        mPwdStatus!!.setImageResource(if (isOpen) R.mipmap.icon_closeeye else R.mipmap.icon_openeye)
        mEtPassword!!.transformationMethod =
            if (isOpen) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        isOpen = !isOpen
        // Puts the cursor back at the end of the text after the transformation is swapped.
        mEtPassword!!.setSelection(mEtPassword!!.text.length)
    }

    private fun dissMissDialog() {
        commonLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Counts 61000 ms in 1000 ms ticks. The first tick arrives just under 61000 ms, so the label
     * starts at 60s and drops by one each second while the button stays disabled. onFinish
     * re-enables it with the resend text.
     */
    private fun countTime() {
        countDownTimerWordCup = object : CountDownTimer(61000, 1000) {
            override fun onFinish() {
                mBtnGetCode!!.isEnabled = true
                mBtnGetCode!!.text = getString(R.string.intelliedu_str_resendcode)
            }

            override fun onTick(millisUntilFinished: Long) {
                mBtnGetCode!!.isEnabled = false
                mBtnGetCode!!.text = "${(millisUntilFinished / 1000).toInt()}s"
            }
        }
        countDownTimerWordCup.start()
    }

    /**
     * The countdown starts only after the server accepts the request, so a failed request leaves
     * the button usable at once.
     */
    override fun getVerifyCodeSuccess(msg: String) {
        dissMissDialog()
        countTime()
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.toastMultiShortCenter(msg)
        }
    }

    /**
     * Code 10002 opens a two-button dialog whose right button goes to RegisterActivity; any other
     * code only shows the message. In both cases the button label is reset to the resend text.
     */
    override fun getVerifyCodeFailed(code: Int, msg: String) {
        dissMissDialog()
        mBtnGetCode!!.text = getString(R.string.intelliedu_str_resendcode)
        if (code == 10002) {
            if (commonTipsDialog == null) {
                commonTipsDialog = CommonTipsDialog(this)
            }
            commonTipsDialog!!.showTips()
                .setTitle("提示")
                .setTipsContent("该手机号尚未在“智能教育”注册，获取验证码失败")
                .setLeftButtonVisiable(View.VISIBLE)
                .setRightButtonVisiable(View.VISIBLE)
                .setLeftButtonText("取消")
                .setRightButtonText("注册")
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onRightClick() {
                        commonTipsDialog!!.dismiss()
                        var intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                        startActivity(intent)
                    }

                    override fun onLeftClick() {
                        commonTipsDialog!!.dismiss()
                    }
                })

        } else {
            ToastHelper.toastMultiShortCenter(msg)
        }
    }

    /**
     * Strips all spaces and regroups the digits 3-4-4. For "12345678901", inserting at index 3
     * gives "123 45678901", and inserting at 8 gives "123 4567 8901". For "12345" only the first
     * space is added, giving "123 45"; three digits or fewer stay as they are.
     */
    override fun afterTextChanged(editable: Editable?) {
        var e = editable.toString()
        LogUtils.d(e!!)
        val stringBuilder = StringBuffer(e.replace(" ", ""))
        if (stringBuilder.length >= 8) {
            stringBuilder.insert(3, " ")
            stringBuilder.insert(8, " ")
        } else if (stringBuilder.length >= 4) {
            stringBuilder.insert(3, " ")
        }
        // The login button is enabled only while the phone field holds any text.
        findViewById<Button>(R.id.btn_login).isEnabled = findViewById<EditText>(R.id.et_phone).text.toString().length > 0
        // setText fires this watcher again; the second pass builds the same string, so this
        // comparison ends the recursion. The cursor is then moved to the end because setText
        // resets it.
        if (stringBuilder.toString() != findViewById<EditText>(R.id.et_phone).text.toString()) {
            findViewById<EditText>(R.id.et_phone).setText(stringBuilder.toString())
            //光标移动到最末位
            findViewById<EditText>(R.id.et_phone).setSelection(findViewById<EditText>(R.id.et_phone).text.toString().length)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        LogUtils.d("beforeTextChanged:$charSequence")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Differs from onsucess by also storing the token and by saving the phone as typed in the
     * phone field rather than the one from the bean.
     */
    override fun YunCheckOnSucess(obj: Any) {
        dissMissDialog()
        var userBean: UserBean = obj as UserBean
        SpUtil.getIns().putContent("loginImPhoneKey", TextUtilsHelper.getStrWithoutSpace(mEtPhone!!))
        UserInfoManager.getIns().putToken(userBean.token)
        UserInfoManager.getIns().putUserInfo(Gson().toJson(userBean))
        SensorsDataAPI.sharedInstance().login(userBean.userId.toString())
        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_login_success))
        if (commonLoadingDialog != null && commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.dismiss()
        }
        //兼容在维护页的登录
        if (BaseActivity.mSystemMaintenanceActivity != null) {
            BaseActivity.mSystemMaintenanceActivity!!.finish()
            BaseActivity.mSystemMaintenanceActivity = null
        }

        if (loginStatus == 111) {
            setResult(2)
        } else {
            doLoginIm()
        }
        finish()
    }

    override fun YunCheckOnFailedByNum() {
    }

    override fun YunCheckOnfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }

    /**
     * The parameter carries a UserBean, not a token string; the phone saved is the one typed into
     * the field.
     */
    override fun LoginonSucess(token: Any) {
        var userBean: UserBean = token as UserBean
        SpUtil.getIns().putContent("loginImPhoneKey", TextUtilsHelper.getStrWithoutSpace(mEtPhone!!))
        UserInfoManager.getIns().putToken(userBean.token)
        UserInfoManager.getIns().putUserInfo(Gson().toJson(userBean))
        SensorsDataAPI.sharedInstance().login(userBean.userId.toString())
        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_login_success))
        if (commonLoadingDialog != null && commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.dismiss()
        }
        //兼容在维护页的登录
        if (BaseActivity.mSystemMaintenanceActivity != null) {
            BaseActivity.mSystemMaintenanceActivity!!.finish()
            BaseActivity.mSystemMaintenanceActivity = null
        }

        if (loginStatus == 111) {
            setResult(2)
        } else {
            doLoginIm()
        }
        finish()
    }

    /**
     * Type 1 opens BindingPwdActivity with the key and phone number, and type 2 opens
     * BindingPhonePwdActivity with the key only. Both forward loginStatus and finish this screen.
     * Any other type only closes the loading dialog.
     */
    override fun YunCheckOnAccountFrozen(obj: Any, type: Int) {
        dissMissDialog()
        var userBean = obj as UserBean
        if (type == 1) {
            //只设置密码
            var intent1 = Intent(this, BindingPwdActivity::class.java)
            intent1.putExtra("thirdPrimarykey", userBean.thirdPrimarykey)
            intent1.putExtra("phoneNumber", userBean.phoneNumber)
            intent1.putExtra("loginStatus", loginStatus)
            startActivity(intent1)
            finish()
        } else if (type == 2) {
            //绑定手机和设置密码
            var intent2 = Intent(this, BindingPhonePwdActivity::class.java)
            intent2.putExtra("thirdPrimarykey", userBean.thirdPrimarykey)
            intent2.putExtra("loginStatus", loginStatus)
            startActivity(intent2)
            finish()
        }
    }

    /**
     * Closes the loading dialog through UIUtils, then shows the frozen-account dialog over this
     * screen.
     */
    override fun LoginonAccountFrozen() {
        UIUtils.dissMissDialog(commonLoadingDialog)
        CommonAccountFrozenDialog(this).showTips()
    }

    /**
     * Shows a single-button dialog saying too many wrong passwords were entered; both handlers
     * only dismiss it, and the inputs stay as typed.
     */
    override fun LoginonFailedByNum() {
        if (commonLoadingDialog != null && commonLoadingDialog!!.isShowing) {
            commonLoadingDialog!!.dismiss()
        }

        if (commonTipsDialog == null) {
            commonTipsDialog = CommonTipsDialog(this)
        }
        commonTipsDialog!!.showTips()
            .setTitle("提示")
            .setTipsContent("密码错误次数太多，请十分钟后重新登录")
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonVisiable(View.VISIBLE)
            .setRightButtonText("确定")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onRightClick() {
                    commonTipsDialog!!.dismiss()
                }

                override fun onLeftClick() {
                    commonTipsDialog!!.dismiss()
                }
            })
    }

    /**
     * When loginStatus equals SplashActivity.AUTHREQUESTCODE, back only sets result 2 and does not
     * call super, so the activity stays open. Other values use the default back behavior.
     */
    override fun onBackPressed() {
        if (loginStatus == SplashActivity.AUTHREQUESTCODE) {
            setResult(2)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Inner class so it can reach basePresent and showDialog. It passes the broadcast's "code"
     * extra to WXUserInfo with this activity as callback; a broadcast without that extra throws at
     * code!!.
     */
    inner class LoginWXReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action!! == WRKShareUtil.getInstance().appReceiver) {
                var code = intent.getStringExtra("code")
                LogUtils.e("获取到微信授权code")
                showDialog()
                basePresent!!.WXUserInfo(code!!, 0, this@LoginActivity)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_new
    }

    override fun getPageId(): String {
        return "0.0"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Scans the package list linearly and stops at the first match; the list only holds packages
     * the platform lets this app see.
     */
    private fun isAppInstalledByPackageInstaller(context: Context, packageName: String): Boolean {
        var isInstalled = false
        val installedPackages = context.packageManager.getInstalledPackages(0)
        for (info in installedPackages) {
            if (info.packageName == packageName) {
                isInstalled = true
                break
            }
        }
        return isInstalled
    }

    override fun onDestroy() {
        // The timer exists only after a code request succeeded; cancelling it stops later ticks
        // from touching the button of a destroyed activity.
        if (this::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        super.onDestroy()
        // Pairs with the registration in initView; the receiver is always created there, so this
        // null check only matters if initView did not run.
        if (WXloginReceiver != null) {
            unregisterReceiver(WXloginReceiver)
        }
    }
}
