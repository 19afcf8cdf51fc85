/*
 * Wraps a StandardGSYVideoPlayer in a FrameLayout and adds its own overlay: top and bottom control
 * bars, a seek bar, play, replay, share, back and orientation buttons, a watermark, a seal image
 * and a loading cover. Tapping the touch area slides the bars in or out, and a Handler hides them
 * again five seconds after they are shown. Gestures reported by VideoViewTouchHelper arrive at
 * dealVolumn, dealBrightness and dealProgress, which change the system volume, the window
 * brightness, or notify the progress listener. Full screen is done either by resizing the layout
 * and setting window flags, or by flipping the activity's requested orientation. The host gets
 * events through the listener interfaces, calls setVideoPath to load a video and onDestroy to
 * release the player, and must supply an Activity context, because several paths cast the context
 * to Activity.
 */
package com.priderex.common.baseview.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.VideoViewTouchHelper;
import com.priderex.common.ui.CommonLoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.disposables.CompositeDisposable;

public class GSYVideoView extends FrameLayout implements View.OnClickListener, VideoViewTouchHelper.DealTouchEvent {

    /**
     * Found in layout_videoview by initView. The seek bar's progress is passed to the player's
     * seekTo without conversion, so it must use the player's position units.
     */
    SeekBar mVvProgress;
    ImageView mImgPlayStatus;
    TextView mTvTotalTime, mTvCurrentTime;
    LinearLayout mLlControTop;
    LinearLayout mLlControBottom;

    private String mVideoPath;
    /**
     * Touch area that receives taps and the volume, brightness and progress gestures.
     * setFullScreenOrNot sets its height, and that height bounds the player area.
     */
    private VideoViewTouchHelper fl_top;
    private View mMainView;
    /**
     * The wrapped player. Playback, seeking, release and sizing all go through it.
     */
    private StandardGSYVideoPlayer vvWorks;

    //处理隐藏底部控制条
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 only schedules message 1 five seconds later. Message 1 hides the bars
            // through togleController, but only when isStart is set, so a view loaded without
            // autostart keeps its controls. togleController first removes both messages, so each
            // manual toggle cancels a pending hide.
            if (msg.what == 0) {
                handler.sendEmptyMessageDelayed(1, 5 * 1000);
            } else if (msg.what == 1) {
                if (isStart) {
                    togleController();
                }
            }
        }
    };

    /**
     * Cleared in onPause and in setVideoPath. clear disposes what it holds and leaves the
     * container usable.
     */
    private CompositeDisposable mdisposableManager;
    private CommonLoadingDialog mCommonLoadingDialog;
    private Context mContext;
    /**
     * 视频分享
     */
    private ImageView mImgShare;
    private ImageView mImgShareH;
    private ImageView imgPlay;
    private ImageView imgBack;
    private TextView mTvWaterPrint;
    private TextView mSuggestion;
    private ImageView mImgOrientation;
    private FrameLayout mFlLoading;
    private OnProgressClickListener Progresslistener;
    private OnDurationListener mDurationlistener;
    private LinearLayout ll_replay;
    private ImageView mImgSeal;
    private boolean needResetImg = true;
    private FrameLayout fl_replay;
    private int mDuration;
    private int mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    VideoSharePopWindow mVideoSharePopWindow;

    private AudioMngHelper mAudioMngHelper;

    /**
     * initView must run before initLisener, because the listeners are attached to the views that
     * initView looks up.
     */
    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mdisposableManager = new CompositeDisposable();
        mAudioMngHelper = new AudioMngHelper(context);
        initView();
        initLisener();
    }

    private static final String TAG = "AdvencedVideoView";
    private AdvencedVideoViewLayoutListener mAdvencedVideoViewListener;


    StandardGSYVideoPlayer detailPlayer;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    GSYVideoHelper smallVideoHelper;
    OrientationUtils orientationUtils;
    /**
     * Flipped by changeScreen in layout mode and stored again by setFullScreenOrNot. The back
     * button and setShareShow read it.
     */
    private boolean isFullScreen = false;

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    private void initView() {
        mVideoSharePopWindow = new VideoSharePopWindow(mContext,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With attachToRoot set to true, inflate returns this view, so mMainView is the view
        // itself and each lookup searches its inflated children.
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

        // Width-to-height ratio of the half-screen player area. It works here even though
        // mDefaultHalfPlayerHeight is declared further down, because field initializers run before
        // the constructor body. Example: a 1080 px wide screen with 200 dp at density 3 (600 px)
        // gives 1.8.
        mDefaultVideoRangeRation = (float) ScreenHelper.getScreenWidth(getContext()) / UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);

        // Width-to-height ratio of the whole screen, measured at construction. A 1080×2340
        // portrait screen gives about 0.46.
        mFullScreenVideoRangeRation = (float) ScreenHelper.getScreenWidth(getContext()) / ScreenHelper.getScreenHeight(getContext());

        Log.d(TAG, "mDefaultVideoRangeRation:" + mDefaultVideoRangeRation + " mFullScreenVideoRangeRation:" + mFullScreenVideoRangeRation);
    }

    private float mFullScreenVideoRangeRation;
    private float mDefaultVideoRangeRation;
    /**
     * One mipmap serves as placeholder, error and fallback image, so the seal always shows that
     * icon until a load succeeds.
     */
    public void setSealImg(String img) {
        Glide.with(this)
                .load(TextUtils.isEmpty(img) ? "" : img)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(mImgSeal);
    }


    /**
     * A null or empty watermark hides the text view instead of showing a blank label.
     */
    public void setWaterPrintStr(String waterPrint) {
        if (TextUtils.isEmpty(waterPrint)) {
            mTvWaterPrint.setVisibility(View.GONE);
        } else {
            mTvWaterPrint.setVisibility(View.VISIBLE);
            mTvWaterPrint.setText(waterPrint);
        }
    }

    private void initLisener() {
        mImgShare.setOnClickListener(this);
        mImgShareH.setOnClickListener(this);
        // Registers this view as the target for dealVolumn, dealBrightness and dealProgress.
        fl_top.onDealTouchEvent(this);
        mSuggestion.setOnClickListener(this);
        mVvProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当手指离开滑动条时， 获取当前的进度
                vvWorks.seekTo(seekBar.getProgress());
                // The player seeks only when the drag ends, and onProgressChanged does nothing, so
                // dragging does not scrub live. The progress listener gets the same value as the
                // player.
                if (Progresslistener != null) {
                    Progresslistener.onProgressClick(seekBar.getProgress());
                }
                isTrackingTouch = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        imgPlay.setOnClickListener(this);
        mImgPlayStatus.setOnClickListener(this);
        mImgOrientation.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // Tapping the touch area shows or hides the control bars.
        fl_top.setOnClickListener(view -> {
            togleController();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ll_replay.setOnClickListener(this);
    }
    /**
     * Any state other than CURRENT_STATE_PLAYING, including a null player, counts as not playing.
     */
    public boolean isPlaying(){
        return vvWorks != null && vvWorks.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }
    //设置加载loading框体大小
    private void resetFLLoadingParams() {
        Log.d(TAG, "开始加载转圈圈");
        // The cast requires the loading cover's parent to be a FrameLayout. Its height copies the
        // player's current height, which is 0 if the player has not been laid out yet.
        FrameLayout.LayoutParams params = (LayoutParams) mFlLoading.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = vvWorks.getHeight();
        mFlLoading.setLayoutParams(params);
        mFlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 切换控制条显示与隐藏
     */
    private void togleController() {
        //每动一次清除隐藏底部控制条的消息
        handler.removeMessages(0);
        // Cancelling both messages stops a pending auto-hide from toggling the bars right after a
        // manual toggle.
        handler.removeMessages(1);
        //判断是否视图正在展示
        if (mLlControTop.getVisibility() == View.VISIBLE) {

            // Slides the top bar up and the bottom bar down, each by its own height, over 300 ms.
            // The bars become GONE only on the top animator's final frame, so they stay visible
            // for the whole slide.
            ObjectAnimator objectAnimatorTopY = ObjectAnimator.ofFloat(mLlControTop, "TranslationY", 0.0f, -mLlControTop.getHeight());
            objectAnimatorTopY.setDuration(300).start();

            ObjectAnimator objectAnimatorBottomY = ObjectAnimator.ofFloat(mLlControBottom, "TranslationY", 0.0f, mLlControBottom.getHeight());
            objectAnimatorBottomY.setDuration(300).start();


            objectAnimatorTopY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedFraction() == 1) {
                        mLlControTop.setVisibility(GONE);
                        mLlControBottom.setVisibility(GONE);
                        Log.d(TAG, "onAnimationUpdate:mLlControTop:GONE：y:" + mLlControTop.getY() + " x:" + mLlControTop.getX());
                        Log.d(TAG, "onAnimationUpdate:getmLlControBottom:GONE: y:" + mLlControBottom.getY() + " x:" + mLlControBottom.getX());
                    }
                }
            });
        } else {

            // The bars must be visible before their slide-in starts, otherwise the animation would
            // not be seen. Each bar starts one bar height off its edge and ends at translation 0.
            mLlControTop.setVisibility(View.VISIBLE);
            mLlControBottom.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimatorTopY = ObjectAnimator.ofFloat(mLlControTop, "TranslationY", -mLlControTop.getHeight(), 0.0f);
            objectAnimatorTopY.setDuration(300).start();

            ObjectAnimator objectAnimatorBottomY = ObjectAnimator.ofFloat(mLlControBottom, "TranslationY", mLlControBottom.getHeight(), 0.0f);
            objectAnimatorBottomY.setDuration(300).start();


            objectAnimatorTopY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Raising the bars on each frame keeps them drawn above the player and the
                    // other overlays.
                    mLlControBottom.bringToFront();
                    mLlControTop.bringToFront();

                    if (animation.getAnimatedFraction() == 1) {
                        // On the last frame the bars are snapped to the player's edges. With the
                        // player at y 0, 600 px high, and a 120 px bottom bar, the bottom bar
                        // lands at y 480.
                        mLlControTop.setY(vvWorks.getY());
                        mLlControBottom.setY(vvWorks.getY() + vvWorks.getHeight() - mLlControBottom.getHeight());
                        Log.d(TAG, "onAnimationUpdate:mLlControTop:VISIBLE：y:" + mLlControTop.getY() + " x:" + mLlControTop.getX());
                        Log.d(TAG, "onAnimationUpdate:getmLlControBottom:VISIBLE: y:" + mLlControBottom.getY() + " x:" + mLlControBottom.getX());
                    }

                }
            });

            // Starts the auto-hide countdown: message 0 now, then message 1 five seconds later.
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Formats whole seconds as mm:ss with zero padding and no hour field. 5 gives "00:05", 75
     * gives "01:15", and 3725 gives "62:05".
     */
    public static String getFormatTime(int second) {
        int minutes = second / 60;// 分钟
        if (minutes <= 0) {
            if (second < 10) {
                return "00:" + "0" + second;
            } else {
                return "00:" + second;
            }
        } else {
            // 超过1分钟
            if (minutes < 10) {
                String seconds = (second % 60 < 10 ? "0" + second % 60 : second % 60 + "");
                return "0" + minutes + ":" + seconds;
            } else {
                String seconds = (second % 60 < 10 ? "0" + second % 60 : second % 60 + "");
                return minutes + ":" + seconds;
            }
        }
    }

    /**
     * isLandScape returns isLastLandscape. isCurrentLandscape chooses whether changeScreen and the
     * back button use the layout path or the orientation path.
     */
    private boolean isLastLandscape = false;
    private boolean isCurrentLandscape = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_play) {
            // Only hides the play button and the replay panel. It does not start the player.
            imgPlay.setVisibility(View.GONE);
            fl_replay.setVisibility(View.GONE);
        } else if (id == R.id.img_orientation) {
            changeScreen();
        } else if (id == R.id.img_back) {

            // In layout-mode full screen, back first leaves full screen instead of reaching the
            // host. The early return skips the tracking call at the end, so the click is tracked
            // once.
            if (!isCurrentLandscape && isFullScreen) {
                changeScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // If the activity requested landscape, back rotates it to portrait. Otherwise the
            // host's onBackClick handles it, or nothing happens if no listener is set.
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                changeScreen();
            } else if (mAdvencedVideoViewListener != null) {
                mAdvencedVideoViewListener.onBackClick(imgBack);
            }

        } else if (id == R.id.tv_suggestion) {
            if (mAdvencedVideoViewListener != null) {
                mAdvencedVideoViewListener.onSuggestionClick();
            }
        } else if (id == R.id.img_share_h || id == R.id.img_share) {
            if (mAdvencedVideoViewListener != null) {

                // The portrait and full-screen share icons both end here. The pop-up window is not
                // opened from this path.
                mAdvencedVideoViewListener.onShareClick();
            }
        } else if (id == R.id.ll_replay) {
            // Replay hides the end panel, sets the status icon to playing and seeks to the start.
            fl_replay.setVisibility(View.GONE);
            mImgPlayStatus.setImageResource(R.mipmap.icon_playing);
            vvWorks.seekTo(0);
            LogUtils.Companion.e("点击 ll_replay 视频开始播放");
        }
        // Every click reaches the tracking call once; the full-screen back path returns after
        // tracking itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shown only when not already visible, so repeated calls do not stack windows. It is anchored
     * to the right edge of this view.
     */
    private void showSharePop() {
        if (mVideoSharePopWindow != null && !mVideoSharePopWindow.isShowing()) {
            mVideoSharePopWindow.showAtLocation(mMainView, Gravity.RIGHT, 0, 0);
        }
    }


    /**
     * 切换屏幕
     */
    public void changeScreen() {

        // There are two modes. When isCurrentLandscape is false, full screen is toggled by
        // resizing the layout; otherwise the activity's requested orientation is flipped, and
        // unspecified counts as portrait.
        if (!isCurrentLandscape) {
            // The assignment flips isFullScreen before the call, and setFullScreenOrNot stores the
            // same value again.
            setFullScreenOrNot(isFullScreen = !isFullScreen);
        } else {
            Log.d("changeScreen", ((Activity) getContext()).getRequestedOrientation() + "");
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }


    private AdvencedVideoViewPlayListener mAdvencedVideoViewPlayListener;

    /**
     * The field has the layout-listener type, so the host must also implement onLayoutChange.
     */
    public void setOnAdvencedVideoViewListener(AdvencedVideoViewLayoutListener videoViewListener) {
        this.mAdvencedVideoViewListener = videoViewListener;
    }

    public void setOnAdvencedVideoViewPlayListener(AdvencedVideoViewPlayListener playListener) {
        this.mAdvencedVideoViewPlayListener = playListener;
    }

    @Override
    public void dealVolumn(int change) {

        Log.d(TAG, "dealVolumn: " + change);

        // Only the sign of change matters. A positive value steps the system volume down, and zero
        // or a negative value steps it up.
        if (change > 0) {
            mAudioMngHelper.subVoiceSystem();
        } else {
            mAudioMngHelper.addVoiceSystem();
        }
    }

    @Override
    public void dealBrightness(int change) {
        WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();

        // Unset, it follows the system brightness. The first gesture only seeds the
        // value from the 0–255 system setting, scaled to 0–1, and returns without applying it.
        // Later gestures adjust from that value.
        if (attributes.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            attributes.screenBrightness = ScreenHelper.getScreenBrightness(mContext) / 255f;
            return;
        } else if (change < 0) {
            // The sign is dropped here, so the log below prints the magnitude.
            change = -change;
            attributes.screenBrightness += change / 255f;
            if (attributes.screenBrightness > 1) {
                attributes.screenBrightness = 1;
            }
        } else {
            attributes.screenBrightness -= change / 255f;
            if (attributes.screenBrightness < 0.1) {
                attributes.screenBrightness = 0.1f;
            }
        }
        ((Activity) mContext).getWindow().setAttributes(attributes);
        Log.d(TAG, "dealBrightness: " + change);
        Log.d(TAG, "getBrightness: " + ScreenHelper.getScreenBrightness(mContext));
        Log.d(TAG, "LayoutParams: " + attributes.screenBrightness);
    }

    /**
     * The gesture amount is ignored. The listener gets the seek bar's current progress, and this
     * method does not seek the player.
     */
    @Override
    public void dealProgress(int change) {
        Log.d(TAG, "dealProgress: " + change);

        if (Progresslistener != null) {
            Progresslistener.onProgressClick(mVvProgress.getProgress());
        }
    }

    /**
     * Forwards straight to the player, in the same units as the seek bar progress.
     */
    public void seekTo(int progress) {
        vvWorks.seekTo(progress);
    }

    /**
     * Portrait layout: shows the portrait share icon and the orientation button, and removes the
     * full-screen share icon.
     */
    public void changeShareUIV() {
        mImgShare.setVisibility(VISIBLE);
        mImgShareH.setVisibility(GONE);
        mImgOrientation.setVisibility(View.VISIBLE);
    }

    /**
     * Same as changeShareUIV, but INVISIBLE keeps the share icon's space so the other controls do
     * not shift.
     */
    public void changeShareUIVHideShare() {
        mImgShare.setVisibility(INVISIBLE);
        mImgShareH.setVisibility(GONE);
        mImgOrientation.setVisibility(View.VISIBLE);
    }


    /**
     * Full-screen layout: shows the full-screen share icon and removes the portrait share icon and
     * the orientation button.
     */
    public void changeShareUIH() {
        mImgShare.setVisibility(GONE);
        mImgShareH.setVisibility(VISIBLE);
        mImgOrientation.setVisibility(GONE);
    }

    /**
     * Full-screen layout with the share icon INVISIBLE, so it still holds its place in the bar.
     */
    public void changeShareUIHHideShare() {
        mImgShare.setVisibility(GONE);
        mImgShareH.setVisibility(INVISIBLE);
        mImgOrientation.setVisibility(GONE);
    }

    /**
     * Host callbacks. Back, suggestion and share clicks, onUserfulTimeClock through
     * notifyObserver, and onChangeVideo from setVideoPath are invoked in this class.
     */
    public interface AdvencedVideoViewListener {
        void onBackClick(View v);

        void onSuggestionClick();

        void onShareClick();

        void onUserfulTimeClock(String time);

        void onPlayComplete();

        //换视频
        void onChangeVideo(String videoPath);
    }

    public void hideLoading() {
        mFlLoading.setVisibility(GONE);
    }

    /**
     * Sizes the loading cover to the player's current height before showing it.
     */
    public void showLoading() {
        resetFLLoadingParams();
    }

    /**
     * onLayoutChange is called at the start of setFullScreenOrNot, before any window flag or size
     * changes.
     */
    public interface AdvencedVideoViewLayoutListener extends AdvencedVideoViewListener {
        void onLayoutChange(boolean fullScreen);
    }

    /**
     * Receives seek-bar positions when a drag ends and when a progress gesture arrives.
     */
    public interface OnProgressClickListener {
        void onProgressClick(int progress);
    }

    public interface OnDurationListener {
        void onDuration(int currentTime, int duration);
    }

    public void setOnProgressClickListener(OnProgressClickListener listener) {
        this.Progresslistener = listener;
    }

    public void setOnDurationListener(OnDurationListener listener) {
        this.mDurationlistener = listener;
    }

    public void onResume() {
    }

    /**
     * Only the disposables are cleared; the player is not paused here.
     */
    public void onPause() {
        if (mdisposableManager != null) {
            mdisposableManager.clear();
        }
    }

    /**
     * Exceptions from release are printed and swallowed, so host teardown continues.
     */
    public void onDestroy() {
        try {
            vvWorks.release();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reset to 0 by resetPlayDuration.
     */
    int playDuration = 0;

    public void setNetPath(String netPath) {
    }

    public void resetPlayDuration() {
        playDuration = 0;
    }

    /**
     * The listener gets the previous path, because mVideoPath is read before it is replaced; on
     * the first call that value is null. The player is set up with caching off and an empty title,
     * and starts only when isStart is true. isStart also controls the auto-hide, and when it is
     * false the status icon is hidden.
     */
    public void setVideoPath(String videoPath, boolean isStart) {

        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onChangeVideo(mVideoPath);
        }

        this.mVideoPath = videoPath;
        vvWorks.setUp(videoPath, false, "");
        if (isStart) {
            vvWorks.startPlayLogic();
        }

        if (mdisposableManager != null) {
            mdisposableManager.clear();
        }
        imgPlay.setVisibility(View.GONE);
        this.isStart = isStart;
        if (!isStart) {
            mImgPlayStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 上报用户浏览时长
     */
    private void notifyObserver(String time) {
        // Forwards the time text unchanged to onUserfulTimeClock when a listener is set.
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onUserfulTimeClock(time);
        }
    }


    public void resetPlayer() {
        needResetImg = false;
    }

    /**
     * Besides clearing needResetImg, hides the loading cover and shows the seal image for the
     * incoming video.
     */
    public void resetPlayerForChangeVideo() {
        hideLoading();
        needResetImg = false;
        mImgSeal.setVisibility(VISIBLE);
    }

    public void showSealImg() {
        mImgSeal.setVisibility(VISIBLE);
    }

    /**
     * 设置全屏
     */
    public void setFullScreenOrNot(boolean fullScreen) {

        // The host is told first so it can adjust its own layout. The ratio comes from the
        // player's current measured size, so this must run after layout and before the player's
        // params are replaced below.
        if (mAdvencedVideoViewListener != null) {
            mAdvencedVideoViewListener.onLayoutChange(fullScreen);
        }

        this.isFullScreen = fullScreen;
        mCurrentVideoRation = (float) vvWorks.getWidth() / vvWorks.getHeight();
        Window window = ((Activity) getContext()).getWindow();
        if (fullScreen) {
            //要全屏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // On Android P and later, content may also extend into the short-edge display cutout,
            // and layout limits are lifted so it can reach the screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }

            // Touch-area height: the real screen height in landscape mode or when it equals the
            // usable height. Otherwise the navigation bar's height is subtracted when one is
            // present, so a 2340 px real height with a 126 px bar gives 2214.
            LayoutParams topLayoutParams;
            if (isCurrentLandscape) {
                topLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenHelper.getScreenRealHeight(getContext())));
            } else {
                if (ScreenHelper.getScreenRealHeight(getContext()) == ScreenHelper.getScreenHeight(getContext())) {
                    topLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenHelper.getScreenRealHeight(getContext())));
                } else {
                    if (ScreenHelper.hasNavBarWithSize(getContext())) {
                        //减去虚拟按键的高度
                        topLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenHelper.getScreenRealHeight(getContext()) - ScreenHelper.getNavigationBarHeight(getContext())));
                    } else {
                        topLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenHelper.getScreenRealHeight(getContext())));
                    }
                }
            }

            fl_top.setLayoutParams(topLayoutParams);
            LayoutParams layoutParams = new LayoutParams(0, 0);
            // The threshold is the inverse of the width-to-height ratio taken in initView. Both
            // branches scale the player's width and height by the same factor, so its aspect ratio
            // is kept: one side is pinned to the screen and the other follows.
            if (mCurrentVideoRation > (1 / mFullScreenVideoRangeRation)) {
                //宽固定为屏幕宽
                layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                //高按照视频比率来
                float screenWHRation = (float) vvWorks.getWidth() / (ScreenHelper.getScreenWidth(getContext()));
                layoutParams.height = (int) (vvWorks.getHeight() * (1 / screenWHRation));
            } else {
                //高固定为屏幕高
                layoutParams.height = ScreenHelper.getScreenHeight(getContext());
                //宽按照视频比率来
                float screenWHRation = (float) vvWorks.getHeight() / (ScreenHelper.getScreenHeight(getContext()));
                layoutParams.width = (int) (vvWorks.getWidth() * (1 / screenWHRation));
            }
            // Centers the resized player in its parent, so any leftover space is split evenly on
            // both sides.
            layoutParams.gravity = Gravity.CENTER;
            vvWorks.setLayoutParams(layoutParams);

        } else {
            //取消全屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Undoes the Android P cutout mode, fullscreen flag and no-limits flag set on entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }


            // The touch area returns to the fixed half-screen height of mDefaultHalfPlayerHeight
            // dp.
            LayoutParams topLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight));
            fl_top.setLayoutParams(topLayoutParams);

            LayoutParams layoutParams = new LayoutParams(0, 0);

            // With a ratio of 1.8 (1080 px wide, 600 px high area), a 1080×540 player (2.0) keeps
            // width 1080 and height 540. A 1080×608 player (about 1.78) gets height 600 and width
            // 1080 × 600 / 608 ≈ 1065.
            if (mCurrentVideoRation > mDefaultVideoRangeRation) {
                //宽固定为屏幕宽
                layoutParams.width = ScreenHelper.getScreenWidth(getContext());
                //高按照视频比率来
                float screenWHRation = (float) vvWorks.getWidth() / (ScreenHelper.getScreenWidth(getContext()));
                layoutParams.height = (int) (vvWorks.getHeight() * (1 / screenWHRation));

            } else {
                //高固定为半屏高
                layoutParams.height = UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
                //宽按照视频比率来
                float screenWHRation = (float) vvWorks.getHeight() / UIUtils.dip2px(getContext(), mDefaultHalfPlayerHeight);
                layoutParams.width = (int) (vvWorks.getWidth() * (1 / screenWHRation));

            }
            layoutParams.gravity = Gravity.CENTER;
            vvWorks.setLayoutParams(layoutParams);

        }

    }

    /**
     * Sizes the replay panel to the player's current height and requests a layout pass so the
     * change takes effect.
     */
    private void setReplayParams() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_replay.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = vvWorks.getHeight();
        fl_replay.setLayoutParams(params);
        requestLayout();
    }

    /**
     * Defaults to true, so the controls auto-hide until setVideoPath stores false.
     */
    private boolean isStart = true;
    private int mCurrentRotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public boolean isLandScape() {
        return isLastLandscape;
    }

    /**
     * The portrait share icon appears only outside full screen and the full-screen icon only in
     * full screen; passing false hides both.
     */
    public void setShareShow(boolean shareShow) {
        mImgShare.setVisibility(shareShow && !isFullScreen ? VISIBLE : GONE);
        mImgShareH.setVisibility(shareShow && isFullScreen ? VISIBLE : GONE);
    }

    /**
     * Hides the back button; there is no argument and it never makes the button visible.
     */
    public void setBackShow() {
        imgBack.setVisibility(GONE);
    }

    /**
     * Hides the orientation button. The changeShareUI methods can make it visible again.
     */
    public void setFullShow() {
        mImgOrientation.setVisibility(GONE);
    }


    /**
     * Half-screen player height in dp, converted to pixels with dip2px wherever it is used.
     */
    private int mDefaultHalfPlayerHeight = 200;
    private boolean isTrackingTouch = false;
    private int mCurrentRotationJiaoDu = 0;

    private boolean pauseIsPlaying = false;
    private float mCurrentVideoRation;

    /**
     * Stored by setOnAdvencedVideoViewPlayListener for reporting playback duration.
     */
    public interface AdvencedVideoViewPlayListener {
        void onPlayDuration(int duration);
    }
}
