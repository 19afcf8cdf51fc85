/*
 * Stand-in for Android-PickerView's wheel module (com.contrarywind), which no registry here serves:
 * a vertical wheel showing its adapter's items with the current one in the middle. Dragging turns
 * it (wrapping round when cyclic), a tap on a row above or below the middle turns to that row; when
 * it settles on another item the OnItemSelectedListener hears the new index.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private OnItemSelectedListener mListener;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mItemHeight;
    private float mDownY;
    private float mDragItems;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(0xFF2A2A2A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setColor(0xFFA8A8A8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
        mItemHeight = textSize * 2.4f;
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Turns the wheel to the item without telling the listener. */
    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mDragItems = 0f;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String label(int index) {
        Object item = mAdapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        if (count == 0) {
            return;
        }
        int whole = (int) Math.floor(mDragItems);
        float fraction = mDragItems - whole;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = mCurrentItem + whole + k;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (k - fraction) * mItemHeight;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(label(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragItems = (mDownY - event.getY()) / mItemHeight;
                mDragged |= Math.abs(mDragItems) > 0.1f;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps = mDragged ? Math.round(mDragItems)
                        : Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                settle(mCurrentItem + steps, count);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(mCurrentItem, count);
                return true;
            default:
                return true;
        }
    }

    private void settle(int target, int count) {
        mDragItems = 0f;
        if (count > 0) {
            target = mCyclic ? ((target % count) + count) % count : Math.max(0, Math.min(count - 1, target));
            if (target != mCurrentItem) {
                mCurrentItem = target;
                if (mListener != null) {
                    mListener.onItemSelected(target);
                }
            }
        }
        invalidate();
    }
}
