/*
 * Frame layout that forwards its window lifecycle and touch events to an optional
 * WindowEventListener. Attach, detach and window-visibility events reach the listener after the
 * framework's own handling. With no listener set, each hook only does the default work.
 */
package com.elvazo.ltsdk.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvazo.ltsdk.interfaces.view.WindowEventListener;

public class RootFrameLayout extends FrameLayout {

    public RootFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RootFrameLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RootFrameLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RootFrameLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Null until setListener is called; every hook checks it, so events that arrive before then
     * are not forwarded.
     */
    public WindowEventListener listener;

    public void setListener(WindowEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) listener.onDetached();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // visibility is the View constant (VISIBLE, INVISIBLE or GONE) that the framework passes
        // in.
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) listener.onVisibilityChanged(visibility);
    }

    /**
     * Always returns true, so the layout consumes every touch that reaches it, including the
     * initial DOWN, whether or not a listener exists. Each MotionEvent is handed to the listener
     * unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onTouch(event);
        }
        return true;
    }
}
