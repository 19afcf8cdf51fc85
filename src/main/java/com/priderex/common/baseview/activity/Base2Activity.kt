/*
 * Base activity that inflates a subclass's view binding by reflection and optionally wraps it
 * under a title bar, then sets up window and status-bar flags. It prepares spare empty,
 * network-error and loading views and optional loading-dialog helpers. It also reacts to
 * download-service broadcasts to show update progress or start installing the package. onCreate
 * fixes the hook order: beforeAddContentView, content setup, dealRout, initData, initPresent, both
 * initView overloads, then initListener. The broadcast receiver is registered at the end of
 * onCreate and unregistered in onDestroy, so the two calls stay paired.
 */
package com.priderex.common.baseview.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.Utils.DensityUtil
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.StatusBarUtil
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.constant.Constant
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonLoadingDialog

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

import com.priderex.common.Utils.DownLoaderNewManager
import com.priderex.common.Utils.SpUtil
import androidx.lifecycle.Lifecycle
import com.priderex.common.baseview.views.DownLoadTipsDialog

abstract class Base2Activity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Stays null unless needCommonLoading returns true or showLoading creates the dialog on first
     * use.
     */
    protected var mCommonLoadingDialogRoot: CommonLoadingDialog? = null
    /**
     * Assigned in onCreate from the binding's static inflate; reading it before super.onCreate
     * returns throws because the lateinit property is still unset.
     */
    lateinit var viewBinding: T
        protected set


    protected abstract fun initView()
    open fun initView(savedInstanceState: Bundle?) {}
    protected abstract fun initData()
    open fun initListener() {}
    open fun initPresent() {}
    /**
     * 埋点：页面ID
     */
    open fun getPageId(): String? {
        return null
    }
    /**
     *  是否有主动方法,跟title配合
     */
    open fun dealRout() {}
    /**
     * 是否有Title
     */
    open fun hasTitle(): Boolean {
        return false
    }

    /**
     *  Title 背景颜色
     */
    open fun getTitleBarColor():Int{
        return R.color.common_color_tititlebg
    }
    /**
     * 返回按钮事件
     */
    open fun getBackType(): Int {
        return BACKTYPE_BACK
    }
    /**
     *  Title字
     */

    open fun getTitleStr() =  getString(R.string.intelliedu_edu_deftitle)

    /**
     * 需要通用加载
     */
    open fun needCommonLoading(): Boolean {
        return false
    }


    /**
     * 字体背景
     */
    open fun getTextDarkAble(): Boolean {
        return true
    }

    protected val listBase: ArrayList<MultiItemEntity> = ArrayList()

    protected var titleView: View?=null
    /**
     * 获取默认空页面
     * 如果该页面存在recyclerview可通过setEmptyView
     */

    protected var emptyView2: View? = null

    protected var emptyView3: View? = null
    /**
     * 获取无网络页面
     */
    protected var netErrorView2: View? = null
    protected var loadingView: View? = null




    /**
     * Resolved lazily through the activity's view tree, so it only finds a view once the title
     * layout has been inflated and set as content.
     */
    val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }

    /**
     * Cached child 0 of android.R.id.content, which is either the binding root or the title
     * wrapper, depending on which one setContentView received.
     */
    private var contentViewGroup: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DensityUtil.setCustomDensity(this, application)
        beforeAddContentView()
        // Reads the first type argument from the direct superclass. Only a class declared like X :
        // Base2Activity<XBinding>() works here; a further subclass gets a non-parameterized
        // superclass, and the cast fails.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        var mainView: View? = null
        try {
            // Looks up the generated static inflate(LayoutInflater) method; because it is static,
            // invoke is given null as the receiver.
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            viewBinding = method.invoke(null, layoutInflater) as T
            mainView = viewBinding.root
        } catch (e: NoSuchMethodException) {
            // A failed lookup prints the stack trace and is rethrown with its cause attached.
            e.printStackTrace();
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            // Unwraps the exception thrown inside inflate so the rethrown cause points at the real
            // inflation failure.
            throw RuntimeException(e.targetException ?: e)
        }
        // With a title, the binding root is nested under a 50.5dp title bar inside a vertical
        // LinearLayout instead of being set as content directly.
        if (!hasTitle()){
            setContentView(mainView!!)
        }else{
            addTitleView(mainView!!)
        }

        dealRout()

        emptyView2 = LayoutInflater.from(this).inflate(R.layout.layout_empty,null,false) //参考内部空页面
        emptyView3 = LayoutInflater.from(this).inflate(R.layout.layout_empty_2,null,false)
        // Both empty views get the full screen height, so a list that shows one of them fills the
        // screen even when it has no items.
        val paramvy = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenHeight(this))
        emptyView2!!.layoutParams = paramvy
        emptyView3!!.layoutParams = paramvy

        netErrorView2 = LayoutInflater.from(this).inflate(R.layout.layout_net_error,null,false)  //参考网络链接
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading,null,false)
        cancleStricMode()
        setHalfTransparent()
        // Must run after setContentView above; before that, content has no child, and the non-null
        // assertion in setFitSystemWindow would throw.
        setFitSystemWindow(true)
        StatusBarUtil.setStatusBarMode(this, getTextDarkAble(), getTitleBarColor())
        // Data setup runs before initPresent and initView, so nothing that initView creates is
        // available yet inside initData.
        initData()
        initPresent()
        if (needCommonLoading()){
            // Created before initView, so subclasses can already show or dismiss it while their
            // views are being initialized.
            mCommonLoadingDialogRoot = CommonLoadingDialog(this)
        }
        initView()
        initView(savedInstanceState)
        initListener()
        Log.d("baseactivityname", "onCreate: ${this::class.java.simpleName}")
        //埋点 页面打开
        if (getPageId() != null){
            // getPageId is called twice here, so an override should return the same value on each
            // call.
            BuryingPointHelper.updPageId(this, getPageId())
        }
        // The receiver property is already built by the instance initializer, and the not-exported
        // flag restricts delivery to broadcasts sent from this app.
        registerReceiver(
            receiver,
            IntentFilter(DownloaderService.BROADCASTRECEIVERACTION),
            Context.RECEIVER_NOT_EXPORTED
        )
    }
    /**
     * Dispatches on the status extra. "progress" updates a visible download dialog, "error" shows
     * a network-error toast, and "complete" may switch to installing. Intents without a status
     * extra, or with any other status, are ignored.
     */
    private inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getStringExtra("status")
            if (status != null) {
                when (status) {
                    "progress" -> {
                        // Defaults to 0 when the extra is missing, which would move a showing
                        // dialog back to zero.
                        val progress = intent.getIntExtra("progress", 0)
                        if (DownLoaderNewManager.downLoadTipsDialog != null) {
                            if (DownLoaderNewManager.downLoadTipsDialog!!.isShowing) {
                                DownLoaderNewManager.downLoadTipsDialog!!.setProgress(progress)
                            }
                        }
                    }
                    "error" -> {
                        ToastHelper.toastMultiShortCenter("更新包下载错误，请检查网络")
                    }
                    "complete" -> {
                        // Only the resumed activity acts on completion, so background instances in
                        // the stack do not all react to the same broadcast.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            //在resume的时候
                            val freeInstallSwitch = SpUtil.ins.getBoolContent(Constant.SP_DOWNLOADINFO_WIFI_KEY)
                            // With the free-install setting on and the main screen on top, the
                            // free-install dialog is toggled and the install below is not started.
                            if (freeInstallSwitch && UIUtils.isActivityTop(Class.forName("com.priderex.intelligence_education.ui.activity.MainActivity"), context)) {
                                //手动开启了WIFI更新
                                DownLoaderNewManager.toggleFreeInstallDialog(this@Base2Activity)
                            } else {
                                // When the main or settings screen is on top, a showing dialog is
                                // moved to 100 with a relabelled button whose confirm installs the
                                // package. The install is then also started directly, whether or
                                // not the dialog was showing.
                                if (UIUtils.isActivityTop(Class.forName("com.priderex.intelligence_education.ui.activity.MainActivity"), context)
                                    || UIUtils.isActivityTop(Class.forName("com.priderex.intelligence_education.ui.activity.SettingActivity"), context)) {
                                    if (DownLoaderNewManager.downLoadTipsDialog != null) {
                                        if (DownLoaderNewManager.downLoadTipsDialog!!.isShowing) {
                                            //如果弹框是显示的
                                            DownLoaderNewManager.downLoadTipsDialog!!.setProgress(100)
                                            DownLoaderNewManager.downLoadTipsDialog!!.setRightButtonText("免流量更新")
                                            DownLoaderNewManager.downLoadTipsDialog!!.setOnClickListener(object : DownLoadTipsDialog.TipsClickListener {
                                                override fun onConfirm() {
                                                    DownLoaderNewManager.installApp(context = this@Base2Activity, File(DownloaderService.apkLocalPath))
                                                }

                                                override fun onCloseDialog() {

                                                }
                                            })
                                        }
                                    }
                                    DownLoaderNewManager.installApp(context = this@Base2Activity, File(DownloaderService.apkLocalPath))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Built at construction, so the same instance is used for both register and unregister.
     */
    private val receiver: DownloadReceiver = DownloadReceiver()



    /**
     * Replaces any previous content with a new wrapper holding the title bar first and the binding
     * root below it, both MATCH_PARENT wide. The binding root gets MATCH_PARENT height inside the
     * vertical layout.
     */
    private fun addTitleView(mainView: View) {
        titleView = LayoutInflater.from(this).inflate(R.layout.layout_include_title_new,null,false)
        // Colors the title from getTitleBgColor, not getTitleBarColor, which only feeds the
        // status-bar setup in onCreate.
        titleView!!.setBackgroundColor(getTitleBgColor())
        val layoutBase = LinearLayout(this)
        layoutBase.orientation = LinearLayout.VERTICAL
        layoutBase.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val params = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val paramsTitle = LinearLayout.LayoutParams(MATCH_PARENT,  UIUtils.dip2px(this, 50.5))
        titleView!!.layoutParams = paramsTitle
        mainView.layoutParams = params
        layoutBase.removeAllViews()
        layoutBase.addView(titleView)
        layoutBase.addView(mainView)
        setContentView(layoutBase)
        // Called after setContentView so that tvTitle's lazy lookup can find the title text inside
        // the attached view tree.
        dealTitle(titleView!!)
    }
    open fun getTitleBgColor()  = resources.getColor(R.color.common_color_tititlebg)


    private fun cancleStricMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A VmPolicy built with no detections replaces the current VM policy, so the VM no
            // longer flags violations on N and later.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
    }

    private fun dealTitle(titleView:View) {
        // 0 shows the back area, 1 shows the login button, and 2 hides both; any other value keeps
        // the visibility from the layout.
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
        // The back listener is attached whatever the back type is, even when the back area is
        // hidden.
        titleView.findViewById<View>(R.id.ll_back).setOnClickListener(clickListener)
        tvTitle.text = getTitleStr()
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only the back area is handled; a click on any other view passes through without
            // effect.
            if (v!!.id == R.id.ll_back) {
                finish()
            }
        }
    }

    companion object{
        var mSystemMaintenanceActivity: Activity? = null
        /**
         * Constants returned by getBackType; the two vars can only be changed inside this
         * companion.
         */
        val  BACKTYPE_BACK = 0
        var BACKTYPE_LOGIN = 1
            private set
        var BACKTYPE_NULL = 2
            private set
    }
    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration at the end of onCreate.
        unregisterReceiver(receiver)
    }


    /**
     * 在调用setContentView()之前回调
     */
    protected open fun beforeAddContentView() {}


    /**
     * 设置Activity透明状态
     */
    protected fun setStatusBarFullTransparent() {
        // From API 21, translucency is cleared and the activity draws a transparent status bar
        // itself under full-screen layout. API 19–20 fall back to the translucent flag, and older
        // versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    /**
     * 设置Activity全屏状态
     */
    protected fun setActivityFullScreen() {
        LogUtils.e("sample_user")
        // The check is strictly greater than 21, so API 21 itself takes the translucent-flag
        // branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            val window = window
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    protected fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        // Assigns the whole visibility value, so any flags set earlier, such as LAYOUT_STABLE from
        // setHalfTransparent, are replaced rather than combined.
        decorView.systemUiVisibility = if (dark) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏显示
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    protected fun setFitSystemWindow(fitSystemWindow: Boolean) {
        // Looked up once and reused, so later calls keep changing the same child even if the
        // content is replaced afterwards.
        if (contentViewGroup == null) {
            contentViewGroup = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        }
        contentViewGroup!!.fitsSystemWindows = fitSystemWindow
    }

    private fun setHalfTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // Added on every version, after the full-screen layout flags on API 21 and later.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //如果请求的返回码是自定义的10001, 说明点击了去打开未知安装来源的界面
        if (requestCode == 10001) {
            //允许安装未知应用
            if (resultCode == Activity.RESULT_OK) {
                // Builds a content URI for the downloaded package through the app's FileProvider
                // authority; the read grant lets the installer open it.
                val apkFile = FileProvider.getUriForFile(this, Constant.FILEPROVIDERPATH, File(DownloaderService.apkLocalPath))
                val intent2 = Intent(Intent.ACTION_VIEW)
                // Sets NEW_TASK with assignment, replacing any earlier flags, before the URI read
                // grant is added.
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent2.setDataAndType(apkFile, "application/vnd.android.package-archive")
                startActivity(intent2)
            } else {
                //不允许安装未知应用来源
                ToastHelper.toastMultiShortCenter("未打开'安装未知来源'开关,无法安装,请打开后重试")
            }
        }
    }


    /**
     * loading
     */

    fun finishLoading() {
        // Safe to call before any dialog exists; the possibly null field is passed through to the
        // helper.
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }
    /**
     * Creates the dialog on first use, so loading works even when needCommonLoading is false. Both
     * flags are applied again on every call.
     */
    fun showLoading(canceledOnTouchOutside: Boolean = true,cancelable: Boolean = true){
        if (mCommonLoadingDialogRoot == null){
            this.mCommonLoadingDialogRoot = CommonLoadingDialog(this)
        }
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        mCommonLoadingDialogRoot!!.setCancelable(cancelable)
        UIUtils.showDialog(mCommonLoadingDialogRoot)
    }
    /**
     * With the default argument, an empty message is passed to the toast helper.
     */
    fun toast(msg:String = ""){
        ToastHelper.toastMultiShortCenter(msg)
    }

}
