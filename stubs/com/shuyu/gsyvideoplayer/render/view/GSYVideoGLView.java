/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. The player
 * stand-in draws through a TextureView and applies no OpenGL effects, so this only names the type of
 * effect a render view's addView is given.
 */
package com.shuyu.gsyvideoplayer.render.view;

public final class GSYVideoGLView {

    /** An OpenGL effect (shader) for the video. */
    public interface ShaderInterface {
    }

    private GSYVideoGLView() {
    }
}
