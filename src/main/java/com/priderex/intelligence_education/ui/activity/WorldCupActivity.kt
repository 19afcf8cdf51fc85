/*
 * Shows one guessing event for a match. It fetches the event through the presenter, then picks
 * which status panel, team row and option buttons to show from the event's status flags and from
 * the seconds left until kickoff, guessing start and a cutoff ten minutes before kickoff;
 * countdown timers, some of which reload the event, keep that state current. A successful event
 * load fans out into requests for option ratios, the user's record, the ranking and the last ad
 * time, while credits and ad bets are fetched beside it. A V2TXLivePlayer streams the match on
 * request, and a rewarded video feeds ad bets back through watchAd. Click handlers read flags set
 * by those responses (getGuessInfo, canWatchAD, guessEventMatchId), and initData has to run before
 * initView, which uses the presenter it creates.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.service.LivePlayObserver

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.PercentUtil
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.GuessEventInfo
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.QuizDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.GuessItemAdapter
import com.priderex.intelligence_education.ui.views.ProgressViewTest
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Acts as the presenter's view (IUploadFileBack), the title bar's right-button callback and the
 * live player's listener; each role lands in methods further down.
 */
class WorldCupActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IUploadFileBack,
    BaseActivity.RightOnClickCallBack, LivePlayObserver.PlayerListener {

    companion object {
        private const val TAG = "WorldCupActivity"
    }

    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    lateinit var gridLayoutManager: LinearLayoutManager
    private var guessItemAdapter: GuessItemAdapter? = null
    /**
     * Created in initPlayer; the lifecycle methods pause and resume it only while watchLive is
     * set.
     */
    var mLivePlayer: V2TXLivePlayer? = null
    private var needCountDownTimer = false
    private var mPlayerAnchorView: TXCloudVideoView? = null
    /**
     * Set when the player reports Playing and cleared when playback is stopped, so onResume and
     * onPause leave a never-started player alone.
     */
    private var watchLive = false

    /**
     * The match-start countdown; each reload of the event replaces it, and onDestroy cancels it if
     * it was ever created.
     */
    lateinit var countDownTimerWordCup: CountDownTimer
    private var teamInfoList: List<GuessEventInfo.TeamInfo>? = null
    var guessEventInfo: GuessEventInfo? = null
    /**
     * Stays -1 until getGuessInfo succeeds; the detail, record and my-record handlers show a
     * load-failed hint while it is -1.
     */
    var guessEventMatchId = -1 // 竞猜
    var guessMineData: GuessEventInfo.GuessMineData? = null
    private var userBettingNumber = 0
    /**
     * The user's usable credits as last returned by queryUserUsableAic.
     */
    var mineaic = 0
    /**
     * The ad bet count from the server; the usableBettingAd() request refreshes it after each
     * reward.
     */
    var usableBettingAd = 0
    /**
     * Reconnect watch used by MyLoadingTimeTask; a Playing status cancels it and clears it to
     * null.
     */
    private var mLoadingTimer: Timer? = null
    /**
     * Runs of MyLoadingTimeTask since the stream stalled; set back to 0 whenever the timer is
     * dropped.
     */
    private var mLoadingTime = 0
    /**
     * Set by the branches of loadCountryInfo that treat the event or its guessing as over.
     */
    var isEnd = false
    /**
     * True only while the guessing window is open, between guessing start and the ten-minute
     * cutoff before kickoff.
     */
    var isGuessStart = false
    /**
     * The option-click gate: set true only when queryGuessEventProportion gets two or more
     * options, and false when that request fails.
     */
    private var getGuessInfo = false
    private var commonLoadingDialog: CommonLoadingDialog? = null
    /**
     * Header height captured when the user starts the live view, before any landscape resize, so
     * portrait can restore it.
     */
    private var ctl_head_height = 0;
    /**
     * Filled by queryGuessEventProportion: left and right always when there are two or more
     * options, center only when there are three or more.
     */
    var guessEventMatchCenter: GuessEventInfo.GuessEventMatch? = null
    var guessEventMatchLeft: GuessEventInfo.GuessEventMatch? = null
    var guessEventMatchRight: GuessEventInfo.GuessEventMatch? = null
    /**
     * Parsed from the intent in initData; used for the rules page, the ad bet count and the
     * ranking request.
     */
    private var guessEventInfoId = -1
    /**
     * Cleared while the ad cooldown in CountDownAD ticks and set when it ends or when
     * lastTimeWatchAd finds no recent ad; both ad taps check it.
     */
    private var canWatchAD = false
    var quizDialog: QuizDialog? = null
    /**
     * Passed unchanged as the activityType extra to every web page opened here.
     */
    private var activityType = 9
    /**
     * Set to false once the user closes the floating ad card.
     */
    var mWatchADDialogStatus = true
    var lastClickTime: Long? = 0L

    override fun onAccountFrozen() {
        // Picks the IUploadFileBack implementation explicitly, as the call names that supertype.
        super<PersonalContract.IUploadFileBack>.onAccountFrozen()
    }

    /**
     * The upload callbacks do nothing on this screen.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {

    }

    override fun uploadFileFailed(msg: String?) {

    }

    override fun initData() {
        // Creates the presenter that every request below goes through.
        basePresent = PersonalPresent(this)
        // The extra is read as a string and parsed; a missing extra fails the !! and a non-numeric
        // one throws from toInt, so the screen cannot open without it.
        guessEventInfoId = intent.getStringExtra("guessEventInfoId")!!.toInt()
    }

    override fun initView() {
        rcy_wshare = findViewById(R.id.rcy_wshare)
        mPlayerAnchorView = findViewById(R.id.video_view)
        refreshLayout = findViewById(R.id.refreshLayout)
        this!!.refreshLayout!!.setEnableRefresh(true)
        gridLayoutManager = LinearLayoutManager(this)
        // The adapter wraps the base class's listBase; queryRankList empties and refills that same
        // list in place, so it must keep being the same instance.
        guessItemAdapter = GuessItemAdapter(listBase as MutableList<MultiItemEntity>)

        rcy_wshare!!.layoutManager = gridLayoutManager
        rcy_wshare!!.adapter = guessItemAdapter
        guessItemAdapter!!.setEmptyView(emptyView5)
        guessItemAdapter!!.notifyDataSetChanged()

        commonLoadingDialog = CommonLoadingDialog(this, false, null)
        quizDialog = QuizDialog(this)
        // Called for its side effect of caching screen width, height and status bar height, which
        // onConfigurationChanged uses for both layouts; the return value is ignored.
        getStatusBarHeight(this)
        // The player must exist before generateAvPullUrl calls startPlay and before the lifecycle
        // methods touch it.
        initPlayer()
        setMoreShare(true)
        // This activity is handed to the base class as callback; its
        // BaseActivity.RightOnClickCallBack role is answered by onClick further down.
        addOnSaveCallBack(this)

        val crop = "单个竞赛选项每日可使用5次"
        val spannableStringBuilder = SpannableStringBuilder(crop)
        val textColor = resources.getColor(R.color.txt_hint_guess_rule)
        // Colours characters 11 and 12 of the 13-character rule text, the "5" and "次"; the end
        // index 13 is exclusive, so changing the text means moving both indices.
        spannableStringBuilder.setSpan(ForegroundColorSpan(textColor), 11, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.txt_hint_guess_rule).text = spannableStringBuilder

        // Every web page opened here gets the page URL plus userId, token, a suffix query fragment
        // and activityType. The rules page keys on guessEventInfoId; the detail and record pages
        // key on guessEventMatchId.
        findViewById<View>(R.id.img_game_predict).setOnClickListener {
            if (guessEventInfoId == -1) {
                showHintDialog("当前活动加载失败，请退出重新进入")
                return@setOnClickListener
            }
            val intent = Intent(this, X5WebViewActivity::class.java)
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_WORD_CUP_RULE_URL_H5)
            intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
            intent.putExtra("token", UserInfoManager.getIns().token)

            intent.putExtra("suffix", "guessEventInfoId=" + guessEventInfoId)
            intent.putExtra("activityType", activityType)
            startActivity(intent)
        }

        findViewById<View>(R.id.ll_game_detail).setOnClickListener { // 赛事详情
            if (guessEventMatchId == -1) {
                showHintDialog("当前活动加载失败，请退出重新进入")
                return@setOnClickListener
            }
            val intent = Intent(this, X5WebViewActivity::class.java)
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_WORD_CUP_DYNAMIC_URL_H5)
            intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
            intent.putExtra("token", UserInfoManager.getIns().token)
            intent.putExtra("suffix", "guessEventMatchId=" + guessEventMatchId)
            intent.putExtra("activityType", activityType)
            startActivity(intent)
        }
        findViewById<View>(R.id.ll_my_guess_record).setOnClickListener { // 我的竞猜记录
            if (guessEventMatchId == -1) {
                showHintDialog("当前活动加载失败，请退出重新进入")
                return@setOnClickListener
            }
            val intent = Intent(this, X5WebViewActivity::class.java)
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_WORD_CUP_GUESS_RECORD_URL_H5)
            intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
            intent.putExtra("token", UserInfoManager.getIns().token)
            intent.putExtra("suffix", "guessEventMatchId=" + guessEventMatchId)
            intent.putExtra("activityType", activityType)
            startActivity(intent)
        }
        // The three option buttons share one gate. Until queryGuessEventProportion has loaded
        // options and set getGuessInfo, a tap only repaints the buttons as disabled; after that
        // the tap goes to the matching left, center or right click listener built with this
        // activity.
        findViewById<View>(R.id.ll_left_country_return).setOnClickListener {
            // 左侧支持方竞猜
            if (!getGuessInfo) {
                setGuessButton(getGuessInfo)
                return@setOnClickListener
            }
            QuizLeftClickListener(this).onClick(it)
        }
        findViewById<View>(R.id.ll_center_return).setOnClickListener {
            // 中间支持方竞猜
            if (!getGuessInfo) {
                setGuessButton(getGuessInfo)
                return@setOnClickListener
            }
            QuizCenterClickListener(this).onClick(it)
        }
        findViewById<View>(R.id.ll_right_country_return).setOnClickListener {
            // 右侧支持方竞猜
            if (!getGuessInfo) {
                setGuessButton(getGuessInfo)
                return@setOnClickListener
            }
            QuizRightClickListener(this).onClick(it)
        }
        // Ad taps need the loaded event, whose adIntervalTime sets the cooldown after a reward,
        // and canWatchAD. The loading shown here is closed by the ad callbacks in requestVideo.
        findViewById<TextView>(R.id.txt_watch_ad).setOnClickListener {
            // 观看广告
            if (guessEventInfo == null) {
                showHintDialog("当前活动加载失败，请退出重新进入")
                return@setOnClickListener
            }
            LogUtils.e("当前的按钮状态" + canWatchAD)
            if (!canWatchAD) return@setOnClickListener
            showLoading(false, false)
            // The string is passed as the ad position id and 1 as the orientation argument; the
            // floating ad card uses the same pair.
            requestVideo("5348", 1)
        }

        // An explicit landscape-type request switches to portrait; portrait, reverse portrait or
        // no request at all switches to landscape. The layout for each orientation is set in
        // onConfigurationChanged.
        findViewById<ImageView>(R.id.img_rotate_screen).setOnClickListener {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 竖屏
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE // 横屏
            }
        }

        // Same toggle for the back button, which is visible only in landscape.
        findViewById<ImageView>(R.id.img_rotate_screen_back).setOnClickListener {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 竖屏
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE // 横屏
            }
        }

        // Same checks as the ad button, but no loading indicator is shown before the ad request.
        findViewById<ConstraintLayout>(R.id.watch_ad_dialog_2).setOnClickListener {
            if (guessEventInfo == null) {
                showHintDialog("当前活动加载失败，请退出重新进入")
                return@setOnClickListener
            }
            if (!canWatchAD) return@setOnClickListener
            // 激励视频广告位ID
            requestVideo("5348", 1)
        }
        // Closing the floating ad card hides the card and its close icon together.
        findViewById<ImageView>(R.id.img_close_watch_ad).setOnClickListener {
            mWatchADDialogStatus = false
            findViewById<ConstraintLayout>(R.id.watch_ad_dialog_2).visibility = View.GONE
            findViewById<ImageView>(R.id.img_close_watch_ad).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.ll_start_look_live).setOnClickListener {
            // 开始看直播
            if (guessEventInfo == null) {
                showHintDialog("赛事信息出错")
                return@setOnClickListener
            }
            // Saved before any landscape resize, because the portrait branch of
            // onConfigurationChanged restores the header to this height.
            ctl_head_height = findViewById<ConstraintLayout>(R.id.ctl_head).measuredHeight
            showLoading(false, false)
            // The loading shown above is cleared by the first player status callback, or by the
            // failure branch of the URL request.
            generateAvPullUrl(guessEventInfo!!.guessEventMatchId)
        }

        // Pull-to-refresh reruns the three first-load requests; only the event request ends the
        // refresh and the loading indicator, on success or on failure.
        refreshLayout!!.setOnRefreshListener { // 下拉刷新
            showLoading(false, false)
            queryUserUsableAic()
            usableBettingAd()
            getGuessInfo(false)
        }

        // 首次进入加载数据
        showLoading(false, false)
        // The three requests run independently; the event request chains the others that need its
        // match id.
        queryUserUsableAic() // 用户可用学分
        usableBettingAd() // 广告可竞猜数
        getGuessInfo(false) // 获取赛事详情
    }

    /**
     * 屏幕旋转
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LogUtils.e("屏幕旋转事件$statusHeight")
        // Orientation is read from the activity's current resources rather than from newConfig.
        val mConfiguration = this.resources.configuration //获取设置的配置信息
        val ori = mConfiguration.orientation //获取屏幕方向

        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            LogUtils.e("竖屏--》切换到--》横屏  ")
            // Landscape turns off pull-to-refresh and hides the title and the sections below the
            // player, so the header can fill the screen.
            refreshLayout!!.setEnableRefresh(false)
            titleView!!.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ctl_game_detail).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_mine_guess_record).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ctl_guess_rank).visibility = View.GONE
            findViewById<ImageView>(R.id.img_rotate_screen_back).visibility = View.VISIBLE
            LogUtils.e((ScreenHeight - statusHeight).toString())
            LogUtils.e((ScreenRealWidth - statusHeight).toString())

            // Height is the cached portrait width minus one and a half status bars, with integer
            // division done first: width 1080 and status bar 75 give 75 / 2 * 3 = 111, so the
            // player is 969 px tall. Fit mode keeps the whole frame inside that box.
            var params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenRealWidth - statusHeight / 2 * 3)
            mLivePlayer!!.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
            mPlayerAnchorView!!.layoutParams = params

            // The cached portrait height and width are swapped for the header: a 1080 x 2340
            // screen with a 75 px status bar gives a 2340 x 1005 header. These values come from
            // getStatusBarHeight at initView, not from the new configuration.
            var params2 = LinearLayout.LayoutParams(ScreenHeight, ScreenRealWidth - statusHeight)
            findViewById<ConstraintLayout>(R.id.ctl_head).layoutParams = params2
        } else {
            //竖屏
            LogUtils.e("横屏 --》切换到--》竖屏 ")
            refreshLayout!!.setEnableRefresh(true)
            titleView!!.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ctl_game_detail).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_mine_guess_record).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ctl_guess_rank).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_rotate_screen_back).visibility = View.GONE

            // Portrait restores the header to the current screen width and the height saved when
            // the live view was started, then lets the player fill the header again.
            val params = LinearLayout.LayoutParams(ScreenHelper.getScreenRealWidth(this), ctl_head_height)
            findViewById<ConstraintLayout>(R.id.ctl_head).layoutParams = params
            var params3 = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mPlayerAnchorView!!.layoutParams = params3
        }

        // The base handling runs after the views have their new sizes.
        super.onConfigurationChanged(newConfig)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_world_cup_layout
    }

    override fun hasTitle(): Boolean {
        return true
    }

    private fun initPlayer() {
        // The observer wraps this activity as its PlayerListener, so the player's status changes
        // reach onVideoPlayStatusUpdate; frames render into video_view in Fit mode.
        mLivePlayer = V2TXLivePlayerImpl(this)
        mPlayObserver = LivePlayObserver(this)
        mPlayObserver?.setPlayerCallback(this)
        mLivePlayer?.setObserver(mPlayObserver!!)
        mLivePlayer?.setRenderView(mPlayerAnchorView)
        mLivePlayer?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
    }

    /**
     * showHint 是否展示赛事提示
     */
    fun getGuessInfo(showHint: Boolean) {
        // On success the event and its match id are stored first, because the rendering and the
        // four follow-up requests read them; the ranking request uses guessEventInfoId instead. On
        // failure the previous event, or null on the first load, stays in place, so the click
        // guards keep showing their hints.
        basePresent!!.queryGuessEventInfo(guessEventInfoId, object : IBaseViewT<GuessEventInfo> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: GuessEventInfo) {
                refreshLayout?.finishRefresh()
                finishLoading()
                guessEventInfo = obj
                teamInfoList = guessEventInfo!!.team
                guessEventMatchId = guessEventInfo!!.guessEventMatchId

                loadCountryInfo(obj, showHint)
                // 加载竞猜选项
                queryGuessEventProportion(guessEventInfo!!.guessEventMatchId)
                queryMineInfo(guessEventInfo!!.guessEventMatchId)
                queryRankList(guessEventInfoId)
                lastTimeWatchAd()
            }

            override fun onfailed(msg: String) {
                refreshLayout?.finishRefresh()
                finishLoading()
                showHintDialog(msg)
            }
        })
    }

    /**
     * 展示虚拟足球赛信息
     */
    fun loadCountryInfo(guessEventInfo: GuessEventInfo, showHint: Boolean) {
        // Each call starts by hiding these five status panels so a reload cannot leave an earlier
        // state visible; each branch below turns on the panels it needs.
        findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_liveing).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_liveing_tip).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.GONE

        Glide.with(this)
            .load(guessEventInfo.imageSrc)
            .error(R.mipmap.world_cup_head_bg)
            .fallback(R.mipmap.world_cup_head_bg)
            .placeholder(R.mipmap.world_cup_head_bg)
            .into(this.findViewById(R.id.img_guess_bg))

        // infoStatus 2 hides the whole match area and marks the event ended; unlike the other
        // ended states, this branch does not repaint the option buttons.
        if (guessEventInfo.infoStatus == 2) {
            findViewById<ConstraintLayout>(R.id.ctl_game_detail).visibility = View.GONE
            findViewById<TextView>(R.id.txt_game_session).visibility = View.GONE
            findViewById<TextView>(R.id.txt_game_time).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_left_country).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_right_country).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_right_country).visibility = View.GONE
            isEnd = true
            return
        }
        // A finished match (matchStatus 2) wins over the live-ended hint and over all timing
        // checks: teams stay visible, the player and rotate buttons hide, and the options are
        // painted disabled.
        if (guessEventInfo.matchStatus == 2) {
            // 赛事已结束
            loadCountryDetail(guessEventInfo)
            findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_center_hint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_center_hint).text = "比赛已结束"
            findViewById<LinearLayout>(R.id.ll_liveing).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_liveing_tip).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.GONE
            findViewById<TXCloudVideoView>(R.id.video_view).visibility = View.GONE
            findViewById<ImageView>(R.id.img_rotate_screen_back).visibility = View.GONE
            findViewById<ImageView>(R.id.img_rotate_screen).visibility = View.GONE
            isEnd = true
            setGuessButton(!isEnd)
            return
        }

        // 直播结束后展示提示
        if (showHint) {
            // showHint is true only when liveOver reloads the event after the stream stops, so the
            // event's tips text replaces the player; the two status checks above still take
            // precedence.
            loadCountryDetail(guessEventInfo)
            findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.GONE
            findViewById<TextView>(R.id.txt_center_hint).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_liveing).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_liveing_tip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_live_tip).text = guessEventInfo.tips
            findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.GONE
            findViewById<TXCloudVideoView>(R.id.video_view).visibility = View.GONE
            findViewById<ImageView>(R.id.img_rotate_screen_back).visibility = View.GONE
            findViewById<ImageView>(R.id.img_rotate_screen).visibility = View.GONE
            isEnd = true
            setGuessButton(!isEnd)
            return
        }

        // 判断赛事状态处理
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateNowStr = simpleDateFormat.format(Date())
        // Each value is the seconds from now to a server time string, positive while that time is
        // ahead. The guessing cutoff is ten minutes before kickoff: with kickoff 15 minutes away,
        // countDownGuessEndTime10 is 300. Before kickoff only this cutoff is checked; endTime
        // matters once the match has begun.
        var countDownGameStartTime = dateDiff(guessEventInfo.matchStartTime.toString())
        val countDownGuessStartTime = dateDiff(guessEventInfo.startTime.toString())
        val countDownGuessEndTime = dateDiff(guessEventInfo.endTime.toString())
        val guessEnd10 = get10AgoTime(guessEventInfo.matchStartTime.toString())
        val countDownGuessEndTime10 = dateDiff(guessEnd10)

        LogUtils.e(
            "当前时间" + dateNowStr + " 比赛开始时间" + guessEventInfo.matchStartTime + "" +
                "  竞猜开始时间" + guessEventInfo.startTime + "  竞猜结束时间" + guessEventInfo.endTime
        )
        LogUtils.e("matchStartSec-->$countDownGameStartTime guessStartSec-->$countDownGuessStartTime  guessEndSec-->$countDownGuessEndTime ")

        // Positive means kickoff is still ahead. In both branches guessing is open when its start
        // has passed and the cutoff has not; a future start launches a countdown that reloads the
        // event when guessing opens.
        if (countDownGameStartTime > 0) {
            loadCountryDetail(guessEventInfo)
            // 比赛-未开始
            if (guessEventInfo.isLive == 1) {
                findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_center_hint).text = "本场赛事无直播"
                if (countDownGuessStartTime <= 0) {
                    if (countDownGuessEndTime10 <= 0) {
                        isGuessStart = false
                        findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txt_center_hint).text = "本场竞猜已经结束"
                    } else {
                        isGuessStart = true
                        CountDownGuessEnd10(countDownGuessEndTime10, false, true)
                    }
                } else {
                    isGuessStart = false
                    startCountDownGuessStartTime(Math.abs(countDownGuessStartTime))
                }
                setGuessButton(isGuessStart)
            } else {
                // 比赛开始倒计时展示
                findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.VISIBLE
                // The match-start countdown shows the time left in txt_countdown_time. When it
                // finishes the banner hides and the event is reloaded, so the screen moves to the
                // started-match branch.
                val millisInFuture = Math.abs(countDownGameStartTime) * 1000
                // A reload builds a new match countdown, so the previous one is cancelled first to
                // keep only one ticking.
                if (::countDownTimerWordCup.isInitialized) countDownTimerWordCup.cancel()
                // The seconds until kickoff go in through a Ref.LongRef, together with the length
                // in milliseconds and a 1 s tick.
                countDownTimerWordCup = MatchCountdownTimer(this, Ref.LongRef().apply { element = countDownGameStartTime }, millisInFuture, 1000)
                countDownTimerWordCup.start()

                if (countDownGuessStartTime <= 0) {
                    if (countDownGuessEndTime10 <= 0) {
                        isGuessStart = false
                    } else {
                        isGuessStart = true
                        // Here the cutoff timer only disables the buttons and leaves the match
                        // countdown banner showing.
                        CountDownGuessEnd10(countDownGuessEndTime10, false, false)
                    }
                } else {
                    isGuessStart = false
                    startCountDownGuessStartTime(Math.abs(countDownGuessStartTime))
                }
                setGuessButton(isGuessStart)
            }
        } else {
            // After kickoff, a passed endTime closes guessing: team rows and titles are hidden
            // behind the ended hint.
            if (countDownGuessEndTime <= 0) {
                // 竞猜结束
                findViewById<LinearLayout>(R.id.ll_left_country).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_right_country).visibility = View.GONE
                findViewById<TextView>(R.id.txt_game_session).visibility = View.GONE
                findViewById<TextView>(R.id.txt_game_time).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_center_hint).text = "本场竞猜已经结束"
                isEnd = true
                setGuessButton(!isEnd)
            } else {
                loadCountryDetail(guessEventInfo)
                // Before endTime, an isLive == 1 event just shows the ended hint, while any other
                // event offers the live panel and the start button; in both cases the options are
                // painted disabled, since the match has started.
                if (guessEventInfo.isLive == 1) {
                    findViewById<LinearLayout>(R.id.ll_countdown_game_start).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_liveing).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_liveing_tip).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_center_hint).text = "本场竞猜已经结束"
                } else {
                    findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_liveing).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.VISIBLE
                }
                isGuessStart = false
                setGuessButton(isGuessStart)
            }
        }
    }

    /**
     * 竞猜按钮-是否可点击
     */
    fun setGuessButton(clickable: Boolean) {
        // Only backgrounds change here. Whether a tap goes through is decided by the getGuessInfo
        // flag in the click handlers, not by this method; ll_center_VS is painted along with the
        // options.
        if (clickable) {
            findViewById<LinearLayout>(R.id.ll_left_country_return).background = resources.getDrawable(R.mipmap.word_cup_country_left_red_bg)
            findViewById<LinearLayout>(R.id.ll_right_country_return).background = resources.getDrawable(R.mipmap.word_cup_country_right_green_bg)
            findViewById<LinearLayout>(R.id.ll_center_return).background = resources.getDrawable(R.mipmap.word_cup_country_center_yellow_bg)
            findViewById<LinearLayout>(R.id.ll_center_VS).background = resources.getDrawable(R.mipmap.word_cup_country_center_yellow_bg)
        } else {
            findViewById<LinearLayout>(R.id.ll_left_country_return).background = resources.getDrawable(R.mipmap.unclick_country_bg)
            findViewById<LinearLayout>(R.id.ll_right_country_return).background = resources.getDrawable(R.mipmap.unclick_country_bg)
            findViewById<LinearLayout>(R.id.ll_center_return).background = resources.getDrawable(R.mipmap.unclick_country_bg)
            findViewById<LinearLayout>(R.id.ll_center_VS).background = resources.getDrawable(R.mipmap.unclick_country_bg)
        }
    }

    /**
     * 展示国家详情
     */
    fun loadCountryDetail(guessEventInfo: GuessEventInfo) {

        // 赛事标题
        findViewById<TextView>(R.id.txt_game_session).text = guessEventInfo.title
        // 比赛时间
        findViewById<TextView>(R.id.txt_game_time).text = guessEventInfo.matchStartTime.toString()

        // Team 0 fills the left side and team 1 the right; with fewer than two teams the title and
        // time still update, but the team views keep what they showed before.
        if (!guessEventInfo.team.isNullOrEmpty() && guessEventInfo.team.size >= 2) {
            // 左侧国家信息
            Glide.with(this)
                .load(guessEventInfo.team[0].teamIcon)
                .error(R.mipmap.icon_country_defaute)
                .fallback(R.mipmap.icon_country_defaute)
                .placeholder(R.mipmap.icon_country_defaute)
                .into(findViewById(R.id.img_left_country))
            findViewById<TextView>(R.id.txt_left_country_name).text = guessEventInfo.team[0].teamName

            // 右侧国家信息
            Glide.with(this)
                .load(guessEventInfo.team[1].teamIcon)
                .error(R.mipmap.icon_country_defaute)
                .fallback(R.mipmap.icon_country_defaute)
                .placeholder(R.mipmap.icon_country_defaute)
                .into(findViewById(R.id.img_right_country))
            findViewById<TextView>(R.id.txt_right_country_name).text = guessEventInfo.team[1].teamName
        }
    }

    /**
     *  查询竞猜选项比例
     */
    fun queryGuessEventProportion(guessEventMatchId: Int) {
        basePresent!!.queryGuessEventProportion(guessEventMatchId, object : IBaseViewT<List<GuessEventInfo.GuessEventMatch>> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: List<GuessEventInfo.GuessEventMatch>) {
                // An empty list changes nothing, and a single option matches neither branch below,
                // so getGuessInfo keeps its earlier value in both cases.
                if (obj.isEmpty()) return

                val guessProgressTest = findViewById<ProgressViewTest>(R.id.guess_progress)
                // The bar runs from 0 to 100 and shows the left option's share.
                guessProgressTest.setMaxCount(100f)
                // Two options mean a head-to-head: the center button is hidden and ll_center_VS
                // shows between left and right.
                if (obj.size == 2) {
                    guessEventMatchLeft = obj[0]
                    guessEventMatchRight = obj[1]
                    findViewById<RelativeLayout>(R.id.ll_guess_progress).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_guess_option).visibility = View.VISIBLE
                    getGuessInfo = true

                    findViewById<TextView>(R.id.return_txt_left_country_name).text = obj[0].title
                    findViewById<TextView>(R.id.return_txt_left_country_num).text = "回报" + obj[0].rateOfReturn + "倍"
                    findViewById<LinearLayout>(R.id.ll_center_return).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_center_VS).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.return_txt_right_country_name).text = obj[1].title
                    findViewById<TextView>(R.id.return_txt_right_country_num).text = "回报" + obj[1].rateOfReturn + "倍"

                    // Both shares zero, or any negative share, falls back to an even 50/50. A
                    // single zero gives 0/100 or 100/0. Otherwise PercentUtil.get gets the left
                    // share and the total, for example 30 and 40; its result feeds the bar and the
                    // left label, and the right label is 100 minus its integer part.
                    if (obj[0].percentage == 0 && obj[1].percentage == 0) {
                        findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(50f)
                        findViewById<TextView>(R.id.txt_left_support).text = "50%"
                        findViewById<TextView>(R.id.txt_right_support).text = "50%"
                    } else if (obj[0].percentage < 0 || obj[1].percentage < 0) {
                        findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(50f)
                        findViewById<TextView>(R.id.txt_left_support).text = "50%"
                        findViewById<TextView>(R.id.txt_right_support).text = "50%"
                    } else {
                        if (obj[0].percentage == 0) {
                            findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(0f)
                            findViewById<TextView>(R.id.txt_left_support).text = "0%"
                            findViewById<TextView>(R.id.txt_right_support).text = "100%"
                        } else if (obj[1].percentage == 0) {
                            findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(100f)
                            findViewById<TextView>(R.id.txt_left_support).text = "100%"
                            findViewById<TextView>(R.id.txt_right_support).text = "0%"
                        } else {
                            val percent = PercentUtil.get(obj[0].percentage, obj[0].percentage + obj[1].percentage)
                            findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(percent.toFloat())
                            findViewById<TextView>(R.id.txt_left_support).text = "$percent%"
                            findViewById<TextView>(R.id.txt_right_support).text = "${100 - percent.toInt()}%"
                        }
                    }
                }

                // Three or more options fill left, center and right from the first three items,
                // and any further items are ignored. The bar compares only obj[0] and obj[2], with
                // the same fallbacks as the two-option case, so the center share is never drawn on
                // it.
                if (obj.size >= 3) {
                    guessEventMatchLeft = obj[0]
                    guessEventMatchCenter = obj[1]
                    guessEventMatchRight = obj[2]

                    findViewById<RelativeLayout>(R.id.ll_guess_progress).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_guess_option).visibility = View.VISIBLE
                    getGuessInfo = true

                    findViewById<TextView>(R.id.return_txt_left_country_name).text = obj[0].title
                    findViewById<TextView>(R.id.return_txt_left_country_num).text = "回报" + obj[0].rateOfReturn + "倍"
                    findViewById<TextView>(R.id.return_txt_center_country_name).text = obj[1].title
                    findViewById<TextView>(R.id.return_txt_center_country_num).text = "回报" + obj[1].rateOfReturn + "倍"
                    findViewById<LinearLayout>(R.id.ll_center_VS).visibility = View.GONE
                    findViewById<TextView>(R.id.return_txt_right_country_name).text = obj[2].title
                    findViewById<TextView>(R.id.return_txt_right_country_num).text = "回报" + obj[2].rateOfReturn + "倍"

                    if (obj[0].percentage == 0 && obj[2].percentage == 0) {
                        findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(50f)
                        findViewById<TextView>(R.id.txt_left_support).text = "50%"
                        findViewById<TextView>(R.id.txt_right_support).text = "50%"
                    } else if (obj[0].percentage < 0 || obj[2].percentage < 0) {
                        findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(50f)
                        findViewById<TextView>(R.id.txt_left_support).text = "50%"
                        findViewById<TextView>(R.id.txt_right_support).text = "50%"
                    } else {
                        if (obj[0].percentage == 0) {
                            findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(0f)
                            findViewById<TextView>(R.id.txt_left_support).text = "0%"
                            findViewById<TextView>(R.id.txt_right_support).text = "100%"
                        } else if (obj[2].percentage == 0) {
                            findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(100f)
                            findViewById<TextView>(R.id.txt_left_support).text = "100%"
                            findViewById<TextView>(R.id.txt_right_support).text = "0%"
                        } else {
                            val percent = PercentUtil.get(obj[0].percentage, obj[0].percentage + obj[2].percentage)
                            findViewById<ProgressViewTest>(R.id.guess_progress).setCurrentCount(percent.toFloat())
                            findViewById<TextView>(R.id.txt_left_support).text = "$percent%"
                            findViewById<TextView>(R.id.txt_right_support).text = "${100 - percent.toInt()}%"
                        }
                    }
                }
            }

            override fun onfailed(msg: String) {
                LogUtils.e("竞赛比请求失败")
                // A failed ratio request closes the option gate and paints the buttons disabled
                // until a later reload succeeds.
                getGuessInfo = false
                setGuessButton(getGuessInfo)
            }
        })
    }

    /**
     * 查询用户信息,获取我的竞猜相关信息，排名，次数，胜率。
     */
    fun queryMineInfo(guessEventMatchId: Int) {
        basePresent!!.queryUserRecord(guessEventMatchId, object : IBaseViewT<GuessEventInfo.GuessMineData> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: GuessEventInfo.GuessMineData) {
                guessMineData = obj
                // 获取我的信息
                if (obj.ranking > 999) {
                    findViewById<TextView>(R.id.txt_my_ranking).text = "我当前排名999+"
                } else if (obj.ranking == 0) {
                    findViewById<TextView>(R.id.txt_my_ranking).text = "暂未参与"
                } else {
                    findViewById<TextView>(R.id.txt_my_ranking).text = "我当前排名${obj.ranking}"
                }
                findViewById<TextView>(R.id.txt_quiz_num).text = obj.bettingNumber.toString() + "次"
                findViewById<TextView>(R.id.txt_win_rate).text = obj.winningProbability.toString() + "%"
            }

            override fun onfailed(msg: String) {
                LogUtils.e("获取个人信息失败")
            }
        })
    }

    /**
     * 查询用户可用学分
     */
    fun queryUserUsableAic() {
        basePresent!!.queryUserUsableAic(object : IBaseViewT<Int> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: Int) {
                mineaic = obj
                findViewById<TextView>(R.id.txt_my_aic).text = mineaic.toString()
            }

            override fun onfailed(msg: String) {
                LogUtils.e("获取个人可用学分数失败")
            }
        })
    }

    /**
     * 获取用户可用广告次数
     */
    fun usableBettingAd() {
        basePresent!!.usableBettingAd(guessEventInfoId, object : IBaseViewT<Int> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: Int) {
                usableBettingAd = obj
                findViewById<TextView>(R.id.txt_ad_quiz_num).text = usableBettingAd.toString()
            }

            override fun onfailed(msg: String) {
                LogUtils.e("获取个人可用广告竞猜数失败")
            }
        })
    }

    /**
     * 获取直播拉流地址
     */
    fun generateAvPullUrl(guessEventMatchId: Int) {

        basePresent!!.generateAvPullUrl(guessEventMatchId, object : IBaseViewT<String> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: String) {
                // Every "hls" in the returned URL is replaced with "flv" before playback starts.
                // The loading indicator stays up until onVideoPlayStatusUpdate reports the first
                // status, and startPlay's result is only logged.
                findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.GONE
                mPlayerAnchorView!!.visibility = View.VISIBLE
                val result = mLivePlayer!!.startPlay(obj.replace("hls", "flv"))
                LogUtils.e("开始拉流 地址--》$obj\t拉流结果--》$result")
            }

            override fun onfailed(msg: String) {
                finishLoading()
                showHintDialog(msg)
                LogUtils.e("获取直播地址出错")
            }
        })
    }

    /**
     * 查询上次看广告时间
     */
    fun lastTimeWatchAd() {
        basePresent!!.lastTimeWatchAd(object : IBaseViewT<String> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: String) {

                // The server sends the last watch time as epoch milliseconds in a string, or a
                // value of 0 or less when no ad has been watched; toLong throws on anything
                // non-numeric.
                if (obj.toLong() <= 0) {
                    canWatchAD = true
                    findViewById<TextView>(R.id.txt_watch_ad).text = "观看广告获取\n更多竞猜数"
                } else {
                    // The timestamp goes through a formatted string so that dateDiff can give its
                    // offset from now in seconds; the time is in the past, so the absolute value
                    // is the time elapsed.
                    val dataStr = timeStamp2Date(obj.toLong())
                    val lastTimeWatchAd = dateDiff(dataStr)
                    LogUtils.e("广告间隔{$lastTimeWatchAd}秒")
                    // adIntervalTime is in minutes. With 5 minutes and 120 s elapsed, 300 is not
                    // below 120, so a 180 s cooldown starts; once more than 300 s have passed, the
                    // ad is available at once.
                    if (guessEventInfo!!.adIntervalTime * 60 < Math.abs(lastTimeWatchAd)) {
                        canWatchAD = true
                        findViewById<TextView>(R.id.txt_watch_ad).text = "观看广告获取\n更多竞猜数"
                    } else {
                        CountDownAD(guessEventInfo!!.adIntervalTime * 60 - Math.abs(lastTimeWatchAd), false)
                    }
                }
            }

            override fun onfailed(msg: String) {
                LogUtils.e("获取上次看广告时间失败")
            }
        })
    }

    /**
     * 观看广告
     */
    fun watchAd(guessEventMatchId: Int, advertiser: String, viewingDuration: Int, exchangeRatio: Int) {
        // The full cooldown starts before the server confirms the reward, so the button stays
        // locked whether or not the report succeeds; a success refreshes the ad bet count.
        CountDownAD(guessEventInfo!!.adIntervalTime.toLong() * 60, true)
        basePresent!!.watchAd(guessEventMatchId, advertiser, viewingDuration, exchangeRatio, object : IBaseViewT<Any> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: Any) {
                usableBettingAd()
            }

            override fun onfailed(msg: String) {
                LogUtils.e("查询广告奖励失败")
            }
        })
    }

    /**
     *  查询幸运儿排行
     */
    fun queryRankList(guessEventInfoId: Int) {
        basePresent!!.guessRankingList(guessEventInfoId, object : IBaseViewT<List<GuessEventInfo.GuessRankList>> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: List<GuessEventInfo.GuessRankList>) {
                LogUtils.e("获取排名列表成功")
                // An empty ranking hides the podium and clears the list so that the adapter's
                // empty view shows.
                if (obj.isEmpty()) {
                    findViewById<ConstraintLayout>(R.id.ctl_guess_three).visibility = View.GONE
                    listBase.removeAll(listBase)
                    guessItemAdapter!!.setEmptyView(emptyView5)
                    guessItemAdapter!!.notifyDataSetChanged()
                    return
                }

                findViewById<ConstraintLayout>(R.id.ctl_guess_three).visibility = View.VISIBLE

                // The podium reads obj[0] to obj[2]. Each slot shows "我" for the current user and
                // greys the last two characters of the win-rate text, span 3 to 5 in "60%胜率". The
                // second and third guess-count rows are hidden first and shown only when those
                // entries exist.
                if (!obj.isEmpty()) {
                    Glide.with(this@WorldCupActivity)
                        .load(obj[0].headPortraitUrl)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(findViewById<View>(R.id.img_one_head) as ImageView)
                    if (obj[0].userId == UserInfoManager.getIns().userInfo.userId) {
                        findViewById<TextView>(R.id.txt_one_name).text = "我"
                    } else {
                        findViewById<TextView>(R.id.txt_one_name).text = obj[0].nickName
                    }
                    var winningProbability = obj[0].winningProbability.toString() + "%胜率"
                    val ss = SpannableStringBuilder(winningProbability)
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.common_color_666))
                    ss.setSpan(colorSpan, winningProbability.length - 2, winningProbability.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    findViewById<TextView>(R.id.txt_one_win_rate).text = ss

                    findViewById<TextView>(R.id.txt_one_guess_num).text = obj[0].bettingNumber.toString()
                    findViewById<LinearLayout>(R.id.ll_two_guess_num).visibility = View.INVISIBLE
                    findViewById<LinearLayout>(R.id.ll_three_guess_num).visibility = View.INVISIBLE

                }
                if (obj.size >= 2) {
                    Glide.with(this@WorldCupActivity)
                        .load(obj[1].headPortraitUrl)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(findViewById<View>(R.id.img_two_head) as ImageView)

                    if (obj[1].userId == UserInfoManager.getIns().userInfo.userId) {
                        findViewById<TextView>(R.id.txt_two_name).text = "我"
                    } else {
                        findViewById<TextView>(R.id.txt_two_name).text = obj[1].nickName
                    }
                    var winningProbability = obj[1].winningProbability.toString() + "%胜率"
                    val ss = SpannableStringBuilder(winningProbability)
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.common_color_666))
                    ss.setSpan(colorSpan, winningProbability.length - 2, winningProbability.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    findViewById<TextView>(R.id.txt_two_win_rate)!!.text = ss

                    findViewById<TextView>(R.id.txt_two_guess_num).text = obj[1].bettingNumber.toString()
                    findViewById<LinearLayout>(R.id.ll_two_guess_num).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_three_guess_num).visibility = View.INVISIBLE

                }
                if (obj.size >= 3) {

                    Glide.with(this@WorldCupActivity)
                        .load(obj[2].headPortraitUrl)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(findViewById<View>(R.id.img_three_head) as ImageView)
                    if (obj[2].userId == UserInfoManager.getIns().userInfo.userId) {
                        findViewById<TextView>(R.id.txt_three_name).text = "我"
                    } else {
                        findViewById<TextView>(R.id.txt_three_name).text = obj[2].nickName
                    }
                    var winningProbability = obj[2].winningProbability.toString() + "%胜率"
                    val ss = SpannableStringBuilder(winningProbability)
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.common_color_666))
                    ss.setSpan(colorSpan, winningProbability.length - 2, winningProbability.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    findViewById<TextView>(R.id.txt_three_win_rate).text = ss

                    findViewById<TextView>(R.id.txt_three_guess_num).text = obj[2].bettingNumber.toString()
                    findViewById<LinearLayout>(R.id.ll_three_guess_num).visibility = View.VISIBLE
                }

                // The list below the podium holds only entries from the fourth onward; listBase is
                // emptied in place and refilled so the adapter keeps the same list.
                listBase.removeAll(listBase)
                if (obj.size >= 4) {
                    listBase.addAll(obj.subList(3, obj.size))
                }
                guessItemAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // A failure hides the podium and sets the empty view without touching listBase.
                findViewById<ConstraintLayout>(R.id.ctl_guess_three).visibility = View.GONE
                guessItemAdapter!!.setEmptyView(emptyView5)
                guessItemAdapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun getTitleStr(): String {
        return (intent.getStringExtra("title") as String?).toString()
    }

    override fun onResume() {
        LogUtils.e("onResume")
        // Playback resumes only when a stream had been playing; a screen that never started the
        // live stays silent.
        if (null != mLivePlayer) {
            if (watchLive) {
                mLivePlayer?.resumeVideo()
                mLivePlayer?.resumeAudio()
            }
        }
        super.onResume()
    }

    override fun onPause() {
        // Pauses only a stream that is playing, mirroring onResume.
        if (null != mLivePlayer) {
            if (watchLive) {
                mLivePlayer?.pauseVideo()
                mLivePlayer?.pauseAudio()
            }
        }
        super.onPause()
    }

    /**
     *  显示提示框
     */
    private fun showHintDialog(str: String) {
        // The dialog has only the right button, which dismisses it; back presses and touches
        // outside do not close it.
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
            .setTitle("提示")
            .setTipsContent(str)
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonVisiable(View.VISIBLE)
            .setRightButtonText("确定")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    commonTipsDialog.dismiss()
                }
            })
        commonTipsDialog.setCancelable(false)
        commonTipsDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 点击我的排名
     */
    override fun onClick() {
        // Title-bar right button: opens the user's own guess record page for the loaded match,
        // with the same extras as the other web pages.
        if (guessEventMatchId == -1) {
            showHintDialog("当前活动加载失败，请退出重新进入")
            return
        }
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_WORD_CUP_MY_GUESS_RECORD_URL_H5)
        intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
        intent.putExtra("token", UserInfoManager.getIns().token)
        intent.putExtra("suffix", "guessEventMatchId=" + guessEventMatchId)
        intent.putExtra("activityType", activityType)
        startActivity(intent)
    }

    /**
     * Returns the signed whole seconds from now to endTime (yyyy-MM-dd HH:mm:ss): positive when
     * ahead, negative when past, and 0 when the string cannot be parsed. Now is formatted and
     * re-parsed so both sides drop their milliseconds. Splitting into days, hours, minutes and
     * seconds and recombining them gives back the total: 1 h 2 min 5 s ahead is 3,725,000 ms and
     * returns 3725. For a past time every part is negative, so the sign carries through.
     */
    fun dateDiff(endTime: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 按照固定格式生成一个SimpleDateFormat对象
        val nd = 1000 * 24 * 60 * 60.toLong() // 一天的毫秒数
        val nh = 1000 * 60 * 60.toLong() // 一小时的毫秒数
        val nm = 1000 * 60.toLong() // 一分钟的毫秒数
        val ns = 1000.toLong() // 一秒钟的毫秒数
        var diff: Long
        var day: Long = 0
        var hour: Long = 0
        var min: Long = 0
        var sec: Long = 0
        val cDate = Date(System.currentTimeMillis())
        val dataNowStr = sdf.format(cDate)
        try {
            val date = sdf.parse(endTime)
            diff = date.time - sdf.parse(dataNowStr).time // 获得两个时间的毫秒时间差异
            day = diff / nd // 计算差多少天
            hour = diff % nd / nh // 计算差多少小时
            min = diff % nd % nh / nm // 计算差多少分钟
            sec = diff % nd % nh % nm / ns // 计算差多少秒
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return day * 24 * 60 * 60 + hour * 60 * 60 + min * 60 + sec // 返回总秒数 用于倒计时需要
    }

    /**
     * Formats epoch milliseconds in the device's default time zone with the same pattern that
     * dateDiff parses.
     */
    fun timeStamp2Date(t: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(t)
        return format.format(date)
    }

    /**
     * Moves a time string back ten minutes (600,000 ms) and returns it in the same format, so a
     * kickoff of 20:30:00 gives 20:20:00 on the same day. An unparseable string throws
     * ParseException to the caller.
     */
    fun get10AgoTime(dateStr: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(dateStr)
        val afterTime: Long = date.time - 10 * 60 * 1000
        val afterDate = Date(afterTime)
        LogUtils.e("10分钟之前---" + format.format(afterDate))
        return format.format(afterDate)
    }

    /*
   倒计时
   */
    lateinit var countDownTimerAD: CountDownTimerSupport
    /**
     * Runs the ad cooldown for allTime seconds with a 1 s tick. Each tick keeps canWatchAD false
     * and shows the time left on the ad button, and the finish re-enables watching. resCon is true
     * when the cooldown starts after a reward and false when lastTimeWatchAd resumes one already
     * running on the server side.
     */
    fun CountDownAD(allTime: Long, resCon: Boolean) {
        LogUtils.e("倒计时的时长$allTime")
        countDownTimerAD = CountDownTimerSupport(allTime * 1000, 1000)
        countDownTimerAD.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.e("倒计时剩余时间$millisUntilFinished")
                canWatchAD = false
                findViewById<TextView>(R.id.txt_watch_ad).text = "距离下次\n还剩" + TextUtilsHelper.timeConversionAD((millisUntilFinished / 1000).toInt())
            }

            override fun onCancel() {
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.txt_watch_ad).text = "观看广告获取\n更多竞猜数"
                canWatchAD = true
            }
        })
        if (resCon) {
            countDownTimerAD.reset()
        }
        countDownTimerAD.start()
    }

    /**
     * 比赛开始前10分钟竞猜截止，倒计时
     */
    lateinit var countDownTimerGuess10: CountDownTimerSupport
    /**
     * Counts down to the guessing cutoff ten minutes before kickoff, then paints the options
     * disabled. showEnd also shows the guessing-ended hint; loadCountryInfo passes true only in
     * the isLive == 1 branch.
     */
    fun CountDownGuessEnd10(allTime: Long, resCon: Boolean, showEnd: Boolean) {
        LogUtils.e("倒计时的时长$allTime")
        countDownTimerGuess10 = CountDownTimerSupport(allTime * 1000, 1000)
        countDownTimerGuess10.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                isGuessStart = false
                setGuessButton(isGuessStart)
                // 竞猜结束
                if (showEnd) {
                    findViewById<LinearLayout>(R.id.ll_countdown_game_end).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_center_hint).text = "本场竞猜已经结束"
                }
            }

            override fun onCancel() {
            }
        })

        if (resCon) {
            countDownTimerGuess10.reset()
        }
        countDownTimerGuess10.start()
    }

    /**
     * 竞猜开始倒计时
     */
    lateinit var countDownTimerGuessStart: CountDownTimerSupport
    /**
     * Counts down to guessing start and then reloads the event, so loadCountryInfo finds the start
     * passed and opens guessing. An earlier instance is reset before it is replaced.
     */
    fun startCountDownGuessStartTime(countDownGuessStartTime: Long) {
        if (::countDownTimerGuessStart.isInitialized) countDownTimerGuessStart.reset()
        countDownTimerGuessStart = CountDownTimerSupport(countDownGuessStartTime * 1000, 1000)
        countDownTimerGuessStart.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.e("倒计时剩余时间$millisUntilFinished")
            }

            override fun onFinish() {
                getGuessInfo(false)
            }

            override fun onCancel() {
            }
        })
        countDownTimerGuessStart.start()
    }

    /**
     * 竞猜结束倒计时
     */
    lateinit var countDownTimerGuessEnd: CountDownTimerSupport
    /**
     * Counts down the given seconds and reloads the event when it ends.
     */
    fun startCountDownGuessEndTime(countDownGuessStartTime: Long) {
        countDownTimerGuessEnd = CountDownTimerSupport(countDownGuessStartTime * 1000, 1000)
        countDownTimerGuessEnd.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.e("倒计时剩余时间$millisUntilFinished")
            }

            override fun onFinish() {
                getGuessInfo(false)
            }

            override fun onCancel() {
            }
        })
        countDownTimerGuessEnd.start()
    }


    override fun onVideoPlayStatusUpdate(
        status: V2TXLiveDef.V2TXLivePlayStatus?,
        reason: V2TXLiveDef.V2TXLiveStatusChangeReason?,
        extraInfo: Bundle?,
    ) {
        LogUtils.e("观众监听主播的流--》" + status + " 原因->" + reason)
        // Each status first closes the base loading indicator opened by the live tap. Playing sets
        // watchLive, drops the reconnect timer and shows the rotate button; Loading shows the
        // dialog; Stopped by a local call is ignored, while any other stop reason ends the live
        // through liveOver.
        finishLoading()
        when (status) {
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying -> {
                commonLoadingDialog?.apply {
                    if (isShowing) dismiss()
                }
                watchLive = true
                mLoadingTimer?.apply {
                    cancel()
                    mLoadingTimer = null
                    mLoadingTime = 0
                }
                findViewById<ImageView>(R.id.img_rotate_screen).visibility = View.VISIBLE
            }
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading -> {
                commonLoadingDialog!!.show()
                commonLoadingDialog!!.setTipsContent("加载中")
            }
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped -> {
                commonLoadingDialog!!.dismiss()
                when (reason) {
                    V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped -> {
                        // 本地关闭
                    }
                    V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped -> {
                        liveOver()
                    }
                    V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteOffline -> {
                        liveOver()
                    }
                    else -> {
                        liveOver()
                    }
                }
            }

            else -> {}
        }
    }

    // 远程----直播结束
    private fun liveOver() {
        // Stops the stream, hides the player and the start button, turns a landscape request back
        // to portrait and reloads the event with showHint true, so the tips panel replaces the
        // player.
        if (null != mLivePlayer) {
            mLivePlayer!!.stopPlay()
            watchLive = false
        }
        mPlayerAnchorView!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_start_look_live).visibility = View.GONE
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findViewById<ImageView>(R.id.img_rotate_screen).visibility = View.GONE
        getGuessInfo(true)
    }

    /**
     * Filled by getStatusBarHeight; stays 0 if the system dimension is not found.
     */
    private var statusHeight = 0

    fun getStatusHeight(): Int {
        return statusHeight
    }

    fun setStatusHeight(statusHeight: Int) {
        this.statusHeight = statusHeight
    }

    /**
     * Cached once at initView; both orientation layouts in onConfigurationChanged read these
     * portrait values.
     */
    private var ScreenRealWidth = 0 // 屏幕的真实宽度

    fun getScreenRealWidth(): Int {
        return ScreenRealWidth
    }

    fun setScreenRealWidth(screenRealWidth: Int) {
        ScreenRealWidth = screenRealWidth
    }

    private var ScreenHeight = 0 // 屏幕高度

    fun getScreenHeight(): Int {
        return ScreenHeight
    }

    fun setScreenHeight(screenHeight: Int) {
        ScreenHeight = screenHeight
    }

    /**
     * Exposes the header height saved when the live view starts.
     */
    fun getCtl_head_height(): Int {
        return ctl_head_height
    }

    fun setCtl_head_height(ctl_head_height: Int) {
        this.ctl_head_height = ctl_head_height
    }

    /**
     * Caches the screen width and height from ScreenHelper and the platform's status_bar_height
     * dimension; they stay the portrait values that onConfigurationChanged uses for both
     * orientations.
     */
    fun getStatusBarHeight(context: Context): Int {
        LogUtils.e("ScreenHelper.getScreenRealWidth(this)-->" + ScreenHelper.getScreenRealWidth(this))
        ScreenRealWidth = ScreenHelper.getScreenRealWidth(this)
        ScreenHeight = ScreenHelper.getScreenHeight(this)
        LogUtils.e("ScreenHelper.getScreenHeight(this)-->" + ScreenHelper.getScreenHeight(this))
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusHeight
    }

    /**
     * Runs on the Timer's thread and counts runs since the stream stalled. On the second run it
     * posts liveOver to the UI thread and cancels the timer, resetting the count; a Playing status
     * also resets it.
     */
    inner class MyLoadingTimeTask : TimerTask() {
        override fun run() {
            // 监听主播断流之后已经重连的时间
            mLoadingTime++
            LogUtils.e("监听主播断流之后已经重连的时间$mLoadingTime")
            if (mLoadingTime >= 2) {
                runOnUiThread(Runnable {
                    //直播结束
                    liveOver()
                })
                mLoadingTimer?.apply {
                    cancel()
                    mLoadingTimer = null
                    mLoadingTime = 0
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the stream and the five countdown timers. The isInitialized checks are needed
        // because reading a lateinit timer that was never created throws.
        if (null != mLivePlayer) {
            mLivePlayer!!.stopPlay()
            watchLive = false
        }
        if (::countDownTimerWordCup.isInitialized) countDownTimerWordCup.cancel()
        if (::countDownTimerAD.isInitialized) countDownTimerAD.reset()
        if (::countDownTimerGuess10.isInitialized) countDownTimerGuess10.reset()
        if (::countDownTimerGuessStart.isInitialized) countDownTimerGuessStart.reset()
        if (::countDownTimerGuessEnd.isInitialized) countDownTimerGuessEnd.reset()
        super.onDestroy()
    }

    /**
     * Created in initPlayer; forwards player events to this activity's PlayerListener methods.
     */
    private var mPlayObserver: LivePlayObserver? = null

    /**
     * Loads and shows the reward video of this ad position (GroMore plays it portrait); its reward is told to the
     * server with the seconds watched (watchAd), which grants the ad bets. Without an ad the user is told so.
     */
    private fun requestVideo(adPositionId: String, orientation: Int) {
        // Starts at request time and is replaced when the ad shows, so the reported viewing time
        // counts from display: 31.9 s shown gives 31 after integer division.
        var shownAt = System.currentTimeMillis()
        GroMoreADUtilKT.RewardAD(this, "竞猜", "", adPositionId, "激励视频", "智能教育_ad_激励视频_竞猜看广告",
            System.currentTimeMillis().toString(), UUID.randomUUID().toString(), object : GroMoreADUtilKT.RewardAdListener {
                // Any ad failure closes the loading indicator and tells the user no ad is
                // available; no cooldown starts.
                override fun onError(code: Int, message: String?) {
                    finishLoading()
                    toast("广告偷偷溜走了，等会再来看看吧~~")
                }
                // Load, cache, close and video error close the loading indicator started by the ad
                // tap, as onAdShow does above.
                override fun onRewardVideoAdLoad() = finishLoading()
                override fun onRewardVideoCached() = finishLoading()
                override fun onAdShow() {
                    finishLoading()
                    shownAt = System.currentTimeMillis()
                }
                // Only the first reward callback reports to the server; all _second callbacks
                // below are empty.
                override fun onRewardArrived() {
                    watchAd(guessEventInfo!!.guessEventMatchId, "GroMore", ((System.currentTimeMillis() - shownAt) / 1000).toInt(), 1)
                }
                override fun onAdVideoBarClick() {}
                override fun onAdClose() = finishLoading()
                override fun onVideoComplete() {}
                override fun onVideoError() = finishLoading()
                override fun onSkippedVideo() {}
                override fun onAdShow_second() {}
                override fun onAdVideoBarClick_second() {}
                override fun onAdClose_second() {}
                override fun onVideoComplete_second() {}
                override fun onVideoError_second() {}
                override fun onRewardArrived_second() {}
                override fun onSkippedVideo_second() {}
            })
    }

    /**
     * Of the player listener methods only onVideoPlayStatusUpdate acts; the audio, error, volume,
     * frame, snapshot, statistics and warning callbacks do nothing.
     */
    override fun onAudioPlayStatusUpdate(
        status: V2TXLiveDef.V2TXLivePlayStatus?,
        reason: V2TXLiveDef.V2TXLiveStatusChangeReason?,
        extraInfo: Bundle?,
    ) {
    }

    override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
    }

    override fun onPlayoutVolumeUpdate(volume: Int) {
    }

    override fun onRenderVideoFrame(videoFrame: V2TXLiveDef.V2TXLiveVideoFrame?) {
    }

    override fun onSnapshotComplete(image: Bitmap?) {
    }

    override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePlayerStatistics?) {
    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
    }

    /**
     * The contract's general result callbacks are not used here; each request passes its own
     * IBaseViewT.
     */
    override fun onfailed(msg: String) {
    }

    override fun onsucess(obj: Any) {
    }
}
