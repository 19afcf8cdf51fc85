package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line across the view, horizontal when it is wider than high, else vertical.
 */
public class DashView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStyle(Paint.Style.STROKE);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w >= h) {
            mPaint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, mPaint);
        } else {
            mPaint.setStrokeWidth(w);
            canvas.drawLine(w / 2f, 0, w / 2f, h, mPaint);
        }
    }
}
