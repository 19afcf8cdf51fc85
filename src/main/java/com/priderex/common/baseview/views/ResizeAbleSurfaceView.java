/*
 * A SurfaceView whose measured size can be fixed by calling resize instead of coming from the
 * layout.
 */
package com.priderex.common.baseview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeAbleSurfaceView extends SurfaceView {

    private int mWidth = -1;
    private int mHeight = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Both fields start at -1; until resize sets them, measuring follows the normal layout
        // specs, and after that the parent's specs are ignored.
        if (-1 != mWidth && -1 != mHeight) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void resize(int w, int h) {
        mWidth = w;
        mHeight = h;
        // setFixedSize sets the surface buffer size, requestLayout reruns onMeasure to pick up the
        // new size, and invalidate redraws.
        getHolder().setFixedSize(mWidth,mHeight);
        requestLayout();
        invalidate();
    }

}
