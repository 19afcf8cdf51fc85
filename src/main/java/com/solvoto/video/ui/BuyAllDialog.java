/*
 * Shows a non-cancellable dialog with a buy-all button and a close icon, and both only dismiss it.
 * showDialog blocks cancelling and calls show(), which runs onCreate to inflate the layout and
 * wire the listeners; it then sets the window width to 284dp. Every click is also reported to the
 * Sensors Data tracker.
 */
package com.solvoto.video.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.priderex.common.Utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvoto.video.R;

public class BuyAllDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private Window mWindow;
    private ImageView mIvClose;
    private Button mBtnBuyAll;


    public BuyAllDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWindow is assigned only here, so setSize can work only after show() has run onCreate.
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_buy_all);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
        initView(mWindow);
        // Must follow initView, because initClick attaches listeners to the views that initView
        // looks up.
        initClick();
    }

    protected void initData() {

    }

    protected void initView(Window window) {
        mBtnBuyAll = window.findViewById(R.id.btn_buy_all);

        mIvClose = window.findViewById(R.id.iv_close);

    }

    protected void initClick() {
        mBtnBuyAll.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons just dismiss. The tracking call below runs for any click, whichever branch
        // matched.
        if(v.getId() == R.id.iv_close){

            dismiss();
        }

        if(v.getId() == R.id.btn_buy_all){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public BuyAllDialog showDialog() {
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.show();
        // Runs after show() because mWindow is assigned only in onCreate, which show() triggers.
        setSize();
        return this;
    }

    private void setSize() {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = UIUtils.dip2px(mContext, 284);
        mWindow.setAttributes(params);
    }
}
