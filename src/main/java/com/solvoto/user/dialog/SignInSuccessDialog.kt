/*
 * Shows a centred, full-width sign-in reward dialog, with a native ad below it when one is loaded.
 * The init block inflates the layout, styles the window and caches the score text, the button and
 * the ad container. setScore fills in the text, IGet hands the button to the caller for click
 * handling, and showTips shows the dialog and returns it for chaining. loadNativeAD uses activity,
 * so setCActivity has to be called first, and each load tags its request with a fresh mUUID.
 */
package com.solvoto.user.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.UIUtils
import com.solvoto.user.R
import java.util.UUID

// 签到成功提示弹窗
class SignInSuccessDialog(private val mContext: Context, theme: Int) :
    Dialog(mContext, theme) {
    var activity: Activity? = null
    private var btn_i_get : Button? = null
    private var txt_get_score : TextView? = null
    private var fl_ad: FrameLayout? = null
    var mUUID = ""

    /**
     * Looks the button up again on every call instead of using the cached btn_i_get field.
     */
    fun IGet(): Button {
        return findViewById<View>(R.id.btn_i_get) as Button
    }


    init {
        setContentView(R.layout.sign_in_success_dialog)
        // fully transparent white background
        window!!.decorView.setBackgroundColor(0x00FFFFFF)
        window!!.setWindowAnimations(com.priderex.common.R.style.dialog_anim)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)
        this.initView(window!!)
        mUUID = ""
    }

    private fun initView(contentView: Window) {
        txt_get_score = contentView.findViewById(R.id.txt_get_score)
        btn_i_get = contentView.findViewById(R.id.btn_i_get)
        fl_ad = contentView.findViewById(R.id.fl_ad)
    }

    fun setScore(score: Int) {
        txt_get_score!!.text = "恭喜获得" + score + "学分"
    }

    fun setCActivity(a: Activity) {
        activity = a
    }

    fun showTips(): SignInSuccessDialog {
        show()
        return this
    }


    //广告
    fun loadNativeAD() {
        // Generates a new random id for each load, which is passed to the ad call together with a
        // millisecond timestamp string.
        mUUID = UUID.randomUUID().toString()
        // The width divides before it multiplies, so it is truncated to whole hundredths of the
        // screen: a 1080-pixel screen gives 10 * 96 = 960, not 1036.
        GroMoreADUtilKT.NativeAd(
            activity,
            1,
            UIUtils.getScreenWidth(activity) / 100 * 96,
            380,
            "签到弹窗",
            "",
            "YOUR_AD_UNIT_ID",
            "信息流",
            "智能教育_ad_信息流_签到弹窗下方",
            System.currentTimeMillis().toString() + "",
            mUUID,
            fl_ad, object : GroMoreADUtilKT.NativeAdListener {
                // Clearing the container first keeps only the latest ad view in it. removeView
                // clears it completely.
                override fun showView(view: View) {
                    fl_ad!!.removeAllViews()
                    fl_ad!!.addView(view)
                }

                override fun removeView() {
                    fl_ad!!.removeAllViews()
                }

                override fun onShow() {
                    uploadGroMore("onShow", "")
                }

                override fun onFeedAdLoad() {
                }

                override fun onAdShow() {
                    uploadGroMore("onAdShow", "")
                }

                override fun onAdClick() {
                    uploadGroMore("onAdClick", "")
                }

                override fun onSelected() {
                }

                override fun onCancel() {
                    uploadGroMore("onCancel", "")
                }

                override fun onRenderFail(errorCode: Int, errorMsg: String?) {
                }

                override fun onError(integer: Int, s: String?) {
                }
            })
    }

    private fun uploadGroMore(adCallbackType: String, callbackContent: String) {
    }

}
