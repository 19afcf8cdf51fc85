/*
 * Dialog for picking male or female and confirming the choice through TipsClickListener. The sex
 * field (0 unless setFamale sets it, 1 for male, 2 for female) drives which check image
 * setSexStatus shows. The row handlers change it and redraw, and the confirm text passes it to the
 * listener without dismissing. Callers use showTips, which shows the dialog first so that onCreate
 * builds the views, and then widens the window.
 */
package com.priderex.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SexChooseDialog extends Dialog {


    private Window mWindow;
    private Context mContext;

    private LinearLayout mLlFamale;
    private LinearLayout mLlMale;
    private ImageView mImgMale;
    private ImageView mImgFamale;
    private TextView mTvConfirm;
    /**
     * Starts at 0, meaning nothing is chosen, so confirming without a tap passes 0.
     */
    private int sex;

    private TipsClickListener mClickListener;


    public SexChooseDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = this.getWindow();
        mWindow.setContentView(R.layout.common_dialog_sexchoose);
        initView(mWindow);
    }


    protected void initData() {
    }

    protected void initView(Window window) {
        mTvConfirm = window.findViewById(R.id.tv_confirm);
        mLlFamale =  window.findViewById(R.id.ll_sex_famale);
        mLlMale =  window.findViewById(R.id.ll_sex_male);
        mImgMale =  window.findViewById(R.id.img_sex_male);
        mImgFamale = window.findViewById(R.id.img_sex_famale);

        // Reflects a value passed to setFamale before the first show. Calling setFamale later
        // changes sex but not the images until a row is tapped.
        setSexStatus();

        mLlMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex=1;
                setSexStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mLlFamale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex=2;
                setSexStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onConfirmClick(sex);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Only 1 and 2 change anything, so with sex 0 the images keep whatever visibility the layout
     * gives them.
     */
    private void setSexStatus(){
        if(sex==2){
            mImgFamale.setVisibility(View.VISIBLE);
            mImgMale.setVisibility(View.INVISIBLE);
        }else if (sex==1){
            mImgFamale.setVisibility(View.INVISIBLE);
            mImgMale.setVisibility(View.VISIBLE);
        }
    }


    protected int getLayouId() {
        return R.layout.common_dialog_tips;
    }

    public interface TipsClickListener {
        void onConfirmClick(int sex);

    }


    public void setOnClickListener(TipsClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    public void showTips() {

        show();
        setSize();

    }

    /**
     * 设置window大小
     */
    public void setSize() {

        // Casts mContext to Activity, so the dialog must be built with an Activity context.
        // mWindow is set in onCreate, which is why showTips calls show() before this.
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes(); //获取对话框当前的参数值
        // For example, on a display 1080 pixels wide the window becomes 918 pixels wide, and the
        // int cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.85); //宽度设置为屏幕的0.85
        mWindow.setAttributes(p);
    }


    public void setRightButtonVisiable(int visiable) {
        mTvConfirm.setVisibility(visiable);

    }


    public void setRightButtonText(String text) {
        mTvConfirm.setText(text);
    }

    public void setFamale(int sex){
        this.sex=sex;
    }

}
