/*
 * Plays the replay of an open-course video in a GSY-based player, with four tabbed fragments below
 * it: intro or series list, comments, catalog and extended content. initData reads the intent
 * extras and builds the fragments, all sharing one argument Bundle. initView wires the views and
 * requests data. For a series it first resolves the series id to its first opus; otherwise it
 * loads the opus detail directly. A successful detail load renames the tabs with counts, starts
 * playback, loads recommendations and pushes the detail into every fragment. Bundles posted on
 * EventBus switch the video or seek within it. While the screen is resumed, a one-second handler
 * loop reports watch time, and onDestroy sends the final watch records and analytics, releases the
 * player and deletes the app cache directories.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.baseview.activity.BaseWithoutFeaturesActivity
import com.priderex.common.baseview.views.BoxOutView
import com.priderex.common.baseview.views.CommentInputDialog
import com.priderex.common.baseview.views.GSYVideoView
import com.priderex.common.baseview.views.MediaCodecVideo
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
import com.priderex.intelligence_education.ui.listener.MyVideoCallBack
import com.priderex.intelligence_education.utils.FileUtils
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.LoginUtls
import com.priderex.intelligence_education.utils.ToastHelper.Companion.toastMultiShortCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.util.ArrayList
import java.util.Date
import java.util.TreeMap

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 公开课回看详情
 */
class OpenCourseRollBackGSYActivity : BaseWithoutFeaturesActivity(),
    CommentInputDialog.SendClickListener,
    ViewTreeObserver.OnGlobalLayoutListener, CommentInputNewDialog.SendClickListener,
    GSYVideoView.AdvencedVideoViewListener, GSYVideoView.AdvencedVideoViewPlayListener, View.OnClickListener,
    GSYVideoView.AdvencedVideoViewLayoutListener, MediaCodecVideo.ShareVideoListener {

    /**
     * Name of the current opus, set by each detail load and by the extended-count refresh;
     * onDestroy sends it as video_name in the WATCH_VIDEO event.
     */
    private var opusName = ""

    override fun getLayoutId(): Int = R.layout.activity_gsy_opencourserollbackdetail

    /**
     * Only touched in simple-play mode, where it is hidden.
     */
    private var mBoxOutView: BoxOutView? = null

    /**
     * Set as the player's callback in initView, so it accumulates play time. sendUserWatchAv reads
     * getTotalPlayTime from it, and a video switch resets it.
     */
    private val videoCallBack = MyVideoCallBack()

    /**
     * Start of the current viewing span in milliseconds; sent as beginTime and reset whenever an
     * EventBus message switches the video.
     */
    private var beginTime = System.currentTimeMillis()

    /**
     * Set once in initView. Both watch-time uploads pass this same value, even after the video has
     * been switched.
     */
    private var timeFlag: Long = 0
    /**
     * Recomputed on every global layout pass as the real screen height minus the tab indicator's
     * y.
     */
    var underVideoHeight = 0
    var underVideoHeightLiveData: MutableLiveData<Int>? = null
    /**
     * needLoop reposts this same runnable, which makes a one-second loop. onResume starts it, and
     * onPause and onDestroy remove it.
     */
    var runnable = Runnable { needLoop() }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the loop runs on the main thread.
     */
    var hanlder = Handler()

    /**
     * Must run before initView, because initView dereferences the presenters and the fragments
     * with !!.
     */
    override fun initData() {
        // Null when the extra is missing. Later courseId!! calls would then throw.
        courseId = intent.getStringExtra("courseId")
        isSeries = intent.getIntExtra("isSeries", 0)
        openCoursechoosed = intent.getBooleanExtra("openCoursechoosed", false)
        isSmiplePlay = intent.getBooleanExtra("isSmiplePlay", false)
        // Two presenters. mLivePresent serves the queries, the comments and the per-second local
        // time upload; mLivePresentTime sends the watch point and the final watch-time upload.
        mLivePresent = LivePresent(this)
        mLivePresentTime = LivePresent(this)
        titles = ArrayList()
        // getVideoDetail overwrites indices 1 to 3, so this string array needs at least four
        // entries, one per fragment.
        titles!!.addAll(listOf(*resources.getStringArray(R.array.activity_live_rollback_titles)))
        mFragmentList = ArrayList()
        worksDetailCommontsFragment = VideoCommentFragment()
        worksDetailIntroduceFragment = OpenCourseRollBackInfoSeriesFragment()
        worksDetailCatalogFragment = VideoCatalogFragment()
        worksDetailExpandFragment = VideoExpandFragment()
        // One Bundle is shared by all four fragments, so they all get the same courseId and
        // isSeries, with commentFlag 1.
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putInt("isSeries", isSeries)
        bundle.putInt("commentFlag", 1)
        worksDetailIntroduceFragment!!.arguments = bundle
        worksDetailCommontsFragment!!.arguments = bundle
        worksDetailCatalogFragment!!.arguments = bundle
        worksDetailExpandFragment!!.arguments = bundle
        // The order of adding sets the tab indices: 0 intro, 1 comments, 2 catalog, 3 extended.
        // The pager callback, setVideoViewPosition and onLayoutChange all treat index 1 as the
        // comments tab.
        mFragmentList!!.add(worksDetailIntroduceFragment!!)
        mFragmentList!!.add(worksDetailCommontsFragment!!)
        mFragmentList!!.add(worksDetailCatalogFragment!!)
        mFragmentList!!.add(worksDetailExpandFragment!!)
        LogUtils.e("courseId  $courseId")
    }


    /**
     * Stays null until the first detail load succeeds. The share handlers check for null, but
     * onSendClick and onActivityResult dereference it with !!.
     */
    private var mVideoRollbackBean: ProductionDetailBean? = null
    internal var commentInputDialog: CommentInputNewDialog? = null

    private var courseId: String? = null
    private var getDeailSuccessFirst = false
    private var mLivePresent: LivePresent? = null
    private var mLivePresentTime: LivePresent? = null
    /**
     * Watch duration in seconds. sendUserWatchAv writes it from the callback's milliseconds, for
     * example 65400 ms becomes 65, and onPlayDuration also writes it. onDestroy tracks WATCH_VIDEO
     * only when it is non-zero.
     */
    private var duration = 0

    override fun initView() {
        underVideoHeightLiveData = MutableLiveData()
        mLivePresent!!.setLifeCycleOwner(this)
        mLivePresentTime!!.setLifeCycleOwner(this)
        val isAutoBrightness = ScreenHelper.isAutoBrightness(this)
        Log.d("isAutoBrightness", isAutoBrightness.toString())
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        magicIndicator = findViewById(com.micknow.edu.R.id.magic_indicator)
        vpWorks = findViewById(R.id.vp_works)
        mTvShowCominput = findViewById(R.id.tv_showcominput)
        mCtlComment = findViewById(R.id.ctl_comment)
        mBoxOutView = findViewById(R.id.box_out)
        mCtlComment!!.setOnClickListener(this)
        detailGSYVideoPlayer = findViewById(R.id.gsy_video_player)
        detailGSYVideoPlayer!!.setVideoAllCallBack(videoCallBack)
        magicIndicator!!.setOnClickListener(this)
        vpWorks!!.setOnClickListener(this)
        commentInputDialog = CommentInputNewDialog(this)

        // The pager gets its adapter before the indicator is bound to it in initMagicIndicator.
        initVP()
        initMagicIndicator(0)
        // Each layout pass of the whole window calls onGlobalLayout, which recomputes
        // underVideoHeight.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Registration lets onMessageEvent receive Bundles posted on the default bus; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        timeFlag = Date().time
        updBuryPoint()
        // When isSeries is 1, courseId holds a series id that must first be resolved to an opus
        // id. Otherwise it already is the opus id.
        if (isSeries == 1) {
            getOpusListBySeriesId()
        } else {
            getVideoDetail(courseId!!)
        }
        // Simple-play mode stretches the player to fill its parent and hides the tabs, the pager,
        // the comment bar and the share controls. MediaCodecVideo.isSmplePlay is static, so
        // onDestroy resets it to false.
        if (isSmiplePlay) {
            MediaCodecVideo.isSmplePlay = true
            val layoutParams = detailGSYVideoPlayer!!.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            detailGSYVideoPlayer!!.layoutParams = layoutParams
            magicIndicator!!.visibility = View.GONE
            vpWorks!!.visibility = View.GONE
            mTvShowCominput!!.visibility = View.GONE
            mCtlComment!!.visibility = View.GONE
            mBoxOutView!!.visibility = View.GONE
            findViewById<View>(R.id.img_share_h).visibility = View.GONE
            findViewById<View>(com.solvoto.book.R.id.tv_space).visibility = View.GONE
        }
    }

    internal var magicIndicator: MagicIndicator? = null
    internal var vpWorks: ViewPager? = null

    private var mCtlComment: ConstraintLayout? = null


    /**
     * 标题集合数据
     */
    internal var titles: MutableList<String>? = null

    /**
     * Assigned in initMagicIndicator, which initView runs before any detail request. The request
     * callbacks that call notifyDataSetChanged on its adapter therefore find it set.
     */
    lateinit var commonNavigator: CommonNavigator

    internal var mTvShowCominput: TextView? = null
    private var mFragmentList: MutableList<Fragment>? = null

    internal var worksDetailIntroduceFragment: OpenCourseRollBackInfoSeriesFragment? = null
    internal var worksDetailCatalogFragment: VideoCatalogFragment? = null
    internal var worksDetailCommontsFragment: VideoCommentFragment? = null
    internal var worksDetailExpandFragment: VideoExpandFragment? = null
    private var isSeries = 0 // 是否查询系列作品 1.是 0.否
    private var isSmiplePlay = false //是否是精简模式 隐藏所有标题

    /**
     * ViewPager初始化
     */
    private fun initVP() {
        // Returns the fragment instances created once in initData, so the pager never builds new
        // ones and the activity keeps direct references for pushing data.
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
     * 初始化magicindicator
     */
    private fun initMagicIndicator(position: Int) {
        // The position argument only sets which tab the indicator starts on; initView passes 0.
        commonNavigator = CommonNavigator(this)
        //自适应大小
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TitleNavigatorAdapter(this)
        magicIndicator!!.navigator = commonNavigator
        magicIndicator!!.onPageSelected(position)
        // Beyond syncing the indicator, the callback shows the comment bar only on tab 1,
        // comments, and hides it on tabs 0, 2 and 3.
        ViewPagerHelper.bind(magicIndicator, vpWorks!!, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (position == 0 || position == 2 || position == 3) {
                    mCtlComment!!.visibility = View.GONE
                } else {
                    mCtlComment!!.visibility = View.VISIBLE
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // A limit of 5 covers all four pages on either side, so every fragment stays alive and can
        // take setCourseId or setProductionDetail while off screen.
        vpWorks!!.offscreenPageLimit = 5
    }

    /**
     * Both cases send a user who is not logged in to login. The early returns call
     * trackViewOnClick themselves because they skip the call at the end. ll_share does nothing
     * else for a logged-in user.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_share -> if (!IntellApplication.getApp().isLogin) {
                LoginUtls.toLogin(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            R.id.ctl_comment -> {
                if (!IntellApplication.getApp().isLogin) {
                    LoginUtls.toLogin(this)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // The dialog is recreated if it was cleared, then this activity is registered as
                // its send listener, so onSendClick receives the text.
                if (commentInputDialog == null) {
                    commentInputDialog = CommentInputNewDialog(this)
                }
                commentInputDialog!!.showInput()
                commentInputDialog!!.setOnClickListener(this)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    internal var detailGSYVideoPlayer: MediaCodecVideo? = null
    /**
     * A new instance is created in each startPlayVideo call. It stays null until the first detail
     * load, hence the safe calls in the lifecycle methods.
     */
    var orientationUtils: OrientationUtils? = null


    /**
     * @param url 视频地址
     * @param imgUrl 封面地址
     */
    private fun startPlayVideo(url: String, imgUrl: String) {
        detailGSYVideoPlayer!!.setUp(url, true, "")
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.icon_bookrec_myrec_item_bookseal)
        loadCover(imageView, imgUrl)
        detailGSYVideoPlayer!!.thumbImageView = imageView
        //增加title
        detailGSYVideoPlayer!!.titleTextView.visibility = View.VISIBLE
        //设置返回键
        detailGSYVideoPlayer!!.backButton.visibility = View.VISIBLE
        //设置旋转
        orientationUtils = OrientationUtils(this, detailGSYVideoPlayer)
        //是否可以滑动调整
        detailGSYVideoPlayer!!.setIsTouchWiget(true)
        //关闭图标点击
        detailGSYVideoPlayer!!.backButton.setOnClickListener { v ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //全屏跟小屏切换
        detailGSYVideoPlayer!!.fullscreenButton.setOnClickListener { v ->
            if (orientationUtils!!.isLand != 1) {
                orientationUtils!!.resolveByClick()
            }
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            detailGSYVideoPlayer!!.startWindowFullscreen(this@OpenCourseRollBackGSYActivity, true, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        detailGSYVideoPlayer!!.setNeedOrientationUtils(true)
        // Sharing from inside the player reaches onShareVideo through this listener.
        detailGSYVideoPlayer!!.setShareListener(this)
        //开始播放
        detailGSYVideoPlayer!!.startPlayLogic()
    }

    /**
     * 根据系列id获取系列作品 详情getOpusListBySeriesId
     */
    private fun getOpusListBySeriesId() {
        // An empty or missing records list, or a failure, shows a toast and nothing plays. On
        // success courseId is replaced by the first record's opusId, so comments, watch uploads
        // and sharing then use the opus id, not the series id.
        mLivePresent!!.queryOpusListBySeriesId(courseId!!, object : IBaseViewT<RecommendVideoBean> {
            override fun onsucess(obj: RecommendVideoBean) {
                if (obj.records == null || obj.records.isEmpty()) {
                    toastMultiShortCenter("此系列未查询到作品")
                    return
                }
                courseId = obj.records[0].opusId.toString()
                getVideoDetail(obj.records[0].opusId.toString())
                // The full series result goes to the intro fragment for its series list.
                worksDetailIntroduceFragment!!.setSeriesOpusList(obj)
            }

            override fun onfailed(msg: String) {
                toastMultiShortCenter("此系列未查询到作品")
            }
        })
    }

    /**
     * 根据视频id获取视频详情
     *
     * @param opusId
     */
    private fun getVideoDetail(opusId: String) {
        // On success the tab titles are rewritten with counts; for example, commentOpusCount 12
        // gives "留言(12)". The method then starts playback, requests recommendations and pushes the
        // course id and the detail into the fragments. The fragments get the courseId field rather
        // than opusId; every caller assigns courseId before calling, so the two match.
        mLivePresent!!.queryOpusByOpusId(opusId, object : IBaseViewT<ProductionDetailBean> {
            override fun onsucess(obj: ProductionDetailBean) {
                mVideoRollbackBean = obj
                titles!![1] = "留言(${mVideoRollbackBean!!.commentOpusCount})"
                titles!![2] = "目录(${mVideoRollbackBean!!.createdCatalogCount})"
                titles!![3] = "拓展内容(${mVideoRollbackBean!!.extendOpusCount})"
                commonNavigator.adapter.notifyDataSetChanged()
                opusName = mVideoRollbackBean!!.opusName
                startPlayVideo(mVideoRollbackBean!!.videoUrl, mVideoRollbackBean!!.imgUrl)
                Log.e(TAG, "视频地址  ${mVideoRollbackBean!!.videoUrl}")
                getRecommendVideo(mVideoRollbackBean!!.sortId, "")
                worksDetailIntroduceFragment!!.setCourseId(courseId!!)
                worksDetailCommontsFragment!!.setCourseId(courseId!!)
                worksDetailCatalogFragment!!.setCourseId(courseId!!)
                worksDetailExpandFragment!!.setCourseId(courseId!!)
                worksDetailIntroduceFragment!!.setProductionDetail(mVideoRollbackBean!!)
                worksDetailCatalogFragment!!.setProductionDetail(mVideoRollbackBean!!)
                worksDetailExpandFragment!!.setProductionDetail(mVideoRollbackBean!!)
                // setLabel is called only for a tag that is neither null nor empty.
                if (!obj.opusTag.isNullOrEmpty()) {
                    worksDetailIntroduceFragment!!.setLabel(obj.opusTag)
                }

            }

            override fun onfailed(msg: String) {
                toastMultiShortCenter("获取视频失败")
            }

        })
    }

    /**
     * 获取拓展区数量
     *
     * @param opusId
     */
    private fun getextendOpusCountByVideoDetail(opusId: String) {
        // Re-queries the same opus only to refresh its extended-content count. It is triggered by
        // result code 102 in onActivityResult and requires mVideoRollbackBean to be loaded
        // already.
        mLivePresent!!.queryOpusByOpusId(opusId, object : IBaseViewT<ProductionDetailBean> {
            override fun onsucess(obj: ProductionDetailBean) {
                mVideoRollbackBean!!.extendOpusCount = obj.extendOpusCount
                worksDetailExpandFragment!!.getExpandByVideoId()
                titles!![3] = "拓展内容(" + mVideoRollbackBean!!.extendOpusCount + ")"
                opusName = obj.opusName
                commonNavigator.adapter.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                toastMultiShortCenter("获取视频详情失败")
            }
        })
    }

    /**
     * 根据推荐字段获取推荐视频
     */
    private fun getRecommendVideo(sortId: Int, tagName: String) {
        // courseId!!.toInt() throws unless the id is numeric. An empty result or a failure leaves
        // the fragments' recommendations unchanged.
        mLivePresent!!.queryRecommendVideo(courseId!!.toInt(), 1, 10, sortId, 0, "", object : IBaseViewT<RecommendVideoBean> {
            override fun onsucess(obj: RecommendVideoBean) {
                if (obj.records == null || obj.records.isEmpty()) {
                    return
                }
                // One list instance, with the records as MultiItemEntity, is handed to all three
                // fragments.
                val list = arrayListOf<MultiItemEntity>()
                list.addAll(obj.records)
                worksDetailIntroduceFragment!!.setRecommendVideo(list)
                worksDetailCatalogFragment!!.setRecommendVideo(list)
                worksDetailExpandFragment!!.setRecommendVideo(list)
            }

            override fun onfailed(msg: String) {

            }
        })
    }

    private fun updBuryPoint() {
        // The page id depends on the openCoursechoosed extra that initData reads.
        BuryingPointHelper.updPageId(this, if (openCoursechoosed) "2.0.2" else "2.1.1")
    }

    /**
     * 上传观看记录
     */
    private fun sendUserWatchAv() {
        // finish is called before the total is read. The upload happens only when the total play
        // time is above 0, and its result is ignored. The TreeMap orders the keys alphabetically:
        // beginTime, duration, endTime, opusId.
        videoCallBack.finish()
        LogUtils.e("1 sendUserWatchAv...")
        if (null != detailGSYVideoPlayer) {
            if (videoCallBack.getTotalPlayTime() > 0) {
                LogUtils.e("2 sendUserWatchAv...")
                val params = TreeMap<String, Any>()
                params["opusId"] = courseId!!.toInt()
                params["beginTime"] = beginTime
                params["endTime"] = System.currentTimeMillis()
                params["duration"] = videoCallBack.getTotalPlayTime()
                mLivePresentTime!!.sendVideoPoint(params, object : IBaseViewT<Any> {
                    override fun onsucess(obj: Any) {

                    }

                    override fun onfailed(msg: String) {

                    }
                })
            }

        }
        // Computed even when nothing was uploaded. For example, a total of 125900 ms gives 125 s.
        duration = videoCallBack.getTotalPlayTime().toInt() / 1000
        LogUtils.e("观看的时长$duration")
    }


    /**
     * Receives every Bundle posted on the default bus. dealType 0 switches the video, dealType 2
     * seeks, and any other value only updates isSeries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bundle: Bundle) {
        val dealType = bundle.getInt("dealType", 0)
        val position = bundle.getInt("position", 0)
        // Read from every event with a default of 0, so an event without isSeries clears the intro
        // fragment's series list below.
        isSeries = bundle.getInt("isSeries", 0)
        when (dealType) {
            0 -> {//切换播放视频
                // Must run before courseId and beginTime are replaced, so the record is sent for
                // the video being left; the play time is reset only afterwards.
                sendUserWatchAv()
                videoCallBack.resetPlayTime()
                courseId = bundle.getString("courseId")
                getVideoDetail(courseId!!)
                magicIndicator!!.onPageSelected(0)
                vpWorks!!.currentItem = 0
                beginTime = System.currentTimeMillis()
            }
            2 -> {
                // Seeks to the bundle's point value, or to 0 when it is absent.
                detailGSYVideoPlayer!!.seekTo(bundle.getInt("point", 0))
            }
        }
        if (isSeries == 0)
            worksDetailIntroduceFragment!!.clearSeriesOpusList()//如果不是系列视频，请除系列视频列表

    }

    /**
     * 评论
     *
     * @param comment
     */
    override fun onSendClick(comment: String) {
        // Empty text only shows a toast. Otherwise a loading state is shown until either callback
        // finishes it.
        if (TextUtils.isEmpty(comment)) {
            toastMultiShortCenter(resources.getString(R.string.intelliedu_str_sendnotnull))
            return
        }
        showLoading(false, false)
        mLivePresent!!.addCommentVideoV1(courseId!!, comment, object : IBaseView {
            override fun onsucess(obj: Any) {
                finishLoading()
                toastMultiShortCenter(obj.toString() + "")
                commentInputDialog!!.hideInput()
                worksDetailCommontsFragment!!.refreshData(false)
                // The count is raised locally instead of refetched; for example, 12 becomes 13 and
                // the tab reads "留言(13)".
                mVideoRollbackBean!!.commentOpusCount = mVideoRollbackBean!!.commentOpusCount + 1
                titles!![1] = "留言(${mVideoRollbackBean!!.commentOpusCount})"
                commonNavigator.adapter.notifyDataSetChanged()
                try {
                    val commentData = JSONObject()
                    val user_id = UserInfoManager.getIns().userInfo.userId
                    commentData.put("app_user_id", user_id)
                    commentData.put("event_relation_id", courseId!!)
                    // func_usage is the length of the trimmed comment; "  hi " gives 2.
                    commentData.put("func_usage", comment.trim().length)
                    SensorsDataAPI.sharedInstance().track("COMMENT_VIDEO", commentData)
                    SensorsDataAPI.sharedInstance().flush()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onfailed(msg: String) {
                finishLoading()
                toastMultiShortCenter(msg)
            }

            override fun clearRequest() {

            }

        })
    }

    override fun onGlobalLayout() {
        val playerHeight = detailGSYVideoPlayer!!.height
        val playerY = detailGSYVideoPlayer!!.y
        val tabLoc = IntArray(2)
        magicIndicator!!.getLocationInWindow(tabLoc)
        val tabHeight = tabLoc[1]
        Log.d(TAG, "onGlobalLayout: Height:" + tabHeight + "getScreenRealHeight:" + ScreenHelper.getScreenRealHeight(this) + " getNavigationBarHeight:" + ScreenHelper.getNavigationBarHeight(this) + " getStatusBarHeight:" + ScreenHelper.getStatusBarHeight(this))
        // magicIndicator.y is relative to its parent, not the window. For example, a real height
        // of 2340 and a y of 600 give 1740.
        underVideoHeight = (ScreenHelper.getScreenRealHeight(this) - magicIndicator!!.y).toInt()
    }


    /**
     * Reports the local watch time for the current courseId with the fixed timeFlag, then
     * schedules itself again one second later.
     */
    private fun needLoop() {
        mLivePresent!!.upLoadWatchTimeLocal(timeFlag, courseId!!)
        hanlder.postDelayed(runnable, 1000)
    }

    override fun onResume() {
        detailGSYVideoPlayer!!.currentPlayer.onVideoResume()
        orientationUtils?.setIsPause(false)
        super.onResume()
        // Removing before posting keeps repeated resumes from stacking two loops.
        hanlder.removeCallbacks(runnable)
        hanlder.postDelayed(runnable, 1000)
    }

    override fun onPause() {
        detailGSYVideoPlayer!!.currentPlayer.onVideoPause()
        orientationUtils?.setIsPause(true)
        // Stops the loop so no time is reported while the screen is paused.
        hanlder.removeCallbacks(runnable)
        super.onPause()
    }

    /**
     * The loop stops before the final upload. sendUserWatchAv then overwrites duration, so the
     * WATCH_VIDEO check uses that fresh value, not one from onPlayDuration. The player is released
     * and both whole app cache directories are deleted before super runs.
     */
    override fun onDestroy() {
        MediaCodecVideo.isSmplePlay = false
        EventBus.getDefault().unregister(this)
        orientationUtils?.releaseListener()
        hanlder.removeCallbacks(runnable)
        mLivePresentTime!!.upLoadWatchTime(courseId!!, timeFlag)
        sendUserWatchAv()
        if (0 != duration) {
            try {
                val videoWatch = JSONObject()
                val user_id = UserInfoManager.getIns().userInfo.userId
                videoWatch.put("app_user_id", user_id)
                videoWatch.put("event_relation_id", courseId)
                videoWatch.put("func_usage", duration)
                videoWatch.put("video_id", courseId)
                videoWatch.put("video_name", opusName)
                SensorsDataAPI.sharedInstance().track("WATCH_VIDEO", videoWatch)
                SensorsDataAPI.sharedInstance().flush()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        detailGSYVideoPlayer!!.currentPlayer.release()
        LogUtils.e("开始清理缓存")
        FileUtils.deleteFile(IntellApplication.getApp().cacheDir)
        FileUtils.deleteFile(IntellApplication.getApp().externalCacheDir)

        super.onDestroy()
    }

    /**
     * Back from a requested landscape orientation only switches to portrait; otherwise it closes
     * normally.
     */
    override fun onBackPressed() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        super.onBackPressed()
    }

    /**
     * 设置水印效果
     */
    private fun setWaterPrint() {
        if (UserInfoManager.getIns().isLogin) {
            detailGSYVideoPlayer!!.setWaterPrintStr(UserInfoManager.getIns().userInfo.phone + "\n观看中")
        } else {
            detailGSYVideoPlayer!!.setWaterPrintStr(null)
        }

    }

    /**
     * The comment bar and the dialog are adjusted before super handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        setVideoViewPosition()
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Portrait shows the comment bar only on tab 1 and does not hide it elsewhere. Landscape
     * closes an open input dialog and hides the bar.
     */
    private fun setVideoViewPosition() {
        val mConfiguration = resources
        val ori = mConfiguration.configuration.orientation
        if (ori != Configuration.ORIENTATION_LANDSCAPE) {
            if (vpWorks!!.currentItem == 1) {
                mCtlComment!!.visibility = View.VISIBLE
            }
        } else {
            if (commentInputDialog != null && commentInputDialog!!.isShowing) {
                commentInputDialog!!.hideInput()
            }
            if (mCtlComment!!.visibility == View.VISIBLE) {
                mCtlComment!!.visibility = View.GONE
            }
        }
    }

    /**
     * Leaving fullscreen restores the bar only on the comments tab, matching the pager callback.
     */
    override fun onLayoutChange(isFullScreen: Boolean) {
        if (isFullScreen) {
            mCtlComment!!.visibility = View.GONE
            if (commentInputDialog != null && commentInputDialog!!.isShowing) {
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

    //退出全屏
    override fun onBackClick(view: View) {
        // Same orientation check as onBackPressed, but it calls finish directly instead of the
        // default back handling.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        finish()
    }


    /**
     * Does nothing until a detail has loaded. The sheet is picked from the requested orientation,
     * whereas onShareVideo picks it from the player's fullscreen state.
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

    override fun onUserfulTimeClock(videoPath: String) {

    }

    override fun onChangeVideo(videoPath: String?) {

    }


    /**
     * 横屏
     */
    private fun showHShare() {
        // Right-side sheet at 57% of screen width and full height; a width of 2340 gives
        // (2340*0.57).toInt() = 1333. Both buttons share base URL + "?playId=" + courseId and fall
        // back to the default text when introduce is empty. They use videoUrl when imgUrl equals
        // "-1", and pass 1 for img_share_quan and 0 for img_share_wechat. Tapping ctl_root
        // dismisses.
        val dialog = Dialog(this, R.style.dialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.layout_dilog_share_h, null, false)
        dialog.setContentView(contentView)
        contentView.findViewById<View>(R.id.img_share_quan).setOnClickListener { v ->
            WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + courseId,
                    mVideoRollbackBean!!.opusName, if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                    if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl, 1, this)
            if (dialog.isShowing)
                dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        contentView.findViewById<View>(R.id.ctl_root).setOnClickListener { v ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        contentView.findViewById<View>(R.id.img_share_wechat).setOnClickListener { v ->
            WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + courseId,
                    mVideoRollbackBean!!.opusName, if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                    if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl, 0, this)
            if (dialog.isShowing)
                dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        val dialogWindow = dialog.window!!
        // The int 0xffffff has alpha 0, so the window background is fully transparent.
        dialogWindow.decorView.setBackgroundColor(0xffffff)
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.RIGHT
        //设置动画
        dialogWindow.setWindowAnimations(R.style.dialog_anim_h)
        //设置弹框宽高
        lp.width = (ScreenHelper.getScreenWidth(this) * 0.57).toInt()
        lp.height = ScreenHelper.getScreenHeight(this)
        dialogWindow.attributes = lp
        val mCtlRoot = contentView.findViewById<View>(R.id.ctl_root)
        val layoutParams = mCtlRoot.layoutParams as ConstraintLayout.LayoutParams
        // The root is stretched to the screen height so it fills the full-height window.
        layoutParams.height = ScreenHelper.getScreenHeight(this)
        mCtlRoot.layoutParams = layoutParams
        dialog.show()
    }

    /**
     * 竖屏分享
     */
    private fun showVShare() {
        // Bottom sheet, full width and 57% of screen height, with the same share arguments as the
        // landscape sheet; a height of 2000 gives 1140.
        val dialog = Dialog(this, R.style.dialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.layout_dilog_share_v, null, false)
        dialog.setContentView(contentView)
        contentView.findViewById<View>(R.id.img_share_quan_v).setOnClickListener { v ->
            WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + courseId,
                    mVideoRollbackBean!!.opusName, if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                    if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl, 1, this)
            if (dialog.isShowing)
                dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        contentView.findViewById<View>(R.id.ctl_root).setOnClickListener { v ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        contentView.findViewById<View>(R.id.img_share_wechat_v).setOnClickListener { v ->
            WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + courseId,
                    mVideoRollbackBean!!.opusName, if (TextUtils.isEmpty(mVideoRollbackBean!!.introduce)) getString(R.string.str_share_default) else mVideoRollbackBean!!.introduce,
                    if (mVideoRollbackBean!!.imgUrl != "-1") mVideoRollbackBean!!.imgUrl else mVideoRollbackBean!!.videoUrl, 0, this)
            if (dialog.isShowing)
                dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        val dialogWindow = dialog.window!!
        dialogWindow.decorView.setBackgroundColor(0xffffff)
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.BOTTOM
        //设置动画
        dialogWindow.setWindowAnimations(R.style.dialog_anim)
        //设置弹框宽高
        lp.width = ScreenHelper.getScreenWidth(this)
        lp.height = (ScreenHelper.getScreenHeight(this) * 0.57).toInt()
        dialogWindow.attributes = lp

        val mCtlRoot = contentView.findViewById<View>(R.id.ctl_root)
        val layoutParams = mCtlRoot.layoutParams as ConstraintLayout.LayoutParams
        // The root height matches the window's 57% height.
        layoutParams.height = (ScreenHelper.getScreenHeight(this) * 0.57).toInt()
        mCtlRoot.layoutParams = layoutParams
        dialog.show()

    }

    /**
     * Reached through the player's share listener. Fullscreen shows the side sheet, and anything
     * else shows the bottom sheet.
     */
    override fun onShareVideo() {
        if (mVideoRollbackBean == null) return
        LogUtils.e("用户点击了分享")
        if (detailGSYVideoPlayer!!.isIfCurrentIsFullscreen) {
            showHShare()
        } else {
            showVShare()
        }
    }

    override fun onSuggestionClick() {
        val intent = Intent(this, SuggestionCreateActivity::class.java)
        intent.putExtra("suggestionType", "video")
        // An empty string is sent when courseId is null.
        intent.putExtra("targetId", courseId ?: "")
        startActivity(intent)
    }

    /**
     * Loaded with the application context, so the request is not tied to this activity's
     * lifecycle. frame(3000000) is in microseconds, which is 3 seconds into the file if the URL is
     * a video, and the same icon serves as placeholder and error image.
     */
    private fun loadCover(imageView: ImageView, url: String) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.icon_bookrec_myrec_item_bookseal)
        val options = RequestOptions().frame(3000000).centerCrop()
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
        Glide.with(applicationContext).setDefaultRequestOptions(options).load(url).into(imageView)
    }

    /**
     * onDestroy overwrites this value through sendUserWatchAv before using it.
     */
    override fun onPlayDuration(duration: Int) {
        LogUtils.e("回调得到的视频播放的时长$duration")
        this.duration = duration
    }


    companion object {
        private var TAG = "OpenCourseRollBack"

        /**
         * A logged-out user is sent to LoginActivity and the given intent is dropped, so the
         * caller builds the intent with its extras such as courseId.
         */
        fun gotoOpenCourseRollBackActivity(context: Context, intent: Intent) {
            if (!UserInfoManager.getIns().isLogin) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }

            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent in initData and used only to pick the page id in updBuryPoint.
     */
    private var openCoursechoosed = false
    /**
     * Switches on resultCode, not requestCode. 101 raises the catalog count locally and reloads
     * the catalog, 102 refetches the extended count, and any other code is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e("requestCode  $requestCode  $resultCode")
        when (resultCode) {
            101 -> {
                mVideoRollbackBean!!.createdCatalogCount = (mVideoRollbackBean!!.createdCatalogCount + 1)
                worksDetailCatalogFragment!!.setProductionDetail(mVideoRollbackBean!!)
                worksDetailCatalogFragment!!.getCatalogByVideoId()
                titles!![2] = "目录(" + mVideoRollbackBean!!.createdCatalogCount + ")"
                commonNavigator.adapter.notifyDataSetChanged()
            }
            102 -> {
                getextendOpusCountByVideoDetail(courseId!!)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
