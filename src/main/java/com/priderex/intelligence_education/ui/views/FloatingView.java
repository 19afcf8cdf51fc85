package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating button the user can drag anywhere over its parent; on release it snaps to the
 * nearer side edge and stays above the bottom margin. A touch that does not move is a click.
 */
public class FloatingView extends FrameLayout {

    public interface MagnetViewListener {
        void onRemove(FloatingView magnetView);

        void onDown(FloatingView magnetView);

        void onUp(FloatingView magnetView);

        void onClick(FloatingView magnetView);
    }

    private MagnetViewListener mMagnetViewListener;
    private int mScrollBottomMargin;
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mDownTransX;
    private float mDownTransY;
    private boolean mDragging;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    public void setScrollBottomMargin(int scrollBottomMargin) {
        mScrollBottomMargin = scrollBottomMargin;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // the whole button drags and clicks as one, except for children that take clicks
        // themselves (the close icon) while the finger has not moved
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return moved(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moved(event)) {
                    mDragging = true;
                    setTranslationX(mDownTransX + event.getRawX() - mDownRawX);
                    setTranslationY(mDownTransY + event.getRawY() - mDownRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mMagnetViewListener != null) {
                    mMagnetViewListener.onUp(this);
                }
                if (mDragging) {
                    snapToEdge();
                } else if (mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    snapToEdge();
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start(MotionEvent ev) {
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mDownTransX = getTranslationX();
        mDownTransY = getTranslationY();
        mDragging = false;
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onDown(this);
        }
    }

    private boolean moved(MotionEvent ev) {
        return mDragging || Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop
                || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop;
    }

    private void snapToEdge() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        float left = getLeft() + getTranslationX();
        float top = getTop() + getTranslationY();
        float centerX = left + getWidth() / 2f;
        float targetLeft = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        float maxTop = parent.getHeight() - getHeight() - mScrollBottomMargin;
        float targetTop = Math.max(0, Math.min(top, maxTop));
        animate().translationX(targetLeft - getLeft()).translationY(targetTop - getTop())
                .setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }
}
