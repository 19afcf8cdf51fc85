/*
 * Runs the broadcaster side of a live course room: it opens a camera preview through a
 * TXLivePusher and waits for the face view to ask for a stream start. A start fetches push
 * parameters for the course, pushes to the returned RTMP address, logs into the IM SDK and creates
 * the room's chat group. Push errors and network reconnections start a 3-second timer task that
 * refetches parameters until a PUSH_EVT_PUSH_BEGIN event stops the timer. RoomService, the IM
 * manager and the face view call back into this activity, which passes watcher counts, chat lines,
 * room ends and bans on to the SVAnchorFaceView. onDestroy tears things down in order: reload
 * timer, network receiver, pusher, IM group, heartbeat, exit request, then the face view.
 */
package cn.dalrizo.live.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.dalrizo.live.R;
import cn.dalrizo.live.bean.GroupCustomBean;
import cn.dalrizo.live.common.Constants;
import cn.dalrizo.live.service.RoomService;
import cn.dalrizo.live.service.V2IMMessageMgr;
import cn.dalrizo.live.ui.svs.SVAnchorFaceView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.priderex.common.Utils.DensityUtil;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.NetUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.http.BuryingPointHelper;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.common.ui.CommonTipsDialog;
import com.zalbenex.beans.PushStreamParamBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.UserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Implements the listener interfaces of the face view, room service, IM manager and pusher so that
 * all of them report back to this one activity, which holds the shared push, IM and room state.
 */
public class AnchorActivity extends AppCompatActivity implements V2IMMessageMgr.CallBackIMMessageListener, RoomService.Listener, SVAnchorFaceView.FaceCallBack, ITXLivePushListener {

    public final String TAG = getClass().getSimpleName();


    /**
     * Read from the intent before either initStream call, because initStream calls equals on it.
     * Only the exact value "landscape" selects the right-hand home orientation.
     */
    private String screenOrientation;
    private String roomId;
    private String userId;
    private String userName;

    private String userFaceUrl;
    /**
     * Passed back to the course list screen on exit. When it is false, a successful push start
     * also calls setRollBackLimitStatus on the face view.
     */
    private boolean myOpenCourseFlag = false;

    private SVAnchorFaceView mSvFaceView;
    private RoomService roomService;
    /**
     * Stops onResume from resuming the view and pusher twice in a row. onPause clears it.
     */
    private boolean mIsResume = false;


    // 推流
    private TXCloudVideoView mPusherView; // 预览画面
    private TXLivePusher mLivePusher;  // 推流器
    /**
     * Request code for the plain ActivityCompat request in requestPermission.
     * checkPublishPermission gets its result through the XXPermissions callback instead.
     */
    protected final static int PERMISSION_REQUEST_CAMERA_AUDIOREC = 1;
    private TXLivePushConfig mLivePushConfig;
    //推流状态
    private boolean mIsPushing = false;
    //是否是禁播
    private boolean mIsLiveBan = false;
    // 推流分辨率
    private int mVideoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_540_960;

    //推流重连监听
    private boolean startReload = true;
    /**
     * repushLive replaces this timer with a fresh one, because a cancelled java.util.Timer throws
     * on any further schedule call.
     */
    private Timer mTimerReload = new Timer();//定时器
    /**
     * Set by repushSuccess. A timer run that sees it true skips its refetch and clears the flag.
     */
    private boolean relaodSuccess = false;//是否重连成功
    /**
     * Created here but not scheduled. The first scheduling happens in repushLive, which also
     * cancels this instance first.
     */
    private TimerTask timerTaskReload = new MyTimeReloadTask();
    /**
     * Empty until a start request returns a push URL. startPush ignores an empty value, and
     * getLiveParamsForReload refetches only after a URL has been set, so reload runs before the
     * first start do nothing.
     */
    private String avUrl = "";

    //IM消息管理
    private V2IMMessageMgr mV2ImMessageMgr;
    /**
     * Retry budget for IM login. Starting at 3, failures take it to 2, 1 and 0 and retry each
     * time; the fourth failure makes it -1 and shows the final message. A success resets it to 3.
     */
    private int imInitFailedReloadTime = 3;

    /**
     * Same retry budget as the IM login, but for group creation: up to 3 retries, reset to 3 on
     * success.
     */
    private int imCreatGroupFailedReloadTime = 3;
    /**
     * Shows the live-ended notice. showBanDialog dismisses it before the ban dialog is shown, so
     * the two never stack.
     */
    CommonTipsDialog alertDialog = null;
    CommonTipsDialog banDialog = null;
    /**
     * The first connected broadcast after registration only clears this flag. Only later
     * reconnections call repushLive.
     */
    private boolean isFirstNetConnect = true;
    private NetWorkStateReceiver mNetWorkStateReceiver;
    /**
     * Written by the network receiver on the main thread and read by MyTimeReloadTask on the timer
     * thread.
     */
    private boolean netIsConnect = true;


    /**
     * Reset to null after a successful send, so the next showInput builds a new popup.
     */
    private PopupWindow mPopWindow;

    /**
     * 当前推流和房间信息
     */
    private boolean isInRoom;        // 是否在房间内
    /**
     * Static, so the room id of the last stream that began pushing can be read without a reference
     * to this activity. It is set on PUSH_EVT_PUSH_BEGIN.
     */
    public static String cacheLiveRoomId = "";        // 推流成功的房间号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the inflated layout uses the adjusted density.
        DensityUtil.setCustomDensity(this, getApplication());
        setContentView(R.layout.activity_anchor);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Runs before mLivePusher and mPusherView are created below, which is why the grant
        // callback checks both for null.
        checkPublishPermission();
        Intent intent = getIntent();
        // Locals shadow the fields of the same name and are copied into them just below.
        // userAvatar is only handed to the face view.
        String roomId = intent.getStringExtra("roomId");
        String userId = intent.getStringExtra("userId");
        String userName = intent.getStringExtra("userName");
        String userAvatar = intent.getStringExtra("userAvatar");
        String userFaceUrl = intent.getStringExtra("userFaceUrl");
        this.screenOrientation = intent.getStringExtra("screenOrientation");
        this.roomId = roomId;
        this.userId = userId;
        this.userName = userName;
        this.userFaceUrl = userFaceUrl;
        this.myOpenCourseFlag = intent.getBooleanExtra("myOpenCourseFlag", false);
        alertDialog = new CommonTipsDialog(this);
        banDialog = new CommonTipsDialog(this);
        mSvFaceView = findViewById(R.id.sv_faceview);
        mPusherView = findViewById(R.id.pusher_tx_cloud_view);
        // Must exist before initStream, which configures this pusher and starts the preview on
        // mPusherView.
        mLivePusher = new TXLivePusher(this);
        initStream();
        // The face view gets the same pusher and IM manager instances, so its controls act on the
        // live stream and the chat group.
        mSvFaceView.setPStreamer(mLivePusher);
        mSvFaceView.setStatus("live_status_init");
        mSvFaceView.addOnFaceCallBack(this);
        mSvFaceView.setHeadIcon(userAvatar);
        mSvFaceView.setNickName(userName);
        // The RoomService instance is obtained by userId. After this call the room id, this
        // listener and role 0 are set on it, and room events come back to this activity.
        roomService = RoomService.getInstance(userId);
        roomService.setRoomId(roomId);
        roomService.setListener(this);
        roomService.setRole(0);
        mV2ImMessageMgr = new V2IMMessageMgr(getApplicationContext());
        mSvFaceView.setImMessageMgr(mV2ImMessageMgr);
        this.mSvFaceView.initOrientation(screenOrientation);
        // Runs the whole stream setup again: a new TXLivePushConfig is built and applied, and the
        // camera preview is restarted after the face view and IM manager are wired.
        initStream();
        updBuryPoint();
        //注册网络状态监听广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetWorkStateReceiver = new NetWorkStateReceiver();
        // Registered here and unregistered in onDestroy. Its callbacks drive the repush logic.
        this.registerReceiver(mNetWorkStateReceiver, filter);
        ScreenHelper.hideNavBar(getWindow());
        adapterAndroidAPI28();
    }

    /**
     * 随API28而生的
     */
    private void adapterAndroidAPI28() {
        // On API 28 and later, the window is allowed to draw into the display cutout on the short
        // edges and to lay out without limits, so the preview fills the whole screen.
        if (Build.VERSION.SDK_INT >= 28) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setAttributes(attrs);
        }
    }

    private void updBuryPoint() {
        // Tags this screen with a fixed page id for event tracking.
        BuryingPointHelper.updPageId(this, "2.0.0");
    }

    private void requestPermission() {
        // Asks only when camera or microphone is missing. Below API 23 nothing is requested, since
        // those permissions are granted at install.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.RECORD_AUDIO},
                        PERMISSION_REQUEST_CAMERA_AUDIOREC);

            }
        }
    }


    private void checkPublishPermission() {
        // The permission request does not block startup. onCreate goes on to open the camera right
        // away, and the grant callback starts the preview again once camera and mic are granted.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // onGranted can be called with only part of the list granted, so the
                        // preview restarts only when both camera and audio are in it.
                        if (permissions.contains(Permission.CAMERA) && permissions.contains(Permission.RECORD_AUDIO)
                                && mLivePusher != null && mPusherView != null) {
                            mLivePusher.startCameraPreview(mPusherView);
                        }
                    }

                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a ban the pusher is left as onLiveBan set it, and the lifecycle no longer touches
        // it.
        if (mIsLiveBan) {
            return;
        }
        Log.i(TAG, "pause: mIsResume -> " + mIsResume);
        if (mPusherView != null) {
            mPusherView.onPause();
        }
        // Pauses the pusher only while a push is running. The preview view is paused whether or
        // not a push is running.
        if (mLivePusher != null && mIsPushing) {
            mLivePusher.pausePusher();
        }

        mIsResume = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "resume: mIsResume -> " + mIsResume);

        // Returns when already resumed or when banned, so resumePusher is never called twice or
        // after a ban.
        if (mIsResume || mIsLiveBan) {
            return;
        }

        if (mPusherView != null) {
            mPusherView.onResume();
        }
        if (mLivePusher != null && mIsPushing) {
            mLivePusher.resumePusher();
        }
        mIsResume = true;

    }

    @Override
    public void onDestroy() {

        //销毁推流等
        cancleRloadTimerTask();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mNetWorkStateReceiver);

        // The pusher is stopped before the IM group is destroyed and before the exit request is
        // sent for the room.
        unInitStreamer();
        unInitIM();
        this.roomService.cancleHeartBeat();
        // Sends the exit request only if a start request succeeded (isInRoom).
        exitRoom();
        mSvFaceView.onDestroy();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens the course screen first; super.onBackPressed then finishes this activity.
        goToMyOpenCourceActivity();
        super.onBackPressed();
    }

    private void goToMyOpenCourceActivity() {
        try {
            Intent intent = new Intent();
            // The target is named by an explicit package and class. If it cannot be started, the
            // exception is only logged and the back or close action still finishes this activity.
            ComponentName cn = new ComponentName("com.micknow.edu", "com.priderex.intelligence_education.ui.activity.MyOpenCourseActivity");
            intent.setComponent(cn);
            intent.putExtra("myOpenCourseFlag", myOpenCourseFlag);
            // NEW_TASK lets the target start in its own task. CLEAR_TOP brings an existing
            // instance forward and closes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    private void exitRoom() {
        // isInRoom becomes true only after a start request returns code 200.
        if (!isInRoom) return;

        IntelligenceEduApiV2 myOpenCourseServiceV2 = (IntelligenceEduApiV2) OkhttpFactory.create("release", IntelligenceEduApiV2.class).mLuxgenApiServiceV2;
        // The exit request is not awaited: every observer callback is empty, so both the result
        // and any error are dropped.
        myOpenCourseServiceV2.exitLive(this.roomId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<Object> responseBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void cancleRloadTimerTask() {
        // Called from onDestroy. After this both references are null, which is why repushSuccess
        // and onLiveBan null-check them.
        timerTaskReload.cancel();
        mTimerReload.cancel();
        timerTaskReload = null;
        mTimerReload = null;
    }

    /**
     * 自定义输入框
     */
    private void showInput() {

        final View view = LayoutInflater.from(this).inflate(R.layout.fragment_input, null);
        //初始化控件
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored to the first child of the content view and pinned to the bottom.
        ViewGroup parent = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        mPopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        final EditText editText = view.findViewById(R.id.edt_input);

        // Waits 100 ms so the popup is attached before the EditText takes focus and the keyboard
        // is toggled open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 100);

        //设置隐藏监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup hides the navigation bar again, since the keyboard can
                // bring it back.
                ScreenHelper.hideNavBar(getWindow());
            }
        });

        ImageView imgSend = view.findViewById(R.id.img_send);
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.img_send) {
                    final String msg = editText.getText().toString();
                    // Empty text is ignored, and no send is attempted.
                    if (msg != null && msg.length() > 0) {
                        if (mV2ImMessageMgr != null) {
                            mV2ImMessageMgr.sendGroupTextMessage(userName, "", msg, new V2IMMessageMgr.Callback() {
                                @Override
                                public void onSuccess(Object... args) {
                                    Log.d(TAG, "send message success");
                                    // The sender's own line is added to the face view's list only
                                    // after the IM send reports success.
                                    mSvFaceView.addItemLimitSize(userName, msg);
                                    editText.setText("");
                                    if (mPopWindow != null) {
                                        mPopWindow.dismiss();
                                        // Clears the reference so that a later showInput creates a
                                        // new popup.
                                        mPopWindow = null;
                                    }

                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    Log.d(TAG, "send message failure[" + errorCode + ":" + errorMsg + "]");
                                }
                            });
                        }
                    }
                }
                // Every click, sent or not, is reported to the analytics tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initStream() {
        //设置推流
        mLivePushConfig = new TXLivePushConfig();
        // 关键帧间隔
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.setVideoResolution(mVideoResolution);
        //单声道
        mLivePushConfig.setAudioChannels(1);
        //48000下采用采样率
        mLivePushConfig.setAudioSampleRate(48000);

        mLivePusher.setConfig(mLivePushConfig);
        mPusherView.setVisibility(View.VISIBLE);
        mLivePusher.setPushListener(this);
        mLivePusher.setMute(false);
        //横屏竖屏设置
        if (this.screenOrientation.equals("landscape")) {
            mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT);
        } else {
            mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
        }
        mLivePusher.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        //打印整个的log
        mPusherView.showLog(Constants.MISDEBUGINFO);
        // Preview starts here, independent of pushing. The RTMP push begins only in startPush.
        mLivePusher.startCameraPreview(mPusherView);
    }

    /**
     * 开始推流
     */
    public void startPush() {
        if (TextUtils.isEmpty(avUrl)) {
            return;
        }
        String rtmpUrl = avUrl;

        if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.trim().toLowerCase().startsWith("rtmp://")) {
            mLivePusher.startPusher(rtmpUrl.trim());
            mIsPushing = true;
        }
        Log.i(TAG, "start: mIsResume -> " + mIsResume);
    }

    //暂停直播
    public void pausePush() {
        // Unlike stopPush, this pauses without checking mIsPushing.
        mLivePusher.pausePusher();
    }

    /**
     * Does a full stop: the preview ends, the listener is removed and the view is hidden. This is
     * for teardown, not for a restart.
     */
    public void stopPush() {
        if (!mIsPushing) {
            return;
        }
        mLivePusher.stopCameraPreview(true); // 停止 CameraPreview
        mLivePusher.setPushListener(null);   // 设置 PushListener 为空
        mLivePusher.stopPusher();            // 停止推流
        mPusherView.setVisibility(View.GONE);
        mLivePushConfig.setPauseImg(null);       //清除自动暂停的等待画面
        mIsPushing = false;
    }

    /**
     * Stops only the push. The preview and listener stay in place, so the PUSH_EVT_PUSH_BEGIN from
     * the next startPush still reaches onPushEvent.
     */
    public void stopPushForReset() {
        if (!mIsPushing) {
            return;
        }
        mLivePusher.stopPusher();      // 停止推流
        mIsPushing = false;

    }

    /**
     * The listener is removed first so that errors from the paused pusher can no longer trigger
     * repushLive. mIsPushing stays true, so the stopPush in onDestroy still fully stops the
     * pusher.
     */
    public void stopPushForLiveBan() {
        mLivePusher.setPushListener(null);   // 设置 PushListener 为空
        mLivePusher.pausePusher();            // 暂停推流

    }

    /**
     * 推流重连成功
     */
    private void repushSuccess() {
        // Null checks are needed because cancleRloadTimerTask may already have cleared these
        // fields.
        if (timerTaskReload != null) {
            timerTaskReload.cancel();
        }
        if (mTimerReload != null) {
            mTimerReload.cancel();
        }
        relaodSuccess = true;
    }

    /**
     * Cancels any running reload, then schedules a new task at once and every 3 seconds. Example:
     * after a disconnect, refetches happen at 0, 3 and 6 seconds until a push begins and
     * repushSuccess cancels the timer.
     */
    private void repushLive() {
        relaodSuccess = false;
        timerTaskReload.cancel();
        mTimerReload.cancel();
        mTimerReload = new Timer();
        timerTaskReload = new MyTimeReloadTask();
        mTimerReload.schedule(timerTaskReload, 0, 3 * 1000);
    }


    /**
     * stopPush returns early when nothing was pushed, so the preview stop and listener removal are
     * repeated here for that case.
     */
    private void unInitStreamer() {
        stopPush();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mPusherView.onDestroy();
    }

    @Override
    public void onShowInputClick() {
        // The face view's input button opens the bottom chat popup.
        showInput();
    }

    @Override
    public void onCloseClick() {
        Log.d(TAG, "close clicked");
        // Opens the course screen first, then closes this activity.
        goToMyOpenCourceActivity();
        finish();
    }

    /**
     * 开启直播获取直播参数
     */
    @Override
    public void onStartStream() {

        Log.d(TAG, "onStartStrean clicked");
        // Starting a stream always begins with a fresh parameter request. Pushing, IM login and
        // the heartbeat follow only from its response.
        getLiveParams();
    }

    @Override
    public void onSilenceAll(boolean isSilenceAll) {
        // Sets the group-wide mute, then sends one of two marker texts chosen by the state the
        // server returned. The face view updates only after that message is sent, and it uses the
        // requested isSilenceAll rather than the returned value.
        mV2ImMessageMgr.setSilenceAll(isSilenceAll, new V2IMMessageMgr.CallbackSilenceAll() {
            @Override
            public void onSuccess(Object result) {
                LogUtils.Companion.e("设置成功之后的禁言状态" + result);
                mV2ImMessageMgr.sendGroupTextMessage(userName, "", (Boolean) result ? "*#partical_silence_all*#" : "*#partical_not_silence_all*#", new V2IMMessageMgr.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        mSvFaceView.showMsg(isSilenceAll ? "主播已全体禁言,不能点赞和发言" : "主播已恢复聊天与点赞");
                        mSvFaceView.setSilenceButtonStatus(isSilenceAll ? R.mipmap.icon_recover : R.mipmap.icon_jinyan);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

                // The notice shows only when setting the mute fails. If the marker message fails
                // to send, nothing is shown.
                mSvFaceView.showMsg("设置禁言状态失败");
            }
        });

    }

    private void getLiveParams() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The course id sent to the server is the room id from the intent.
        treeMap.put("courseId", this.roomId);
        IntelligenceEduApiV2 intelligenceEduApiV2 = (IntelligenceEduApiV2) OkhttpFactory.create("release", IntelligenceEduApiV2.class).mLuxgenApiServiceV2;

        intelligenceEduApiV2.getLiveParams(treeMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<PushStreamParamBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<PushStreamParamBean> objectResponseBean) {

                        try {
                            if (objectResponseBean.getCode() == 200) {
                                // On code 200, this order runs: mark in room, store the URL, log
                                // into IM, start the push, switch the face view to push state,
                                // reset the heartbeat.
                                AnchorActivity.this.isInRoom = true;

                                AnchorActivity.this.avUrl = objectResponseBean.getData().getPushUrl();
                                // Integer.valueOf throws on a non-numeric appId, and missing data
                                // throws on getData. Both land in the catch below and show the
                                // failure message.
                                AnchorActivity.this.initIM(objectResponseBean.getData().getSign(), objectResponseBean.getData().getAppId());
                                AnchorActivity.this.startPush();
                                mSvFaceView.setStatus("live_status_push");
                                roomService.resetHearBeat();

                            } else {
                                mSvFaceView.showMsg("开启直播失败");
                            }
                        } catch (Exception e) {
                            mSvFaceView.showMsg("重连失败，请返回重连");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure only shows a toast. No retry is scheduled from here.
                        ToastHelper.Companion.toastMultiShortCenter(AnchorActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void getLiveParamsForReload() {
        // Refetches only after a start has set a push URL.
        if (this.avUrl != null && this.avUrl != "") {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("courseId", this.roomId);
            IntelligenceEduApiV2 intelligenceEduApiV2 = (IntelligenceEduApiV2) OkhttpFactory.create("release", IntelligenceEduApiV2.class).mLuxgenApiServiceV2;
            intelligenceEduApiV2.getLiveParams(treeMap).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBean<PushStreamParamBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBean<PushStreamParamBean> objectResponseBean) {
                            if (objectResponseBean.getCode() == 200) {
                                // A fresh URL on a retry only restarts the push. IM login and
                                // group creation are not repeated.
                                AnchorActivity.this.avUrl = objectResponseBean.getData().getPushUrl();
                                AnchorActivity.this.startPush();

                            } else if (objectResponseBean.getCode() == 112) {
                                // With code 112, the live-ended dialog is shown.
                                liveFinished();

                            } else if (objectResponseBean.getCode() == 113) {
                                // With code 113, the ban flow runs with the server message. Any
                                // other code is ignored, and the timer keeps retrying.
                                onLiveBan(objectResponseBean.getMsg());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastHelper.Companion.toastMultiShortCenter(AnchorActivity.this, "网络错误");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        String msg = "receive event:" + event + ", " + param.getString(TXLiveConstants.EVT_DESCRIPTION);
        Log.d(TAG, msg);
        // Push began: the room id is recorded, a notice is shown, and the reload timer is stopped.
        if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
            cacheLiveRoomId = this.roomId;
            mSvFaceView.showMsg("推流成功");
            if (!myOpenCourseFlag) {
                mSvFaceView.setRollBackLimitStatus();
            }
            //推流成功的话则取消重连推流监听
            repushSuccess();

        }
        // On these four errors the push is stopped and restarted through the reload timer. The
        // preview stays up.
        if (event == TXLiveConstants.PUSH_ERR_NET_DISCONNECT || event == TXLiveConstants.PUSH_ERR_INVALID_ADDRESS ||
            event == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL || event == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL) {
            stopPushForReset();
            repushLive();

        } else if (event == TXLiveConstants.PUSH_WARNING_HW_ACCELERATION_FAIL) {
            // When hardware encoding fails, the encoder falls back to software and the updated
            // config is reapplied.
            mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_SOFTWARE);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == TXLiveConstants.PUSH_EVT_CHANGE_RESOLUTION) {
            Log.d(TAG, "change resolution to " + param.getInt(TXLiveConstants.EVT_PARAM2) + ", bitrate to" + param.getInt(TXLiveConstants.EVT_PARAM1));
        } else if (event == TXLiveConstants.PUSH_EVT_CHANGE_BITRATE) {
            Log.d(TAG, "change bitrate to" + param.getInt(TXLiveConstants.EVT_PARAM1));
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    private void initIM(String sign, String appId) {
        if (mV2ImMessageMgr != null && roomService != null) {
            mV2ImMessageMgr.setIMMessageListener(this);
            // Integer.valueOf(appId) throws if appId is not numeric. The caller's try block in
            // getLiveParams catches that.
            mV2ImMessageMgr.initIMAndLogin(userId, userName, userFaceUrl, sign, Integer.valueOf(appId), new V2IMMessageMgr.Callback() {
                @Override
                public void onSuccess(Object... args) {
                    imInitFailedReloadTime = 3;
                    Log.d(TAG, "im initialize success");
                    createGroupRoom();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Log.d(TAG, "im initialize failure[" + errorCode + ":" + errorMsg + "]");
                    // The counter is decremented before the check, so three retries run before the
                    // final message. Each retry reuses the same sign and appId with no delay.
                    if (--imInitFailedReloadTime >= 0) {
                        initIM(sign, appId);
                        mSvFaceView.showMsg("初始化聊天室失败,重连中");
                    } else {
                        mSvFaceView.showMsg("初始化聊天室失败,请重新退出重新创建直播间");
                    }
                }
            });
        }

    }

    private void createGroupRoom() {
        // The room id is used as both group id and group name, with group type AVChatRoom.
        mV2ImMessageMgr.createGroup(roomId, "AVChatRoom", roomId, new V2IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... args) {
                imCreatGroupFailedReloadTime = 3;
                Log.d(TAG, "im create group success");
                mSvFaceView.showMsg("创建聊天室成功");
                // After creation, the group's current mute state sets the face view's input state.
                mV2ImMessageMgr.queryIsSilenceAll(new V2IMMessageMgr.CallbackSilenceAll() {
                    @Override
                    public void onSuccess(Object value) {
                        mSvFaceView.setInputFakeStatus((Boolean) value);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // 10025: 群组已存在，按创建成功处理
                if (10025 == errorCode) {
                    Log.d(TAG, "im create group succeed[" + errorCode + ":" + errorMsg + "]");
                    // In this branch the mute state is not queried, so the input state is not
                    // refreshed.
                    mSvFaceView.showMsg("创建聊天室成功");
                } else {
                    Log.d(TAG, "im create group failure[" + errorCode + ":" + errorMsg + "]");
                    // This follows the same counting as the IM login retries: three immediate
                    // retries, then a failure notice.
                    if (--imCreatGroupFailedReloadTime >= 0) {
                        createGroupRoom();
                    } else {
                        mSvFaceView.showMsg("创建聊天室失败");
                    }
                }

            }
        });
    }

    private void unInitIM() {
        if (mV2ImMessageMgr == null) {
            return;
        }
        // The IM manager is uninitialised whether destroying the group succeeds or fails.
        mV2ImMessageMgr.destroyGroup(roomId, new V2IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... args) {
                Log.d(TAG, "destroy group success");
                mSvFaceView.showMsg("销毁聊天室成功");
                mV2ImMessageMgr.unInitialize();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d(TAG, "destroy group failure[" + errorCode + ":" + errorMsg + "]");
                mSvFaceView.showMsg("销毁聊天室失败");
                mV2ImMessageMgr.unInitialize();
            }
        });
    }


    /**
     * IM callbacks with empty bodies, here and below, ignore those events for the broadcaster.
     */
    @Override
    public void onC2CTextMessage(String fromId, V2TIMUserInfo info, String text) {

    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onConnectSuccess() {
        Log.d(TAG, "im connectsuccess");
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onDisconnected() {
        Log.d(TAG, "im disconnected");
    }

    @Override
    public void onPusherChanged() {
        Log.d(TAG, "im pusher change");
    }

    @Override
    public void onPraiseMessage(String userId, String userName) {

    }

    @Override
    public void onGroupTextMessage(String groupId, String sender, String userName, String headPic, String text) {
        Log.d(TAG, "im group text message[" + groupId + ":" + sender + ":" + userName + ":" + text + "]");
        // Chat lines from other members go into the same limited-size list as the broadcaster's
        // own messages.
        mSvFaceView.addItemLimitSize(userName, text);
    }

    @Override
    public void onGroupCustomMessage(String groupId, String sender, String msg) {
        Log.d(TAG, "im group text message[" + groupId + ":" + sender + ":" + msg + "]");

    }

    @Override
    public void onC2CCustomMessage(String sender, String data, String msg) {
        Log.d(TAG, "im group text message[" + sender + ":" + data + ":" + msg + "]");
    }

    @Override
    public void onGroupNotification(boolean value) {

    }

    @Override
    public void onGroupDestroyed(String groupId) {
        Log.d(TAG, "im group destroy");
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, "im log");
    }

    @Override
    public void onGroupMemberEnter(String groupId, List<V2TIMGroupMemberInfo> memberList) {
        LogUtils.Companion.e("im group member enter");

    }

    @Override
    public void onGroupMemberExit(String groupId, V2TIMGroupMemberInfo userInfo) {
        LogUtils.Companion.e("im group member exit");
    }

    @Override
    public void onGroupMemberExit1(String groupId, UserBean userBean) {

    }

    @Override
    public void onForceOffline() {
        Log.d(TAG, "im force offline");
    }

    @Override
    public void onMemberCountMessage(String groupId, String onLineNum, String groupName, String headPic, String creator) {

    }


    @Override
    public void onGroupAttribute(Map<String, String> attrMap) {

    }

    @Override
    public void onLinkmicMessage(long lineUpNo, String seatType, String linkMicType, UserBean linkUser, GroupCustomBean customBean) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Face view sizes are recalculated before the framework handles the new configuration.
        mSvFaceView.resetAllScreenUISize();
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onRoomDestroy(String room) {

        //房间销毁 结束直播
        liveFinished();

    }

    private void liveFinished() {
        // Shows at most one live-ended dialog: nothing happens if it is already showing or the
        // activity is finishing.
        if (alertDialog != null && !alertDialog.isShowing() && !isFinishing()) {
            alertDialog.showTips();
            // The dialog's own window hides the navigation bar so that full-screen mode is kept
            // while it shows.
            alertDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
            // Title, text and the single confirm button are set after showTips.
            initLiveEndDialog();
        }
    }

    @Override
    public void onWatcherNumUpd(int watcherNum,int praiseCount) {
        // Posted to the UI thread, so the view updates run there whatever thread RoomService calls
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSvFaceView.setWatchNum(watcherNum);
                mSvFaceView.setPraiseCount(praiseCount);
            }
        });
    }

    @Override
    public void onUserEnterRoom(String userId) {

    }

    @Override
    public void onUserExitRoom(String userId) {

    }

    @Override
    public void onLiveBan(String msg) {
        // A null reason becomes an empty string inside the fixed notice.
        msg = (msg == null ? "" : msg);
        showBanDialog("您的直播因:" + msg + "被平台强制下播!" + "如有疑问,请联系平台");
        // The reload timer is cancelled first so that no refetch restarts the stream. The exit
        // request, push pause, heartbeat stop and ban flag then follow in order.
        if (timerTaskReload != null) {
            timerTaskReload.cancel();
        }
        if (mTimerReload != null) {
            mTimerReload.cancel();
        }
        exitRoom();
        stopPushForLiveBan();
        roomService.cancleHeartBeat();
        mIsLiveBan = true;
    }

    @Override
    public void onUserKickout(String userId) {

    }

    private void showBanDialog(String msg) {
        // A showing live-ended dialog is dismissed so that only the ban notice remains.
        if (alertDialog != null && alertDialog.isShowing() && !isFinishing()) {
            alertDialog.dismiss();
        }
        if (banDialog == null) {
            banDialog = new CommonTipsDialog(this);
        }
        if (banDialog != null && !banDialog.isShowing() && !isFinishing()) {
            banDialog.showTips();
            // There is one button; pressing it closes the dialog and finishes the activity.
            banDialog.setTitle("警告").setTipsContent(msg).setRightButtonText("我知道了").setLeftButtonVisiable(View.GONE).setOnClickListener(new CommonTipsDialog.TipsClickListener() {
                @Override
                public void onRightClick() {
                    if (banDialog != null && banDialog.isShowing()) {
                        banDialog.dismiss();
                    }
                    AnchorActivity.this.finish();
                }

                @Override
                public void onLeftClick() {
                }
            });
            // Back and outside touches cannot dismiss it, so the button is the only way out.
            banDialog.setCancelable(false);
            banDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void initLiveEndDialog() {
        // The dialog offers a single confirm button that finishes the activity; back and outside
        // touches are disabled.
        if (alertDialog == null) return;
        alertDialog.setTitle("提示").setTipsContent("直播已结束")
                .setRightButtonText("确定").setLeftButtonVisiable(View.GONE)
                .setOnClickListener(new CommonTipsDialog.TipsClickListener() {
                    @Override
                    public void onRightClick() {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        AnchorActivity.this.finish();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    private void showNetTypeChangeToNotWifi() {
        // Toasts go through runOnUiThread, so this can be called from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.Companion.toastMultiShortCenter(AnchorActivity.this, "当前使用非WIFI网络");
            }
        });
    }

    // 返回页面后重新开启摄像头预览
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from any started activity restarts the camera preview, whatever the request or
        // result code.
        if (mLivePusher != null && mPusherView != null) {
            mLivePusher.startCameraPreview(mPusherView);
        }
    }


    /*
   网络状态改变监听广播类
    */
    public class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the analytics SDK before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println("网络状态发生变化");
            //判断是否为wifi
            boolean isWifi = NetUtils.isNetWifi(context);
            //监听网络连接，包括wifi和移动数据的打开和关闭
            if (!isWifi) {
                showNetTypeChangeToNotWifi();
            }
            // Only reconnections after the first connected broadcast call repushLive. If no stream
            // was started yet, the timer runs but each refetch does nothing because avUrl is
            // empty.
            if (NetUtils.iConnected(AnchorActivity.this)) {
                netIsConnect = true;
                if (!isFirstNetConnect) {
                    repushLive();
                } else {
                    isFirstNetConnect = false;
                }
            } else {
                // While this is false, timer runs only show a disconnected toast and do not
                // refetch.
                netIsConnect = false;
            }
            Log.d(TAG, "onReceive: isNetworkConnected:" + NetUtils.iConnected(AnchorActivity.this));
        }
    }

    /**
     * Runs on the Timer's background thread. getLiveParamsForReload does its network call on a new
     * thread and handles results on the main thread.
     */
    public class MyTimeReloadTask extends TimerTask {
        @Override
        public void run() {
            Log.d(TAG, "run: 重连任务");
            // A run that finds the success flag set skips its refetch and clears the flag for the
            // next run.
            if (!relaodSuccess) {
                if (netIsConnect) {
                    getLiveParamsForReload();
                } else {
                    // Toasts must be shown from the UI thread, not from the timer thread.
                    AnchorActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.Companion.toastMultiShortCenter(AnchorActivity.this, "当前网络已断开");
                        }
                    });
                }
            } else {
                relaodSuccess = false;
            }

        }
    }


}
