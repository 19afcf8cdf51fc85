/*
 * Shows an explanation dialog with a title, two titled tip sections and a confirm button. The
 * button dismisses the dialog and reports the click to Sensors Data analytics. Views and mWindow
 * exist only after onCreate, which show() triggers, so setTitle and setSize must follow show().
 * The context must be an Activity, because setSize casts it to read the display.
 */
package com.priderex.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonExplainDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvTips1Content;
    private TextView mTvTips2Content;
    private TextView mTvConfirm;
    private Window mWindow;
    private Context mContext;
    private TipsClickListener mClickListener;
    private TextView mTvTitle1;
    private TextView mTvTitle2;

    public CommonExplainDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_explain_tips);
        // A fully transparent background hides the default dialog frame, so only the layout's own
        // drawing appears.
        mWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(mWindow);
    }

    protected void initView(Window window) {
        mTvTitle =  window.findViewById(R.id.tv_title);
        mTvTitle1 = window.findViewById(R.id.tv_tips1_title);
        mTvTips1Content = window.findViewById(R.id.tv_tips1_content);
        mTvTitle2 = window.findViewById(R.id.tv_tips2_title);
        mTvTips2Content = window.findViewById(R.id.tv_tips2_content);
        mTvConfirm = window.findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    protected void initData() {

    }

    protected int getLayouId() {
        return R.layout.common_explain_tips;
    }

    public CommonExplainDialog setOnClickListener(TipsClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    public CommonExplainDialog showTips() {
        show();
        // The size is applied after show() because mWindow is assigned in onCreate. With the 0.8
        // ratio, a 1080 px display gives an 864 px dialog.
        setSize(0.8f);
        return this;

    }

    public CommonExplainDialog setSize(float ratio) {
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // The cast truncates. For example, 1081 × 0.8 = 864.8 becomes 864.
        p.width = (int) (d.getWidth() * ratio);
        mWindow.setAttributes(p);
        return this;
    }

    /**
     * The arguments map in order to the main title, then the first tip's title and content, then
     * the second tip's title and content.
     */
    public CommonExplainDialog setTitle(String title, String tips1Title, String tips1Content, String tips2Title, String tips2Content) {
        mTvTitle.setText(title);
        mTvTitle1.setText(tips1Title);
        mTvTips1Content.setText(tips1Content);
        mTvTitle2.setText(tips2Title);
        mTvTips2Content.setText(tips2Content);
        return this;
    }

    public interface TipsClickListener {

        void onLeftClick();

        void onRightClick();

    }

}
