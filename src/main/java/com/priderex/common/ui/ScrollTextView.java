package com.priderex.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice that scrolls through a list of lines (e.g. who entered the live room): {@link #startScroll()} shows
 * each line in turn, sliding in from below, one every {@link #INTERVAL_MS}, and stays on the last one;
 * {@link #stopScroll()} stops where it is.
 */
public class ScrollTextView extends AppCompatTextView {
    static final long INTERVAL_MS = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mList = new ArrayList<>();
    private int mIndex;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mIndex >= mList.size()) {
                return;
            }
            setText(mList.get(mIndex++));
            TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
            slideIn.setDuration(300);
            startAnimation(slideIn);
            if (mIndex < mList.size()) {
                mHandler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /** The lines to scroll through; takes effect at the next {@link #startScroll()}. */
    public void setList(List<String> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void startScroll() {
        mHandler.removeCallbacks(mNext);
        mIndex = 0;
        mHandler.post(mNext);
    }

    public void stopScroll() {
        mHandler.removeCallbacks(mNext);
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
