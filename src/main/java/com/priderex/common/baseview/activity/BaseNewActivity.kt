/*
 * Base activity that subclasses fill in through abstract and open hooks. onCreate scales density,
 * inflates getLayoutId, puts it under a shared title bar when hasTitle is true, and makes the
 * status bar translucent. It then calls initData, creates the optional loading dialog, and calls
 * initView, in that order. The CompositeDisposable it creates is disposed in onDestroy, so
 * subscriptions added to it end with the screen. The title's back button and right text share one
 * click listener, which either finishes the activity or calls the registered RightOnClickCallBack,
 * and then reports the click to Sensors analytics.
 */
package com.priderex.common.baseview.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.priderex.common.R
import com.priderex.common.Utils.DensityUtil
import com.priderex.common.Utils.StatusBarUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.ui.CommonLoadingDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable

abstract class BaseNewActivity : AppCompatActivity() {
    companion object {
        /**
         * dealTitle compares getBackType against these three values. Any other value leaves both
         * title buttons as the layout defines them.
         */
        val BACKTYPE_BACK = 0
        var BACKTYPE_LOGIN = 1//去登录
            private set
        var BACKTYPE_NULL = 2//没有返回按钮
            private set
    }

    /**
     * Created in onCreate just before initData, so it is still null in beforeAddContentView.
     */
    internal var mdisposableManager: CompositeDisposable? = null

    /**
     * Stays null unless needCommonLoading returns true. It is created after initData, so only
     * initView and later code can use it.
     */
    var mCommonLoadingDialogRoot: CommonLoadingDialog? = null
        protected set

    /**
     * Set only when hasTitle returns true; null otherwise.
     */
    protected var titleView: View? = null
    var callBack: RightOnClickCallBack? = null
    protected var loadingView: View? = null

    /**
     * First child of android.R.id.content, looked up once by setFitSystemWindow and reused on
     * later calls.
     */
    private var contentViewGroup: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DensityUtil.setCustomDensity(this, application)
        // Runs before any content view is set, so subclass work that must come before
        // setContentView goes here.
        beforeAddContentView()
        // Inflated with no parent, so its root layout params are dropped. Only the title branch
        // uses it; the no-title branch inflates getLayoutId again through setContentView.
        var mainView = LayoutInflater.from(this).inflate(getLayoutId(), null)
        if (!hasTitle()) {
            setContentView(getLayoutId())
        } else {
            addTitleView(mainView)
        }
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null, false)
        cancleStricMode()
        setHalfTransparent()
        // Must run after setContentView. It reads the first child of the content frame, which is
        // the wrapper LinearLayout when hasTitle is true and the page root otherwise.
        setFitSystemWindow(true)//此处解决入侵状态栏
        StatusBarUtil.setStatusBarMode(this, getTextDarkAble(), getTitleBarColor())
        mdisposableManager = CompositeDisposable()
        initData()
        if (needCommonLoading()) {
            mCommonLoadingDialogRoot = CommonLoadingDialog(this@BaseNewActivity)
        }
        initView()
        // The page id is reported only when a subclass returns a non-null value.
        if (getPageId() != null) {
            BuryingPointHelper.updPageId(this, getPageId()!!)
        }
    }

    override fun onDestroy() {
        mdisposableManager?.dispose()
        super.onDestroy()
    }

    /**
     * Returns a color resource id, unlike getTitleBgColor, which returns a resolved color value.
     */
    open fun getTitleBarColor(): Int {
        return R.color.common_color_tititlebg
    }

    /**
     * Stacks the title bar, 50.5dp high, above the page view in a vertical LinearLayout. The page
     * view gets the remaining height.
     */
    private fun addTitleView(mainView: View) {
        titleView = LayoutInflater.from(this).inflate(R.layout.layout_include_title_new, null, false);
        titleView!!.setBackgroundColor(getTitleBgColor())

        var contentView = LinearLayout(this)
        contentView.orientation = LinearLayout.VERTICAL
        contentView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        var paramMainView = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        var paramTitleView = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(this, 50.5))
        titleView!!.layoutParams = paramTitleView;
        mainView!!.setLayoutParams(paramMainView);
        contentView.removeAllViews()

        contentView.addView(titleView)
        contentView.addView(mainView)

        setContentView(contentView)

        // Must follow setContentView, because dealTitle finds tv_title through the activity and
        // not through titleView.
        dealTitle(titleView!!)
    }

    open fun getTitleBgColor(): Int = resources.getColor(R.color.common_color_tititlebg)

    /**
     * On API 24 and above, installs a VM policy built from an empty builder. It replaces any
     * earlier VM policy, so no VM-level StrictMode checks stay active.
     */
    private fun cancleStricMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
    }

    /**
     * 页面中有TitleHeader可用
     */
    open fun hasTitle(): Boolean = false


    open fun getPageId(): String? = null

    open fun needCommonLoading(): Boolean = false

    /**
     * Picks which left-side button is visible. For example, BACKTYPE_LOGIN (1) hides ll_back and
     * shows btn_login_title. The back listener is attached whatever the type, and btn_login_title
     * gets no listener here.
     */
    private fun dealTitle(titleView: View) {
        if (getBackType() == BACKTYPE_BACK) {
            titleView.findViewById<View>(R.id.ll_back).visibility = View.VISIBLE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.GONE
        } else if (getBackType() == BACKTYPE_LOGIN) {
            titleView.findViewById<View>(R.id.ll_back).visibility = View.GONE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.VISIBLE
        } else if (getBackType() == BACKTYPE_NULL) {
            titleView.findViewById<View>(R.id.ll_back).visibility = View.GONE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.GONE
        }
        titleView.findViewById<View>(R.id.ll_back).setOnClickListener(clickListener)
        (findViewById<View>(R.id.tv_title) as TextView).text = getTitleStr()
        titleView.findViewById<View>(R.id.tv_complete).setOnClickListener(clickListener)
    }

    /**
     * 页面左上方显示文字
     */
    open fun getTitleStr(): String = getString(R.string.intelliedu_edu_deftitle)

    /**
     * With show false nothing changes, so this cannot hide text already shown. tv_complete is
     * looked up through the activity, so it must exist in the title bar or the page layout.
     */
    open fun setRightTxt(show: Boolean, s: String) {
        if (show) {
            val tvComplete = findViewById<View>(R.id.tv_complete) as TextView
            tvComplete.visibility = View.VISIBLE
            tvComplete.text = s
        }
    }

    /**
     * 页面左上方返回按钮的样式，BACKTYPE_BACK：返回键。 BACKTYPE_LOGIN：去登录键。BACKTYPE_NULL：都不显示
     */
    open fun getBackType(): Int = BACKTYPE_BACK

    /**
     * 6.0状态栏字体颜色：默认黑色字体
     */
    open fun getTextDarkAble(): Boolean = true

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun initView()


    protected open fun beforeAddContentView() {}

    /**
     * On API 21 and above, clears the translucent flag and has the window draw a fully transparent
     * status bar over the content. On API 19–20, only the translucent flag is available.
     */
    protected fun setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * dark true sets the light-status-bar flag, which gives dark icons. Either branch replaces
     * every existing systemUiVisibility flag, and the dark branch drops LAYOUT_STABLE.
     */
    protected fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        /**
         * 注意：Color.BLACK的color是0xFF000000   Color.White的color是0xFFFFFFFF。   //WHITE
         * 最前面的"F"，也就是255，代表的是不透明度。
         * 后面的几个"F"、"00"、"FF"等。几个数字，是 RGB 的颜色表示方式！
         * 属性：View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 和 View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR 是在Android 6.0之后才加入的。
         */
        if (dark) { //BLACK
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {    //WHITE
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 解决状态栏覆盖在布局上的问题
     */
    protected fun setFitSystemWindow(fitSystemWindow: Boolean) {
        if (contentViewGroup == null) {
            contentViewGroup = (this.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        }
        contentViewGroup!!.fitsSystemWindows = fitSystemWindow
    }

    /**
     * Lays content behind the status bar and also adds the translucent flag, so the bar keeps a
     * tinted scrim, unlike setStatusBarFullTransparent.
     */
    protected fun setHalfTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Same as assigning callBack. It is read at click time, so setting it after initView still
     * works.
     */
    open fun addOnRightTextCallBack(rightTextCallBack: RightOnClickCallBack) {
        this.callBack = rightTextCallBack
    }

    interface RightOnClickCallBack {
        fun onClick()
    }

    /**
     * As a property initializer this exists before onCreate runs. ll_back finishes the activity,
     * tv_complete calls callBack if one is set, and every handled click is then tracked.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.ll_back -> finish()
            R.id.tv_complete -> {
                if (callBack != null) {
                    callBack!!.onClick()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
