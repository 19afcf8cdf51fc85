/*
 * Runs the daily sign-in screen. It asks the view model for the user's sign-in record, the
 * seven-day reward table and the aic total, and shows each LiveData result as ticker digits, day
 * icons and reward labels. The sign-in button sends a request only after two things have arrived:
 * the record, which replaces the -1 in days, and the reward table. A successful sign-in moves days
 * on, looks up that day's reward, logs a CLOCK_IN analytics event and opens a success dialog. The
 * counter, the icons and the button change only when the dialog's button is tapped; the banner and
 * dialog ads load only when their bit is set in the stored ad flags.
 */
package com.solvoto.user.activity

import android.graphics.Typeface
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.ResponseBean
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvoto.user.R
import com.solvoto.user.bean.SignInBean
import com.solvoto.user.bean.SignInScoreBean
import com.solvoto.user.dialog.SignInRuleDialog
import com.solvoto.user.dialog.SignInSuccessDialog
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.UUID

class SignInActivity : BaseActivity() {
    /**
     * Built lazily on first use in initView. The same instance serves the requests sent in
     * initView and the observers registered in initListener, so results reach this activity's
     * handlers.
     */
    private val viewModel: MyScoreViewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(MyScoreViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in
    }

    override fun initData() {
    }

    override fun getTitleStr(): String {
        return "每日签到"
    }

    /**
     * The seven day-status icons, in day order. changeSignIcon resets all of them and then marks
     * the leading ones as done.
     */
    private var img_day_1_status: ImageView? = null
    private var img_day_2_status: ImageView? = null
    private var img_day_3_status: ImageView? = null
    private var img_day_4_status: ImageView? = null
    private var img_day_5_status: ImageView? = null
    private var img_day_6_status: ImageView? = null
    private var img_day_7_status: ImageView? = null
    /**
     * Ticker for the sign-in day count. It is set from the server record and later by AddScord.
     */
    private var txt_sign_day: TickerView? = null
    /**
     * Reward table filled by R_SevenDay. Index 0 is not shown, and showScore and the sign-in
     * lookup read indices 1 to 7, so the table must hold at least eight entries.
     */
    var signinSevenList: ArrayList<SignInScoreBean>? = null
    /**
     * This button opens the success dialog with a fixed score of 2. Its dialog button calls
     * AddScord(1) and sends no request to the view model.
     */
    private var test: Button? = null
    override fun initView() {
        img_day_1_status = findViewById(R.id.img_day_1_status)

        img_day_2_status = findViewById(R.id.img_day_2_status)
        img_day_3_status = findViewById(R.id.img_day_3_status)
        img_day_4_status = findViewById(R.id.img_day_4_status)
        img_day_5_status = findViewById(R.id.img_day_5_status)
        img_day_6_status = findViewById(R.id.img_day_6_status)
        img_day_7_status = findViewById(R.id.img_day_7_status)
        txt_sign_day = findViewById(R.id.txt_sign_day)
        txt_aic5 = findViewById(R.id.txt_aic5)
        txt_aic4 = findViewById(R.id.txt_aic4)
        txt_aic3 = findViewById(R.id.txt_aic3)
        txt_aic2 = findViewById(R.id.txt_aic2)
        txt_aic1 = findViewById(R.id.txt_aic1)
        fl_ad = findViewById(R.id.fl_ad)
        test = findViewById(R.id.id_test)
        // Each ticker gets the digit character list so it rolls between numbers, a decelerating
        // animation and a monospace face so every digit has the same width. It starts at 0.
        txt_sign_day!!.setCharacterList(TickerUtils.getDefaultNumberList())
        txt_sign_day!!.setAnimationInterpolator(DecelerateInterpolator())
        txt_sign_day!!.setTypeface(Typeface.MONOSPACE)
        txt_sign_day!!.text = 0.toString()

        // The five aic digit tickers get the same setup. ShowAIC later fills them or hides them.
        txt_aic5!!.setCharacterList(TickerUtils.getDefaultNumberList())
        txt_aic5!!.setAnimationInterpolator(DecelerateInterpolator())
        txt_aic5!!.setTypeface(Typeface.MONOSPACE)
        txt_aic5!!.text = 0.toString()
        txt_aic4!!.setCharacterList(TickerUtils.getDefaultNumberList())
        txt_aic4!!.setAnimationInterpolator(DecelerateInterpolator())
        txt_aic4!!.setTypeface(Typeface.MONOSPACE)
        txt_aic4!!.text = 0.toString()
        txt_aic3!!.setCharacterList(TickerUtils.getDefaultNumberList())
        txt_aic3!!.setAnimationInterpolator(DecelerateInterpolator())
        txt_aic3!!.setTypeface(Typeface.MONOSPACE)
        txt_aic3!!.text = 0.toString()
        txt_aic2!!.setCharacterList(TickerUtils.getDefaultNumberList())
        txt_aic2!!.setAnimationInterpolator(DecelerateInterpolator())
        txt_aic2!!.setTypeface(Typeface.MONOSPACE)
        txt_aic2!!.text = 0.toString()
        txt_aic1!!.setCharacterList(TickerUtils.getDefaultNumberList())
        txt_aic1!!.setAnimationInterpolator(DecelerateInterpolator())
        txt_aic1!!.setTypeface(Typeface.MONOSPACE)
        txt_aic1!!.text = 0.toString()

        // The results come back through the observers in initListener. Those observers set days
        // and signinSevenList, and the sign-in click handler below needs both.
        viewModel.searchSignInRecord()
        viewModel.getSevenScore()

        // The banner is requested only when its ad flag bit is set. Otherwise the skip is just
        // logged.
        if (adFlag) {
            loadBannerAD(fl_ad!!)
        } else {
            LogUtils.e("不需要加载 签到页面下方的 banner 广告")
        }

        findViewById<View>(R.id.btn_user_sign_in).setOnClickListener {
            // days keeps its starting -1 until R_SignInYN delivers the record. This blocks a
            // sign-in before the current count is known, because the success handler adds to that
            // count.
            if (days!! < 0) {
                ToastHelper.toastMultiShortCenter("请先等待数据加载完毕")
                return@setOnClickListener
            }

            // The reward table is also required, because the success handler indexes it by the new
            // day number.
            if (signinSevenList.isNullOrEmpty()) {
                ToastHelper.toastMultiShortCenter("请先等待数据加载完毕")
                return@setOnClickListener
            }

            // The loading overlay stays up until the R_SignIn observer calls finishLoading. That
            // call comes before the result is checked, so the overlay also closes on errors.
            showLoading(false, false)
            viewModel.UserSignIn()
        }
        findViewById<ImageView>(R.id.img_rule_explain).setOnClickListener {
            // Opens the rule explanation dialog with the dim style. The click does not depend on
            // any loaded data.
            val dialog = SignInRuleDialog(this@SignInActivity, R.style.dialogDim)
            dialog.showTips()
        }
        test!!.setOnClickListener {
            val dialog = SignInSuccessDialog(this@SignInActivity, R.style.dialogDim)
            dialog.setCActivity(this@SignInActivity)
            dialog.setScore(2)
            dialog.IGet().setOnClickListener {
                dialog.dismiss()
                AddScord(1)
                findViewById<Button>(R.id.btn_user_sign_in).apply {
                    isEnabled = false
                    text = "已签到"
                }
            }
            dialog.showTips()
            if (dialogAdFlag) {
                dialog.loadNativeAD()
            }
        }
    }

    /**
     * Kotlin's infix and binds tighter than !=, so this reads (a and b) != 0. It is true when
     * adFlgIntContent has any bit of adFlgIntContent_4 set, and it decides whether the bottom
     * banner loads.
     */
    private val adFlag: Boolean
        get() = SpUtil.ins.adFlgIntContent and SpUtil.ins.adFlgIntContent_4 != 0

    /**
     * Same bit test with adFlgIntContent_5. It decides whether the success dialog loads its native
     * ad, for both the real sign-in and the test button.
     */
    val dialogAdFlag: Boolean
        get() = SpUtil.ins.adFlgIntContent and SpUtil.ins.adFlgIntContent_5 != 0


    /**
     * -1 means the record has not loaded. After loading it holds signDays; each successful sign-in
     * adds 1, or resets it to 1 when it was 7.
     */
    var days: Int? = -1
    /**
     * Reward for the latest sign-in, read from signinSevenList and passed to the success dialog.
     */
    var score: Int? = 0
    private var txt_aic1: TickerView? = null
    private var txt_aic2: TickerView? = null
    private var txt_aic3: TickerView? = null
    private var txt_aic4: TickerView? = null
    private var txt_aic5: TickerView? = null
    private var fl_ad: FrameLayout? = null
    /**
     * Latest totalAic from R_Score, kept for ShowAIC.
     */
    private var aic: Int? = 0
    override fun initListener() {
        // Every observer follows one pattern. Code -1 shows the network-error toast and stops, 200
        // applies data (which must be non-null), and any other code shows the server's msg.
        viewModel.R_Score.observe(this) { bean ->
            if (bean.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@observe
            }

            if (bean.code == 200) {
                aic = bean.data!!.totalAic
                ShowAIC(aic!!)
            } else {
                toast(bean.msg)
            }
        }
        viewModel.R_SignInYN.observe(this) { bean: ResponseBean<SignInBean> ->
            if (bean.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@observe
            }

            if (bean.code == 200) {
                val signInBean = bean.data!!
                // The ticker, days and icons all come from signDays, so a later AddScord continues
                // from this value.
                txt_sign_day!!.text = signInBean.signDays!!.toString()
                days = signInBean.signDays!!
                changeSignIcon(signInBean.signDays!!)
                // The button is enabled only when signYN is false. A user who has already signed
                // in today therefore cannot send a second request.
                findViewById<Button>(R.id.btn_user_sign_in).isEnabled = !signInBean.signYN!!
                //为true代表已签到
                if (signInBean.signYN!!) {
                    findViewById<Button>(R.id.btn_user_sign_in).text = "已签到"
                }
            } else {
                toast(bean.msg)
            }
        }
        viewModel.R_SevenDay.observe(this) { bean ->
            if (bean.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@observe
            }

            if (bean.code == 200) {
                // A fresh list replaces any earlier one, so a repeated response does not add
                // duplicate entries.
                signinSevenList = ArrayList()
                signinSevenList!!.addAll(bean.data!!)
                showScore(signinSevenList!!)
            } else {
                toast(bean.msg)
            }
        }
        // Handles the result of UserSignIn, which is sent only from the sign-in button.
        viewModel.R_SignIn.observe(this) { bean ->
            finishLoading()

            if (bean.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@observe
            }

            if (bean.code == 200) {
                // Index 0 of signinSevenList is a placeholder, so days after this step, taken
                // within the seven-day cycle, is the 1-based list index. For example, 3
                // becomes 4 and reads list[4].aic, while 7 wraps to 1 and reads list[1].aic.
                if (days == null || days != 7) {
                    days = days!! + 1 //signinSevenList表索引0位置为空不显示
                } else {
                    days = 1
                }
                // The modulo keeps the index in 1..7 even when days is above 7. For example, days
                // 9 gives (8 % 7) + 1 = 2 and reads list[2].aic.
                score = signinSevenList!![(days!! - 1) % 7 + 1].aic
                try {
                    // Builds the CLOCK_IN analytics event with the user id, and flush sends queued
                    // events right away. A JSONException from put is only printed, and the dialog
                    // still opens afterwards.
                    val des_sensors = JSONObject()
                    des_sensors.put("app_user_id", UserInfoManager.getIns().userInfo.userId)
                    des_sensors.put("event_relation_id", 0)
                    des_sensors.put("func_usage", 0)
                    SensorsDataAPI.sharedInstance().track("CLOCK_IN", des_sensors)
                    SensorsDataAPI.sharedInstance().flush()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The dialog shows the reward. The count, the icons and the button label change
                // only when the dialog's button is tapped, through AddScord with the new days.
                val dialog = SignInSuccessDialog(this@SignInActivity, R.style.dialogDim)
                dialog.setScore(score!!)
                dialog.setCActivity(this@SignInActivity)
                dialog.IGet().setOnClickListener {
                    dialog.dismiss()
                    AddScord(days!!)
                    findViewById<Button>(R.id.btn_user_sign_in).apply {
                        isEnabled = false
                        text = "已签到"
                    }
                }
                dialog.showTips()
                // The native ad loads after showTips, into the dialog that is already showing.
                if (dialogAdFlag) {
                    dialog.loadNativeAD()
                }
            } else {
                toast(bean.msg)
            }
        }
    }

    /**
     * Resets all seven icons to the score icon, then marks days % 7 of them, starting from day 1,
     * as done; a remainder of 0 marks all seven. For example, days 10 marks days 1 to 3, and days
     * 14 marks all seven.
     */
    fun changeSignIcon(days: Int) {  //判断当前天数并改变对应图标
        img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        img_day_3_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        img_day_4_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        img_day_5_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        img_day_6_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        img_day_7_status!!.setImageResource(R.mipmap.icon_sign_in_score)
        // Checked before the modulo, because 0 % 7 is also 0 and would otherwise mark all seven
        // days as done.
        if (days == 0) {
            return
        }
        when (days % 7) {
            0 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_3_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_4_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_5_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_6_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_7_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }

            1 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }
            2 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }
            3 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_3_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }
            4 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_3_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_4_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }
            5 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_3_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_4_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_5_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }
            6 -> {
                img_day_1_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_2_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_3_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_4_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_5_status!!.setImageResource(R.mipmap.icon_sign_in_success)
                img_day_6_status!!.setImageResource(R.mipmap.icon_sign_in_success)
            }
        }
    }

    /**
     * Reads entries 1 to 7 only and skips entry 0, matching the index used by the sign-in handler.
     */
    fun showScore(list: ArrayList<SignInScoreBean>) {  //显示七天签到所加分数
        findViewById<TextView>(R.id.txt_day_1_score).text = "+" + list[1].aic
        findViewById<TextView>(R.id.txt_day_2_score).text = "+" + list[2].aic
        findViewById<TextView>(R.id.txt_day_3_score).text = "+" + list[3].aic
        findViewById<TextView>(R.id.txt_day_4_score).text = "+" + list[4].aic
        findViewById<TextView>(R.id.txt_day_5_score).text = "+" + list[5].aic
        findViewById<TextView>(R.id.txt_day_6_score).text = "+" + list[6].aic
        findViewById<TextView>(R.id.txt_day_7_score).text = "+" + list[7].aic
    }

    /**
     * Called only from the success dialogs' button handlers, with the day number that the caller
     * passes in.
     */
    fun AddScord(days: Int) {  //更新顶部的签到天数及图标
        txt_sign_day!!.text = days.toString()
        changeSignIcon(days)
    }

    /**
     * Splits mAic into decimal digits: the rightmost digit goes to txt_aic1 and unused higher
     * slots are hidden. For example, 345 sets txt_aic3, txt_aic2 and txt_aic1 to 3, 4 and 5 and
     * hides txt_aic4 and txt_aic5. Values above 99999 show five nines, and negative values match
     * no branch and leave the tickers unchanged.
     */
    fun ShowAIC(mAic: Int) {
        if (mAic in 0..9) {
            txt_aic5!!.visibility = View.GONE
            txt_aic4!!.visibility = View.GONE
            txt_aic3!!.visibility = View.GONE
            txt_aic2!!.visibility = View.GONE
            txt_aic1!!.visibility = View.VISIBLE
            txt_aic1!!.text = mAic.toString().substring(0, 1)
        } else if (mAic in 10..99) {
            txt_aic5!!.visibility = View.GONE
            txt_aic4!!.visibility = View.GONE
            txt_aic3!!.visibility = View.GONE
            txt_aic2!!.visibility = View.VISIBLE
            txt_aic1!!.visibility = View.VISIBLE
            txt_aic2!!.text = mAic.toString().substring(0, 1)
            txt_aic1!!.text = mAic.toString().substring(1, 2)
        } else if (mAic in 100..999) {
            txt_aic5!!.visibility = View.GONE
            txt_aic4!!.visibility = View.GONE
            txt_aic3!!.visibility = View.VISIBLE
            txt_aic2!!.visibility = View.VISIBLE
            txt_aic1!!.visibility = View.VISIBLE
            txt_aic3!!.text = mAic.toString().substring(0, 1)
            txt_aic2!!.text = mAic.toString().substring(1, 2)
            txt_aic1!!.text = mAic.toString().substring(2, 3)
        } else if (mAic in 1000..9999) {
            txt_aic5!!.visibility = View.GONE
            txt_aic4!!.visibility = View.VISIBLE
            txt_aic3!!.visibility = View.VISIBLE
            txt_aic2!!.visibility = View.VISIBLE
            txt_aic1!!.visibility = View.VISIBLE
            txt_aic4!!.text = mAic.toString().substring(0, 1)
            txt_aic3!!.text = mAic.toString().substring(1, 2)
            txt_aic2!!.text = mAic.toString().substring(2, 3)
            txt_aic1!!.text = mAic.toString().substring(3, 4)
        } else if (mAic in 10000..99999) {
            txt_aic5!!.visibility = View.VISIBLE
            txt_aic4!!.visibility = View.VISIBLE
            txt_aic3!!.visibility = View.VISIBLE
            txt_aic2!!.visibility = View.VISIBLE
            txt_aic1!!.visibility = View.VISIBLE
            txt_aic5!!.text = mAic.toString().substring(0, 1)
            txt_aic4!!.text = mAic.toString().substring(1, 2)
            txt_aic3!!.text = mAic.toString().substring(2, 3)
            txt_aic2!!.text = mAic.toString().substring(3, 4)
            txt_aic1!!.text = mAic.toString().substring(4, 5)
        } else if (mAic > 99999) {
            txt_aic5!!.visibility = View.VISIBLE
            txt_aic4!!.visibility = View.VISIBLE
            txt_aic3!!.visibility = View.VISIBLE
            txt_aic2!!.visibility = View.VISIBLE
            txt_aic1!!.visibility = View.VISIBLE
            txt_aic5!!.text = "9"
            txt_aic4!!.text = "9"
            txt_aic3!!.text = "9"
            txt_aic2!!.text = "9"
            txt_aic1!!.text = "9"
        }
    }

    /**
     * Request id of the latest banner load, replaced on every call to loadBannerAD.
     */
    var mUUID: String = ""
    /**
     * Asks the ad helper for a banner to fill frameLayout. The request carries the placement
     * names, the current time in milliseconds as a string and a new UUID.
     */
    fun loadBannerAD(frameLayout: FrameLayout) {
        LogUtils.e("开始请求 签到页面下方的 banner 广告")
        mUUID = UUID.randomUUID().toString()
        GroMoreADUtilKT.BannerAd(this,
                "签到底部悬浮",
                "",
                "YOUR_BANNER_AD_ID",
                "banner",
                "智能教育_ad_banner_签到底部悬浮",
                System.currentTimeMillis().toString(),
                mUUID,
                frameLayout,
                object : GroMoreADUtilKT.BannerAdListener {
                    // Only onAdClicked and onAdShow pass anything on: each calls uploadGroMore
                    // with its own callback name. The other callbacks do nothing.
                    override fun onShow() {
                    }

                    override fun onAdClicked() {
                        uploadGroMore("onAdClicked", "")
                    }

                    override fun onAdShow() {
                        uploadGroMore("onAdShow", "")
                    }

                    override fun onCancel() {
                    }

                    override fun onRenderSuccess() {
                    }

                    override fun onRenderFail(msg: String?, code: Int) {
                    }

                    override fun onSelected() {
                    }

                    override fun onError() {

                    }
                })
    }

    private fun uploadGroMore(adCallbackType: String, callbackContent: String) {
    }


    override fun hasTitle(): Boolean {
        return true
    }
}
