package com.priderex.common.Utils;

/**
 * Guards against double taps: {@link #isClickAllowed()} is true when the click may be acted on, that is
 * when the previous accepted click is at least {@link #MIN_CLICK_DELAY_TIME} ms old.
 */
public class ButtonClickUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
