/*
 * Plays back a single course video (an opus) above a four-tab pager: introduction, comments,
 * catalog and extended content. initData reads the intent extras and builds the fragments and tab
 * titles, and it must run before initView, which dereferences the presenters and the fragment list
 * it creates. initView wires the player, pager and indicator, then fetches either the series'
 * first opus or the opus detail. The detail result feeds the player, the tab counts and every
 * fragment. EventBus Bundle messages switch or seek the video, and watch time is reported on each
 * switch, once a second while resumed, and on destroy.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import android.app.Dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.ShareUINewHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.baseview.activity.BaseWithoutFeaturesActivity
import com.priderex.common.baseview.views.AdvencedVideoView
import com.priderex.common.baseview.views.BoxOutView
import com.priderex.common.baseview.views.CommentInputDialog
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommentInputNewDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.fragment.new2fragment.OpenCourseRollBackInfoSeriesFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.VideoCatalogFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.VideoCommentFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.VideoExpandFragment
import com.priderex.intelligence_education.utils.FileUtils
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.LoginUtls
import com.priderex.intelligence_education.utils.ToastHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.util.Date
import java.util.TreeMap

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the listener for the player, both comment dialogs, the view clicks and the
 * window's global layout, so those callbacks all land in the methods below.
 */
class OpenCourseRollBackActivity : BaseWithoutFeaturesActivity(), CommentInputDialog.SendClickListener, ViewTreeObserver.OnGlobalLayoutListener,
    CommentInputNewDialog.SendClickListener,
    AdvencedVideoView.AdvencedVideoViewListener,
    AdvencedVideoView.AdvencedVideoViewPlayListener,
    View.OnClickListener,
    AdvencedVideoView.AdvencedVideoViewLayoutListener {
    /**
     * List order fixes tab positions: 0 introduction, 1 comments, 2 catalog, 3 extended content.
     * The titles indices and the comment-bar visibility checks on position 1 rely on this order.
     */
    private var mFragmentList: MutableList<Fragment>? = null
    internal var worksDetailIntroduceFragment: OpenCourseRollBackInfoSeriesFragment? = null
    internal var worksDetailCatalogFragment: VideoCatalogFragment? = null
    internal var worksDetailExpandFragment: VideoExpandFragment? = null
    internal var worksDetailCommontsFragment: VideoCommentFragment? = null
    /**
     * Filled from a string array in initData; indices 1 to 3 are later overwritten with counts, so
     * the array needs at least four entries.
     */
    internal var titles: MutableList<String>? = null
    lateinit var commonNavigator: CommonNavigator
    private var mLivePresent: LivePresent? = null
    /**
     * Separate presenter used only for the watch-time reports: sendVideoPoint, sendVideoWatchAv
     * and upLoadWatchTime.
     */
    private var mLivePresentTime: LivePresent? = null
    /**
     * Set once in initView and never reset when the video switches, so both upload paths always
     * send the session start.
     */
    private var timeFlag: Long = 0 //用户开始播放的时间

    companion object {
        private var TAG = "OpenCourseRollBack"

        /**
         * When the user is not logged in, the login screen opens instead and the passed intent is
         * dropped.
         */
        fun gotoOpenCourseRollBackActivity(context: Context, intent: Intent) {
            if (!UserInfoManager.getIns().isLogin) { //是否登录
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            context.startActivity(intent)
        }
    }

    //评论输入框
    internal var commentInputDialog: CommentInputNewDialog? = null
    private var courseId: String? = null
    /**
     * Also overwritten by every EventBus message, with a default of 0 when the Bundle lacks the
     * key.
     */
    private var isSeries = 0 //是否系列  0不是 1是
    /**
     * Only read by updBuryPoint to choose the page identifier.
     */
    private var openCoursechoosed = false
    /**
     * Entering full screen hides the comment bar and closes any open input. Leaving it shows the
     * bar again only when the comments tab, position 1, is current.
     */
    override fun onLayoutChange(isFullScreen: Boolean) {
        if (isFullScreen) {
            mCtlComment!!.visibility = View.GONE
            if (commentInputDialog != null) {
                if (commentInputDialog!!.isShowing)
                    commentInputDialog!!.hideInput()
            }
        } else {
            if (vpWorks!!.currentItem == 1) {
                mCtlComment!!.visibility = View.VISIBLE
            } else {
                mCtlComment!!.visibility = View.GONE
            }
        }
    }

    /**
     * In landscape the first back tap only forces portrait; the activity finishes only when
     * already in portrait.
     */
    override fun onBackClick(view: View) {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else finish()
    }


    /**
     * Ignored until the detail request has stored mVideoRollbackBean. The requested orientation
     * then picks the side panel or the bottom sheet.
     */
    override fun onShareClick() {
        if (mVideoRollbackBean == null) return
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            showHShare()
        } else {
            showVShare()
        }
    }

    override fun onPlayComplete() {
        LogUtils.e("这个视频播放完毕")
    }

    /**
     * Landscape share panel. The link is the share base URL with playId set to courseId, and the
     * description falls back to a default string when introduce is empty. The image falls back to
     * videoUrl when imgUrl is "-1". The two targets differ only in the integer passed to
     * shareUrlToWx, and tapping the backdrop closes the dialog.
     */
    private fun showHShare() {
        var alertDialog = Dialog(this, R.style.dialog);
        var view = LayoutInflater.from(this).inflate(R.layout.layout_dilog_share_h, null, false);
        alertDialog.setContentView(view)
        view.findViewById<View>(R.id.img_share_quan).setOnClickListener {
            WRKShareUtil.getInstance().shareUrlToWx(
                "${IntelligenceEduUrlConstant.BASE_SHARE_URL_H5}?playId=${courseId}",
                mVideoRollbackBean!!.opusName,
                if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl,
                1,
                this
            )
            if (alertDialog.isShowing) alertDialog.dismiss()
        }
        view.findViewById<View>(R.id.ctl_root).setOnClickListener {
            if (alertDialog.isShowing) alertDialog.dismiss()
        }
        view.findViewById<View>(R.id.img_share_wechat).setOnClickListener {
            WRKShareUtil.getInstance().shareUrlToWx(
                "${IntelligenceEduUrlConstant.BASE_SHARE_URL_H5}?playId=${courseId}",
                mVideoRollbackBean!!.opusName,
                if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl,
                0,
                this
            )
            if (alertDialog.isShowing) alertDialog.dismiss()
        }
        val window = alertDialog.getWindow()
        window!!.getDecorView().setBackgroundColor(0xffffff)
        val layoutParams = window!!.getAttributes()//得到Dialog界面的属性描述者
        layoutParams!!.gravity = Gravity.RIGHT//让Dialog显示在右侧
        window!!.setWindowAnimations(R.style.dialog_anim_h);
        // Width is 57% of the screen width at full height; a 2000 px wide screen gives a 1140 px
        // panel.
        layoutParams.width = (ScreenHelper.getScreenWidth(this) * 0.57).toInt()
        layoutParams.height = ScreenHelper.getScreenHeight(this)
        window!!.setAttributes(layoutParams)
        (view.findViewById<View>(R.id.ctl_root).layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ScreenHelper.getScreenHeight(this@OpenCourseRollBackActivity)
            view.findViewById<View>(R.id.ctl_root).layoutParams = this
        }

        alertDialog.show()
    }


    /**
     * Portrait counterpart of showHShare with identical share arguments, laid out as a full-width
     * sheet at the bottom.
     */
    private fun showVShare() {
        var alertDialog = Dialog(this, R.style.dialog);
        var view = LayoutInflater.from(this).inflate(R.layout.layout_dilog_share_v, null, false);
        alertDialog.setContentView(view)
        view.findViewById<View>(R.id.img_share_quan_v).setOnClickListener {
            WRKShareUtil.getInstance().shareUrlToWx(
                "${IntelligenceEduUrlConstant.BASE_SHARE_URL_H5}?playId=${courseId}",
                mVideoRollbackBean!!.opusName,
                if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl,
                1,
                this
            )
            if (alertDialog.isShowing) alertDialog.dismiss()
        }
        view.findViewById<View>(R.id.ctl_root).setOnClickListener {
            if (alertDialog.isShowing) alertDialog.dismiss()
        }
        view.findViewById<View>(R.id.img_share_wechat_v).setOnClickListener {
            WRKShareUtil.getInstance().shareUrlToWx(
                "${IntelligenceEduUrlConstant.BASE_SHARE_URL_H5}?playId=${courseId}",
                mVideoRollbackBean!!.opusName,
                if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl,
                0,
                this
            )
            if (alertDialog.isShowing) alertDialog.dismiss()
        }

        val window = alertDialog.getWindow()
        window!!.getDecorView().setBackgroundColor(0xffffff)
        val layoutParams = window!!.getAttributes()//得到Dialog界面的属性描述者
        layoutParams!!.gravity = Gravity.BOTTOM//让Dialog显示在底部
        window!!.setWindowAnimations(R.style.dialog_anim);
        layoutParams.width = ScreenHelper.getScreenWidth(this)
        // Height is 57% of the screen; on a 1600 px tall screen the sheet and its root view are
        // 912 px.
        layoutParams.height = (ScreenHelper.getScreenHeight(this) * 0.57).toInt()
        window!!.setAttributes(layoutParams)
        (view.findViewById<View>(R.id.ctl_root).layoutParams as ConstraintLayout.LayoutParams).apply {
            height = (ScreenHelper.getScreenHeight(this@OpenCourseRollBackActivity) * 0.57).toInt()
            view.findViewById<View>(R.id.ctl_root).layoutParams = this
        }

        alertDialog.show()
    }

    override fun onSuggestionClick() {
        startActivity(Intent(this, SuggestionCreateActivity::class.java).apply {
            putExtra("suggestionType", "video")
            // A null courseId is sent as an empty string.
            putExtra("targetId", courseId ?: "")
        })
    }

    //屏幕真实高度减去指示器的Y坐标
    var underVideoHeight = 0
    var underVideoHeightLiveData: MutableLiveData<Int>? = null
    private var getDeailSuccessFirst = false


    /**
     * The comment bar requires login; the dialog is created if absent, shown, and given this
     * activity as its send listener, so onSendClick receives the text.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ctl_comment -> {
                if (!IntellApplication.getApp().isLogin()) {
                    LoginUtls.toLogin(this);
                    return
                }
                if (commentInputDialog == null) commentInputDialog = CommentInputNewDialog(this)
                commentInputDialog!!.showInput()
                commentInputDialog!!.setOnClickListener(this)
            }
            R.id.ll_share -> {
                if (!IntellApplication.getApp().isLogin()) {
                    LoginUtls.toLogin(this)
                    return
                } else {
                    ShareUINewHelper()
                }
            }
            else -> {

            }
        }
    }


    private var mCtlComment: ConstraintLayout? = null
    private var mBoxOutView: BoxOutView? = null
    internal var magicIndicator: MagicIndicator? = null
    internal var vpWorks: ViewPager? = null
    internal var mTvShowCominput: TextView? = null

    internal var mAvvvMain: AdvencedVideoView? = null
    /**
     * Order matters here: the pager adapter is set before initMagicIndicator binds to it, and
     * EventBus registration makes onMessageEvent live. For a series, courseId still holds the
     * series id, so the opus list is fetched first.
     */
    override fun initView() {
        underVideoHeightLiveData = MutableLiveData()
        mLivePresent!!.setLifeCycleOwner(this)
        mLivePresentTime!!.setLifeCycleOwner(this)
        Log.d("isAutoBrightness", ScreenHelper.isAutoBrightness(this).toString())
        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //防止休眠
        mAvvvMain = findViewById(R.id.avvv_main)
        magicIndicator = findViewById(com.micknow.edu.R.id.magic_indicator)
        vpWorks = findViewById(R.id.vp_works)
        mTvShowCominput = findViewById(R.id.tv_showcominput)
        mCtlComment = findViewById(R.id.ctl_comment)
        mBoxOutView = findViewById(R.id.box_out)
        mCtlComment!!.setOnClickListener(this)
        mAvvvMain!!.setOnAdvencedVideoViewListener(this)
        mAvvvMain!!.setOnAdvencedVideoViewPlayListener(this)
        magicIndicator!!.setOnClickListener(this)
        vpWorks!!.setOnClickListener(this)
        commentInputDialog = CommentInputNewDialog(this)
        initVP()
        initMagicIndicator(0)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        EventBus.getDefault().register(this) //注册
        // Marks the session start that needLoop and onDestroy upload.
        timeFlag = Date().time //记录用户开始播放的时间
        updBuryPoint()

        //如果是系列再重新拿一下系列列表加载第一个作品
        if (isSeries == 1) {
            getOpusListBySeriesId()
        } else {
            //获取视频详情
            getVideoDetail(courseId!!)

        }


    }

    /**
     * 根据系列id获取系列列表
     */
    private fun getOpusListBySeriesId() {
        // On success courseId is replaced by the first opus id, so the detail, comment and timing
        // calls that follow all use the opus, not the series. An empty list only shows a toast,
        // and nothing plays.
        mLivePresent!!.queryOpusListBySeriesId(courseId!!, object : IBaseViewT<RecommendVideoBean> {
            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter("此系列未查询到作品")
            }

            override fun onsucess(obj: RecommendVideoBean) {
                if (obj.records.isNullOrEmpty()) {
                    ToastHelper.toastMultiShortCenter("此系列未查询到作品")
                    return
                }
                //获取视频详情
                courseId = obj.records[0].opusId.toString()
                getVideoDetail(obj.records[0].opusId.toString())
                worksDetailIntroduceFragment!!.setSeriesOpusList(obj)
            }
        })
    }

    /**
     * 获取视频详情
     */
    private fun getVideoDetail(opusId: String?) {
        // Every caller sets courseId to the same id before calling, so the fragments' setCourseId
        // values match opusId. The result becomes the shared bean; tab titles 1 to 3 are rebuilt
        // from its counts, so a commentOpusCount of 12 gives "留言(12)".
        mLivePresent!!.queryOpusByOpusId(opusId!!, object : IBaseViewT<ProductionDetailBean> {
            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter("获取视频失败")
            }

            override fun onsucess(obj: ProductionDetailBean) {
                mVideoRollbackBean = obj
                //获取评论数量
                titles!![1] = "留言(${obj.commentOpusCount})"
                titles!![2] = "目录(${obj.createdCatalogCount})"
                titles!![3] = "拓展内容(${obj.extendOpusCount})"
                // Redraws the indicator titles from the updated titles list.
                commonNavigator.adapter.notifyDataSetChanged()

                //重新获取该作品名称 用于视频上报
                opusName = obj.opusName
                // The cover is imgUrl and the stream is videoUrl; see renderVideo for the
                // first-play versus switch handling.
                renderVideo(mVideoRollbackBean!!.videoUrl, mVideoRollbackBean!!.imgUrl)

                //获取推荐视频
                getRecommendVideo(mVideoRollbackBean!!.sortId, "")
                worksDetailIntroduceFragment!!.setCourseId(courseId!!)
                worksDetailCommontsFragment!!.setCourseId(courseId!!)
                worksDetailCatalogFragment!!.setCourseId(courseId!!)
                worksDetailExpandFragment!!.setCourseId(courseId!!)
                worksDetailIntroduceFragment!!.setProductionDetail(mVideoRollbackBean!!)
                worksDetailCatalogFragment!!.setProductionDetail(mVideoRollbackBean!!)
                worksDetailExpandFragment!!.setProductionDetail(mVideoRollbackBean!!)
                if (!mVideoRollbackBean!!.opusTag.isNullOrEmpty()) {
                    worksDetailIntroduceFragment!!.setLabel(mVideoRollbackBean!!.opusTag)
                }
            }
        })
    }

    /**
     * 获取视频详情并更新拓展内容数量
     */
    private fun getextendOpusCountByVideoDetail(opusId: String?) {
        // Refreshes only the extended-content count and list after that screen returns. It writes
        // into mVideoRollbackBean, so the full detail must already be loaded.
        mLivePresent!!.queryOpusByOpusId(opusId!!, object : IBaseViewT<ProductionDetailBean> {
            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter("获取视频详情失败")
            }

            override fun onsucess(obj: ProductionDetailBean) {
                mVideoRollbackBean!!.extendOpusCount = obj.extendOpusCount
                worksDetailExpandFragment!!.getExpandByVideoId()
                titles!![3] = "拓展内容(${mVideoRollbackBean!!.extendOpusCount})"
                //重新获取该作品名称 用于视频上报
                opusName = obj.opusName
                commonNavigator.adapter.notifyDataSetChanged()

            }
        })
    }


    /**
     * 获取推荐视频
     */
    private fun getRecommendVideo(sortId: Int, tagName: String) {
        // Queries with the current courseId as an Int plus sortId and fixed paging and filter
        // arguments. An empty result leaves the fragments' previous lists in place, and failures
        // are ignored.
        mLivePresent!!.queryRecommendVideo(
            courseId!!.toInt(),
            1,
            10,
            sortId,
            0,
            "",
            object : IBaseViewT<RecommendVideoBean> {
                override fun onsucess(obj: RecommendVideoBean) {
                    if (obj.records.isNullOrEmpty()) {
                        return
                    }
                    val data = ArrayList<MultiItemEntity>()
                    // One copied list is handed to all three fragments.
                    data.addAll(obj.records!! as List<MultiItemEntity>)
                    worksDetailIntroduceFragment!!.setRecommendVideo(data)
                    worksDetailCatalogFragment!!.setRecommendVideo(data)
                    worksDetailExpandFragment!!.setRecommendVideo(data)
                }

                override fun onfailed(msg: String) {
                }
            })
    }

    //根据入口不同设置不同的页面埋点标识
    private fun updBuryPoint() {
        // The page identifier depends only on the entry flag read from the intent.
        BuryingPointHelper.updPageId(this, if (openCoursechoosed) "2.0.2" else "2.1.1")
    }

    private fun initVP() {
        // Pages come straight from mFragmentList, which is fixed once initData has built it.
        vpWorks!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList!![position]
            }

            override fun getCount(): Int {
                return mFragmentList!!.size
            }
        }
    }

    /**
     * 初始化Indicator
     *
     * @param position
     */
    private fun initMagicIndicator(position: Int) {
        // Adjust mode spreads the titles across the width. onPageSelected highlights the starting
        // tab before the pager is bound.
        commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = TitleNavigatorAdapter(this)
        magicIndicator!!.setNavigator(commonNavigator)
        magicIndicator!!.onPageSelected(position)
        ViewPagerHelper.bind(magicIndicator, vpWorks!!, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The comment input bar is shown only on the comments tab, position 1.
            override fun onPageSelected(position: Int) {
                if (position == 0 || position == 2 || position == 3) {
                    mCtlComment!!.visibility = View.GONE
                } else {
                    mCtlComment!!.visibility = View.VISIBLE

                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //设置缓存页面
        vpWorks!!.offscreenPageLimit = 5
    }

    override fun initData() {
        // courseId is an opus id, or a series id when isSeries is 1.
        courseId = intent.getStringExtra("courseId")
        isSeries = intent.getIntExtra("isSeries", 0)
        openCoursechoosed = intent.getBooleanExtra("openCoursechoosed", false)
        mLivePresent = LivePresent(this)
        mLivePresentTime = LivePresent(this)
        titles = mutableListOf()
        titles!!.addAll(resources.getStringArray(R.array.activity_live_rollback_titles).toList())
        mFragmentList = mutableListOf()
        worksDetailCommontsFragment = VideoCommentFragment()
        worksDetailIntroduceFragment = OpenCourseRollBackInfoSeriesFragment()
        worksDetailCatalogFragment = VideoCatalogFragment()
        worksDetailExpandFragment = VideoExpandFragment()
        // The same Bundle instance becomes the arguments of all four fragments.
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putInt("isSeries", isSeries)
        bundle.putInt("commentFlag", 1)
        worksDetailIntroduceFragment!!.arguments = bundle
        worksDetailCommontsFragment!!.arguments = bundle
        worksDetailCatalogFragment!!.arguments = bundle
        worksDetailExpandFragment!!.arguments = bundle
        mFragmentList!!.add(worksDetailIntroduceFragment!!)
        mFragmentList!!.add(worksDetailCommontsFragment!!)
        mFragmentList!!.add(worksDetailCatalogFragment!!)
        mFragmentList!!.add(worksDetailExpandFragment!!)
        LogUtils.e("courseId  $courseId")

    }

    /**
     * Start of the current viewing span; reset in onMessageEvent whenever the video switches.
     */
    private var beginTime: Long = System.currentTimeMillis()

    /**
     * Latest value from onPlayDuration, which sendUserWatchAv multiplies by 1000 for the
     * millisecond field, so 90 becomes 90000.
     */
    private var duration = 0
    /**
     * The point report with begin and end times is sent only when some duration was recorded. The
     * watch report is always sent with duration as both stay and watch time and node 0, and both
     * results are ignored.
     */
    private fun sendUserWatchAv() {
        if (duration > 0) {
            //opusId,开始时间,结束时间,播放时长（毫秒）
            val action = TreeMap<String, Any>()
            action["opusId"] = courseId!!.toInt()
            action["beginTime"] = beginTime
            action["endTime"] = System.currentTimeMillis()
            action["duration"] = duration * 1000
            mLivePresentTime!!.sendVideoPoint(action, object : IBaseViewT<Any> {
                override fun onsucess(obj: Any) {
                }

                override fun onfailed(msg: String) {
                }
            });
        }

        //relationId, stayDuration, watchDuration, watchNode
        val actionWatchAv = TreeMap<String, Any>()
        actionWatchAv["relationId"] = courseId!!.toInt()

        actionWatchAv["stayDuration"] = duration
        actionWatchAv["watchDuration"] = duration
        //播放节点
        actionWatchAv["watchNode"] = 0
        mLivePresentTime!!.sendVideoWatchAv(actionWatchAv, object : IBaseViewT<Any> {
            override fun onsucess(obj: Any) {
            }

            override fun onfailed(msg: String) {
            }
        })
    }

    /**
     * Reports are sent before the player is destroyed and the timer removed. The app's internal
     * and external cache directories are then deleted, and an analytics event is tracked only for
     * a nonzero duration before super.onDestroy.
     */
    override fun onDestroy() {
        sendUserWatchAv()
        EventBus.getDefault().unregister(this) //注销
        mAvvvMain!!.onDestroy()
        hanlder.removeCallbacks(runnable)
        mLivePresentTime!!.upLoadWatchTime(courseId!!, timeFlag)
        //清理下缓存
        LogUtils.e("开始清理缓存")
        FileUtils.deleteFile(IntellApplication.getApp().cacheDir)
        FileUtils.deleteFile(IntellApplication.getApp().externalCacheDir)
        if (duration != 0) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("app_user_id", UserInfoManager.getIns().getUserInfo().userId)
                jsonObject.put("event_relation_id", courseId)
                jsonObject.put("func_usage", duration)
                jsonObject.put("video_id", courseId)
                jsonObject.put("video_name", opusName)
                SensorsDataAPI.sharedInstance().track("WATCH_VIDEO", jsonObject)
                SensorsDataAPI.sharedInstance().flush()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. dealType 0 switches video: it reports the old one, resets the
     * player's counter, loads the new detail, jumps to tab 0 and restarts beginTime. 1 does
     * nothing, and 2 seeks to "point".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bundle: Bundle) {
        val dealType = bundle.getInt("dealType", 0)
        val position = bundle.getInt("position", 0)
        isSeries = bundle.getInt("isSeries", 0)
        when (dealType) {
            0 -> {
                // Must run before courseId is replaced so the report is credited to the video that
                // was playing.
                sendUserWatchAv()
                mAvvvMain!!.resetPlayDuration()
                //重获视频详情
                courseId = bundle.getString("courseId")
                getVideoDetail(courseId!!)
                magicIndicator!!.onPageSelected(0)
                //如果之前不是看的详情就切换到详情
                vpWorks!!.currentItem = 0
                //重置上报的开始时间
                beginTime = System.currentTimeMillis() //记录用户开始播放的时间
            }
            1 -> Unit
            2 -> {
                mAvvvMain!!.seekTo(bundle.getInt("point", 0))
            }
        }

        // A message without isSeries counts as 0 and clears the introduction's series list.
        if (isSeries == 0)
            worksDetailIntroduceFragment!!.clearSeriesOpusList()
    }


    /**
     * 初始化视频
     *
     * @param videoUrl
     * @param videoSeal
     */


    private fun renderVideo(videoUrl: String?, videoSeal: String?) {
        // 视频封面
        mAvvvMain!!.setSealImg(videoSeal)
        //判空
        if (TextUtils.isEmpty(videoUrl))
            // With an empty URL only the cover set above is shown, and isFirstPlayVideo stays
            // unchanged.
            return
        // The first video plays directly; every later one resets the player and shows the loading
        // state before the new path is set.
        if (!isFirstPlayVideo) {
            mAvvvMain!!.resetPlayerForChangeVideo()
            mAvvvMain!!.showLoading()
        } else {
            isFirstPlayVideo = false
        }
        // 设置播放地址
        mAvvvMain!!.setVideoPath(videoUrl, true)
    }

    override fun onPlayDuration(duration: Int) {
        LogUtils.e("回调得到的视频播放的时长$duration")
        // Each callback overwrites the value; nothing accumulates.
        this.duration = duration
    }

    /**
     * Branches on resultCode and ignores requestCode. 101 increments the catalog count locally and
     * reloads that tab; 102 refetches the detail for the extended-content count.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e("requestCode  $requestCode  $resultCode")
        when (resultCode) {
            101 -> {
                mVideoRollbackBean!!.createdCatalogCount++
                //添加成功后刷新
                worksDetailCatalogFragment!!.setProductionDetail(mVideoRollbackBean!!)
                worksDetailCatalogFragment!!.getCatalogByVideoId()
                titles!![2] = "目录(${mVideoRollbackBean!!.createdCatalogCount})"
                commonNavigator.adapter.notifyDataSetChanged()
            }
            102 -> {
                getextendOpusCountByVideoDetail(courseId!!)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * TextUtils.isEmpty rejects only empty text, so whitespace-only comments are sent. Both
     * callbacks call finishLoading to match the showLoading above.
     */
    override fun onSendClick(comment: String) {
        if (TextUtils.isEmpty(comment)) {
            ToastHelper.toastMultiShortCenter(this.resources.getString(R.string.intelliedu_str_sendnotnull))
            return
        }
        showLoading(false, false)
        mLivePresent!!.addCommentVideoV1(courseId!!, comment, object : IBaseView {
            override fun onsucess(obj: Any) {
                finishLoading()
                ToastHelper.toastMultiShortCenter(obj.toString())
                commentInputDialog!!.hideInput()
                //添加评论
                worksDetailCommontsFragment!!.refreshData(false)
                // The count is bumped locally instead of refetching the detail, so the title shows
                // the new total immediately.
                mVideoRollbackBean!!.commentOpusCount = mVideoRollbackBean!!.commentOpusCount + 1
                //获取评论数量
                titles!![1] = "留言(${mVideoRollbackBean!!.commentOpusCount})"
                commonNavigator.adapter.notifyDataSetChanged()
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("app_user_id", UserInfoManager.getIns().getUserInfo().userId)
                    jsonObject.put("event_relation_id", courseId!!)
                    // Usage is the trimmed comment length; "  hi " records 2.
                    jsonObject.put("func_usage", comment.trim().length)
                    SensorsDataAPI.sharedInstance().track("COMMENT_VIDEO", jsonObject)
                    SensorsDataAPI.sharedInstance().flush()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onfailed(msg: String) {
                finishLoading()
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun clearRequest() {}
        })
    }

    /**
     * Lets renderVideo skip the player reset for the first video only.
     */
    var isFirstPlayVideo = true

    override fun onChangeVideo(videoPath: String?) {

    }

    override fun onUserfulTimeClock(videoPath: String) {

    }

    /**
     * Runs on every layout pass of the window, not just once. The result uses the indicator's y
     * within its parent, while the log prints its window location.
     */
    override fun onGlobalLayout() {
        val Height: Int = mAvvvMain!!.getHeight()
        val wHeight: Int = mAvvvMain!!.getY().toInt()
        val location = IntArray(2)
        magicIndicator!!.getLocationInWindow(location)
        Log.d(
            TAG,
            "onGlobalLayout: Height:" + location[1] + "getScreenRealHeight:" + ScreenHelper.getScreenRealHeight(this)
                    + " getNavigationBarHeight:" + ScreenHelper.getNavigationBarHeight(this) + " getStatusBarHeight:" + ScreenHelper.getStatusBarHeight(this)
        )
        // For example, a real height of 2340 with the indicator at y 810 gives 1530.
        underVideoHeight =
            ScreenHelper.getScreenRealHeight(this).toFloat().minus(magicIndicator!!.y).toInt()
    }

    /**
     * Created during construction on the main thread, so the posted runnable runs on the main
     * looper.
     */
    var hanlder = Handler()
    var runnable: Runnable = Runnable { needLoop() }
    /**
     * needLoop reposts itself every 1000 ms, so the upload runs once a second for as long as the
     * chain lives. onPause and onDestroy remove the callback; onResume starts it again.
     */
    private fun needLoop() {
        // Sends the session start from timeFlag with whatever courseId is current, which changes
        // after a video switch.
        mLivePresent!!.upLoadWatchTimeLocal(timeFlag, courseId!!)
        hanlder.postDelayed(runnable, 1000)
    }

    override fun onResume() {
        super.onResume()
        mAvvvMain!!.onResume()
        // Removing before posting keeps repeated resumes from starting a second chain.
        hanlder.removeCallbacks(runnable)
        hanlder.postDelayed(runnable, 1000)
        // Rerun on every resume so a login or logout made elsewhere updates the overlay.
        setWaterPrint()

    }

    private fun setWaterPrint() {
        if (UserInfoManager.getIns().isLogin) {
            // The overlay is the user's phone number with a second line; it is cleared when logged
            // out.
            mAvvvMain!!.setWaterPrintStr(UserInfoManager.getIns().getUserInfo().phone + "\n观看中")
        } else {
            mAvvvMain!!.setWaterPrintStr(null)
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_opencourserollbackdetail
    }

    private var mVideoRollbackBean: ProductionDetailBean? = null
    private var opusName: String = ""
    override fun onPause() {
        super.onPause()
        mAvvvMain!!.onPause()
        // Stops the once-a-second upload while the screen is not in the foreground.
        hanlder.removeCallbacks(runnable)
    }

    /**
     * Back steps out in stages: landscape goes to portrait, portrait full screen leaves full
     * screen, and only then does the default back run.
     */
    override fun onBackPressed() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            if (mAvvvMain!!.isFullScreen) {
                mAvvvMain!!.setFullScreenOrNot(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs before super; resources.configuration already holds the new orientation here.
        setVideoViewPosition()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 根据屏幕方向设置VideoView是否全屏
     */
    private fun setVideoViewPosition() {
        // Portrait leaves full screen and shows the comment bar again only on tab 1. Landscape
        // enters full screen, closes any open comment input and hides the bar.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            //取消全屏设置
            mAvvvMain!!.setFullScreenOrNot(false)
            mAvvvMain!!.changeShareUIV()
            if (vpWorks!!.currentItem == 1) {
                mCtlComment!!.visibility = View.VISIBLE
            }
        } else {
            //全屏设置视频属性
            mAvvvMain!!.setFullScreenOrNot(true)
            mAvvvMain!!.changeShareUIH()
            if (commentInputDialog != null) {
                if (commentInputDialog!!.isShowing)
                    commentInputDialog!!.hideInput()
            }
            if (mCtlComment!!.visibility == View.VISIBLE) {
                mCtlComment!!.visibility = View.GONE
            }
        }
    }

}
