/*
 * Lets the user stake credits on one match option, paid either from their credit balance or from
 * their ad-guess allowance. The caller passes match data, balances and a theme through setType;
 * show() then fills the views from those fields and asks the server how many guesses remain today.
 * The radio group sets the stake. Each bet button checks the in-flight flag, the relevant balance
 * and the remaining count before posting the bet. On success the dialog reports the stake to the
 * listener and closes itself.
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priderex.common.R;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.bean.GuessEventInfo;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.zalbenex.beans.ResponseBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class QuizDialog extends Dialog {
    /**
     * Only 0, 1 and 2 pick a background in loadType; any other value leaves the layout's own
     * background in place.
     */
    public int type = 0;                               //主题背景：0中间，1左侧，2右侧
    public GuessEventInfo guessEventInfo;
    public GuessEventInfo.GuessEventMatch guessEventMatch;
    public int aic = 0;                               //用户学分数量
    public int usableBettingAd = 0;                   //广告竞猜次数数量
    public int guessNumber = 0;                       //竞猜次数

    /**
     * Starts at 5 to match rbNum5, which initView checks.
     */
    private int bettingNumber = 5;                        //竞猜学分
    /**
     * Set to true before a bet request and cleared in onNext or onError, so taps made while a
     * request is pending are ignored.
     */
    private boolean guessing = false;                         //竞猜中
    OnClickListener mClickListener;
    private Context mContext;
    private Window mWindow;
    private ImageView imgClose;
    private CommonLoadingDialog mCommonLoadingDialogRoot;                      //加载中
    private TextView txtGuessDetail;
    private TextView txtMyAic;
    private RadioGroup rgNumber;
    private RadioButton rbNum5;
    private RadioButton rbNum10;
    private RadioButton rbNum20;
    private RadioButton rbNum30;
    private RadioButton rbNum50;
    private TextView txtGuessNum;
    private TextView txtAicQuiz;
    private TextView txtAdQuiz;
    private LinearLayout llReturn;
    private TextView returnTxtCenterCountryName;
    private TextView returnTxtCenterCountryNum;

    private int mCurrentGuessNumber = 0;

    /**
     * Returns this so the call can be chained after construction.
     */
    public QuizDialog setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    public QuizDialog(Context context) {
        super(context, R.style.dialogDim);
        mContext = context;
        // Created up front; showLoading rebuilds it only if it has become null.
        mCommonLoadingDialogRoot = new CommonLoadingDialog(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWindow = getWindow();
        mWindow.setContentView(R.layout.quiz_dialog);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0xffffff has a zero alpha byte in ARGB, so the decor view is fully transparent and only
        // the layout's own drawing shows.
        mWindow.getDecorView().setBackgroundColor(0xffffff);
        mWindow.setGravity(Gravity.CENTER);
        initView(mWindow);
        setCanceledOnTouchOutside(false);//点击外部不取消
    }

    protected void initView(final Window window) {
        imgClose = window.findViewById(R.id.img_close);                      //  关闭
        txtGuessDetail = window.findViewById(R.id.txt_guess_detail);         //  竞猜标题
        txtMyAic = window.findViewById(R.id.txt_my_aic);                     //  我的学分
        rgNumber = window.findViewById(R.id.rg_number);                      //  选择竞猜学分
        rbNum5 = window.findViewById(R.id.rb_num_5);
        rbNum10 = window.findViewById(R.id.rb_num_10);
        rbNum20 = window.findViewById(R.id.rb_num_20);
        rbNum30 = window.findViewById(R.id.rb_num_30);
        rbNum50 = window.findViewById(R.id.rb_num_50);
        txtGuessNum = window.findViewById(R.id.txt_guess_num);                //竞猜次数
        txtAicQuiz = window.findViewById(R.id.txt_aic_quiz);                  //学分竞猜
        txtAdQuiz = window.findViewById(R.id.txt_ad_quiz);                    //广告竞猜
        llReturn = window.findViewById(R.id.ll_return);			                            //主题布局
        returnTxtCenterCountryName = window.findViewById(R.id.return_txt_center_country_name);//主题
        returnTxtCenterCountryNum = window.findViewById(R.id.return_txt_center_country_num);//回报倍数

        // Maps the checked button id to the stake; an id not listed leaves bettingNumber
        // unchanged.
        rgNumber.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_num_5) {
                    bettingNumber = 5;
                } else if (checkedId == R.id.rb_num_10) {
                    bettingNumber = 10;
                } else if (checkedId == R.id.rb_num_20) {
                    bettingNumber = 20;
                } else if (checkedId == R.id.rb_num_30) {
                    bettingNumber = 30;
                } else if (checkedId == R.id.rb_num_50) {
                    bettingNumber = 50;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // Checking the button after the listener is attached fires it, so bettingNumber is set to
        // 5 through the same path as a user tap.
        rbNum5.setChecked(true);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        txtAicQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guessing) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                //剩余学分不足
                if (aic < bettingNumber) {
                    ToastHelper.Companion.toastMultiShortCenter("学分不足");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                //竞猜次数小于等于0
                if (guessNumber <= 0) {
                    ToastHelper.Companion.toastMultiShortCenter("本日竞猜次数已达上限");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                guessBetting(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        txtAdQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guessing) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                //剩余次数不足
                if (usableBettingAd < bettingNumber) {
                    ToastHelper.Companion.toastMultiShortCenter("广告竞猜不足");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                //竞猜次数小于等于0
                if (guessNumber <= 0) {
                    ToastHelper.Companion.toastMultiShortCenter("本日竞猜次数已达上限");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                guessBetting(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Must be called before show(), because loadType dereferences guessEventInfo and
     * guessEventMatch without null checks.
     */
    public void setType(GuessEventInfo guessEventInfo, GuessEventInfo.GuessEventMatch guessEventMatch, int aic, int usableBettingAd, int type) {
        this.guessEventInfo = guessEventInfo;
        this.guessEventMatch = guessEventMatch;
        this.type = type;
        this.aic = aic;
        this.usableBettingAd = usableBettingAd;
    }

    @Override
    public void show() {
        // super.show() runs onCreate the first time, so the views exist before loadType writes to
        // them.
        super.show();
        loadType();
    }

    /**
     * 显示加载弹框
     *
     * @param canceledOnTouchOutside 外部是否可以点击
     * @param cancelable             是否可以撤销
     */
    private void showLoading(Boolean canceledOnTouchOutside, Boolean cancelable) {
        // Rebuilds the dialog if it is null, so a cleared reference does not stop the spinner from
        // appearing.
        if (mCommonLoadingDialogRoot == null)
            mCommonLoadingDialogRoot = new CommonLoadingDialog(mContext);
        mCommonLoadingDialogRoot.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mCommonLoadingDialogRoot.setCancelable(cancelable);
        UIUtils.showDialog(mCommonLoadingDialogRoot);
    }

    /**
     * 撤销加载弹框显示
     */
    private void finishLoading() {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot);
    }

    public void loadType() {
        // Reads team entries 0 and 1, so the event must carry at least two teams.
        txtGuessDetail.setText("竞猜" + guessEventInfo.team.get(0).teamName + "VS" + guessEventInfo.team.get(1).teamName + "比赛");
        returnTxtCenterCountryName.setText(guessEventMatch.title);
        returnTxtCenterCountryNum.setText("回报" + guessEventMatch.rateOfReturn + "倍");
        txtMyAic.setText("我的学分：" + aic);
        txtAdQuiz.setText("广告竞猜(" + usableBettingAd + ")");
        // Selects the option banner's background from type: 0 is the center yellow image, 1 the
        // left red one, 2 the right green one.
        switch (type) {
            case 1:
                llReturn.setBackgroundResource(R.mipmap.word_cup_country_left_red_bg);
                break;
            case 0:
                llReturn.setBackgroundResource(R.mipmap.word_cup_country_center_yellow_bg);
                break;
            case 2:
                llReturn.setBackgroundResource(R.mipmap.word_cup_country_right_green_bg);
                break;
        }
        // Every show() refreshes the remaining count, so reopening the dialog picks up guesses
        // used elsewhere.
        todayGuessRemainingTimes();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 竞猜投学分
     *
     * @param bettingType 1:投学分，2：投广告幣
     */
    private void guessBetting(final int bettingType) {
        guessing = true;
        // Captures the stake now, so a radio change while the request is in flight cannot alter
        // the amount sent to the server or reported to the listener.
        final int stake = bettingNumber;
        // A TreeMap keeps the keys in sorted order when the params are handed to the API call.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("guessEventMatchId", guessEventInfo.guessEventMatchId);
        params.put("guessEventOptionId", guessEventMatch.guessEventOptionId);
        params.put("bettingNumber", stake);
        params.put("bettingType", bettingType);
        IntelligenceEduApiV3 oSParseService = (IntelligenceEduApiV3) OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        // The request runs on a new thread and its results arrive on the main thread, so the
        // callbacks can update views and dismiss the dialog.
        oSParseService.guessBetting(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<Object> responseBean) {
                        // The flag is cleared on any response, success or not, so the user can
                        // retry after a server rejection.
                        guessing = false;
                        // Only code 200 counts as success; bettingType decides which listener
                        // callback receives the stake.
                        if (responseBean.getCode() == 200) {
                            if (bettingType == 1) {
                                if (mClickListener != null) {
                                    mClickListener.onAICClick(stake);
                                }
                            } else if (bettingType == 2) {
                                if (mClickListener != null) {
                                    mClickListener.onADClick(stake);
                                }
                            }
                            ToastHelper.Companion.toastMultiShortCenterHaveImg("竞猜成功");
                            // Closing here prevents a second bet on the same values, since aic and
                            // the ad count are not reduced locally.
                            dismiss();
                        } else {
                            // On failure the server message is shown and the dialog stays open
                            // with its current stake.
                            ToastHelper.Companion.toastMultiShortCenter(responseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        guessing = false;
                        ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询今日剩余竞猜机会
     */
    private void todayGuessRemainingTimes() {
        // Both flags are false, so the spinner blocks the bet buttons until the query answers or
        // fails.
        showLoading(false, false);
        IntelligenceEduApiV3 oSParseService = (IntelligenceEduApiV3) OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        oSParseService.todayGuessRemainingTimes(guessEventMatch.guessEventOptionId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<Integer> responseBean) {
                        finishLoading();
                        // With no data, guessNumber and the hint text keep their previous values
                        // and only the server message is shown.
                        Integer remaining = responseBean.getData();
                        if (remaining == null) {
                            ToastHelper.Companion.toastMultiShortCenter(responseBean.getMsg());
                            return;
                        }
                        guessNumber = remaining;
                        String txtNum = "当前还有" + guessNumber + "次竞猜机会，比赛结果揭晓在次日10点前。仅供参考。";
                        SpannableStringBuilder builder = new SpannableStringBuilder(txtNum);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_hint_guess_rule));// 富文本颜色
                        // Offset 4 is just past the four-character prefix, so the fixed range 4 to
                        // 11 starts at the first digit of the count.
                        builder.setSpan(redSpan, 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_hint_guess_rule));// 富文本颜色
                        // This range is counted from the end, so it always covers the closing time
                        // phrase "10点前。" whatever the count's digit length; both spans use the
                        // same color resource.
                        builder.setSpan(blueSpan, txtNum.length() - 10, txtNum.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtGuessNum.setText(builder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is removed on error too; otherwise the non-cancellable
                        // loading dialog would stay on screen.
                        finishLoading();
                        ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each callback receives the stake that the server accepted, after a 200 response and before
     * the dialog dismisses itself.
     */
    public interface OnClickListener {
        void onAICClick(int num);

        void onADClick(int num);
    }

}
