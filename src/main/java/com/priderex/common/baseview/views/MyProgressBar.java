/*
 * Draws a horizontal pill-shaped progress bar: a rounded outline the size of the view and, inset
 * inside it, a rounded fill whose length grows with progress over the maximum. Colours, heights,
 * starting progress and maximum come from the HProgress XML attributes. The constructor reads
 * these before it builds the paints, so the paints pick up the XML colours. onMeasure records the
 * width that onDraw uses, and setProgress stores the new value and requests a redraw.
 */
package com.priderex.common.baseview.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.priderex.common.R;

public class MyProgressBar extends View {

    private int mProgress_outline_color = 0xff5e6979;  //边框颜色（背景颜色）
    private int mProgress_color = 0xffedb53c;  //进度背景颜色
    private int mProgress_text_bg_color = 0xffedb53c;  //显示进度文字的背景颜色
    private int mProgress_circle_color = 0xffd1f4de;  //进度小圆圈的颜色
    private int mProgress_text_color = 0xffffffff; //进度文字颜色
    //子组建宽高，单位px
    private int mProgressWidth;
    private float mProgress_height = 40; //整个组件高度，单位px
    private float mProgress_bar_height = 40; //进度条高度，单位px

    private float mMaxProgress=100;    //最大进度值
    /**
     * The field is volatile so that a value written by setProgress on a worker thread is seen by
     * onDraw on the UI thread.
     */
    private volatile float mProgress_progress_bar = 0; // 当前进度，采用线程安全的方式


    private Paint mOutLinePaint;
    private Paint mProgressPaint;
    private Paint mCirClePaint;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefStyleAttr(attrs);
        mOutLinePaint = new Paint();
        mOutLinePaint.setColor(mProgress_outline_color);
        mOutLinePaint.setAntiAlias(true);
        mOutLinePaint.setStrokeWidth(2);
        mOutLinePaint.setStyle(Paint.Style.STROKE);
        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgress_color);
        mProgressPaint.setAntiAlias(true);
        mCirClePaint = new Paint();
        mCirClePaint.setColor(mProgress_circle_color);
        mCirClePaint.setAntiAlias(true);

    }

    private void initDefStyleAttr(AttributeSet attrs) {
        // 读取XML中的配置参数
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HProgress);
        mProgress_outline_color = typedArray.getColor(R.styleable.HProgress_hProgress_outline_color, mProgress_outline_color);
        mProgress_color = typedArray.getColor(R.styleable.HProgress_hProgress_color, mProgress_color);
        mProgress_circle_color = typedArray.getColor(R.styleable.HProgress_hProgress_circle_color, mProgress_circle_color);
        mProgress_text_color = typedArray.getColor(R.styleable.HProgress_hProgress_text_color, mProgress_text_color);
        mProgress_text_bg_color = typedArray.getColor(R.styleable.HProgress_hProgress_text_bg_color, mProgress_text_bg_color);

        // Dimensions are truncated to whole pixels before they are stored in the float fields.
        mProgress_height = (int) typedArray.getDimension(R.styleable.HProgress_hProgress_height, mProgress_height);
        mProgress_bar_height = (int) typedArray.getDimension(R.styleable.HProgress_hProgress_bar_height, mProgress_bar_height);

        // Progress and maximum are read as integers, so XML can only set whole values.
        mProgress_progress_bar = typedArray.getInteger(R.styleable.HProgress_hProgress_progress_bar, (int) mProgress_progress_bar);
        mMaxProgress = typedArray.getInteger(R.styleable.HProgress_hProgress_maxProgress, (int) mMaxProgress);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //进度条绘制区域，去除外层边框
        float procesheight = (float) ((mProgress_height - mProgress_bar_height) / 2.0);
        // procesheight is the gap between the outline and the bar on each side, and proceswidth is
        // how far the fill can grow past its minimum length. For example, width 400, height 40 and
        // bar height 30 give a 5 px gap and 400 - 10 - 30 = 360, so progress 50 of 100 ends the
        // fill at 30 + 5 + 180 = 215.
        float proceswidth = (float) (mProgressWidth - procesheight * 2 - mProgress_bar_height);
        //画外层边框
        RectF rectbg = new RectF(0, 0, mProgressWidth, mProgress_height);
        canvas.drawRoundRect(rectbg, mProgress_height / 2, mProgress_height / 2, mOutLinePaint);
        // 绘制进度条
        RectF rect2 = new RectF(procesheight, procesheight, mProgress_bar_height + procesheight+ proceswidth * getProgress() / mMaxProgress, mProgress_bar_height + procesheight);
        // At progress 0 the fill is still one bar height long, so with a corner radius of half the
        // bar height it shows as a circle; at the maximum it ends at the width minus the gap.
        canvas.drawRoundRect(rect2, mProgress_bar_height / 2, mProgress_bar_height / 2, mProgressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is taken from the spec size whatever the mode, and the height is always
        // mProgress_height, whatever the height spec says.
        mProgressWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(mProgressWidth, (int) mProgress_height);
    }


    public int getProgress() {
        return (int) mProgress_progress_bar;
    }

    public void setProgress(int progress) {
        // Only values above the current maximum throw; postInvalidate lets this method be called
        // from any thread.
        if (progress > mMaxProgress) {
            throw new RuntimeException("progress mast less than  mMaxProgress");
        }
        this.mProgress_progress_bar = progress;
        postInvalidate();
    }

    /**
     * This does not request a redraw, so a new maximum only shows on the next draw.
     */
    public void setmMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }


}
