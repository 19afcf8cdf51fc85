/*
 * Runs the anchor side of a scheduled live broadcast: camera preview, a countdown, a server call
 * that starts the appointment, then video pushing and an IM group for chat, likes, counts and
 * link-mic signalling. Room data is parsed from a JSON intent extra in initData and dereferenced
 * with !! almost everywhere, so initStream, called from initView, relies on that parse having
 * happened. With equipment 2 the phone pushes through V2TXLivePusher; otherwise the anchor gets
 * the push URL for external streaming software. Link-mic requests flow through requestMicList,
 * linkmicStatus, a second player and a server mix, and stopPush releases pusher, player, timers,
 * receiver and IM together.
 */
package cn.dalrizo.live.ui

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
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
import cn.dalrizo.live.common.Constants
import cn.dalrizo.live.dialog.LiveRoomLinkmicRequestDialog
import cn.dalrizo.live.service.LivePlayObserver
import cn.dalrizo.live.service.V2IMMessageMgr

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.DensityUtil
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.NetUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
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
import com.tencent.live2.V2TXLiveDef.V2TXLiveMixStream
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayStatus
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus
import com.tencent.live2.V2TXLiveDef.V2TXLivePusherStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLiveStatusChangeReason
import com.tencent.live2.V2TXLiveDef.V2TXLiveTranscodingConfig
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolution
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

import kotlinx.android.synthetic.main.activity_anchor_appointment.*

import org.greenrobot.eventbus.EventBus

// 预约直播的主播端页面
class AnchorAppointmentActivity : BaseActivity(), V2IMMessageMgr.CallBackIMMessageListener,
    LivePlayObserver.PlayerListener, AnchorLiveRoom {
    private val PERMISSION_REQUEST_CAMERA_AUDIOREC = 1//摄像头和音频录音权限

    /**
     * Scheduled in startLive once the server confirms the start, running MyLiveTimeTask every
     * second; stopPush cancels it and sets it back to null.
     */
    private var mTimerLiveTime: Timer? = null //直播在线统计时间任务
    /**
     * Drives SedLiveRoomNumTask every 3 seconds, so viewers regularly receive the online, watched
     * and like counts together with the anchor stream id.
     */
    private var mTimerSedNumTime: Timer? = null //定时器发送直播间人数数据
    private var mTimerLiveRoomNumTime: Timer? = null
    /**
     * Started when the on-mic viewer's stream stops remotely; MyLoadingTimeTask counts its ticks
     * in mLoadingTime, and both are reset together when playback resumes or the task gives up.
     */
    private var mLoadingTimer: Timer? = null // 切流超时重置时间
    private var mLoadingTime: Int = 0

    var mPusherView: TXCloudVideoView? = null // 推流者视频视图
    private var mAnchorName: String? = null // 推流者名字
    private var mAnchorId: String? = null // 推流者id
    private var mAnchorFaceUrl: String? = null // 推流头像

    /**
     * Read once by initStream into the encoder parameters, which also set portrait mode so the
     * frame is sent upright.
     */
    private var mVideoResolution =
        V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540 // 按照540*960的分辨率推流

    /**
     * Created in startLive with this activity as its player callback and attached to
     * mV2TXLivePlayer.
     */
    private var mPlayObserver: LivePlayObserver? = null //连麦观众流的播放状态监听
    private var mNetWorkStateReceiver: NetWorkStateReceiver? = null
    /**
     * Single worker with a bounded queue of 10, used to download the cover for blurring off the
     * main thread; onDestroy shuts it down.
     */
    var mThreadExecutor: ThreadPoolExecutor? = null

    private var mPhotoHelper: PhotoHelper? = null

    var mLiveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null
    /**
     * Both interface properties read straight through the room bean with !!, so they throw if they
     * are read before initData has parsed the bean.
     */
    override val groupLinkMic get() = mLiveRoomInfoV3Bean!!.linkMic
    override val groupAllMute get() = mLiveRoomInfoV3Bean!!.roomIsSpeak

    override var roomId: String? = null

    /**
     * Rebuilt for each batch of entering members and handed to the scrolling hint; earlier batches
     * are not kept.
     */
    private var listEnterPeople: MutableList<String>? = null //显示进入聊天的人

    private var micstreamId: String? = null //主播同意连麦后的观众流
    private var micUserId: String? = null//主播同意连麦后的观众id
    private var anchorstreamId: String? = null//主播自己的推流流id
    /**
     * 0 means link-mic closed, 1 open for requests and 2 a viewer currently on mic;
     * setLinkmicResource picks the icon from it and the link-mic button branches on it.
     */
    var linkmicStatus: Int? = 0//连麦状态

    //直播时间
    private var liveTime = 0

    override var mV2ImMessageMgr: V2IMMessageMgr? = null
    /**
     * Created only in startLive for phone rooms after a successful start, so the link-mic handlers
     * that use it with !! assume such a room.
     */
    var mV2TXLivePlayer: V2TXLivePlayer? = null
    var mV2TXLivePusher: V2TXLivePusher? = null

    override fun getLayoutId() = R.layout.activity_anchor_appointment

    /**
     * Wires every control. initStream runs first and dereferences mLiveRoomInfoV3Bean, so initData
     * must already have filled it.
     */
    override fun initView() {
        mPusherView = video_view
        mPusherView!!.showLog(Constants.MISDEBUGINFO)

        initStream()

        img_close.setOnClickListener {
            // Closing from either panel finishes the page with a result but does not call the
            // close-room API.
            stopPush(true, false)
        }

        img_switch_camera.setOnClickListener {
            // Both camera buttons flip the same mIsFrontCamera flag, so the preview and in-live
            // buttons stay consistent; nothing happens while no pusher exists.
            mV2TXLivePusher?.let {
                mIsFrontCamera = !mIsFrontCamera
                it.deviceManager.switchCamera(mIsFrontCamera)
            }
        }

        btn_start_live.setOnClickListener {
            // Granted permissions lead to the countdown, and the end of the countdown calls
            // startLive.
            checkPublishPermission()
        }

        img_live_normal_switch_camera.setOnClickListener {
            //切换摄像头
            mV2TXLivePusher?.let {
                mIsFrontCamera = !mIsFrontCamera
                it.deviceManager.switchCamera(mIsFrontCamera)
            }
        }

        img_live_obs.setOnClickListener {
            // Shows the server part and the stream part of pushUrl again; this button is visible
            // only in external-encoder rooms.
            showPushUrlDialog(mLiveRoomInfoV3Bean!!.pushUrl)
        }

        img_close_live.setOnClickListener(InitViewClickListener(this))
        img_live_normal_speak.setOnClickListener {
            // Requests the opposite of the current roomIsSpeak; the flag and the icon change only
            // when the server call succeeds.
            onMuteAll(!mLiveRoomInfoV3Bean!!.roomIsSpeak)
        }
        img_live_normal_mute.setOnClickListener {
            // Mute is local: it flips isMute, stops or restarts the microphone and swaps the icon.
            // onResume reads the same flag before turning the microphone back on.
            mLiveRoomInfoV3Bean!!.isMute = !mLiveRoomInfoV3Bean!!.isMute
            if (mLiveRoomInfoV3Bean!!.isMute) {
                mV2TXLivePusher!!.stopMicrophone()
            } else {
                mV2TXLivePusher!!.startMicrophone()
            }
            img_live_normal_mute.setImageResource(if (mLiveRoomInfoV3Bean!!.isMute) R.mipmap.unallow_mute else R.mipmap.allow_mute)
        }
        img_live_normal_linkmic.setOnClickListener {
            // With no pending requests the button toggles between open (1) and closed (0); with
            // requests waiting, either state opens the approval dialog instead. State 2, a viewer
            // on mic, ignores clicks.
            when (linkmicStatus) {
                0 -> {
                    if (requestMicList!!.size == 0) {
                        onLinkMic(1)
                        mLiveRoomInfoV3Bean!!.linkMic = true
                    } else {
                        openRequestLinkmicDialog()
                    }
                }
                1 -> {
                    if (requestMicList!!.size == 0) {
                        onLinkMic(0)
                        mLiveRoomInfoV3Bean!!.linkMic = false
                    } else {
                        openRequestLinkmicDialog()
                    }
                }
                2 -> {
                }
            }
        }
        btn_live_over_finish.setOnClickListener {
            // The result carries the cover URL under "info", the same extra that stopPush sets
            // when it finishes the page.
            val intent = Intent()
            intent.putExtra("info", mLiveRoomInfoV3Bean!!.liveImageUrl)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        //结束连麦回到正常状态
        over_linkmic_audience.setOnClickListener {
            // Ends the current link: the player stops and the server mix is cleared before the
            // state is recomputed, so the published stream goes back to the anchor alone.
            isMicing = false
            mV2TXLivePlayer!!.stopPlay()
            mV2TXLivePusher!!.setMixTranscodingConfig(null)
            // Falls back to 1 or 0 depending on whether the room allows link-mic, never to 2.
            linkmicStatus = if (mLiveRoomInfoV3Bean!!.linkMic) {
                1
            } else {
                0
            }
            setLinkmicResource(linkmicStatus!!)
            // Publishes the new status with an empty name and avatar; both callbacks are empty, so
            // errors are ignored.
            mV2ImMessageMgr!!.setLinkmicAudienceInfo(linkmicStatus!!, "", "",
                object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String?) {
                    }

                    override fun onSuccess(vararg params: Any?) {
                    }
                }
            )
            rl_show_audience.visibility = View.GONE
            // Restores the anchor view to the full real screen size after the 204 handler halved
            // it for the split layout.
            val params = RelativeLayout.LayoutParams(
                ScreenHelper.getScreenRealWidth(this@AnchorAppointmentActivity),
                ScreenHelper.getScreenRealHeight(this@AnchorAppointmentActivity)
            )
            video_view.layoutParams = params
            // Tells the viewer stored in micUserId that the anchor ended the link, using the same
            // 205 code the anchor receives when a link ends.
            val groupCustomBean = GroupCustomBean().apply {
                command = "linkmic-out"
                value = "205"
                message = "主播已结束和您的连麦"
                toUserId = micUserId
            }
            mV2ImMessageMgr!!.sendGroupCustomMessage(
                Gson().toJson(groupCustomBean),
                object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String?) {
                    }

                    override fun onSuccess(vararg params: Any?) {
                    }
                }
            )
        }
    }

    /**
     * Sets up the window flags, the worker, the network receiver and all room data. Every later !!
     * on the bean depends on the parse done here.
     */
    override fun initData() {
        DensityUtil.setCustomDensity(this, this.application)
        window.setSoftInputMode(WindowManager.LayoutParams
            .SOFT_INPUT_ADJUST_NOTHING)
        //激活全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //保持不锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //主屏全屏
        ScreenHelper.hideNavBar(window)
        adapterAndroidAPI28()

        mPhotoHelper = PhotoHelper()

        //初始化单线程的线程池
        mThreadExecutor = ThreadPoolExecutor(
            1, 1,
            0L, TimeUnit.SECONDS, ArrayBlockingQueue<Runnable>(10)
        )

        //注册网络监听广播
        mNetWorkStateReceiver = NetWorkStateReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered here and unregistered only in stopPush, which nulls the reference so a second
        // stopPush does not try to unregister it again.
        registerReceiver(mNetWorkStateReceiver, filter)

        // The bean comes from a JSON string extra. If the extra is missing, fromJson yields null
        // and every later !! on the bean throws.
        mLiveRoomInfoV3Bean = Gson().fromJson(
            intent.getStringExtra("LiveRoomInfoV3Bean"),
            LiveRoomInfoV3Bean::class.java
        )
        val json = Gson().toJson(mLiveRoomInfoV3Bean)
        LogUtils.e(json)
        // Replaces the "0,0" default; startLive sends this value as latitudeAndLongitude and needs
        // it to be non-null.
        address = intent.getStringExtra("address")
        Glide
            .with(this)
            .load(mLiveRoomInfoV3Bean!!.liveImageUrl)
            .fallback(R.mipmap.icon_video_default_vertical)
            .error(R.mipmap.icon_video_default_vertical)
            .into(img_live_cover)
        ed_live_title.text = mLiveRoomInfoV3Bean!!.liveTitle
        // Shows the parent and child category names joined by a hyphen.
        txt_classify.text = "${mLiveRoomInfoV3Bean!!.sortNameP}-${mLiveRoomInfoV3Bean!!.sortName}"
        txt_label.text = mLiveRoomInfoV3Bean!!.labelName

        // Downloads and blurs the cover on the worker; the result reaches img_show_cover through
        // handle on the main thread.
        mThreadExecutor!!.execute(object : Runnable {
            override fun run() {
                dealBlur(mLiveRoomInfoV3Bean!!.liveImageUrl)
            }
        })
        // A second copy of the same cover, blurred by Glide and sized to the real screen, becomes
        // the background of the end-of-live panel.
        val bitmap: RequestBuilder<Bitmap> =
            Glide.with(this).asBitmap().load(mLiveRoomInfoV3Bean!!.liveImageUrl)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(150, 1)))
                .fallback(R.mipmap.live_over_default_bg)
                .error(R.mipmap.live_over_default_bg)
        bitmap.into(object : SimpleTarget<Bitmap>(
            ScreenHelper.getScreenRealWidth(this),
            ScreenHelper.getScreenRealHeight(this)
        ) {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                ctl_live_over_status.background = BitmapDrawable(resource)
            }
        })
        loadCoverAndLiveName()

        // roomId is the bean's id and doubles as the IM group id for createGroup and destroyGroup.
        // The anchor name and avatar come from the logged-in user, not from the bean.
        mAnchorId = mLiveRoomInfoV3Bean!!.uid.toString()
        roomId = mLiveRoomInfoV3Bean!!.id.toString()
        mAnchorName = UserInfoManager.getIns().userInfo.nickName
        mAnchorFaceUrl = UserInfoManager.getIns().userInfo.headPortrait

        // Only constructed here; the login happens later in initIM, once startLive returns a sign
        // and an app id.
        mV2ImMessageMgr = V2IMMessageMgr(applicationContext)

        // The adapter holds this same LinkedList, so addSystemMessage and addUserMessage only need
        // to call notifyDataSetChanged after changing it.
        chatHolderList = LinkedList<AnchorChatAdapter.ChatHolder>()
        chatAdapter = AnchorChatAdapter(this, chatHolderList as LinkedList<AnchorChatAdapter.ChatHolder>)
        lst_chat.setAdapter(chatAdapter)
    }

    /**
     * 适配刘海屏
     */
    private fun adapterAndroidAPI28() {
        // The display-cutout mode exists only from API 28, so older devices skip this block and
        // keep plain full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.attributes = lp
        }
    }

    /**
     * The dialog gets requestMicList itself. Each agree or reject removes that user from the list
     * and answers with a linkmic-response addressed by toUserId.
     */
    private fun openRequestLinkmicDialog() {
        val requsetLinkmicDialog = LiveRoomLinkmicRequestDialog(this, requestMicList)
        requsetLinkmicDialog.show()
        requsetLinkmicDialog.setOnClickListener(object :
            LiveRoomLinkmicRequestDialog.LiveRoomOkClickListener {
            override fun onAgreeClick(mUserBean: UserBean?) {
                requsetLinkmicDialog.dismiss()
                val groupCustomBean = GroupCustomBean()
                groupCustomBean.command = "linkmic-response"
                // 202 grants the request. The anchor switches to the split view only when a 204
                // arrives later in onLinkmicMessage.
                groupCustomBean.value = "202"
                groupCustomBean.message = "同意连麦"
                groupCustomBean.toUserId = mUserBean!!.userId.toString()
                requestMicList!!.remove(mUserBean)
                // The badge hides when the count reaches zero and otherwise shows how many
                // requests remain.
                if (requestMicList!!.size == 0) {
                    txt_linkmic_inform_num.visibility = View.GONE
                } else {
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList!!.size.toString()
                mV2ImMessageMgr!!.sendGroupCustomMessage(
                    Gson().toJson(groupCustomBean),
                    object : V2IMMessageMgr.Callback {
                        override fun onError(code: Int, errInfo: String?) {
                        }

                        override fun onSuccess(vararg params: Any?) {
                        }
                    }
                )
            }

            override fun onRejectClick(mUserBean: UserBean?) {
                requsetLinkmicDialog.dismiss()
                val groupCustomBean = GroupCustomBean()
                groupCustomBean.command = "linkmic-response"
                groupCustomBean.value = "203"
                groupCustomBean.message = "拒绝连麦"
                groupCustomBean.toUserId = mUserBean!!.userId.toString()
                requestMicList!!.remove(mUserBean)
                // After a refusal the status is derived again from the room flag and re-sent; on
                // success, setLinkmicResource also refreshes the badge.
                linkmicStatus = if (mLiveRoomInfoV3Bean!!.linkMic) {
                    1
                } else {
                    0
                }
                onLinkMic(linkmicStatus!!)
                mV2ImMessageMgr!!.sendGroupCustomMessage(
                    Gson().toJson(groupCustomBean),
                    object : V2IMMessageMgr.Callback {
                        override fun onError(code: Int, errInfo: String?) {
                        }

                        override fun onSuccess(vararg params: Any?) {
                        }
                    }
                )
            }
        })
    }

    /**
     * Builds the pusher for phone streaming, or switches the screen to external-encoder mode, then
     * sets the three status icons from the bean.
     */
    private fun initStream() {
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher!!.stopCamera()
            if (mV2TXLivePusher != null) {
            }
        }

        // equipment 2 means the phone streams; any other value shows the cover and the push-URL
        // button instead of the camera controls.
        if (mLiveRoomInfoV3Bean!!.equipment == 2) {
            //移动设备推流
            mV2TXLivePusher = if (mLiveRoomInfoV3Bean!!.linkMic) {
                // RTC mode is used when link-mic is enabled and RTMP otherwise. The mode is fixed
                // when the pusher is built, so later changes to linkMic do not rebuild it.
                V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)
            } else {
                V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
            }
            mV2TXLivePusher!!.setRenderView(mPusherView)
            // Starts the front camera preview into mPusherView, matching the initial true value of
            // mIsFrontCamera; the result is only logged.
            val isPreviewSuccess = mV2TXLivePusher!!.startCamera(true)

            val videoEncoderParam = V2TXLiveDef.V2TXLiveVideoEncoderParam(mVideoResolution)
            videoEncoderParam.videoResolutionMode =
                V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
            mV2TXLivePusher!!.setVideoQuality(videoEncoderParam)

            img_show_cover.visibility = View.GONE
            ll_anchor_view.visibility = View.VISIBLE

            // Holds the two lowest binary digits of roomAuth, most significant first, and stays
            // "0" where the number has fewer digits.
            var arrays = arrayOf("0", "0")
            LogUtils.e("主播间信息" + mLiveRoomInfoV3Bean!!.roomAuth + " 打开摄像头-》" + isPreviewSuccess)
            // 取 roomAuth 二进制的末两位，最低位决定是否显示连麦按钮
            val binary = convertDecimalToBinary(mLiveRoomInfoV3Bean!!.roomAuth)
            // Walks the digit string from the right. For roomAuth 5 the string is "101": i=2
            // writes arrays[1]="1", i=1 writes arrays[0]="0", and i=0 breaks, so the link-mic
            // button shows. For roomAuth 2, "10" gives arrays[1]="0" and hides it.
            for (i in binary.toString().length - 1 downTo 0) {
                if (binary.toString().length - i <= 2) {
                    arrays[2 - (binary.toString().length - i)] =
                        binary.toString().substring(i, i + 1)
                } else {
                    break
                }
            }
            if (arrays[1] == "1") {
                img_live_normal_linkmic.visibility = View.VISIBLE
            } else {
                img_live_normal_linkmic.visibility = View.GONE
            }
            img_live_normal_mute.visibility = View.VISIBLE
            img_live_normal_switch_camera.visibility = View.VISIBLE
            img_live_obs.visibility = View.GONE


        } else {//OBS推流：显示OBS设置按钮
            img_show_cover.visibility = View.VISIBLE
            ll_anchor_view.visibility = View.INVISIBLE
            img_live_normal_linkmic.visibility = View.GONE
            txt_linkmic_inform_num.visibility = View.GONE
            img_live_normal_mute.visibility = View.GONE
            img_live_normal_switch_camera.visibility = View.GONE
            img_live_obs.visibility = View.VISIBLE
        }


        // The icons reflect the bean as received. A room with linkMic false hides the link-mic
        // button and badge even when roomAuth allowed them.
        img_live_normal_speak.setImageResource(if (mLiveRoomInfoV3Bean!!.roomIsSpeak) R.mipmap.unallow_speak else R.mipmap.allow_speak)
        img_live_normal_mute.setImageResource(if (mLiveRoomInfoV3Bean!!.isMute) R.mipmap.unallow_mute else R.mipmap.allow_mute)
        img_live_normal_linkmic.setImageResource(if (mLiveRoomInfoV3Bean!!.linkMic) R.mipmap.allow_linkmic else R.mipmap.unallow_linkmic)
        if (!mLiveRoomInfoV3Bean!!.linkMic) {
            img_live_normal_linkmic.visibility = View.GONE
            txt_linkmic_inform_num.visibility = View.GONE
        }
    }

    /**
     * Returns the binary digits of n written as a decimal Long. For 6 the remainders 0, 1, 1 are
     * added as 0*1, 1*10 and 1*100, giving 110; 0 gives 0. The multiplier i is an Int, so the
     * digits stay exact only while n is below 1024.
     */
    fun convertDecimalToBinary(n: Int): Long {
        var decimalNumber = n
        var binaryNumber: Long = 0
        var remainder: Int
        var i = 1


        while (decimalNumber != 0) {
            remainder = decimalNumber % 2
            decimalNumber /= 2
            binaryNumber += (remainder * i).toLong()
            i *= 10

        }
        return binaryNumber
    }

    /**
     * 请求直播所需权限
     */
    fun checkPublishPermission() {
        // Asks for all five permissions at once. Only the all-granted case moves on: it hides the
        // ready panel and starts the 3-2-1 countdown that ends in startLive.
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.RECORD_AUDIO)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        ctl_ready_status.visibility = View.GONE
                        startAnimation(tv_countdown)
                    } else {
                        // A partial grant counts as failure, and the live does not start.
                        toast("相关权限未开启，不可直播")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        toast("被永久拒绝授权，请手动授予相关权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(
                            this@AnchorAppointmentActivity,
                            permissions
                        )
                    } else {
                        toast("获取相关权限失败")
                    }
                }
            })
    }

    /**
     * Asks the server to start the appointment. On code 200 it logs into IM, starts pushing or
     * shows the push URL, and starts the two timers.
     */
    private fun startLive() {
        ctl_live_normal_status.visibility = View.VISIBLE
        mCommonLoadingDialogRoot!!.setTipsContent("正在请求推流地址")
        UIUtils.showDialog(mCommonLoadingDialogRoot)

        val map = TreeMap<String, Any>()
        // Sends 1 for external-encoder rooms and 2 for phone rooms, the same coding equipment uses
        // elsewhere; the TreeMap keeps the request keys sorted.
        map["equipment"] =
            if (mLiveRoomInfoV3Bean!!.isObsLive) 1 else 2
        map["ipAddress"] = NetUtils.getIP(this)
        map["latitudeAndLongitude"] = address!!.toString()
        map["headImgUrl"] = UserInfoManager.getIns().userInfo.headPortrait
        map["nickName"] = UserInfoManager.getIns().userInfo.nickName
        map["roomId"] = mLiveRoomInfoV3Bean!!.roomId
        map["recordId"] = mLiveRoomInfoV3Bean!!.recordId
        map["nickName"] = UserInfoManager.getIns().userInfo.nickName

        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2.startAppointmentLive(
            map
        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(stringResponseBean: ResponseBean<LiveRoomInfoV3Bean>) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                try {
                    if (stringResponseBean.code == 200) {
                        // Set first, so that stopPush called after any later failure still
                        // switches to the end-of-live panel.
                        isInRoom = true
                        // Only pushUrl and streamID are copied into the local bean; sign and appId
                        // go straight to initIM.
                        mLiveRoomInfoV3Bean!!.pushUrl = stringResponseBean.data.pushUrl
                        mLiveRoomInfoV3Bean!!.streamID = stringResponseBean.data.streamID


                        // The IM login runs alongside the push, and group creation follows from
                        // its success callback.
                        initIM(stringResponseBean.data.sign, stringResponseBean.data.appId)
                        LogUtils.e("获取推流地址是 ${mLiveRoomInfoV3Bean!!.pushUrl} ")
                        if (mLiveRoomInfoV3Bean!!.equipment == 2) { //移动平台：进行数据推流,否则不需要

                            val startPushCode =
                                mV2TXLivePusher!!.startPush(mLiveRoomInfoV3Bean!!.pushUrl.trim())
                            LogUtils.e("onNext-->: 推流地址${startPushCode}")
                            if (startPushCode == 0) {
                                addSystemMessage("推流成功")
                                //激活预约直播 通知外层activity
                                notifyParentActivity(3, mLiveRoomInfoV3Bean!!.recordId)
                            } else {
                                addSystemMessage("推流失败,请退出直播间重新操作")
                            }

                            // The observer, the link-mic player and its observer are all set up
                            // here, so they exist only for phone rooms after a 200 response.
                            mV2TXLivePusher!!.setObserver(MyPusherObserver())
                            //连麦观众流的播放器
                            mV2TXLivePlayer = V2TXLivePlayerImpl(this@AnchorAppointmentActivity)

                            mPlayObserver = LivePlayObserver(this@AnchorAppointmentActivity)
                            mPlayObserver!!.setPlayerCallback(this@AnchorAppointmentActivity)
                            mV2TXLivePlayer!!.setObserver(mPlayObserver!!)


                            // Applies the saved mute state to the new push.
                            if (mLiveRoomInfoV3Bean!!.isMute) {
                                mV2TXLivePusher!!.stopMicrophone()
                            } else {
                                mV2TXLivePusher!!.startMicrophone()
                            }
                            // Kept for the server mix and for the count broadcast in
                            // SedLiveRoomNumTask.
                            anchorstreamId = mLiveRoomInfoV3Bean!!.streamID.toString()
                        } else { //OBS设备：弹框显示推流地址，让主播在OBS中设置

                            // External-encoder rooms only get the dialog with the server and
                            // stream parts of the URL.
                            showPushUrlDialog(mLiveRoomInfoV3Bean!!.pushUrl)
                        }

                        //开始计算时间
                        mTimerLiveTime = Timer()
                        // With delay 0, each task runs at once and then every 1 s and every 3 s on
                        // its own Timer thread.
                        mTimerLiveTime!!.schedule(MyLiveTimeTask(), 0, 1000)

                        mTimerSedNumTime = Timer()
                        mTimerSedNumTime!!.schedule(SedLiveRoomNumTask(), 0, 3000)
                        // Copies the edited title into the live header.
                        loadTitle()

                    } else {
                        // Any code other than 200 shows the server message and ends the page
                        // without calling the close API.
                        val msg = stringResponseBean.msg
                        ToastHelper.toastMultiShortCenter(msg)
                        stopPush(true, false)
                    }
                } catch (e: Exception) {
                    // Any exception in the handling above is caught here and only shown as a
                    // toast.
                    ToastHelper.toastMultiShortCenter("重连失败，请返回重连")
                }
            }

            // A network failure hides the loading dialog and leaves the page on the live panel.
            override fun onError(e: Throwable) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter("网络连接出错,开启直播失败")
            }

            override fun onComplete() {
            }
        })

    }

    //im 初始化方法
    private fun initIM(sign: String, appId: String) {
        // Returns early if initData never built the manager.
        if(mV2ImMessageMgr==null)return
        mV2ImMessageMgr!!.setIMMessageListener(this)
        mV2ImMessageMgr!!.initIMAndLogin(
            mAnchorId,
            mAnchorName,
            mAnchorFaceUrl,
            sign,
            appId.toInt(),
            object : V2IMMessageMgr.Callback {
                override fun onError(code: Int, errInfo: String?) {
                    //登陆到腾讯聊天室失败
                    LogUtils.e("创建聊天时失败  失败代码$code  失败原因$errInfo")
                    // Starting at 10, each failure decrements the budget and retries while it is
                    // still 0 or more, so up to 11 retries follow the first failure. Success
                    // resets the budget to 3 and creates the group.
                    imInitFailedReloadTime--
                    if (imInitFailedReloadTime >= 0) {   //登陆失败后重连
                        initIM(sign, appId)
                        addSystemMessage("初始化聊天室失败,重连中")
                    } else {
                        addSystemMessage("当前网络环境波动较大，实时语音功能可能受限，初始化聊天室失败，请重新退出重新创建直播间")
                    }
                }

                override fun onSuccess(vararg params: Any?) {
                    imInitFailedReloadTime = 3
                    createGroupRoom()
                    LogUtils.e("初始化成功")
                }
            })
    }

    //创建直播间
    override fun createGroupRoom() {
        // Creates an AVChatRoom group whose id and name are both roomId; CreateGroupRoomCallback,
        // which receives this activity, handles the outcome.
        LogUtils.e("roomId" + roomId)
        mV2ImMessageMgr!!.createGroup(roomId, "AVChatRoom", roomId, CreateGroupRoomCallback(this))
    }

//--------------------------------------禁言逻辑-------------------------------------------------------------------
    private fun onMuteAll(silenceAll: Boolean) {
        // 1 mutes the whole group and 0 lifts it. roomIsSpeak and the icon change only on success,
        // so a failed call leaves both unchanged.
        mV2ImMessageMgr!!.setAllMute(if (silenceAll) 1 else 0, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                ToastHelper.toastMultiShortCenter("设置禁言失败")
            }

            override fun onSuccess(vararg params: Any?) {
                mLiveRoomInfoV3Bean!!.roomIsSpeak = silenceAll
                img_live_normal_speak.setImageResource(if (silenceAll) R.mipmap.unallow_speak else R.mipmap.allow_speak)
            }
        })
    }

    //------------------------------------设置连麦逻辑---------------------------------------------------------------
    private fun onLinkMic(linkmic: Int) {
        // linkmicStatus is set at once; the icon and badge are refreshed only from the success
        // callback.
        linkmicStatus = linkmic
        mV2ImMessageMgr!!.setLinkmic(linkmic, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                ToastHelper.toastMultiShortCenter("设置连麦失败")
            }

            override fun onSuccess(vararg params: Any?) {
                setLinkmicResource(linkmic)
            }

        })
    }

    /**
     * Works like the private overload but also publishes the on-mic viewer's name and avatar;
     * callers pass empty strings when no one is on mic.
     */
    fun onLinkMic(linkmic: Int, linkmicerName: String, linkmicerAvatar: String) {
        linkmicStatus = linkmic
        mV2ImMessageMgr!!.setLinkmic(
            linkmic,
            linkmicerName,
            linkmicerAvatar,
            object : V2IMMessageMgr.Callback {
                override fun onError(code: Int, errInfo: String?) {
                    ToastHelper.toastMultiShortCenter("设置连麦失败")
                }

                override fun onSuccess(vararg params: Any?) {
                    setLinkmicResource(linkmic)
                }

            })
    }

    /**
     * Each state picks its own icon (open, linking, closed), and all three then hide the request
     * badge at zero and show the count otherwise. Any other status changes nothing.
     */
    private fun setLinkmicResource(status: Int) {
        when (status) {
            1 -> {
                img_live_normal_linkmic.setImageResource(R.mipmap.allow_linkmic)
                if (requestMicList!!.size == 0) {
                    txt_linkmic_inform_num.visibility = View.GONE
                } else {
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList!!.size.toString()
            }
            2 -> {
                img_live_normal_linkmic.setImageResource(R.mipmap.linkmic_ing)
                if (requestMicList!!.size == 0) {
                    txt_linkmic_inform_num.visibility = View.GONE
                } else {
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList!!.size.toString()
            }
            0 -> {
                img_live_normal_linkmic.setImageResource(R.mipmap.unallow_linkmic)
                if (requestMicList!!.size == 0) {
                    txt_linkmic_inform_num.visibility = View.GONE
                } else {
                    txt_linkmic_inform_num.visibility = View.VISIBLE
                }
                txt_linkmic_inform_num.text = requestMicList!!.size.toString()
            }
        }
    }

    private fun showPushUrlDialog(pushUrl: String) {
        var serviceURL: String =
            pushUrl.substring(0, pushUrl.substring(0, pushUrl.indexOf("?")).lastIndexOf("/") + 1)
        var tuiURL: String =
            pushUrl.substring(pushUrl.substring(0, pushUrl.indexOf("?")).lastIndexOf("/") + 1, pushUrl.length)
        LogUtils.e("剪切之后的地址"+serviceURL+"\n+"+tuiURL)
        var showPushUrl = "服务器地址：$serviceURL\n推流地址：$tuiURL"
        // A single-button dialog; the copy button puts both labelled lines on the clipboard as
        // plain text.
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("OBS设置信息")
        commonTipsDialog.setTipsContent(showPushUrl)
        commonTipsDialog.setLeftButtonVisiable(View.GONE)
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE)
        commonTipsDialog.setRightButtonText("复制")

        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onRightClick() {
                commonTipsDialog.dismiss()
                val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("label", showPushUrl)
                if (myClip != null) {
                    myClipboard.setPrimaryClip(myClip)
                }
            }

            override fun onLeftClick() {
                commonTipsDialog.dismiss()
            }
        })
    }

    /**
     * Runs the cover-picking chain: a gallery or camera result goes to cropping, and the crop
     * result is compressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            if (data != null && data.data != null) {
                val imgUri: Uri = data.data!!
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // Resolves the gallery Uri to a file path through the DATA column. A null or empty
                // cursor, a missing column or an empty path all end quietly.
                val cursor: Cursor? = contentResolver.query(imgUri, proj, null, null, null)
                if (cursor == null || !cursor.moveToFirst()) {
                    cursor?.close()
                    return
                }
                val idx: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val filepath: String = if (idx >= 0) cursor.getString(idx) else ""
                cursor.close()
                Log.d("图片格式", "onActivityResult: " + filepath)
                if (TextUtils.isEmpty(filepath)) {
                    return
                }

                // The text after the last dot is compared case-sensitively with this list, so jpg
                // and JPG pass but Jpg is rejected.
                val image = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                var type = filepath.substring(filepath.lastIndexOf(".") + 1, filepath.length)
                if (!image.contains(type)) {
                    ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))

                } else {
                    // Crops the chosen file with fixed arguments; the crop comes back here as
                    // REQ_CROP.
                    mPhotoHelper!!.cropSelfActivity(
                        this,
                        Uri.fromFile(File(filepath)),
                        2,
                        3,
                        200,
                        300,
                        2
                    )
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // A cancelled capture stops here. Otherwise the photo at tempuri is cropped, and a
            // missing tempuri is caught and reported.
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }
            try {
                mPhotoHelper!!.cropSelfActivity(
                    this,
                    mPhotoHelper!!.tempuri!!,
                    2,
                    3,
                    200,
                    300,
                    2
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.toastMultiShortCenter("拍照失败，请重试")
            }

        } else if (requestCode == PhotoHelper.REQ_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                // A crop result without data ends quietly; otherwise the Uri is turned into a real
                // file path and compressed.
                val imgUri = data!!.data ?: return
                compressFile(FileUtilCorp.getRealFilePathFromUri(applicationContext, imgUri))
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loading dialog before compressing; EditLiveCoverCompressCallback receives the
     * outcome.
     */
    private fun compressFile(filePath: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPNGPicFile(filePath, EditLiveCoverCompressCallback(this))
    }

    /**
     * Central teardown. isFinish ends the page with the cover URL as the result, and needClose
     * also calls the close-room API, which the push-disconnect path uses. The switch to the end
     * panel happens only once, guarded by isInRoom.
     */
    override fun stopPush(isFinish: Boolean, needClose: Boolean) {
        if (isInRoom) {
            img_show_cover.visibility = View.VISIBLE

            ctl_live_normal_status.visibility = View.GONE
            ctl_live_over_status.visibility = View.VISIBLE
            isInRoom = false
        }
        // The camera stops and the server mix is cleared before the push itself stops.
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher!!.stopCamera()
            mV2TXLivePusher!!.setMixTranscodingConfig(null)
            mV2TXLivePusher!!.stopPush()
        }

        if (mV2TXLivePlayer != null) {
            mV2TXLivePlayer!!.stopPlay()
        }
        // Both timers are cancelled and nulled, so a repeated stopPush skips them.
        if (mTimerLiveTime != null) {
            mTimerLiveTime!!.cancel()
            mTimerLiveTime = null
        }
        if (mTimerSedNumTime != null) {
            mTimerSedNumTime!!.cancel()
            mTimerSedNumTime = null
        }
        //注销网络变化广播
        mNetWorkStateReceiver?.let { unregisterReceiver(it) }
        // Nulling the receiver makes the unregister above run only once, even if stopPush is
        // called again.
        mNetWorkStateReceiver = null
        // IM is torn down on every stop, including the disconnect case that keeps the page open.
        unInitIm()
        if (needClose) {
            closeLiveRoom()
        }

        if (isFinish) {
            val intent = Intent()
            intent.putExtra("info", mLiveRoomInfoV3Bean!!.liveImageUrl)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    /** 关闭房间 */
    //强制关闭直播
    fun closeLiveRoom() {
        // Fire-and-forget: the room and anchor ids go to closeLive, and every callback is empty,
        // so errors are not shown.
        val map = TreeMap<String, Any>()
        map["roomId"] = roomId!!
        map["uid"] = mAnchorId!!
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2
            .closeLive(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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

    /** 清除im资源 */
    private fun unInitIm() {
        // Destroys the group and then uninitializes the manager in both outcomes, so IM is
        // released even when destroying the group fails.
        if(mV2ImMessageMgr==null)return
        mV2ImMessageMgr!!.destroyGroup(roomId, object : V2IMMessageMgr.Callback {
            override fun onError(code: Int, errInfo: String?) {
                LogUtils.e("销毁聊天室失败")
                mV2ImMessageMgr!!.unInitialize()
            }

            override fun onSuccess(vararg params: Any?) {
                LogUtils.e("销毁聊天室成功")
                mV2ImMessageMgr!!.unInitialize()
            }
        })
    }

    override fun onDestroy() {
        // Only the worker is shut down here; pusher, player, timers and IM are released in
        // stopPush.
        mThreadExecutor?.shutdown()
        super.onDestroy()
    }

    /** IM  监听  */

    /**
     * 和 腾讯im 服务器 正在连接中
     */
    override fun onConnecting() {
        LogUtils.e("正在连接IM")
    }

    /**
     * 和 腾讯im 服务器 连接成功
     */
    override fun onConnectSuccess() {
        LogUtils.e("IM连接成功")
    }

    /**
     * 和 腾讯im 服务器 连接失败
     */
    override fun onConnectFailed() {
        LogUtils.e("IM连接失败")
    }

    /**
     * 和 腾讯im 服务器 连接断开
     */
    override fun onDisconnected() {
        LogUtils.e("IM断开连接")

    }

    /**
     * 推流者信息变更
     */
    override fun onPusherChanged() {
        LogUtils.e("推流者信息变更")
    }

    /**
     * 直播间 成员收到消息
     *
     * @param groupID    群id
     * @param userID     用户id
     * @param userName   用户名
     * @param userHeadPic   用户头像
     * @param text       消息内容
     */
    override fun onGroupTextMessage(
        groupID: String?,
        userID: String?,
        userName: String?,
        userHeadPic: String?,
        text: String?
    ) {
        // Member chat text is appended under the sender's name.
        addUserMessage(userName, text!!)
    }

    /**
     * 直播间 成员的自定义消息
     *
     * @param groupID    群id
     * @param content    消息内容
     */
    override fun onGroupCustomMessage(groupID: String?, userID: String?, content: String?) {
        try {
            // Content is parsed as GroupCustomBean. Only the "favor" command is shown, as raw
            // content under the anchor's name, and content that fails to parse is dropped
            // silently.
            val groupCustomBean = Gson().fromJson(content, GroupCustomBean::class.java)
            if ("favor" == groupCustomBean.command) {
                addUserMessage(mAnchorName, content!!);
            }
        } catch (e: Exception) {

        }

    }


    // 喜欢点赞数
    private var praiseNum: Int? = 0

    /**
     * 直播间 成员的 喜欢 消息
     *
     * @param groupID    群id
     * @param userName   用户名
     */
    override fun onPraiseMessage(groupID: String?, userName: String?) {
        addUserMessage(userName, "给主播点赞👍")

        // praiseNum counts the likes seen since the page opened; it is shown on the UI thread and
        // also sent out every 3 s by SedLiveRoomNumTask.
        praiseNum = praiseNum!! + 1
        runOnUiThread {
            txt_parise_num.visibility = View.VISIBLE
            txt_parise_num.text = praiseNum!!.toString()
        }
    }

    private var MicMaxNum: Int? = 5 // 最大连麦人数

    /**
     * Pending link-mic requesters: 201 messages add them, onLinkmicMessage caps the list at 5, and
     * the approval dialog removes each one it answers.
     */
    private var requestMicList: MutableList<UserBean>? = ArrayList() // 请求连麦中用户


    // 是否在 连麦画面  true 正在连麦中
    var isMicing: Boolean? = false

    /**
     * Watches the anchor's own push. Only onPushStatusUpdate acts; the other callbacks log or do
     * nothing.
     */
    private inner class MyPusherObserver : V2TXLivePusherObserver() {
        //当本地音视频发生类似本地录制或音频外部渲染开启或关闭的 Warning 时会触发回调。
        override fun onWarning(code: Int, msg: String, extraInfo: Bundle) {
            LogUtils.e("主播监听自己的流[Pusher] onWarning errorCode: $code, msg $msg")
        }

        //当本地音视频发生如摄像头或麦克风开启或关闭失败的 Error 时会触发回调。
        override fun onError(code: Int, msg: String, extraInfo: Bundle) {
            LogUtils.e("主播监听自己的流[Pusher] onError: $msg, extraInfo $extraInfo")
        }

        //第一帧音频采集完成。
        override fun onCaptureFirstAudioFrame() {
            LogUtils.e("主播监听自己的流[Pusher] onCaptureFirstAudioFrame")
        }

        //第一帧视频数据采集完成。
        override fun onCaptureFirstVideoFrame() {
            LogUtils.e("主播监听自己的流[Pusher] onCaptureFirstVideoFrame")
        }

        //推流器连接状态回调通知。
        override fun onPushStatusUpdate(
            status: V2TXLivePushStatus,
            msg: String,
            bundle: Bundle
        ) {
            LogUtils.e("主播监听自己的流  连接状态回调通知$status")
            when (status) {
                //已经与服务器连接，开始推流。
                V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess -> {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    addSystemMessage("推流成功")
                }
                //与服务器断开连接，发生这种情况可能是因为网络不稳定或者网络环境发生变化。
                V2TXLivePushStatus.V2TXLivePushStatusDisconnected -> {
                    // Only a drop while still in the room ends the live: stopPush(false, true)
                    // closes the room on the server and shows the end panel but keeps the page.
                    if (isInRoom) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        addSystemMessage("推流结束")
                        //主播意外断开：关闭直播间，但不退出当前页面
                        stopPush(false, true)
                    }
                }
                //网络较差，正在尝试重连。
                V2TXLivePushStatus.V2TXLivePushStatusReconnecting -> showLoading(true, true)
                else -> {}
            }
        }

        //本地麦克风音量大小回调，取值范围为0 - 100。
        override fun onMicrophoneVolumeUpdate(volume: Int) {}

        //截图完成回调。
        override fun onSnapshotComplete(bitmap: Bitmap) {}

        //	推流器网络质量回调。
        override fun onStatisticsUpdate(statistics: V2TXLivePusherStatistics) {}
    }
    //-----------连麦观众流的监听------------------------------------------------------------------------------

    override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
        LogUtils.e("主播监听连麦的流 onError $msg")
    }

    override fun onAudioPlayStatusUpdate(
        status: V2TXLivePlayStatus?,
        reason: V2TXLiveStatusChangeReason?,
        extraInfo: Bundle?
    ) {

    }

    /**
     * Drives the grace count for the on-mic viewer. A remote stop starts MyLoadingTimeTask and
     * playing again cancels it; a local stop restores the single-person layout and re-publishes
     * the open or closed state.
     */
    override fun onVideoPlayStatusUpdate(
        status: V2TXLivePlayStatus?,
        reason: V2TXLiveStatusChangeReason?,
        extraInfo: Bundle?
    ) {
        LogUtils.e("主播监听连麦的流 状态--》$status  原因$reason")
        if (status == V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
            if (mLoadingTimer != null) {
                mLoadingTimer!!.cancel()
                mLoadingTimer = null
                mLoadingTime = 0
            }
        }

        if (status == V2TXLivePlayStatus.V2TXLivePlayStatusStopped) {
            if (reason != null) {
                when (reason) {
                    V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped -> {
                        // Starts the grace count. The task's first run is immediate, and further
                        // runs follow each second until playback resumes or the task gives up.
                        mLoadingTimer = Timer()
                        mLoadingTimer!!.schedule(MyLoadingTimeTask(), 0, 1000)
                    }

                    V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped -> {
                        // Unwinds like the end-link button, but publishes through the name and
                        // avatar overload with empty strings and sends no linkmic-out message.
                        mV2TXLivePlayer!!.stopPlay()
                        mV2TXLivePusher!!.setMixTranscodingConfig(null)
                        linkmicStatus = if (mLiveRoomInfoV3Bean!!.linkMic) {
                            1
                        } else {
                            0
                        }
                        onLinkMic(linkmicStatus!!, "", "")
                        rl_show_audience.visibility = View.GONE
                        val params = RelativeLayout.LayoutParams(
                            ScreenHelper.getScreenRealWidth(this@AnchorAppointmentActivity),
                            ScreenHelper.getScreenRealHeight(this@AnchorAppointmentActivity)
                        )
                        video_view.layoutParams = params
                        isMicing = false
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // 通知外层页面直播状态变化
    private fun notifyParentActivity(type: Int, recordId: Int) {
        // Posts a Bundle holding type and recordId on the default EventBus; startLive sends type 3
        // after a successful push.
        val bundle = Bundle()
        LogUtils.e("notifyParentActivity $type  $recordId")
        bundle.putInt("type", type)
        bundle.putInt("recordId", recordId)
        EventBus.getDefault().post(bundle)
    }

    override fun onStatisticsUpdate(statistics: V2TXLivePlayerStatistics?) {

    }

    override fun onSnapshotComplete(image: Bitmap?) {

    }

    override fun onPlayoutVolumeUpdate(volume: Int) {

    }

    override fun onRenderVideoFrame(videoFrame: V2TXLiveVideoFrame?) {

    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {

    }

    /**
     * Runs once a second on the timer thread, with the first run immediate, so mLoadingTime
     * reaches 2 about one second after the remote stop. The task then clicks the end-link button
     * on the UI thread and resets the timer.
     */
    inner class MyLoadingTimeTask : TimerTask() {
        val mAnchorAppointmentActivity get() = this@AnchorAppointmentActivity
        override fun run() {
            mLoadingTime++
            LogUtils.e("监听连麦观众已经重连的时间${mLoadingTime}")
            if (mLoadingTime >= 2) {
                LogUtils.e("时间达到5秒 提醒是否将连麦观众踢出连麦")
                if (mV2TXLivePlayer != null) {
                    runOnUiThread {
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

    /**
     * Both counters start at 1. watchNum only grows, while onlineNum grows when members enter and
     * shrinks by one per exit callback.
     */
    private var watchNum: Int? = 1
    private var onlineNum: Int? = 1
    // 实时更新观看在线人数
    override fun onGroupMemberEnter(
        groupID: String?,
        users: MutableList<V2TIMGroupMemberInfo>?
    ) {
        LogUtils.e("有用户进入直播间")
        ll_scrolltxt.visibility = View.VISIBLE
        if (listEnterPeople == null) {
            listEnterPeople = ArrayList()
        } else {
            listEnterPeople!!.clear()
        }
        // Each member in the batch gets one hint line, so three members give three lines, and the
        // batch replaces the previous hints.
        for (i in 0 until users!!.size) {
            listEnterPeople!!.add(users[i].nickName + "进入了直播间")
        }
        HintEnterPeople(listEnterPeople!!)
        // Both counts rise by the batch size, so a batch of 3 takes them from 1 to 4.
        watchNum = watchNum!! + users.size
        onlineNum = onlineNum!! + users.size

        runOnUiThread {
            txt_history_watch_num.text = "${watchNum!!.toString()}人看过"
            txt_online_watch_num.text = "${onlineNum!!.toString()}在线人数"
        }
    }

    override fun onGroupMemberExit(groupID: String?, users: V2TIMGroupMemberInfo?) {
        // This exit variant only logs; the online count changes in onGroupMemberExit1.
        LogUtils.e("${users!!.nickName}退出")
    }

    //有人退出直播间
    override fun onGroupMemberExit1(groupID: String?, users: UserBean?) {
        runOnUiThread {
            // One exit callback means one decrement, done on the UI thread together with the label
            // update.
            onlineNum = onlineNum!! - 1
            txt_online_watch_num.text = "${onlineNum!!.toString()}在线人数"
        }
    }

    private var mIsFrontCamera = true
    /**
     * Plays the countdown: alpha from 1 to 0.5 and scale from 1x to 4x around the centre, 910 ms
     * per run with repeat count 2, so three runs of about 2.7 s in total before startLive.
     */
    private fun startAnimation(view: TextView) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.5f)
        alphaAnimation.setDuration(910)
        alphaAnimation.setRepeatMode(Animation.RESTART)
        alphaAnimation.setRepeatCount(2)
        alphaAnimation.setInterpolator(LinearInterpolator())

        val scaleAnimation =
            ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(910)
        scaleAnimation.setRepeatMode(Animation.RESTART)
        scaleAnimation.setRepeatCount(2)
        scaleAnimation.setInterpolator(LinearInterpolator())

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(scaleAnimation)

        view.startAnimation(animationSet)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            // Starts at 3 and is shown, then decremented, on start and on each repeat, so the view
            // reads 3, 2, 1. The listener sits on the alpha animation only, and its end triggers
            // startLive.
            var count = 2 + 1

            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
                view.text = "" + count
                count--
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
                startLive()
            }

            override fun onAnimationRepeat(animation: Animation) {
                view.text = "" + count
                count--
            }
        })

    }

    /**
     * startLive sends this as latitudeAndLongitude; initData replaces the default with the
     * "address" extra.
     */
    var address: String? = "0,0"

    // 接收后台线程下载的封面，模糊后显示
    var handle: Handler = object : Handler() {
        // Handler() binds to the looper of the thread that creates the activity, the main thread,
        // so dealBlur's worker can hand over the bitmap and the view is updated on the UI thread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val bitmap = msg.obj as Bitmap
            img_show_cover.setImageBitmap(blurBitmap(bitmap, this@AnchorAppointmentActivity))
        }
    }

    /**
     * Blurs with ScriptIntrinsicBlur at radius 25, the largest it accepts, into a new ARGB_8888
     * bitmap of the same size. The input bitmap is recycled, so callers must not use it
     * afterwards.
     */
    fun blurBitmap(bitmap: Bitmap, context: Context): Bitmap {
        val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val renderScript = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val allocationIn = Allocation.createFromBitmap(renderScript, bitmap)
        val allocationOut = Allocation.createFromBitmap(renderScript, outBitmap)
        blurScript.setRadius(25.0f)
        blurScript.setInput(allocationIn)
        blurScript.forEach(allocationOut)
        allocationOut.copyTo(outBitmap)
        bitmap.recycle()
        renderScript.destroy()
        return outBitmap
    }

    // 下载封面图并按封面控件尺寸采样，交给 handle 在主线程显示
    fun dealBlur(videoCoverUrl: String) {
        // Runs on the worker thread. The whole response is copied into memory and decoded with
        // sampling toward the cover view's current size; only IOException is caught, and a null
        // bitmap sends nothing.
        try {
            val connection = URL(videoCoverUrl).openConnection()
            connection.connect()
            connection.getInputStream().use { inputStream ->
                val outputStream = ByteArrayOutputStream()
                BitmapUtils.copy(inputStream, outputStream)
                val byteInputStream = ByteArrayInputStream(outputStream.toByteArray())
                val bitmap = BitmapUtils.decodeSampledBitmapFromInputStream(
                    inputStream,
                    byteInputStream,
                    img_show_cover!!.width,
                    img_show_cover!!.height
                )
                if (bitmap != null) {
                    val message = Message.obtain()
                    message.obj = bitmap
                    message.what = 0
                    handle.sendMessage(message)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun loadCoverAndLiveName() {
        thread {
            if (mLiveRoomInfoV3Bean!!.liveImageUrl != null) {
            }
        }
    }

    /**
     * Copies the title from the preview panel into the live header.
     */
    fun loadTitle() {
        txt_live_title.text = ed_live_title.text
    }

    //显示提醒聊天内容
    override fun addSystemMessage(msg: String) {
        // System lines are added on the UI thread under a fixed sender label and are not trimmed.
        runOnUiThread {
            chatHolderList!!.add(AnchorChatAdapter.ChatHolder("系统消息", msg))
            chatAdapter!!.notifyDataSetChanged()
        }
    }

    //显示聊天内容
    fun addUserMessage(userName: String?, msg: String) {
        // User lines keep the list at 50 entries: adding the 51st removes the oldest one first.
        runOnUiThread {
            chatHolderList!!.add(AnchorChatAdapter.ChatHolder(userName, msg))
            if (chatHolderList!!.size > 50) {
                chatHolderList!!.removeAt(0)
            }
            chatAdapter!!.notifyDataSetChanged()
        }
    }

    private var chatAdapter: AnchorChatAdapter? = null
    private var chatHolderList: MutableList<AnchorChatAdapter.ChatHolder>? = null
    /**
     * Set by onStop in phone rooms, so onResume undoes the virtual camera only after a real trip
     * to the background.
     */
    private var isBackSystem: Boolean = false
    /**
     * True from a 200 start response until stopPush; it guards the switch to the end panel and the
     * handling of push disconnects.
     */
    private var isInRoom: Boolean = false
    /**
     * Restarts the scrolling hint with the new list, so earlier batches are no longer shown.
     */
    private fun HintEnterPeople(listTemp: List<String>) {
        scrolltxt.setList(listTemp)
        scrolltxt.setTextSize(14.0F)
        scrolltxt.setTextColor(resources.getColor(R.color.common_color_white))
        scrolltxt.stopScroll()
        scrolltxt.startScroll()
    }

    /**
     * Counts the elapsed seconds in liveTime from the timer thread.
     */
    inner class MyLiveTimeTask : TimerTask() {
        override fun run() {
            liveTime++
            runOnUiThread {
            }
        }
    }


    inner class SedLiveRoomNumTask : TimerTask() {
        override fun run() {
            // Sends the online, watched and like counts and the anchor stream id every 3 s from
            // the timer thread; both callbacks are empty.
            mV2ImMessageMgr!!.sendGroupCustomMessage(onlineNum.toString(),watchNum.toString(),praiseNum.toString(),anchorstreamId.toString(),
                object : V2IMMessageMgr.Callback {
                    override fun onError(code: Int, errInfo: String?) {
                    }

                    override fun onSuccess(vararg params: Any?) {
                    }
                }
            )
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed, so the page can only be left through its close and finish buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回按钮
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 服务器端混流
     */
    fun mixture() {
        LogUtils.e("开始混流")
        // Mixes a 540x480 side-by-side picture: the anchor stream at x 0 and the viewer at x 270,
        // each 270x480, with the viewer drawn on top at zOrder 1. It needs anchorstreamId,
        // micUserId and micstreamId, which the 204 handler sets just before calling it.
        val config = V2TXLiveTranscodingConfig()
        // Video at 900 kbps and 15 fps with videoGOP 2; audio at 48000 Hz, mono, 64 kbps.
        config.videoWidth = 540
        config.videoHeight = 480
        config.videoBitrate = 900
        config.videoFramerate = 15
        config.videoGOP = 2
        config.backgroundColor = 0x000000

        config.backgroundImage = null
        config.audioSampleRate = 48000
        config.audioBitrate = 64
        config.audioChannels = 1

        // 注意，若需要旁路直播，最好设置一个独一无二的 outputStreamId，防止推流失败
        // 设置 outputStreamId 后，CDN 会新开一路流来输出直播，请勿和原来的流名称重名。否则会断流，并出现十分频繁的重新推流操作
        config.outputStreamId = null

        config.mixStreams = ArrayList()
        val mixStreamTeacher = V2TXLiveMixStream()
        mixStreamTeacher.userId = mAnchorId
        mixStreamTeacher.streamId = anchorstreamId
        mixStreamTeacher.x = 0
        mixStreamTeacher.y = 0
        mixStreamTeacher.width = 270
        mixStreamTeacher.height = 480
        mixStreamTeacher.zOrder = 0
        config.mixStreams.add(mixStreamTeacher)

        val mixStreamSelf = V2TXLiveMixStream()
        mixStreamSelf.userId = micUserId
        mixStreamSelf.streamId = micstreamId
        mixStreamSelf.x = 270
        mixStreamSelf.y = 0
        mixStreamSelf.width = 270
        mixStreamSelf.height = 480
        mixStreamSelf.zOrder = 1
        config.mixStreams.add(mixStreamSelf)

        // The return code is only logged; passing null to the same call elsewhere removes this
        // mix.
        val mixCode = mV2TXLivePusher!!.setMixTranscodingConfig(config)
        LogUtils.e("混流结果$mixCode")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.e("从前台返回到后台")
        // Phone rooms only: while the page is hidden, the microphone stops, a still image replaces
        // the camera and the on-mic viewer's audio pauses. isBackSystem records this for onResume.
        if (mLiveRoomInfoV3Bean!!.equipment == 2) {
            isBackSystem = true
            if (mV2TXLivePusher != null) {
                mV2TXLivePusher!!.stopMicrophone()//暂停音频推流
                mV2TXLivePusher!!.startVirtualCamera(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.new_live_over
                    )
                )
            }
            if (isMicing == true) {
                if (mV2TXLivePlayer != null) {
                    mV2TXLivePlayer!!.pauseAudio()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Undoes onStop only if it ran: the real camera returns, the microphone comes back unless
        // the anchor muted it, and the viewer's video and audio resume.
        if (mLiveRoomInfoV3Bean!!.equipment == 2) {
            if (isBackSystem) {
                LogUtils.e("从后台到前台")
                isBackSystem = false
                if (mV2TXLivePusher != null) {
                    mV2TXLivePusher!!.stopVirtualCamera()
                    if (!mLiveRoomInfoV3Bean!!.isMute) {
                        mV2TXLivePusher!!.startMicrophone()//恢复音频推流
                    }
                }
                if (isMicing == true) {
                    if (mV2TXLivePlayer != null) {
                        mV2TXLivePlayer!!.resumeVideo()
                        mV2TXLivePlayer!!.resumeAudio()
                    }
                }
            }
        }
    }


    /**
     * 判断程序是不是在前台
     *
     * @return 程序是不是在前台
     */
    private fun isAppOnForeground(): Boolean {
        // True when a running process with this package name reports IMPORTANCE_FOREGROUND; a null
        // process list counts as background.
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if ((appProcess.processName == packageName
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            ) {
                return true
            }
        }
        return false
    }


    /**
     * 网络改变时间广播接收者
     */
    inner class NetWorkStateReceiver : BroadcastReceiver() {
        /**
         * Warns whenever the new network is not Wi-Fi and stores the current connectivity in
         * netIsConnect.
         */
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.e("网络状态发生变化")
            if (!NetUtils.isNetWifi(context)) {
                showNetTypeChangeToNotWifi();
            }
            netIsConnect = NetUtils.iConnected(this@AnchorAppointmentActivity)
            LogUtils.e("onReceive: isNetworkConnected:" + NetUtils.iConnected(this@AnchorAppointmentActivity))
        }
    }

    var lastClickTime: Long? = 0

    /**
     * Written on every connectivity broadcast by NetWorkStateReceiver.
     */
    private var netIsConnect = true

    private fun showNetTypeChangeToNotWifi() {
        runOnUiThread {
            ToastHelper.toastMultiShortCenter(this@AnchorAppointmentActivity, "当前使用非WIFI网络")
        }
    }


    override fun onC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {

    }

    override fun onC2CCustomMessage(userId: String?, cmd: String?, content: String?) {

    }

    override fun onMemberCountMessage(
        groupID: String?,
        userID: String?,
        allMemberCount: String?,
        onlineCount: String?,
        likeCount: String?
    ) {

    }

    override fun onGroupNotification(allowMic: Boolean) {

    }

    override fun onGroupAttribute(groupAttributeMap: MutableMap<String, String>?) {

    }

    override fun onGroupDestroyed(groupID: String?) {

    }

    private var myLabels = mutableListOf<LiveLabelBean.SimpleLabel>()

    private var myClassify = -1

    /**
     * 创建直播间失败 次数
     */
    override var imCreateGroupFailedReloadTime = 10

    /**
     * 初始化 直播的聊天室失败 后，重连次数
     */
    private var imInitFailedReloadTime = 10

    private var imSetNotificationReloadTime = 3

    override fun onDebugLog(log: String?) {
    }

    override fun onForceOffline() {

    }


    override fun needCommonLoading(): Boolean {
        return true
    }

    //-----------------------------------------------------------以下为IM连麦监听消息--------------------------------------------------------------------------------

    /**
     * 直播间收到连麦消息
     */
    override fun onLinkmicMessage(
        msgID: Long,
        groupID: String?,
        userID: String?,
        mUserBean: UserBean?,
        mBean: GroupCustomBean?
    ) {
        // Dispatches on the code in value: 201 request, 202 agreed, 203 refused, 204 viewer on
        // mic, 205 link ended.
        when (mBean!!.value) {
            "201" -> {
                //主播收到观众发送请求
                if (requestMicList!!.size >= 5) {
                    //拒绝连麦
                    val groupCustomBean = GroupCustomBean()
                    // With 5 requests already queued, the new requester is refused with 203 and
                    // not added.
                    groupCustomBean.command = "linkmic-response"
                    groupCustomBean.value = "203"
                    groupCustomBean.message = "拒绝连麦"
                    groupCustomBean.toUserId = mUserBean!!.userId.toString()
                    mV2ImMessageMgr!!.sendGroupCustomMessage(
                        Gson().toJson(groupCustomBean),
                        object : V2IMMessageMgr.Callback {
                            override fun onError(code: Int, errInfo: String?) {
                            }

                            override fun onSuccess(vararg params: Any?) {
                            }
                        }
                    )
                    return
                }
                requestMicList!!.add(mUserBean!!)
                //显示
                if (requestMicList!!.size >= 5) {
                    // The fifth queued request also publishes link-mic as closed with status 0;
                    // below five, the open icon and badge are refreshed.
                    onLinkMic(0)
                } else {
                    setLinkmicResource(1)
                }
            }
            "202" -> {
                ToastHelper.toastMultiShortCenter("主播同意了您的连麦申请")
            }
            "203" -> {

            }
            "204" -> {
                //观众上麦：显示观众画面并开启混流
                linkmicStatus = 2
                // isMicing is set before the player starts, so onStop and onResume pause and
                // resume this viewer.
                isMicing = true
                onLinkMic(2, mUserBean!!.nickName, mUserBean.headPortrait)
                // tx 实例化一个play对着流播放
                val playerStr = "trtc://cloud.tencent.com/play/" + mBean.streamId + "?sdkappid=" +
                        mLiveRoomInfoV3Bean!!.appId + "&userId=" + mAnchorId + "&usersig=" +
                        mLiveRoomInfoV3Bean!!.sign

                LogUtils.e("接收到的" + mBean.streamId)
                rl_show_audience.visibility = View.VISIBLE
                // Both views take half the real screen width and height, pushed down by the
                // header's measured height, and share the same params object.
                val params = RelativeLayout.LayoutParams(
                    ScreenHelper.getScreenRealWidth(this) / 2,
                    ScreenHelper.getScreenRealHeight(this) / 2
                )
                params.setMargins(0, ll_live_normal_head.measuredHeight, 0, 0)


                video_view.layoutParams = params
                audience_view.layoutParams = params
                mV2TXLivePlayer!!.setRenderView(audience_view)
                mV2TXLivePlayer!!.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
                // Plays the viewer's stream from a URL built from its stream id, the room's app id
                // and sign, and the anchor id.
                mV2TXLivePlayer!!.startPlay(playerStr)

                // The stream and user ids are stored before mixture reads them.
                micstreamId = mBean.streamId// 连麦观众流
                micUserId = mUserBean.userId.toString()
                //开启混流
                mixture()
            }
            "205" -> {
                //连麦结束：观众流消失，主播变成正常状态
                isMicing = false
                // Mirrors the end-link button without sending a message back: the player stops,
                // the mix is cleared, the status is derived again from linkMic and the full-screen
                // layout returns.
                mV2TXLivePlayer!!.stopPlay()
                mV2TXLivePusher!!.setMixTranscodingConfig(null)

                linkmicStatus = if (mLiveRoomInfoV3Bean!!.linkMic) {
                    1
                } else {
                    0
                }
                onLinkMic(linkmicStatus!!, "", "")
                rl_show_audience.visibility = View.GONE
                val params = RelativeLayout.LayoutParams(
                    ScreenHelper.getScreenRealWidth(this),
                    ScreenHelper.getScreenRealHeight(this)
                )
                video_view.layoutParams = params
            }
        }
    }
}
