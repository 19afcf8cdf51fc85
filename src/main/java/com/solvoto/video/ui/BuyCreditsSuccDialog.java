/*
 * Shows a 310dp-wide non-cancellable dialog with a credits text, an acknowledge button and a close
 * icon. Before dismissing, it reports the chosen button to a caller-supplied
 * CreditsDialogListener. Calls must come in order: first showDialog, so that onCreate looks up the
 * views. Then setTipsContent, which writes into mTvCredits and stores the listener that onClick
 * needs.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priderex.common.Utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvoto.video.R;

public class BuyCreditsSuccDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Window mWindow;
    private TextView mTvCredits;
    private Button mBtnIknow;
    private ImageView mIvClose;
    private CreditsDialogListener mListener;

    /**
     * Callback for the two buttons: goObtained for the acknowledge button, ivClick for the close
     * icon.
     */
    public interface CreditsDialogListener{
        void goObtained();
        void ivClick();
    }

    public BuyCreditsSuccDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_buy_credits_succ);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(mWindow);
        initClick();
    }


    protected void initView(Window window) {
        mTvCredits = window.findViewById(R.id.tv_credits);
        mBtnIknow = window.findViewById(R.id.btn_i_know);
        mIvClose = window.findViewById(R.id.iv_close);

    }

    protected void initClick() {
        mBtnIknow.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch calls the listener before dismiss, so mListener must be set through
        // setTipsContent before the user can tap.
        if (id == R.id.btn_i_know) {
            mListener.goObtained();
            dismiss();
        } else if (id == R.id.iv_close) {
            mListener.ivClick();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public BuyCreditsSuccDialog showDialog() {
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.show();
        // Width is applied after show(), since mWindow is assigned only in onCreate.
        setSize();
        return this;
    }

    private void setSize() {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = UIUtils.dip2px(mContext, 310);
        mWindow.setAttributes(params);
    }

    /**
     * Must follow showDialog, because mTvCredits is assigned only once onCreate has run. Returns
     * this so it can be chained after showDialog.
     */
    public BuyCreditsSuccDialog setTipsContent(String credits, CreditsDialogListener listener) {

        mTvCredits.setText(credits);
        mListener = listener;
        return this;
    }
}
