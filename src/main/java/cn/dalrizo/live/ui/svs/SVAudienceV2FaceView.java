/*
 * Overlay drawn on top of a live video player that switches between a half-screen and a
 * full-screen presentation, each with a normal, a clean and an error look, driven by one string
 * status applied in setStatus. Clicks, horizontal swipes, orientation changes and calls from the
 * host activity all end in setStatus. That method stores the status in currentState, which
 * onLayout and resetAllScreenUISize re-apply, so a relayout never loses the mode. Chat lines go
 * into a list shared with the adapter and capped at 50 entries. The host must pass a LoveView
 * through setLoverView and a FaceCallBack, and the view's Context must be an Activity, since it is
 * cast to one for threading and window changes.
 */
package cn.dalrizo.live.ui.svs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import cn.dalrizo.live.myviews.LoveView;
import cn.dalrizo.live.ui.AudienceChatFullAdapter;

import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.zalbenex.beans.PullStreamParamBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own child views and as the touch listener for the full-screen
 * horizontal scroll view, so both kinds of input are handled in this class.
 */
public class SVAudienceV2FaceView extends FrameLayout implements View.OnClickListener , View.OnTouchListener{
    public static final String TAG = "SVAudienceV2FaceView";

    //半屏全屏状态
    private LoveView mLvAnchor;//爱心
    /**
     * Status values are compared with equals in setStatus. Any other string is still stored as
     * currentState but changes no visibility.
     */
    public static final String LIVE_STATUS_HALF_NORMAL = "live_status_half_normal";
    public static final String LIVE_STATUS_HALF_CLEAN = "live_status_half_clean";
    public static final String LIVE_STATUS_HALF_ERROR = "live_status_half_error";


    //全屏模式
    public static final String LIVE_STATUS_ALL_NORMAL = "live_status_all_normal";
    public static final String LIVE_STATUS_ALL_CLEAN = "live_status_all_clean"; //干净模式 没有任何的输入框,点空白区域
    /**
     * Clears the error images and error text in either mode without touching which layer, half or
     * full, is visible.
     */
    public static final String LIVE_STATUS_ALL_NOERROR = "live_status_all_noerror";
    public static final String LIVE_STATUS_ALL_ERROR = "live_status_all_error";


    //半屏屏幕覆盖
    private ConstraintLayout mHalfCtlScreen;
    private ImageView mHalfImgError;
    private LinearLayout mHalfLlOnlineWatcherNum;//人数
    private TextView mHalfTvOnlineWatcherNum;//人数
    private ImageView mHalfImgOrientation;//全屏


    //全屏页面改变
    private ConstraintLayout mAllCtlScreen;
    private ImageView mAllImgErrorPortrait;
    private TextView mAllTvLiveError;
    private ImageView mAllImgChatInfoDisplay;//横屏的时候浮出还是隐藏按钮图标
    private ImageView mAllImgChatInfoDisplayRecover;//横屏的时候浮出还是隐藏按钮图标
    private HorizontalScrollView mAllHsv;//全屏的滑动


    /**
     * Both panels get the real screen width in resetAllScreenUISize, and their layout params are
     * cast to LinearLayout.LayoutParams, so each must sit directly in a LinearLayout. Within the
     * horizontal scroll view, scrollX 0 is treated as the clean page and scrollX equal to the
     * screen width as the normal page.
     */
    private ConstraintLayout mAllCtlHolder;
    private ConstraintLayout mAllCtlButtonContent;//在许多模式下需要调整大小  横屏的时候使用

    private ImageView mAllImgAvatar;//头像
    private TextView mAllAvatarName;//名字
    private TextView mAllHistoryNum;//总人数
    private TextView mAllTvOnlineWatcherNum;//观看人数
    private ListView mLstChat;//聊天
    /**
     * The same list object is handed to the adapter in initData, so addItemLimitSize changes the
     * adapter's data directly and only has to notify it. A LinkedList keeps remove(0) cheap.
     */
    private List<AudienceChatFullAdapter.ChatHolder> chatHolderList;
    private AudienceChatFullAdapter chatAdapter;
    private LinearLayout mAllLlChat;
    private EditText mAllEdtChat;//打字

    private Button mAllBtnCloseMic;//不连麦按钮
    private ImageView mAllImgLiveConnectMic;//是否连麦按钮
    private ImageView mAllImgBack;//返回

    /**
     * Last status passed to setStatus. It starts as half-screen normal and is re-applied on every
     * layout pass.
     */
    private String currentState = LIVE_STATUS_HALF_NORMAL;

    private FaceCallBack mFaceCallBack;

    private PullStreamParamBean mPullStreamParamBean;
    /**
     * Inflating with attachToRoot true returns this view itself, so lookups through mMainVIew and
     * plain findViewById search the same tree.
     */
    private View mMainVIew;
    /**
     * Only changePortraitVideoSourceSize flips this flag, so it tracks full screen for portrait
     * video. setStatus also reads it to pick the error image.
     */
    private boolean isFullScreen = false;
    /**
     * Chooses how full screen is decided. For landscape video it follows the device orientation;
     * for portrait video it follows isFullScreen instead of rotating the screen.
     */
    private boolean mVideoLandscape = true;

    public SVAudienceV2FaceView(Context context) {
        this(context, null);
    }

    public SVAudienceV2FaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. initData creates the adapter, initView looks up every child and ends in
     * setStatus, which touches most of them, and initListener then wires the adapter and the
     * listeners to views that now exist.
     */
    public SVAudienceV2FaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMainVIew = LayoutInflater.from(context).inflate(R.layout.include_v2_audience_face,this,true);
        initData();
        initView();
        initListener();
    }

    private void initData() {
        chatHolderList = new LinkedList<>();
        chatAdapter = new AudienceChatFullAdapter(getContext(), chatHolderList);
    }

    /**
     * Every field must be assigned before the final resetAllScreenUISize call, because it runs
     * setStatus and that touches most of these views.
     */
    private void initView() {
        mHalfCtlScreen = (ConstraintLayout) mMainVIew.findViewById(R.id.half_ctl_screen);
        mHalfImgError = (ImageView) mMainVIew.findViewById(R.id.half_img_error);
        mHalfLlOnlineWatcherNum = (LinearLayout) findViewById(R.id.half_ll_online_watcher_num);
        mHalfTvOnlineWatcherNum = (TextView) findViewById(R.id.half_tv_online_watcher_num);
        mHalfImgOrientation = (ImageView) mMainVIew.findViewById(R.id.half_img_orientation);

    //全屏
        mAllCtlScreen = (ConstraintLayout) mMainVIew.findViewById(R.id.all_ctl_screen);
        mAllImgErrorPortrait = (ImageView) mMainVIew.findViewById(R.id.all_img_error_portrait);
        mAllTvLiveError = (TextView) mMainVIew.findViewById(R.id.all_tv_live_error);
        mAllHsv = (HorizontalScrollView) mMainVIew.findViewById(R.id.all_hsv);
        mAllCtlHolder = (ConstraintLayout) mMainVIew.findViewById(R.id.all_ctl_holder);
        mAllCtlButtonContent = (ConstraintLayout) mMainVIew.findViewById(R.id.all_ctl_button_content);
        mAllImgAvatar = (ImageView) mMainVIew.findViewById(R.id.all_img_avatar);
        mAllAvatarName = (TextView) mMainVIew.findViewById(R.id.all_avatar_name);
        mAllHistoryNum = (TextView) mMainVIew.findViewById(R.id.all_history_num);
        mAllTvOnlineWatcherNum = (TextView) mMainVIew.findViewById(R.id.all_tv_online_watcher_num);
        mLstChat = (ListView) mMainVIew.findViewById(R.id.lst_chat);
        mAllImgChatInfoDisplay = (ImageView) mMainVIew.findViewById(R.id.all_img_chat_info_display);
        mAllLlChat = (LinearLayout) mMainVIew.findViewById(R.id.all_ll_chat);
        mAllEdtChat = (EditText) mMainVIew.findViewById(R.id.all_edt_chat);
        mAllBtnCloseMic = (Button) mMainVIew.findViewById(R.id.all_btn_close_mic);
        mAllImgLiveConnectMic = (ImageView) mMainVIew.findViewById(R.id.all_img_live_connect_mic);
        mAllImgBack = (ImageView) mMainVIew.findViewById(R.id.img_back);
        mAllImgChatInfoDisplayRecover = (ImageView) mMainVIew.findViewById(R.id.all_img_chat_info_display_recover);


        resetAllScreenUISize();
    }

    /**
     * Re-applying currentState after each layout restores visibility that a layout change could
     * have reset. Because it calls setStatus, every layout pass in full-screen normal or clean
     * mode also posts a fresh scroll to that page.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setStatus(currentState);
    }

    private void initListener() {
        mHalfCtlScreen.setOnClickListener(this);
        mAllHsv.setOnTouchListener(this);
        chatAdapter.bindListView(mLstChat);
        mLstChat.setAdapter(chatAdapter);
        // A non-focusable EditText takes no focus and opens no keyboard on tap, so the tap reaches
        // onClick, and the host shows its own input through onShowInputClick.
        mAllEdtChat.setFocusable(false);
        mAllImgBack.setOnClickListener(this);
        mAllEdtChat.setOnClickListener(this);
        mAllImgChatInfoDisplay.setOnClickListener(this);
        mAllImgChatInfoDisplayRecover.setOnClickListener(this);
        mHalfImgOrientation.setOnClickListener(this);
        mAllImgLiveConnectMic.setOnClickListener(this);
        mAllBtnCloseMic.setOnClickListener(this);

    }


    /**
     * Dispatches on view id. Every branch falls through to the analytics tracking call at the end.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) { //返回退出
            if (mFaceCallBack != null){
                mFaceCallBack.onBackClick();
            }
        } else if (id == R.id.all_edt_chat) { //输入框
            if (mFaceCallBack != null){
                mFaceCallBack.onShowInputClick();
            }
        } else if (id == R.id.all_img_chat_info_display) { //全屏-干净  横屏之外 //输入框旁边的隐藏和显示
            // Hides the overlay controls for whichever size is current, using the same full-screen
            // test that getCurrentIsFullScreen applies to both video kinds.
            if (getCurrentIsFullScreen()) {
                setStatus(LIVE_STATUS_ALL_CLEAN);
            } else {
                setStatus(LIVE_STATUS_HALF_CLEAN);
            }
        } else if (id == R.id.all_img_chat_info_display_recover) {  //横屏-干净模式下 右侧有一个恢复按钮
            if (getCurrentIsFullScreen()) {
                setStatus(LIVE_STATUS_ALL_NORMAL);
            } else {
                setStatus(LIVE_STATUS_ALL_NORMAL);
            }
        } else if (id == R.id.half_img_orientation) { //横屏切换
            LogUtils.Companion.e("点击了全屏图标 此时的直播方式(true横false竖)--》"+mVideoLandscape+"\n此时的屏幕状态是--》"+((Activity) getContext()).getRequestedOrientation());
            //横屏视频：在横竖屏之间切换屏幕方向
            if (mVideoLandscape) {
                // For landscape video, a requested orientation of portrait, reverse portrait or
                // unspecified switches to landscape. Anything else, including landscape itself,
                // switches back to portrait.
                if ( ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        ||((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        || ((Activity) getContext()).getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED){
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else { //竖屏视频：切换全屏与半屏
                // Portrait video never rotates the screen. It toggles the view between the 230 dp
                // strip and full size instead.
                changePortraitVideoSourceSize();
            }
        } else if (id == R.id.half_ctl_screen) {
            // The watcher-count row's visibility works as the toggle flag, so one tap hides the
            // back button, orientation icon and count together, and the next tap shows them again.
            if (mHalfLlOnlineWatcherNum.getVisibility() == View.VISIBLE) {
                mAllImgBack.setVisibility(View.GONE);
                mHalfImgOrientation.setVisibility(View.GONE);
                mHalfLlOnlineWatcherNum.setVisibility(View.GONE);
            } else {
                mAllImgBack.setVisibility(View.VISIBLE);
                mHalfImgOrientation.setVisibility(View.VISIBLE);
                mHalfLlOnlineWatcherNum.setVisibility(VISIBLE);
            }
        } else if (id == R.id.all_img_live_connect_mic) { //连麦按钮
            mFaceCallBack.onMic();
        } else if (id == R.id.all_btn_close_mic) { //不连麦按钮
            mFaceCallBack.onCloseMic();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);//无痕埋点

    }


    //获取全屏模式状态
    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    /**
     * With landscape video, full screen means the current configuration is landscape. With
     * portrait video it means the isFullScreen flag. For example, a portrait video shown full size
     * on an upright phone returns true.
     */
    public boolean getCurrentIsFullScreen() {
        if (mVideoLandscape) {
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return isFullScreen;
    }

    //=======================用来接受消息=====================================
    public void showMsg(final String msg) {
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
        List<Integer> tmpColor = new ArrayList<>();
        Map<Integer, String> keyword = new HashMap<>();
        Map<Integer, String> oldMap = new HashMap<>();
        oldMap.clear();
        Iterator<Map.Entry<Integer, String>> it = keyword.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> entry = it.next();
            int tmp = entry.getKey();
            String html = "";
            for (int i = 0; i < tmpColor.size(); i++) {
                if (tmp == tmpColor.get(i)) {
                    html = entry.getValue();
                }
            }
            oldMap.put(tmp, html);
        }

    }



    /**
     * The full-screen view gets a labelled count, while the half-screen badge shows only the
     * number.
     */
    public void setWatchNum(int people) {
        mAllTvOnlineWatcherNum.setText("在线人数:" + people);
        mHalfTvOnlineWatcherNum.setText(people + "");
    }

    public void setAllBtnCloseMic(boolean isCall) {
        if (isCall){
            mAllBtnCloseMic.setVisibility(VISIBLE);
        }else {
            mAllBtnCloseMic.setVisibility(GONE);
        }
    }


    public void setNickName(String name) {
        if (name != null)
            mAllAvatarName.setText(name);
    }

    /**
     * The download runs on a new thread, because Android forbids network access on the main
     * thread. The bitmap is wrapped as a circular drawable and only the final setImageDrawable is
     * posted to the UI thread. Any exception is swallowed, so a failed load leaves the previous
     * avatar in place.
     */
    public void setHeadIcon(final String imagePath) {
        if (imagePath != null) {
            new Thread() {
                public void run() {
                    try {
                        InputStream in = (new URL(imagePath)).openStream();
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            // Closing in finally releases the stream even when decoding throws.
                            in.close();
                        }
                        final RoundedBitmapDrawable roundedBitmapDrawable1 = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        roundedBitmapDrawable1.setCircular(true);
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                mAllImgAvatar.setImageDrawable(roundedBitmapDrawable1);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }.start();
        }

    }

    //竖屏切全屏  //全屏切竖屏
    public void changePortraitVideoSourceSize() {

        LogUtils.Companion.e("此时是否是全屏："+ isFullScreen);
        if (isFullScreen) {
            mAllImgChatInfoDisplay.setVisibility(View.GONE);
            mLstChat.setVisibility(View.GONE);//聊天
            mAllLlChat.setVisibility(View.GONE);//最底部布局

            Window window = ((Activity) getContext()).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // layoutInDisplayCutoutMode exists only from API 28, so older devices get just the
            // plain fullscreen flag change.
            if (Build.VERSION.SDK_INT >= 28) {//取消刘海屏全屏显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }

            float density = getResources().getDisplayMetrics().density;
            // Converts 230 dp to pixels, with +0.5 rounding to nearest. At density 3.0 that is
            // 690.5, truncated to 690 px; at density 2.625 it is 604.25, truncated to 604 px.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 230.0F + 0.5));// 这里用来设置控件的宽度和高度

            // ConstraintLayout params are created here, so the parent of this view and of the
            // LoveView is expected to be a ConstraintLayout.
            setLayoutParams(layoutParams);//视图的布局属性
            // Dereferences mLvAnchor, so setLoverView must have been called before this method
            // runs. The same params object is shared by both views.
            mLvAnchor.setLayoutParams(layoutParams);//爱心

        } else {
            mAllImgChatInfoDisplay.setVisibility(View.VISIBLE);
            mLstChat.setVisibility(View.VISIBLE);
            mAllLlChat.setVisibility(View.VISIBLE);

            Window window = ((Activity) getContext()).getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 28) {//设置刘海屏全屏显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);// 这里用来设置控件的宽度和高度
            setLayoutParams(layoutParams);
            mLvAnchor.setLayoutParams(layoutParams);//爱心

            if (mFaceCallBack != null) {
                mFaceCallBack.onFullScreen();
            }
        }

        isFullScreen = !isFullScreen;
        //改变状态
        setStatus(isFullScreen ? LIVE_STATUS_ALL_NORMAL : LIVE_STATUS_HALF_NORMAL);
    }

    //设置横竖屏时的位置
    public void setVideoViewPosition() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.Companion.e("竖屏--》横屏 ");
            Window window = ((Activity) getContext()).getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 28) {//设置刘海屏全屏显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }

            int screenRealHeight = ScreenHelper.getScreenRealHeight(getContext());
            int screenRealWidth = ScreenHelper.getScreenRealWidth(getContext());
            int height = screenRealHeight;// 这里用来设置控件的宽度和高度
            int width = screenRealWidth;
            // Uses exact pixel sizes from the real screen metrics rather than MATCH_PARENT, so the
            // view covers the cutout area that the flags above allow it to draw into.
            setLayoutParams(new ConstraintLayout.LayoutParams(width, height));

            mAllImgChatInfoDisplay.setVisibility(View.VISIBLE);
            mLstChat.setVisibility(View.VISIBLE);
            mAllLlChat.setVisibility(View.VISIBLE);
            setStatus(LIVE_STATUS_ALL_NORMAL);

        } else {
            LogUtils.Companion.e("横屏--》竖屏");
            //竖屏
            setStatus(LIVE_STATUS_HALF_NORMAL);
            mAllImgChatInfoDisplay.setVisibility(View.GONE);
            mLstChat.setVisibility(View.GONE);//聊天
            mAllLlChat.setVisibility(View.GONE);//最底部布局

            Window window = ((Activity) getContext()).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 28) {//取消刘海屏全屏显示
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }


            float density = getResources().getDisplayMetrics().density;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 230.0F + 0.5));// 这里用来设置控件的宽度和高度
            setLayoutParams(layoutParams);
        }
        resetAllScreenUISize();
    }


    /**
     * Sizes both scroll panels to the real screen width, then re-applies the current status.
     * Because that status is re-applied, the posted scroll lands on the page that matches the new
     * widths; if the width reads 2340 px, the normal page sits at scrollX 2340.
     */
    private void resetAllScreenUISize() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAllCtlHolder.getLayoutParams();
        params.width = ScreenHelper.getScreenRealWidth(getContext());
        mAllCtlHolder.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mAllCtlButtonContent.getLayoutParams();
        params1.width = ScreenHelper.getScreenRealWidth(getContext());
        mAllCtlButtonContent.setLayoutParams(params1);
        setStatus(currentState);
    }



    /**
     * Stores the status before applying it, so onLayout and resetAllScreenUISize can re-apply it
     * later. The error statuses change only the error views and leave the half and full layers as
     * they were.
     */
    public void setStatus(String status) {
        currentState = status;
        if (status.equals(LIVE_STATUS_HALF_NORMAL)) { //半屏正常模式
            mHalfCtlScreen.setVisibility(VISIBLE);
            mAllCtlScreen.setVisibility(GONE);
            mAllImgChatInfoDisplayRecover.setVisibility(View.GONE);
            // Keeps the back button in step with the tap toggle on the half-screen layer, so a
            // relayout does not undo a hide the user chose.
            mAllImgBack.setVisibility(mHalfLlOnlineWatcherNum.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        } else if (status.equals(LIVE_STATUS_HALF_CLEAN)) { //半屏的干净模式
            mHalfCtlScreen.setVisibility(GONE);
            mAllCtlScreen.setVisibility(GONE);
            mAllImgBack.setVisibility(GONE);
            mAllImgChatInfoDisplayRecover.setVisibility(GONE);
        } else if (status.equals(LIVE_STATUS_HALF_ERROR)) { //半屏错误模式
            mHalfImgError.setVisibility(VISIBLE);
            mAllImgErrorPortrait.setVisibility(VISIBLE);
            mAllTvLiveError.setVisibility(GONE);

        } else if (status.equals(LIVE_STATUS_ALL_NORMAL)) { //全屏正常模式
            mHalfCtlScreen.setVisibility(GONE);
            mAllCtlScreen.setVisibility(VISIBLE);
            mAllImgChatInfoDisplayRecover.setVisibility(GONE);
            mAllImgBack.setVisibility(VISIBLE);
            // Posting defers the scroll until after the pending layout, when the scroll range
            // reflects the panel widths set in resetAllScreenUISize.
            mAllHsv.post(new Runnable() {
                public void run() {
                    mAllHsv.smoothScrollTo(ScreenHelper.getScreenRealWidth(getContext()), 0);
                }
            });


        } else if (status.equals(LIVE_STATUS_ALL_CLEAN)) {  //全屏干净模式 没有任何的输入框,点空白区域
            mHalfCtlScreen.setVisibility(GONE);
            mAllCtlScreen.setVisibility(VISIBLE);
            mAllImgChatInfoDisplayRecover.setVisibility(View.VISIBLE);
            mAllImgBack.setVisibility(View.VISIBLE);
            mAllHsv.post(new Runnable() {
                public void run() {
                    mAllHsv.smoothScrollTo(0, 0);
                }
            });

        } else if (status.equals(LIVE_STATUS_ALL_ERROR)) { //直播失败 全屏状态
            mHalfImgError.setVisibility(VISIBLE);
            mAllImgErrorPortrait.setVisibility(VISIBLE);
            // The image depends on isFullScreen, not on device orientation. Full-size portrait
            // video gets the portrait error image plus the text, and every other case gets the
            // landscape image with no text.
            if (isFullScreen) {
                mAllImgErrorPortrait.setBackgroundColor(getContext().getResources().getColor(R.color.color_error_bg));
                mAllImgErrorPortrait.setImageResource(R.mipmap.icon_live_error_all_portrait);
                mAllTvLiveError.setVisibility(VISIBLE);
            } else {
                mAllTvLiveError.setVisibility(GONE);
                mAllImgErrorPortrait.setBackgroundColor(getContext().getResources().getColor(R.color.color_error_bg));
                mAllImgErrorPortrait.setImageResource(R.mipmap.icon_live_error_landscape);
            }


        } else if (status.equals(LIVE_STATUS_ALL_NOERROR)) { //正常状态 全屏状态
            mHalfImgError.setVisibility(GONE);
            mAllImgErrorPortrait.setVisibility(GONE);
            mAllTvLiveError.setVisibility(GONE);
        }
    }

    /**
     * When muted, the input is disabled and shows the muted text in grey. Otherwise it is enabled
     * with the placeholder text in white. The text is set as real content, not as a hint.
     */
    public void setInputFakeStatus(boolean isFake) {
        if (isFake) {
            mAllEdtChat.setEnabled(false);
            mAllEdtChat.setText("禁言中…");
            mAllEdtChat.setGravity(Gravity.CENTER);
            mAllEdtChat.setTextColor(getContext().getResources().getColor(R.color.common_color_C8C8C8));
        } else {
            mAllEdtChat.setEnabled(true);
            mAllEdtChat.setText("说点什么");
            mAllEdtChat.setGravity(Gravity.LEFT);
            mAllEdtChat.setGravity(Gravity.CENTER_VERTICAL);
            mAllEdtChat.setTextColor(getContext().getResources().getColor(R.color.common_color_white));

        }


    }


    public void setVideoLandScape(boolean isLandScape) {
        mVideoLandscape = isLandScape;
    }

    /**
     * Must be called before any touch on the scroll view or any size change, since both use this
     * view without a null check.
     */
    public void setLoverView(LoveView mLvAnchor) {
        this.mLvAnchor = mLvAnchor;
    }

    /**
     * Every event is forwarded to the LoveView first. Returning false in all cases lets the
     * horizontal scroll view go on handling the scroll itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        mLvAnchor.onTouchEvent(event);
        int scrollX = mAllHsv.getScrollX();
        // A scroll below the touch slop counts as resting on the clean page, so only a release
        // there goes on to the check below, which switches to the clean mode.
        if (scrollX < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) return false;

        //松手时按滑动位置切换干净模式或正常模式
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // On release, compares scrollX with half the screen width. With a 1080 px screen, a
            // release at 300 snaps to clean mode (scrollX 0) and a release at 800 snaps to normal
            // mode. A release at exactly 540 matches neither test and changes nothing.
            if (scrollX < ScreenHelper.getScreenWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_ALL_CLEAN);
            }
            if (scrollX > ScreenHelper.getScreenWidth(getContext()) / 2) {
                setStatus(LIVE_STATUS_ALL_NORMAL);

            }
        }

        return false;
    }


    //======================================activity 调用=============================
    public void addOnFaceCallBack(FaceCallBack callBack) {
        mFaceCallBack = callBack;
    }

    /**
     * Appends first, then drops the oldest line when the count passes 50; for example, the 51st
     * message removes the first, which keeps at most 50. Unlike showMsg it does not post to the UI
     * thread, so callers must already be on it for the adapter notification.
     */
    public void addItemLimitSize(String name, String msg) {

        chatHolderList.add(new AudienceChatFullAdapter.ChatHolder(name, msg));
        if (chatHolderList.size() > 50) {
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }
    //本地收到信息
    public void notifyChatDataChangeDMyself(String name, String msg) {
        addItemLimitSize(name, msg);
    }


    /**
     * Decodes the bundled logo on a background thread, makes it circular and posts it to the
     * avatar. The fixed name is set at once on the calling thread, so the name can appear before
     * the image.
     */
    public void setParticalView() {

        new Thread() {
            public void run() {
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(SVAudienceV2FaceView.this.getResources(), R.mipmap.ic_logo_new);
                    final RoundedBitmapDrawable roundedBitmapDrawable1 = RoundedBitmapDrawableFactory.create(SVAudienceV2FaceView.this.getResources(), bitmap);
                    roundedBitmapDrawable1.setCircular(true);
                    ((Activity)SVAudienceV2FaceView.this.getContext()).runOnUiThread(new Runnable() {
                        public void run() {
                            mAllImgAvatar.setImageDrawable(roundedBitmapDrawable1);
                        }
                    });

                } catch (Exception e) {
                }

            }
        }.start();

        //显示头像和名字
        mAllAvatarName.setText("智能教育—官方");
    }





    //视频直播的人数显示
    public void setParticalWatchNum(int watchNum,int historyNum){
        mHalfTvOnlineWatcherNum.setText(""+watchNum);

        mAllHistoryNum.setText(historyNum+"历史观看");
        mAllTvOnlineWatcherNum.setText("观看人数:" + watchNum);

    }



    /**
     * Implemented by the host. onFullScreen fires only when portrait video enters full screen, the
     * back, input and mic methods mirror taps on their buttons, and the mic methods are called
     * without a null check.
     */
    public interface FaceCallBack {
        void onFullScreen();
        void onShowInputClick();
        void onMic(); //连麦
        void onCloseMic();
        void onBackClick();
    }



}
