/*
 * Shows a notice dialog with a title, a body text and one button that closes it. The constructor
 * only keeps the context. The layout, the transparent window background and the view lookups
 * happen in onCreate, which the first show() triggers, so showTips() must run before setTitle() or
 * the view fields are still null. showTips() then sizes the window from the display.
 */
package com.priderex.common.ui;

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
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 新公告弹窗
 */
public class CommonNotiveDialog extends Dialog {

    private Context mContext;
    private Window mWindow;
    private TextView mTvTitle;
    private TextView mTvTipsContent;
    private TextView mTvGotIt;


    /**
     * The context must be an Activity, because setSize casts it to reach the window manager and
     * the display size.
     */
    public CommonNotiveDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_new_notice_dialog);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(mWindow);

    }

    protected void initData() {

    }

    //视图渲染
    protected void initView(Window window) {
        mTvTitle = window.findViewById(R.id.tv_title);
        mTvTipsContent = window.findViewById(R.id.tv_tips_content);
        mTvGotIt = window.findViewById(R.id.tv_got_it);
        // A tap closes the dialog first and then records the click for analytics; no callback is
        // offered to the caller.
        mTvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * show() must come first: it runs onCreate, which assigns mWindow, so calling setSize before
     * it would dereference null.
     */
    public CommonNotiveDialog showTips() {
        show();
        setSize(0.8f);
        return this;
    }

    /**
     * Width and height are both the given fraction of the display's pixel size, truncated by the
     * int cast: on a 1080 x 1920 display, 0.8 gives 864 x 1536.
     */
    public CommonNotiveDialog setSize(float size) {
        Activity currentActivity = (Activity) mContext;
        Display defaultDisplay = currentActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        int width = (int) (defaultDisplay.getWidth() * size);
        attributes.width = width;
        int height = (int) (defaultDisplay.getHeight() * size);
        attributes.height = height;
        mWindow.setAttributes(attributes);
        return this;
    }

    /**
     * Needs the views bound by onCreate, so call it only after showTips() or show().
     */
    public void setTitle(String title, String content) {
        mTvTitle.setText(title);
        mTvTipsContent.setText(content);
    }
}
