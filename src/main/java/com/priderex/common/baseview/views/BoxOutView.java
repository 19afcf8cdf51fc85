/*
 * Shows a floating, draggable box icon that opens a panel of four timed boxes. A tap that was not
 * a drag opens the panel: a bottom sheet when the activity's requested orientation counts as
 * portrait, otherwise a panel on the right. While the panel is open, a one-second RxJava ticker
 * started by a startCalculateAic overload calls updateStatus. updateStatus reads a nine-field
 * comma string from SpUtil, advances the active box's count, writes the string back and repaints
 * whichever dialog is showing. A box click reports its index and AIC to OnFetchClickListener, and
 * the caller answers through modifyBoxStatus. All stored state resets when the saved day differs
 * from today.
 */
package com.priderex.common.baseview.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priderex.common.R;
import com.priderex.common.Utils.OnDelayClickListener;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Touch handling lives in onInterceptTouchEvent, which drags the view without consuming events, so
 * the inner click target still receives the tap.
 */
public class BoxOutView extends FrameLayout {

    private OutBoxClickListener mOutBoxClickListener;
    /**
     * Receives the 1-based box index and that box's current AIC from either dialog; while it is
     * null, box clicks do nothing.
     */
    private OnFetchClickListener mOnFetchClickListener;
    private ConstraintLayout mCtlClickEvent;
    private ImageView mImgBg;
    private View mVFilter;
    private TextView mTvStatus;
    /**
     * The landscape dialog is built lazily on first open and then reused, so it and its box views
     * stay null until then; that is why initBoxH null-checks every box.
     */
    private Dialog mBoxHDialog;

    /**
     * The portrait dialog is likewise built once in showVBoxDialog and kept for reuse after
     * dismissal.
     */
    private Dialog mBoxVDialog;
    private View mBoxHDialogView;
    private View mBoxVDialogView;
    /**
     * The H boxes belong to the landscape dialog and the V boxes to the portrait one; every
     * painter checks that its dialog is showing before touching them.
     */
    private BoxInView mHBox1, mHBox2, mHBox3, mHBox4;
    private BoxInView mVBox1, mVBox2, mVBox3, mVBox4;
    /**
     * This label exists only in the portrait layout, so the landscape panel never shows the
     * accumulated total.
     */
    private TextView mTvHasGet;
    /**
     * Only one ticker subscription is kept; each start method disposes the previous one first, so
     * two tickers never advance the stored count twice per second.
     */
    private Disposable mTickDisposable;
    /**
     * The resting position is captured on every layout pass, and the view snaps back to it when a
     * drag ends.
     */
    private float initX, initY;
    /**
     * These hold the raw screen coordinates of the previous touch event, so each move is applied
     * as a delta from the last one.
     */
    private float currentX, currentY;

    /**
     * These codes drive the outer icon in setStatus only; they are separate from the per-box codes
     * 1 to 4 and from BoxInView's own codes.
     */
    private static final int BOX_STATUS_ALIVE = 0;
    private static final int BOX_STATUS_UN_ALIVE = 1;
    /**
     * Holds the yyyy-MM-dd string of the last check; the reset branches store it as the saved day.
     */
    private String mCurrentDate;

    /**
     * When this flag is false, a tap shows mActivityStatusMsg as a toast instead of opening the
     * panel; it starts out true.
     */
    private boolean activityStatus = true;
    private String mActivityStatusMsg = "";
    private int mCurrentStatus =BOX_STATUS_ALIVE;

    /**
     * 每个宝箱的状态
     */
    private static final int BOX_AIC_BOX1_STATUS_CALCULATE = 1; //计算中
    /**
     * These codes fill the first four fields of the stored string; a box goes 2, then 1, then 3,
     * then 4. A later box leaves 2 only after the box before it is 4, so at most one box counts at
     * a time.
     */
    private static final int BOX_AIC_BOX1_STATUS_WAIT_CALCULTE = 2; //等待计算
    private static final int BOX_AIC_BOX1_STATUS_CAN_FETCH = 3; //可领取
    private static final int BOX_AIC_BOX1_STATUS_FETCH_FINISH = 4; //已领取

    /**
     * Each box counts for this many ticks; with the one-second tickers, 900 ticks take 15 minutes
     * of ticking.
     */
    private static final int BOX1_TIME = 900;
    private static final int BOX2_TIME = 900;
    private static final int BOX3_TIME = 900;
    private static final int BOX4_TIME = 900;

    /**
     * These values are public and static, so every BoxOutView instance shares them. Every
     * updateStatus and updateStatusInit call overwrites them from fields 5 to 8 of the stored
     * string.
     */
    public static int BOX1_AIC = 0;
    public static int BOX2_AIC = 0;
    public static int BOX3_AIC = 0;
    public static int BOX4_AIC = 0;

    public BoxOutView(Context context) {
        this(context, null);
    }

    public BoxOutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here: the current day is stamped, then the layout is inflated. No
     * ticker runs until a startCalculateAic overload is called.
     */
    public BoxOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
    }

    /**
     * This flag is true after an up or cancel event and is cleared on the next down event,
     * limiting distance accumulation to one gesture.
     */
    private boolean movefinish = false;

    private void initData() {
        // The format uses the default locale and time zone, and the resulting day string is what
        // the reset checks compare against.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCurrentDate = simpleDateFormat.format(Calendar.getInstance().getTimeInMillis());

    }

    /**
     * Reset to 0 on every ACTION_DOWN and summed over the moves, it is read by the click listener
     * after the gesture's up event.
     */
    private float moveDistance;//按下后累计移动的距离

    private void initView() {
        // The layout is attached to this view, so mainView is this view itself.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.view_audience_box_out, this, true);
        mImgBg = mainView.findViewById(R.id.all_img_bg);
        mTvStatus = mainView.findViewById(R.id.tv_status);
        mVFilter = mainView.findViewById(R.id.v_filter);
        mCtlClickEvent = mainView.findViewById(R.id.ctl_click_event);
        mCtlClickEvent.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onMultiClick(View v) {
                /**
                 * 检测活动是否结束
                 */
                if (!activityStatus) {
                    // The panel is not opened at all while the activity is marked finished.
                    ToastHelper.Companion.toastMultiShortCenter(getContext(), mActivityStatusMsg);
                    return;
                }
                /**
                 * 移动距离超过阈值时视为拖动，不响应点击
                 */
                if (moveDistance > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // moveDistance sums the length of every step, so with a touch slop of 8 px,
                    // steps of 5 px and 6 px give 11 px and the tap is ignored as a drag.
                    return;
                }
                // The dialog must be shown first: Dialog.show() marks it showing at once, and the
                // painters called from updateStatusInit skip any dialog that is not showing.
                showBoxDialog();
                updateStatusInit();

            }
        });
    }

    /**
     * The choice is made on each tap, so after an orientation change both dialogs can exist, and
     * only the one matching the current request is shown.
     */
    private void showBoxDialog() {
        if (isPortrait()) {
            showVBoxDialog();
        } else {
            showHBoxDialog();
        }

    }

    /**
     * Everything inside the null check runs once, so the window settings and listeners below are
     * applied only on the first open.
     */
    private void showHBoxDialog() {
        if (mBoxHDialog == null) {
            mBoxHDialog = new Dialog(getContext(), R.style.dialog);
            mBoxHDialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dilog_box_h, null, false);
            mHBox1 = mBoxHDialogView.findViewById(R.id.box1);
            mHBox2 = mBoxHDialogView.findViewById(R.id.box2);
            mHBox3 = mBoxHDialogView.findViewById(R.id.box3);
            mHBox4 = mBoxHDialogView.findViewById(R.id.box4);

            // initBoxH first puts every box into a full-length waiting state; the real state is
            // painted afterwards by updateStatusInit in the tap handler.
            initBoxH();

            mHBox1.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        // BOX1_AIC is read when the click happens, so the listener gets the value
                        // from the most recent parse of the stored string.
                        mOnFetchClickListener.onFetch(1, BOX1_AIC);
                    }
                }
            });
            mHBox2.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(2, BOX2_AIC);
                    }
                }
            });
            mHBox3.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(3, BOX3_AIC);
                    }
                }
            });
            mHBox4.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(4, BOX4_AIC);
                    }
                }
            });

            // A click on the root container dismisses the panel and is reported to the analytics
            // helper.
            mBoxHDialogView.findViewById(R.id.ctl_root).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
                        mBoxHDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mBoxHDialog.setContentView(mBoxHDialogView);

            Window window = mBoxHDialog.getWindow();
            // 去掉弹出框的白色背景
            window.getDecorView().setBackgroundColor(0x00FFFFFF);
            // 设置弹出框显示在屏幕的位置
            WindowManager.LayoutParams params = window.getAttributes();
            // The panel hugs the right edge and is 70% of the screen width; for example, a 2400 px
            // width gives 1680 px.
            params.gravity = Gravity.RIGHT;
            window.setWindowAnimations(R.style.dialog_anim_h);
            params.width = (int) (ScreenHelper.getScreenWidth(getContext()) * 0.7);

            // The height comes from getScreenRealHeight, and the root view below gets the same
            // value, so the content fills the whole window.
            params.height = ScreenHelper.getScreenRealHeight(getContext());

            window.setAttributes(params);
            ScreenHelper.hideNavBar(mBoxHDialog.getWindow());
            View view = mBoxHDialogView.findViewById(R.id.ctl_root);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = ScreenHelper.getScreenRealHeight(getContext());
            view.setLayoutParams(layoutParams);
            // FLAG_FULLSCREEN hides the status bar for this dialog's window only.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        }
        // A repeat tap only brings back a dismissed dialog; a dialog that is already showing is
        // left alone.
        if (!mBoxHDialog.isShowing()) {
            mBoxHDialog.show();
        }
    }

    /**
     * Puts all four landscape boxes into the waiting state with their full time and current AIC;
     * before the dialog is first built, this does nothing.
     */
    private void initBoxH() {
        if (mHBox1 != null) {
            // BoxInView.setStatus uses its own codes, not the stored ones. The second argument is
            // seconds left and the third is the box's AIC.
            mHBox1.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX1_TIME, BOX1_AIC);
        }
        if (mHBox2 != null) {
            mHBox2.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX2_TIME, BOX2_AIC);
        }
        if (mHBox3 != null) {
            mHBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
        }
        if (mHBox4 != null) {
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);
        }
    }

    /**
     * This is the portrait counterpart of initBoxH, and it also fills the total label from the
     * stored sum under box_aic_sum.
     */
    private void initBoxV() {
        if (mVBox1 != null) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX1_TIME, BOX1_AIC);
        }
        if (mVBox2 != null) {
            mVBox2.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX2_TIME, BOX2_AIC);
        }
        if (mVBox3 != null) {
            mVBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
        }
        if (mVBox4 != null) {
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);
        }

        if (mTvHasGet != null) {
            int intContent = SpUtil.Companion.getIns().getIntContent("box_aic_sum");
            mTvHasGet.setText("累计获得:" + intContent + "AIC");
        }
    }


    /**
     * 设置活动状态
     */
    public void setActivityStatus(boolean activityStatus, String msg) {
        // The flag is only checked on each tap; an open panel stays as it is.
        this.activityStatus = activityStatus;
        this.mActivityStatusMsg = msg;
    }

    public interface OutBoxClickListener {
        void onOutBoxClick();
    }

    /**
     * Only stores the listener.
     */
    public void setonOutBoxClickListener(OutBoxClickListener outBoxClickListener) {
        mOutBoxClickListener = outBoxClickListener;
    }

    public interface OnFetchClickListener {
        /**
         * index runs from 1 to 4 in box order, and boxAic is that box's entry in fields 5 to 8 of
         * the stored string.
         */
        void onFetch(int index, int boxAic);
    }

    public void setOnFetchClickListener(OnFetchClickListener onFetchClickListener) {
        mOnFetchClickListener = onFetchClickListener;
    }

    /**
     * Dismissed dialogs are kept for reuse; while they are hidden, the painters skip them until
     * the next tap shows and repaints them.
     */
    public void hideInnerBoxDialog() {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mBoxVDialog.dismiss();
        }

        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mBoxHDialog.dismiss();
        }
    }

    /**
     * Builds the portrait bottom sheet once: full screen width and 57% of the screen height, with
     * a total label that the landscape panel lacks.
     */
    private void showVBoxDialog() {
        if (mBoxVDialog == null) {
            mBoxVDialog = new Dialog(getContext(), R.style.dialog);
            mBoxVDialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dilog_box_v, null, false);
            mBoxVDialog.setContentView(mBoxVDialogView);
            mVBox1 = mBoxVDialogView.findViewById(R.id.box1);
            mVBox2 = mBoxVDialogView.findViewById(R.id.box2);
            mVBox3 = mBoxVDialogView.findViewById(R.id.box3);
            mVBox4 = mBoxVDialogView.findViewById(R.id.box4);
            mTvHasGet = mBoxVDialogView.findViewById(R.id.tv_has_get);

            mBoxVDialogView.findViewById(R.id.ctl_root).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
                        mBoxVDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            // This call comes after mTvHasGet is looked up, so the total label is filled on the
            // first open.
            initBoxV();

            mVBox1.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(1, BOX1_AIC);

                    }
                }
            });
            mVBox2.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(2, BOX2_AIC);
                    }
                }
            });
            mVBox3.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(3, BOX3_AIC);
                    }
                }
            });
            mVBox4.setOnClickListener(new BoxInView.OnBoxInViewClickListener() {
                @Override
                public void onClick() {
                    if (mOnFetchClickListener != null) {
                        mOnFetchClickListener.onFetch(4, BOX4_AIC);
                    }
                }
            });

            Window window = mBoxVDialog.getWindow();
            // 去掉弹出框的白色背景
            window.getDecorView().setBackgroundColor(0x00FFFFFF);
            // 设置弹出框显示在屏幕的位置
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setWindowAnimations(R.style.dialog_anim);
            params.width = ScreenHelper.getScreenWidth(getContext());
            // The height is 57% of the screen height, truncated: for example, 2340 px gives
            // 1333.8, which becomes 1333 px. The root view below gets the same height so the
            // content matches the window.
            params.height = (int) (ScreenHelper.getScreenHeight(getContext()) * 0.57);
            window.setAttributes(params);
            ScreenHelper.hideNavBar(mBoxVDialog.getWindow());

            View view = mBoxVDialogView.findViewById(R.id.ctl_root);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = (int) (ScreenHelper.getScreenHeight(getContext()) * 0.57);
            view.setLayoutParams(layoutParams);
        }

        // If show() throws, for example because the host window is no longer valid, the stack
        // trace is printed and the tap simply shows nothing.
        try {
            if (!mBoxVDialog.isShowing()) {
                mBoxVDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * @return true 竖屏 false 横屏
     */
    private boolean isPortrait() {
        // This checks the requested orientation rather than the current one, and UNSPECIFIED
        // counts as portrait, so landscape or sensor requests choose the right-side panel. The
        // context must be an Activity, or the cast throws.
        if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                || ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * BOX_STATUS_ALIVE shows the openable state and BOX_STATUS_UN_ALIVE the all-fetched state. Any
     * other value is stored in mCurrentStatus without changing the UI.
     */
    public void setStatus(int status) {
        // The value is stored before the branch, so even codes with no UI branch are kept.
        mCurrentStatus = status;
        if (status == BOX_STATUS_ALIVE) {
            //存活
            mImgBg.setImageResource(R.mipmap.icon_live_box_need_fetch);
            mTvStatus.setBackgroundResource(R.mipmap.icon_live_box_text_bg_y);
            mTvStatus.setText("打开");
        } else if (status == BOX_STATUS_UN_ALIVE) {
            //未存活
            mImgBg.setImageResource(R.mipmap.icon_live_box_bg_unable);
            mTvStatus.setBackgroundResource(R.mipmap.icon_live_box_text_bg_g);
            mTvStatus.setText("已领完");
        }

    }

    /**
     * Stops the ticker only; dialogs and stored state are left as they are.
     */
    public void release() {
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
    }

    /**
     * 停止计算AIC
     */
    public void stopCalculateAic() {
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
    }

    /**
     * 开始计算AIC
     */
    public void startCalculateAic() {
        // Any running ticker is disposed first, so a second call replaces the first ticker instead
        // of adding another.
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
        // The interval waits one second before its first tick, then ticks every second. observeOn
        // delivers each tick on the main thread, because updateStatus touches views.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored as soon as the subscription starts, so release
                        // and stop can cancel the ticker even before its first tick.
                        mTickDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateStatus();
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
     * This variant first paints the current state through updateStatusInit, then advances only on
     * ticks when the video is playing, so a pause freezes the countdown. A null videoView means
     * the count never advances.
     */
    public void startCalculateAic(AdvencedVideoView videoView) {
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
        updateStatusInit();
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mTickDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A tick while the video is paused or missing is dropped, not queued, so
                        // paused seconds never count.
                        if (videoView != null && videoView.isPlaying()) {
                            updateStatus();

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
     * 只更新宝箱状态
     */
    public void updateStatus() {
        // Runs one tick. It parses the stored string (box states 1 to 4, tick count, four AIC
        // values), takes the first matching branch in the chain below, writes back, and repaints.
        // The branch order is what sequences the boxes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currenJavaTime = simpleDateFormat.format(Calendar.getInstance().getTimeInMillis());
        String boxLastTime = SpUtil.Companion.getIns().getContent("box_aic_current_time");
        mCurrentDate = currenJavaTime;

        // A saved day that differs from today, including a missing one on first use, falls to the
        // reset branch at the end.
        if (boxLastTime.equals(currenJavaTime)) {
            //当天保存
            //刷新状态
            String status = SpUtil.Companion.getIns().getContent("box_aic_box_all_status");
            // An empty stored string is treated as a fresh day; it is only saved if a branch below
            // writes it.
            if (TextUtils.isEmpty(status)) {
                status = "2,2,2,2,0,0,0,0,0";
            }

            // The string must have nine numeric fields; fewer fields or a non-number makes this
            // method throw.
            String[] split = status.split(",");
            int box1 = Integer.valueOf(split[0]);
            int box2 = Integer.valueOf(split[1]);
            int box3 = Integer.valueOf(split[2]);
            int box4 = Integer.valueOf(split[3]);
            int totalTime = Integer.valueOf(split[4]);
            BOX1_AIC = Integer.valueOf(split[5]);
            BOX2_AIC = Integer.valueOf(split[6]);
            BOX3_AIC = Integer.valueOf(split[7]);
            BOX4_AIC = Integer.valueOf(split[8]);

            //从状态1开始到4
            if (box1 == BOX_AIC_BOX1_STATUS_WAIT_CALCULTE) {
                //需要开始计算了
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + BOX_AIC_BOX1_STATUS_CALCULATE + "," + box2 + "," + box3 + "," + box4 + "," + (totalTime + 1) + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                // The tick that starts box 1 also counts itself: "2,2,2,2,0,…" is saved as
                // "1,2,2,2,1,…", and the box shows 900 − 1 = 899.
                updBoxUIStatusBox1Calculate(BOX1_TIME - (totalTime + 1));
            } else if (box1 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                //正在计算中
                totalTime++;
                //是否计算结束
                if (totalTime == BOX1_TIME) {
                    // Trace: "1,2,2,2,899,…" becomes 900, which equals BOX1_TIME, so box 1 turns
                    // 3, the can-fetch state is painted, and "3,2,2,2,900,…" is saved.
                    box1 = BOX_AIC_BOX1_STATUS_CAN_FETCH;
                    updBoxUIStatusBox1CanFetch(0);
                }
                // The state is saved on every tick, so the countdown survives a restart on the
                // same day.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + box2 + "," + box3 + "," + box4 + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                // The countdown is only repainted while time remains; at the limit, the can-fetch
                // state painted above stays on screen.
                if (totalTime < BOX1_TIME) {
                    updBoxUIStatusBox1Calculate(BOX1_TIME - totalTime);
                }
            } else if (box1 == BOX_AIC_BOX1_STATUS_FETCH_FINISH
                    && box2 == BOX_AIC_BOX1_STATUS_WAIT_CALCULTE) {
                //开始进行box2的计算
                totalTime++;
                // Box 2 starts only once box 1 is 4. Nothing in this method writes a single box as
                // 4, so that step arrives only through the string given to modifyBoxStatus.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + BOX_AIC_BOX1_STATUS_CALCULATE + "," + box3 + "," + box4 + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                updBoxUIStatusBox2Calculate(BOX2_TIME - totalTime);
            } else if (box2 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                //计算box2的中间状态
                totalTime++;
                //是否计算结束
                if (totalTime == BOX2_TIME) {
                    // Box 2 finishes like box 1: the count reaches BOX2_TIME exactly, the box
                    // turns 3, and the can-fetch state is painted.
                    box2 = BOX_AIC_BOX1_STATUS_CAN_FETCH;
                    updBoxUIStatusBox2CanFetch(0);
                }
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + box2 + "," + box3 + "," + box4 + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                if (totalTime < BOX2_TIME) {
                    updBoxUIStatusBox2Calculate(BOX2_TIME - totalTime);
                }
            } else if (box2 == BOX_AIC_BOX1_STATUS_FETCH_FINISH
                    && box3 == BOX_AIC_BOX1_STATUS_WAIT_CALCULTE) {
                //开始进行box3的计算
                totalTime++;
                // Box 3 starts only after box 2 has been set to 4 from outside, mirroring the box
                // 2 start.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + box2 + "," + BOX_AIC_BOX1_STATUS_CALCULATE + "," + box4 + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                updBoxUIStatusBox3Calculate(BOX3_TIME - totalTime);
            } else if (box3 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                //计算box3的中间状态
                totalTime++;
                //是否计算结束
                if (totalTime == BOX3_TIME) {
                    box3 = BOX_AIC_BOX1_STATUS_CAN_FETCH;
                    updBoxUIStatusBox3CanFetch(0);
                }
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + box2 + "," + box3 + "," + box4 + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                if (totalTime < BOX3_TIME) {
                    updBoxUIStatusBox3Calculate(BOX3_TIME - totalTime);
                }
            } else if (box3 == BOX_AIC_BOX1_STATUS_FETCH_FINISH
                    && box4 == BOX_AIC_BOX1_STATUS_WAIT_CALCULTE) {
                //开始进行box4的计算
                totalTime++;
                // Box 4 starts only after box 3 is 4, and it uses the same carried-over count
                // field as the earlier boxes.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + box2 + "," + box3 + "," + BOX_AIC_BOX1_STATUS_CALCULATE + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                updBoxUIStatusBox4Calculate(BOX4_TIME - totalTime);
            } else if (box4 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                //计算box4的中间状态
                totalTime++;
                //是否计算结束
                if (totalTime == BOX4_TIME) {
                    box4 = BOX_AIC_BOX1_STATUS_CAN_FETCH;
                    updBoxUIStatusBox4CanFetch(0);
                }
                // As with the other boxes, the advanced count is saved even on the tick where box
                // 4 turns 3.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "" + box1 + "," + box2 + "," + box3 + "," + box4 + "," + totalTime + "," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                if (totalTime < BOX4_TIME) {
                    updBoxUIStatusBox4Calculate(BOX4_TIME - totalTime);
                }
            } else if (box1 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱1的可领取状态
                updBoxUIStatusBox1CanFetch(0);
            } else if (box2 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱2的可领取状态
                updBoxUIStatusBox2CanFetch(0);
            } else if (box3 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱3的可领取状态
                updBoxUIStatusBox3CanFetch(0);
            } else if (box4 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱4的可领取状态
                updBoxUIStatusBox4CanFetch(0);
            } else if (box4 == BOX_AIC_BOX1_STATUS_FETCH_FINISH) {
                //box4领取完，宝箱全部领取完要处理的逻辑
                setStatus(BOX_STATUS_UN_ALIVE);
                // With all four boxes fetched, the icon is greyed out and the string is rewritten
                // with count 0 and the AIC values kept. Every later tick lands here again and
                // rewrites the same string.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "4,4,4,4,0," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                updBoxUIStatusBox4Finish(0);
            }


        } else {
            // On a new day, the stored string, the accumulated sum and the saved day are all
            // reset. For example, the next tick then starts box 1 at 899.
            SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "2,2,2,2,0,0,0,0,0");
            SpUtil.Companion.getIns().putIntConent("box_aic_sum", 0);
            SpUtil.Companion.getIns().putContent("box_aic_current_time", mCurrentDate);
            setStatus(BOX_STATUS_ALIVE);
            // These reset the boxes to waiting whether or not a dialog is showing, because they
            // only null-check the box views.
            initBoxH();
            initBoxV();

        }
    }

    /**
     * 开始初始化时更新宝箱状态
     */
    public void updateStatusInit() {

        // Repaints without advancing: it shares updateStatus's parsing and daily reset, but never
        // adds a tick or changes a box state, apart from the all-fetched rewrite.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currenJavaTime = simpleDateFormat.format(Calendar.getInstance().getTimeInMillis());
        String boxLastTime = SpUtil.Companion.getIns().getContent("box_aic_current_time");
        mCurrentDate = currenJavaTime;

        if (boxLastTime.equals(currenJavaTime)) {
            //当天保存
            //刷新状态
            String status = SpUtil.Companion.getIns().getContent("box_aic_box_all_status");
            if (TextUtils.isEmpty(status)) {
                status = "2,2,2,2,0,0,0,0,0";
            }

            String[] split = status.split(",");
            int box1 = Integer.valueOf(split[0]);
            int box2 = Integer.valueOf(split[1]);
            int box3 = Integer.valueOf(split[2]);
            int box4 = Integer.valueOf(split[3]);
            int totalTime = Integer.valueOf(split[4]);
            BOX1_AIC = Integer.valueOf(split[5]);
            BOX2_AIC = Integer.valueOf(split[6]);
            BOX3_AIC = Integer.valueOf(split[7]);
            BOX4_AIC = Integer.valueOf(split[8]);

            // The first box still counting is painted with its remaining time, and the method
            // returns. The counting painters already mark the earlier boxes as fetched, so the
            // marks below are not needed then.
            if (box1 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                //宝箱1计算中
                updBoxUIStatusBox1Calculate(BOX1_TIME - totalTime);
                return;
            } else if (box2 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                updBoxUIStatusBox2Calculate(BOX2_TIME - totalTime);
                return;
            } else if (box3 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                updBoxUIStatusBox3Calculate(BOX3_TIME - totalTime);
                return;
            } else if (box4 == BOX_AIC_BOX1_STATUS_CALCULATE) {
                updBoxUIStatusBox4Calculate(BOX4_TIME - totalTime);
                return;
            }
            // These fetched marks touch only the portrait boxes, and they apply even if the
            // portrait dialog is hidden.
            if (box1 == BOX_AIC_BOX1_STATUS_FETCH_FINISH && mVBox1 != null) {
                //宝箱1已领取
                mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, 0, BOX1_AIC);
            }
            if (box2 == BOX_AIC_BOX1_STATUS_FETCH_FINISH && mVBox2 != null) {
                mVBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, 0, BOX2_AIC);
            }
            if (box3 == BOX_AIC_BOX1_STATUS_FETCH_FINISH && mVBox3 != null) {
                mVBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, 0, BOX3_AIC);
            }
            if (box4 == BOX_AIC_BOX1_STATUS_FETCH_FINISH && mVBox4 != null) {
                mVBox4.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, 0, BOX4_AIC);
            }
            //从状态1开始到4
            if (box1 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱1的可领取状态
                updBoxUIStatusBox1CanFetch(0);
            } else if (box2 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱2的可领取状态
                updBoxUIStatusBox2CanFetch(0);
            } else if (box3 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱3的可领取状态
                updBoxUIStatusBox3CanFetch(0);
            } else if (box4 == BOX_AIC_BOX1_STATUS_CAN_FETCH) {
                //宝箱4的可领取状态
                updBoxUIStatusBox4CanFetch(0);
            } else if (box4 == BOX_AIC_BOX1_STATUS_FETCH_FINISH) {
                //box4领取完，宝箱全部领取完要处理的逻辑
                setStatus(BOX_STATUS_UN_ALIVE);
                // This is the same all-fetched handling as in updateStatus, so a repaint after the
                // last fetch also greys the icon.
                SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "4,4,4,4,0," + BOX1_AIC + "," + BOX2_AIC + "," + BOX3_AIC + "," + BOX4_AIC);
                updBoxUIStatusBox4Finish(0);
            }


        } else {
            // This reset is the same as the one in updateStatus, so opening the panel on a new day
            // starts fresh even if no ticker is running.
            SpUtil.Companion.getIns().putContent("box_aic_box_all_status", "2,2,2,2,0,0,0,0,0");
            SpUtil.Companion.getIns().putIntConent("box_aic_sum", 0);
            SpUtil.Companion.getIns().putContent("box_aic_current_time", mCurrentDate);
            setStatus(BOX_STATUS_ALIVE);
            initBoxH();
            initBoxV();

        }
    }

    /**
     * Each painter redraws all four boxes in whichever dialog is showing: earlier boxes as
     * fetched, the target box in its new state, and later boxes waiting with full time. The box
     * views are non-null whenever their dialog exists, because they are looked up in the same
     * block that builds it.
     */
    private void updBoxUIStatusBox1CanFetch(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX2_TIME, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX2_TIME, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
    }

    private void updBoxUIStatusBox2CanFetch(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            // The time argument for a box in the can-fetch state is the full length; for a waiting
            // box it is its full length.
            mVBox2.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, BOX2_TIME, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, BOX2_TIME, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
    }

    private void updBoxUIStatusBox3CanFetch(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, BOX2_TIME, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, BOX3_TIME, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, BOX2_TIME, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, BOX3_TIME, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
    }

    private void updBoxUIStatusBox4CanFetch(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, BOX2_TIME, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, BOX3_TIME, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, BOX2_TIME, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, BOX3_TIME, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_CAN_FETCH, BOX4_TIME, BOX4_AIC);

        }
    }

    /**
     * lastTime is the remaining tick count for the counting box; for example, after 37 ticks it is
     * 900 − 37 = 863.
     */
    private void updBoxUIStatusBox1Calculate(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX2_TIME, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX2_TIME, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
    }

    private void updBoxUIStatusBox2Calculate(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            // Fetched boxes also receive the active box's lastTime, so their time argument changes
            // on every tick.
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX3_TIME, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
    }

    private void updBoxUIStatusBox3Calculate(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_WAIT_COUNTDOWN, BOX4_TIME, BOX4_AIC);

        }
    }

    private void updBoxUIStatusBox4Calculate(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_COUNTDOWN, lastTime, BOX4_AIC);

        }
    }

    /**
     * All four boxes are drawn as fetched; this runs when the stored string reaches 4,4,4,4.
     */
    private void updBoxUIStatusBox4Finish(int lastTime) {
        if (mBoxVDialog != null && mBoxVDialog.isShowing()) {
            mVBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mVBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX2_AIC);
            mVBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX3_AIC);
            mVBox4.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX4_AIC);

        }
        if (mBoxHDialog != null && mBoxHDialog.isShowing()) {
            mHBox1.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX1_AIC);
            mHBox2.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX2_AIC);
            mHBox3.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX3_AIC);
            mHBox4.setStatus(BoxInView.BOX_STATUS_HAD_FETCH, lastTime, BOX4_AIC);

        }
    }

    /**
     * The caller supplies the whole nine-field string and the amount just earned. For example, a
     * stored sum of 30 plus 10 shows and saves 40. The string is not checked here;
     * updateStatusInit parses it and repaints without advancing.
     */
    public void modifyBoxStatus(String status, int curruntAic) {


        int intContent = SpUtil.Companion.getIns().getIntContent("box_aic_sum");
        if (mTvHasGet != null) {
            mTvHasGet.setText("累计获得:" + (intContent + curruntAic) + "AIC");
        }
        // The sum is saved before the status, and both are saved before the repaint, so a new
        // day's reset inside updateStatusInit would zero this sum again.
        SpUtil.Companion.getIns().putIntConent("box_aic_sum", intContent + curruntAic);
        SpUtil.Companion.getIns().putContent("box_aic_box_all_status", status);
        updateStatusInit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The resting point follows every layout pass, so a layout that moves the view also
        // changes where a drag snaps back.
        initX = getX();
        initY = getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The view drags itself here while still passing events on to its children, which lets the
        // inner click target see both drags and taps.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                movefinish = false;
                moveDistance = 0;
                currentX = ev.getRawX();
                currentY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move shifts the view by the finger's delta since the last event; for
                // example, raw X going from 100 to 112 moves the view 12 px right, and the int
                // cast drops fractions.
                setX((int) (getX() + (ev.getRawX() - currentX)));
                setY((int) (getY() + (ev.getRawY() - currentY)));
                if (!movefinish) {
                    // The step length is Euclidean: a move of (3, 4) adds 5 to moveDistance.
                    moveDistance += Math.sqrt(Math.pow(ev.getRawX() - currentX, 2) + Math.pow(ev.getRawY() - currentY, 2));
                }
                currentX = ev.getRawX();
                currentY = ev.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                movefinish = true;
                // The view snaps back to its resting point before the child handles this up event,
                // and moveDistance is final by then, ready for the click listener's check.
                setX(initX);
                setY(initY);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back the same way an up event does.
                movefinish = true;
                setX(initX);
                setY(initY);

                break;

            default:
                break;
        }
        // The parent's default result, normally false, is returned, so events keep flowing to the
        // children and the tap can still reach the click target.
        boolean b = super.onInterceptTouchEvent(ev);
        // Both the intercept result and the action code are logged for every event.
        Log.d(this.getClass().getSimpleName(), "onInterceptTouchEvent: " + b);
        Log.d(this.getClass().getSimpleName(), "onInterceptTouchEvent: " + ev.getAction());

        return b;

    }

}
