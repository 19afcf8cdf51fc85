/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) as the app's fork had it, which
 * no registry here serves: dp/sp to pixel conversion and screen size. dip2px gives the rounded pixel
 * count as a float, which is how the fork's callers use it (assigned straight to the indicators'
 * float line sizes, or passed through toFloat()).
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    public static float dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
