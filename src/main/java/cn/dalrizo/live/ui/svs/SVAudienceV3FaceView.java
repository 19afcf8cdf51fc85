/*
 * Displays an overlay for a live-stream audience: a head bar (avatar, name, viewer counts, rotate,
 * share and close buttons), a chat list, a bottom action row, a like animation and link-mic
 * controls, all taken from one inflated layout. Every registered click goes through onClick, which
 * forwards it to the single FaceCallBack set by addOnFaceCallBack. Chat lines are kept in a
 * LinkedList shown by AudienceChatFullAdapter, and addItemLimitSize caps that list at 50 entries.
 * The chosen visibility state is stored in currentState, and setVideoViewPosition applies it again
 * after each orientation change. Most methods touch views directly, so they belong on the UI
 * thread; addSystemMsg and setLiveRoomInfo post to it themselves and cast the context to Activity.
 */
package cn.dalrizo.live.ui.svs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dalrizo.live.R;
import cn.dalrizo.live.myviews.PressLikeView;
import cn.dalrizo.live.ui.AudienceChatFullAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.ui.ScrollTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SVAudienceV3FaceView extends FrameLayout implements View.OnClickListener{
    public final static String TAG = "SVAudienceV3FaceView";
    private View mMainVIew;
    //头尾 Header and Tailer
    private ConstraintLayout mCtlRoot;//根布局

    private LinearLayout mLlHead;
    private LinearLayout mLlLiveTitle;
    private ImageView mAllImgAvatar;
    private TextView mAllAvatarName;
    private ImageView mImgRotateScreen;
    private ImageView mImgMoreShare;
    private ImageView mImgClose;
    private TextView mAllHistoryNum;
    private TextView mAllTvOnlineWatcherNum;
    private TextView mTxtLiveTitle;
    private LinearLayout mLlHidden;
    private TextView mTxtHide;
    private LinearLayout llScrolltxt;
    private ScrollTextView scrolltxt;
    private LinearLayout mLlLinkmicInfo;
    //聊天列表
    private ListView mLstChat;
    private AudienceChatFullAdapter chatAdapter;
    /**
     * The adapter is built from this list in initData, and addItemLimitSize mutates this list
     * directly before notifying the adapter.
     */
    private List<AudienceChatFullAdapter.ChatHolder> chatHolderList;
    private PressLikeView mEmojiView;
    //底部区域
    private LinearLayout mLlBottom;

    //互动布局

    private TextView mImgChat;
    private ImageView mImgLinkmic;

    private ImageView mImgIntroductory;

    private ImageView mImgPraise;
    private TextView mTxtPariseNum;

    //连麦操作区域

    private ImageView mAudienceSwitchCamera;
    private ImageView mAudienceMute;
    private ImageView mAudienceOverLinkmic;

    /**
     * Holds a single listener: addOnFaceCallBack replaces any earlier one, and each click branch
     * checks it for null before calling it.
     */
    private FaceCallBack mFaceCallBack;


    /**
     * setStatus compares against these three keys; NORMAL and NOERROR produce the same visibility,
     * and only CLEAN hides the regions.
     */
    public final static String LIVE_STATUS_ALL_NORMAL = "live_status_all_normal";
    public final static String LIVE_STATUS_ALL_CLEAN = "live_status_all_clean";
    public final static String LIVE_STATUS_ALL_NOERROR = "live_status_all_noerror";


    /**
     * Starts as NORMAL so that a rotation before any setStatus call leaves all regions visible.
     */
    private String currentState = LIVE_STATUS_ALL_NORMAL;

    public SVAudienceV3FaceView(Context context) {
        this(context,null);
    }

    public SVAudienceV3FaceView(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The steps must run in this order: initView looks views up in the inflated layout, and
     * initListener needs both the views and the adapter that initData created.
     */
    public SVAudienceV3FaceView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMainVIew = LayoutInflater.from(context).inflate(R.layout.include_v3_audience_face,this,true);
        initData();
        initView();
        initListener();
    }

    private void initData(){
        //数据
        chatHolderList = new LinkedList();
        chatAdapter = new AudienceChatFullAdapter(getContext(),chatHolderList);
    }

    private void initView(){
        mCtlRoot = (ConstraintLayout) mMainVIew.findViewById(R.id.ctl_root);

        // A few lookups go through this view's own findViewById instead of mMainVIew; because the
        // layout is attached to this view, both searches cover the same tree.
        mLlHead = (LinearLayout) findViewById(R.id.ll_head);
        mLlLiveTitle = (LinearLayout) findViewById(R.id.ll_live_title);
        mAllImgAvatar = (ImageView)  mMainVIew.findViewById(R.id.all_img_avatar);
        mAllAvatarName = (TextView)  mMainVIew.findViewById(R.id.all_avatar_name);
        mImgRotateScreen = (ImageView)  mMainVIew.findViewById(R.id.img_rotate_screen);
        mImgMoreShare = (ImageView)  mMainVIew.findViewById(R.id.img_more_share);
        mImgClose = (ImageView)  mMainVIew.findViewById(R.id.img_close);
        mAllHistoryNum = (TextView)  mMainVIew.findViewById(R.id.all_history_num);
        mAllTvOnlineWatcherNum = (TextView)  mMainVIew.findViewById(R.id.all_tv_online_watcher_num);
        mTxtLiveTitle = (TextView)  mMainVIew.findViewById(R.id.txt_live_title);


        //聊天列表
        mLstChat = (ListView)  mMainVIew.findViewById(R.id.lst_chat);
        mEmojiView = (PressLikeView) mMainVIew.findViewById(R.id.emoji_view);
        //底部按钮列表
        mLlBottom = (LinearLayout)  mMainVIew.findViewById(R.id.ll_bottom);
        //互动布局

        mImgChat = (TextView)  mMainVIew.findViewById(R.id.img_chat);
        mImgLinkmic = (ImageView)  mMainVIew.findViewById(R.id.img_linkmic);
        mImgIntroductory = (ImageView)  mMainVIew.findViewById(R.id.img_introductory);

        mImgPraise = (ImageView)  mMainVIew.findViewById(R.id.img_praise);
        mTxtPariseNum = (TextView)  mMainVIew.findViewById(R.id.txt_parise_num);

        //连麦操作区域
        mAudienceSwitchCamera = (ImageView)  findViewById(R.id.audience_switch_camera);
        mAudienceMute = (ImageView) findViewById(R.id.audience_mute);
        mAudienceOverLinkmic = (ImageView) findViewById(R.id.audience_over_linkmic);


        //隐藏按钮
        mLlHidden = (LinearLayout) findViewById(R.id.ll_hidden);
        mLlLinkmicInfo = (LinearLayout) findViewById(R.id.ll_linkmic_info);
        llScrolltxt = (LinearLayout) findViewById(R.id.ll_scrolltxt);
        scrolltxt = (ScrollTextView) findViewById(R.id.scrolltxt);

        mTxtHide = (TextView) mMainVIew.findViewById(R.id.txt_hide);
    }

    private void initListener(){
        mCtlRoot.setOnClickListener(this);
        mLlHidden.setOnClickListener(this);

        // The adapter is bound to the ListView before it is set as the list's adapter.
        chatAdapter.bindListView(mLstChat);
        mLstChat.setAdapter(chatAdapter);

        mImgRotateScreen.setOnClickListener(this);
        mImgMoreShare.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
        mImgPraise.setOnClickListener(this);
        mImgIntroductory.setOnClickListener(this);
        mImgLinkmic.setOnClickListener(this);
        mImgChat.setOnClickListener(this);
        mEmojiView.setOnClickListener(this);

        mAudienceSwitchCamera.setOnClickListener(this);
        mAudienceMute.setOnClickListener(this);
        mAudienceOverLinkmic.setOnClickListener(this);

        mTxtHide.setOnClickListener(this);
    }

    /**
     * May be called from any thread, because the add and the refresh are posted to the Activity's
     * UI thread; a null message is dropped. The entry goes through the adapter's own add rather
     * than addItemLimitSize.
     */
    public void addSystemMsg(String msg){
        if (msg==null)
            return;

        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.add(new AudienceChatFullAdapter.ChatHolder("系统消息",msg));
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Toggles the four regions, using the title row's current visibility to decide the direction:
     * a visible title hides all four, anything else shows them. It uses INVISIBLE so positions are
     * kept, and it leaves currentState unchanged, so a later rotation applies the stored state
     * again.
     */
    public void hideLayout(){
        if(mLlLiveTitle.getVisibility()==View.VISIBLE){
            mLlHead.setVisibility(View.INVISIBLE);
            mLlLiveTitle.setVisibility(View.INVISIBLE);
            mLstChat.setVisibility(View.INVISIBLE);
            mLlBottom.setVisibility(View.INVISIBLE);
        }else{
            mLlHead.setVisibility(View.VISIBLE);
            mLlLiveTitle.setVisibility(View.VISIBLE);
            mLstChat.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.img_close){
            if(mFaceCallBack!=null)
                mFaceCallBack.onBackClick();
        }else if(v.getId()== R.id.ll_hidden){
            if(mFaceCallBack!=null)
                mFaceCallBack.onHideLayout();
        }else if(v.getId() == R.id.txt_hide){
            if(mFaceCallBack!=null)
                mFaceCallBack.onHideLayout();
        }else if(v.getId()==R.id.img_more_share){
            if(mFaceCallBack!=null)
                mFaceCallBack.onMore();
        }else if(v.getId()==R.id.img_rotate_screen){
            if(mFaceCallBack!=null)
                mFaceCallBack.onRotateScreen();
        }else if(v.getId()==R.id.img_chat){
            if(mFaceCallBack!=null)
                mFaceCallBack.onShowInputClick();
        }else if(v.getId()==R.id.img_linkmic){
            if(mFaceCallBack!=null)
                mFaceCallBack.onMic();
        }else  if(v.getId()==R.id.img_introductory){
            if(mFaceCallBack!=null)
                mFaceCallBack.onintroductory();
        }else if(v.getId()==R.id.img_praise){
            // The like animation plays even when no callback is set, before the callback is told
            // about the praise.
            mEmojiView.show();
            if(mFaceCallBack!=null)
                mFaceCallBack.onPraise();
        }else  if(v.getId()==R.id.emoji_view){
            if(mFaceCallBack!=null)
                mFaceCallBack.onHideLayout();
        }else if(v.getId()==R.id.audience_switch_camera){
            if(mFaceCallBack!=null)
                mFaceCallBack.onLinkmicSwitchCamera();
        }else if(v.getId()==R.id.audience_mute){
            if(mFaceCallBack!=null)
                mFaceCallBack.onLinkmicMute();
        }else if(v.getId()==R.id.audience_over_linkmic){
            if(mFaceCallBack!=null)
                mFaceCallBack.onLinkmicOver();
        }
        // Runs after every branch, so each click is reported to the analytics helper whether or
        // not a callback was called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setLinkMicImgDisplayStatus(boolean displayStatus){
        if(displayStatus){
            mImgLinkmic.setVisibility(View.VISIBLE);
        }else{
            mImgLinkmic.setVisibility(View.GONE);
        }
    }

    /**
     * The status string is parsed as an int, so null or non-numeric text throws
     * NumberFormatException. 0, 1 and 2 pick the not-allowed, apply and in-progress icons; any
     * other number leaves the current icon as it is.
     */
    public void setLinkMicImgBgByStatus(String status){
        int currStatus = Integer.valueOf(status);
        switch (currStatus){
            case 0:
                mImgLinkmic.setImageResource(R.mipmap.audience_unallow_mic);
                break;
            case 1:
                mImgLinkmic.setImageResource(R.mipmap.audience_apply_mic);
                break;
            case 2:
                mImgLinkmic.setImageResource(R.mipmap.linkmic_ing);
                break;
            default:
                break;

        }
    }

    private boolean mVideoLandscape = true;
    public void setVideoViewPosition(){
        // Reads the orientation that is already current. Landscape sets full screen and, from API
        // 28 on, lets content extend into the short-edge cutout. Portrait removes these settings
        // again.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            LogUtils.Companion.e("竖屏--》横屏 ");
            //获取当前Activity的Window
            Window window = ((Activity)getContext()).getWindow();
            //设置全屏的Flag
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                        LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                //将内容部分扩展到刘海屏部分
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }

            // Both branches size this view with the screen's real width as the width and its real
            // height as the height, because the constructor arguments are swapped relative to the
            // local names; the values are read after the rotation, so the size follows the new
            // orientation.
            int realWidth = ScreenHelper.getScreenRealHeight(getContext());
            int realHeight =  ScreenHelper.getScreenRealWidth(getContext());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(realHeight,realWidth);
            this.setLayoutParams(layoutParams);

        }else{
            LogUtils.Companion.e("横屏--》竖屏");
            //获取当前Activity的Window
            Window window = ((Activity)getContext()).getWindow();
            //清除全屏的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                        LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                //不将内容部分扩展到刘海屏部分
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setAttributes(lp);
            }

            int realWidth = ScreenHelper.getScreenRealHeight(getContext());
            int realHeight =  ScreenHelper.getScreenRealWidth(getContext());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(realHeight,realWidth);
            this.setLayoutParams(layoutParams);

        }
        // Reapplies the last stored state so that the region visibility matches it after the
        // layout change.
        setStatus(currentState);

    }

    /**
     * The status is stored before it is compared, so an unknown key is still remembered but
     * changes no visibility, and a null status throws on equals. CLEAN uses GONE so that the
     * regions take no layout space.
     */
    public void setStatus(String status){
        currentState = status;
        if(status.equals(LIVE_STATUS_ALL_NORMAL)) {
            mLlHead.setVisibility(View.VISIBLE);
            mLlLiveTitle.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mLstChat.setVisibility(View.VISIBLE);

        }else if(status.equals(LIVE_STATUS_ALL_CLEAN)){
            mLlHead.setVisibility(View.GONE);
            mLlLiveTitle.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mLstChat.setVisibility(View.GONE);

        } else if(status.equals(LIVE_STATUS_ALL_NOERROR)){
            mLlHead.setVisibility(View.VISIBLE);
            mLlLiveTitle.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mLstChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true means comments are closed: the chat entry text is replaced and a system line is added.
     * In both directions the change is announced through the 50-entry-capped chat list.
     */
    public void setInputFakeStatus(boolean status){
        if(status){
            mImgChat.setText("暂无法评论");
            addItemLimitSize("系统消息","主播已关闭评论");
        }else{
            addItemLimitSize("系统消息","主播已开启评论");
            mImgChat.setText("聊一聊");
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the link-mic panel's space in the layout when it is hidden.
     */
    public void showLinkmicButton(boolean showStatus){
        if(showStatus){
            mLlLinkmicInfo.setVisibility(View.VISIBLE);
        }else{
            mLlLinkmicInfo.setVisibility(View.INVISIBLE);
        }
    }

    public void setMuteBg(int vres){
        mAudienceMute.setImageResource(vres);
    }

    public void addOnFaceCallBack(FaceCallBack listener){
        mFaceCallBack = listener;
    }

    public interface FaceCallBack{
        void onBackClick();
        void onHideLayout();
        void onMore();
        void onRotateScreen();
        void onMic();
        void onPraise();
        void onShowInputClick();
        void onLinkmicSwitchCamera();
        void onLinkmicMute();
        void onLinkmicOver();
        void onintroductory();
    }

    /**
     * Appends first, then trims the oldest entry, so the list holds at most 50 items. For example,
     * the 51st add makes the size 51 and remove(0) brings it back to 50. It does not post to the
     * UI thread, so callers must already be on it.
     */
    public void addItemLimitSize(String nickname,String content){
        chatHolderList.add(new AudienceChatFullAdapter.ChatHolder(nickname,content));
        if(chatHolderList.size()>50){
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Same path as any other chat line, including the 50-entry cap.
     */
    public void notifyChatDataChangeDMyself(String nick, String content) {
        addItemLimitSize(nick, content);
    }

    /**
     * The background thread only posts the avatar load back to the UI thread, so the load runs
     * after this method returns. The name and title are set right away on the calling thread.
     * Exceptions raised while posting are discarded.
     */
    public void setLiveRoomInfo(String imgUrl, String name,String title) {
        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(getContext()).load(imgUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .fallback(R.mipmap.icon_default_headicon)
                                    .error(R.mipmap.icon_default_headicon).into(mAllImgAvatar);
                        }
                    });
                } catch (Exception ex) {
                }
            }
        };
        th.start();
        mAllAvatarName.setText(name);
        mTxtLiveTitle.setText(title);
    }

    /**
     * The anchor's avatar (circled) and name in the head bar, as the room's enter answer gives them;
     * call on the UI thread.
     */
    public void setAnchorHeadImg(String liveImage, String headImage, String name) {
        // In Glide, the fallback image is shown when the URL is null and the error image when the
        // load fails; both use the default head icon.
        Glide.with(getContext()).load(headImage)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .fallback(R.mipmap.icon_default_headicon)
                .error(R.mipmap.icon_default_headicon).into(mAllImgAvatar);
        mAllAvatarName.setText(name);
    }

    /**
     * Type 1 shows the rotate button and hides link-mic, type 2 does the reverse, and every other
     * value hides both. This matches showLinkmic, which allows link-mic only for type 2.
     */
    public void setEqument(int equipment){
        switch (equipment){
            case 1:
                mImgRotateScreen.setVisibility(VISIBLE);
                mImgLinkmic.setVisibility(View.GONE);
                break;
            case 2:
                mImgRotateScreen.setVisibility(View.GONE);
                mImgLinkmic.setVisibility(View.VISIBLE);
                break;
            default:
                mImgRotateScreen.setVisibility(View.GONE);
                mImgLinkmic.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Link-mic is shown only when both conditions hold: for example, show=true with type 1 still
     * hides it.
     */
    public void showLinkmic(boolean show, int equipmenttype){
        if(show&&equipmenttype==2){
            mImgLinkmic.setVisibility(VISIBLE);
        }else{
            mImgLinkmic.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showLinkmic, this ignores the equipment type, so it can show link-mic even where
     * setEqument hid it.
     */
    public void showLinkmicByStatus(boolean show){
        if(show){
            mImgLinkmic.setVisibility(View.VISIBLE);
        }else{
            mImgLinkmic.setVisibility(View.GONE);
        }
    }

    /**
     * The values are used as given, with only the fixed suffixes appended; the like count is shown
     * without one.
     */
    public void setParticalWatchNum(String allNum,String noticeNum,String pariseNum){
        mAllHistoryNum.setText(noticeNum+"人看过");
        mAllTvOnlineWatcherNum.setText(allNum+"在线人数");
        mTxtPariseNum.setText(pariseNum);
    }

    private List<String> listEnterPeople;   //进入聊天室的人
    /**
     * Despite its name, this adds a like notice instead of a number: the shared list is cleared
     * and then refilled with one line, so the marquee always shows just the latest like.
     */
    public void setPraiseNum(String name) {
        llScrolltxt.setVisibility(VISIBLE);
        if (listEnterPeople == null) {
            listEnterPeople = new ArrayList<>();
        } else {
            listEnterPeople.clear();
        }
        listEnterPeople.add(name+"给主播点赞");
        HintEnterPeople(listEnterPeople);
    }

    /**
     * Scrolling is stopped before it is started again, so each call restarts the marquee from the
     * new list; the text size and white color are set again on every call.
     */
    private void HintEnterPeople(List<String> listEnterPeople) {
        scrolltxt.setList(listEnterPeople);
        //设置文字大小和颜色
        scrolltxt.setTextSize(14);
        scrolltxt.setTextColor(getResources().getColor(R.color.common_color_white));
        //开启滚动
        scrolltxt.stopScroll();
        scrolltxt.startScroll();
    }

}
