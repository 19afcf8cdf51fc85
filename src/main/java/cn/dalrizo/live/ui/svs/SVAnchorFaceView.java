/*
 * An overlay drawn over a live-stream host's camera preview that switches its controls between
 * four states: before start, countdown, streaming and cleared screen. setStatus records the state
 * in currentState, toggles widget visibility and sets the horizontal scroll offset; click handlers
 * and the scroll view's touch handler call it. The countdown animation ends by asking the
 * FaceCallBack to start streaming, while camera switching, muting and orientation go straight to
 * the TXLivePusher from setPStreamer. Chat lines feed AnchorChatAdapter, and a one-second RxJava
 * timer drives the rollback-limit label until onDestroy disposes it.
 */
package cn.dalrizo.live.ui.svs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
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
import androidx.customview.widget.ViewDragHelper;

import cn.dalrizo.live.R;
import cn.dalrizo.live.service.V2IMMessageMgr;
import cn.dalrizo.live.ui.AnchorChatAdapter;

import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.TextUtilsHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TXLivePusher;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SVAnchorFaceView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    public static final String TAG = "SVAnchorFaceView";
    public static final String LIVE_STATUS_INIT = "live_status_init";//初始化
    public static final String LIVE_STATUS_COUNTDOWN = "live_status_countdown";//倒计时
    public static final String LIVE_STATUS_PUSH = "live_status_push";//开始推流
    public static final String LIVE_STATUS_CLEARSCREEN = "live_status_clearscreen";//清屏

    /**
     * Length of the rollback-limit countdown in seconds, 45 * 60 = 2700; used both as the number
     * of timer ticks and as the starting remaining time.
     */
    private int RollBackLimitTime =45*60;//45分钟
    private ConstraintLayout mCtlRoot;
    private ConstraintLayout mCtlHolder;
    private LinearLayout mLlWatcherNum;
    private LinearLayout mLlBame2praise;
    private ConstraintLayout mCtlButtonContent;
    private HorizontalScrollView mHsv;
    private TextView mTvCountdown, mTvWatcherNum, mTxtName,mTvRollBackLimit;
    private TextView mTvPraiseNum;
    private EditText mEdtChat;
    private ListView mLstChat;
    private ImageView mImgSwitch, mImgMute, mImgAvatar, mImgChatinfoDisplay, mImgChatinfoDisplayRecover, mImgLiveShare, mImgClose,mImgChat;
    private Button mBtnJinYan, mBtnStartLive;
    private AnchorChatAdapter chatAdapter;
    private List<AnchorChatAdapter.ChatHolder> chatHolderList;

    private ViewDragHelper.Callback callback;
    private ViewDragHelper mDragger;
    private View mMainVIew;
    private boolean isFirstLoad = true;

    /**
     * Starts false, so the first tap on the mute button mutes; the value mirrors what was last
     * passed to the pusher's setMute.
     */
    private boolean mIsMuteAudio = false;
    private V2IMMessageMgr mImessageMgr;

    /**
     * Created in initData and holds the timer subscription; setRollBackLimitStatus checks its size
     * so only one timer runs, and onDestroy disposes it.
     */
    CompositeDisposable mdisposableManager;


    private TXLivePusher pStreamer;

    /**
     * Last value passed to setStatus; onTouch reads it to block swiping and resetAllScreenUISize
     * reapplies it after resizing.
     */
    private String currentState = LIVE_STATUS_INIT;

    /**
     * Set by addOnFaceCallBack and null-checked at each use, so with no callback the close, input,
     * silence and stream-start actions do nothing.
     */
    private FaceCallBack mFaceCallBack;

    public SVAnchorFaceView(Context context) {
        this(context, null);
    }

    public SVAnchorFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first because initView looks children up in mMainVIew; initData must run
     * before initListener attaches chatAdapter, and initView ends by applying the initial status,
     * which needs every view already found.
     */
    public SVAnchorFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMainVIew = LayoutInflater.from(context).inflate(R.layout.include_anchor_face, this, true);
        initData();
        initView();
        initListener();

    }

    /**
     * 倒计时动画
     *
     * @param view
     */
    private void startAnimation(TextView view) {


        // Fades from full to half opacity on each run while the digit grows.
        AlphaAnimation animation1 = new AlphaAnimation(1, .5f);
        // Each run lasts 910 ms; repeatCount 2 gives three runs in all, one per digit, about 2.73
        // s in total.
        animation1.setDuration(1000 - 90);
        animation1.setRepeatMode(Animation.RESTART);
        animation1.setRepeatCount(2);
        LinearInterpolator linearInterpolator1 = new LinearInterpolator();
        animation1.setInterpolator(linearInterpolator1);


        // Grows the digit from 1x to 4x around its own centre.
        ScaleAnimation animation = new ScaleAnimation(
                1, 4, 1, 4,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(1000 - 90);//设置动画持续时间
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(2);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);

        // false lets each child keep its own linear interpolator instead of sharing one from the
        // set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(animation);
        view.startAnimation(animationSet);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            // Traces 3, 2, 1: start shows "3" and drops count to 2, the first repeat shows "2",
            // the second shows "1", and the end hides the view.
            int count = 3;

            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(VISIBLE);
                view.setText(count + "");
                count--;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The stream and the streaming layout start only when a callback is registered;
                // currentState stays at the countdown value, so onTouch keeps consuming swipes
                // until setStatus is called again.
                view.setVisibility(GONE);
                if (mFaceCallBack != null) {
                    mFaceCallBack.onStartStream();
                    initPUSHUI();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                view.setText(count + "");
                count--;
            }
        });

    }
    /**
     * Applies the same visibility as the streaming branch of setStatus, but leaves currentState
     * and the scroll position as they are.
     */
    private void initPUSHUI() {
        /*模拟主播第一次进入时的布局**/
//        点赞
        mTvPraiseNum.setVisibility(VISIBLE);
        mImgChatinfoDisplayRecover.setVisibility(GONE);

        mImgChatinfoDisplay.setVisibility(VISIBLE);
        mLlWatcherNum.setVisibility(VISIBLE);
        mBtnJinYan.setVisibility(VISIBLE);
        mImgLiveShare.setVisibility(GONE);
        mImgChatinfoDisplay.setVisibility(VISIBLE);
        mImgMute.setVisibility(VISIBLE);
        mBtnStartLive.setVisibility(GONE);
        mTvWatcherNum.setVisibility(VISIBLE);
        mLstChat.setVisibility(VISIBLE);
        mEdtChat.setVisibility(VISIBLE);
        mImgChat.setVisibility(VISIBLE);
    }

    /**
     * Shows the label every time, but starts the countdown timer at most once per view.
     */
    public void setRollBackLimitStatus(){
        mTvRollBackLimit.setVisibility(VISIBLE);

        // The disposable stays in the composite after the timer completes, so a later call does
        // not restart the countdown either.
        if(mdisposableManager!=null&&mdisposableManager.size()>0) return;
            // Emits 0 at once and then one value per second; take(2700) stops after 0..2699, so
            // the remaining time shown runs from 2700 s down to 1 s before onComplete.
            Observable.interval(0,1,TimeUnit.SECONDS)
                    .take(RollBackLimitTime)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Storing the disposable is what the guard above and onDestroy rely
                            // on.
                            mdisposableManager.add(d);
                        }

                        @Override
                        public void onNext(Long l) {

                            int  limitcount = l.intValue();
                            Log.d(TAG, "onNext: limitcount" + limitcount);
                            // Remaining seconds are 2700 minus the tick; for example tick 600
                            // gives 2100, formatted by TextUtilsHelper.
                            mTvRollBackLimit.setText(TextUtilsHelper.getTimeStrDot(RollBackLimitTime-limitcount)+"后将转录受限");
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            // Runs once after the last tick and switches the label to its final
                            // text and background.
                            mTvRollBackLimit.setText("已经转录受限");
                            mTvRollBackLimit.setBackgroundResource(R.drawable.shape_rollback_limit_end);
                        }
                    });

    }


    /**
     * addItemLimitSize changes this same list object and then notifies the adapter.
     */
    private void initData() {
        chatHolderList = new LinkedList<>();
        chatAdapter = new AnchorChatAdapter(getContext(), chatHolderList);
        mdisposableManager = new CompositeDisposable();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


    }


    /**
     * Gives both panels the full real screen width, so the scroll offsets 0 and one screen width
     * line up with whole panels; the casts require both parents to use LinearLayout parameters.
     */
    public void resetAllScreenUISize() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCtlHolder.getLayoutParams();
        params.width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlHolder.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mCtlButtonContent.getLayoutParams();
        params1.width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlButtonContent.setLayoutParams(params1);
        // Reapplies the current state so visibility and scroll position match the new widths; from
        // initView this is the initial LIVE_STATUS_INIT.
        setStatus(currentState);

    }

    private void initView() {

        mHsv = mMainVIew.findViewById(R.id.hsv);
        mTvRollBackLimit = mMainVIew.findViewById(R.id.tv_rollback_limit);
        mImgAvatar = mMainVIew.findViewById(R.id.all_img_avatar);
        mCtlHolder = mMainVIew.findViewById(R.id.ctl_holder);
        mLlBame2praise = mMainVIew.findViewById(R.id.all_ll_avatar_watcher_num);
        mCtlRoot = mMainVIew.findViewById(R.id.ctl_root);
        mImgChatinfoDisplayRecover = mMainVIew.findViewById(R.id.img_chatinfo_display_recover);
        mImgChat = mMainVIew.findViewById(R.id.img_chat);
        mLlWatcherNum = mMainVIew.findViewById(R.id.ll_watcher_num);
        mCtlButtonContent = mMainVIew.findViewById(R.id.ctl_button_content);
        mImgLiveShare = mMainVIew.findViewById(R.id.img_live_share);
        mTvPraiseNum = mMainVIew.findViewById(R.id.tv_praise_num);
        mTvWatcherNum = mMainVIew.findViewById(R.id.tv_watchernum);
        mBtnJinYan = mMainVIew.findViewById(R.id.btn_jinyan);
        mTxtName = mMainVIew.findViewById(R.id.all_txt_avatar);
        mImgClose = mMainVIew.findViewById(R.id.img_close);
        mLstChat = mMainVIew.findViewById(R.id.lst_chat);
        mImgSwitch = mMainVIew.findViewById(R.id.img_switch);
        mEdtChat = mMainVIew.findViewById(R.id.edt_chat);
        mImgMute = mMainVIew.findViewById(R.id.img_mute);
        mTvCountdown = mMainVIew.findViewById(R.id.tv_countdown);
        mImgChatinfoDisplay = mMainVIew.findViewById(R.id.img_chatinfo_display);
        mBtnStartLive = mMainVIew.findViewById(R.id.btn_start_live);

        // Must follow the lookups above, since it touches the holder panels and, through
        // setStatus, most of the widgets.
        resetAllScreenUISize();
    }

    private void initListener() {
        mHsv.setOnTouchListener(this);
        mLstChat.setAdapter(chatAdapter);
        // Not focusable, so a tap does not open a keyboard here; it only raises a click, which
        // asks the callback to show an input.
        mEdtChat.setFocusable(false);
        mImgClose.setOnClickListener(this);
        mImgSwitch.setOnClickListener(this);
        mEdtChat.setOnClickListener(this);
        mBtnStartLive.setOnClickListener(this);
        mImgChatinfoDisplay.setOnClickListener(this);
        mBtnJinYan.setOnClickListener(this);
        mImgMute.setOnClickListener(this);
        mImgChatinfoDisplayRecover.setOnClickListener(this);


    }
    @Override
    public void onClick(View v) {
        // Every branch below is followed by the click tracking call at the end of the method.
        int id = v.getId();
        if (id == R.id.img_close) {
            if (mFaceCallBack != null) {
                mFaceCallBack.onCloseClick();
            }
        } else if (id == R.id.img_switch) {
            Log.d(TAG, "switch clicked");
            // Requires setPStreamer to have been called before the button can be tapped.
            pStreamer.switchCamera();
        } else if (id == R.id.img_mute) {//是否静音
            // Flips the local flag first, then sends the new value to the pusher and picks the
            // matching icon.
            this.mIsMuteAudio = !this.mIsMuteAudio;
            Log.d(TAG, "mute clicked");
            pStreamer.setMute(mIsMuteAudio);
            if(mIsMuteAudio){
                mImgMute.setImageResource(R.mipmap.mute_2);
            }else {
                mImgMute.setImageResource(R.mipmap.mute_1);
            }
        } else if (id == R.id.edt_chat) {
            if (mFaceCallBack != null) {
                mFaceCallBack.onShowInputClick();
            }
        } else if (id == R.id.img_chatinfo_display) {//聊天窗口缩回
            setStatus(LIVE_STATUS_CLEARSCREEN);
        } else if (id == R.id.btn_start_live) {//开始直播-倒计时
            setStatus(LIVE_STATUS_COUNTDOWN);
        } else if (id == R.id.btn_jinyan) {//禁言和解禁
            if (mFaceCallBack != null) {

                // Requires setImMessageMgr beforehand; the current mute-all state is queried and
                // its inverse passed on, so true asks for onSilenceAll(false). On error nothing
                // changes.
                mImessageMgr.queryIsSilenceAll(new V2IMMessageMgr.CallbackSilenceAll() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.Companion.e("查询到的禁言状态 "+(boolean) data);
                        mFaceCallBack.onSilenceAll(!((boolean) data));
                    }

                    @Override
                    public void onError(int errorCode, String moduleErrorMsg) {

                    }
                });

            }
        } else if (id == R.id.img_chatinfo_display_recover) {//恢复弹幕区
            setStatus(LIVE_STATUS_PUSH);
        }
        // Reported for every click, whatever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 限长、limitSize 弹幕数量
     *
     * @param userName
     * @param context
     */
    public void addItemLimitSize(String userName, String context) {

        // Keeps at most 50 lines: adding the 51st drops the oldest at index 0.
        chatHolderList.add(new AnchorChatAdapter.ChatHolder(userName, context));
        if (chatHolderList.size() > 50) {
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }

    //显示系统消息
    public void showMsg(final String msg) {
        // Null messages are ignored; others are added on the UI thread via the Activity, so the
        // context must be an Activity.
        if (msg == null) {
            return;
        }
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes through the adapter's add rather than addItemLimitSize, so the 50-line trim
                // is not applied here.
                chatAdapter.add(new AnchorChatAdapter.ChatHolder("系统消息", msg));
                chatAdapter.notifyDataSetChanged();
            }
        });
    }


    public void setPStreamer(TXLivePusher pStreamer) {
        this.pStreamer = pStreamer;
    }

    public void setWatchNum(int watchNum) {
        mTvWatcherNum.setText("观看人数:" + watchNum);
    }

    public void setNickName(String nickName) {
        if (nickName != null) {
            mTxtName.setText(nickName);

        }
    }

    /**
     * Downloads and decodes the image on a new thread, makes it circular and sets it on the UI
     * thread; any failure leaves the old avatar in place.
     */
    public void setHeadIcon(final String userAvatar) {
        if (userAvatar != null) {
            new Thread() {
                @Override
                public void run() {
                    try (InputStream in = new URL(userAvatar).openStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImgAvatar.setImageDrawable(roundedBitmapDrawable);
                            }
                        });

                    } catch (Exception e) {
                    }
                }
            }.start();

        }
    }

    /**
     * Only the exact string "landscape" gives landscape; every other value falls to portrait, and
     * a null string throws on the switch. Both branches reset render rotation to 0.
     */
    public void initOrientation(String orientation) {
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
     * 主播互动界面UI状态
     *
     * @param status
     */
    public void setStatus(String status) {
        // The state is stored before branching, so an unrecognised string is still recorded while
        // no widget changes; status must not be null.
        currentState = status;
        if (status.equals(LIVE_STATUS_INIT)) {
            /*初始化布局**/
            mImgChatinfoDisplayRecover.setVisibility(GONE);
            mBtnJinYan.setVisibility(GONE);
            mLlWatcherNum.setVisibility(GONE);
            mImgLiveShare.setVisibility(GONE);
            mImgChatinfoDisplay.setVisibility(GONE);
            mImgMute.setVisibility(GONE);
            mBtnStartLive.setVisibility(VISIBLE);
            mTvWatcherNum.setVisibility(GONE );
            mLstChat.setVisibility(GONE);
            mEdtChat.setVisibility(GONE);
            mImgChat.setVisibility(GONE);

            /**
             * 点赞
             */
            mTvPraiseNum.setVisibility(GONE);

            // Posted so the scroll runs on a later pass of the UI thread; scrolling to one screen
            // width brings the controls panel into view.
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                }
            });



        } else if (status.equals(LIVE_STATUS_COUNTDOWN)) {
            // Only starts the animation; the layout changes when it ends.
            startAnimation(mTvCountdown);

        } else if (status.equals(LIVE_STATUS_PUSH)) {
            /*模拟主播第一次进入时的布局**/
            /**
             * 点赞
             */
            mTvPraiseNum.setVisibility(VISIBLE);
            mImgChatinfoDisplayRecover.setVisibility(GONE);

            mImgChatinfoDisplay.setVisibility(VISIBLE);
            mLlWatcherNum.setVisibility(VISIBLE);
            mBtnJinYan.setVisibility(VISIBLE);
            mImgLiveShare.setVisibility(GONE);
            mImgChatinfoDisplay.setVisibility(VISIBLE);
            mImgMute.setVisibility(VISIBLE);
            mBtnStartLive.setVisibility(GONE);
            mTvWatcherNum.setVisibility(VISIBLE);//显示观看人数
            mLstChat.setVisibility(VISIBLE);
            mEdtChat.setVisibility(VISIBLE);
            mImgChat.setVisibility(VISIBLE);



            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                    // Hides the restore button again once the scroll has been made.
                    mImgChatinfoDisplayRecover.setVisibility(GONE);

                }
            });


        } else if (status.equals(LIVE_STATUS_CLEARSCREEN)) {
            // Scrolling back to 0 leaves the cleared panel in view, and the restore button shown
            // here leads back to LIVE_STATUS_PUSH.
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
     * The caller chooses the drawable, so this view keeps no silence state of its own.
     */
    public void setSilenceButtonStatus(int resId) {
        mBtnJinYan.setBackgroundResource(resId);
    }

    /**
     * True disables input, shows centred grey placeholder text and hides the chat icon with
     * INVISIBLE so its space is kept; false restores the enabled white prompt.
     */
    public void setInputFakeStatus(boolean isinputfake) {
        if (isinputfake) {
            mEdtChat.setEnabled(false);
            mEdtChat.setText("禁言中…");
            mImgChat.setVisibility(INVISIBLE);
            mEdtChat.setGravity(Gravity.CENTER);
            mEdtChat.setTextColor(getContext().getResources().getColor(R.color.common_color_C8C8C8));
        } else {
            mEdtChat.setEnabled(true);
            mEdtChat.setText("说点什么");
            mImgChat.setVisibility(VISIBLE);
            mEdtChat.setGravity(Gravity.LEFT);
            mEdtChat.setGravity(Gravity.CENTER_VERTICAL);
            mEdtChat.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        }


    }

    public void setImMessageMgr(V2IMMessageMgr messageMgr) {
        mImessageMgr = messageMgr;
    }

    public void setPraiseCount(int praiseCount) {
        mTvPraiseNum.setText(praiseCount + "本场点赞");
    }

    /**
     * Returning true during init or countdown consumes the event so the scroll view cannot be
     * dragged; otherwise false lets it scroll and the release snaps to a state.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        /*初始化阶段不允许左右滑动*/
        if (currentState.equals(LIVE_STATUS_INIT) || currentState.equals(LIVE_STATUS_COUNTDOWN)) {
            return true;
        }
        // Despite its name this holds the current scroll offset, compared against half the screen
        // width.
        int screenRealWidth = mHsv.getScrollX();
        if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            //判断滑动的距离
            if (screenRealWidth < ScreenHelper.getScreenRealWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_CLEARSCREEN);
            }
            if (screenRealWidth > ScreenHelper.getScreenRealWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_PUSH);
            }
        }
        return false;
    }

    /**
     * onStartStream fires at the end of the countdown, and onSilenceAll receives the requested new
     * mute-all state, the inverse of the queried one.
     */
    public interface FaceCallBack {
        void onCloseClick();

        void onStartStream();

        void onShowInputClick();

        void onSilenceAll(boolean isSilence);
    }

    /**
     * Disposing the composite stops the rollback timer; the view gets no more ticks afterwards.
     */
    public void onDestroy() {
        if(mdisposableManager != null && !mdisposableManager.isDisposed()){

            mdisposableManager.dispose();
        }
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    public void addOnFaceCallBack(FaceCallBack facecallback) {
        mFaceCallBack = facecallback;
    }
}
