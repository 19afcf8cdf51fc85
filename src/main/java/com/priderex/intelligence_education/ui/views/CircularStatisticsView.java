/*
 * Draws a ring chart: a full disc filled with a two-color sweep gradient, a pie sector from angle
 * 0 up to the angle set by setPercentage filled with a second gradient, then a white inner disc
 * that hollows the centre into a ring. After setGray it instead draws a plain light ring with no
 * sector. Radii are recomputed in every onDraw from the current view size, so the chart follows
 * layout changes, and the setters only store values and request a redraw. The order of drawing
 * matters, since each later shape paints over the earlier ones.
 */
package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;

public class CircularStatisticsView extends View {
    private float centerX;
    private float centerY;
    /**
     * Half of the smaller view dimension, so the circle always fits inside the view.
     */
    private float mOuterRadius;
    /**
     * Radius of the white disc that turns the filled circle into a ring.
     */
    private float mInnerRadius;
    private Paint mPaint;
    private Path mPath;

    private Paint mTextPaint;
    private int mSeletorColor = Color.parseColor("#F8CF43");//选择颜色
    private int mSectorColorBg = Color.parseColor("#042FED");//背景颜色

    /**
     * Canvas angle 0 points to the right of the centre and angles grow clockwise on screen.
     */
    private static final float mStartAngle = 0;
    private float mEndAngle = 0;
    /**
     * Span of the sector in degrees; it and mEndAngle are always set together by setPercentage.
     */
    private float mSweepAngle = 0;

    /**
     * Nothing in this class sets it back to false.
     */
    private boolean grayAble = false;

    //扇形参数
    private float mCircleWidth = 0;//圈宽度
    private float mDotRadius = 6;//点的半径
    private float mTextSize = 23.5F;
    private String reminderText = "剩余";//显示文本内容
    private String progressText = "已使用";
    /**
     * Gradient for the sector; its second stop is placed at mSweepAngle/360 so the full color
     * change happens within the sector.
     */
    private final int mMinColorsPercent[] = {Color.parseColor("#F8CF43"), Color.parseColor("#F5A623")};
    /**
     * Gradient for the whole background disc, running once around the full circle.
     */
    private final int mMinColors[] = {Color.parseColor("#042FED"), Color.parseColor("#0080FF")};


    /**
     * Offsets for drawText: the dot is pushed mPointOffset away from the centre, and the label
     * starts mOffset1X to the right or mOffset2X to the left of it.
     */
    private float mOffset1X = 20F;
    private float mOffset1Y = 20F;
    private float mOffset2X = 150F;
    private float mOffset2Y = 20F;
    private float mPointOffset = 10F;

    public CircularStatisticsView(Context context) {
        super(context);
        init(context);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化数据
     */
    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint = new Paint();
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = getWidth() / 2.0f;
        centerY = getHeight() / 2.0f;
        // E.g. a 300x200 view gives centre (150, 100) and outer radius 100.
        if (centerX < centerY) {
            mOuterRadius = centerX;
        } else {
            mOuterRadius = centerY;
        }

        // A width of 0 (the default), below 0 or above the outer radius falls back to half the
        // radius; e.g. radius 100 with width 30 gives inner radius 70, with width 0 gives 50.
        if (mCircleWidth <= 0 || mCircleWidth > mOuterRadius) {
            mInnerRadius = mOuterRadius / 2.0f;
        } else {
            mInnerRadius = mOuterRadius - mCircleWidth;
        }

        if (grayAble) {
            mPaint.setColor(Color.parseColor("#F1F2F3"));
            mPath.addCircle(centerX, centerY, mOuterRadius, Path.Direction.CCW);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            // mPath is shared by every drawing step, so it is reset after each use; otherwise
            // later draws would repeat the earlier circles.
            mPath.reset();
            mPaint.setColor(Color.WHITE);
            mPath.addCircle(centerX, centerY, mInnerRadius, Path.Direction.CCW);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            mPath.reset();
        } else {
            /*******************扇形背景*****************/
            mPaint.setColor(mSectorColorBg);
            mPath.addCircle(centerX, centerY, mOuterRadius, Path.Direction.CCW);
            mPath.close();
            SweepGradient sweepGradient = new SweepGradient(canvas.getWidth() / 2, canvas.getHeight() / 2, mMinColors, new float[]{0f, 1f});
            Matrix matrix = new Matrix();
            matrix.setRotate(0, canvas.getWidth() / 2, canvas.getHeight() / 2);
            sweepGradient.setLocalMatrix(matrix);
            mPaint.setShader(sweepGradient);
            canvas.drawPath(mPath, mPaint);
            mPath.reset();
            // The shader must be cleared here, or the white inner disc drawn later would be
            // painted with the gradient instead of solid white.
            mPaint.setShader(null);
            /*************************选择的扇形**************/
            getSectorClip(canvas, mStartAngle);
            /*******************扇形内圈*****************/
            mPaint.setColor(Color.WHITE);
            // Drawn after the sector so it covers the sector's centre and leaves only the ring
            // part visible.
            mPath.addCircle(centerX, centerY, mInnerRadius, Path.Direction.CCW);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            mPath.reset();
        }
    }

    /************************************************
     * 画选择的扇形
     * canvas 画布
     * startAngle 开始绘制角度
     *************************************************/
    private void getSectorClip(Canvas canvas, float startAngle) {
        // E.g. 25% gives a 90-degree sweep and stops at 0 and 0.25, so the color shift spans just
        // the sector; rotating by startAngle lines stop 0 up with the sector start.
        SweepGradient sweepGradient = new SweepGradient(canvas.getWidth() / 2, canvas.getHeight() / 2, mMinColorsPercent, new float[]{0f, mSweepAngle / 360f});
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle, canvas.getWidth() / 2, canvas.getHeight() / 2);
        sweepGradient.setLocalMatrix(matrix);
        mPaint.setShader(sweepGradient);
        mPaint.setColor(mSeletorColor);// 填充颜色
        Path path = new Path();
        // Centre to start point to end point makes the sector's straight sides; e.g. a 90-degree
        // sweep uses (cx+R, cy) and (cx, cy+R), a quarter toward the bottom because canvas y grows
        // downward.
        path.moveTo(centerX, centerY);//首先移动到圆心
        path.lineTo((float) (centerX + mOuterRadius * Math.cos(startAngle * Math.PI / 180)), (float) (centerY + mOuterRadius * Math.sin(startAngle * Math.PI / 180)));
        path.lineTo((float) (centerX + mOuterRadius * Math.cos(mEndAngle * Math.PI / 180)), (float) (centerY + mOuterRadius * Math.sin(mEndAngle * Math.PI / 180)));
        path.close();
        // The arc is its own subpath and supplies the curved edge that the straight-sided triangle
        // lacks.
        path.addArc(new RectF(centerX - mOuterRadius, centerY - mOuterRadius, centerX + mOuterRadius, centerY + mOuterRadius), startAngle, mEndAngle - startAngle);//弧线
        canvas.drawPath(path, mPaint);
        // Cleared so the white inner disc drawn next uses its plain color.
        mPaint.setShader(null);
    }

    /**
     * 显示文本框指示文本
     *
     * @param canvas
     * @param text
     * @param x
     * @param y
     * @param paint
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
        float xText = 0;
        float yText = 0;

        // Quadrant tests pick the label side: left points put text mOffset2X to the left, right
        // points mOffset1X to the right, upper points above and lower points below. Each shift
        // moves the point farther from the centre, so at most one branch applies.
        if (x <= centerX && y <= centerY) {
            x -= mPointOffset;
            y -= mPointOffset;
            xText = x - mOffset2X;
            // The extra space, 10 above and 30 below, reflects that drawText places the text
            // baseline at yText with glyphs rising above it.
            yText = y - mOffset2Y - 10;
        }
        if (x < centerX && y > centerY) {
            x -= mPointOffset;
            y += mPointOffset;
            xText = x - mOffset2X;
            yText = y + mOffset2Y + 30;
        }
        if (x > centerX && y < centerY) {
            x += mPointOffset;
            y -= mPointOffset;
            xText = x + mOffset1X;
            yText = y - mOffset2Y - 10;
        }
        if (x >= centerX && y >= centerY) {
            x += mPointOffset;
            y += mPointOffset;
            xText = x + mOffset1X;
            yText = y + mOffset2Y + 30;
        }

        canvas.drawCircle(x, y, mDotRadius, paint);//圆点
        canvas.drawText(text, xText, yText, paint);//文本
    }

    /**
     * 根据百分比数值得到相应的百分比字符串
     *
     * @param text  百分比数值
     * @param total 总量
     * @return 百分比字符串
     */
    private String getPer(float text, float total) {
        // 获取格式化对象
        NumberFormat nt = NumberFormat.getInstance();
        // 设置百分数精确度2即保留两位小数
        nt.setMaximumFractionDigits(2);
        // E.g. 1 of 3 formats as 33.33%, using the default locale's digits and separators.
        return nt.format(text / total * 100) + "%";
    }

    /**
     * 设置圆环的宽度
     *
     * @param circleWidth
     */
    public void setCircleWidth(int circleWidth) {
        // Takes effect in the next onDraw, where out-of-range widths fall back to half the radius.
        this.mCircleWidth = circleWidth;
        invalidate();
    }

    /**
     * 设置百分比
     *
     * @param percentage
     */
    public void setPercentage(float percentage) {
        // E.g. 25 gives a 90-degree sweep from 0 to 90.
        this.mSweepAngle = percentage / 100 * 360;
        mEndAngle = mStartAngle + mSweepAngle;
        // postInvalidate allows a call from a thread other than the UI thread, unlike the
        // invalidate used by the other setters.
        postInvalidate();//必须要重绘
    }

    /**
     * 空缺的背景
     */
    public void setGray() {
        // Gray mode is one-way: later setPercentage calls still redraw the gray ring.
        this.grayAble = true;
        invalidate();
    }

}
