/*
 * Shows a live stream to a viewer, with chat, a details tab, a like button and a box widget, and
 * keeps playback running through network drops. onCreate reads the room data from the intent,
 * builds the player, the dialogs and the tabs, and registers a network receiver. getLiveDataV2
 * then fetches the pull parameters; on success it starts playback and the IM login chain initChat
 * → imJoinGroup. Player events drive reconnection: a disconnect or an end starts MyTimeReloadTask
 * through reloadByCount, and PLAY_EVT_PLAY_BEGIN calls reloadSuccess to stop it. Network
 * broadcasts update netIsConnect and netJustChange, which decide which dialog each reload tick
 * shows. onDestroy stops the player, reports the viewing interval, leaves chat and drops the
 * timer.
 */
package cn.dalrizo.live.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import cn.dalrizo.live.R
import cn.dalrizo.live.bean.GroupCustomBean
import cn.dalrizo.live.myviews.LoveView
import cn.dalrizo.live.service.RoomService
import cn.dalrizo.live.service.V2IMMessageMgr
import cn.dalrizo.live.ui.svs.SVAudienceFaceView

import com.google.android.material.tabs.TabLayout
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.NetUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.views.BoxOutView
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.PullStreamParamBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.UserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

/**
 * Implements the callback interfaces of the tab layout, RoomService, the IM manager, the face
 * view, the chat fragment and the live player, so all of them report into this one activity.
 * Handlers that touch views from those callbacks, such as onWatcherNumUpd and resetPlayer, wrap
 * their work in runOnUiThread.
 */
class AudienceActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener,
    RoomService.Listener, V2IMMessageMgr.CallBackIMMessageListener,
    SVAudienceFaceView.FaceCallBack, ChatFragment.ClickCallBack, ITXLivePlayListener {
    val TAG = javaClass.simpleName
    /**
     * Counts player restarts in the current reload cycle. MyTimeReloadTask increments it, and once
     * it passes 10 it resets it to 0 and fetches a fresh URL. reloadSuccess and the first
     * successful room fetch also reset it to 0.
     */
    private var reloadCount = 0
    /**
     * Read from the "refreshStatus" intent extra, with a default of 0. When it is 1, both back
     * paths set result 1282 before leaving.
     */
    private var refreshStatus = 0//1、刷新
    private var mPlayerConfig: TXLivePlayConfig? = null
    private var mLivePlayer: TXLivePlayer? = null
    /**
     * Never reassigned in this class, so every startPlay call passes 0 as the URL type together
     * with avUrl.
     */
    private var mCurrentPlayURLType = 0
    private var mPlayerView: TXCloudVideoView? = null
    private var mLvAnchor: LoveView? = null
    /**
     * Set by startPlay. PLAY_EVT_PLAY_BEGIN subtracts it from the current time to log how long the
     * first frame took.
     */
    private var mStartPlayTS //开始播放时间戳
            : Long = 0
    /**
     * Pull URL taken from the room response by getLiveDataV2 or getLiveDataAvUrl. It is null until
     * the first code-200 response arrives.
     */
    private var avUrl: String? = null
    /**
     * Live-ended dialog. While it is showing, showReloadDialog opens neither of the other two
     * dialogs, and onResume does not restart the reload timer.
     */
    var alertDialog: CommonTipsDialog? = null
    var mSvAudienceFaceView: SVAudienceFaceView? = null
    private var mTxtTitle: TextView? = null
    private var mTvWaterPrint: TextView? = null
    var mBoxOutView: BoxOutView? = null
    private var mTabLayout: TabLayout? = null
    private var detailFragment: DetailFragment? = null
    var chatFragment: ChatFragment? = null
    var mV2ImMessageMgr: V2IMMessageMgr? = null
    private var mNetWorkStateReceiver: NetWorkStateReceiver? = null
    private var roomService: RoomService? = null
    var mPopWindow: PopupWindow? = null
    var userName: String? = null
    private var roomId: String? = null
    private var pullStreamParamBean: PullStreamParamBean? = null
    private var isFullScreen = false
    var reloadTipAlertDialog: CommonTipsDialog? = null
    var netUnconnectTipAlertDialog: CommonTipsDialog? = null
    /**
     * Set by every connectivity broadcast. It makes the next showReloadDialog call skip opening
     * the reload dialog, and that call clears it again, so only one tick is suppressed.
     */
    private var netJustChange = false
    /**
     * Set by reloadSuccess and cleared by the next reload tick, which then skips its retry. See
     * MyTimeReloadTask.
     */
    private var relaodSuccess = false
    /**
     * Set only when onPause actually pauses the player, so onResume calls resume only on a player
     * this activity paused.
     */
    private var isStop = false
    /**
     * True means no reload cycle is running. The first disconnect or end event sets it false and
     * starts the timer, and reloadSuccess sets it true again. onResume restarts the timer while it
     * is false, because onPause cancels the timer without changing this flag.
     */
    private var startReload = true

    /**
     * The timer and task are created here but nothing is scheduled until reloadByCount runs. A
     * java.util.Timer cannot be scheduled again after cancel, which is why every restart builds
     * new instances.
     */
    private var mTimerReload: Timer? = Timer()
    private var timerTaskReload: TimerTask? = MyTimeReloadTask()

    //直播开始时间
    private var startTime = ""

    //直播结束时间
    private var endTime = ""

    //是否展示重连提示弹窗，点击继续等待后置为false
    private var mShowLoadingDialog = true

    //是否展示断网提示弹窗，点击继续等待后置为false
    private var mShowNetDialog = true
    private var userFaceUrl: String? = null
    private var userId: String? = null

    //im初始化重试3次
    private var imInitFailedReloadTime = 3

    //加群重试3次
    var imJoinFailedReloadTime = 3

    //当前网络是否连接，因为网络断开也会收到wifi断开和移动断开广播，在监听中，如果是断开，不需要执行播放器reset,加此变量过滤
    private var netIsConnect = true
    /**
     * Cancels the current task and timer, then builds fresh ones, because a cancelled Timer throws
     * if it is scheduled again. The new task runs at once and then every 3 * 1000 = 3000 ms on the
     * timer's own thread.
     */
    private fun reloadByCount() {
        timerTaskReload!!.cancel()
        mTimerReload!!.cancel()
        mTimerReload = Timer()
        timerTaskReload = MyTimeReloadTask()
        mTimerReload!!.schedule(timerTaskReload, 0, 3 * 1000.toLong())
    }

    override fun onShowInputClick() {
        showInput()
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and in either case the watermark is hidden
     * instead of showing blank text.
     */
    fun setWaterPrintStr(content: String?) {
        if (TextUtils.isEmpty(content)) {
            mTvWaterPrint!!.visibility = View.GONE
        } else {
            mTvWaterPrint!!.visibility = View.VISIBLE
            mTvWaterPrint!!.text = content
        }
    }

    /**
     * Passes the latest room bean, which stays null until a room request succeeds.
     */
    override fun onShareClick() {
        mSvAudienceFaceView!!.showShare(pullStreamParamBean)
    }

    /**
     * Makes the player fill its parent in both directions. backdeal and onConfigurationChanged
     * later switch it back to the 230 dp portrait height.
     */
    override fun onFullScreen() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        if (mPlayerView != null) {
            mPlayerView!!.layoutParams = params
            Log.e(
                "maric",
                "设置播放器的长宽: height--》" + params.height + " width--》" + params.width
            )
        }
    }

    /**
     * Only two groups of events are handled: the disconnect/end group and the play-begin event.
     * The width and height read here are used only for logging; onNetStatus does the landscape
     * check.
     */
    override fun onPlayEvent(event: Int, status: Bundle) {
        LogUtils.e("receive event: " + event + ", " + status.getString(TXLiveConstants.EVT_DESCRIPTION))
        LogUtils.e("Current status, $status")
        val videoWidth = status.getInt("VIDEO_WIDTH")
        val videoHeight = status.getInt("VIDEO_HEIGHT")
        LogUtils.e("onPlayEvent: videoWidth:$videoWidth videoHeight:$videoHeight")
        when (event) {

            /**start reload, when the stream disconnects or ends
             **
             */TXLiveConstants.PLAY_ERR_NET_DISCONNECT, TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // Because startReload is checked first, only the first disconnect or end event of
                // a cycle schedules the timer. Repeated events are ignored until reloadSuccess
                // sets the flag back to true.
                if (startReload) {
                    startReload = false
                    reloadByCount()
                }
            }

            /**reload success when play begins
             **
             */TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                // The first rendered playback ends the reload cycle, resets the dialog flags and
                // shows a success message in the chat views.
                reloadSuccess()
                showMsg("拉流成功")
                LogUtils.e("PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS))
            }
        }
    }

    /**
     * Marks the video as landscape only when its width is strictly larger than its height. For
     * example, 1280×720 gives true, while 720×1280, an equal size, or 0×0 before any frame give
     * false.
     */
    override fun onNetStatus(bundle: Bundle) {
        val videoWidth = bundle.getInt("VIDEO_WIDTH")
        val videoHeight = bundle.getInt("VIDEO_HEIGHT")
        mSvAudienceFaceView!!.setVideoLandScape(videoWidth > videoHeight)
    }

    /**reload pull stream
     **
     */
    fun resetPlayer() {
        // Runs on the UI thread, stops the current stream, then attaches the view and this
        // listener again before replaying avUrl. The listener is attached again because stopPlay
        // clears it.
        runOnUiThread {
            if (mLivePlayer != null) {
                mLivePlayer!!.stopPlay(true)
            }
            mLivePlayer!!.setPlayerView(mPlayerView)
            mLivePlayer!!.setPlayListener(this@AudienceActivity)
            startPlay()
        }
    }

    /**stop player
     */
    fun stopPlay() {
        // Removes the listener before stopping, so onPlayEvent receives no events from the stop
        // itself and none afterwards.
        if (mLivePlayer != null) {
            mLivePlayer!!.stopRecord()
            mLivePlayer!!.setPlayListener(null)
            mLivePlayer!!.stopPlay(true)
        }
    }

    /**
     * Needs mLivePlayer from initPlayer and an avUrl from a room response. It records the start
     * time that PLAY_EVT_PLAY_BEGIN measures against.
     */
    fun startPlay() {
        mLivePlayer!!.startPlay(avUrl, mCurrentPlayURLType)
        LogUtils.e("timetrack start play")
        mStartPlayTS = System.currentTimeMillis()
    }

    /**show reload dialog
     **
     */
    private fun showReloadDialog() {
        // Chooses between two dialogs. When the network is up, it shows the "anchor away" reload
        // dialog and closes the offline dialog. When the network is down, it does the reverse.
        if (netIsConnect) {
            if (netUnconnectTipAlertDialog != null) {
                if (netUnconnectTipAlertDialog!!.isShowing) {
                    netUnconnectTipAlertDialog!!.dismiss()
                }
            }
            //加载失败Dialog只弹一次
            if (reloadTipAlertDialog != null && !reloadTipAlertDialog!!.isShowing && !isFinishing) {
                if (mShowLoadingDialog) {
                    if (alertDialog == null || !alertDialog!!.isShowing) {
                        if (!netJustChange) {
                            // The dialog is shown first and then filled in by initReloadDialog.
                            // The decor view is also set immersive, so the navigation bar stays
                            // hidden while the dialog is up.
                            reloadTipAlertDialog!!.showTips()
                            initReloadDialog()
                            val decorView =
                                reloadTipAlertDialog!!.window!!.decorView
                            // 隐藏导航栏并进入沉浸模式
                            decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Sets the error status that matches the current layout: the
                            // full-screen error style or the half-screen error style.
                            mSvAudienceFaceView!!.setStatus(
                                if (mSvAudienceFaceView!!.currentIsFullScreen) "live_status_all_error" else "live_status_half_error"
                            )
                        }
                    }
                }
            }
        } else {
            if (reloadTipAlertDialog != null) {
                if (reloadTipAlertDialog!!.isShowing) {
                    reloadTipAlertDialog!!.dismiss()
                }
            }
            // In the offline case the same guards apply, except netJustChange, so a disconnect can
            // open the offline dialog on the very next tick.
            if (netUnconnectTipAlertDialog != null && !netUnconnectTipAlertDialog!!.isShowing) {
                if (mShowNetDialog) {
                    if (alertDialog == null || !alertDialog!!.isShowing) {
                        netUnconnectTipAlertDialog!!.showTips()
                        initNetUnconnectDialog()
                    }
                }
            }
        }
        // Cleared at the end of every call, so a network change suppresses at most one
        // reload-dialog opening.
        if (netJustChange) {
            netJustChange = false
        }
    }

    /**
     * "Leave" finishes the activity. "Keep waiting" sets mShowLoadingDialog to false, so later
     * ticks do not reopen the dialog until reloadSuccess or a reconnect sets it true again. Both
     * cancel options are off, so only the buttons can close it.
     */
    private fun initReloadDialog() {
        if (reloadTipAlertDialog == null) return
        reloadTipAlertDialog!!.setTitle("提示")
            .setTipsContent("主播暂时离开")
            .setLeftButtonText("离开")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                    mShowLoadingDialog = false
                    if (reloadTipAlertDialog != null) {
                        if (reloadTipAlertDialog!!.isShowing) {
                            reloadTipAlertDialog!!.dismiss()
                        }
                    }
                }
            })
            .setRightButtonText("继续等待")
        reloadTipAlertDialog!!.setCancelable(false)
        reloadTipAlertDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Mirrors initReloadDialog for the offline dialog. "Keep waiting" clears mShowNetDialog, and
     * the same resets apply.
     */
    private fun initNetUnconnectDialog() {
        if (netUnconnectTipAlertDialog == null) return
        netUnconnectTipAlertDialog!!.setTitle("提示")
            .setTipsContent("您的网络已断开")
            .setLeftButtonText("离开")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                    mShowNetDialog = false
                    if (netUnconnectTipAlertDialog != null) {
                        if (netUnconnectTipAlertDialog!!.isShowing) {
                            netUnconnectTipAlertDialog!!.dismiss()
                        }
                    }
                }
            })
            .setRightButtonText("继续等待")
        netUnconnectTipAlertDialog!!.setCancelable(false)
        netUnconnectTipAlertDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Hides the left button, so the only way out is "OK". That button dismisses the dialog and
     * finishes the activity; back presses and outside touches are disabled.
     */
    private fun initLiveEndDialog() {
        if (alertDialog == null) return
        alertDialog!!.setTitle("提示")
                .setTipsContent("直播已结束")
                .setRightButtonText("确定")
                .setLeftButtonVisiable(View.GONE)
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onLeftClick() {}
                    override fun onRightClick() {
                        if (alertDialog != null) {
                            if (alertDialog!!.isShowing) {
                                alertDialog!!.dismiss()
                            }
                        }
                        finish()
                    }
                })
        alertDialog!!.setCancelable(false)
        alertDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Ends a reload cycle. It cancels the timer without nulling it, since reloadByCount replaces
     * both objects, and re-enables both dialogs for the next cycle. Either dialog is dismissed
     * only while the activity is not finishing.
     */
    private fun reloadSuccess() {
        reloadCount = 0
        timerTaskReload!!.cancel()
        mTimerReload!!.cancel()
        relaodSuccess = true
        startReload = true
        LogUtils.e("reload成功的消息通知")
        mShowLoadingDialog = true
        mShowNetDialog = true
        if (reloadTipAlertDialog != null) {
            if (reloadTipAlertDialog!!.isShowing && !isFinishing) {
                reloadTipAlertDialog!!.dismiss()
            }
        }
        // Puts the face view back into its no-error state after a failed period.
        mSvAudienceFaceView!!.setStatus("live_status_all_noerror")
        if (netUnconnectTipAlertDialog != null) {
            if (netUnconnectTipAlertDialog!!.isShowing && !isFinishing) {
                netUnconnectTipAlertDialog!!.dismiss()
            }
        }
    }

    /**
     * The order matters here. The player is built before getLiveDataV2, whose success handler
     * calls startPlay. The three dialogs exist before any reload tick can look at them. The
     * network receiver registered here is unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audience)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        roomId = intent.getStringExtra("roomId")
        LogUtils.e("onCreate: roomId:$roomId")
        val roomTitle = intent.getStringExtra("roomTitle")
        userId = intent.getStringExtra("userId")
        val userName = intent.getStringExtra("userName")
        val userFaceUrl = intent.getStringExtra("userAvatar")

        // Defaults to 0 when the extra is missing.
        refreshStatus = intent.getIntExtra("refreshStatus", 0)

        this.userName = userName
        this.userFaceUrl = userFaceUrl
        // Lets the hardware volume keys control the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        mPlayerView = findViewById<View>(R.id.video_view) as TXCloudVideoView?
        mSvAudienceFaceView = findViewById<View>(R.id.sv_faceview) as SVAudienceFaceView?
        initPlayer()
        mLvAnchor = findViewById<View>(R.id.lv_anchor) as LoveView?
        mSvAudienceFaceView!!.setLoverView(mLvAnchor)
        mSvAudienceFaceView!!.addOnFaceCallBack(this)
        mLvAnchor!!.setOnPraiseListener(AudienceActivityPraiseListener(this, userName)) //点赞监听
        // The three dialogs are created once here, so later null checks on them pass for the whole
        // life of the activity.
        reloadTipAlertDialog = CommonTipsDialog(this)
        netUnconnectTipAlertDialog = CommonTipsDialog(this)
        alertDialog = CommonTipsDialog(this)
        mTxtTitle = findViewById<View>(R.id.txt_title) as TextView
        mTvWaterPrint = findViewById<View>(R.id.tv_water_print) as TextView
        mBoxOutView = findViewById<View>(R.id.box_out) as BoxOutView?
        mTxtTitle!!.text = roomTitle
        mTabLayout = findViewById<View>(R.id.tablayout) as TabLayout
        mTabLayout!!.addOnTabSelectedListener(this)
        detailFragment =
            supportFragmentManager.findFragmentById(R.id.frag_detail) as DetailFragment?
        chatFragment = supportFragmentManager.findFragmentById(R.id.frag_chat) as ChatFragment?
        chatFragment!!.addOnClickCallBack(this)
        // Selecting tab 1 after the listener is registered lets onTabSelected show the chat
        // fragment and hide the details one, when this call changes the selection.
        mTabLayout!!.getTabAt(1)!!.select()
        // RoomService is fetched for this user, bound to the room, given role 1 and pointed at
        // this activity for room callbacks. Its heartbeat is reset once the room fetch succeeds.
        roomService = RoomService.getInstance(userId)
        roomService!!.setRoomId(roomId) //设置直播间Id
        roomService!!.setListener(this)
        roomService!!.setRole(1)
        // Starts the first room fetch, which loads the face view, the stream and chat.
        getLiveDataV2()
        updBuryPoint()

        //网络变化监听
        val filter = IntentFilter()
        // Listens for connectivity changes. NetWorkStateReceiver turns each one into
        // netStateChange.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        mNetWorkStateReceiver = NetWorkStateReceiver()
        registerReceiver(mNetWorkStateReceiver, filter)
        // Captures the entry time as "yyyy-MM-dd HH:mm:ss" text. exitRoom sends it as startTime.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        startTime = sdf.format(calendar.timeInMillis)
        LogUtils.e("onCreate: startTime:$startTime")
        ScreenHelper.hideNavBar(window)
        val decorView = window.decorView
        // Hides the navigation bar again after every global layout pass of the window, not only
        // once at start-up.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ScreenHelper.hideNavBar(window)
            }
        })
        mBoxOutView!!.setOnFetchClickListener(AudienceActivityFetchClickListener(this))
        getBoxStatus()
    }

    /**
     * Uses software decoding and adjust-resolution rendering, enables player messages, and
     * attaches this activity as the event listener. All later play calls rely on this instance.
     */
    private fun initPlayer() {
        mPlayerConfig = TXLivePlayConfig()
        mLivePlayer = TXLivePlayer(this)
        mLivePlayer!!.setPlayerView(mPlayerView)
        mLivePlayer!!.setPlayListener(this)
        mLivePlayer!!.enableHardwareDecode(false)
        mLivePlayer!!.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mPlayerConfig!!.setEnableMessage(true)
        mLivePlayer!!.setConfig(mPlayerConfig)
    }

    /**
     * Asks the server for the box state. Code 200 starts the box countdown and marks it active
     * with the server's message; any other code marks it inactive. Transport errors are ignored.
     */
    private fun getBoxStatus() {
        val apiService =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2
        val singleObservable = apiService.judgeBoxStatus()
        singleObservable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<Any>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<Any>) {
                    if (stringResponseBean.code == 200) {
                        mBoxOutView!!.startCalculateAic()
                        mBoxOutView!!.setActivityStatus(true, stringResponseBean.msg)
                    } else {
                        mBoxOutView!!.setActivityStatus(false, stringResponseBean.msg)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    //发送点赞到服务器
    fun sendPraiseToServer() {
        // Reports one like for roomId. AudienceActivitySendPraiseObserver handles the result on
        // the main thread.
        val apiService =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2
        val singleObservable = apiService.praiseLive(roomId)
        singleObservable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AudienceActivitySendPraiseObserver())
    }

    /**retrieve ***********************/
    private fun getLiveDataV2() {
        // Makes the first room request. On code 200 it fills the face view, stores the bean and
        // URL, and, if the player view exists, starts playback, chat, the heartbeat and the
        // details tab. Code 112 opens the live-ended dialog. Other codes show a message, and
        // transport errors show a network toast.
        val apiService =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2
        val singleObservable = apiService.audienceEnterRoom(roomId)
        singleObservable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<PullStreamParamBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<PullStreamParamBean>) {
                    if (stringResponseBean.code == 200) {
                        mSvAudienceFaceView!!.setWatchNum(stringResponseBean.data.inAllNumber) //观看人数
                        mSvAudienceFaceView!!.setNickName(stringResponseBean.data.nickName)  //老师昵称
                        mSvAudienceFaceView!!.setHeadIcon(stringResponseBean.data.headPortrait) //老师头像
                        mSvAudienceFaceView!!.setPraiseCount(stringResponseBean.data.praiseCount) //点赞数
                        pullStreamParamBean = stringResponseBean.data
                        LogUtils.e("room url success")
                        avUrl = stringResponseBean.data.pullUrl
                        if (mPlayerView != null) {
                            startPlay()
                            // Uses the IM app id and signature from the same response. initChat
                            // parses the app id with toInt, so it must be numeric text.
                            initChat(
                                    userId,
                                    userName,
                                    userFaceUrl,
                                    roomId,
                                    stringResponseBean.data.appId,
                                    stringResponseBean.data.sign
                            )
                            LogUtils.e("set url success")
                            // A successful start clears any restart count left from earlier.
                            reloadCount = 0
                            roomService!!.resetHearBeat()
                            detailFragment!!.loadData(stringResponseBean.data)
                        }
                    } else if (stringResponseBean.code == 112) { //直播结束
                        // Server code 112 goes straight to the live-ended dialog and does not
                        // start playback.
                        showLiveEndingDialog()
                    } else {
                        LogUtils.e("room url failure")
                        mSvAudienceFaceView!!.showMsg("获取直播流信息失败，请检查网络")
                    }
                }

                override fun onError(e: Throwable) {
                    ToastHelper.toastMultiShortCenter(this@AudienceActivity, "网络错误")
                }

                override fun onComplete() {}
            })
    }

    /**retrieve pull stream url
     **
     * @param roomId
     */
    private fun getLiveDataAvUrl(roomId: String?) {
        // Used by the reload task after more than 10 restarts. It refreshes only the bean and the
        // pull URL and then restarts through resetPlayer; the face view, chat and details are left
        // untouched. The try block logs any exception thrown while restarting.
        val apiService =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2
        val singleObservable = apiService.audienceEnterRoom(roomId)
        singleObservable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<PullStreamParamBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<PullStreamParamBean>) {
                    if (stringResponseBean.code == 200) {
                        pullStreamParamBean = stringResponseBean.data
                        LogUtils.e("room url success")
                        avUrl = stringResponseBean.data.pullUrl
                        try {
                            if (mPlayerView != null) {
                                resetPlayer()
                                LogUtils.e("set url success")
                            }
                        } catch (e: Exception) {
                            LogUtils.e("set url failure")
                        }
                    } else {
                        LogUtils.e("room url failure")
                        mSvAudienceFaceView!!.showMsg("获取直播流信息失败，请检查网络")
                    }
                }

                override fun onError(e: Throwable) {
                    ToastHelper.toastMultiShortCenter(this@AudienceActivity, "网络错误")
                }

                override fun onComplete() {}
            })
    }

    private fun updBuryPoint() {
        // Records the page id "2.1.0" for tracking.
        BuryingPointHelper.updPageId(this, "2.1.0")
    }

    /**
     * Shows the same sender and message both in the face view overlay and in the chat fragment.
     */
    fun notifyChatDataChangeDMyself(userName: String?, message: String?) {
        mSvAudienceFaceView!!.notifyChatDataChangeDMyself(userName, message)
        chatFragment!!.showMsg(userName, message)
    }

    /**
     * Cancels the reload timer but leaves startReload alone, so a cycle interrupted here is
     * restarted by onResume. The player is paused only when a player view exists.
     */
    override fun onPause() {
        super.onPause()
        timerTaskReload?.cancel()
        mTimerReload?.cancel()
        if (mPlayerView != null) {
            mLivePlayer!!.pause()
            isStop = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (mPlayerView != null && isStop) {
            isStop = false
            mLivePlayer!!.resume()
        }
        // The reload cycle is restarted only if one was running (startReload false) and the
        // live-ended dialog is not showing.
        if (!startReload && alertDialog?.isShowing != true) {
            reloadByCount()
        }
        val userInfo = UserInfoManager.getIns().userInfo
        // The watermark is the stored user phone followed by a second line reading "watching".
        setWaterPrintStr(userInfo.phone + "\n观看中")
    }

    /**
     * Tears down in order: the receiver, the open dialogs, playback and the video view, the
     * heartbeat, the exit report, chat, the keep-screen-on flag, the reload timer and finally the
     * box view.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mNetWorkStateReceiver)
        if (reloadTipAlertDialog != null) {
            if (reloadTipAlertDialog!!.isShowing) {
                reloadTipAlertDialog!!.dismiss()
            }
        }
        if (netUnconnectTipAlertDialog != null) {
            if (netUnconnectTipAlertDialog!!.isShowing) {
                netUnconnectTipAlertDialog!!.dismiss()
            }
        }
        if (mPlayerView != null) {
            mLivePlayer!!.stopPlay(true)
            mPlayerView!!.onDestroy()
        }
        roomService!!.cancleHeartBeat()
        // Sends the exit report while roomId and startTime are still set. exitRoom requires a
        // non-null roomId.
        exitRoom() //离开直播间
        unInitChat()
        //允许屏幕熄灭
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // After this call both timer fields are null. onPause and onRoomDestroy use null-safe
        // access or null checks on them.
        cancleRloadTimerTask()
        mBoxOutView!!.release()
    }

    /**
     * Sends courseId, startTime and endTime, where endTime is the current time in the same format
     * as startTime. Because the map is a TreeMap, the keys are held in sorted order: courseId,
     * endTime, startTime.
     */
    private fun exitRoom() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        endTime = sdf.format(calendar.timeInMillis)
        LogUtils.e("exitRoom: $endTime")
        val params: MutableMap<String, String> = TreeMap()
        params["courseId"] = roomId!!
        params["startTime"] = startTime
        params["endTime"] = endTime
        val apiService =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2
        val exitLiveObservable = apiService.exitLiveForAudience(params)
        exitLiveObservable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AudienceActivityExitRoomObserver())
    }

    private fun cancleRloadTimerTask() {
        timerTaskReload!!.cancel()
        mTimerReload!!.cancel()
        timerTaskReload = null
        mTimerReload = null
    }

    /**
     * Position 0 shows details and hides chat, and position 1 does the reverse. Any other position
     * runs no fragment transaction, but the tab selection is still tracked.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        LogUtils.e("tab selected")
        if (tab.position == 0) {
            supportFragmentManager.beginTransaction().show(detailFragment!!)
                .hide(chatFragment!!).commit()
        }
        if (1 == tab.position) {
            supportFragmentManager.beginTransaction().show(chatFragment!!)
                .hide(detailFragment!!).commit()
        }
        //插入埋点代码
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        LogUtils.e("tab unselected")
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        LogUtils.e("tab reselected")
    }

    /**
     * Room end reported by RoomService stops the heartbeat and the reload timer. If the activity
     * is not finishing, it replaces any reload or offline dialog with the live-ended dialog.
     */
    override fun onRoomDestroy(roomId: String) {
        LogUtils.e("room destroy")
        if (roomService != null) {
            roomService!!.cancleHeartBeat()
        }
        if (timerTaskReload != null) {
            timerTaskReload!!.cancel()
        }
        if (mTimerReload != null) {
            mTimerReload!!.cancel()
        }
        if (!isFinishing) {
            if (reloadTipAlertDialog != null) {
                if (reloadTipAlertDialog!!.isShowing) {
                    reloadTipAlertDialog!!.dismiss()
                }
            }
            if (netUnconnectTipAlertDialog != null) {
                if (netUnconnectTipAlertDialog!!.isShowing) {
                    netUnconnectTipAlertDialog!!.dismiss()
                }
            }
            showLiveEndingDialog()
        }
    }

    /**
     * Opens the dialog only when it is not already showing, so repeated end signals from code 112
     * and onRoomDestroy do not stack dialogs. It fills the dialog after showing it and sets the
     * error status for the current layout.
     */
    private fun showLiveEndingDialog() {
        if (alertDialog != null && !alertDialog!!.isShowing) {
            alertDialog!!.showTips()
            val decorView = alertDialog!!.window!!.decorView
            // 隐藏导航栏并进入沉浸模式
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            initLiveEndDialog()
            mSvAudienceFaceView!!.setStatus(if (mSvAudienceFaceView!!.currentIsFullScreen) "live_status_all_error" else "live_status_half_error")
        }
    }

    override fun onUserKickout(userId: String) {
        LogUtils.e("room destroy")
        if (roomService == null) {
        }
    }

    /**
     * Applies the viewer count and like count on the UI thread.
     */
    override fun onWatcherNumUpd(watcherNum: Int, praiseCount: Int) {
        runOnUiThread {
            mSvAudienceFaceView!!.setWatchNum(watcherNum)
            mSvAudienceFaceView!!.setPraiseCount(praiseCount)
        }
    }

    /**
     * Reads the orientation from the current resources. Landscape makes the player fill the
     * screen, and portrait gives it a height of 230 dp in pixels, rounded by adding 0.5 and
     * truncating. For example, density 3.0 gives 230 × 3.0 + 0.5 = 690.5, which becomes 690 px.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        ScreenHelper.hideNavBar(window)
        mSvAudienceFaceView!!.setVideoViewPosition()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("maric", "当前是横屏  将直播view的长宽设置MATCH_PARENT")
            val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            if (mPlayerView != null) {
                mPlayerView!!.layoutParams = params
            }
        } else {
            Log.e("maric", "当前是竖屏 将直播view的高度设置一半")
            val scale = resources.displayMetrics.density
            val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, (230 * scale + 0.5).toInt()
            )
            if (mPlayerView != null) {
                mPlayerView!!.layoutParams = params
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Requests the room again, but only updates the stored bean and the details tab. It does not
     * touch the player, the URL or chat.
     */
    fun refreData() {
        val apiService =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV2
        val singleObservable = apiService.audienceEnterRoom(roomId)
        //刷新方法
        singleObservable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<PullStreamParamBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<PullStreamParamBean>) {
                    if (stringResponseBean.code == 200) {
                        pullStreamParamBean = stringResponseBean.data
                        LogUtils.e("room url success")
                        detailFragment!!.loadData(stringResponseBean.data)
                    } else {
                        LogUtils.e("room url failure")
                        mSvAudienceFaceView!!.showMsg("获取直播流信息失败，请检查网络")
                    }
                }

                override fun onError(e: Throwable) {
                    ToastHelper.toastMultiShortCenter(this@AudienceActivity, "网络错误")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Each call builds a new focusable popup at the bottom of the content view's first child and
     * stores it in mPopWindow. The resize mode makes room for the keyboard. Closing the popup
     * hides the navigation bar again.
     */
    fun showInput() {
        var view = LayoutInflater.from(this).inflate(R.layout.fragment_input, null)
        mPopWindow = PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true)
        mPopWindow!!.isFocusable = true // 设置PopupWindow可获得焦点
        mPopWindow!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        mPopWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        var parent = findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        parent = parent.getChildAt(0) as ViewGroup
        mPopWindow!!.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        val editText = view.findViewById<EditText>(R.id.edt_input)
        // Focus and the keyboard toggle run 100 ms later on the main looper, after showAtLocation
        // has been called.
        Handler().postDelayed(Runnable {
            editText.requestFocus()
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }, 100)
        mPopWindow!!.setOnDismissListener(PopupWindow.OnDismissListener { ScreenHelper.hideNavBar(window) })
        // The send button's listener gets this activity and the input field.
        view.findViewById<ImageView>(R.id.img_send).setOnClickListener(AudienceActivityShowInputClickListener(this, editText))
    }

    /**
     * 初始化IM
     * @param userId 用户ID
     * @param userName 用户名字
     * @param userFaceUrl 用户头像地址
     * @param roomId  直播间ID
     * @param imAppId IM appId
     * @param imSign IMSign
     */
    fun initChat(
            userId: String?,
            userName: String?,
            userFaceUrl: String?,
            roomId: String?,
            imAppId: String?,
            imSign: String?
    ) {
        // Each attempt builds a new IM manager and logs in. The app id must parse as an Int. On
        // success it resets the retry budget and joins the room group.
        this.userName = userName
        this.roomId = roomId
        mV2ImMessageMgr = V2IMMessageMgr(this)
        mV2ImMessageMgr!!.setIMMessageListener(this)
        mV2ImMessageMgr!!.initIMAndLogin(userId, userName, userFaceUrl, imSign, imAppId!!.toInt(),
                object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String) {
                        LogUtils.e("im initialize failure[$code:$errInfo]")
                        // The counter is decremented before the test. Starting from 3, it gives 2,
                        // 1 and 0, which means three retries, and then -1, which shows the give-up
                        // message. That is four attempts in total.
                        if (--imInitFailedReloadTime >= 0) {
                            showMsg("初始化聊天室失败,重连中")
                            initChat(userId, userName, userFaceUrl, roomId, imAppId, imSign)
                        } else {
                            showMsg("初始化聊天室失败,请退出直播间重试")
                        }
                    }

                    override fun onSuccess(vararg msgs: Any) {
                        LogUtils.e("im initialize success")
                        imInitFailedReloadTime = 3
                        imJoinGroup(roomId)
                    }
                })
    }

    /**
     * 加入直播间
     * @param roomId 直播间ID
     */
     fun imJoinGroup(roomId: String?) {
        // The join result goes to a callback that holds this activity and the room id.
        mV2ImMessageMgr!!.joinGroup(roomId, AudienceActivityImJoinGroupCallback(this, roomId))
    }

    /**
     * A null message is dropped. Any other message appears in both the face view and the chat
     * fragment.
     */
    fun showMsg(msg: String?) {
        if (msg == null) return
        mSvAudienceFaceView!!.showMsg(msg)
        chatFragment!!.showMsg(msg)
    }

    override fun onConnecting() {
        LogUtils.e("im connected")
    }

    override fun onConnectFailed() {}
    override fun onConnectSuccess() {}
    override fun onDisconnected() {
        LogUtils.e("im disconnected")
    }

    override fun onPusherChanged() {
        LogUtils.e("im pusher change")
    }

    /**
     * Two exact marker strings toggle the mute-all state for the face view input and the chat
     * input, each with a notice. Every other text is shown as a normal chat line from userName.
     */
    override fun onGroupTextMessage(
            groupID: String?,
            senderID: String?,
            userName: String?,
            headPic: String?,
            message: String?
    ) {
        LogUtils.e("im group text message[$groupID:$senderID:$userName:$message]")
        if (message == "*#partical_silence_all*#") { //全体禁言
            mSvAudienceFaceView!!.setInputFakeStatus(true)
            chatFragment!!.setInputFaceStatus(true)
            showMsg("主播已全体禁言,不能点赞和发言")
        } else if (message == "*#partical_not_silence_all*#") {
            mSvAudienceFaceView!!.setInputFakeStatus(false)
            chatFragment!!.setInputFaceStatus(false)
            showMsg("主播已恢复聊天与点赞")
        } else {
            notifyChatDataChangeDMyself(userName, message)
        }
    }

    override fun onGroupCustomMessage(groupID: String, senderID: String, message: String) {
        LogUtils.e("im group text message[$groupID:$senderID:$message]")
    }

    override fun onC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
        TODO("Not yet implemented")
    }

    override fun onC2CCustomMessage(sendId: String, cmd: String, message: String) {
        LogUtils.e("im group text message[$sendId:$cmd:$message]")
    }

    override fun onGroupDestroyed(groupID: String) {
        LogUtils.e("im group destroy")
    }

    override fun onDebugLog(log: String) {
        LogUtils.e("im log")
    }

    override fun onForceOffline() {
        LogUtils.e("im force offline")
    }

    override fun onGroupMemberEnter(groupID: String?, users: MutableList<V2TIMGroupMemberInfo>?) {}
    override fun onGroupMemberExit(groupID: String?, users: V2TIMGroupMemberInfo?) {}
    override fun onLiveBan(banMsg: String?) {}
    override fun onUserEnterRoom(userId: String) {}
    override fun onGroupNotification(allowMic: Boolean) {}
    override fun onLinkmicMessage(l: Long, groupID: String?, userID: String?, mUserBean: UserBean?, mBean: GroupCustomBean?) {}
    override fun onGroupMemberExit1(groupID: String?, users: UserBean?) {}
    override fun onGroupAttribute(groupAttributeMap: MutableMap<String, String>?) {}
    override fun onMemberCountMessage(groupID: String?, userID: String?, allMemberCount: String?, onlineCount: String?, likeCount: String?) {}
    override fun onPraiseMessage(groupID: String?, userID: String?) {}
    override fun onUserExitRoom(userId: String) {}

    /***destroy chat ***********************/
    fun unInitChat() {
        // Does nothing if IM was never started. Otherwise it asks to leave the room group and then
        // shuts the IM manager down.
        if (mV2ImMessageMgr != null) {
            mV2ImMessageMgr!!.quitGroup(roomId, AudienceActivityUnInitChatCallback())
            mV2ImMessageMgr!!.unInitialize()
        }
    }

    //手机流量提示toast
    private fun showNetTypeChangeToNotWifi() {
        // Posts the non-Wi-Fi toast through runOnUiThread.
        runOnUiThread {
            ToastHelper.toastMultiShortCenter(
                    this@AudienceActivity,
                    "当前使用非WIFI网络"
            )
        }
    }

    //网络状态改变
    private fun netStateChange(isConnect: Boolean) {
        // Only records the new state for the reload task to read. A reconnect also re-enables both
        // dialogs, even if the user had chosen to keep waiting.
        netIsConnect = isConnect
        netJustChange = true
        if (isConnect) {
            mShowLoadingDialog = true
            mShowNetDialog = true
        }
    }

    //系统回退键
    override fun onBackPressed() {
        // backdeal returns false when this press only leaves full screen or landscape, so leaving
        // the activity takes a further press.
        if (backdeal()) {
            if (refreshStatus == 1) {
                // Sets result 1282 only for activities started with refreshStatus 1.
                setResult(1282)
            }
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Does the same as onBackPressed for the in-view back button, but calls finish directly.
     */
    override fun onBackClick() {
        if (backdeal()) {
            if (refreshStatus == 1) {
                setResult(1282)
            }
            finish()
        }
    }

    /**
     * 点击退出直播间时逻辑处理
     * @return
     */
    private fun backdeal(): Boolean {
        // Checked in order: full screen is turned back to the 230 dp portrait layout, then a
        // landscape or reverse-landscape request is turned back to portrait. Only when neither
        // applies does it return true and let the caller exit.
        if (mSvAudienceFaceView!!.getIsFullScreen()) {
            Log.e("maric", "点击返回键：全屏--》半屏")
            val scale = resources.displayMetrics.density
            val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, (230 * scale + 0.5).toInt()
            )
            mPlayerView!!.layoutParams = params
            mSvAudienceFaceView!!.changePortraitVideoSourceSize()
            return false
        }
        // Looks only at the orientation this activity requested, not at how the device is
        // physically held.
        if (this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        ) {
            Log.e("maric", "点击返回键：横屏--》竖屏")
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return false
        }
        return true
    }

    override fun onChatFragmentInputClick() {
        showInput()
    }

    /**
     * 重连线程
     */
    inner class MyTimeReloadTask : TimerTask() {
        /**
         * Fires on the Timer thread every 3 s and posts its work to the UI thread. While playback
         * has not resumed, it shows a dialog and retries, but only while the network is up, so time spent offline does
         * not add to reloadCount. Ticks 1 to 10 restart the player. Tick 11 (about 30 s in, since
         * the first tick fires at once) sets the count back to 0 and fetches a fresh pull URL
         * instead. If relaodSuccess is already set, the tick only clears it. So after a success,
         * the first tick of the next reload cycle is skipped, and the real retry starts 3 s later.
         */
        override fun run() {
            runOnUiThread {
            LogUtils.e("run: 重连任务")
            if (!relaodSuccess) {
                // Runs even while offline. In that case showReloadDialog picks the offline dialog,
                // while the restart below is skipped.
                showReloadDialog()
                if (netIsConnect) {
                    reloadCount++
                    if (reloadCount > 10) {
                        reloadCount = 0
                        getLiveDataAvUrl(roomId)
                    } else {
                        resetPlayer()
                    }
                }
            } else {
                relaodSuccess = false
            }
            }
        }
    }

    //网络发生变化广播
    inner class NetWorkStateReceiver : BroadcastReceiver() {
        /**
         * Each broadcast shows the non-Wi-Fi toast when NetUtils says the network is not Wi-Fi,
         * then passes the current connectivity to netStateChange. It never restarts the player
         * itself; recovery is left to the reload task's ticks.
         */
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            println("网络状态发生变化")
            if (!NetUtils.isNetWifi(context)) {
                showNetTypeChangeToNotWifi()
            }
            netStateChange(NetUtils.iConnected(this@AudienceActivity))
            LogUtils.e("onReceive: isNetworkConnected:" + NetUtils.iConnected(this@AudienceActivity))
        }
    }
}
