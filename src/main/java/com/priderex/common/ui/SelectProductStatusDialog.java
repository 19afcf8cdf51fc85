/*
 * Dialog with four rows (play, comment, like, collect) where tapping a row marks it as selected
 * and reports its code to OnClickListener. Each row's click handler first calls setSelectStatus
 * with the row's code, so one check image is visible, and then notifies the listener. The dialog
 * stays open after a tap. The codes are 1 for play, 2 for comment, 3 for like and 4 for collect,
 * and any other value hides all four images. Views are only looked up in onCreate, so
 * setSelectStatus must not be called before the dialog is first shown.
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SelectProductStatusDialog extends Dialog {

    private Window mWindow;

    private RelativeLayout mRlPlay;
    private TextView mTxtPlay;
    private ImageView mImgPlay;
    private RelativeLayout mRlLike;
    private TextView mTxtLike;
    private ImageView mImgLike;
    private RelativeLayout mRlComment;
    private TextView mTxtComment;
    private ImageView mImgComment;
    private RelativeLayout mRlCollect;
    private TextView mTxtCollect;
    private ImageView mImgCollect;


    private Context mContext;

    /**
     * Package-private field, also set by setOnClickListener. When it is null, row taps only update
     * the check images.
     */
    SelectProductStatusDialog.OnClickListener mClickListener;

    public void setOnClickListener(SelectProductStatusDialog.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public SelectProductStatusDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = this.getWindow();
        // No window size or gravity is set here, so size and placement come from the dialog style
        // and the layout.
        mWindow.setContentView(R.layout.select_product_status_dialog);
        initView(mWindow);

    }

    protected void initView(Window window) {
        // Views are found through the Dialog's own findViewById, which searches the content set on
        // this window in onCreate.
        mRlPlay = (RelativeLayout) findViewById(R.id.rl_play);
        mTxtPlay = (TextView) findViewById(R.id.txt_play);
        mImgPlay = (ImageView) findViewById(R.id.img_play);
        mRlLike = (RelativeLayout) findViewById(R.id.rl_like);
        mTxtLike = (TextView) findViewById(R.id.txt_like);
        mImgLike = (ImageView) findViewById(R.id.img_like);
        mRlComment = (RelativeLayout) findViewById(R.id.rl_comment);
        mTxtComment = (TextView) findViewById(R.id.txt_comment);
        mImgComment = (ImageView) findViewById(R.id.img_comment);
        mRlCollect = (RelativeLayout) findViewById(R.id.rl_collect);
        mTxtCollect = (TextView) findViewById(R.id.txt_collect);
        mImgCollect = (ImageView) findViewById(R.id.img_collect);

        mRlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectStatus(1);

                if (mClickListener != null) {
                    mClickListener.onClick(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mRlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectStatus(2);

                if (mClickListener != null) {
                    mClickListener.onClick(2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mRlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like row reports 3 and the comment row reports 2, so the order of these
                // handlers does not follow the code numbers.
                setSelectStatus(3);

                if (mClickListener != null) {
                    mClickListener.onClick(3);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mRlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectStatus(4);

                if (mClickListener != null) {
                    mClickListener.onClick(4);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Shows only the image matching type and hides the other three. For example,
     * setSelectStatus(3) makes mImgLike visible, and passing 0 clears every mark, so a caller can
     * show no selection.
     */
    public void setSelectStatus(int type){
        switch (type){
            case 1:
                mImgPlay.setVisibility(View.VISIBLE);
                mImgComment.setVisibility(View.GONE);
                mImgLike.setVisibility(View.GONE);
                mImgCollect.setVisibility(View.GONE);
                break;
            case 2:
                mImgPlay.setVisibility(View.GONE);
                mImgComment.setVisibility(View.VISIBLE);
                mImgLike.setVisibility(View.GONE);
                mImgCollect.setVisibility(View.GONE);
                break;
            case 3:
                mImgPlay.setVisibility(View.GONE);
                mImgComment.setVisibility(View.GONE);
                mImgLike.setVisibility(View.VISIBLE);
                mImgCollect.setVisibility(View.GONE);
                break;
            case 4:
                mImgPlay.setVisibility(View.GONE);
                mImgComment.setVisibility(View.GONE);
                mImgLike.setVisibility(View.GONE);
                mImgCollect.setVisibility(View.VISIBLE);
                break;
            default:
                mImgPlay.setVisibility(View.GONE);
                mImgComment.setVisibility(View.GONE);
                mImgLike.setVisibility(View.GONE);
                mImgCollect.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Called after the check image has been updated, with the tapped row's code.
     */
    public interface OnClickListener {
        void onClick(int type);     //type:1播放，2评论，3点赞，4收藏
    }

}
