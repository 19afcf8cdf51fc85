/*
 * Acts as the overlay for an anchor's live-streaming screen. It inflates a layout into this
 * FrameLayout and moves its controls through four string states: init, countdown, push and
 * clear-screen. setStatus is the main place that switches control visibility and the horizontal
 * scroll position; clicks and finger release on the horizontal scroll view call it, and the
 * countdown animation moves the state to push when it ends. Before the switch, mute and silence
 * buttons or initOrientation are used, the host must hand in the pusher, the IM message manager
 * and the callback through the setters, because those paths use the fields directly. Chat lines
 * are kept in a list shared with the chat adapter.
 */
package cn.dalrizo.live.ui.svs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.priderex.common.Utils.ScreenHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TXLivePusher;
import com.youth.banner.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

/**
 * 横滑主播界面
 */
public class SVAnchorNewFaceView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    private Button mBtnStartLive;
    private TextView mTvCountdown;
    private HorizontalScrollView mHsv;
    private ConstraintLayout mCtlHolder;
    private ConstraintLayout mCtlButtonContent;
    private ImageView mImgClose;
    private ImageView mImgSwitch;
    private EditText mEdtChat;
    private ListView mLstChat;
    private FaceCallBack mFaceCallBack;
    private ImageView mAllImgAvatar;
    private TextView mAllTxtAvatar;
    private ImageView mImgMute;
    private Button mBtnJinyan;
    private ConstraintLayout mCtlRoot;
    private TextView mTvWatcherNum;
    private LinearLayout mLlOnlineWatcherNum;
    private ImageView mImgChatinfoDisplay;
    private ImageView mImgChatinfoDisplayRecover;

    public static final String TAG = "SVAnchorNewFaceView";
    public static final String LIVE_STATUS_INIT = "live_status_init";
    public static final String LIVE_STATUS_COUNTDOWN = "live_status_countdown";
    public static final String LIVE_STATUS_PUSH = "live_status_push";
    public static final String LIVE_STATUS_CLEARSCREEN = "live_status_clearscreen";
    /**
     * Holds one of the four LIVE_STATUS constants. setStatus and the countdown end write it,
     * onTouch reads it to block swiping, and resetAllScreenUISize reapplies it.
     */
    private String currentState = LIVE_STATUS_INIT;
    /**
     * Toggled by the mute button and mirrored both to the pusher and to the mute icon.
     */
    private boolean mIsMuteAudio = false;
    private View mMainVIew;
    /**
     * Backing list passed to the adapter's constructor in initData; addItemLimitSize changes it
     * directly and then notifies the adapter.
     */
    private List<AnchorChatAdapter.ChatHolder> chatHolderList;
    private AnchorChatAdapter chatAdapter;
    private V2IMMessageMgr mImessageMgr;
    private TXLivePusher pStreamer;
    /**
     * Created in initData and disposed in onDestroy.
     */
    CompositeDisposable mdisposableManager;

    public SVAnchorNewFaceView(Context context) {
        this(context, null);
    }

    public SVAnchorNewFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVAnchorNewFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true the layout becomes children of this view, so the later
        // findViewById calls search those children.
        mMainVIew = LayoutInflater.from(context).inflate(R.layout.include_anchor_new_face, this, true);
        // Order matters: the adapter must exist before initListener sets it on the list, and
        // initview must find the views before listeners are attached. initview also runs setStatus
        // through resetAllScreenUISize, so every view it touches must already be found.
        initData();
        initview();
        initListener();
    }

    /**
     * 初始化listener
     */
    private void initListener() {
        // Touches on the scroll view reach onTouch, which snaps the page after the finger is
        // lifted.
        mHsv.setOnTouchListener(this);
        mLstChat.setAdapter(chatAdapter);
        // Keeping the chat box unfocusable means a tap raises a click, routed to onShowInputClick,
        // instead of focusing the field.
        mEdtChat.setFocusable(false);
        mImgClose.setOnClickListener(this);
        mImgSwitch.setOnClickListener(this);
        mEdtChat.setOnClickListener(this);
        mBtnStartLive.setOnClickListener(this);
        mImgChatinfoDisplay.setOnClickListener(this);
        mBtnJinyan.setOnClickListener(this);
        mImgMute.setOnClickListener(this);
        mImgChatinfoDisplayRecover.setOnClickListener(this);
    }

    /**
     * 数据初始化
     */
    private void initData() {
        chatHolderList = new LinkedList<>();
        chatAdapter = new AnchorChatAdapter(getContext(), chatHolderList);
        mdisposableManager= new CompositeDisposable();
    }

    /**
     * 获取控件，重置尺寸
     */
    private void initview() {
        LogUtils.e("initview: 开始initview");
        //ConstraintLayout内控件
        mCtlRoot = mMainVIew.findViewById(R.id.ctl_root);

        mHsv = mMainVIew.findViewById(R.id.hsv);
        mCtlHolder = mMainVIew.findViewById(R.id.ctl_holder);
        mCtlButtonContent = mMainVIew.findViewById(R.id.ctl_button_content);

        mAllImgAvatar = mMainVIew.findViewById(R.id.all_img_avatar);
        mAllTxtAvatar = mMainVIew.findViewById(R.id.all_txt_avatar);
        mLlOnlineWatcherNum = mMainVIew.findViewById(R.id.ll_online_watcher_num);
        mTvWatcherNum = mMainVIew.findViewById(R.id.tv_watcher_num);
        mImgSwitch = mMainVIew.findViewById(R.id.img_switch);
        mEdtChat = mMainVIew.findViewById(R.id.edt_chat);
        mImgMute = mMainVIew.findViewById(R.id.img_mute);
        mImgChatinfoDisplay = mMainVIew.findViewById(R.id.img_chatinfo_display);
        mBtnJinyan = mMainVIew.findViewById(R.id.btn_jinyan);
        mLstChat = mMainVIew.findViewById(R.id.lst_chat);

        mTvCountdown = mMainVIew.findViewById(R.id.tv_countdown);
        mBtnStartLive = mMainVIew.findViewById(R.id.btn_start_live);
        mImgChatinfoDisplayRecover = mMainVIew.findViewById(R.id.img_chatinfo_display_recover);
        mImgClose = mMainVIew.findViewById(R.id.img_close);
        // Runs last so both panels and all state-driven views are already found; at construction
        // this applies the init state.
        resetAllScreenUISize();

    }

    /**
     * 对倒数控件应用动画
     *
     * @param textView
     */
    private void startAnimation(final TextView textView) {
        // Alpha fades from 1.0 to 0.5 while scale grows 1x to 4x about the centre. Each lasts 910
        // ms and repeats twice more, giving three cycles of about 2.73 s in all.
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
        aa.setDuration(910);
        aa.setRepeatMode(Animation.RESTART);
        aa.setRepeatCount(2);
        aa.setInterpolator(new LinearInterpolator());
        Animation am = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        am.setDuration(910);
        am.setRepeatMode(Animation.RESTART);
        am.setRepeatCount(2);
        am.setInterpolator(new LinearInterpolator());
        // false lets each child keep its own linear interpolator instead of sharing one from the
        // set.
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(aa);
        as.addAnimation(am);
        textView.startAnimation(as);
        // The counter drives the digits: start shows 3 and leaves 2, the first repeat shows 2, the
        // second shows 1, so the three cycles read 3, 2, 1.
        aa.setAnimationListener(new Animation.AnimationListener() {
            //动画从开始到结束执行的次数
            int count = 3;

            @Override
            public void onAnimationStart(Animation animation) {
                textView.setVisibility(VISIBLE);
                textView.setText(count + "");
                count -= 1;
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The stream starts only when a callback is set. Without one the state stays
                // countdown, and onTouch keeps swallowing swipes.
                textView.setVisibility(GONE);
                if (null != mFaceCallBack) {
                    mFaceCallBack.onStartStream();
                    initPUSHUI();
                    // Assigned directly rather than through setStatus, so no scroll is posted
                    // here.
                    currentState = LIVE_STATUS_PUSH;
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
                textView.setText(count + "");
                count -= 1;
            }

        });
    }

    /**
     * 初始化推流后的ui
     */
    private void initPUSHUI() {
        // Matches the push branch of setStatus without the scroll, and also shows the watcher
        // count text.
        mImgChatinfoDisplayRecover.setVisibility(GONE);//恢复隐藏的弹幕区 文字交互部分 除最上方函数外
        mImgChatinfoDisplay.setVisibility(VISIBLE);//用以隐藏弹幕区 文字交互部分 除最上方函数外
        mLlOnlineWatcherNum.setVisibility(VISIBLE);
        mBtnJinyan.setVisibility(VISIBLE);
        mImgChatinfoDisplay.setVisibility(VISIBLE);
        mImgMute.setVisibility(VISIBLE);
        mBtnStartLive.setVisibility(GONE);
        mTvWatcherNum.setVisibility(VISIBLE);
        mLstChat.setVisibility(VISIBLE);
        mEdtChat.setVisibility(VISIBLE);
    }

    /**
     * 获取横竖屏转换的信息，并重设所需控件的width属性
     */
    public void resetAllScreenUISize() {
        // The cast needs the panel's parent to be a LinearLayout. Each panel is made one real
        // screen wide, which is the distance setStatus scrolls between 0 and one screen width.
        ViewGroup.LayoutParams ctl_holder = mCtlHolder.getLayoutParams();
        ((LinearLayout.LayoutParams) ctl_holder).width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlHolder.setLayoutParams(ctl_holder);

        ViewGroup.LayoutParams ctl_button_content = mCtlButtonContent.getLayoutParams();
        ((LinearLayout.LayoutParams) ctl_button_content).width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlButtonContent.setLayoutParams(ctl_button_content);

        // Reapplies the current state so the scroll target uses the new width, for example after
        // an orientation change.
        setStatus(currentState);
    }

    /**
     * 设置不同阶段的ui
     *
     * @param status
     */
    public void setStatus(String status) {
        // Stored before branching; a string matching none of the constants is kept but changes no
        // views, and a null status throws on equals.
        currentState = status;
        if (status.equals(LIVE_STATUS_INIT)) {
            mImgChatinfoDisplayRecover.setVisibility(GONE);//恢复隐藏的弹幕区 文字交互部分 除最上方函数外
            mBtnJinyan.setVisibility(GONE);
            mLlOnlineWatcherNum.setVisibility(GONE);
            mImgChatinfoDisplay.setVisibility(GONE);
            mImgMute.setVisibility(GONE);
            mBtnStartLive.setVisibility(VISIBLE);
            mLstChat.setVisibility(GONE);
            mEdtChat.setVisibility(GONE);
            // Posted so the scroll runs after layout has applied the widened panels.
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                }
            });

        } else if (status.equals(LIVE_STATUS_COUNTDOWN)) {
            // Countdown only starts the animation; the start button and other views keep their
            // current visibility.
            startAnimation(mTvCountdown);
        } else if (status.equals(LIVE_STATUS_PUSH)) {
            mImgChatinfoDisplayRecover.setVisibility(GONE);//恢复隐藏的弹幕区 文字交互部分 除最上方函数外
            mLlOnlineWatcherNum.setVisibility(VISIBLE);
            mBtnJinyan.setVisibility(VISIBLE);
            mImgChatinfoDisplay.setVisibility(VISIBLE);
            mImgMute.setVisibility(VISIBLE);
            mBtnStartLive.setVisibility(GONE);
            mLstChat.setVisibility(VISIBLE);
            mEdtChat.setVisibility(VISIBLE);
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                    // Hidden again inside the posted task so it stays hidden after the scroll.
                    mImgChatinfoDisplayRecover.setVisibility(GONE);
                }
            });

        } else if (status.equals(LIVE_STATUS_CLEARSCREEN)) {
            // Clear-screen only scrolls back to 0 and shows the restore button; the other controls
            // keep their visibility.
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(0, 0);
                    mImgChatinfoDisplayRecover.setVisibility(VISIBLE);
                }
            });
        }
    }

    /**
     * 据需要改变方向
     *
     * @param orientation
     */
    public void initOrientation(String orientation) {
        // Any value other than "landscape", but not null, falls to portrait. Both branches reset
        // render rotation to 0, and the context must be an Activity.
        switch (orientation) {
            case "landscape":
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                pStreamer.setRenderRotation(0);
                break;
            default:
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                pStreamer.setRenderRotation(0);
                break;
        }
    }

    /**
     * 点击监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            if (null != mFaceCallBack) {
                mFaceCallBack.onCloseClick();
            }

        } else if (id == R.id.img_switch) {
            Log.d("SVAnchorNewFaceView", "switch clicked");
            pStreamer.switchCamera();

        } else if (id == R.id.img_mute) {
            // Flips the flag first, then sends it to the pusher: muted shows mute_2, unmuted shows
            // mute_1.
            mIsMuteAudio = !mIsMuteAudio;
            Log.d("SVAnchorNewFaceView", "mute clicked");
            pStreamer.setMute(mIsMuteAudio);
            if (mIsMuteAudio) {
                mImgMute.setImageResource(R.mipmap.mute_2);
            } else {
                mImgMute.setImageResource(R.mipmap.mute_1);
            }

        } else if (id == R.id.edt_chat) {
            if (null != mFaceCallBack) {
                mFaceCallBack.onShowInputClick();
            }

        } else if (id == R.id.img_chatinfo_display) {
            setStatus(LIVE_STATUS_CLEARSCREEN);

        } else if (id == R.id.btn_start_live) {
            setStatus(LIVE_STATUS_COUNTDOWN);

        } else if (id == R.id.btn_jinyan) {
            if (null != mFaceCallBack) {
                // Asks for the room-wide silence state and has the callback request the opposite,
                // so each press toggles it. On error nothing happens.
                mImessageMgr.queryIsSilenceAll(new V2IMMessageMgr.CallbackSilenceAll() {
                    @Override
                    public void onSuccess(Object data) {
                        mFaceCallBack.onSilenceAll(!(Boolean) data);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }

        } else if (id == R.id.img_chatinfo_display_recover) {
            setStatus(LIVE_STATUS_PUSH);

        }
        // Reports every click, whichever branch ran, to the Sensors Data tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Appends, then drops the oldest once the size passes 50, so at most 50 remain; the 51st add
     * removes index 0. It notifies the adapter directly, so callers must be on the UI thread.
     */
    public void addItemLimitSize(String name, String content) {
        chatHolderList.add(new AnchorChatAdapter.ChatHolder(name, content));
        if (chatHolderList.size() > 50) {
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * A null message is ignored; others are posted to the UI thread under a fixed system-message
     * sender label.
     */
    public void showMsg(final String msg) {
        if (msg == null) {
            return;
        }
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.add(new AnchorChatAdapter.ChatHolder("系统消息", msg));
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true during init and countdown consumes the touch, so the scroll view cannot
        // be swiped.
        if (currentState.equals(LIVE_STATUS_INIT) || currentState.equals(LIVE_STATUS_COUNTDOWN)) {
            return true;
        }
        int scrollX = mHsv.getScrollX();
        // On release the page snaps by half a screen. With width 1080 the half is 540: scrollX 300
        // gives clear-screen, 700 gives push, and exactly 540 changes nothing.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (scrollX < (ScreenHelper.getScreenRealWidth(getContext()) / 2)) {
                setStatus(LIVE_STATUS_CLEARSCREEN);
            }
            if (scrollX > (ScreenHelper.getScreenRealWidth(getContext()) / 2)) {
                setStatus(LIVE_STATUS_PUSH);
            }
        }
        // false leaves the event to the scroll view's own handling; the posted smooth scroll from
        // setStatus runs after it.
        return false;
    }

    public void onDestroy(){
        // Skips disposal when the container is missing or already disposed, so repeated calls are
        // harmless.
        if (null!=mdisposableManager&&!mdisposableManager.isDisposed()){
            mdisposableManager.dispose();
        }
    }

    /**
     * Implemented by the host. onStartStream fires when the countdown ends, and onSilenceAll
     * receives the silence state to apply.
     */
    public interface FaceCallBack {
        void onCloseClick();

        void onStartStream();

        void onShowInputClick();

        void onSilenceAll(boolean isSilence);
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void addOnFaceCallBack(FaceCallBack callBack) {
        mFaceCallBack = callBack;
    }

    public void setImMessageMgr(V2IMMessageMgr imMessageMgr) {
        mImessageMgr = imMessageMgr;
    }

    public void setPStreamer(TXLivePusher pStreamer) {
        this.pStreamer = pStreamer;
    }

    public void setWatchNum(int n) {
        // Shown as a fixed label prefix followed by the count.
        mTvWatcherNum.setText("观看人数:" + n);
    }

    public void setNickName(String text) {
        // A null nickname leaves the current text unchanged.
        if (null!=text){
            mAllTxtAvatar.setText(text);
        }
    }

    public void setHeadIcon(final String userAvatar) {
        if (null!=userAvatar){
            // Each call starts its own thread to read the URL and decode the image off the UI
            // thread. It then wraps the image in a circular drawable and posts it back through the
            // Activity.
            new Thread() {
                @Override
                public void run() {
                    try {
                        URL aURL = new URL(userAvatar);
                        final Bitmap bitmap;
                        try (InputStream in = aURL.openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        final RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap); //创建实例
                        roundedDrawable.setCircular(true);
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAllImgAvatar.setImageDrawable(roundedDrawable);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }.start();
        }
    }

    public void setSilenceButtonStatus(int s) {
        // s is a drawable resource id used as the silence button's background.
        mBtnJinyan.setBackgroundResource(s);
    }
}
