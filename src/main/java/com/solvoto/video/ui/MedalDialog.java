/*
 * Shows a medal-upgrade dialog whose background, title text, shader colours, message and
 * confirm-button style are chosen by medal type. showTips calls show(), which runs onCreate to
 * inflate the layout and look up the views. It then sets the window to 85% of the display width,
 * with a height of 1.51 times that width. setType fills those views, so it must be called after
 * showTips.
 */
package com.solvoto.video.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priderex.common.ui.MyTextView1;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvoto.video.R;

public class MedalDialog extends Dialog {

    private Context mContext;
    private TextView mTvMount;
    private TextView mTvConfirm;

    private View mContentView;
    private Window mWindow;

    private ConstraintLayout mCtlBg;
    private MyTextView1 mTvMedalName;

    /**
     * setType treats any type other than MEDALTYPE_SOCIATY, including this value, as the default
     * style.
     */
    public static final int MEDALTYPE_EDUCATION = 0;
    public static final int MEDALTYPE_SOCIATY = 1;

    public MedalDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_medal_dialog);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView(mWindow);
    }

    protected void initData() {
    }

    protected void initView(Window window) {
        mCtlBg = window.findViewById(R.id.ctl_bg);
        mTvMedalName = window.findViewById(R.id.tv_medal_name);
        mTvMount = window.findViewById(R.id.tv_mount);

        mTvConfirm = window.findViewById(R.id.tv_confirm);

        // Confirm only dismisses the dialog and reports the click to the tracker.
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public MedalDialog showTips() {
        show();
        setSize();
        return this;
    }

    private void setSize() {
        // The cast means the dialog must be built with an Activity context.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = (int) (d.getWidth() * 0.85);
        // A 1080-pixel-wide display gives a width of 1080 × 0.85 = 918 and a height of 918 × 1.51
        // = 1386.18, cast to 1386.
        params.height = (int) (d.getWidth() * 0.85 * 1.51);
        mWindow.setAttributes(params);
    }

    public void setType(int type, int medalNum, String cutWord, int medalNo, String mMedalName, String education) {

        // On this branch the education argument serves as the medal name, and medalNum, cutWord,
        // medalNo and mMedalName are not read.
        if (type == MEDALTYPE_SOCIATY) {
            mCtlBg.setBackgroundResource(R.drawable.icon_medal_bg_black);
            mTvMedalName.setText(education);
            mTvMedalName.setShader(0xFFFFFFFF, 0x8F818181);
            mTvMount.setText("您的勋章升级为" + education);
            mTvConfirm.setBackgroundResource(R.drawable.shape_medal_cor27dp_bg000);
        } else {
            mCtlBg.setBackgroundResource(R.drawable.icon_medal_bg);
            mTvMedalName.setText(mMedalName);
            mTvMedalName.setShader(0xFFFFFFFF, 0x8FE0C3A3);
            // When medalNum is zero or negative, the message shows only medalNo. Otherwise it also
            // appends cutWord and medalNum; medalNo 3 and medalNum 2 give a line with the count 3,
            // then cutWord, then the count 2.
            if (medalNum <= 0)
                mTvMount.setText("您的勋章升级为" + mMedalName + "\n" + "勋章x" + medalNo);
            else
                mTvMount.setText("您的勋章升级为" + mMedalName + "\n" + "勋章x" + medalNo + cutWord + "勋章x" + medalNum);
            mTvConfirm.setBackgroundResource(R.drawable.shape_medal_cor27dp_bgcda974);
        }

    }


}
