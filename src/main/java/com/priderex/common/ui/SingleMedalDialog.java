/*
 * Bottom sheet that shows one medal: whether it has been earned, its logo, its name, and an image
 * loaded from its description field. onCreate sizes the window and finds the views, so
 * setMedalDetail has to be called after the dialog is shown. The close image dismisses it.
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priderex.common.R;
import com.priderex.common.bean.MedalBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SingleMedalDialog extends Dialog {

    private Window mWindow;
    private ImageView mImgClose;
    private TextView mTxtMedalStaus;
    private ImageView mImgMedal;
    private TextView mTxtMedalName;
    private ImageView mImgMedalGetWay;

    private Context mContext;

    public SingleMedalDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = this.getWindow();
        mWindow.setContentView(R.layout.single_medal_dialog);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer division runs before the multiply, so a 2000-pixel screen gives 666*2 = 1332
        // rather than 1333.
        params.height = UIUtil.getScreenHeight(mContext)/3*2;
        mWindow.setLayout(params.width, params.height);
        // Clears the decor background so only the layout's own background is drawn.
        mWindow.getDecorView().setBackgroundColor(0x00FFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // Tapping outside leaves the dialog open; the close image is the on-screen way out.
        setCanceledOnTouchOutside(false);

    }


    protected void initView(Window window) {
        mImgClose = window.findViewById(R.id.img_close);
        mTxtMedalStaus = window.findViewById(R.id.txt_medal_staus);
        mImgMedal = window.findViewById(R.id.img_medal);
        mTxtMedalName = window.findViewById(R.id.txt_medal_name);
        mImgMedalGetWay = window.findViewById((R.id.img_medal_get_way));


        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    public void setMedalDetail(MedalBean.MedalItemBean bean) {
        if (bean.gainStatus){
            mTxtMedalStaus.setText("勋章已获得");
        }else {
            mTxtMedalStaus.setText("勋章未获得");
        }

        // The default medal image covers three cases: while loading, after a failed load, and when
        // the logo source is null (Glide's placeholder, error and fallback).
        Glide.with(mContext).load(bean.medalLogo).error(R.mipmap.icon_medal_dafault)
                .fallback(R.mipmap.icon_medal_dafault).
                placeholder(R.mipmap.icon_medal_dafault).fitCenter()
                .into(mImgMedal);

        mTxtMedalName.setText(bean.medalConfigName);

        // medalDescribe is loaded as an image source, with no placeholder, error or fallback image
        // given.
        Glide.with(mContext).load(bean.medalDescribe).fitCenter().into(mImgMedalGetWay);
    }


}
