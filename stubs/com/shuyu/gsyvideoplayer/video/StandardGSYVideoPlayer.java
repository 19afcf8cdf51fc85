/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: a video
 * view that plays its URL with android.media.MediaPlayer onto a GSYRenderView, with a cover (thumb)
 * until playback starts, a title and back button along the top, a start/pause button in the middle,
 * the time played and the video's length at the bottom (once it is ready) and a full-screen button;
 * a sideways drag seeks when touch gestures are on. It reports what
 * happens to its VideoAllCallBack. startWindowFullscreen lays the player over the whole window until
 * back is pressed.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING = STATE_PLAYING;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_AUTO_COMPLETE = 6;
    private static final int STATE_ERROR = 7;

    private final FrameLayout mTextureViewContainer;
    private final FrameLayout mThumbImageViewLayout;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final ImageView mStartButton;
    private final TextView mTimeTextView;
    /** Shows the time played, again each second while playing. */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            showTime();
            removeCallbacks(this);
            if (mState == STATE_PLAYING) {
                postDelayed(this, 1000);
            }
        }
    };

    private View mThumbImageView;
    private String mUrl;
    private String mTitle = "";
    private VideoAllCallBack mVideoAllCallBack;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private GSYRenderView mRenderView;
    private int mState = STATE_NORMAL;
    private int mSeekOnStart = -1;
    private boolean mIsTouchWiget;
    private boolean mIfCurrentIsFullscreen;
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallLayoutParams;
    private OnBackPressedCallback mBackFromFull;
    private float mDownX;
    private boolean mSeeking;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(pad, pad, pad, pad);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });

        mTimeTextView = new TextView(context);
        mTimeTextView.setTextColor(Color.WHITE);
        mTimeTextView.setBackgroundColor(0x80000000);
        mTimeTextView.setPadding(pad, pad, pad, pad);
        addView(mTimeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public int getCurrentState() {
        return mState;
    }

    /** Sets the video to play next; the cache flag is not used, nothing is cached. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** The cover shown until the video plays. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout.setVisibility(mState == STATE_PLAYING || mState == STATE_PAUSE ? GONE : VISIBLE);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Whether a sideways drag over the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Whether the screen turns with the device in full screen. The caller turns it with its own
     * OrientationUtils, so the player needs none of its own.
     */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    /** The player now showing: this one, in or out of full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private interface Event {
        void send(VideoAllCallBack callBack, String url, Object[] args);
    }

    private void report(Event event) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mUrl, new Object[]{mTitle, this});
        }
    }

    private void setState(int state) {
        mState = state;
        mStartButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
        mTick.run();
    }

    /** "played / length" once the video is ready, hidden before. */
    private void showTime() {
        boolean ready = ready();
        mTimeTextView.setVisibility(ready ? VISIBLE : GONE);
        mTimeTextView.setText(ready ? clock(mMediaPlayer.getCurrentPosition()) + " / " + clock(mMediaPlayer.getDuration()) : "");
    }

    /** Whether the player holds a prepared video (playing, paused or played to its end). */
    private boolean ready() {
        return mMediaPlayer != null && (mState == STATE_PLAYING || mState == STATE_PAUSE || mState == STATE_AUTO_COMPLETE);
    }

    private static String clock(int ms) {
        return String.format(java.util.Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private void clickStart() {
        switch (mState) {
            case STATE_PLAYING:
                mMediaPlayer.pause();
                setState(STATE_PAUSE);
                report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickStopFullscreen : VideoAllCallBack::onClickStop);
                break;
            case STATE_PAUSE:
                mMediaPlayer.start();
                setState(STATE_PLAYING);
                report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickResumeFullscreen : VideoAllCallBack::onClickResume);
                break;
            case STATE_ERROR:
                report(VideoAllCallBack::onClickStartError);
                startPlayLogic();
                break;
            case STATE_PREPARING:
                break;
            default:
                report(VideoAllCallBack::onClickStartIcon);
                startPlayLogic();
                break;
        }
    }

    /** The view the video is drawn on; a player that renders its own way returns its own (GSY's addTextureView). */
    protected GSYRenderView createRenderView() {
        return new GSYRenderView();
    }

    /** Starts loading the video and plays it once it is ready. */
    public void startPlayLogic() {
        releasePlayer();
        setState(STATE_PREPARING);
        report(VideoAllCallBack::onStartPrepared);
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mMediaPlayer) {
                    return;
                }
                if (mSeekOnStart > 0) {
                    mp.seekTo(mSeekOnStart);
                    mSeekOnStart = -1;
                }
                mp.start();
                setState(STATE_PLAYING);
                report(VideoAllCallBack::onPrepared);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mMediaPlayer) {
                    setState(STATE_AUTO_COMPLETE);
                    report(VideoAllCallBack::onAutoComplete);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mMediaPlayer) {
                    setState(STATE_ERROR);
                    report(VideoAllCallBack::onPlayError);
                }
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mRenderView != null && mRenderView.getShowView() != null) {
                    mRenderView.getShowView().requestLayout();
                }
            }
        });
        mRenderView = createRenderView();
        mRenderView.addView(getContext(), mTextureViewContainer, 0, new IGSYSurfaceListener() {
            @Override
            public void onSurfaceAvailable(Surface surface) {
                mSurface = surface;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceDestroyed(Surface surface) {
                mSurface = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
            }
        }, new MeasureHelper.MeasureFormVideoParamsListener() {
            @Override
            public int getCurrentVideoWidth() {
                return mMediaPlayer == null || mState == STATE_PREPARING ? 0 : mMediaPlayer.getVideoWidth();
            }

            @Override
            public int getCurrentVideoHeight() {
                return mMediaPlayer == null || mState == STATE_PREPARING ? 0 : mMediaPlayer.getVideoHeight();
            }
        }, null, null, null, 0);
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl));
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
            report(VideoAllCallBack::onPlayError);
        }
    }

    /** Seeks to the given millisecond; before the video is ready, playback will start there. */
    public void seekTo(int position) {
        if (ready()) {
            mMediaPlayer.seekTo(position);
            showTime();
        } else {
            mSeekOnStart = position;
        }
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mState == STATE_PAUSE) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
        mTextureViewContainer.removeAllViews();
        mRenderView = null;
        mSurface = null;
    }

    /** Stops the video and lets go of the MediaPlayer. */
    public void release() {
        boolean hadPlayer = mMediaPlayer != null;
        releasePlayer();
        setState(STATE_NORMAL);
        if (hadPlayer) {
            report(VideoAllCallBack::onComplete);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Lays the player over the whole window, hiding the action bar and the status bar if asked,
     * until back is pressed.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (mIfCurrentIsFullscreen || activity == null) {
            return this;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallLayoutParams = getLayoutParams();
        mSmallParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        if (activity instanceof ComponentActivity) {
            final Activity owner = activity;
            final boolean shownActionBar = actionBar;
            final boolean shownStatusBar = statusBar;
            mBackFromFull = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    backFromFull(owner, shownActionBar, shownStatusBar);
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackFromFull);
        }
        report(VideoAllCallBack::onEnterFullscreen);
        return this;
    }

    private void backFromFull(Activity activity, boolean actionBar, boolean statusBar) {
        if (mBackFromFull != null) {
            mBackFromFull.remove();
            mBackFromFull = null;
        }
        ((ViewGroup) getParent()).removeView(this);
        mSmallParent.addView(this, mSmallIndex, mSmallLayoutParams);
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (statusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = false;
        report(VideoAllCallBack::onQuitFullscreen);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mSeeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsTouchWiget && Math.abs(event.getX() - mDownX) > getWidth() / 20f) {
                    mSeeking = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSeeking && ready()) {
                    int duration = mMediaPlayer.getDuration();
                    int delta = (int) ((event.getX() - mDownX) / getWidth() * duration);
                    int target = Math.max(0, Math.min(duration, mMediaPlayer.getCurrentPosition() + delta));
                    mMediaPlayer.seekTo(target);
                    showTime();
                    report(VideoAllCallBack::onTouchScreenSeekPosition);
                } else if (!mSeeking) {
                    if (mState == STATE_NORMAL && mThumbImageView != null) {
                        report(VideoAllCallBack::onClickStartThumb);
                        startPlayLogic();
                    } else {
                        report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickBlankFullscreen : VideoAllCallBack::onClickBlank);
                    }
                }
                mSeeking = false;
                return true;
            default:
                return true;
        }
    }
}
