/*
 * Shows the account balance, lets the user bind or unbind a payment account, and submits a
 * withdrawal of the amount typed in. On start, the activity sets a presenter, asks it for the
 * binding state and the balance, and stores the binding result in bindingZFBStatus. That flag
 * decides what the bind label does, how the withdraw button looks and whether a withdrawal may be
 * sent. Binding is a two-step flow: PayIns.getCode posts an auth code to mHandler, which passes it
 * to BindingZFB. Withdrawal results come back through this activity's own onSucess and onFailed
 * callbacks.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.bean.AlipayBindingBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.PointLengthFilter
import com.priderex.intelligence_education.utils.SoftKeyBoardListener
import com.priderex.intelligence_education.utils.ToastHelper
import com.solvoto.pay.PayIns

import java.net.HttpURLConnection
import java.net.URL

class BalanceActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.ILoginV5CallBack, PersonalContract.ICallBack {

    private lateinit var mBtnWithDraw: Button
    private lateinit var mImgClose: ImageView
    private lateinit var mTxtUserMoney: TextView
    private lateinit var mLlBalanceDetail: LinearLayout
    private lateinit var mEdUsableMoney: EditText
    private lateinit var mImgWait: ImageView
    private lateinit var mTxtBandingZFB: TextView
    var animation: Animation? = null
    /**
     * url, con and state are written only by isNetOnline; state stays -1 until a response code has
     * been read.
     */
    private var url: URL? = null
    private var con: HttpURLConnection? = null
    /**
     * Set when a withdrawal is sent and cleared by stopAnimation or onFailed, so repeated taps
     * while a request is pending are ignored.
     */
    private var withDrawing = false
    private var state = -1

    //支付宝绑定状态
    internal var bindingZFBStatus = false

    /**
     * Receives messages posted by PayIns.getCode: what == 1 carries the auth code to bind with,
     * and any other message's obj is shown as a toast.
     */
    internal val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.e("wasonlog-->>", "handleMessage: " + msg)
            when (msg.what) {
                //绑定支付宝
                1 -> {
                    showLoading(false, false)
                    BindingZFB(msg.obj.toString())
                }
                else -> {
                    toast(msg.obj.toString())
                }
            }
        }
    }

    override fun onAccountFrozen() {
        super<PersonalContract.ILoginV5CallBack>.onAccountFrozen()
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    /**
     * Left empty, so the system back press does nothing on this screen.
     */
    override fun onBackPressed() {}

    override fun initData() {
        // initView and the click handlers call basePresent!!, so they rely on this presenter
        // having been set.
        setBasePresent(PersonalPresent(this))
    }

    override fun initView() {
        mTxtUserMoney = findViewById(R.id.txt_account_balance)
        mEdUsableMoney = findViewById(R.id.ed_withdraw_money)
        mImgClose = findViewById(R.id.img_clear_ed)
        mTxtBandingZFB = findViewById(R.id.txt_binding_zfb)
        mLlBalanceDetail = findViewById(R.id.ll_balance_detail)
        mBtnWithDraw = findViewById(R.id.btn_withdraw)
        mImgWait = findViewById(R.id.img_waiting)

        animation = AnimationUtils.loadAnimation(this, R.anim.img_ratate)
        mImgWait.setAnimation(animation)

        mImgClose.setOnClickListener {
            mEdUsableMoney.getText().clear()
        }

        // Every edit passes through both filters in the order given.
        mEdUsableMoney.setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(), PointLengthFilter(2)))
        //輸入框改變
        mEdUsableMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Resets the text color that onFailed turns red for codes 10029 and 10031, so the
                // warning color clears as soon as the user edits.
                mEdUsableMoney.setTextColor(resources.getColor(R.color.common_color_333333))
            }

            override fun afterTextChanged(s: Editable?) {
                //改变下一步按钮
                setButtonStype()
            }
        })

        mLlBalanceDetail.setOnClickListener {
            val intent = Intent(this@BalanceActivity, BalanceDetailActivity::class.java)
            startActivity(intent)
        }
        // Checks run in order: empty input, then binding state, then the in-flight flag, then
        // connectivity; only when all pass is the request sent to the presenter.
        mBtnWithDraw.setOnClickListener {
            if (mEdUsableMoney.text.toString().isEmpty()) {
                toast("请输入提现金额")
            } else if (!bindingZFBStatus) {
                toast("暂未绑定支付账户，请先绑定")
            } else {
                if (withDrawing) {
                    return@setOnClickListener
                } else {
                    withDrawing = true
                    startImgAnimation()
                }

                if (isNetSystemUsable(this@BalanceActivity)) {
                    // The result comes back through this activity's onSucess or onFailed, which
                    // stop the spinner and reset withDrawing.
                    basePresent!!.wealthWithdrawal(mEdUsableMoney.getText().toString(), this@BalanceActivity)
                } else {
                    toast("网络不可用，请稍后重试")
                    // stopAnimation also clears withDrawing, so the user can tap again once the
                    // network returns.
                    stopAnimation()
                }
            }
        }

        //查询是否绑定了支付宝
        basePresent!!.queryUserAlipayBing(false, object : IBaseViewT<AlipayBindingBean> {
            override fun onfailed(msg: String) {
                LogUtils.e("获取用户是否绑定支付宝失败")
            }

            // The label shows the action the next tap performs: unbind when an account is bound,
            // add when none is.
            override fun onsucess(obj: AlipayBindingBean) {
                if (obj.bindAlipay) {
                    mTxtBandingZFB.text = "解绑"
                    bindingZFBStatus = true
                } else {
                    mTxtBandingZFB.text = "添加"
                    bindingZFBStatus = false
                }
            }

        })

        //获取账户余额正在加载
        basePresent!!.queryWealth(object : IBaseViewT<AlipayBindingBean> {
            override fun onfailed(msg: String) {
                toast(msg)
            }

            override fun onsucess(obj: AlipayBindingBean) {
                mTxtUserMoney!!.text = obj.userMoney
                val ss = SpannableString("可提现金额" + obj.usableMoney + "元")
                // The span covers the whole hint and sets its size to 13 in dip units, because the
                // second argument is true.
                ss.setSpan(AbsoluteSizeSpan(13, true), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mEdUsableMoney!!.hint = ss
            }


        })

        SoftKeyBoardListener.setListener(this@BalanceActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {}

            // An input that parses as a whole number gets ".00" appended when the keyboard closes,
            // so "12" becomes "12.00". Input that does not parse, such as "12.5" or an empty
            // field, throws, and the exception is only logged, leaving the text unchanged.
            override fun keyBoardHide(height: Int) {
                LogUtils.e("软键盘消失")
                try {
                    val intMoney = Integer.parseInt(mEdUsableMoney!!.text.toString())
                    LogUtils.e("最后的数字$intMoney")
                    mEdUsableMoney!!.setText(mEdUsableMoney!!.text.toString() + ".00")
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start.
                    mEdUsableMoney!!.setSelection(mEdUsableMoney!!.text.toString().length)
                } catch (e: Exception) {
                    LogUtils.e("奔溃" + e.toString())
                }

            }
        })
    }

    override fun initListener() {
        /**
         * 绑定支付宝和解绑支付宝
         */
        mTxtBandingZFB.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View) {
                // With no account bound, a tap requests an auth code, and the result arrives in
                // mHandler. With one bound, a tap asks for confirmation before unbinding.
                if (!bindingZFBStatus) {
                    //绑定
                    PayIns.getCode(this@BalanceActivity, "YOUR_ALIPAY_APP_ID", mHandler)

                } else {
                    //解绑
                    val dialog = CommonTipsDialog(this@BalanceActivity)
                    dialog.showTips()
                    dialog.setTitle("解绑提示")
                    dialog.setLeftButtonText("取消")
                    dialog.setLeftButtonTextColor(resources.getColor(R.color.common_color_999999))
                    dialog.setRightButtonText("确定")
                    dialog.setRightButtonTextColor(resources.getColor(R.color.common_color_333333))
                    dialog.setTipsContent("确认解绑该支付宝号?")
                    dialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {

                        override fun onRightClick() {
                            dialog.dismiss()
                            unBindingZFB()
                        }

                        override fun onLeftClick() {
                            dialog.dismiss()
                        }
                    })
                }
            }

        })
    }


    /**
     * 绑定支付宝账户
     * @param authCode（授权码）
     */
    fun BindingZFB(authCode: String) {

        // Uses an inline ICallBack whose onSucess and onFailed handle the result; its lower-case
        // onsucess and onfailed are left empty.
        basePresent!!.bindingZFB(authCode, object : PersonalContract.ICallBack {
            override fun onSucess(obj: Any) {
                // Ends the loading indicator that mHandler shows before calling this method.
                finishLoading()
                toast("绑定成功")
                mTxtBandingZFB!!.text = "解绑"
                bindingZFBStatus = true
                // Refreshes the button look, since it depends on bindingZFBStatus.
                setButtonStype()
            }

            override fun onFailed(code: Int, msg: String) {
                finishLoading()
                toast(msg)
                if (code == 10034) {
                    // 支付宝账号已绑定
                    bindingZFBStatus = true
                    mTxtBandingZFB!!.text = "解绑"
                } else {
                    // Any other failure code treats the account as unbound, but the label is left
                    // as it was.
                    bindingZFBStatus = false
                }
            }

            override fun onfailed(msg: String) {
            }

            override fun onsucess(obj: Any) {
            }
        })
    }

    /**
     * 解绑支付宝
     */
    fun unBindingZFB() {
        basePresent!!.unBindingZFB(object : IBaseViewT<Any> {
            override fun onfailed(msg: String) {
                toast(msg)
            }

            override fun onsucess(obj: Any) {
                toast("解绑成功")
                mTxtBandingZFB!!.text = "添加"
                bindingZFBStatus = false
                // Greys the withdraw button now that no account is bound.
                setButtonStype()
            }

        })
    }

    override fun getTitleStr(): String {
        return "账户余额"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_layout
    }

    override fun Loginonfailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
    }

    override fun LoginonAccountFrozen() {

    }

    override fun LoginonFailedByNum() {

    }

    override fun LoginonSucess(obj: Any) {

    }

    /**
     * Withdrawal succeeded: the activity finishes itself and opens the success page, so back from
     * there does not return here.
     */
    override fun onSucess(obj: Any) {
        stopAnimation()
        //跳转到提现成功页面
        finish()
        startActivity(Intent(this@BalanceActivity, WithdrawSuccessActivity::class.java))
    }

    /**
     * Codes 10029 and 10031 also color the input red. The codes 10030, 10032 and 1 show the server
     * message, 404 shows a fixed service-error text, and any other code opens the failure page
     * with the message under the "fail_Reason" extra.
     */
    override fun onFailed(code: Int, msg: String) {
        stopAnimation()
        withDrawing = false
        when (code) {
            10029, 10031 -> {
                mEdUsableMoney.setTextColor(resources.getColor(R.color.balance_red_1))
                toast(msg)
            }
            10030, 10032 -> {
                toast(msg)
            }
            404 ->{
                toast("服务异常，请稍后重试")
            }
            1 ->{
                toast(msg)
            }
            else -> {
                //跳转提现失败页面
                startActivity(Intent(this@BalanceActivity, WithdrawFailActivity::class.java).putExtra("fail_Reason", msg))
            }
        }

    }

    override fun onsucess(obj: Any) {
    }

    /**
     * Toasts centered through ToastHelper, unlike the plain toast used elsewhere.
     */
    override fun onfailed(msg: String) {
        dissMissDialog()
        ToastHelper.toastMultiShortCenter(msg)
    }

    private fun dissMissDialog() {}

    /**
     * Clears the button text so that only the rotating wait image shows while a request is
     * pending.
     */
    fun startImgAnimation() {
        mBtnWithDraw.setText("")
        mImgWait.setVisibility(View.VISIBLE)
        mImgWait.startAnimation(animation)
    }

    /**
     * Restores the button label and hides the spinner, and also resets withDrawing, so every
     * caller re-enables submission.
     */
    fun stopAnimation() {
        mBtnWithDraw.setText("提  现")
        mImgWait.clearAnimation()
        mImgWait.setVisibility(View.GONE)
        withDrawing = false
    }

    /**
     * Changes only the look, not the enabled state, so the click handler still performs its own
     * checks. The button is highlighted only when an account is bound and the input is non-empty;
     * otherwise it is grey.
     */
    fun setButtonStype() {
        if (bindingZFBStatus) {
            if (mEdUsableMoney.getText().toString().length > 0) {
                mBtnWithDraw.setBackground(resources.getDrawable(R.mipmap.ic_common_btn))
                mBtnWithDraw.setTextColor(resources.getColor(R.color.white))
            } else {
                mBtnWithDraw.setBackground(resources.getDrawable(R.mipmap.icon_common_btn_enable_gray))
                mBtnWithDraw.setTextColor(resources.getColor(R.color.common_color_999999))
            }

        } else {
            mBtnWithDraw.setBackground(resources.getDrawable(R.mipmap.icon_common_btn_enable_gray))
            mBtnWithDraw.setTextColor(resources.getColor(R.color.common_color_999999))
        }

    }

    override fun getPageId(): String {
        return "0.1";
    }


    //网络判断(注意联网权限)
    //有响应即结束，异常时最多再试一次
    fun isNetOnline(): Boolean {
        var status = true
        var i = 0
        while (i < 2) {
            try {
                url = URL("https://www.baidu.com")
                con = url!!.openConnection() as HttpURLConnection
                state = con!!.responseCode
                Log.e("FragmentNet", "isNetOnline counts: $i=state: $state")
                if (state == HttpURLConnection.HTTP_OK) {
                    status = true
                }
            } catch (e: Exception) {
                i++
                Log.e("FragmentNet", "isNetOnline URL不可用，连接第 $i 次")
                status = false
                continue
            }
            break
        }
        return status
    }

    //网络判断(注意联网权限)
    fun isNetSystemUsable(context: Context): Boolean {
        // Stays false when the capabilities lookup returns null, for example when there is no
        // active network.
        var isNetUsable = false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below Android M the connected state of the active network is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities != null) {
                // Requires the system to have validated the network, not just to be connected to
                // it.
                isNetUsable = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        } else {
            @Suppress("DEPRECATION")
            isNetUsable = manager.activeNetworkInfo?.isConnected == true
        }

        return isNetUsable
    }

    companion object {

        private const val TAG = "BalanceActivity"
    }

}
