/*
 * Plugs a custom texture view into the video player's render pipeline: addView creates it through
 * MediaCodecTextureView.addTextureView and keeps it in the inherited mShowView.
 */
package com.priderex.common.baseview.views;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class MediaCodecRenderView extends GSYRenderView {

    @Override
    public void addView(Context context, ViewGroup textureViewContainer, int rotate, IGSYSurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener measureFormVideoParamsListener, GSYVideoGLView.ShaderInterface effectFilter, float[] backUpTransformSTMatrix, GSYVideoGLViewBaseRender renderer, int backUpBufferState) {
        // Only the context, container, rotation and the two listeners reach the texture view, so
        // the view is built from these alone.
        mShowView = MediaCodecTextureView.addTextureView(context, textureViewContainer, rotate, gsySurfaceListener, measureFormVideoParamsListener);
    }

}
