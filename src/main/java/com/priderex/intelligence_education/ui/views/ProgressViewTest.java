package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The split bar of a guess: the left option's share (current of max) from the left in red, the
 * rest in blue, with rounded ends.
 */
public class ProgressViewTest extends View {
    private final Paint mLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float maxCount = 100f;
    private float currentCount = 50f;

    public ProgressViewTest(Context context) {
        this(context, null);
    }

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftPaint.setColor(Color.parseColor("#FF4D4F"));
        mRightPaint.setColor(Color.parseColor("#2F7BFF"));
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = Math.max(0f, Math.min(currentCount, maxCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mRightPaint);
        if (maxCount > 0 && currentCount > 0) {
            mRect.set(0, 0, w * currentCount / maxCount, h);
            canvas.drawRoundRect(mRect, radius, radius, mLeftPaint);
        }
    }
}
