/*
 * Link-handling movement method for text views that can block drag scrolling.
 */
package com.priderex.common.baseview.views;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

    private static Object FROM_BELOW = new NoCopySpan.Concrete();
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        // Move events are consumed without scrolling while canScroll is false; every other action
        // still goes to LinkMovementMethod, so taps on links keep working.
        if (action != MotionEvent.ACTION_MOVE || canScroll) {
            return super.onTouchEvent(widget, buffer, event);
        }

        return true;
    }

    /**
     *              false  不可滚动
     *              true   可以滚动
     */
    public static boolean canScroll = false;

    private static OverLinkMovementMethod sInstance;

    /**
     * The instance is created on the first call; canScroll is static, so its setting applies to
     * every view that uses this class.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();

        return sInstance;
    }
}
