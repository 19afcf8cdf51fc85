package com.priderex.common.baseview.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The replay player: a GSY player drawing through {@link MediaCodecRenderView}, with a share button that asks the page
 * to share ({@link ShareVideoListener}) and a watermark line over the video. In simple play ({@link #isSmplePlay}, set by
 * the page for every player) the share button is not shown.
 */
public class MediaCodecVideo extends StandardGSYVideoPlayer {
    public static boolean isSmplePlay = false;

    public interface ShareVideoListener {
        void onShareVideo();
    }

    private final TextView mTvWaterPrint;
    private final ImageView mImgShare;
    private ShareVideoListener mShareListener;

    public MediaCodecVideo(Context context) {
        this(context, null);
    }

    public MediaCodecVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTvWaterPrint = new TextView(context);
        mTvWaterPrint.setTextColor(0x66FFFFFF);
        mTvWaterPrint.setGravity(Gravity.CENTER);
        mTvWaterPrint.setVisibility(GONE);
        addView(mTvWaterPrint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mImgShare = new ImageView(context);
        mImgShare.setImageResource(android.R.drawable.ic_menu_share);
        mImgShare.setColorFilter(Color.WHITE);
        mImgShare.setContentDescription("分享");
        mImgShare.setPadding(pad, pad, pad, pad);
        mImgShare.setVisibility(isSmplePlay ? GONE : VISIBLE);
        mImgShare.setOnClickListener(v -> {
            if (mShareListener != null) {
                mShareListener.onShareVideo();
            }
        });
        addView(mImgShare, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected GSYRenderView createRenderView() {
        return new MediaCodecRenderView();
    }

    public void setShareListener(ShareVideoListener listener) {
        mShareListener = listener;
    }

    /** Shows the text over the video; null or empty hides it. */
    public void setWaterPrintStr(String waterPrint) {
        if (TextUtils.isEmpty(waterPrint)) {
            mTvWaterPrint.setVisibility(GONE);
        } else {
            mTvWaterPrint.setVisibility(VISIBLE);
            mTvWaterPrint.setText(waterPrint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mImgShare.setVisibility(isSmplePlay ? GONE : VISIBLE);
    }
}
