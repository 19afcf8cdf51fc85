/*
 * Shows an account cancellation notice whose confirm button stays locked for a countdown, then
 * opens account verification when pressed. initView starts a CountDownTimer that disables the
 * button and relabels it each second until it finishes. initListener observes the view model's
 * cancellation result and either shows a toast or routes to a success screen. The timer is shared
 * with onDestroy, which cancels it.
 */
package com.solvoto.user.activity

import android.content.Intent
import android.os.CountDownTimer
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel

class UnsubscribeAccountActivity : BaseActivity() {
    private var btn_unsubscribe_account: Button? = null
    lateinit var countDownTimerWordCup: CountDownTimer

    override fun getLayoutId(): Int {

        return R.layout.activity_unsubscribe_account
    }

    override fun initView() {
        btn_unsubscribe_account = findViewById(R.id.btn_unsubscribe_account)


        // Keeps the button disabled and shows the remaining seconds until the countdown ends
        countDownTimerWordCup = object : CountDownTimer(11000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                btn_unsubscribe_account!!.isEnabled = false
                // Integer division truncates the remaining time, so 4,500 ms left is shown as 4.
                this@UnsubscribeAccountActivity.btn_unsubscribe_account!!.text = "我已阅读（" + (millisUntilFinished / 1000).toInt() + "s）"
            }

            override fun onFinish() {
                btn_unsubscribe_account!!.isEnabled = true
                this@UnsubscribeAccountActivity.btn_unsubscribe_account!!.text = "我已阅读"

            }
        }.start()
        // The click only opens VerifyAccountActivity and sends no cancellation request from this
        // screen.
        btn_unsubscribe_account!!.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    VerifyAccountActivity::class.java
                )
            )

        }

    }

    override fun getTitleStr(): String = "注销申请"
    override fun hasTitle(): Boolean = true
    override fun initListener() {
        // finishLoading runs before the branch so the loading state ends for every result. A code
        // of -1 means a network error, 200 means success, and any other code shows the server's
        // msg.
        viewModel.R_cancelAccount.observe(this, Observer {
            finishLoading()
            when {
                it.code == -1 -> {
                    ToastHelper.toastMultiShortCenter("网络连接错误")
                }
                it.code == 200 -> {
                    ARouter.getInstance()
                        .build("/main/OperationSuccessActivity")
                        .withString("title", "注销账户")
                        .withInt("type", 2)
                        .withString("successDetail", "注销成功")
                        .withString("Btn_title", "确定")
                        .navigation()
                    // finish removes this screen so Back does not return to the notice after a
                    // successful cancellation.
                    finish()
                }
                else -> {
                    toast(it.msg)
                }
            }
        })
    }

    /**
     * The view model is created lazily on its first access, which happens in initListener.
     */
    private val viewModel: MyScoreViewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(
            MyScoreViewModel::class.java
        )
    }

    override fun initData() {


    }

    override fun onDestroy() {
        // Cancelling stops further ticks from touching the button after destruction. This relies
        // on initView having assigned the lateinit timer, since otherwise accessing it throws.
        countDownTimerWordCup.cancel()
        super.onDestroy()
    }
}
