/*
 * Lets the user confirm the phone number held in UserInfoManager with a verification code, then
 * opens ChangeNewPhoneActivity. The phone field respaces itself as digits are typed. The send
 * button asks the view model for a code only when the number passes the format check and equals
 * the stored phone. initListener stores the code from the R_code result in the shared code field
 * and starts a countdown. The next button then compares the typed code with that stored value.
 */
package com.solvoto.user.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel

class ChangePhoneActivity : BaseActivity() {

    private val viewModel: MyScoreViewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(MyScoreViewModel::class.java)
    }

    /**
     * Holds the code from the last successful R_code result. It is emptied on each new request, so
     * the next button blocks until a fresh code arrives.
     */
    private var code = ""

    private lateinit var et_phone: EditText
    private lateinit var et_code: EditText
    private lateinit var img_clear_phone: ImageView
    private lateinit var tv_getverifycode: Button
    private lateinit var txt_error_phone_hint: TextView //错误提示
    private lateinit var txt_error_code_hint: TextView //错误提示
    private lateinit var btn_next: Button
    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    override fun initView() {
        et_phone = findViewById(R.id.et_phone)
        et_code = findViewById(R.id.et_code)
        img_clear_phone = findViewById(R.id.img_clear_phone)
        tv_getverifycode = findViewById(R.id.tv_getverifycode)
        txt_error_phone_hint = findViewById(R.id.txt_error_phone_hint)
        txt_error_code_hint = findViewById(R.id.txt_error_code_hint)
        btn_next = findViewById(R.id.btn_next)

        //输入检测相关的
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun afterTextChanged(it: Editable?) {
                var content: String = it.toString()
                txt_error_phone_hint.text = ""//错误提示
                //插入空格
                val phoneStr = StringBuffer(content.replace(" ", ""))
                if (phoneStr.length >= 8) {
                    phoneStr.insert(3, " ")
                    phoneStr.insert(8, " ")
                } else if (phoneStr.length >= 4) {
                    phoneStr.insert(3, " ")
                }
                // This reads the field's current text, spaces included, so any non-empty input
                // enables next.
                btn_next.isEnabled = et_phone.text.toString().length > 0

                // setText fires afterTextChanged again. On that pass the string is already
                // formatted, so this check ends the loop. The cursor is then moved to the end.
                if (phoneStr.toString() != et_phone.text.toString()) {
                    et_phone.setText(phoneStr.toString())
                    et_phone.setSelection(et_phone.text.toString().length)
                }
            }

        })
        img_clear_phone.setOnClickListener {
            et_phone.text.clear()
        }
        tv_getverifycode.setOnClickListener {
            var mPhoneStr = TextUtilsHelper.getStrWithoutSpace(et_phone)
            // Only the stored user's own number may request a code. Any other valid number gets
            // the same error hint as a malformed one.
            if (TextUtilsHelper.checkPhone(mPhoneStr) && UserInfoManager.getIns().getUserInfo().phone.equals(TextUtilsHelper.getStrWithoutSpace(et_phone))) {
                txt_error_phone_hint.text = ""//错误提示
                //  清空数据
                code = ""
                // The loading indicator stays up until the R_code observer calls finishLoading.
                showLoading(false, true)
                viewModel.checkUserByPhone(2, mPhoneStr)
            } else {
                txt_error_phone_hint.text = "请输入正确的手机号"
            }
        }

        btn_next.setOnClickListener {
            var mPhoneStr = TextUtilsHelper.getStrWithoutSpace(et_phone)
            if (TextUtilsHelper.checkPhone(mPhoneStr) && UserInfoManager.getIns().getUserInfo().phone.equals(TextUtilsHelper.getStrWithoutSpace(et_phone))) {
                txt_error_phone_hint.text = ""//错误提示
                // An empty code means no successful response has arrived since the last request.
                if (TextUtils.isEmpty(code)) {
                    toast("请先获取验证码")
                    return@setOnClickListener
                }
                txt_error_code_hint.text = ""
                // The check is a plain string comparison against the value kept from the view
                // model response.
                if (TextUtils.isEmpty(et_code.text.toString()) || et_code.text.toString() != code) {
                    txt_error_code_hint.text = "请输入正确的验证码"
                    return@setOnClickListener
                }
                txt_error_code_hint.text = ""
                //  页面跳转
                startActivity(Intent(this, ChangeNewPhoneActivity::class.java))
            } else {
                txt_error_phone_hint.text = "请输入正确的手机号"
            }
        }

    }

    override fun initListener() {
        // Loading is dismissed in every branch. A code of -1 shows a network error, 200 stores
        // data (asserted non-null) and starts the countdown, and anything else toasts the server
        // message.
        viewModel.R_code.observe(this, Observer {
            finishLoading()
            when {
                it.code == -1 -> {
                    ToastHelper.toastMultiShortCenter("网络连接错误")
                }
                it.code == 200 -> {
                    code = it.data!!
                    countTime()
                }
                else -> toast(it.msg)
            }
        })
    }

    private fun countTime() {
        // Any running timer is cancelled first, so two timers never race over the button label.
        if (this::countDownTimerWordCup.isInitialized) countDownTimerWordCup.cancel()
        // The timer runs 61 s with 1 s ticks. Each tick disables the button and shows the
        // remaining seconds, floored, so 60999 ms reads "60s". onFinish re-enables the button with
        // a resend label.
        countDownTimerWordCup = object : CountDownTimer(61000L, 1000L) {
            override fun onFinish() {
                tv_getverifycode.isEnabled = true
                tv_getverifycode.text = "重新发送"
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_getverifycode.isEnabled = false
                val mSecond = (millisUntilFinished / 1000).toInt()
                tv_getverifycode.text = "" + mSecond + "s"
            }
        }
        countDownTimerWordCup.start()
    }

    override fun getTitleStr(): String {
        return "修改手机号"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    lateinit var countDownTimerWordCup: CountDownTimer

    /**
     * Cancelling here stops pending ticks from touching views after the activity is destroyed.
     */
    override fun onDestroy() {
        if (this::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        super.onDestroy()
    }
}
