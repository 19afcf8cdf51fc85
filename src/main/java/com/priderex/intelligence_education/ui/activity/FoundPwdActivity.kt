/*
 * Password-recovery screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits it through the presenter. initView wires every listener. The code
 * button validates the phone, shows the loading dialog and calls getVerifyCodeV5 with this
 * activity as the callback, and a successful reply starts the resend countdown. The commit button
 * validates all fields in order, shows a dialog and calls foundPwdV5, and the success or failure
 * callbacks close that dialog. Both click handlers dereference basePresent, which initData sets,
 * and share the commonLoadingDialog field.
 */
package com.priderex.intelligence_education.ui.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 描述：找回密码的页面
 */
class FoundPwdActivity  : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IVerifyCodeCallBack {
    override fun getPageId(): String =
        "0.2"

    /**
     * Loading dialog shared by the code request and the submit, and closed by every result
     * callback through dissMissDialog.
     */
    internal var commonLoadingDialog : CommonLoadingDialog?  = null

    private var mTvGetVerifyCode: Button? = null
    private var mEtPhone: EditText? = null
    private var mEtVefifyCode: EditText? = null
    private var mEtConfirmPwd: EditText? = null
    private var mEtPassword: EditText? = null
    private var mPwdStatus: ImageView? = null
    private var mBtnCommit: Button? = null
    /**
     * True while the password is shown as plain text; it starts false, so the field is masked.
     * Only mEtPassword is toggled, and the confirm field always stays masked.
     */
    private var isOpen = false
    /**
     * Created only after a code request succeeds, which is why onDestroy checks isInitialized
     * before cancelling it.
     */
    lateinit  var countDownTimerWordCup : CountDownTimer
    private lateinit var mTxtErrorPhoneHint : TextView
    private lateinit  var mTxtErrorCodeHint : TextView
    private lateinit  var mTxtErrorPasswordHint1 : TextView
    private lateinit  var mTxtErrorPasswordHint2 : TextView


    override fun initView() {
        mTvGetVerifyCode = findViewById(R.id.tv_getverifycode)
        mEtPhone = findViewById(com.micknow.edu.R.id.et_phone)
        mEtVefifyCode = findViewById(R.id.et_vefifycode)
        mEtConfirmPwd = findViewById(R.id.et_confirmpwd)
        mEtPassword = findViewById(R.id.et_password)
        mPwdStatus = findViewById(R.id.img_pwdstatus)
        mBtnCommit = findViewById(com.micknow.edu.R.id.btn_commit)
        mTxtErrorPhoneHint = findViewById(R.id.txt_error_phone_hint)
        mTxtErrorCodeHint = findViewById(R.id.txt_error_code_hint)
        mTxtErrorPasswordHint1 = findViewById(R.id.txt_error_password_hint_1)
        mTxtErrorPasswordHint2 = findViewById(R.id.txt_error_password_hint_2)
        // Both password fields get the same emoji filter and 20-character cap, so the confirm
        // field can hold exactly what the password field accepts.
        mEtPassword!!.filters = arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        mEtConfirmPwd!!.filters = arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        mEtPhone!!.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                var s = editable.toString()
                LogUtils.d(s)
                mTxtErrorPhoneHint.setText("")
                // Reformat the phone number as "xxx xxxx xxxx"
                val str = StringBuffer(s.replace(" ", ""))
                // The second insert index is 8 because the first space shifted the digits. For
                // example, "13812345678" becomes "138 12345678" and then "138 1234 5678". Five
                // digits "13812" become "138 12", and three or fewer digits get no space.
                if (str.length >= 8) {
                    str.insert(3, " ")
                    str.insert(8, " ")
                } else if (str.length >= 4) {
                    str.insert(3, " ")
                }

                // The submit button is enabled only while the phone field holds at least one
                // character; its other fields are checked only on click.
                mBtnCommit!!.isEnabled =  mEtPhone!!.text.toString().length > 0
                // setText fires afterTextChanged again. This comparison ends that second pass,
                // because reformatting an already formatted string yields the same text. Moving
                // the selection afterwards puts the cursor at the end, even after an edit in the
                // middle.
                if (str.toString() != mEtPhone!!.text.toString()) {
                    mEtPhone!!.setText(str.toString())
                    mEtPhone!!.setSelection(mEtPhone!!.text.toString().length)
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })


        // Checks run in a fixed order: phone, code, password rule, letters and digits,
        // confirmation match. The first failure shows its hint and returns, and each passed check
        // clears its own hint. Every exit path records the click for analytics.
        mBtnCommit!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(mEtPhone!!))) {
                    mTxtErrorPhoneHint.text = getString(R.string.intelliedu_str_tips_phoneerror)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                mTxtErrorPhoneHint.text = ""

                if (!TextUtilsHelper.checkCode(mEtVefifyCode!!.text.toString())) {
                    mTxtErrorCodeHint.text = getString(R.string.intelliedu_str_tips_verifycodeerror)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                mTxtErrorCodeHint.text = ""
                if (!TextUtilsHelper.checkPwd(mEtPassword!!.text.toString())) {
                    mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                mTxtErrorPasswordHint1.text = ""
                // Both password checks write to the same hint view, so either failure shows the
                // same message.
                if (!TextUtilsHelper.isLetterDigit(mEtPassword!!.text.toString())) {
                    mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                mTxtErrorPasswordHint1.text = ""
                if (mEtPassword!!.text.toString() != mEtConfirmPwd!!.text.toString()) {
                    mTxtErrorPasswordHint2.text = getString(R.string.intelliedu_str_tips_pwdconfirmerror)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                mTxtErrorPasswordHint2.text = ""

                // A new dialog is built on each submit and replaces the field's reference, so
                // dissMissDialog only closes the latest one.
                commonLoadingDialog = CommonLoadingDialog(this@FoundPwdActivity)
                commonLoadingDialog!!.setCancelable(false)
                commonLoadingDialog!!.show()
                // Arguments are passed as code, new password, and the phone with spaces stripped.
                basePresent!!.foundPwdV5(mEtVefifyCode!!.text.toString(),
                        mEtPassword!!.text.toString(), TextUtilsHelper.getStrWithoutSpace(mEtPhone))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        })
        mTvGetVerifyCode!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(mEtPhone!!))) {
                    mTxtErrorPhoneHint.text = getString(R.string.intelliedu_str_tips_phoneerror)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                mTxtErrorPhoneHint.text = ""

                showDialog()
                // Passing this activity as the callback routes the reply to getVerifyCodeSuccess
                // or getVerifyCodeFailed, which close the dialog shown just above.
                basePresent!!.getVerifyCodeV5(TextUtilsHelper.getStrWithoutSpace(mEtPhone),2, this@FoundPwdActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        mPwdStatus!!.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View) {
                changePwdStatus()
            }

        })
    }

    private fun countTime() {
        // The button is disabled on every tick and shows whole seconds left. For example, 45300 ms
        // remaining shows "45s". onFinish re-enables it with the resend label.
        countDownTimerWordCup = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTvGetVerifyCode!!.isEnabled = false
                mTvGetVerifyCode!!.text =
                    (millisUntilFinished / 1000).toInt().toString() + "s"
            }

            override fun onFinish() {
                mTvGetVerifyCode!!.isEnabled = true
                mTvGetVerifyCode!!.text = getString(R.string.intelliedu_str_resendcode)
            }
        }.start()
    }

    private fun changePwdStatus() {
        // Reads isOpen before flipping it: while masked, it switches to the open-eye icon and
        // plain text, and the reverse when shown.
        mPwdStatus!!.setImageResource(if (isOpen) R.mipmap.icon_closeeye else R.mipmap.icon_openeye)
        mEtPassword!!.transformationMethod =
            if (isOpen) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        isOpen = !isOpen
        // Puts the cursor back at the end of the text after the transformation changes.
        mEtPassword!!.setSelection(mEtPassword!!.text.length)
    }

    override fun initData() {
        // Supplies the presenter that both click handlers call through basePresent.
        setBasePresent(PersonalPresent(this))
    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }

    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_foundpwd)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_foundpwd_new
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Closes the loading dialog before finishing, so the screen does not leave it showing.
     */
    override fun onsucess(obj: Any) {
        ToastHelper.toastMultiShortCenter("密码找回成功")
        dissMissDialog()
        finish()
    }

    override fun onfailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
        dissMissDialog()
    }

    override fun getVerifyCodeSuccess(msg: String) {
        ToastHelper.toastMultiShortCenter("发送验证码成功")
        dissMissDialog()
        countTime()
    }

    /**
     * No countdown starts here, so the button stays enabled and only its label changes to the
     * resend text.
     */
    override fun getVerifyCodeFailed(code: Int, msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
        dissMissDialog()
        mTvGetVerifyCode!!.text = getString(R.string.intelliedu_str_resendcode)
    }

    /**
     * Both guards let this run when no dialog was ever created or the dialog is already closed.
     */
    private fun dissMissDialog() {
        if (commonLoadingDialog != null) {
            if (commonLoadingDialog!!.isShowing) {
                commonLoadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Reuses an existing dialog and only shows it if it is hidden, so repeated code requests do
     * not stack dialogs.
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

    companion object {
        private const val TAG = "FoundPwdActivity"
    }

    override fun onAccountFrozen() {
        super.onAccountFrozen()
    }

    /**
     * Stops the countdown so its ticks no longer update the button after the activity is
     * destroyed. The timer field is unset if no code request ever succeeded, which is why the
     * isInitialized check is needed.
     */
    override fun onDestroy() {
        if (this::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        super.onDestroy()
    }
}
