package com.solvoto.video.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.pay.PayIns
import com.solvoto.pay.PayResult
import com.solvoto.video.R
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.ui.PayFailDialog
import com.solvoto.video.vm.CasherModel

/**
 * 收银台: pays an order (extra "orderId") with Alipay. The order string comes from the server
 * (CasherModel.getAliPayParams) and goes to Alipay through PayIns; resultStatus "9000" opens the success
 * page, anything else the failure dialog. The order is payable for ORDER_SECONDS, counted down on screen.
 */
class CasherActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, VideoVMFactory()).get(CasherModel::class.java)
    }
    private var orderId: String = ""

    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != 1) return
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg.obj as? Map<String, String>)
            if (payResult.resultStatus == "9000") {
                startActivity(Intent(this@CasherActivity, PayResultSuccessActivity::class.java))
                finish()
            } else {
                PayFailDialog(this@CasherActivity).setOnClickListener(object : PayFailDialog.TipsClickListener {
                    override fun onLeftClick() {
                        finish()
                    }

                    override fun onRightClick() {
                    }
                }).showTips()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_casher

    override fun getTitleStr(): String = "收银台"

    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    override fun initData() {
        orderId = intent.getStringExtra("orderId") ?: ""
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_order_id).text = "订单号:$orderId"
        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            showLoading(false, false)
            viewModel.getAliPayParams(orderId)
        }
        viewModel.countDown(ORDER_SECONDS)
    }

    override fun initListener() {
        viewModel.R.observe(this, Observer {
            finishLoading()
            if (it.code != 200 || it.data == null) {
                toast(it.msg)
                return@Observer
            }
            PayIns.sendPayQuest(this, it.data.toString(), payHandler)
        })
        viewModel.R_COUNTDOWN.observe(this, Observer { seconds ->
            findViewById<TextView>(R.id.tv_countdown).text =
                String.format("支付剩余时间 %02d:%02d", seconds / 60, seconds % 60)
            if (seconds <= 0) {
                toast("订单已超时")
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.isCountDownTimerInit) {
            viewModel.countDownTimer.cancel()
        }
        payHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** How long an order stays payable. */
        const val ORDER_SECONDS = 15 * 60
    }
}
