package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes over a drag only when it runs along its own scroll direction, so
 * a horizontal list nested in a vertical one (and the reverse) each get their own drags.
 */
public class BetterGesturesRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public BetterGesturesRecyclerView(Context context) {
        this(context, null);
    }

    public BetterGesturesRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterGesturesRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                LayoutManager lm = getLayoutManager();
                if (lm == null) {
                    return super.onInterceptTouchEvent(e);
                }
                float dx = Math.abs(e.getX() - mDownX);
                float dy = Math.abs(e.getY() - mDownY);
                if (dx < mTouchSlop && dy < mTouchSlop) {
                    return false;
                }
                boolean alongOwnAxis = lm.canScrollHorizontally() ? dx > dy : dy > dx;
                return alongOwnAxis && super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
