/*
 * Lets a user who arrives with a phone number and a third-party login id set a password, confirm
 * it and then log in through the presenter. initView binds the views and reads the intent extras,
 * and initListener wires the agreement links, the two text watchers and the login button. doLogin
 * runs verifyPwdFormat and the agreement checkbox check, shows a loading dialog and calls
 * loginV5ByYun. The presenter answers through the ILoginV5CallBack overrides, which dismiss the
 * dialog and then either store the session and finish or show a toast. initData must assign
 * basePresent before the button is pressed, because doLogin dereferences it with !!.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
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
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.UserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

class BindingPwdActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(),PersonalContract.ILoginV5CallBack {

    /**
     * Created lazily by showDialog and reused afterwards; the success and failure callbacks
     * dismiss it only when it exists and is showing.
     */
    internal var commonLoadingDialog: CommonLoadingDialog? = null
    private var commonTipsDialog: CommonTipsDialog? = null

    private lateinit var  mEtConfirmPwd : EditText// 确认密码输入框
    private lateinit var mEtPassword : EditText // 密码输入框
    private lateinit var mBtnLogin: Button//登录按钮
    private lateinit var mCheckbox : CheckBox
    /**
     * True while the password field shows plain text; changePwdStatus applies the opposite state
     * and then flips this flag.
     */
    private  var isOpen = false
    /**
     * Calling toString on a null String? in Kotlin yields the text "null", so a missing extra
     * becomes "null" rather than an empty string; the same holds for phoneNumber.
     */
    private var thirdPrimarykey="" //三方登录id
    private var phoneNumber="" //手机号
    /**
     * Defaults to 0 when absent. LoginonSucess compares it with 111 to decide between setResult(2)
     * and doLoginIm, and onBackPressed compares it with SplashActivity.AUTHREQUESTCODE.
     */
    private var loginStatus=0// 登录状态

    private var mPwdStatus: ImageView? = null
    /**密码校验提示*/
    private lateinit var mTxtErrorPasswordHint1 : TextView //密码错误提示
    private lateinit var mTxtErrorPasswordHint2 : TextView //密码确认错误信息

    private lateinit var txt_user_service : TextView //用户协议
    private lateinit var txt_privacy_agree : TextView//隐私协议


    override fun getLayoutId(): Int  = R.layout.activity_binding_password

    override fun hasTitle(): Boolean  =  true

    override fun getTitleStr(): String = "设置密码"

    override fun getBackType(): Int = BaseActivity.BACKTYPE_BACK

    override fun getPageId(): String = "0.1"

    override fun initData() {
          basePresent = PersonalPresent(this)
    }

    override fun initView() {
        mEtConfirmPwd=findViewById(R.id.et_confirmpwd)
        mEtPassword=findViewById(R.id.et_password)
        mBtnLogin = findViewById(R.id.btn_login) //登录按钮
        mCheckbox = findViewById(R.id.checkbox) //隐私协议复选
        mPwdStatus = findViewById(R.id.img_pwdstatus)
        mTxtErrorPasswordHint1=findViewById(R.id.txt_error_password_hint_1)
        mTxtErrorPasswordHint2=findViewById(R.id.txt_error_password_hint_2)
        // Both fields get the same filters: EmojiExcludeFilter runs first, and LengthFilter keeps
        // at most 20 characters, so pasted text longer than that is cut to its first 20.
        mEtPassword.filters= arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        mEtConfirmPwd.filters= arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        txt_user_service=findViewById(R.id.txt_user_service)
        txt_privacy_agree=findViewById(R.id.txt_privacy_agree)
    thirdPrimarykey=(intent.getStringExtra("thirdPrimarykey") as String?).toString()
        phoneNumber=(intent.getStringExtra("phoneNumber") as String?).toString()
        loginStatus=intent.getIntExtra("loginStatus",0)


        mPwdStatus!!.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View?) {
            changePwdStatus()
            }
        })

    }
    /**
     * Worked case: with isOpen false the icon becomes icon_openeye,
     * HideReturnsTransformationMethod shows the text, and isOpen becomes true; the next tap
     * restores the closed eye and the masking. setSelection then puts the cursor back at the end
     * of the text after the transformation change.
     */
    private fun changePwdStatus() {
        mPwdStatus!!.setImageResource(if (isOpen)R.mipmap.icon_closeeye else R.mipmap.icon_openeye)
        mEtPassword.transformationMethod = if(isOpen) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        isOpen = !isOpen
        mEtPassword.setSelection(mEtPassword.text.length)
    }

    /**
     * Both agreement links open X5WebViewActivity with the same extras and differ only in the URL,
     * title and pageId.
     */
    override fun initListener() {
        txt_user_service.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(this@BindingPwdActivity,
                    X5WebViewActivity::class.java)
                intent.putExtra("weburl",IntelligenceEduUrlConstant.BASE_SERVER_URL_H5)
                intent.putExtra("title","服务协议")
                intent.putExtra("hasTitle",true)
                intent.putExtra("changeAPI",true)
                intent.putExtra("hasGetIt",true)
                intent.putExtra("pageId","4.0.2")
                startActivity(intent)
            }

        })
        txt_privacy_agree.setOnClickListener(object :OnDelayClickListener(){
            override fun onMultiClick(v: View?) {
                val intent = Intent(this@BindingPwdActivity,
                    X5WebViewActivity::class.java)
                intent.putExtra("weburl",IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5)
                intent.putExtra("title","隐私政策")
                intent.putExtra("hasTitle",true)
                intent.putExtra("changeAPI",true)
                intent.putExtra("hasGetIt",true)
                intent.putExtra("pageId","4.0.1")
                startActivity(intent)
            }

        })
        // Any edit to the password clears the format hint, and the login button is enabled only
        // while the field is non-empty, so an empty password never reaches doLogin.
        mEtPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
               mTxtErrorPasswordHint1.setText("")
                mBtnLogin.isEnabled = s!!.toString().length>0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // This watcher only clears the mismatch hint; the button state depends on the password
        // field alone.
        mEtConfirmPwd.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                mTxtErrorPasswordHint2.setText("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mBtnLogin.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
               doLogin()
            }
        })
    }

    private fun goRegistProtocalPage() {
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("weburl",IntelligenceEduUrlConstant.BASE_REGISTER_URL_H5)
        intent.putExtra("title","智能教育注册协议")
        intent.putExtra("changeAPI",true)
        intent.putExtra("hasTitle",true)
        startActivity(intent)
    }
    /**
     * The password checks run before the checkbox check, so a bad password shows its inline hint
     * without the agreement toast. The first argument to loginV5ByYun is passed as an empty
     * string, and the dialog is shown before the call so that it is already visible when a
     * callback dismisses it.
     */
    private fun doLogin() {
        if (!verifyPwdFormat()){ //校验密码
            return
        }
        if (!mCheckbox.isChecked){
            ToastHelper.toastMultiShortCenter("请勾选“我已阅读并同意《服务协议与隐私政策》“")
            return
        }
        showDialog()
        basePresent!!.loginV5ByYun("",mEtPassword.text.toString(),phoneNumber,thirdPrimarykey,this)
    }


    /**
     * Runs three checks in order and stops at the first failure. The two TextUtilsHelper checks
     * write to the first hint, and a mismatch with the confirm field writes to the second.
     * Example: a password that passes both helpers but is confirmed with one different character
     * sets the second hint and returns false. A check that passes clears its own hint, so stale
     * messages disappear.
     */
    private fun verifyPwdFormat() : Boolean {
        if (!TextUtilsHelper.checkPwd(mEtPassword.text.toString())){
            mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
            return false
        }
        mTxtErrorPasswordHint1.text = ""
        if (!TextUtilsHelper.isLetterDigit(mEtPassword.text.toString())){
            mTxtErrorPasswordHint1.text = getString(R.string.intelliedu_str_tips_pwderror)
            return false
        }
        mTxtErrorPasswordHint1.text = ""


        if(mEtPassword.text.toString()!=mEtConfirmPwd.text.toString()){
            mTxtErrorPasswordHint2.text = getString(R.string.intelliedu_str_tips_pwdconfirmerror)
            return false
        }
        mTxtErrorPasswordHint2.text = ""
        return true
    }

    /**
     * The dialog cannot be cancelled by the user, and the isShowing check stops a repeated call
     * from showing it a second time.
     */
    private fun showDialog(){
        if (commonLoadingDialog==null)
        {
            commonLoadingDialog=CommonLoadingDialog(this)
            commonLoadingDialog!!.setCancelable(false)
        }
        if (!commonLoadingDialog!!.isShowing){
            commonLoadingDialog!!.show()
        }
    }

    /**
     * The cast throws ClassCastException if the presenter delivers anything other than a UserBean.
     * In order, this stores the phone number under "loginImPhoneKey", saves the token and the user
     * as JSON, and identifies the user to SensorsData by userId. It then dismisses the dialog,
     * finishes and clears the static maintenance activity, picks the result by loginStatus, and
     * always finishes this screen.
     */
    override fun LoginonSucess(token: Any) {
        val userBean = token as UserBean
        SpUtil.getIns().putContent("loginImPhoneKey", phoneNumber)
        UserInfoManager.getIns().putToken(userBean.token)
        UserInfoManager.getIns().putUserInfo(Gson().toJson(userBean))
        SensorsDataAPI.sharedInstance().login(userBean.userId.toString())
        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_login_success))
        if(commonLoadingDialog!=null){
            if (commonLoadingDialog!!.isShowing){
                commonLoadingDialog!!.dismiss()
            }
        }
        if (BaseActivity.mSystemMaintenanceActivity != null) {
            BaseActivity.mSystemMaintenanceActivity!!.finish()
            BaseActivity.mSystemMaintenanceActivity = null
        }
        if (loginStatus== 111){
            setResult(2)
        }else{
            doLoginIm()
        }
        finish()

    }
    override fun onBackPressed() {
        // When started with AUTHREQUESTCODE, back sets result 2 and finishes the page instead of
        // calling super.
        if (loginStatus==SplashActivity.AUTHREQUESTCODE){
            setResult(2)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    private fun doLoginIm() {
    }

    override fun LoginonAccountFrozen() {
    }

    override fun LoginonFailedByNum() {
    }

    override fun Loginonfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }
    /**
     * The finish is posted 200 ms later on a Handler bound to the calling thread's looper, so the
     * toast and the REGISTER tracking below run first. The cast throws if obj is not a String. The
     * event records phoneNumber with zeroed relation and usage fields, and flush pushes it out
     * immediately.
     */
    override fun onsucess(obj: Any) {
        dissMissDialog()
        //等0.2秒
        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 200)

        ToastHelper.toastMultiShortCenter(obj as String)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("app_user_id",phoneNumber)
            jsonObject.put("event_relation_id", 0)
            jsonObject.put("func_usage", 0)
            SensorsDataAPI.sharedInstance().track("REGISTER", jsonObject)
            SensorsDataAPI.sharedInstance().flush()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }

    /**
     * Safe to call when the dialog was never created or is already hidden; in both cases it does
     * nothing.
     */
    private fun dissMissDialog(){
        if(commonLoadingDialog!=null){
            if (commonLoadingDialog!!.isShowing()){
                commonLoadingDialog!!.dismiss()
            }

        }
    }
    companion object{
        private const val TAG : String="RegisterActivity"
    }
}
