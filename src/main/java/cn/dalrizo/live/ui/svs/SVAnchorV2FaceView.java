/*
 * A FrameLayout overlay for the streamer's live room keeps one state string (init, countdown, push
 * or clear-screen). That state decides which controls are visible and where the inner
 * HorizontalScrollView sits. Taps and horizontal swipes move between the states. The countdown
 * animation, once finished, asks the host to start streaming through FaceCallBack. Camera,
 * microphone and silence-all controls call the V2TXLivePusher and V2IMMessageMgr handed in through
 * their setters, so the host must supply both before those controls are tapped. Chat lines live in
 * a linked list that an AnchorChatAdapter reads by reference.
 */
package cn.dalrizo.live.ui.svs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.dalrizo.live.R;
import cn.dalrizo.live.service.V2IMMessageMgr;
import cn.dalrizo.live.ui.AnchorChatAdapter;

import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.TimeUtil;
import com.priderex.common.ui.ScrollTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.live2.V2TXLivePusher;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

/**
 * 直播间控件，主要作用是在直播间中浮在直播窗口之上
 */
public class SVAnchorV2FaceView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Null until setPStreamer is called; the camera-switch button and setMuteAudio call into it
     * directly.
     */
    private V2TXLivePusher pStreamer;
    private HorizontalScrollView mHsv;
    private ConstraintLayout mCtlHolder;
    private ConstraintLayout mCtlRoot;
    private ConstraintLayout mCtlButtonContent;
    private ImageView mAllImgAvatar;
    private TextView mAllTxtAvatar;
    private TextView mTxtHistoryNum;
    private LinearLayout mLlOnlineWatcherNum;
    private TextView mTvWatcherNum;
    private ImageView mImgSwitch;
    private EditText mEdtChat;
    private ImageView mImgMute;
    private ImageView mImgChatinfoDisplay;
    private Button mBtnCloseMic;
    private Button mBtnJinyan;
    private LinearLayout mLlConnectMic;
    private ImageView mImgConnectMic;
    private TextView mTxtMicStatus;
    private TextView mTvLiveTime;
    private TextView mTvLiveTitle;
    private ScrollTextView mScrolltxt;
    private ListView mLstChat;
    private TextView mTvCountdown;
    private Button mBtnStartLive;
    private ImageView mImgChatinfoDisplayRecover;
    /**
     * Starts as init, so the constructor's first setStatus call shows only the start button, and
     * onTouch ignores swipes until the state leaves init.
     */
    private String currentState = LIVE_STATUS_INIT;
    public final static String LIVE_STATUS_INIT = "live_status_init";
    public final static String LIVE_STATUS_COUNTDOWN = "live_status_countdown";
    public final static String LIVE_STATUS_PUSH = "live_status_push";
    public final static String LIVE_STATUS_CLEARSCREEN = "live_status_clearscreen";
    private View mMainVIew;
    /**
     * Starts true, so the first tap on the mute button flips it to false, and setMuteAudio(false)
     * then starts the microphone.
     */
    private boolean mIsMuteAudio = true;
    /**
     * Starts true, so the first tap on the switch button passes false to switchCamera, and the
     * next tap passes true again.
     */
    private boolean mIsFrontCamera = true;
    private ImageView mImgClose;
    /**
     * Shared by the connect-mic toggle in onClick and by setConnectMic, which overwrites it, so a
     * host-side change is what the next tap flips.
     */
    private boolean mAllowMic = true;
    private FaceCallBack mFaceCallBack;
    /**
     * The adapter holds this same list, so every add or remove here must be followed by
     * notifyDataSetChanged for the ListView to redraw.
     */
    private List<AnchorChatAdapter.ChatHolder> chatHolderList;
    private AnchorChatAdapter chatAdapter;
    TimeUtil mTimeUtil;
    CompositeDisposable mdisposableManager;
    private V2IMMessageMgr mImessageMgr;

    public SVAnchorV2FaceView(Context context) {
        this(context, null);
    }

    public static final String TAG = "SVAnchorNewFaceView";

    public SVAnchorV2FaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: views are looked up from the inflated layout, and initListener hands the
     * adapter created in initData to the ListView, so initData and initview must both run before
     * initListener.
     */
    public SVAnchorV2FaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns the root it attached to, so mMainVIew is this
        // FrameLayout and the lookups below search its new children.
        mMainVIew = LayoutInflater.from(context).inflate(R.layout.include_anchor_v2_face, this, true);
        initData();
        initview();
        initListener();
    }

    private void initListener() {
        mHsv.setOnTouchListener(this);
        mLstChat.setAdapter(chatAdapter);
        // With focus disabled, tapping the field opens no keyboard in place; the tap reaches
        // onClick, which asks the host to show its own input.
        mEdtChat.setFocusable(false);
        mImgClose.setOnClickListener(this);
        mImgSwitch.setOnClickListener(this);
        mEdtChat.setOnClickListener(this);
        mBtnStartLive.setOnClickListener(this);
        mImgChatinfoDisplay.setOnClickListener(this);
        mBtnJinyan.setOnClickListener(this);
        mImgMute.setOnClickListener(this);
        mImgChatinfoDisplayRecover.setOnClickListener(this);
        mLlConnectMic.setOnClickListener(this);
        mBtnCloseMic.setOnClickListener(this);
    }

    private void initData() {
        chatHolderList = new LinkedList<>();
        chatAdapter = new AnchorChatAdapter(getContext(), chatHolderList);
        mdisposableManager = new CompositeDisposable();
    }

    private void initview() {
        mCtlRoot = mMainVIew.findViewById(R.id.ctl_root);
        mHsv = mMainVIew.findViewById(R.id.hsv);
        mCtlHolder = mMainVIew.findViewById(R.id.ctl_holder);
        mCtlButtonContent = mMainVIew.findViewById(R.id.ctl_button_content);
        mAllImgAvatar = mMainVIew.findViewById(R.id.all_img_avatar);
        mAllTxtAvatar = mMainVIew.findViewById(R.id.all_txt_avatar);
        mTxtHistoryNum = mMainVIew.findViewById(R.id.txt_history_num);
        mLlOnlineWatcherNum = mMainVIew.findViewById(R.id.ll_online_watcher_num);
        mTvWatcherNum = mMainVIew.findViewById(R.id.tv_watcher_num);
        mImgSwitch = mMainVIew.findViewById(R.id.img_switch);
        mEdtChat = mMainVIew.findViewById(R.id.edt_chat);
        mImgMute = mMainVIew.findViewById(R.id.img_mute);
        mImgChatinfoDisplay = mMainVIew.findViewById(R.id.img_chatinfo_display);
        mBtnCloseMic = mMainVIew.findViewById(R.id.btn_close_mic);
        mBtnJinyan = mMainVIew.findViewById(R.id.btn_jinyan);
        mLlConnectMic = mMainVIew.findViewById(R.id.ll_connect_mic);
        mImgConnectMic = mMainVIew.findViewById(R.id.img_connect_mic);
        mTxtMicStatus = mMainVIew.findViewById(R.id.txt_mic_status);
        mTvLiveTime = mMainVIew.findViewById(R.id.tv_live_time);
        mTvLiveTitle = mMainVIew.findViewById(R.id.tv_live_title);
        mScrolltxt = mMainVIew.findViewById(R.id.scrolltxt);
        mLstChat = mMainVIew.findViewById(R.id.lst_chat);
        mTvCountdown = mMainVIew.findViewById(R.id.tv_countdown);
        mBtnStartLive = mMainVIew.findViewById(R.id.btn_start_live);
        mImgChatinfoDisplayRecover = mMainVIew.findViewById(R.id.img_chatinfo_display_recover);
        mImgClose = mMainVIew.findViewById(R.id.img_close);
        resetAllScreenUISize();
    }

    /**
     * Plays a fade from full to half opacity and a 1x to 4x scale about the centre, both 910 ms
     * with two restarts. That gives three runs, about 2.73 s in all, one per countdown digit.
     */
    private void startAnimation(final TextView textView) {
        AlphaAnimation scaleAnimation_alpha = new AlphaAnimation(1.0F, 0.5F);
        scaleAnimation_alpha.setDuration(910);
        scaleAnimation_alpha.setRepeatMode(Animation.RESTART);
        scaleAnimation_alpha.setRepeatCount(2);
        scaleAnimation_alpha.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnimation_scale = new ScaleAnimation(1, 4, 1, 4
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);//设置缩放动画
        scaleAnimation_scale.setDuration(910);         //设置动画持续时间
        scaleAnimation_scale.setRepeatMode(Animation.RESTART);
        scaleAnimation_scale.setRepeatCount(2);
        scaleAnimation_scale.setInterpolator(new LinearInterpolator());
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation_alpha);
        animationSet.addAnimation(scaleAnimation_scale);
        textView.startAnimation(animationSet);
        scaleAnimation_alpha.setAnimationListener(new Animation.AnimationListener() {
            // Shown before each decrement, so the start shows 3, the first repeat 2 and the second
            // repeat 1.
            int count = 3;

            @Override
            public void onAnimationStart(Animation animation) {
                textView.setVisibility(VISIBLE);
                textView.setText(count + "");
                count--;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                textView.setText(count + "");
                count--;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(GONE);
                // When no callback is registered, the stream does not start and currentState stays
                // at countdown.
                if (mFaceCallBack != null) {
                    mFaceCallBack.onStartStream();
                    currentState = LIVE_STATUS_PUSH;
                    // This applies the push layout without scrolling the HorizontalScrollView, and
                    // unlike setStatus(LIVE_STATUS_PUSH) it also shows the connect-mic control.
                    initPUSHUI();
                }
            }
        });
    }

    /**
     * 切换到推流时的界面
     */
    private void initPUSHUI() {
        mImgChatinfoDisplayRecover.setVisibility(GONE);
        mImgChatinfoDisplay.setVisibility(VISIBLE);
        mLlOnlineWatcherNum.setVisibility(VISIBLE);
        mBtnJinyan.setVisibility(VISIBLE);
        mLlConnectMic.setVisibility(VISIBLE);
        mImgChatinfoDisplay.setVisibility(VISIBLE);
        mImgMute.setVisibility(VISIBLE);
        mBtnStartLive.setVisibility(GONE);
        mTvWatcherNum.setVisibility(VISIBLE);
        mLstChat.setVisibility(VISIBLE);
        mEdtChat.setVisibility(VISIBLE);
        mTvLiveTime.setVisibility(VISIBLE);
        mTvLiveTitle.setVisibility(VISIBLE);
    }

    /**
     * Makes the holder and the button panel each as wide as the real screen, for example 1080 px
     * on a 1080 px display. The scroll positions 0 and screen width used elsewhere rely on this
     * width. Both parents must use LinearLayout.LayoutParams, or the casts throw. The current
     * state is then reapplied.
     */
    public void resetAllScreenUISize() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCtlHolder.getLayoutParams();
        layoutParams.width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlHolder.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams_button = (LinearLayout.LayoutParams) mCtlButtonContent.getLayoutParams();
        layoutParams_button.width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlButtonContent.setLayoutParams(layoutParams_button);
        setStatus(currentState);
    }

    /**
     * 设置当前直播的状态
     */
    public void setStatus(String status) {
        // The status is stored first, even if it matches none of the four constants. A null status
        // throws at equals.
        this.currentState = status;
        if (status.equals(LIVE_STATUS_INIT)) {
            mImgChatinfoDisplayRecover.setVisibility(GONE);
            mBtnJinyan.setVisibility(GONE);
            mLlConnectMic.setVisibility(GONE);
            mLlOnlineWatcherNum.setVisibility(GONE);
            mImgChatinfoDisplay.setVisibility(GONE);
            mImgMute.setVisibility(GONE);
            mBtnStartLive.setVisibility(View.VISIBLE);
            mLstChat.setVisibility(GONE);
            mEdtChat.setVisibility(View.GONE);
            mTvLiveTitle.setVisibility(View.GONE);
            mTvLiveTime.setVisibility(View.GONE);
            // Posting defers the scroll until the pending layout has run, so the scroll view has
            // its content width when smoothScrollTo is called.
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                }
            });
        } else if (status.equals(LIVE_STATUS_COUNTDOWN)) {
            // Only the animation starts here; visibilities stay as the previous state left them
            // until the animation end calls initPUSHUI.
            startAnimation(mTvCountdown);
        } else if (status.equals(LIVE_STATUS_PUSH)) {
            // Unlike initPUSHUI, this branch leaves the connect-mic control's visibility
            // unchanged.
            mImgChatinfoDisplayRecover.setVisibility(GONE);
            mImgChatinfoDisplay.setVisibility(VISIBLE);
            mLlOnlineWatcherNum.setVisibility(VISIBLE);
            mBtnJinyan.setVisibility(VISIBLE);
            mBtnJinyan.setVisibility(VISIBLE);
            mImgChatinfoDisplay.setVisibility(VISIBLE);
            mImgMute.setVisibility(VISIBLE);
            mBtnStartLive.setVisibility(GONE);
            mLstChat.setVisibility(VISIBLE);
            mEdtChat.setVisibility(View.VISIBLE);
            mTvLiveTitle.setVisibility(View.VISIBLE);
            mTvLiveTime.setVisibility(View.VISIBLE);
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                    // The restore button is hidden again inside the posted runnable, after any
                    // clear-screen runnable queued earlier has shown it.
                    mImgChatinfoDisplayRecover.setVisibility(GONE);
                }
            });
        } else if (status.equals(LIVE_STATUS_CLEARSCREEN)) {
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    // Clear-screen only scrolls to x = 0 and shows the restore button; every other
                    // control keeps its current visibility.
                    mHsv.smoothScrollTo(0, 0);
                    mImgChatinfoDisplayRecover.setVisibility(VISIBLE);
                }
            });
        }
    }

    /**
     * Any nonzero value requests portrait and 0 requests landscape. The context must be an
     * Activity, or the cast throws.
     */
    public void initOrientation(int orient) {
        if (orient != 0) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, and every click, whatever the id, is reported to SensorsData
        // after the branch runs.
        int id = v.getId();
        if (id == R.id.img_close) {
            if (mFaceCallBack != null) {
                mFaceCallBack.onCloseClick();
            }
        } else if (id == R.id.img_switch) {
            mIsFrontCamera = !mIsFrontCamera;
            pStreamer.getDeviceManager().switchCamera(mIsFrontCamera);
        } else if (id == R.id.img_mute) {
            mIsMuteAudio = !mIsMuteAudio;
            setMuteAudio(mIsMuteAudio);
        } else if (id == R.id.edt_chat) {
            if (mFaceCallBack != null) {
                mFaceCallBack.onShowInputClick();
            }
        } else if (id == R.id.img_chatinfo_display) {
            setStatus(LIVE_STATUS_CLEARSCREEN);
        } else if (id == R.id.btn_start_live) {
            setStatus(LIVE_STATUS_COUNTDOWN);
        } else if (id == R.id.btn_jinyan) {
            if (mFaceCallBack != null) {
                // Asks for the room's current silence-all state, then asks the host for the
                // opposite. For example, if the room is silenced (true), onSilenceAll(false) is
                // called. Errors are ignored, and the query runs only when a callback is
                // registered.
                mImessageMgr.queryIsSilenceAll(new V2IMMessageMgr.CallbackSilenceAll() {
                    @Override
                    public void onSuccess(Object data) {
                        mFaceCallBack.onSilenceAll(!(boolean) data);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }
                });
            }
        } else if (id == R.id.img_chatinfo_display_recover) {
            setStatus(LIVE_STATUS_PUSH);
        } else if (id == R.id.ll_connect_mic) {
            // The local flag and the icon change before the host is told, so the host receives the
            // new value.
            mAllowMic = !mAllowMic;
            setConnectMic(mAllowMic);
            this.mFaceCallBack.onConnectMic(mAllowMic);
        } else if (id == R.id.btn_close_mic) {
            this.mFaceCallBack.onMicOut();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps at most 50 lines: adding the 51st removes the oldest at index 0. It notifies the
     * adapter on the calling thread, so it belongs on the UI thread.
     */
    public void addItemLimitSize(String nickName, String content) {
        chatHolderList.add(new AnchorChatAdapter.ChatHolder(nickName, content));
        if (chatHolderList.size() > 50) {
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Safe to call from any thread, since it posts to the UI thread; a null message is dropped.
     * These system lines skip the 50-line limit that addItemLimitSize keeps.
     */
    public void showMsg(String msg) {
        if (msg == null)
            return;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatHolderList.add(new AnchorChatAdapter.ChatHolder("系统消息", msg));
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.Companion.e("侧滑事件");
        // Returning true in init and countdown consumes the touch, so the scroll view cannot be
        // swiped before streaming starts.
        if (currentState.equals(LIVE_STATUS_INIT)) {
            return true;
        }
        if (currentState.equals(LIVE_STATUS_COUNTDOWN)) {
            return true;
        }
        int scrollX = mHsv.getScrollX();
        // On release, the position is compared with half the screen width. On a 1080 px screen,
        // scrollX 400 (below 540) selects clear-screen and 700 selects push. Exactly 540 selects
        // neither, and the view stays where it stopped.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (scrollX < ScreenHelper.getScreenRealWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_CLEARSCREEN);
            }
            if (scrollX > ScreenHelper.getScreenRealWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_PUSH);
            }
        }
        // Returning false lets the HorizontalScrollView still scroll with the finger.
        return false;
    }

    /**
     * Disposes the composite once; after that, disposables added to it are disposed immediately.
     */
    public void onDestroy() {
        if (mdisposableManager != null && !mdisposableManager.isDisposed()) {
            mdisposableManager.dispose();
        }
    }

    public void addOnFaceCallBack(FaceCallBack faceCallBack) {
        this.mFaceCallBack = faceCallBack;
    }

    public void setImMessageMgr(V2IMMessageMgr messageMgr) {
        mImessageMgr = messageMgr;
    }

    public void setPStreamer(V2TXLivePusher streamer) {
        this.pStreamer = streamer;
    }

    /**
     * The first argument fills the history count label and the second the online count label.
     */
    public void setWatchNum(int i, int onlineCount) {
        mTxtHistoryNum.setText("历史人数:" + i);
        mTvWatcherNum.setText("在线人数:" + onlineCount);
    }

    /**
     * A null argument leaves that label's current text unchanged.
     */
    public void setNickName(String nickName, String topic) {
        if (nickName != null)
            mAllTxtAvatar.setText(nickName);
        if (topic != null)
            mTvLiveTitle.setText("直播间主题：" + topic);
    }

    /**
     * The TimeUtil is created on the first call and reused; the value passed is in seconds.
     */
    public void setLiveTime(int currentTimeSec) {
        if (mTimeUtil == null) {
            mTimeUtil = new TimeUtil();
        }
        mTvLiveTime.setText("直播时长：" + mTimeUtil.stringForTime(currentTimeSec));
    }

    /**
     * Downloads and decodes the image on a new thread and makes it circular, then sets it on the
     * UI thread. The stream is closed by try-with-resources. Any exception is swallowed, leaving
     * the old avatar, and a null URL does nothing.
     */
    public void setHeadIcon(final String userAvatar) {
        if (userAvatar != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap;
                        try (InputStream in = new URL(userAvatar).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        //圆角的位图对象
                        final RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAllImgAvatar.setImageDrawable(roundedBitmapDrawable);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }.start();
        }
    }

    /**
     * Expects a drawable resource id, which replaces the silence button's background.
     */
    public void setSilenceButtonStatus(int drawable) {
        mBtnJinyan.setBackgroundResource(drawable);
    }

    /**
     * True shows mute_2 and stops the microphone; false shows mute_1 and starts it. The setter
     * does not write mIsMuteAudio, which the mute button's toggle reads.
     */
    public void setMuteAudio(boolean audio) {
        if (audio) {
            mImgMute.setImageResource(R.mipmap.mute_2);
            pStreamer.stopMicrophone();
        } else {
            mImgMute.setImageResource(R.mipmap.mute_1);
            pStreamer.startMicrophone();
        }
    }

    /**
     * Also writes mAllowMic, so the next connect-mic tap toggles from the value set here: true
     * shows the connect icon, false the un-connect icon.
     */
    public void setConnectMic(boolean connect) {
        mAllowMic = connect;
        if (mAllowMic) {
            mImgConnectMic.setImageResource(R.mipmap.connect_mic);
            mTxtMicStatus.setText("连麦");
        } else {
            mImgConnectMic.setImageResource(R.mipmap.un_connect_mic);
            mTxtMicStatus.setText("恢复");
        }
    }

    public void setBtnCloseMic(boolean show) {
        if (show)
            mBtnCloseMic.setVisibility(View.VISIBLE);
        else
            mBtnCloseMic.setVisibility(View.GONE);
    }

    /**
     * Stopping before starting restarts the marquee from the new list even if a scroll is already
     * running.
     */
    public void HintEnterPeople(List<String> enterPeople) {
        mScrolltxt.setList(enterPeople);
        mScrolltxt.setTextSize(14);
        mScrolltxt.setTextColor(getResources().getColor(R.color.colorAccent));
        // 开始滚动
        mScrolltxt.stopScroll();
        mScrolltxt.startScroll();
    }

    /**
     * Host hooks fired by this view. onSilenceAll receives the wanted new state, not the current
     * one, and onConnectMic the toggled flag.
     */
    public interface FaceCallBack {
        void onCloseClick();

        void onShowInputClick();

        void onSilenceAll(boolean isAllBanned);

        void onStartStream();

        void onConnectMic(boolean isConnect);

        void onMicOut();
    }
}
