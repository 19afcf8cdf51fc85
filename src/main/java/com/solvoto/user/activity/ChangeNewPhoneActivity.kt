/*
 * Runs the screen where the user enters a new phone number, requests a verification code for it
 * and submits the change. initView sets up live formatting of the number and two click handlers
 * that validate input and send view-model requests. initListener observes the two result streams:
 * a successful code request sets codeSent and starts a resend countdown, and a successful update
 * opens a success screen, stores the new number in the shared user info and closes. The next
 * button refuses to submit until a code request has succeeded, and onDestroy stops the countdown
 * if one was started.
 */
package com.solvoto.user.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.ui.CommonTipsDialog
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel

class ChangeNewPhoneActivity : BaseActivity() {

    /**
     * Created on first access; the click handlers and the observers in initListener use this same
     * instance, so results of requests arrive on the LiveData observed there.
     */
    private val viewModel: MyScoreViewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(MyScoreViewModel::class.java)
    }
    /**
     * Only assigned in countTime, which runs only after a successful code request, so onDestroy
     * must check isInitialized first.
     */
    lateinit var countDownTimerWordCup: CountDownTimer
    /**
     * True only after R_code reports 200; cleared whenever a new code request starts.
     */
    private var codeSent = false
    private var et_phone: EditText? = null
    private var et_code: EditText? = null
    private var img_clear_phone: ImageView? = null
    private var tv_getverifycode: Button? = null
    private var btn_next: Button? = null
    private var txt_error_phone_hint: TextView?=null
    private var txt_error_code_hint: TextView?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_new_phone

    }

    override fun getTitleStr(): String {
        return "新手机号"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initView() {
        et_phone = findViewById(R.id.et_phone)
        et_code = findViewById(R.id.et_code)
        img_clear_phone = findViewById(R.id.img_clear_phone)
        tv_getverifycode = findViewById(R.id.tv_getverifycode)
        txt_error_phone_hint = findViewById(R.id.txt_error_phone_hint)
        txt_error_code_hint = findViewById(R.id.txt_error_code_hint)
        btn_next = findViewById(R.id.btn_next)
        et_phone!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val phone = editable.toString()
                txt_error_phone_hint!!.text = ""
                // Reformat the number as "xxx xxxx xxxx"
                var stringBuffer = StringBuffer(phone.replace(" ", ""))
                // Spaces are stripped first, then re-inserted: "13812345678" becomes "138
                // 12345678" after the first insert and "138 1234 5678" after the second (index 8
                // counts the first space); "13812" becomes "138 12"; three or fewer digits stay
                // unchanged.
                if (stringBuffer.length >= 8) {
                    stringBuffer = stringBuffer.insert(3, " ")
                    stringBuffer = stringBuffer.insert(8, " ")
                } else if (stringBuffer.length >= 4) {
                    stringBuffer = stringBuffer.insert(3, " ")
                }
                // Reads the field's current text, not the reformatted buffer, so any non-empty
                // input enables the button.
                btn_next!!.isEnabled = et_phone!!.text.toString().isNotEmpty()
                // setText fires afterTextChanged again; reformatting already-formatted text yields
                // the same string, so this check ends the recursion, and the cursor is then moved
                // to the end.
                if (stringBuffer.toString() != et_phone!!.text.toString()) {
                    et_phone!!.setText(stringBuffer.toString())
                    et_phone!!.setSelection(et_phone!!.text.toString().length)
                }
            }
        })
        img_clear_phone!!.setOnClickListener {
            et_phone!!.text.clear()
        }
        tv_getverifycode!!.setOnClickListener {
            // Validation runs on the number without the display spaces.
            val noSpacePhone = TextUtilsHelper.getStrWithoutSpace(et_phone!!)
            if (!TextUtilsHelper.checkPhone(noSpacePhone)) {
                txt_error_phone_hint!!.text = "请输入正确的手机号"
                return@setOnClickListener
            }
            txt_error_phone_hint!!.text = ""
            // Cleared before the request so an earlier success cannot let the user submit while
            // this new request is still pending or if it fails.
            codeSent = false
            showLoading(false,true)
            viewModel.checkUserByPhone(2, TextUtilsHelper.getStrWithoutSpace(et_phone!!))
        }
        btn_next!!.setOnClickListener {
            val noSpacePhone = TextUtilsHelper.getStrWithoutSpace(et_phone!!)
            if (!TextUtilsHelper.checkPhone(noSpacePhone)) {
                txt_error_phone_hint!!.text = "请输入正确的手机号"
                return@setOnClickListener
            }
            txt_error_phone_hint!!.text = ""

            if (!codeSent) {
                toast("请先获取验证码")
                return@setOnClickListener
            }
            txt_error_code_hint!!.text = ""
            if (TextUtils.isEmpty(et_code!!.text.toString())) {
                txt_error_code_hint!!.text = "请输入正确的验证码"
                return@setOnClickListener
            }
            txt_error_code_hint!!.text = ""
            showLoading(false,false)
            // Sends the entered code, the current stored phone and the new number without spaces;
            // the outcome is delivered through R_update_phone.
            viewModel.updatePhone(et_code!!.text.toString(),UserInfoManager.getIns().userInfo.phone,TextUtilsHelper.getStrWithoutSpace(et_phone!!))

        }
    }

    override fun initData() {

    }

    override fun initListener() {


        viewModel.R_code.observe(this, Observer {
            finishLoading()
            // A code of -1 is treated as a network failure, 200 as success, and any other code
            // shows the returned message.
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            }
            if (it.code == 200) {
                codeSent = true
                countTime()
            } else {
                toast(it.msg)
            }

        })
        viewModel.R_update_phone.observe(this, Observer {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            }
            if (it.code == 200) {
                ARouter.getInstance().build("/main/OperationSuccessActivity")
                    .withString("title", "修改手机号")
                    .withInt("type", 1)
                    .withString("successDetail", "手机号修改成功！您可以用新手机号登陆")
                    .withString("Btn_title", "我明白了")
                    .navigation()
                // The shared user info is updated only after the server confirms the change,
                // before this screen closes.
                UserInfoManager.getIns().userInfo.phone=TextUtilsHelper.getStrWithoutSpace(et_phone!!)
                finish()
            } else {
                // Failure is shown in a dialog with only the right button visible; either button
                // just dismisses it.
                val  dialog = CommonTipsDialog(this)
                dialog.showTips()
                    .setTitle("无法修改手机号")
                    .setTipsContent(it.msg)
                    .setLeftButtonVisiable(View.GONE)
                    .setRightButtonText("我明白了")
                    .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            dialog.dismiss()
                        }
                        override fun onLeftClick() {
                            dialog.dismiss()
                        }
                    });
            }
        })

    }

    private fun countTime() {
        // 61000 ms with 1000 ms ticks: the first tick shows roughly "60s" and counts down, the
        // button stays disabled while ticking, and onFinish re-enables it with resend text.
        countDownTimerWordCup = object : CountDownTimer(61000, 1000) {
            override fun onFinish() {
                tv_getverifycode!!.isEnabled = true
                tv_getverifycode!!.text = "重新发送"
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_getverifycode!!.isEnabled = false
                tv_getverifycode!!.text = "${(millisUntilFinished / 1000).toInt()}s"
            }
        }
        countDownTimerWordCup.start()
    }

    override fun onDestroy() {
        // Guard is needed because the timer exists only if a code request succeeded; cancelling
        // stops ticks touching views after destruction.
        if (this::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        super.onDestroy()
    }
}
