/*
 * Shows a dialog telling the user the account is frozen, with a customer-service QR code image
 * loaded from the release host. onCreate inflates the layout onto the window and fills in the
 * views. showTips then shows the dialog and widens it to 95% of the display. mWindow is only set
 * once onCreate has run, which show() triggers, so setSize must be called after show(). The
 * context passed in must be an Activity, because setSize casts it to read the display.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.intelligence_education.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonAccountFrozenDialog extends Dialog {
    private Context mContext;
    private Window mWindow;
    private View mContentView;

    public CommonAccountFrozenDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_account_frozen);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(mWindow);
    }

    protected void initView(Window window) {
        TextView tvTitle = (TextView) window.findViewById(com.micknow.edu.R.id.tv_title);
        TextView tvTip = (TextView) window.findViewById(R.id.tv_tip);
        TextView tvTip1 = (TextView) window.findViewById(R.id.tv_tip1);
        ImageView imgClose=(ImageView) window.findViewById(R.id.img_close);
        ImageView imgQrCode=(ImageView) window.findViewById(R.id.img_qr_code);
        // The same frozen-account icon covers the loading, failed-load and null-model cases, so
        // the image view shows this icon until the QR code arrives or when it cannot be loaded.
        RequestOptions requestOptions
                = new RequestOptions()
                .fallback(R.mipmap.icon_account_frozen)
                .error(R.mipmap.icon_account_frozen)
                .placeholder(R.mipmap.icon_account_frozen);
        // The current time in milliseconds is appended as a query string, so each load asks for a
        // distinct URL and a copy cached under an earlier URL is not reused.
        Glide.with(getContext()).load(IntelligenceEduHostConstant.getHost("release")+"/upload/cs/qr_code.jpg?"+System.currentTimeMillis()).apply(requestOptions).into(imgQrCode);
        imgClose.setOnClickListener((view)-> {
           dismiss();
           SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
       tvTitle.setText("登录提示");
        tvTip.setText("该账号已被冻结,请联系客服");
        tvTip1.setText("微信扫一扫");
    }

    public interface TipsClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public CommonAccountFrozenDialog showTips() {
        show();
        setSize(0.95f);
        return this;
    }

    public CommonAccountFrozenDialog setSize(float scale) {
        //获取屏幕宽高
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // Width is the display width in pixels times scale, truncated; for example 1080 * 0.95 =
        // 1026.
        p.width = (int) (d.getWidth() * scale);
        mWindow.setAttributes(p);
        return this;
    }

    protected void initData() {

    }
}
