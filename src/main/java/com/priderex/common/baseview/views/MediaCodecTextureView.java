package com.priderex.common.baseview.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * The texture a MediaCodec decoder draws the video on: it hands its surface to the player's surface listener and keeps
 * the video's aspect ratio inside its container.
 */
public class MediaCodecTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private final MeasureHelper mMeasureHelper;
    private IGSYSurfaceListener mSurfaceListener;
    private Surface mSurface;

    public MediaCodecTextureView(Context context, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        super(context);
        mMeasureHelper = new MeasureHelper(videoParamsListener);
        setSurfaceTextureListener(this);
    }

    /** Puts a new texture view, turned by {@code rotate} degrees, in the middle of the container and returns it. */
    public static MediaCodecTextureView addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                                       IGSYSurfaceListener gsySurfaceListener,
                                                       MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        MediaCodecTextureView view = new MediaCodecTextureView(context, videoParamsListener);
        view.mSurfaceListener = gsySurfaceListener;
        view.setRotation(rotate);
        textureViewContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = mMeasureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceAvailable(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceDestroyed(mSurface);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
