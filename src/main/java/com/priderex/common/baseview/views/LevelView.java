/*
 * Draws a horizontal track of level markers and lets a caller scroll it sideways page by page.
 * onDraw recomputes the marker spacing (realWidth) and the left offset (margin) from the current
 * view width. setPage reads those same fields to pick a scroll offset, so it can only move the
 * track after at least one draw has run. setProgress recolours the line and the filled-circle
 * paints and runs an animator that calls invalidate on every frame.
 */
package com.priderex.common.baseview.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.priderex.common.R;
import com.priderex.common.Utils.LogUtils;

public class LevelView extends View {

    private Paint mCircleOutTransPaint;
    private Paint mCircleBlackPaint;
    private Paint mCircleWhitePaint;
    private Paint mCircleRedPaint;
    private Paint mLinePaint;
    private Paint mTvPaint;
    private ValueAnimator animation;
    private float mProgress;

    /**
     * These three are written by each onDraw and read by setPage; they stay 0 until the first
     * draw, so an earlier setPage call scrolls to 0.
     */
    int realWidth = 0;
    int margin = 0;
    int height = 0;

    public LevelView(Context context) {
        super(context);
        initView();
    }

    public LevelView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView();
    }

    private int circleOutTransRadius = 25;
    private int circleRedRadius = 8;
    private int circleDefaultRadius = 16;

    private int num = 7;//等级数量
    /**
     * Levels with an index below this are drawn as reached, the one equal to it gets the extra
     * translucent halo, and the rest are black; with the defaults 7 and 4, Lv1 to Lv4 are reached,
     * Lv5 is current and Lv6 and Lv7 are black.
     */
    private int userLevel = 4;//用户当前等级

    public void initView() {
        mCircleOutTransPaint = new Paint();
        mCircleOutTransPaint.setStyle(Paint.Style.FILL);//充满
        mCircleOutTransPaint.setColor(Color.parseColor("#7fffffff"));
        mCircleOutTransPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mCircleBlackPaint = new Paint();
        mCircleBlackPaint.setStyle(Paint.Style.FILL);//充满
        mCircleBlackPaint.setColor(Color.parseColor("#000000"));
        mCircleBlackPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mCircleWhitePaint = new Paint();
        mCircleWhitePaint.setStyle(Paint.Style.FILL);//充满
        mCircleWhitePaint.setColor(Color.parseColor("#ffffff"));
        mCircleWhitePaint.setAntiAlias(true);// 设置画笔的锯齿效果
        // 小圆点
        mCircleRedPaint = new Paint();
        mCircleRedPaint.setStyle(Paint.Style.FILL);//充满
        mCircleRedPaint.setColor(Color.RED);
        mCircleRedPaint.setAntiAlias(true);// 设置画笔的锯齿效果

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#000000"));
        mLinePaint.setStrokeWidth(8);

        mTvPaint = new Paint();
        mTvPaint.setColor(Color.parseColor("#858585"));
        // The label size is given in sp and converted to pixels through sp2px, so the text follows
        // the user's font scale.
        mTvPaint.setTextSize(sp2px(getContext(), 12));
    }

    /**
     * The animator is created only on the first call, so its end value stays at that first
     * progress. Every call replaces its update listener and restarts it. Progress of 0 or below
     * leaves the paint colours unchanged.
     */
    public void setProgress(float progress) {
        if (animation == null) {
            animation = ValueAnimator.ofFloat(0, progress);
        }
        // Any progress above 0 sets both the line paint and the filled-circle paint to the same
        // colour resource, which is looked up again on every call.
        if (progress > 0 && progress <= 400) {
            mLinePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
            mCircleWhitePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
        } else if (progress > 400 && progress <= 700) {
            mLinePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
            mCircleWhitePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
        } else if (progress > 700 && progress <= 900) {
            mLinePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
            mCircleWhitePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
        } else if (progress > 900) {
            mLinePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
            mCircleWhitePaint.setColor(getResources().getColor(R.color.color_download_btn_textcolor));
        }
        animation.removeAllUpdateListeners();
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Each start replays the animator from 0 to the first call's target over 3 seconds.
        animation.setDuration(3000);
        animation.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //wrap_content
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        //绘制线
        int width = getWidth();
        // The integer division runs before the multiply: a width of 1080 gives 1080 / 12 = 90,
        // then 90 * 5 = 450 px between centres. Margin is 540, so Lv1 sits at the horizontal
        // centre and the later levels run off to the right, where scrolling reaches them.
        realWidth = getWidth() / 12 * 5;
        margin = width / 2;
        // The line is drawn before the circles so they cover it; it runs from the first centre to
        // one spacing past the last centre.
        canvas.drawLine(margin, height / 2, margin + realWidth * num, height / 2, mLinePaint);

        // Each label is centred under its marker by subtracting half its measured width from the
        // centre x, and is drawn 50 px below the track's centre line.
        for (int i = 0; i < num; i++) {
            if (i < userLevel) {
                //圆圈
                canvas.drawCircle(margin + realWidth * i, height / 2, circleDefaultRadius, mCircleWhitePaint);
                //小圆点
                canvas.drawCircle(margin + realWidth * i, height / 2, circleRedRadius, mCircleRedPaint);
            } else if (i == userLevel) {
                //外面透明的圈
                canvas.drawCircle(margin + realWidth * i, height / 2, circleOutTransRadius, mCircleOutTransPaint);
                //圆圈
                canvas.drawCircle(margin + realWidth * i, height / 2, circleDefaultRadius, mCircleWhitePaint);
                //小圆点
                canvas.drawCircle(margin + realWidth * i, height / 2, circleRedRadius, mCircleRedPaint);
            } else {
                //黑色圆圈
                canvas.drawCircle(margin + realWidth * i, height / 2, circleDefaultRadius, mCircleBlackPaint);
            }

            //按照圆的中心绘制
            canvas.drawText("Lv" + (i + 1), margin + realWidth * i - getHalfTextWidth("Lv" + (i + 1)), height / 2 + 50, mTvPaint);
        }

    }

    public float getHalfTextWidth(String text) {
        return mTvPaint.measureText(text) / 2;
    }

    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12 sp at a scaledDensity of
        // 1.3 gives 15.6 + 0.5 = 16.1, which is stored as 16.
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Scrolling by count spacings brings the marker at index count to the view centre, because
     * margin is already half the width; with a 450 px spacing, page 2 scrolls to 900.
     */
    public void setPage(int count) {
        LogUtils.Companion.e("$margin + page * realWidth--->" + (margin + count * realWidth));
        if (count == 0) {
            scrollTo(0, 0);
        } else {
            scrollTo((count) * realWidth, 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


}
