/*
 * Draws the text with a vertical two-color gradient by setting a LinearGradient shader on the
 * TextView's own paint. The gradient is built in onSizeChanged once the first nonzero height is
 * known. setShader rebuilds it with new colors using the stored size.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 渐变渲染的TextView
 */
public class MyTextView1 extends AppCompatTextView {
    //渐变
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private int mViewHeight = 0;
    private int mViewWidth = 0;
    private int mTranslate = 0;
    private boolean mAnimating = true;
    private int mTopColor =0x8fffffff;
    private int mBottomColor=MBOTTOMCOLORYELLOW;

    public  static final  int MBOTTOMCOLORBLACK = 0X8f818181;
    public static final  int MBOTTOMCOLORYELLOW = 0X8fe0c3a3;
    public static final int  TOPCOLORWHITE =0Xffffffff;

    public MyTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Because of this guard, only the first nonzero size builds the gradient, and later size
        // changes keep the original dimensions.
        if (mViewHeight == 0) {
            mViewHeight = getMeasuredHeight();
            mViewWidth=getMeasuredWidth();
            if (mViewHeight > 0) {
                mPaint = getPaint();//得到TextView的画笔
                // Stops at 0.5 and 1 keep the top half in mTopColor and blend to mBottomColor over
                // the lower half. At height 40, rows 0 to 20 are solid and rows 20 to 40 blend.
                // CLAMP extends the end colors beyond that range.
                mLinearGradient = new LinearGradient(mViewWidth/2, 0, mViewWidth/2, mViewHeight, new int[]{mTopColor, mBottomColor}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
            }
        }
    }

    /**
     * Stores the colors and rebuilds the gradient from mViewWidth and mViewHeight. postInvalidate
     * requests a redraw and can be called off the UI thread.
     */
    public void setShader(int start,int end){
        mPaint = getPaint();
        mTopColor=start;
        mBottomColor=end;
        LinearGradient gradient = new LinearGradient(mViewWidth/2, 0, mViewWidth/2, mViewHeight, new int[]{mTopColor, mBottomColor}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
