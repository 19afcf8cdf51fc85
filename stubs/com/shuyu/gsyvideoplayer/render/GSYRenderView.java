/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: puts the
 * view the video is drawn on (mShowView, here a TextureView) into the player's container, reports
 * its surface to the surface listener and keeps it at the video's aspect ratio.
 */
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {

    protected View mShowView;

    /**
     * Adds the render view to the container. The effect filter, transform matrix, renderer and
     * render mode belong to OpenGL rendering, which this stand-in does not do.
     */
    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        final IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener measureFormVideoParamsListener,
                        GSYVideoGLView.ShaderInterface effectFilter, float[] backUpTransformSTMatrix,
                        GSYVideoGLViewBaseRender renderer, int backUpBufferState) {
        final MeasureHelper measureHelper = new MeasureHelper(measureFormVideoParamsListener);
        TextureView view = new TextureView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int[] size = measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(size[0], size[1]);
            }
        };
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                gsySurfaceListener.onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                gsySurfaceListener.onSurfaceDestroyed(surface);
                surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        view.setRotation(rotate);
        mShowView = view;
        textureViewContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public View getShowView() {
        return mShowView;
    }
}
