/*
 * Provides a sign-up screen that binds a phone number and password to an account identified by a
 * "thirdPrimarykey" passed in the launching intent. The user enters a phone number, which is
 * reformatted with spaces as they type, then a verification code, a password and its confirmation,
 * and must tick the agreement checkbox. Getting a code first passes through CommonVerifyCodeDialog
 * and then goes to the presenter's getVerifyCodeV5. Submitting goes to loginV5ByWX. The presenter
 * answers through the callback methods below, which close the shared loading dialog, start the
 * resend countdown, or save the returned user and finish the screen.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.dialog.CommonVerifyCodeDialog
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.UserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

/**
 *@Description: 通过微信登录的注册页面
 */
class BindingPhonePwdActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(),
    PersonalContract.IPersonalView, PersonalContract.IVerifyCodeCallBack,
    PersonalContract.ILoginV5CallBack {


    /**
     * Read from the "loginStatus" extra, defaulting to 0. LoginonSucess compares it with 111 and
     * onBackPressed compares it with SplashActivity.AUTHREQUESTCODE to decide whether to return
     * result 2.
     */
    private var loginStatus: Int = 0
    private lateinit var mTxtErrorCodeHint: TextView
    private lateinit var mTvGetVerifyCode: Button
    /**
     * Created lazily by showDialog and reused. It is dismissed by dissMissDialog and by
     * LoginonSucess, so every presenter call that shows it needs a callback that closes it.
     */
    internal var commonLoadingDialog: CommonLoadingDialog? = null
    private var mPwdStatus: ImageView? = null
    private lateinit var mTxtErrorPasswordHint2: TextView
    private lateinit var mTxtErrorPasswordHint1: TextView
    private lateinit var mEtConfirmPwd: EditText
    private lateinit var mEtPassword: EditText
    private lateinit var mTxtErrorPhoneHint: TextView
    private lateinit var mEtVefifyCode: EditText
    private lateinit var mEtPhone: EditText
    private lateinit var mCheckbox: CheckBox
    private lateinit var mBtnLoginWX: Button
    /**
     * Assigned only in countTime, after a code request succeeds, so onDestroy must check
     * isInitialized before cancelling it.
     */
    lateinit var countDownTimerWordCup: CountDownTimer
    /**
     * Built once on the first code request and kept, so its success listener is attached only
     * once.
     */
    private var commonVerifyCodeDialog: CommonVerifyCodeDialog? = null
    /**
     * True while the password field shows plain text. changePwdStatus flips it after switching the
     * icon and transformation.
     */
    private var isOpen = false

    private lateinit var txt_user_service: TextView
    private lateinit var txt_privacy_agree: TextView
    private var commonTipsDialog: CommonTipsDialog?=null

    /**
     * Uses the default body from PersonalContract.IPersonalView explicitly, because the class
     * implements several contract interfaces.
     */
    override fun onAccountFrozen() {
        super<PersonalContract.IPersonalView>.onAccountFrozen()
    }


    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_register)
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun initData() {
        // Every later basePresent!! call relies on this presenter having been set; a null
        // presenter there would throw.
        setBasePresent(PersonalPresent(this))
    }

    override fun initView() {
        mTvGetVerifyCode = findViewById(R.id.tv_getverifycode)
        mEtPhone = findViewById(R.id.et_phone)
        mEtVefifyCode = findViewById(R.id.et_vefifycode)
        mEtConfirmPwd = findViewById(R.id.et_confirmpwd)
        mEtPassword = findViewById(R.id.et_password)
        mBtnLoginWX = findViewById(R.id.btn_login)
        mPwdStatus = findViewById(R.id.img_pwdstatus)
        mCheckbox = findViewById(R.id.checkbox)
        mTxtErrorPhoneHint = findViewById(R.id.txt_error_phone_hint)
        mTxtErrorCodeHint = findViewById(R.id.txt_error_code_hint)
        mTxtErrorPasswordHint1 = findViewById(R.id.txt_error_password_hint_1)
        mTxtErrorPasswordHint2 = findViewById(R.id.txt_error_password_hint_2)
        // setFilters replaces any filters from the layout, so both password fields end up with
        // exactly these two: no emoji and at most 20 characters.
        mEtPassword.filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        mEtConfirmPwd.filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        // Kotlin's toString on a null String? returns the text "null", so a missing extra gives
        // "null" rather than an empty string.
        thirdPrimarykey = (intent.getStringExtra("thirdPrimarykey") as String?).toString();
        loginStatus = intent.getIntExtra("loginStatus", 0);

        //微信用户，加用户协议和隐私政策
        txt_user_service = findViewById(R.id.txt_user_service)
        txt_privacy_agree = findViewById(R.id.txt_privacy_agree)
        // Only the main password field is toggled; the confirmation field keeps its layout
        // setting.
        mPwdStatus!!.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View) {
                changePwdStatus()
            }
        })

    }

    private fun changePwdStatus() {
        // The icon and transformation are chosen from the old isOpen value before it is flipped.
        // For example, from hidden (false) the eye shows open and the text becomes visible.
        mPwdStatus!!.setImageResource(if (isOpen) R.mipmap.icon_closeeye else R.mipmap.icon_openeye)
        mEtPassword.transformationMethod = if (isOpen)
            PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        isOpen = !isOpen
        // Moves the cursor back to the end after the transformation method is swapped.
        mEtPassword.setSelection(mEtPassword.text.length)
    }

    override fun initListener() {
        // Both agreement links open X5WebViewActivity with the same flags and differ only in URL,
        // title and pageId.
        txt_user_service.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View) {
                val intent = Intent(this@BindingPhonePwdActivity, X5WebViewActivity::class.java)
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_SERVER_URL_H5
                )
                intent.putExtra("title", "服务协议")
                intent.putExtra("hasTitle", true)
                intent.putExtra("hasGetIt", true)
                intent.putExtra("changeAPI", true)
                intent.putExtra("pageId", "4.0.2")
                startActivity(intent)
            }
        })
        txt_privacy_agree.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View) {
                val intent = Intent(this@BindingPhonePwdActivity, X5WebViewActivity::class.java)
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5
                )
                intent.putExtra("title", "隐私政策")
                intent.putExtra("hasTitle", true)
                intent.putExtra("changeAPI", true)
                intent.putExtra("hasGetIt", true)
                intent.putExtra("pageId", "4.0.1")
                startActivity(intent)
            }
        })


        // formatPhoneCodeForRegisterPhone calls setText on this same field, so the watcher fires
        // again. The comparison before setText stops the second pass, because the reformatted text
        // formats to itself.
        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                formatPhoneCodeForRegisterPhone(editable)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })


        // Each of the three watchers below clears only its own error hint as soon as that field
        // changes.
        mEtVefifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mTxtErrorCodeHint.text = ""
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        mEtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mTxtErrorPasswordHint1.text = ""
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        mEtConfirmPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mTxtErrorPasswordHint2.text = ""
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })



        mBtnLoginWX.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View) {
                doRegiste()
            }
        })

        mTvGetVerifyCode.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View) {

                getLocalVerifyCode()
            }
        })


    }

    private fun goRegistProtocalPage() {
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_REGISTER_URL_H5)
        intent.putExtra("title", "智能教育注册协议")
        intent.putExtra("hasTitle", true)
        intent.putExtra("changeAPI", true)
        startActivity(intent)
    }

    /**
     * 获取本地的验证码
     */
    private fun getLocalVerifyCode() {
        // 检测手机格式
        if (!TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(mEtPhone))) {
            mTxtErrorPhoneHint.text = getString(R.string.intelliedu_str_tips_phoneerror)
            return
        }
        mTxtErrorPhoneHint.text = ""

        if (commonVerifyCodeDialog == null) {
            commonVerifyCodeDialog = CommonVerifyCodeDialog(this)
            commonVerifyCodeDialog!!.setOnClickListener(object :
                CommonVerifyCodeDialog.TipsClickListener {
                override fun onFail() {

                }

                // Only after the dialog reports success is the loading dialog shown and the code
                // requested with purpose 0. The answer comes back through getVerifyCodeSuccess or
                // getVerifyCodeFailed on this activity.
                override fun onSuccess() {

                    showDialog()
                    basePresent!!.getVerifyCodeV5(
                        TextUtilsHelper.getStrWithoutSpace(mEtPhone),
                        0,
                        this@BindingPhonePwdActivity
                    )
                }
            })
        }
        // Skipped while the activity is finishing or the dialog is already open, so repeated taps
        // do not stack dialogs.
        if (!isFinishing && !commonVerifyCodeDialog!!.isShowing) {
            commonVerifyCodeDialog!!.showTips()
        }
    }

    private var thirdPrimarykey: String = ""
    /**
     * Checks run in a fixed order: phone, code format, password rules, then the agreement
     * checkbox. The first failure shows its own hint or toast and returns, so later hints keep
     * their previous text.
     */
    private fun doRegiste() {
        // 检测手机格式
        if (!TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(mEtPhone))) {
            mTxtErrorPhoneHint.text = getString(R.string.intelliedu_str_tips_phoneerror)
            return
        }
        mTxtErrorPhoneHint.text = ""

        // 验证码格式错误
        if (!TextUtilsHelper.checkCode(mEtVefifyCode.text.toString())) {
            mTxtErrorCodeHint.text = getString(R.string.intelliedu_str_tips_verifycodeerror)
            return
        }
        mTxtErrorCodeHint.text = ""

        // 密码验证
        if (!verifyPwdFormat())
            return

        //微信登录时，需要同意用户协议
        if (!mCheckbox.isChecked) {
            ToastHelper.toastMultiShortCenter("请勾选“我已阅读并同意《服务协议与隐私政策》“")
            return
        }

        showDialog()
        // The phone is sent without spaces, along with thirdPrimarykey from the intent. The result
        // arrives in LoginonSucess or Loginonfailed through ILoginV5CallBack.
        basePresent!!.loginV5ByWX(
            mEtVefifyCode.text.toString(), mEtPassword.text.toString(),
            TextUtilsHelper.getStrWithoutSpace(mEtPhone), thirdPrimarykey,
            this
        );
    }

    //验证密码格式
    private fun verifyPwdFormat(): Boolean {
        // The length/format check and the letter-and-digit check both report through hint 1. Only
        // a mismatch with the confirmation field uses hint 2.
        if (!TextUtilsHelper.checkPwd(mEtPassword.text.toString())) {
            mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
            return false
        }
        mTxtErrorPasswordHint1.text = ""

        // 检测密码是否为字母和数字组合
        if (!TextUtilsHelper.isLetterDigit(mEtPassword.text.toString())) {
            mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
            return false
        }
        mTxtErrorPasswordHint1.text = ""

        // 密码验证
        if (mEtPassword.text.toString() != mEtConfirmPwd.text.toString()) {
            mTxtErrorPasswordHint2.text = getString(R.string.intelliedu_str_tips_pwdconfirmerror)
            return false
        }
        mTxtErrorPasswordHint2.text = ""

        return true
    }

    private fun formatPhoneCodeForRegisterPhone(editable: Editable?) {
        // The Editable's toString holds the text as the user left it, spaces included, before it
        // is rebuilt.
        val charSequence = editable.toString()
        LogUtils.d(charSequence)

        mTxtErrorPhoneHint.text = ""
        val buffer = StringBuffer(charSequence.replace(" ", ""))
        // Spaces are stripped first and then put back at fixed places. With 8 or more digits,
        // "13812345678" becomes "138 1234 5678". The second insert goes at index 8 because the
        // first space has already shifted the string: 3 digits, a space, then 4 digits. With 4 to
        // 7 digits only one space goes in, so "13812" becomes "138 12".
        if (buffer.length >= 8) {
            buffer.insert(3, " ")
            buffer.insert(8, " ")
        } else if (buffer.length >= 4) {
            buffer.insert(3, " ")
        }

        // 更改登录按钮状态
        mBtnLoginWX.isEnabled = mEtPhone.text.toString().isNotEmpty()

        // 更改输入框
        if (buffer.toString() != mEtPhone.text.toString()) {
            // Setting the text puts the cursor at the start, so it is moved to the end to let
            // typing continue naturally.
            mEtPhone.setText(buffer.toString())
            mEtPhone.setSelection(mEtPhone.text.toString().length)
        }
    }


    /**
     * The dialog cannot be cancelled by the user, so it stays up until a callback calls
     * dissMissDialog. The isShowing check keeps a second call from showing it twice.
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
     * 获取验证码之后，倒计时
     */
    private fun countTime() {
        // 61000 ms with 1000 ms ticks. Each tick truncates the remaining milliseconds, for example
        // 45500 becomes "45s", so the label counts down whole seconds.
        val time = (60 + 1) * 1000L
        countDownTimerWordCup = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The button stays disabled for the whole countdown, which blocks new code
                // requests until onFinish turns it back on with the resend text.
                mTvGetVerifyCode.isEnabled = false
                val text = (millisUntilFinished / 1000).toInt().toString() + "s"
                mTvGetVerifyCode.setText(text)
            }

            override fun onFinish() {
                mTvGetVerifyCode.isEnabled = true
                mTvGetVerifyCode.text = getString(R.string.intelliedu_str_resendcode)
            }
        }
        (countDownTimerWordCup as CountDownTimer).start()
    }

    override fun onDestroy() {
        // Without this check, reading an uninitialized lateinit would throw if the user left
        // before any code was sent.
        if (::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        super.onDestroy()
    }

    /**
     * The cast assumes the presenter always passes a UserBean; any other type would throw
     * ClassCastException here.
     */
    override fun LoginonSucess(obj: Any) {
        val userBean = obj as UserBean
        // The token and the whole user serialized as JSON are saved before the screen closes, and
        // the analytics SDK is told the user id.
        UserInfoManager.getIns().putToken(userBean.token)
        UserInfoManager.getIns().putUserInfo(Gson().toJson(userBean))
        SensorsDataAPI.sharedInstance().login(userBean.userId.toString())
        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_login_success))
        commonLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Closes the activity held in BaseActivity's shared static field, if any, and clears the
        // field so later checks see null.
        if (BaseActivity.mSystemMaintenanceActivity != null) {
            BaseActivity.mSystemMaintenanceActivity!!.finish()
            BaseActivity.mSystemMaintenanceActivity = null
        }
        // With loginStatus 111 the caller gets result code 2. Otherwise doLoginIm runs and no
        // result is set before finish.
        if (loginStatus == 111) {
            this.setResult(2)
        } else {
            doLoginIm()
        }

        finish()
    }

    override fun onBackPressed() {
        // In this mode Back returns result 2 to the caller instead of the default back handling.
        if (loginStatus == com.priderex.intelligence_education.ui.activity.SplashActivity.AUTHREQUESTCODE) {
            this.setResult(2)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The loading dialog opened by doRegiste must be closed here, or the non-cancelable dialog
     * would stay up.
     */
    override fun Loginonfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }

    override fun LoginonFailedByNum() {

    }

    override fun LoginonAccountFrozen() {

    }

    /**
     * The finish is posted 200 ms later on the current thread's Handler, so the toast and
     * analytics code below still run while the activity is alive.
     */
    override fun onsucess(obj: Any) {
        dissMissDialog()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 200)
        val message = obj as String
        ToastHelper.toastMultiShortCenter(message)
        /**
         * 手机号注册成功埋点
         */
        try {
            val properties = JSONObject()
            // The phone number, without spaces, is sent as the REGISTER event's user id, and flush
            // pushes queued events out at once.
            properties.put("app_user_id", TextUtilsHelper.getStrWithoutSpace(mEtPhone))
            properties.put("event_relation_id", 0)
            properties.put("func_usage", 0)
            SensorsDataAPI.sharedInstance().track("REGISTER", properties)
            SensorsDataAPI.sharedInstance().flush()//强制立即发送缓存数据
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun onfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }

    /**
     * 获取验证码成功
     * @param obj
     */
    override fun getVerifyCodeSuccess(obj: String) {
        dissMissDialog()
        countTime()
        if (!TextUtils.isEmpty(obj))
            ToastHelper.toastMultiShortCenter(obj)
    }

    override fun getVerifyCodeFailed(code: Int, msg: String) {
        dissMissDialog()
        // After any failure the button text switches to the resend wording, even if no countdown
        // ever ran.
        mTvGetVerifyCode.text = getString(R.string.intelliedu_str_resendcode)
        // Failure code 10001 opens a two-button tips dialog, whose text says the number is already
        // registered, instead of a toast. The dialog is created once and reused.
        if (code == 10001) {
            if (commonTipsDialog == null) {
                commonTipsDialog = CommonTipsDialog(this)
            }
            commonTipsDialog!!.showTips().setTitle("提示")
                .setTipsContent("该手机号已经在“智能教育”注册，获取验证码失败")
                .setLeftButtonVisiable(View.VISIBLE)
                .setRightButtonVisiable(View.VISIBLE)
                .setLeftButtonText("取消")
                .setRightButtonText("去登录")
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    // "去登录" closes the dialog and this screen. "取消" only closes the dialog.
                    override fun onRightClick() {
                        commonTipsDialog!!.dismiss()
                        finish()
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
     * Calling this when showDialog never ran does nothing, because the dialog is still null.
     */
    private fun dissMissDialog() {
        commonLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun doLoginIm() {
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_binding_phone_password
    }

    companion object {

        private val TAG = "RegisterActivity"
    }

    override fun getPageId(): String? {
        return "0.1"
    }

    override fun hasTitle(): Boolean {
        return true
    }
}
