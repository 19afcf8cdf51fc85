/*
 * Shows a payment-failure dialog with one confirm button, whose click goes to an optional
 * TipsClickListener. Closing the dialog with Back also finishes the hosting Activity. showTips
 * calls show(), which runs onCreate to inflate the layout and wire the button, and then sizes the
 * window to 72% of the display width. setOnClickListener, setSize and setCanceledOnTouchOutside_
 * return this, so calls can be chained.
 */
package com.solvoto.video.ui;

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
import android.widget.Button;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvoto.video.R;

public class PayFailDialog extends Dialog {

    private Context mContext;

    private Button mBtnConfirm;

    private Window mWindow;
    /**
     * Set through setOnClickListener. While it is null, a confirm click is only tracked.
     */
    private TipsClickListener mClickListener;

    public interface TipsClickListener {

        void onLeftClick();

        void onRightClick();
    }


    public PayFailDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_pay_fail);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(mWindow);
    }

    protected void initData() {

    }

    protected void initView(Window window) {
        mBtnConfirm = window.findViewById(R.id.btn_confirm);
        // The button does not dismiss the dialog itself; the listener decides what happens next.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onLeftClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default Back handling, the hosting screen is finished as well, so mContext
        // must be an Activity or the cast throws ClassCastException.
        super.onBackPressed();
        Activity activity = (Activity) mContext;
        activity.finish();
    }

    public PayFailDialog setOnClickListener(TipsClickListener listener) {
        this.mClickListener = listener;
        return this;
    }


    public PayFailDialog showTips() {
        show();
        setSize(0.72f);
        return this;
    }

    /**
     * Needs mWindow, so it must run after show(). For example, f of 0.72 on a 1080-pixel display
     * gives 777.6, truncated to 777.
     */
    public PayFailDialog setSize(float f) {
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = (int) (d.getWidth() * f);
        mWindow.setAttributes(params);
        return this;
    }

    /**
     * The trailing underscore lets this chainable version coexist with Dialog's void
     * setCanceledOnTouchOutside, since Java does not allow two methods that differ only in return
     * type.
     */
    public PayFailDialog setCanceledOnTouchOutside_(boolean outside) {
        this.setCanceledOnTouchOutside(outside);
        return this;
    }
}
