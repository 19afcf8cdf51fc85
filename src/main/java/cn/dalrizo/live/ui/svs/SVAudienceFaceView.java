/*
 * Builds the audience overlay drawn over a live video. It inflates its layout into itself, wires
 * click and touch handlers, and switches between half-screen, full-screen, clean and error looks
 * through setStatus, which stores the chosen state so onLayout can reapply it on each layout pass.
 * Full screen is reached two ways: for a landscape source the host Activity's requested
 * orientation is flipped and setVideoViewPosition resizes for the new configuration, while for a
 * portrait source changePortraitVideoSourceSize toggles the isFullScreen flag and window flags in
 * place. Chat lines, counts, name and avatar are pushed in by the host, and back, input,
 * full-screen and share taps go out through a single FaceCallBack. The context must be an
 * Activity, since it is cast for orientation, window and UI-thread calls.
 */
package cn.dalrizo.live.ui.svs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.dalrizo.live.R;
import cn.dalrizo.live.myviews.LoveView;
import cn.dalrizo.live.ui.AudienceChatFullAdapter;

import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.ShareUINewHelper;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.zalbenex.beans.PullStreamParamBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click and touch listener: onClick dispatches by view id, and onTouch watches the
 * horizontal scroller that slides between the two screen-wide panes.
 */
public class SVAudienceFaceView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * State keys for setStatus, compared with equals. NORMAL and CLEAN keys switch containers and
     * buttons, while the ERROR keys and NOERROR only touch the error image and text and leave the
     * containers as they were.
     */
    public static final String LIVE_STATUS_HALF_NORMAL = "live_status_half_normal";//半屏状态下
    public static final String LIVE_STATUS_HALF_CLEAN = "live_status_half_clean";//半屏状态下的按钮全部隐藏
    public static final String LIVE_STATUS_HALF_ERROR = "live_status_half_error";//半屏状态下的错误状态

    public static final String LIVE_STATUS_ALL_NORMAL = "live_status_all_normal";//全屏状态下
    public static final String LIVE_STATUS_ALL_CLEAN = "live_status_all_clean";//全屏状态下的按钮全部隐藏
    public static final String LIVE_STATUS_ALL_ERROR = "live_status_all_error";//全屏状态下的错误状态
    public static final String LIVE_STATUS_ALL_NOERROR = "live_status_all_noerror";//退出错误状态

    public static final String TAG = "SVAnchorFaceView";

    private ConstraintLayout mCtlRoot;
    private ImageView mImgAvatar;
    private TextView mTvWatcherNum;
    private TextView mTxtName;
    private ImageView mImgBack;
    private ListView mLstChat;
    private EditText mEdtChat;
    private ImageView mImgChat;
    private ImageView mImgChatinfoDisplay;
    private ImageView mImgChatinfoDisplayRecover;
    private ImageView mImgOrientation;
    private LinearLayout mLlWatcherNum;
    private TextView mTvWatcherNumHalfs;
    private ConstraintLayout mCtlAllScreen;
    private ConstraintLayout mCtlHalfScreen;
    private LinearLayout mLlPraise2wacher;
    private LinearLayout mLlBame2praise;
    private ImageView mImgErrorHalf;
    private ImageView mImgErrorAllPortrait;
    private TextView mTvError;
    private LoveView mLvAnchor;
    private HorizontalScrollView mHsv;
    private ConstraintLayout mCtlHolder;
    private ConstraintLayout mCtlButtonContent;
    private ImageView mIvPraiseHalf;
    private TextView mTvPraiseNumHalfS;
    private TextView mTvPraiseNum;
    private ImageView mImgLiveShare;
    private ImageView mImgLiveShareHalf;

    /**
     * Last state passed to setStatus, error states included. onLayout and resetAllScreenUISize
     * replay it, so whatever is stored here is reapplied on every layout pass.
     */
    private String currentState = LIVE_STATUS_HALF_NORMAL;
    /**
     * Full-screen flag for a portrait source. changePortraitVideoSourceSize is the only method
     * that flips it, and getCurrentIsFullScreen reads it when mVideoLandscape is false.
     */
    private boolean isFullScreen = false;
    /**
     * Set by setVideoLandScape; decides whether the orientation button rotates the Activity or
     * calls changePortraitVideoSourceSize.
     */
    private boolean mVideoLandscape = true;//视频源是横屏直播还是竖屏，true：横屏，false：竖屏
    /**
     * Checked each time the chat controls are shown again; when false, the chat list stays hidden
     * while the input and buttons return.
     */
    private boolean chatInfoDisPlayTem = true;//存储视频直播中聊天信息的展示状态，true：展示，false:隐藏
    /**
     * Cleared by setParticalView; once false, the half-screen tap no longer brings the half-screen
     * share icon back.
     */
    private boolean showShare = true;//是否显示分享按钮，官方账号不显示

    private FaceCallBack mFaceCallBack;
    private View mMainVIew;
    /**
     * Stored by showShare and read by the share dialog buttons at tap time, so the dialogs use the
     * bean from the latest showShare call.
     */
    private PullStreamParamBean mPullStreamParamBean;
    private AudienceChatFullAdapter chatAdapter;
    /**
     * Backing list handed to the adapter in initData; addItemLimitSize adds to it and trims it
     * directly.
     */
    private List<AudienceChatFullAdapter.ChatHolder> chatHolderList;

    public SVAudienceFaceView(@NonNull Context context) {
        this(context, null);
    }

    public SVAudienceFaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVAudienceFaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns the root, so mMainVIew is this view and the
        // findViewById calls search the inflated children.
        mMainVIew = LayoutInflater.from(context).inflate(R.layout.include_audience_face, this, true);
        // Order matters. The adapter must exist before initListener binds it, and initView must
        // find the views before resetAllScreenUISize and setStatus touch them.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        chatHolderList = new LinkedList<>();
        chatAdapter = new AudienceChatFullAdapter(getContext(), chatHolderList);
    }

    private boolean showLiveConnect = false;

    private void initView() {
        mCtlRoot = mMainVIew.findViewById(R.id.ctl_root);
        mImgAvatar = mMainVIew.findViewById(R.id.img_avatar);
        mTvWatcherNum = mMainVIew.findViewById(R.id.tv_watchernum);
        mTxtName = mMainVIew.findViewById(R.id.txt_name);
        mImgBack = mMainVIew.findViewById(R.id.img_back);
        mLstChat = mMainVIew.findViewById(R.id.lst_chat);
        mEdtChat = mMainVIew.findViewById(R.id.edt_chat);
        mImgChat = mMainVIew.findViewById(R.id.img_chat);
        mImgChatinfoDisplay = mMainVIew.findViewById(R.id.img_chatinfo_display);
        mImgChatinfoDisplayRecover = mMainVIew.findViewById(R.id.img_chatinfo_display_recover);
        mImgOrientation = mMainVIew.findViewById(R.id.img_orientation);
        mLlWatcherNum = mMainVIew.findViewById(R.id.ll_watcher_num);
        mTvWatcherNumHalfs = mMainVIew.findViewById(R.id.tv_watcher_num_halfs);
        mCtlAllScreen = mMainVIew.findViewById(R.id.ctl_all_screen);
        mCtlHalfScreen = mMainVIew.findViewById(R.id.ctl_half_screen);
        mLlPraise2wacher = mMainVIew.findViewById(R.id.ll_praise2wacher);
        mLlBame2praise = mMainVIew.findViewById(R.id.ll_name2praise);
        mImgErrorHalf = mMainVIew.findViewById(R.id.img_error_half);
        mImgErrorAllPortrait = mMainVIew.findViewById(R.id.img_error_all_portrait);
        mTvError = mMainVIew.findViewById(R.id.tv_live_error);
        mHsv = mMainVIew.findViewById(R.id.hsv);
        mCtlHolder = mMainVIew.findViewById(R.id.ctl_holder);
        mCtlButtonContent = mMainVIew.findViewById(R.id.ctl_button_content);
        mIvPraiseHalf = mMainVIew.findViewById(R.id.iv_praise_half);
        mTvPraiseNumHalfS = mMainVIew.findViewById(R.id.tv_praise_num_halfs);
        mTvPraiseNum = mMainVIew.findViewById(R.id.tv_praise_num);
        mImgLiveShare = mMainVIew.findViewById(R.id.img_live_share);
        mImgLiveShareHalf = mMainVIew.findViewById(R.id.img_live_share_half);
        // Sizes the scroller panes and applies the starting HALF_NORMAL state before any listener
        // is set.
        resetAllScreenUISize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Replays the stored state after every layout, so visibility that setStatus controls wins
        // over changes made elsewhere. For ALL states this also posts a fresh scroll each time.
        setStatus(currentState);
    }

    private void initListener() {
        mCtlHalfScreen.setOnClickListener(this);
        // Touches on the scroller are observed rather than consumed, so it keeps scrolling while
        // onTouch snaps it and forwards events to the LoveView.
        mHsv.setOnTouchListener(this);
        chatAdapter.bindListView(mLstChat);
        mLstChat.setAdapter(chatAdapter);
        // Not focusable, so no keyboard opens here. The tap goes to onShowInputClick, and the host
        // shows its own input.
        mEdtChat.setFocusable(false);
        mImgBack.setOnClickListener(this);
        mEdtChat.setOnClickListener(this);
        mImgChatinfoDisplay.setOnClickListener(this);
        mImgChatinfoDisplayRecover.setOnClickListener(this);
        mImgOrientation.setOnClickListener(this);
        mImgLiveShareHalf.setOnClickListener(this);
        mImgLiveShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {//返回
            if (mFaceCallBack != null) {
                mFaceCallBack.onBackClick();
            }
        } else if (id == R.id.edt_chat) {
            if (mFaceCallBack != null) {
                mFaceCallBack.onShowInputClick();
            }
        } else if (id == R.id.img_chatinfo_display) {
            // Hides the chat for the current mode. Only ALL_CLEAN shows the recover button, which
            // leads back to ALL_NORMAL.
            setStatus(getCurrentIsFullScreen() ? LIVE_STATUS_ALL_CLEAN : LIVE_STATUS_HALF_CLEAN);
        } else if (id == R.id.img_chatinfo_display_recover) {
            getCurrentIsFullScreen();
            // The recover button is only made visible by ALL_CLEAN, so it always returns to the
            // full-screen normal state.
            setStatus(LIVE_STATUS_ALL_NORMAL);
        } else if (id == R.id.img_orientation) {
            Log.e("devlog", "点击了全屏图标 此时的直播方式(true横false竖)--》" + mVideoLandscape + "\n" +
                    "此时的屏幕状态是--》" + ((Activity) getContext()).getRequestedOrientation());
            // A landscape source goes full by rotating the Activity: a portrait, reverse-portrait
            // or unspecified request becomes landscape, and any other value becomes portrait. A
            // portrait source stays upright and is resized in place instead.
            if (mVideoLandscape) {
                if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                        ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ||
                        ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {//竖屏>>横屏
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                changePortraitVideoSourceSize();
            }
        } else if (id == R.id.ctl_half_screen) {
            // Toggles the half-screen controls, using the praise/watcher row as the current
            // visibility flag. The share icon uses INVISIBLE so it keeps its space, and it is only
            // shown again while showShare is true.
            if (mLlPraise2wacher.getVisibility() == VISIBLE) {//隐藏操作按钮,包括分享，全屏，以及返回
                mImgLiveShareHalf.setVisibility(INVISIBLE);
                mImgBack.setVisibility(GONE);
                mImgOrientation.setVisibility(GONE);
                mLlPraise2wacher.setVisibility(GONE);
            } else {//显示
                if (showShare) {
                    mImgLiveShareHalf.setVisibility(VISIBLE);
                }
                mImgBack.setVisibility(VISIBLE);
                mImgOrientation.setVisibility(VISIBLE);
                mLlPraise2wacher.setVisibility(VISIBLE);
            }
        } else if (id == R.id.img_live_share_half || id == R.id.img_live_share) {
            if (mFaceCallBack != null) {
                mFaceCallBack.onShareClick();
            }
        }
        // Runs for every click that reaches this method, including ids with no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 视频是否是全屏播放
     * 注意：与当前界面主副屏状态区别开
     */
    public boolean getIsFullScreen() {
        // Reflects only changePortraitVideoSourceSize calls, not device rotation.
        return isFullScreen;
    }

    /**
     * 当前是否是全屏
     * 区分视频直播源
     */
    public boolean getCurrentIsFullScreen() {
        // A landscape source counts as full screen exactly when the device configuration is
        // landscape. A portrait source never rotates, so the isFullScreen flag decides instead.
        // Example: with a portrait source and the device upright, this returns true after one
        // changePortraitVideoSourceSize call.
        if (mVideoLandscape) {
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return isFullScreen;
        }
    }


    public void showMsg(final String msg) {
        // Null messages are dropped. Others are posted to the UI thread, so callers may be on any
        // thread, and each is labelled as a system message.
        if (msg == null) {
            return;
        }
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.add(new AudienceChatFullAdapter.ChatHolder("系统消息", msg));
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置在线人数
     */
    public void setWatchNum(int watchNum) {
        // The full-screen label gets a prefix text and the half-screen view the bare number.
        // setParticalWatchNum writes a different prefix into the same full-screen view.
        mTvWatcherNum.setText("在线人数:" + watchNum);
        mTvWatcherNumHalfs.setText("" + watchNum);
    }

    /**
     * 设置昵称
     */
    public void setNickName(String nickName) {
        if (nickName == null) {
            return;
        }
        mTxtName.setText(nickName);
    }

    /**
     * 设置头像
     */
    public void setHeadIcon(final String userAvatar) {
        // Null URLs are ignored. The image is fetched and decoded on a new thread because Android
        // rejects network I/O on the main thread. It is then made circular and set on the UI
        // thread. Any exception leaves the avatar as it was, and with overlapping calls the last
        // download to finish wins.
        if (userAvatar == null) {
            return;
        }
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(userAvatar);
                    final Bitmap bm;
                    // try-with-resources closes the stream even when decoding throws.
                    try (InputStream in = url.openStream()) {
                        bm = BitmapFactory.decodeStream(in);
                    }
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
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
        };
        thread.start();
    }

    /**
     * 视频直播源是竖屏的时候全屏和竖屏之间的切换
     */
    public void changePortraitVideoSourceSize() {
        Log.e("devlog", "此时是否是全屏：" + isFullScreen);
        // Branches on the value before it is flipped at the end: true means leaving full screen,
        // false means entering it.
        if (isFullScreen) {
            // Leaving hides the chat controls and drops the window's fullscreen flag. On API 28+
            // it also returns cutout use to the default.
            mImgChatinfoDisplay.setVisibility(GONE);
            mLstChat.setVisibility(GONE);
            mEdtChat.setVisibility(GONE);
            mImgChat.setVisibility(GONE);
            Activity activity = (Activity) getContext();
            Window win = activity.getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.layoutInDisplayCutoutMode
                        = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                win.setAttributes(lp);
            }
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT
                    , (int) (230 * getResources().getDisplayMetrics().density + 0.5));
            setLayoutParams(layoutParams);
            mLvAnchor.setLayoutParams(layoutParams);

        } else {
            // Entering brings back the chat controls, with the list only if chatInfoDisPlayTem is
            // true. The window goes fullscreen, on API 28+ it may draw into short-edge cutouts,
            // and both views fill their parent.
            mImgChatinfoDisplay.setVisibility(VISIBLE);
            if (chatInfoDisPlayTem) {
                mLstChat.setVisibility(VISIBLE);
            }
            mEdtChat.setVisibility(VISIBLE);
            mImgChat.setVisibility(VISIBLE);
            Activity activity = (Activity) getContext();
            Window win = activity.getWindow();
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.layoutInDisplayCutoutMode
                        = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                win.setAttributes(lp);
            }
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                    , ConstraintLayout.LayoutParams.MATCH_PARENT);
            setLayoutParams(layoutParams);
            mLvAnchor.setLayoutParams(layoutParams);
            // Fired only when entering full screen; leaving fires no callback.
            if (mFaceCallBack != null) {
                mFaceCallBack.onFullScreen();
            }
        }
        // Flip, then apply the matching NORMAL state, so the shown state follows the new flag.
        isFullScreen = !isFullScreen;
        setStatus(isFullScreen ? LIVE_STATUS_ALL_NORMAL : LIVE_STATUS_HALF_NORMAL);
    }

    /**
     * 设置横屏或者竖屏直播时的视频UI尺寸
     */
    public void setVideoViewPosition() {
        // Reads the configuration already in effect, not a requested orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//竖屏-->横屏
            Log.e("devlog", "竖屏--》横屏 ");
            Activity activity = (Activity) getContext();
            Window win = activity.getWindow();
            //实现沉浸效果
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //实现异型屏适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.layoutInDisplayCutoutMode
                        = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                win.setAttributes(lp);
            }
            // The local names are swapped and then passed swapped to LayoutParams(width, height).
            // The view therefore gets the real screen width by the real screen height, for example
            // 2340 by 1080 in landscape.
            int width = ScreenHelper.getScreenRealHeight(getContext());
            int height = ScreenHelper.getScreenRealWidth(getContext());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(height, width);
            setLayoutParams(params);
            mImgChatinfoDisplay.setVisibility(VISIBLE);
            if (chatInfoDisPlayTem) {
                mLstChat.setVisibility(VISIBLE);
            }
            mEdtChat.setVisibility(VISIBLE);
            mImgChat.setVisibility(VISIBLE);
            setStatus(LIVE_STATUS_ALL_NORMAL);
        } else {//横屏-->竖屏
            Log.e("devlog", "横屏--》竖屏");
            // HALF_NORMAL does not touch the chat views, so the explicit hiding below is what
            // removes them.
            setStatus(LIVE_STATUS_HALF_NORMAL);
            mImgChatinfoDisplay.setVisibility(GONE);
            mLstChat.setVisibility(GONE);
            mEdtChat.setVisibility(GONE);
            mImgChat.setVisibility(GONE);
            Activity activity = (Activity) getContext();
            Window win = activity.getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.layoutInDisplayCutoutMode
                        = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                win.setAttributes(lp);
            }
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT
                    , (int) (230 * getResources().getDisplayMetrics().density + 0.5));
            setLayoutParams(params);
        }
        // Pane widths depend on the real screen width, which changes with rotation (for example
        // 1080 to 2340), so they are resized on both paths. This also replays currentState.
        resetAllScreenUISize();
    }

    /**
     * 按屏幕宽度重设全屏时的UI尺寸
     */
    private void resetAllScreenUISize() {
        // Both panes inside the scroller are set to one real screen width, so scroll offsets 0 and
        // one screen width each land exactly on one pane. Their parent must be a LinearLayout, or
        // these casts fail.
        LinearLayout.LayoutParams layoutParamsHolder = (LinearLayout.LayoutParams) mCtlHolder.getLayoutParams();
        layoutParamsHolder.width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlHolder.setLayoutParams(layoutParamsHolder);

        LinearLayout.LayoutParams layoutParamsButtons = (LinearLayout.LayoutParams) mCtlButtonContent.getLayoutParams();
        layoutParamsButtons.width = ScreenHelper.getScreenRealWidth(getContext());
        mCtlButtonContent.setLayoutParams(layoutParamsButtons);
        setStatus(currentState);
    }


    /**
     * 设置当前直播的显示状态
     */
    public void setStatus(String state) {
        // Stored before branching, even for keys that match no branch. The state must not be null,
        // since equals is called on it.
        currentState = state;
        if (state.equals(LIVE_STATUS_HALF_NORMAL)) {
            mCtlHalfScreen.setVisibility(VISIBLE);
            mCtlAllScreen.setVisibility(GONE);
            mImgChatinfoDisplayRecover.setVisibility(GONE);
            // The back button follows the praise/watcher row, so it matches whatever the last
            // half-screen tap chose.
            mImgBack.setVisibility(mLlPraise2wacher.getVisibility() == VISIBLE ? VISIBLE : GONE);
        } else if (state.equals(LIVE_STATUS_HALF_CLEAN)) {
            mCtlHalfScreen.setVisibility(GONE);
            mCtlAllScreen.setVisibility(GONE);
            mImgBack.setVisibility(GONE);
            mImgChatinfoDisplayRecover.setVisibility(GONE);
        } else if (state.equals(LIVE_STATUS_HALF_ERROR)) {
            mImgErrorHalf.setVisibility(VISIBLE);
            mImgErrorAllPortrait.setVisibility(VISIBLE);
            mTvError.setVisibility(GONE);
        } else if (state.equals(LIVE_STATUS_ALL_NORMAL)) {
            mCtlHalfScreen.setVisibility(GONE);
            mCtlAllScreen.setVisibility(VISIBLE);
            mImgChatinfoDisplayRecover.setVisibility(GONE);
            mImgBack.setVisibility(VISIBLE);
            // post defers the scroll until after the pending layout, when the scroller knows its
            // content width. ALL_NORMAL scrolls one screen width across, and ALL_CLEAN scrolls
            // back to 0.
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                }
            });
        } else if (state.equals(LIVE_STATUS_ALL_CLEAN)) {
            mCtlHalfScreen.setVisibility(GONE);
            mCtlAllScreen.setVisibility(VISIBLE);
            mImgChatinfoDisplayRecover.setVisibility(VISIBLE);
            mImgBack.setVisibility(VISIBLE);
            mHsv.post(new Runnable() {
                @Override
                public void run() {
                    mHsv.smoothScrollTo(0, 0);
                }
            });
        } else if (state.equals(LIVE_STATUS_ALL_ERROR)) {
            mImgErrorHalf.setVisibility(VISIBLE);
            mImgErrorAllPortrait.setVisibility(VISIBLE);
            // Picks the error art from the portrait-source flag. Full-screen portrait shows the
            // portrait image with the text; otherwise the landscape image is shown without it.
            // Both branches set the same background colour.
            if (isFullScreen) {//点击了全屏
                mImgErrorAllPortrait.setBackgroundColor(getContext().getResources().getColor(R.color.color_error_bg));
                mImgErrorAllPortrait.setImageResource(R.mipmap.icon_live_error_all_portrait);
                mTvError.setVisibility(VISIBLE);
            } else {//横屏
                mTvError.setVisibility(GONE);
                mImgErrorAllPortrait.setBackgroundColor(getContext().getResources().getColor(R.color.color_error_bg));
                mImgErrorAllPortrait.setImageResource(R.mipmap.icon_live_error_landscape);
            }
        } else if (state.equals(LIVE_STATUS_ALL_NOERROR)) {
            // Only hides the error views. Containers and buttons keep what the previous state set,
            // and later replays of NOERROR only hide these views again.
            mImgErrorHalf.setVisibility(GONE);
            mImgErrorAllPortrait.setVisibility(GONE);
            mTvError.setVisibility(GONE);
        }
    }

    /**
     * 设置假输入框
     * 用于禁言
     */
    public void setInputFakeStatus(boolean isForbidden) {
        // When muted, the fake input is disabled and shows a centred grey notice. The send icon
        // becomes INVISIBLE so the row keeps its layout. Unmuting restores the prompt text, the
        // icon and white text.
        if (isForbidden) {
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
            // setGravity replaces the previous value. TextView adds start alignment when no
            // horizontal gravity is given, so the result is start plus vertical centre.
            mEdtChat.setGravity(Gravity.CENTER_VERTICAL);
            mEdtChat.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        }
    }

    public void setPraiseCount(int count) {
        // The full-screen label gets a suffix text and the half-screen view the bare count.
        // setParticalWatchNum writes a history count into the same full-screen view, so whichever
        // call comes last is shown.
        mTvPraiseNum.setText(count + "本场点赞");
        mTvPraiseNumHalfS.setText(count + "");
    }

    public void setVideoLandScape(boolean isLandscape) {
        // Defaults to true. Set it before the orientation button is used, since onClick and
        // getCurrentIsFullScreen branch on it.
        mVideoLandscape = isLandscape;
    }

    public void setLoverView(LoveView mLoveView) {
        // Required before any touch on the scroller or any changePortraitVideoSourceSize call.
        // Both use this view without a null check.
        mLvAnchor = mLoveView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the LoveView first, whatever the snap logic below decides.
        mLvAnchor.onTouchEvent(event);
        int scrollX = mHsv.getScrollX();
        // While the scroll offset is under the touch slop, moves are ignored. UP and CANCEL pass
        // this check, so the snap still runs on release.
        if (scrollX < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // On release, the scroller snaps to the nearer pane using half the screen width. Example
        // at 1080px wide: scrollX 300 < 540 gives ALL_CLEAN (scroll to 0), and 700 gives
        // ALL_NORMAL. Exactly 540 matches neither branch and leaves the state as it was.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (scrollX < ScreenHelper.getScreenWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_ALL_CLEAN);
            }
            if (scrollX > ScreenHelper.getScreenWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_ALL_NORMAL);
            }
        }
        // Always false, so the scroller still receives and handles every event.
        return false;
    }

    public void showShare(PullStreamParamBean pullStreamParamBean) {
        // Stored before the null check, so a null call also clears the bean the dialogs would
        // read. The toast is the only feedback.
        mPullStreamParamBean = pullStreamParamBean;
        if (mPullStreamParamBean == null) {
            ToastHelper.Companion.toastMultiShortCenter(getContext(), "参数错误");
            return;
        }
        // The side panel appears only for a landscape source shown rotated, where this is true and
        // isFullScreen is false. A full-screen portrait source and every half-screen case get the
        // bottom panel. Example: a portrait source after entering full screen gives true, then
        // true, so showVShare.
        if (getCurrentIsFullScreen()) {//横屏--》横版分享面板
            if (isFullScreen) {
                showVShare();
            } else {
                showHShare();
            }
        } else {
            showVShare();
        }
    }

    private void showShareNormal() {
        // Opens the helper's share panel with the H5 share path, fixed title and description
        // strings and the stored cover. It needs mPullStreamParamBean to be non-null.
        new ShareUINewHelper().showPan(getContext(),
                IntelligenceEduUrlConstant.BASE_URL_H5 + "#/shareLive"
                , "测试title"
                , "测试Desc"
                , mPullStreamParamBean.getCoverUrl());
    }

    public void addOnFaceCallBack(FaceCallBack mFaceCallBack) {
        // Keeps a single listener, so a second call replaces the first. Null silences all
        // callbacks, since each use is null-checked.
        this.mFaceCallBack = mFaceCallBack;
    }

    /**
     * Host hooks: the back and share icons, the fake chat input, and a portrait source entering
     * full screen.
     */
    public interface FaceCallBack {
        void onBackClick();

        void onShowInputClick();

        void onFullScreen();

        void onShareClick();
    }

    public void addItemLimitSize(String name, String content) {
        chatHolderList.add(new AudienceChatFullAdapter.ChatHolder(name, content));
        // Caps the list at 50 by dropping the oldest entry. The 51st add makes the size 51, so
        // index 0 is removed and the size returns to 50. Unlike showMsg, this does not switch
        // threads, so call it on the UI thread.
        if (chatHolderList.size() > 50) {
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }


    public void notifyChatDataChangeDMyself(String name, String content) {
        // Same path as any other chat line; it only delegates.
        addItemLimitSize(name, content);
    }

    public void showVShare() {
        // A new dialog is built on each call, and its buttons read mPullStreamParamBean when
        // tapped.
        final Dialog alertDialog = new Dialog(getContext(), R.style.dialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_dilog_share_v, null, false);
        alertDialog.setContentView(inflate);
        inflate.findViewById(R.id.img_share_quan_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares to the timeline scene. TextUtils.isEmpty treats null and empty alike, so
                // either intro falls back to the default share string.
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/shareLive"
                        , mPullStreamParamBean.getTitle(), (TextUtils.isEmpty(mPullStreamParamBean.getIntro()) ? getContext().getString(R.string.str_share_default) : mPullStreamParamBean.getIntro())
                        , mPullStreamParamBean.getCoverUrl(), SendMessageToWX.Req.WXSceneTimeline, getContext());
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the panel background dismisses the dialog. The share icons have their own
        // listeners, so their taps are handled there.
        inflate.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inflate.findViewById(R.id.img_share_wechat_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the timeline button, but sends to a single chat session scene.
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/shareLive"
                        , mPullStreamParamBean.getTitle(), (TextUtils.isEmpty(mPullStreamParamBean.getIntro()) ? getContext().getString(R.string.str_share_default) : mPullStreamParamBean.getIntro())
                        , mPullStreamParamBean.getCoverUrl(), SendMessageToWX.Req.WXSceneSession, getContext());
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Window window = alertDialog.getWindow();//获得dialog的window窗口
        // 0xffffff has a zero alpha byte, so the decor background is fully transparent.
        window.getDecorView().setBackgroundColor(0xffffff);
        WindowManager.LayoutParams params = window.getAttributes();//获得window窗口的属性
        // Bottom sheet at full real width and 57% of real height, for example 2340 * 0.57 =
        // 1333.8, truncated to 1333. The root view gets the same height, so the content matches
        // the window.
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.dialog_anim);
        params.width = ScreenHelper.getScreenRealWidth(getContext());
        params.height = (int) (ScreenHelper.getScreenRealHeight(getContext()) * 0.57);
        window.setAttributes(params);//设置生效
        View viewById = inflate.findViewById(R.id.ctl_root);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.height = (int) (ScreenHelper.getScreenRealHeight(getContext()) * 0.57);
        viewById.setLayoutParams(layoutParams);
        // The fullscreen flag on the dialog window keeps the status bar hidden while it is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alertDialog.show();
    }

    public void showHShare() {
        // Landscape variant of showVShare with its own layout and ids. Its share and dismiss
        // behaviour is the same.
        final Dialog alertDialog = new Dialog(getContext(), R.style.dialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_dilog_share_h, null, false);
        alertDialog.setContentView(inflate);
        inflate.findViewById(R.id.img_share_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/shareLive"
                        , mPullStreamParamBean.getTitle(), (TextUtils.isEmpty(mPullStreamParamBean.getIntro()) ? getContext().getString(R.string.str_share_default) : mPullStreamParamBean.getIntro())
                        , mPullStreamParamBean.getCoverUrl(), SendMessageToWX.Req.WXSceneTimeline, getContext());
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inflate.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inflate.findViewById(R.id.img_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/shareLive"
                        , mPullStreamParamBean.getTitle(), (TextUtils.isEmpty(mPullStreamParamBean.getIntro()) ? getContext().getString(R.string.str_share_default) : mPullStreamParamBean.getIntro())
                        , mPullStreamParamBean.getCoverUrl(), SendMessageToWX.Req.WXSceneSession, getContext());
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Window window = alertDialog.getWindow();//获得dialog的window窗口
        window.getDecorView().setBackgroundColor(0xffffff);
        WindowManager.LayoutParams params = window.getAttributes();//获得window窗口的属性
        // Side panel on the right at 57% of real width and full real height. At a width of 2340,
        // 2340*0.57 = 1333.8 becomes 1333.
        params.gravity = Gravity.RIGHT;
        window.setWindowAnimations(R.style.dialog_anim_h);
        params.width = (int) (ScreenHelper.getScreenRealWidth(getContext()) * 0.57);
        params.height = (ScreenHelper.getScreenRealHeight(getContext()));
        window.setAttributes(params);//设置生效
        View viewById = inflate.findViewById(R.id.ctl_root);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.height = ScreenHelper.getScreenRealHeight(getContext());
        viewById.setLayoutParams(layoutParams);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alertDialog.show();
    }

    public void setParticalView() {
        // Official-account look: share icons are hidden for good through showShare, the
        // half-screen praise views are removed, the avatar becomes the bundled logo and the name
        // is fixed.
        showShare = false;
        mImgLiveShare.setVisibility(INVISIBLE);
        mImgLiveShareHalf.setVisibility(INVISIBLE);
        mIvPraiseHalf.setVisibility(GONE);
        mTvPraiseNumHalfS.setVisibility(GONE);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Decoding runs off the main thread, and only the drawable is set on the UI
                    // thread. Failures are swallowed.
                    final Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new);
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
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
        };
        thread.start();
        mTxtName.setText("智能教育—官方");
    }

    /**
     * Writes the watcher count into both watcher views and the history count into the full-screen
     * praise label, replacing setPraiseCount's text there.
     */
    public void setParticalWatchNum(int watcthNum, int historyNum) {
        mTvWatcherNumHalfs.setText("" + watcthNum);
        mTvPraiseNum.setText(historyNum + "历史观看");
        mTvWatcherNum.setText("观看人数:" + watcthNum);
    }
}
