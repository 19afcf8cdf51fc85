/*
 * Shows a medal screen under a transparent status bar, with a top bar whose background fades in as
 * the content scrolls. onCreate binds the views, makes the top bar fully transparent, sizes a
 * spacer to the status bar height and registers a scroll listener. On each scroll, changeAphla
 * reads where the medal background image sits in the window and sets the bar's alpha from that.
 * The back key finishes the activity on release.
 */
package com.priderex.intelligence_education.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.priderex.intelligence_education.R;

public class MyMedal2Activity extends AppCompatActivity {

    private NestedScrollView mMyScrollView;
    private LinearLayout mLlDetail;
    private ImageView mImgMedalBg;
    private LinearLayout mFlTop;
    private ImageView mImgBack;
    private  TextView mTvTitle;
    private View mVTitleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal2);

        //设置状态栏
        setTranslucentStatus(this,true);



        mMyScrollView = findViewById(R.id.my_scrollView);
        mLlDetail = findViewById(R.id.ll_detail);
        mImgMedalBg = findViewById(R.id.img_medal_bg);
        mFlTop = findViewById(R.id.fl_top);
        mVTitleLine = findViewById(R.id.v_title_line);
        mImgBack = findViewById(com.solvoto.book.R.id.img_back);
        mTvTitle = findViewById(com.micknow.edu.R.id.tv_title);

        //  控制顶部返回 、标题...的透明度
        mFlTop.getBackground().setAlpha(0);


        // The status bar height is looked up by name among the platform's dimension resources. The
        // title-line view gets that height because the layout is drawn under the status bar.
        int statusHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight);

         mVTitleLine.setLayoutParams(layoutParams);


        // The listener passes only the vertical offsets; horizontal scrolling plays no part in the
        // fade.
        mMyScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                changeAphla(scrollY,oldScrollY);

            }
        });
    }

    /**
     * The fade runs over backHeight minus titleHeight pixels of upward travel of the medal image,
     * mapped linearly onto alpha 0 to 255.
     */
    private void changeAphla(int scrollY , int oldScrollY) {

        int titleHeight = mFlTop.getMeasuredHeight();
        int backHeight = mImgMedalBg.getMeasuredHeight();


        //拿到勋章图片背景图当前的位置
        int[] location = new int[2];
        // Index 1 holds the image's top edge in window coordinates, which goes negative once the
        // image scrolls above the window top.
        mImgMedalBg.getLocationInWindow(location);
        int currentY = location[1];

        // While the image top is at or below the window top, the bar is reset to transparent.
        if(currentY >= 0){
            mFlTop.getBackground().mutate().setAlpha(0);
        }

        Log.e("zpan", "=titleHeight="+titleHeight+
                "=backHeight="+backHeight +
                "=currentY="+currentY);

        if (currentY < titleHeight) {
            int abs = backHeight - titleHeight;
            if(currentY >= -abs) {
                // For example, backHeight 600 and titleHeight 150 give abs 450; currentY -225
                // gives 225/450*255 = 127.5, truncated to 127.
                int changeValue = (int) ((Math.abs(currentY) * 1.0 / (abs * 1.0)) * 255);
                Log.e("zpan", "changeValue="+changeValue);

                // Both scroll directions set the same alpha; when scrollY equals oldScrollY
                // nothing is set here.
                if (oldScrollY > scrollY) {
                    //上滑
                    mFlTop.getBackground().mutate().setAlpha(changeValue);

                } else if (oldScrollY < scrollY) {
                    //下滑
                    mFlTop.getBackground().mutate().setAlpha(changeValue);

                }
            }
        }

            // Once the image has moved past the fade range, the bar is held fully opaque at 255.
            if ( currentY < -(backHeight -titleHeight)) {
                //全部漏出来
                mFlTop.getBackground().mutate().setAlpha(255);

            }
        }

    /**
     * 设置状态栏透明
     *
     * @param activity      需要设置的activity
     * @param on            是否应用透明状态栏
     */
    public void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        // On API 21 and up, the layout is extended under the status bar and the bar is drawn
        // transparent; the on flag is not read in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            win.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置全屏
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);//设置状态栏为透明
        }
        // On API 19 and 20, only the translucent-status flag is set or cleared, according to on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //4.4到5.0
            WindowManager.LayoutParams localLayoutParams = win.getAttributes();
            if (on) {
                localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                localLayoutParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            win.setAttributes(localLayoutParams);
        }
    }

    /**
     * The back key finishes the activity on release and consumes the event; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
