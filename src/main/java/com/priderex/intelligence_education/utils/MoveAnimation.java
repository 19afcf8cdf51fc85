/*
 * Animation that shifts its view sideways by a fixed distance. On every frame it first passes the
 * interpolated time to an optional listener, then builds the transform from a Camera and adds a
 * horizontal translation. The Camera is created in initialize, so initialize must run before
 * applyTransformation, as the animation framework does when the animation starts.
 */
package com.priderex.intelligence_education.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MoveAnimation extends Animation {
    
    private float mMoveDistance;
    private Camera mCamera;
    private InterpolatedTimeListener listener;
    
    public MoveAnimation(float moveDistance) {
        mMoveDistance = moveDistance;
    }
    
    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }
    
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (null!=listener) {
            listener.interpolatedTime(interpolatedTime);
        }
        
        Camera camera = mCamera;
        final Matrix matrix = t.getMatrix();
        
        // The camera is saved and restored around getMatrix, so each frame starts from the
        // camera's untouched state.
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        // The offset is always the full mMoveDistance and does not scale with interpolatedTime.
        matrix.postTranslate(mMoveDistance, 0.0f);
    }
    
    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }
}
