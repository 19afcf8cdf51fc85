/*
 * Runs the phone-number registration screen: initView binds the form, initListener wires its
 * watchers and buttons, and initData creates the PersonalPresent that every request goes through.
 * Requesting a code first passes through a NewCommonVerifyCodeDialog, and only that dialog's
 * onSuccess asks the presenter for a code, whose answer returns through getVerifyCodeSuccess or
 * getVerifyCodeFailed. Registration checks phone, code, password, invitor phone and the agreement
 * box in that order, then calls registerV5, whose result arrives in onsucess or onfailed. One
 * shared loading dialog is shown before each presenter request and dismissed in all four of those
 * callbacks. Two countdown timers lock the get-code button for about a minute and are cancelled in
 * onDestroy.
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

import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.TipsWithHtml100Dialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.dialog.CommonVerifyCodeDialog
import com.priderex.intelligence_education.ui.dialog.NewCommonVerifyCodeDialog
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as both the view the presenter reports to and the verify-code callback. basePresent is
 * assigned only through setBasePresent in initData, so every basePresent!! call below depends on
 * initData having run first.
 */
class RegisterActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IPersonalView,PersonalContract.IVerifyCodeCallBack {
    companion object {
        private const val TAG = "RegisterActivity"
    }

    /**
     * The qualified super call selects the IPersonalView body, so this screen adds nothing of its
     * own when the account is frozen.
     */
    override fun onAccountFrozen() {
        super<PersonalContract.IPersonalView>.onAccountFrozen()
    }

    /**
     * True while the password is shown as plain text; it starts false and only changePwdStatus
     * flips it.
     */
    private var isOpen = false
    private lateinit var mEtImgCode: EditText
    private lateinit var mEtPassword: EditText
    private lateinit var mEtVefifyCode: EditText
    private lateinit var mEtInvitorphone: EditText
    private lateinit var mEtPhone: EditText
    private lateinit var mEtConfirmPwd: EditText
    /**
     * Eye icon for password visibility; it is declared nullable but assigned in initView and
     * dereferenced with !! afterwards.
     */
    private var mPwdStatus: ImageView? = null
    private lateinit var mImgCode: ImageView
    /**
     * Created lazily in getVerifyCodeFailed for code 10001 and reused on later failures with that
     * code.
     */
    private var commonTipsDialog: CommonTipsDialog? = null
    private lateinit var mTvGetVerifyCode: Button
    private lateinit var mBtnRegister: Button
    private lateinit var mCheckbox: CheckBox
    private lateinit var mTxtErrorPhoneHint: TextView
    private lateinit var mTxtErrorCodeHint: TextView
    private lateinit var mTxtErrorPasswordHint1: TextView
    private lateinit var mTxtErrorPasswordHint2: TextView
    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_register)
    }

    override fun getPageId(): String {
        return "0.1"
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_new
    }

    /**
     * Creates the presenter behind basePresent; every request made from the listeners goes through
     * it.
     */
    override fun initData() {
        setBasePresent(PersonalPresent(this))
    }

    /**
     * Assigns every lateinit view field; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        mEtInvitorphone = findViewById(R.id.et_invitorphone)
        mTvGetVerifyCode = findViewById(R.id.tv_getverifycode)
        mEtPhone = findViewById(R.id.et_phone)
        mEtVefifyCode = findViewById(R.id.et_vefifycode)
        mEtConfirmPwd = findViewById(R.id.et_confirmpwd)
        mEtPassword = findViewById(R.id.et_password)
        mPwdStatus = findViewById(R.id.img_pwdstatus)
        mEtImgCode = findViewById(R.id.et_imgcode)
        mBtnRegister = findViewById(R.id.btn_register)
        mImgCode = findViewById(R.id.img_imgcode)
        mCheckbox = findViewById(R.id.checkbox)
        mTxtErrorPhoneHint = findViewById(R.id.txt_error_phone_hint)
        mTxtErrorCodeHint = findViewById(R.id.txt_error_code_hint)
        mTxtErrorPasswordHint1 = findViewById(R.id.txt_error_password_hint_1)
        mTxtErrorPasswordHint2 = findViewById(R.id.txt_error_password_hint_2)
        txt_user_service = findViewById(R.id.txt_user_service)
        txt_privacy_agree = findViewById(R.id.txt_privacy_agree)
        // Both password fields reject emoji and stop at 20 characters, so the password and its
        // confirmation are limited in the same way.
        mEtPassword.setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(20)))
        mEtConfirmPwd.setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(20)))
    }

    /**
     * Declared after initView, yet they are assigned there like the other views.
     */
    private lateinit var txt_user_service: TextView
    private lateinit var txt_privacy_agree: TextView

    /**
     * Text watchers either reformat phone numbers or clear a stale error hint as the user types;
     * button taps go through OnDelayClickListener.onMultiClick.
     */
    override fun initListener() {
        // Opens BASE_SERVER_URL_H5 in X5WebViewActivity with page id 4.0.2; the privacy link below
        // differs only in URL, title and page id 4.0.1.
        txt_user_service.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                val intent: Intent = Intent(
                    this@RegisterActivity,
                    X5WebViewActivity::class.java
                )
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
            override fun onMultiClick(v: View?) {
                val intent: Intent = Intent(
                    this@RegisterActivity,
                    X5WebViewActivity::class.java
                )
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5
                )
                intent.putExtra("title", "隐私政策")
                intent.putExtra("hasTitle", true)
                intent.putExtra("hasGetIt", true)
                intent.putExtra("changeAPI", true)
                intent.putExtra("pageId", "4.0.1")
                startActivity(intent)
            }
        })
        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The reformat calls setText, which fires this watcher again; that second pass stops
            // because the text already matches.
            override fun afterTextChanged(p0: Editable?) {
                formatPhoneCodeForRegisterPhone(p0)
            }
        })
        mEtVefifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clearing on every edit also removes the lockout message that onFailMax puts in
                // this hint.
                mTxtErrorCodeHint.setText("")
            }
        })
        mEtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clears only the first password hint; the mismatch hint belongs to the confirm
                // field's watcher.
                mTxtErrorPasswordHint1.setText("")
            }
        })
        // Passes 0 to OnDelayClickListener, unlike the other click handlers, which use its default
        // constructor.
        mPwdStatus!!.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View?) {
                changePwdStatus()
            }

        })
        mEtConfirmPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                mTxtErrorPasswordHint2.setText("")
            }
        })
        mEtInvitorphone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The invitor field gets the same grouping as the register phone.
                formatPhoneCodeForInvitorPhone(p0)
            }
        })
        mBtnRegister.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                doRegiste()
            }
        })
        mTvGetVerifyCode.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                getLocalVerifyCode()
            }

        })
    }


    /**
     * isOpen is read before it flips: when true, the closed-eye icon and masking are restored;
     * when false, the open-eye icon and plain text are shown. Only the password field switches;
     * the confirm field keeps its own mode. Changing the transformation method can move the
     * cursor, so the selection is put back at the end.
     */
    private fun changePwdStatus() {
        mPwdStatus!!.setImageResource(if (isOpen)R.mipmap.icon_closeeye else R.mipmap.icon_openeye)
        mEtPassword.setTransformationMethod(if (isOpen) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance())
        isOpen = !isOpen
        mEtPassword.setSelection(mEtPassword.text.length)
    }

    /**
     * Opens BASE_REGISTER_URL_H5 in X5WebViewActivity; unlike the two links above, it sets no
     * hasGetIt or pageId extras.
     */
    private fun goRegistProtocalPage() {
        val intent: Intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_REGISTER_URL_H5)
        intent.putExtra("title", "智能教育注册协议")
        intent.putExtra("hasTitle", true)
        intent.putExtra("changeAPI", true)
        startActivity(intent)
    }

    /**
     * Validates the phone and then shows the verify dialog. The presenter's getVerifyCodeV5 is
     * called only from that dialog's onSuccess, so no code is requested before the dialog check
     * passes.
     */
    private fun getLocalVerifyCode() {
        if (!TextUtilsHelper.checkPhone(
                TextUtilsHelper.getStrWithoutSpace(
                    mEtPhone
                )
            )
        ) {
            mTxtErrorPhoneHint.setText(getString(R.string.intelliedu_str_tips_phoneerror))
            return
        }
        mTxtErrorPhoneHint.setText("")
        // Drops any earlier dialog reference, so each tap builds a new dialog with fresh listeners
        // and the null check below always passes.
        if (newcommonVerifyCodeDialog!=null){
            newcommonVerifyCodeDialog = null
        }

        if (newcommonVerifyCodeDialog == null){
            newcommonVerifyCodeDialog = NewCommonVerifyCodeDialog(this)
            newcommonVerifyCodeDialog!!.setOnClickListener(
                object :
                    NewCommonVerifyCodeDialog.TipsClickListener {
                    override fun onFailMax() {
                        // The countdown from countFailMaxTime disables the button; this hint stays
                        // until the timer finishes or the user edits the code field.
                        mTxtErrorCodeHint.text = "验证失败次数过多，稍后再试"
                        countFailMaxTime()
                    }

                    override fun onFail() {

                    }

                    override fun onSuccess() {
                        // The loading dialog goes up before the request, and getVerifyCodeSuccess
                        // or getVerifyCodeFailed takes it down; the activity itself is passed as
                        // the IVerifyCodeCallBack.
                        showDialog()
                        basePresent!!.getVerifyCodeV5(
                            TextUtilsHelper.getStrWithoutSpace(mEtPhone),
                            0,
                            this@RegisterActivity
                        )
                    }


                })
        }
        // The dialog is shown only while the activity is not finishing and the dialog is not
        // already visible.
        if (!isFinishing && !newcommonVerifyCodeDialog!!.isShowing ){
            newcommonVerifyCodeDialog!!.showTips()
        }

    }

    /**
     * Stops at the first failing check. Each passing check clears its own hint before the next one
     * runs, and the request goes out only when all of them pass. An unchecked agreement box does
     * not end the flow: the prompt from showCommonTip can still submit.
     */
    private fun doRegiste() {


        if (!TextUtilsHelper.checkPhone(
                TextUtilsHelper.getStrWithoutSpace(
                    mEtPhone
                )
            )
        ) {
            mTxtErrorPhoneHint.text = getString(R.string.intelliedu_str_tips_phoneerror)
            return
        } else {
            mTxtErrorPhoneHint.text = ""
        }
        if (!TextUtilsHelper.checkCode(mEtVefifyCode.text.toString())) {
            mTxtErrorCodeHint.text = getString(R.string.intelliedu_str_tips_verifycodeerror)
            return
        } else {
            mTxtErrorCodeHint.text = ""
        }
        if (!verifyPwdFormat()) {
            return
        }
        // The sense is inverted here: verifyInvitorPhoneCode returns true when it found a problem.
        if (verifyInvitorPhoneCode()) {
            return
        }

        if (!mCheckbox.isChecked) {
            showCommonTip()
            return
        }
        showDialog()
        // Sends the phone without spaces, the password as typed and the code; the confirm field is
        // used only for the comparison in verifyPwdFormat. showCommonTip's onRightClick makes this
        // same call, so the two must stay alike.
        basePresent!!.registerV5(TextUtilsHelper.getStrWithoutSpace(mEtPhone), mEtPassword.text.toString(), mEtVefifyCode.text.toString())

    }

    /**
     * A new dialog is assigned here on every showCommonTip call.
     */
    private var mCommonTips: TipsWithHtml100Dialog? = null

    private fun showCommonTip() {
        mCommonTips = TipsWithHtml100Dialog(this)
        // showTips runs before the setters, so the title, buttons and HTML content are applied to
        // a dialog that is already shown; outside touches do not close it.
        mCommonTips!!.showTips()
        mCommonTips!!.setTitle("提示")
        mCommonTips!!.setLeftButtonText("拒绝")
        mCommonTips!!.setRightButtonText("同意")
        mCommonTips!!.setCanceledOnTouchOutside_(false)
        // The HTML content links both agreement URLs, and taps on those links come back through
        // the URL listener set below.
        mCommonTips!!.setTipsContent(
                "请阅读并同意" +
                        "<a href=\"" + IntelligenceEduUrlConstant.BASE_SERVER_URL_H5 + "\">《服务协议》</a>" + "与" +
                        "<a href=\"" + IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5 + "\">《隐私政策》</a>"
            )
        mCommonTips!!.setOnClickListener(object : TipsWithHtml100Dialog.TipsClickListener {
                // Agreeing ticks the box for the user and submits the same registerV5 request as
                // doRegiste. The earlier checks are not rerun because this dialog is reached only
                // after all of them passed.
                override fun onRightClick() {
                    mCommonTips!!.dismiss()
                    mCheckbox.isChecked = true
                    showDialog()
                    basePresent!!.registerV5(TextUtilsHelper.getStrWithoutSpace(mEtPhone), mEtPassword.text.toString(), mEtVefifyCode.text.toString())
                }

                override fun onLeftClick() {
                    mCommonTips!!.dismiss()
                }

            })
        mCommonTips!!.setOnUrlClickListener(object : TipsWithHtml100Dialog.OnUrlClickListener {
                // Opens whichever link was tapped, using the url and title the dialog reports.
                override fun onUrlClick(url: String?, title: String?) {
                    val intent: Intent = Intent(
                        this@RegisterActivity,
                        X5WebViewActivity::class.java
                    )
                    intent.putExtra("weburl", url)
                    intent.putExtra("title", title)
                    intent.putExtra("hasTitle", true)
                    startActivity(intent)
                }

            })
    }

    /**
     * Returns true on error. An empty invitor field passes the first check, while a non-empty one
     * must pass checkPhone once spaces are removed. Both sides of the second check are compared
     * without spaces, so "123 4567 8901" in both fields counts as equal and is rejected.
     */
    private fun verifyInvitorPhoneCode(): Boolean {
        if (!TextUtils.isEmpty(mEtInvitorphone.text.toString()) &&
            !TextUtilsHelper.checkPhone(
                TextUtilsHelper.getStrWithoutSpace(mEtInvitorphone)
            )
        ) {
            ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_introducerphoneerror))
            return true
        }
        if (TextUtilsHelper.getStrWithoutSpace(mEtInvitorphone) == TextUtilsHelper.getStrWithoutSpace(
                mEtPhone
            )
        ) {
            ToastHelper.toastMultiShortCenter("邀请人手机号不能和注册手机号相同")
            return true
        }
        return false
    }

    /**
     * Returns false at the first failure. checkPwd and isLetterDigit both report into the first
     * hint, and the exact, case-sensitive match with the confirm field reports into the second. A
     * password that fails its format check never reaches the mismatch check.
     */
    private fun verifyPwdFormat(): Boolean {
        if (!TextUtilsHelper.checkPwd(mEtPassword.text.toString())) {
            mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
            return false
        } else {
            mTxtErrorPasswordHint1.text = ""
        }
        if (!TextUtilsHelper.isLetterDigit(mEtPassword.text.toString())) {
            mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
            return false
        } else {
            mTxtErrorPasswordHint1.text = ""
        }
        if (mEtPassword.text.toString() != mEtConfirmPwd.text.toString()) {
            mTxtErrorPasswordHint2.text = getString(R.string.intelliedu_str_tips_pwdconfirmerror)
            return false
        } else {
            mTxtErrorPasswordHint2.text = ""
        }
        return true
    }


    /**
     * Clears the phone error on every edit and strips all spaces before regrouping. After a
     * rewrite the cursor goes to the end, even when the user was editing in the middle of the
     * number.
     */
    private fun formatPhoneCodeForRegisterPhone(text: Editable?) {
        val afterTextChanged = text.toString()
        LogUtils.d(afterTextChanged)
        mTxtErrorPhoneHint.text = ""
        // Group the digits as "xxx xxxx xxxx"
        val builders: StringBuffer =
            StringBuffer(afterTextChanged.replace(" ", ""))
        // The second space goes at index 8 because the first insert shifted everything right by
        // one. Example: "12345678901" becomes "123 45678901", then "123 4567 8901". Eight digits
        // give "123 4567 8". Four to seven digits get only the space after the third digit, and
        // three or fewer stay ungrouped.
        if (builders.length >= 8) {
            builders.insert(3, " ")
            builders.insert(8, " ")
        } else if (builders.length >= 4) {
            builders.insert(3, " ")
        }
        // Reads the field before any rewrite below, which does not matter because spaces never
        // change emptiness: an empty field disables the register button.
        mBtnRegister.isEnabled = mEtPhone.text.toString().isNotEmpty()

        // Without this comparison, setText would re-enter this method on every pass.
        if (builders.toString() != mEtPhone.getText().toString()) {
            mEtPhone.setText(builders.toString())
            mEtPhone.setSelection(mEtPhone.getText().toString().length)
        }
    }

    /**
     * Clears no hint and leaves the field enabled on every edit; otherwise it matches the
     * register-phone formatting.
     */
    private fun formatPhoneCodeForInvitorPhone(text: Editable?) {
        val afterTextChanged = text.toString()
        LogUtils.d(afterTextChanged)
        // Group the digits as "xxx xxxx xxxx"
        val builders: StringBuffer =
            StringBuffer(afterTextChanged.replace(" ", ""))
        if (builders.length >= 8) {
            builders.insert(3, " ")
            builders.insert(8, " ")
        } else if (builders.length >= 4) {
            builders.insert(3, " ")
        }
        // The field is set enabled on each edit.
        mEtInvitorphone.isEnabled = true

        if (builders.toString() != mEtInvitorphone.getText().toString()) {
            mEtInvitorphone.setText(builders.toString())
            mEtInvitorphone.setSelection(mEtInvitorphone.getText().toString().length)
        }
    }

    /**
     * One loading dialog is shared by all requests. It is created on first use and made
     * non-cancelable, so the back key does not close it while a request runs.
     */
    internal var commonLoadingDialog:CommonLoadingDialog? = null
    private fun showDialog() {
        if (commonLoadingDialog == null) {
            commonLoadingDialog = CommonLoadingDialog(this)
            commonLoadingDialog?.setCancelable(false)
        }
        // show is called only when the dialog is not already visible.
        if (!commonLoadingDialog!!.isShowing){
            commonLoadingDialog?.show()
        }
    }


    /**
     * Started by countTime after a successful code request; it is lateinit, so onDestroy checks
     * isInitialized before cancelling.
     */
    lateinit var countDownTimerWordCup: CountDownTimer
    private fun countTime() {
        // 61000 ms in 1000 ms steps: integer division floors, so 59400 ms left shows "59s" and the
        // label counts down toward onFinish, which re-enables the button with the resend text.
        countDownTimerWordCup = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTvGetVerifyCode.isEnabled = false
                mTvGetVerifyCode.text =
                    (millisUntilFinished / 1000).toInt().toString() + "s"
            }

            override fun onFinish() {
                mTvGetVerifyCode.isEnabled = true
                mTvGetVerifyCode.text = getString(R.string.intelliedu_str_resendcode)
            }
        }.start()

    }

    /**
     * Each timer may never have been started, so isInitialized guards the lateinit reads before
     * cancelling whichever ones exist.
     */
    override fun onDestroy() {
        if (::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        if (::countDownTimerFailWordCup.isInitialized) {
            countDownTimerFailWordCup.cancel()
        }
        super.onDestroy()
    }

    /**
     * Started from the verify dialog's onFailMax; like the code timer, it is lateinit and checked
     * in onDestroy.
     */
    lateinit var countDownTimerFailWordCup: CountDownTimer
    private fun countFailMaxTime() {
        // The same 61-second lockout as countTime, but labelled as a retry wait. Its onFinish also
        // clears the failure hint set by onFailMax and restores a fixed label instead of the
        // resend string.
        countDownTimerFailWordCup = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTvGetVerifyCode.isEnabled = false
                mTvGetVerifyCode.text =
                    (millisUntilFinished / 1000).toInt().toString() + "s后再试"
            }

            override fun onFinish() {
                mTvGetVerifyCode.isEnabled = true
                mTvGetVerifyCode.text = "获取验证码"
                mTxtErrorCodeHint.text = ""
            }
        }.start()

    }


    private var commonVerifyCodeDialog:CommonVerifyCodeDialog? = null
    /**
     * Replaced with a new instance on every getLocalVerifyCode call.
     */
    private var newcommonVerifyCodeDialog:NewCommonVerifyCodeDialog? = null

    /**
     * Registration succeeded: obj is cast to String for the toast, so any other type throws
     * ClassCastException. finish is posted 200 ms later, which keeps the phone field readable for
     * the analytics event below.
     */
    override fun onsucess(obj: Any) {
        dissMissDialog()
        Handler().postDelayed(Runnable {
            finish()
        },200)
        ToastHelper.toastMultiShortCenter(obj as String)


        //神策数据分析上报userid
        try {
            // Reports a REGISTER event with the unspaced phone as app_user_id and flushes at once
            // instead of waiting for the SDK's batch; only the put calls can throw the caught
            // JSONException.
            val properties = JSONObject()
            properties.put("app_user_id", TextUtilsHelper.getStrWithoutSpace(mEtPhone))
            properties.put("event_relation_id", 0)
            properties.put("func_usage", 0)
            SensorsDataAPI.sharedInstance()
                .track("REGISTER", properties)
            SensorsDataAPI.sharedInstance().flush()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Registration failed: the loading dialog is dismissed and the presenter's message is shown as
     * a toast; the form keeps its contents.
     */
    override fun onfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }

    /**
     * Starts the resend countdown; an empty message shows no toast.
     */
    override fun getVerifyCodeSuccess(obj: String) {
        dissMissDialog()
        countTime()
        if (!TextUtils.isEmpty(obj)) {
            ToastHelper.toastMultiShortCenter(obj)
        }
    }

    /**
     * Resets the button label to the resend text but leaves its enabled state as it is.
     */
    override fun getVerifyCodeFailed(code: Int, msg: String) {
        dissMissDialog()
        mTvGetVerifyCode.setText(getString(R.string.intelliedu_str_resendcode))
        // Code 10001 gets a two-button dialog instead of a toast: the right button closes this
        // screen and the left only dismisses the dialog. Any other code shows msg as a toast.
        if (code==10001){

            if (commonTipsDialog == null) {
                commonTipsDialog = CommonTipsDialog(this)
            }
            commonTipsDialog!!.showTips()?.setTitle("提示")
                ?.setTipsContent("该手机号已经在“智能教育”注册，获取验证码失败")?.setLeftButtonVisiable(
                    View.VISIBLE
                )
                ?.setRightButtonVisiable(View.VISIBLE)
                ?.setLeftButtonText("取消")?.setRightButtonText("去登录")
                ?.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onRightClick() {
                        commonTipsDialog!!.dismiss()
                        finish()
                    }

                    override fun onLeftClick() {
                        commonTipsDialog!!.dismiss()
                    }

                })
            return

        }
        ToastHelper.toastMultiShortCenter(msg)
    }


    /**
     * Does nothing when the loading dialog was never created or is already hidden.
     */
    private fun dissMissDialog() {
        if (commonLoadingDialog != null) {
            if (commonLoadingDialog?.isShowing!!) {
                commonLoadingDialog?.dismiss()
            }
        }
    }

}
