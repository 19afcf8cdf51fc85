/*
 * A FrameLayout video player that inflates its own layout, wraps a MyVideoView and drives a play
 * button, cover image, loading and replay overlays, a seek bar and time labels. Listeners
 * registered in the constructor carry the player through prepare, size change, buffering and
 * completion, and each one updates the overlays. A one-second Rx ticker refreshes the times and
 * progress, counts seconds played and reports them through two listener interfaces. Full-screen
 * and inline layouts size the video box from the video's aspect ratio against screen-derived
 * ratios. Touch gestures passed in by VideoViewTouchHelper change volume, window brightness and
 * playback position.
 */
package com.priderex.common.baseview.views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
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
 * The touch helper calls dealVolumn, dealBrightness and dealProgress, and the play, pause, replay,
 * rotate and share controls all go through the shared onClick.
 */
public class FullScreenVideoView extends FrameLayout implements View.OnClickListener, VideoViewTouchHelper.DealTouchEvent {

    private static final String TAG = "FullScreenVideoView";
    /**
     * Kept as the constructor's context and cast to Activity for window and orientation work, so
     * the view must be hosted directly in an Activity.
     */
    private Context mContext;


    /**
     * containers
     */
    private MyVideoView vvWorks;
    private LinearLayout ll_replay;
    /**
     * Replay overlay shown on completion; ll_replay inside it is the clickable control that
     * restarts from zero.
     */
    private FrameLayout fl_replay;
    /**
     * control pannels
     */
    private VideoViewTouchHelper fl_top;

    LinearLayout mLlControBottom;
    /**
     * 暂停播放 播放
     */
    ImageView mImgPlayStatus;

    SeekBar mVvProgress;

    TextView mTvCurrentTime;
    /**
     * singles
     */
    private ImageView imgPlay;
    private ImageView mImgSeal;
    private TextView mTvTotalTime;
    /**
     * Shown on MEDIA_INFO_BUFFERING_START and by showLoading, and hidden on any other info event,
     * on prepare and on resetPlayerForChangeVideo.
     */
    private FrameLayout mFlLoading;  //loading

    private View mMainView;

    /**
     * other
     **/
    private boolean isFullScreen = false;//是否全屏
    /**
     * Only read by isLandScape, and set equal to isCurrentLandscape at the end of every video size
     * change.
     */
    private boolean isLastLandscape = false;//记录旋转之间的上次的方向
    private boolean isCurrentLandscape = false;//当前视频是否横屏，默认是竖屏的
    VideoSharePopWindow mVideoSharePopWindow;
    /**
     * Replaced in initView by the screen height divided by display density, so the 200 default
     * never reaches the layout code.
     */
    private int mDefaultHalfPlayerHeight = 200;
    /**
     * Width over height of the current video, set on each size change; it stays 0 until the first
     * one, so setFullScreenOrNot takes its height-filling branch before then.
     */
    private float mCurrentVideoRation;
    /**
     * Holds at most the one ticker subscription; clearing it stops the ticker, and its size tells
     * onPause whether the ticker was running.
     */
    private CompositeDisposable mdisposableManager;
    /**
     * True while the user drags the seek bar, so the ticker leaves the thumb where the finger put
     * it.
     */
    private boolean isTrackingTouch = false;
    private int mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//记录当前activity显示的方向

    /**
     * Both flags are captured in onPause and read in onResume to decide whether to restart
     * playback, the ticker, or both.
     */
    private boolean pauseIsPlaying = false;
    private boolean pauseIsTicking = false;
    private AdvencedVideoViewLayoutListener mAdvencedVideoViewListener;
    private AdvencedVideoViewPlayListener mAdvencedVideoViewPlayListener;
    private AudioMngHelper mAudioMngHelper;
    private int mCurrentRotationJiaoDu;

    /**
     * 当前视频的播放时长
     */
    int playDuration = 0;
    /**
     * Screen width over the inline player height in pixels; a video wider than this fills the
     * width inline, otherwise it fills the height.
     */
    private float mDefaultVideoRangeRation;
    /**
     * Screen width over screen height, e.g. 1080 / 1920 = 0.5625; its inverse 1.78 is the
     * full-screen threshold used in the sizing code.
     */
    private float mFullScreenVideoRangeRation;
    private String mVideoPath;
    private int mDuration;
    /**
     * When true, completion shows the replay overlay; resetPlayer and resetPlayerForChangeVideo
     * clear it so the next completion calls onPlayComplete and sets it back to true.
     */
    private boolean needResetImg = true;
    //当前的角度
    private int mCurrentRotation = Surface.ROTATION_90;

    private CommonLoadingDialog mCommonLoadingDialog;

    public FullScreenVideoView(Context context) {
        this(context, null);

    }

    public FullScreenVideoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The disposable container and audio helper are created before initLisener, and initView must
     * run before initLisener because the listeners attach to the views it inflates.
     */
    public FullScreenVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        mdisposableManager = new CompositeDisposable();

        mAudioMngHelper = new AudioMngHelper(context);
        initView();
        initLisener();
    }


    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    private void initView() {

        mVideoSharePopWindow = new VideoSharePopWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attaching to this view makes the inflated layout its child, and every later lookup reads
        // from it.
        mMainView = LayoutInflater.from(mContext).inflate(R.layout.layout_full_videoview, this, true);
        vvWorks = mMainView.findViewById(R.id.vv_works);
        fl_top = mMainView.findViewById(R.id.fl_top);
        imgPlay = mMainView.findViewById(R.id.img_play);
        mImgSeal = mMainView.findViewById(R.id.img_seal);
        mTvTotalTime = mMainView.findViewById(R.id.tv_totaltime);
        mTvCurrentTime = mMainView.findViewById(R.id.tv_currenttime);
        mVvProgress = mMainView.findViewById(R.id.vv_progress);
        mLlControBottom = mMainView.findViewById(R.id.ll_contro_bottom);
        mImgPlayStatus = mMainView.findViewById(R.id.img_playstatus);
        fl_replay = mMainView.findViewById(R.id.fl_replay);
        ll_replay = mMainView.findViewById(R.id.ll_replay);
        mFlLoading = mMainView.findViewById(R.id.fl_loading);
        mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        // Stores a height in density-independent units, e.g. 1920 px at density 3 gives 640, which
        // the later dip2px calls take back to pixels.
        mDefaultHalfPlayerHeight = (int) (ScreenHelper.getScreenHeight(getContext()) / getResources().getDisplayMetrics().density);
        // Because the inline height starts out as the whole screen height, this ratio at first
        // comes out close to the full-screen one below.
        mDefaultVideoRangeRation = (float) ScreenHelper.getScreenWidth(getContext()) / UIUtils.dip2px(getContext(),mDefaultHalfPlayerHeight);
        mFullScreenVideoRangeRation = (float) ScreenHelper.getScreenWidth(getContext()) / ScreenHelper.getScreenHeight(getContext());
        Log.d(TAG, "mDefaultVideoRangeRation:" + mDefaultVideoRangeRation + " mFullScreenVideoRangeRation:" + mFullScreenVideoRangeRation);

    }

    /**
     * A null or empty url is passed as an empty string, and one bundled image acts as placeholder,
     * error and fallback, so the cover always shows something.
     */
    public void setSealImg(String url) {
        Glide.with(this).load(TextUtils.isEmpty(url) ? "" : url).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(mImgSeal);
    }

    private void initLisener() {

        // Returning true marks the info event as handled by this listener.
        vvWorks.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                Log.d(TAG, "onInfo: " + what);
                // Only the buffering start shows the loading overlay. Any other info event hides
                // it again.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    resetFLLoadingParams();

                } else {
                    hideLoading();
                }
                return true;
            }
        });

        // Registers this view as the gesture callback, so swipes on the top area reach dealVolumn,
        // dealBrightness and dealProgress.
        fl_top.onDealTouchEvent(this);
        mVvProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;

            }

            // The seek happens only when the finger lifts, using the thumb's value in
            // milliseconds, since the seek bar max is the duration set in onPrepared.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                vvWorks.seekTo(seekBar.getProgress());
                Log.d(TAG, "onStopTrackingTouch: seekBar:" + seekBar.getProgress() + " mMediaPlayer：" + vvWorks.getCurrentPosition());
                isTrackingTouch = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        imgPlay.setOnClickListener(this);
        mImgPlayStatus.setOnClickListener(this);

        // The status icon is set to the paused image in both branches. Which branch runs depends
        // on needResetImg, the replay overlay for a normal end or the listener after a reset.
        vvWorks.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "视频播放完毕onCompletion");
                mImgPlayStatus.setImageResource(R.mipmap.icon_puase);
                if (needResetImg) {
                    fl_replay.setVisibility(VISIBLE);
                    // Sizes the replay overlay to the video's current height so it covers just the
                    // picture.
                    setReplayParams();
                } else {
                    needResetImg = true;
                    if (mAdvencedVideoViewListener != null) {
                        mAdvencedVideoViewListener.onPlayComplete();
                    }
                }

            }
        });
        // Returning false leaves the error unhandled here, so the view's own error handling and
        // any completion that follows proceed as the framework decides.
        vvWorks.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(TAG, "视频错误 ");
                return false;
            }
        });

        // Reached after prepareAsync from setVideoPath or the play button. It hides the overlays,
        // starts the ticker, sets the seek range and starts playback.
        vvWorks.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
                hideLoading();
                fl_replay.setVisibility(GONE);
                updTimeUI();
                mVvProgress.setMax(mp.getDuration());
                imgPlay.setVisibility(GONE);
                mImgSeal.setVisibility(GONE);
                mDuration = mp.getDuration();
                Log.d(TAG, "onPrepared: mDuration:" + mDuration);
                // Fills the surface while keeping the aspect ratio and crops any overflow.
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // Registered here, so size changes are only handled for a prepared player. Each
                // one recomputes the video box and centres it.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // e.g. 1280 x 720 gives 1.78, counted as landscape; 720 x 1280 gives
                        // 0.5625, counted as portrait.
                        mCurrentVideoRation = (float) width / height;
                        //宽高比不小于1的视频当横屏来处理
                        isCurrentLandscape = mCurrentVideoRation >= 1;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                        if (isFullScreen) {
                            //如果是全屏

                            if (isCurrentLandscape) {
                                //当前视屏是横屏
                                if (mCurrentVideoRation > 1f / mFullScreenVideoRangeRation) {

                                    layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                                    float refWidth = width / ((float) ScreenHelper.getScreenWidth(getContext()));
                                    layoutParams.height = (int) (height * (1 / refWidth));
                                } else {
                                    layoutParams.height = ScreenHelper.getScreenHeight(getContext());
                                    float refHeight = height / ((float) ScreenHelper.getScreenHeight(getContext()));
                                    layoutParams.width = (int) (width * (1 / refHeight));
                                }
                            } else {//当前视屏是竖屏
                                // Same width-or-height choice as the landscape branch above, so
                                // both orientations share one threshold in full screen.
                                if (mCurrentVideoRation > 1f / mFullScreenVideoRangeRation) {
                                    layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                                    float refWidth = width / ((float) ScreenHelper.getScreenWidth(getContext()));
                                    layoutParams.height = (int) (height * (1 / refWidth));
                                } else {
                                    layoutParams.height = ScreenHelper.getScreenHeight(getContext());
                                    float refHeight = height / ((float) ScreenHelper.getScreenHeight(getContext()));
                                    layoutParams.width = (int) (width * (1 / refHeight));
                                }
                            }
                        } else {
                            //非全屏的时候
                            if (mCurrentVideoRation > mDefaultVideoRangeRation) {
                                layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                                float refWidth = width / ((float) ScreenHelper.getScreenWidth(getContext()));
                                layoutParams.height = (int) (height * (1 / refWidth));
                            } else {
                                layoutParams.height = UIUtils.dip2px(getContext(),mDefaultHalfPlayerHeight);
                                float refHeight = height / ((float) UIUtils.dip2px(getContext(),mDefaultHalfPlayerHeight));
                                layoutParams.width = (int) (width * (1 / refHeight));
                            }
                        }
                        Log.d("onVideoSizeChanged", "width:" + width + " height:" + height + " isLastLandscape:" + isLastLandscape);
                        isLastLandscape = isCurrentLandscape;
                        layoutParams.gravity = Gravity.CENTER;
                        vvWorks.setLayoutParams(layoutParams);
                        requestLayout();
                    }
                });
                // Starts playback automatically once prepared, unless it is already playing.
                if (!vvWorks.isPlaying()) {
                    vvWorks.start();
                }

            }
        });
        ll_replay.setOnClickListener(this);
    }




    /**
     * Reports true when there is no video view as well as when it is playing.
     */
    public boolean isPlaying() {
        return vvWorks == null || vvWorks.isPlaying();
    }

    /**
     * Sizes the loading overlay to the video's current laid-out height before showing it; before
     * the first layout that height is 0.
     */
    private void resetFLLoadingParams() {
        Log.d(TAG, "开始加载转圈圈");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFlLoading.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = vvWorks.getHeight();
        mFlLoading.setLayoutParams(params);
        mFlLoading.setVisibility(VISIBLE);
    }


    /**
     * Turns whole seconds into mm:ss and zero-pads both parts under ten; e.g. 5 gives 00:05, 75
     * gives 01:15 and 605 gives 10:05. From 100 minutes on, the minutes take three digits.
     */
    public static String getFormatTime(int second) {
        if (second / 60 <= 0) {
            if (second < 10) {
                return "00:0" + second;
            } else {
                return "00:" + second;
            }
        } else if (second / 60 < 10) {
            return "0" + second / 60 + ":" + (second % 60 < 10 ? ("0" + second % 60) : (second % 60) + "");

        } else {
            return second / 60 + ":" + (second % 60 < 10 ? ("0" + second % 60) : (second % 60) + "");
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Depends on mVideoPath already set through setVideoPath; preparing again leads to
        // onPrepared, which starts playback.
        if (id == R.id.img_play) {//播放按钮
            vvWorks.setVideoPath(mVideoPath);
            imgPlay.setVisibility(GONE);
            fl_replay.setVisibility(GONE);
            vvWorks.prepareAsync();
        } else if (id == R.id.img_playstatus) {//暂停/播放
            // Toggles by the player's real state rather than a stored flag, and resuming also
            // hides a replay overlay left over from completion.
            if (vvWorks.isPlaying()) {
                mImgPlayStatus.setImageResource(R.mipmap.icon_puase);
                vvWorks.pause();
            } else {
                fl_replay.setVisibility(GONE);
                mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
                vvWorks.start();
            }
        } else if (id == R.id.img_orientation) {
            // img_orientation, tv_suggestion and the share ids get no listener here, so they reach
            // this method only if the layout or a caller registers this view for them.
            changeScreen();
        } else if (id == R.id.tv_suggestion) {
            if (mAdvencedVideoViewListener != null) {
                mAdvencedVideoViewListener.onSuggestionClick();
            }
        } else if (id == R.id.img_share_h || id == R.id.img_share) {
            if (mAdvencedVideoViewListener != null) {
                mAdvencedVideoViewListener.onShareClick();
            }
        } else if (id == R.id.ll_replay) {
            fl_replay.setVisibility(GONE);
            mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
            vvWorks.seekTo(0);
            vvWorks.start();
        }
        // Analytics tracking runs for every click id, recognised or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示分享浮层
     */
    private void showSharePop() {
        // Shows the share popup at the right edge of the main view, and only if it is not already
        // showing.
        if (mVideoSharePopWindow != null && !mVideoSharePopWindow.isShowing()) {
            mVideoSharePopWindow.showAtLocation(mMainView, Gravity.RIGHT, 0, 0);
        }
    }


    /**
     * A portrait video toggles full screen inside the current orientation. A landscape video only
     * flips the Activity's requested orientation and leaves the layout change to whatever handles
     * the rotation.
     */
    public void changeScreen() {
        if (!isCurrentLandscape) {
            //如果当前视频是竖屏的
            setFullScreenOrNot(isFullScreen = !isFullScreen);
        } else {
            //如果当前视频是横屏的
            Log.d("changeScreen", ((Activity) getContext()).getRequestedOrientation() + "");

            // Portrait, reverse portrait and unspecified all count as portrait and switch to
            // landscape; any other requested orientation goes back to portrait.
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                //竖变横
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }


    /**
     * 设置一些监听
     *
     * @param listener
     */
    public void setOnAdvencedVideoViewListener(AdvencedVideoViewLayoutListener listener) {
        // Accepts the layout variant because setFullScreenOrNot also calls onLayoutChange on it.
        mAdvencedVideoViewListener = listener;
    }

    /**
     * 播放时长回调监听
     *
     * @param listener
     */
    public void setOnAdvencedVideoViewPlayListener(AdvencedVideoViewPlayListener listener) {
        // Receives the running count of seconds played from the ticker.
        mAdvencedVideoViewPlayListener = listener;
    }

    /**
     * 触摸滑动 调节声音
     * Deal volumn change on sliding.
     */
    @Override
    public void dealVolumn(int scrollY) {
        Log.d(TAG, "dealVolumn: " + scrollY);
        // A positive scroll lowers the volume and any other value, zero included, raises it, one
        // step per call.
        if (scrollY > 0) {
            mAudioMngHelper.subVoiceSystem();
        } else {
            mAudioMngHelper.addVoiceSystem();
        }
    }

    /**
     * 触摸滑动 调节亮度
     * Deal brightness change on sliding.
     */
    @Override
    public void dealBrightness(int scrollY) {


        Window mWindow = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Unset, it follows the system brightness. The first gesture only seeds the value
        // (for example 128 / 255 ≈ 0.50) and returns before setAttributes, so that gesture's step
        // is not applied.
        if (lp.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            lp.screenBrightness = ScreenHelper.getScreenBrightness(mContext) / 255.0f;
            return;
        } else {
            // A negative scroll raises brightness by |scrollY| / 255, capped at 1. e.g. 0.5 with
            // scrollY -51 gives 0.7. A positive scroll lowers it, floored at 0.1.
            if (scrollY < 0) {
                scrollY = -scrollY;
                lp.screenBrightness = lp.screenBrightness + (float) scrollY / 255;
                if (lp.screenBrightness > 1) {
                    lp.screenBrightness = 1;
                }
            } else {
                lp.screenBrightness = lp.screenBrightness - (float) scrollY / 255;
                if (lp.screenBrightness < 0.1) {
                    lp.screenBrightness = (float) 0.1;
                }
            }
            mWindow.setAttributes(lp);
        }
        Log.d(TAG, "dealBrightness: " + scrollY);
        Log.d(TAG, "getBrightness: " + ScreenHelper.getScreenBrightness(mContext));
        Log.d(TAG, "LayoutParams: " + lp.screenBrightness);
    }

    @Override
    public void dealProgress(int scrollX) {
        Log.d(TAG, "dealProgress: " + scrollX);
        // Each call moves by 1% of the duration, e.g. 2000 ms for a 200000 ms video; positive
        // scroll seeks forward, zero or negative seeks back.
        if (scrollX > 0) {
            vvWorks.seekTo((int) (vvWorks.getCurrentPosition() + vvWorks.getDuration() * 0.01));

        } else {
            vvWorks.seekTo((int) (vvWorks.getCurrentPosition() - vvWorks.getDuration() * 0.01));
        }
        // The seek bar is updated at once, without waiting for the next tick.
        mVvProgress.setProgress(vvWorks.getCurrentPosition());
    }

    /**
     * loading
     */
    public void hideLoading() {
        mFlLoading.setVisibility(GONE);
    }

    /**
     * show loading.
     */
    public void showLoading() {

        resetFLLoadingParams();
    }

    /**
     * Must be paired with onResume. It records whether the video was playing and the ticker
     * running, then pauses and stops the ticker.
     */
    public void onPause() {

        pauseIsPlaying = vvWorks.isPlaying();
        if (vvWorks.isPlaying()) {
            vvWorks.pause();
        }
        if (mdisposableManager != null) {
            // Read before clear, because clearing empties the container and the size would then
            // always be 0.
            pauseIsTicking = mdisposableManager.size() > 0;
            mdisposableManager.clear();
        }

    }

    /**
     * Does nothing if the video is already playing. Otherwise it resumes playback plus the ticker,
     * or only the ticker when the video was paused but the ticker was running.
     */
    public void onResume() {
        if (vvWorks != null && !vvWorks.isPlaying()) {
            if (pauseIsPlaying) {
                vvWorks.start();
                updTimeUI();
            } else if (pauseIsTicking) {
                updTimeUI();
            }
        }
    }

    /**
     * Stops, resets and releases in that order. Any exception is caught and printed so teardown
     * continues.
     */
    public void onDestroy() {
        try {
            vvWorks.stop();
            vvWorks.reset();
            vvWorks.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing first keeps only one ticker alive, since each call subscribes a new interval that
     * fires at once and then every second.
     */
    private void updTimeUI() {
        if (mdisposableManager != null)
            mdisposableManager.clear();
        Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxSchedulersHelper.io_main()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Storing the subscription lets clear in onPause, setVideoPath and the next
                // updTimeUI stop this ticker.
                mdisposableManager.add(d);
            }

            @Override
            public void onNext(Long aLong) {

                // Fires the useful-time callback on every tick while the video is playing, before
                // the labels are updated.
                calculatePlayTime();
                if (mTvCurrentTime != null && mTvTotalTime != null && vvWorks != null) {
                    // Positions from the player are in milliseconds and are divided by 1000 for
                    // the mm:ss labels.
                    mTvCurrentTime.setText(getFormatTime(vvWorks.getCurrentPosition() / 1000));
                    mTvTotalTime.setText(getFormatTime(vvWorks.getDuration() / 1000));
                    // While the user is dragging, the thumb and the played-seconds count are both
                    // left alone.
                    if (!isTrackingTouch) {
                        mVvProgress.setProgress(vvWorks.getCurrentPosition());
                        if (vvWorks.isPlaying()) {
                            // Counts ticks spent playing, so the value is roughly seconds played.
                            // It is reset when the video changes.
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
     * 视频有用时长统计
     */
    private void calculatePlayTime() {
        // Only playing ticks count, so a paused video with a running ticker reports no useful
        // time.
        if(vvWorks.isPlaying()){
            notifyObserver(mVideoPath);
        }

    }


    /**
     * 设置视频地址
     */
    public void setNetPath(String path) {
        // Only sets the source. Unlike setVideoPath it does not prepare, reset counters or notify
        // the listener.
        vvWorks.setVideoPath(path);
    }

    /**
     * 设置视频地址
     */
    public void setVideoPath(String path) {
        // The listener gets the previous path, null on the first call, before it is replaced.
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onChangeVideo(mVideoPath);
        }
        mVideoPath = path;
        // The played-seconds count and the ticker restart for each new video; the ticker starts
        // again in onPrepared.
        playDuration = 0;
        if (mdisposableManager != null)
            mdisposableManager.clear();
        vvWorks.setVideoPath(mVideoPath);
        imgPlay.setVisibility(GONE);
        vvWorks.prepareAsync();

    }

    /**
     * 回调 告诉界面有用时长
     *
     * @param path
     */
    private void notifyObserver(String path) {
        // Runs once per playing tick, passing the current path, so the receiver sees one call per
        // second of playback.
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onUserfulTimeClock(path);
        }
    }

    /**
     * 中断播放
     */
    public void resetPlayer() {

        // Clearing the flag means a completion that arrives after the reset goes to onPlayComplete
        // instead of showing the replay overlay.
        needResetImg = false;
        vvWorks.reset();

    }
    public void resetPlayerForChangeVideo() {
        hideLoading();

        needResetImg = false;
        // Unlike resetPlayer, this also hides the loading overlay and shows the cover image again
        // for the next video.
        mImgSeal.setVisibility(View.VISIBLE);
        vvWorks.reset();
    }


    /**
     * Only shows the cover; it does not touch playback.
     */
    public void showSealImg() {
        mImgSeal.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is told before the field and window change. The window flags are set, then the
     * touch area, then the video box, using the ratio and video size from the last size change.
     */
    public void setFullScreenOrNot(boolean isFullScreen) {
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onLayoutChange(isFullScreen);
        }

        this.isFullScreen = isFullScreen;

        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        if (isFullScreen) {
            //通过此标记隐藏状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //p以上还需要设置显示挖空区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();

                //Android 9 异形屏适配
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

                // With the cutout mode, this lets the window draw under the notch area on Android
                // 9 and later.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }
            LayoutParams fl_layoutparams;
            if (!isCurrentLandscape) {
                //竖屏视频
                if (ScreenHelper.getScreenRealHeight(getContext()) == ScreenHelper.getScreenHeight(getContext())) {
                    fl_layoutparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()));
                } else if (ScreenHelper.hasNavBarWithSize(getContext())) {
                    fl_layoutparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()) - ScreenHelper.getNavigationBarHeight(getContext()));
                } else {
                    fl_layoutparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()));
                }
            } else {
                //横屏
                fl_layoutparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getScreenRealHeight(getContext()));
            }
            fl_top.setLayoutParams(fl_layoutparams);
            LayoutParams vv_layoutparams = new FrameLayout.LayoutParams(0, 0);
            // Same width-or-height rule as the full-screen size-change handler, but it reads the
            // dimensions from the view's current video instead of a callback.
            if (mCurrentVideoRation > 1f / mFullScreenVideoRangeRation) {
                vv_layoutparams.width = ScreenHelper.getScreenWidth(getContext());
                float refWidth = vvWorks.getVideoWidth() / ((float) ScreenHelper.getScreenWidth(getContext()));
                vv_layoutparams.height = (int) (vvWorks.getVideoHeight() * (1 / refWidth));
            } else {
                vv_layoutparams.height = ScreenHelper.getScreenHeight(getContext());
                float refHeight = vvWorks.getVideoHeight() / ((float) ScreenHelper.getScreenHeight(getContext()));
                vv_layoutparams.width = (int) (vvWorks.getVideoWidth() * (1 / refHeight));
            }
            vv_layoutparams.gravity = Gravity.CENTER;
            vvWorks.setLayoutParams(vv_layoutparams);
        } else {
            // The branch for leaving full screen clears the flags set above and returns to inline
            // sizing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();

                //Android 9 异形屏适配
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }
            // The touch area goes back to the inline height, the screen height divided by density
            // passed through dip2px.
            LayoutParams fl_layoutparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight));
            fl_top.setLayoutParams(fl_layoutparams);

            LayoutParams vv_layoutparams = new FrameLayout.LayoutParams(0, 0);
            // Mirrors the inline branch of the size-change handler, so the video box matches it
            // whichever path resizes it.
            if (mCurrentVideoRation > mDefaultVideoRangeRation) {
                vv_layoutparams.width = ScreenHelper.getScreenWidth(getContext());
                float refWidth = vvWorks.getVideoWidth() / ((float) ScreenHelper.getScreenWidth(getContext()));
                vv_layoutparams.height = (int) (vvWorks.getVideoHeight() * (1 / refWidth));
            } else {
                vv_layoutparams.height = UIUtils.dip2px(getContext(),mDefaultHalfPlayerHeight);
                float refHeight = vvWorks.getVideoHeight() / ((float) UIUtils.dip2px(getContext(),mDefaultHalfPlayerHeight));
                vv_layoutparams.width = (int) (vvWorks.getVideoWidth() * (1 / refHeight));
            }
            vv_layoutparams.gravity = Gravity.CENTER;
            vvWorks.setLayoutParams(vv_layoutparams);
        }


    }


    private void setReplayParams() {
        // Like resetFLLoadingParams, it matches the overlay to the video's laid-out height so the
        // replay control covers only the picture.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_replay.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = vvWorks.getHeight();
        fl_replay.setLayoutParams(params);
        requestLayout();
    }

    /**
     * Tells whether the current video is at least as wide as it is tall, as of the last size
     * change; it is false until the first one.
     */
    public boolean isLandScape() {
        return isLastLandscape;

    }

    /**
     * Callbacks to the hosting screen for clicks, completion after a reset, video changes and
     * per-second useful playback time.
     */
    public interface AdvencedVideoViewListener {
        void onUserfulTimeClock(String path);

        void onSuggestionClick();

        void onShareClick();

        void onPlayComplete();

        void onBackClick(View v);


        void onChangeVideo(String videoPath);
    }

    /**
     * The listener type this view stores. It adds the full-screen change callback sent from
     * setFullScreenOrNot.
     */
    public interface AdvencedVideoViewLayoutListener extends AdvencedVideoViewListener {
        void onLayoutChange(boolean isVideoCurrentFullScreen);
    }


    /**
     * Gets the number of seconds played of the current video, sent once per playing tick and
     * restarting from zero in setVideoPath.
     */
    public interface AdvencedVideoViewPlayListener {

        void onPlayDuration(int time);
    }


}
