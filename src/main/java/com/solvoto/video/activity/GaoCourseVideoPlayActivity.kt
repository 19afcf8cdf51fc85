/*
 * Hosts a course video screen where a video player sits above two pages: a course list and a
 * comment list. The course list fragment posts bundles over EventBus, and onMessageEvent reads
 * each one to pick the video, cover image, price and play state. Those values then decide whether
 * the player starts or an overlay offers free viewing or purchase. Watch time is counted per video
 * path in SpUtil and reported through the view model when the video changes or the screen is
 * destroyed. Posting comments goes through the view model, whose observer refreshes the comment
 * list. A server-driven box activity is shown only when both the server status and the current
 * video's boxFlag allow it.
 */
package com.solvoto.video.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.views.AdvencedVideoView
import com.priderex.common.baseview.views.BoxOutView
import com.priderex.common.baseview.views.CommentInputDialog
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.RetryWithDelay
import com.priderex.common.ui.CommentInputNewDialog
import com.priderex.common.ui.CommonLoadingDialog
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.TemBoxFetchBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.video.R
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.fragment.CourseDetailFrament
import com.solvoto.video.fragment.CourseListFrament
import com.solvoto.video.fragment.GaoCommentListFrament
import com.solvoto.video.vm.GaoCoursePlayerVM

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap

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

/**
 * Acts as the listener for the player, both comment dialogs, global layout changes and clicks, so
 * most behaviour arrives here as callbacks rather than direct calls.
 */
class GaoCourseVideoPlayActivity : BaseWithoutFeaturesActivity(), CommentInputDialog.SendClickListener, ViewTreeObserver.OnGlobalLayoutListener, CommentInputNewDialog.SendClickListener, AdvencedVideoView.AdvencedVideoViewListener,
    View.OnClickListener, AdvencedVideoView.AdvencedVideoViewLayoutListener {


    override fun onSuggestionClick() {
        // Opens the suggestion screen for this course, passing an empty targetId when courseId has
        // not been read from the intent.
        ARouter.getInstance()
            .build("/suggestion/suggestioncreateactivity")
            .withString(
                "suggestionType", "video"
            )
            .withString("targetId", courseId ?: "")
            .navigation()
    }

    /**
     * Called by the player when its layout switches orientation. In landscape the comment bar and
     * any open input are hidden. In portrait the bar comes back only when the second page (index
     * 1, comments) is current.
     */
    override fun onLayoutChange(isLand: Boolean) {
        if (isLand) {
            mCtlComment!!.visibility = View.GONE
            if (null != commentInputDialog)
                if (commentInputDialog!!.isShowing) {
                    commentInputDialog!!.hideInput()
                }
        } else {
            if (vp!!.currentItem == 1) {
                mCtlComment!!.visibility = View.VISIBLE
            } else {
                mCtlComment!!.visibility = View.GONE
            }
        }
    }

    override fun onShareClick() {
    }

    override fun onBackClick(view: View?) {
        // Rotates back to portrait when the player is landscape, and closes the screen only when
        // it is already upright. Unlike onBackPressed, it skips the fullscreen check.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        ) {
            finish()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Adds one to a counter stored in SpUtil under the video path, so each callback counts as one
     * more watched unit for that path. A path of null or empty is ignored.
     */
    override fun onUserfulTimeClock(videoPath: String?) {
        if (!TextUtils.isEmpty(videoPath)) {
            var watchedSeconds = SpUtil.ins.getIntContent(videoPath!!)
            SpUtil.ins.putIntConent(videoPath, ++watchedSeconds)
        }
    }

    override fun onPlayComplete() {
        courseListFrament!!.playNext()
    }

    /**
     * Settles the watch counter for the video being left. Under 5 it is discarded. Otherwise start
     * and end times are built and sent through courseBrowse.
     */
    override fun onChangeVideo(videoPath: String?) {
        if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoId)) {
            var watchedSeconds = SpUtil.ins.getIntContent(videoPath!!)
            // Example: a counter of 3 removes the key and nothing is reported; a counter of 30 is
            // reported as a 30-second session.
            if (watchedSeconds < 5) {
                SpUtil.ins.removeContent(videoPath)
            } else {
                val current = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                // The start is now minus the counter in seconds, truncated to whole seconds. With
                // now = 1,000,000,500 ms and 30 watched, it is (1,000,000 − 30) × 1000 =
                // 999,970,000 ms.
                var start =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date().time / 1000 - watchedSeconds) * 1000)
                Log.e(TAG, "onChangeVideo: starttime:$start endtime:$current duration:$watchedSeconds")
                viewModel.courseBrowse("1", watchedSeconds, current, videoId!!, start, videoPath)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gaocourse_videoplayer
    }

    /**
     * Page titles read from a string array in initData; the indicator's count follows this list,
     * and a null list means no tabs.
     */
    var titles: MutableList<String>? = null
    /**
     * Filled in initData and read by the pager adapter, so initData must run before the pager asks
     * for pages or this lateinit access throws.
     */
    private lateinit var mFragmentList: MutableList<Fragment>
    private var courseId: String? = null
    private var courseListFrament: CourseListFrament? = null
    private var gaoCommentListFrament: GaoCommentListFrament? = null
    private lateinit var magicIndicator: MagicIndicator
    private var mAvvvMain: AdvencedVideoView? = null
    private var mTvShowCominput: TextView? = null
    private var mCtlComment: ConstraintLayout? = null
    private var commentInputDialog: CommentInputNewDialog? = null
    private val fl_filter: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.fl_filter) }
    private val tv_free_watch: TextView by lazy { findViewById<TextView>(R.id.tv_free_watch) }
    private val tv_buy_trip: TextView by lazy { findViewById<TextView>(R.id.tv_buy_trip) }
    private val img_back_gray: ImageView by lazy { findViewById<ImageView>(R.id.img_back_gray) }
    private val img_back: ImageView by lazy { findViewById<ImageView>(R.id.img_back) }
    private val img_share: ImageView by lazy { findViewById<ImageView>(R.id.img_share) }
    private val img_share_h: ImageView by lazy { findViewById<ImageView>(R.id.img_share_h) }
    internal val mBoxOutView: BoxOutView by lazy { findViewById<BoxOutView>(R.id.box_out) }
    /**
     * Set by onSendClick so that the next successful response in the view-model observer also
     * sends a comment analytics event; the observer clears it.
     */
    var isSend: Boolean = false
    /**
     * Holds the time the screen was set up, in epoch milliseconds.
     */
    private var timeFlag: Long = 0L
    private var videoUrl: String? = ""
    private var videoSeal: String? = ""
    private var videoId: String? = ""
    private var price: String = "0.00"
    /**
     * Play state from the latest PLAYVIDEO bundle, compared against the CourseListFrament
     * constants both in onMessageEvent and in the overlay button handler.
     */
    private var canPlay: Int = 0
    private var isSeries: Int = 0
    private var openCoursechoosed: Boolean = false
    /**
     * Per-video box switch from the PLAYVIDEO bundle. Only 0 asks for the box; the default of 1
     * keeps it hidden.
     */
    private var boxFlag: Int = 1
    /**
     * True only after judgeBoxStatus answers with code 200; showBox and boxStartCalculate do
     * nothing while it is false.
     */
    private var boxActivityFlag: Boolean = false
    private val viewModel: GaoCoursePlayerVM by lazy {
        ViewModelProvider(
            this,
            VideoVMFactory()
        ).get(GaoCoursePlayerVM::class.java)
    }

    /**
     * Click routing. The Sensors auto-track call runs on every path, including the early login
     * returns, so each click is recorded once.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ctl_comment -> {
                //如果没有登录则去登录
                if (goToLoginMethod()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The dialog is created lazily in case it was never built, and the send listener
                // is attached after it is shown.
                if (null == commentInputDialog) {
                    commentInputDialog = CommentInputNewDialog(this)
                }
                commentInputDialog!!.showInput()
                commentInputDialog!!.setOnClickListener(this)
            }
            R.id.tv_free_watch -> {
                //如果没有登录则去登录
                if (goToLoginMethod()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Only two states react to the overlay button. Values other than FREE_CANNTPLAY
                // and LOCK_LOCK_CANNTPLAY leave the click with no effect beyond tracking.
                when (canPlay) {
                    CourseListFrament.FREE_CANNTPLAY -> {
                        // Free video the user has chosen to watch: the overlay is removed, the
                        // player is reset and started, the box is offered if this video allows it,
                        // and the list fragment is told to update the watch status.
                        this@GaoCourseVideoPlayActivity.fl_filter.visibility = View.GONE
                        mAvvvMain!!.resetPlayerForChangeVideo()
                        playVideo()
                        if (boxFlag == 0) {
                            showBox()
                        }
                        courseListFrament!!.updWatchStatus()
                    }
                    CourseListFrament.LOCK_LOCK_CANNTPLAY -> {
                        goBuyAll = false
                        // The loading dialog is created once and reused, and it is shown only if
                        // not already visible, so repeated taps do not stack dialogs.
                        if (null == mCommonLoadingDialogRoot) {
                            mCommonLoadingDialogRoot =
                                CommonLoadingDialog(this@GaoCourseVideoPlayActivity)
                        }
                        if (!mCommonLoadingDialogRoot!!.isShowing) {
                            mCommonLoadingDialogRoot!!.show()
                        }
                        // Orders the currently selected single course by its id; this relies on
                        // the list fragment having a current item with a single-course bean.
                        courseListFrament!!.curretnItemBean!!.gaosingleCourseBean!!.let {
                            viewModel.createOrder(
                                it.id,
                                0
                            )
                        }
                    }
                }
            }
            R.id.img_back_gray -> {
                onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Setup order matters: views are looked up before listeners are attached, the pager adapter is
     * set before the indicator binds to it, and initListener runs before getBoxStatus so the box
     * click handler exists when the status arrives.
     */
    override fun initView() {
        super.initView()
        img_share.visibility = View.GONE
        img_share_h.visibility = View.GONE
        // Returning true consumes every touch on the overlay, so touches do not reach the player
        // beneath it while a video cannot be played.
        this@GaoCourseVideoPlayActivity.fl_filter.setOnTouchListener { v, event -> true }
        img_back.visibility = View.GONE
        tv_free_watch.setOnClickListener(this)
        img_back_gray.setOnClickListener(this)
        Log.d("isAutoBrightness", ScreenHelper.isAutoBrightness(this).toString())
        //设置视频播放时保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mAvvvMain = findViewById(R.id.avvv_main)
        magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        mTvShowCominput = findViewById(R.id.tv_showcominput)
        mCtlComment = findViewById(R.id.ctl_comment)
        mCtlComment!!.setOnClickListener(this)
        mAvvvMain!!.setOnAdvencedVideoViewListener(this)
        magicIndicator.setOnClickListener(this)
        vp!!.setOnClickListener(this)
        commentInputDialog = CommentInputNewDialog(this)
        initVP()
        initMagicIndicator()
        val decorView = window.decorView
        // Registers for every global layout pass of the window so onGlobalLayout can recompute
        // underVideoHeight.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Registration here is paired with unregister in onDestroy; without it, onMessageEvent
        // never receives the list fragment's bundles.
        EventBus.getDefault().register(this);
        timeFlag = Date().time
        updBuryPoint()
        initListener()
        getBoxStatus()
    }

    /**
     * Wires the view-model response handling and the box reward click; both report back on the
     * main thread.
     */
    override fun initListener() {
        super.initListener()
        // Both outcomes end the loading started in onSendClick. Only code 200 closes the input,
        // reloads the comments for the current videoId and, when a send is pending, tracks the
        // comment length.
        viewModel.r.observe(this, Observer {
            finishLoading()
            if (it.code != 200) {
                ToastHelper.toastMultiShortCenter(it.msg)
            } else {
                ToastHelper.toastMultiShortCenter(it.msg)
                commentInputDialog!!.hideInput()
                //refresh course comments
                gaoCommentListFrament!!.viewModel.videoId = videoId!!
                // An empty videoId skips the reload, since there is no video to load comments for.
                if ("" != gaoCommentListFrament!!.viewModel.videoId) {
                    gaoCommentListFrament!!.viewModel.refresData()
                }
                if (isSend) {
                    isSend = false
                    try {
                        val properties = JSONObject()
                        var user = UserInfoManager.getIns().userInfo
                        properties.put("app_user_id", user.userId)
                        properties.put("event_relation_id", videoId!!)
                        properties.put("func_usage", viewModel.msgContent!!.trim().length)
                        SensorsDataAPI.sharedInstance().track("COMMENT_LESSONS", properties)
                        SensorsDataAPI.sharedInstance().flush()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // Claims a box reward. Login is required first. type and money go to fetchBoxAward as
        // strings in a sorted map.
        mBoxOutView.setOnFetchClickListener(object : BoxOutView.OnFetchClickListener {
            //type 领奖类型 box1:1 box2:2 box3:3 box4:4
            override fun onFetch(type: Int, money: Int) {
                if (goToLoginMethod()) {
                    return;
                }
                var map = TreeMap<String, String>()
                map["type"] = type.toString() + ""
                map["money"] = money.toString() + ""
                (OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2)
                    .fetchBoxAward(map)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : io.reactivex.Observer<ResponseBean<TemBoxFetchBean>> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(stringResponseBean: ResponseBean<TemBoxFetchBean>) {
                            if (stringResponseBean.code == 200) {
                                //领奖成功刷新盒子状态
                                var data = stringResponseBean.data;
                                // After a successful claim, rebuilds the box status string from
                                // the returned type. The returned money goes into that box's slot,
                                // and every other slot takes its BoxOutView constant. Types
                                // outside 1–4 leave the view unchanged.
                                val boxType = data.getType();
                                when (boxType) {
                                    1 -> {
                                        //失活宝箱 只领取了box1
                                        mBoxOutView.modifyBoxStatus(
                                            "4,2,2,2,0," + data.getMoney() +
                                                    "," + BoxOutView.BOX2_AIC +
                                                    "," + BoxOutView.BOX3_AIC +
                                                    "," + BoxOutView.BOX4_AIC, data.getMoney()
                                        );
                                    }

                                    2 -> {
                                        //失活宝箱 领取了1-2
                                        mBoxOutView.modifyBoxStatus(
                                            "4,4,2,2,0," + BoxOutView.BOX1_AIC +
                                                    "," + data.getMoney() +
                                                    "," + BoxOutView.BOX3_AIC +
                                                    "," + BoxOutView.BOX4_AIC, data.getMoney()
                                        );
                                    }
                                    3 -> {
                                        //失活宝箱 领取了1-3
                                        mBoxOutView.modifyBoxStatus(
                                            "4,4,4,2,0," + BoxOutView.BOX1_AIC +
                                                    "," + BoxOutView.BOX2_AIC +
                                                    "," + data.getMoney() +
                                                    "," + BoxOutView.BOX4_AIC, data.getMoney()
                                        );
                                    }
                                    4 -> {
                                        //失活宝箱 领取了1-4
                                        mBoxOutView.modifyBoxStatus(
                                            "4,4,4,4,0," + BoxOutView.BOX1_AIC +
                                                    "," + BoxOutView.BOX2_AIC +
                                                    "," + BoxOutView.BOX3_AIC +
                                                    "," + data.getMoney(), data.getMoney()
                                        );
                                    }
                                }
                            }
                            // The server message is shown whether or not the claim succeeded; only
                            // a transport error shows the fixed network-error text.
                            ToastHelper.toastMultiShortCenter(
                                this@GaoCourseVideoPlayActivity,
                                stringResponseBean.msg
                            )
                        }

                        override fun onError(e: Throwable) {
                            ToastHelper.toastMultiShortCenter(
                                this@GaoCourseVideoPlayActivity,
                                "网络错误"
                            )
                        }

                    })
            }

        })
    }

    /**
     * Asks the server whether the box activity is on, retrying through RetryWithDelay. Failures
     * after retrying are dropped, which leaves boxActivityFlag false.
     */
    private fun getBoxStatus() {
        (OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2)
            .judgeBoxStatus()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(3, 3))
            .subscribe(object : io.reactivex.Observer<ResponseBean<Any>> {
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(stringResponseBean: ResponseBean<Any>) {
                    //code:200 说明有活动
                    if (stringResponseBean.code == 200) {
                        // The flag is set before showBox because showBox checks it. This also
                        // covers a PLAYVIDEO bundle with boxFlag 0 that arrived before this
                        // response.
                        boxActivityFlag = true;
                        if (0 == this@GaoCourseVideoPlayActivity.boxFlag) {
                            showBox()
                        }
                        mBoxOutView.setActivityStatus(true, stringResponseBean.msg);
                    } else {
                        // With no activity the box is hidden and its counting stopped, so later
                        // showBox calls stay no-ops.
                        hideBox()
                        boxActivityFlag = false
                        mBoxOutView.stopCalculateAic()
                        mBoxOutView.setActivityStatus(false, stringResponseBean.msg);
                    }
                }

            })
    }

    //如果没有登录则去登录
    internal fun goToLoginMethod(): Boolean {
        // Returns true after starting the login screen, so callers can stop their action;
        // goToLogin is set for use elsewhere.
        if (!UserInfoManager.getIns().isLogin) {
            //未登录先去登录页面
            goToLogin = true;
            ARouter.getInstance()
                .build("/login/loginactivity")
                .navigation()
            return true
        }
        return false
    }

    private fun updBuryPoint() {
        // Chooses the page id from openCoursechoosed.
        BuryingPointHelper.updPageId(this, if (openCoursechoosed) "2.0.2" else "2.1.1")
    }

    private fun initVP() {
        // The adapter serves fragments straight from mFragmentList, so the tab order is course
        // list at 0 and comments at 1, matching the index checks elsewhere.
        vp!!.setAdapter(object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the indicator width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerGradientIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(resources.getColor(R.color.common_color_btn_login))
                // The underline has a fixed width of 51 dp and a height of 3.5 dp, converted to
                // pixels for this screen.
                indicator.lineWidth = UIUtil.dip2px(
                    this@GaoCourseVideoPlayActivity,
                    51.0
                ).toFloat()
                indicator.lineHeight = UIUtil.dip2px(
                    this@GaoCourseVideoPlayActivity,
                    3.5
                ).toFloat()
                return indicator
            }

            override fun getCount(): Int {
                return if (null != titles) titles!!.size else 0
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

                val pagerTitleView = ColorTransitionPagerNewTitleView(context!!)
                pagerTitleView.text = titles!![index]
                pagerTitleView.textSize = 14f
                Log.d(
                    "textSize",
                    pagerTitleView.textSize.toString() + "     " + UIUtil.sp2px(
                        context,
                        6f
                    ).toFloat()
                        .toString()
                )
                pagerTitleView.normalColor = resources.getColor(R.color.common_color_hometab_unselect)
                // Selected and normal colours use the same resource, so tab selection is shown by
                // the underline, not by text colour.
                pagerTitleView.selectedColor =
                    resources.getColor(R.color.common_color_hometab_unselect)

                // Each title keeps its own index so a tap jumps the pager directly to that page.
                pagerTitleView.setOnClickListener(TitleClickListener(index))
                return pagerTitleView
            }

            private inner class TitleClickListener(private val mIndex: Int) :
                View.OnClickListener {
                override fun onClick(v: View) {
                    vp!!.currentItem = mIndex
                }
            }
        }
        magicIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(magicIndicator, vp!!, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageSelected(position: Int) {
                // The comment bar is shown only on pages other than the first; onLayoutChange and
                // setVideoViewPosition apply the same page-1 rule when the orientation changes.
                if (position == 0) {
                    mCtlComment!!.visibility = View.GONE
                } else {
                    mCtlComment!!.visibility = View.VISIBLE
                }
                if (position != 0 || !shouldShowBuyAll) {
                    ctl_buyall.visibility = View.GONE
                } else {
                    ctl_buyall.visibility = View.GONE
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Reads the course from the intent and builds both fragments. They share one argument bundle,
     * so each receives the same courseId, isSeries and flags.
     */
    override fun initData() {
        courseId = intent.getStringExtra("courseId")
        isSeries = intent.getIntExtra("isSeries", 0)
        titles = ArrayList()
        titles!!.addAll(resources.getStringArray(R.array.gao_video_titles).toList())
        mFragmentList = ArrayList()
        courseListFrament = CourseListFrament()
        gaoCommentListFrament = GaoCommentListFrament()
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putInt("isSeries", isSeries)
        bundle.putInt("commentFlag", 1)
        bundle.putInt("pageType", 1);
        // A fromType of 0 (also the default) passes the serialized initData. Any other value
        // passes only an int videoId, defaulting to 0.
        if (0 == intent.getIntExtra("fromType", 0)) {
            bundle.putSerializable("initData", intent.getSerializableExtra("initData"))
        } else {
            bundle.putInt("videoId", intent.getIntExtra("videoId", 0))
        }
        courseListFrament!!.arguments = bundle
        gaoCommentListFrament!!.arguments = bundle

        mFragmentList.add(courseListFrament!!)
        mFragmentList.add(gaoCommentListFrament!!)
    }

    /**
     * Stops event delivery and the player, then cancels the repeating runnable. Last, it reports
     * the current video's watch time through onChangeVideo, since no later video change will do
     * it.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mAvvvMain!!.onDestroy()
        hanlder.removeCallbacks(runnable);//销毁时移除
        if (!TextUtils.isEmpty(videoUrl))
            onChangeVideo(this@GaoCourseVideoPlayActivity.videoUrl)
        super.onDestroy()
    }

    /**
     * bundle
     * videoId
     * videoSeal
     * videoUrl
     * canPlay
     * price
     * boxFlag
     * @param bundle
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bundle: Bundle) {
        // A bundle without bundleType defaults to UPDTITLE. UPDTITLE and RENDERPAGE take no action
        // here, so only PLAYVIDEO changes state.
        var BundleType =
            bundle.getInt("bundleType", CourseDetailFrament.UPDTITLE)
        if (BundleType == CourseDetailFrament.UPDTITLE) {
        } else if (BundleType == CourseDetailFrament.RENDERPAGE) {
        } else if (BundleType == CourseDetailFrament.PLAYVIDEO) {
            // All playback fields are replaced before any branching, so the overlay button and
            // later reporting use this video's values.
            this@GaoCourseVideoPlayActivity.videoId = bundle.getString("videoId")
            this@GaoCourseVideoPlayActivity.videoSeal = bundle.getString("videoSeal")
            this@GaoCourseVideoPlayActivity.videoUrl = bundle.getString("videoUrl")
            this@GaoCourseVideoPlayActivity.canPlay = bundle.getInt("canPlay", 0)
            this@GaoCourseVideoPlayActivity.price = bundle.getString("price", "0.00")
            boxFlag = bundle.getInt("boxFlag", 1)
            renderVideoSeal(this@GaoCourseVideoPlayActivity.videoSeal)//渲染
            // boxFlag 0 asks for the box, though showBox still needs the server activity flag. Any
            // other value hides the box and stops its counting.
            if (0 == boxFlag) {
                showBox()
            } else {
                hideBox()
            }
            // Each play state resets the player. The two blocked states show the cover, pause, and
            // show the overlay: free ones read "免费观看", locked ones show the price and a hint. The
            // playable states remove the overlay and start playback.
            if (this@GaoCourseVideoPlayActivity.canPlay == CourseListFrament.FREE_CANNTPLAY) {
                cantPlayDeal()
                mAvvvMain!!.resetPlayerForChangeVideo()
                fl_filter.visibility = View.VISIBLE
                tv_free_watch.text = "免费观看"
                tv_buy_trip.visibility = View.GONE
            } else if (this@GaoCourseVideoPlayActivity.canPlay == CourseListFrament.FREE_CANPLAY) {
                fl_filter.visibility = View.GONE
                mAvvvMain!!.resetPlayerForChangeVideo()
                playVideo()
            } else if (this@GaoCourseVideoPlayActivity.canPlay == CourseListFrament.LOCK_LOCK_CANNTPLAY) {
                cantPlayDeal()
                mAvvvMain!!.resetPlayerForChangeVideo()
                fl_filter.visibility = View.VISIBLE
                // Example: price "9.90" gives the label "立即购买 9.90元". With no price in the bundle
                // it falls back to "0.00".
                tv_free_watch.text = "立即购买 " + this@GaoCourseVideoPlayActivity.price + "元"
                tv_buy_trip.visibility = View.VISIBLE
            } else if (this@GaoCourseVideoPlayActivity.canPlay == CourseListFrament.LOCK_UNLOCK_CANPLAY) {
                fl_filter.visibility = View.GONE
                mAvvvMain!!.resetPlayerForChangeVideo()
                playVideo()
            }
            //refresh course comments
            gaoCommentListFrament!!.viewModel.videoId = videoId!!
            if ("" != gaoCommentListFrament!!.viewModel.videoId) {
                gaoCommentListFrament!!.viewModel.refresData()
            }
        }
    }

    /**
     * Shows and starts counting only while the server activity is on, so a boxFlag of 0 alone
     * cannot make the box appear.
     */
    private fun showBox() {
        if (boxActivityFlag) {
            mBoxOutView.visibility = View.VISIBLE
            mBoxOutView.startCalculateAic(mAvvvMain)
        }
    }

    private fun boxStartCalculate() {
        if (boxActivityFlag) {
            mBoxOutView.startCalculateAic(mAvvvMain)
        }
    }

    private fun boxStopCalculate() {
        mBoxOutView.stopCalculateAic()
    }

    private fun hideBox() {
        mBoxOutView.visibility = View.GONE
        mBoxOutView.stopCalculateAic()
        // The inner dialog is closed only while the screen is not finishing.
        if (!this@GaoCourseVideoPlayActivity.isFinishing) {
            mBoxOutView.hideInnerBoxDialog()
        }
    }

    /**
     * Order matters: the loading spinner is hidden before the cover is shown, then playback is
     * paused so the cover stays visible.
     */
    private fun cantPlayDeal() {
        //碰到不能直接播放的（比如：列表播放模式中，有不是免费的视频）
        this@GaoCourseVideoPlayActivity!!.mAvvvMain!!.hideLoading()//先隐藏loading,后显示封面
        this@GaoCourseVideoPlayActivity!!.mAvvvMain!!.showSealImg()//显示封面
        this@GaoCourseVideoPlayActivity!!.mAvvvMain!!.onPause()//然后暂停播放
    }

    private fun renderVideoSeal(videoSeal: String?) {//渲染视频图像，拿到链接直接渲染
        this@GaoCourseVideoPlayActivity!!.mAvvvMain!!.setSealImg(videoSeal)
    }

    /**
     * An empty URL leaves the player untouched, with no loading spinner. Otherwise loading is
     * shown and the path set with true.
     */
    private fun playVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            this@GaoCourseVideoPlayActivity!!.mAvvvMain!!.showLoading()
            this@GaoCourseVideoPlayActivity!!.mAvvvMain!!.setVideoPath(
                this@GaoCourseVideoPlayActivity!!.videoUrl,
                true
            )
        }
    }

    /**
     * Rejects empty text with a toast. Otherwise it marks a pending send for analytics, shows
     * loading, and fills videoId and msgContent before calling addComment. The observer in
     * initListener later ends the loading.
     */
    override fun onSendClick(comment: String) {
        //发表评论
        if (TextUtils.isEmpty(comment)) {
            ToastHelper.toastMultiShortCenter("发送内容不能为空")
            return;
        }
        isSend = true
        showLoading(false, false)
        viewModel.videoId = videoId!!
        viewModel.msgContent = comment
        viewModel.addComment()
    }

    override fun onGlobalLayout() {
        // Measures the player and logs the space left below it on the visible screen.
        val h = mAvvvMain!!.height
        //播放器的y值
        val v = mAvvvMain!!.y
        //屏幕高度 - 他们俩
        Log.d(
            "TAG", "onGlobalLayout: Height:" + h + "   y:" + v +
                    "  popHeight:" + (ScreenHelper.getScreenHeight(this) - (v + h))
        )

        // Space from the indicator's top to the bottom of the real screen height. Example: a real
        // height of 2340 px with the indicator at y 700 gives 1640.
        underVideoHeight =
            (ScreenHelper.getScreenRealHeight(this@GaoCourseVideoPlayActivity)
                .toFloat() - magicIndicator.y).toInt()
    }

    /**
     * Recomputed on every global layout pass; it holds 0 until the first pass.
     */
    var underVideoHeight: Int = 0

    override fun onResume() {
        super.onResume()
        mAvvvMain!!.onResume()
        // Removing before posting keeps a single copy of the runnable queued when resume happens
        // more than once.
        hanlder.removeCallbacks(runnable);
        hanlder.postDelayed(runnable, 1000);
        setWaterPrint()
    }

    /**
     * The handler and runnable form a one-second loop: needLoop re-posts the runnable each time it
     * runs, until onDestroy removes it.
     */
    var hanlder = Handler()
    var runnable =
        Runnable {
            needLoop()
        }

    private fun needLoop() {
        hanlder.postDelayed(runnable, 1000);
    }

    /**
     * Refreshed on every resume so the watermark follows login changes made on other screens.
     * Logged-in users see their phone and a watching label; otherwise the text is cleared.
     */
    private fun setWaterPrint() {
        if (UserInfoManager.getIns().isLogin) {
            var userInfo = UserInfoManager.getIns().userInfo
            mAvvvMain!!.setWaterPrintStr((userInfo.phone + "\n" + "观看中"))
        } else {
            mAvvvMain!!.setWaterPrintStr(null)
        }
    }

    override fun onPause() {
        super.onPause()
        mAvvvMain!!.onPause()
    }

    /**
     * Back in landscape returns to portrait. In portrait, back first leaves player fullscreen, and
     * only then leaves the screen.
     */
    override fun onBackPressed() {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        ) {
            if (mAvvvMain!!.isFullScreen) {
                mAvvvMain!!.setFullScreenOrNot(false)
            } else {
                super.onBackPressed()
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The player is repositioned from the current resources configuration before the superclass
     * handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        setVideoViewPosition()
        super.onConfigurationChanged(newConfig)
    }

    private fun setVideoViewPosition() {
        // Portrait exits fullscreen and switches the share UI. The comment bar is restored only on
        // page 1 and is not hidden on page 0, because onPageSelected already manages it.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            this!!.mAvvvMain!!.setFullScreenOrNot(false)
            this!!.mAvvvMain!!.changeShareUIVHideShare()
            var current = vp!!.currentItem
            if (current == 1) {
                mCtlComment!!.visibility = View.VISIBLE
            }
        } else {
            // Landscape goes fullscreen, closes any open comment input and hides the comment bar
            // so nothing overlays the video.
            this!!.mAvvvMain!!.setFullScreenOrNot(true)
            this!!.mAvvvMain!!.changeShareUIHHideShare()
            //评论框
            if (null != commentInputDialog) {
                if (commentInputDialog!!.isShowing!!) {
                    commentInputDialog!!.hideInput()
                }
            }
            if (mCtlComment!!.visibility == View.VISIBLE) {
                mCtlComment!!.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Log tag shared by this activity's error logs.
         */
        private var TAG = "GaoCourseVideoPlay"
    }
}
