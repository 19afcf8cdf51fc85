/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. The player
 * stand-in draws through a TextureView and has no OpenGL renderer, so this only names the type of
 * renderer a render view's addView is given.
 */
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
