/*
 * Checks that the typed phone number matches the logged-in user's stored phone, requests a
 * verification code for it, and, once the entered code matches, confirms and submits an account
 * cancellation. Clicking the code button calls viewModel.checkUserByPhone. The R_code observer
 * then stores the returned value in code and starts a countdown that locks the button. The next
 * button compares the typed code with code, shows a confirmation dialog and calls cancelAccount2.
 * Its R_cancelAccount result opens the success screen by route and closes this activity, and
 * because code links the two flows, a code request must succeed first.
 */
package com.solvoto.user.activity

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
import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel

class VerifyAccountActivity : BaseActivity() {

    var et_phone: EditText? = null
    var et_code: EditText? = null
    private var img_clear_phone: ImageView? = null
    private var tv_getverifycode: Button? = null
    var txt_error_phone_hint: TextView? = null
    var txt_error_code_hint: TextView? = null
    private var btn_next: Button? = null
    /**
     * Assigned only by countTime, so it stays uninitialized until the first successful code
     * response; onDestroy checks this before cancelling.
     */
    lateinit var countDownTimerWordCup: CountDownTimer

    /**
     * Holds the data from the last successful R_code response; it is empty until then and again
     * while a new request is pending, and the next button treats empty as no code fetched.
     */
    var code :String =""
    /**
     * Created on first use with MyInfoViewModelFactory and shared by the click handlers that start
     * requests and the observers in initListener that receive their results.
     */
    internal val viewModel: MyScoreViewModel by lazy {
        ViewModelProvider(
            this,
            MyInfoViewModelFactory()
        ).get(MyScoreViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_account
    }

    override fun getTitleStr(): String {
        return "验证身份"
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
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                txt_error_phone_hint!!.text = ""
                // Reformat the number into 3-4-4 digit groups separated by spaces
                val stringBuffer = StringBuffer(s.toString().replace(" ", ""))
                // Inserts go left to right, so the second index already counts the first space: 11
                // digits 13812345678 become "138 12345678" and then "138 1234 5678", while 5
                // digits 13812 only become "138 12".
                if (stringBuffer.length >= 8) {
                    stringBuffer.insert(3, " ")
                    stringBuffer.insert(8, " ")
                } else if (stringBuffer.length >= 4) {
                    stringBuffer.insert(3, " ")
                }

                // Runs on each edit, including the re-entry caused by setText below, so the button
                // is enabled exactly when the field holds any character.
                btn_next!!.isEnabled = et_phone!!.text.toString().length>0
                // This comparison stops recursion: setText fires this watcher again, but the
                // reformatted text then equals the field, so no further setText happens.
                if (stringBuffer.toString() != et_phone!!.text.toString()) {
                    et_phone!!.setText(stringBuffer.toString())
                    // Moves the cursor to the end so typing continues after the inserted spaces.
                    et_phone!!.setSelection(et_phone!!.text.toString().length)

                }

            }
        })
        img_clear_phone!!.setOnClickListener {
            et_phone!!.text.clear()
        }

        tv_getverifycode!!.setOnClickListener{
            val phone = et_phone

            // Spaces are stripped before validating, and the number must also equal the stored
            // user phone; either failure shows the same error hint.
            if (TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(phone!!))) {
                if ((UserInfoManager.getIns().userInfo.phone).equals(TextUtilsHelper.getStrWithoutSpace(et_phone!!))) {
                    txt_error_phone_hint!!.text = ""
                    // Clearing code before the request means an earlier code is not accepted while
                    // the new one is pending or if it fails.
                    code=""
                    showLoading(false, true)
                    viewModel.checkUserByPhone(2,TextUtilsHelper.getStrWithoutSpace(et_phone!!))
                }else{
                    txt_error_phone_hint!!.setText("请输入正确的手机号")
                }
            }else{
                txt_error_phone_hint!!.setText("请输入正确的手机号")
            }
        }

        btn_next!!.setOnClickListener{
            val phone = et_phone

            if (TextUtilsHelper.checkPhone(TextUtilsHelper.getStrWithoutSpace(phone!!))) {
                if ((UserInfoManager.getIns().userInfo.phone).equals(TextUtilsHelper.getStrWithoutSpace(et_phone!!))) {
                    txt_error_phone_hint!!.text = ""
                    // Empty code means no R_code response with code 200 has arrived since the last
                    // request, so the user is told to fetch a code first.
                    if (TextUtils.isEmpty(code)){
                        toast("请先获取验证码")
                        return@setOnClickListener

                    }else{
                        txt_error_code_hint!!.setText("")
                        // The typed code is compared with the value returned in R_code; an empty
                        // field or any difference shows the code error and stops here.
                        if (TextUtils.isEmpty(et_code!!.text.toString()) || et_code!!.text.toString()!=code){
                            txt_error_code_hint!!.setText("请输入正确的验证码")
                            return@setOnClickListener
                        }else{
                            txt_error_code_hint!!.setText("")

                            val commonTipsDialog = CommonTipsDialog(this)
                            commonTipsDialog.showTips()
                                .setTitle("注销账号")
                                .setTipsContent("注销账户会清除所有的信息和数据，您是否确认注销？")
                                .setLeftButtonText("我再想想")
                                .setRightButtonText("立即注销")
                                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                    override fun onRightClick() {
                                        commonTipsDialog.dismiss()
                                        showLoading(false, false)
                                        // Sends the stored code and the space-stripped phone; the
                                        // result arrives through the R_cancelAccount observer,
                                        // which ends the loading state.
                                        viewModel.cancelAccount2(code ,TextUtilsHelper.getStrWithoutSpace(et_phone!!))
                                    }

                                    override fun onLeftClick() {
                                        commonTipsDialog.dismiss()
                                    }

                                })
                        }
                    }

                }else{
                    txt_error_phone_hint!!.setText("请输入正确的手机号")
                }
            }else{
                txt_error_phone_hint!!.setText("请输入正确的手机号")
            }
        }

    }

    override fun initData() {
    }

    override fun initListener() {
        // Code -1 is shown as a network error, 200 stores t.data (null data would throw at the !!)
        // and starts the countdown, and any other code shows t.msg; loading ends in every case.
        viewModel.R_code.observe(this, Observer<ResponseBean<String>> { t ->

            finishLoading()
            if (t.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            } else if (t.code == 200) {
                code = t.data!!
                countTime()
            }  else {
                toast(t.msg)
            }
        })

        viewModel.R_cancelAccount.observe(this, Observer<ResponseBean<Any>> { t ->
            finishLoading()

            if (t.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            } else if (t.code == 200) {
                // Passes the title, type 2, detail text and button label as extras to the routed
                // success screen, then finish removes this activity from the back stack.
                ARouter.getInstance().build("/main/OperationSuccessActivity").withString("title", "注销账户")
                    .withInt("type",2)
                    .withString("successDetail", "注销成功")
                    .withString("Btn_title","确定")
                     .navigation()
                finish()
            }  else {
                toast(t.msg)
            }
        })

    }

    private fun countTime() {
        // With 61000 ms the tick fired right after start shows 60s, since a value just under 61000
        // divided by 1000 truncates to 60; the button stays disabled through the ticks and is
        // re-enabled with the resend label on finish.
        countDownTimerWordCup = object : CountDownTimer(61000, 1000) {
            override fun onFinish() {
                tv_getverifycode!!.isEnabled=true
                tv_getverifycode!!.text = "重新发送"
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_getverifycode!!.isEnabled=false
                tv_getverifycode!!.text = (millisUntilFinished / 1000).toInt().toString() + "s"
            }
        }.start()
    }

    override fun onDestroy() {
        // This check is required because reading the lateinit before any code request succeeded
        // would throw UninitializedPropertyAccessException.
        if (this::countDownTimerWordCup.isInitialized) {
            countDownTimerWordCup.cancel()
        }
        super.onDestroy()
    }
}
