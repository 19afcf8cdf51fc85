/*
 * A FrameLayout video player that inflates one layout holding a video surface, top and bottom
 * control bars, a seek bar, a seal image and loading and replay overlays, and drives them from the
 * MediaPlayer callbacks wired in initLisener. setVideoPath starts asynchronous preparation;
 * onPrepared then sets the seek range, sizes the surface for the 200dp half-screen area or the
 * full screen, and starts a one-second RxJava ticker (updTimeUI) that refreshes times and progress
 * and counts played seconds. Swipe gestures reach it through the DealTouchEvent callbacks for
 * volume, brightness and seeking. Full screen either resizes views for a portrait video or asks
 * the host Activity to rotate for a landscape one, so several paths cast the Context to Activity.
 * The host is expected to forward onPause, onResume and onDestroy.
 */
package com.priderex.common.baseview.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priderex.common.R;
import com.priderex.common.Utils.AudioMngHelper;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.RxSchedulersHelper;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.VideoViewTouchHelper;
import com.priderex.common.ui.CommonLoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for every button in the layout and as the gesture receiver for the
 * touch helper, so onClick and the deal* methods are the entry points for user input.
 */
public class AdvencedVideoView extends FrameLayout implements View.OnClickListener, VideoViewTouchHelper.DealTouchEvent {
    private static final String TAG = "AdvencedVideoView";
    /**
     * Receives clicks, completion, video changes, full-screen changes and the per-second usage
     * clock; every call site checks it for null, so the view also works without one.
     */
    private AdvencedVideoViewLayoutListener mAdvencedVideoViewListener;
    private AdvencedVideoViewPlayListener mAdvencedVideoViewPlayListener;
    private View mMainView;
    private TextView mTvWaterPrint;
    /**
     * The playback surface; every seek, start, pause and size calculation goes through it.
     */
    private MyVideoView vvWorks;
    private ImageView imgPlay;
    private ImageView imgBack;
    private ImageView mImgSeal;
    private TextView mTvTotalTime;
    private TextView mTvCurrentTime;
    SeekBar mVvProgress;
    private FrameLayout mFlLoading;
    LinearLayout mLlControTop;
    LinearLayout mLlControBottom;
    ImageView mImgPlayStatus;
    VideoSharePopWindow mVideoSharePopWindow;
    /**
     * Touch layer over the player area: taps toggle the controls, swipes are routed to the deal*
     * callbacks, and setFullScreenOrNot resizes it between 200dp and the screen height.
     */
    private VideoViewTouchHelper fl_top;
    private ImageView mImgShare;
    private ImageView mImgShareH;

    private ImageView mImgOrientation;
    /**
     * Read by setShareShow and the video size listener, and flipped by changeScreen for portrait
     * videos or set by setFullScreenOrNot.
     */
    private boolean isFullScreen = false;
    //上一次视频是否为横屏视频
    private boolean isLastLandscape = false;
    //判断当前视频是横屏还是竖屏
    private boolean isCurrentLandscape = false;
    private Context mContext;
    private AudioMngHelper mAudioMngHelper;
    private String mVideoPath;
    /**
     * Besides hiding the play/pause button, this decides whether onPrepared starts playback by
     * itself and whether the five-second timer may hide the controls.
     */
    private boolean isStart = true;//判断当前视频是否支持暂停
    private CommonLoadingDialog mCommonLoadingDialog;
    /**
     * Height of the half-screen player in dp; converted to pixels with dip2px wherever it is used.
     */
    private int mDefaultHalfPlayerHeight = 200;
    /**
     * Holds only the ticker subscription from updTimeUI, so a size above zero means the ticker is
     * running; clear() disposes it without making the container unusable.
     */
    private CompositeDisposable mdisposableManager;
    private TextView mSuggestion;
    private FrameLayout fl_replay;
    private LinearLayout ll_replay;
    /**
     * True while the user drags the seek bar, so the ticker stops moving the thumb back to the
     * playing position mid-drag.
     */
    private boolean isTrackingTouch = false;
    private OnProgressClickListener Progresslistener;
    private OnDurationListener mDurationlistener;
    /**
     * Message 0 only schedules message 1 five seconds later; message 1 calls togleController,
     * which hides the controls if they are still shown. Because togleController removes both
     * messages first, every manual toggle restarts the five-second countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) { //显示了，说明需要5秒后隐藏
                handler.sendEmptyMessageDelayed(1, 5000);
            } else if (msg.what == 1) {
                if (isStart) {
                    togleController();
                }
            }
        }
    };

    private int mCurrentOrientation = 1;
    /**
     * Written by onPause before it pauses anything and read by onResume, so resuming restores only
     * what was running when the host paused.
     */
    private boolean pauseIsPlaying = false;
    private boolean pauseIsTicking = false;
    private float mDefaultVideoRangeRation;//半屏播放区域的宽高比
    private float mFullScreenVideoRangeRation;//全屏下的长宽比
    private float mCurrentVideoRation;//当前视频的长宽比
    /**
     * Duration in milliseconds captured in onPrepared.
     */
    private int mDuration;


    public AdvencedVideoView(Context context) {
        this(context, null);
    }

    public AdvencedVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The disposable container and the audio helper are created before initView and initLisener,
     * because the listeners registered there use them.
     */
    public AdvencedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mdisposableManager = new CompositeDisposable();
        mAudioMngHelper = new AudioMngHelper(mContext);
        initView();
        initLisener();
    }

    public boolean getIsFullScreen(){
        return isFullScreen;
    }

    /**
     * Looks up every child after inflating into this view, then derives the two area ratios used
     * for sizing. Example for the half-screen ratio: a 1080 px wide screen and 200dp at density 3
     * (600 px) give 1080 / 600 = 1.8; the full-screen ratio is screen width over height, for
     * example 1080 / 2340 ≈ 0.46. Both ratios are measured once here and not recomputed later.
     */
    private void initView() {
        mVideoSharePopWindow = new VideoSharePopWindow(mContext, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mMainView = LayoutInflater.from(mContext).inflate(R.layout.layout_videoview, this, true);
        vvWorks = mMainView.findViewById(R.id.vv_works);

        mImgShareH = mMainView.findViewById(R.id.img_share_h);
        fl_top = mMainView.findViewById(R.id.fl_top);
        imgPlay = mMainView.findViewById(R.id.img_play);
        mImgSeal = mMainView.findViewById(R.id.img_seal);

        mTvTotalTime = mMainView.findViewById(R.id.tv_totaltime);
        mTvCurrentTime = mMainView.findViewById(R.id.tv_currenttime);
        mVvProgress = mMainView.findViewById(R.id.vv_progress);
        mLlControTop = mMainView.findViewById(R.id.ll_contro_top);
        mLlControBottom = mMainView.findViewById(R.id.ll_contro_bottom);
        mImgPlayStatus = mMainView.findViewById(R.id.img_playstatus);
        imgBack = mMainView.findViewById(R.id.img_back);
        mImgOrientation = mMainView.findViewById(R.id.img_orientation);
        mSuggestion = mMainView.findViewById(R.id.tv_suggestion);
        mImgShare = mMainView.findViewById(R.id.img_share);

        fl_replay = mMainView.findViewById(R.id.fl_replay);
        ll_replay = mMainView.findViewById(R.id.ll_replay);
        mFlLoading = mMainView.findViewById(R.id.fl_loading);
        mTvWaterPrint = mMainView.findViewById(R.id.tv_water_print);

        mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        mDefaultVideoRangeRation = (float) ScreenHelper.getScreenWidth(getContext()) / UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
        mFullScreenVideoRangeRation = (float) ScreenHelper.getScreenWidth(getContext()) / ScreenHelper.getScreenHeight(getContext());
        Log.d(TAG, "mDefaultVideoRangeRation:" + mDefaultVideoRangeRation + " mFullScreenVideoRangeRation:" + mFullScreenVideoRangeRation);
    }

    /**
     * The same bundled seal icon serves as placeholder while loading, as the error image and as
     * the fallback, so a missing or failed image still shows the icon.
     */
    public void setSealImg(String sealImg) {
        Glide.with(this)
                .load(TextUtils.isEmpty(sealImg) ? "" : sealImg)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(mImgSeal);
    }

    /**
     * A null or empty string removes the watermark with GONE, so it takes no layout space.
     */
    public void setWaterPrintStr(String waterPrintStr) {
        if (TextUtils.isEmpty(waterPrintStr)) {
            mTvWaterPrint.setVisibility(View.GONE);
        } else {
            mTvWaterPrint.setVisibility(View.VISIBLE);
            mTvWaterPrint.setText(waterPrintStr);
        }
    }

    private void initLisener() {
        mImgShare.setOnClickListener(this);
        mImgShareH.setOnClickListener(this);
        // Any info code other than buffering start hides the loading overlay, including buffering
        // end and render start; returning true marks the event as handled.
        vvWorks.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                Log.d(TAG, "onInfo: "+what);
                //视频开始加载转圈圈
               if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START){
                   resetFLLoadingParams();
               }else{
                   hideLoading();
               }
                return true;
            }
        });
        // Registers this view as the receiver of the touch helper's volume, brightness and
        // progress gestures.
        fl_top.onDealTouchEvent(this);
        mSuggestion.setOnClickListener(this);
        // Seek bar values are milliseconds, because onPrepared sets its maximum to the player
        // duration.
        mVvProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Seeking happens only on release, not on every progress change, so dragging does
                // not issue a stream of seeks.
                vvWorks.seekTo(seekBar.getProgress());
                if (Progresslistener != null) {
                    Progresslistener.onProgressClick(seekBar.getProgress());
                }
                Log.d(TAG, "onStopTrackingTouch: seekBar:" + seekBar.getProgress() + " mMediaPlayer：" + vvWorks.getCurrentPosition());
                isTrackingTouch = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        imgPlay.setOnClickListener(this);
        mImgPlayStatus.setOnClickListener(this);
        mImgOrientation.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // Normally a finished video shows the replay overlay sized to the picture. When
        // resetPlayer or resetPlayerForChangeVideo has cleared needResetImg, the next completion
        // skips the overlay, reports onPlayComplete and re-arms the flag, so later completions
        // show the overlay again.
        vvWorks.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "视频播放完毕onCompletion");
                //防止播放自动暂停是切换图标
                mImgPlayStatus.setImageResource(R.mipmap.icon_puase);
                if (needResetImg) {
                    fl_replay.setVisibility(View.VISIBLE);
                    setReplayParams();
                } else {
                    needResetImg = true;
                    if (mAdvencedVideoViewListener != null) {
                        mAdvencedVideoViewListener.onPlayComplete();
                    }
                }
            }
        });
        // Returning false means MediaPlayer goes on to call the OnCompletionListener after an
        // error, so an error ends up on the completion path above.
        vvWorks.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(TAG, "视频错误 ");
                return false;
            }
        });
        // Runs after prepareAsync from setVideoPath or the big play button; it resets the UI for
        // playback, starts the ticker and installs the size listener that lays out the surface.
        vvWorks.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
                hideLoading();
                fl_replay.setVisibility(View.GONE);
                updTimeUI();
                // Setting the maximum to the duration in milliseconds makes seek bar progress
                // equal to the player position.
                mVvProgress.setMax(player.getDuration());
                imgPlay.setVisibility(GONE);
                mImgSeal.setVisibility(GONE);
                mDuration = player.getDuration();
                // Controls are normally hidden at this point, so this shows them and starts the
                // five-second hide countdown.
                togleController();
                Log.d(TAG, "onPrepared: mDuration:" + mDuration);
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // Sizes the surface whenever the video size is known or changes: width-fit when
                // the video is wider than the target area, otherwise height-fit. Half-screen
                // example with a 1080 px screen and 600 px area (ratio 1.8): a 1920x1080 video has
                // ratio 1.78, which is not above 1.8, so height = 600, compareRate = 1080 / 600 =
                // 1.8 and width = 1920 / 1.8 = 1066.
                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        //当前视频是横屏还是竖屏
                        mCurrentVideoRation = ((float) width) / ((float) height);
                        isCurrentLandscape = mCurrentVideoRation >= 1;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                        if (isFullScreen) {
                            // Both full-screen inner branches apply the same rule, comparing
                            // against the reciprocal of the full-screen ratio measured at
                            // construction; only the landscape flag tells them apart.
                            if (isCurrentLandscape) {
                                //横屏视频在横屏的播放状态
                                if (mCurrentVideoRation > 1 / mFullScreenVideoRangeRation) {
                                    layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                                    float compareRate = (float) width / (float) ScreenHelper.getScreenWidth(getContext());
                                    layoutParams.height = (int) ((float) height * (1 / compareRate));
                                } else {
                                    layoutParams.height = ScreenHelper.getScreenHeight(getContext());
                                    float compareRate = (float) height / (float) ScreenHelper.getScreenHeight(getContext());
                                    layoutParams.width = (int) ((float) width * (1 / compareRate));
                                }
                            } else {
                                //竖屏视频，全屏播放
                                if (mCurrentVideoRation > (1 / mFullScreenVideoRangeRation)) {
                                    layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                                    float compareRate = (float) width / (float) ScreenHelper.getScreenWidth(getContext());
                                    layoutParams.height = (int) ((float) height * (1 / compareRate));
                                } else {
                                    //宽窄视频，高占满
                                    layoutParams.height = ScreenHelper.getScreenHeight(getContext());
                                    float compareRate = (float) height / (float) ScreenHelper.getScreenHeight(getContext());
                                    layoutParams.width = (int) ((float) width * (1 / compareRate));
                                }
                            }
                        } else {
                            if (mCurrentVideoRation > mDefaultVideoRangeRation) {
                                //当前视频的长宽比依然大于设定的200dp高的视频，宽适应
                                layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                                float compareRate = (float) width / (float) ScreenHelper.getScreenWidth(getContext());
                                layoutParams.height = (int) ((float) height * (1 / compareRate));
                                //由宽铺满屏幕而确定的长宽比
                            } else {
                                //长窄视频，高适应，高不超过200dp
                                layoutParams.height = UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
                                float compareRate = (float) height / (float) UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
                                layoutParams.width = (int) ((float) width * (1 / compareRate));
                            }

                        }
                        Log.d("onVideoSizeChanged", "width:" + width + " height:" + height + " isLastLandscape:" + isLastLandscape);
                        // Stored after the layout decision so that isLandScape reports the
                        // orientation of the most recent size change.
                        isLastLandscape = isCurrentLandscape;
                        // Centering lets an oversize dimension overflow evenly on both sides of
                        // the parent.
                        layoutParams.gravity = Gravity.CENTER;
                        vvWorks.setLayoutParams(layoutParams);
                        requestLayout();
                    }

                });
                // Auto-start happens only when setVideoPath asked for it; otherwise the video
                // stays prepared and paused on its first frame state.
                if (!vvWorks.isPlaying() && isStart) {
                    LogUtils.Companion.e("setOnPreparedListener !vvWorks.isPlaying() 视频开始播放");
                    vvWorks.start();
                }
            }
        });
        // A tap on the touch layer toggles the control bars; the explicit tracking call reports
        // the click to the analytics helper.
        fl_top.setOnClickListener(v -> {
            togleController();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ll_replay.setOnClickListener(this);
    }

    public boolean isPlaying() {
        if (vvWorks == null) {
            return true;
        } else {
            return vvWorks.isPlaying();
        }
    }

    /**
     * Stretches the loading overlay to full width and to the current surface height so the spinner
     * covers only the picture, then shows it; used on buffering start and by showLoading.
     */
    private void resetFLLoadingParams() {
        Log.d(TAG, "开始加载转圈圈");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFlLoading.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = vvWorks.getHeight();
        mFlLoading.setLayoutParams(layoutParams);
        mFlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Pending timer messages are removed first so an earlier five-second hide cannot fire right
     * after a manual toggle. Hiding slides the top bar up and the bottom bar down by their heights
     * over 300 ms and sets GONE only when the top animation reaches fraction 1, so both stay
     * visible while sliding.
     */
    private void togleController() {
        handler.removeMessages(0);
        handler.removeMessages(1);
        if (mLlControTop.getVisibility() == View.VISIBLE) {
            ObjectAnimator objectAnimatorTopY = ObjectAnimator.ofFloat(mLlControTop, "TranslationY", 0, -mLlControTop.getHeight());
            objectAnimatorTopY.setDuration(300).start();

            ObjectAnimator objectAnimatorBottomY = ObjectAnimator.ofFloat(mLlControBottom, "TranslationY", 0, mLlControBottom.getHeight());
            objectAnimatorBottomY.setDuration(300).start();
            objectAnimatorTopY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedFraction() == 1) {
                        mLlControTop.setVisibility(View.GONE);
                        mLlControBottom.setVisibility(View.GONE);
                        Log.d(TAG, "onAnimationUpdate:mLlControTop:GONE：y:" + mLlControTop.getY() + " x:" + mLlControTop.getX());
                        Log.d(TAG, "onAnimationUpdate:getmLlControBottom:GONE: y:" + mLlControBottom.getY() + " x:" + mLlControBottom.getX());
                    }
                }
            });
        } else {
            // Visibility is restored before animating so the bars are drawn during the slide-in.
            mLlControTop.setVisibility(View.VISIBLE);
            mLlControBottom.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimatorTopY = ObjectAnimator.ofFloat(mLlControTop, "TranslationY", -mLlControTop.getHeight(), 0);
            objectAnimatorTopY.setDuration(300).start();
            ObjectAnimator objectAnimatorBottomY = ObjectAnimator.ofFloat(mLlControBottom, "TranslationY", mLlControBottom.getHeight(), 0);
            objectAnimatorBottomY.setDuration(300).start();
            // Bringing the bars to the front on every frame keeps them above the video surface; at
            // the end they are snapped to the surface edges. Example: surface y = 100 and height
            // 600 with a 120 px bottom bar put the bottom bar at y = 580.
            objectAnimatorTopY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mLlControBottom.bringToFront();
                    mLlControTop.bringToFront();
                    if (animation.getAnimatedFraction() == 1) {
                        mLlControTop.setY(vvWorks.getY());
                        mLlControBottom.setY(vvWorks.getY() + vvWorks.getHeight() - mLlControBottom.getHeight());
                        Log.d(TAG, "onAnimationUpdate:mLlControTop:VISIBLE：y:" + mLlControTop.getY() + " x:" + mLlControTop.getX());
                        Log.d(TAG, "onAnimationUpdate:getmLlControBottom:VISIBLE: y:" + mLlControBottom.getY() + " x:" + mLlControBottom.getX());
                    }
                }
            });
            //5秒后，隐藏
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Formats whole seconds as minutes and seconds with no hour field. Examples: 7 gives "00:07",
     * 75 gives m = 1 and "01:15", 605 gives "10:05", and 3725 gives m = 62 and "62:05".
     */
    public static String getFormatTime(int second) {
        int m = second / 60;
        if (m <= 0) {
            if (second < 10) {
                return "00:" + "0" + second;
            }
            return "00:" + second;
        } else {
            if (m < 10) {
                return "0" + m + ":" + (second % 60 < 10 ? "0" + second % 60 : second % 60 + "");
            }
            return m + ":" + (second % 60 < 10 ? "0" + second % 60 : second % 60 + "");
        }
    }

    /**
     * Dispatches on view id; every branch except the early return in the back branch falls through
     * to a single tracking call at the end.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Reloads the current path and prepares it again; playback itself starts in onPrepared
        // when isStart is set.
        if (i == R.id.img_play) {
            vvWorks.setVideoPath(mVideoPath);
            imgPlay.setVisibility(GONE);
            fl_replay.setVisibility(GONE);
            vvWorks.prepareAsync();

        } else if (i == R.id.img_back) {
            // A portrait video in full screen only needs the layout toggled back, so this returns
            // before the orientation check; the early return tracks the click itself because the
            // shared tracking call below is skipped.
            if (!isCurrentLandscape && isFullScreen) {
                changeScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // If the Activity was rotated to landscape for a landscape video, back rotates it to
            // portrait instead of leaving the screen; only otherwise is the host told to go back.
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                    ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                changeScreen();
            } else {
                if (mAdvencedVideoViewListener != null) {
                    mAdvencedVideoViewListener.onBackClick(imgBack);
                }
            }
        } else if (i == R.id.img_playstatus) {
            // Toggles playback and swaps the status icon; resuming also hides a replay overlay
            // left from a finished video.
            if (vvWorks.isPlaying()) {
                mImgPlayStatus.setImageResource(R.mipmap.icon_puase);
                vvWorks.pause();
            } else {
                fl_replay.setVisibility(GONE);
                mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
                LogUtils.Companion.e("img_playstatus 视频开始播放");
                vvWorks.start();
            }
        } else if (i == R.id.img_orientation) {


            changeScreen();
        } else if (i == R.id.tv_suggestion) {
            if (mAdvencedVideoViewListener != null) {
                mAdvencedVideoViewListener.onSuggestionClick();
            }
        } else if(i == R.id.img_share_h || i == R.id.img_share){
            if (mAdvencedVideoViewListener != null) {
                mAdvencedVideoViewListener.onShareClick();
            }
        } else if (i == R.id.ll_replay) {
            //重新播放
            fl_replay.setVisibility(GONE);
            mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
            vvWorks.seekTo(0);
            LogUtils.Companion.e("点击 ll_replay 视频开始播放");
            vvWorks.start();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Does nothing when the pop-up is missing or already showing; otherwise anchors it to the
     * right edge of this view.
     */
    private void showSharePop() {
        if (mVideoSharePopWindow == null || mVideoSharePopWindow.isShowing()) {
            return;
        }
        mVideoSharePopWindow.showAtLocation(mMainView, Gravity.RIGHT, 0, 0);

    }

    public void changeScreen() {
        // A portrait video only toggles the full-screen layout. A landscape video rotates the
        // Activity instead; SCREEN_ORIENTATION_UNSPECIFIED is treated as portrait.
        if(!isCurrentLandscape){
            //视频本身是竖屏的，只是单纯的全屏和非全屏的交换，不需要旋转屏幕
            isFullScreen = !isFullScreen;
            setFullScreenOrNot(isFullScreen);
        }else {
            // The requested orientation, not the current display rotation, decides the direction,
            // so the toggle follows what was last requested.
            Log.d("changeScreen", "" + ((Activity) getContext()).getRequestedOrientation());
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ||
                    ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }


    /**
     * The layout listener also receives onLayoutChange from setFullScreenOrNot, which is why this
     * setter takes the extended interface.
     */
    public void setOnAdvencedVideoViewListener(AdvencedVideoViewLayoutListener listener) {
        mAdvencedVideoViewListener = listener;
    }

    public void setOnAdvencedVideoViewPlayListener(AdvencedVideoViewPlayListener listener) {
        mAdvencedVideoViewPlayListener = listener;
    }


    /**
     * Only the sign of the delta matters: a positive value lowers the system volume by one sub
     * call, zero or a negative value raises it by one add call.
     */
    @Override
    public void dealVolumn(int volumn) {
        Log.d(TAG, "dealVolumn: " + volumn);
        if (volumn > 0) {
            mAudioMngHelper.subVoiceSystem();
        } else {
            mAudioMngHelper.addVoiceSystem();
        }
    }

    /**
     * 修改窗口亮度
     * WindowManager.LayoutParams.screenBrigntness 其中0：最暗，1：最亮  只能在0~1之间设置数值
     * 传入的brightness是变化值
     *
     * @param brightness
     */
    @Override
    public void dealBrightness(int brightness) {
        Activity activity = (Activity) mContext;
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // While the window has no brightness override, the first gesture only seeds the value
        // from the 0 to 255 system setting (128 gives 0.50) and returns without calling
        // setAttributes.
        if (lp.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            lp.screenBrightness = ScreenHelper.getScreenBrightness(mContext) / 255f;
            return;
        } else {
            // A negative delta brightens: for example at 0.5 a delta of -26 gives 0.5 + 26 / 255 ≈
            // 0.60, capped at 1. A positive delta dims: 51 takes 0.5 to 0.3, and the floor is 0.10
            // rather than 0 so the screen never goes fully dark.
            if (brightness < 0) {
                brightness = -brightness;
                lp.screenBrightness += brightness / 255f;
                if (lp.screenBrightness > 1) {//当亮度值大于1、小于0时的处理
                    lp.screenBrightness = 1;
                }
            } else {
                lp.screenBrightness -= brightness / 255f;
                if (lp.screenBrightness < 0.1) {//当亮度值大于1、小于0时的处理
                    lp.screenBrightness = 0.10f;
                }
            }

            activity.getWindow().setAttributes(lp);
        }

        Log.d(TAG, "dealBrightness: " + brightness);
        Log.d(TAG, "getBrightness: " + ScreenHelper.getScreenBrightness(mContext));
        Log.d(TAG, "LayoutParams: " + lp.screenBrightness);
    }


    @Override
    public void dealProgress(int progress) {
        Log.d(TAG, "dealProgress: " + progress);
        if (progress > 0) {
            vvWorks.seekTo((int) (vvWorks.getCurrentPosition() + vvWorks.getDuration() * 0.01));//增加
        } else {
            vvWorks.seekTo((int) (vvWorks.getCurrentPosition() - vvWorks.getDuration() * 0.01));//减小
        }
        // The seek bar is then set from the reported position and passed on to the progress
        // listener, so both show what the player reports right after the seek call.
        mVvProgress.setProgress(vvWorks.getCurrentPosition());
        if (Progresslistener != null) {
            Progresslistener.onProgressClick(mVvProgress.getProgress());
        }
    }

    /**
     * Same update as the gesture path but to an absolute position in milliseconds, and without
     * notifying the progress listener.
     */
    public void seekTo(int vvPositionDelayed) {
        vvWorks.seekTo(vvPositionDelayed);
        mVvProgress.setProgress(vvWorks.getCurrentPosition());
    }

    /**
     * The V variants show the portrait share button and the orientation button; the H variants
     * show the landscape share button and hide the orientation button. The HideShare variants use
     * INVISIBLE so the hidden share button keeps its space in the bar.
     */
    public void changeShareUIV() {
        mImgShare.setVisibility(View.VISIBLE);
        mImgShareH.setVisibility(View.GONE);
        mImgOrientation.setVisibility(View.VISIBLE);
    }

    public void changeShareUIVHideShare(){
        mImgShare.setVisibility(INVISIBLE);
        mImgShareH.setVisibility(View.GONE);
        mImgOrientation.setVisibility(View.VISIBLE);
    }

    public void changeShareUIH() {
        mImgShare.setVisibility(View.GONE);
        mImgShareH.setVisibility(View.VISIBLE);
        mImgOrientation.setVisibility(View.GONE);
    }

    public void changeShareUIHHideShare(){
        mImgShare.setVisibility(View.GONE);
        mImgShareH.setVisibility(INVISIBLE);
        mImgOrientation.setVisibility(View.GONE);
    }

    public void hideLoading() {
        mFlLoading.setVisibility(View.GONE);
    }

    /**
     * Shows the same loading overlay that buffering start shows, sized to the current surface
     * height.
     */
    public void showLoading(){
        resetFLLoadingParams();

    }


    /**
     * Receives the position in milliseconds after a seek bar release or a gesture seek.
     */
    public interface OnProgressClickListener {
        void onProgressClick(int progress);
    }

    /**
     * Called on every ticker tick with the duration in seconds and in milliseconds, not just once.
     */
    public interface OnDurationListener {
        void onDuration(int duraton, int durationProgress);
    }

    public void setOnProgressClickListener(OnProgressClickListener listener) {
        this.Progresslistener = listener;
    }

    public void setOnDurationListener(OnDurationListener listener) {
        this.mDurationlistener = listener;
    }

    /**
     * Records whether the video was playing and whether the ticker was live before pausing and
     * disposing it, since both facts are lost afterwards.
     */
    public void onPause() {
        pauseIsPlaying = vvWorks.isPlaying();
        if (vvWorks.isPlaying()) {
            vvWorks.pause();
        }
        if (mdisposableManager != null) {
            pauseIsTicking = mdisposableManager.size() > 0;
            mdisposableManager.clear();
        }
    }
    /**
     * A video that was playing is restarted together with the ticker; if it was not playing but
     * the ticker was live, only the ticker is restarted so the time labels keep updating.
     */
    public void onResume() {
        if(vvWorks != null){
            if (!vvWorks.isPlaying()&&pauseIsPlaying) {
                LogUtils.Companion.e("onResume视频开始播放");
                vvWorks.start();
                updTimeUI();
            } else if (pauseIsTicking) {
                updTimeUI();
            }
        }
    }

    public void onDestroy() {
        // Any exception from the stop, reset, release sequence is printed and swallowed so host
        // teardown continues.
        try {
            vvWorks.stop();
            vvWorks.reset();
            vvWorks.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the played-seconds count that the ticker reports to the play listener.
     */
    public void resetPlayDuration() {
        playDuration = 0;
    }

    /**
     * Clearing first guarantees a single ticker. interval(0, 1, SECONDS) emits at once and then
     * every second, with RxSchedulersHelper.io_main() supplying the threading; onSubscribe
     * registers the subscription so setVideoPath and onPause can stop it with clear().
     */
    private void updTimeUI() {
        if (mdisposableManager != null) {
            mdisposableManager.clear();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mdisposableManager.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // While playing, each tick sends the usage clock to the layout listener
                        // before the labels are refreshed.
                        calculatePlayTime();
                        if (mTvCurrentTime != null && mTvTotalTime != null && vvWorks != null) {
                            mTvCurrentTime.setText(getFormatTime(vvWorks.getCurrentPosition() / 1000));
                            mTvTotalTime.setText(getFormatTime(vvWorks.getDuration() / 1000));
                            LogUtils.Companion.e("时间加载完毕" );
                            if (mDurationlistener != null) {
                                LogUtils.Companion.e("开始回调视频的总时长 秒：" + vvWorks.getDuration() / 1000 + "  毫秒：" + vvWorks.getDuration());
                                mDurationlistener.onDuration(vvWorks.getDuration() / 1000, vvWorks.getDuration());
                            }
                            // Progress and the played-seconds count advance only when the user is
                            // not dragging; playDuration grows by one per tick while playing, so
                            // it approximates seconds actually played.
                            if (!isTrackingTouch) {
                                mVvProgress.setProgress(vvWorks.getCurrentPosition());
                                if (vvWorks.isPlaying()) {
                                    playDuration++;
                                    Log.d(TAG, "已经播放的时长" + playDuration);
                                    if (mAdvencedVideoViewPlayListener != null) {
                                        mAdvencedVideoViewPlayListener.onPlayDuration(playDuration);
                                    }

                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Seconds of playback counted by the ticker; only resetPlayDuration sets it back to zero, so
     * it spans video changes.
     */
    int playDuration = 0;
    private int mCurrentRotation = 1;
    /**
     * Cleared by the reset methods so the next completion reports onPlayComplete instead of
     * showing the replay overlay; onCompletion sets it back.
     */
    private boolean needResetImg = true;

    /**
     * Fires the usage clock only while playing, so paused or finished time is not reported.
     */
    private void calculatePlayTime() {
        if (vvWorks.isPlaying()) {
            notifyObserver(mVideoPath);
        }
    }

    /**
     * Only hands the path to the surface: no preparation, no UI change, and mVideoPath keeps its
     * previous value.
     */
    public void setNetPath(String path) {
        vvWorks.setVideoPath(path);
    }

    /**
     * The listener is told the previous path before it is overwritten, so on the first call it
     * receives null. The ticker is stopped until onPrepared restarts it, and isStart decides both
     * the play/pause button visibility and whether onPrepared starts playback.
     */
    public void setVideoPath(String path, boolean isStart) {
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onChangeVideo(mVideoPath);
        }
        mVideoPath = path;
        if (mdisposableManager != null) {
            mdisposableManager.clear();
        }
        vvWorks.setVideoPath(mVideoPath);
        imgPlay.setVisibility(GONE);
        this.isStart = isStart;
        if (!isStart) {
            mImgPlayStatus.setVisibility(GONE);
        } else {
            mImgPlayStatus.setVisibility(VISIBLE);
        }
        vvWorks.prepareAsync();
    }

    /**
     * Passes the current path to onUserfulTimeClock so the host can attribute each second of
     * playing time to a video.
     */
    private void notifyObserver(String path) {
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onUserfulTimeClock(path);
        }
    }

    public interface AdvencedVideoViewListener {
        void onBackClick(View view);

        void onShareClick();

        /**
         * 切换视频  ，保存路径path
         *
         * @param path
         */
        void onChangeVideo(String path);

        void onPlayComplete();

        void onSuggestionClick();

        /**
         * 使用时长回调
         */
        void onUserfulTimeClock(String videoPath);
    }

    /**
     * setFullScreenOrNot calls onLayoutChange before changing any window flags or sizes, so the
     * host sees the new state first.
     */
    public interface AdvencedVideoViewLayoutListener extends AdvencedVideoViewListener {
        void onLayoutChange(boolean isFullScreen);
    }

    /**
     * Called once per ticker second of playing with the running total from playDuration.
     */
    public interface AdvencedVideoViewPlayListener {
        /**
         * 用户播放时长回调：秒单位
         */
        void onPlayDuration(int second);
    }

    /**
     * Resets the player and arms needResetImg so the next completion callback reaches
     * onPlayComplete instead of showing replay.
     */
    public void resetPlayer() {
        needResetImg = false;
        vvWorks.reset();
    }
    //切换新的视频  要隐藏loading
    public void resetPlayerForChangeVideo() {
        hideLoading();
        needResetImg = false;
        mImgSeal.setVisibility(View.VISIBLE);
        vvWorks.reset();
    }

    /**
     * Shows the seal image over the player; onPrepared hides it again.
     */
    public void showSealImg() {
        mImgSeal.setVisibility(View.VISIBLE);

    }


    /**
     * Entering full screen sets FLAG_FULLSCREEN and on API 28+ lets content use short-edge cutouts
     * with no layout limits; leaving reverses each of those. The touch layer and the video surface
     * are then resized with the same width-fit or height-fit rule as the size listener, using the
     * surface's video dimensions.
     */
    public void setFullScreenOrNot(boolean fullScreenOrNot) {
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onLayoutChange(fullScreenOrNot);
        }
        this.isFullScreen = fullScreenOrNot;
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        if (fullScreenOrNot) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }
            //设置fltop的宽高
            FrameLayout.LayoutParams layoutParams;
            //视频本身是竖屏和全屏设置是竖屏的处理
            if(!isCurrentLandscape){
                //判断有没有虚拟键盘
                if (ScreenHelper.getScreenRealHeight(getContext()) == ScreenHelper.getScreenHeight(getContext())) {
                    layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()));
                } else {
                    if(ScreenHelper.hasNavBarWithSize(getContext())){
                        layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()) - ScreenHelper.getNavigationBarHeight(getContext()));
                    }else{
                        layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()));
                    }
                }
            }else{
                layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()));
            }
            fl_top.setLayoutParams(layoutParams);
            //设置打开的视频宽高占满全屏
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(0, 0);
            // Uses the ratio stored by the last size change. Before any size is known it is 0, so
            // the height branch runs with a video height of 0, 1 / 0 gives Infinity, and the cast
            // of 0 * Infinity yields width 0.
            if (mCurrentVideoRation > 1/mFullScreenVideoRangeRation) {
                //宽适应
                layoutParams1.width = ScreenHelper.getScreenWidth(getContext());
                float compareRate = (float) vvWorks.getVideoWidth() / (float) ScreenHelper.getScreenWidth(getContext());
                layoutParams1.height = (int) ((float) vvWorks.getVideoHeight() * (1 / compareRate));
                //由宽铺满屏幕而确定的长宽比
            } else {
                //长视频，高适应
                layoutParams1.height = ScreenHelper.getScreenHeight(getContext());
                float compareRate = (float) vvWorks.getVideoHeight() / (float) ScreenHelper.getScreenHeight(getContext());
                layoutParams1.width = (int) ((float) vvWorks.getVideoWidth() * (1 / compareRate));
            }
            layoutParams1.gravity = Gravity.CENTER;
            vvWorks.setLayoutParams(layoutParams1);
        } else {
            //退出全屏，恢复状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }
            //设置fltop的宽高
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (WindowManager.LayoutParams.MATCH_PARENT,
                            UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight));
            fl_top.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(0, 0);
            // Example with a 1080 px screen and 600 px half-screen area (ratio 1.8): a 640x480
            // video has ratio 1.33, so height = 600, compareRate = 480 / 600 = 0.8 and width = 640
            // / 0.8 = 800.
            if (mCurrentVideoRation > mDefaultVideoRangeRation) {
                //当前视频的长宽比依然大于设定的200dp高的视频，宽适应
                layoutParams1.width = ScreenHelper.getScreenWidth(getContext());
                float compareRate = (float) vvWorks.getVideoWidth() / (float) ScreenHelper.getScreenWidth(getContext());
                layoutParams1.height = (int) ((float) vvWorks.getVideoHeight() * (1 / compareRate));
                //由宽铺满屏幕而确定的长宽比
            } else {
                //长视频，高适应，高不超过200dp
                layoutParams1.height = UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
                float compareRate = (float) vvWorks.getVideoHeight() / (float) UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
                layoutParams1.width = (int) ((float) vvWorks.getVideoWidth() * (1 / compareRate));
            }
            layoutParams1.gravity = Gravity.CENTER;
            vvWorks.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Stretches the replay overlay to full width and the current surface height so it covers only
     * the picture.
     */
    private void setReplayParams() {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fl_replay.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = vvWorks.getHeight();
        fl_replay.setLayoutParams(layoutParams1);
        requestLayout();
    }

    /**
     * 最近一次视频尺寸变化时，视频是否为横屏视频
     *
     * @return
     */
    public boolean isLandScape() {
        return isLastLandscape;
    }

    /**
     * At most one share button is visible: the portrait one outside full screen and the landscape
     * one in full screen; false hides both with GONE.
     */
    public void setShareShow(boolean show) {
        mImgShare.setVisibility(show && !isFullScreen ? VISIBLE : GONE);
        mImgShareH.setVisibility(show && isFullScreen ? VISIBLE : GONE);
    }

    /**
     * Always hides the back button; there is no way to show it again through this method.
     */
    public void setBackShow() {
        imgBack.setVisibility(GONE);
    }

    /**
     * Always hides the orientation button, which removes the manual full-screen toggle.
     */
    public void setFullShow() {
        mImgOrientation.setVisibility(GONE);
    }

    /**
     * Delegates the frame capture to the video surface.
     */
    public Bitmap getCurrentBitmap(){
        return vvWorks.getCurrentBitmap();
    }
}
