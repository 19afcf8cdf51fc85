/*
 * Serves as the common parent for the app's screens. onCreate builds the content either straight
 * from getLayoutId() or stacked under an inflated title bar, prepares detached empty,
 * network-error and loading views, and sets status-bar flags. It then runs the subclass hooks in a
 * fixed order. Title-bar taps go through one shared listener that either finishes the screen or
 * forwards to callbacks registered with the addOn methods. A broadcast receiver reacts to
 * update-download status, onActivityResult installs the downloaded package, and getResources pins
 * the font scale to 1.
 */
package com.priderex.common.baseview.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.Utils.DensityUtil
import com.priderex.common.Utils.DownLoaderNewManager
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.StatusBarUtil
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.views.DownLoadTipsDialog
import com.priderex.common.constant.Constant
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonLoadingDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.io.File
import java.util.ArrayList

/**
 * Subclasses must supply getLayoutId, initData and initView. The open methods that return
 * constants are hooks that switch the title bar, back-button type, status-bar text mode, common
 * loading dialog and page tracking.
 */
abstract class BaseActivity: AppCompatActivity() {

    protected val listBase = ArrayList<MultiItemEntity>()
    var callBack: RightOnClickCallBack? = null //头部点击回调
    var saveBack: RightOnClickCallBack? = null //删除回调
    var leftBack: LeftOnBackCallBack? = null //返回按钮回调
    /**
     * These views are inflated detached in onCreate, so they are null before it runs and have no
     * parent until a subclass adds them somewhere.
     */
    protected var loadingView: View? = null
    protected var emptyView2: View? = null
    protected var emptyView3: View? = null
    protected var emptyView5: View? = null

    protected var netErrorView2: View? = null
    /**
     * Assigned only by addTitleView, so it stays null when hasTitle() returns false.
     */
    protected var titleView: View? = null

    /*
     公共加载弹窗
     */
    var mCommonLoadingDialogRoot : CommonLoadingDialog? = null
        /**
         * onCreate creates this when needCommonLoading() is true, and showLoading otherwise
         * creates it on demand. Only subclasses can replace it.
         */
        protected set

    /**
     * On API 21+ it clears the translucent flag, lays content out under the status bar and paints
     * the bar fully transparent. On API 19–20 only the translucent flag is available. onCreate
     * uses setHalfTransparent instead.
     */
    protected open fun setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21表示5.0
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Caches the first child of android.R.id.content, which is the root given to setContentView.
     * With a title bar, that root is the vertical LinearLayout built in addTitleView.
     */
    private var contentViewGroup: View? = null

    /*****************
     * 是否占用顶部
     *若是想让状态bar中设置背景色,需要设置false
     * @param fitSystemWindow
     */
    protected fun setFitSystemWindow(fitSystemWindow: Boolean) {
        // Must run after setContentView, otherwise child 0 is null and the !! below throws.
        // Because the value is cached, a later setContentView is not reflected.
        if (contentViewGroup == null) {
            contentViewGroup = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        }
        contentViewGroup!!.fitsSystemWindows = fitSystemWindow
    }
    //设置最新半透明
    private fun setHalfTransparent() {
        // On API 21+ the layout flags let content extend under the status bar. The translucent
        // flag is added on every version, so the bar stays semi-transparent rather than fully
        // clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            val decorView: View = window.decorView
            val option =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }



    /**
     * Acts on the string extra "status". Values other than complete, progress and error, and a
     * missing extra, match no branch and do nothing.
     */
    private  var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { //接受广播
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val status= intent.getStringExtra("status")
            when(status){
                "complete"->{
                    // Completion is handled only by an activity in the RESUMED state, so instances
                    // in the background ignore it.
                    if(this@BaseActivity.lifecycle.currentState==Lifecycle.State.RESUMED){
                        // Class.forName throws ClassNotFoundException if the named class is
                        // absent. When the Wi-Fi preference flag is true and MainActivity is on
                        // top, the free-install dialog is toggled instead of installing directly.
                        if(SpUtil.ins.getBoolContent(Constant.SP_DOWNLOADINFO_WIFI_KEY) && UIUtils.isActivityTop(Class.forName("com.priderex.intelligence_education.ui.activity.MainActivity"),context)){
                            DownLoaderNewManager.toggleFreeInstallDialog(this@BaseActivity)
                        }
                        else{

                            // Otherwise installation starts only while MainActivity or
                            // SettingActivity is on top. If the shared tips dialog is visible, it
                            // is first set to 100% with a confirm button that also installs.
                            // installApp is then called at once in either case.
                            if(UIUtils.isActivityTop(Class.forName("com.priderex.intelligence_education.ui.activity.MainActivity"),context) || UIUtils.isActivityTop(Class.forName("com.priderex.intelligence_education.ui.activity.SettingActivity"),context)){
                                if(DownLoaderNewManager.downLoadTipsDialog!=null){
                                    if(DownLoaderNewManager.downLoadTipsDialog!!.isShowing){
                                        DownLoaderNewManager.downLoadTipsDialog!!.setProgress(100)
                                        DownLoaderNewManager.downLoadTipsDialog!!.setRightButtonText("免流量更新")
                                        DownLoaderNewManager.downLoadTipsDialog!!.setOnClickListener(object : DownLoadTipsDialog.TipsClickListener {
                                            override fun onConfirm() {
                                                DownLoaderNewManager.installApp(this@BaseActivity, File(DownloaderService.apkLocalPath))
                                            }

                                            override fun onCloseDialog() {
                                            }

                                        })

                                    }
                                }

                                DownLoaderNewManager.installApp(this@BaseActivity, File(DownloaderService.apkLocalPath))
                            }
                        }
                    }
                }
                "progress"->{
                    // A missing extra yields 0. The value is applied only when the shared dialog
                    // exists and is showing.
                    val progress=intent.getIntExtra("progress",0)
                    if(DownLoaderNewManager.downLoadTipsDialog!=null){
                        if(DownLoaderNewManager.downLoadTipsDialog!!.isShowing){
                            DownLoaderNewManager.downLoadTipsDialog!!.setProgress(progress)
                        }
                    }
                }
                "error"->{
                    // Unlike completion, this toast does not depend on the lifecycle state.
                    ToastHelper.toastMultiShortCenter("更新包下载错误，请检查网络")
                }

            }
        }
    }

    //清空VM策略
    private fun cancleStricMode() {
        // From API 24 on, this replaces the VM policy with one that detects nothing, so no
        // VM-level StrictMode checks remain for the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
    }

    /*************
     * 适配UI 返回字体缩置1
     */
    override fun getResources(): Resources { //还原字体大小
        // Any non-default font scale is overwritten in the returned Configuration and pushed back.
        // For example, a system scale of 1.3 becomes 1.0, so text sizes ignore the user's font
        // setting. The update is skipped when the scale is already 1.0.
        val resources = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val newConfig = resources.configuration
            newConfig.fontScale = 1.0f
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }
    /**
     * One listener serves every title control. ll_back finishes, tv_complete calls callBack, and
     * btn_OK, img_delete and ll_share all call saveBack, so that callback cannot tell them apart.
     * Each callback is force-unwrapped, so it must be registered before its control is tapped or
     * the click throws. ll_more_operation has no branch and is only tracked.
     */
    private var clickListener: View.OnClickListener = View.OnClickListener { // 暂时没有提供延时点击，是否改用防止快速点击
        when (it!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.tv_complete -> {
                callBack!!.onClick()
            }
            R.id.btn_OK->{
                saveBack!!.onClick()
            }
            R.id.img_delete->{
                saveBack!!.onClick()
            }
            R.id.ll_back_listener->{//监听
                leftBack!!.onLeft()
            }
            R.id.ll_share->{
                saveBack!!.onClick()
            }
        }
        // Every click is reported to the analytics SDK after its action, including ids with no
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * The cast has no null check, so this works only when the title layout is in the view tree.
     */
    open fun MoreOperation():LinearLayout{
        return findViewById<View>(R.id.ll_more_operation) as LinearLayout
    }


    /**
     * Returns a color resource id, not a color value. onCreate hands it to StatusBarUtil, unlike
     * getTitleBgColor, which resolves the color.
     */
    open fun getTitleBarColor():Int{
        return R.color.common_color_tititlebg
    }

    /**
     * Guarded because tv_title exists only in the title-bar layout.
     */
    open fun setTitle(title:String){
        if (hasTitle())
            (findViewById<View>(R.id.tv_title) as TextView).text = title
    }

    /**
     * These setters only ever show their view. Passing false leaves the current visibility
     * unchanged, and they need the title bar to be present.
     */
    open fun setMoreOperation(show:Boolean){
        if(show){
            (findViewById<View>(R.id.ll_more_operation) as LinearLayout).visibility = View.VISIBLE

        }
    }
    open fun setMoreShare(show:Boolean){
        if(show){
            (findViewById<View>(R.id.ll_share) as LinearLayout).visibility = View.VISIBLE

        }
    }

    open fun setRightTxt(show:Boolean,string:String){
        if(show){
            (findViewById<View>(R.id.tv_complete) as TextView).apply {
                visibility = View.VISIBLE
                text = string
            }
        }
    }

    open fun setSaveTxt(show:Boolean,string:String){
        if(show){
            (findViewById<View>(R.id.btn_OK) as Button).apply {
                visibility = View.VISIBLE
                text = string
            }
        }
    }
    /**
     * drawable is a resource id set as the background, not as the image source.
     */
    open fun setDeleteImg(show:Boolean,drawable:Int){
        if(show){
            (findViewById<View>(R.id.img_delete) as ImageView).apply {
                visibility = View.VISIBLE
                setBackgroundResource(drawable)
            }
        }
    }


    open fun getTitleBgColor():Int{
        // The resolved color that addTitleView paints on the title bar.
        return resources!!.getColor(R.color.common_color_tititlebg)
    }
     companion object{
         /**
          * onCreate assigns this whenever a SystemMaintenanceActivity is created, so it refers to
          * the latest such instance.
          */
         var mSystemMaintenanceActivity:Activity ?= null
        /**
         * Returned by getBackType and matched in dealTitle to choose which left-hand title
         * controls are shown.
         */
        val BACKTYPE_BACK = 0
        val BACKTYPE_LOGIN = 1
        val BACKTYPE_NULL = 2
         val BACKTYPE_LISTENER = 3//监听
    }

    /**
     * Defaults to the back button. A value outside the four constants leaves the title controls as
     * the layout defines them.
     */
    open fun getBackType():Int{
        return BACKTYPE_BACK
    }

    open fun getTitleStr():String{
        return getString(R.string.intelliedu_edu_deftitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //系统维护页面
        if(this is SystemMaintenanceActivity){
            mSystemMaintenanceActivity=this
        }
        DensityUtil.setCustomDensity(this, application)
        // Called before any setContentView, the point at which window features can still be
        // requested.
        beforeAddContentView()
        // Inflated with no parent, so the XML root's layout params are dropped and addTitleView
        // assigns its own. The no-title path inflates the layout again through setContentView and
        // does not use this instance.
        val mainView = LayoutInflater.from(this).inflate(getLayoutId(),null)
        if (!hasTitle()) {
            setContentView(getLayoutId())
        }else{
            addTitleView(mainView)
        }
        // Runs after the content is set, so routing overrides can look up views.
        dealRout()

        emptyView2 = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        emptyView3 = LayoutInflater.from(this).inflate(R.layout.layout_empty_2, null, false)
        emptyView5 = LayoutInflater.from(this).inflate(R.layout.layout_empty_5, null, false)

        //加载高度
        val emptyLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenHelper.getScreenHeight(this)
        )
        // Empty views 2 and 3 take the full screen height and view 5 a third of it. For example, a
        // 1920-pixel screen gives 1920 and 640.
        val emptyLp2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenHelper.getScreenHeight(this) / 3
        )
        emptyView2!!.setLayoutParams(emptyLp)
        emptyView3!!.setLayoutParams(emptyLp)
        emptyView5!!.setLayoutParams(emptyLp2)
        netErrorView2 = LayoutInflater.from(this).inflate(R.layout.layout_net_error, null, false)
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null, false)
        // These window steps follow setContentView because setFitSystemWindow reads the content
        // root. Passing true makes that root inset itself from the status bar, which
        // setHalfTransparent lets content draw under.
        cancleStricMode()
        setHalfTransparent()
        setFitSystemWindow(true)
        StatusBarUtil.setStatusBarMode(this@BaseActivity,getTextDarkAble(),getTitleBarColor())

        // The hook order is fixed: data, presenter, the optional loading dialog, initView(),
        // initView(bundle), then listeners. initView therefore runs after initData and
        // initPresent.
        initData()
        initPresent()
        if (needCommonLoading()) {
            mCommonLoadingDialogRoot = CommonLoadingDialog(this)
        }
        initView()
        initView(savedInstanceState)
        initListener()
        //打印名称
        Log.d("baseactivityname","onCreate: ${javaClass.simpleName}" )
        //需要埋点
        getPageId()?.let {
            BuryingPointHelper.updPageId(this, getPageId())
        }
    }

    /**
     * Stacks the title bar, 50.5 dp high, above the subclass layout in a vertical LinearLayout
     * that becomes the content view. Because mainView's height is MATCH_PARENT, it fills the space
     * the title leaves.
     */
    private fun addTitleView(mainView: View) {
        this.titleView = LayoutInflater.from(this).inflate(R.layout.layout_include_title_new, null, false)
        titleView!!.setBackgroundColor(getTitleBgColor())
        val contentView = LinearLayout(this)
        contentView.orientation = LinearLayout.VERTICAL
        contentView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        //内容布局
        val scrollLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT
        )
        val titleViewLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this,50.5))
        titleView!!.setLayoutParams(titleViewLp)
        mainView.setLayoutParams(scrollLp)
        contentView.removeAllViews()
        contentView.addView(titleView)
        contentView.addView(mainView)
        setContentView(contentView)
        // Runs after setContentView because it finds tv_title through the activity.
        dealTitle(titleView!!)
    }
    private fun dealTitle(titleView: View) {

        // Only BACKTYPE_LISTENER shows ll_back_listener. The other types leave its visibility as
        // the layout defines it.
        if(getBackType()== BACKTYPE_BACK){
            titleView.findViewById<View>(R.id.ll_back).visibility = View.VISIBLE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.GONE
        }else if(getBackType()== BACKTYPE_LOGIN){
            titleView.findViewById<View>(R.id.ll_back).visibility = View.GONE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.VISIBLE
        }else if(getBackType()== BACKTYPE_NULL){
            titleView.findViewById<View>(R.id.ll_back).visibility = View.GONE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.GONE
        }else if(getBackType()== BACKTYPE_LISTENER){
            titleView.findViewById<View>(R.id.ll_back).visibility = View.GONE
            titleView.findViewById<View>(R.id.ll_back_listener).visibility = View.VISIBLE
            titleView.findViewById<View>(R.id.btn_login_title).visibility = View.VISIBLE
        }
        // Listeners are attached to every control whatever the back type, so hidden controls still
        // reach the shared listener if shown later.
        titleView.findViewById<View>(R.id.ll_back).setOnClickListener(clickListener)
        titleView.findViewById<View>(R.id.ll_back_listener).setOnClickListener(clickListener)
        titleView.findViewById<View>(R.id.ll_more_operation).setOnClickListener(clickListener)
        titleView.findViewById<View>(R.id.ll_share).setOnClickListener(clickListener)
        titleView.findViewById<View>(R.id.tv_complete).setOnClickListener(clickListener)
        titleView.findViewById<View>(R.id.btn_OK).setOnClickListener(clickListener)
        titleView.findViewById<View>(R.id.img_delete).setOnClickListener(clickListener)
        //赋值
        (findViewById<View>(R.id.tv_title) as TextView).text = getTitleStr()
    }


    open fun hasMoreOperation():Boolean
    {
        return true
    }

    /**
     * onCreate passes this to StatusBarUtil together with the title bar color.
     */
    open fun getTextDarkAble():Boolean{
        return true
    }
    /**
     * With the default false, the subclass layout becomes the content directly and no title views
     * exist. setTitle then does nothing, and the other title setters need a title bar.
     */
    open fun hasTitle():Boolean
    {
        return false
    }

    /**
     * 添加布局之前执行操作
     */
     protected open fun beforeAddContentView(){}


    /*****************
     * 路由
     */
    open fun dealRout() {

    }


    /************************
     * 是否需要公共loading
     */
    open  fun needCommonLoading():Boolean{
        // When true, onCreate creates the dialog up front. Otherwise showLoading creates it on
        // first use.
        return false
    }

    /******************
     *获取页面id
     */
     open fun getPageId():String?{
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10001 is handled. RESULT_OK opens the downloaded APK in the package
        // installer through a FileProvider content URI. Any other result shows a toast about the
        // unknown-sources switch.
        if(requestCode == 10001){
            if (resultCode == Activity.RESULT_OK) {
                val apkfile = FileProvider.getUriForFile(this,Constant.FILEPROVIDERPATH, File(DownloaderService.apkLocalPath))
                var install = Intent(Intent.ACTION_VIEW)
                // Assigning flags replaces any existing ones. The read grant is added afterwards
                // so the installer can open the content URI.
                install.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.setDataAndType(apkfile, "application/vnd.android.package-archive")
                startActivity(install)
            } else {
                ToastHelper.toastMultiShortCenter("未打开'安装未知来源'开关,无法安装,请打开后重试")
            }
        }
    }


    open fun initListener(){

    }
    /**
     * onCreate inflates this either under the title bar or directly as content, depending on
     * hasTitle().
     */
    protected abstract fun getLayoutId(): Int

    open fun initPresent() {
    }

    protected abstract fun initData()

    protected abstract fun initView()


    /**
     * Called right after initView() with the same bundle onCreate received.
     */
    open fun initView(savedInstanceState: Bundle?) {

    }

    fun finishLoading() {
        // Dismisses the shared dialog without clearing the field, so a later showLoading reuses
        // the same instance.
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }

    /**
     * By default the user can cancel with back or an outside tap. Both flags are set again on
     * every call because the dialog instance is reused.
     */
    fun showLoading(canceledOnTouchOutside: Boolean = true, cancelable: Boolean = true){
        if(mCommonLoadingDialogRoot==null){
            mCommonLoadingDialogRoot = CommonLoadingDialog(this@BaseActivity)
        }
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        mCommonLoadingDialogRoot!!.setCancelable(cancelable)
        UIUtils.showDialog(mCommonLoadingDialogRoot)
    }

    fun toast(msg:String=""){
        ToastHelper.toastMultiShortCenter(msg)
    }


    interface RightOnClickCallBack
    {
        fun onClick()
    }

    interface LeftOnBackCallBack{
        fun onLeft()
    }

    /**
     * Registers the callback that tapping tv_complete triggers.
     */
    open fun addOnFaceCallBack(faceCallBack: RightOnClickCallBack)
    {
        this.callBack = faceCallBack
    }
    /**
     * A single callback serves btn_OK, img_delete and ll_share.
     */
    open fun addOnSaveCallBack(saveCallBack: RightOnClickCallBack)
    {
        this.saveBack = saveCallBack
    }
    /**
     * Must be registered before ll_back_listener is tapped; that control is shown only for
     * BACKTYPE_LISTENER.
     */
    open fun addOnLeftCallBack(leftCallBack: LeftOnBackCallBack)
    {
        this.leftBack = leftCallBack
    }
}
