/*
 * Runs the audience side of a live room: it reads the room extras, builds a V2TXLive player, asks
 * the server for room info, then starts pulling the anchor's stream and logs into the room's group
 * chat. Group chat callbacks drive link-mic. The audience sends a request; an approval ("202")
 * fetches a push URL, starts a second pusher in RTC mode and moves playback to a trtc URL; "203"
 * rejects and "205" ends the link. The "linkmic" and "allMute" group attributes keep two string
 * status fields and SVAudienceV3FaceView in step. Player status events choose between ignoring an
 * expected stop, a network dialog, a short reconnect timer or the end-of-live screen.
 */
package cn.dalrizo.live.ui

import android.Manifest
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import cn.dalrizo.live.R
import cn.dalrizo.live.bean.GroupCustomBean
import cn.dalrizo.live.dialog.LiveRoomIntroduction1Dialog
import cn.dalrizo.live.dialog.LiveRoomIntroductionDialog
import cn.dalrizo.live.dialog.LiveRoomshareDialog
import cn.dalrizo.live.service.LivePlayObserver
import cn.dalrizo.live.service.V2IMMessageMgr
import cn.dalrizo.live.ui.svs.SVAudienceV3FaceView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.NetUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.UserBean
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLiveDef.V2TXLiveFillMode
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayStatus
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus
import com.tencent.live2.V2TXLiveDef.V2TXLivePusherStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLiveStatusChangeReason
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

/**
 * Implements three listener roles in one object: IM messages from V2IMMessageMgr, clicks from
 * SVAudienceV3FaceView (registered in onCreate through addOnFaceCallBack) and playback events
 * forwarded by LivePlayObserver. Much of the state below is shared between these three callback
 * families, so a change in one path usually has to be matched in the others.
 */
class AudienceV3Activity : AppCompatActivity(), V2IMMessageMgr.CallBackIMMessageListener,
    SVAudienceV3FaceView.FaceCallBack, LivePlayObserver.PlayerListener {
    val tag: String = javaClass.simpleName

    /**
     * Null until initChat runs, which happens only after the enter-room request succeeds. Most
     * uses unwrap it with !!, so praise, link-mic and chat sends depend on that request having
     * finished.
     */
    var mV2ImMessageMgr: V2IMMessageMgr? = null //IM消息处理类

    //直播播放
    lateinit var mPlayerAnchorView: TXCloudVideoView
    /**
     * One player instance for the whole screen: it plays the anchor's normal pull URL, is switched
     * to a trtc URL while this viewer is linked, and is switched back when the link ends.
     */
    lateinit var mLivePlayer: V2TXLivePlayer
    /**
     * Receives the player's events and hands them to this activity through
     * setPlayerCallback(this), so onVideoPlayStatusUpdate below is where playback state is
     * handled.
     */
    private lateinit var mPlayObserver: LivePlayObserver

    //IM
    private var roomId: String? = null
    private var roomTitle: String? = null //加入聊天室要的参数
    private var userId: String? = null //加入聊天室要的参数
    var userName: String? = null //加入聊天室要的参数
    private var userFaceUrl: String? = null //加入聊天室要的参数
    /**
     * Filled from the "equipment" extra with 2 as the default. initPlayer uses 2 to choose fill
     * mode; liveOver checks for 1 before forcing portrait.
     */
    private var roomType = 2
    /**
     * Retry budget for IM initialisation. Each failure subtracts one and retries while the result
     * is still >= 0, so starting at 3 gives three retries after the first failure (four attempts
     * in all). Success resets it to 3.
     */
    private var imInitFailedReloadTime = 3
    var imJoinFailedReloadTime = 3
    /**
     * Row showing another viewer who is linked with the anchor. getGroupAttributes makes it
     * visible only while "linkmic" is "2" and the linker's name differs from the local nickname.
     */
    private lateinit var mLLLinkmicAudience: LinearLayout

    private var mImgLiveBg: ImageView? = null

    private lateinit var mLinkmicAudienceHeadurl: ImageView
    private lateinit var mLinkmicAudienceName: TextView

    //直播状态
    private var mLiveRoomlinkMicStatus =
        "-1" //主播连麦开关  -1默认值主播未回调值 0表示主播通知观众禁止连麦 1表示主播同意观众你们可以连麦 2表示主播直播间已连麦
    /**
     * Starts from the required "roomAuth" extra. applyLinkmic sets "2" to block repeated requests.
     * A rejection, a send failure, any end of a link, or an attribute update that is not "2" while
     * nothing is pending puts it back to "1".
     */
    private var mLocalLinkMicStatus = "0" //本地权限连麦状态 0表示主播禁止连麦 1表示主播允许连麦 2表示已经申请连麦
    /**
     * Mirrors the "allMute" group attribute. showInput opens the text box only while this is "0";
     * any other value shows the "comments closed" tip instead.
     */
    private var mMuteStatus = "0" // 禁言状态 0允许聊天  1禁言
    private var commonLoadingDialog: CommonLoadingDialog? = null //统一的弹窗
    /**
     * Time value carried by the last handled approval message. An approval with the same value is
     * dropped. Every end-of-link path resets it to 0 so a later approval can pass.
     */
    private var systemTime: Long = 0 //记录 防止频繁重复申请连麦
    private var contentViewGroup: View? = null
    var mPopWindow: PopupWindow? =
        null //点击互动按钮 弹出的 输入框 popupWindow
    private var mThreadExecutor: ThreadPoolExecutor? = null

    private val PERMISSION_REQUEST_CAMERA_AUDIOREC = 1
    /**
     * Registered in onCreate and unregistered in onDestroy; it refreshes netIsConnect and reloads
     * group attributes on connectivity changes.
     */
    private var mNetWorkStateReceiver: NetWorkStateReceiver? = null
    /**
     * Refreshed on each connectivity broadcast. While false, a Stopped player event shows the
     * network dialog instead of ending the live.
     */
    private var netIsConnect = true //网络状态是否正常
    private var netJustChange = false
    /**
     * Reconnect timer and its tick count. Both are changed inside synchronized blocks on the
     * activity, because the TimerTask runs on the Timer's own thread while the player callbacks
     * run elsewhere.
     */
    private var mLoadingTimer: Timer? = null
    private var mLoadingTime = 0

    //观众连麦相关
    private lateinit var mPushAudienceView: TXCloudVideoView
    /**
     * Assigned a new RTC-mode pusher each time a push URL arrives. The stop paths stop camera,
     * microphone and push but keep the reference, so later null checks only show whether a link
     * was ever started.
     */
    private var mAudiencePusher: V2TXLivePusher? = null  //第二个推流 连麦使用
    /**
     * onLinkmicSwitchCamera flips this before calling switchCamera, and every end-of-link path
     * resets it to true to match startCamera(true) in audienceGetPushUrl.
     */
    private var mAudienceFrontCameraStatus = true //true 表示默认开启前置摄像头
    /**
     * onResume reads this so that returning from the background does not switch the microphone
     * back on for a viewer who muted it.
     */
    private var mAudienceMuteStatus = false//false表示默认 不静音
    /**
     * Set true only when startPush returned 0. It decides whether back and exit show the "end
     * link" dialog, whether onDestroy stops the link, and whether a Stopped event starts the
     * reconnect timer rather than ending the live.
     */
    var mMicingStatus = false   //观众是否正在连麦
    private var mSvAudienceFaceView: SVAudienceV3FaceView? = null //点击观看演出的页面 背景
    /**
     * Its measured height becomes the anchor view's height when a link ends through the viewer's
     * own paths or through an attribute update.
     */
    private var mLlView: LinearLayout? = null

    /**
     * The first Stopped event after this is set is swallowed and clears it; a Playing event also
     * clears it. This is why it is set just before each deliberate switch of the play URL.
     */
    private var mCutPlayUrlStatus = false //切换url 状态  用来监听onPlayEvent的状态是 STOP 还是切流出现的STOP

    //主播连麦截流 状态改变 使用
    private var mPlayTRTCUrl = false //播放TRTC连麦 url的时候，网络状态    true已经播放新的连麦url   false//还没播放新的连麦url

    //观众连麦申请，主播同意以后，切流推流，监听推流状态使用
    private var fristPush = false //是否第一次推流  true表示第一次推流

    /**
     * In-flight guard so that taps during a pending praise send are ignored. It is cleared on
     * success and on error.
     */
    private var mPraiseIng = false //感谢老师的点赞
    /**
     * Once a praise send succeeds this stays true, so onPraise does nothing more for the rest of
     * this screen's life.
     */
    private var mPraiseSuccessStatus = false //感谢老师的点赞成功 显示不能再次点赞

    //结束直播界面
    lateinit var mLiveOverCtl: ConstraintLayout
    private lateinit var mLiveOverBg: ImageView
    /**
     * Holds the viewer's own camera preview. It becomes visible when a push URL arrives and is
     * hidden by every end-of-link path.
     */
    private lateinit var mLinkmicAudienceView: RelativeLayout//更换推流画面的所在视图 
    lateinit var mLiveOverAnchorAvatar: ImageView
    lateinit var mLiveOverAnchorName: TextView
    private lateinit var mLiveOverFinish: Button


    private var mStopMicByAnchor = false//标识是否是被主播强制下麦 true 被下麦

    /**
     * Set by onStop and read by onResume, which resumes playback and the pusher's real camera only
     * when it is true.
     */
    private var isBackSystem = false//记录是否从后台返回到前台 true 表示后台

    /**
     * Null until the enter-room request returns 200. Share, introduction, praise and every
     * link-mic message read it with !!, so these depend on that response having arrived.
     */
    private  var liveRoomInfoV3Bean: LiveRoomInfoV3Bean?=null
    /**
     * Order matters here. The player is built before the enter-room request because that request's
     * success handler calls startPlay. The loading dialog exists before any player event can
     * arrive, because the Loading branch unwraps it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audience_v3_live)
        // A single-thread pool with a queue of ten. Under the default policy of
        // ThreadPoolExecutor, a task offered while the worker is busy and the queue is full is
        // rejected with an exception.
        mThreadExecutor = ThreadPoolExecutor(1, 1,  0.toLong(), TimeUnit.SECONDS,  ArrayBlockingQueue(10))
        //需要长亮 防止进入后页面暗掉
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val mIntent = intent
        roomId = mIntent.getStringExtra("roomId")
        roomTitle = mIntent.getStringExtra("roomTitle")
        // "equipment" decides roomType; when the extra is absent the default 2 is used, which
        // gives full-screen fill in initPlayer.
        roomType =
            mIntent.getIntExtra("equipment", 2)


        // The "roomAuth" extra must be present: the !! throws at startup if the launching intent
        // left it out. It holds the same "0"/"1" codes as mLocalLinkMicStatus.
        mLocalLinkMicStatus = mIntent.getStringExtra("roomAuth")!!
        // User id, nickname and avatar come from the logged-in user singleton. The nickname is
        // later compared with "linkmicerName" to tell this viewer apart from another linker.
        userId = UserInfoManager.getIns().userInfo.userId.toString()
        userName = UserInfoManager.getIns().userInfo.nickName
        userFaceUrl = UserInfoManager.getIns().userInfo.headPortrait


        // Hardware volume keys adjust the media stream while this screen is in front, which is the
        // stream playback uses.
        volumeControlStream = AudioManager.STREAM_MUSIC
        mLlView = findViewById<View>(R.id.ll_view) as LinearLayout
        mPlayerAnchorView = findViewById(R.id.video_view)
        mLiveOverCtl = findViewById(R.id.ctl_live_over)
        mLiveOverBg = findViewById(R.id.over_bg)
        mLinkmicAudienceView = findViewById(R.id.ll_linkmic_audience_view)
        mLiveOverAnchorAvatar = findViewById(R.id.over_img_live_anchor_cover)
        mLiveOverAnchorName = findViewById(R.id.over_txt_anchor_name)
        mLiveOverFinish = findViewById(R.id.btn_live_over_finish)


        mPushAudienceView = findViewById(R.id.linkmic_audience_view)
        mSvAudienceFaceView = findViewById(R.id.sv_faceview)
        mLLLinkmicAudience = findViewById(R.id.ll_linkmic_audience_info)
        mLinkmicAudienceHeadurl = findViewById(R.id.linkmic_audience_headurl)
        mLinkmicAudienceName = findViewById(R.id.linkmic_audience_name)

        // The button on the end-of-live screen leaves the chat group, then closes the screen.
        mLiveOverFinish.setOnClickListener {
            unInitChat() //结束聊天
            finish()
        }

        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver can fire soon after
        // registering. mV2ImMessageMgr is still null then, so that first call only updates
        // netIsConnect and may show the non-wifi toast.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        mNetWorkStateReceiver = NetWorkStateReceiver()
        registerReceiver(mNetWorkStateReceiver, filter)

        //初始化播放
        initPlayer()

        // The link-mic button is first shown from the local "roomAuth" value alone. The enter-room
        // response narrows it further using the room's linkMic flag.
        mSvAudienceFaceView!!.addOnFaceCallBack(this)
        mSvAudienceFaceView!!.setEqument(roomType)
        mSvAudienceFaceView!!.showLinkmic(mLocalLinkMicStatus.equals("1"), roomType)
        LogUtils.e("直播间类型$roomType 本地连麦状态$mLocalLinkMicStatus")
        commonLoadingDialog = CommonLoadingDialog(this, false, null)

        // The network call that starts playback and chat; everything that needs room info waits
        // for its response.
        getAndienceEnterLiveRoom()//观众进入直播间
    }

    /**
     * 初始化播放
     */
    private fun initPlayer() {
        // The observer is attached before the render view and fill mode are set, so no early
        // status event is lost. Type 2 rooms use Fill, which crops to cover the view. Other types
        // use Fit, which letterboxes the whole picture.
        mLivePlayer = V2TXLivePlayerImpl(this)
        mPlayObserver = LivePlayObserver(this)
        mPlayObserver.setPlayerCallback(this)
        mLivePlayer.setObserver(mPlayObserver)
        mLivePlayer.setRenderView(mPlayerAnchorView)
        if (roomType == 2) { //全屏
            mLivePlayer.setRenderFillMode(V2TXLiveFillMode.V2TXLiveFillModeFill)
        } else {
            mLivePlayer.setRenderFillMode(V2TXLiveFillMode.V2TXLiveFillModeFit)
        }
    }

    /**
     *观众进入直播间 v3
     */
    private fun getAndienceEnterLiveRoom() {
        // A TreeMap keeps keys in sorted order for the request. The Rx chain runs the call on a
        // new thread and delivers the result on the main thread, so the handlers below may touch
        // views directly.
        val parames = TreeMap<String, String>()
        parames["roomId"] = roomId!!

        (OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV3)
            .audienceEnterRoomV3(parames)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<LiveRoomInfoV3Bean>) {

                    // A non-200 code only posts a system line into the chat area. Nothing retries,
                    // and neither playback nor chat is started.
                    if (stringResponseBean.code != 200) {
                        LogUtils.e("进入直播间失败")
                        showMsg("获取直播流信息失败，请检查网络")
                        return
                    }

                    // Stored before anything else, because the share, praise and link-mic handlers
                    // read it later.
                    liveRoomInfoV3Bean= stringResponseBean.data
                    setHeadImg(stringResponseBean.data.liveImageUrl,stringResponseBean.data.headImgUrl, stringResponseBean.data.nickName)
                    mSvAudienceFaceView!!.setLiveRoomInfo(stringResponseBean.data.headImgUrl,stringResponseBean.data.liveRoomName,stringResponseBean.data.title)
                    // The link-mic button stays visible only if the local permission is "1" and
                    // the room reports linkMic true. For example, "roomAuth" = "1" with linkMic =
                    // false hides it.
                    mSvAudienceFaceView!!.showLinkmic(mLocalLinkMicStatus.equals("1") && stringResponseBean.data.linkMic, roomType)
                    LogUtils.e(" 房间拉流 成功 拉流地址 "+stringResponseBean.data.pullUrl)
                    if (mPlayerAnchorView == null) {
                        return
                    }
                    // Playback starts before IM login, so the video can appear while chat is still
                    // connecting. initChat parses appId as an Int, so a non-numeric appId throws
                    // there.
                    startPlay(stringResponseBean.data.pullUrl)//开始拉流

                    //初始化聊天
                    initChat(
                            userId, userName, userFaceUrl, roomId, stringResponseBean.data.appId,
                            stringResponseBean.data.sign
                    )
                }

                // A transport failure only shows a toast; the viewer must leave and re-enter to
                // try again.
                override fun onError(e: Throwable) {
                    LogUtils.e("进入直播间失败 网络问题 ")
                    ToastHelper.toastMultiShortCenter(this@AudienceV3Activity, "网络错误")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Stores the name and room, then builds a fresh V2IMMessageMgr on every call, retries
     * included. On success it joins the group. On failure it calls itself with the same arguments
     * until imInitFailedReloadTime drops below 0. Example: three failures in a row leave 0 and
     * retry again; a fourth leaves -1 and shows the "exit and retry" message.
     */
    fun initChat(
        imUserId: String?,
        imUserName: String?,
        imUserFaceUrl: String?,
        imRoomId: String?,
        imAppId: String?,
        imSign: String?,
    ) {
        userName = imUserName
        roomId = imRoomId
        mV2ImMessageMgr = V2IMMessageMgr(this)
        mV2ImMessageMgr!!.setIMMessageListener(this)
        // imAppId must be non-null and numeric, because !! and toInt() throw otherwise.
        mV2ImMessageMgr!!.initIMAndLogin(imUserId,  imUserName, imUserFaceUrl, imSign, imAppId!!.toInt(),
                object : V2IMMessageMgr.Callback {
                    override fun onSuccess(vararg args: Any?) {
                        LogUtils.d("im initialize success")
                        imInitFailedReloadTime = 3
                        imJoinGroup(imRoomId)
                    }

                    override fun onError(code: Int, errInfo: String) {
                        LogUtils.d("im initialize failure[$code:$errInfo]")
                        imInitFailedReloadTime--
                        if (imInitFailedReloadTime >= 0) {
                            showMsg("初始化聊天室失败,重连中")
                            initChat(imUserId, imUserName, imUserFaceUrl, imRoomId, imAppId, imSign)
                        } else {
                            showMsg("初始化聊天室失败,请退出直播间重试")
                        }
                    }
                })
    }

    /**
     * 加入群聊
     */
    fun imJoinGroup(roomId: String?) {
        // roomId must be non-null here. JoinGroupCallback receives this activity and the room id
        // and handles the join result.
        mV2ImMessageMgr!!.joinGroup(roomId, JoinGroupCallback(this, roomId!!))
    }

    /**
     * 申请连麦
     */
    private fun applyLinkmic() {
        // Requests pass only when the room status is a value other than "-1", "0" or "2". Each of
        // those three shows its own toast and returns. A request also stops silently while one is
        // already pending locally ("2").
        LogUtils.e("当前本地的连麦状态$mLocalLinkMicStatus")
        if (mLiveRoomlinkMicStatus.equals("-1")) { //主播直播间状态未回调
            ToastHelper.toastMultiShortCenter("请先等待主播间加载完毕")
            return
        } else if (mLiveRoomlinkMicStatus.equals("0")) { //主播禁止连麦
            ToastHelper.toastMultiShortCenter("主播已经禁止连麦")
            return
        } else if (mLiveRoomlinkMicStatus.equals("2")) { //主播状态连麦中
            ToastHelper.toastMultiShortCenter("主播忙线中")
            return
        }

        //本地申请了，但是允许连麦按钮未改变，用户频繁点击，不生效，防止重复申请连麦  2表示本地未更新允许连麦的时候 不生效
        if (mLocalLinkMicStatus.equals("2")) {
            return
        }
        // Request message: command "linkmic-request", value "201", addressed to the anchor's uid
        // from the room info. The anchor answers with "202" or "203", handled in onLinkmicMessage.
        val mBean = GroupCustomBean()
        mBean.command = "linkmic-request"
        mBean.value = "201"
        mBean.message = "请求连麦理由"
        mBean.toUserId = liveRoomInfoV3Bean!!.uid.toString()
        // The pending state is set before sending. A failed send returns the screen to "1".
        mLocalLinkMicStatus = "2"
        mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
        // A successful send leaves the state at "2" until the anchor replies or a group attribute
        // update changes it.
        mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
            override fun onSuccess(vararg args: Any?) {}

            override fun onError(code: Int, errInfo: String?) {
                mLocalLinkMicStatus = "1"
                mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
            }
        })
    }


    /**
     * 观众获取推流地址
     * 发送推流地址给主播
     */
    fun audienceGetPushUrl() {
        // Any exception from showing the dialog is swallowed, so the push-URL request is still
        // sent.
        try {
            if (!commonLoadingDialog!!.isShowing) {
                commonLoadingDialog!!.show()
                commonLoadingDialog!!.setTipsContent("请等待")
            }
        } catch (e: Exception) {
        }

        // The push URL is requested for this viewer's uid in this room; both values must be
        // non-null.
        val map =TreeMap<String,Any>()
        map["roomId"] = roomId!!
        map["uid"] = userId!!

        (OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV3)
                .guestPush(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(liveRoomInfo: ResponseBean<LiveRoomInfoV3Bean>) {
                        // The loading dialog is dismissed first, whether the code is 200 or not.
                        commonLoadingDialog!!.dismiss()
                        if (liveRoomInfo.code == 200) {
                            //日志中不输出签名
                            LogUtils.e(" 观众获取自己的房间推流地址成功 "+liveRoomInfo.data.pushUrl.substringBeforeLast("="))
                            if (mPlayerAnchorView == null) {
                                return
                            }
                            // A second, RTC-mode pusher carries the viewer's own camera and
                            // microphone, while mLivePlayer keeps playing the anchor.
                            mAudiencePusher = V2TXLivePusherImpl(this@AudienceV3Activity, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)

                            mLinkmicAudienceView.visibility= View.VISIBLE
                            mSvAudienceFaceView!!.showLinkmicButton(true)
                            // The anchor view and the viewer's own preview share one LayoutParams:
                            // half the real screen width, half the real height, 100 dp from the
                            // top. On a 1080x2340 screen each view becomes 540x1170.
                            val layoutParams = RelativeLayout.LayoutParams(ScreenHelper.getScreenRealWidth(this@AudienceV3Activity)/2, ScreenHelper.getScreenRealHeight(this@AudienceV3Activity)/2)
                            layoutParams.setMargins(0, UIUtils.dip2px(this@AudienceV3Activity, 100.0),0,0);
                            mPlayerAnchorView.layoutParams = layoutParams
                            mPushAudienceView.layoutParams = layoutParams

                            // Pushes at 320x240 in portrait orientation to keep the linked stream
                            // small.
                            val mVideoQuality = V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution320x240)
                            mVideoQuality.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
                            mAudiencePusher!!.setVideoQuality(mVideoQuality) //连麦人的推流视频分辨率
                            mAudiencePusher!!.setRenderView(mPushAudienceView)
                            // Camera starts on the front lens, matching the default of
                            // mAudienceFrontCameraStatus. startPush's return code decides below
                            // whether the link counts as established.
                            val startCamera = mAudiencePusher!!.startCamera(true)
                            val startPush = mAudiencePusher!!.startPush(liveRoomInfo.data.pushUrl)
                            mAudiencePusher!!.setObserver(MyPusherObserver())
                            fristPush = true


                            mAudiencePusher!!.startMicrophone()

                            // 推流地址最后一个 = 之后是签名
                            val intColon: Int = liveRoomInfo.data.pushUrl.lastIndexOf("=")
                            // The signature is everything after the last "=". If a URL ends
                            // "...sig=XYZ", userSign is "XYZ". If there is no "=" at all,
                            // lastIndexOf gives -1 and the whole URL becomes userSign.
                            var userSign:String=liveRoomInfo.data.pushUrl.substring(intColon + 1, liveRoomInfo.data.pushUrl.length)
                            LogUtils.e(
                                " 推流地址${liveRoomInfo.data.pushUrl.substringBeforeLast("=")}\n 观众打开相机$startCamera \n 推流结果$startPush \n  "
                            )
                            // Only a return code of 0 tells the anchor ("204" with this viewer's
                            // streamId) and marks the link as active. On any other code nothing is
                            // sent and mMicingStatus stays false, while the half-size layout set
                            // above remains.
                            if (startPush == 0) {
                                val mBean = GroupCustomBean()
                                mBean.command = "linkmic-audiencePush"
                                mBean.value = "204"
                                mBean.message = "连麦人推流成功"
                                mBean.streamId = liveRoomInfo.data.streamId.toString()
                                mBean.toUserId = liveRoomInfoV3Bean!!.uid.toString()
                                mMicingStatus = true   //是否连麦成功
                                // The switch to the trtc URL stops the current stream first; this
                                // flag makes onVideoPlayStatusUpdate ignore that Stopped event
                                // instead of ending the live.
                                mCutPlayUrlStatus = true
                                mPlayTRTCUrl = true
                                mV2ImMessageMgr!!.sendGroupCustomMessage(
                                        Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
                                            override fun onSuccess(vararg args: Any?) {}

                                            override fun onError(code: Int, errInfo: String?) {}
                                        }
                                )
                                // The trtc play URL uses the room's streamID and appId, this
                                // viewer's userId, and the signature cut from the push URL.
                                // Playback then switches to it.
                                val url =
                                    "trtc://cloud.tencent.com/play/" + liveRoomInfoV3Bean!!.streamID + "?sdkappid=" + liveRoomInfoV3Bean!!.appId + "&userId=" + userId + "&usersig=$userSign"

                                val liveResult = mLivePlayer.startPlay(url)
                                // The log keeps only the part before "&usersig=".
                                LogUtils.e("主播get连麦观众发的的拉流地址 ${url.substringBefore("&usersig=")} 拉流结果 $liveResult")
                            }
                        } else {
                            LogUtils.e("room url failure")
                            showMsg("获取直播流信息失败，请检查网络")
                        }
                    }

                    // On a transport error only the dialog is closed and a toast shown; the local
                    // status stays as it was.
                    override fun onError(e: Throwable) {
                        commonLoadingDialog!!.dismiss()
                        ToastHelper.toastMultiShortCenter(this@AudienceV3Activity, "网络错误")
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * 开始拉流
     *
     */
    private fun startPlay(url: String) {
        // String.replace changes every "hls" in the URL, in host and path alike, not only the
        // extension. The return code is only logged.
        val res = mLivePlayer.startPlay(url.replace("hls", "flv"))
        LogUtils.e(
                "开始拉流 " +
                        "地址--》$url" +
                        "\t拉流结果--》$res"
        )
    }

    /**
     * 检查权限
     */
    fun checkPublishPermission() {
        // Five permissions are requested in one call. applyLinkmic runs only when all are granted;
        // a partial grant shows a toast. A permanent denial also opens the system settings page
        // through XXPermissions so the user can grant them by hand.
        XXPermissions.with(this@AudienceV3Activity)
                .permission(Manifest.permission.CAMERA).permission(Manifest.permission.RECORD_AUDIO) //我们需要的所有权限  v3使用直播SDK 的权限
                .permission(Manifest.permission.READ_PHONE_STATE)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            applyLinkmic()
                        } else {
                            ToastHelper.toastMultiShortCenter("相关权限未开启，不可连麦")
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            ToastHelper.toastMultiShortCenter("被永久拒绝授权，请手动授予相关权限")
                            XXPermissions.startPermissionActivity(this@AudienceV3Activity, permissions)
                        } else {
                            ToastHelper.toastMultiShortCenter("获取相关权限失败")
                        }
                    }
                })
    }

    /**
     * A null message is ignored; others are appended to the chat area as system lines.
     */
    fun showMsg(msg: String?) {
        if (msg == null) {
            return
        }
        mSvAudienceFaceView!!.addSystemMsg(msg)
    }

    fun notifyChatDataChangeDMyself(userName: String?, message: String?) {
        mSvAudienceFaceView!!.notifyChatDataChangeDMyself(userName,message)
    }


    /**
     * Landscape sizes the anchor view to the full real screen size and switches to Fit. Portrait
     * restores MATCH_PARENT but leaves the fill mode as it was, so after one rotation a type 2
     * room keeps Fit.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LogUtils.e("屏幕旋转事件")
        val mOrientation = resources.configuration.orientation
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            LogUtils.e("竖屏--》切换到--》横屏  ")
            val layoutParams = RelativeLayout.LayoutParams(
                    ScreenHelper.getScreenRealWidth(this),
                    ScreenHelper.getScreenRealHeight(this)
            )
            mLivePlayer.setRenderFillMode(V2TXLiveFillMode.V2TXLiveFillModeFit)
            mPlayerAnchorView.layoutParams = layoutParams
        } else { //竖屏
            LogUtils.e("横屏 --》切换到--》竖屏 ")

            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mPlayerAnchorView.layoutParams = layoutParams
        }
        super.onConfigurationChanged(newConfig)
    }

    //IM -------------------------------------------------------------------------------
    override fun onConnectSuccess() {}
    override fun onConnectFailed() {}
    override fun onConnecting() {
        LogUtils.e("im connected")
    }

    override fun onDisconnected() {
        LogUtils.e("im disconnected")
    }

    override fun onPusherChanged() {
        LogUtils.e("im pusher change")
    }

    /**
     * Two fixed marker texts toggle the fake (disabled) input state with a system line. Every
     * other text, including the sender's own echoed messages, is added to the chat list under the
     * sender's name.
     */
    override fun onGroupTextMessage(
            groupID: String?,
            senderID: String?,
            userName: String?,
            headPic: String?,
            message: String?,
    ) {
        LogUtils.e("im group text message[$groupID:$senderID:$userName:$message]")
        if (message == "*#partical_silence_all*#") {
            mSvAudienceFaceView!!.setInputFakeStatus(true)
            showMsg("主播已全体禁言,不能点赞和发言")
        } else if (message == "*#partical_not_silence_all*#") {
            mSvAudienceFaceView!!.setInputFakeStatus(false)
            showMsg("主播已恢复聊天与点赞")
        } else { //普通聊天消息
            notifyChatDataChangeDMyself(userName, message)
        }
    }

    /**
     * group custom message
     */
    override fun onGroupCustomMessage(groupID: String?, senderID: String?, message: String?) {
        LogUtils.d("im group text message[$groupID:$senderID:$message]")
    }

    /**
     * Another viewer's praise is shown under their user id, not a nickname.
     */
    override fun onPraiseMessage(groupID: String?, userID: String?) {
        notifyChatDataChangeDMyself(userID, "给主播点赞\uD83D\uDC4D")
    }

    /**
     * 连麦的消息处理
     */
    override fun onLinkmicMessage(
            systemTime: Long,
            groupID: String?,
            userID: String?,
            mUserBean: UserBean?,
            mBean: GroupCustomBean?,
    ) {
        // Dispatches on the message value: "202" approval, "203" rejection, "205" end of link by
        // the anchor. Other values are ignored. mBean must be non-null.
        if ("202" == mBean!!.value) { //主播同意
            LogUtils.e("收到主播同意连麦的消息  ${this.systemTime} $systemTime")
            // The IM callback arrives on the main thread, one message at a time, so a second
            // approval carrying the same systemTime is dropped by the check below without waiting.
            LogUtils.e("收到主播同意连麦的消息  ${this.systemTime} $systemTime")
            if (this.systemTime == systemTime) {
                return
            }
            // Recorded before the network call so that a repeat of this approval that arrives
            // during the push-URL request is dropped.
            this.systemTime = systemTime
            LogUtils.e("收到主播同意连麦的消息 开始请求自己的推流地址 ${this.systemTime}  $systemTime")
            ToastHelper.toastMultiShortCenter("主播同意了您的连麦申请")
            audienceGetPushUrl()
        } else if ("203" == mBean.value) { //主播拒绝
            ToastHelper.toastMultiShortCenter("主播拒绝了您的连麦申请")
            mLocalLinkMicStatus = "1" //主播拒绝你连麦后 更新本地的连麦状态
            mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
        } else if ("205" == mBean.value) { //主播要求下麦
            // Stopping happens only when a pusher was ever created; the reset below runs in every
            // case.
            if (mAudiencePusher != null) {
                mAudiencePusher!!.stopCamera()
                mAudiencePusher!!.stopMicrophone()
                mAudiencePusher!!.stopPush()
            }
            this.systemTime = 0
            mLinkmicAudienceView.visibility =View.GONE
            mSvAudienceFaceView!!.showLinkmicButton(false)
            mAudienceFrontCameraStatus = true
            mAudienceMuteStatus = false
            mMicingStatus = false
            // The anchor already switched streams after ending the link, so the next Stopped event
            // is ignored. Playback then goes back to the normal pull URL at full size.
            mCutPlayUrlStatus = true //连麦之后，主播上传观众的连麦状态，主播自动切流了，观众不用切流  mCutPlayUrlStatus = true
            mPlayTRTCUrl = false
            mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
            mLocalLinkMicStatus = "1"
            mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
            // This path restores the anchor view to MATCH_PARENT in both directions. The
            // viewer-initiated paths instead use the measured height of mLlView.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mPlayerAnchorView.layoutParams = layoutParams
            // Restarts the stored pull URL directly, without startPlay's "hls" to "flv" rewrite.
            mLivePlayer.startPlay(liveRoomInfoV3Bean!!.pullUrl)
        }
    }

    /**
     * Online, total member and like counts are passed as strings straight to the face view.
     */
    override fun onMemberCountMessage(groupID: String?, userID: String?, allMemberCount: String?, onlineCount: String?, likeCount: String?) {
        mSvAudienceFaceView!!.setParticalWatchNum(onlineCount,allMemberCount,likeCount)
    }

    override fun onGroupDestroyed(groupID: String?) {
        LogUtils.e("im group destroy")
    }

    override fun onDebugLog(log: String?) {
        LogUtils.d("im log")
    }

    override fun onGroupMemberEnter(groupID: String?, users: List<V2TIMGroupMemberInfo>?) {
        LogUtils.e("观众进入直播间" + users!!.size)
    }

    override fun onGroupMemberExit(groupID: String?, users: V2TIMGroupMemberInfo?) {
        LogUtils.e("观众退出直播间" + users!!.nickName)
    }

    override fun onGroupMemberExit1(groupID: String?, users: UserBean?) {
    }

    override fun onForceOffline() {
        LogUtils.d("im force offline")
    }

    override fun onGroupNotification(allowMic: Boolean) {
    }

    /**
     * The map must be non-null; all attribute handling is in getGroupAttributes, also reached from
     * the network receiver.
     */
    override fun onGroupAttribute(groupAttributeMap: Map<String, String>?) {
        getGroupAttributes(groupAttributeMap!!)
    }

    override fun onC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
    }

    override fun onC2CCustomMessage(sendID: String?, cmd: String?, message: String?) {
    }
    //  ---------------------------------------------------------------------------------
    /**
     * 自定义view
     */
    override fun onHideLayout() { //点击 展示互动的输入框  自定义view的 点击隐藏两个按钮
        mSvAudienceFaceView!!.hideLayout()
    }

    override fun onShowInputClick() { //展示 评论的输入框  因为有点赞 评论的禁言全局功能
        // Passes the current "allMute" state so the tip or the input box is chosen at tap time.
        showInput(mMuteStatus)
    }

    /**
     * 返回
     */
    override fun onBackClick() {
        // While linked, leaving asks for confirmation first. The left button ("结束") ends the link,
        // leaves the chat and closes the screen; the right button only closes the dialog. Without
        // a link the screen closes at once.
        if (mMicingStatus) { //连麦中退出，结束连麦
            val commonTipsDialog = CommonTipsDialog(this)
            commonTipsDialog.showTips()
            commonTipsDialog.setTitle("提示")
            commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
            commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
            commonTipsDialog.setLeftButtonText("结束")
            commonTipsDialog.setRightButtonText("取消")
            commonTipsDialog.setTipsContent("您当前正在连麦，退出将结束连麦")
            commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    commonTipsDialog.dismiss()
                    stopLinkmic()
                    unInitChat() //结束聊天
                    finish()
                }

                override fun onRightClick() {
                    commonTipsDialog.dismiss()
                }
            })
        } else {
            unInitChat() //结束聊天
            finish()
        }
    }

    override fun onMic() { //连麦申请
        // Link-mic requests always go through the permission check; applyLinkmic runs only from
        // its all-granted callback.
        checkPublishPermission()
    }

    override fun onRotateScreen() { //旋转屏幕
        // Portrait, reverse portrait or unspecified switches to landscape; anything else switches
        // to portrait. On the first tap, if the request is still unspecified, the screen goes
        // landscape.
        requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onMore() { //分享
        // Both share targets send the same page, title, image and description. An empty
        // introduction falls back to a default string. Only the numeric argument differs: 0 from
        // onFriendClick and 1 from onQuanClick.
        val liveRoomshareDialog = LiveRoomshareDialog(this)
        liveRoomshareDialog.show()
        liveRoomshareDialog.setOnClickListener(object : LiveRoomshareDialog.LiveRoomOkClickListener {
            override fun onFriendClick() {
                WRKShareUtil.getInstance().shareUrlToWx(
                    "${IntelligenceEduUrlConstant.BASE_URL_H5}#/shareLive",
                    liveRoomInfoV3Bean!!.title,
                        if (TextUtils.isEmpty(liveRoomInfoV3Bean!!.liveIntroduction)) getString(R.string.str_share_default) else liveRoomInfoV3Bean!!.liveIntroduction,
                        liveRoomInfoV3Bean!!.liveImageUrl,
                    0,
                    this@AudienceV3Activity
                )
                liveRoomshareDialog.dismiss()
            }

            override fun onQuanClick() {
                WRKShareUtil.getInstance().shareUrlToWx(
                    "${IntelligenceEduUrlConstant.BASE_URL_H5}#/shareLive",
                    liveRoomInfoV3Bean!!.title,
                        if (TextUtils.isEmpty(liveRoomInfoV3Bean!!.liveIntroduction)) getString(R.string.str_share_default) else liveRoomInfoV3Bean!!.liveIntroduction,
                        liveRoomInfoV3Bean!!.liveImageUrl,
                    1,
                    this@AudienceV3Activity
                )
                liveRoomshareDialog.dismiss()
            }
        })
    }

    override fun onintroductory() {
        // The dialog is chosen with the same orientation test as onRotateScreen: one dialog for
        // portrait or unspecified, the other for landscape.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            val introductionDialog = LiveRoomIntroductionDialog(this)
            introductionDialog.show()
            introductionDialog.setIntroduction(liveRoomInfoV3Bean!!.liveIntroduction)
        } else {
            val introductionDialog1 = LiveRoomIntroduction1Dialog(this)
            introductionDialog1.show()
            introductionDialog1.setIntroduction(liveRoomInfoV3Bean!!.liveIntroduction)
        }
    }

    override fun onPraise() { //点赞
        // Example: first tap sends and sets mPraiseIng; a second tap before the reply is ignored.
        // On success further taps do nothing. On error mPraiseIng clears and a later tap retries.
        if (!mPraiseIng && !mPraiseSuccessStatus) {
            mPraiseIng = true

            mV2ImMessageMgr!!.sendPariseCustomMessage(
                liveRoomInfoV3Bean!!.uid.toString(),
                object : V2IMMessageMgr.Callback {
                    override fun onSuccess(vararg args: Any?) {
                        mPraiseIng = false
                        mPraiseSuccessStatus = true
                        notifyChatDataChangeDMyself(userName, "给主播点赞\uD83D\uDC4D")
                    }

                    override fun onError(code: Int, errInfo: String?) {
                        mPraiseIng = false
                    }
                })
        }
    }

    override fun onLinkmicSwitchCamera() {
        //观众连麦中，切换前置摄像头和后置摄像头
        LogUtils.e("切换后摄像")
        if (mAudiencePusher != null) {
            // Flipped before the call, so from the default front camera the first tap passes
            // false.
            mAudienceFrontCameraStatus = !mAudienceFrontCameraStatus
            mAudiencePusher!!.getDeviceManager().switchCamera(mAudienceFrontCameraStatus)
        }
    }

    override fun onLinkmicMute() {
        //观众连麦中，静音和取消静音切换 mAudienceMuteStatus为true代表当前已静音
        if (mAudiencePusher != null) {
            // Toggles between stopping and restarting the pusher's microphone and swaps the icon.
            // It does nothing before a pusher exists.
            if (mAudienceMuteStatus) {// 取消静音
                mAudiencePusher!!.startMicrophone()
                mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
            } else {
                mAudiencePusher!!.stopMicrophone() // 静音
                mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_unallow_mute)
            }
            mAudienceMuteStatus = !mAudienceMuteStatus
        }
    }

    /**
     * Sends "205" to the anchor first. Both the success and error callbacks then do the same
     * reset: stop the pusher, restore link state, size the anchor view to full width by mLlView's
     * height and restart the normal pull URL. mCutPlayUrlStatus is set so the Stopped event from
     * that switch is ignored.
     */
    override fun onLinkmicOver() {
        //观众结束连麦
        val mBean = GroupCustomBean()
        mBean.command = "linkmic-out"
        mBean.value = "205"
        mBean.message = "观众已结束和您的连麦"
        mBean.toUserId = liveRoomInfoV3Bean!!.uid.toString()
        mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
            override fun onSuccess(vararg args: Any?) {
                LogUtils.e("切换后摄像")
                if (mAudiencePusher != null) { //停止推流
                    mAudiencePusher!!.stopCamera()
                    mAudiencePusher!!.stopMicrophone()
                    mAudiencePusher!!.stopPush()
                }
                systemTime = 0

                mLinkmicAudienceView.visibility =View.GONE
                mSvAudienceFaceView!!.showLinkmicButton(false)
                mAudienceFrontCameraStatus = true
                mAudienceMuteStatus = false
                mMicingStatus = false


                mCutPlayUrlStatus = true
                mPlayTRTCUrl = false
                mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
                mLocalLinkMicStatus = "1"
                mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
                val layoutParams = RelativeLayout.LayoutParams(
                        -1, mLlView!!.measuredHeight
                )
                mPlayerAnchorView.layoutParams = layoutParams
                mLivePlayer.startPlay(liveRoomInfoV3Bean!!.pullUrl)
            }

            override fun onError(code: Int, errInfo: String?) {
                LogUtils.e("切换后摄像")
                if (mAudiencePusher != null) { //停止推流
                    mAudiencePusher!!.stopCamera()
                    mAudiencePusher!!.stopMicrophone()
                    mAudiencePusher!!.stopPush()
                }
                systemTime = 0
                mLinkmicAudienceView.visibility =View.GONE
                mSvAudienceFaceView!!.showLinkmicButton(false)
                mAudienceFrontCameraStatus = true
                mAudienceMuteStatus = false
                mMicingStatus = false


                mCutPlayUrlStatus = true
                mPlayTRTCUrl = false
                mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
                mLocalLinkMicStatus = "1"
                mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
                val layoutParams = RelativeLayout.LayoutParams(
                        -1, mLlView!!.measuredHeight
                )
                mPlayerAnchorView.layoutParams = layoutParams
                mLivePlayer.startPlay(liveRoomInfoV3Bean!!.pullUrl)
            }
        })
    }

    /**
     * 停止连麦，恢复主播画面，并通知主播
     */
    fun onStopLinkmic(cut: Boolean) {
        // Unlike onLinkmicOver, this resets and restarts playback before telling the anchor. The
        // caller chooses with cut whether the next Stopped event is ignored. The result of the
        // "205" send is not used.
        LogUtils.e("切换后摄像")
        if (mAudiencePusher != null) { //停止推流
            mAudiencePusher!!.stopCamera()
            mAudiencePusher!!.stopMicrophone()
            mAudiencePusher!!.stopPush()
        }
        systemTime = 0
        mLinkmicAudienceView.visibility = View.GONE
        mSvAudienceFaceView!!.showLinkmicButton(false)
        mAudienceFrontCameraStatus = true
        mAudienceMuteStatus = false
        mMicingStatus = false
        mCutPlayUrlStatus = cut
        mPlayTRTCUrl = false
        mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
        mLocalLinkMicStatus = "1"
        mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
        val layoutParams = RelativeLayout.LayoutParams(
                -1, mLlView!!.measuredHeight
        )
        mPlayerAnchorView.layoutParams = layoutParams
        mLivePlayer.startPlay(liveRoomInfoV3Bean!!.pullUrl)
        val mBean = GroupCustomBean()
        mBean.command = "linkmic-out"
        mBean.value = "205"
        mBean.message = "观众已结束和您的连麦"
        mBean.toUserId = liveRoomInfoV3Bean!!.uid.toString()
        mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
            override fun onSuccess(vararg args: Any?) {}

            override fun onError(code: Int, errInfo: String?) {}
        })
    }

    /**
     * 发言
     */
    fun showInput(allmute: String) {
        // Any value other than "0" shows a tip whose buttons both just close it. "0" opens a
        // bottom popup with a text box.
        if (allmute != "0") {
            val tips = CommonTipsDialog(this)
            tips.showTips()
            tips.setLeftButtonVisiable(View.GONE)
            tips.setRightButtonVisiable(View.VISIBLE)
            tips.setRightButtonText("好的")
            tips.setTitle("提示")
            tips.setTipsContent("主播已关闭评论")
            tips.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    tips.dismiss()
                }

                override fun onRightClick() {
                    tips.dismiss()
                }
            })
        } else {
            val v = LayoutInflater.from(this).inflate(R.layout.fragment_input, null)
            // Width MATCH_PARENT, wrap height, focusable so the popup's own views receive input.
            // The soft keyboard is allowed and the popup resizes above it.
            mPopWindow = PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopWindow!!.isFocusable = true // 使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
            mPopWindow!!.inputMethodMode =
                    PopupWindow.INPUT_METHOD_NEEDED // 设置弹出窗体需要软键盘，
            mPopWindow!!.softInputMode =
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE // 再设置模式，和Activity的一样，覆盖，调整大小。
            // The popup is anchored to the first child of the content root at the bottom edge.
            val group = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
            mPopWindow!!.showAtLocation(group, Gravity.BOTTOM, 0, 0)
            val editText = v.findViewById<EditText>(R.id.edt_input)
            // The keyboard is requested 100 ms later; requested at once, it would be hidden as the
            // popup appears.
            Handler().postDelayed(object : Runnable {
                //延迟100ms，否则上面的弹出的软键盘会被隐藏掉
                override fun run() {
                    editText.requestFocus()
                    val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }, 100)
            // Closing the popup hides the navigation bar again.
            mPopWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    ScreenHelper.hideNavBar(this@AudienceV3Activity.getWindow())
                }
            })

            // 发送消息
            val img_send = v.findViewById<ImageView>(R.id.img_send)
            // Empty text is ignored. The local echo is added only when the send succeeds. The box
            // is cleared and the popup closed right away, whatever the outcome.
            img_send.setOnClickListener {
                val content = editText.text.toString()
                if (TextUtils.isEmpty(content)) {
                    return@setOnClickListener
                }
                mV2ImMessageMgr?.sendGroupTextMessage(content, object : V2IMMessageMgr.Callback {
                    override fun onSuccess(vararg args: Any?) {
                        notifyChatDataChangeDMyself(userName, content)
                    }

                    override fun onError(code: Int, errInfo: String?) {}
                })
                editText.setText("")
                mPopWindow?.dismiss()
            }
        }
    }

    /**
     * 停止推流
     */
    private fun stopPush() {
        // Resets the link state and stops the pusher without touching the player, the play URL or
        // mCutPlayUrlStatus. getGroupAttributes uses it when the room says no link is running.
        if (mAudiencePusher != null) { //停止推流
            mAudiencePusher!!.stopCamera()
            mAudiencePusher!!.stopMicrophone()
            mAudiencePusher!!.stopPush()
        }
        systemTime = 0
        mLinkmicAudienceView.visibility = View.GONE
        mSvAudienceFaceView!!.showLinkmicButton(false)
        mAudienceFrontCameraStatus = true
        mAudienceMuteStatus = false
        mMicingStatus = false
        mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
        mLocalLinkMicStatus = "1"
        mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
    }

    /**
     * Teardown order: stop receiving broadcasts, stop playback and release the render view, end
     * any active link, then cancel the reconnect timer under the same lock the timer task uses.
     * Ending the link sends an IM message whose reply arrives after this method returns.
     */
    override fun onDestroy() {
        LogUtils.e("onDestroy")
        if (mNetWorkStateReceiver != null) {
            unregisterReceiver(mNetWorkStateReceiver)
        }
        if (mPlayerAnchorView != null) {
            mLivePlayer!!.stopPlay()
            mPlayerAnchorView.onDestroy()
        }
        systemTime = 0
        if (mMicingStatus) {
            stopLinkmic()
        }
        synchronized(this) {
            if (mLoadingTimer != null) {
                mLoadingTimer!!.cancel()
                mLoadingTimer = null
                mLoadingTime = 0
            }
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * 停止连麦
     */
    fun stopLinkmic() {
        // Runs only if a pusher was ever created. It notifies the anchor with "205" and then stops
        // the pusher and resets state in either callback. Unlike onLinkmicOver it neither restarts
        // playback nor sets mCutPlayUrlStatus.
        if(mAudiencePusher != null) {
            val mBean = GroupCustomBean()
            mBean.command = "linkmic-out"
            mBean.value = "205"
            mBean.message = "观众已结束和您的连麦"
            mBean.toUserId = liveRoomInfoV3Bean!!.uid.toString()

            mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
                override fun onSuccess(vararg args: Any?) {
                    mAudiencePusher!!.stopCamera()
                    mAudiencePusher!!.stopMicrophone()
                    mAudiencePusher!!.stopPush()
                    systemTime = 0
                    mLinkmicAudienceView.visibility = View.GONE
                    mSvAudienceFaceView!!.showLinkmicButton(false)
                    mAudienceFrontCameraStatus = true
                    mAudienceMuteStatus = false
                    mMicingStatus = false
                    mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
                    mLocalLinkMicStatus = "1"
                    mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
                }

                override fun onError(code: Int, errInfo: String?) {
                    mAudiencePusher!!.stopCamera()
                    mAudiencePusher!!.stopMicrophone()
                    mAudiencePusher!!.stopPush()
                    systemTime = 0
                    mLinkmicAudienceView.visibility = View.GONE
                    mSvAudienceFaceView!!.showLinkmicButton(false)
                    mAudienceFrontCameraStatus = true
                    mAudienceMuteStatus = false
                    mMicingStatus = false
                    mSvAudienceFaceView!!.setMuteBg(R.mipmap.audience_allow_mute)
                    mLocalLinkMicStatus = "1"
                    mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
                }
            })
        }
    }

    /**
     * 处理返回按钮事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed in both branches. While linked it shows the same confirmation
        // as onBackClick; otherwise it leaves the chat and closes the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(mMicingStatus) {
                val commonTipsDialog = CommonTipsDialog(this)
                commonTipsDialog.showTips()
                commonTipsDialog.setTitle("提示")
                commonTipsDialog.setLeftButtonVisiable(View.VISIBLE)
                commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
                commonTipsDialog.setLeftButtonText("结束")
                commonTipsDialog.setRightButtonText("取消")
                commonTipsDialog.setTipsContent("您当前正在连麦，退出将结束连麦")
                commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onLeftClick() {
                        commonTipsDialog.dismiss()
                        stopLinkmic()
                        unInitChat() //结束聊天
                        finish()
                    }

                    override fun onRightClick() {
                        commonTipsDialog.dismiss()
                    }
                })
            } else {
                unInitChat() //结束聊天
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Announces "memberLeave" with value "102". Whether that send succeeds or fails, it then
     * leaves the group and uninitialises the manager. unInitialize is called right after
     * quitGroup, without waiting for quitGroup's callback.
     */
    fun unInitChat(){
        LogUtils.e("unInitChat")
        if(mV2ImMessageMgr != null) {
            val grouCustomBean = GroupCustomBean()
            grouCustomBean.command = "memberLeave"
            grouCustomBean.value = "102"
            mV2ImMessageMgr!!.sendGroupCustomMessage(
                    Gson().toJson(grouCustomBean),
                    object : V2IMMessageMgr.Callback {
                        override fun onSuccess(vararg args: Any?) {
                            mV2ImMessageMgr!!.quitGroup(roomId, object : V2IMMessageMgr.Callback {
                                override fun onSuccess(vararg args: Any?) {}

                                override fun onError(code: Int, errInfo: String?) {}
                            })
                            mV2ImMessageMgr!!.unInitialize()
                        }

                        override fun onError(code: Int, errInfo: String?) {
                            mV2ImMessageMgr!!.quitGroup(roomId, object : V2IMMessageMgr.Callback {
                                override fun onSuccess(vararg args: Any?) {}

                                override fun onError(code: Int, errInfo: String?) {}
                            })
                            mV2ImMessageMgr!!.unInitialize()
                        }
                    }
            )
        }
    }

    /**
     * 获取房间里面的群属性
     */
    fun getGroupAttributes(mMap: Map<String, String>) {
        // One pass over the map collects four keys. "linkmic" and "allMute" update the stored
        // statuses and the UI only when they change. The name and avatar of any current linker are
        // kept for the decision after the loop.
        var linkmicValue = ""
        var linkmicerName = ""
        var linkmicerAvatar = ""
        val iterator = mMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            if ("linkmic" == entry.key) { //是否允许连麦
                LogUtils.e("连麦状态" + entry.value)
                linkmicValue = entry.value as String
                // When the room status changes while a local request is pending ("2"), the button
                // keeps showing pending rather than the room's new status.
                if (mLiveRoomlinkMicStatus != entry.value) { //主播连麦状态有变化
                    mLiveRoomlinkMicStatus = entry.value.toString()
                    if (mLocalLinkMicStatus == "2") //本地已申请连麦，保持申请中的状态
                    {
                        mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
                    } else {
                        mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLiveRoomlinkMicStatus)
                    }
                }
            }
            // A change in "allMute" is stored and turns the fake input on for "1" and off for any
            // other value.
            if ("allMute" == entry.key) { //是否允许聊天                    
                LogUtils.e("禁言状态" + entry.value)
                if (mMuteStatus != entry.value) {
                    mMuteStatus = entry.value.toString()
                    mSvAudienceFaceView!!.setInputFakeStatus(entry.value == "1")
                }
            }
            if ("linkmicerName" == entry.key && entry.value != null) { //连麦人名称不为空
                linkmicerName = entry.value.toString()
                LogUtils.e("连麦人的名字：" + linkmicerName)
            }
            if ("linkmicerAvatar" == entry.key && entry.value != null) { //连麦人头像不为空
                linkmicerAvatar = entry.value.toString()
                LogUtils.e("连麦人的头像：" + linkmicerAvatar)
            }
        }
        // A map without "linkmic" leaves linkmicValue empty and so takes the else branch. Example:
        // {"linkmic":"2","linkmicerName":"A"} with local nickname "B" shows A's row and sizes the
        // anchor view to full width and half height. If the name equals "B", the row is hidden and
        // the layout is left as is.
        if (linkmicValue == "2") { //连麦中
            if (linkmicerName != UserInfoManager.getIns().userInfo.nickName) { //判断如果连麦人的名字不是本地的 显示头像 名称 否则 隐藏
                mLLLinkmicAudience.visibility = View.VISIBLE
                mLinkmicAudienceName.text = linkmicerName
                Glide.with(this).load(linkmicerAvatar)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .fallback(R.mipmap.icon_default_headicon)
                        .error(R.mipmap.icon_default_headicon).into(mLinkmicAudienceHeadurl)
                val layoutParams = RelativeLayout.LayoutParams(
                        ScreenHelper.getScreenRealWidth(this),
                        ScreenHelper.getScreenRealHeight(this) / 2
                )
                mPlayerAnchorView.layoutParams = layoutParams
                // While someone else is linked, this viewer is recorded as not linked, so Stopped
                // events end the live instead of starting the reconnect timer.
                mMicingStatus = false
            } else {
                mLLLinkmicAudience.visibility = View.GONE
            }
        } else { //未在连麦：连麦人结束连麦或者主播关闭连麦
            // Every attribute update that is not "2" stops the local pusher and resets link-mic
            // state to "1", except that a pending local request stays "2". Playback is not
            // restarted here.
            val localPending = mLocalLinkMicStatus == "2"
            // Stops the pusher and sets the local status to "1"; the saved flag then puts back a
            // pending "2".
            stopPush() //停止推流
            if (localPending) {
                mLocalLinkMicStatus = "2"
            }
            // The anchor view goes back to full real width and the measured height of mLlView.
            val layoutParams = RelativeLayout.LayoutParams(
                    ScreenHelper.getScreenRealWidth(this),
                    mLlView!!.measuredHeight
            )
            mPlayerAnchorView.layoutParams = layoutParams
            mLLLinkmicAudience.visibility = View.GONE
            if (mLocalLinkMicStatus == "2") {
                mSvAudienceFaceView!!.setLinkMicImgBgByStatus(mLocalLinkMicStatus)
            } else {
                mSvAudienceFaceView!!.setLinkMicImgBgByStatus(linkmicValue)
            }
        }
    }

    /**
     * 设置主播头像
     */
    private fun setHeadImg(livceImage  :String, headImage :String, streamerName :String ) {
        // The background thread only posts straight back to the UI thread, so the face view is
        // updated later on the main thread, not during this call.
        thread(start = true) {
            runOnUiThread { //还原到UI线程
                if (mSvAudienceFaceView != null) {
                    mSvAudienceFaceView!!.setAnchorHeadImg(livceImage, headImage, streamerName )
                }
            }
        }
    }

    /**
     * 从前台到后台,暂停播放和推流 在转到前台 继续推流
     */
    override fun onStop() {
        // isBackSystem is set on every stop, so the next onResume always resumes playback. Audio
        // is paused, and while linked the camera is replaced by a still image with the microphone
        // stopped, only when no process of this app is in the foreground.
        super.onStop()
        LogUtils.e("从前台返回到后台")
        isBackSystem = true
        if (!isAppOnForeground()) {   //切换到后台代码
            isBackSystem = true
            if (mLivePlayer != null) {
                mLivePlayer.pauseAudio()
            }
            if (mMicingStatus) { //连麦可以使用静图
                if (mAudiencePusher != null) {
                    mAudiencePusher!!.startVirtualCamera(
                            BitmapFactory.decodeResource(resources, R.mipmap.new_live_over)
                    )
                    mAudiencePusher!!.stopMicrophone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes both audio and video and gives the pusher its real camera back. The microphone
        // is restarted only if the viewer had not muted it.
        if (isBackSystem) {
            LogUtils.e("从后台到前台")
            isBackSystem = false
            if (mLivePlayer != null) {
                mLivePlayer.resumeAudio()
                mLivePlayer.resumeVideo()
            }
            if (mMicingStatus) { //连麦可以使用静图
                if (mAudiencePusher != null) {
                    mAudiencePusher!!.stopVirtualCamera()
                    if (!mAudienceMuteStatus) { //没有静音才打开
                        mAudiencePusher!!.startMicrophone()
                    }
                }
            }
        }
    }

    /**
     * 否在前台
     *
     * @return boolean
     */
    private fun isAppOnForeground(): Boolean {
        // Scans running processes for this package with foreground importance. If the system
        // returns no list, the app is treated as in the background.
        val activityManager = applicationContext
                .getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    /**
     * Each broadcast may show a non-wifi toast and refreshes netIsConnect. When connected and chat
     * is set up, it reloads the group attributes and runs them through getGroupAttributes, so link
     * and mute state resync after a network change.
     */
    inner class NetWorkStateReceiver : BroadcastReceiver() {
        val activity get() = this@AudienceV3Activity
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.e("网络状态发生变化")
            if (!NetUtils.isNetWifi(context)) { //非wifi网络
                showNetTypeChangeToNotWifi()
            }
            netIsConnect = NetUtils.iConnected(this@AudienceV3Activity)
            if (netIsConnect && mV2ImMessageMgr != null) {
                mV2ImMessageMgr!!.getGroupAttributes(object : V2IMMessageMgr.AttributesCallback {
                    override fun onSuccess(groupAttributeMap: Map<String, String>) {
                        getGroupAttributes(groupAttributeMap)
                    }

                    override fun onError(code: Int, errInfo: String?) {}
                })
            }
            LogUtils.e("onReceive: isNetworkConnected:" + NetUtils.iConnected(this@AudienceV3Activity))
        }
    }


    /**
     * Posts the toast to the UI thread, so it is safe to call from any thread.
     */
    private fun showNetTypeChangeToNotWifi() {
        runOnUiThread { //还原到UI线程
            ToastHelper.toastMultiShortCenter(this@AudienceV3Activity, "当前使用非WIFI网络")
        }
    }

    //视频播放事件
    override fun onAudioPlayStatusUpdate(status: V2TXLivePlayStatus?, reason: V2TXLiveStatusChangeReason?, extraInfo: Bundle?) {
    }

    /**
     * Playing clears the expected-stop flag, the loading dialog and any reconnect timer. Loading
     * shows the dialog. Stopped is checked in this order: network down, expected switch, anchor
     * offline, local stop, remote stop, then any other reason. Other statuses are ignored.
     */
    override fun onVideoPlayStatusUpdate(status: V2TXLivePlayStatus?, reason: V2TXLiveStatusChangeReason?, extraInfo: Bundle?) {
        LogUtils.e("观众监听主播的流--》$status 原因->$reason 切流状态-》$mCutPlayUrlStatus TRTC播放状态  $mPlayTRTCUrl 连麦状态$mMicingStatus 网络状态$netIsConnect 重连时间$mLoadingTime")

        //本地不管是开麦 闭麦 都有可能出现暂停
        when (status) {
            V2TXLivePlayStatus.V2TXLivePlayStatusPlaying -> {
                mCutPlayUrlStatus = false

                if (commonLoadingDialog != null && commonLoadingDialog!!.isShowing) {
                    commonLoadingDialog!!.dismiss()
                }
                showMsg("拉流成功")
                synchronized(this) {
                    if (mLoadingTimer != null) {
                        mLoadingTimer!!.cancel()
                        mLoadingTimer = null
                        mLoadingTime = 0
                    }
                }
            }

            V2TXLivePlayStatus.V2TXLivePlayStatusLoading -> {
                commonLoadingDialog!!.show()
                commonLoadingDialog!!.setTipsContent("加载中")
            }

            V2TXLivePlayStatus.V2TXLivePlayStatusStopped -> {
                commonLoadingDialog!!.dismiss()
                if (!netIsConnect) { //网络状态异常
                    // With the network down the dialog is shown and the live is not ended, even if
                    // the anchor went offline.
                    showNetWordDisconnect()
                    return
                }
                // The flag is consumed here, so only one Stopped event per deliberate switch is
                // ignored.
                if (mCutPlayUrlStatus) { //切流状态，不处理
                    mCutPlayUrlStatus = false
                    return
                }
                // Remote offline ends the live at once, even while this viewer is linked.
                if (reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteOffline) { //offline主播直接退出
                    liveOver()
                    mCutPlayUrlStatus = false
                    return
                }
                if (reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped) { //本地连麦停播                        
                    mCutPlayUrlStatus = false
                    return
                }
                if (reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped) { //stop时候判断原因主播直接退出
                    // While linked, a remote stop starts a timer instead of ending the live. Any
                    // earlier timer is cancelled first so only one runs. With period 1000 ms and
                    // no delay, ticks come at 0 and 1000 ms; the second tick reaches 2 and ends
                    // the live unless a Playing event cancels the timer first.
                    if (mMicingStatus) { //连麦期间  处于暂停状态，判断主播离场频道，stop状态细分，启动定时器
                        synchronized(this) {
                            mLoadingTimer?.cancel()
                            mLoadingTime = 0
                            mLoadingTimer = Timer()
                            mLoadingTimer!!.schedule(MyLoadingTimeTask(), 0, 1000)
                        }
                        mCutPlayUrlStatus = false
                        return
                    } else { //未连麦期间  结束直播
                        liveOver()
                        mCutPlayUrlStatus = false
                        return
                    }
                }
                // Any other stop reason follows the same rule: timer while linked, end-of-live
                // screen otherwise.
                if (mMicingStatus) { //连麦期间  处于暂停状态，判断主播离场频道，启动定时器
                    synchronized(this) {
                        mLoadingTimer?.cancel()
                        mLoadingTime = 0
                        mLoadingTimer = Timer()
                        mLoadingTimer!!.schedule(MyLoadingTimeTask(), 0, 1000)
                    }
                } else { //未连麦期间  结束直播
                    liveOver()
                }
                mCutPlayUrlStatus = false
            }

            else -> {
            }
        }
    }

    /**
     * The left button is hidden, so only "离开" shows; both listeners leave the chat and close the
     * screen.
     */
    private fun showNetWordDisconnect() {
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
        commonTipsDialog.setTipsContent("手机网络异常,请检查")
        commonTipsDialog.setRightButtonText("离开")
        commonTipsDialog.setLeftButtonVisiable(View.GONE)
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onRightClick() {
                commonTipsDialog.dismiss()
                unInitChat() //结束聊天
                finish()
            }

            override fun onLeftClick() {
                commonTipsDialog.dismiss()
                unInitChat() //结束聊天
                finish()
            }
        })
    }

    override fun onPlayoutVolumeUpdate(volume: Int) {
    }

    override fun onStatisticsUpdate(statistics: V2TXLivePlayerStatistics?) {
    }

    override fun onSnapshotComplete(image: Bitmap?) {
    }

    override fun onRenderVideoFrame(videoFrame: V2TXLiveVideoFrame?) {
    }

    override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
    }

    /**
     * 直播结束，显示结束界面
     */
    private fun liveOver() {
        // Type 1 rooms that are landscape or unspecified are forced back to portrait. The end
        // screen is then shown, any link is ended (nothing happens if no pusher was created) and
        // playback stops.
        if (roomType == 1 && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mLiveOverCtl.visibility = View.VISIBLE
        stopLinkmic()
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay()
        }
    }

    /**
     * Only logs pusher events; every push status branch is empty, so connection changes of the
     * viewer's own stream do not change any state here.
     */
    private inner class MyPusherObserver: V2TXLivePusherObserver() {
        override fun onWarning(code: Int, msg: String, extraInfo: Bundle) {
            LogUtils.e("观众监听自己的推流 推流[Pusher] onWarning errorCode: $code, msg $msg")
        }

        override fun onError(code: Int, msg: String, extraInfo: Bundle) {
            LogUtils.e("观众监听自己的推流 推流[Pusher] onError: $msg, extraInfo $extraInfo")
        }

        override fun onSnapshotComplete(bitmap: Bitmap) {
        }

        override fun onCaptureFirstAudioFrame() {
            LogUtils.e("观众监听自己的推流 推流[Pusher] onCaptureFirstAudioFrame")
        }

        override fun onCaptureFirstVideoFrame() {
            LogUtils.e("观众监听自己的推流 推流[Pusher] onCaptureFirstVideoFrame")
        }

        /**
         * The status branches are all empty, so no push status changes link state, the layout or
         * the player.
         */
        override fun onPushStatusUpdate(status: V2TXLivePushStatus, msg: String, bundle: Bundle) {
            LogUtils.e("观众监听自己的推流 推流[Pusher]onPushStatusUpdate: 推流器连接状态回调通知$status")
            when (status) {
                V2TXLivePushStatus.V2TXLivePushStatusConnecting -> {}
                V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess -> {}
                V2TXLivePushStatus.V2TXLivePushStatusReconnecting -> {}
                V2TXLivePushStatus.V2TXLivePushStatusDisconnected -> {}
            }
        }

        override fun onMicrophoneVolumeUpdate(volume: Int) {

        }

        override fun onStatisticsUpdate(statistics: V2TXLivePusherStatistics) {

        }
    }


    /**
     * 主播断流后的重连定时器
     */
    inner class MyLoadingTimeTask : TimerTask() {
        /**
         * Runs on the Timer thread and locks the activity, the same monitor as the
         * synchronized(this) blocks in the activity. liveOver is posted to the UI thread because
         * it touches views. The timer is cancelled from inside its own task, which Timer permits.
         */
        val activity get() = this@AudienceV3Activity
        override fun run() {
            synchronized(activity) {
                mLoadingTime++
                LogUtils.e("监听主播断流之后已经重连的时间$mLoadingTime")
                // Two ticks end the live; the first runs at once, so that is about one second
                // after the timer starts.
                if (mLoadingTime >= 2) { //连麦断流重连 2秒之内连接不上 结束直播
                    runOnUiThread { liveOver() }


                    if (mLoadingTimer != null) {
                        mLoadingTimer!!.cancel()
                        mLoadingTimer = null
                        mLoadingTime = 0
                    }
                }
            }
        }
    }
}
