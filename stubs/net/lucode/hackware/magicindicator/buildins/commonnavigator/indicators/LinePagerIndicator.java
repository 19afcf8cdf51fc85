/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * a line under the selected title that slides to the next title as the pager scrolls. Its width is
 * the title's width (MODE_MATCH_EDGE), the title text's width (MODE_WRAP_CONTENT) or lineWidth
 * (MODE_EXACTLY), centred under the title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private List<Integer> mColors;
    private List<View> mTitleViews = new ArrayList<>();
    private int mPosition;
    private float mOffset;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    private float[] lineSpan(int index) {
        View title = mTitleViews.get(index);
        float left = title.getLeft();
        float right = title.getRight();
        float center = (left + right) / 2f;
        float width;
        if (mMode == MODE_EXACTLY) {
            width = mLineWidth;
        } else if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            width = text.getPaint().measureText(String.valueOf(text.getText()));
        } else {
            width = right - left;
        }
        return new float[]{center - width / 2f, center + width / 2f};
    }

    /** Colour of the line for the current scroll position. */
    protected int lineColor() {
        return mColors == null || mColors.isEmpty() ? 0 : mColors.get(mPosition % mColors.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews.isEmpty() || mPosition < 0 || mPosition >= mTitleViews.size()) {
            return;
        }
        float[] from = lineSpan(mPosition);
        float[] to = mPosition + 1 < mTitleViews.size() ? lineSpan(mPosition + 1) : from;
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        mPaint.setColor(lineColor());
        drawLine(canvas);
    }

    protected void drawLine(Canvas canvas) {
        canvas.drawRect(mLineRect, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }
}
