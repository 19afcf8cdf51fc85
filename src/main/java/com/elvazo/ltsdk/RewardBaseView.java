package com.elvazo.ltsdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;
import com.elvazo.ltsdk.gt.base.models.rtb.DataType;
import com.elvazo.ltsdk.gt.base.models.rtb.ExtField;
import com.elvazo.ltsdk.gt.base.view.gif.GifImageView2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public abstract class RewardBaseView extends BaseAdView {
    public View rootView;

    private long lastClickTime = 0; // 上次点击时间

    public FrameLayout postMedia;
    public ImageView blurImage;
    public ImageView postImage;
    public RewardVideoPlayer videoController;

    // 上部布局组件
    public LinearLayout soundAndSkipLayout;
    public LinearLayout leftTimeLayout;
    public TextView leftTimeText;
    public ImageView soundImage;
    public ImageView closeImage;
    public TextView skipButton;  // 激励信息流跳过按钮

    // 中部布局组件
    public LinearLayout contentLayout;
    public View ctaLayout;
    public TextView ctaButton;
    public TextView ctaBottomButton;
    public View ctaGdView;
    public LinearLayout privacyLayout;
    public RelativeLayout shakeLayout;
    public View smallShakeView;

    // 底部布局组件
    public LinearLayout appInfoLayout;
    public GifImageView2 appIconView;
    public TextView appNameText;
    public TextView appVersionText;
    public TextView appDeveloperText;


    public RewardAdConfig adConfig;

    protected boolean clicked = false;

    protected int remainingSeconds;
    private volatile boolean timeUp = false;           //打开应用停留时间是否已满足
    public boolean dialogShowing = false;
    protected RewardCountDown countDown;
    private volatile boolean resumed = true;
    private boolean rewardCompleted = false;       //是否已经完成奖励
    public RewardListener rewardListener;

    private Timer timer;
    private TimerTask timerTask;
    public OpenAppView openAppView;

    private Handler appOpenHandler;
    private Runnable appOpenRunnable;

    public RewardBaseView(Context context, AdgainAdUnit adUnit) {
        super(context,adUnit);
        this.adConfig = (RewardAdConfig) adUnit.getAdConfig();

        rootView = createRootView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, lp);

        blurImage = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_blur_image"));
        postImage = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_post_image"));
        postMedia = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_post_media"));

        soundAndSkipLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_sound_and_skip_layout"));

        leftTimeLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_left_time_ll"));
        leftTimeText = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_left_time_text"));
        soundImage = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_sound_image"));
        closeImage = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_close_image"));

        contentLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_content"));
        ctaLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_cta_ll"));
        ctaButton = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_cta_bt"));
        ctaBottomButton = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_cta_bt_bottom"));

        ctaGdView = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_cta_bt_gd"));
        if (adConfig.getCtaStyle() == 1 && ctaGdView != null) {
            ctaGdView.setVisibility(View.VISIBLE);
        }

        privacyLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_privacy_include"));
        shakeLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_shake_layout"));
        smallShakeView = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_small_shake"));
        skipButton = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_skip_button"));

        appInfoLayout = rootView.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_app_info_include"));
        if (appInfoLayout != null) {
            appIconView = appInfoLayout.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_app_icon"));
            appNameText = appInfoLayout.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_app_name"));
            appVersionText = appInfoLayout.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_app_version"));
            appDeveloperText = appInfoLayout.findViewById(ResourceHelper.getResourceId(context, "ltmb_ad_reward_app_developer"));
        }

        if (closeImage != null) {
            closeImage.setOnClickListener(v -> {
                onViewClick(ctaLayout);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (adUnit.mcr > minMcr) {
            adConfig.setRewardMode(0);
        }

        initPrivacyLine();
    }

    public abstract View createRootView(Context context);

    @Override
    public void close() {
        try {
            if (countDown != null) {
                countDown.pause();
                countDown.cancel();
            }

            if (rewardListener != null) {
                if (isStaticImageAd() && !isNonTimedReward()) {
                    rewardListener.onSkip();
                }
                rewardListener.onClose();
            }

            if (adUnit != null) {
                adUnit.destroy();
            }
        } catch (Throwable e) {
            AdLogger.error("RewardBase close error ", e);
        }
    }


    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }


    public interface RewardListener {
        void onClose();

        void onClick2();

        void onRewardComplete();

        void onSkip();
    }




    @Override
    public void destroy() {
        super.destroy();
        try {
            if (countDown != null) {
                countDown.pause();
                countDown.cancel();
            }

            if (adUnit != null) {
                adUnit.destroy();
            }

            if (appOpenHandler != null) {
                appOpenHandler.removeCallbacks(appOpenRunnable);
            }

            cancelTimers();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void handleClick(String portal) {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastClickTime) < 1000) {
            AdLogger.info("Click too frequently, ignored");
            return;
        }
        lastClickTime = nowTime;
        clicked = true;
        AdLogger.error("---------handleClick---------portal = " + portal);
        if (adUnit == null) {
            AdLogger.error("adUnit is null");
            return;
        }

        if (AdMediaChecker.isMediaAd(adUnit) && !adUnit.showToMediaCallBack) {
            if (rewardListener != null) {
                rewardListener.onClick2();
            }
            delayedClick(portal);
        } else {
            performClick(portal);
        }
    }

    private void delayedClick(String portal) {
        TaskScheduler.ScheduledTask task = new TaskScheduler.TaskCallback() {
            @Override
            public void callback(Exception error) {
                performClick(portal);
            }
        };
        long delay = new Random().nextInt(1001) + 300;
        TaskScheduler.schedule(task, delay);
    }

    private void performClick(String portal) {
        onAdClick(portal);
        EventReporter.report(adUnit.getUuid(), "action.reward.video.click");
        onRewardClickEnd();
    }

    protected void onRewardClickEnd() {

    }

    @Override
    public void pause() {
        super.pause();
        resumed = false;
    }

    @Override
    public void resume() {
        super.resume();

        try {
            if (adUnit.rewardOpenAppTime > 0 && openAppView != null) {
                pause();
                openAppView.setVisibility(View.VISIBLE);
                openAppView.show(adUnit, clickListener);
            }

            resumed = true;

            if (timeUp) {
                showRewardComplete();
            }
        } catch (Exception ignored) {
        }
    }

    private synchronized void cancelTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showRewardComplete() {
        if (this.leftTimeText != null) {
            this.leftTimeText.setText("关闭");
            this.leftTimeText.setText("您已成功获得奖励");
            rewardCompleted = true;
        }

        if (rewardListener != null) {
            rewardListener.onRewardComplete();
        }
    }

    private void showPrivacyDialog() {
        try {
            adConfig.showPrivacy(ContextUtils.getActivity(this), adUnit, new PrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onLinkClick(String link) {
                    handleClick("3" + link);
                }

                @Override
                public void onShow() {
                    dialogShowing = true;
                    if (countDown != null) {
                        countDown.pause();
                    }
                    if (videoController != null) {
                        videoController.pause();
                    }
                }

                @Override
                public void onDismiss() {
                    dialogShowing = false;
                    if (countDown != null) {
                        countDown.reset();
                        countDown.start();
                    }
                    if (videoController != null) {
                        videoController.resume();
                    }
                }
            });
            adConfig.show();
        } catch (Throwable e) {
            AdLogger.error("RewardBase showDialog error: ", e);
        }

    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            synchronized (RewardBaseView.this) {
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (!resumed) {
                                adUnit.rewardOpenAppTime = adUnit.rewardOpenAppTime - 1;
                            }
                            if ((adUnit.rewardOpenAppTime <= 0)) {
                                cancelTimers();
                                timeUp = true;
                            }
                        } catch (Exception ignored) {

                        }
                    }
                };
                timer = new Timer();
                timer.schedule(timerTask, 1000, 1000);
            }
            }

            if (openAppView != null) {
                openAppView.setVisibility(View.GONE);
            }
            handleClick("8");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    protected boolean isNonTimedReward() {
        ExtField extField = adUnit.getExtra("reward_type");

        if (extField != null) {
            if (extField.data_type == DataType.TYPE_INT) {
                return extField.int_val.longValue() != 1L;
            }
        }

        return true;
    }


    protected boolean isStaticImageAd() {
        return !adUnit.isVideoAd() && adUnit.isImageAd();
    }


    private void enablePrivacyClick() {
        try {
            privacyLayout.setVisibility(View.VISIBLE);
            privacyLayout.setOnTouchListener(new OnTouchListener() {
                private MotionEvent temp_down_motionEvent = null;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (adUnit == null) {
                        return false;
                    }

                    //手指压下屏幕
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //记录触摸状态，为后面判断单击操作做准备
                        temp_down_motionEvent = MotionEvent.obtain(event);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (temp_down_motionEvent == null) {
                            temp_down_motionEvent = event;
                        }

                        try {
                            adUnit.getMacroCommon().setClickMacro(temp_down_motionEvent, event);
                        } catch (Throwable e) {
                            AdLogger.error("rewardBase privacy click macro set ", e);
                        }

                        showPrivacyDialog();
                    }

                    return true;
                }
            });
        } catch (Throwable e) {
            AdLogger.error("rewardBase showPrivacy error", e);
        }
    }


    private void initPrivacyLine() {
        try {
            if (privacyLayout == null)
                return;

            for (int i = 0; i < privacyLayout.getChildCount(); ++i) {
                ((TextView) privacyLayout.getChildAt(i)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            if (!adUnit.downloadInteractionType() || adUnit.getPrivacyMap() == null) {
                privacyLayout.setVisibility(View.GONE);
            } else {
                enablePrivacyClick();
            }

        } catch (Throwable e) {
            AdLogger.error("rewardBase addBaseLine error: ", e);
        }
    }

    /**
     * 开始倒计时,进行激励
     */
    public void startReward() {
        if (countDown != null) {
            countDown.pause();
            countDown.cancel();
        }

        int value = 0;

        if (videoController != null) {
            value = (int) (videoController.getDuration() * 0.8);
            AdLogger.info(" \n\n -----  reward time left = " + value + "   video_duration = " + videoController.getDuration() + "  \n\n");
        }

        AdLogger.info("-----reward rewardVideoMax " + adUnit.rewardVideoMax + " " + value);

        int rewardVideoMax_second = adUnit.rewardVideoMax * 1000;
        value = value > rewardVideoMax_second ? rewardVideoMax_second : value;

        rewardCompleted = false;


        countDown = new RewardCountDown(value, 500);
        countDown.setCallback(new RewardCountDown.CountDownCallback() {
            private String formatRewardText(int seconds) {
                return "获得奖励剩余 " + seconds + " 秒";
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (rewardCompleted) return;

                remainingSeconds = (int) (millisUntilFinished / 1000 + 1);

                if (leftTimeText != null) {
                    if (remainingSeconds <= adConfig.getSkipSeconds()) {
                        String text;
                        if (adUnit.rewardType()) {
                            text = formatRewardText(remainingSeconds); // 剩余xx秒
                        } else {
                            text = "跳过｜" + remainingSeconds;
                        }
                        try {
                            int index = text.indexOf("｜");
                            SpannableString styledText = new SpannableString(text);

                            // 将color通过Color.parseColor转换而来
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#80FFFFFF"));
                            styledText.setSpan(colorSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            leftTimeText.setText(styledText);
                        } catch (Exception e) {
                            leftTimeText.setText(text);
                        }
                    } else if (adUnit.rewardType()) {
                        // 不进行奖励则不显示tips
                        leftTimeText.setText(formatRewardText(remainingSeconds));
                    }
                }
            }

            @Override
            public void onFinish() {
                AdLogger.info("rewardBaseView----------onFinish----------");
                if (rewardCompleted) return;
                showRewardComplete();
            }
        });
        countDown.reset();
        countDown.start();

        if (adUnit.getInteractionType() == 2 && adUnit.rewardOpenAppTime >= 3 && adUnit.isVideoAd()) {
            appOpenHandler = new Handler();
            appOpenRunnable = new Runnable() {
                @Override
                public void run() {
                    if (clicked) {
                        AdLogger.info("RewardBase appOpenRunnable run");
                        return;
                    }
                    try {
                        openAppView = new OpenAppView(getContext());
                        addView(openAppView);
                        openAppView.show(adUnit, clickListener);
                        pause();
                    } catch (Exception e) {
                        AdLogger.info("RewardBase OpenAppView Exception " + e.getMessage());
                    }
                }
            };
            AdLogger.info("RewardBase DP交互 ");
            appOpenHandler.postDelayed(appOpenRunnable, new Random().nextInt(3000) + 2000);
        } else {
            AdLogger.info("RewardBase 交互类型 " + adUnit.getInteractionType());
        }

    }
}
