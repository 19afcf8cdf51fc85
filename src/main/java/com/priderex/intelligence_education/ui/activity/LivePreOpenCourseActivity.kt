/*
 * Shows the detail screen for a scheduled live open course: it loads the course through the
 * presenter, shows the title, start time and a blurred cover, and hosts an info page and a comment
 * page under a tab bar. initData creates the presenter, titles, fragments and executor that
 * initView then reads, so initData has to run first. The cover is downloaded and decoded on a
 * one-thread executor, then posted to the main-thread handler, which blurs it and sets it on the
 * image view. A Bundle posted on EventBus fetches the details again. When the course state is 1,
 * the action button asks for a screen orientation and opens AnchorActivity.
 */
package com.priderex.intelligence_education.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.priderex.common.Utils.ShareUINewHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseWithoutFeaturesActivity
import com.priderex.common.baseview.views.CommentInputDialog
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.ui.CommentInputNewDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.WorksContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.fragment.new2fragment.OpenCourseRollBackInfoFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.VideoCommentFragment
import com.priderex.intelligence_education.ui.uihelper.LiveScreenOrientationHelper
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.LoginUtls
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.MyVideoPreBean
import com.zalbenex.beans.VideoRollbackBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import cn.dalrizo.live.ui.AnchorActivity

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import android.util.Log

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LivePreOpenCourseActivity : BaseWithoutFeaturesActivity(),
    CommentInputDialog.SendClickListener,
    WorksContract.IWorksView, WorksContract.ICollectCallBack, CommentInputNewDialog.SendClickListener,
    View.OnClickListener {
    /**
     * Read from the "courseId" extra. It is the key for the detail and comment requests, goes into
     * both fragments' arguments, and is passed to AnchorActivity as "roomId".
     */
    private var mCourseId: String? = null
    private var isCollect = false
    private var mLivePresent: LiveContact.ILivePresent? = null
    private var mCtlComment: ConstraintLayout? = null
    /**
     * Index 0 is the info fragment and index 1 is the comment fragment. onPageSelected relies on
     * this order to hide the comment bar on page 0.
     */
    private var mFragmentList: MutableList<Fragment>? = null
    /**
     * One worker thread with a bounded queue of 10. Under the default abort policy, a task
     * submitted while one runs and ten wait throws RejectedExecutionException on the calling
     * thread.
     */
    private var mThreadExecutor: ThreadPoolExecutor? = null
    private var titles: ArrayList<String>? = null
    var sendDetailLength = 0
    /**
     * Stays null until the first successful detail response, and renderPage returns early while it
     * is null.
     */
    private var mMyVideoPreBean : VideoRollbackBean ?= null
    /**
     * Together with getDeailSuccessFirst, this flips only on the first successful detail response.
     * Later responses leave both flags unchanged.
     */
    private var firstRequest: Boolean = true
    private var getDeailSuccessFirst: Boolean = false

    internal var commentInputDialog: CommentInputNewDialog? = null
    internal var mTvShowCominput: TextView? = null
    /**
     * Created on the main thread, so it handles messages there. It takes the bitmap that dealBlur
     * decoded, blurs it, and shows the result. The original bitmap is recycled inside blurBitmap.
     */
    var handle: Handler = @SuppressLint("HandlerLeak")
    object :Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val bitmap = msg.obj as Bitmap
            mImgSeal!!.setImageBitmap(blurBitmap(bitmap,this@LivePreOpenCourseActivity))
        }
    }

    internal var worksDetailCommontsFragment: VideoCommentFragment? = null
    internal var worksDetailIntroduceFragment: OpenCourseRollBackInfoFragment? = null
    override fun getLayoutId(): Int =
        R.layout.activity_livepreopencoursedetail

    override fun initView() {
        // Needs mLivePresent, which only initData assigns.
        mLivePresent!!.setLifeCycleOwner(this)
        mImgSeal = findViewById(R.id.img_seal)
        mImgBack = findViewById(R.id.img_back)
        magicIndicator = findViewById(R.id.magic_indicator)
        vpWorks = findViewById(R.id.vp_works)
        mTvShowCominput = findViewById(R.id.tv_showcominput)
        mCtlComment = findViewById(R.id.ctl_comment)
        mCtlComment!!.setOnClickListener(this)
        magicIndicator!!.setOnClickListener(this)
        vpWorks!!.setOnClickListener(this)
        mImgBack!!.setOnClickListener(this)
        commentInputDialog = CommentInputNewDialog(this)
        // The pager adapter has to be set before initMagicIndicator binds the tab bar to this
        // pager.
        initVP()
        initMagicIndicator()
        getLiveDetails()
        // Does nothing unless details have already arrived, because renderPage returns while the
        // bean is null.
        renderPage()
        // Paired with unregister in onDestroy. Any Bundle posted on the default bus triggers
        // getLiveDetails.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_status_action).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                LiveScreenOrientationHelper().showPanDialog(this@LivePreOpenCourseActivity,object :
                    LiveScreenOrientationHelper.Callback{
                    override fun screenOrientation(orientation: String) {
                        val intent = Intent(this@LivePreOpenCourseActivity, AnchorActivity::class.java)
                        intent.putExtra("roomId", mCourseId)

                        // Throws if no user info is loaded. The three reads below depend on the
                        // same object.
                        val ub = UserInfoManager.getIns().userInfo!!
                        intent.putExtra("userId", ub.userId.toString())
                        intent.putExtra("userName", ub.nickName)
                        intent.putExtra("userAvatar", ub.headPortrait)
                        intent.putExtra("myOpenCourseFlag", true)
                        //屏幕方向
                        intent.putExtra("screenOrientation", orientation)
                        intent.putExtra("teacherStatus", UserInfoManager.getIns().userInfo!!.teacherStatus)
                        intent.putExtra("volunteerStatus", UserInfoManager.getIns().userInfo!!.volunteerStatus)
                        this@LivePreOpenCourseActivity.startActivity(intent)
                        // The preview screen closes once the anchor screen has been started.
                        this@LivePreOpenCourseActivity.finish()
                    }

                })
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        })

        updBuryPoint()
    }

    private fun updBuryPoint() {
        BuryingPointHelper.updPageId(this,"2.0.1")
    }

    private fun getLiveDetails() {
        // On success the result is cast to VideoRollbackBean. Handing it to the info fragment then
        // also needs it to be a MyVideoPreBean, or the cast throws ClassCastException.
        mLivePresent!!.getLiveDetails(mCourseId!!,object:IBaseView{
            override fun onsucess(`object`: Any) {
                if (firstRequest){
                    firstRequest = false
                    getDeailSuccessFirst = true
                }
                mMyVideoPreBean = `object` as VideoRollbackBean
                renderPage()
                // 更新信息面板的数据
                worksDetailIntroduceFragment!!.renderPage(mMyVideoPreBean!! as MyVideoPreBean,true)
            }

            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShort(msg)
            }

            override fun clearRequest() {

            }


        })
    }

    /**
     * Fills the header from mMyVideoPreBean. Each call that passes the checks queues a new cover
     * download, so repeated EventBus refreshes each cost one download.
     */
    private fun renderPage() {
        if(mMyVideoPreBean == null){
            return
        }

        findViewById<TextView>(R.id.tv_title).text = mMyVideoPreBean!!.title

        // Blurring is skipped until the view has been laid out, because a zero width would give a
        // zero target size for decoding, and after onDestroy, which shuts the executor down. GIF
        // covers are never blurred.
        if(!TextUtils.isEmpty(mMyVideoPreBean!!.coverUrl) && mImgSeal!!.width > 0 && !isDestroyed){
            if(!mMyVideoPreBean!!.coverUrl.contains(".gif",ignoreCase = true)){
                mThreadExecutor!!.execute {
                    dealBlur(mMyVideoPreBean!!.coverUrl)
                }
            }
        }

        // State 1 shows the action button that leads to AnchorActivity, and every other state
        // hides it. backDeal uses the same value.
        if (mMyVideoPreBean?.state == 1){
            findViewById<TextView>(R.id.tv_status_action).visibility = View.VISIBLE
        } else{
            findViewById<TextView>(R.id.tv_status_action).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_time).text = "开播时间:" + mMyVideoPreBean!!.startTime
    }

    /***
     * 对图片做模糊处理，并回收原图
     * @param bitmap
     * @return
     */
    fun blurBitmap(bitmap: Bitmap, context: Context): Bitmap {
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val rs = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)
        blurScript.setRadius(25f)
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)
        // forEach writes into the allocation, not the bitmap, so the pixels have to be copied back
        // before returning.
        allOut.copyTo(outBitmap)
        bitmap.recycle()
        rs.destroy()
        return outBitmap
    }

    // 下载封面图，按控件尺寸解码后交给 handle 做模糊显示
    private fun dealBlur(url: String) {
        try {
            val urlModel = URL(url)
            val connection = urlModel.openConnection()
            connection.connect()
            // The network stream is closed once copied, and only IOException is caught. Any other
            // exception from decoding ends the task on the executor thread, and nothing is posted.
            val inputStream = connection.getInputStream() //得到网络返回的输入流
            // The whole response is buffered in memory so that two streams over the same bytes
            // can be given to the decoder.
            val stream = ByteArrayOutputStream()
            inputStream.use { BitmapUtils.copy(it, stream) }
            val bytes = stream.toByteArray()
            val opt: InputStream = ByteArrayInputStream(bytes)
            val bitmap = BitmapUtils.decodeSampledBitmapFromInputStream(ByteArrayInputStream(bytes), opt, mImgSeal!!.width, mImgSeal!!.height)
            if (bitmap != null) {
                val msg = Message.obtain()
                msg.obj = bitmap
                msg.what = 0
                // The bitmap crosses to the main thread through the handler, because views may
                // only be changed there.
                handle.sendMessage(msg)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * The adapter reads mFragmentList each time it is asked, so the list must be filled before the
     * pager requests pages. With the two fragments from initData, the count is 2.
     */
    private fun initVP() {
        vpWorks!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return mFragmentList!![i]
            }

            override fun getCount(): Int {
                return mFragmentList!!.size
            }
        }
    }

    internal var magicIndicator: MagicIndicator? = null
    /**
     * Adjust mode spreads the tabs evenly. The tab count follows titles and is 0 while titles is
     * null.
     */
    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (titles == null) 0 else titles!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView =
                    ColorTransitionPagerNewTitleView(context)
                titleView.text = titles!![index]
                titleView.textSize = 14f
                Log.d("textSize", "${titleView.textSize}     ${UIUtil.sp2px(context, 6f).toFloat()}")
                // Normal and selected use the same color, so only the indicator line shows which
                // tab is selected.
                titleView.normalColor = resources.getColor(R.color.common_color_hometab_unselect)
                titleView.selectedColor = resources.getColor(R.color.common_color_hometab_unselect)
                titleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        vpWorks!!.currentItem = index
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerGradientIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(resources.getColor(R.color.common_color_btn_login))
                // MODE_EXACTLY draws the line at this fixed 51dp width, 3.5dp thick, whatever the
                // width of the title text.
                indicator.lineWidth = UIUtil.dip2px(this@LivePreOpenCourseActivity, 51.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(this@LivePreOpenCourseActivity, 3.5).toFloat()
                return indicator
            }
        }
        magicIndicator!!.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, vpWorks!!, object:ViewPagerHelper.ViewPagerCallBack{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0, the info page, hides the comment input bar. Any other page, here the comment
            // page, shows it.
            override fun onPageSelected(position: Int) {
                if (position == 0)
                    mCtlComment!!.visibility = View.GONE
                else
                    mCtlComment!!.visibility = View.VISIBLE
            }

        })
    }

    internal var mImgBack: ImageView? = null

    internal var mImgSeal: ImageView? = null
    internal var vpWorks: ViewPager? = null
    /**
     * Builds the objects that initView and its helpers dereference without null checks: presenter,
     * titles, fragment list and executor.
     */
    override fun initData() {
        mCourseId = intent.getStringExtra("courseId")
        mLivePresent = LivePresent(this)
        titles = ArrayList()
        titles!!.addAll(listOf(*resources.getStringArray(R.array.activity_live_rollback_titles)))
        mFragmentList = ArrayList()
        worksDetailCommontsFragment = VideoCommentFragment()
        worksDetailIntroduceFragment = OpenCourseRollBackInfoFragment()
        val bundle = Bundle()
        bundle.putString("courseId",mCourseId)
        // Both fragments get the same Bundle instance, so they share the same courseId and
        // commentFlag values.
        bundle.putInt("commentFlag", 3)
        worksDetailIntroduceFragment!!.arguments = bundle
        worksDetailCommontsFragment!!.arguments = bundle
        mFragmentList!!.add(worksDetailIntroduceFragment!!)
        mFragmentList!!.add(worksDetailCommontsFragment!!)
        mThreadExecutor = ThreadPoolExecutor(1,1,0,TimeUnit.SECONDS,ArrayBlockingQueue(10))
    }

    /**
     * The login-gated branches record the click before returning early, because the early return
     * skips the shared tracking call at the end.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()

            R.id.ctl_comment ->{
                if (!IntellApplication.getApp().isLogin()) {
                    LoginUtls.toLogin(this)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                // Recreates the dialog if it is missing before showing it. The activity is then
                // registered as the send listener, so the typed text arrives in onSendClick.
                if (commentInputDialog == null){
                    commentInputDialog = CommentInputNewDialog(this)
                }
                commentInputDialog!!.showInput()
                commentInputDialog!!.setOnClickListener(this)
            }
            R.id.ll_share ->{
                if (!IntellApplication.getApp().isLogin()) {
                    LoginUtls.toLogin(this)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ShareUINewHelper()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * shutdown lets a running or queued blur task finish but rejects new ones. renderPage checks
     * isDestroyed so that it does not submit after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mThreadExecutor?.shutdown()
    }

    /**
     * Delivered on the main thread, so getLiveDetails and the later renderPage run where views can
     * be touched. The Bundle contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data : Bundle){
        getLiveDetails()
    }

    /**
     * Rejects only an empty string. TextUtils.isEmpty does not trim, so "  " is still sent. The
     * tracked func_usage uses the trimmed length, so " hi " is recorded as 2.
     */
    override fun onSendClick(comment: String) {
        if (TextUtils.isEmpty(comment)){
            val hint = resources.getString(R.string.intelliedu_str_sendnotnull)
            ToastHelper.toastMultiShortCenter(hint)
            return
        }
        // Every outcome calls finishLoading, on both the success path and the failure path, so the
        // loading state is always cleared.
        showLoading(false,false)
        mLivePresent!!.addCommentVideo(mCourseId!!,comment,object : IBaseView{
            override fun onsucess(`object`: Any) {
                finishLoading()
                ToastHelper.toastMultiShortCenter(`object`.toString())
                commentInputDialog!!.hideInput()
                // Reloads the comment page so the new comment appears after the dialog closes.
                worksDetailCommontsFragment!!.refreshData(false)
                try {
                    val properties = JSONObject()
                    //用户ID
                    properties.put("app_user_id", UserInfoManager.getIns().userInfo!!.userId)
                    //功能关联唯一ID
                    properties.put("event_relation_id", mCourseId)
                    //功能使用量
                    properties.put("func_usage", comment.trim().toString().length);
                    SensorsDataAPI.sharedInstance()
                        .track("COMMENT_LIVE", properties)
                    // Flushes right away so the comment event is sent now rather than held in the
                    // batch.
                    SensorsDataAPI.sharedInstance().flush();
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onfailed(msg: String) {
                finishLoading()
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun clearRequest() {

            }

        })
    }

    /**
     * Expects the result object to be a String. Any other type throws here.
     */
    override fun onsucess(`object`: Any) {
        ToastHelper.toastMultiShortCenter(`object` as String)
        commentInputDialog!!.hideInput()
    }

    override fun onfailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
    }

    override fun onCollectSuccess(msg: String) {

    }

    override fun onCollectFailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
    }

    /**
     * Returns true only after handling the back itself. That happens when the course state is 1:
     * the screen reopens MyOpenCourseActivity with CLEAR_TOP and NEW_TASK, then finishes. In every
     * other case, including before details arrive, it returns false.
     */
    private fun backDeal(): Boolean {
        if(mMyVideoPreBean != null && mMyVideoPreBean!!.state == 1 ){
            var intent = Intent(this,MyOpenCourseActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("myOpenCourseFlag", true)
            startActivity(intent)
            finish()
            return true
        }
        return false
    }

}
