/*
 * Runs the host side of a live room. Before going live, the host sets a title, cover, category,
 * labels and room settings; a permission check and a three-step countdown then lead to startLive,
 * which asks the server to open the room. On success it pushes the camera stream, or shows the OBS
 * push address for other equipment, and logs in to IM to create the room's chat group. Timers tick
 * the elapsed time every second and broadcast the online, watch and praise counts every three
 * seconds. IM callbacks feed the chat list, entry notices and the link-mic handshake (request 201,
 * reply 202/203, confirm 204, end 205); stopPush tears everything down.
 */
package cn.dalrizo.live.ui

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import cn.dalrizo.live.R
import cn.dalrizo.live.bean.GroupCustomBean
import cn.dalrizo.live.bean.LiveRoomConfig
import cn.dalrizo.live.common.Constants
import cn.dalrizo.live.dialog.LiveLabelDialog
import cn.dalrizo.live.dialog.LiveRoomLinkmicRequestDialog
import cn.dalrizo.live.dialog.LiveRoomSetingDialog
import cn.dalrizo.live.service.LivePlayObserver
import cn.dalrizo.live.service.V2IMMessageMgr

import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.DensityUtil
import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.NetUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.ToastHelper.Companion.toastMultiShortCenter
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.LiveClassifyBean
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.BlurTransformation
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.UserBean
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.live2.V2TXLiveDef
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

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_anchor_v3.*

/**
 * Describe:直播间模块 --》 主播端
 */
class AnchorV3Activity: BaseActivity(), V2IMMessageMgr.CallBackIMMessageListener ,LivePlayObserver.PlayerListener, AnchorLiveRoom {
    // Created in startLive only on the camera path. It plays the link-mic viewer's stream into
    // audience_view, so handlers that call it with !! assume a camera live has already started.
    var mV2TXLivePlayer: V2TXLivePlayer? = null
    // Created with the player in startLive and given this activity through setPlayerCallback, so
    // its player events arrive at onVideoPlayStatusUpdate and the other PlayerListener overrides
    // below.
    private var mPlayObserver: LivePlayObserver? = null
    // Set from the room bean's id in initData. It serves as the group ID and group name in
    // createGroup, the group to destroy in unInitIm and the roomId field of the closeLive request.
    override var roomId: String? = null //直播间id
    // Rebuilt by initStream on every settings change, in RTC mode when link-mic is enabled and
    // RTMP mode otherwise. It is only created when equipment is 2, so the null checks before use
    // matter for other equipment.
    var mV2TXLivePusher: V2TXLivePusher? = null //主播端推流
    private val PERMISSION_REQUEST_CAMERA_AUDIOREC = 1
    var mPusherView: TXCloudVideoView? = null //主播本人摄像控件
    // Passed to the encoder parameters in initStream together with the portrait resolution mode.
    private var mVideoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540
    override var mV2ImMessageMgr: V2IMMessageMgr? = null //IM通讯
    // 0 means link-mic is closed, 1 means it is open for requests, 2 means a viewer is on the mic.
    // The link-mic button's click handler branches on it, and setLinkmicResource picks the icon
    // from it.
    var linkmicStatus : Int? = 0 //连麦状态
    // Replaced wholesale by LabelObserver's dialog callback. The start button refuses to go live
    // while it is empty and opens the label picker instead.
    var myLabels = mutableListOf<LiveLabelBean.SimpleLabel>() //选择的标签
    // -1 means no category has been picked yet, and the start button then opens the category list.
    // ClassifyObserver stores the chosen sortId here, and startLive sends it as sortId.
    var myClassify = -1 //选择的分类
    // Decremented before each retry check in initIM. Starting at 3, the failures leave 2, 1 and 0,
    // each of which retries, and the fourth failure leaves -1 and stops, giving up to four
    // attempts in all. A success resets it to 3.
    private var imInitFailedReloadTime = 3 //初始化聊天室失败重试次数
    // Used the same way by CreateGroupCallback for createGroup failures. It is public through
    // AnchorLiveRoom so that the nested callback can decrement and reset it.
    override var imCreateGroupFailedReloadTime = 3 //创建聊天室失败重试次数
    private var imSetNotificationReloadTime = 3 //设置IM通知开播失败重试次数
    // 主播计时器
    var liveTime = 0 //当前直播时长 秒为单位
    private var mTimerLiveTime: Timer? = null //直播时长计时器
    // Runs SedLiveRoomNumTask every 3 seconds from startLive until stopPush cancels it and sets it
    // to null.
    private var mTimerSedNumTime: Timer? = null //在线人数 / 上麦状态定时器
    private var mTimerLiveRoomNumTime: Timer? = null //直播间用户管理定时器
    // Has one worker and a bounded queue of 10 waiting tasks. Under the default rejection policy,
    // a task submitted when the queue is full throws instead of waiting.
    var mThreadExecutor: ThreadPoolExecutor? = null //存储图片处理线程池
    private var mAnchorId: String? = null //主播用户id
    private var mAnchorName: String? = null //主播昵称
    private var mAnchorFaceUrl: String? = null //主播头像
    // Starts at 1 so that the host is counted. Each batch in onGroupMemberEnter adds its size, and
    // no handler shown lowers it.
    private var watchNum: Int? = 1 //历史观看总人数 默认应包含主播本人
    // Also starts at 1 for the host. onGroupMemberEnter adds each batch's size and
    // onGroupMemberExit1 subtracts one per leaving user.
    private var onlineNum: Int? = 1 //在线人数 默认应包含主播本人
    // Raised by one in onPraiseMessage and broadcast with the other counts by SedLiveRoomNumTask.
    private var praiseNum: Int? = 0 //点赞数
    // Set to a default LiveRoomConfig in initData and replaced by the settings dialog. Most
    // handlers dereference it with !!, so it has to be set before they run.
    var mLiveRoomConfig: LiveRoomConfig? = null //当前开启的直播间配置
    // These two properties expose the config to the AnchorLiveRoom interface and throw if the
    // config is still null.
    override val groupLinkMic get() = mLiveRoomConfig!!.linkMic
    override val groupAllMute get() = mLiveRoomConfig!!.isSpeak
    private var MicMaxNum: Int? = 5 //连麦最大上限数
    // Holds the pending link-mic requests. onLinkmicMessage adds to it and caps it at 5, the
    // approval dialog removes entries, and its size drives the request badge everywhere the badge
    // is refreshed.
    private var requestMicList: MutableList<UserBean> = mutableListOf()//连麦申请数组
    // True between accepting a viewer's 204 confirmation and ending the link-mic. onStop and
    // onResume read it to pause and resume the viewer's playback.
    var isMicing: Boolean? = false
    private var mPhotoHelper: PhotoHelper? = null //头像裁剪工具类
    // Flipped before each switchCamera call so that the value passed is the camera to switch to.
    private var mIsFrontCamera = true //是否为前置摄像头
    var mLiveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null
    // Overwritten by NetWorkStateReceiver on every connectivity broadcast.
    private var netIsConnect = true //网络是否连接
    private var mNetWorkStateReceiver: NetWorkStateReceiver? = null //网络状态监听
    // Set in onStop only for camera equipment, so onResume restores the camera and microphone only
    // after a real trip to the background and not on the first resume.
    private var isBackSystem = false //是否在后台
    // Set true when startLive gets code 200. stopPush switches to the end screen only while it is
    // true and then clears it, and the pusher's Disconnected status ends the live only while it is
    // true.
    private var isInRoom = false //是否已开播
    // Started when the viewer's stream stops from the remote side, and cancelled (with
    // mLoadingTime reset to 0) once playback returns to Playing or the grace period ends.
    private var mLoadingTimer: Timer? = null // 监听连麦的计时器
    private var mLoadingTime = 0 //监听连麦规定的时间
    // A LinkedList shared with chatAdapter. It is only mutated inside runOnUiThread blocks, so the
    // adapter sees changes on the UI thread.
    private var chatHolderList :MutableList<AnchorChatAdapter.ChatHolder>? = null
    private var chatAdapter :AnchorChatAdapter? = null
    // Cleared and refilled for each entry batch, so the scrolling notice shows only the latest
    // batch of arrivals.
    private var listEnterPeople:MutableList<String>? = null  //进入直播间用户信息 滚动显示
    // Set from the server's streamID on the camera path. mixture uses it as the host's mix stream,
    // and SedLiveRoomNumTask sends its toString(), which is "null" until it is set.
    private var anchorstreamId:String? = null
    private var micstreamId:String? = null
    private var micUserId:String? = null
    // Recorded when the host agrees to a request. A later 204 confirmation is only acted on when
    // it comes from this user.
    private var approvedMicUserId:String? = null //已同意连麦的观众id
    // A single timestamp shared by the category and label buttons. A click on either within 2000
    // ms of the last accepted click on either one is ignored.
    var lastClickTime :Long? = 0
    // Replaced in initData by the "address" intent extra and sent by startLive as
    // latitudeAndLongitude.
    var address : String? ="0,0"
    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_v3
    }

    /**
     * 初始化界面
     */
    override fun initView() {
        // The view has to be found before initStream runs, because initStream hands it to the
        // pusher as its render view.
        mPusherView = findViewById(R.id.video_view) as TXCloudVideoView?
        mPusherView!!.showLog(Constants.MISDEBUGINFO)
        // Builds the pusher and toolbar state from whatever mLiveRoomConfig holds at this point.
        initStream()
        img_close.setOnClickListener {
            // Closing from the setup screen passes needClose false, so no closeLive request is
            // sent, and the activity finishes with the cover URL as its result.
            stopPush(true, false)
        }
        //切换摄像头
        img_switch_camera.setOnClickListener {
            // Only the camera equipment creates a pusher, so the button does nothing on other
            // equipment.
            if (mV2TXLivePusher != null) {
                mIsFrontCamera = !mIsFrontCamera
                mV2TXLivePusher!!.deviceManager.switchCamera(mIsFrontCamera)
            }
        }
        //基础设置
        img_more.setOnClickListener {
            selectMore()
        }
        //设置封面
        rl_live_cover.setOnClickListener {
            // The chosen or captured image comes back through onActivityResult, where it is
            // cropped, compressed and shown.
            mPhotoHelper!!.showPanDialog(this)
        }
        //点击选择分类
        ll_classify.setOnClickListener {
            // Both pickers share lastClickTime. For example, a label click 1500 ms after a
            // category click is dropped.
            var now =System.currentTimeMillis()
            if ((now -(lastClickTime !!))> 2000){
                lastClickTime =System.currentTimeMillis()
                getClassify()
            }
        }
        //点击选择标签
        ll_label.setOnClickListener {
            var now =System.currentTimeMillis()
            if ((now -(lastClickTime !!))> 2000){
                lastClickTime =System.currentTimeMillis()
                getLabel()
            }
        }
        //开始直播
        btn_start_live.setOnClickListener {
            // The checks run in order: empty title, title equal to 连麦, missing config, no labels,
            // no category. The first check that fails either toasts or opens the missing picker
            // and stops there, so the host goes through them one click at a time.
            if (TextUtils.isEmpty(ed_live_title.text.trim().toString())){
                toastMultiShortCenter("本次直播主题不能为空")
                return@setOnClickListener
            }
            // Only plain spaces are removed before comparing, so "连 麦" is rejected as well, while
            // other whitespace is kept.
            if ("连麦".equals(ed_live_title.text.toString().replace(" ",""))){
                toastMultiShortCenter("直播主题不能为\"连麦\"")
                return@setOnClickListener
            }
            if (mLiveRoomConfig == null){
                selectMore()
                return@setOnClickListener
            }
            if (myLabels.size <= 0){
                getLabel()
                return@setOnClickListener
            }
            if (myClassify == -1 ){
                getClassify()
                return@setOnClickListener
            }
            // The ready panel is hidden before the permission request, and both permission-failure
            // paths make it visible again.
            ctl_ready_status.visibility = View.GONE
            checkPublishPermission()
        }
        //翻转摄像头
        img_live_normal_switch_camera.setOnClickListener {
            if (mV2TXLivePusher != null) {
                mIsFrontCamera = !mIsFrontCamera
                mV2TXLivePusher!!.deviceManager.switchCamera(mIsFrontCamera)
            }
        }
        //获取obs地址
        img_live_obs.setOnClickListener {
            // Requires the room bean to hold a pushUrl containing "?", which showPushUrlDialog
            // splits.
            showPushUrlDialog(mLiveRoomInfoV3Bean!!.pushUrl)
        }
        //关闭直播
        img_close_live.setOnClickListener(InitViewClickListener(this))
        //设置全员静音
        img_live_normal_speak.setOnClickListener {
            // Asks IM for the opposite of the current state. isSpeak and the icon only change in
            // onMuteAll's success callback.
            onMuteAll(!mLiveRoomConfig!!.isSpeak)
        }
        //设置麦克风静音
        img_live_normal_mute.setOnClickListener {
            // The config flag flips first and then decides both the microphone call and the icon,
            // so the two stay in step with each other.
            mLiveRoomConfig!!.isMute = !mLiveRoomConfig!!.isMute
            if (mLiveRoomConfig!!.isMute) {
                mV2TXLivePusher!!.stopMicrophone()
            } else {
                mV2TXLivePusher!!.startMicrophone()
            }
            img_live_normal_mute.setImageResource(if (mLiveRoomConfig!!.isMute) R.mipmap.unallow_mute else R.mipmap.allow_mute)
        }
        //连麦
        img_live_normal_linkmic.setOnClickListener {
            //解散连麦去审批
            when(linkmicStatus){
                0 ->{
                    if (requestMicList.size == 0){
                        onLinkMic(1)
                        mLiveRoomConfig!!.linkMic = true
                    }else{
                        openRequestLinkmicDialog()
                    }
                }
                1 -> {
                    if (requestMicList.size == 0) {
                        onLinkMic(0)
                        mLiveRoomConfig!!.linkMic = false
                    }else{
                        openRequestLinkmicDialog()
                    }
                }
                2 -> {
                    // 连麦中
                }
            }

        }
        //结束直播 点击完成
        btn_live_over_finish.setOnClickListener {
            // Returns the cover URL to the caller under "info", the same result stopPush sets when
            // it finishes the activity.
            val intent = Intent()
            intent.putExtra("info", mLiveRoomInfoV3Bean!!.liveImageUrl)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        //连麦结束按钮
        over_linkmic_audience.setOnClickListener {
            // Ends the current link-mic from the host side. MyLoadingTimeTask also triggers it
            // with performClick. It stops the viewer playback and clears the mix, falls back to
            // state 1 or 0 according to config.linkMic, clears the link-mic user info in IM,
            // restores the full-screen preview and tells the viewer with a 205 message.
            isMicing = false
            mV2TXLivePlayer!!.stopPlay()
            mV2TXLivePusher!!.setMixTranscodingConfig(null)
            linkmicStatus = if (mLiveRoomConfig!!.linkMic) 1 else 0
            setLinkmicResource(linkmicStatus!!)
            mV2ImMessageMgr!!.setLinkmicAudienceInfo(linkmicStatus!!, "", "", object : V2IMMessageMgr.Callback {
                override fun onError(code: Int, errInfo: String?) {
                }
                override fun onSuccess(vararg data: Any?) {
                }
            })
            // 给观众发送连麦结束的消息
            rl_show_audience.visibility = View.GONE
            // Undoes the half-screen layout that the 204 handler applied.
            val layoutParams = RelativeLayout.LayoutParams(ScreenHelper.getScreenRealWidth(this), ScreenHelper.getScreenRealHeight(this))
            video_view.layoutParams = layoutParams
            // linkmic-out with value 205 is addressed by toUserId to micUserId, which is set when
            // the 204 confirmation was accepted.
            var bean = GroupCustomBean()
            bean.command = "linkmic-out"
            bean.value = "205"
            bean.message = "主播已结束和您的连麦"
            bean.toUserId = micUserId
            mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(bean), object : V2IMMessageMgr.Callback {
                override fun onError(code: Int, errInfo: String?) {
                }
                override fun onSuccess(vararg data: Any?) {
                }
            })
        }
    }
    /**
     * 初始化数据
     */
    override fun initData() {
        // Density is adjusted before any of the window flags below are applied.
        DensityUtil.setCustomDensity(this, getApplication())
        //软键盘弹出时不调整布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        //全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //防止休眠
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //隐藏虚拟按键
        ScreenHelper.hideNavBar(window)
        //处理刘海屏
        (adapterAndroidAPI28())
        // Used for the cover dialog and for cropping in onActivityResult.
        mPhotoHelper = PhotoHelper()
        //图片处理线程池
        mThreadExecutor = ThreadPoolExecutor(
                1, 1,
                0L,
                TimeUnit.SECONDS, ArrayBlockingQueue(10))
        // A default config exists from here on, so the start button's null check only fails if
        // something sets it back to null.
        mLiveRoomConfig = LiveRoomConfig()
        // Watches connectivity changes for the whole session. stopPush unregisters the receiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        mNetWorkStateReceiver = NetWorkStateReceiver()
        registerReceiver(mNetWorkStateReceiver, intentFilter)
        //只能输入10个字
        ed_live_title.filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(10))
        // The activity requires this JSON extra: every later use of the room bean goes through !!,
        // and Gson returns null for a null string.
        mLiveRoomInfoV3Bean = Gson().fromJson(intent.getStringExtra("LiveRoomInfoV3Bean"), LiveRoomInfoV3Bean::class.java)
        address =intent.getStringExtra("address")

        // Shows the current cover in the setup card, with the default vertical image for a null or
        // failing URL.
        Glide.with(this).load(mLiveRoomInfoV3Bean!!.liveImageUrl)
                .fallback(R.mipmap.icon_video_default_vertical)
                .error(R.mipmap.icon_video_default_vertical).into(img_live_cover)
        //图片高斯模糊
        mThreadExecutor!!.execute(object : Runnable {
            override fun run() {
                dealBlur(mLiveRoomInfoV3Bean!!.liveImageUrl)
            }
        })
        // A separate Glide load, blurred and sized to the real screen, becomes the background of
        // the end-of-live panel.
        Glide.with(this).asBitmap().load(mLiveRoomInfoV3Bean!!.liveImageUrl)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(150, 1))
                        as BaseRequestOptions<*>).fallback(R.mipmap.live_over_default_bg)
                .error(R.mipmap.live_over_default_bg)
                .into(object : SimpleTarget<Bitmap>(ScreenHelper.getScreenRealWidth(this), ScreenHelper.getScreenRealHeight(this)) {
                    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        ctl_live_over_status.background = BitmapDrawable(resource)
                    }
                })
        loadCoverAndLiveName()
        // The anchor id and room id come from the intent bean, while the name and avatar come from
        // the logged-in user.
        mAnchorId = mLiveRoomInfoV3Bean!!.uid.toString()
        roomId = mLiveRoomInfoV3Bean!!.id.toString()
        mAnchorName = UserInfoManager.getIns().userInfo.nickName
        mAnchorFaceUrl = UserInfoManager.getIns().userInfo.headPortrait
        // The application context is used here, so the IM manager does not hold this activity.
        mV2ImMessageMgr = V2IMMessageMgr(applicationContext)
        chatHolderList = LinkedList()
        // The adapter reads the same list that addSystemMessage and addUserMessage append to.
        chatAdapter = AnchorChatAdapter(this, chatHolderList as List<AnchorChatAdapter.ChatHolder>)
        lst_chat.adapter = chatAdapter
    }
    /**
     * 适配Android 9（API 28）+ 刘海屏 / 水滴屏
     * */
    private fun adapterAndroidAPI28() {
        // Lets content extend into display cutouts in fullscreen. It is only applied on API 28 and
        // later, where the cutout mode attribute exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.attributes = lp
        }
    }

    /**
     * 连麦申请弹框
     */
    private fun openRequestLinkmicDialog(){
        // The dialog receives the same requestMicList that the handlers below remove entries from.
        val requsetLinkmicDialog = LiveRoomLinkmicRequestDialog(this, requestMicList)
        requsetLinkmicDialog.show()
        requsetLinkmicDialog.setOnClickListener(object : LiveRoomLinkmicRequestDialog.LiveRoomOkClickListener {
            // Rejecting sends 203 to the chosen user and removes them. onLinkMic then republishes
            // state 1 or 0 from config.linkMic and refreshes the icon and badge once IM succeeds,
            // which reopens link-mic after the auto-close at five pending requests.
            override fun onRejectClick(mUserBean: UserBean?) {
                requsetLinkmicDialog.dismiss()
                val mBean =  GroupCustomBean()
                mBean.command = "linkmic-response"
                mBean.value = "203"
                mBean.message =  "拒绝连麦"
                mBean.toUserId = mUserBean!!.userId.toString()
                requestMicList.remove(mUserBean)
                linkmicStatus = if (mLiveRoomConfig!!.linkMic) 1 else 0
                onLinkMic(linkmicStatus!!)
                mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String?) {
                    }
                    override fun onSuccess(vararg data: Any?) {
                    }
                })
            }

            // Agreeing sends 202 and records the user as approved, but linkmicStatus stays as it
            // is: state 2 only starts when that user's 204 confirmation arrives.
            override fun onAgreeClick(mUserBean: UserBean?) {
                requsetLinkmicDialog.dismiss()
                val mBean =  GroupCustomBean()
                mBean.command = "linkmic-response"
                mBean.value = "202"
                mBean.message =  "同意连麦"
                mBean.toUserId = mUserBean!!.userId.toString()
                approvedMicUserId = mUserBean.userId.toString()
                requestMicList.remove(mUserBean)
                // The badge is refreshed directly here because no onLinkMic call follows on the
                // agree path.
                if (requestMicList.size == 0){
                    txt_linkmic_inform_num.visibility = View.GONE
                }else{
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList.size.toString()
                mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String?) {
                    }
                    override fun onSuccess(vararg data: Any?) {
                    }
                })
            }

        })
    }

    // Camera equipment (2) gets a new pusher, in RTC mode when link-mic is enabled and RTMP
    // otherwise, bound to mPusherView, with the camera started and encoder and volume settings
    // applied. It also shows the camera, microphone and link-mic controls according to the room's
    // authority bits. Any other equipment hides those controls and shows the cover and the OBS
    // button. Both paths then resync the icons with the config.
    private fun initStream() {
        // The old pusher's camera is stopped before the new setting is applied.
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher!!.stopCamera()
        }
        if (mLiveRoomConfig!!.equipment == 2){ //摄像头的
            mV2TXLivePusher = if (mLiveRoomConfig!!.linkMic){
                V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)
            } else{
                V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
            }
            mV2TXLivePusher!!.setRenderView(mPusherView)
            // The return code is only logged.
            val startCamare = mV2TXLivePusher!!.startCamera(true)
            val videoEncoderParam = V2TXLiveDef.V2TXLiveVideoEncoderParam(mVideoResolution)
            videoEncoderParam.videoResolutionMode =  V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait

            mV2TXLivePusher!!.setVideoQuality(videoEncoderParam)
            mV2TXLivePusher!!.audioEffectManager.setVoiceEarMonitorVolume(130) //耳返音量
            mV2TXLivePusher!!.audioEffectManager.setVoiceCaptureVolume(130) // 采集音量
            img_show_cover.visibility = View.GONE
            ll_anchor_view.visibility = View.VISIBLE
            val authBits = arrayOf("0","0")
            LogUtils.e("主播间信息"+mLiveRoomInfoV3Bean!!.roomAuth+"  直播间的配置 "+Gson().toJson(mLiveRoomConfig)+" 打开摄像头-》"+startCamare)
            // Only the two lowest bits of roomAuth are read. The binary digit string is copied
            // from its right end, so authBits[1] is the lowest bit and authBits[0] the next one. For
            // roomAuth 6, the digits are "110", authBits becomes ["1","0"], and the link-mic button
            // stays hidden. When the string has a single digit, authBits[0] keeps its "0".
            val roomAuth = convertDecimalToBinary(mLiveRoomInfoV3Bean!!.roomAuth).toString()
            for (i in roomAuth.length-1 downTo 0  ){
                if (roomAuth.length -i <= 2){
                    authBits[2-(roomAuth.length -i)] = roomAuth.substring(i,(i+1))
                }
            }
            if (authBits[1] == "1"){
                img_live_normal_linkmic.visibility = View.VISIBLE
            }else{
                img_live_normal_linkmic.visibility = View.GONE
            }

            img_live_normal_mute.visibility = View.VISIBLE
            img_live_normal_switch_camera.visibility = View.VISIBLE
            img_live_obs.visibility = View.GONE

        }else{ //公用的
            img_show_cover.visibility = View.VISIBLE
            ll_anchor_view.visibility = View.INVISIBLE

            img_live_normal_linkmic.visibility = View.GONE
            txt_linkmic_inform_num.visibility = View.GONE
            img_live_normal_mute.visibility = View.GONE
            img_live_normal_switch_camera.visibility = View.GONE
            img_live_obs.visibility = View.VISIBLE
        }
        // These icons are refreshed on both paths, so they match a config that has just come back
        // from the settings dialog.
        img_live_normal_speak.setImageResource(if (mLiveRoomConfig!!.isSpeak) R.mipmap.unallow_speak else R.mipmap.allow_speak)
        img_live_normal_mute.setImageResource(if (mLiveRoomConfig!!.isMute) R.mipmap.unallow_mute else R.mipmap.allow_mute)
        img_live_normal_linkmic.setImageResource(if (mLiveRoomConfig!!.linkMic) R.mipmap.allow_linkmic else R.mipmap.unallow_linkmic)
        // Applied last, so it overrides the authority-bit result whenever link-mic is disabled in
        // the config.
        if (!mLiveRoomConfig!!.linkMic){ // 没连麦按钮
            img_live_normal_linkmic.visibility = View.GONE
            txt_linkmic_inform_num.visibility = View.GONE
        }

    }
    // Builds a Long whose decimal digits are the binary digits of n, least significant first. For
    // 6: remainder 0 gives 0, remainder 1 gives 10, remainder 1 gives 110, so it returns 110. Zero
    // skips the loop and returns 0.
    fun convertDecimalToBinary(n: Int): Long {
        var decimal = n
        var binary = 0L
        var multiplier = 1

        while (decimal != 0) {
            val remainder = decimal % 2
            decimal /= 2

            binary += remainder * multiplier
            multiplier *= 10
        }

        return binary
    }
    //更多-直播间基础设置
    private fun selectMore(){
        // The dialog receives the current config and room bean. Confirming replaces the config,
        // which makes the camera-switch button clickable only for equipment 2, and rebuilds the
        // stream for the new settings.
        val mLiveRoomDialog = LiveRoomSetingDialog(this, mLiveRoomInfoV3Bean, mLiveRoomConfig)
        mLiveRoomDialog.show()
        mLiveRoomDialog.setOnClickListener(object : LiveRoomSetingDialog.LiveRoomOkClickListener {

            override fun onRightClick(mConfig: LiveRoomConfig) {
                mLiveRoomConfig = mConfig
                img_switch_camera.isClickable = mLiveRoomConfig!!.equipment == 2
                initStream()
            }
        })
    }
    //获取直播间分类 开启直播时需要 获得分类ID
    fun getClassify(){
        // The loading dialog is dismissed by the observer, in both its onNext and its onError.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)!!.mLuxgenApiServiceV2.Sort()
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(GetClassifyObserver(this))
    }

/**
 * 检测推流权限
 */
    fun checkPublishPermission() {
    // Camera, microphone, phone state, fine location and all-files storage are requested together.
    // Only a full grant starts the countdown, which ends in startLive; a partial grant or a denial
    // shows the ready panel again, and a permanent denial also opens the system settings page.
    XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        if (all) {
                            //开启倒计时
                            startAnimation(tv_countdown)
                        } else {
                            ctl_ready_status.visibility = View.VISIBLE
                            toast("相关权限未开启，不可直播")
                        }
                    }
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        ctl_ready_status.visibility = View.VISIBLE
                        if (never) {
                            toast("被永久拒绝授权，请手动授予相关权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@AnchorV3Activity, permissions!!)
                        } else {
                            toast("获取相关权限失败")
                        }
                    }
                })
    }
    //开始直播
    private fun startLive() {
        // The live panel is shown before the request, so a failure still leaves it visible unless
        // stopPush hides it.
        ctl_live_normal_status.visibility = View.VISIBLE
        mCommonLoadingDialogRoot!!.setTipsContent("正在请求推流地址")
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        // The request body is a TreeMap, so its keys go out in sorted order.
        val temp = TreeMap<String, Any?>()
        temp["isPlayback"] = mLiveRoomConfig!!.isPlayback
        temp["isSpeak"] = mLiveRoomConfig!!.isSpeak
        temp["linkMic"] = mLiveRoomConfig!!.linkMic
        temp["liveTitle"] = ed_live_title.text.toString()
        temp["peopleMax"] = -1
        temp["equipment"] = mLiveRoomConfig!!.equipment
        temp["sortId"] = myClassify
        // The label sent is the text the label dialog wrote into txt_label, not the myLabels list
        // itself.
        temp["labelName"] = txt_label.text.toString()
        val ipv4: String? = NetUtils.getIP(this)
        temp["ipAddress"] = ipv4
        temp["latitudeAndLongitude"] = address!!.toString()
        temp["headImgUrl"] = UserInfoManager.getIns().userInfo.headPortrait
        temp["nickName"] = UserInfoManager.getIns().userInfo.nickName
        temp["liveImgUrl"] = mLiveRoomInfoV3Bean!!.liveImageUrl
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)!!.mLuxgenApiServiceV2.startLive(temp)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
                    override fun onError(e: Throwable) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        toastMultiShortCenter("网络连接出错,开启直播失败")
                    }

                    override fun onComplete() { }

                    override fun onSubscribe(d: Disposable) { }

                    // Code 200 marks the room live and replaces the room bean with the server's
                    // data (push URL, sign, appId, streamID). It then starts IM and either pushes
                    // the camera stream or shows the OBS address, and both paths start the timers.
                    // Any other code toasts the message and stopPush finishes the activity. An
                    // exception anywhere in here, including a non-numeric appId inside initIM, is
                    // caught and only toasted.
                    override fun onNext(stringResponseBean: ResponseBean<LiveRoomInfoV3Bean>) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        try {
                            if (stringResponseBean.code == 200) {
                                isInRoom = true
                                mLiveRoomInfoV3Bean = stringResponseBean.data
                                initIM(stringResponseBean.data.sign, stringResponseBean.data.appId)
                                LogUtils.e("获取推流地址是 ${mLiveRoomInfoV3Bean!!.pushUrl.substringBefore("?")} ")
                                if (mLiveRoomConfig!!.equipment == 2){ // 摄像头
                                    // startPush returning 0 is shown as success in the chat. The
                                    // pusher's connection states later arrive through
                                    // MyPusherObserver.
                                    val i = mV2TXLivePusher!!.startPush(mLiveRoomInfoV3Bean!!.pushUrl.trim())
                                    LogUtils.e("onNext-->: 推流结果"+i)
                                    if (i == 0){
                                        addSystemMessage("推流成功")
                                    }else{
                                        addSystemMessage("推流失败,请退出直播间重新操作")
                                    }
                                    mV2TXLivePusher!!.setObserver(MyPusherObserver())
                                    // The player and its observer exist only on the camera path,
                                    // so link-mic playback and mixing are only possible there.
                                    mV2TXLivePlayer = V2TXLivePlayerImpl(this@AnchorV3Activity)
                                    mPlayObserver = LivePlayObserver(this@AnchorV3Activity)
                                    mPlayObserver!!.setPlayerCallback(this@AnchorV3Activity)
                                    mV2TXLivePlayer!!.setObserver(mPlayObserver)
                                    // Applies a mute chosen before going live, because the pusher
                                    // was built with the microphone in its default state.
                                    if (mLiveRoomConfig!!.isMute){
                                        mV2TXLivePusher!!.stopMicrophone()
                                    }else{
                                        mV2TXLivePusher!!.startMicrophone()
                                    }
                                    anchorstreamId = mLiveRoomInfoV3Bean!!.streamID.toString()
                                }else{
                                    showPushUrlDialog(mLiveRoomInfoV3Bean!!.pushUrl)
                                }
                                //启动直播时间 定时器
                                mTimerLiveTime = Timer()
                                // Both timers start immediately: the clock ticks every 1000 ms and
                                // the counts broadcast every 3000 ms. stopPush cancels both.
                                mTimerLiveTime!!.schedule(MyLiveTimeTask(), 0, 1000)
                                //启动在线人数 / 上麦状态 / 点赞信息 定时器
                                mTimerSedNumTime = Timer()
                                mTimerSedNumTime!!.schedule(SedLiveRoomNumTask(), 0, 3000)
                                loadTitle()
                            } else {
                                toastMultiShortCenter(stringResponseBean.msg)
                                stopPush(true, false)
                            }
                        } catch (e: Exception) {
                            toastMultiShortCenter("重连失败，请返回重连")
                        }
                    }
                })
    }
    /*******************************IM初始化************************************/
    private fun initIM(sign: String, appId: String) {
        // Without a manager there is nothing to log in to, so IM silently stays off.
        if (mV2ImMessageMgr == null) {
            return
        }
        // The listener is registered before login, so group messages received after login reach
        // this activity's callbacks.
        mV2ImMessageMgr!!.setIMMessageListener(this)
        // appId.toInt() throws for a non-numeric value. Inside startLive's onNext, that exception
        // lands in its catch block.
        mV2ImMessageMgr!!.initIMAndLogin(mAnchorId, mAnchorName, mAnchorFaceUrl, sign, appId.toInt(), object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                LogUtils.e("创建聊天时失败" + "  失败代码" + code + "  失败原因" + errInfo)
                // Each failure logs, decrements the counter and retries while it is still 0 or
                // more, adding a reconnect notice to the chat. With the initial 3, that is three
                // retries before the final failure message.
                imInitFailedReloadTime--
                if (imInitFailedReloadTime >= 0) { //在重试范围内 重新初始化
                    initIM(sign, appId)
                    addSystemMessage("初始化聊天室失败,重连中")
                } else {
                    addSystemMessage("当前网络环境波动较大，实时语音功能可能受限，初始化聊天室失败，请重新退出重新创建直播间")
                }
            }
            override fun onSuccess(vararg data: Any?) {
                // The retry budget is restored before group creation, which has its own counter.
                imInitFailedReloadTime = 3
                createGroupRoom()
                LogUtils.e("初始化成功")
            }
        })
    }

    /**
     * 创建直播间 分组  加入直播间
     */
override fun createGroupRoom() {
        // The room id serves as both the group ID and the group name, with type AVChatRoom.
        // CreateGroupCallback holds the activity only weakly.
        mV2ImMessageMgr!!.createGroup(roomId, "AVChatRoom", roomId, CreateGroupCallback(this))
    }
    //设置全员禁言
    private fun onMuteAll(silenceAll: Boolean) {
        // The IM flag is 1 to mute everyone and 0 to allow speaking. The config and icon only
        // follow on success, so a failure leaves both unchanged.
        mV2ImMessageMgr!!.setAllMute(if (silenceAll) 1 else 0, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                toastMultiShortCenter("设置禁言失败")
            }
            override fun onSuccess(vararg data: Any?) {
                mLiveRoomConfig!!.isSpeak = silenceAll
                img_live_normal_speak.setImageResource(if (silenceAll) R.mipmap.unallow_speak else R.mipmap.allow_speak)
            }
        })
    }

    //连麦状态控制
    private fun onLinkMic(linkmic: Int) {
        // linkmicStatus changes before the IM call, so it already holds the new value when the
        // call fails; only the icon and badge wait for success.
        linkmicStatus = linkmic
        mV2ImMessageMgr!!.setLinkmic(linkmic, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                toastMultiShortCenter("设置连麦失败")
            }

            override fun onSuccess(vararg data: Any?) {
                setLinkmicResource(linkmic)
            }
        })
    }
    //连麦状态控制
    fun onLinkMic(linkmic: Int,linkmicerName:String,linkmicerAvatar:String) {
        linkmicStatus = linkmic
        mV2ImMessageMgr!!.setLinkmic(linkmic,linkmicerName,linkmicerAvatar, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                toastMultiShortCenter("设置连麦失败")
            }

            override fun onSuccess(vararg data: Any?) {
                setLinkmicResource(linkmic)
            }
        })
    }
    // Picks the icon for states 0, 1 and 2. In every state the badge is hidden for an empty
    // request list and otherwise shows the count; any other value changes nothing.
    private fun setLinkmicResource(status:Int){
        when(status){
            0 ->{
                img_live_normal_linkmic.setImageResource(R.mipmap.unallow_linkmic)
                if (requestMicList.size == 0){
                    txt_linkmic_inform_num.visibility = View.GONE
                }else{
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList.size.toString()
            }
            1 ->{
                img_live_normal_linkmic.setImageResource(R.mipmap.allow_linkmic)
                if (requestMicList.size == 0){
                    txt_linkmic_inform_num.visibility = View.GONE
                }else{
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList.size.toString()
            }
            2 ->{
                img_live_normal_linkmic.setImageResource(R.mipmap.linkmic_ing)
                if (requestMicList.size == 0){
                    txt_linkmic_inform_num.visibility = View.GONE
                }else{
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList.size.toString()
            }
        }
    }
    // Splits the URL at the last "/" before "?". For a URL shaped A/B/C?Q, the server part is A/B/
    // and the push part is C?Q, query included. The URL must contain "?": without it indexOf
    // returns -1 and substring throws.
    private fun showPushUrlDialog(pushUrl: String) {
        var index = pushUrl.indexOf("?")
        val url = pushUrl.substring(0, index);
        var index2 = url.lastIndexOf("/")+1
        var newPart1 = pushUrl.substring(0, index2);
        index = pushUrl.indexOf("?")
        val url2 = pushUrl.substring(0, index);
        var index3 = url2.lastIndexOf("/")+1
        val length = pushUrl.length
        var newPart2 = pushUrl.substring(index3, length);
        // Only the log drops the query; the dialog and the clipboard keep it.
        LogUtils.e("剪切之后的地址" + newPart1 + "\n+" + newPart2.substringBefore("?"))
        val showPushUrl = "服务器地址：" + newPart1 + "\n推流地址：" + newPart2
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("OBS设置信息")
        commonTipsDialog.setTipsContent(showPushUrl)
        commonTipsDialog.setLeftButtonVisiable(View.GONE)
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonText("复制")
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onLeftClick() {
                commonTipsDialog.dismiss()
            }

            // Copies both labelled lines exactly as they appear in the dialog.
            override fun onRightClick() {
                commonTipsDialog.dismiss()
                val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("label", showPushUrl)
                cm.setPrimaryClip(mClipData)
            }
        })
    }

    /**
     * 获取直播间标签
     */
    fun getLabel() {
        val temp = TreeMap<String, Any?>()
        temp["pageSize"] = 10
        temp["pageNumber"] = 1
        // The loading dialog stays up until LabelObserver's onNext or onError dismisses it.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        OkhttpFactory.create("release",IntelligenceEduApiV3::class.java)!!.mLuxgenApiServiceV2.Label().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(GetLabelObserver(this))
    }
    /*********************************图片选择***********************************/
    /****图片裁剪部分  */
    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var tmpFile: Uri? = null
        // A gallery pick is resolved to a file path through MediaStore's DATA column, checked by
        // extension and sent to the crop activity. A missing cursor, empty result or empty path
        // returns silently. Extensions are compared case-sensitively against the list, so "a.Png"
        // is rejected with the tips toast.
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            //选择直播封面
            if (data != null && data.data != null) {
                val uri = data.data
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val resolver = contentResolver
                //查询所选图片的路径
                val cursor = resolver.query(uri!!, proj, null, null, null)
                if (cursor == null || !cursor.moveToFirst()) {
                    cursor?.close()
                    return
                }
                //最后根据索引值获取图片路径
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val path = if (index >= 0) cursor.getString(index) else null
                cursor.close()
                Log.d("图片格式", "onActivityResult: $path")
                if (TextUtils.isEmpty(path)) {
                    return
                }
                //首先判断图片格式是否满足要求，如果满足再进行裁剪
                val pictureTypes = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                if (pictureTypes.contains(path!!.substring(path.lastIndexOf(".") + 1, path.length))) {
                    tmpFile = Uri.fromFile(File(path))
                    mPhotoHelper!!.cropSelfActivity(this, tmpFile!!, 2, 3, 200, 300, 2)
                } else {
                    val tips = resources.getString(R.string.intelliedu_str_photo_tips)
                    toastMultiShortCenter(tips)
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // A cancelled capture returns before the crop is attempted.
            if (resultCode == Activity.RESULT_CANCELED) { //取消拍照
                return
            }
            try {
                // tempuri is set when the camera is launched. Any failure here is toasted.
                mPhotoHelper!!.cropSelfActivity(this, mPhotoHelper!!.tempuri!!, 2, 3, 200, 300, 2)
            } catch (e: Exception) {
                e.printStackTrace()
                toastMultiShortCenter("拍照失败，请重试")
            }
        } else if (requestCode == PhotoHelper.REQ_CROP && resultCode == Activity.RESULT_OK) { //判断点击了裁剪
            val resultUri = data!!.data ?: return
            //压缩裁剪图片
            val realPath = FileUtilCorp.getRealFilePathFromUri(getApplicationContext(), resultUri)
            compressFile(realPath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    private fun compressFile(filePath: String) {
        // The loading dialog is shown here and dismissed by the compression callbacks.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPNGPicFile(filePath, CompressFileCallback(this))
    }
/****************************************** POST 部分  *************************************************/
    //结束播放
    override fun stopPush(isFinish:Boolean,needClose:Boolean){
        // The end-of-live panel is shown only if the room actually went live, and the flag is
        // cleared so that it is not shown twice.
        if (isInRoom){
            img_show_cover.visibility = View.VISIBLE
            ctl_live_normal_status.visibility = View.GONE
            ctl_live_over_status.visibility = View.VISIBLE
            isInRoom = false
        }
        // Stops the camera, drops any mix and stops the push, in that order.
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher!!.stopCamera()
            mV2TXLivePusher!!.setMixTranscodingConfig(null)
            mV2TXLivePusher!!.stopPush()
        }
        if (mV2TXLivePlayer != null){
            mV2TXLivePlayer!!.stopPlay()
        }
        // The timers are set to null after cancelling, so they are only cancelled once.
        if (mTimerLiveTime !=null){
            mTimerLiveTime!!.cancel()
            mTimerLiveTime = null
        }
        if (mTimerSedNumTime != null){
            mTimerSedNumTime!!.cancel()
            mTimerSedNumTime = null
        }
        // The network receiver registered in initData is unregistered here.
        if(mNetWorkStateReceiver != null){
            unregisterReceiver(mNetWorkStateReceiver)
        }
        // The IM group is destroyed and the manager uninitialized on every call.
        unInitIm()
        // The pusher's Disconnected status passes needClose true, so the server is told to close
        // the room.
        if (needClose) closeLiveRoom()
        // Finishing returns the cover URL as "info", the same result as the finish button.
        if (isFinish){
            val intent = Intent()
            intent.putExtra("info", mLiveRoomInfoV3Bean!!.liveImageUrl)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 退出直播间关闭直播帐号的直播状态
     */
    fun closeLiveRoom() {
        // Sends the room id and anchor id. All four observer callbacks are empty, so the outcome
        // of the request is ignored.
        val temp = TreeMap<String, Any?>()
        temp["roomId"] = roomId!!
        temp["uid"] = mAnchorId!!
        OkhttpFactory.create("release",IntelligenceEduApiV3::class.java)!!.mLuxgenApiServiceV2.closeLive(temp)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: Any) {
                    }
                    override fun onError(e: Throwable) {
                    }
                    override fun onComplete() {
                    }
                })
    }
    //关闭聊天，销毁分组
    private fun unInitIm() {
        // unInitialize runs on both the success and the error path of destroyGroup, so the manager
        // is torn down either way.
        if (mV2ImMessageMgr == null) {
            return
        }
        mV2ImMessageMgr!!.destroyGroup(roomId, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                LogUtils.e("销毁聊天室失败")
                mV2ImMessageMgr!!.unInitialize()
            }
            override fun onSuccess(vararg data: Any?) {
                LogUtils.e("销毁聊天室成功")
                mV2ImMessageMgr!!.unInitialize()
            }
        })
    }
    /**
     * 销毁部分
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onConnecting() {
        LogUtils.e("正在连接IM")
    }

    override fun onConnectSuccess() {
        LogUtils.e("IM连接成功")
    }

    override fun onConnectFailed() {
        LogUtils.e("IM连接失败")
    }

    override fun onDisconnected() {
        LogUtils.e("IM断开连接")
    }

    override fun onPusherChanged() {
        LogUtils.e("推流者信息变更")
    }

    override fun onGroupTextMessage(groupID: String?, userID: String?, userName: String?, userHeadPic: String?, text: String?) {
        // A null text throws here; the sender's name is shown beside the text.
        addUserMessage(userName,text!!)
    }
    override fun onGroupCustomMessage(groupID: String?, userID: String?, content: String?) {
        // Only the "favor" command is shown, as the raw JSON content under the host's name. Parse
        // errors and other commands are ignored.
        try {
            val gson = Gson()
            val bean = gson.fromJson(content, GroupCustomBean::class.java)
            if ("favor".equals(bean!!.command)) {
                // 点赞消息
                addUserMessage(mAnchorName,content!!)
            }
        } catch (e: Exception) {
        }
    }

    override fun onPraiseMessage(groupID: String?, userName: String?) {
        addUserMessage(userName,"给主播点赞\uD83D\uDC4D")
        // The count changes on the callback thread, while the badge is updated on the UI thread.
        praiseNum = praiseNum!! +1
        runOnUiThread(Runnable {
            txt_parise_num.visibility = View.VISIBLE
            txt_parise_num.text = praiseNum.toString()
        })
    }
    override fun onLinkmicMessage(status: Long, groupID: String?, userID: String?, mUserBean: UserBean?, mBean: GroupCustomBean?) {
        if ("201".equals(mBean!!.value)){ //201 观众申请连麦
            /** 200 主播申请连麦
             * 201 观众申请连麦
             * 202 主播同意了你的连麦申请
             * 203 主播拒绝了你的连麦申请*/
            if (requestMicList.size >= 5){
                // A request that arrives while five are already pending is answered with 203 at
                // once and never queued.
                val mBean = GroupCustomBean()
                mBean.command = "linkmic-response"
                mBean.value = "203"
                mBean.message = "拒绝连麦"
                mBean.toUserId = mUserBean!!.userId.toString()
                mV2ImMessageMgr!!.sendGroupCustomMessage(Gson().toJson(mBean), object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String?) {
                    }
                    override fun onSuccess(vararg data: Any?) {
                    }
                })
            }else{
                // Queues the request. For example, a fifth pending request calls onLinkMic(0),
                // which closes link-mic for others while config.linkMic stays true; fewer keep
                // state 1 and refresh the badge.
                requestMicList.add(mUserBean!!)
                if (requestMicList.size >= 5){
                    onLinkMic(0)
                }else{
                    setLinkmicResource(1)
                }

            }
        }else if ("202".equals(mBean!!.value)){ //主播同意申请连麦
            // A 202 seen on the host side only produces a toast.
            toastMultiShortCenter("主播同意了您的连麦申请")
        }else if ("203".equals(mBean!!.value)){ //主播拒绝申请连麦
        }else if ("204".equals(mBean!!.value)){ // 观众确认了连麦
            // Accepts the confirmation only from the user the host approved, and only when the
            // carried user bean matches that user.
            if (approvedMicUserId == null || userID != approvedMicUserId || mUserBean == null
                    || mUserBean.userId.toString() != approvedMicUserId) {
                return
            }
            // Switches to state 2, sets isMicing and publishes the viewer's name and avatar as the
            // link-mic user.
            linkmicStatus = 2
            isMicing = true
            onLinkMic(2,mUserBean!!.nickName,mUserBean.headPortrait)
            // The play URL targets the viewer's streamId and uses the room's appId with the host's
            // id and sign. The log cuts the URL before usersig.
            val playUrl = "trtc://cloud.tencent.com/play/" + mBean!!.streamId + "?sdkappid=" + mLiveRoomInfoV3Bean!!.appId + "&userId=" + mAnchorId + "&usersig=" + mLiveRoomInfoV3Bean!!.sign
            LogUtils.e("接收到的"+mBean!!.streamId+" \n 观众的推流地址"+playUrl.substringBefore("&usersig="))
            rl_show_audience.visibility = View.VISIBLE
            // Both views share one params object: half the screen width and height, placed below
            // the head bar.
            val layoutParams = RelativeLayout.LayoutParams(ScreenHelper.getScreenRealWidth(this)/2, ScreenHelper.getScreenRealHeight(this)/2)
            layoutParams.setMargins(0,ll_live_normal_head.measuredHeight,0, 0)
            video_view.layoutParams = layoutParams
            audience_view.layoutParams = layoutParams
            mV2TXLivePlayer!!.setRenderView(audience_view)
            mV2TXLivePlayer!!.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
            mV2TXLivePlayer!!.startPlay(playUrl)
            micstreamId = mBean!!.streamId
            micUserId = mUserBean!!.userId.toString()
            // Mixing needs anchorstreamId from startLive and the micstreamId and micUserId just
            // set.
            mixture()
        }else if ("205".equals(mBean!!.value)){ // 观众
            // A 205 is acted on only when it comes from the current link-mic user. It undoes the
            // link-mic like the end button, but sends no message back.
            if (micUserId == null || userID != micUserId) {
                return
            }
            isMicing = false
            mV2TXLivePlayer!!.stopPlay()
            mV2TXLivePusher!!.setMixTranscodingConfig(null)
            linkmicStatus = if (mLiveRoomConfig!!.linkMic) 1 else 0
            // 重新构建小窗口
            onLinkMic(linkmicStatus!!,"","")
            rl_show_audience.visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(ScreenHelper.getScreenRealWidth(this), ScreenHelper.getScreenRealHeight(this))
            video_view.layoutParams = layoutParams
        }

    }
    override fun onGroupMemberEnter(groupID: String?, users: MutableList<V2TIMGroupMemberInfo>?) {
        LogUtils.e("有用户进入直播间")
        ll_scrolltxt.visibility = View.VISIBLE
        //滚动显示
        if (listEnterPeople == null){
            listEnterPeople = mutableListOf()
        }else{
            listEnterPeople!!.clear()
        }
        for (i in 0..users!!.size-1){
            listEnterPeople!!.add(users!!.get(i).nickName+"进入了直播间")
        }
        HintEnterPeople(listEnterPeople!!)
        // Both counts grow by the batch size. For example, two arrivals take watchNum from 1 to 3.
        watchNum = watchNum!!+users.size
        onlineNum = onlineNum!! + users.size
        runOnUiThread(Runnable {
            txt_history_watch_num.text = watchNum.toString() + "人看过"
            txt_online_watch_num.text = onlineNum.toString() + "在线人数"
        })
    }

    override fun onGroupMemberExit(groupID: String?, users: V2TIMGroupMemberInfo?) {
        // Only logs. The online count is lowered in onGroupMemberExit1.
        LogUtils.e("${users!!.nickName}退出")
    }
    override fun onGroupMemberExit1(groupID: String?, users: UserBean?) {
        runOnUiThread(Runnable {
            // No lower bound is applied to the online count.
            onlineNum = onlineNum!!-1
            txt_online_watch_num.text = onlineNum.toString() + "在线人数"
        })
    }
// 创建加入聊天室群回调
    class CreateGroupCallback : V2IMMessageMgr.Callback {
        constructor(context: AnchorV3Activity) {
            mContext = WeakReference<AnchorV3Activity>(context)
        }
        private var mContext: WeakReference<AnchorV3Activity>? = null
        override fun onError(code: Int, errInfo: String?) {
            val store = mContext!!.get()
            // These two codes are not retried; 10025 (the group exists) is joined and given its
            // attributes by CreateGroupRoomCallback.
            if (code != 10025 && code != 10036) {
                LogUtils.e("加入直播间出现异常" + "   " + errInfo)
                // A retry is only attempted when errInfo is non-null; a null errInfo neither
                // retries nor reports. The counter works like imInitFailedReloadTime, allowing
                // three retries from 3.
                if (errInfo != null) {
                    store!!.imCreateGroupFailedReloadTime--
                    if (store.imCreateGroupFailedReloadTime >= 0) {
                        store.createGroupRoom()
                    } else {
                        store.addSystemMessage("当前网络环境波动较大，实时语音功能可能受限,系统状态异常,请重新退出重新创建直播间")
                    }
                }
            } else {
                LogUtils.e("已经加过IM群直接观看  错误格式" + code + "   " + errInfo)
                if (code == 10025) CreateGroupRoomCallback(store!!).onError(code, errInfo)
            }
        }
        override fun onSuccess(vararg data: Any?) {
            val store = mContext!!.get()
            LogUtils.e("创建和加入群" + "成功")
            // Success resets the retry budget and hands over to CreateGroupRoomCallback, but only
            // while the activity is not finishing.
            if (!store!!.isFinishing) {
                store.imCreateGroupFailedReloadTime = 3
                CreateGroupRoomCallback(store).onSuccess()
            }
        }

    }

    // Shows the categories as a plain list dialog. A null sortName shows as an empty item, and the
    // chosen row's sortId is stored in myClassify.
    class ClassifyObserver : Observer<ResponseBean<List<LiveClassifyBean>>> {
        constructor(context: AnchorV3Activity) {
            mContext = WeakReference<AnchorV3Activity>(context)
        }
        private var mContext: WeakReference<AnchorV3Activity>? = null
        override fun onComplete() {
        }
        override fun onSubscribe(d: Disposable) {
        }
        override fun onNext(t: ResponseBean<List<LiveClassifyBean>>) {
            val store = mContext!!.get()
            try {
                // Dismissing the dialog is the first step in the try block. Any exception
                // afterwards, such as null data, is swallowed with no message.
                UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
                val classifyList = t.data!!
                val names = classifyList.map { it.sortName ?: "" }.toTypedArray()
                AlertDialog.Builder(store).setItems(names) { dialog, which ->
                    store.myClassify = classifyList[which].sortId
                    dialog.dismiss()
                }.show()
            } catch (e: Exception) {
            }
        }
        override fun onError(e: Throwable) {
            val store = mContext!!.get()
            UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
            toastMultiShortCenter("网络连接出错,获取分类失败")
        }
    }
    // On code 200, opens LiveLabelDialog with the server's labels. A selection stores the chosen
    // labels and the display text that startLive sends as labelName; other codes toast the server
    // message.
    class LabelObserver : Observer<ResponseBean<List<LiveLabelBean>>> {
        constructor(context: AnchorV3Activity) {
            mContext = WeakReference<AnchorV3Activity>(context)
        }
        private var mContext: WeakReference<AnchorV3Activity>? = null
        override fun onComplete() {  }
        override fun onSubscribe(d: Disposable) {  }
        override fun onNext(t: ResponseBean<List<LiveLabelBean>>) {
            val store = mContext!!.get()
            UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
            try {
                if (t.code == 200){
                    val mLiveLabelDialog = LiveLabelDialog(store, t.data)
                    mLiveLabelDialog.show()
                    mLiveLabelDialog.setDeviceFilterListener(object : LiveLabelDialog.OnClickListener {
                        override fun onLabelSelect(mLabel: String, myLabels : MutableList<LiveLabelBean.SimpleLabel>) {
                            store.myLabels = myLabels
                            store.txt_label.text = mLabel
                            mLiveLabelDialog.dismiss()
                        }
                    })
                }else{
                    toastMultiShortCenter(t.msg)
                }
            }catch (e : Exception){

            }

        }
        override fun onError(e: Throwable) {
            val store = mContext!!.get()
            UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
            toastMultiShortCenter("网络连接出错,获取标签失败")
        }

    }
    inner class MyLiveTimeTask : TimerTask() {
        /**
         * Runs on the Timer thread. For example, liveTime 3725 displays as 01:02:05 (1 hour, 125 /
         * 60 = 2 minutes, 5 seconds).
         */
        override fun run() {
            liveTime++
            this@AnchorV3Activity.runOnUiThread {
                txt_live_time.text = String.format("%02d:%02d:%02d", liveTime / 3600, liveTime % 3600 / 60, liveTime % 60)
            }
        }
    }

    /**
     * 定时发送人数信息 以及麦克风上麦状态信息
     */
    inner class SedLiveRoomNumTask : TimerTask() {
        /**
         * Runs on the Timer thread every 3 seconds and sends the online, watch and praise counts
         * and the host's stream id as strings.
         */
        override fun run() {
            mV2ImMessageMgr!!.sendGroupCustomMessage(onlineNum.toString(), watchNum.toString(), praiseNum.toString(), anchorstreamId.toString(),SendNumCallback())
        }
    }
    // The results of the periodic count messages are ignored.
    class SendNumCallback : V2IMMessageMgr.Callback {
        override fun onError(code: Int, errInfo: String?) {

        }
        override fun onSuccess(vararg data: Any?) {
        }

    }
    // Receives the host's own push events; most of them are only logged.
    private inner class MyPusherObserver : V2TXLivePusherObserver() {
        override fun onWarning(code: Int, msg: String, extraInfo: Bundle) {
            LogUtils.e("主播监听自己的流[Pusher] onWarning errorCode: " + code + ", msg " + msg )
        }
        override fun onError(code: Int, msg: String, extraInfo: Bundle) {
            LogUtils.e("主播监听自己的流[Pusher] onError: " + msg+ ", extraInfo " + extraInfo)
        }

        override fun onCaptureFirstAudioFrame() {
            LogUtils.e("主播监听自己的流[Pusher] onCaptureFirstAudioFrame")
        }
        override fun onCaptureFirstVideoFrame() {
            LogUtils.e("主播监听自己的流[Pusher] onCaptureFirstVideoFrame")
        }

        override fun onMicrophoneVolumeUpdate(volume: Int) {
        }
        //推流状态检测
        override fun onPushStatusUpdate( status: V2TXLiveDef.V2TXLivePushStatus, msg: String, bundle: Bundle) {
            LogUtils.e("主播监听自己的流  连接状态回调通知"+status)
            // ConnectSuccess dismisses the loading dialog. Disconnected while live ends the push
            // without finishing the activity and asks the server to close the room. Reconnecting
            // shows the loading state, and the other statuses are ignored.
            when(status){
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess ->{
                   UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    addSystemMessage("推流成功")
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected -> {
                    if (isInRoom) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        addSystemMessage("推流结束")
                        stopPush(false,true)
                    }
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting ->{
                    showLoading(true,true)
                }
                else -> {}
            }
        }

        override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics) {
        }
        override fun onSnapshotComplete(bitmap: Bitmap) {
        }
    }
    // Counts seconds after the viewer's stream stopped remotely.
    inner class MyLoadingTimeTask : TimerTask() {
        val activity get() = this@AnchorV3Activity
        override fun run() {
            mLoadingTime++
            LogUtils.e("监听连麦观众已经重连的时间" + mLoadingTime)
            // The timer runs at 0 s and again at 1 s, so the second tick reaches 2. If the player
            // exists, the end-link-mic button is clicked on the UI thread, and the timer then
            // cancels itself and resets the counter.
            if (mLoadingTime >= 2) {
                LogUtils.e("时间达到5秒 提醒是否将连麦观众踢出连麦")
                if (mV2TXLivePlayer != null) {
                    this@AnchorV3Activity.runOnUiThread {
                        over_linkmic_audience.performClick()
                    }
                }
                if (mLoadingTimer != null) {
                    mLoadingTimer!!.cancel()
                    mLoadingTimer = null
                    mLoadingTime = 0
                }
            }
        }
    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) { }

    override fun onVideoPlayStatusUpdate(status: V2TXLiveDef.V2TXLivePlayStatus?, reason: V2TXLiveDef.V2TXLiveStatusChangeReason?, extraInfo: Bundle?) {
        LogUtils.e("主播监听连麦的流 状态--》${status}  原因$reason")
        // Playback resuming within the grace period cancels the pending end of the link-mic.
        if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying){
            if (mLoadingTimer != null){
                mLoadingTimer!!.cancel()
                mLoadingTimer = null
                mLoadingTime = 0
            }
        }
        if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped){
            when(reason){
                // A remote stop starts a one-second-period timer instead of ending the link-mic at
                // once, which gives the viewer's stream a moment to return.
                V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped ->{  //远端停止推流
                    mLoadingTimer = Timer()
                    mLoadingTimer!!.schedule(MyLoadingTimeTask(), 0, 1000)
                }
                // A local stop resets the link-mic immediately, the same way as the 205 handler.
                V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped ->{ //主动停止
                    mV2TXLivePlayer!!.stopPlay()
                    mV2TXLivePusher!!.setMixTranscodingConfig(null)
                    linkmicStatus = if (mLiveRoomConfig!!.linkMic) 1 else 0
                    // 重新构建小窗口
                    onLinkMic(linkmicStatus!!,"","")
                    rl_show_audience.visibility = View.GONE
                    val layoutParams = RelativeLayout.LayoutParams(ScreenHelper.getScreenRealWidth(this), ScreenHelper.getScreenRealHeight(this))
                    video_view.layoutParams = layoutParams
                    isMicing = false
                }
                else -> {}
            }
        }
    }
    override fun onAudioPlayStatusUpdate(status: V2TXLiveDef.V2TXLivePlayStatus?, reason: V2TXLiveDef.V2TXLiveStatusChangeReason?, extraInfo: Bundle?) {
    }

    override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePlayerStatistics?) {

    }

    override fun onSnapshotComplete(image: Bitmap?) {

    }

    override fun onForceOffline() {

    }

    override fun onGroupAttribute(groupAttributeMap: Map<String, String>?) {
    }

    override fun onGroupNotification(allowMic: Boolean) {
    }

    override fun onGroupDestroyed(groupID: String?) {

    }

    override fun onPlayoutVolumeUpdate(volume: Int) {
    }

    override fun onRenderVideoFrame(videoFrame: V2TXLiveDef.V2TXLiveVideoFrame?) {

    }

    override fun onC2CCustomMessage(userId: String?, cmd: String?, content: String?) {
    }

    override fun onC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
    }

    override fun onDebugLog(log: String?) {
    }

    override fun onMemberCountMessage(groupID: String?, userID: String?, allMemberCount: String?, onlineCount: String?, likeCount: String?) {

    }

    // Returns true, and the activity then uses mCommonLoadingDialogRoot as its loading dialog
    // throughout.
    override fun needCommonLoading(): Boolean {
        return true
    }
    // Not a BitmapUtils.CompressCallBack, whose callbacks are named otherwise: compressFile uses
    // CompressFileCallback, which uploads the compressed cover.
    class CompressCallback() {
        private var mContext: WeakReference<AnchorV3Activity>? = null
        constructor(context: AnchorV3Activity) : this() {
            mContext = WeakReference<AnchorV3Activity>(context)
        }

        /**
         * Replaces the room bean's cover with the compressed file's URI, which startLive later
         * sends as liveImgUrl, and shows it in the setup card.
         */
        fun onCompressSuccess(path: String?) {
            val store = mContext!!.get()
            UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
            store!!.mLiveRoomInfoV3Bean!!.liveImageUrl = FileUtilCorp.getFileUri(path!!).toString()
            Glide.with(store!!).load(store!!.mLiveRoomInfoV3Bean!!.liveImageUrl)
                    .fallback(R.mipmap.icon_video_default_vertical)
                    .error(R.mipmap.icon_video_default_vertical).into(store!!.img_live_cover)
        }

        fun onCompressCancel() {
            val store = mContext!!.get()
            UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
        }

        fun onCompressFail(e: Exception?) {
            val store = mContext!!.get()
            UIUtils.dissMissDialog(store!!.mCommonLoadingDialogRoot)
            // Shows the exception's message; a null exception or message throws.
            store!!.toast(e!!.message!!)
        }

    }


    // Builds a 540x480 mix: the host on the left (x 0, width 270) and the viewer on the right (x
    // 270, width 270), both at full height 480, with the viewer at zOrder 1.
    fun mixture(){
        LogUtils.e("开始混流")
        val mixConfig = V2TXLiveDef.V2TXLiveTranscodingConfig()
        mixConfig?.let {
            mixConfig.videoWidth = 540
            mixConfig.videoHeight = 480
            mixConfig.videoBitrate = 900
            mixConfig.videoFramerate = 15
            mixConfig.videoGOP = 2
            mixConfig.backgroundColor = 0x00000000
            mixConfig.backgroundImage = null
            mixConfig.audioSampleRate = 48000
            mixConfig.audioBitrate = 64
            mixConfig.audioChannels = 1
            mixConfig.outputStreamId = null
            mixConfig.mixStreams = ArrayList()

            val mixUser = V2TXLiveDef.V2TXLiveMixStream()
            mixUser.userId = mAnchorId
            mixUser.streamId = anchorstreamId
            mixUser.x = 0
            mixUser.y = 0
            mixUser.width = 270
            mixUser.height = 480
            mixUser.zOrder = 0
            mixConfig.mixStreams.add(mixUser)

            val mixUser1 = V2TXLiveDef.V2TXLiveMixStream()
            mixUser1.userId = micUserId
            mixUser1.streamId = micstreamId
            mixUser1.x = 270
            mixUser1.y = 0
            mixUser1.width = 270
            mixUser1.height = 480
            mixUser1.zOrder = 1
            mixConfig.mixStreams.add(mixUser1)
            // The result is only logged. The end-of-link-mic paths and stopPush clear the mix by
            // passing null.
            val ires = mV2TXLivePusher!!.setMixTranscodingConfig(mixConfig)
            LogUtils.e("混流结果"+ires)
        }
    }

    /**
     * 手机切入后台
     */
    override fun onStop() {
        super.onStop()
        LogUtils.e("从前台返回到后台")
        // Only camera equipment reacts: the microphone is stopped and a static image replaces the
        // camera feed. The viewer's audio is also paused during a link-mic.
        if (mLiveRoomConfig!!.equipment == 2){ // 摄像头
            isBackSystem = true // 后台
            if(  mV2TXLivePusher != null ){
                mV2TXLivePusher!!.stopMicrophone() // 切入后台关闭麦克风
                //设置在后台显示静态图片
                mV2TXLivePusher!!.startVirtualCamera(BitmapFactory.decodeResource(resources, R.mipmap.new_live_over))
            }
            if (isMicing == true){
                mV2TXLivePlayer?.pauseAudio()
            }
        }
    }
    /**
     * 手机切入前台
     */
    override fun onResume() {
        super.onResume()
        // Only undoes what onStop did. The microphone is restarted only if the host has not muted
        // it, and the viewer's video and audio resume during a link-mic.
        if (mLiveRoomConfig!!.equipment == 2 && isBackSystem){ // 摄像头
            LogUtils.e("从后台到前台")
            isBackSystem = false // 前台
            if(  mV2TXLivePusher != null ){
                //关闭推图片流
                mV2TXLivePusher!!.stopVirtualCamera()
                if (!mLiveRoomConfig!!.isMute) {
                    mV2TXLivePusher!!.startMicrophone() // 切入前台打开麦克风
                }
            }
            if (isMicing == true){
                mV2TXLivePlayer?.resumeVideo()
                mV2TXLivePlayer?.resumeAudio()
            }
        }
    }
    /**
     * 判断应用是否前台
     */

    private fun isAppOnForeground(): Boolean {
        //Returns a list of application processes that are running on the device

        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns true only if this package's process is listed with foreground importance; a null
        // process list returns false.
        val packageName = applicationContext.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }
    inner class NetWorkStateReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.e("网络状态发生变化")
            // Toasts on every connectivity broadcast while NetUtils.isNetWifi reports false, then
            // records the connection state.
            if (!NetUtils.isNetWifi(context)){
                showNetTypeChangeToNotWifi()
            }
            netIsConnect = NetUtils.iConnected(this@AnchorV3Activity)
            LogUtils.e("onReceive: isNetworkConnected:"+NetUtils.iConnected(this@AnchorV3Activity))
        }
    }
    // 网络变成为非wifi状态
    private fun showNetTypeChangeToNotWifi() {
        // Posted to the UI thread because the toast may be requested outside it.
        runOnUiThread({toastMultiShortCenter(this@AnchorV3Activity,"当前使用非WIFI网络")})
    }
    /**
     * 针对背景图进行高斯模糊处理
     * @param bitmap
     * @return
     */
     fun blurBitmap(bitmap: Bitmap, context: Context): Bitmap {
        //Let`s create an empty bitmap with the same size of the bitmap we want to blur
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        //Instantiate a new Renderscript
        val rs = RenderScript.create(context)
        //Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)
        //Set the radius of the blur
        blurScript.setRadius(25F)
        //Perform the Renderscript
        blurScript.setInput(allIn)
        // Radius 25F is the largest radius ScriptIntrinsicBlur accepts. The output is a new
        // ARGB_8888 bitmap of the same size.
        blurScript.forEach(allOut)
        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)
        // The input bitmap is recycled here, so callers must not draw it again after calling
        // blurBitmap.
        bitmap.recycle()
        //After finishing everything, we destroy the Renderscript.
        rs.destroy()
        return outBitmap
    }

    // 下载封面图并交给主线程做高斯模糊
    fun dealBlur(videoCoverUrl: String) {
        // Runs on the executor thread. It reads the whole response into memory, decodes it sampled
        // to img_show_cover's current size and posts the bitmap to handle. Only IOException is
        // caught.
        try {
            val url = URL(videoCoverUrl)
            val conn = url.openConnection()
            conn.connect()
            val inputStream = conn.getInputStream()
            val bitmap = try {
                var baos = ByteArrayOutputStream()
                BitmapUtils.copy(inputStream, baos)
                val newInputStream = ByteArrayInputStream(baos.toByteArray())
                BitmapUtils.decodeSampledBitmapFromInputStream(inputStream,newInputStream,img_show_cover.width,img_show_cover.height)
            } finally {
                inputStream.close()
                (conn as? HttpURLConnection)?.disconnect()
            }
            if (bitmap != null) {
                val msg = Message.obtain()
                msg.obj = bitmap
                msg.what = 0
                handle.sendMessage(msg)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    // Handler() with no looper binds to the thread that creates the activity, so the blur in
    // handleMessage runs on the main thread.
    var handle = object: Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val bitmap = msg.obj as Bitmap
           img_show_cover.setImageBitmap(blurBitmap(bitmap, this@AnchorV3Activity))
        }
    }

    // Alpha and scale animations each last 910 ms and repeat twice, so there are three runs. The
    // listener shows 3 at start, then 2 and 1 on the repeats, so count runs 3 to 0, and after
    // about 2.7 s it hides the view and calls startLive.
    private fun startAnimation(view : TextView){
        val alphaAnimation = AlphaAnimation(1f, 0.5f)
        alphaAnimation.setDuration(910);
        alphaAnimation.repeatMode = Animation.RESTART //重新
        alphaAnimation.repeatCount = 2 //几次
        alphaAnimation.interpolator = LinearInterpolator()
        //1.1 缩放动画
        var scaleAnimation =  ScaleAnimation(1f, 4f, 1f, 4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 910
        scaleAnimation.repeatMode = Animation.RESTART
        scaleAnimation.repeatCount = 2
        scaleAnimation.interpolator = LinearInterpolator()
        // 2.1 创建一个动画集合
        val animationSet = AnimationSet(false)
        // 2.2 在集合中依次添加各个动画效果
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(scaleAnimation)
        view.startAnimation(animationSet)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
             // Counts down in the listener, so each countdown restarts at 3.
             var count = 3
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
                view.text = count.toString()
                count--
            }
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
                startLive()
            }
            override fun onAnimationRepeat(animation: Animation) {
                view.text = count.toString()
                count--
            }
        })
    }
    private fun loadCoverAndLiveName() {
        // The background thread only posts the Glide load back to the UI thread.
        thread {
            runOnUiThread {
                Glide.with(this).load(mLiveRoomInfoV3Bean!!.liveImageUrl)
                        .fallback(R.mipmap.icon_video_default_vertical)
                        .error(R.mipmap.icon_video_default_vertical).into(img_live_cover)
            }
        }
    }
    fun loadTitle(){
        txt_live_title.text = ed_live_title.text.toString()
    }

    // System messages are appended without the 50-entry cap that addUserMessage applies.
    override fun addSystemMessage(msg:String){
        runOnUiThread(Runnable {
            chatHolderList!!.add(AnchorChatAdapter.ChatHolder("系统消息",msg)) // 加入聊天信息布
            chatAdapter!!.notifyDataSetChanged()
        })
    }
    fun addUserMessage(userName:String?, msg:String){
        runOnUiThread(Runnable {
            chatHolderList!!.add(AnchorChatAdapter.ChatHolder(userName,msg)) // 加入聊天信息布
            // Keeps at most 50 user messages: adding a 51st drops the oldest entry.
            if (chatHolderList!!.size> 50){
                chatHolderList!!.removeAt(0)
            }
            chatAdapter!!.notifyDataSetChanged()
        })
    }


    /*****************************************入场效果部分*************************************************/
    private fun HintEnterPeople(listTemp: MutableList<String>) {
        // Scrolling is stopped and restarted so that the new list replaces the one showing.
        scrolltxt.setList(listTemp)
        scrolltxt.setTextSize(14F)
        scrolltxt.setTextColor(resources.getColor(R.color.common_color_white))
        scrolltxt.stopScroll()
        scrolltxt.startScroll();
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean { //监听Back键
        // Back is consumed, so the host can only leave through the close and finish buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //判断某个键的码 （ KeyEvent.KEYCODE_BACK ）
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Player errors for the link-mic stream are only logged.
    override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
        LogUtils.e("主播监听连麦的流 onError "+msg)
    }

}
