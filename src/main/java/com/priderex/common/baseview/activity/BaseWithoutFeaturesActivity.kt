/*
 * Base activity that prepares the window and then hands control to subclasses in a fixed order.
 * onCreate applies the custom density, calls the beforeAddContentView hook, sets the subclass
 * layout, inflates placeholder views, makes the status bar transparent and hides the navigation
 * bar. Subclasses supply getLayoutId, initData and initView. initData runs before initView, and
 * both run after the layout and a fresh CompositeDisposable exist. The disposable container is
 * shared with subclasses and disposed in onDestroy, while one loading dialog is created lazily and
 * reused by showLoading and finishLoading.
 */
package com.priderex.common.baseview.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.priderex.common.R
import com.priderex.common.Utils.DensityUtil
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.StatusBarUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.ui.CommonLoadingDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable

/**
 * desc:不带任何特性的界面
 */
abstract class BaseWithoutFeaturesActivity : AppCompatActivity(),View.OnClickListener {
    /**
     * Cached first child of the android.R.id.content frame, which is the root of the layout from
     * getLayoutId; it is filled on the first setFitSystemWindow call.
     */
    private var contentViewGroup: View? = null
    protected var emptyView2: View? = null
    protected var netErrorView2: View? = null
    protected var loadingView: View? = null

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initData()
    protected var mCommonLoadingDialogRoot: CommonLoadingDialog? = null
    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DensityUtil.setCustomDensity(this, getApplication())
        beforeAddContentView()
        // Must come before setFitSystemWindow, which expects this layout as the first child of the
        // content frame and throws through its !! if that child is missing.
        setContentView(getLayoutId())
        emptyView2 = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        netErrorView2 = LayoutInflater.from(this).inflate(R.layout.layout_net_error, null, false)
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null, false)
        cancleStricMode()
        setStatusBarFullTransparent()
        setFitSystemWindow(true)
        StatusBarUtil.setStatusBarMode(this, false, R.color.intelliedu_color_black)

        // Created before initData and initView so subclasses can add subscriptions there;
        // onDestroy disposes of all of them.
        mdisposableManager = CompositeDisposable()
        initData()
        dealTitle()
        initView()
        ScreenHelper.hideNavBar(window)
    }
    //将VmPolicy中的各项检测全部关闭
    private fun cancleStricMode() {
        // 7.0及以上
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // A builder with no detect calls yields a policy with every VM check off, and setting
            // it replaces whatever VM policy was active.
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
    }
    private fun dealTitle() {
    }

    protected open fun beforeAddContentView() {
    }

    override fun onDestroy() {
        // Disposing the container ends every subscription added to it, and any later add is
        // disposed at once.
        mdisposableManager?.dispose()
        super.onDestroy()
    }

    internal var mdisposableManager: CompositeDisposable? = null
    val titleStr:String
            get() = getString(R.string.intelliedu_edu_deftitle)
    val backType:Int
            get() = BACKTYPE_BACK
    fun hasTitle() :Boolean{
        return false
    }
    override fun onClick(view: View) {
        // Only the ll_back view has a built-in action; every click, handled or not, is then
        // reported to the Sensors Data tracking helper.
        when (view.getId()) {
            R.id.ll_back -> finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    companion object {
        /**
         * Back-button modes are 0 for back, 1 for login and 2 for none; backType always reports
         * BACKTYPE_BACK.
         */
        val BACKTYPE_BACK :Int= 0
        var BACKTYPE_LOGIN :Int = 1
            private set
        var BACKTYPE_NULL :Int =2
            private set
    }









    /**
     * 设置透明状态栏
     */
    protected fun setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            val window = window
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend beneath the status bar, and
            // the transparent colour set below keeps that content visible through the bar.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            //由应用绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19表示4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * 设置内容根布局的fitSystemWindow属性
     */
    protected fun setFitSystemWindow(fitSystemWindow: Boolean) {
        if (contentViewGroup == null) {
            contentViewGroup =
                (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        }
        contentViewGroup!!.fitsSystemWindows = fitSystemWindow
    }


    /**
     * 使状态栏半透明
     */
    protected fun setHalfTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            val window = window
            val decorView = window.decorView
            //两个 TRANSPARENT flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Unlike setStatusBarFullTransparent, this keeps FLAG_TRANSLUCENT_STATUS, so the
            // system draws its own dimmed scrim over the content under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19表示4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    /**
     * 停止加载
     */
    fun finishLoading() {
        // If showLoading has never run, the field is still null and is passed to UIUtils as null.
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }

    /**
     * 展示加载
     */
    fun showLoading(canceledOnTouchOutside: Boolean = true, cancelable: Boolean = true) {
        // The dialog is built once per activity and reused. Each call reapplies both cancel
        // options, so showLoading(false, false) followed by showLoading() makes the dialog
        // cancelable again.
        if (null == mCommonLoadingDialogRoot) {
            mCommonLoadingDialogRoot = CommonLoadingDialog(this)
        }
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        mCommonLoadingDialogRoot!!.setCancelable(cancelable)
        UIUtils.showDialog(mCommonLoadingDialogRoot)
    }
}
