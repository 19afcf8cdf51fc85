/*
 * Bottom-docked chooser with live, release-production and subscribe-live entries. Each tap is
 * forwarded to a SelectClickListener supplied by the caller. The dialog does not close itself on a
 * choice; the listener decides. It uses a fully transparent style, sits 150 pixels above the
 * bottom edge, and takes its width from the screen through setSize, which requires an Activity
 * context.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.priderex.intelligence_education.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MainSelectLiveDialog extends Dialog {

    private Context mContext;

    private LinearLayout mLlSelectLive;//直播
    private LinearLayout mLlSelectReleaseVideo;//发起制作
    private LinearLayout mLlSelectSubscribeLive;//预约直播

    /**
     * May be null; taps are then only tracked. It is read at click time, so it can be set before
     * or after show.
     */
    private SelectClickListener mClickListener;
    private Window mWindow;
    private View mContentView;


    public void setOnClickListener(SelectClickListener listener) {
        mClickListener = listener;
    }


    public MainSelectLiveDialog(Context context) {
        // The fully_transparent_dialog style is applied in addition to the transparent window
        // background set in onCreate.
        super(context, R.style.fully_transparent_dialog);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();//获取window
        mWindow.setContentView(R.layout.select_live_dialog_layout);//设置布局文件
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景颜色
        //设置dialog停靠在屏幕底部
        mWindow.setGravity(Gravity.BOTTOM);
        //设置y轴偏移量
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // With BOTTOM gravity, y lifts the dialog 150 pixels above the screen's bottom edge.
        params.y = 150;
        mWindow.setAttributes(params);
        initView(mWindow);
    }

    protected void initView(Window dialogView) {
        mLlSelectLive = (LinearLayout) dialogView.findViewById(R.id.ll_select_live);
        mLlSelectReleaseVideo = (LinearLayout) dialogView.findViewById(R.id.ll_select_release_video);
        mLlSelectSubscribeLive = (LinearLayout) dialogView.findViewById(R.id.ll_select_subscribe);
        // Each entry only forwards to its matching listener method and records the click; none of
        // them dismisses the dialog.
        mLlSelectLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    mClickListener.onLiveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlSelectReleaseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    mClickListener.onReleaseProductionClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlSelectSubscribeLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    mClickListener.onSubscribeLiveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shows the dialog first, so onCreate has assigned mWindow before setSize uses it. Back
     * presses and outside taps can close this chooser.
     */
    public MainSelectLiveDialog showTips() {
        show();//显示dialog
        setSize(0.95f);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        return this;
    }

    /**
     * Example: a 1080-pixel-wide screen with a scale of 0.95 gives a width of 1026 pixels.
     * mContext must be an Activity for the cast to succeed.
     */
    public MainSelectLiveDialog setSize(float widthScale) {
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = mWindow.getAttributes();  //获取dialog布局属性
        params.width = (int) (display.getWidth() * widthScale); //宽度按比例设置为屏幕宽度
        mWindow.setAttributes(params);
        return this;
    }


    /**
     * The caller implements this interface, one method per entry.
     */
    public interface SelectClickListener {
        void onLiveClick();

        void onReleaseProductionClick();

        void onSubscribeLiveClick();
    }
}
