/*
 * Home header bar that inflates its layout into itself and wires three tap areas: search, publish
 * and bookshelf. Each tap first notifies the optional HeaderClickListener, then the view acts on
 * its own: search routes to the search screen, and publish opens a HomeChoicePop drop-down. Both
 * popup choices check login before calling verifyStatus, which uses the shared companion
 * OkhttpHelper and opens the live-create screen only on success. The listener is read at tap time,
 * so it can be set at any point after construction.
 */
package com.priderex.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.R
import com.priderex.common.Utils.RxSchedulersHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.OkhttpHelper
import com.zalbenex.beans.ResponseBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HeadSearchView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * With attachToRoot true, inflate returns the root passed in, so this holds this view itself.
     */
    private var mainView: View? = null
    /**
     * When null, taps still do the view's own routing and skip only the callbacks.
     */
    internal var mHeaderClickListener: HeaderClickListener? = null
    /**
     * A single dialog is reused by every verifyStatus call; it is shown before the request and
     * dismissed in onNext or onError.
     */
    private var mCommonLoadingDialogRoot: CommonLoadingDialog? = null


    init {
        mCommonLoadingDialogRoot = CommonLoadingDialog(context)
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_include_title_home, this, true)

        // Kept so the publish handler can anchor the popup and read the icon's width at tap time.
        val imgPublish = mainView!!.findViewById<ImageView>(R.id.img_publish)
        mainView!!.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {

            val currentTimeMillis = System.currentTimeMillis()
            // Ignores taps within 2000 ms of the last accepted one. For example, taps at 10000,
            // 11500 and 12100 ms: the first passes, the second is dropped (1500), and the third
            // passes (2100). The first tap always passes because lastClickTime starts at 0.
            if (currentTimeMillis - lastClickTime!! > 2000) {
                lastClickTime = System.currentTimeMillis()
                mHeaderClickListener?.search()
                ARouter.getInstance()
                        .build("/home/homesearchactivity")
                        .navigation()
            }
            // Tracking runs on every tap, including dropped ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mainView!!.findViewById<LinearLayout>(R.id.ll_publish).setOnClickListener {
            mHeaderClickListener?.rightIcon()
            // A new 150dp by 113.5dp popup is built on each tap.
            val homeChoicePop = HomeChoicePop(context, UIUtils.dip2px(context, 150.0), UIUtils.dip2px(context, 113.5))
            // The x offset places the point 17.5dp from the popup's right edge over the icon's
            // centre. At density 2 with a 48px icon, that is -300 + 35 + 24 = -241px. The popup
            // sits 4dp below the anchor.
            homeChoicePop.showAsDropDown(imgPublish, -UIUtils.dip2px(context, 150.0) + UIUtils.dip2px(context, 17.5) + imgPublish.width / 2, UIUtils.dip2px(context, 4.0))
            homeChoicePop.setOnItemClickListener(object : HomeChoicePop.OnItemClickListener {
                override fun onCreateOpenCourse() {
                    mHeaderClickListener?.createOpenCourse()
                    if (homeChoicePop.isShowing) {
                        homeChoicePop.dismiss()
                    }
                    //先验证是否能够进直播开课
                    val ins = UserInfoManager.getIns()
                    // Logged-out users are sent to login. The create action is not resumed
                    // afterwards.
                    if (ins.isLogin()) {
                        verifyStatus(context, 1, true)
                    } else {
                        ARouter.getInstance()
                                .build("/login/loginactivity")
                                .navigation()
                    }
                }
                override fun onCreateLittleShare() {
                    mHeaderClickListener?.createShare()
                    if (homeChoicePop.isShowing) {
                        homeChoicePop.dismiss()
                    }
                    val ins = UserInfoManager.getIns()
                    if (ins.isLogin()) {
                        // Type 2 sends false as the flag, but success still opens the same
                        // live-create route.
                        verifyStatus(context, 2, false)
                    } else {
                        ARouter.getInstance()
                                .build("/login/loginactivity")
                                .navigation()
                    }

                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mainView!!.findViewById<LinearLayout>(R.id.ll_bookself).setOnClickListener {
            mHeaderClickListener?.leftIcon()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }


    /**
     * Shows the loading dialog, then sends type as a string to verifyCreateRightV2. A response
     * code of 200 opens live-create with myOpenCourseFlag. Any other code toasts the server's msg.
     */
    private fun verifyStatus(context: Context, type: Int, myOpenCourseFlag: Boolean) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        okHttpHelper.mLuxgenApiServiceV2
                .verifyCreateRightV2(type.toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(object : Observer<ResponseBean<Any>> {
                    // The Disposable is not kept, so nothing here cancels the request.
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ResponseBean<Any>) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        if (t.code == 200) {
                            ARouter.getInstance()
                                    .build("/live/livecreateactivity")
                                    .withBoolean("myOpenCourseFlag",myOpenCourseFlag)
                                    .navigation()
                        } else {
                            val msg = t.msg
                            ToastHelper.toastMultiShortCenter(msg)
                        }

                    }

                    // Errors dismiss the dialog and show a fixed toast. onComplete does nothing
                    // because onNext already handled the result.
                    override fun onError(e: Throwable) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        ToastHelper.toastMultiShortCenter("网络连接错误")
                    }

                    override fun onComplete() {
                    }
                })
    }


    interface HeaderClickListener {
        fun leftIcon()
        fun rightIcon()
        fun search()
        fun createOpenCourse()
        fun createShare()
    }

    /**
     * Replaces any earlier listener; there is only one at a time.
     */
    fun setOnHeaderClickListener(mHeaderClickListener: HeaderClickListener) {
        this.mHeaderClickListener = mHeaderClickListener
    }

    var lastClickTime: Long? = 0 //上次点击时间

    companion object {

        /**
         * Created once for the class and shared by all instances. It is a var, so it can be
         * swapped.
         */
        var okHttpHelper: OkhttpHelper<IntelligenceEduApiV2> =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java)

    }

}
